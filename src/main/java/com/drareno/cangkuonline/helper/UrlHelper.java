/*
 * Normalises server addresses stored in shared preferences into request URLs. Inputs are given a
 * scheme and a trailing slash, and service method names are appended after a fixed web-service
 * path.
 */
package com.drareno.cangkuonline.helper;

import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.utils.ShareprefenceBean;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UrlHelper {
    public static String getUrlWithHearder(String url){

        if(url.indexOf("http://")>-1||url.indexOf("https://")>-1){
            url=url+"";
        }else{
            url="http://"+url;
        }


        return getUrlWithEnd(url);
    }

    public static String getUrlWithHearderHttps(String url){

        if(url.indexOf("https://")>-1){
            url=url+"";
        }else{
            url="https://"+url;
        }
        return getUrlWithEnd(url);
    }

    public static String getUrlWithEnd(String url){
        int index=url.lastIndexOf("/");
        if(index!=url.length()-1){
            url=url+"/";
        }
        return url;
    }
    public static String getUrlWithoutEnd(String url){
        int index=url.lastIndexOf("/");
        // Removes only one trailing slash, so "a//" becomes "a/".
        if(index>=0&&index==url.length()-1){
            url=url.substring(0,url.length()-1);
        }
        return url;
    }


    public static String getUrlHttp(String urlStr){
      return getUrlWithHearder(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.NET_URL, "")) +"GtStorageWebservice.asmx/"+ urlStr;
    }

    public static String getRealUrl(){
        return getUrlWithHearder(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.NET_URL, ""));
    }
    public static String getWebUrl(){
        return  getUrlWithHearder(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.WebUrl, ""));
    }

    public static  String getURL(String httpUrl) {
        String  string="";
        try {
            string=URLEncoder.encode(getUrlWithoutEnd(getUrlWithHearder(httpUrl)),"utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        //规则替换
        string=string.replace("%3A",":");
        string=string.replace("%2F","/");
        return string;
    }

}
