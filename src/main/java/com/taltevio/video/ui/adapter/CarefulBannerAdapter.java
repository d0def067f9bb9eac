/*
 * Supplies banner pages for DPDrama items: onCreateHolder inflates item_banner_careful and caches
 * its views in BannerViewHolder, and onBindView fills in the title, the episode count and the
 * cover image.
 */
package com.taltevio.video.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPDrama;
import com.taltevio.video.R;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class CarefulBannerAdapter extends BannerAdapter<DPDrama, CarefulBannerAdapter.BannerViewHolder> {
    private Context mContext;
    public CarefulBannerAdapter(Context context,List<? extends DPDrama> mDatas) {
        // The unchecked cast lets callers pass a list of any DPDrama subtype; items are only read
        // back as DPDrama.
        super((List<DPDrama>) mDatas);
        // The context is kept to format strings and to reach the app's image loader on every bind.
        mContext=context;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = BannerUtils.getView(parent, R.layout.item_banner_careful);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, DPDrama data, int position, int size) {
        holder.tvName.setText(data.title);
        // The drama's total episode count is formatted through the episode_unit string resource.
        holder.tvEpisodes.setText(mContext.getString(R.string.episode_unit,data.total));
        // Loads the cover URL into the rounded image, showing img_demo2 until it arrives.
        ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext,
                ImageConfigImpl.builder()
                        .placeholder(R.mipmap.img_demo2)
                        .url(data.coverImage)
                        .imageView(holder.imageView)
                        .build());
    }

    /**
     * Looks its views up once at creation so that each bind only sets their content.
     */
    static class BannerViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView imageView;
        TextView tvName;
        TextView tvFavNum;
        TextView tvEpisodes;

        public BannerViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.riv_photo);
            tvName = view.findViewById(R.id.tv_playlet_name);
            tvFavNum = view.findViewById(R.id.tv_watch_people);
            tvEpisodes = view.findViewById(R.id.tv_episodes);
        }
    }

}
