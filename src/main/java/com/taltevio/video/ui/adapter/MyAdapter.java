/*
 * Feeds a ListView with template ads from the ad SDK. Each ad's image mode picks a view type, and
 * all ad types share one container layout into which the ad's own express view is inserted; null
 * items and unknown modes fall back to a plain text row. Binding an ad attaches a dislike callback
 * that removes the ad from the backing list and refreshes the list. For download ads it also
 * attaches a listener tracked per holder in a weak map, so only the latest listener for a holder
 * reacts.
 */
package com.taltevio.video.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.taltevio.common.tool.ToastUtil;
import com.taltevio.video.R;
import com.taltevio.video.ui.dialog.DislikeDialog;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class MyAdapter extends BaseAdapter {
    /**
     * View type values must stay within 0..6, because getViewTypeCount reports 7 and ListView uses
     * the type as an index into its recycle pools.
     */
    private static final int ITEM_VIEW_TYPE_NORMAL = 0;
    /**
     * GroupPic广告
     */
    private static final int ITEM_VIEW_TYPE_GROUP_PIC_AD = 1;
    /**
     * SmallPic广告
     */
    private static final int ITEM_VIEW_TYPE_SMALL_PIC_AD = 2;
    /**
     * LargePic广告
     */
    private static final int ITEM_VIEW_TYPE_LARGE_PIC_AD = 3;
    /**
     * Video广告
     */
    private static final int ITEM_VIEW_TYPE_VIDEO = 4;
    /**
     * VerticalImg广告
     */
    private static final int ITEM_VIEW_TYPE_VERTICAL_IMG = 5;
    /**
     * VideoVertical广告
     */
    private static final int ITEM_VIEW_TYPE_VIDEO_VERTICAL = 6;

    private Context mContext;
    private List<TTNativeExpressAd> mData;
    private int mVideoCount = 0;
    //下载类广告的holder与其下载监听
    private Map<AdViewHolder, TTAppDownloadListener> mTTAppDownloadListenerMap;


    public MyAdapter(Context context, List<TTNativeExpressAd> data) {
        // Keyed by holder, so each holder maps to at most one listener; a later put for the same
        // holder replaces the earlier one, and isValid checks against that entry.
        mTTAppDownloadListenerMap = new WeakHashMap<>();
        mContext = context;
        mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public TTNativeExpressAd getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever an ad is removed.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 7;
    }

    @Override
    public int getItemViewType(int position) {
        TTNativeExpressAd ad = getItem(position);
        if (ad == null) {
            return ITEM_VIEW_TYPE_NORMAL;
        }
        // Modes are checked in order; for example, both 15 and 166 give the vertical-video type,
        // and any unlisted mode shows a toast on every call and falls back to the plain row.
        if (ad.getImageMode() == 2) {
            //小图评论条幅广告
            return ITEM_VIEW_TYPE_SMALL_PIC_AD;
        } else if (ad.getImageMode() == 3) {
            //大图评论条幅广告
            return ITEM_VIEW_TYPE_LARGE_PIC_AD;
        } else if (ad.getImageMode() == 4) {
            //组图评论条幅广告
            return ITEM_VIEW_TYPE_GROUP_PIC_AD;
        } else if (ad.getImageMode() == 5) {
            return ITEM_VIEW_TYPE_VIDEO;
        } else if (ad.getImageMode() == 16) {
            return ITEM_VIEW_TYPE_VERTICAL_IMG;
        } else if (ad.getImageMode() == 15 || ad.getImageMode() == 166) {
            return ITEM_VIEW_TYPE_VIDEO_VERTICAL;
        } else {
            ToastUtil.showMsg(mContext, "图片展示样式错误");
            return ITEM_VIEW_TYPE_NORMAL;
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // All six ad types go through the same express-view path; only the default case builds the
        // text row.
        int type = getItemViewType(position);
        TTNativeExpressAd ad = getItem(position);
        switch (type) {
            case ITEM_VIEW_TYPE_VIDEO:
            case ITEM_VIEW_TYPE_VIDEO_VERTICAL:
            case ITEM_VIEW_TYPE_VERTICAL_IMG:
            case ITEM_VIEW_TYPE_GROUP_PIC_AD:
            case ITEM_VIEW_TYPE_LARGE_PIC_AD:
            case ITEM_VIEW_TYPE_SMALL_PIC_AD:
                return getVideoView(convertView, parent, ad);
            default:
                return getNormalView(convertView, parent, position);
        }
    }

    private View getVideoView(View convertView, ViewGroup parent, final TTNativeExpressAd ad) {
        AdViewHolder adViewHolder = null;
        try {
            // A new row inflates the container and stores its holder in the view's tag, and a
            // recycled row reads the holder back. Because types 1 to 6 all use this layout, a
            // recycled row of one ad type can be filled with an ad of another type.
            if (convertView == null) {

                convertView = LayoutInflater.from(mContext).inflate(R.layout.listitem_ad_native_express, parent, false);
                adViewHolder = new AdViewHolder();

                adViewHolder.videoView = convertView.findViewById(R.id.iv_listitem_express);

                convertView.setTag(adViewHolder);
            } else {
                adViewHolder = (AdViewHolder) convertView.getTag();
            }
            // Runs inside the try, so a failure while binding (for example, a context that is not
            // an Activity meeting bindDislike's cast) is printed and the row is returned without
            // the express view added.
            bindData(convertView, adViewHolder, ad);
            if (adViewHolder.videoView != null) {
                View expressAdView = ad.getExpressAdView();
                if (expressAdView != null) {
                    // Clears any express view a recycled row still holds before this ad's view is
                    // added.
                    adViewHolder.videoView.removeAllViews();
                    // A View can have only one parent, so a view still attached to another row is
                    // not added, and this container stays empty for now.
                    if (expressAdView.getParent() == null) {
                        adViewHolder.videoView.addView(expressAdView);//expressAdView 是需要在信息流中动态展示的view
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }


    private View getNormalView(View convertView, ViewGroup parent, int position) {
        NormalViewHolder normalViewHolder;
        if (convertView == null) {
            normalViewHolder = new NormalViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.listitem_normal, parent, false);
            normalViewHolder.idle = convertView.findViewById(R.id.text_idle);
            convertView.setTag(normalViewHolder);
        } else {
            normalViewHolder = (NormalViewHolder) convertView.getTag();
        }
        // Shows the list position, for example "ListView item 3" for position 3.
        normalViewHolder.idle.setText("ListView item " + position);
        return convertView;
    }

    /**
     * customStyle true builds the app's DislikeDialog from the ad's filter words; false uses the
     * SDK's default dislike popup, which takes an Activity, so in that case mContext must be one.
     */
    private void bindDislike(final TTNativeExpressAd ad, boolean customStyle) {
        if (customStyle) {
            //使用自定义样式
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            // No dialog is attached when there are no filter words to list.
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }

            final DislikeDialog dislikeDialog = new DislikeDialog(mContext, dislikeInfo);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    ToastUtil.showMsg(mContext, "点击 " + filterWord.getName());
                    //用户选择不喜欢原因后，移除广告展示
                    mData.remove(ad);
                    notifyDataSetChanged();
                }
            });
            ad.setDislikeDialog(dislikeDialog);
        } else {
            //使用默认模板中默认dislike弹出样式
            ad.setDislikeCallback((Activity) mContext, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    ToastUtil.showMsg(mContext, "点击 " + value);
                    //用户选择不喜欢原因后，移除广告展示
                    if (enforce) {
                        mData.remove(ad);
                        notifyDataSetChanged();
                        ToastUtil.showMsg(mContext, "NativeExpressListActivity \u6a21\u7248\u4fe1\u606f\u6d41 sdk\u5f3a\u5236\u79fb\u9664View ");
                    } else {
                        mData.remove(ad);
                        notifyDataSetChanged();
                    }
                }

                @Override
                public void onCancel() {
                    ToastUtil.showMsg(mContext, "点击取消 ");
                }

                @Override
                public void onShow() {

                }
            });
        }
    }

    private void bindData(View convertView, final AdViewHolder adViewHolder, TTNativeExpressAd ad) {
        //bind dislike
        bindDislike(ad, false);

        int interactionType = ad.getInteractionType();
        // 4: 下载类广告
        if (interactionType == 4) {
            // Listeners are attached only for this type, so binding a holder to another kind of ad
            // leaves its earlier map entry in place.
            bindDownloadListener(adViewHolder, ad);
        }
    }

    private void bindDownloadListener(final AdViewHolder adViewHolder, TTNativeExpressAd ad) {
        TTAppDownloadListener downloadListener = new TTAppDownloadListener() {

            private boolean mHasShowDownloadActive = false;

            @Override
            public void onIdle() {
                // Every callback first checks isValid, so a listener whose holder has since been
                // bound to another download ad stays silent.
                if (!isValid()) {
                    return;
                }
                ToastUtil.showMsg(mContext, "点击广告开始下载");

            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isValid()) {
                    return;
                }

                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                }

            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isValid()) {
                    return;
                }

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isValid()) {
                    return;
                }

            }

            @Override
            public void onInstalled(String fileName, String appName) {
                if (!isValid()) {
                    return;
                }

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                if (!isValid()) {
                    return;
                }

            }

            private boolean isValid() {
                // Identity check against the map: true only while this listener is the latest one
                // registered for its holder.
                return mTTAppDownloadListenerMap.get(adViewHolder) == this;
            }
        };

        ad.setDownloadListener(downloadListener);

        // Registered after setDownloadListener, so the new listener replaces the holder's old
        // entry and the old listener stops passing isValid.
        mTTAppDownloadListenerMap.put(adViewHolder, downloadListener);
    }

    /**
     * Tag object for ad rows; videoView is the FrameLayout that hosts the ad's express view.
     */
    private static class AdViewHolder {
        FrameLayout videoView;
    }

    /**
     * Tag object for the plain fallback row.
     */
    private static class NormalViewHolder {
        TextView idle;
    }
}
