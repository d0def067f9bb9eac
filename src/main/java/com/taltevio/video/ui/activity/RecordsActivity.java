/*
 * Shows the user's bean balance above two tabbed record lists titled income and expense.
 * initFragment builds one RecordsFragment per title, a MagicIndicator navigator and a ViewPager
 * adapter over the same fragment list, then binds them so tab taps and swipes stay in step. The
 * presenter's user-info request fills the balance in onSuccess.
 */
package com.taltevio.video.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewbinding.ViewBinding;

import com.taltevio.common.base.BaseMvpActivity;
import com.taltevio.common.base.BasePageBean;
import com.taltevio.video.R;
import com.taltevio.video.databinding.ActivityRecordsBinding;
import com.taltevio.video.entity.UserInfoBean;
import com.taltevio.video.entity.WelfareBean;
import com.taltevio.video.mvp.contract.RecordsContract;
import com.taltevio.video.mvp.presenter.RecordsPresenter;
import com.taltevio.video.ui.fragment.RecordsFragment;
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

public class RecordsActivity extends BaseMvpActivity<RecordsPresenter> implements RecordsContract.View {
    ActivityRecordsBinding mBinding;
    /**
     * Filled once in initFragment; the pager adapter returns these same instances.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    public ViewBinding getViewBinding() {
        mBinding = ActivityRecordsBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initView() {
        // The presenter is attached before the user-info request that onSuccess answers.
        mPresenter = new RecordsPresenter(this);
        mPresenter.attachView(this);
        initFragment();
        mPresenter.getUserInfo();
    }

    private void initFragment() {
        List<String> mDataList = new ArrayList<>();
        mDataList.add("收入");
        mDataList.add("支出");
        for (int i = 0; i < mDataList.size(); i++) {
            // The index passed in matches the tab position: 0 for the first title, 1 for the
            // second.
            mFragmentList.add(RecordsFragment.newInstance(i));
        }
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // With adjust mode off, titles keep their natural width instead of sharing the bar's width
        // equally.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                // Unselected titles use the same grey as selected ones at about half opacity.
                simplePagerTitleView.setNormalColor(Color.parseColor("#80333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FF333333"));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title selects its page; the binding below moves the indicator.
                        mBinding.viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 20 dp width whatever the title's
                // length.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setRoundRadius(4);
                indicator.setYOffset(ArmsUtils.dip2px(RecordsActivity.this, 2));
                indicator.setColors(getResources().getColor(R.color.c_main));
                return indicator;
            }
        });
        mBinding.magicIndicatorTab.setNavigator(commonNavigator);
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentList != null ? mFragmentList.size() : 0;
            }

        };
        mBinding.viewPager.setAdapter(fragmentPagerAdapter);
        // The limit equals the tab count, so both pages stay alive while switching.
        mBinding.viewPager.setOffscreenPageLimit(mDataList.size());
        // Forwards the pager's scroll and selection to the indicator so the line follows swipes.
        ViewPagerHelper.bind(mBinding.magicIndicatorTab, mBinding.viewPager);
        mBinding.viewPager.setCurrentItem(0);
    }

    @Override
    public void onSuccess(UserInfoBean data) {
        // The balance comes from the score in extraInfo, which must be non-null here.
        mBinding.tvBeansNum.setText(data.getExtraInfo().getScore().toString());
    }

    /**
     * Left empty: record pages are not shown by this activity.
     */
    @Override
    public void getScoreChangeRecordPageSuccess(BasePageBean.ListData<WelfareBean.RecordsBean> basePageBean) {

    }

}
