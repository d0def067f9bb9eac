/*
 * Shows a ranked list of playlets with pull-to-refresh, opening playback on a row tap and toggling
 * favourite on the star. resetData clears the shared list and asks ChartsPresenter for the
 * ranking, and onSuccess refills that list in place. A star tap records its row in mPos and asks
 * for confirmation only when the item is already a favourite. successCollect then posts a
 * StarEvent, updates that row, and, when the item is now a favourite, shows a snackbar whose tap
 * posts HomeStarEvent and closes the screen.
 */
package com.taltevio.video.ui.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.taltevio.common.base.BaseMvpActivity;
import com.taltevio.video.R;
import com.taltevio.video.databinding.ActivityChartsBinding;
import com.taltevio.video.entity.CategoryListBean;
import com.taltevio.video.event.HomeStarEvent;
import com.taltevio.video.event.StarEvent;
import com.taltevio.video.mvp.contract.ChartsContract;
import com.taltevio.video.mvp.presenter.ChartsPresenter;
import com.taltevio.video.ui.adapter.SearchResultAdapter;
import com.taltevio.video.ui.dialog.MobileNotifySnackbar;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChartsActivity extends BaseMvpActivity<ChartsPresenter> implements ChartsContract.View {

    ActivityChartsBinding mBinding;
    private SearchResultAdapter mAdapter;
    private List<CategoryListBean> mList = new ArrayList<>();
    /**
     * Row of the last star tap, or -1 before any tap; successCollect uses it to find the row the
     * server call applied to.
     */
    private int mPos = -1;

    @Override
    public ViewBinding getViewBinding() {
        mBinding = ActivityChartsBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initView() {
        mPresenter = new ChartsPresenter(this);
        mPresenter.attachView(this);

        // The adapter holds mList itself, so onSuccess only refills the list and notifies.
        mAdapter = new SearchResultAdapter(mList);
        mBinding.rvCharts.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opens playback for the tapped row's playlet id, with the three flags passed as
                // they stand.
                PlayActivity.forward(ChartsActivity.this, false, true, false, mList.get(position).getPlayletId());
            }
        });
        mAdapter.addChildClickViewIds(R.id.iv_star);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_star) {
                    // Recorded before any dialog appears, so successCollect can find this row even
                    // though the request is sent only after confirmation.
                    mPos = position;
                    if (mList.get(position).isIzFav()) {
                        //已经收藏，提示是否取消收藏
                        new XPopup.Builder(ChartsActivity.this)
                                .popupWidth(ArmsUtils.dip2px(ChartsActivity.this, 320))
                                .asConfirm("", getString(R.string.confirm_undo_fav_this_play_let), getString(R.string.cancel), getString(R.string.confirm),
                                        new OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                                // The current favourite state is sent along with the
                                                // id; the unconfirmed branch below makes the same
                                                // call.
                                                mPresenter.collectPlayLet(mList.get(position).getPlayletId(), mList.get(position).isIzFav());
                                            }
                                        }, null, false)
                                .show();
                    } else {
                        //收藏
                        mPresenter.collectPlayLet(mList.get(position).getPlayletId(), mList.get(position).isIzFav());
                    }
                }

            }
        });

        initRefresh();
        resetData();

    }

    private void resetData() {
        // Clearing and notifying first empties the screen until the new ranking arrives through
        // onSuccess.
        mList.clear();
        mAdapter.notifyDataSetChanged();
        mPresenter.listPlayletRank();
        // Clears any earlier no-more-data state on the refresh layout.
        mBinding.srlCharts.setNoMoreData(false);
    }

    private void initRefresh() {
        // Only pull-to-refresh is used; the ranking is fetched in one request with no paging.
        mBinding.srlCharts.setEnableLoadMore(false);
        mBinding.srlCharts.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // Waits 500ms after the pull before reloading.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resetData();

                        // The refresh is finished right after the request is sent, so success or
                        // failure here reflects only whether a network is active at that moment,
                        // not the outcome of the request.
                        ConnectivityManager conn = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                        NetworkInfo networkInfo = conn.getActiveNetworkInfo();
                        if (networkInfo != null && networkInfo.isAvailable()) {
                            mBinding.srlCharts.finishRefresh();
                        } else {
                            mBinding.srlCharts.finishRefresh(false);
                        }
                    }
                }, 500);
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.c_main)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarEnable(true)
                .init();
    }

    @Override
    public void onSuccess(List<CategoryListBean> list) {
        // Filled in place because the adapter holds this same list.
        mList.clear();
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void successCollect() {
        if (mPos != -1) {
            // Carries the playlet id so other screens showing the same playlet can update its
            // state.
            EventBus.getDefault().post(new StarEvent(mList.get(mPos).getPlayletId()));
            mList.get(mPos).setCollect();
            // Passing a payload lets the adapter rebind just part of the row instead of redrawing
            // it fully.
            mAdapter.notifyItemChanged(mPos, 10002);
            // Read after setCollect, so the snackbar appears only when the row's state after the
            // update is favourite.
            if (mList.get(mPos).isIzFav()) {
                //提示跳转
                showSnackBar();
            }
        }
    }

    private void showSnackBar() {
        MobileNotifySnackbar.make(getWindow(), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The snackbar tap posts HomeStarEvent and then closes this screen.
                        EventBus.getDefault().post(new HomeStarEvent());
                        ChartsActivity.this.finish();
                    }
                })
                .show();
    }

}
