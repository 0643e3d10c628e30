/*
 * Stand-in for the QQ Open SDK's share listener (com.tencent.tauth.IUiListener). The QQ SDK is not
 * served; Tencent below reports every share through this listener.
 */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    /**
     * Not every listener in the app implements it, so it has an empty default.
     */
    default void onWarning(int code) {
    }
}
