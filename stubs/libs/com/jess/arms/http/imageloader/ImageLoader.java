// Stand-in for MVPArms (com.jess.arms): loads images with Glide.
package com.jess.arms.http.imageloader;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public final class ImageLoader {

    /** Loads config's url into its ImageView; a missing view or a finished activity is skipped. */
    public <T extends ImageConfig> void loadImage(Context context, T config) {
        if (context == null || config == null || config.getImageView() == null) {
            return;
        }
        if (context instanceof Activity && (((Activity) context).isDestroyed() || ((Activity) context).isFinishing())) {
            return;
        }
        // Null inputs and finished activities are silently skipped here. MVPArms's Glide strategy
        // instead throws on a missing context, config or ImageView.
        RequestBuilder<Drawable> request = Glide.with(context).load(config.getUrl());
        if (config.getPlaceholder() != 0) {
            request = request.placeholder(config.getPlaceholder());
        }
        request.into(config.getImageView());
    }
}
