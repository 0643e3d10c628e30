/*
 * Stand-in for the QQ Open SDK's error object (com.tencent.tauth.UiError): the code and the
 * message that IUiListener.onError hands to the app.
 */
package com.tencent.tauth;

public class UiError {
    public int errorCode;
    public String errorMessage;

    public UiError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
