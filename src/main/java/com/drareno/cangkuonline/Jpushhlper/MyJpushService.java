/*
 * Empty subclass of JCommonService; all behaviour comes from the library.
 */
package com.drareno.cangkuonline.Jpushhlper;

import cn.jpush.android.service.JCommonService;

public class MyJpushService extends JCommonService {
}
