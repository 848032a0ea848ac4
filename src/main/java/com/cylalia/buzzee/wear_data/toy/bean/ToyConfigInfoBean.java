/*
 * A Serializable bean read and written only through its getters and setters. The nested FuncBean
 * and range classes are Serializable too, so Java serialization can reach the whole tree. @Keep on
 * each class keeps the code shrinker from removing or renaming them. Only three string getters
 * guard against null; every other getter returns whatever was stored, null included.
 */
package com.cylalia.buzzee.wear_data.toy.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * One toy model's configuration from the server's toy config list: the symbols (name prefixes) it
 * answers to, its names, motors, command set (func) and the firmware ranges that support
 * multiplied strength, LAN patterns and generation numbers (tv).
 */
@Keep
public class ToyConfigInfoBean implements Serializable {
    private List<String> symbol;
    /**
     * type, realType and showName start empty, and their getters turn a stored null into an empty
     * string, so setType(null) followed by getType() gives an empty string.
     */
    private String type = "";
    private String realType = "";
    private String showName = "";
    /**
     * fullName has no default and no null guard, unlike showName.
     */
    private String fullName;
    /**
     * The getters hand out the stored lists themselves, so changes made through a returned list
     * change this bean.
     */
    private List<List<String>> motors;
    private FuncBean func;
    /**
     * Each of the three range lists may be null until set.
     */
    private List<SupportMultiply> supportMultiply;
    private List<SupportLanPattern> supportLanPattern;
    private List<TvBean> tv;

    public List<String> getSymbol() { return symbol; }
    public void setSymbol(List<String> symbol) { this.symbol = symbol; }
    public String getType() { return type == null ? "" : type; }
    public void setType(String type) { this.type = type; }
    public String getRealType() { return realType == null ? "" : realType; }
    public void setRealType(String realType) { this.realType = realType; }
    public String getShowName() { return showName == null ? "" : showName; }
    public void setShowName(String showName) { this.showName = showName; }
    public String getFullName() { return fullName; }
    public void setFullName(String fullName) { this.fullName = fullName; }
    public List<List<String>> getMotors() { return motors; }
    public void setMotors(List<List<String>> motors) { this.motors = motors; }
    public FuncBean getFunc() { return func; }
    public void setFunc(FuncBean func) { this.func = func; }
    public List<SupportMultiply> getSupportMultiply() { return supportMultiply; }
    public void setSupportMultiply(List<SupportMultiply> supportMultiply) { this.supportMultiply = supportMultiply; }
    public List<SupportLanPattern> getSupportLanPattern() { return supportLanPattern; }
    public void setSupportLanPattern(List<SupportLanPattern> supportLanPattern) { this.supportLanPattern = supportLanPattern; }
    public List<TvBean> getTv() { return tv; }
    public void setTv(List<TvBean> tv) { this.tv = tv; }

    /** The commands the toy understands. */
    @Keep
    public static class FuncBean implements Serializable {
        /**
         * Every flag is a primitive boolean, so an unset flag reads false and never null.
         */
        private boolean v;
        private boolean v1;
        private boolean v2;
        private boolean v3;
        private boolean p;
        private boolean r;
        private boolean f;
        private boolean t;
        private boolean d;

        /**
         * The boolean getters follow the JavaBean isX form; for example, isV1 reads v1.
         */
        public boolean isV() { return v; }
        public void setV(boolean v) { this.v = v; }
        public boolean isV1() { return v1; }
        public void setV1(boolean v1) { this.v1 = v1; }
        public boolean isV2() { return v2; }
        public void setV2(boolean v2) { this.v2 = v2; }
        public boolean isV3() { return v3; }
        public void setV3(boolean v3) { this.v3 = v3; }
        public boolean isP() { return p; }
        public void setP(boolean p) { this.p = p; }
        public boolean isR() { return r; }
        public void setR(boolean r) { this.r = r; }
        public boolean isF() { return f; }
        public void setF(boolean f) { this.f = f; }
        public boolean isT() { return t; }
        public void setT(boolean t) { this.t = t; }
        public boolean isD() { return d; }
        public void setD(boolean d) { this.d = d; }
    }

    /** A firmware range (inclusive) and the strength order it uses. */
    @Keep
    public static class SupportMultiply implements Serializable {
        /**
         * minv and maxv default to 0, so an unset range runs from 0 to 0.
         */
        private int minv;
        private int maxv;
        /**
         * order starts null and has no null guard.
         */
        private String order;

        public int getMinv() { return minv; }
        public void setMinv(int minv) { this.minv = minv; }
        public int getMaxv() { return maxv; }
        public void setMaxv(int maxv) { this.maxv = maxv; }
        public String getOrder() { return order; }
        public void setOrder(String order) { this.order = order; }
    }

    /** A firmware range (inclusive) that supports LAN patterns. */
    @Keep
    public static class SupportLanPattern implements Serializable {
        /**
         * Same bounds as SupportMultiply, with no value attached.
         */
        private int minv;
        private int maxv;

        public int getMinv() { return minv; }
        public void setMinv(int minv) { this.minv = minv; }
        public int getMaxv() { return maxv; }
        public void setMaxv(int maxv) { this.maxv = maxv; }
    }

    /** A firmware range (inclusive) and the generation number v it maps to. */
    @Keep
    public static class TvBean implements Serializable {
        private int minv;
        private int maxv;
        /**
         * v is a String and may be null until set.
         */
        private String v;

        public int getMinv() { return minv; }
        public void setMinv(int minv) { this.minv = minv; }
        public int getMaxv() { return maxv; }
        public void setMaxv(int maxv) { this.maxv = maxv; }
        public String getV() { return v; }
        public void setV(String v) { this.v = v; }
    }
}
