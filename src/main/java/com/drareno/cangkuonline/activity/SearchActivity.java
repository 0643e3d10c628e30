package com.drareno.cangkuonline.activity;

/**
 * 搜索
 * The search input of the offline item lists (OfflineHpListActivity, OfflineChoseHpActivity).
 * They start it without a "hint" extra, so it is the goods search of SearchNewActivity: the goods
 * hint and the general search history, the query handed back with result code 1 under
 * "searchString". Binding goes through SearchNewActivity's views.
 */
public class SearchActivity extends SearchNewActivity {
}
