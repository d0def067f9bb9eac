/*
 * Shows the user's drama watch history, fetched page by page from DPSdk's history call, with
 * pull-to-refresh and load-more on the smart refresh layout. dramaList is the shared backing list:
 * getData appends each page to it, the adapter built on the first page displays it, resetData
 * empties it, and item taps open the tapped drama through MediaServiceImpl. mPage is the next page
 * to request; load-more advances it and a failed request steps it back. The presenter callbacks
 * fill a separate mList of PlayLetBean records, and a collect flow keyed by mPos posts a StarEvent
 * and may show a snackbar that posts a HomeStarEvent.
 */
package com.taltevio.video.ui.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.viewbinding.ViewBinding;

import com.bytedance.sdk.dp.DPDrama;
import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.taltevio.common.base.BaseMvpActivity;
import com.taltevio.common.base.BasePageBean;
import com.taltevio.common.view.CommonItemDecoration;
import com.taltevio.video.R;
import com.taltevio.video.databinding.ActivityHistoryBinding;
import com.taltevio.video.entity.PlayLetBean;
import com.taltevio.video.event.HomeStarEvent;
import com.taltevio.video.event.StarEvent;
import com.taltevio.video.mdeia.MediaServiceImpl;
import com.taltevio.video.mvp.contract.HistoryContract;
import com.taltevio.video.mvp.presenter.HistoryPresenter;
import com.taltevio.video.ui.adapter.HistoryRvAdapter;
import com.taltevio.video.ui.dialog.MobileNotifySnackbar;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class HistoryActivity extends BaseMvpActivity<HistoryPresenter> implements HistoryContract.View {
    ActivityHistoryBinding mBinding;
    private HistoryRvAdapter mAdapter;
    /**
     * -1 means no item is chosen for the collect flow.
     */
    private int mPos = -1;
    private List<PlayLetBean> mList = new ArrayList<>();
    /**
     * 1-based page number for the next request.
     */
    private int mPage = 1;
    /**
     * Sent as the page size and also used to detect the last page.
     */
    private int mPageSize = 10;

    @Override
    public ViewBinding getViewBinding() {
        mBinding = ActivityHistoryBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initView() {
        // Attached before getData so the presenter callbacks have a view.
        mPresenter = new HistoryPresenter(this);
        mPresenter.attachView(this);
        // Listeners are wired before the first fetch starts.
        initRefresh();
        getData();
    }

    private void initRefresh() {
        mBinding.srlHistory.setEnableLoadMore(true);
        mBinding.srlHistory.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // After a 500 ms delay, the list is reset and refetched; the spinner is closed at
                // once, marked failed when there is no active network, without waiting for the new
                // request.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resetData();
                        ConnectivityManager cm =
                                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                        if (activeNetwork != null && activeNetwork.isAvailable()) {
                            mBinding.srlHistory.finishRefresh();
                        } else {
                            mBinding.srlHistory.finishRefresh(false);
                        }
                    }
                }, 500);
            }
        });

        mBinding.srlHistory.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The next page is requested and the footer closed immediately; the result
                        // arrives later through the callback.
                        mPage++;
                        getData();
                        mBinding.srlHistory.finishLoadMore();
                    }
                }, 500);
            }
        });
    }

    private void resetData() {
        // The page counter and list are reset before getData, so the first page replaces old data;
        // setNoMoreData(false) reopens load-more after an earlier last page.
        mPage = 1;
        if (dramaList != null) {
            dramaList.clear();
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        getData();
        mPos = -1;
        mBinding.srlHistory.setNoMoreData(false);
    }


    private List<DPDrama> dramaList = new ArrayList<>();


    private void getData() {
        // When the SDK has not started, only a toast is shown and no request is made.
        if (DPSdk.isStartSuccess()) {
            DPSdk.factory().getDramaHistory(mPage, mPageSize, new IDPWidgetFactory.DramaCallback() {
                @Override
                public void onSuccess(List<? extends DPDrama> list, Map<String, Object> map) {
                    Log.i("TAG", "onSuccess: " + list);
                    if (list != null) {
                        // Each page is added to the held list; the adapter is built on the first.
                        dramaList.addAll(list);
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        } else {
                            initDPDrama();
                        }
                        // A page shorter than mPageSize is the last one.
                        if (list.size() < mPageSize) {
                            mBinding.srlHistory.setNoMoreData(true);
                        }
                    }
                }

                @Override
                public void onError(int i, String s) {
                    // The failed page is asked for again by the next load-more.
                    if (mPage > 1) {
                        // Example: a failure on page 3 drops mPage to 2, but a failure on page 1
                        // leaves it at 1, so it never goes below the first page.
                        mPage--;
                    }
                    Toast.makeText(HistoryActivity.this, s, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(this, "sdk还未初始化", Toast.LENGTH_SHORT).show();
        }
    }

    private void initDPDrama() {
        // 若需要对每个 item 间设置间隔
        mBinding.rvHistory.addItemDecoration(new CommonItemDecoration(ArmsUtils.dip2px(this, 14), 0, false));
        // The adapter wraps dramaList directly, so later addAll calls only need
        // notifyDataSetChanged.
        mAdapter = new HistoryRvAdapter(dramaList);
        mBinding.rvHistory.setAdapter(mAdapter);
        mAdapter.addChildClickViewIds(R.id.iv_star);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // Position i indexes dramaList, the same list the adapter shows.
                MediaServiceImpl.Companion.getInstance().openVideoActivity(HistoryActivity.this, dramaList.get(i));
            }
        });

    }

    @Override
    public void onSuccess(BasePageBean<PlayLetBean> result) {
        // Records are appended to mList; a result whose page count is not above mPage ends
        // load-more. Example: pages 3 with mPage 3 sets no more data.
        if (result.getResult() != null) {
            mList.addAll(result.getResult().getRecords());
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            if (result.getResult().getPages() <= mPage) {
                mBinding.srlHistory.setNoMoreData(true);
            }
        }
    }

    @Override
    public void successCollect() {
        // Acts only when an item was chosen; mPos -1 skips everything.
        if (mPos != -1) {
            EventBus.getDefault().post(new StarEvent(mList.get(mPos).getPlayletId()));
            mList.get(mPos).setCollect();
            // The payload asks for a partial rebind of that row instead of a full redraw.
            mAdapter.notifyItemChanged(mPos, HistoryRvAdapter.ITEM_HISTORY_PAYLOAD);
            // Read after setCollect, so the snackbar appears only when the item now reports
            // favorited.
            if (mList.get(mPos).isIzFav()) {
                showSnackBar();
            }
        }
    }

    private void showSnackBar() {
        // Tapping the snackbar action posts HomeStarEvent and closes this screen.
        MobileNotifySnackbar.make(getWindow(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new HomeStarEvent());
                finish();
            }
        }).show();
    }
}
