/*
 * Describes one banner or column with three strings: title, img and url. There is no logic, and a
 * field never set reads as null, so check url before opening it.
 */
package com.pelvavex.tiku.policemanexam.bean;

/**
 * A banner or discover column.
 */
public class FindAdBeanData {

    private String title;
    private String img;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
