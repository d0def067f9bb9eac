// Stand-in for MVPArms (com.jess.arms): what to load (url), where (imageView) and what to show meanwhile (placeholder).
package com.jess.arms.http.imageloader;

import android.widget.ImageView;

public class ImageConfig {

    protected String url;
    protected ImageView imageView;
    protected int placeholder;

    public String getUrl() {
        return url;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public int getPlaceholder() {
        return placeholder;
    }
}
