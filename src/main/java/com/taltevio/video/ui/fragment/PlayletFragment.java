/*
 * Shows a paged, pull-to-refresh grid of dramas for one category, whose name arrives in the
 * "tabName" argument. initView registers for events, attaches the presenter, sets up refresh and
 * load-more, builds the list view and requests a page. getData asks DPSdk for page mPage of ten
 * items and appends each result to dramaList, the list handed to the adapter, then notifies it.
 * Refresh resets to page 1 after a network check, and load-more advances the page. onInvisible
 * drops the adapter, so the next page that arrives rebuilds the list view.
 */
package com.taltevio.video.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bytedance.sdk.dp.DPDrama;
import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.taltevio.common.base.BaseMvpFragment;
import com.taltevio.common.tool.LogUtil;
import com.taltevio.common.tool.ToastUtil;
import com.taltevio.common.view.GridItemDecoration;
import com.taltevio.video.R;
import com.taltevio.video.databinding.FragmentPlayletBinding;
import com.taltevio.video.entity.CategoryBean;
import com.taltevio.video.entity.DPDramaBean;
import com.taltevio.video.event.LoginEvent;
import com.taltevio.video.mdeia.MediaServiceImpl;
import com.taltevio.video.mvp.contract.PlayletContract;
import com.taltevio.video.mvp.presenter.PlayletPresenter;
import com.taltevio.video.ui.adapter.PlayletAdapter;
import com.taltevio.video.ui.view.MyEmpetView;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlayletFragment extends BaseMvpFragment<PlayletPresenter> implements PlayletContract.View {
    /**
     * Filled and cleared here and handed to each new adapter, which is then only notified of
     * changes.
     */
    private List<DPDramaBean> dramaList;
    /**
     * Category name sent with each DPSdk request; it stays null if no arguments were given.
     */
    private String tabNames;
    FragmentPlayletBinding mBinding;
    private PlayletAdapter mAdapter;
    /**
     * 1-based number of the page last requested: load-more raises it, a failed request lowers it,
     * and refresh resets it to 1.
     */
    private int mPage = 1;
    /**
     * Number of items asked for per page.
     */
    private int mPageSize = 10;

    public static PlayletFragment newInstance(String tabName) {
        PlayletFragment fragment = new PlayletFragment();
        Bundle bundle=new Bundle();
        // The category name travels in the arguments under "tabName", which onCreate reads back.
        bundle.putString("tabName",tabName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            tabNames = getArguments().getString("tabName");
            Log.i("TAG", "onCreate:------ onSuccess ......"+tabNames);
        }
    }

    @Override
    protected void initView(ViewBinding binding) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // A fresh list each time the view is built, so items held from an earlier view are
        // dropped.
        dramaList = new ArrayList<>();
        mBinding = (FragmentPlayletBinding) binding;
        mPresenter = new PlayletPresenter(getContext());
        mPresenter.attachView(this);
        initRefresh();
        initRv();
        // Requests page mPage, which is not reset here, into the new empty list.
        getData();
    }

    private void initRefresh() {
        mBinding.srlRecommend.setEnableLoadMore(true);
        mBinding.srlRecommend.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                // The 500 ms delay runs on the layout's handler. The network check then decides
                // whether the refresh succeeds and data reloads, or the refresh fails and the list
                // is left as is. A fragment left within the delay does neither.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isAdded()) return;
                        // 获取网络状态
                        ConnectivityManager cm = (ConnectivityManager) requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                        boolean isConnected = activeNetwork != null && activeNetwork.isAvailable();
                        if (isConnected) {
                            mBinding.srlRecommend.finishRefresh();
                            resetData();
                        } else {
                            mBinding.srlRecommend.finishRefresh(false);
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
                        // The page advances before the request and finishLoadMore is called right
                        // away, without waiting for the callback. A failed request steps the page
                        // back in onError.
                        mPage++;
                        getData();
                        mBinding.srlRecommend.finishLoadMore();
                    }
                }, 500);
            }
        });
    }

    private void resetData() {
        // Page 1 and an empty list come first, so the request appends to nothing; no-more-data is
        // cleared so load-more works again after an earlier empty page.
        mPage=1;
        dramaList.clear();
        getData();
        mBinding.srlRecommend.setNoMoreData(false);
    }

    private void getData() {
        // Before DPSdk has started successfully, no request is made and no callback runs, so the
        // list stays as it is.
        if (DPSdk.isStartSuccess()) {
            DPSdk.factory().requestDramaByCategory(tabNames, mPage, mPageSize, new IDPWidgetFactory.DramaCallback() {
                @Override
                public void onError(int code, String msg) {
                    // Example: a failed request for page 3 sets mPage back to 2, so the next
                    // load-more asks for page 3 again; a failed page 1 stays at 1.
                    if (mPage > 1) mPage--;
                    // Without an activity (the fragment was left) nothing is shown.
                    ToastUtil.showMsg(getActivity(), msg);
                }

                @Override
                public void onSuccess(List<? extends DPDrama> dpDramas, Map<String, Object> map) {
                    // A page that arrives after the fragment was left has no screen to go to.
                    if (!isAdded()) return;
                    Log.i("TAG", dpDramas.size()+"initDPDrama:3333 "+dpDramas.toString());
                    // An empty page marks the end, so the load-more footer stops asking for more;
                    // resetData clears the mark.
                    if(dpDramas.size()==0){
                        mBinding.srlRecommend.setNoMoreData(true);
                    }
                    dramaList.addAll((List) dpDramas);
                    // After onInvisible has dropped the adapter, initRv builds a new one over the
                    // same list instead of notifying.
                    if(mAdapter!=null){
                        mAdapter.notifyDataSetChanged();
                    }else{
                        initRv();
                    }

                }
            });
        }
    }

    private void initRv() {
        // initRv runs again after onInvisible, so the decoration is added only the first time.
        if (mBinding.rvResult.getItemDecorationCount() == 0)
            mBinding.rvResult.addItemDecoration(new GridItemDecoration.Builder(requireContext())
                    .setColor(Color.TRANSPARENT)
                    .setVerticalSpan(ArmsUtils.dip2px(requireContext(), 15))
                    .build());
        // A new adapter on each call, handed dramaList, the list getData fills; the empty view
        // shows while that list has no items.
        mAdapter = new PlayletAdapter(dramaList);
        Log.i("TAG", "initDPDrama:44444 ");
        mBinding.rvResult.setAdapter(mAdapter);
        mAdapter.setEmptyView(MyEmpetView.getEmptyView(requireActivity(), mBinding.rvResult));
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The clicked position indexes dramaList to pick the drama to open.
                MediaServiceImpl.Companion.getInstance().openVideoActivity(PlayletFragment.this.getActivity(), dramaList.get(position));
            }
        });
        Log.i("TAG", "initDPDrama:1111 ");
    }

    @Override
    protected ViewBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentPlayletBinding.inflate(inflater, container, false);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarEnable(true)
                .init();
    }

    @Override
    public void onError(String s, Throwable throwable) {
        super.onError(s, throwable);

    }

    @Override
    public void onVisible() {
        LogUtil.d("测试测试==》playletfragment 可见");
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        // Dropping the adapter makes the next successful page call initRv, which sets a new
        // adapter on the list view; the view keeps the old one until then.
        if (mAdapter != null) {
            mAdapter = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only here, matching the guarded register in initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onSuccess(List<CategoryBean> categoryBeans) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChange(LoginEvent event) {
    }
}
