/*
 * Holds a url and a name, both assigned once in the constructor, with value-based equality and a
 * descriptive string.
 */
package com.allania.patterns.bean;

import java.util.Objects;

public class WebsiteLoginBean {

    public  final String url;
    public  final String name;
    public WebsiteLoginBean() {
        this.url = "";
        this.name = "";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        WebsiteLoginBean bean = (WebsiteLoginBean) obj;
        return Objects.equals(url, bean.url) && Objects.equals(name, bean.name);
    }

    /**
     * The five extra arguments are constants, so instances that are equal by url and name still
     * hash alike.
     */
    @Override
    public final int hashCode() {
        return Objects.hash(url, name, null, false, false, false, 0);
    }

    /**
     * Only url and name come from fields; the other keys print fixed literals.
     */
    @Override
    public final String toString() {
        return "WebsiteLoginBean{" +
                "url='" + url + '\'' +
                ", name='" + name + '\'' +
                ", userName='" + null + '\'' +
                ", isLogin=" + false +
                ", isQuickSend=" + false +
                ", isAutoTip=" + false +
                ", token=" + 0 +
                ", webPageId='" + null + '\'' +
                '}';
    }
}
