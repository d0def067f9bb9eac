/*
 * Shows a vertically snapping feed of recommended episodes, fetched page by page from
 * RecommendPresenter and appended to mList, the list the adapter draws from. When a scroll
 * settles, the snapped row becomes currentPosition, and its video starts if its episode's
 * isIzLock() is true. Visibility and tab events release or restart playback. Like, favourite and
 * unlock taps go to the presenter. Its success callbacks change the row at currentPosition (or at
 * lockPos) and redraw it with a payload. EventBus events from other screens keep like, favourite,
 * episode and login state in step; the fragment registers in initView and unregisters in
 * onDestroy.
 */
package com.taltevio.video.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltevio.common.base.BaseMvpFragment;
import com.taltevio.common.base.BasePageBean;
import com.taltevio.common.tool.SharedPreferencesUtil;
import com.taltevio.video.R;
import com.taltevio.video.databinding.FragmentRecommendBinding;
import com.taltevio.video.entity.CategoryListBean;
import com.taltevio.video.entity.RecommendBean;
import com.taltevio.video.event.HomeStarEvent;
import com.taltevio.video.event.LoginEvent;
import com.taltevio.video.event.PlayEvent;
import com.taltevio.video.event.StarEvent;
import com.taltevio.video.event.TabEvent;
import com.taltevio.video.event.UpdateEvent;
import com.taltevio.video.mvp.contract.RecommendContract;
import com.taltevio.video.mvp.presenter.RecommendPresenter;
import com.taltevio.video.tool.FastClick;
import com.taltevio.video.ui.activity.LoginActivity;
import com.taltevio.video.ui.activity.PlayActivity;
import com.taltevio.video.ui.activity.VipActivity;
import com.taltevio.video.ui.adapter.RecommendRvAdapter;
import com.taltevio.video.ui.dialog.MobileNotifySnackbar;
import com.taltevio.video.ui.view.MyEmpetView;
import com.taltevio.video.ui.view.MyJzvdStd2;
import com.jess.arms.utils.ArmsUtils;
import com.kongzue.dialog.v3.TipDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <pre>
 *     desc   : 推荐
 * </pre>
 */
public class RecommendFragment extends BaseMvpFragment<RecommendPresenter> implements RecommendContract.View {

    /**
     * Backing list shared with mPlayRvAdapter; each fetched page is appended to it, and it is
     * cleared by resetData.
     */
    private List<RecommendBean> mList = new ArrayList<>();
    private PagerSnapHelper mSnapHelper;
    FragmentRecommendBinding mBinding;
    RecommendRvAdapter mPlayRvAdapter;
    /**
     * 1-based page number sent to getRecommend; load-more increments it and resetData sets it back
     * to 1.
     */
    private int mPage = 1;
    private int mPageSize = 10;
    /**
     * Row the snap helper last settled on; like, favourite and episode callbacks all update this
     * row.
     */
    private int currentPosition = 0;
    /**
     * Row whose unlock request is pending; -1 means none, and then successUnLock does nothing.
     */
    private int lockPos = -1;
    /**
     * While false, onInvisible keeps the players alive; the episode buttons clear it before
     * opening PlayActivity and onVisible sets it back.
     */
    private boolean isRelease = true;
    /**
     * Mirrors TabEvent.isBlack(); while false, onVisible does not restart playback.
     */
    private boolean isHomeShow = true;
    /**
     * Set just before this fragment posts its own StarEvent, so that onStarChange does not toggle
     * again a row that refreshFav already toggled.
     */
    private boolean mIsSelfFav = false;

    /**
     * Set by an UpdateEvent so that a newly built adapter also gets setStart(false).
     */
    private boolean isUpdate = false;

    public static RecommendFragment newInstance() {
        RecommendFragment fragment = new RecommendFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    protected void initView(ViewBinding binding) {
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        mPresenter = new RecommendPresenter(getContext());
        mPresenter.attachView(this);

        mBinding = (FragmentRecommendBinding) binding;
        initRv();
        addListener();
        initRefresh();
        getData();
    }


    @Override
    public void initImmersionBar() {

    }

    @Override
    protected ViewBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentRecommendBinding.inflate(inflater, container, false);
    }

    private void initRv() {
        // The snap helper makes each fling settle on a single item, so its snap view is the row
        // being watched.
        mSnapHelper = new PagerSnapHelper();
        mSnapHelper.attachToRecyclerView(mBinding.rvPlay);

        mPlayRvAdapter = new RecommendRvAdapter(mList, new RecommendRvAdapter.onLikeListener() {
            @Override
            public void onLike(String id, boolean isLike) {
                // The adapter passes the current like state, which is the cancel flag, as for the
                // like icon.
                mPresenter.pickLike(id, isLike);
            }

            @Override
            public void onWatch(String playletId, String episodeId, String watchTime) {
                mPresenter.saveHistory(playletId, episodeId, watchTime);
            }
        });
        if (isUpdate) {
            mPlayRvAdapter.setStart(false);
        }
        mPlayRvAdapter.setEmptyView(MyEmpetView.getDateEmptyView(requireActivity(), mBinding.rvPlay, 3));

        // Only taps on these child ids reach the click listener below.
        mPlayRvAdapter.addChildClickViewIds(R.id.tv_episodes, R.id.tv_next_episodes, R.id.tv_public_lock, R.id.fl_vip_lock, R.id.view_lock, R.id.iv_like, R.id.iv_collect);
        mPlayRvAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_episodes) {
                // Keeps the video alive while PlayActivity opens, because onInvisible releases
                // only while isRelease is true.
                isRelease = false;
                PlayActivity.forward(getContext(), true, false, false, mList.get(position).getAppPlaylet().getId());
            } else if (view.getId() == R.id.tv_next_episodes) {
                isRelease = false;
                PlayActivity.forward(getContext(), false, false, true, mList.get(position).getAppPlaylet().getId());
            } else if (view.getId() == R.id.iv_collect) {
                // Removing a favourite needs a confirm dialog; adding one goes straight to the
                // presenter. Both pass the current isIzFav as the state to reverse.
                if (mList.get(position).getAppPlaylet().isIzFav()) {
                    new XPopup.Builder(getContext()).popupWidth(ArmsUtils.dip2px(requireContext(), 320))
                            .asConfirm("", getString(R.string.confirm_undo_fav_this_play_let), getString(R.string.cancel), getString(R.string.confirm), new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    mPresenter.collectPlayLet(mList.get(position).getAppPlaylet().getId(), mList.get(position).getAppPlaylet().isIzFav());
                                }
                            }, null, false)
                            .show();
                } else {
                    mPresenter.collectPlayLet(mList.get(position).getAppPlaylet().getId(), mList.get(position).getAppPlaylet().isIzFav());
                }
            } else if (view.getId() == R.id.iv_like) { // 点赞
                // A row with no episode has nothing to like, so the tap is ignored.
                if (mList.get(position).getAppPlayletEpisode() != null)
                    mPresenter.pickLike(mList.get(position).getAppPlayletEpisode().getId(), mList.get(position).getAppPlayletEpisode().isIzLike());
            } else if (view.getId() == R.id.fl_vip_lock) { // 开通vip解锁 点击
                // A missing key reads as "-1" and sends the user to log in; "1" opens the VIP
                // page; any other value does nothing.
                String login = SharedPreferencesUtil.getString("login_state", "-1");
                if ("-1".equals(login)) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else if ("1".equals(login)) {
                    startActivity(new Intent(getContext(), VipActivity.class));
                }
            } else if (view.getId() == R.id.tv_public_lock) {
                // Remembered so that successUnLock knows which row to mark and redraw.
                lockPos = position;
                mPresenter.unlockPlaylet(mList.get(position).getAppPlayletEpisode().getId(), "广告解锁");
            } else if (view.getId() == R.id.view_lock) {
                // The call only goes through when FastClick.isFastClick() is true; like the
                // double-tap on the player, it likes the row's episode.
                if (FastClick.isFastClick() && mList.get(position).getAppPlayletEpisode() != null)
                    mPresenter.pickLike(mList.get(position).getAppPlayletEpisode().getId(), mList.get(position).getAppPlayletEpisode().isIzLike());
            }
        });
        mBinding.rvPlay.setAdapter(mPlayRvAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Players are released only if the feed ever held rows.
        if (mList.size() > 0) {
            MyJzvdStd2.releaseAllVideos();
        }
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        // Leaving the page stops playback, unless one of the episode buttons has just set
        // isRelease to false.
        if (isRelease && mList.size() > 0) {
            MyJzvdStd2.releaseAllVideos();
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Re-armed so that the next time the fragment becomes invisible, it releases the players
        // again.
        isRelease = true;

        // The snap view's holder supplies the player, and the data comes from currentPosition;
        // both name the same row once a scroll has settled.
        if (isHomeShow && mPlayRvAdapter != null && mList.size() > 0) {
            View view = mSnapHelper.findSnapView(mBinding.rvPlay.getLayoutManager());
            if (view != null) {
                RecyclerView.ViewHolder holder = mBinding.rvPlay.getChildViewHolder(view);
                if (holder != null) {
                    if (mList.get(currentPosition).getAppPlayletEpisode() != null) {
                        if (mList.get(currentPosition).getAppPlayletEpisode().isIzLock()) {
                            MyJzvdStd2 mp = holder.itemView.findViewById(R.id.mp_video);
                            // The episode's file is the source, with an empty title, in normal
                            // (not full) screen mode.
                            mp.setUp(mList.get(currentPosition).getAppPlayletEpisode().getFile(), "", MyJzvdStd2.SCREEN_NORMAL);
                            mp.startVideo();
                        }
                    }

                }
            }
        }
    }

    private void getData() {
        mPresenter.getRecommend(mPage, mPageSize);
    }

    /**
     * The list is cleared and currentPosition is reset before the new request, so page 1 refills
     * from index 0. setNoMoreData(false) turns load-more back on after the last page was reached.
     */
    private void resetData() {
        mPage = 1;
        mList.clear();
        currentPosition = 0;
        getData();
        MyJzvdStd2.releaseAllVideos();
        mBinding.srlRecommend.setNoMoreData(false);
    }

    private void initRefresh() {
        mBinding.srlRecommend.setEnableLoadMore(true);
        mBinding.srlRecommend.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The 500 ms delay keeps the refresh header visible briefly before the reload.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A fragment left within the delay has nothing to reload.
                        if (!isAdded()) return;
                        resetData();
                        ConnectivityManager connMgr = (ConnectivityManager) requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
                        // The request has already been sent; the network check only decides
                        // whether the header closes as failed.
                        if (!(networkInfo != null && networkInfo.isAvailable())) {
                            mBinding.srlRecommend.finishRefresh(false);
                        } else {
                            mBinding.srlRecommend.finishRefresh();
                        }
                    }
                }, 500);
            }
        });

        mBinding.srlRecommend.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // For example, after page 1 this asks for page 2. The footer closes at
                        // once, without waiting for the reply.
                        mPage++;
                        getData();
                        mBinding.srlRecommend.finishLoadMore();
                    }
                }, 500);
            }
        });
    }

    private void addListener() {
        mBinding.rvPlay.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Acting only once scrolling stops means one start per page change rather than one
                // for each scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View view = mSnapHelper.findSnapView(mBinding.rvPlay.getLayoutManager());
                    int position = recyclerView.getChildAdapterPosition(view);
                    // While the refresh layout is refreshing or loading, no video is started, but
                    // currentPosition is still updated below.
                    if (mBinding.srlRecommend.getState() == RefreshState.None) {
                        if (currentPosition != position) {
                            // Any playing video is stopped before the new row's player starts.
                            MyJzvdStd2.releaseAllVideos();
                            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
                            if (holder != null) {
                                if (mList.get(position).getAppPlayletEpisode() != null) {
                                    if (mList.get(position).getAppPlayletEpisode().isIzLock()) {
                                        MyJzvdStd2 myJzvdStd = holder.itemView.findViewById(R.id.mp_video);
                                        myJzvdStd.setUp(mList.get(position).getAppPlayletEpisode().getFile(), "", MyJzvdStd2.SCREEN_NORMAL);
                                        myJzvdStd.startVideo();
                                    }
                                }
                            }
                        }
                    }

                    currentPosition = position;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            }
        });
    }

    @Override
    public void successPlay() {

    }

    @Override
    public void onSuccess(BasePageBean<RecommendBean> data) {
        // A null result is ignored, so the list and the no-more flag stay as they were.
        if (data.getResult() != null) {
            mList.addAll(data.getResult().getRecords());
            if (mPlayRvAdapter != null) mPlayRvAdapter.notifyDataSetChanged();
            // For example, with 3 pages in total, the reply for mPage 3 disables further
            // load-more.
            if (data.getResult().getPages() <= mPage) {
                mBinding.srlRecommend.setNoMoreData(true);
            }
        }
    }

    @Override
    public void successLike() {
        // The like state is toggled first, so the check below reads the new state and picks the
        // matching message.
        refreshLike();
        if (mList.get(currentPosition).getAppPlayletEpisode().isIzLike()) {
            TipDialog.show(((AppCompatActivity) getContext()), getString(R.string.success_like), TipDialog.TYPE.SUCCESS);
        } else {
            TipDialog.show(((AppCompatActivity) getContext()), getString(R.string.undo_like), TipDialog.TYPE.WARNING);
        }
    }

    @Override
    public void successCollect() {
        mIsSelfFav = true;
        // Other screens learn of the change; this fragment's own onStarChange then skips the event
        // because mIsSelfFav is set.
        EventBus.getDefault().post(new StarEvent(mList.get(currentPosition).getAppPlaylet().getId()));
        refreshFav();
        // The snackbar appears only when the playlet has just been favourited, not when it has
        // been unfavourited.
        if (mList.get(currentPosition).getAppPlaylet().isIzFav())
            showSnackBar();
    }

    @Override
    public void successUnLock() {
        if (lockPos != -1) {
            // Marks the episode through setIzLock and redraws only the player part of the row.
            mList.get(lockPos).getAppPlayletEpisode().setIzLock();
            mPlayRvAdapter.notifyItemChanged(lockPos, RecommendRvAdapter.ITEM_RECOMMEND_PLAY_PAYLOAD);
        }
    }

    private void showSnackBar() {
        MobileNotifySnackbar mobileNotifySnackbar = MobileNotifySnackbar.make(requireActivity().getWindow(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the snackbar posts a HomeStarEvent for other screens to act on.
                EventBus.getDefault().post(new HomeStarEvent());
            }
        });
        mobileNotifySnackbar.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabChange(TabEvent event) {
        if (event != null) {
            isHomeShow = event.isBlack();
            // Switching to a tab where isBlack() is false stops any video that is playing.
            if (!isHomeShow) {
                if (mPlayRvAdapter != null && mList.size() > 0) {
                    MyJzvdStd2.releaseAllVideos();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLikeOrFavChange(PlayEvent event) {
        // An empty list (as while a refresh reloads it) has no current row to update.
        if (event != null && currentPosition >= 0 && currentPosition < mList.size()) {
            if (event.getType() == PlayEvent.TYPE_LIKE) {
                //如果剧集id相同则更新
                if (mList.get(currentPosition).getAppPlayletEpisode() != null && mList.get(currentPosition).getAppPlayletEpisode().getId().equals(event.getEpisodeId())) {
                    refreshLike();
                }
            } else if (event.getType() == PlayEvent.TYPE_COLLECT) {
                // 如果剧id相同则更新
                if (mList.get(currentPosition).getAppPlaylet().getId().equals(event.getPlayLetId())) {
                    refreshFav();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdate(UpdateEvent event) {
        if (event != null) {
            // The flag also covers an adapter built later; setStart(false) is applied to the
            // current adapter if there is one.
            isUpdate = true;
            MyJzvdStd2.releaseAllVideos();
            if (mPlayRvAdapter != null) {
                mPlayRvAdapter.setStart(false);
            }
        }
    }

    // 成功登录刷新数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChange(LoginEvent event) {
        if (event != null) {
            // After a login the feed reloads from page 1 and setStart(false) is applied to the
            // adapter.
            resetData();
            if (mPlayRvAdapter != null) mPlayRvAdapter.setStart(false);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCurrentChange(CategoryListBean event) {
        // Copies the episode now chosen elsewhere (file, index, name, lock) into the current row,
        // then redraws its player through the play payload.
        if (event != null) {
            mList.get(currentPosition).getAppPlayletEpisode().setFile(event.getFile());
            mList.get(currentPosition).getAppPlayletEpisode().setFile(event.getFile());
            mList.get(currentPosition).getAppPlayletEpisode().setEpisodeIndex(event.getEpisodeIndex());
            mList.get(currentPosition).getAppPlayletEpisode().setEpisodeName(event.getEpisodeName());
            mList.get(currentPosition).getAppPlayletEpisode().setLock(event.getIzLock());
            mPlayRvAdapter.notifyItemChanged(currentPosition, RecommendRvAdapter.ITEM_RECOMMEND_PLAY_PAYLOAD);
        }
    }

    // 其他页面收藏状态变化时同步列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStarChange(StarEvent event) {
        if (event != null) {
            // Skipped when the event came from successCollect, because refreshFav has already
            // updated that row.
            if (!mIsSelfFav) {
                for (int i = 0; i < mList.size(); i++) {
                    // A single playlet id is matched first; the id list is checked only for rows
                    // that do not match it.
                    if (!TextUtils.isEmpty(event.getPlayletId()) && mList.get(i).getAppPlaylet().getId().equals(event.getPlayletId())) {
                        mList.get(i).getAppPlaylet().setCollect();
                        mList.get(i).getAppPlaylet().setFavNum();
                        if (mPlayRvAdapter != null) {
                            mPlayRvAdapter.notifyItemChanged(i, RecommendRvAdapter.ITEM_RECOMMEND_PAYLOAD);
                        }
                    } else if (event.isList() && event.getIds().size() > 0) {
                        for (String id : event.getIds()) {
                            if (mList.get(i).getAppPlaylet().getId().equals(id)) {
                                mList.get(i).getAppPlaylet().setCollect();
                                mList.get(i).getAppPlaylet().setFavNum();
                                if (mPlayRvAdapter != null) {
                                    mPlayRvAdapter.notifyItemChanged(i, RecommendRvAdapter.ITEM_RECOMMEND_PAYLOAD);
                                }
                            }
                        }
                    }
                }
            }
            // Cleared on every StarEvent, so only the one event that follows this fragment's own
            // post is skipped.
            mIsSelfFav = false;
        }
    }

    /**
     * setLike and setLikeNum take no value and work from the episode's current state. The row is
     * redrawn with the partial payload rather than rebound in full.
     */
    private void refreshLike() {
        mList.get(currentPosition).getAppPlayletEpisode().setLike();
        mList.get(currentPosition).getAppPlayletEpisode().setLikeNum();
        mPlayRvAdapter.notifyItemChanged(currentPosition, RecommendRvAdapter.ITEM_RECOMMEND_PAYLOAD);
    }

    private void refreshFav() {
        // Same pattern as refreshLike, applied to the playlet's favourite flag and count.
        mList.get(currentPosition).getAppPlaylet().setCollect();
        mList.get(currentPosition).getAppPlaylet().setFavNum();
        mPlayRvAdapter.notifyItemChanged(currentPosition, RecommendRvAdapter.ITEM_RECOMMEND_PAYLOAD);
    }
}
