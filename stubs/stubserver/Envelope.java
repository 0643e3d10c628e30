// Stand-in for the app's web service, written for this project: the answer envelopes the app's
// callers read (lower-case REST, Pascal-case REST, and the old web-method envelope inside the
// XML string element of an .asmx reply).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.List;

final class Envelope {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private Envelope() {
    }

    /** {"status":true,"errorCode":0,"errorMsg":"","msg":msg,"resData":resData} */
    static String ok(JsonElement resData, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", true);
        answer.addProperty("errorCode", 0);
        answer.addProperty("errorMsg", "");
        answer.addProperty("msg", msg);
        answer.add("resData", resData == null ? JsonNull.INSTANCE : resData);
        return GSON.toJson(answer);
    }

    /** The page of found that pageindex and pagesize (20 unless given) ask for: resData {rows, total}. */
    static String page(Call call, List<JsonObject> found) {
        int size = Math.max(1, call.intParam("pagesize", 20));
        int start = (Math.max(1, call.intParam("pageindex", 1)) - 1) * size;
        JsonArray rows = new JsonArray();
        for (int i = start; i < Math.min(found.size(), start + size); i++) {
            rows.add(found.get(i));
        }
        JsonObject resData = new JsonObject();
        resData.add("rows", rows);
        resData.addProperty("total", found.size());
        return ok(resData);
    }

    static String ok(JsonElement resData) {
        return ok(resData, "");
    }

    /** {"Status":true,"ResData":resData,"ErrorMsg":"","errorMsg":"","Msg":""} */
    static String okPascal(JsonElement resData) {
        JsonObject answer = new JsonObject();
        answer.addProperty("Status", true);
        answer.add("ResData", resData == null ? JsonNull.INSTANCE : resData);
        answer.addProperty("ErrorMsg", "");
        answer.addProperty("errorMsg", "");
        answer.addProperty("Msg", "");
        return GSON.toJson(answer);
    }

    /** {"Status":"1","Data":data,"Message":""} */
    static String okOld(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("Status", "1");
        answer.add("Data", data == null ? JsonNull.INSTANCE : data);
        answer.addProperty("Message", "");
        return GSON.toJson(answer);
    }

    /**
     * A refusal in the route's envelope. The Pascal-case one carries the message under both
     * ErrorMsg and errorMsg, since its callers read one or the other (MineFragment ErrorMsg,
     * MainActivity errorMsg).
     */
    static String fail(StubServer.Style style, int code, String message) {
        JsonObject answer = new JsonObject();
        switch (style) {
            case PASCAL:
                answer.addProperty("Status", false);
                answer.addProperty("ErrorCode", code);
                answer.addProperty("ErrorMsg", message);
                answer.addProperty("errorMsg", message);
                answer.addProperty("Msg", message);
                break;
            case OLD:
                answer.addProperty("Status", "-1");
                answer.addProperty("Data", "");
                answer.addProperty("Message", message);
                break;
            default:
                answer.addProperty("status", false);
                answer.addProperty("errorCode", code);
                answer.addProperty("errorMsg", message);
                answer.addProperty("msg", message);
                break;
        }
        return GSON.toJson(answer);
    }

    /** A lower-case refusal that still carries resData (the login's -2 answer). */
    static String fail(int code, String message, JsonElement resData) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", false);
        answer.addProperty("errorCode", code);
        answer.addProperty("errorMsg", message);
        answer.addProperty("msg", message);
        answer.add("resData", resData);
        return GSON.toJson(answer);
    }

    /** The .asmx HTTP POST binding's reply: the JSON answer as the text of a string element. */
    static String asmxXml(String json) {
        String text = json.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<string xmlns=\"http://tempuri.org/\">" + text + "</string>";
    }
}
