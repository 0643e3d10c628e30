package com.drareno.cangkuonline.adapter;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.drareno.cangkuonline.fragment.PrintImageBitmapFragment;

import java.util.List;

/**
 * Pages the rendered print bitmaps, one per page. Each page gets only its position; the fragment
 * asks the hosting activity (PrintImageCallBack) for the bitmap, so the list here sets the page
 * count only.
 */
public class PrintBlueImagePageAdapter extends FragmentPagerAdapter {
    private List<Bitmap> bitmapList;

    public PrintBlueImagePageAdapter(FragmentManager fragmentManager, List<Bitmap> bitmapList) {
        super(fragmentManager);
        this.bitmapList = bitmapList;
    }

    @Override
    public Fragment getItem(int position) {
        PrintImageBitmapFragment printPageFragment = new PrintImageBitmapFragment();
        Bundle printPageBundle = new Bundle();
        printPageBundle.putInt("position", position);
        printPageFragment.setArguments(printPageBundle);
        return printPageFragment;
    }

    @Override
    public int getCount() {
        return bitmapList == null ? 0 : bitmapList.size();
    }
}
