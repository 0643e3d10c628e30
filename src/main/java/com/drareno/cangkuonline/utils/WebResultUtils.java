/*
 * Wraps a status, a data string and a message in a JSON object under the keys Status, Data and
 * Message, and returns its text. Data is stored as a string, so JSON passed in comes out escaped
 * rather than nested.
 */
package com.drareno.cangkuonline.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class WebResultUtils {

    public static String toJson(String status, String data, String message) {
        JSONObject outObject = new JSONObject();
        try {
            outObject.put("Status", status);
            // With org.json, putting a null value removes that key instead of writing null.
            outObject.put("Data", data);
            outObject.put("Message", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return outObject.toString();

    }

}
