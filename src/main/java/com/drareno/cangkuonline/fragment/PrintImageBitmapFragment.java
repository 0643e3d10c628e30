/*
 * Shows one image, zoomable by gesture, that the host activity supplies by position. onAttach
 * keeps the activity as the PrintImageCallBack, and onCreateView reads the "position" argument and
 * asks that callback for the bitmap. The progress bar stays hidden because the bitmap is already
 * available and nothing is downloaded.
 */
package com.drareno.cangkuonline.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.callback.PrintImageCallBack;
import com.polites.android.GestureImageView;

public class PrintImageBitmapFragment extends Fragment {
    private GestureImageView imageView;
    private Bitmap bitmap;
    private ProgressBar mProgressBar;
    private int position = -1;
    private PrintImageCallBack callBack;
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement PrintImageCallBack, or this cast throws
        // ClassCastException.
        callBack= (PrintImageCallBack) activity;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.picture_layout, null);
        imageView = v.findViewById(R.id.imageView1);
        mProgressBar=v.findViewById(R.id.mybar);
        mProgressBar.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        // Arguments must be set before the view is built, or getArguments() is null. A missing
        // "position" key reads as 0, so the first image is shown.
        position = getArguments().getInt("position");
        imageView.setImageBitmap(callBack.getBitmap(position));
        
        return v;
    }
    @Override
    public void onStart() {
        super.onStart();
        
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        mProgressBar.setVisibility(View.GONE);
    }
}
