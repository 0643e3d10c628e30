// Stand-in for the app's web service, written for this project: projects - the
// company's "projects" table {id, code, name, principal, contact, projectTypeName, note, startsatus
// (1 open)} and an item's quantity per project, worked out from the stock documents whose lines
// carry the project.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

final class ProjectApi {

    private ProjectApi() {
    }

    static void register(StubServer server) {
        server.route("api/projectmanagement/queryproject", StubServer.Style.LOWER, ProjectApi::query);
        server.route("api/Item/queryprojectmsl", StubServer.Style.LOWER, ProjectApi::queryWithMsl);
        server.route("api/RKCk/getprojectmsl", StubServer.Style.LOWER, ProjectApi::projectMsl);
    }

    /** {startsatus, complexname (name or code), pageindex, pagesize}: resData {rows, total} as ProjectItem reads them. */
    static String query(Call call, Store store) {
        int status = call.intParam("startsatus", -1);
        String words = call.param("complexname").trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : Store.table(call.company, "projects")) {
            JsonObject project = element.getAsJsonObject();
            if ((status < 0 || HomeApi.intOf(project, "startsatus") == status)
                    && (HomeApi.text(project, "name").contains(words) || HomeApi.text(project, "code").contains(words))) {
                found.add(project);
            }
        }
        return Envelope.page(call, found);
    }

    /** {hpid, pageindex, pagesize}: the open projects, each with the item's quantity held for it (msl). */
    static String queryWithMsl(Call call, Store store) {
        int hpid = call.intParam("hpid", -1);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : Store.table(call.company, "projects")) {
            JsonObject project = element.getAsJsonObject();
            if (HomeApi.intOf(project, "startsatus") == 1) {
                JsonObject row = project.deepCopy();
                row.addProperty("msl", StockDocApi.plain(moved(call.company, hpid, HomeApi.intOf(project, "id"), -1, "rk")
                        .subtract(moved(call.company, hpid, HomeApi.intOf(project, "id"), -1, "ck"))));
                found.add(row);
            }
        }
        return Envelope.page(call, found);
    }

    /**
     * {ckid (absent: all), projectInfos [{hpid, projectid}]}: resData [{hpid, projectid, cklimitmsl
     * (stocked in for the project), remaincklimit (less what went out for it)}].
     */
    static String projectMsl(Call call, Store store) {
        int ckid = call.intParam("ckid", -1);
        JsonElement infos = call.json().get("projectInfos");
        if (infos != null && infos.isJsonPrimitive()) {
            infos = JsonParser.parseString(infos.getAsString());
        }
        JsonArray answer = new JsonArray();
        for (JsonElement element : infos != null && infos.isJsonArray() ? infos.getAsJsonArray() : new JsonArray()) {
            JsonObject info = element.getAsJsonObject();
            int hpid = HomeApi.intOf(info, "hpid");
            int projectId = HomeApi.intOf(info, "projectid");
            BigDecimal in = moved(call.company, hpid, projectId, ckid, "rk");
            JsonObject row = new JsonObject();
            row.addProperty("hpid", hpid);
            row.addProperty("projectid", projectId);
            row.addProperty("cklimitmsl", StockDocApi.plain(in));
            row.addProperty("remaincklimit", StockDocApi.plain(in.subtract(moved(call.company, hpid, projectId, ckid, "ck"))));
            answer.add(row);
        }
        return Envelope.ok(answer);
    }

    /** The item's quantity on done documents of the doctype for the project (a line's own project, else the document's). */
    private static BigDecimal moved(JsonObject company, int hpid, int projectId, int ckid, String doctype) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject doc : StockDocApi.docs(company, doctype)) {
            if (!"done".equals(HomeApi.text(doc, "state")) || (ckid > 0 && HomeApi.intOf(doc, "ckid") != ckid) || !doc.has("lines")) {
                continue;
            }
            for (JsonElement element : doc.getAsJsonArray("lines")) {
                JsonObject line = element.getAsJsonObject();
                int lineProject = HomeApi.intOf(line, "projectid") > 0 ? HomeApi.intOf(line, "projectid") : HomeApi.intOf(doc, "projectid");
                if (HomeApi.intOf(line, "hpid") == hpid && lineProject == projectId) {
                    total = total.add(HomeApi.decimal(line, "msl"));
                }
            }
        }
        return total;
    }

}
