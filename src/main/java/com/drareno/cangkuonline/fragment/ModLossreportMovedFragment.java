package com.drareno.cangkuonline.fragment;

import android.os.Bundle;

/**
 * Detail page of the loss report edit screen (ModLossreportActivity): the scrap detail page with
 * the loss report's document type and detail call.
 */
public class ModLossreportMovedFragment extends ModScrapMovedFragment {

    public ModLossreportMovedFragment() {
        documentType = 14;
        detailUrl = "api/Loss/getlossdetail";
        idParam = "lossId";
    }

    public static ModLossreportMovedFragment getInstance(int mid){
        ModLossreportMovedFragment fragment = new ModLossreportMovedFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("mid",mid);
        fragment.setArguments(bundle);
        return fragment;
    }
}
