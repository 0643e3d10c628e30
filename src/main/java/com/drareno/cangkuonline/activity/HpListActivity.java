/*
 * Hosts an HpListFragment built from the launching intent's ckid, ckmc, type and tm extras, and
 * feeds it scanned barcodes from two sources: a barcode broadcast, and the PDA scan thread, whose
 * result arrives through a Handler. Both paths pass the raw code through CodeHelper.getRealTM and
 * getMatchTM, trim it and call the fragment's scanTm. Only the scan-thread path plays a sound.
 * Scanning and the receivers start in onResume and stop in onPause, so they run only while the
 * activity is in front.
 */
package com.drareno.cangkuonline.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.fragment.app.FragmentTransaction;

import cn.pda.scan.ScanThread;

import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.fragment.HpListFragment;
import com.drareno.cangkuonline.helper.CodeHelper;
import com.drareno.cangkuonline.scanhelper.KeyReceiver;
import com.drareno.cangkuonline.utils.SoundUtils;

import java.lang.ref.WeakReference;

public class HpListActivity extends BaseActivity {
	private HpListFragment mHpListFragment;
	MyHandler mHandler = new MyHandler(this);
	private KeyReceiver keyReceiver;
	private ScanThread scanThread;
	
	/**
	 * Registered in onResume only for com.barcode.sendBroadcast; any other action shows tips_58
	 * instead of scanning.
	 */
	BroadcastReceiver scanReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent.getAction().equals("com.barcode.sendBroadcast")) {
				String barcode = intent.getStringExtra("BARCODE");
				barcode=CodeHelper.getRealTM(barcode);
				barcode=CodeHelper.getMatchTM(HpListActivity.this,barcode).trim();
				mHpListFragment.scanTm(barcode);
			}else {
				tips(R.string.tips_58);
			}
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hp_list);
		
		Intent intent = getIntent();

		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// ckid defaults to -1 and type to 0 when the intent lacks them; ckmc and tm come through
		// as null if absent.
		mHpListFragment = HpListFragment.getInstance(intent.getIntExtra("ckid",-1),
				intent.getStringExtra("ckmc"),intent.getIntExtra("type",0),intent.getStringExtra("tm"));
		transaction.replace(R.id.content, mHpListFragment);
		transaction.commit();
	}

	@Override
	protected void onResume() {

		super.onResume();
		// A new ScanThread and KeyReceiver are built on every resume, matching the close and
		// unregister calls in onPause.
		initScan();
		registerReceiver(scanReceiver, new IntentFilter("com.barcode.sendBroadcast"));
	}
	private void initScan(){
		// The PDA's scan key: the key broadcast makes the scan engine read a code, which comes back
		// to mHandler as message 1001.
		scanThread = new ScanThread(mHandler);
		keyReceiver = new KeyReceiver(scanThread);
		registerReceiver(keyReceiver, new IntentFilter("android.rfid.FUN_KEY"));
	}

	private void handleMessage(Message mess) {
		switch (mess.what) {
			// Scan-result message; the code is read from the Bundle key data.
			case 1001: {
				// 扫码
				String str = mess.getData().getString("data");
				str=CodeHelper.getRealTM(str);
				String tm=CodeHelper.getMatchTM(HpListActivity.this,str).trim();
				SoundUtils.play(1, 0);
				mHpListFragment.scanTm(tm);
			}
			break;
		}
	}

	private static class MyHandler extends Handler {
		/**
		 * Weak, so a message still queued after the activity is gone does not keep it alive; such
		 * a message is then dropped.
		 */
		WeakReference<HpListActivity> mActivityReference;

		MyHandler(Activity activity) {
			mActivityReference = new WeakReference<>((HpListActivity) activity);
		}

		@Override
		public void handleMessage(Message msg) {
			final Activity activity = mActivityReference.get();
			if (activity != null) {
				((HpListActivity) activity).handleMessage(msg);
			}
		}
	}

@Override
public void onPause() {
	super.onPause();
	if(null!=scanThread){
		// Interrupt and close stop the scan engine while paused; the next resume builds a fresh
		// thread.
		scanThread.interrupt();
		scanThread.close();
	}
	if(null!=keyReceiver){
		unregisterReceiver(keyReceiver);
	}
	unregisterReceiver(scanReceiver);
}
	@Override
	protected void onDestroy() {

		super.onDestroy();

		// Drops any scan message still queued for this activity.
		mHandler.removeCallbacksAndMessages(null);
	}
}
