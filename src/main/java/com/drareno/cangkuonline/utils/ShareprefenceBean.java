/*
 * Defines the string keys under which the app names its saved settings, login fields, print
 * options, search history, permission flags and cached server values. They are gathered as public
 * static fields of one class so that callers can refer to a field instead of retyping a literal.
 * The class has no methods and no instance state. The fields are not final, so an assignment
 * anywhere changes the key that every later reader sees. Because they are not compile-time
 * constants, they also cannot be used as switch case labels.
 */
package com.drareno.cangkuonline.utils;

/*
 * sharepreference字段值
 * */
public class ShareprefenceBean {
    /**
     * Lookups match the exact string, case included. Changing any value in this class means that
     * data already stored under the old string is no longer found through the field. This holds
     * for every key below.
     */
    public static String SHAREPREFENCE_NAME = "shareprefence";
    public static String SHAREPREFENCE_Img = "img_first";
    public static String SHAREPREFENCE_Config = "configInfo";
    public static String SHAREPREFENCE_CUSTOM = "customInfo";
    public static String SHAREPREFENCE_PAYCHANNEL = "payChannelInfo";
    public static String SHAREPREFENCE_PURCHASETYPE = "purchaseTypeInfo";//采购类型
    public static String SHAREPREFENCE_IOTYPE = "ioTypeInfo";//出入库类型
    public static String SHAREPREFENCE_PAYTYPE = "payTypeInfo";//支付方式
    /**
     * These plain login keys hold their own entries. The EDITTEXT and ALONE variants further down
     * use different strings, so writing one of them never updates the others.
     */
    public static String USERNAME = "username";
    public static String PASSWORD = "password";
    public static String SERID = "serid";
    public static String ALONE_SERVICE_NAME = "alone_service_name";
    public static String NET_URL = "net_url";
    public static String IDN_ALONE_URL = "idn_alone_url";
    public static String DWNAME_LOGIN = "dwname_login";
    public static String SERVER_NUM = "server_num";
    public static String IMEI = "imei";
    public static String LOGIN_FLAG = "loginflag";
    /**
     * The ALONE variants pair with ALONE_SERVICE_NAME and IDN_ALONE_URL above. Their values differ
     * from the non-ALONE forms, so two sets of login input can be kept side by side without
     * overwriting each other.
     */
    public static String DWNAME_LOGIN_EDITTEXT = "dwname_login_edit";
    public static String DWNAME_LOGIN_EDITTEXT_ALONE = "dwname_login_edit_alone";
    public static String NET_URL_EDITTEXT_ALONE = "net_url_edit_alone";
    public static String USERNAME_EDITTEXT = "username_edit";
    public static String USERNAME_EDITTEXT_ALONE = "username_edit_alone";
    public static String PASSWORD_EDITTEXT = "password_edit";
    public static String PASSWORD_EDITTEXT_ALONE = "password_edit_alone";
    public static String LOGIN_FLAG_EDITTEXT = "loginflag_edit";
    public static String REGISTER_EDITTEXT = "register_edit";
    /**
     * The slots are numbered 1 to 3, and each display-name key lines up by suffix with the
     * SERVICE_IDN_URL key of the same number. Adding a fourth slot needs both a name field and a
     * url field with matching suffixes.
     */
    public static String SERVICE_NAME1 = "service_name1"; //第一个idn显示地名
    public static String SERVICE_NAME2 = "service_name2"; //第二个idn显示地名
    public static String SERVICE_NAME3 = "service_name3"; //第三个idn显示地名
    public static String SERVICE_IDN_URL1 = "service_idn_url1"; //第一个idn
    public static String SERVICE_IDN_URL2 = "service_idn_url2"; //第二个idn
    public static String SERVICE_IDN_URL3 = "service_idn_url3"; //第三个idn
    public static String RIGHTS = "rights";// 用户指定的权利
    /**
     * Inbound and outbound choices use separate keys. Saving a warehouse id for one direction
     * therefore leaves the other direction's saved choice untouched. The same split applies to the
     * name and type keys that follow.
     */
    public static String RUKU_CKID = "ruku_ckid";//入库出库选择仓库
    public static String CHUKU_CKID = "chuku_ckid";

    public static String RUKU_CKMC = "ruku_ckmc";//入库出库选择仓库名称
    public static String CHUKU_CKMC = "chuku_ckmc";

    public static String RUKU_IOTYPE = "ruku_iotype";//入库出库选择入库类别
    public static String CHUKU_IOTYPE = "chuku_iotype";

    /**
     * Stocktaking keeps its own warehouse id and name keys, separate from the inbound and outbound
     * pairs. A choice made on one screen does not carry over to the others.
     */
    public static String PANDIAN_CKID = "pandian_ckid";//盘点选择仓库
    public static String PANDIAN_CKMC = "pandian_ckmc";//盘点选择仓库名称

    public static String ISPRINTCHURUKU = "isPrintChuRuKu";//入库出库是否打印
    public static String ADDCHURUKU = "addChuRuKu";//入库出库是否显示添加入库按钮
    public static String ADDBIGNUM = "addBignum";
    public static String IP_PRINT_SERVICE = "ipPrintService";//打印机IP
    public static String PORT_PRINT_SERVICE = "portPrintService";//打印机端口
    /**
     * The listed codes are text, while PrintBlueType below uses numeric codes. Code that reads
     * these keys has to parse each one the way it was written.
     */
    public static String PrintType = "printType";//（ALL：全部;DANJU：单据;TIAOMA：条码）
    public static String PrintBlueType = "printBlueType";//蓝牙打印类型（0：蓝牙12008;1：蓝牙80）
    public static String PrintTmHorizontal = "PrintTmHorizontal";//条码打印-横向
    public static String PrintTmVertical = "PrintTmVertical";//条码打印-竖向
    public static String PrintDJHorizontal = "PrintDJHorizontal";//单据打印-横向
    public static String PrintDJVertical = "PrintDJVertical";//单据打印-竖向
    /**
     * The value ends with a space, so the stored key includes it. Code that types the literal
     * without the trailing space addresses a different entry, which is why lookups should always
     * go through this field. The same applies to IsShowTipsInvitation, AppPrintImgUrl,
     * WechatHeadImg and IsStartProjectManagement.
     */
    public static String IsNewPinrt = "isNewPinrt ";
    public static String SHOUYE_PAGE = "shouyePage";//首页第一个展示哪个
    public static String IS_CG_SHOW = "iscgshow";//采购是否显示
    public static String IS_RK_SHOW = "isrkshow";
    public static String IS_CK_SHOW = "isckshow";
    public static String IS_SALE_SHOW = "issaleshow";
    public static String IS_PRIVACY = "isPrivacy";
    public static String IS_LOGIN = "isLogin";
    public static String PrintPage = "PrintPage";
    public static String IsShowAssignCheckMan = "IsShowAssignCheckMan";
    /**
     * Each business area (sale, inbound, outbound, purchase) gets its own show and edit keys. The
     * show group and the edit group must both be extended when an area is added.
     */
    public static String IS_SALE_EDIT = "issaleedit";//销售是否可编辑
    public static String IS_RK_EDIT = "isrkedit";
    public static String IS_CK_EDIT = "isckedit";
    public static String IS_CG_EDIT = "iscgedit";
    public static String IS_SHOW_TAX = "isShowTax";
    public static String TAX_RATE = "taxRate"; //设备税率
    public static String IS_HP_RK_SHOW = "ishprkshow";
    public static String IS_HP_CK_SHOW = "ishpckshow";// 商品列表隐藏入库/出库按钮
    public static String IS_HP_RK_EDIT = "ishprkedit";
    public static String IS_HP_CK_EDIT = "ishpckedit";
    public static String IS_CANCEL_HPLIST_TIPS_BIGNUM = "isCancelHplistTipsBignum";
    public static String IS_MY_SALE_SHOW = "ismysaleshow";//我的销售订单是否显示
    public static String IS_MY_RK_SHOW = "ismyrkshow";
    public static String IS_MY_CK_SHOW = "ismyckshow";
    public static String IS_MY_CG_SHOW = "ismycgshow";
    public static String IS_HISTORY_SALE_SHOW = "ishistorysaleshow";//仓管决策是否显示
    public static String IS_HISTORY_RK_SHOW = "ishistoryrkshow";
    public static String IS_HISTORY_CK_SHOW = "ishistoryckshow";
    public static String IS_HISTORY_CG_SHOW = "ishistorycgshow";
    public static String SHAREPREFENCE_HISTORY_DW = "shareprefence_history_dw";//历史搜索记录单位
    public static String SHAREPREFENCE_HISTORY_SEARCH = "shareprefence_history_search";//历史搜索记录商品
    public static String HISTORY_SEARCH_LIST = "historysearchlist";//历史搜索列表商品列表
    public static String HISTORY_SEARCH_LIST_DJ_CHURU = "historysearchlist_dj_churuku";//历史搜索列表单据入/出库
    public static String HISTORY_SEARCH_LIST_DJ_DIAOBO = "historysearchlist_dj_diaobo";//历史搜索列表单据调拨
    /**
     * Each history list key has a matching _TYPE key that stores its print type separately.
     * Clearing a list without its type key leaves a type value behind.
     */
    public static String HISTORY_SEARCH_LIST_DJ_CHURU_TYPE = "historysearchlist_dj_churuku_type";//历史搜索列表单据入/出库打印类型dj(单据) rk(入库) ck(出库)
    public static String HISTORY_SEARCH_LIST_DJ_DIAOBO_TYPE = "historysearchlist_dj_diaobo_type";//历史搜索列表单据调拨打印类型dj(单据) rk(入库) ck(出库)

    public static String HISTORY_SEARCH_LIST_ORDER_PURCHASE = "historysearchlist_order_purchase";//历史搜索列表单据采购
    public static String HISTORY_SEARCH_LIST_ORDER_PURCHASE_TYPE = "historysearchlist_order_purchase_type";//历史搜索列表单据采购打印类型dj(单据) rk(入库) ck(出库)
    public static String HISTORY_SEARCH_LIST_ORDER_PURCHASE_REQUIREMENT = "historysearchlist_order_purchase_requirement";//历史搜索列表单据采购最近一次供货单位商品明细的数量

    public static String HISTORY_SEARCH_LIST_ORDER_SALE = "historysearchlist_order_sale";//历史搜索列表单据销售
    public static String HISTORY_SEARCH_LIST_ORDER_SALE_TYPE = "historysearchlist_order_sale_type";//历史搜索列表单据销售打印类型cksale(出库并销售令)
    public static String HISTORY_SEARCH_LIST_ORDER_RECIPIENTS = "historysearchlist_order_recipients";//历史搜索列表单据领用
    public static String HISTORY_SEARCH_LIST_ORDER_RECIPIENTS_TYPE = "historysearchlist_order_recipients_type";//历史搜索列表单据领用打印类型dj(单据) rk(入库) ck(出库)
    public static String HISTORY_SEARCH_LIST_SCRAP = "historysearchlist_dj_scrap";//历史搜索列表单据报废
    public static String HISTORY_SEARCH_LIST_LOSSREPORT = "historysearchlist_dj_lossreport";//历史搜索列表单据报损

    /**
     * The unit history list has its own key apart from the goods list above it. The two histories
     * are stored and cleared independently.
     */
    public static String HISTORY_SEARCH_LIST_DW = "historysearchlistdw";//历史搜索列表单位列表
    /**
     * These five keys differ only in their numeric suffix, and no array holds them. Code that
     * walks all of them must list or build every suffix from 1 to 5.
     */
    public static String HISTORYSEARCHITEM_1 = "historysearchitem_1";
    public static String HISTORYSEARCHITEM_2 = "historysearchitem_2";
    public static String HISTORYSEARCHITEM_3 = "historysearchitem_3";
    public static String HISTORYSEARCHITEM_4 = "historysearchitem_4";
    public static String HISTORYSEARCHITEM_5 = "historysearchitem_5";
    public static String FIRST_ADDHP = "first_addhp";
    public static String FIRST_COPYHP = "first_copyhp";
    /**
     * The key is separate from PASSWORD and the EDITTEXT password keys, so it refers to its own
     * entry. Updating one of those does not update this one.
     */
    public static String MIWENPASSWORD = "miwenpassword";
    public static String USERINFO = "userInfo";
    public static String TIYANZHANGHAO = "tiyanzhanghao";//体验账号
    public static String SHOWPASS = "showpass";//是否记住密码

    //菜单权限
    public static String AllCkright = "AllCkright";
    /**
     * The menu-permission keys from here on use mixed-case values that match their field names,
     * unlike the lower-case keys above. A lookup typed by hand has to copy that exact casing.
     */
    public static String RemaninDays = "RemaninDays";
    public static String IsckLimit = "IsckLimit";//IsckLimit (0:不限制 1:限制查看)
    public static String IsNew = "IsNew";//是否新用户
    public static String IsPay = "IsPay";//是否付款用户
    public static String WebUrl = "WebUrl";
    public static String PhoneNo = "PhoneNo";
    public static String HpLbRights = "HpLbRights";
    public static String FunctionSwitch = "FunctionSwitch";
    public static String OssImagePath = "OssImagePath";//OSS配置图片显示地址
    public static String NOTWIFILOADPIC = "notwifiloadpic";//非Wifi环境是否加载图片

    public static String ProjectCkLimitConf = "ProjectCkLimitConf";//项目仓库限制相关配置 name：是否开启功能getEnable：是否隐藏表格树checkedLong:List<long?>类型，已选仓库getAddress：是否启用Address（省市区）
    public static String ImgServer = "ImgServer";
    public static String BannerUrl = "BannerUrl";
    public static String BannerDetailUrl = "BannerDetailUrl";
    public static String APPGUIDE = "appguide";
    /**
     * There is one timestamp key per data kind, plus UPDATE_TIME_TYPE. The CKKC suffix is upper
     * case even though the rest of the value is lower case, so a key typed as all lower case would
     * be a different entry.
     */
    public static String UPDATE_TIME_DW = "update_time_dw";//最后更新单位资料的时间
    public static String UPDATE_TIME_HP = "update_time_hp";//最后更新商品资料的时间
    public static String UPDATE_TIME_LB = "update_time_lb";//最后更新类别资料的时间
    public static String UPDATE_TIME_CK = "update_time_ck";//最后更新仓库资料的时间
    public static String UPDATE_TIME_CKKC = "update_time_CKKC";//最后更新仓库库存资料的时间
    public static String UPDATE_TIME_TYPE = "update_time_type";//最后更新资料的类型

    public static String PRIVACY_CODE = "privacyCode";//隐私政策代号

    public static String AllowPicDays = "AllowPicDays";//图片存储时间

    public static String IsShowMovemPic = "IsShowMovemPic";//是否展示活动宣传图

    public static String Version = "Version";//版本

    public static String VersionName = "VersionName";//版本显示名称

    public static String AIUrl = "AIUrl";//ai获取token

    public static String AIOssImagePath = "AIOssImagePath";//ai识别前缀地址

    public static String IsShowTipsInvitation = "IsShowTipsInvitation ";//列表显示权限邀请提示

    public static String AppPrinturl = "AppPrinturl";//小程序打印

    public static String AppPrintImgUrl = "AppPrintImgUrl ";//小程序打印地址

    /**
     * The stored value is read against the codes listed here. Any other number falls outside them,
     * so code reading this key has to decide what to do with it.
     */
    public static String IsPicVip = "IsPicVip";//是否开通打印单据图片：0：未开通；1：已开通

    /**
     * These keys have lower-case values that differ from their field names only in case. They are
     * distinct strings from the mixed-case permission keys.
     */
    public static String TOKEN ="token";

    public static String USERID ="userid";
    public static String ServerTime ="servertime";
    public static String TAX_SWITCH = "taxSwitch";//税费开关
    public static String FreeUse = "FreeUse";//免费试用中:0:不是；1:是、全部功能都开通
    public static String IsGz = "IsGz";//是否关注公众号
    public static String WechatNickName = "WechatNickName";//微信名称
    public static String WechatHeadImg = "WechatHeadImg ";//微信头像
    public static String Res1List ="Res1List";//商品字段1列表
    public static String Res2List ="Res2List";//商品字段2列表
    public static String Res3List ="Res3List";//商品字段3列表
    public static String IsStartProjectManagement ="IsStartProjectManagement ";//是否开启项目管理
    /**
     * Several switches in this group store numeric codes, as the comments on IsSimpleMode and
     * FreeUse show. Readers should compare against those codes rather than treat the value as a
     * boolean.
     */
    public static String IsSimpleMode ="IsSimpleMode";//IsSimpleMode:  0:标准模式 1:简洁模式 可在后台修改
    public static String IsStartTranstion ="IsStartTranstion";//是否开启开启序列号 是否开启有效期预警
    public static String IsBatchNO ="IsBatchNO";//是否开启批次
    public static String IsStartTaxRate ="IsStartTaxRate";//是否开启税率
    public static String IsStartLoss ="IsStartLoss";//是否开启报损
    public static String IsStartScarp ="IsStartScarp";//是否开启报废

    public static String IsSingleCk ="IsSingleCk";//单据仓库是否限制末级仓库

    /**
     * These three keys together describe one previous printer connection. Writing only one or two
     * of them can leave a name, address and type that came from different printers.
     */
    public static String KeyLastPrinterName="KeyLastPrinterName";//上次连接的打印机名称
    public static String KeyLastPrinterMac="KeyLastPrinterMac";//上次连接的打印机地址
    public static String KeyLastPrinterType="KeyLastPrinterType";//上次连接的打印机类型
    /**
     * This is the last key defined. A new key must not reuse any existing value, or two settings
     * would share one stored entry.
     */
    public static String IsLanguage="IsLanguage";//当前语言
}
