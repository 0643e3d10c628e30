package com.drareno.cangkuonline.entity;

/**
 * The server's JSON envelope, read with Gson: status, errorCode and errorMsg, with the payload in
 * resData typed by T.
 */
public class Result<T> {
    private boolean status;
    private String errorCode;
    private String errorMsg;
    private T resData;

    public boolean isStatus() {
        return status;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public T getResData() {
        return resData;
    }
}
