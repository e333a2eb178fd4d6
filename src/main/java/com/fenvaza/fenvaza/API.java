/*
 * Holds the server addresses for the whole app as string constants. One base host is read from a
 * system property when the class is first initialised, and every endpoint constant is that host
 * followed by "app/" and the constant's own name. The two recognition endpoints (IDCARD_ORC,
 * BL_ORC) use the same pattern. The class also holds the app identity and key that go into the
 * login signature. The class has no methods: callers pass these strings straight to the HTTP
 * client.
 */
package com.fenvaza.fenvaza;

/**
 * 接口地址。每个接口的地址都是 HOST + "app/" + 常量名；HOST 可用系统属性 fenvaza.host 改写。
 * 身份证、营业执照识别 (IDCARD_ORC, BL_ORC) 是外部服务，同样走 HOST。
 */
public class API {

    /**
     * HOST is not a compile-time constant, so it and every endpoint built from it are computed
     * once, when the class is first initialised. Setting the fenvaza.host property after any code
     * has touched API has no effect. An override must end with a slash, because each endpoint adds
     * "app/" directly after it; without the slash the host and the path run together.
     */
    public static final String HOST = System.getProperty("fenvaza.host", "http://127.0.0.1:7080/");

    /** 登录签名用的应用编号与密钥 (sign = SHA256("appID=..&time=..&num=..&key=..")) */
    public static final String APP_ID = "fenvaza_app";
    public static final String APP_KEY = "fenvaza_app_key";

    /**
     * Each path segment is the constant's name, character for character. Renaming a constant
     * without keeping its string unchanged changes the URL it requests.
     */
    public static final String ADD_ADDEVALUATE = HOST + "app/ADD_ADDEVALUATE";
    public static final String ADD_USER = HOST + "app/ADD_USER";
    /**
     * Like SHAREC0DE_DETAIL, this segment must stay spelled exactly as the constant to reach the
     * same endpoint.
     */
    public static final String BINDC0DE_DETAIL = HOST + "app/BINDC0DE_DETAIL";
    public static final String BIND_CARDID = HOST + "app/BIND_CARDID";
    public static final String BL_ORC = HOST + "app/BL_ORC";
    public static final String CHANGE_PHONE = HOST + "app/CHANGE_PHONE";
    public static final String DEL_MISUSER = HOST + "app/DEL_MISUSER";
    public static final String ELECTRICITY_BILLING = HOST + "app/ELECTRICITY_BILLING";
    public static final String ELE_GETTYPE = HOST + "app/ELE_GETTYPE";
    public static final String ELE_GETTYPEBYM = HOST + "app/ELE_GETTYPEBYM";
    public static final String GETBACK_PWD = HOST + "app/GETBACK_PWD";
    public static final String GET_BILLBYPERSON = HOST + "app/GET_BILLBYPERSON";
    public static final String GET_BILLBYPHONE = HOST + "app/GET_BILLBYPHONE";
    public static final String GET_CHARGE_RECORD = HOST + "app/GET_CHARGE_RECORD";
    public static final String GET_CHARGE_RECORD_DETAIL = HOST + "app/GET_CHARGE_RECORD_DETAIL";
    public static final String GET_CHARRECORD = HOST + "app/GET_CHARRECORD";
    public static final String GET_CJPARAM = HOST + "app/GET_CJPARAM";
    public static final String GET_CJPUT = HOST + "app/GET_CJPUT";
    public static final String GET_CODE = HOST + "app/GET_CODE";
    public static final String GET_CUSTOMER = HOST + "app/GET_CUSTOMER";
    public static final String GET_DISTINGUISHCODE = HOST + "app/GET_DISTINGUISHCODE";
    public static final String GET_DJ = HOST + "app/GET_DJ";
    public static final String GET_ELECTRICITY_OWE = HOST + "app/GET_ELECTRICITY_OWE";
    public static final String GET_ELEC_PROGRESSLIST = HOST + "app/GET_ELEC_PROGRESSLIST";
    public static final String GET_HEAT_BILLING = HOST + "app/GET_HEAT_BILLING";
    public static final String GET_HEAT_OWE = HOST + "app/GET_HEAT_OWE";
    public static final String GET_HOST_MESSAGE = HOST + "app/GET_HOST_MESSAGE";
    public static final String GET_HOT_PRICE = HOST + "app/GET_HOT_PRICE";
    public static final String GET_IS_CHARGE = HOST + "app/GET_IS_CHARGE";
    public static final String GET_LEFT_MONEY = HOST + "app/GET_LEFT_MONEY";
    public static final String GET_MYINFO = HOST + "app/GET_MYINFO";
    public static final String GET_NET_TYPE = HOST + "app/GET_NET_TYPE";
    public static final String GET_NONGHANG_RECORD_TEST = HOST + "app/GET_NONGHANG_RECORD_TEST";
    public static final String GET_PAYABLE = HOST + "app/GET_PAYABLE";
    public static final String GET_PUSHMESSAGE = HOST + "app/GET_PUSHMESSAGE";
    public static final String GET_REALNAME = HOST + "app/GET_REALNAME";
    public static final String GET_STOP_POWER_INFO = HOST + "app/GET_STOP_POWER_INFO";
    public static final String GET_SUBSIDYUSER = HOST + "app/GET_SUBSIDYUSER";
    public static final String GET_USER = HOST + "app/GET_USER";
    public static final String GET_WATERADJUSTDETAIL = HOST + "app/GET_WATERADJUSTDETAIL";
    public static final String GET_WATERCHARGE_RECORD = HOST + "app/GET_WATERCHARGE_RECORD";
    public static final String GET_WATERCOMMAND = HOST + "app/GET_WATERCOMMAND";
    public static final String GET_WATERUSERDETAIL = HOST + "app/GET_WATERUSERDETAIL";
    public static final String GET_WEIXINCODE_RECORD = HOST + "app/GET_WEIXINCODE_RECORD";
    public static final String GET_WEIXIN_RECORD = HOST + "app/GET_WEIXIN_RECORD";
    public static final String GET_ZJRECORD = HOST + "app/GET_ZJRECORD";
    public static final String HOME_BANNER = HOST + "app/HOME_BANNER";
    public static final String IDCARD_ORC = HOST + "app/IDCARD_ORC";
    public static final String LOGIN = HOST + "app/LOGIN";
    public static final String NH_NOTICE = HOST + "app/NH_NOTICE";
    public static final String OUTLET_LIST = HOST + "app/OUTLET_LIST";
    public static final String QUERY_ARTICLE = HOST + "app/QUERY_ARTICLE";
    public static final String QUERY_USERLIST = HOST + "app/QUERY_USERLIST";
    public static final String QYDT_LIST = HOST + "app/QYDT_LIST";
    public static final String REBIND_CARDID = HOST + "app/REBIND_CARDID";
    public static final String REGISTER = HOST + "app/REGISTER";
    public static final String SAVE_SHEET = HOST + "app/SAVE_SHEET";
    public static final String SEND_CUSTOMER = HOST + "app/SEND_CUSTOMER";
    public static final String SET_REALNAME = HOST + "app/SET_REALNAME";
    public static final String SHAREC0DE_DETAIL = HOST + "app/SHAREC0DE_DETAIL";
    public static final String SHEET_LIST = HOST + "app/SHEET_LIST";
    public static final String USER_DESTROY = HOST + "app/USER_DESTROY";
    public static final String WX_NOTICE = HOST + "app/WX_NOTICE";
    public static final String WYFEE_BILL = HOST + "app/WYFEE_BILL";
    public static final String WYFEE_BILL_BYID = HOST + "app/WYFEE_BILL_BYID";
}
