/*
 * Shows FAQ entries grouped under section headers: a header row gets an icon and a name, and an
 * item row gets a title, an HTML answer that starts folded, and a pair of useful/useless vote
 * buttons. A vote tap locks both buttons, marks the chosen one and posts feedback through the API
 * service. That subscription is tied to the supplied lifecycle owner, so it is disposed on
 * ON_DESTROY. Images inside the answer HTML are fetched with Glide and swapped into placeholder
 * drawables after the text is already on screen.
 */
package com.taltevio.video.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taltevio.common.http.RxScheduler;
import com.taltevio.common.tool.ToastUtil;
import com.taltevio.video.R;
import com.taltevio.video.entity.FaqEntity;
import com.taltevio.video.http.RetrofitManager;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;

public class FaqAdapter extends BaseSectionQuickAdapter<FaqEntity, BaseViewHolder> {

    /**
     * Supplied by the constructor and used only to build the AutoDispose scope for the vote
     * requests.
     */
    LifecycleOwner mLifecycleOwner;

    public FaqAdapter(List<FaqEntity> data, LifecycleOwner lifecycleOwner) {
        // The header layout comes first and the item layout second, matching convertHeader and
        // convert respectively.
        super(R.layout.item_rv_faq_header, R.layout.item_rv_faq, data);
        this.mLifecycleOwner = lifecycleOwner;
    }

    /**
     * Click listeners are reset on every bind, so a recycled holder always acts on the current
     * faqEntity; the answer starts folded and the vote buttons unvoted, as in the layout.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, FaqEntity faqEntity) {
        // Hides the answer panel, gives both buttons the plain grey background and clears their
        // icons, so a vote made on a previous entry does not show on this one.
        baseViewHolder.setGone(R.id.ll_faq_content_expand, true)
                .setBackgroundColor(R.id.tv_useful, 0xFFEEEEEE).setBackgroundColor(R.id.tv_useless, 0xFFEEEEEE);
        ((TextView) baseViewHolder.getView(R.id.tv_useful)).setCompoundDrawablesRelative(null, null, null, null);
        ((TextView) baseViewHolder.getView(R.id.tv_useless)).setCompoundDrawablesRelative(null, null, null, null);

        //拓展
        baseViewHolder.getView(R.id.ll_faq_content_title).setOnClickListener(view -> {
            // Toggles the answer panel; expansion state lives only in the view, so a rebound row
            // starts folded again.
            if (baseViewHolder.getView(R.id.ll_faq_content_expand).getVisibility() == View.GONE) {
                baseViewHolder.getView(R.id.ll_faq_content_expand).setVisibility(View.VISIBLE);
            } else {
                baseViewHolder.getView(R.id.ll_faq_content_expand).setVisibility(View.GONE);
            }
        });
        //点赞
        baseViewHolder.getView(R.id.tv_useful).setOnClickListener(view -> {
            //设置选中
            baseViewHolder.getView(R.id.tv_useful).setClickable(false);
            // Both buttons are disabled after one tap, allowing a single vote per bound row until
            // the view is rebound (setting the listeners again makes them clickable).
            baseViewHolder.getView(R.id.tv_useless).setClickable(false);
            // Bounds are set from the drawable's minimum size because setCompoundDrawablesRelative
            // draws a drawable only within bounds already set on it.
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.icon_useful_selected);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((TextView) baseViewHolder.getView(R.id.tv_useful)).setCompoundDrawablesRelative(drawable, null, null, null);
            // Marks the chosen button before the request is sent, so the look does not depend on
            // the response.
            baseViewHolder.getView(R.id.tv_useful).setBackgroundResource(R.drawable.bg_btn_faq_feedback_selected);
            //发请求
            RetrofitManager
                    .getInstance()
                    .getApiService(getContext())
                    .faqFeedback(faqEntity.getFaq().getId(), "useful", false)
                    .compose(RxScheduler.Flo_io_main())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(response -> {
                        ToastUtil.showMsg(getContext(), "反馈成功");
                    }, e -> {
                        // The error path ends here with the same toast text as success, and the
                        // buttons stay locked and marked either way.
                        ToastUtil.showMsg(getContext(), "反馈成功");
                    });
        });
        //吐槽
        baseViewHolder.getView(R.id.tv_useless).setOnClickListener(view -> {
            //设置选中
            baseViewHolder.getView(R.id.tv_useful).setClickable(false);
            // Mirrors the useful handler, but sends the "useless" type and shows its own selected
            // icon; both buttons are locked in the same way.
            baseViewHolder.getView(R.id.tv_useless).setClickable(false);
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.icon_useless_selected);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((TextView) baseViewHolder.getView(R.id.tv_useless)).setCompoundDrawablesRelative(drawable, null, null, null);
            baseViewHolder.getView(R.id.tv_useless).setBackgroundResource(R.drawable.bg_btn_faq_feedback_selected);
            //发请求
            RetrofitManager
                    .getInstance()
                    .getApiService(getContext())
                    .faqFeedback(faqEntity.getFaq().getId(), "useless", false)
                    .compose(RxScheduler.Flo_io_main())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(response -> {
                        ToastUtil.showMsg(getContext(), "反馈成功");
                    }, e -> {
                        ToastUtil.showMsg(getContext(), "反馈成功");
                    });
        });

        baseViewHolder.setText(R.id.tv_faq_content_title, faqEntity.getFaq().getTitle());
        // Html.fromHtml runs with an image getter, so each img tag in the content starts one Glide
        // load; the null tag handler leaves unknown tags to the default parser.
        String content = faqEntity.getFaq().getContent();
        TextView tvContent = baseViewHolder.getView(R.id.tv_faq_content_content);
        tvContent.setText(Html.fromHtml(content,
                new Html.ImageGetter() {
                    @Override
                    public Drawable getDrawable(String source) {
                        // Returned empty at once because fromHtml needs a drawable synchronously;
                        // with no level added yet, it draws nothing and has zero bounds until the
                        // bitmap arrives.
                        LevelListDrawable drawable = new LevelListDrawable();
                        class MyTarget extends SimpleTarget<Bitmap> {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                BitmapDrawable bitmapDrawable = new BitmapDrawable(resource);
                                // Adds the bitmap as level 1, switches to that level and sizes the
                                // bounds to the bitmap's pixel size; for example, a 300×200 bitmap
                                // gives bounds 0,0,300,200.
                                drawable.addLevel(1, 1, bitmapDrawable);
                                drawable.setBounds(0, 0, resource.getWidth(), resource.getHeight());
                                drawable.setLevel(1);
                                // Setting the same text again makes the TextView lay out its spans
                                // anew, so the new drawable size takes effect. tvContent is the
                                // view captured at bind time, so if the holder has been rebound
                                // since, the refresh applies to whatever text it shows now.
                                CharSequence charSequence = tvContent.getText();
                                tvContent.setText(charSequence);
                                tvContent.refreshDrawableState();
                            }
                        }
                        // Each image gets its own target that is not tied to a view, and nothing
                        // here clears it when the row is recycled.
                        Glide
                                .with(getContext())
                                .asBitmap()
                                .load(source)
                                .into(new MyTarget());
                        return drawable;
                    }
                }, null));
    }

    @Override
    protected void convertHeader(BaseViewHolder baseViewHolder, FaqEntity faqEntity) {
        ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(
                getContext(),
                ImageConfigImpl
                        .builder()
                        .url(faqEntity.getIconUrl())
                        .imageView(baseViewHolder.getView(R.id.iv_faq_header_icon))
                        .build());
        baseViewHolder.setText(R.id.tv_faq_header_title, faqEntity.getName());
    }

}
