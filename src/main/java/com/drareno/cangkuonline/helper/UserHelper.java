/*
 * Holds default login values and the built-in server choices, and reads the three
 * user-configurable server hosts and their display names from shared preferences. The host and
 * name arrays are built in the same slot order, so index i of each describes the same server.
 */
package com.drareno.cangkuonline.helper;

import android.content.SharedPreferences;

import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.utils.ShareprefenceBean;

public class UserHelper {

    /**
     * Public, non-final statics, so any caller can overwrite these defaults at runtime.
     */
    public  static  String companyName="测试";
    public  static  String nameStr="admin";
    public  static  String pwdStr="admin";




    public  static  String urlStr="www3.warehouse.example";   //服务域名
    public static final String DEFAULT_ALONE_SERVICE_NAME="独立部署";
    public static final String DEFAULT_SERVICE_NAME1="上海服务器";
    public static final String DEFAULT_SERVICE_NAME2="广东服务器";
    public static final String DEFAULT_SERVICE_NAME3="北京服务器";
    public static final String DEFAULT_IDN_ALONE_URL="test3.warehouse.example";
    public static final String DEFAULT_SERVICE_IDN_URL1="www3.warehouse.example";
    public static final String DEFAULT_SERVICE_IDN_URL2="www.warehouse.example";
    public static final String DEFAULT_SERVICE_IDN_URL3="www2.warehouse.example";
    public static final String DEFAULT_OLD_SERVICE_IDN_URL2="www.warehouse.example";
    public static final String DEFAULT_OLD_SERVICE_IDN_URL3="www2.warehouse.example";

    /**
     * 获取服务器url
     * @return
     */
    public static   String[]  getSerList(){
        SharedPreferences sp= MyApplication.getInstance().getSharedPreferences();
        String [] urlList={
                sp.getString(ShareprefenceBean.SERVICE_IDN_URL1, DEFAULT_SERVICE_IDN_URL1),
                sp.getString(ShareprefenceBean.SERVICE_IDN_URL2, DEFAULT_SERVICE_IDN_URL2),
                sp.getString(ShareprefenceBean.SERVICE_IDN_URL3, DEFAULT_SERVICE_IDN_URL3),
        };
        return urlList;
    }

    /**
     * Order matches getSerList, so the name at index 0 labels the host at index 0.
     */
    public static   String[]  getSerNameList(){
        SharedPreferences sp= MyApplication.getInstance().getSharedPreferences();
        String [] nameList={
                sp.getString(ShareprefenceBean.SERVICE_NAME1,DEFAULT_SERVICE_NAME1),
                sp.getString(ShareprefenceBean.SERVICE_NAME2,DEFAULT_SERVICE_NAME2),
                sp.getString(ShareprefenceBean.SERVICE_NAME3,DEFAULT_SERVICE_NAME3),
        };
        return nameList;
    }
    /**
     * 旧地址包含旧域名时返回新域名，否则返回原地址
     */
    private static String getNewSerUrl(String oldUrl, String oldDomainName, String newDomainName) {
        // A substring match replaces the whole address with the new domain rather than swapping
        // just the matched part, so an old address containing oldDomainName plus a path comes back
        // as the bare new domain.
        if (oldUrl.contains(oldDomainName)) {
            return newDomainName;
        } else {
            return oldUrl;
        }
    }

}
