package com.drareno.cangkuonline.activity;

/**
 * 版本对比（不含价格）
 * The version comparison opened from the function list. It is the screen of
 * VersionDescripeActivity, whose layout shows no prices.
 */
public class VersionDescripeWithoutPriceActivity extends VersionDescripeActivity {
}
