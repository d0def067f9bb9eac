/*
 * Shows a paged list of playlets for one category id and lets the user star or unstar each entry.
 * The list supports pull-to-refresh and load-more. initView wires the presenter, the optional top
 * spacer views, the refresh listeners and the adapter, then calls resetData to request page 1.
 * onSuccess appends each returned page to mList, which the adapter renders, and turns off
 * load-more once the last page is reached. A star tap stores the row in mPos before calling the
 * presenter, so successCollect and successUndo update that row and post a StarEvent, while
 * mIsSelfFav makes onStarChange skip the event this fragment posted itself.
 */
package com.taltevio.video.ui.fragment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.taltevio.common.base.BaseMvpFragment;
import com.taltevio.common.base.BasePageBean;
import com.taltevio.common.view.CommonItemDecoration;
import com.taltevio.video.R;
import com.taltevio.video.databinding.FragmentCategoryBinding;
import com.taltevio.video.entity.CategoryBean;
import com.taltevio.video.entity.CategoryListBean;
import com.taltevio.video.event.HomeStarEvent;
import com.taltevio.video.event.StarEvent;
import com.taltevio.video.mvp.contract.CategoryContract;
import com.taltevio.video.mvp.presenter.CategoryPresenter;
import com.taltevio.video.ui.activity.CategoryActivity;
import com.taltevio.video.ui.activity.MainActivity;
import com.taltevio.video.ui.activity.PlayActivity;
import com.taltevio.video.ui.adapter.SearchResultAdapter;
import com.taltevio.video.ui.dialog.MobileNotifySnackbar;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CategoryFragment extends BaseMvpFragment<CategoryPresenter> implements CategoryContract.View {

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "categoryId";
    private static final String ARG_PARAM2 = "resId";
    private static final String ARG_PARAM3 = "showTop";

    /**
     * When this is null or empty, getData sends no request and the list stays empty.
     */
    private String mCategoryId;
    private int mResId;
    /**
     * Decides whether the top header and spacer views are shown and sized to include the status
     * bar height.
     */
    private boolean showTop;

    FragmentCategoryBinding mBinding;

    /**
     * Backing list handed to SearchResultAdapter. Pages are appended to it, and only resetData
     * clears it.
     */
    private List<CategoryListBean> mList = new ArrayList<>();
    private SearchResultAdapter mAdapter;
    /**
     * 1-based page number sent with each request. Load-more increments it, resetData sets it back
     * to 1, and onSuccess compares it with the total page count.
     */
    private int mPage = 1;
    private int mPageSize = 10;
    /**
     * Position of the last star tap, or -1 when there is none. The collect and undo callbacks
     * update only this row.
     */
    private int mPos = -1;
    /**
     * Set just before this fragment posts its own StarEvent. The next onStarChange call ignores
     * that event and clears the flag, so the row already updated here is not updated a second
     * time.
     */
    private boolean mIsSelfFav = false;

    public CategoryFragment() {
        // Required empty public constructor
    }

    /**
     * The values go into the arguments bundle so that onCreate can read them again when the system
     * recreates the fragment.
     */
    public static CategoryFragment newInstance(String categoryId, int res, boolean showTop) {
        CategoryFragment fragment = new CategoryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, categoryId);
        args.putInt(ARG_PARAM2, res);
        args.putBoolean(ARG_PARAM3, showTop);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mCategoryId = getArguments().getString(ARG_PARAM1);
            mResId = getArguments().getInt(ARG_PARAM2);
            showTop = getArguments().getBoolean(ARG_PARAM3);
        }
    }

    @Override
    protected void initView(ViewBinding viewBinding) {
        // EventBus rejects a second registration of the same subscriber, and initView can run
        // again for a new view. The registration is removed in onDestroy.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        mBinding = (FragmentCategoryBinding) viewBinding;
        mPresenter = new CategoryPresenter(getContext());
        mPresenter.attachView(this);

        if(showTop){
            mBinding.viewTop.setVisibility(View.VISIBLE);
            mBinding.viewZw.setVisibility(View.VISIBLE);
            // Spacer height is 47 dp converted to pixels plus the status bar height. For example,
            // if dip2px gives 141 px and the status bar is 72 px, the height is 213 px.
            mBinding.viewZw.getLayoutParams().height = ArmsUtils.dip2px(requireContext(), 47) + MainActivity.getStatusBarHeight(requireActivity());
            mBinding.viewTop.getLayoutParams().height = ArmsUtils.dip2px(requireContext(), 105) + MainActivity.getStatusBarHeight(requireActivity());
        }else {
            mBinding.viewTop.setVisibility(View.GONE);
            mBinding.viewZw.setVisibility(View.GONE);
        }

        initRefresh();
        // The adapter holds mList itself, so appending to the list and notifying the adapter is
        // enough to redraw.
        mAdapter = new SearchResultAdapter(mList);
        initRv();

        resetData();
    }

    /**
     * Clears mPos too, because positions from the old list no longer point at the same rows.
     */
    private void resetData(){
        mPage = 1;
        mPos = -1;
        mList.clear();

        // Only starts the request. The records arrive later in onSuccess and are appended to the
        // list cleared just above.
        getData();
        
        // Re-enables load-more in case an earlier run of pages marked the end of the data.
        mBinding.srlCategory.setNoMoreData(false);
    }
    
    private void getData(){
        if(TextUtils.isEmpty(mCategoryId)){
            return;
        }
        mPresenter.getListByCategory(mCategoryId, mPage, mPageSize);
    }

    private void initRefresh() {
        mBinding.srlCategory.setEnableLoadMore(true);
        mBinding.srlCategory.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reloads after a 500 ms delay.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A fragment left within the delay has nothing to reload.
                        if (!isAdded()) return;
                        resetData();
                        ConnectivityManager connectivityManager = (ConnectivityManager) requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                        // The refresh indicator finishes as successful whenever a network is
                        // active, without waiting for the request's result.
                        if (networkInfo != null && networkInfo.isAvailable()) {
                            mBinding.srlCategory.finishRefresh();
                        } else {
                            mBinding.srlCategory.finishRefresh(false);
                        }
                    }
                }, 500);
            }
        });
        mBinding.srlCategory.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page number is advanced before the request. finishLoadMore is called
                        // at once, not when the response arrives.
                        mPage++;
                        getData();
                        mBinding.srlCategory.finishLoadMore();
                    }
                }, 500);
            }
        });
    }

    private void initRv() {
        mBinding.rvCategory.setAdapter(mAdapter);
        mBinding.rvCategory.addItemDecoration(new CommonItemDecoration(ArmsUtils.dip2px(requireContext(), 3), 0, false));
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                PlayActivity.forward(getContext(), false, true, false, mList.get(position).getId());
            }
        });
        // Only child views registered here reach the child click listener below.
        mAdapter.addChildClickViewIds(R.id.btn_continue, R.id.iv_star);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.btn_continue) {

                } else if (view.getId() == R.id.iv_star) {
                    // Stored before the request, so the callback that arrives later knows which
                    // row to update.
                    mPos = position;
                    // An entry that is not a favourite is collected at once. Removing a favourite
                    // first asks the user to confirm in a dialog.
                    if (!mList.get(position).isIzFav()) {
                        mPresenter.collectPlayLet(mList.get(position).getId());
                    }else {
                        new XPopup.Builder(requireContext())
                                .popupWidth(ArmsUtils.dip2px(requireContext(), 320))
                                .asConfirm("", getString(R.string.confirm_undo_fav_this_play_let), getString(R.string.cancel), getString(R.string.confirm), new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        mPresenter.undoCollectPlayLet(mList.get(position).getId());
                                    }
                                }, null, false)
                                .show();
                    }
                }
            }
        });
    }

    @Override
    protected ViewBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentCategoryBinding.inflate(inflater, container, false);
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public void onSuccess(BasePageBean<CategoryListBean> data) {
        if(data.getResult() != null){
            mList.addAll(data.getResult().getRecords());
            if(mAdapter != null){
                mAdapter.notifyDataSetChanged();
            }
            if(data.getResult().getPages() <= mPage){
                mBinding.srlCategory.setNoMoreData(true);
            }
        }
    }

    @Override
    public void onSuccess(List<CategoryBean> list) {

    }

    @Override
    public void successCollect() {
        mIsSelfFav = true;
        if (mPos != -1) {
            EventBus.getDefault().post(new StarEvent(mList.get(mPos).getId()));
            mList.get(mPos).setCollect();
            mList.get(mPos).setFavNum();
            // notifyItemChanged is passed a payload, so the adapter can rebind part of the row
            // rather than all of it.
            mAdapter.notifyItemChanged(mPos, 10002);
            // Only a successful collect shows the snackbar; successUndo does not.
            showSnackBar();
        }
    }

    private void showSnackBar() {
        MobileNotifySnackbar mobileNotifySnackbar = MobileNotifySnackbar.make(requireActivity().getWindow(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new HomeStarEvent());
                // Clicking the snackbar posts HomeStarEvent and then closes CategoryActivity.
                AppManager.getAppManager().killActivity(CategoryActivity.class);
            }
        });
        mobileNotifySnackbar.show();
    }

    @Override
    public void successUndo() {
        // Same row update as successCollect, but without the snackbar.
        mIsSelfFav = true;
        if (mPos != -1) {
            EventBus.getDefault().post(new StarEvent(mList.get(mPos).getId()));
            mList.get(mPos).setCollect();
            mList.get(mPos).setFavNum();
            mAdapter.notifyItemChanged(mPos, 10002);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStarChange(StarEvent event){
        if (event != null) {
            if(mIsSelfFav){
            }else {
                for (int i = 0; i < mList.size(); i++) {
                    // When the event has an empty playlet id, the check falls through to the list
                    // branch.
                    if (!TextUtils.isEmpty(event.getPlayletId()) && mList.get(i).getId().equals(event.getPlayletId())) {
                        mList.get(i).setCollect();
                        mList.get(i).setFavNum();
                        if (mAdapter != null) {
                            mAdapter.notifyItemChanged(i, 10002);
                        }
                    }else {
                        if(event.isList()){
                            if(event.getIds().size() > 0){
                                for (String s : event.getIds()) {
                                    if(mList.get(i).getId().equals(s)){
                                        mList.get(i).setCollect();
                                        mList.get(i).setFavNum();
                                        if (mAdapter != null) {
                                            mAdapter.notifyItemChanged(i, 10002);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Cleared after every event, so at most one StarEvent is skipped per flag set.
            mIsSelfFav = false;
        }
    }
}
