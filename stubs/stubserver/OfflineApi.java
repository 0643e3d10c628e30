// Stand-in for the app's web service, written for this project: the old web methods on
// APIService.asmx that the offline mode uploads its documents with (AddRuKu_2_0, AddChuKu_2_0,
// AddPD_2_0). Each is stored like the same document made online: StockDocApi's stock-in and
// stock-out, TransferApi's stocktake, with their rules and their answers in the old envelope.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

final class OfflineApi {

    private OfflineApi() {
    }

    static void register(StubServer server) {
        server.route("APIService.asmx/AddRuKu_2_0", StubServer.Style.OLD, (call, store) -> stockDoc(call, 1));
        server.route("APIService.asmx/AddChuKu_2_0", StubServer.Style.OLD, (call, store) -> stockDoc(call, 2));
        server.route("APIService.asmx/AddPD_2_0", StubServer.Style.OLD, OfflineApi::stocktake);
    }

    /**
     * OfflineDJDetailsActivity's upload: json {movem: [header], moved: [lines hpid, msl, dj, zj]}
     * (isck false: a stock-out above the stock is refused). The header's date is the one the user
     * gave offline, so no question about backdating can be asked.
     */
    static String stockDoc(Call call, int mType) {
        JsonObject json = JsonParser.parseString(call.param("json")).getAsJsonObject();
        JsonObject head = json.getAsJsonArray("movem").get(0).getAsJsonObject();
        copy(call, head, "acttype", "actType", "mvdh", "mvdh", "ckid", "ckid", "mvdt", "mvdt", "depname", "depName",
                "depid", "depId", "dwname", "dwName", "dwid", "dwid", "jbr", "jbr", "jhr", "jhr", "bz", "bz",
                "res1", "Res1", "res2", "Res2", "res3", "Res3");
        call.params.put("isinsertdoccomfirm", "true");
        JsonArray crklist = new JsonArray();
        for (JsonElement element : json.getAsJsonArray("moved")) {
            JsonObject in = element.getAsJsonObject();
            JsonObject line = new JsonObject();
            for (String key : new String[]{"hpid", "msl", "dj", "zj"}) {
                line.addProperty(key, HomeApi.text(in, key));
            }
            crklist.add(line);
        }
        JsonObject body = new JsonObject();
        body.add("crklist", crklist);
        call.body = body;
        return old(StockDocApi.add(call, mType));
    }

    /** json {movem: header, moveds: [hpid, btkc (book), atkc (counted), notes]}. */
    static String stocktake(Call call, Store store) {
        JsonObject json = JsonParser.parseString(call.param("json")).getAsJsonObject();
        copy(call, json.getAsJsonObject("movem"), "ckid", "ckid", "mvdh", "mvdh", "mvdt", "mvdt", "jbr", "jbr", "bz", "bz");
        JsonArray details = new JsonArray();
        for (JsonElement element : json.getAsJsonArray("moveds")) {
            JsonObject in = element.getAsJsonObject();
            JsonObject line = new JsonObject();
            line.addProperty("hpid", HomeApi.text(in, "hpid"));
            line.addProperty("zmsl", HomeApi.text(in, "btkc"));
            line.addProperty("pdsl", HomeApi.text(in, "atkc"));
            line.addProperty("bz", HomeApi.text(in, "notes"));
            details.add(line);
        }
        JsonObject body = new JsonObject();
        body.add("pddetails", details);
        call.body = body;
        return old(TransferApi.addStocktake(call, store));
    }

    /** Pairs of (online field, offline header key) into the call's fields. */
    private static void copy(Call call, JsonObject head, String... pairs) {
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            call.params.put(pairs[i], HomeApi.text(head, pairs[i + 1]));
        }
    }

    /** A lower-case answer in the old envelope: Status "1" with its resData, or -1 and its errorMsg. */
    private static String old(String answer) {
        JsonObject lower = JsonParser.parseString(answer).getAsJsonObject();
        if (HomeApi.bool(lower, "status")) {
            return Envelope.okOld(lower.get("resData"));
        }
        return Envelope.fail(StubServer.Style.OLD, -1, HomeApi.text(lower, "errorMsg"));
    }
}
