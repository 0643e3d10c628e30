// Stand-in for the app's web service, written for this project: the picking list
// (api/picking/querypickinglist), filtered and paged from the company's "picking" table.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class PickingApi {

    private PickingApi() {
    }

    static void register(StubServer server) {
        server.route("api/picking/querypickinglist", StubServer.Style.LOWER, PickingApi::list);
    }

    /**
     * {pageindex, pagesize, ckid, pickingMan, notes, movemNo, docNo, stratDocTime, endDocTime,
     * pickManAndDocNoComplex, status (absent: all)}: resData.rows as PickListItem reads them.
     */
    static String list(Call call, Store store) {
        int ckid = call.intParam("ckid", -1);
        int status = call.intParam("status", -1);
        String from = call.param("stratDocTime").trim();
        String to = call.param("endDocTime").trim();
        String complex = call.param("pickManAndDocNoComplex").trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : Store.table(call.company, "picking")) {
            JsonObject doc = element.getAsJsonObject();
            String day = HomeApi.text(doc, "createTime");
            day = day.length() >= 10 ? day.substring(0, 10) : day;
            if ((ckid <= 0 || HomeApi.intOf(doc, "ckid") == ckid)
                    && (status < 0 || HomeApi.intOf(doc, "status") == status)
                    && HomeApi.text(doc, "pickingMan").contains(call.param("pickingMan").trim())
                    && HomeApi.text(doc, "notes").contains(call.param("notes").trim())
                    && HomeApi.text(doc, "movemNo").contains(call.param("movemNo").trim())
                    && HomeApi.text(doc, "mvdh").contains(call.param("docNo").trim())
                    && (from.isEmpty() || day.compareTo(from.substring(0, Math.min(10, from.length()))) >= 0)
                    && (to.isEmpty() || day.compareTo(to.substring(0, Math.min(10, to.length()))) <= 0)
                    && (HomeApi.text(doc, "pickingMan").contains(complex) || HomeApi.text(doc, "mvdh").contains(complex))) {
                found.add(doc);
            }
        }
        return Envelope.page(call, found);
    }
}
