/*
 * Loads images into ImageViews with Glide for the image picker library's ImageLoader interface.
 * The two non-Url methods treat path as a local file, and the two Url methods pass path straight
 * to Glide after normalising separators. The thumbnail methods show a default drawable while
 * loading and on error, and the preview methods set no placeholder. The width and height arguments
 * are not passed on to Glide.
 */
package com.drareno.cangkuonline.webservice;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.drareno.cangkuonline.R;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

public class GlideImageLoader implements ImageLoader {
    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {

        RequestOptions requestOptions = new RequestOptions()  //Glide请求选项
                .error(R.drawable.ic_default_image)//错误图片
                .placeholder(R.drawable.ic_default_image)//占位图
                .diskCacheStrategy(DiskCacheStrategy.ALL);//缓存策略
        // path is wrapped in a File and then a file Uri, so it must be a file system path, not a
        // URL.
        File file = new File(path);
        Glide.with(activity)
                .load(Uri.fromFile(file))
                .apply(requestOptions)//Options配置
                .into(imageView);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        // With no placeholder or error drawable, the view shows nothing until the image arrives,
        // and stays empty if loading fails.
        RequestOptions requestOptions = new RequestOptions()  //Glide请求选项
                .diskCacheStrategy(DiskCacheStrategy.ALL);//缓存策略

        File file = new File(path);
        Glide.with(activity)
                .load(Uri.fromFile(file))
                .apply(requestOptions)//Options配置
                .into(imageView);
    }

    @Override
    public void displayImageUrl(Activity activity, String path, ImageView imageView, int width, int height) {
                // No disk cache strategy is set here, so Glide's default applies, while the other
                // three methods all use DiskCacheStrategy.ALL.
                RequestOptions requestOptions = new RequestOptions()  //Glide请求选项
                .error(R.drawable.ic_default_image)//错误图片
                .placeholder(R.drawable.ic_default_image);
                // The regex matches a single backslash, so each backslash in path becomes a
                // forward slash before loading, for example "a\b.jpg" becomes "a/b.jpg". The
                // cross-fade animates the change from the placeholder to the loaded image.
                Glide.with(activity)
                        .load(path.replaceAll("\\\\","/"))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(requestOptions)//Options配置
                        .into(imageView);
    }

    @Override
    public void displayImagePreviewUrl(Activity activity, String path, ImageView imageView, int width, int height) {
        // This is the remote counterpart of displayImagePreview: it caches all data on disk, sets
        // no placeholder, and uses the same backslash-to-slash rewrite of path.
        RequestOptions requestOptions = new RequestOptions()  //Glide请求选项
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(activity)
                .load(path.replaceAll("\\\\","/"))
                .apply(requestOptions)//Options配置
                .into(imageView);
    }




    @Override
    public void clearMemoryCache() {
    }
}
