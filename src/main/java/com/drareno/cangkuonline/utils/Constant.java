/*
 * Gathers app-wide constants: key strings for feature switches, keys of stored custom-form
 * configurations, field and decimal-setting key names, public key strings, numeric limits, the
 * default tax rate and scanner broadcast actions. Only COMPANY_NAME, the two URLs, the two key
 * strings, RES_MAX, TAX_DEFAULT and the two scan actions are final. Every other field is a
 * non-final public static that any code can reassign at runtime, and the new value is then seen
 * everywhere.
 */
package com.drareno.cangkuonline.utils;

/**
 * Has no methods or constructor logic; every field is static and is read without an instance.
 */
public class Constant {
	/** 公司名称 */
	public static final String COMPANY_NAME="演示企业";

	public static String IsGuRuku="IsGuRuku";//出库登记表，是否固定入库
	public static String IsStartCanUseStock="IsStartCanUseStock";//出库登记表，是否启用可用库存
	public static String IsStartOrder="IsStartOrder";//出库登记表，是否根据订单销售过来的，图片，折扣率，订单金额，单位，
	public static String IsRepeatAddition = "IsRepeatAddition";//出库登记表和入库登记表，是否启用重复添加物品功能
	public static String IsAllowAddInitHpAmount = "IsAllowAddInitHpAmount";//物品信息添加，是否允许物品添加时默认库存大于0

	/**
	 * From here on, most values equal their field names character for character. Some keys start
	 * with a lowercase "is" instead, such as IsStartSaleOrderOrgin, so always refer to a key
	 * through its constant rather than retyping its name.
	 */
	public static String IsDjCheckCk = "IsDjCheckCk";

	public static String IsDbCheck = "IsDbCheck";
	public static String IsDjCheck = "IsDjCheck";
	public static String IsDjCheckRk = "IsDjCheckRk";
	public static String IsDjComfireRk = "IsDjComfireRk";
	public static String IsDjComfireCk = "IsDjComfireCk";
	public static String IsOpenSales = "IsOpenSales";
	public static String IsOpenPurchase = "IsOpenPurchase";
	public static String IsOpenRecipient = "IsOpenRecipient";
	/**
	 * The value differs from the field name in its first letter, so a lookup using
	 * "IsStartLyExcuteExtraSeelctHp" would not find this setting.
	 */
	public static String IsStartLyExcuteExtraSeelctHp = "isStartLyExcuteExtraSeelctHp";
	public static String IsStartSaleExcuteExtraSeelctHp = "isStartSaleExcuteExtraSeelctHp";
	public static String IsStartPurchaseExcuteExtraSeelctHp = "isStartPurchaseExcuteExtraSeelctHp";
	public static String IsTrasmDirectRkCk = "IsTrasmDirectRkCk";//是否调拨时直接执行入库出库操作
	public static String IsStartSaleOrderOrgin = "isStartSaleOrderOrgin";//销售订单商品是否补充扩展 指定源单
	public static String IsStartSaleReturnOrderOrgin = "isStartSaleReturnOrderOrgin";//销售退货订单商品是否补充扩展 指定源单
	public static String IsManageMsl = "IsManageMsl";
	public static String IsBox = "IsBox";
	public static String IsStartPurOrderOrgin = "isStartPurOrderOrgin";
	public static String IsStartPurReturnOrderOrgin = "isStartPurReturnOrderOrgin";
	/**
	 * These three hold key names, not digit counts; the count has to be read from wherever each
	 * key is stored.
	 */
	public static String NAME_POINT_NUM = "mslnumber";
	public static String NAME_POINT_DJ = "djnumber";
	public static String NAME_POINT_ZJ = "zjnumber";
	public static String IsShipment = "IsShipment";
	public static String IsShipmentSign="IsShipmentSign";
	public static String IsRequireJe_RequirementPurchase = "IsRequireJe_RequirementPurchase";
	public static String IsShowJe_RequirementPurchase = "IsShowJe_RequirementPurchase";
	public static String IsStartHandleAdd_RequirementPurchase = "IsStartHandleAdd_RequirementPurchase";
	public static String IsOpenRequirementPurchase = "IsOpenRequirementPurchase";
	public static String IsBalance = "IsBalance";

	/** 自定义表单配置数据 */
	public static String RES_SALE_RETURN="cgreturnconf";
	/**
	 * Each RES_ value is the plain string key under which one form's configuration is kept, and
	 * the string, not the field name, is what gets stored.
	 */
	public static String RES_SALE="saleconf";
	public static String RES_SALE_DETAILS="xsdetailconf";
	public static String RES_RECIPIENT="lyconf";
	public static String RES_RECIPIENT_DETAILS="lydetailconf";
	public static String RES_PURCHASE_REQUIREMENT="purrequireconf";

	public static String RES_PURCHASE_RETURN="cgreturnconf";
	public static String RES_PURCHASE="cgconf";
	public static String RES_PURCHASE_DETAILS="cgdetailconf";
	public static String RES_DJ="rkckconf";
	public static String RES_DJ_DETAILS="rkckdetailconf";
	public static String RES_DIAOBO="transmconf";
	public static String RES_DIAOBO_DETAILS="transmdetailconf";
	public static String RES_BOX="boxingconf";
	public static String RES_HP="hpconf";
	public static String rkOrginTypes = "rkOrginTypes";//自定义配置里入库的源单类型（逗号分割）
	public static String ckOrginTypes = "ckOrginTypes";//自定义配置里出库的源单类型（逗号分割）
	public static String isReturnConf = "isReturnConf";//是否设置了退货单自定义配置
	public static final String WEB_URL = "https://www.vendor.example";//官网url
	public static final String PAY_URL = "https://pay.vendor.example/alipay/";
	//配置项字段名
	public static String RES_HPLB = "res_hplb";
	/**
	 * Lowercase key strings for configurable field names, unlike the mixed-case switch keys above.
	 */
	public static String RES_HPMC = "res_hpmc";
	public static String RES_HPBM = "res_hpbm";
	public static String RES_GGXH = "res_ggxh";

    //公钥
	public static final String PUCLIC_KEY = "<RSAKeyValue><Modulus>z1lS8BEWN/XS7rz6d0HGEO7hr8dqyCMwOQT/7YkEAOzsaPLj5068NzXlDMe62xvkOYNI8UlWOsjmPphT3rAwphOCOT0t7R8jBzJ8xBEOX0mTmwub8NlQPDuFZCaxpmV89fKiBn+RETZ/jHbOURrS3Rl10fAZOtOpOtLbPPpbmkk=</Modulus>" +
			"<Exponent>AQAB</Exponent></RSAKeyValue>";

	//远程一键部署
	public static final String PUCLIC_KEY_ONEKEY = "<RSAKeyValue><Modulus>z1lS8BEWN/XS7rz6d0HGEO7hr8dqyCMwOQT/7YkEAOzsaPLj5068NzXlDMe62xvkOYNI8UlWOsjmPphT3rAwphOCOT0t7R8jBzJ8xBEOX0mTmwub8NlQPDuFZCaxpmV89fKiBn+RETZ/jHbOURrS3Rl10fAZOtOpOtLbPPpbmkk=</Modulus>" +
			"<Exponent>AQAB</Exponent></RSAKeyValue>";

	public static final int RES_MAX = 20;
	//整数最大长度
	public static int MAX_INTEGER = 10;

	/** 默认税率 */
	public static final String TAX_DEFAULT = "13";
	/**
	 * Broadcast action strings that a scan-result receiver filters on; a receiver only gets scan
	 * data when its filter matches the device's action exactly.
	 */
	public static final String SCAN_ACTION_SUNMI = "com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED";//商米
	public static final String SCAN_ACTION_XDL = "nlscan.action.SCANNER_RESULT";//新大陆
}
