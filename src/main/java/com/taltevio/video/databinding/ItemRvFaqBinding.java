/*
 * Maps the item_rv_faq layout to six typed fields: two nested LinearLayouts and four TextViews,
 * under a LinearLayout root. inflate builds the view tree from the layout and forwards it to bind,
 * and callers holding an inflated root can call bind directly. bind checks the six ids one after
 * another in a fixed sequence. It throws on the first absent view, naming that resource, and
 * builds the object only when every lookup has succeeded. Fields are final and assigned once, so
 * they keep pointing at the same views for the binding's lifetime.
 */
package com.taltevio.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltevio.video.R;

public final class ItemRvFaqBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llFaqContentExpand;

    @NonNull
    public final LinearLayout llFaqContentTitle;

    @NonNull
    public final TextView tvFaqContentContent;

    @NonNull
    public final TextView tvFaqContentTitle;

    @NonNull
    public final TextView tvUseful;

    @NonNull
    public final TextView tvUseless;

    private ItemRvFaqBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llFaqContentExpand,
            @NonNull LinearLayout llFaqContentTitle, @NonNull TextView tvFaqContentContent,
            @NonNull TextView tvFaqContentTitle, @NonNull TextView tvUseful, @NonNull TextView tvUseless) {
        this.rootView = rootView;
        this.llFaqContentExpand = llFaqContentExpand;
        this.llFaqContentTitle = llFaqContentTitle;
        this.tvFaqContentContent = tvFaqContentContent;
        this.tvFaqContentTitle = tvFaqContentTitle;
        this.tvUseful = tvUseful;
        this.tvUseless = tvUseless;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRvFaqBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root has no parent-derived layout
        // params until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRvFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches here; the parent, if given, only shapes the root's layout
        // params. Attaching is left to the addView call, which requires parent to be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_rv_faq, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRvFaqBinding bind(@NonNull View rootView) {
        int id;
        // id always reflects the most recent lookup. If ll_faq_content_expand and
        // ll_faq_content_title are found but tv_faq_content_content is not, the break leaves id as
        // R.id.tv_faq_content_content, and that resource name goes into the exception.
        missingId: {
            id = R.id.ll_faq_content_expand;
            LinearLayout llFaqContentExpand = rootView.findViewById(id);
            if (llFaqContentExpand == null) {
                break missingId;
            }

            id = R.id.ll_faq_content_title;
            LinearLayout llFaqContentTitle = rootView.findViewById(id);
            if (llFaqContentTitle == null) {
                break missingId;
            }

            id = R.id.tv_faq_content_content;
            TextView tvFaqContentContent = rootView.findViewById(id);
            if (tvFaqContentContent == null) {
                break missingId;
            }

            id = R.id.tv_faq_content_title;
            TextView tvFaqContentTitle = rootView.findViewById(id);
            if (tvFaqContentTitle == null) {
                break missingId;
            }

            id = R.id.tv_useful;
            TextView tvUseful = rootView.findViewById(id);
            if (tvUseful == null) {
                break missingId;
            }

            id = R.id.tv_useless;
            TextView tvUseless = rootView.findViewById(id);
            if (tvUseless == null) {
                break missingId;
            }

            // Reaching this line means all six lookups returned non-null. The root must still be a
            // LinearLayout, or the cast throws ClassCastException.
            return new ItemRvFaqBinding((LinearLayout) rootView, llFaqContentExpand, llFaqContentTitle,
                    tvFaqContentContent, tvFaqContentTitle, tvUseful, tvUseless);
        }
        // getResourceName converts the numeric id into its package:type/name form so the message
        // identifies the layout child that is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
