/*
 * Checks passwords against two strength rules and, after a login, registers the device for Alibaba
 * Cloud push and saves the server's login JSON as local settings. loginData first turns on the
 * push channel and binds the device's account, then writes each field through its own synchronous
 * SharedPreferences commit. Module switches are written through ConfigUtils instead, keyed by
 * Constant names. A missing or mistyped field usually falls back to a default, but a few reads are
 * unguarded and abort the method with earlier writes already saved. Later screens read these keys
 * instead of the JSON.
 */
package com.drareno.cangkuonline.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.blankj.utilcode.util.RegexUtils;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.helper.DataValueHelper;

import org.json.JSONObject;

/**
 * Stateless static helpers; nothing is cached between calls, so each loginData call overwrites the
 * previous user's saved values key by key.
 */
public class LoginUtils {


    //密码长度6到15位，不含空白字符，不能只由大写字母、小写字母、数字或符号中的一种组成
    public static final String REGEX_PWD = "^(?![A-Z]+$)(?![a-z]+$)(?!\\d+$)(?![\\W_]+$)\\S{6,15}$";

    /**
     * Passes only if both regexes match: REGEX_PWD needs 6 to 15 non-whitespace characters that
     * are not all uppercase, all lowercase, all digits or all symbols, and the second regex limits
     * every character to ASCII letters, digits, underscore and punctuation.
     */
    public static boolean checkPwd(String pwd){
        // The first check alone would accept non-ASCII characters such as Chinese letters, because
        // \S matches them; the second check rejects them. For example "abc123" passes both,
        // "abcdef" fails the lookaheads, and "ab c12" fails \S.
        if(RegexUtils.isMatch(REGEX_PWD,pwd)){
            //密码不能有空格
            return RegexUtils.isMatch("^[A-Za-z\\d_\\p{Punct}]+$",pwd);
        }
        return false;
    }


    /**
     * A looser rule than checkPwd: at least one digit, one uppercase and one lowercase letter,
     * with length 6 or more and no upper limit. "Abc123" passes and "abc123" fails.
     */
    public static Boolean checkPwdSimple(String pwd){
        Boolean res=false;
        try {
            // A null pwd throws here; the catch prints the stack trace and the method returns the
            // initial false.
            res=pwd.matches("^(?=.*[0-9].*)(?=.*[A-Z].*)(?=.*[a-z].*).{6,}$");
        }catch (Exception ex){
           ex.printStackTrace();
        }
        return res;

    }

    /**
     *
     * @param currentSid 当前输入的sid
     */
    public static void loginData(Context ctx, JSONObject object,String currentSid) throws Exception {

        // Push setup comes before any settings are saved. Neither callback changes app state; the
        // channel result is ignored and the bind result is only logged, so a push failure never
        // stops the login data from being stored.
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        pushService.turnOnPushChannel(new CommonCallback() {
            @Override
            public void onSuccess(String s) {
            }

            @Override
            public void onFailed(String s, String s1) {
            }
        });

        // The account bound to push is the value from MyApplication.getIEMI(), not the user id
        // from the login JSON.
        String iem = MyApplication.getInstance().getIEMI();

        pushService.bindAccount(iem, new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                Log.d("aliPush", "bindAccount success");

            }

            @Override
            public void onFailed(String s, String s1) {
                Log.d("aliPush", "bindAccount failed");
            }
        });

        SharedPreferences preferences = MyApplication.getInstance().getSharedPreferences();
        // The whole response is kept as raw text under USERINFO, along with the single fields
        // extracted below.
        preferences.edit().putString(ShareprefenceBean.USERINFO, object.toString()).commit();
        // Not inside a try, so a missing or non-boolean AllCkright throws out of loginData.
        // getBoolean returns a primitive, so after boxing it is never null and the parsed value
        // always equals it.
        Boolean allCkright = object.getBoolean("AllCkright");
        Boolean allCkright_bool = true;
        if (allCkright != null) {
            allCkright_bool = Boolean.parseBoolean(allCkright.toString());
        }
        preferences.edit().putBoolean(ShareprefenceBean.AllCkright, allCkright_bool).commit();

        // ServerId is also required: a missing key throws out, with USERINFO and AllCkright
        // already committed.
        preferences.edit().putString(ShareprefenceBean.SERID, object.getString("ServerId")).commit();

        // A missing or JSON-null userid is stored as -1 so readers can tell there is no id.
        if(!object.isNull("userid")) {
            preferences.edit().putInt(ShareprefenceBean.USERID, object.getInt("userid")).commit();
        }else{
            preferences.edit().putInt(ShareprefenceBean.USERID,-1).commit();
        }

        // Unlike the blocks below, the catch writes nothing, so a missing IsShowAssignCheckMan
        // leaves whatever an earlier login saved, or the reader's own default on a first login.
        try {
            Boolean IsShowAssignCheckMan_ = object.getBoolean("IsShowAssignCheckMan");
            Boolean IsShowAssignCheckMan_bool = true;
            if (IsShowAssignCheckMan_ != null) {
                IsShowAssignCheckMan_bool = Boolean.parseBoolean(IsShowAssignCheckMan_.toString());
            }
            preferences.edit().putBoolean(ShareprefenceBean.IsShowAssignCheckMan, IsShowAssignCheckMan_bool).commit();
        }catch (Exception e){
            //缺少该字段时保持原值
        }

        //设置HpLbRights
        preferences.edit().putString(ShareprefenceBean.HpLbRights, DataValueHelper.getDataValueByJsonObject(object, "HpLbRights")).commit();

        // In each try block of this form, getBoolean throws when the key is missing or not a
        // boolean, and the catch writes the default. Here the default is false.
        try {
            Boolean isShowMovemPic = object.getBoolean("IsShowMovemPic");
            Boolean isShowMovemPic_boolean = false;
            if (isShowMovemPic != null) {
                isShowMovemPic_boolean = Boolean.parseBoolean(isShowMovemPic.toString());
            }
            preferences.edit().putBoolean(ShareprefenceBean.IsShowMovemPic, isShowMovemPic_boolean).commit();
        }catch (Exception e){
            preferences.edit().putBoolean(ShareprefenceBean.IsShowMovemPic, false).commit();
        }

        //订单模块
        try {
            // The order, purchase, sales and recipient switches default to true when absent. The
            // purchase-requirement switch below defaults to false.
            Boolean keyvalue = object.getBoolean("IsStartOrder");
            Boolean booleansValue = true;
            if (keyvalue != null) {
                booleansValue = Boolean.parseBoolean(keyvalue.toString());
            }
          ConfigUtils.getInstance().setDataBoolean(Constant.IsStartOrder, booleansValue);
        }catch (Exception e){
            ConfigUtils.getInstance().setDataBoolean(Constant.IsStartOrder, true);
        }

        //开启采购
        try {
            Boolean keyvalue = object.getBoolean("isCgStart");
            Boolean booleansValue = true;
             if (keyvalue != null) {
                booleansValue = Boolean.parseBoolean(keyvalue.toString());
            }
            ConfigUtils.getInstance().setDataBoolean(Constant.IsOpenPurchase, booleansValue);
        }catch (Exception e){
            ConfigUtils.getInstance().setDataBoolean(Constant.IsOpenPurchase, true);
        }

        //销售模块
        try{
        Boolean keyvalue = object.getBoolean("isSaleStart");
        Boolean booleansValue = true;
        if (keyvalue != null) {
            booleansValue = Boolean.parseBoolean(keyvalue.toString());
        }
        ConfigUtils.getInstance().setDataBoolean(Constant.IsOpenSales, booleansValue);
        }catch (Exception e){
            ConfigUtils.getInstance().setDataBoolean(Constant.IsOpenSales, true);
        }

        //采购需求
        try{
            Boolean keyvalue = object.getBoolean("isStartPurRequrie");
            Boolean booleansValue = false;//默认为false
            if (keyvalue != null) {
                booleansValue = Boolean.parseBoolean(keyvalue.toString());
            }
            ConfigUtils.getInstance().setDataBoolean(Constant.IsOpenRequirementPurchase, booleansValue);
        }catch (Exception e){
            ConfigUtils.getInstance().setDataBoolean(Constant.IsOpenRequirementPurchase, false);
        }

        //领用出仓
        try{
            Boolean keyvalue = object.getBoolean("isLyStart");
            Boolean booleansValue = true;
            if (keyvalue != null) {
                booleansValue = Boolean.parseBoolean(keyvalue.toString());
            }
            ConfigUtils.getInstance().setDataBoolean(Constant.IsOpenRecipient, booleansValue);
        }catch (Exception e){
            ConfigUtils.getInstance().setDataBoolean(Constant.IsOpenRecipient, true);
        }

        // A missing or non-numeric AllowPicDays is stored as 3.
        try {  //图片可查询天数
            int keyvalue= object.getInt("AllowPicDays");
            preferences.edit().putInt(ShareprefenceBean.AllowPicDays, keyvalue).commit();
        }catch (Exception e){
            preferences.edit().putInt(ShareprefenceBean.AllowPicDays, 3).commit();
        }

        // A JSON null can come back from getString as the text "null", so that text is saved as an
        // empty string, the same as a real empty value.
        try { //获得仓库端图片品牌域名
            Object keyvalue = object.getString("ImgServer");
            String keyvalue_ = "";
            if (keyvalue != null && keyvalue.toString().equals("null") == false) {
                keyvalue_ = keyvalue.toString();
            }
            preferences.edit().putString(ShareprefenceBean.ImgServer, keyvalue_).commit();
        }catch (Exception e){
            preferences.edit().putString(ShareprefenceBean.ImgServer, currentSid).commit();
        }

        // Reads back the value just committed. An empty ImgServer, whether sent empty or as
        // "null", is replaced by currentSid, so ImgServer ends up non-empty whenever currentSid is
        // non-empty.
        if(preferences.getString(ShareprefenceBean.ImgServer,"").equals("")){
            preferences.edit().putString(ShareprefenceBean.ImgServer, currentSid).commit();
        }

        // Unlike ImgServer, an empty or missing ossImagePath stays empty and gets no currentSid
        // fallback.
        try { //仓库端阿里云图片路径
            Object keyvalue = object.getString("ossImagePath");
            String keyvalue_ = "";
            if (keyvalue != null && keyvalue.toString().equals("null") == false) {
                keyvalue_ = keyvalue.toString();
            }
            preferences.edit().putString(ShareprefenceBean.OssImagePath, keyvalue_).commit();
        }catch (Exception e){
            preferences.edit().putString(ShareprefenceBean.OssImagePath, "").commit();
        }

        // The JSON key aiUploadiImageUrl is spelled as the server sends it and is stored under
        // AIOssImagePath.
        try { //AI图片上传地址
            Object deal = object.getString("aiUploadiImageUrl");
            String dealValue = "";
            if (deal != null && !deal.toString().equals("null")) {
                dealValue = deal.toString();
            }
            preferences.edit().putString(ShareprefenceBean.AIOssImagePath, dealValue).commit();
        }catch (Exception e){
            preferences.edit().putString(ShareprefenceBean.AIOssImagePath, "").commit();
        }



        // AppPrinturl uses the same fallback as ImgServer: currentSid when the key is missing, and
        // again when the stored value is empty.
        try { //获取仓库端打印接口地址
            Object keyvalue = object.getString("AppPrinturl");
            String keyvalue_ = "";
            if (keyvalue != null && keyvalue.toString().equals("null") == false) {
                keyvalue_ = keyvalue.toString();
            }
            preferences.edit().putString(ShareprefenceBean.AppPrinturl, keyvalue_).commit();
        }catch (Exception e){
            preferences.edit().putString(ShareprefenceBean.AppPrinturl, currentSid).commit();
        }

        if(preferences.getString(ShareprefenceBean.AppPrinturl,"").equals("")){
            preferences.edit().putString(ShareprefenceBean.AppPrinturl, currentSid).commit();
        }

        // AppPrintImgUrl falls back to currentSid only when the key is missing. An empty or "null"
        // value stays empty, because no read-back check follows it.
        try { //获取仓库端打印图片地址
            Object keyvalue = object.getString("AppPrintImgUrl");
            String keyvalue_ = "";
            if (keyvalue != null && keyvalue.toString().equals("null") == false) {
                keyvalue_ = keyvalue.toString();
            }
            preferences.edit().putString(ShareprefenceBean.AppPrintImgUrl, keyvalue_).commit();
        }catch (Exception e){
            preferences.edit().putString(ShareprefenceBean.AppPrintImgUrl, currentSid).commit();
        }
        //IsManageMsl 是否允许使用物料码,不设置就采用默认值为false
        try{
            // The default is false, so material codes are off unless the server sends true.
            Boolean keyvalue= object.getBoolean("IsManageMsl");
            Boolean booleansValue=true;
            if (keyvalue!=null){
                booleansValue= Boolean.parseBoolean(keyvalue.toString());
            }
            ConfigUtils.getInstance().setDataBoolean(Constant.IsManageMsl, booleansValue);
        }catch (Exception e){
            ConfigUtils.getInstance().setDataBoolean(Constant.IsManageMsl, false);
        }

        // Scrap, loss and batch switches are saved to SharedPreferences rather than ConfigUtils,
        // and each defaults to false when missing or mistyped. isStartBatch is stored under
        // IsBatchNO.
        try{
            Boolean keyvalue= object.getBoolean("isStartScarp");
            Boolean booleansValue=true;
            if (keyvalue!=null){
                booleansValue= Boolean.parseBoolean(keyvalue.toString());
            }
          preferences.edit().putBoolean(ShareprefenceBean.IsStartScarp,booleansValue).commit();
        }catch (Exception e){
          preferences.edit().putBoolean(ShareprefenceBean.IsStartScarp,false).commit();
        }
        try{
            Boolean keyvalue= object.getBoolean("isStartLoss");
            Boolean booleansValue=true;
            if (keyvalue!=null){
                booleansValue= Boolean.parseBoolean(keyvalue.toString());
            }
            preferences.edit().putBoolean(ShareprefenceBean.IsStartLoss,booleansValue).commit();
        }catch (Exception e){
            preferences.edit().putBoolean(ShareprefenceBean.IsStartLoss,false).commit();
        }
        //批次功能
        try{
            Boolean keyvalue= object.getBoolean("isStartBatch");
            Boolean booleansValue=true;
            if (keyvalue!=null){
                booleansValue= Boolean.parseBoolean(keyvalue.toString());
            }
            preferences.edit().putBoolean(ShareprefenceBean.IsBatchNO,booleansValue).commit();
        }catch (Exception e){
            preferences.edit().putBoolean(ShareprefenceBean.IsBatchNO,false).commit();
        }

        //是否开启复核
        boolean IsDjCheck=false;
        // From here on, reads are guarded only by isNull and sit outside any try. An absent or
        // JSON-null key gets the default, but a present value of the wrong type throws out of
        // loginData, leaving every key written so far saved.
        if(!object.isNull("IsDjCheck")){
            IsDjCheck=object.getBoolean("IsDjCheck");
        }
        ConfigUtils.getInstance().setDataBoolean(Constant.IsDjCheck, IsDjCheck);

        //是否开启调拨复核
        if(!object.isNull("IsTransmCheck")){
            // The JSON key IsTransmCheck is stored under IsDbCheck and defaults to true when
            // absent, unlike IsDjCheck, which defaults to false.
            ConfigUtils.getInstance().setDataBoolean(Constant.IsDbCheck, object.getBoolean("IsTransmCheck"));
        }else {
            ConfigUtils.getInstance().setDataBoolean(Constant.IsDbCheck, true);//open
        }

        // Absent or null becomes "", which isFunctionSwitch maps to false; only the first
        // character of the string is used.
        String functionSwitch=object.isNull("FunctionSwitch")?"":object.getString("FunctionSwitch");
        preferences.edit().putBoolean(ShareprefenceBean.FunctionSwitch,isFunctionSwitch(functionSwitch)).commit();


        object.getString("ServerId");
        // Gt_Rights is required: a missing key throws out of loginData.
        preferences.edit().putString(ShareprefenceBean.RIGHTS,object.getString("Gt_Rights")).commit();
        //订阅剩余天数
        if(!object.isNull("RemaninDays")) {
            // When RemaninDays is absent or null, 100 is stored.
            preferences.edit().putInt(ShareprefenceBean.RemaninDays, object.getInt("RemaninDays")).commit();
        }else{
            preferences.edit().putInt(ShareprefenceBean.RemaninDays,100).commit();
        }
        // FreeUse, ServerTime and the later flags default to false or an empty string when absent,
        // so a field missing from the current response clears a previous user's value.
        if(!object.isNull("FreeUse")) {
            preferences.edit().putBoolean(ShareprefenceBean.FreeUse, object.getBoolean("FreeUse")).commit();
        }else{
            preferences.edit().putBoolean(ShareprefenceBean.FreeUse,false).commit();
        }
        if(!object.isNull("ServerTime")) {
            preferences.edit().putString(ShareprefenceBean.ServerTime, object.getString("ServerTime")).commit();
        }else{
            preferences.edit().putString(ShareprefenceBean.ServerTime,"").commit();
        }
        //WebUrl，缺省时使用当前sid
        if(!object.isNull("WebUrl")) {
            // Same currentSid fallback as ImgServer, but only when the key is absent or null. A
            // present empty string is stored as it is.
            preferences.edit().putString(ShareprefenceBean.WebUrl, object.getString("WebUrl")).commit();
        }else{
            preferences.edit().putString(ShareprefenceBean.WebUrl,currentSid).commit();
        }
        //主界面得Banner 地址
        if(!object.isNull("DefaultAnnualSummaryUrl")) {
            // DefaultAnnualSummaryUrl feeds BannerUrl, the banner image address. AnnualSummaryUrl
            // below feeds BannerDetailUrl, the page opened on tap.
            preferences.edit().putString(ShareprefenceBean.BannerUrl,object.getString("DefaultAnnualSummaryUrl")).commit();
        }else{
            preferences.edit().putString(ShareprefenceBean.BannerUrl,"").commit();
        }
        //banner 点击后跳转详情
        if(!object.isNull("AnnualSummaryUrl")) {
            preferences.edit().putString(ShareprefenceBean.BannerDetailUrl,object.getString("AnnualSummaryUrl")).commit();
        }else{
            preferences.edit().putString(ShareprefenceBean.BannerDetailUrl,"").commit();
        }
        if(!object.isNull("IsNew")) {
            preferences.edit().putBoolean(ShareprefenceBean.IsNew, object.getBoolean("IsNew")).commit();
        }else{
            preferences.edit().putBoolean(ShareprefenceBean.IsNew,false).commit();
        }
        if(!object.isNull("token")) {
            // An absent token is stored as "", which overwrites a token saved by an earlier login.
            preferences.edit().putString(ShareprefenceBean.TOKEN, object.getString("token")).commit();
        }else{
            preferences.edit().putString(ShareprefenceBean.TOKEN,"").commit();
        }

        //单仓配置
        if(!object.isNull("IsSingleCk")) {
            preferences.edit().putBoolean(ShareprefenceBean.IsSingleCk, object.getBoolean("IsSingleCk")).commit();
        }else{
            preferences.edit().putBoolean(ShareprefenceBean.IsSingleCk,false).commit();
        }

        if(!object.isNull("IsckLimit")) {
            preferences.edit().putBoolean(ShareprefenceBean.IsckLimit, object.getBoolean("IsckLimit")).commit();
        }else{
            preferences.edit().putBoolean(ShareprefenceBean.IsckLimit,false).commit();
        }

        if(!object.isNull("IsStartProjectManagement")) {
            preferences.edit().putBoolean(ShareprefenceBean.IsStartProjectManagement, object.getBoolean("IsStartProjectManagement")).commit();
        }else{
            preferences.edit().putBoolean(ShareprefenceBean.IsStartProjectManagement,false).commit();
        }

        if(!object.isNull("IsPicVip")) {
            preferences.edit().putBoolean(ShareprefenceBean.IsPicVip, object.getBoolean("IsPicVip")).commit();
        }else{
            preferences.edit().putBoolean(ShareprefenceBean.IsPicVip,false).commit();
        }

        if(!object.isNull("ProjectCkLimitConf")) {
            // ProjectCkLimitConf is one of only two ints in this block and defaults to 0; Version
            // below defaults to -1.
            preferences.edit().putInt(ShareprefenceBean.ProjectCkLimitConf, object.getInt("ProjectCkLimitConf")).commit();
        }else{
            preferences.edit().putInt(ShareprefenceBean.ProjectCkLimitConf,0).commit();
        }
        if(!object.isNull("WechatHeadImg")) {
            preferences.edit().putString(ShareprefenceBean.WechatHeadImg, object.getString("WechatHeadImg")).commit();
        }else{
            preferences.edit().putString(ShareprefenceBean.WechatHeadImg,"").commit();
        }
        if(!object.isNull("PhoneNo")) {
            preferences.edit().putString(ShareprefenceBean.PhoneNo, object.getString("PhoneNo")).commit();
        }else{
            preferences.edit().putString(ShareprefenceBean.PhoneNo,"").commit();
        }
        if(!object.isNull("WechatNickName")) {
            preferences.edit().putString(ShareprefenceBean.WechatNickName, object.getString("WechatNickName")).commit();
        }else{
            preferences.edit().putString(ShareprefenceBean.WechatNickName,"").commit();
        }
        if(!object.isNull("isLy")) {
            // The JSON key isLy is stored under IsSimpleMode, not under a key of the same name.
            preferences.edit().putBoolean(ShareprefenceBean.IsSimpleMode, object.getBoolean("isLy")).commit();
        }else{
            preferences.edit().putBoolean(ShareprefenceBean.IsSimpleMode,false).commit();
        }
        if(!object.isNull("Version")) {
            preferences.edit().putInt(ShareprefenceBean.Version, object.getInt("Version")).commit();
        }else{
            preferences.edit().putInt(ShareprefenceBean.Version,-1).commit();
        }

        if(!object.isNull("VersionName")) {
            preferences.edit().putString(ShareprefenceBean.VersionName, object.getString("VersionName")).commit();
        }else{
            preferences.edit().putString(ShareprefenceBean.VersionName,"").commit();
        }

        if(!object.isNull("AIUrl")) {
            preferences.edit().putString(ShareprefenceBean.AIUrl, object.getString("AIUrl")).commit();
        }else{
            preferences.edit().putString(ShareprefenceBean.AIUrl,"").commit();
        }
        
        if(!object.isNull("isNewPrint")) {
            // isNewPrint is stored under IsNewPinrt, spelled as that constant is named; readers
            // must use the same constant.
            preferences.edit().putBoolean(ShareprefenceBean.IsNewPinrt, object.getBoolean("isNewPrint")).commit();
        }else{
            preferences.edit().putBoolean(ShareprefenceBean.IsNewPinrt,false).commit();
        }

        if(!object.isNull("isStartTranstion")) {
            preferences.edit().putBoolean(ShareprefenceBean.IsStartTranstion, object.getBoolean("isStartTranstion")).commit();
        }else{
            preferences.edit().putBoolean(ShareprefenceBean.IsStartTranstion,false).commit();
        }
        if(!object.isNull("isLanguage")) {
            preferences.edit().putBoolean(ShareprefenceBean.IsLanguage, object.getBoolean("isLanguage")).commit();
        }else{
            preferences.edit().putBoolean(ShareprefenceBean.IsLanguage,false).commit();
        }

        if(!object.isNull("isStartPayReceive")) {
            // isStartPayReceive is stored under IsPay; this is the last field written.
            preferences.edit().putBoolean(ShareprefenceBean.IsPay, object.getBoolean("isStartPayReceive")).commit();
        }else{
            preferences.edit().putBoolean(ShareprefenceBean.IsPay,false).commit();
        }
    }

    /**
     * Expects a non-null string; a null would throw at equals. Only the first character counts:
     * "1" and "10" give true, while "01" and "2" give false.
     */
    public static boolean isFunctionSwitch(String str){

        // Keeps substring from throwing on an empty string and treats an empty switch string as
        // off.
        if(str.equals("")){
            return false;
        }
        //查看第一位
        String first=str.substring(0,1);
        if(first.equals("1")){
            return true;
        }
        return false;
    }
}
