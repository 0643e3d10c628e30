package com.drareno.cangkuonline.helper;

import static org.junit.Assert.assertEquals;

import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.utils.ShareprefenceBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UrlHelperTest {

    @Test
    public void serverAddressesGetSchemeAndTrailingSlash() {
        MyApplication.getInstance().getSharedPreferences().edit()
                .putString(ShareprefenceBean.WebUrl, "localhost:8080/api-host")
                .putString(ShareprefenceBean.NET_URL, "https://localhost:8443/")
                .commit();
        assertEquals("http://localhost:8080/api-host/", UrlHelper.getWebUrl());
        assertEquals("https://localhost:8443/", UrlHelper.getRealUrl());
        // The method name is appended after GtStorageWebservice.asmx/ on the real URL, whose own
        // trailing slash supplies the separator.
        assertEquals("https://localhost:8443/GtStorageWebservice.asmx/GetConf", UrlHelper.getUrlHttp("GetConf"));
    }

    @Test
    public void encodedUrlKeepsSchemeAndDropsTrailingSlash() {
        // The trailing slash is dropped before encoding; the '?' becomes %3F while the inner '/'
        // stays.
        assertEquals("http://host/a%3Fb", UrlHelper.getURL("host/a?b/"));
    }
}
