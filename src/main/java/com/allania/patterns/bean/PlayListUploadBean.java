/*
 * Declares a class with only a no-argument constructor and no fields.
 */
package com.allania.patterns.bean;

import java.util.ArrayList;

public class PlayListUploadBean {

    public PlayListUploadBean() {
        new ArrayList<>();
    }
}
