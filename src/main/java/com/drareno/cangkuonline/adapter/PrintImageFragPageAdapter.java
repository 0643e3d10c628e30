/*
 * A pager adapter that makes one PrintImageFragment per page. Each fragment gets the base url with
 * "&SN=" and a 1-based page number appended, passed as its "url" argument. The page count is fixed
 * by the sn value given at construction.
 */
package com.drareno.cangkuonline.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.drareno.cangkuonline.fragment.PrintImageFragment;

public class PrintImageFragPageAdapter extends FragmentPagerAdapter {
    private int pageCount;
    private String url;

    public PrintImageFragPageAdapter(FragmentManager fragmentManager, String url, int sn) {
        super(fragmentManager);
        this.url = url;
        this.pageCount = sn;
    }


    @Override
    public Fragment getItem(int position) {
        PrintImageFragment printPageFragment = new PrintImageFragment();
        Bundle printPageBundle = new Bundle();
        // Pages are 1-based, so position 0 requests "&SN=1" and position 2 requests "&SN=3". The
        // "&" means the base url is expected to already carry a query string.
        String urlString = url + "&SN=" + String.valueOf(position + 1);
        printPageBundle.putString("url", urlString);
        printPageFragment.setArguments(printPageBundle);
        return printPageFragment;
    }


    @Override
    public int getCount() {
        return pageCount;
    }


}
