/*
 * Immutable holder of three strings assigned once in the constructor, which toString prints.
 */
package com.allania.patterns.bean;

public class Ball2CurveEventBean {
    public final String toyAddress;
    public final String function;
    public final String groups;

    public Ball2CurveEventBean(String toyAddress, String function, String groups) {
        this.toyAddress = toyAddress;
        this.function = function;
        this.groups = groups;
    }

    /**
     * Besides the three fields, toString always appends isRotateChange as the literal false, since
     * no such field exists.
     */
    @Override
    public final String toString() {
        return "Ball2CurveEventBean{" +
                "toyAddress='" + toyAddress + '\'' +
                ", function='" + function + '\'' +
                ", groups='" + groups + '\'' +
                ", isRotateChange='" + false + '\'' +
                '}';
    }
}
