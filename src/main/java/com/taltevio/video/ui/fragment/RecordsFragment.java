/*
 * Shows a paged list of score change records. RecordsPresenter fetches each page, and the result
 * is appended to recordsBeanList, which RecordsAdapter draws. The int given to newInstance picks
 * the record kind: 0 asks for "U", any other value asks for "D". The same int also goes to the
 * adapter. Pull to refresh restarts from page 1 with an empty list, and load-more asks for the
 * next page; replies are appended until the page count is reached.
 */
package com.taltevio.video.ui.fragment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.taltevio.common.base.BaseMvpFragment;
import com.taltevio.common.base.BasePageBean;
import com.taltevio.video.databinding.FragmentRecordsBinding;
import com.taltevio.video.entity.UserInfoBean;
import com.taltevio.video.entity.WelfareBean;
import com.taltevio.video.mvp.contract.RecordsContract;
import com.taltevio.video.mvp.presenter.RecordsPresenter;
import com.taltevio.video.ui.adapter.RecordsAdapter;
import com.taltevio.video.ui.view.MyEmpetView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 明细
 * </pre>
 */
public class RecordsFragment extends BaseMvpFragment<RecordsPresenter> implements RecordsContract.View {


    /**
     * 1-based page number; load-more increments it and resetData sets it back to 1.
     */
    private Integer mPage = 1;
    /**
     * Stays 3 when no arguments are given, which maps to "D".
     */
    private int mType = 3;
    FragmentRecordsBinding mBinding;
    private String type;
    private List<WelfareBean.RecordsBean> recordsBeanList = new ArrayList<>();
    private RecordsAdapter mAdapter;

    public static RecordsFragment newInstance(int type) {
        RecordsFragment fragment = new RecordsFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mType = getArguments().getInt("type");
        }
        // For example, newInstance(0) gives "U", while newInstance(1) or the default 3 gives "D".
        type = mType == 0 ? "U" : "D";
    }

    @Override
    protected void initView(ViewBinding binding) {
        mBinding = (FragmentRecordsBinding) binding;

        mPresenter = new RecordsPresenter(getContext());
        mPresenter.attachView(this);

        initRefresh();
        initRv();
        getData();
    }

    private void initRv() {
        // The adapter gets the shared list and the same int type, so appending to the list and
        // notifying it is enough to update the rows.
        mAdapter = new RecordsAdapter(recordsBeanList, mType);
        mAdapter.setEmptyView(MyEmpetView.getEmptyView(requireActivity(), mBinding.rvRecords));
        mBinding.rvRecords.setAdapter(mAdapter);
    }

    private void getData() {
        // Each request asks for 10 records of the chosen kind, using the current page.
        mPresenter.getScoreChangeRecordPage(type, mPage, 10);
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected ViewBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentRecordsBinding.inflate(inflater, container, false);
    }

    @Override
    public void getScoreChangeRecordPageSuccess(BasePageBean.ListData<WelfareBean.RecordsBean> listData) {
        recordsBeanList.addAll(listData.getRecords());
        // If a reply arrives before initRv has run, the adapter is built here over the list that
        // already holds the records.
        if (mAdapter == null) {
            initRv();
        } else {
            mAdapter.notifyDataSetChanged();
        }
        // For example, when there are 2 pages in total and mPage is 2, load-more is turned off.
        if (listData.getPages() <= mPage) {
            mBinding.srlRecords.setNoMoreData(true);
        }
    }

    @Override
    public void onSuccess(UserInfoBean bean) {

    }

    private void initRefresh() {
        mBinding.srlRecords.setEnableLoadMore(true);
        mBinding.srlRecords.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Reloading starts right away; the header then closes as failed when no
                        // network is active, without waiting for the reply. A fragment left
                        // within the delay has nothing to reload.
                        if (!isAdded()) return;
                        resetData();
                        ConnectivityManager connMgr = (ConnectivityManager) requireContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
                        if (!(networkInfo != null && networkInfo.isAvailable())) {
                            mBinding.srlRecords.finishRefresh(false);
                        } else {
                            mBinding.srlRecords.finishRefresh();
                        }
                    }
                }, 500);
            }
        });

        mBinding.srlRecords.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page is incremented before the fetch. The footer closes right away,
                        // without waiting for the reply.
                        mPage++;
                        getData();
                        mBinding.srlRecords.finishLoadMore();
                    }
                }, 500);
            }
        });
    }

    private void resetData() {
        mPage = 1;
        // The list is cleared before the page-1 request, so the reply does not add to old rows.
        // setNoMoreData(false) turns load-more back on.
        recordsBeanList.clear();
        getData();
        mBinding.srlRecords.setNoMoreData(false);
    }
}
