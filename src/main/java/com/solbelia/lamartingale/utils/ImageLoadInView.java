/*
 * Loads images with Glide from any source Glide accepts into ImageViews, showing the app logo
 * while loading and on error. The variants differ in circle cropping, skipping the memory cache,
 * and, for banners, revealing views only once an image arrives.
 */
package com.solbelia.lamartingale.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.solbelia.lamartingale.R;

public class ImageLoadInView {

    /**
     * The only variant that catches exceptions thrown while building or starting the request; they
     * are printed and the view is left unchanged.
     */
    public static void srcUserProfileCircle(Context mContect, Object where, ImageView to) {
        try {
            Glide.with(mContect).
                    load(where).
                    apply(RequestOptions.circleCropTransform()
                            .placeholder(R.drawable.logo)
                            .error(R.drawable.logo)).into(to);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void srcEventImageCircle(Context mContect, Object where, ImageView to) {
        Glide.with(mContect).
                load(where).
                apply(RequestOptions.circleCropTransform()
                        .placeholder(R.drawable.logo)
                        .error(R.drawable.logo)).into(to);
    }

    /**
     * Memory cache is skipped, so every call fetches again rather than reusing an in-memory copy;
     * the image keeps its shape.
     */
    public static void srcEventImageNoTransformation(Context mContect, Object where, ImageView to) {
        Glide.with(mContect).
                load(where).
                apply(RequestOptions
                        .skipMemoryCacheOf(true)
                        .placeholder(R.drawable.logo)
                        .error(R.drawable.logo)).into(to);
    }

    /**
     * Loading into a custom target, not the view, means nothing is set on the ImageView until the
     * image is ready. The view and the optional close button are made visible only then.
     */
    public static void srcAdsBanner(Context mContect, final String where, final ImageView to, final View btn_close) {

        Glide.with(mContect).
                load(where).
                apply(RequestOptions
                        .skipMemoryCacheOf(true)
                        .placeholder(R.color.ads_color)
                        .error(R.drawable.dummy_ads)).
                into(new CustomTarget<Drawable>() {

                    @Override
                    public void onResourceReady(Drawable bitmap, @Nullable Transition<? super Drawable> transition) {
                        to.setImageDrawable(bitmap);
                        to.setVisibility(View.VISIBLE);
                        if (btn_close != null)
                            btn_close.setVisibility(View.VISIBLE);
                    }

                    // Left empty, so the shown drawable stays when Glide clears this target.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }
}
