/*
 * Declares one callback, onJsFunctionCalled, which receives a single String result.
 */
package com.drareno.cangkuonline.webservice;

public interface WebViewJavaScriptFunction {

    public void onJsFunctionCalled(String result);
}
