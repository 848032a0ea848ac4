/*
 * Holds the parsed refresh answer, with its values nested in DataBean. The fields have getters
 * only, so only reflection or code inside the class can fill them.
 */
package com.cylalia.buzzee.wear_data.user.bean;

/**
 * The answer of a token refresh: the new gtoken and rtoken with the account's x and y, which
 * UserSession.setRefreshTokenInfo copies into the stored login.
 */
public class GTokenRefreshBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Static, so a parser can create it without an outer GTokenRefreshBean.
     */
    public static class DataBean {
        private String gtoken;
        private String rtoken;
        private String x;
        private String y;

        public String getGtoken() {
            return gtoken;
        }

        public String getRtoken() {
            return rtoken;
        }

        public String getX() {
            return x;
        }

        public String getY() {
            return y;
        }
    }
}
