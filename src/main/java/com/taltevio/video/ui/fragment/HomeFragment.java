/*
 * Shows a two-page home screen, a star page first and a drama tab page second, under a tab strip,
 * and reports page changes to the rest of the app over EventBus. initView registers for events,
 * attaches the presenter and calls initFragment. initFragment builds the tab strip, the pager
 * adapter and a page listener, then moves to page 1. The listener swaps between two tab-strip
 * adapters, dark text for page 0 and white text for other pages, stores the current index under
 * "current_position" and posts a TabEvent. The manage button is hidden on leaving page 0 and shown
 * again only through onClearEvent.
 */
package com.taltevio.video.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.taltevio.common.base.BaseMvpFragment;
import com.taltevio.common.tool.LogUtil;
import com.taltevio.common.tool.SharedPreferencesUtil;
import com.taltevio.video.R;
import com.taltevio.video.databinding.FragmentHomeBinding;
import com.taltevio.video.event.ClearEvent;
import com.taltevio.video.event.HomeStarEvent;
import com.taltevio.video.event.ResetEvent;
import com.taltevio.video.event.StarManageEvent;
import com.taltevio.video.event.TabEvent;
import com.taltevio.video.mdeia.drama.DramaServiceImpl;
import com.taltevio.video.mvp.contract.HomeContract;
import com.taltevio.video.mvp.presenter.HomePresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseMvpFragment<HomePresenter> implements HomeContract.View {
    /**
     * Pages of the pager, with index 0 the star page and index 1 the drama tab page; the pager
     * adapter reads this list directly for both items and count.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    FragmentHomeBinding mHomeBinding;
    /**
     * Tab-strip adapter used while page 0 is current: grey titles, a dark selected title and a
     * dark indicator line.
     */
    private CommonNavigatorAdapter mAdapter1;
    /**
     * Tab-strip adapter used on any other page: light titles, a white selected title and a white
     * indicator line.
     */
    private CommonNavigatorAdapter mAdapter2;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected ViewBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentHomeBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initView(ViewBinding binding) {
        // The guard avoids a second registration when the view is rebuilt and initView runs again,
        // since unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mHomeBinding = (FragmentHomeBinding) binding;
        mPresenter=new HomePresenter(getContext());
        mPresenter.attachView(this);
        initFragment();
        mHomeBinding.tvManageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts StarManageEvent(true) for whoever handles the star page's manage mode;
                // this fragment has no subscriber for it.
                EventBus.getDefault().post(new StarManageEvent(true));
            }
        });
    }

    @Override
    public void initImmersionBar() {
        // Black status bar with light status-bar text while this screen is shown.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.black)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarEnable(true)
                .init();
    }

    private void initFragment() {
        // Page order is fixed: index 0 must stay StarFragment, because onPageSelected, onVisible
        // and onClearEvent all treat index 0 as that page. A recreated view keeps the pages
        // already made, which the child fragment manager still holds.
        if (mFragmentList.isEmpty()) {
            mFragmentList.add(StarFragment.newInstance());
            mFragmentList.add(DramaServiceImpl.Companion.getInstance().getDramaTabFragment());
        }

        // Tab titles come from the home_tab string array; its size sets both navigator adapters'
        // counts and the offscreen limit, while the pager's own count comes from mFragmentList.
        List<String> tabNames = Arrays.asList(getResources().getStringArray(R.array.home_tab));
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // With adjust mode off, titles keep their natural width instead of splitting the strip
        // width equally.
        commonNavigator.setAdjustMode(false);
        initAdapter(tabNames);
        // The strip starts with mAdapter1, which matches page 0; onPageSelected replaces it once
        // page 1 is selected at the end of this method.
        commonNavigator.setAdapter(mAdapter1);
        mHomeBinding.magicIndicator.setNavigator(commonNavigator);
        // FragmentPagerAdapter keeps each page it has made in the child fragment manager and
        // reuses it by position, so getItem is only asked for positions not yet created.
        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int i) {
                return mFragmentList.get(i);
            }

            @Override
            public int getCount() {
                return mFragmentList != null ? mFragmentList.size() : 0;
            }
        };
        mHomeBinding.vpHome.setAdapter(pagerAdapter);

        // 预加载数量
        mHomeBinding.vpHome.setOffscreenPageLimit(tabNames.size());
        mHomeBinding.vpHome.setCanScroll(false);
        // Binds the strip to the pager so the indicator follows scrolling and selection; this
        // listener is added before the one below.
        ViewPagerHelper.bind(mHomeBinding.magicIndicator, mHomeBinding.vpHome);
        // Stores 0 here, the pager's default item; setCurrentItem(1) at the end fires
        // onPageSelected, which overwrites the value with 1.
        SharedPreferencesUtil.putInteger("current_position",mHomeBinding.vpHome.getCurrentItem());
        mHomeBinding.vpHome.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 posts ResetEvent(true) and leaves the manage button as it is; any other
                // page hides the button, which only onClearEvent shows again.
                if(position==0){
                    EventBus.getDefault().post(new ResetEvent(true));
                }else{
                    mHomeBinding.tvManageBtn.setVisibility(View.GONE);
                }
                // Setting a new adapter makes the navigator rebuild its titles and indicator,
                // giving page 0 dark tabs and page 1 white tabs.
                commonNavigator.setAdapter(position == 0 ? mAdapter1 : mAdapter2);
                SharedPreferencesUtil.putInteger("current_position",mHomeBinding.vpHome.getCurrentItem());
                // TabEvent carries true when a page other than 0 is shown: page 1 posts true, page
                // 0 posts false.
                EventBus.getDefault().post(new TabEvent(position == 0 ? false : true));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Selecting page 1 on a fresh pager runs the listener above, so the first screen shows the
        // drama tab page with mAdapter2, a hidden manage button, "current_position" 1 and a
        // TabEvent(true).
        mHomeBinding.vpHome.setCurrentItem(1);
    }

    private void initAdapter(List<String> tabNames) {
        mAdapter1 = new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return tabNames.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends between the normal and selected colour as
                // the pager scrolls.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setText(tabNames.get(index));
                // Clicking a title moves the pager to that index, which runs onPageSelected and
                // swaps the strip's adapter.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mHomeBinding.vpHome.setCurrentItem(index);

                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 26 dp width under the title, not at the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 26));
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setRoundRadius(2f);
                indicator.setColors(Color.parseColor("#333333"));
                return indicator;
            }
        };

        // Same layout and click behaviour as mAdapter1; only the colours differ, so a change to
        // one usually belongs in both.
        mAdapter2 = new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return tabNames.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#EEEEEE"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FFFFFF"));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setText(tabNames.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mHomeBinding.vpHome.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 26));
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setRoundRadius(2f);
                indicator.setColors(Color.parseColor("#FFFFFF"));
                return indicator;
            }
        };
    }

    @Override
    public void onVisible() {
        super.onVisible();
        LogUtil.d("测试测试==》HomeFragment 可见");
        // Repeats the page's TabEvent each time the home screen becomes visible, so listeners get
        // the current state: true on page 1, false on page 0.
        EventBus.getDefault().post(new TabEvent(mHomeBinding.vpHome.getCurrentItem() == 0 ? false : true));
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        // Leaving the home screen always posts false, whatever page is current.
        EventBus.getDefault().post(new TabEvent( false));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only here, matching the guarded register in initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollect(HomeStarEvent event) {
        if (event != null) {
            // Any HomeStarEvent jumps to page 0; if page 0 is not already current, onPageSelected
            // runs and posts ResetEvent and TabEvent(false).
            mHomeBinding.vpHome.setCurrentItem(0);
        }
    }

    /**
     * 清除数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClearEvent(ClearEvent event) {
        // The manage button shows only when the event reports isEmpty() true while page 0 is
        // current; every other case hides it. Example: isEmpty() true while page 1 is current
        // hides it.
        if (event != null) {
            if (event.isEmpty()) {
                if(mHomeBinding.vpHome.getCurrentItem()==0){
                    mHomeBinding.tvManageBtn.setVisibility(View.VISIBLE);
                }else{
                    mHomeBinding.tvManageBtn.setVisibility(View.GONE);
                }
            } else {
                mHomeBinding.tvManageBtn.setVisibility(View.GONE);
            }
        }
    }

}
