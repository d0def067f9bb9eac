/*
 * Binds CategoryListBean episodes to full rows, each with a MyJzvdStd player plus like and
 * favourite counts. A full bind sets the title, poster and counts. loadLock then either prepares
 * playback or shows the lock overlay. Player callbacks go to the onPlayNextListener or post a
 * PlayEvent. Payload notifies redraw only the favourite pair, the like pair, or the lock and
 * playback state. Every row uses the one cover URL stored by setCover.
 */
package com.taltevio.video.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taltevio.common.tool.LogUtil;
import com.taltevio.video.R;
import com.taltevio.video.entity.CategoryListBean;
import com.taltevio.video.event.PlayEvent;
import com.taltevio.video.ui.view.MyJzvdStd;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import java.text.MessageFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PlayRvAdapter extends BaseQuickAdapter<CategoryListBean, BaseViewHolder> {
    public static final int ITEM_STATE_PAYLOAD = 10002;
    public static final int ITEM_PLAY_PAYLOAD = 10003;
    public static final int ITEM_LIKE_PAYLOAD = 10004;
    /**
     * May be null; then every player callback does nothing, and that includes marking the episode
     * watched and posting the PlayEvent.
     */
    private onPlayNextListener mListener;

    public void setCover(String cover) {
        this.mCover = cover;
    }

    /**
     * Serves as both the poster and the lock background for every row; it is null until setCover
     * is called.
     */
    private String mCover;

    public PlayRvAdapter(List<CategoryListBean> data, onPlayNextListener listener) {
        super(R.layout.item_rv_play, data);
        this.mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, CategoryListBean bean) {
        MyJzvdStd view = holder.getView(R.id.mp_video);
        view.setTvPlayName(bean.getName() + "·" + bean.getEpisodeName());
        view.posterImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(), ImageConfigImpl
                .builder()
                .url(mCover)
                .imageView(view.posterImageView)
                .build());
        loadLock(holder, bean, view);

        // Set again on each full bind because holders are recycled: the callbacks capture bean, so
        // a stale listener would act on the holder's previous item.
        view.setListener(new MyJzvdStd.onPlayListener() {
            @Override
            public void onDouble() {
                if (mListener != null) {
                    // Passes the like state as it stands at tap time, before any toggle, so the
                    // receiver can flip it.
                    mListener.onLike(bean.getId(), bean.isIzLike());
                }
            }

            @Override
            public void onAutoNext() {
                if (mListener != null) {
                    bean.setWatch(true);
                    mListener.onNext();
                }
            }

            @Override
            public void onPlaying() {
                if (mListener != null) {
                    EventBus.getDefault().post(new PlayEvent(bean.getId(), PlayEvent.TYPE_PLAYING));
                }

            }
        });
        // MessageFormat applies locale grouping to numeric counts, e.g. 12345 shows as 12,345 in
        // an English locale.
        holder
                .setText(R.id.tv_like_num, MessageFormat.format("{0}", bean.getLikeNum()))
                .setText(R.id.tv_collect_num, MessageFormat.format("{0}", bean.getFavNum()))
                .setImageResource(R.id.iv_like, bean.isIzLike() ? R.mipmap.icon_like : R.mipmap.icon_un_like)
                .setImageResource(R.id.iv_collect, bean.isIzFav() ? R.mipmap.icon_collect : R.mipmap.icon_un_collect);
    }

    @Override
    protected void convert(BaseViewHolder holder, CategoryListBean item, @NonNull List<?> payloads) {
        super.convert(holder, item, payloads);
        // Each payload is cast to an Integer code; several codes in one notify are handled in
        // order, and unknown codes are ignored.
        for (int i : (List<Integer>) payloads) {
            if (i == ITEM_STATE_PAYLOAD) {
                holder
                        .setText(R.id.tv_collect_num, MessageFormat.format("{0}", item.getFavNum()))
                        .setImageResource(R.id.iv_collect, item.isIzFav() ? R.mipmap.icon_collect : R.mipmap.icon_un_collect);
            } else if (i == ITEM_LIKE_PAYLOAD) {
                holder.setText(R.id.tv_like_num, MessageFormat.format("{0}", item.getLikeNum()))
                        .setImageResource(R.id.iv_like, item.isIzLike() ? R.mipmap.icon_like : R.mipmap.icon_un_like);
            } else if (i == ITEM_PLAY_PAYLOAD) {
                // Reruns the lock check, which sets the source again and may start playback if no
                // player is current.
                loadLock(holder, item, holder.getView(R.id.mp_video));
            }
        }
    }

    private void loadLock(BaseViewHolder holder, CategoryListBean item, MyJzvdStd myJzvdStd) {
        LogUtil.d("测试测试==》暂停了" + holder.getLayoutPosition());
        // A true isIzLock is the playable case: the overlay is hidden and the player gets the
        // episode file.
        if (item.isIzLock()) {
            holder.setVisible(R.id.view_lock, false);
            myJzvdStd.setUp(item.getFile(), "", Jzvd.SCREEN_NORMAL);
            // Autostarts only when no Jzvd player is current, so binding several rows starts at
            // most one video here.
            if (Jzvd.CURRENT_JZVD == null) {
                LogUtil.d("测试测试==》暂停了" + item.getEpisodeName());
                myJzvdStd.startVideo();
            }
        } else {
            ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(), ImageConfigImpl
                    .builder()
                    .placeholder(R.mipmap.img_demo2)
                    .url(mCover)
                    .imageView(holder.getView(R.id.iv_load))
                    .build());
            // Locked rows show the cover behind the overlay, the name·episode title and the lock
            // text formatted with the episode name.
            holder.setVisible(R.id.view_lock, true)
                    .setText(R.id.tv_play_let_name2, item.getName() + "·" + item.getEpisodeName())
                    .setText(R.id.tv_public_lock, getContext().getString(R.string.lock_episode, item.getEpisodeName()));
        }
    }

    /**
     * Implemented by the host: onNext follows an automatic advance, and onLike gets the episode id
     * and its current like state.
     */
    public interface onPlayNextListener {
        void onNext();

        void onLike(String id, boolean isIzLike);
    }

}
