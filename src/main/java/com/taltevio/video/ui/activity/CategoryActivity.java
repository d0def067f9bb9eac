/*
 * Builds a swipeable category screen: each entry of the presenter's category list becomes one tab
 * and one CategoryFragment page, with a scrolling tab strip bound to the ViewPager. initView only
 * attaches the presenter and requests categories. onSuccess copies the result into mTabs and then
 * rebuilds the fragments, tab navigator and pager adapter together, so tab index i and page index
 * i refer to the same category. The other contract callbacks are left empty in this screen.
 */
package com.taltevio.video.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.taltevio.common.base.BaseMvpActivity;
import com.taltevio.common.base.BasePageBean;
import com.taltevio.common.tool.LogUtil;
import com.taltevio.video.R;
import com.taltevio.video.databinding.ActivityCategoryBinding;
import com.taltevio.video.entity.CategoryBean;
import com.taltevio.video.entity.CategoryListBean;
import com.taltevio.video.mvp.contract.CategoryContract;
import com.taltevio.video.mvp.presenter.CategoryPresenter;
import com.taltevio.video.ui.fragment.CategoryFragment;
import com.taltevio.video.ui.view.ScaleTransitionPagerTitleView;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class CategoryActivity extends BaseMvpActivity<CategoryPresenter> implements CategoryContract.View {

    ActivityCategoryBinding mBinding;

    /**
     * Parallel to mTabs: entry i here is the page for mTabs entry i, and both are filled only
     * through onSuccess and initFragment.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<CategoryBean> mTabs = new ArrayList<>();

    @Override
    public ViewBinding getViewBinding() {
        mBinding = ActivityCategoryBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initView() {
        // The presenter is attached before getCategory so the result can reach onSuccess.
        mPresenter = new CategoryPresenter(this);
        mPresenter.attachView(this);

        //初始化分类
        mPresenter.getCategory();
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
    public void onSuccess(List<CategoryBean> beanList) {
        // The result is copied into the existing list rather than kept by reference, because the
        // navigator and pager adapters read mTabs by index later on.
        mTabs.clear();
        mTabs.addAll(beanList);
        // Clearing first keeps the page count equal to the tab count; otherwise fragments from an
        // earlier result would stay in front of the new ones.
        mFragmentList.clear();
        initFragment();
    }

    private void initFragment() {

        //初始化fragment
        for (int i = 0; i < mTabs.size(); i++) {
            LogUtil.d("测试测试==》" + mTabs.get(i).getName());
            //分类列表
            mFragmentList.add(CategoryFragment.newInstance(mTabs.get(i).getId(), R.layout.item_rv_category_list2, false));
        }

        //Tab
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // With adjust mode off, titles keep their natural width and the strip scrolls instead of
        // splitting the screen width evenly.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from mTabs while the page count comes from mFragmentList;
                // initFragment leaves both the same size.
                return mTabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                // The unselected color is the selected one with alpha 0x80, that is 128 of 255, so
                // about half opacity.
                simplePagerTitleView.setNormalColor(Color.parseColor("#80333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setText(mTabs.get(index).getName());
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager; the indicator then follows through the
                        // binding made at the end of initFragment.
                        mBinding.vpList.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a line of the fixed width set next, 20dp, centred under the
                // title instead of matching the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setRoundRadius(2.0f);
                indicator.setYOffset(ArmsUtils.dip2px(CategoryActivity.this, 10));
                indicator.setColors(Color.parseColor("#FF333333"));
                return indicator;
            }
        });
        mBinding.magicIndicator.setNavigator(commonNavigator);

        //适配器
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                // Guards against a null list, returning zero pages.
                return mFragmentList != null ? mFragmentList.size() : 0;
            }
        };
        mBinding.vpList.setAdapter(fragmentPagerAdapter);
        // The limit equals the tab count, so every page stays created once loaded; with 5 tabs,
        // all 5 fragments stay alive while swiping.
        mBinding.vpList.setOffscreenPageLimit(mTabs.size());
        // Makes pager scrolls and page changes drive the indicator; the opposite direction is
        // handled by the title click listener.
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.vpList);

    }

    /**
     * Left empty here; this screen only consumes the category list result.
     */
    @Override
    public void onSuccess(BasePageBean<CategoryListBean> bean) {

    }

    @Override
    public void successCollect() {

    }

    @Override
    public void successUndo() {

    }
}
