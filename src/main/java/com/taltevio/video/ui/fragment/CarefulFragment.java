/*
 * Home tab that fills three blocks from the drama SDK: a banner carousel, one recommended drama
 * that a button swaps for the next, and a category pager with one PlayletFragment per category.
 * initView requests each block once. onVisible asks again for any block whose success flag is
 * still false, and every request is skipped until DPSdk reports a successful start. The VIP label
 * comes from the stored login user on resume and switches to the opened state when a VipBuyEvent
 * arrives. EventBus registration happens in initView and ends in onDestroy.
 */
package com.taltevio.video.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewbinding.ViewBinding;

import com.bytedance.sdk.dp.DPDrama;
import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.gyf.immersionbar.ImmersionBar;
import com.taltevio.common.base.BaseMvpFragment;
import com.taltevio.common.tool.LogUtil;
import com.taltevio.video.R;
import com.taltevio.video.databinding.FragmentCarefulBinding;
import com.taltevio.video.entity.AllBean;
import com.taltevio.video.entity.UserInfoBean;
import com.taltevio.video.event.VipBuyEvent;
import com.taltevio.video.mdeia.MediaServiceImpl;
import com.taltevio.video.mvp.contract.CarefulContract;
import com.taltevio.video.mvp.presenter.CarefulPresenter;
import com.taltevio.video.ui.activity.AdActivity;
import com.taltevio.video.ui.activity.RewardActivity;
import com.taltevio.video.ui.activity.VipActivity;
import com.taltevio.video.ui.activity.WelfareActivity;
import com.taltevio.video.ui.adapter.CarefulBannerAdapter;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarefulFragment extends BaseMvpFragment<CarefulPresenter> implements CarefulContract.View, View.OnClickListener {

    /**
     * Holds the last non-empty recommendation result. Tapping the card opens its first element.
     */
    private List<? extends DPDrama> listToday;
    private FragmentCarefulBinding mBinding;
    /**
     * Filled in initFragment with one fragment per category. The pager adapter serves pages
     * straight from this list.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();

    private CarefulBannerAdapter mBannerAdapter;

    /**
     * Page number for recommendation requests. It is incremented before each request, so the first
     * request asks for page 1. An empty result resets it to 0.
     */
    private int mCurrentPos = 0;

    /**
     * Read in onResume from the stored user and set to true by onVipChange. It drives both the
     * label text and whether tapping it opens VipActivity.
     */
    private boolean mIsVip = false;


    public static CarefulFragment newInstance() {
        return new CarefulFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    protected void initView(ViewBinding binding) {
        // EventBus throws if an object is registered twice, so the check keeps a repeated initView
        // from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mPresenter = new CarefulPresenter(requireContext());
        mPresenter.attachView(this);
        this.mBinding = (FragmentCarefulBinding) binding;

        mBinding.banner.addBannerLifecycleObserver(this);//添加生命周期观察者
        mBinding.tvVip.setOnClickListener(this);
        mBinding.tvTransfer.setOnClickListener(this);
        mBinding.tvWelfare.setOnClickListener(v -> startActivity(new Intent(getContext(), WelfareActivity.class)));

        mBinding.llContent.setOnClickListener(this);
        mBinding.rivPhoto.setOnClickListener(this);
        mBinding.tvRewardAd.setOnClickListener(v -> startActivity(new Intent(getContext(), RewardActivity.class)));
        mBinding.tvMoreAd.setOnClickListener(v -> startActivity(new Intent(getContext(), AdActivity.class)));

        // These calls only start asynchronous requests. The views fill in later from their
        // callbacks.
        getBanner();
        getTodayUi();
        gettab();

    }

    /**
     * Each flag is set true inside its request's success callback. onVisible uses the flags to
     * decide which requests to repeat.
     */
    private boolean isLoadBannerSuccess = false;
    private boolean isLoadAdSuccess = false;
    private boolean isLoadTodaySuccess = false;
    private boolean isLoadTabSuccess = false;

    private void getTodayUi() {
        if (DPSdk.isStartSuccess()) {
            // Each call moves one page forward with a page size of 1. The first call gets page 1
            // and the next swap gets page 2, so every swap shows a different single drama.
            mCurrentPos++;
            DPSdk.factory().requestAllDramaByRecommend(mCurrentPos, 1, new IDPWidgetFactory.DramaCallback() {
                @Override
                public void onSuccess(List<? extends DPDrama> list, Map<String, Object> map) {
                    // An empty result (as once the swap passes the last page) hides the
                    // recommendation block and clears the flag, so the request is made again from
                    // the first page on next visibility.
                    if (list != null && list.size() > 0) {
                        isLoadTodaySuccess = true;
                        listToday = list;
                        refreshTodayUi(listToday);
                    } else {
                        isLoadTodaySuccess = false;
                        mCurrentPos = 0;
                        mBinding.rlRecommend.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onError(int i, String s) {

                }
            });
        }
    }

    private void getBanner() {
        if (DPSdk.isStartSuccess()) {
            DPSdk.factory().requestAllDrama(1, 5, true, new IDPWidgetFactory.DramaCallback() {

                @Override
                public void onSuccess(List<? extends DPDrama> list, Map<String, Object> map) {
                    Log.i("TAG", list.size() + " -- onError: -- " + map.size() + list.toString());
                    if (list != null) {
                        isLoadBannerSuccess = true;
                        // The adapter and the click handler below use the same list, so a banner
                        // position indexes directly into it.
                        mBannerAdapter = new CarefulBannerAdapter(getActivity(),list);
                        mBinding.banner.setAdapter(mBannerAdapter, true);
                        mBinding.banner.setBannerGalleryMZ(90, 1.0f);
                        mBinding.banner.setIntercept(false);

                        mBinding.banner.setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(Object o, int position) {
                                MediaServiceImpl.Companion.getInstance().openVideoActivity(getActivity(),list.get(position));
                            }
                        });

                        mBinding.banner.start(); //开始轮播
                    }
                }

                @Override
                public void onError(int i, String s) {
                    Log.i("TAG", i + " -- onError: -- " + s);
                }
            });
        }
    }

    /**
     * Builds one PlayletFragment per category name, a scrollable title bar and a pager, then binds
     * the bar to the pager. It is reached only from the category request's success callback.
     */
    private void initFragment(List<String> list) {
        for (int i = 0; i < list.size(); i++) {
            mFragmentList.add(PlayletFragment.newInstance(list.get(i)));
        }
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // With adjust mode off, titles keep their natural width and the bar scrolls. Turning it on
        // would split the width evenly among the titles.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#80333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FF333333"));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setText(list.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is the title's position, so tapping a title selects the matching
                        // pager page.
                        mBinding.vpList.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);

                // MODE_EXACTLY draws the line at the fixed 20dp width set below, whatever the
                // title's text width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
//设置指示器圆角
                indicator.setRoundRadius(4f);
                indicator.setYOffset(ArmsUtils.dip2px(requireContext(), 2f));
                indicator.setColors(requireContext().getResources().getColor(R.color.c_main));
                return indicator;

            }
        });
        mBinding.magicIndicator.setNavigator(commonNavigator);

        // The adapter uses the child fragment manager, so the category pages are nested in this
        // fragment. getItem returns the instances already built, not new ones.
        FragmentPagerAdapter mFragmentPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentList != null ? mFragmentList.size() : 0;
            }
        };

        mBinding.vpList.setAdapter(mFragmentPagerAdapter);
        // 缓存全部分类页
        mBinding.vpList.setOffscreenPageLimit(list.size());

        // Binding makes the indicator line follow the pager's scroll and selection.
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.vpList);
        // 设置默认页
        mBinding.vpList.setCurrentItem(0);
    }

    @Override
    protected ViewBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentCarefulBinding.inflate(inflater, container, false);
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
    public void onResume() {
        super.onResume();
        // When no user is stored, mIsVip keeps its previous value: false at start, or true after a
        // VipBuyEvent.
        UserInfoBean loginBean = (UserInfoBean) DataHelper.getDeviceData(requireContext(), "login_user");
        if (loginBean != null) {
            // Only the value "Y" counts as VIP. Any other value sets mIsVip to false.
            mIsVip = loginBean.getExtraInfo().getVip().equals("Y");
        }
        mBinding.tvVip.setText(mIsVip ? "已开通" : "开通");
    }

    @Override
    public void onVisible() {
        super.onVisible();
        LogUtil.d("测试测试==》CarefulFragment 可见");
        // Each block that has not loaded successfully is requested again each time the tab becomes
        // visible.
        if (!isLoadBannerSuccess) {
            getBanner();
        }
        if(!isLoadTodaySuccess){
            getTodayUi();
        }
        if (!isLoadTabSuccess) {
            gettab();
        }
    }

    private void gettab() {
        if (DPSdk.isStartSuccess()) {
            DPSdk.factory().requestDramaCategoryList(new IDPWidgetFactory.DramaCategoryCallback() {
                @Override
                public void onSuccess(List<String> list) {
                    Log.i("TAG", list.size() + " -- onError: -+++++++++- " + list.toString());
                    if (list != null) {
                        isLoadTabSuccess = true;
                        initFragment(list);
                    }
                }

                @Override
                public void onError(int i, String s) {

                }
            });
        }
    }


    @Override
    public void onClick(View v) {
        if (v == mBinding.tvVip) {
            // Tapping the label while already VIP does nothing.
            if (!mIsVip) {
                startActivity(new Intent(getContext(), VipActivity.class));
            }
        } else if (v == mBinding.tvTransfer) {
            // The swap button requests the next page. An empty page hides the card and starts
            // again from page 1.
            getTodayUi();
        } else if (v == mBinding.llContent || v == mBinding.rivPhoto) {
            // Both the card and its photo open the first drama of the latest recommendation.
            MediaServiceImpl.Companion.getInstance().openVideoActivity(requireActivity(),listToday.get(0));
        }
    }

    @Override
    public void onSuccess(AllBean model) {
    }

    @Override
    public void successCollect() {

    }

    /**
     * Shows the card with the first drama's title, description and cover. The placeholder image
     * stays until the cover loads.
     */
    private void refreshTodayUi(List<? extends DPDrama> list) {
        if (list.size() > 0) {
            mBinding.rlRecommend.setVisibility(View.VISIBLE);
            mBinding.tvPlayletName.setText(list.get(0).title);
            mBinding.tvDesc.setText(list.get(0).desc);

            ArmsUtils.obtainAppComponentFromContext(requireContext()).imageLoader()
                    .loadImage(getContext(),
                            ImageConfigImpl
                                    .builder()
                                    .placeholder(R.mipmap.img_demo2)
                                    .url(list.get(0).coverImage)
                                    .imageView(mBinding.rivPhoto)
                                    .build());
        } else {
            mBinding.rlRecommend.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipChange(VipBuyEvent event) {
        if (event != null) {
            mIsVip = true;
            mBinding.tvVip.setText(mIsVip ? "已开通" : "开通");
        }
    }

}
