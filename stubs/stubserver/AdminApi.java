// Stand-in for the app's web service, written for this project: the administrator's calls - users,
// seats and user groups (api/User/...), invitations by QR code, simple (public) accounts
// (api/pulicuser/...), the QR images of both (qrcode/...), master data (warehouses api/Ck,
// categories api/Hplb, employees api/Employee, departments api/DepTree, in/out types api/Iotype),
// custom forms and selector lists, and the company-wide switches (api/Conf/...), kept in the
// company's tables.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Tables it keeps in the company object (rows as the app's parsing code reads them; a company that
 * does not have one yet starts from the seed's newCompany copy, else empty):
 * <ul>
 * <li>users: the login rows, plus gid, eid, ckidlist ("1,2"; empty = every warehouse), hplxindex,
 * isstop;</li>
 * <li>userGroups: {id, gname, rights}; a user's Gt_Rights are his group's rights;</li>
 * <li>invitations: {id, gid, hplxindex, ckidlist, expiredtimetype, createTime, expireTime, status
 * 0 waiting / 1 accepted / 2 cancelled, invitees};</li>
 * <li>publicGroups {id, name, ckName}, publicUsers {id, userName, userId, isStart, groupIds},
 * publicQrcodes {groupId, createTime, expiredTime, isPermanent};</li>
 * <li>ck, hplb {id, name, pid, LBIndex}, employees {id, name, xb, zw, tel, depID, depName,
 * address}, departments {id, name, pid, index};</li>
 * <li>customColumns (as getappcustomclumn answers it), confcustoms (the switches that have no
 * place in conf), conf (the switches getappconf answers).</li>
 * </ul>
 * Seats: the company's UserNumber, split into common seats (commonUserCount, default all of
 * them) for the app's users and simple seats for the public users; a started user needs a seat.
 */
final class AdminApi {

    private static final String NO_RIGHT = "没有权限";
    /** Rights string positions (RightsHelper.system_config, system_usermanage). */
    private static final int RIGHT_CONFIG = 91;
    private static final int RIGHT_USERMANAGE = 92;
    /** Invitation validity by expiredtimetype 1-3, in minutes (InvitationViewActivity.getDataTypeStr). */
    private static final int[] INVITATION_MINUTES = {15, 30, 120};
    /**
     * What the invitation and group QR codes hold: the mini-program page that the app's share
     * opens (InvitationViewActivity, InvitationSimpleActivity) with the answer's jsondata.
     */
    private static final String MINI_PROGRAM_PAGE = "pages/empty/empty?jsondata=";

    private AdminApi() {
    }

    static void register(StubServer server) {
        // Users, seats, groups
        server.route("api/User/queryaccountuserinfoasync", StubServer.Style.LOWER, AdminApi::seats);
        server.route("api/User/getallappuser", StubServer.Style.LOWER, AdminApi::appUsers);
        server.route("api/User/getalluser", StubServer.Style.LOWER, AdminApi::allUsers);
        server.route("api/User/querygroup", StubServer.Style.LOWER, AdminApi::groups);
        server.route("api/User/adduser", StubServer.Style.LOWER, AdminApi::addUser);
        server.route("api/User/updateuser", StubServer.Style.LOWER, AdminApi::updateUser);
        server.route("api/User/startorstopusers", StubServer.Style.LOWER, AdminApi::startOrStopUsers);
        server.route("api/User/resetuser", StubServer.Style.LOWER, AdminApi::resetUser);
        server.route("api/User/deleteuser", StubServer.Style.LOWER, AdminApi::deleteUser);
        server.route("api/User/updateaccountuserasync", StubServer.Style.LOWER, AdminApi::splitSeats);
        // Invitations
        server.route("api/User/adduserqrcode", StubServer.Style.LOWER, AdminApi::addInvitation);
        server.route("api/User/queryuserinvitation", StubServer.Style.LOWER, AdminApi::invitations);
        server.route("api/User/queryuserinvitationdetail", StubServer.Style.LOWER, AdminApi::invitationDetail);
        server.route("api/User/canceluserinvitation", StubServer.Style.LOWER, AdminApi::cancelInvitations);
        // Simple accounts
        server.route("api/pulicuser/query", StubServer.Style.LOWER, AdminApi::publicGroups);
        server.route("api/pulicuser/queryapppublicusergroup", StubServer.Style.LOWER, AdminApi::publicGroups);
        server.route("api/pulicuser/queryapppublicuser", StubServer.Style.LOWER, AdminApi::publicUsers);
        server.route("api/pulicuser/publicuserstartortop", StubServer.Style.LOWER, AdminApi::startOrStopPublicUser);
        server.route("api/pulicuser/querypublicuserqrcode", StubServer.Style.LOWER, AdminApi::publicQrcode);
        server.route("api/pulicuser/createpublicuserqrcode", StubServer.Style.LOWER, AdminApi::createPublicQrcode);
        // The QR images those answers name (loaded from the image server, the login's company address)
        server.openRoute("qrcode/invitation/", StubServer.Style.PNG, AdminApi::invitationQrImage);
        server.openRoute("qrcode/publicuser/", StubServer.Style.PNG, AdminApi::publicQrImage);
        // Master data
        server.route("api/Ck/queryck", StubServer.Style.LOWER, AdminApi::warehouses);
        server.route("api/Ck/add", StubServer.Style.LOWER, AdminApi::addWarehouse);
        server.route("api/Ck/update", StubServer.Style.LOWER, AdminApi::updateWarehouse);
        server.route("api/Ck/delete_1_0", StubServer.Style.LOWER, AdminApi::deleteWarehouses);
        server.route("api/Hplb/queryallhplb", StubServer.Style.PASCAL, AdminApi::categories);
        server.route("api/Hplb/addlowerlevel", StubServer.Style.LOWER, AdminApi::addCategory);
        server.route("api/Hplb/update", StubServer.Style.LOWER, AdminApi::renameCategory);
        server.route("api/Hplb/appdelhplb", StubServer.Style.LOWER, AdminApi::deleteCategories);
        server.route("api/Employee/query", StubServer.Style.LOWER, AdminApi::employees);
        server.route("api/Employee/add", StubServer.Style.LOWER, AdminApi::addEmployee);
        server.route("api/Employee/update", StubServer.Style.LOWER, AdminApi::updateEmployee);
        server.route("api/Employee/appdel", StubServer.Style.LOWER, AdminApi::deleteEmployees);
        server.route("api/DepTree/queryalldep", StubServer.Style.LOWER, AdminApi::departments);
        server.route("api/DepTree/addsame", StubServer.Style.LOWER, AdminApi::addDepartment);
        server.route("api/DepTree/addlower", StubServer.Style.LOWER, AdminApi::addDepartment);
        server.route("api/DepTree/update", StubServer.Style.LOWER, AdminApi::renameDepartment);
        server.route("api/DepTree/appdel", StubServer.Style.LOWER, AdminApi::deleteDepartments);
        server.sharedRoute("api/Iotype/query", StubServer.Style.LOWER, AdminApi::ioTypes);
        // Custom forms, fields and selector lists
        server.route("api/Conf/addappcustomclumn", StubServer.Style.PASCAL, AdminApi::saveFormColumns);
        server.route("api/Conf/setcustomconfshow_1_0", StubServer.Style.LOWER, AdminApi::saveItemColumns);
        server.route("api/Conf/addappconfcustomconflied_1_0", StubServer.Style.PASCAL, AdminApi::saveFieldNames);
        server.route("api/Conf/optionvalues", StubServer.Style.LOWER, AdminApi::optionValues);
        server.route("api/Conf/options", StubServer.Style.LOWER, AdminApi::saveOptions);
        // Company-wide switches and type lists
        server.route("api/Conf/appconfinit", StubServer.Style.LOWER, AdminApi::switches);
        server.route("api/Conf/addappconfcustom", StubServer.Style.LOWER, AdminApi::saveSwitches);
        server.route("api/Conf/setrequirepurtype", StubServer.Style.LOWER, AdminApi::savePurchaseTypes);
        server.route("api/requireorder/bindpurtype", StubServer.Style.LOWER, AdminApi::purchaseTypes);
    }

    // ================================================================== users and seats

    /** Rows 0 all seats, 1 common (the app's users), 2 simple (public users): allUserCount, createUserCount, startUserCount. */
    static String seats(Call call, Store store) {
        JsonObject company = call.company;
        int total = company.get("UserNumber").getAsInt();
        int common = commonSeats(company);
        int users = users(company).size();
        int usersStarted = startedUsers(company);
        int publicUsers = table(store, company, "publicUsers").size();
        int publicStarted = startedPublicUsers(store, company);
        JsonArray rows = new JsonArray();
        rows.add(seatRow(total, users + publicUsers, usersStarted + publicStarted));
        rows.add(seatRow(common, users, usersStarted));
        rows.add(seatRow(total - common, publicUsers, publicStarted));
        return Envelope.ok(rowsOf(rows, rows.size()));
    }

    private static JsonObject seatRow(int all, int created, int started) {
        JsonObject row = new JsonObject();
        row.addProperty("allUserCount", all);
        row.addProperty("createUserCount", created);
        row.addProperty("startUserCount", started);
        return row;
    }

    /** resData {buyusercount, createusercount, startusercount, rows}: the users as UserItem, ordered by group. */
    static String appUsers(Call call, Store store) {
        JsonObject company = call.company;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : users(company)) {
            rows.add(userItem(store, company, element.getAsJsonObject()));
        }
        rows.sort((a, b) -> Integer.compare(HomeApi.intOf(a, "gid"), HomeApi.intOf(b, "gid")));
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        JsonObject resData = rowsOf(array, array.size());
        resData.addProperty("buyusercount", commonSeats(company));
        resData.addProperty("createusercount", users(company).size());
        resData.addProperty("startusercount", startedUsers(company));
        return Envelope.ok(resData);
    }

    private static JsonObject userItem(Store store, JsonObject company, JsonObject user) {
        JsonObject item = new JsonObject();
        item.addProperty("id", user.get("userid").getAsInt());
        item.addProperty("name", HomeApi.text(user, "UserName"));
        JsonObject employee = byId(table(store, company, "employees"), "id", HomeApi.intOf(user, "eid"));
        item.addProperty("eid", employee == null ? 0 : HomeApi.intOf(employee, "id"));
        item.addProperty("name1", employee == null ? "" : HomeApi.text(employee, "name"));
        item.addProperty("phoneno", HomeApi.text(user, "PhoneNo"));
        item.addProperty("icon", HomeApi.text(user, "icon"));
        JsonObject group = groupOf(store, company, user);
        item.addProperty("gid", group == null ? 0 : HomeApi.intOf(group, "id"));
        item.addProperty("gname", group == null ? "" : HomeApi.text(group, "gname"));
        item.addProperty("rights", HomeApi.text(user, "Gt_Rights"));
        JsonArray cknames = new JsonArray();
        String ckidlist = HomeApi.text(user, "ckidlist");
        for (String id : split(ckidlist)) {
            JsonObject ck = byId(company.getAsJsonArray("ck"), "id", parseInt(id));
            if (ck != null) {
                cknames.add(HomeApi.text(ck, "ckName"));
            }
        }
        item.add("cknames", cknames);
        item.addProperty("ckidlist", ckidlist);
        item.addProperty("hplxindex", HomeApi.text(user, "hplxindex"));
        item.addProperty("hplbname", categoryNames(company, HomeApi.text(user, "hplxindex")));
        item.addProperty("isstop", HomeApi.bool(user, "isstop"));
        return item;
    }

    /** resData.rows [{id, name}]: the company's users that are not stopped (pickers). */
    static String allUsers(Call call, Store store) {
        JsonArray rows = new JsonArray();
        for (JsonElement element : users(call.company)) {
            JsonObject user = element.getAsJsonObject();
            if (!HomeApi.bool(user, "isstop")) {
                JsonObject row = new JsonObject();
                row.addProperty("id", user.get("userid").getAsInt());
                row.addProperty("name", HomeApi.text(user, "UserName"));
                rows.add(row);
            }
        }
        return Envelope.ok(rowsOf(rows, rows.size()));
    }

    /** {pageindex, pagesize}: resData.rows [{id, gname}]. */
    static String groups(Call call, Store store) {
        JsonArray rows = new JsonArray();
        for (JsonElement element : table(store, call.company, "userGroups")) {
            JsonObject row = new JsonObject();
            row.add("id", element.getAsJsonObject().get("id"));
            row.add("gname", element.getAsJsonObject().get("gname"));
            rows.add(row);
        }
        return page(rows, call.intParam("pageindex", 1), call.intParam("pagesize", 10000));
    }

    /**
     * {isPwd, pwd, name, phoneno, eid, gid, hplxindex, ckidlist}: a new started user, which needs
     * a free common seat; without a password he signs in by phone.
     */
    static String addUser(Call call, Store store) {
        if (!hasRight(call, RIGHT_USERMANAGE)) {
            return fail(NO_RIGHT);
        }
        JsonObject company = call.company;
        String name = call.param("name").trim();
        String refusal = userRefusal(store, call, name, -1);
        if (refusal != null) {
            return fail(refusal);
        }
        boolean withPassword = Boolean.parseBoolean(call.param("isPwd"));
        String password = call.param("pwd");
        if (withPassword && password.isEmpty()) {
            return fail("请输入密码");
        }
        if (!withPassword && call.param("phoneno").trim().isEmpty()) {
            return fail("请输入手机号");
        }
        if (startedUsers(company) >= commonSeats(company)) {
            return fail("普通账号已用完，请购买或调整账号分配");
        }
        JsonArray users = users(company);
        JsonObject user = new JsonObject();
        user.addProperty("userid", Store.nextId(users, "userid"));
        user.addProperty("UserName", name);
        user.addProperty("PassWord", Store.hash(withPassword ? password : store.newPassword()));
        user.addProperty("isstop", false);
        fillUser(store, call, user);
        users.add(user);
        return Envelope.ok(null, "添加成功");
    }

    /** {id, name, phoneno, eid, gid, hplxindex, ckidlist}. */
    static String updateUser(Call call, Store store) {
        if (!hasRight(call, RIGHT_USERMANAGE)) {
            return fail(NO_RIGHT);
        }
        JsonObject user = byId(users(call.company), "userid", call.intParam("id", -1));
        if (user == null) {
            return fail("账号不存在");
        }
        String name = call.param("name").trim();
        String refusal = userRefusal(store, call, name, user.get("userid").getAsInt());
        if (refusal != null) {
            return fail(refusal);
        }
        if (!name.equals(HomeApi.text(user, "UserName")) && user == call.user) {
            return fail("不能修改当前登录账号的用户名");
        }
        user.addProperty("UserName", name);
        fillUser(store, call, user);
        return Envelope.ok(null, "保存成功");
    }

    private static String userRefusal(Store store, Call call, String name, int ownId) {
        if (name.isEmpty()) {
            return "请输入用户名";
        }
        JsonObject same = Store.user(call.company, name);
        if (same != null && same.get("userid").getAsInt() != ownId) {
            return "用户名已存在";
        }
        String phone = call.param("phoneno").trim();
        if (!phone.isEmpty() && !phone.matches("1\\d{10}")) {
            return "手机号格式不正确";
        }
        if (byId(table(store, call.company, "userGroups"), "id", call.intParam("gid", -1)) == null) {
            return "请选择用户组";
        }
        return null;
    }

    private static void fillUser(Store store, Call call, JsonObject user) {
        JsonObject group = byId(table(store, call.company, "userGroups"), "id", call.intParam("gid", -1));
        user.addProperty("PhoneNo", call.param("phoneno").trim());
        user.addProperty("eid", call.intParam("eid", 0));
        user.addProperty("gid", group.get("id").getAsInt());
        user.addProperty("Gt_Rights", HomeApi.text(group, "rights"));
        String ckidlist = String.join(",", split(joinedArray(call, "ckidlist")));
        user.addProperty("ckidlist", ckidlist);
        user.addProperty("AllCkright", ckidlist.isEmpty());
        user.addProperty("hplxindex", call.param("hplxindex").trim());
    }

    /** {userids, opratetype 1 start / 2 stop}: starting needs a free common seat; nobody stops himself. */
    static String startOrStopUsers(Call call, Store store) {
        if (!hasRight(call, RIGHT_USERMANAGE)) {
            return fail(NO_RIGHT);
        }
        JsonObject company = call.company;
        boolean stop = call.intParam("opratetype", 0) == 2;
        for (String id : split(joinedArray(call, "userids"))) {
            JsonObject user = byId(users(company), "userid", parseInt(id));
            if (user == null) {
                return fail("账号不存在");
            }
            if (stop && user == call.user) {
                return fail("不能停用当前登录的账号");
            }
            if (!stop && HomeApi.bool(user, "isstop") && startedUsers(company) >= commonSeats(company)) {
                return fail("普通账号已用完，请购买或调整账号分配");
            }
            user.addProperty("isstop", stop);
        }
        return Envelope.ok(null, stop ? "已停用" : "已启用");
    }

    /** ?userid= (also as a form field): a new initial password, told in msg. */
    static String resetUser(Call call, Store store) {
        if (!hasRight(call, RIGHT_USERMANAGE)) {
            return fail(NO_RIGHT);
        }
        JsonObject user = byId(users(call.company), "userid", call.intParam("userid", -1));
        if (user == null) {
            return fail("账号不存在");
        }
        String password = store.newPassword();
        user.addProperty("PassWord", Store.hash(password));
        return Envelope.ok(null, "账号" + HomeApi.text(user, "UserName") + "的密码已重置为：" + password);
    }

    /** {jsondata: "[userid]"}: the logged-in user cannot delete himself. */
    static String deleteUser(Call call, Store store) {
        if (!hasRight(call, RIGHT_USERMANAGE)) {
            return fail(NO_RIGHT);
        }
        JsonArray users = users(call.company);
        List<JsonObject> doomed = new ArrayList<>();
        for (String id : split(joinedArray(call, "jsondata"))) {
            JsonObject user = byId(users, "userid", parseInt(id));
            if (user == null) {
                return fail("账号不存在");
            }
            if (user == call.user) {
                return fail("不能删除当前登录的账号");
            }
            doomed.add(user);
        }
        doomed.forEach(users::remove);
        return Envelope.ok(null, "删除成功");
    }

    /** {userCount}: the common seats; the rest are simple seats. Neither may fall below what is started. */
    static String splitSeats(Call call, Store store) {
        if (!hasRight(call, RIGHT_USERMANAGE)) {
            return fail(NO_RIGHT);
        }
        JsonObject company = call.company;
        int total = company.get("UserNumber").getAsInt();
        int common = call.intParam("userCount", -1);
        if (common < 0 || common > total) {
            return fail("普通账号数量不能大于总数量");
        }
        if (common < startedUsers(company)) {
            return fail("普通账号数量不能少于已启用的普通账号数量" + startedUsers(company));
        }
        if (total - common < startedPublicUsers(store, company)) {
            return fail("简易账号数量不能少于已启用的简易账号数量" + startedPublicUsers(store, company));
        }
        company.addProperty("commonUserCount", common);
        return Envelope.ok(null, "分配成功");
    }

    private static JsonArray users(JsonObject company) {
        return company.getAsJsonArray("users");
    }

    static int commonSeats(JsonObject company) {
        int total = company.get("UserNumber").getAsInt();
        JsonElement common = company.get("commonUserCount");
        return common == null ? total : Math.min(total, common.getAsInt());
    }

    private static int startedUsers(JsonObject company) {
        int count = 0;
        for (JsonElement element : users(company)) {
            if (!HomeApi.bool(element.getAsJsonObject(), "isstop")) {
                count++;
            }
        }
        return count;
    }

    private static int startedPublicUsers(Store store, JsonObject company) {
        int count = 0;
        for (JsonElement element : table(store, company, "publicUsers")) {
            if (HomeApi.bool(element.getAsJsonObject(), "isStart")) {
                count++;
            }
        }
        return count;
    }

    /** The user's group; a user without one (the company's first user) is in the first group. */
    private static JsonObject groupOf(Store store, JsonObject company, JsonObject user) {
        JsonArray groups = table(store, company, "userGroups");
        JsonObject group = byId(groups, "id", HomeApi.intOf(user, "gid"));
        return group != null || groups.size() == 0 ? group : groups.get(0).getAsJsonObject();
    }

    private static boolean hasRight(Call call, int position) {
        String rights = HomeApi.text(call.user, "Gt_Rights");
        return position < rights.length() && rights.charAt(position) == '1';
    }

    // ================================================================== invitations

    /** {gid, hplxindex, ckidlist, expiredtimetype 1-3}: resData {id}. A new colleague needs a free common seat. */
    static String addInvitation(Call call, Store store) {
        if (!hasRight(call, RIGHT_USERMANAGE)) {
            return fail(NO_RIGHT);
        }
        JsonObject company = call.company;
        if (byId(table(store, company, "userGroups"), "id", call.intParam("gid", -1)) == null) {
            return fail("请选择用户组");
        }
        int type = call.intParam("expiredtimetype", 0);
        if (type < 1 || type > INVITATION_MINUTES.length) {
            return fail("请选择有效期");
        }
        if (startedUsers(company) >= commonSeats(company)) {
            return fail("普通账号已用完，请购买或调整账号分配");
        }
        JsonArray invitations = table(store, company, "invitations");
        int id = Store.nextId(invitations, "id");
        LocalDateTime now = LocalDateTime.now();
        JsonObject invitation = new JsonObject();
        invitation.addProperty("id", id);
        invitation.addProperty("gid", call.intParam("gid", -1));
        invitation.addProperty("hplxindex", call.param("hplxindex").trim());
        invitation.addProperty("ckidlist", String.join(",", split(joinedArray(call, "ckidlist"))));
        invitation.addProperty("expiredtimetype", type);
        invitation.addProperty("createTime", now.format(Store.PLAIN));
        invitation.addProperty("expireTime", now.plusMinutes(INVITATION_MINUTES[type - 1]).format(Store.PLAIN));
        invitation.addProperty("status", 0);
        invitation.addProperty("creator", HomeApi.text(call.user, "UserName"));
        invitation.add("invitees", new JsonArray());
        invitations.add(invitation);
        JsonObject resData = new JsonObject();
        resData.addProperty("id", id);
        return Envelope.ok(resData, "生成成功");
    }

    /** {pageindex, pagesize}: newest first, as InvitationRecordItem. */
    static String invitations(Call call, Store store) {
        JsonObject company = call.company;
        JsonArray rows = new JsonArray();
        JsonArray invitations = table(store, company, "invitations");
        for (int i = invitations.size() - 1; i >= 0; i--) {
            JsonObject invitation = invitations.get(i).getAsJsonObject();
            int status = invitationStatus(invitation);
            JsonObject row = new JsonObject();
            row.addProperty("id", HomeApi.intOf(invitation, "id"));
            row.addProperty("status", status);
            row.addProperty("statusDescrible", new String[]{"待接受", "已接受", "已取消", "已过期"}[status]);
            row.addProperty("rightGroupName", groupName(store, company, HomeApi.intOf(invitation, "gid")));
            row.addProperty("createDescrible", HomeApi.text(invitation, "creator") + " 创建于 " + HomeApi.text(invitation, "createTime"));
            row.addProperty("expiredDescrible", "有效期至 " + HomeApi.text(invitation, "expireTime"));
            int invited = invitation.getAsJsonArray("invitees").size();
            row.addProperty("invitationDescribe", invited == 0 ? "" : "已邀请" + invited + "人");
            rows.add(row);
        }
        return page(rows, call.intParam("pageindex", 1), call.intParam("pagesize", 20));
    }

    /** 0 waiting, 1 accepted, 2 cancelled, 3 expired (a waiting one past its time). */
    private static int invitationStatus(JsonObject invitation) {
        int status = HomeApi.intOf(invitation, "status");
        if (status == 0 && LocalDateTime.now().isAfter(LocalDateTime.parse(HomeApi.text(invitation, "expireTime"), Store.PLAIN))) {
            return 3;
        }
        return status;
    }

    /** {id}: the invitation as InvitationViewActivity reads it; status 0 shows its code. */
    static String invitationDetail(Call call, Store store) {
        JsonObject company = call.company;
        JsonObject invitation = byId(table(store, company, "invitations"), "id", call.intParam("id", -1));
        if (invitation == null) {
            return fail("邀请不存在");
        }
        int id = HomeApi.intOf(invitation, "id");
        JsonObject resData = new JsonObject();
        resData.addProperty("id", id);
        resData.addProperty("status", invitationStatus(invitation));
        resData.addProperty("rightGroupName", groupName(store, company, HomeApi.intOf(invitation, "gid")));
        resData.addProperty("cknameDescrible", warehouseNames(company, HomeApi.text(invitation, "ckidlist")));
        String categories = categoryNames(company, HomeApi.text(invitation, "hplxindex"));
        resData.addProperty("hplbName", categories.isEmpty() ? "所有类型" : categories);
        resData.addProperty("expiredtimetype", HomeApi.intOf(invitation, "expiredtimetype"));
        resData.addProperty("cretetime", HomeApi.text(invitation, "createTime"));
        resData.addProperty("expired", HomeApi.text(invitation, "expireTime"));
        resData.addProperty("qrcode", "qrcode/invitation/" + company.get("id").getAsInt() + "/" + id + ".png");
        resData.addProperty("jsondata", invitationJsondata(company, id));
        resData.addProperty("inviteUserInfos", Envelope.GSON.toJson(invitation.getAsJsonArray("invitees")));
        return Envelope.ok(resData);
    }

    /** {ids}: only invitations still waiting can be cancelled. */
    static String cancelInvitations(Call call, Store store) {
        JsonArray invitations = table(store, call.company, "invitations");
        List<JsonObject> found = new ArrayList<>();
        for (String id : split(joinedArray(call, "ids"))) {
            JsonObject invitation = byId(invitations, "id", parseInt(id));
            if (invitation == null) {
                return fail("邀请不存在");
            }
            if (invitationStatus(invitation) != 0) {
                return fail("只能取消待接受的邀请");
            }
            found.add(invitation);
        }
        found.forEach(invitation -> invitation.addProperty("status", 2));
        return Envelope.ok(null, "已取消");
    }

    // ================================================================== simple accounts

    /** {pageindex, pagesize}: the public-user groups as SimpleAccountGroupItem (name and groupName alike). */
    static String publicGroups(Call call, Store store) {
        JsonArray rows = new JsonArray();
        for (JsonElement element : table(store, call.company, "publicGroups")) {
            JsonObject group = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("id", group.get("id"));
            row.add("name", group.get("name"));
            row.add("groupName", group.get("name"));
            row.addProperty("ckName", HomeApi.text(group, "ckName"));
            rows.add(row);
        }
        return page(rows, call.intParam("pageindex", 1), call.intParam("pagesize", 10000));
    }

    /** {pageindex, pagesize, isStart, useridOrName, rightId}: rows as SimpleAccountUserItem. */
    static String publicUsers(Call call, Store store) {
        JsonObject company = call.company;
        boolean started = !call.param("isStart").equals("false");
        String words = call.param("useridOrName").trim();
        int groupId = call.intParam("rightId", -1);
        JsonArray rows = new JsonArray();
        for (JsonElement element : table(store, company, "publicUsers")) {
            JsonObject user = element.getAsJsonObject();
            if (HomeApi.bool(user, "isStart") != started) {
                continue;
            }
            if (!words.isEmpty() && !HomeApi.text(user, "userName").contains(words) && !HomeApi.text(user, "userId").contains(words)) {
                continue;
            }
            JsonArray groupIds = user.has("groupIds") ? user.getAsJsonArray("groupIds") : new JsonArray();
            if (groupId >= 0 && !groupIds.contains(new JsonPrimitive(groupId))) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.add("id", user.get("id"));
            row.addProperty("userName", HomeApi.text(user, "userName"));
            row.addProperty("userId", HomeApi.text(user, "userId"));
            row.addProperty("isStart", HomeApi.bool(user, "isStart"));
            JsonArray groupNames = new JsonArray();
            for (JsonElement id : groupIds) {
                JsonObject group = byId(table(store, company, "publicGroups"), "id", id.getAsInt());
                if (group != null) {
                    groupNames.add(HomeApi.text(group, "name"));
                }
            }
            row.add("groupNames", groupNames);
            rows.add(row);
        }
        return page(rows, call.intParam("pageindex", 1), call.intParam("pagesize", 20));
    }

    /** {id, isStart}: false puts the user on the blacklist; taking him off needs a free simple seat. */
    static String startOrStopPublicUser(Call call, Store store) {
        if (!hasRight(call, RIGHT_USERMANAGE)) {
            return fail(NO_RIGHT);
        }
        JsonObject company = call.company;
        JsonObject user = byId(table(store, company, "publicUsers"), "id", call.intParam("id", -1));
        if (user == null) {
            return fail("简易账号不存在");
        }
        boolean start = Boolean.parseBoolean(call.param("isStart"));
        int simpleSeats = company.get("UserNumber").getAsInt() - commonSeats(company);
        if (start && !HomeApi.bool(user, "isStart") && startedPublicUsers(store, company) >= simpleSeats) {
            return fail("简易账号已用完，请购买或调整账号分配");
        }
        user.addProperty("isStart", start);
        return Envelope.ok(null, start ? "已移出黑名单" : "已加入黑名单");
    }

    /** {groupId}: the group's current code; isVallid false when it has none or it has run out. */
    static String publicQrcode(Call call, Store store) {
        JsonObject company = call.company;
        int groupId = call.intParam("groupId", -1);
        JsonObject code = byId(table(store, company, "publicQrcodes"), "groupId", groupId);
        JsonObject resData = new JsonObject();
        boolean valid = code != null && (HomeApi.bool(code, "isPermanent")
                || !LocalDate.now().isAfter(LocalDate.parse(HomeApi.text(code, "expiredTime"))));
        resData.addProperty("isVallid", valid);
        if (code != null) {
            fillPublicQrcode(company, code, resData);
        }
        return Envelope.ok(resData);
    }

    /** {groupId, expiredTime yyyy-MM-dd, isPermanent}: replaces the group's code. */
    static String createPublicQrcode(Call call, Store store) {
        if (!hasRight(call, RIGHT_USERMANAGE)) {
            return fail(NO_RIGHT);
        }
        JsonObject company = call.company;
        int groupId = call.intParam("groupId", -1);
        if (byId(table(store, company, "publicGroups"), "id", groupId) == null) {
            return fail("请选择分组");
        }
        boolean permanent = Boolean.parseBoolean(call.param("isPermanent"));
        String expired = call.param("expiredTime").trim();
        if (!permanent) {
            try {
                if (LocalDate.parse(expired).isBefore(LocalDate.now())) {
                    return fail("有效期不能早于今天");
                }
            } catch (DateTimeParseException e) {
                return fail("请选择有效期");
            }
        }
        JsonArray codes = table(store, company, "publicQrcodes");
        JsonObject old = byId(codes, "groupId", groupId);
        if (old != null) {
            codes.remove(old);
        }
        JsonObject code = new JsonObject();
        code.addProperty("groupId", groupId);
        code.addProperty("createTime", LocalDateTime.now().format(Store.ISO));
        code.addProperty("isPermanent", permanent);
        code.addProperty("expiredTime", permanent ? "" : expired);
        code.addProperty("serial", old == null ? 1 : HomeApi.intOf(old, "serial") + 1);
        codes.add(code);
        JsonObject resData = new JsonObject();
        fillPublicQrcode(company, code, resData);
        return Envelope.ok(resData, "生成成功");
    }

    private static void fillPublicQrcode(JsonObject company, JsonObject code, JsonObject resData) {
        int groupId = HomeApi.intOf(code, "groupId");
        resData.addProperty("createTime", HomeApi.text(code, "createTime"));
        resData.addProperty("isPermanent", HomeApi.bool(code, "isPermanent"));
        resData.addProperty("expiredFormatTime", HomeApi.text(code, "expiredTime"));
        resData.addProperty("ercodeUrl", "qrcode/publicuser/" + company.get("id").getAsInt() + "/" + groupId
                + "-" + HomeApi.intOf(code, "serial") + ".png");
        resData.addProperty("jsondata", publicJsondata(company, groupId));
    }

    private static String invitationJsondata(JsonObject company, int id) {
        JsonObject jsondata = new JsonObject();
        jsondata.addProperty("type", "invitation");
        jsondata.addProperty("companyId", company.get("id").getAsInt());
        jsondata.addProperty("id", id);
        return Envelope.GSON.toJson(jsondata);
    }

    private static String publicJsondata(JsonObject company, int groupId) {
        JsonObject jsondata = new JsonObject();
        jsondata.addProperty("type", "publicuser");
        jsondata.addProperty("companyId", company.get("id").getAsInt());
        jsondata.addProperty("groupId", groupId);
        return Envelope.GSON.toJson(jsondata);
    }

    /** qrcode/invitation/{company id}/{id}.png: the invitation's QR code; none (404) for an unknown one. */
    static String invitationQrImage(Call call, Store store) throws Exception {
        String[] parts = call.path.split("/");
        JsonObject company = parts.length == 4 && parts[3].endsWith(".png") ? store.companyById(parseInt(parts[2])) : null;
        int id = company == null ? -1 : parseInt(parts[3].substring(0, parts[3].length() - 4));
        if (company == null || byId(table(store, company, "invitations"), "id", id) == null) {
            return null;
        }
        return qrPng(MINI_PROGRAM_PAGE + invitationJsondata(company, id));
    }

    /** qrcode/publicuser/{company id}/{group id}-{serial}.png: the group's current QR code; none (404) for another. */
    static String publicQrImage(Call call, Store store) throws Exception {
        String[] parts = call.path.split("/");
        JsonObject company = parts.length == 4 && parts[3].matches("\\d+-\\d+\\.png") ? store.companyById(parseInt(parts[2])) : null;
        String[] numbers = parts.length == 4 ? parts[3].replace(".png", "").split("-") : new String[0];
        JsonObject code = company == null ? null : byId(table(store, company, "publicQrcodes"), "groupId", parseInt(numbers[0]));
        if (code == null || HomeApi.intOf(code, "serial") != parseInt(numbers[1])) {
            return null;
        }
        return qrPng(MINI_PROGRAM_PAGE + publicJsondata(company, parseInt(numbers[0])));
    }

    /** A QR code of the text as PNG bytes in chars (a PNG route's answer), 8 pixels a module. */
    private static String qrPng(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 0, 0,
                Map.of(EncodeHintType.CHARACTER_SET, "UTF-8", EncodeHintType.MARGIN, 2));
        BufferedImage image = new BufferedImage(matrix.getWidth() * 8, matrix.getHeight() * 8, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, matrix.get(x / 8, y / 8) ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return new String(out.toByteArray(), StandardCharsets.ISO_8859_1);
    }

    // ================================================================== warehouses

    /** {isAll, ckname, pageindex, pagesize}: the warehouses as CkItem, stopped ones too. */
    static String warehouses(Call call, Store store) {
        String name = call.param("ckname").trim();
        JsonArray rows = new JsonArray();
        for (JsonElement element : call.company.getAsJsonArray("ck")) {
            JsonObject ck = element.getAsJsonObject();
            if (name.isEmpty() || HomeApi.text(ck, "ckName").contains(name)) {
                rows.add(ck.deepCopy());
            }
        }
        return page(rows, call.intParam("pageindex", 1), call.intParam("pagesize", 9999));
    }

    /** {ckName, userName, phone, inact, outact, bz}: names are unique. */
    static String addWarehouse(Call call, Store store) {
        if (!hasRight(call, RIGHT_CONFIG)) {
            return fail(NO_RIGHT);
        }
        JsonArray cks = call.company.getAsJsonArray("ck");
        String refusal = warehouseRefusal(call, cks, -1);
        if (refusal != null) {
            return fail(refusal);
        }
        JsonObject ck = new JsonObject();
        ck.addProperty("id", Store.nextId(cks, "id"));
        fillWarehouse(call, ck);
        ck.addProperty("isstop", false);
        cks.add(ck);
        return Envelope.ok(null, "添加成功");
    }

    /** {id, ckName, userName, phone, inact, outact, bz}. */
    static String updateWarehouse(Call call, Store store) {
        if (!hasRight(call, RIGHT_CONFIG)) {
            return fail(NO_RIGHT);
        }
        JsonArray cks = call.company.getAsJsonArray("ck");
        JsonObject ck = byId(cks, "id", call.intParam("id", -1));
        if (ck == null) {
            return fail("仓库不存在");
        }
        String refusal = warehouseRefusal(call, cks, HomeApi.intOf(ck, "id"));
        if (refusal != null) {
            return fail(refusal);
        }
        fillWarehouse(call, ck);
        return Envelope.ok(null, "保存成功");
    }

    private static String warehouseRefusal(Call call, JsonArray cks, int ownId) {
        String name = call.param("ckName").trim();
        if (name.isEmpty()) {
            return "请输入仓库名称";
        }
        for (JsonElement element : cks) {
            JsonObject other = element.getAsJsonObject();
            if (HomeApi.text(other, "ckName").equals(name) && HomeApi.intOf(other, "id") != ownId) {
                return "仓库名称已存在";
            }
        }
        return null;
    }

    private static void fillWarehouse(Call call, JsonObject ck) {
        for (String key : new String[]{"ckName", "userName", "phone", "inact", "outact", "bz"}) {
            ck.addProperty(key, call.param(key).trim());
        }
    }

    /** {ids}: a warehouse that still holds stock, or the last one, stays. */
    static String deleteWarehouses(Call call, Store store) {
        if (!hasRight(call, RIGHT_CONFIG)) {
            return fail(NO_RIGHT);
        }
        JsonObject company = call.company;
        JsonArray cks = company.getAsJsonArray("ck");
        List<JsonObject> doomed = new ArrayList<>();
        for (String id : split(joinedArray(call, "ids"))) {
            JsonObject ck = byId(cks, "id", parseInt(id));
            if (ck == null) {
                return fail("仓库不存在");
            }
            for (JsonElement element : Store.table(company, "stock")) {
                JsonObject row = element.getAsJsonObject();
                if (HomeApi.intOf(row, "ckid") == HomeApi.intOf(ck, "id") && HomeApi.decimal(row, "kcsl").signum() != 0) {
                    return fail("仓库" + HomeApi.text(ck, "ckName") + "中还有库存，不能删除");
                }
            }
            doomed.add(ck);
        }
        if (doomed.size() >= cks.size()) {
            return fail("至少保留一个仓库");
        }
        doomed.forEach(cks::remove);
        return Envelope.ok(null, "删除成功");
    }

    // ================================================================== categories

    /** ResData.rows [{ID, name, PID, index}] (Pascal-case envelope, upper-case ids as ChoseHplbActivity reads them). */
    static String categories(Call call, Store store) {
        JsonArray rows = new JsonArray();
        for (JsonElement element : Store.table(call.company, "hplb")) {
            JsonObject lb = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("ID", HomeApi.intOf(lb, "id"));
            row.addProperty("name", HomeApi.text(lb, "name"));
            row.addProperty("PID", HomeApi.intOf(lb, "pid"));
            row.addProperty("index", HomeApi.text(lb, "LBIndex"));
            rows.add(row);
        }
        return Envelope.okPascal(rowsOf(rows, rows.size()));
    }

    /** ?hplbid=&hplbname=: a category below hplbid (0: at the top); names are unique among siblings. */
    static String addCategory(Call call, Store store) {
        if (!hasRight(call, RIGHT_CONFIG)) {
            return fail(NO_RIGHT);
        }
        JsonArray lbs = Store.table(call.company, "hplb");
        int pid = call.intParam("hplbid", 0);
        String name = call.param("hplbname").trim();
        JsonObject parent = byId(lbs, "id", pid);
        if (pid != 0 && parent == null) {
            return fail("上级类别不存在");
        }
        String refusal = siblingRefusal(lbs, pid, name, -1);
        if (refusal != null) {
            return fail(refusal);
        }
        JsonObject lb = new JsonObject();
        lb.addProperty("id", Store.nextId(lbs, "id"));
        lb.addProperty("name", name);
        lb.addProperty("pid", pid);
        lb.addProperty("LBIndex", childIndex(lbs, "pid", "LBIndex", pid, parent == null ? "" : HomeApi.text(parent, "LBIndex")));
        lbs.add(lb);
        return Envelope.ok(null, "添加成功");
    }

    /** ?hplbid=&hplbname=: the items of the category carry the new name too. */
    static String renameCategory(Call call, Store store) {
        if (!hasRight(call, RIGHT_CONFIG)) {
            return fail(NO_RIGHT);
        }
        JsonArray lbs = Store.table(call.company, "hplb");
        JsonObject lb = byId(lbs, "id", call.intParam("hplbid", -1));
        if (lb == null) {
            return fail("类别不存在");
        }
        String name = call.param("hplbname").trim();
        String refusal = siblingRefusal(lbs, HomeApi.intOf(lb, "pid"), name, HomeApi.intOf(lb, "id"));
        if (refusal != null) {
            return fail(refusal);
        }
        lb.addProperty("name", name);
        for (JsonElement element : Store.table(call.company, "items")) {
            JsonObject item = element.getAsJsonObject();
            if (HomeApi.intOf(item, "LBID") == HomeApi.intOf(lb, "id")) {
                item.addProperty("LBS", name);
            }
        }
        return Envelope.ok(null, "修改成功");
    }

    /** {ids}: a category with sub-categories or items stays. */
    static String deleteCategories(Call call, Store store) {
        if (!hasRight(call, RIGHT_CONFIG)) {
            return fail(NO_RIGHT);
        }
        JsonArray lbs = Store.table(call.company, "hplb");
        List<JsonObject> doomed = new ArrayList<>();
        for (String id : split(joinedArray(call, "ids"))) {
            JsonObject lb = byId(lbs, "id", parseInt(id));
            if (lb == null) {
                return fail("类别不存在");
            }
            if (byId(lbs, "pid", HomeApi.intOf(lb, "id")) != null) {
                return fail("类别" + HomeApi.text(lb, "name") + "下还有子类别，不能删除");
            }
            if (byId(Store.table(call.company, "items"), "LBID", HomeApi.intOf(lb, "id")) != null) {
                return fail("类别" + HomeApi.text(lb, "name") + "下还有货品，不能删除");
            }
            doomed.add(lb);
        }
        doomed.forEach(lbs::remove);
        return Envelope.ok(null, "删除成功");
    }

    private static String siblingRefusal(JsonArray rows, int pid, String name, int ownId) {
        if (name.isEmpty()) {
            return "请输入名称";
        }
        for (JsonElement element : rows) {
            JsonObject row = element.getAsJsonObject();
            if (HomeApi.intOf(row, "pid") == pid && HomeApi.text(row, "name").equals(name) && HomeApi.intOf(row, "id") != ownId) {
                return "同级已有名为" + name + "的项";
            }
        }
        return null;
    }

    /** Top level "1", "2"...; below a parent "1.1", "1.2"... (one more than the highest sibling). */
    private static String childIndex(JsonArray rows, String pidKey, String indexKey, int pid, String parentIndex) {
        int max = 0;
        for (JsonElement element : rows) {
            JsonObject row = element.getAsJsonObject();
            if (HomeApi.intOf(row, pidKey) == pid) {
                String index = HomeApi.text(row, indexKey);
                max = Math.max(max, parseInt(index.substring(index.lastIndexOf('.') + 1)));
            }
        }
        return parentIndex.isEmpty() ? String.valueOf(max + 1) : parentIndex + "." + (max + 1);
    }

    // ================================================================== employees and departments

    /** {pageIndex, pageSize}: rows as ChosePeopleItem. */
    static String employees(Call call, Store store) {
        JsonArray rows = new JsonArray();
        for (JsonElement element : table(store, call.company, "employees")) {
            rows.add(element.deepCopy());
        }
        return page(rows, call.intParam("pageIndex", 1), call.intParam("pageSize", 9999));
    }

    /** {name, sex, phone, duty, dep, depid, address}. */
    static String addEmployee(Call call, Store store) {
        if (!hasRight(call, RIGHT_CONFIG)) {
            return fail(NO_RIGHT);
        }
        if (call.param("name").trim().isEmpty()) {
            return fail("请输入姓名");
        }
        JsonArray employees = table(store, call.company, "employees");
        JsonObject employee = new JsonObject();
        employee.addProperty("id", Store.nextId(employees, "id"));
        fillEmployee(store, call, employee);
        employees.add(employee);
        return Envelope.ok(null, "添加成功");
    }

    /** {id, name, sex, phone, duty, dep, depid, address}. */
    static String updateEmployee(Call call, Store store) {
        if (!hasRight(call, RIGHT_CONFIG)) {
            return fail(NO_RIGHT);
        }
        JsonObject employee = byId(table(store, call.company, "employees"), "id", call.intParam("id", -1));
        if (employee == null) {
            return fail("员工不存在");
        }
        if (call.param("name").trim().isEmpty()) {
            return fail("请输入姓名");
        }
        fillEmployee(store, call, employee);
        return Envelope.ok(null, "保存成功");
    }

    private static void fillEmployee(Store store, Call call, JsonObject employee) {
        employee.addProperty("name", call.param("name").trim());
        employee.addProperty("xb", call.param("sex").trim());
        employee.addProperty("zw", call.param("duty").trim());
        employee.addProperty("tel", call.param("phone").trim());
        employee.addProperty("address", call.param("address").trim());
        JsonObject dep = byId(table(store, call.company, "departments"), "id", call.intParam("depid", -1));
        employee.addProperty("depID", dep == null ? 0 : HomeApi.intOf(dep, "id"));
        employee.addProperty("depName", dep == null ? "" : HomeApi.text(dep, "name"));
    }

    /** {ids}: an employee an app user is bound to stays. */
    static String deleteEmployees(Call call, Store store) {
        if (!hasRight(call, RIGHT_CONFIG)) {
            return fail(NO_RIGHT);
        }
        JsonArray employees = table(store, call.company, "employees");
        List<JsonObject> doomed = new ArrayList<>();
        for (String id : split(joinedArray(call, "ids"))) {
            JsonObject employee = byId(employees, "id", parseInt(id));
            if (employee == null) {
                return fail("员工不存在");
            }
            JsonObject user = byId(users(call.company), "eid", HomeApi.intOf(employee, "id"));
            if (user != null) {
                return fail("员工" + HomeApi.text(employee, "name") + "已绑定账号" + HomeApi.text(user, "UserName") + "，不能删除");
            }
            doomed.add(employee);
        }
        doomed.forEach(employees::remove);
        return Envelope.ok(null, "删除成功");
    }

    /** resData.rows [{id, name, pid, index}]. */
    static String departments(Call call, Store store) {
        JsonArray rows = new JsonArray();
        for (JsonElement element : table(store, call.company, "departments")) {
            rows.add(element.deepCopy());
        }
        return Envelope.ok(rowsOf(rows, rows.size()));
    }

    /** addsame ?depid=0 (top level) / addlower ?depid=parent, &depname=. */
    static String addDepartment(Call call, Store store) {
        if (!hasRight(call, RIGHT_CONFIG)) {
            return fail(NO_RIGHT);
        }
        JsonArray deps = table(store, call.company, "departments");
        int pid = call.path.toLowerCase(Locale.ROOT).endsWith("addsame") ? 0 : call.intParam("depid", -1);
        JsonObject parent = byId(deps, "id", pid);
        if (pid != 0 && parent == null) {
            return fail("上级部门不存在");
        }
        String name = call.param("depname").trim();
        String refusal = siblingRefusal(deps, pid, name, -1);
        if (refusal != null) {
            return fail(refusal);
        }
        JsonObject dep = new JsonObject();
        dep.addProperty("id", Store.nextId(deps, "id"));
        dep.addProperty("name", name);
        dep.addProperty("pid", pid);
        dep.addProperty("index", childIndex(deps, "pid", "index", pid, parent == null ? "" : HomeApi.text(parent, "index")));
        deps.add(dep);
        return Envelope.ok(null, "添加成功");
    }

    /** ?depid=&depname=: the department's employees carry the new name too. */
    static String renameDepartment(Call call, Store store) {
        if (!hasRight(call, RIGHT_CONFIG)) {
            return fail(NO_RIGHT);
        }
        JsonArray deps = table(store, call.company, "departments");
        JsonObject dep = byId(deps, "id", call.intParam("depid", -1));
        if (dep == null) {
            return fail("部门不存在");
        }
        String name = call.param("depname").trim();
        String refusal = siblingRefusal(deps, HomeApi.intOf(dep, "pid"), name, HomeApi.intOf(dep, "id"));
        if (refusal != null) {
            return fail(refusal);
        }
        dep.addProperty("name", name);
        for (JsonElement element : table(store, call.company, "employees")) {
            if (HomeApi.intOf(element.getAsJsonObject(), "depID") == HomeApi.intOf(dep, "id")) {
                element.getAsJsonObject().addProperty("depName", name);
            }
        }
        return Envelope.ok(null, "修改成功");
    }

    /** {ids}: a department with sub-departments or employees stays. */
    static String deleteDepartments(Call call, Store store) {
        if (!hasRight(call, RIGHT_CONFIG)) {
            return fail(NO_RIGHT);
        }
        JsonArray deps = table(store, call.company, "departments");
        List<JsonObject> doomed = new ArrayList<>();
        for (String id : split(joinedArray(call, "ids"))) {
            JsonObject dep = byId(deps, "id", parseInt(id));
            if (dep == null) {
                return fail("部门不存在");
            }
            if (byId(deps, "pid", HomeApi.intOf(dep, "id")) != null) {
                return fail("部门" + HomeApi.text(dep, "name") + "下还有子部门，不能删除");
            }
            if (byId(table(store, call.company, "employees"), "depID", HomeApi.intOf(dep, "id")) != null) {
                return fail("部门" + HomeApi.text(dep, "name") + "下还有员工，不能删除");
            }
            doomed.add(dep);
        }
        doomed.forEach(deps::remove);
        return Envelope.ok(null, "删除成功");
    }

    /** {noTramPd, pageIndex, pageSize}: resData.rows, the company's in/out types {dirc 1 in / 2 out, name, isshow}. */
    static String ioTypes(Call call, Store store) {
        JsonArray rows = call.company.getAsJsonObject("conf").getAsJsonArray("iotype").deepCopy();
        return page(rows, call.intParam("pageIndex", 1), call.intParam("pageSize", 1000));
    }

    // ================================================================== custom forms

    /**
     * {customclumns: [{clumnname, isvisible, isrequired, isinput, tablename}]}: replaces the
     * form's column settings (clumndatas[tablename]); ResData is what is now stored for it.
     */
    static String saveFormColumns(Call call, Store store) {
        JsonArray columns = arrayParam(call, "customclumns");
        if (columns == null || columns.size() == 0) {
            return Envelope.fail(StubServer.Style.PASCAL, -1, "没有要保存的列");
        }
        String table = HomeApi.text(columns.get(0).getAsJsonObject(), "tablename");
        JsonObject clumndatas = call.company.getAsJsonObject("customColumns").getAsJsonObject("clumndatas");
        if (table.isEmpty() || !clumndatas.has(table)) {
            return Envelope.fail(StubServer.Style.PASCAL, -1, "未知的单据类型: " + table);
        }
        clumndatas.add(table, columns.deepCopy());
        JsonObject answer = new JsonObject();
        answer.addProperty("Status", true);
        answer.add("ResData", columns.deepCopy());
        answer.addProperty("Msg", "保存成功");
        answer.addProperty("ErrorMsg", "");
        answer.addProperty("errorMsg", "");
        return Envelope.GSON.toJson(answer);
    }

    /** {clumnmodels: [{clumnname, isvisible, isrequired, tablename "apphp"}]}: merged into the item form's settings. */
    static String saveItemColumns(Call call, Store store) {
        JsonArray models = arrayParam(call, "clumnmodels");
        if (models == null) {
            return fail("没有要保存的列");
        }
        JsonObject clumndatas = call.company.getAsJsonObject("customColumns").getAsJsonObject("clumndatas");
        JsonArray stored = clumndatas.has("apphp") ? clumndatas.getAsJsonArray("apphp") : new JsonArray();
        for (JsonElement element : models) {
            JsonObject model = element.getAsJsonObject();
            JsonObject old = byText(stored, "clumnname", HomeApi.text(model, "clumnname"));
            if (old != null) {
                stored.remove(old);
            }
            stored.add(model.deepCopy());
        }
        clumndatas.add("apphp", stored);
        return Envelope.ok(null, "保存成功");
    }

    /**
     * {jsondata: "{conf key: [{ItemID, ItemV}]}"}: the field names of a form (customconf); ResData
     * {customconf} is all of them. A name may not repeat within the form.
     */
    static String saveFieldNames(Call call, Store store) {
        JsonObject sent = objectParam(call, "jsondata");
        if (sent == null) {
            return Envelope.fail(StubServer.Style.PASCAL, -1, "数据格式错误");
        }
        JsonObject customconf = call.company.getAsJsonObject("customColumns").getAsJsonObject("customconf");
        for (String key : sent.keySet()) {
            if (!customconf.has(key) || !sent.get(key).isJsonArray()) {
                return Envelope.fail(StubServer.Style.PASCAL, -1, "未知的自定义项: " + key);
            }
            List<String> names = new ArrayList<>();
            for (JsonElement element : sent.getAsJsonArray(key)) {
                String name = HomeApi.text(element.getAsJsonObject(), "ItemV").trim();
                if (!name.isEmpty() && names.contains(name)) {
                    return Envelope.fail(StubServer.Style.PASCAL, -1, "名称" + name + "重复");
                }
                names.add(name);
            }
        }
        for (String key : sent.keySet()) {
            customconf.add(key, sent.get(key).deepCopy());
        }
        JsonObject resData = new JsonObject();
        resData.add("customconf", customconf.deepCopy());
        JsonObject answer = new JsonObject();
        answer.addProperty("Status", true);
        answer.add("ResData", resData);
        answer.addProperty("Msg", "保存成功");
        answer.addProperty("ErrorMsg", "");
        answer.addProperty("errorMsg", "");
        return Envelope.GSON.toJson(answer);
    }

    /** {Keys: "a,b"}: resData [{key, values}] from the company's selector lists (allcustomercomboxconf). */
    static String optionValues(Call call, Store store) {
        JsonArray all = call.company.getAsJsonObject("customColumns").getAsJsonArray("allcustomercomboxconf");
        JsonArray resData = new JsonArray();
        for (String key : call.param("Keys").split(",")) {
            if (key.trim().isEmpty()) {
                continue;
            }
            JsonObject entry = byText(all, "Key", key.trim());
            JsonObject row = new JsonObject();
            row.addProperty("key", key.trim());
            row.add("values", entry == null ? new JsonArray() : entry.get("Values").deepCopy());
            resData.add(row);
        }
        return Envelope.ok(resData);
    }

    /** {key, oldKey, values, method 1 add / 2 edit}: the whole list of a selector, without empty or repeated values. */
    static String saveOptions(Call call, Store store) {
        String key = call.param("key").trim();
        JsonArray values = arrayParam(call, "values");
        if (key.isEmpty() || values == null) {
            return fail("参数错误");
        }
        List<String> seen = new ArrayList<>();
        for (JsonElement value : values) {
            String text = value.getAsString().trim();
            if (text.isEmpty()) {
                return fail("选项不能为空");
            }
            if (seen.contains(text)) {
                return fail("选项" + text + "重复");
            }
            seen.add(text);
        }
        JsonArray all = call.company.getAsJsonObject("customColumns").getAsJsonArray("allcustomercomboxconf");
        String oldKey = call.param("oldKey").trim();
        JsonObject entry = byText(all, "Key", oldKey.isEmpty() ? key : oldKey);
        if (entry == null) {
            entry = new JsonObject();
            all.add(entry);
        }
        entry.addProperty("Key", key);
        entry.add("Values", values.deepCopy());
        return Envelope.ok(null, "保存成功");
    }

    // ================================================================== company-wide switches

    /**
     * resData.confcustoms: each switch as {selectvalue, comboxvalues [{name, value}]} (order,
     * doccheck, cw, cost, cbjck, cbjrk, negative, hpaddrule), the decimal places as
     * {selectvalue}, and ishprepate; the ones getappconf also answers are read from conf.
     */
    static String switches(Call call, Store store) {
        JsonObject resData = new JsonObject();
        resData.add("confcustoms", confcustoms(store, call.company));
        return Envelope.ok(resData);
    }

    private static JsonObject confcustoms(Store store, JsonObject company) {
        JsonObject conf = company.getAsJsonObject("conf");
        JsonObject result = object(store, company, "confcustoms").deepCopy();
        select(result, "order", HomeApi.bool(conf, "isstartorder") ? "0" : "1");
        select(result, "doccheck", !HomeApi.bool(conf, "isstartcheck") ? "0" : HomeApi.bool(conf, "isStartRkComfirm") ? "2" : "1");
        select(result, "cw", HomeApi.bool(conf, "ismanagemsl") ? "0" : "1");
        for (String key : new String[]{"djnumber", "zjnumber", "mslnumber"}) {
            JsonObject number = new JsonObject();
            number.addProperty("selectvalue", HomeApi.text(conf, key));
            result.add(key, number);
        }
        result.addProperty("ishprepate", HomeApi.bool(conf, "ishprepate"));
        return result;
    }

    private static void select(JsonObject confcustoms, String key, String value) {
        if (confcustoms.has(key)) {
            confcustoms.getAsJsonObject(key).addProperty("selectvalue", value);
        }
    }

    /** Setting names the app posts (mapvalue) and their keys in confcustoms. */
    private static final String[][] SWITCH_KEYS = {
            {"订单模块", "order"}, {"出入库单审核模式", "doccheck"}, {"财务管理", "cw"}, {"成本算法", "cost"},
            {"入库单货品价格", "cbjrk"}, {"出库单货品价格", "cbjck"}, {"出库时库存不足", "negative"},
            {"hpaddrule", "hpaddrule"},
    };

    /**
     * {jsondata: "[{mapvalue, selectvalue}]"}: each value must be one its list offers (decimal
     * places 0-8, ishprepate true/false); answers the new confcustoms. The switches getappconf
     * answers change in conf, so the next configuration load and login show them.
     */
    static String saveSwitches(Call call, Store store) {
        if (!hasRight(call, RIGHT_CONFIG)) {
            return fail(NO_RIGHT);
        }
        JsonArray settings = arrayParam(call, "jsondata");
        if (settings == null) {
            return fail("数据格式错误");
        }
        JsonObject company = call.company;
        JsonObject conf = company.getAsJsonObject("conf");
        JsonObject stored = object(store, company, "confcustoms");
        for (JsonElement element : settings) {
            String name = HomeApi.text(element.getAsJsonObject(), "mapvalue");
            String value = HomeApi.text(element.getAsJsonObject(), "selectvalue");
            String key = null;
            for (String[] pair : SWITCH_KEYS) {
                if (pair[0].equals(name)) {
                    key = pair[1];
                }
            }
            if (key != null) {
                JsonObject entry = stored.getAsJsonObject(key);
                if (entry == null || byText(entry.getAsJsonArray("comboxvalues"), "value", value) == null) {
                    return fail("无效的设置值: " + name);
                }
                entry.addProperty("selectvalue", value);
                applySwitch(conf, key, value);
            } else if (name.equals("ishprepate")) {
                if (!value.equals("true") && !value.equals("false")) {
                    return fail("无效的设置值: " + name);
                }
                conf.addProperty("ishprepate", Boolean.parseBoolean(value));
            } else if (name.endsWith("小数位数")) {
                String confKey = name.startsWith("单价") ? "djnumber" : name.startsWith("总价") ? "zjnumber"
                        : name.startsWith("数量") ? "mslnumber" : null;
                if (confKey == null || !value.matches("[0-8]")) {
                    return fail("无效的设置值: " + name);
                }
                conf.addProperty(confKey, Integer.parseInt(value));
                JsonObject row = byText(company.getAsJsonArray("confRows"), "ItemID", name);
                if (row != null) {
                    row.addProperty("ItemV", value);
                }
            } else {
                return fail("未知的设置: " + name);
            }
        }
        JsonObject resData = new JsonObject();
        resData.add("confcustoms", confcustoms(store, company));
        return Envelope.ok(resData, "设置成功");
    }

    private static void applySwitch(JsonObject conf, String key, String value) {
        switch (key) {
            case "order":
                conf.addProperty("isstartorder", !value.equals("1"));
                break;
            case "doccheck":
                boolean check = !value.equals("0");
                boolean confirm = value.equals("2");
                conf.addProperty("isstartcheck", check);
                conf.addProperty("isStartRkCheck", check);
                conf.addProperty("isStartCkCheck", check);
                conf.addProperty("isStartRkComfirm", confirm);
                conf.addProperty("isStartCkComfirm", confirm);
                break;
            case "cw":
                conf.addProperty("ismanagemsl", value.equals("0"));
                break;
            default:
                break;
        }
    }

    /** {values: [names]}: the purchase-requirement types (conf.requirePurType), without empty or repeated names. */
    static String savePurchaseTypes(Call call, Store store) {
        if (!hasRight(call, RIGHT_CONFIG)) {
            return fail(NO_RIGHT);
        }
        JsonArray values = arrayParam(call, "values");
        if (values == null) {
            return fail("参数错误");
        }
        JsonArray types = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonElement value : values) {
            String name = value.getAsString().trim();
            if (name.isEmpty() || seen.contains(name)) {
                return fail(name.isEmpty() ? "类型名称不能为空" : "类型" + name + "重复");
            }
            seen.add(name);
            JsonObject type = new JsonObject();
            type.addProperty("name", name);
            types.add(type);
        }
        call.company.getAsJsonObject("conf").add("requirePurType", types);
        return Envelope.ok(null, "保存成功");
    }

    /** resData.rows: the purchase-requirement types [{name}]. */
    static String purchaseTypes(Call call, Store store) {
        JsonElement types = call.company.getAsJsonObject("conf").get("requirePurType");
        JsonArray rows = types != null && types.isJsonArray() ? types.getAsJsonArray().deepCopy() : new JsonArray();
        return Envelope.ok(rowsOf(rows, rows.size()));
    }

    // ================================================================== helpers

    private static String fail(String message) {
        return Envelope.fail(StubServer.Style.LOWER, -1, message);
    }

    /** The company's table; one it has not got yet starts as the seed's newCompany copy, else empty. */
    private static JsonArray table(Store store, JsonObject company, String name) {
        if (!company.has(name) && store.template.has(name)) {
            company.add(name, store.template.get(name).deepCopy());
        }
        return Store.table(company, name);
    }

    private static JsonObject object(Store store, JsonObject company, String name) {
        if (!company.has(name)) {
            company.add(name, store.template.has(name) ? store.template.get(name).deepCopy() : new JsonObject());
        }
        return company.getAsJsonObject(name);
    }

    private static JsonObject rowsOf(JsonArray rows, int total) {
        JsonObject resData = new JsonObject();
        resData.addProperty("total", total);
        resData.add("rows", rows);
        return resData;
    }

    private static String page(JsonArray all, int pageIndex, int pageSize) {
        int size = Math.max(1, pageSize);
        int from = (Math.max(1, pageIndex) - 1) * size;
        JsonArray rows = new JsonArray();
        for (int i = from; i < all.size() && i < from + size; i++) {
            rows.add(all.get(i));
        }
        return Envelope.ok(rowsOf(rows, all.size()));
    }

    static JsonObject byId(JsonArray rows, String key, int id) {
        for (JsonElement element : rows) {
            if (HomeApi.intOf(element.getAsJsonObject(), key) == id) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject byText(JsonArray rows, String key, String value) {
        if (rows == null) {
            return null;
        }
        for (JsonElement element : rows) {
            if (element.isJsonObject() && HomeApi.text(element.getAsJsonObject(), key).equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * A JSON array the app sends under key: as a JSON array value, or as a string holding one
     * (OkhttpManager puts a JSONArray param in as an array, a toString()ed one as a string).
     */
    private static JsonArray arrayParam(Call call, String key) {
        JsonElement element = parsed(call, key);
        return element != null && element.isJsonArray() ? element.getAsJsonArray() : null;
    }

    private static JsonObject objectParam(Call call, String key) {
        JsonElement element = parsed(call, key);
        return element != null && element.isJsonObject() ? element.getAsJsonObject() : null;
    }

    private static JsonElement parsed(Call call, String key) {
        String text = call.param(key).trim();
        if (text.isEmpty()) {
            return null;
        }
        try {
            JsonElement element = JsonParser.parseString(text);
            if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
                element = JsonParser.parseString(element.getAsString());
            }
            return element;
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /** The ids or values of an array parameter joined with commas ("[3,\"7\"]" gives "3,7"). */
    private static String joinedArray(Call call, String key) {
        JsonArray array = arrayParam(call, key);
        if (array == null) {
            return call.param(key).trim();
        }
        List<String> values = new ArrayList<>();
        for (JsonElement element : array) {
            values.add(element.getAsString());
        }
        return String.join(",", values);
    }

    private static List<String> split(String joined) {
        List<String> parts = new ArrayList<>();
        for (String part : joined.split(",")) {
            if (!part.trim().isEmpty()) {
                parts.add(part.trim());
            }
        }
        return parts;
    }

    private static int parseInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String groupName(Store store, JsonObject company, int gid) {
        JsonObject group = byId(table(store, company, "userGroups"), "id", gid);
        return group == null ? "" : HomeApi.text(group, "gname");
    }

    private static String warehouseNames(JsonObject company, String ckidlist) {
        List<String> names = new ArrayList<>();
        for (String id : split(ckidlist)) {
            JsonObject ck = byId(company.getAsJsonArray("ck"), "id", parseInt(id));
            if (ck != null) {
                names.add(HomeApi.text(ck, "ckName"));
            }
        }
        return names.isEmpty() ? "全部仓库" : String.join(",", names);
    }

    /** The names of the categories whose LBIndex values are listed ("1,2.1"); "" for none. */
    private static String categoryNames(JsonObject company, String indexes) {
        List<String> names = new ArrayList<>();
        for (String index : split(indexes)) {
            JsonObject lb = byText(Store.table(company, "hplb"), "LBIndex", index);
            if (lb != null) {
                names.add(HomeApi.text(lb, "name"));
            }
        }
        return String.join(",", names);
    }
}
