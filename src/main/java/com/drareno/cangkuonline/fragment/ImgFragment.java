/*
 * Loads one picture URL into an ImageView with Glide. newInstance puts the URL into the arguments,
 * and onCreate reads it back, getting "" when it is absent. onCreateView starts the load with
 * fitCenter and a cross-fade, and shows the same placeholder while loading and on error. A tap
 * asks the host to open its preview, but only when the host is HpInfoSinglePageActivity.
 */
package com.drareno.cangkuonline.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.activity.HpInfoSinglePageActivity;

/**
 * One page of the item picture gallery in HpInfoSinglePageActivity: shows the picture at the URL
 * it was created with, and a tap opens the host's full-screen preview at the current page.
 */
public class ImgFragment extends BaseFragment {
    @BindView(R.id.img)
    ImageView img;

    private String url = "";

    public static ImgFragment newInstance(String url) {
        ImgFragment fragment = new ImgFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bundle.getString with a default returns "" when the key is missing or holds null.
        url = getArguments().getString("url", "");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_img, container, false);
        ButterKnife.bind(this, view);
        RequestOptions options = new RequestOptions()
                .fitCenter()
                .placeholder(R.mipmap.img_list_none)
                .error(R.mipmap.img_list_none);
        // Glide.with(this) ties the request to this fragment's lifecycle, so the load is paused or
        // cleared along with the fragment.
        Glide.with(this).load(url).transition(DrawableTransitionOptions.withCrossFade()).apply(options).into(img);
        return view;
    }

    @OnClick(R.id.img)
    public void onClick(View view) {
        // In any other host the tap does nothing.
        if (getActivity() instanceof HpInfoSinglePageActivity) {
            ((HpInfoSinglePageActivity) getActivity()).preview();
        }
    }
}
