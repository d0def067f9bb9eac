package com.taltevio.video.ui.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.taltevio.common.tool.ToastUtil;
import com.taltevio.video.databinding.ActivityDrawBinding;
import com.taltevio.video.databinding.ItemViewPagerBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Draw (vertical full-screen) express video ads, one per page. Started from AdActivity.
 */
public class DrawActivity extends AppCompatActivity {

    private static final int AD_COUNT = 3;

    private ActivityDrawBinding mBinding;
    /**
     * Ads in the order they finished rendering; each one is a page.
     */
    private final List<TTNativeExpressAd> mAds = new ArrayList<>();
    private DrawAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityDrawBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        //按页吸附滑动
        mBinding.rvDraw.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        new PagerSnapHelper().attachToRecyclerView(mBinding.rvDraw);
        mAdapter = new DrawAdapter(mAds);
        mBinding.rvDraw.setAdapter(mAdapter);

        loadDrawAd();
    }

    private void loadDrawAd() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("your_draw_code_id")
                .setExpressViewAcceptedSize(dm.widthPixels / dm.density, dm.heightPixels / dm.density)
                .setAdCount(AD_COUNT)
                .build();
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(this);
        adNative.loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                ToastUtil.showMsg(DrawActivity.this, message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty() || isFinishing()) {
                    return;
                }
                for (TTNativeExpressAd ad : ads) {
                    renderAd(ad);
                }
            }
        });
    }

    /**
     * An ad becomes a page only once it has rendered; an ad that fails to render is dropped.
     */
    private void renderAd(final TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                ad.destroy();
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                if (isFinishing()) {
                    return;
                }
                mAds.add(ad);
                mAdapter.notifyItemInserted(mAds.size() - 1);
            }
        });
        ad.render();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (TTNativeExpressAd ad : mAds) {
            ad.destroy();
        }
        mAds.clear();
    }

    private static class DrawAdapter extends RecyclerView.Adapter<DrawAdapter.ViewHolder> {
        private final List<TTNativeExpressAd> mData;

        DrawAdapter(List<TTNativeExpressAd> data) {
            mData = data;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemViewPagerBinding binding = ItemViewPagerBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
            // The ad draws its own video, so the thumbnail and play button stay hidden.
            binding.imgThumb.setVisibility(View.GONE);
            binding.imgPlay.setVisibility(View.GONE);
            return new ViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            View adView = mData.get(position).getExpressAdView();
            holder.binding.videoLayout.removeAllViews();
            if (adView == null) {
                return;
            }
            // A recycled page may still hold this view; a View can have only one parent.
            if (adView.getParent() instanceof ViewGroup) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            holder.binding.videoLayout.addView(adView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            final ItemViewPagerBinding binding;

            ViewHolder(ItemViewPagerBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
