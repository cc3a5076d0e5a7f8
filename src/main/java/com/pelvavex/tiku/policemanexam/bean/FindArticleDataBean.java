/*
 * Describes one article with four strings: catname, title, inputtime and url. There is no logic.
 */
package com.pelvavex.tiku.policemanexam.bean;

/**
 * An article; inputtime is in unix seconds.
 */
public class FindArticleDataBean {

    private String catname;
    private String title;
    /**
     * To build a java.util.Date from inputtime, parse it to long and multiply by 1000. For
     * example, "60" gives new Date(60000L). Parsing throws on null or non-digit text.
     */
    private String inputtime;
    private String url;

    public String getCatname() {
        return catname;
    }

    public void setCatname(String catname) {
        this.catname = catname;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInputtime() {
        return inputtime;
    }

    public void setInputtime(String inputtime) {
        this.inputtime = inputtime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
