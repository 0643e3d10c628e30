// Stand-in for the app's web service, written for this project: the customers and suppliers
// (api/Company/companyquery) from the company's "partners" table, as CompanyItem reads them; adding
// and editing them, their details and contacts (table "contacts", as ContactManItem reads
// them, with the partner's id in dwid) and visits (table "visits": {id, dwid, logTime, ourMan, oppMan,
// tel, addr, content, bz, existPics}).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

final class PartnerApi {

    private PartnerApi() {
    }

    static void register(StubServer server) {
        server.route("api/Company/companyquery", StubServer.Style.LOWER, PartnerApi::list);
        server.route("api/Company/companyadd", StubServer.Style.LOWER, PartnerApi::save);
        server.route("api/Company/companyedit", StubServer.Style.LOWER, PartnerApi::save);
        server.route("api/Company/companyeditinit", StubServer.Style.LOWER, PartnerApi::details);
        server.route("api/Company/companylxr", StubServer.Style.LOWER, PartnerApi::contacts);
        server.route("api/Company/lxradd", StubServer.Style.LOWER, PartnerApi::saveContact);
        server.route("api/Company/lxredit", StubServer.Style.LOWER, PartnerApi::saveContact);
        server.route("api/Company/applxrdel", StubServer.Style.LOWER, PartnerApi::deleteContacts);
        server.route("api/Company/crmadd", StubServer.Style.LOWER, PartnerApi::addVisit);
        server.route("api/Company/companycrm", StubServer.Style.LOWER, PartnerApi::visits);
        server.route("api/Company/crmeditinit", StubServer.Style.LOWER, PartnerApi::visit);
    }

    /**
     * {companyType 1 customers | 2 suppliers, companyComplex (name, code, contact or phone),
     * pageindex, pagesize}: resData.rows and total.
     */
    static String list(Call call, Store store) {
        int type = call.intParam("companyType", 0);
        String complex = call.param("companyComplex").trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : Store.table(call.company, "partners")) {
            JsonObject row = element.getAsJsonObject();
            if ((type <= 0 || HomeApi.intOf(row, "dwHeadType") == type)
                    && (HomeApi.text(row, "dwName").contains(complex) || HomeApi.text(row, "dwCode").contains(complex)
                    || HomeApi.text(row, "lxr").contains(complex) || HomeApi.text(row, "tel").contains(complex))) {
                found.add(row);
            }
        }
        return Envelope.page(call, found);
    }

    private static final String[] PARTNER_FIELDS = {"dwCode", "dwName", "lxr", "tel", "addr", "email", "www", "fax",
            "yb", "mylxr", "mylxrTel", "swdjh", "yh", "zh", "note"};

    static JsonObject partner(JsonObject company, int id) {
        for (JsonElement element : Store.table(company, "partners")) {
            if (HomeApi.intOf(element.getAsJsonObject(), "id") == id) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** AddCustomerAndSupplierActivity: the form's fields (+ id on edit): resData.id. */
    static String save(Call call, Store store) {
        String name = call.param("dwName").trim();
        if (name.isEmpty()) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "单位名称不能为空");
        }
        boolean edit = call.path.endsWith("companyedit");
        JsonArray partners = Store.table(call.company, "partners");
        JsonObject row = edit ? partner(call.company, call.intParam("id", -1)) : new JsonObject();
        if (row == null) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "单位不存在");
        }
        for (JsonElement element : partners) {
            JsonObject other = element.getAsJsonObject();
            if (other != row && HomeApi.text(other, "dwName").equals(name)) {
                return Envelope.fail(StubServer.Style.LOWER, -1, "单位名称已存在");
            }
        }
        if (!edit) {
            row.addProperty("id", Store.nextId(partners, "id"));
            partners.add(row);
        }
        for (String field : PARTNER_FIELDS) {
            row.addProperty(field, call.param(field).trim());
        }
        row.addProperty("dwHeadType", call.intParam("dwHeadType", 1));
        row.addProperty("rdwid", call.param("rdwid"));
        row.add("userIds", call.json().has("userIds") ? call.json().get("userIds") : new JsonArray());
        JsonObject resData = new JsonObject();
        resData.addProperty("id", HomeApi.intOf(row, "id"));
        return Envelope.ok(resData, edit ? "保存成功" : "添加成功");
    }

    /** ?id=: resData.data (the partner with userInfos [{id, name}]) and resData.pics (a JSON array as text). */
    static String details(Call call, Store store) {
        JsonObject row = partner(call.company, call.intParam("id", -1));
        if (row == null) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "单位不存在");
        }
        JsonObject data = row.deepCopy();
        JsonArray userInfos = new JsonArray();
        if (row.has("userIds") && row.get("userIds").isJsonArray()) {
            for (JsonElement id : row.getAsJsonArray("userIds")) {
                for (JsonElement user : Store.table(call.company, "users")) {
                    JsonObject u = user.getAsJsonObject();
                    if (HomeApi.intOf(u, "userid") == id.getAsInt()) {
                        JsonObject info = new JsonObject();
                        info.addProperty("id", id.getAsInt());
                        info.addProperty("name", HomeApi.text(u, "UserName"));
                        userInfos.add(info);
                    }
                }
            }
        }
        data.add("userInfos", userInfos);
        JsonObject resData = new JsonObject();
        resData.add("data", data);
        resData.addProperty("pics", row.has("pics") ? row.get("pics").toString() : "[]");
        return Envelope.ok(resData);
    }

    /** {id (the partner), pageindex, pagesize}: resData.rows of contacts and total. */
    static String contacts(Call call, Store store) {
        int dwid = call.intParam("id", -1);
        JsonArray rows = new JsonArray();
        for (JsonElement element : Store.table(call.company, "contacts")) {
            if (HomeApi.intOf(element.getAsJsonObject(), "dwid") == dwid) {
                rows.add(element);
            }
        }
        JsonObject resData = new JsonObject();
        resData.add("rows", rows);
        resData.addProperty("total", rows.size());
        return Envelope.ok(resData);
    }

    /** AddContactManActivity: {dwid, name, sex 0 male | 1 female, duty, dep, tel, mobile, officeaddress, email, bz} (+ id on edit). */
    static String saveContact(Call call, Store store) {
        String name = call.param("name").trim();
        if (name.isEmpty()) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "联系人姓名不能为空");
        }
        boolean edit = call.path.endsWith("lxredit");
        JsonArray contacts = Store.table(call.company, "contacts");
        JsonObject row = null;
        if (edit) {
            for (JsonElement element : contacts) {
                if (HomeApi.intOf(element.getAsJsonObject(), "id") == call.intParam("id", -1)) {
                    row = element.getAsJsonObject();
                }
            }
            if (row == null) {
                return Envelope.fail(StubServer.Style.LOWER, -1, "联系人不存在");
            }
        } else {
            if (partner(call.company, call.intParam("dwid", -1)) == null) {
                return Envelope.fail(StubServer.Style.LOWER, -1, "单位不存在");
            }
            row = new JsonObject();
            row.addProperty("id", Store.nextId(contacts, "id"));
            row.addProperty("dwid", call.intParam("dwid", -1));
            contacts.add(row);
        }
        row.addProperty("contactman", name);
        row.addProperty("sex", call.intParam("sex", 0) == 1 ? "女" : "男");
        row.addProperty("depname", call.param("dep").trim());
        row.addProperty("duty", call.param("duty").trim());
        row.addProperty("phone", call.param("mobile").trim());
        row.addProperty("tel", call.param("tel").trim());
        row.addProperty("email", call.param("email").trim());
        row.addProperty("address", call.param("officeaddress").trim());
        row.addProperty("bz", call.param("bz").trim());
        return Envelope.ok(new JsonObject(), edit ? "保存成功" : "添加成功");
    }

    /** {ids: [contact ids]}. */
    static String deleteContacts(Call call, Store store) {
        JsonElement ids = call.json().get("ids");
        JsonArray contacts = Store.table(call.company, "contacts");
        int removed = 0;
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                for (int i = contacts.size() - 1; i >= 0; i--) {
                    if (HomeApi.intOf(contacts.get(i).getAsJsonObject(), "id") == id.getAsInt()) {
                        contacts.remove(i);
                        removed++;
                    }
                }
            }
        }
        return removed == 0 ? Envelope.fail(StubServer.Style.LOWER, -1, "联系人不存在") : Envelope.ok(new JsonObject(), "删除成功");
    }

    private static final String[] VISIT_FIELDS = {"logTime", "ourMan", "oppMan", "tel", "addr", "content", "bz"};

    /** AddVisitActivity: {dwid, logTime, ourMan, oppMan, tel, addr, content, bz}. */
    static String addVisit(Call call, Store store) {
        if (partner(call.company, call.intParam("dwid", -1)) == null) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "单位不存在");
        }
        if (call.param("content").trim().isEmpty()) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "请输入拜访内容");
        }
        JsonArray visits = Store.table(call.company, "visits");
        JsonObject row = new JsonObject();
        row.addProperty("id", Store.nextId(visits, "id"));
        row.addProperty("dwid", call.intParam("dwid", -1));
        for (String field : VISIT_FIELDS) {
            row.addProperty(field, call.param(field).trim());
        }
        row.addProperty("existPics", "[]");
        visits.add(row);
        return Envelope.ok(new JsonPrimitive(HomeApi.intOf(row, "id")), "保存成功");
    }

    /** VisitRecordFragment: {id (the partner), pageindex, pagesize}: resData.rows (latest first) and total. */
    static String visits(Call call, Store store) {
        int dwid = call.intParam("id", -1);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : Store.table(call.company, "visits")) {
            if (HomeApi.intOf(element.getAsJsonObject(), "dwid") == dwid) {
                found.add(0, element.getAsJsonObject());
            }
        }
        return Envelope.page(call, found);
    }

    /** VisitDetailActivity: ?id=: the visit's fields in resData, existPics a JSON array as text. */
    static String visit(Call call, Store store) {
        for (JsonElement element : Store.table(call.company, "visits")) {
            if (HomeApi.intOf(element.getAsJsonObject(), "id") == call.intParam("id", -1)) {
                return Envelope.ok(element);
            }
        }
        return Envelope.fail(StubServer.Style.LOWER, -1, "拜访记录不存在");
    }
}
