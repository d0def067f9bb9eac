/*
 * Search screen for playlets that shows a hot list and search history before a query, and a paged
 * result list after one. initView builds the two lists, each with its own SearchResultAdapter, and
 * asks the presenter for history, while onResume asks for the hot list. Typing or tapping a
 * history tag leads to search(), which resets paging and calls the presenter; results come back
 * through onSuccess, successNormal and successHistory. A star tap records which list and row it
 * came from in mIsResult, mPos and mResultPos, so successCollect can update that row and mirror
 * the change into the hot list.
 */
package com.taltevio.video.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.taltevio.common.base.BaseMvpActivity;
import com.taltevio.common.base.BasePageBean;
import com.taltevio.common.tool.ToastUtil;
import com.taltevio.common.view.CommonItemDecoration;
import com.taltevio.video.R;
import com.taltevio.video.databinding.ActivitySearchBinding;
import com.taltevio.video.entity.CategoryListBean;
import com.taltevio.video.event.HomeStarEvent;
import com.taltevio.video.event.StarEvent;
import com.taltevio.video.mvp.contract.SearchContract;
import com.taltevio.video.mvp.presenter.SearchPresenter;
import com.taltevio.video.ui.adapter.SearchResultAdapter;
import com.taltevio.video.ui.dialog.MobileNotifySnackbar;
import com.taltevio.video.ui.view.MyEmpetView;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 搜索
 */
public class SearchActivity extends BaseMvpActivity<SearchPresenter> implements SearchContract.View{
    /**
     * Filled by onSuccess from the presenter's paged results; the result rows show this list.
     */
    private List<CategoryListBean> mResult = new ArrayList<>();
    /**
     * The hot list, filled only by successNormal; the hot rows show this list.
     */
    private List<CategoryListBean> mList = new ArrayList<>();
    /**
     * Set by the star tap handlers; successCollect reads it to choose which list the finished
     * favourite request belongs to.
     */
    private boolean mIsResult = false;
    ActivitySearchBinding mBinding;
    private SearchResultAdapter mResultAdapter;
    private SearchResultAdapter mAdapter;
    /**
     * One-based page number sent to fuzzyPlaylet; search() resets it to 1, load-more increments it
     * and onSuccess compares it with the total page count.
     */
    private int mPage = 1;
    /**
     * Rows asked for per page request.
     */
    private int mPageSize = 10;

    /**
     * Backs the history tag flow; successHistory replaces its contents and a tag click reads the
     * text at the tapped index.
     */
    private List<String> mHistory = new ArrayList<>();
    /**
     * -1 means no hot row star has been tapped yet, so successCollect skips the hot branch.
     */
    private int mPos = -1;
    /**
     * -1 means no result row star has been tapped yet; successCollect skips the result branch
     * while it stays -1.
     */
    private int mResultPos = -1;

    @Override
    public ViewBinding getViewBinding() {
        // Every other method reaches its views through mBinding, which is assigned only here.
        mBinding = ActivitySearchBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    /**
     * Starts the screen with no extras, so the screen always opens with an empty search box.
     */
    public static void forward(Context mContext){
        mContext.startActivity(new Intent(mContext, SearchActivity.class));
    }

    @Override
    protected void onResume() {
        // Runs on every resume, so the hot list is reloaded each time the screen comes back to the
        // front, for example after PlayActivity closes; successNormal then replaces mList.
        super.onResume();
        //获取热搜
        mPresenter.listPlayletByHits();
    }

    @Override
    public void initView() {
        // The presenter is created and attached here, before any of the init calls below use
        // mPresenter.
        mPresenter = new SearchPresenter(this);
        mPresenter.attachView(this);
        // Both lists are built before onResume asks for the hot list.
        initNormalRv();
        initResultRv();
        // The reply arrives in successHistory, which fills and shows the tag flow.
        mPresenter.getSearchHistory();
        initSearch();
        initRefresh();
        //返回
        mBinding.imgBack.setOnClickListener(v -> finish());
        //删除历史搜索
        mBinding.searchNormal.ivDelete.setOnClickListener(v -> {
            // After deletion clearSuccess asks for history again, so the empty list hides the
            // history section.
            mPresenter.delAllSearchHistory();
        });
    }

    private void initResultRv(){
        mResultAdapter = new SearchResultAdapter(mResult);
        mBinding.rvSearchResult.setAdapter(mResultAdapter);
        // Leaves 15 dp between result rows.
        mBinding.rvSearchResult.addItemDecoration(new CommonItemDecoration(ArmsUtils.dip2px(this, 15), 0, false));
        //点击收藏
        mResultAdapter.addChildClickViewIds(R.id.iv_star);
        mResultAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_star)
            {
                // The row index is saved before the request is sent, because successCollect gets
                // no position and relies on this field.
                mResultPos = position;
                mIsResult = true;
                // Only a row that is already a favourite asks for confirmation first; cancelling
                // sends nothing, so mResultPos and mIsResult stay set but no callback follows.
                if (mResult.get(position).isIzFav()){
                    new XPopup.Builder(this)
                            .popupWidth(ArmsUtils.dip2px(this, 320))
                            .asConfirm("",
                                    getString(R.string.confirm_undo_fav_this_play_let),
                                    getString(R.string.cancel),
                                    getString(R.string.confirm), () -> {
                                        mPresenter.collectPlayLet(mResult.get(position).getPlayletId(), mResult.get(position).isIzFav());
                                    }, null, false)
                            .show();
                }else{
                    // Result rows send getPlayletId while hot rows send getId; successCollect
                    // links the two lists by comparing exactly these fields.
                    mPresenter.collectPlayLet(mResult.get(position).getPlayletId(), mResult.get(position).isIzFav());
                }

            }
        });

        // The empty view shows whenever the search returns no playlets.
        mResultAdapter.setEmptyView(MyEmpetView.getDateEmptyView(this, mBinding.rvSearchResult, 1));
        //点击跳转详情
        mResultAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opens playback for the tapped row's playlet id; the three boolean flags are
                // passed unchanged.
                PlayActivity.forward(SearchActivity.this, false, true, false, mResult.get(position).getPlayletId());
            }
        });
    }

    private void initNormalRv() {
        // The hot list reuses the result adapter type and shares mList, so successNormal only has
        // to refill mList and notify.
        mAdapter = new SearchResultAdapter(mList);
        mBinding.searchNormal.rvSearchNormal.setAdapter(mAdapter);
        //点击收藏
        mAdapter.addChildClickViewIds(R.id.iv_star);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_star){
                mPos = position;
                mIsResult = false;
                // Same rule as the result list: removing needs confirmation and adding is sent at
                // once.
                if (mList.get(position).isIzFav()){
                    new XPopup.Builder(this)
                            .popupWidth(ArmsUtils.dip2px(this, 320))
                            .asConfirm("",
                                    getString(R.string.confirm_undo_fav_this_play_let),
                                    getString(R.string.cancel),
                                    getString(R.string.confirm), () -> {
                                        mPresenter.collectPlayLet(mList.get(position).getId(), mList.get(position).isIzFav());
                                    }, null, false)
                            .show();
                }else{
                    // The hot row's current isIzFav value goes to the presenter along with its id,
                    // as in the result list.
                    mPresenter.collectPlayLet(mList.get(position).getId(), mList.get(position).isIzFav());
                }

            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            }
        });
    }

    /**
     * 监听搜索键
     */
    private void initSearch() {
        // 添加监听
        mBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The keyboard's search key runs the same search as the button; returning true
                // consumes it, and other actions return false so the default handling runs.
                if (i == EditorInfo.IME_ACTION_SEARCH){
                    search();
                    return true;
                }
                return false;
            }
        });
        //输入内容时显示x
        mBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text hides the clear icon and the result area, which leaves the hot list
                // and history in view; mResult itself keeps its rows here.
                if (TextUtils.isEmpty(mBinding.etSearch.getText())){
                    mBinding.ivClear.setVisibility(View.GONE);
                    mBinding.srlResult.setVisibility(View.GONE);
                }else{
                    mBinding.ivClear.setVisibility(View.VISIBLE);
                }
            }
        });
        //点击搜索
        mBinding.tvSearchBtn.setOnClickListener(v -> {
            search();
        });
        //清除搜索内容
        mBinding.ivClear.setOnClickListener(v -> {
            // The rows are dropped and the result area hidden; setText("") then fires
            // afterTextChanged, which hides the clear icon.
            mResult.clear();
            if (mBinding.srlResult.getVisibility() == View.VISIBLE)
                mBinding.srlResult.setVisibility(View.GONE);
            mBinding.etSearch.setText("");
        });
    }

    private void search(){
        // Empty input stops here, so neither the search nor the fuzzy-history add runs for blank
        // text.
        if (TextUtils.isEmpty(mBinding.etSearch.getText())){
            ToastUtil.showMsg(this, getString(R.string.search_content_not_null));
            return;
        }
        // Hides the keyboard so the results it would cover stay in view.
        hideInputMethod(mBinding.etSearch);
        // A new search starts again from page 1; load-more asks for the following pages.
        mPage = 1;
        mResult.clear();
        mResultAdapter.notifyDataSetChanged();
        // Resets the no-more flag, because a previous search that reached its last page would
        // otherwise keep load-more disabled.
        mBinding.srlResult.setNoMoreData(false);
        searchApi();
        // The query is stored as history; successAdd then reloads the tag list.
        mPresenter.addFuzzy(mBinding.etSearch.getText().toString());
        mBinding.srlResult.setVisibility(View.VISIBLE);
    }

    private void searchApi() {
        // Reads the search box at call time, so load-more pages use whatever text is in the box
        // then; the last two arguments are passed as null.
        mPresenter.fuzzyPlaylet(mPage, mPageSize, mBinding.etSearch.getText().toString(), null, null);
    }

    /**
     * 初始化刷新控件
     */
    private void initRefresh() {
        //不允许刷新
        mBinding.srlResult.setEnableRefresh(false);
        //加载更多
        mBinding.srlResult.setEnableLoadMore(true);
        // Refresh is off, so paging through results only happens through this load-more listener.
        mBinding.srlResult.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // After 500 ms the next page is asked for and the loading indicator closes.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Page moves on before the request, for example from 1 to 2 after the
                        // first page.
                        mPage ++;
                        searchApi();
                        // The indicator closes as soon as the request is sent, not when its data
                        // arrives in onSuccess.
                        mBinding.srlResult.finishLoadMore();
                    }
                }, 500);
            }
        });
    }
    /**
     * 隐藏软键盘
     */
    private void hideInputMethod(View v){
        // A null view is ignored, so no keyboard call is made.
        if (v == null) return;
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS lets the keyboard stay open if the user opened it explicitly.
        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onSuccess(BasePageBean<CategoryListBean> data) {
        // Records are appended; a new search or the clear icon empties mResult first.
        if (data.getResult() != null){
            mResult.addAll(data.getResult().getRecords());
            if (mResultAdapter != null)
                mResultAdapter.notifyDataSetChanged();
            // Closes paging once the current page reaches the total, for example 3 pages with
            // mPage 3; a total of 0 for no hits also ends it, since 0 <= 1.
            if (data.getResult().getPages() <= mPage)
                mBinding.srlResult.setNoMoreData(true);
        }
    }

    @Override
    public void successNormal(List<CategoryListBean> list) {
        // Replaces the whole hot list rather than appending.
        mList.clear();
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void successCollect() {
        // The hot branch runs only for a hot row tap with a saved index; otherwise the result
        // branch needs mIsResult and a saved result index.
        if (!mIsResult && mPos != -1){
            // Posts the playlet id so other screens listening for StarEvent can update the same
            // item.
            EventBus.getDefault().post(new StarEvent(mList.get(mPos).getId()));
            mList.get(mPos).setCollect();
            mList.get(mPos).setFavNum();
            // isIzFav is read after setCollect and setFavNum, so the snackbar depends on the state
            // those calls leave in the row.
            if (mList.get(mPos).isIzFav()){
                showSnackBar();
            }
            // Only the tapped row is rebound, with payload 10002 passed to the adapter.
            mAdapter.notifyItemChanged(mPos, 10002);
        }else{
            if (mIsResult && mResultPos != -1){
                EventBus.getDefault().post(new StarEvent(mResult.get(mResultPos).getPlayletId()));
                mResult.get(mResultPos).setCollect();
                mResult.get(mResultPos).setFavNum();
                if (mResult.get(mResultPos).isIzFav()){
                    showSnackBar();
                }
                mResultAdapter.notifyItemChanged(mResultPos, 10002);
                // The same playlet may also be in the hot list; any hot row whose id equals the
                // result row's playlet id gets the same updates.
                for (CategoryListBean bean : mList){
                    if (bean.getId().equals(mResult.get(mResultPos).getPlayletId())){
                        bean.setCollect();
                        bean.setFavNum();
                    }
                }
                // The whole hot range is rebound, because any number of rows may have matched
                // above.
                mAdapter.notifyItemRangeChanged(0, mList.size(), 10002);
            }
        }
    }

    private void showSnackBar() {
        // Tapping the snackbar posts HomeStarEvent and closes this screen.
        MobileNotifySnackbar.make(getWindow(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new HomeStarEvent());
                finish();
            }
        }).show();
    }

    @Override
    public void successHistory(List<String> list) {
        mHistory.clear();
        mHistory.addAll(list);
        // The history section shows only when at least one entry came back.
        if (mHistory.size() > 0){
            mBinding.searchNormal.llHistory.setVisibility(View.VISIBLE);
            mBinding.searchNormal.tagFlow.setAdapter(new TagAdapter<String>(mHistory) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView view = (TextView) LayoutInflater.from(SearchActivity.this)
                            .inflate(R.layout.item_rv_search_history, mBinding.searchNormal.tagFlow, false);
                    view.setText(s);
                    return view;
                }
            });
        }else{
            mBinding.searchNormal.llHistory.setVisibility(View.GONE);
        }

        //搜索历史点击监听
        mBinding.searchNormal.tagFlow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The tag text is put into the box, then the normal search path runs, which adds
                // the query to history again through addFuzzy.
                mBinding.etSearch.setText(mHistory.get(position));
                search();
                return false;
            }
        });
    }

    @Override
    public void clearSuccess() {
        // Reloads history after deletion so the tag flow and section visibility reflect the empty
        // list.
        mPresenter.getSearchHistory();
    }

    @Override
    public void successAdd() {
        // Reloads history after a query is added so the new entry appears in the tags.
        mPresenter.getSearchHistory();
    }
}
