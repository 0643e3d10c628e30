/*
 * Checks the WebserviceImport parsing helpers. readAnswer takes the text of the XML string element
 * with entities decoded, and turns an unparseable reply into a Status -1 envelope with a message.
 * toRows maps the answer's field names to the caller's keys. toBean reads Status, Data and Message
 * into a WebResultBean.
 */
package com.drareno.cangkuonline.webservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.drareno.cangkuonline.entity.WebResultBean;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/**
 * The Robolectric runner supplies a working Android org.json, which these tests parse with.
 */
@RunWith(RobolectricTestRunner.class)
public class WebserviceImportTest {

    @Test
    public void theAnswerIsTheTextOfTheXmlStringElement() throws Exception {
        String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
                + "<string xmlns=\"http://tempuri.org/\">{\"Status\":\"1\",\"Data\":\"[]\",\"Message\":\"ok &amp; done\"}</string>";
        // The &amp; inside the element must come back as a plain & in the Message.
        JSONObject answer = new JSONObject(WebserviceImport.readAnswer(xml));
        assertEquals("1", answer.getString("Status"));
        assertEquals("ok & done", answer.getString("Message"));

        // An unreadable reply becomes a failure envelope the callers show.
        JSONObject failed = new JSONObject(WebserviceImport.readAnswer("<html"));
        assertEquals("-1", failed.getString("Status"));
        assertTrue(failed.getString("Message").length() > 0);
    }

    @Test
    public void listAnswersAreMappedToTheCallersKeys() {
        // Data is itself a JSON string holding an array, so it is parsed twice, and the numbers
        // come back as strings.
        String answer = "{\"Status\":1,\"Data\":\"[{\\\"ID\\\":5,\\\"name\\\":\\\"Tools\\\",\\\"PID\\\":0}]\",\"Message\":\"\"}";
        // The two arrays pair up by position: the answer's ID goes under id, and name and PID keep
        // their names.
        List<Map<String, Object>> rows = WebserviceImport.toRows(answer,
                new String[]{"id", "name", "PID"}, new String[]{"ID", "name", "PID"});
        assertEquals(1, rows.size());
        assertEquals("5", rows.get(0).get("id"));
        assertEquals("Tools", rows.get(0).get("name"));
        assertEquals("0", rows.get(0).get("PID"));

        // Here Data is an object, not a string, and getData returns its JSON text.
        WebResultBean bean = WebserviceImport.toBean("{\"Status\":\"0\",\"Data\":{\"a\":1},\"Message\":\"no\"}");
        assertEquals("0", bean.getStatus());
        assertEquals("{\"a\":1}", bean.getData());
        assertEquals("no", bean.getMsg());
    }
}
