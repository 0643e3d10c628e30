/*
 * Empty subclass of JPushMessageReceiver; all behaviour comes from the library.
 */
package com.drareno.cangkuonline.Jpushhlper;

import cn.jpush.android.service.JPushMessageReceiver;

public class MyJpushReceiver extends JPushMessageReceiver {
}
