package com.drareno.cangkuonline.helper;

import android.content.SharedPreferences;

import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.utils.ConfigUtils;
import com.drareno.cangkuonline.utils.Constant;
import com.drareno.cangkuonline.utils.ShareprefenceBean;

/**
 * The user's rights and the company's module switches.
 * <p>
 * Rights: login (Gt_Rights) and getappconf (rights) store a string of flags under
 * ShareprefenceBean.RIGHTS, one character per right; the constants below are positions in that
 * string and only the character "1" grants (as UserManagerAdapter reads a user's rights). A
 * position past the end of the string, or no stored string, means the right is not held.
 * The order of the positions here is this app's reading of the server's rights layout: it is not
 * visible in these sources and has to match what the server sends.
 * <p>
 * Switches: the is... and Is... methods read the module switches that login (LoginUtils.loginData) and
 * MainActivity.loadDataConf store in the main preferences and in ConfigUtils, with the same
 * defaults those writers use when a key is missing.
 */
public class RightsHelper {

    // 物品
    public static final int hp_addedit = 0;
    public static final int hp_edit = 1;
    public static final int hp_del = 2;
    // 入库单
    public static final int dj_rk_add = 3;
    public static final int dj_rk_edit = 4;
    public static final int dj_rk_del = 5;
    public static final int dj_rk_verify = 6;
    public static final int dj_rk_comfire = 7;
    public static final int dj_rk_revoke = 8;
    // 出库单
    public static final int dj_ck_add = 9;
    public static final int dj_ck_edit = 10;
    public static final int dj_ck_del = 11;
    public static final int dj_ck_verify = 12;
    public static final int dj_ck_comfire = 13;
    public static final int dj_ck_revoke = 14;
    // 盘点
    public static final int dj_pd_add = 15;
    // 调拨
    public static final int dj_db_add = 16;
    public static final int dj_db_del = 17;
    public static final int dj_db_verify = 18;
    public static final int dj_db_ck = 19;
    public static final int dj_db_rk = 20;
    // 库位上架/下架
    public static final int shangjia = 21;
    public static final int xiajia = 22;
    // 采购订单
    public static final int dd_cg_add = 23;
    public static final int dd_cg_editall = 24;
    public static final int dd_cg_del = 25;
    public static final int dd_cg_sh = 26;
    public static final int dd_cg_do = 27;
    public static final int dd_cg_revoke = 28;
    public static final int dd_cg_showall = 29;
    public static final int dd_cg_showself = 30;
    public static final int dd_cg_cw = 31;
    // 销售订单
    public static final int dd_xs_add = 32;
    public static final int dd_xs_editall = 33;
    public static final int dd_xs_del = 34;
    public static final int dd_xs_sh = 35;
    public static final int dd_xs_do = 36;
    public static final int dd_xs_revoke = 37;
    public static final int dd_xs_showall = 38;
    public static final int dd_xs_showself = 39;
    public static final int dd_xs_cw = 40;
    // 领用单
    public static final int dd_ly_add = 41;
    public static final int dd_ly_editall = 42;
    public static final int dd_ly_del = 43;
    public static final int dd_ly_sh = 44;
    public static final int dd_ly_do = 45;
    public static final int dd_ly_revoke = 46;
    public static final int dd_ly_showall = 47;
    public static final int dd_ly_showself = 48;
    // 采购需求
    public static final int dd_cg_xq_add = 49;
    public static final int dd_cg_xq_edit = 50;
    public static final int dd_cg_xq_del = 51;
    public static final int dd_cg_xq_check = 52;
    public static final int dd_cg_xq_revoke = 53;
    public static final int dd_cg_xq_open = 54;
    public static final int dd_cg_xq_to_purchase = 55;
    public static final int dd_cg_xq_showall = 56;
    // 报废
    public static final int dd_scrap_add = 57;
    public static final int dd_scrap_edit = 58;
    public static final int dd_scrap_del = 59;
    public static final int dd_scrap_check = 60;
    public static final int dd_scrap_do = 61;
    public static final int dd_scrap_revoke = 62;
    public static final int dd_scrap_showall = 63;
    public static final int dd_scrap_ledger = 64;
    // 报损
    public static final int dd_loss_add = 65;
    public static final int dd_loss_edit = 66;
    public static final int dd_loss_del = 67;
    public static final int dd_loss_check = 68;
    public static final int dd_loss_revoke = 69;
    // 往来单位（KH 客户 / GYS 供应商）
    public static final int dw_view_KH = 70;
    public static final int dw_addedit_KH = 71;
    public static final int dw_edit_KH = 72;
    public static final int dw_view_GYS = 73;
    public static final int dw_addedit_GYS = 74;
    public static final int dw_edit_GYS = 75;
    public static final int dw_finance = 76;
    // 运输
    public static final int shipment_view = 77;
    public static final int shipment_ship = 78;
    public static final int shipment_edit = 79;
    public static final int shipment_del = 80;
    public static final int shipment_manual_confirm = 81;
    // 往来结算
    public static final int settlement_receipt = 82;
    public static final int settlement_pay = 83;
    public static final int settlement_del = 84;
    public static final int settlement_receiptapply_add = 85;
    public static final int settlement_receiptapply_del = 86;
    public static final int settlement_paymentapply_add = 87;
    public static final int settlement_paymentapply_del = 88;
    // 装箱
    public static final int boxing_operate = 89;
    public static final int boxing_update = 90;
    // 系统与财务查看
    public static final int system_config = 91;
    public static final int system_usermanage = 92;
    public static final int system_cw = 93;
    public static final int system_cw_rk_view = 94;
    public static final int system_cw_ck_view = 95;
    public static final int system_cw_hp_view = 96;
    // 统计
    public static final int tj = 97;
    public static final int cw_tj = 98;
    public static final int dataDisplay = 99;

    /**
     * Whether the logged-in user holds the right at position right.
     */
    public static boolean isHaveRight(int right) {
        return isHaveRight(right, MyApplication.getInstance().getSharedPreferences());
    }

    public static boolean isHaveRight(int right, SharedPreferences sharedPreferences) {
        String rights = sharedPreferences.getString(ShareprefenceBean.RIGHTS, "");
        if (rights == null || right < 0 || right >= rights.length()) {
            return false;
        }
        return rights.charAt(right) == '1';
    }

    private static SharedPreferences sp() {
        return MyApplication.getInstance().getSharedPreferences();
    }

    private static boolean conf(String key, boolean defaultValue) {
        return ConfigUtils.getInstance().getDataBoolean(key, defaultValue);
    }

    // ---- switches from login (main preferences) ----

    //新版账号（REST 接口、附件）
    public static boolean isNew() {
        return sp().getBoolean(ShareprefenceBean.IsNew, false);
    }

    //库位管理（FunctionSwitch，getappconf 的 isStartKw）
    public static boolean isKw() {
        return sp().getBoolean(ShareprefenceBean.FunctionSwitch, false);
    }

    //批次管理
    public static boolean isBatchNo() {
        return sp().getBoolean(ShareprefenceBean.IsBatchNO, false);
    }

    //税率
    public static boolean isTax() {
        return sp().getBoolean(ShareprefenceBean.IsStartTaxRate, false);
    }

    //项目管理
    public static boolean isProject() {
        return sp().getBoolean(ShareprefenceBean.IsStartProjectManagement, false);
    }

    //固定资产（个人物资来源）
    public static boolean isGz() {
        return sp().getBoolean(ShareprefenceBean.IsGz, false);
    }

    //仓库限量（IsckLimit）
    public static boolean isLimit() {
        return sp().getBoolean(ShareprefenceBean.IsckLimit, false);
    }

    //收付款
    public static boolean isPay() {
        return sp().getBoolean(ShareprefenceBean.IsPay, false);
    }

    //简洁模式
    public static boolean isSimpleMode() {
        return sp().getBoolean(ShareprefenceBean.IsSimpleMode, false);
    }

    //新版打印
    public static boolean isNewPrint() {
        return sp().getBoolean(ShareprefenceBean.IsNewPinrt, false);
    }

    //序列号、有效期预警
    public static boolean isStartTranstion() {
        return sp().getBoolean(ShareprefenceBean.IsStartTranstion, false);
    }

    //多语言
    public static boolean isLanguage() {
        return sp().getBoolean(ShareprefenceBean.IsLanguage, false);
    }

    //报废
    public static boolean isScrap() {
        return sp().getBoolean(ShareprefenceBean.IsStartScarp, false);
    }

    //报损
    public static boolean isLoss() {
        return sp().getBoolean(ShareprefenceBean.IsStartLoss, false);
    }

    /**
     * The demo company (UserHelper.companyName) or an account marked as demo at login.
     */
    public static boolean isTiyan() {
        SharedPreferences sp = sp();
        return UserHelper.companyName.equals(sp.getString(ShareprefenceBean.DWNAME_LOGIN, ""))
                || sp.getInt(ShareprefenceBean.TIYANZHANGHAO, 0) == 1;
    }

    // ---- switches from the company configuration (ConfigUtils) ----

    //物料码：只管数量，不显示金额
    public static boolean IsManageMsl() {
        return conf(Constant.IsManageMsl, false);
    }

    //现存量控制
    public static boolean isStartCanUseStock() {
        return conf(Constant.IsStartCanUseStock, false);
    }

    //物品允许重复添加
    public static boolean isRepeatAddition() {
        return conf(Constant.IsRepeatAddition, false);
    }

    //订单模块
    public static boolean IsOpenOrder() {
        return conf(Constant.IsStartOrder, true);
    }

    public static boolean IsOpenPurchase() {
        return conf(Constant.IsOpenPurchase, true);
    }

    public static boolean IsOpenSales() {
        return conf(Constant.IsOpenSales, true);
    }

    public static boolean IsOpenRecipient() {
        return conf(Constant.IsOpenRecipient, true);
    }

    public static boolean IsOpenRequirementPurchase() {
        return conf(Constant.IsOpenRequirementPurchase, false);
    }

    //单据整单审核
    public static boolean IsDjCheck() {
        return conf(Constant.IsDjCheck, false);
    }

    //入库、出库审核与确认
    public static boolean IsDjCheckRk() {
        return conf(Constant.IsDjCheckRk, false);
    }

    public static boolean IsDjCheckCk() {
        return conf(Constant.IsDjCheckCk, false);
    }

    public static boolean IsDjComfireRk() {
        return conf(Constant.IsDjComfireRk, false);
    }

    public static boolean IsDjComfireCk() {
        return conf(Constant.IsDjComfireCk, false);
    }

    /**
     * Whether stock-in or stock-out documents go through review before they take effect.
     */
    public static boolean isChuRuCheck() {
        return IsDjCheckRk() || IsDjCheckCk();
    }

    //调拨审核（未下发时开启）
    public static boolean IsDbCheck() {
        return conf(Constant.IsDbCheck, true);
    }

    //调拨时直接执行出入库
    public static boolean isTrasmDirectRkCk() {
        return conf(Constant.IsTrasmDirectRkCk, false);
    }

    //暂存入库
    public static boolean isGuRuku() {
        return conf(Constant.IsGuRuku, false);
    }

    //运输、运输签收
    public static boolean isShipment() {
        return conf(Constant.IsShipment, false);
    }

    public static boolean isShipmentSign() {
        return conf(Constant.IsShipmentSign, true);
    }

    //预存款
    public static boolean isBalance() {
        return conf(Constant.IsBalance, false);
    }

    //装箱
    public static boolean IsBox() {
        return conf(Constant.IsBox, false);
    }

    //从采购订单、销售订单转入进货单、销售单
    public static boolean isStartPurOrderOrgin() {
        return conf(Constant.IsStartPurOrderOrgin, false);
    }

    public static boolean isStartSaleOrderOrgin() {
        return conf(Constant.IsStartSaleOrderOrgin, false);
    }

    /**
     * The return mode of requisitions (isReturnConf): 1 forced return, 2 return preselected, 3 no
     * return preselected, 4 (default) nothing preselected.
     */
    public static int getReturnConf() {
        return ConfigUtils.getInstance().getDataInt(Constant.isReturnConf, 4);
    }

    /**
     * An item can take several lines (one per batch) when batch numbers are on and the item itself
     * uses batches.
     */
    public static boolean isMultiAdd(boolean isStartBatch) {
        return isBatchNo() && isStartBatch;
    }

    /**
     * Documents whose lines carry batch numbers: 1 stock-in, 2 stock-out, 3 stocktake, 4 transfer.
     * Orders and requisitions (5, 6, 7, 12) do not.
     */
    public static boolean isOrderByBatch(int documentType) {
        return documentType == 1 || documentType == 2 || documentType == 3 || documentType == 4;
    }
}
