/*
 * Lists the user's favourite playlets page by page, opening playback on a row tap and removing a
 * favourite after confirmation. mPage and mPageSize drive getCollectList; onSuccess appends each
 * page's records to mList, which the adapter holds, and marks the refresh layout as having no more
 * data once the last page has arrived. Removal stores the row in mPos and calls
 * undoCollectPlayLet, and successUndo posts a StarEvent with the playlet id before dropping the
 * row. Pull-to-refresh resets paging and mPos and reloads from the first page.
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
import com.taltevio.common.base.BaseMvpActivity;
import com.taltevio.common.base.BasePageBean;
import com.taltevio.common.view.CommonItemDecoration;
import com.taltevio.video.R;
import com.taltevio.video.databinding.ActivityCollectBinding;
import com.taltevio.video.entity.StarEntity;
import com.taltevio.video.event.StarEvent;
import com.taltevio.video.mvp.contract.CollectContract;
import com.taltevio.video.mvp.presenter.CollectPresenter;
import com.taltevio.video.ui.adapter.CollectRvAdapter;
import com.taltevio.video.ui.view.MyEmpetView;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CollectActivity extends BaseMvpActivity<CollectPresenter> implements CollectContract.View {

    ActivityCollectBinding mBinding;
    private CollectRvAdapter mAdapter;
    private List<StarEntity> mList = new ArrayList<>();
    /**
     * Page numbers start at 1; resetData puts this back to 1 and each load-more adds one.
     */
    private int mPage = 1;
    /**
     * -1 means no removal is pending; resetData restores it, so a removal that finishes after a
     * refresh changes nothing.
     */
    private int mPos = -1;
    /**
     * Each request asks for 10 records.
     */
    private int mPageSize = 10;

    @Override
    public ViewBinding getViewBinding() {
        mBinding = ActivityCollectBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initView() {
        mPresenter = new CollectPresenter(this);
        mPresenter.attachView(this);

        // resetData runs before the adapter exists, which is why it checks mAdapter for null; the
        // first page request goes out before the list view is wired.
        resetData();

        initRefresh();

        // Adds 14dp of spacing between rows.
        mBinding.rvCollect.addItemDecoration(new CommonItemDecoration(ArmsUtils.dip2px(this, 14), 0, false));
        mAdapter = new CollectRvAdapter(mList);
        mBinding.rvCollect.setAdapter(mAdapter);
        mAdapter.addChildClickViewIds(R.id.tv_star_btn);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_star_btn) {
                    // Recorded at tap time; the confirm callback sends the id of the row at the
                    // same position.
                    mPos = position;
                    //提示是否取消
                    new XPopup.Builder(CollectActivity.this)
                            .popupWidth(ArmsUtils.dip2px(CollectActivity.this, 320))
                            .asConfirm("", getString(R.string.confirm_undo_fav_this_play_let), getString(R.string.cancel), getString(R.string.confirm),
                                    new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            mPresenter.undoCollectPlayLet(mList.get(position).getAppPlaylet().getId());
                                        }

                                    }, null, false)
                            .show();
                }
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                PlayActivity.forward(CollectActivity.this, false, true, false, mList.get(position).getAppPlaylet().getId());
            }
        });
        // Shown while mList is empty, for example before the first page arrives or after the last
        // favourite is removed.
        mAdapter.setEmptyView(MyEmpetView.getDateEmptyView(this,mBinding.rvCollect, 2));
    }

    private void initRefresh() {
        mBinding.srlCollect.setEnableLoadMore(false);
        mBinding.srlCollect.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resetData();

                        // The refresh is finished right after the request is sent, so its result
                        // reflects only whether a network is active at that moment.
                        ConnectivityManager conn = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                        NetworkInfo networkInfo = conn.getActiveNetworkInfo();
                        if (networkInfo != null && networkInfo.isAvailable()) {
                            mBinding.srlCollect.finishRefresh();
                        } else {
                            mBinding.srlCollect.finishRefresh(false);
                        }
                    }
                }, 500);
            }
        });
        mBinding.srlCollect.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //加载数据
                        mPage++;
                        // mPage is advanced before the request, so the next onSuccess appends that
                        // page after the rows already shown.
                        getData();
                        // Finished as soon as the request is issued, not when its page arrives in
                        // onSuccess.
                        mBinding.srlCollect.finishLoadMore();
                    }
                }, 500);
            }
        });
    }

    private void resetData() {
        mPage = 1;
        mPos = -1;
        mList.clear();
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
        getData();
        // Clears the no-more-data state so a list that had reached its last page can page again
        // after a reset.
        mBinding.srlCollect.setNoMoreData(false);
    }

    private void getData() {
        mPresenter.getCollectList(mPage, mPageSize);
    }

    @Override
    public void successUndo() {
        if (mPos != -1) {
            //发送取消收藏事件
            EventBus.getDefault().post(new StarEvent(mList.get(mPos).getAppPlaylet().getId()));
            mList.remove(mPos);
            // Removes just that row from the view; later rows shift up by one position.
            mAdapter.notifyItemRemoved(mPos);

        }
    }

    @Override
    public void onSuccess(BasePageBean<StarEntity> bean) {
        // A null result leaves both the list and the no-more-data state unchanged.
        if (bean.getResult() != null) {
            //数据
            mList.addAll(bean.getResult().getRecords());
            if (mAdapter != null)
                mAdapter.notifyDataSetChanged();
            //判断页数
            if (bean.getResult().getPages() <= mPage) {
                mBinding.srlCollect.setNoMoreData(true);
            }
        }
    }

}
