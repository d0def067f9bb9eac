package com.taltevio.video.ui.view;

import android.text.TextPaint;
import android.text.style.URLSpan;

/**
 * A link span drawn in the TextView's link colour without an underline. Callers usually
 * subclass it to override onClick.
 */
public class URLSpanNoUnderline extends URLSpan {

    public URLSpanNoUnderline(String url) {
        super(url);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // Must follow super, which applies the link colour and the underline. Only the underline
        // is cleared.
        ds.setUnderlineText(false);
    }
}
