/*
 * Plays one short drama's episodes as a vertical list that pages one episode at a time. The drama
 * id from the launch intent drives paged episode requests to the presenter. Its callbacks append
 * records to mList and seek to the last-viewed episode. A PagerSnapHelper snaps to each episode,
 * and a scroll listener releases playback and moves currentPosition once scrolling settles. Like,
 * favourite and unlock results update the list and post EventBus events. Incoming events reload
 * everything after a VIP purchase, or jump to an episode picked in the episodes popup, fetching
 * further pages until it is loaded.
 */
package com.taltevio.video.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.jzvd.Jzvd;

import com.gyf.immersionbar.ImmersionBar;
import com.taltevio.common.base.BaseMvpActivity;
import com.taltevio.common.tool.LogUtil;
import com.taltevio.common.tool.SharedPreferencesUtil;
import com.taltevio.common.tool.ToastUtil;
import com.taltevio.video.R;
import com.taltevio.video.databinding.ActivityPlayBinding;
import com.taltevio.video.entity.CategoryListBean;
import com.taltevio.video.entity.PlayBean;
import com.taltevio.video.entity.TagBean;
import com.taltevio.video.event.HomeStarEvent;
import com.taltevio.video.event.PlayEvent;
import com.taltevio.video.event.StarEvent;
import com.taltevio.video.event.VipBuyEvent;
import com.taltevio.video.mvp.contract.PlayContract;
import com.taltevio.video.mvp.presenter.PlayPresenter;
import com.taltevio.video.tool.FastClick;
import com.taltevio.video.ui.adapter.PlayRvAdapter;
import com.taltevio.video.ui.dialog.EpisodesDialog;
import com.taltevio.video.ui.dialog.MobileNotifySnackbar;
import com.taltevio.video.ui.view.MyJzvdStd;
import com.jess.arms.utils.ArmsUtils;
import com.kongzue.dialog.v3.TipDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts both as the presenter's view and as the click listener of the two episode-title views;
 * every click routed to onClick opens the episodes popup.
 */
public class PlayActivity extends BaseMvpActivity<PlayPresenter> implements PlayContract.View, View.OnClickListener {
    /**
     * Assigned in getViewBinding; all view access below goes through it.
     */
    ActivityPlayBinding mBinding;
    /**
     * 是否展开弹窗
     */
    private boolean mOpenEpisodes;
    /**
     *  标记是否需要释放
     */
    private boolean mIsRelease;
    /**
     * 是否跳转到下一集
     */
    private boolean mIsNext;
    /**
     * 短剧集合
     */
    List<CategoryListBean> mList = new ArrayList<>();
    private PlayRvAdapter mPlayRvAdapter;
    /**
     * 当前播放的位置
     */
    private int currentPosition = 0;
    private PagerSnapHelper mSnapHelper;

    private EpisodesDialog mEpisodesDialog;
    /**
     * Index of the episode whose ad unlock is pending; -1 means none, and successUnLock then does
     * nothing.
     */
    private int lockPos = -1;
    /**
     * 短剧Id
     */
    private String mPlayletId;
    /**
     * 当前页
     */
    private int mPage = 1;
    /**
     * Set on the first pull-to-load and never reset, so later page responses in onSuccess no
     * longer seek to the last-viewed episode.
     */
    private boolean isLoadMore = false;
    /**
     * Drama-level data from the latest page response; set to null by onVipChange until the reload
     * arrives.
     */
    private CategoryListBean mPlayLetBean;
    /**
     * Popup wrapping mEpisodesDialog, built by initEpisodes either when tags arrive or on the
     * first click.
     */
    private BasePopupView mXPopup;
    /**
     * Episode name groups handed to EpisodesDialog; successTag clears and refills this same list
     * instance.
     */
    private List<TagBean> mTagBeans = new ArrayList<>();
    /**
     * Whether the server reported pages beyond mPage; it gates the paging in onLikeOrFavChange and
     * starts true, so a jump made before the first response still requests a further page.
     */
    private boolean hasMore = true;
    /**
     * 总集数
     */
    private int mTotal = 0;
    /**
     * Episode id from a TYPE_FORWARD_PLAYING event that is still being searched for across pages;
     * null when no jump is pending.
     */
    private String mPlayEpisodeId;

    /**
     * Puts the extras that initView reads: isRelease decides whether onDestroy releases all
     * videos, isNext moves the first seek one episode past the last viewed, and openEpisodes shows
     * the popup as soon as tags load.
     */
    public static void forward(Context context, boolean openEpisodes, boolean isRelease, boolean isNext, String playletId) {
        Intent intent = new Intent(context, PlayActivity.class);
        intent.putExtra("openEpisodes", openEpisodes);
        intent.putExtra("isRelease", isRelease);
        intent.putExtra("isNext", isNext);
        intent.putExtra("playletId", playletId);
        context.startActivity(intent);
    }

    @Override
    public ViewBinding getViewBinding() {
        mBinding = ActivityPlayBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initView() {

        // The guard avoids a second register on the same instance, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//订阅
        }
        mOpenEpisodes = getIntent().getBooleanExtra("openEpisodes", false);
        // Defaults to true, so a launch without this extra releases all videos on destroy.
        mIsRelease = getIntent().getBooleanExtra("isRelease", true);
        mIsNext = getIntent().getBooleanExtra("isNext", false);
        mPlayletId = getIntent().getStringExtra("playletId");
        // The presenter must exist before initData, which sends the first two requests.
        mPresenter = new PlayPresenter(this);
        mPresenter.attachView(this);
        initData();
        // Back action on the title: with a valid current episode it saves the snapped player's
        // watch time as history and posts that episode on EventBus, without finishing here;
        // otherwise it just finishes.
        mBinding.titleView.setLister(() -> {
            if (mPlayRvAdapter != null && mList.size() > 0 && mList.size() > currentPosition) {
                View snapView = mSnapHelper.findSnapView(mBinding.rvPlay.getLayoutManager());
                if (snapView != null) {
                    RecyclerView.ViewHolder viewHolder = mBinding.rvPlay.getChildViewHolder(snapView);
                    if (viewHolder != null) {
                        MyJzvdStd mJzvdStd = viewHolder.itemView.findViewById(R.id.mp_video);
                        mPresenter.saveHistory(mList.get(currentPosition).getPlayletId(), mList.get(currentPosition).getId(), "" + mJzvdStd.getWatchTime());
                        EventBus.getDefault().post(mList.get(currentPosition));
                    }
                }
            } else {
                finish();
            }
        });
        // initData has already sent its requests, so onSuccess null-checks the adapter created
        // here.
        initRv();
        mBinding.tvEpisodes.setOnClickListener(this);
        mBinding.tvSelectEpisodes.setOnClickListener(this);
        addListener();
        initRefresh();
    }

    /**
     * 初始化Rv
     */
    private void initRv() {
        //按页吸附滑动
        mSnapHelper = new PagerSnapHelper();
        // Attaching the helper is what makes findSnapView return the page that is currently shown.
        mSnapHelper.attachToRecyclerView(mBinding.rvPlay);
        mPlayRvAdapter = new PlayRvAdapter(mList, new PlayRvAdapter.onPlayNextListener() {
            @Override
            public void onNext() {
                // Scrolls to the next episode only if one is loaded; currentPosition changes
                // later, when the scroll listener sees the idle state. setCollect runs in both
                // branches.
                if (mList.size() - 1 > currentPosition) {
                    mBinding.rvPlay.smoothScrollToPosition(currentPosition + 1);
                } else {
                    ToastUtil.showMsg(PlayActivity.this, "没有更多内容了~");
                }
                setCollect();
            }

            @Override
            public void onLike(String id, boolean izLike) {
                // A liked episode is unliked: the current state is the cancel flag.
                mPresenter.pickLike(id, izLike);
            }
        });
        // Only views with these ids reach the item-child click listener below.
        mPlayRvAdapter.addChildClickViewIds(R.id.tv_episodes, R.id.tv_next_episodes, R.id.tv_public_lock, R.id.fl_vip_lock, R.id.view_lock, R.id.iv_like, R.id.iv_collect);
        mPlayRvAdapter.setOnItemChildClickListener((adapter, view, pos) -> {
            if (view.getId() == R.id.iv_collect) {
                // Removing a favourite asks for confirmation first, while adding one is sent at
                // once; both pass the current isIzFav flag to collectPlayLet.
                if (mList.get(pos).isIzFav()) {
                    new XPopup.Builder(this)
                            .popupWidth(ArmsUtils.dip2px(this, 320))
                            .asConfirm("", getString(R.string.confirm_undo_fav_this_play_let), getString(R.string.cancel)
                                    , getString(R.string.confirm), new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            mPresenter.collectPlayLet(mList.get(pos).getPlayletId(), mList.get(pos).isIzFav());
                                        }
                                    }, null, false)
                            .show();
                } else {
                    mPresenter.collectPlayLet(mList.get(pos).getPlayletId(), mList.get(pos).isIzFav());
                }
            } else if (view.getId() == R.id.iv_like) {
                mPresenter.pickLike(mList.get(pos).getId(), mList.get(pos).isIzLike());
            } else if (view.getId() == R.id.fl_vip_lock) {
                // "-1", which is also the value when unset, opens login; "1" opens the VIP page;
                // any other value does nothing.
                String login_state = SharedPreferencesUtil.getString("login_state", "-1");
                if ("-1".equals(login_state)) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                } else if ("1".equals(login_state)) {
                    startActivity(new Intent(this, VipActivity.class));
                }
            } else if (view.getId() == R.id.tv_public_lock) {
                // Kept so successUnLock can update the clicked item, which need not be
                // currentPosition.
                lockPos = pos;
                mPresenter.unlockPlaylet(mList.get(pos).getId(), "广告解锁");
            } else if (view.getId() == R.id.view_lock) {
                FastClick.isFastClick();
            }
        });
        mBinding.rvPlay.setAdapter(mPlayRvAdapter);
    }


    /**
     * Auto-favourites the drama when at least five loaded episodes report isWatch and the current
     * one is not yet a favourite. For example, six watched episodes with izFav false send
     * collectPlayLet with false. currentPosition must index mList.
     */
    private void setCollect() {
        int num = 0;
        for (CategoryListBean b : mList) {
            if (b.isWatch()) {
                num++;
            }
        }
        if (num >= 5 && !mList.get(currentPosition).isIzFav()) {
            mPresenter.collectPlayLet(mList.get(currentPosition).getPlayletId(), mList.get(currentPosition).isIzFav());
        }

    }


    private void initRefresh() {
        mBinding.srlPlay.setEnableRefresh(false);
        mBinding.srlPlay.setEnableLoadMore(true);
        mBinding.srlPlay.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The request is sent 500 ms after the pull, and the footer is closed in the same
                // runnable rather than when the page arrives. mPage is raised first, so after page
                // 1 this asks for page 2.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isLoadMore = true;
                        // Without a drama id the page number is left unchanged and nothing is
                        // requested.
                        if (!TextUtils.isEmpty(mPlayletId)) {
                            mPage++;
                            mPresenter.getListPlayletEpisode(mPlayletId, mPage + "");
                        }
                        mBinding.srlPlay.finishLoadMore();
                    }
                }, 500);
            }
        });
    }

    /**
     * Asks for the episode name groups, answered in successTag, and for page 1 of the episodes,
     * answered in onSuccess; an empty id shows a toast and finishes instead.
     */
    private void initData() {
        if (!TextUtils.isEmpty(mPlayletId)) {
            mPresenter.getListEpisodeNames(mPlayletId);
            mPresenter.getListPlayletEpisode(mPlayletId, mPage + "");
        } else {
            ToastUtil.showMsg(this, "短剧id异常");
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Driven by the isRelease extra, so a caller can keep playback objects alive past this
        // screen.
        if (mIsRelease) {
            MyJzvdStd.releaseAllVideos();
        }

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mEpisodesDialog != null) {
            mEpisodesDialog.onDestroy();
        }
        if (mXPopup != null) {
            mXPopup.onDestroy();
        }

        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        showEpisodes();
    }

    private void showEpisodes() {
        // The popup is built lazily on first use.
        if (mXPopup == null) {
            initEpisodes();
        }
        if (mXPopup != null) {
            mXPopup.show();
        }
    }

    /**
     * Builds the dialog on the current mTagBeans inside a view-mode popup with dragging off; each
     * call replaces any earlier popup and dialog.
     */
    private void initEpisodes() {
        mEpisodesDialog = new EpisodesDialog(this, mPlayletId, mTagBeans);
        mXPopup = new XPopup.Builder(this).isViewMode(true).enableDrag(false).asCustom(mEpisodesDialog);
    }


    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.black)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarEnable(true)
                .init();
    }

    private void addListener() {
        mBinding.rvPlay.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Acting only on the idle state means currentPosition changes once per settled
                // swipe, not on every frame of a drag.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View view = mSnapHelper.findSnapView(mBinding.rvPlay.getLayoutManager());
                    int position = recyclerView.getChildAdapterPosition(view);
                    // With no snap view, or none bound to the current list (it was just emptied),
                    // there is no episode to start.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // On a page change every player is released, and the new page's player is
                    // started here only when its item reports isIzLock; otherwise it stays
                    // stopped.
                    if (currentPosition != position) {
                        MyJzvdStd.releaseAllVideos();
                        RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
                        if (viewHolder != null) {
                            LogUtil.d("测试测试==》暂停了222");
                            MyJzvdStd mJzvdStd = viewHolder.itemView.findViewById(R.id.mp_video);
                            if (mList.get(position).isIzLock()) {
                                mJzvdStd.startVideo();
                            }
                        }
                    }
                    currentPosition = position;
                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                //滑动中
            }
        });
    }

    @Override
    public void successTag(List<TagBean> tList) {
        // Clearing and refilling keeps the list instance that an already built dialog was given.
        mTagBeans.clear();
        mTagBeans.addAll(tList);
        // The openEpisodes extra shows the popup as soon as tags arrive; otherwise the popup is
        // only built in advance.
        if (mOpenEpisodes) {
            showEpisodes();
        } else {
            initEpisodes();
        }

    }

    @Override
    public void onSuccess(PlayBean data) {

        if (data != null) {

            // Used for the episode count in the label of a drama that is still updating.
            mTotal = data.getPageList().getTotal();
            // Pages are appended in arrival order; only onVipChange empties the list.
            mList.addAll(data.getPageList().getRecords());
            mPlayLetBean = data.getAppPlaylet();
            if (mPlayLetBean != null) {
                // A finished drama shows its total episode count, and an ongoing one shows mTotal
                // from the page list.
                if (mPlayLetBean.isIzEnd()) {
                    mBinding.tvEpisodes.setText(String.format("%s·%s", mPlayLetBean.getName(), PlayActivity.this.getString(R.string.episode_unit, mPlayLetBean.getTotalEpisode())));
                } else {
                    mBinding.tvEpisodes.setText(String.format("%s·%s", mPlayLetBean.getName(), PlayActivity.this.getString(R.string.updating_episodes, mTotal)));
                }
                // Every loaded episode, including those from earlier pages, gets the drama name
                // and favourite count.
                for (CategoryListBean bean : mList) {
                    bean.setName(mPlayLetBean.getName());
                    bean.setFavNum2(mPlayLetBean.getFavNum());
                }
                if (!isLoadMore) {
                    int pos = -1;
                    // Keeps the last match; pos stays -1 when the last-viewed id is not on any
                    // loaded page.
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).getId().equals(mPlayLetBean.getViewEpisodeId())) {
                            pos = i;
                        }
                    }
                    // With isNext, a last-viewed episode at index 3 gives pos 4.
                    if (pos != -1 && mIsNext) {
                        pos += 1;
                    }


                    // When the last-viewed episode is not loaded and more pages exist, this
                    // fetches the next page and returns before the adapter refresh; it repeats
                    // until the episode is found or the pages run out.
                    if (data.getPageList().getPages() > mPage && pos == -1) {
                        mPage++;
                        mPresenter.getListPlayletEpisode(mPlayletId, mPage + "");
                        return;
                    } else {
                        if (pos != -1 && mList.size() > 0) {
                            // The isNext shift can point one past the end; it is then clamped, for
                            // example 10 items with last viewed at 9 gives pos 10 and a scroll to
                            // 9.
                            if (mList.size() <= pos) {
                                mBinding.rvPlay.scrollToPosition(mList.size() - 1);
                                currentPosition = mList.size() - 1;
                            } else {
                                mBinding.rvPlay.scrollToPosition(pos);
                                currentPosition = pos;
                            }
                            // Cleared so later responses do not shift the seek again.
                            mIsNext = false;
                        }
                    }
                }
                if (mPlayRvAdapter != null) {
                    mPlayRvAdapter.setCover(data.getAppPlaylet().getCoverImg());//提前赋值封面
                }
            }
            // A full refresh is needed because records were appended and every item's name and
            // favourite count were rewritten.
            if (mPlayRvAdapter != null) {
                mPlayRvAdapter.notifyDataSetChanged();
            }

            // Once the current page reaches the server's page count, load-more is disabled until
            // onVipChange reloads from page 1.
            if (data.getPageList().getPages() <= mPage) {
                // hasMore false also stops onLikeOrFavChange from requesting more pages.
                hasMore = false;
                mBinding.srlPlay.setNoMoreData(true);
            } else {
                hasMore = true;
            }
            // An episode picked before its page was loaded is looked for again in this page.
            if (mPlayEpisodeId != null) {
                onLikeOrFavChange(new PlayEvent(mPlayletId, mPlayEpisodeId, PlayEvent.TYPE_FORWARD_PLAYING));
            }
        }
    }

    @Override
    public void successLike() {
        // Toggles the like state and count of the episode at currentPosition and redraws only its
        // like views through the payload, then shows a tip for the new state and posts a TYPE_LIKE
        // event.
        mList.get(currentPosition).setLike();
        mList.get(currentPosition).setLikeNum();
        mPlayRvAdapter.notifyItemChanged(currentPosition, PlayRvAdapter.ITEM_LIKE_PAYLOAD);
        if (mList.get(currentPosition).isIzLike()) {
            TipDialog.show(this, getString(R.string.success_like), TipDialog.TYPE.SUCCESS);
        } else {
            TipDialog.show(this, getString(R.string.undo_like), TipDialog.TYPE.WARNING);
        }
        EventBus.getDefault().post(new PlayEvent(mPlayletId, mList.get(currentPosition).getId(), PlayEvent.TYPE_LIKE));
    }

    @Override
    public void successCollect() {
        // The favourite belongs to the whole drama, so every loaded item is toggled and redrawn
        // with the state payload.
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setCollect();
            mList.get(i).setFavNum();
            mPlayRvAdapter.notifyItemChanged(i, PlayRvAdapter.ITEM_STATE_PAYLOAD);
        }
        if (mList.get(currentPosition).isIzFav()) {
            showSnackBar();
        }
        EventBus.getDefault().post(new StarEvent(mPlayletId));
    }

    private void showSnackBar() {
        // The snack bar's action posts HomeStarEvent and closes this screen.
        MobileNotifySnackbar.make(getWindow(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new HomeStarEvent());
                finish();
            }
        }).show();
    }

    @Override
    public void successPlay() {
        finish();
    }

    @Override
    public void successUnLock() {
        // Marks the remembered item unlocked and redraws it with the play payload; with no pending
        // unlock (-1) nothing changes.
        if (lockPos != -1) {
            mList.get(lockPos).setIzLock();
            mPlayRvAdapter.notifyItemChanged(lockPos, PlayRvAdapter.ITEM_PLAY_PAYLOAD);
        }
    }

    /**
     * Runs on the main thread after a VIP purchase: it starts again from page 1 with an empty
     * list, clears no-more-data, drops the drama data and releases the players before fetching
     * again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipChange(VipBuyEvent events) {
        if (events != null) {
            mPage = 1;
            mList.clear();
            // The adapter is told right after the clear so the RecyclerView does not keep rows for
            // removed items.
            mPlayRvAdapter.notifyDataSetChanged();
            mBinding.srlPlay.setNoMoreData(false);
            mPlayLetBean = null;
            MyJzvdStd.releaseAllVideos();
            mPresenter.getListPlayletEpisode(mPlayletId, mPage + "");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLikeOrFavChange(PlayEvent playEvent) {
        if (playEvent != null) {
            if (playEvent.getType() == PlayEvent.TYPE_FORWARD_PLAYING) {
                if (mXPopup != null) {
                    mXPopup.dismiss();
                }
                mPlayEpisodeId = playEvent.getEpisodeId();
                int pos = -1;
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).getId().equals(mPlayEpisodeId)) {
                        pos = i;
                    }
                }
                // When the target is not loaded, the next page is requested, and onSuccess looks
                // for it again once that page arrives.
                if (hasMore && pos == -1) {
                    mPage++;
                    mPresenter.getListPlayletEpisode(mPlayletId, mPage + "");
                } else {
                    // The search ends here; clearing the id stops onSuccess from sending it again,
                    // and if the episode is still not loaded nothing scrolls.
                    mPlayEpisodeId = null;
                    if (pos != -1 && mList.size() > 0) {
                        // Players are released and currentPosition is set here directly, not left
                        // to the scroll listener.
                        MyJzvdStd.releaseAllVideos();
                        if (mList.size() <= pos) {
                            mBinding.rvPlay.scrollToPosition(mList.size() - 1);
                            currentPosition = mList.size() - 1;
                        } else {
                            mBinding.rvPlay.scrollToPosition(pos);
                            currentPosition = pos;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when it handled the press itself, such as leaving
        // fullscreen.
        if (Jzvd.backPress()) {  //判断视频是否是全屏幕
            return;
        }
        super.onBackPressed();
    }
}
