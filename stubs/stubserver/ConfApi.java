// Stand-in for the app's web service, written for this project: the company's configuration
// (api/Conf/getappconf, api/Conf/getappcustomclumn, the GetConf web method) and its subscription
// record (api/reginfo/getappreginfo).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ConfApi {

    private ConfApi() {
    }

    static void register(StubServer server) {
        server.route("api/Conf/getappconf", StubServer.Style.PASCAL, ConfApi::appConf);
        server.route("api/Conf/getappcustomclumn", StubServer.Style.PASCAL, ConfApi::customColumns);
        server.renewalRoute("api/reginfo/getappreginfo", StubServer.Style.PASCAL, ConfApi::regInfo);
        server.route("APIService.asmx/GetConf", StubServer.Style.OLD, ConfApi::getConf);
    }

    /**
     * ResData: the company's switches as MainActivity.loadDataConf reads them, its configuration
     * rows (docconfcustomer: GID, ItemID, ItemV) and the user's rights string.
     */
    static String appConf(Call call, Store store) {
        JsonObject resData = call.company.getAsJsonObject("conf").deepCopy();
        JsonArray rows = new JsonArray();
        for (JsonElement element : call.company.getAsJsonArray("confRows")) {
            JsonObject row = element.getAsJsonObject();
            JsonObject out = new JsonObject();
            out.add("GID", row.get("GID"));
            out.add("ItemID", row.get("ItemID"));
            out.add("ItemV", row.get("ItemV"));
            rows.add(out);
        }
        resData.add("docconfcustomer", rows);
        resData.addProperty("rights", call.user.get("Gt_Rights").getAsString());
        return Envelope.okPascal(resData);
    }

    /** ResData: clumndatas, customconf, movemcomboxdata, allcustomercomboxconf. */
    static String customColumns(Call call, Store store) {
        return Envelope.okPascal(call.company.getAsJsonObject("customColumns").deepCopy());
    }

    /**
     * {compnayId, sign}: the subscription as MineFragment and PayNewActivity read it. Still
     * answers after the end date, since renewal starts from it.
     */
    static String regInfo(Call call, Store store) {
        JsonObject company = call.company;
        String asked = call.param("compnayId");
        if (!asked.isEmpty() && !asked.equals(String.valueOf(company.get("id").getAsInt()))) {
            return Envelope.fail(StubServer.Style.PASCAL, -1, Store.HEADER_FAILED);
        }
        int userNumber = company.get("UserNumber").getAsInt();
        JsonObject regInfo = new JsonObject();
        regInfo.add("RegName", company.get("companyName"));
        regInfo.add("Contact", company.get("Contact"));
        regInfo.add("Phone", company.get("Phone"));
        regInfo.add("RegTime", company.get("RegTime"));
        regInfo.addProperty("UserNumber", userNumber);
        regInfo.add("ExpiredDate", company.get("ExpiredDate"));
        JsonObject resData = new JsonObject();
        resData.add("regInfo", regInfo);
        resData.addProperty("CompanyId", company.get("id").getAsInt());
        resData.add("Version", company.get("Version"));
        resData.add("VersionName", company.get("VersionName"));
        resData.add("IsFreeUse", company.get("IsFreeUse"));
        resData.addProperty("RemaninDays", Store.remainingDays(company));
        resData.addProperty("CanUsenumber", Math.max(0, userNumber - company.getAsJsonArray("users").size()));
        resData.add("IsPicVip", company.getAsJsonObject("conf").get("isPicVip"));
        resData.add("IsStartKw", company.getAsJsonObject("conf").get("isStartKw"));
        resData.add("IsLy", company.getAsJsonObject("conf").get("isStartPubLic"));
        return Envelope.okPascal(resData);
    }

    /**
     * Form {GID, ItemID, SerId, UserName, PassWord}: the configuration rows of group GID (and
     * item ItemID when given) as Data [{GID, ItemID, ItemV, ord}].
     */
    static String getConf(Call call, Store store) {
        String gid = call.param("GID");
        String itemId = call.param("ItemID");
        JsonArray rows = new JsonArray();
        for (JsonElement element : call.company.getAsJsonArray("confRows")) {
            JsonObject row = element.getAsJsonObject();
            if (row.get("GID").getAsString().equals(gid)
                    && (itemId.isEmpty() || row.get("ItemID").getAsString().equals(itemId))) {
                rows.add(row.deepCopy());
            }
        }
        return Envelope.okOld(rows);
    }
}
