/*
 * Binds RecommendBean items to rows with a MyJzvdStd2 player, the playlet cover, the episode
 * title, like and favourite counts and an episode summary. For each row, loadLock chooses between
 * playing the episode and showing a lock overlay. The isStart flag, set through setStart, controls
 * whether it may start playback. Player callbacks send likes and watch time to the onLikeListener,
 * or open PlayActivity for the playlet. Payload notifies redraw only the counts, or rerun the lock
 * check and the title.
 */
package com.taltevio.video.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taltevio.video.R;
import com.taltevio.video.entity.RecommendBean;
import com.taltevio.video.ui.activity.PlayActivity;
import com.taltevio.video.ui.view.MyJzvdStd2;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import java.text.MessageFormat;
import java.util.List;

public class RecommendRvAdapter extends BaseQuickAdapter<RecommendBean, BaseViewHolder> {

    /**
     * The first code redraws the like and favourite counts; the second reruns the lock check and
     * the episode title.
     */
    public static final int ITEM_RECOMMEND_PAYLOAD = 10003;
    public static final int ITEM_RECOMMEND_PLAY_PAYLOAD = 10013;


    /**
     * May be null; then like and watch callbacks do nothing, but forward still opens PlayActivity.
     */
    private onLikeListener mListener;

    public RecommendRvAdapter(List<RecommendBean> data, onLikeListener listener) {
        super(R.layout.item_rv_recommend, data);
        this.mListener = listener;
    }

    /**
     * Turning playback off releases every MyJzvdStd2. The full rebind then runs loadLock again,
     * which prepares sources but starts nothing while isStart is false. Turning it on rebinds, so
     * rows not already playing are set up and started.
     */
    public void setStart(boolean start) {
        isStart = start;
        if (!start) {
            MyJzvdStd2.releaseAllVideos();
        }
        notifyDataSetChanged();
    }

    /**
     * Starts as true, so rows autoplay from the first bind until setStart(false) is called.
     */
    private boolean isStart = true;

    @Override
    protected void convert(BaseViewHolder holder, RecommendBean bean) {
        MyJzvdStd2 view = holder.getView(R.id.mp_video);

        view.posterImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(), ImageConfigImpl
                .builder()
                .url(bean.getAppPlaylet().getCoverImg())
                .imageView(view.posterImageView)
                .build());
        RecommendBean.AppPlayletEpisodeBean appPlayletEpisode = bean.getAppPlayletEpisode();
        // Runs before the null check below; loadLock itself does nothing without an episode.
        loadLock(holder, appPlayletEpisode, view, bean.getAppPlaylet().getCoverImg());
        // The listener, title and like views all depend on the episode, so they are bound only
        // when one exists.
        if (appPlayletEpisode != null) {
            view.setListener(new MyJzvdStd2.onDoubleClickListener() {
                @Override
                public void onDouble() {
                    if (mListener != null) {
                        // Reads the episode from bean at tap time and passes its like state before
                        // any toggle.
                        mListener.onLike(bean.getAppPlayletEpisode().getId(), bean.getAppPlayletEpisode().isIzLike());
                    }
                }

                @Override
                public void forward() {
                    PlayActivity.forward(getContext(), false, false, true, bean.getAppPlaylet().getId());
                }

                @Override
                public void onWatch(String time) {
                    if (mListener != null) {
                        // Passes the player's time string along unchanged, together with the
                        // playlet and episode ids.
                        mListener.onWatch(bean.getAppPlaylet().getId(), bean.getAppPlayletEpisode().getId(), time);
                    }
                }
            });

            holder.setText(R.id.tv_play_let_name, bean.getAppPlaylet().getName() + "·" + appPlayletEpisode.getEpisodeName())
                    .setText(R.id.tv_like_num, MessageFormat.format("{0}", appPlayletEpisode.getLikeNum()))
                    .setImageResource(R.id.iv_like, appPlayletEpisode.isIzLike() ? R.mipmap.icon_like : R.mipmap.icon_un_like);
        }
        // A finished playlet shows its total, e.g. episode_unit filled with 80. An ongoing one
        // shows its update count through updating_episodes.
        if (bean.getAppPlaylet().isIzEnd()) {
            holder.setText(R.id.tv_episodes, bean.getAppPlaylet().getName() + "·" + getContext().getString(R.string.episode_unit, bean.getAppPlaylet().getTotalEpisode()));
        } else {
            holder.setText(R.id.tv_episodes, bean.getAppPlaylet().getName() + "·" + getContext().getString(R.string.updating_episodes, bean.getUpdateCount()));
        }
        holder.setText(R.id.tv_collect_num, MessageFormat.format("{0}", bean.getAppPlaylet().getFavNum()))
                .setImageResource(R.id.iv_collect, bean.getAppPlaylet().isIzFav() ? R.mipmap.icon_collect : R.mipmap.icon_un_collect);
    }

    @Override
    protected void convert(BaseViewHolder holder, RecommendBean item, @NonNull List<?> payloads) {
        super.convert(holder, item, payloads);
        for (int i : (List<Integer>) payloads) {
            // The like pair needs an episode; the favourite pair comes from the playlet and is
            // always redrawn.
            if (i == ITEM_RECOMMEND_PAYLOAD) {
                RecommendBean.AppPlayletEpisodeBean appPlayletEpisode = item.getAppPlayletEpisode();
                if (appPlayletEpisode != null) {
                    holder.setText(R.id.tv_like_num, MessageFormat.format("{0}", appPlayletEpisode.getLikeNum()))
                            .setImageResource(R.id.iv_like, appPlayletEpisode.isIzLike() ? R.mipmap.icon_like : R.mipmap.icon_un_like);
                }
                holder.setText(R.id.tv_collect_num, MessageFormat.format("{0}", item.getAppPlaylet().getFavNum()))
                        .setImageResource(R.id.iv_collect, item.getAppPlaylet().isIzFav() ? R.mipmap.icon_collect : R.mipmap.icon_un_collect);
            } else if (i == ITEM_RECOMMEND_PLAY_PAYLOAD) {
                MyJzvdStd2 view = holder.getView(R.id.mp_video);
                loadLock(holder, item.getAppPlayletEpisode(), view, item.getAppPlaylet().getCoverImg());
                // As in the full bind, the title line is left as it was without an episode.
                if (item.getAppPlayletEpisode() != null)
                    holder.setText(R.id.tv_play_let_name, item.getAppPlaylet().getName() + "·" + item.getAppPlayletEpisode().getEpisodeName());
            }
        }
    }


    private void loadLock(BaseViewHolder holder, RecommendBean.AppPlayletEpisodeBean item, MyJzvdStd2 myJzvdStd, String coverImg) {
        if (item == null) return;
        if (item.isIzLock()) {
            holder.setVisible(R.id.view_lock, false);
            // Skipping setUp on a row that is already playing keeps a rebind, from a payload or
            // setStart(true), from restarting its video.
            if (myJzvdStd.state != MyJzvdStd2.STATE_PLAYING) {
                myJzvdStd.setUp(item.getFile(), "", MyJzvdStd2.SCREEN_NORMAL);
                // While isStart is false the source is prepared but not started.
                if (isStart) {
                    myJzvdStd.startVideo();
                }
            }
        } else {
            // Locked rows get the playlet cover behind the overlay and the lock text formatted
            // with the episode name.
            ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(), ImageConfigImpl
                    .builder()
                    .placeholder(R.mipmap.img_demo2)
                    .url(coverImg)
                    .imageView(holder.getView(R.id.iv_load))
                    .build());
            holder.setVisible(R.id.view_lock, true).setText(R.id.tv_public_lock, getContext().getString(R.string.lock_episode, item.getEpisodeName()));
        }
    }

    /**
     * Implemented by the host: onLike gets the episode id and its current like state; onWatch gets
     * the playlet id, episode id and reported time.
     */
    public interface onLikeListener {
        void onLike(String episodeId, boolean isIzLike);

        void onWatch(String playId, String episodeId, String time);
    }


}
