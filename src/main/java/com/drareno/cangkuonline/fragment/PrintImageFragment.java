/*
 * Downloads an image from the "url" argument and shows it in a zoomable view. onCreateView shows
 * the progress bar and starts a plain thread running createRun. That thread fetches the bitmap
 * into mBitmap and then sends an empty message. mHandler receives the message, sets the image and
 * swaps the progress bar for the image view. mBitmap is the state both threads share, and it is
 * written before the message is sent.
 */
package com.drareno.cangkuonline.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.webservice.WebImport;
import com.polites.android.GestureImageView;

public class PrintImageFragment extends Fragment {
    private GestureImageView imageView;
    private Bitmap mBitmap;
    private String url = "";

    private ProgressBar mProgressBar;

    Runnable createRun = new Runnable() {
        public void run() {
            Message message = new Message();
            // Uri.encode leaves the listed characters alone, so scheme, path and query separators
            // survive while other characters, such as spaces, are percent-encoded.
            mBitmap = WebImport.getUrlBitmap(Uri.encode(url, "-![.:/,%?&=]"));
            mHandler.sendMessage(message);
        }
    };
    /**
     * Built without a looper argument, so it runs on the looper of the thread that constructs the
     * fragment, which lets handleMessage update views.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            imageView.setImageBitmap(mBitmap);
            mProgressBar.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.picture_layout, null);
        imageView = v.findViewById(R.id.imageView1);
        mProgressBar = v.findViewById(R.id.mybar);
        mProgressBar.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.GONE);
        url = getArguments().getString("url");
        new Thread(createRun).start();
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
