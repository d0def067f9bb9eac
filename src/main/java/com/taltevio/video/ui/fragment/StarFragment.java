/*
 * Lists the drama watch history that DPSdk keeps, in a paged grid with pull-to-refresh and
 * load-more. initView registers the fragment on EventBus, resets the list and wires the refresh
 * layout. resetData goes back to page 1, clears the list shared with the adapter and asks the SDK
 * for a page. The SDK callback appends the results, posts a ClearEvent saying whether any history
 * exists, and either refreshes the adapter or builds it on the first result. Star, reset and login
 * events reload through resetData, and a manage event first offers to clear the SDK history.
 */
package com.taltevio.video.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bytedance.sdk.dp.DPDrama;
import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.taltevio.common.base.BaseMvpFragment;
import com.taltevio.common.base.BasePageBean;
import com.taltevio.common.view.GridItemDecoration;
import com.taltevio.video.R;
import com.taltevio.video.databinding.FragmentStarBinding;
import com.taltevio.video.entity.DPDramaBean;
import com.taltevio.video.entity.StarEntity;
import com.taltevio.video.event.ClearEvent;
import com.taltevio.video.event.LoginEvent;
import com.taltevio.video.event.ResetEvent;
import com.taltevio.video.event.StarEvent;
import com.taltevio.video.event.StarManageEvent;
import com.taltevio.video.mdeia.MediaServiceImpl;
import com.taltevio.video.mvp.contract.StarContract;
import com.taltevio.video.mvp.presenter.StarPresenter;
import com.taltevio.video.ui.adapter.StarRvAdapter;
import com.taltevio.video.ui.view.MyEmpetView;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StarFragment extends BaseMvpFragment<StarPresenter> implements StarContract.View {

    FragmentStarBinding mBinding;

    private StarRvAdapter mAdapter;
    /**
     * Page number passed to getDramaHistory. resetData sets it back to 1, and each load-more adds
     * 1 before requesting. For example, the second page is asked for as page 2 with mPageSize 10.
     */
    private int mPage = 1;
    private int mPageSize = 10;
    /**
     * Backing list shared with the adapter, so it must be mutated in place; initView makes a new
     * one only together with dropping the adapter.
     */
    private List<DPDramaBean> dramaLists;


    public static StarFragment newInstance() {
        StarFragment fragment = new StarFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    protected void initView(ViewBinding binding) {
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        mBinding = (FragmentStarBinding) binding;
        mPresenter = new StarPresenter(getContext());
        mPresenter.attachView(this);
        // Must exist before resetData, which clears it and whose callback appends to it. The
        // adapter of an earlier view is dropped, so the first callback builds one for this view.
        dramaLists = new ArrayList<>();
        mAdapter = null;
        resetData();
        initRefresh();
        Log.i("TAG", "initView: ");
    }

    private void initRv() {
        // Runs only while mAdapter is null, which after initView means once per view. It adds 15dp
        // of transparent vertical spacing between grid items.
        mBinding.rvStar.addItemDecoration(new GridItemDecoration.Builder(requireContext())
                .setColor(Color.TRANSPARENT)
                .setVerticalSpan(ArmsUtils.dip2px(requireContext(), 15f))
                .build());
        mAdapter = new StarRvAdapter(dramaLists);
        // The empty view shows while dramaLists holds no items, for example after a reset that
        // fetched nothing.
        mAdapter.setEmptyView(MyEmpetView.getEmptyView(requireActivity(), mBinding.rvStar));
        mBinding.rvStar.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position indexes dramaLists directly, which matches the adapter because the
                // adapter was built on this same list object.
                MediaServiceImpl.Companion.getInstance().openVideoActivity(getActivity(), dramaLists.get(position));
            }
        });
    }

    @Override
    protected ViewBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentStarBinding.inflate(inflater, container, false);
    }

    private void resetData() {
        mPage = 1;
        // Clearing in place keeps the adapter's reference valid. The adapter is not notified here,
        // only in the SDK callbacks.
        dramaLists.clear();
        getData();
        // Re-enables the load-more footer in case an earlier load left it in the no-more-data
        // state.
        mBinding.srlStar.setNoMoreData(false);
    }

    private void getData() {
        // If the SDK has not started, no request is made, so a reset leaves the list cleared
        // without notifying the adapter.
        if (DPSdk.isStartSuccess()) {
            DPSdk.factory().getDramaHistory(mPage, mPageSize, new IDPWidgetFactory.DramaCallback() {
                @Override
                public void onSuccess(@Nullable List<? extends DPDrama> resultList, Map<String, Object> extraInfo) {
                    Log.i("TAG", "onSuccess: getDramaHistory " + resultList);
                    if (resultList != null) {
                        // Appends rather than replaces, so load-more pages follow the earlier
                        // ones. A null result changes nothing and posts no event.
                        dramaLists.addAll((List) resultList);
                        // Reports whether any history is held after this page. For example, a
                        // reset whose first page comes back empty posts ClearEvent(false).
                        if (dramaLists.size() > 0) {
                            EventBus.getDefault().post(new ClearEvent(true));
                        } else {
                            EventBus.getDefault().post(new ClearEvent(false));
                        }
                        // The first non-null result after initView builds the adapter, and later
                        // results only refresh it.
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        } else {
                            initRv();
                        }
                    }
                }

                // Errors leave the refresh state untouched; the adapter is told of the list
                // that resetData may have cleared.
                @Override
                public void onError(int code, String msg) {
                    if (mAdapter != null) mAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    private void initRefresh() {
        mBinding.srlStar.setEnableLoadMore(true);
        mBinding.srlStar.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // A fragment left within the delay has nothing to reload.
                        if (!isAdded()) return;
                        resetData();
                        ConnectivityManager cm = (ConnectivityManager) requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                        // The header shows success or failure based only on network availability
                        // at this moment, not on the SDK result, which may still be pending.
                        if (activeNetwork != null && activeNetwork.isAvailable()) {
                            mBinding.srlStar.finishRefresh();
                        } else {
                            mBinding.srlStar.finishRefresh(false);
                        }
                    }
                }, 500);
            }
        });
        mBinding.srlStar.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // The page advances before the request. finishLoadMore runs right away, so
                        // the footer stops before the page arrives.
                        mPage++;
                        getData();
                        mBinding.srlStar.finishLoadMore();
                    }
                }, 500);
            }
        });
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
    public void onSuccess(BasePageBean<StarEntity> data) {
    }

    @Override
    public void successDelete() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the guarded registration in initView. The subscription spans every view
        // of this fragment and ends only with the fragment itself.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onManageChange(StarManageEvent event) {
        // Only an event with isManage true opens the dialog.
        if (event != null && event.isManage()) {
            // Shows a 320dp wide confirm dialog with no title. The SDK history is cleared only
            // after the user confirms.
            new XPopup.Builder(requireContext())
                    .popupWidth(ArmsUtils.dip2px(requireContext(), 320f))
                    .asConfirm("", getString(R.string.confirm_delete_play_let), getString(R.string.cancel), getString(R.string.confirm),
                            new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    if (DPSdk.isStartSuccess()) {
                                        DPSdk.factory().clearDramaHistory(new IDPWidgetFactory.DramaCallback() {
                                            @Override
                                            public void onSuccess(@Nullable List<? extends DPDrama> cachedDramas, Map<String, Object> extraInfo) {
                                                // cachedDramas is marked @Nullable, so it is logged
                                                // without calling toString on it.
                                                Log.i("TAG", "onSuccess: clearDramaHistory " + cachedDramas);
                                                // Either outcome reloads, so the list shows whatever
                                                // history the SDK still reports.
                                                resetData();
                                            }

                                            @Override
                                            public void onError(int code, String msg) {
                                                Log.i("TAG", "onSuccess: clearDramaHistory onError " + msg);
                                                resetData();
                                            }
                                        });
                                    }
                                }
                            }, null, false).show();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStarChange(StarEvent event) {
        // Reloads only for an event that names a playlet id; an empty or null id is ignored.
        if (event != null && !TextUtils.isEmpty(event.getPlayletId())) {
            resetData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResetEvent(ResetEvent event) {
        // Only an event with isReset true triggers a reload.
        if (event != null && event.isReset()) {
            resetData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChange(LoginEvent event) {
        if (event != null) {
            // Any non-null login event reloads the history.
            resetData();
        }
    }

}
