package com.pelvavex.tiku.policemanexam.base;

/**
 * Callback of a request sent through OkhttpUtil.
 */
public interface BaseIF {

    /**
     * Gets the reply text; ReportCardActivity also feeds it stored JSON.
     */
    void getHttpData(String getData);

    void requestError();

    void nologin(String touristStatus);
}
