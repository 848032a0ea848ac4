/*
 * Declares an empty base interface holding an empty nested interface and class.
 */
package com.allania.patterns.controller.listener;

public interface IAllManager {

    interface UpItemdataLisenter {

    }

    class TaskStack {

    }
}
