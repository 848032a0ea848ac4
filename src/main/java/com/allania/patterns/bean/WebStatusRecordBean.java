/*
 * Declares an empty public bean class without any members.
 */
package com.allania.patterns.bean;

public class WebStatusRecordBean {
}
