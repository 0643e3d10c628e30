package com.drareno.cangkuonline.fragment;

import android.os.Bundle;

/**
 * Statistics tab of MainActivity when the IsNew setting is off (only the tj right is needed
 * there). It is the report menu of StatisticsNewFragment with its title bar shown, as the tab
 * stands alone in the main pager; MainActivity creates it with the plain constructor, so the
 * constructor supplies the arguments that StatisticsNewFragment reads.
 */
public class StatisticsFragment extends StatisticsNewFragment {

    public StatisticsFragment() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isShowTitle", true);
        setArguments(bundle);
    }
}
