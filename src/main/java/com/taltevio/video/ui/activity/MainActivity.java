/*
 * Grid-style home screen with two lists, hot and public, each filled with six blank placeholder
 * entries and spaced by transparent grid decorations. The immersion bar lets content draw under
 * the status bar. viewTop is sized to the status bar height to keep the lists below it. Tapping
 * any public item opens PlayActivity.
 */
package com.taltevio.video.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.util.Log;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.taltevio.common.base.BaseMvpActivity;
import com.taltevio.common.view.GridItemDecoration;
import com.taltevio.video.R;
import com.taltevio.video.databinding.ActivityMainBinding;
import com.taltevio.video.mvp.contract.MainContract;
import com.taltevio.video.mvp.presenter.MainPresenter;
import com.taltevio.video.ui.adapter.HotRvAdapter;
import com.taltevio.video.ui.adapter.PublicRvAdapter;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View {

    private ActivityMainBinding mBinding;
    private HotRvAdapter mHotRvAdapter ;
    private PublicRvAdapter mPublicRvAdapter;
    private List<String> mHot = new ArrayList<>();
    private List<String> mCommon = new ArrayList<>();
    @Override
    public ViewBinding getViewBinding() {
        mBinding = ActivityMainBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initView() {
        mPresenter = new MainPresenter(this);
        mPresenter.attachView(this);

        setChangerImmersionBar(true);
        ImmersionBar.with(this).fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.2f).init();

        // fitsSystemWindows(false) lets the layout extend under the status bar; sizing viewTop to
        // the bar's pixel height pushes the lists below it.
        mBinding.viewTop.getLayoutParams().height = getStatusBarHeight(this);

        // Each list gets six empty strings, so each adapter receives six items with no text.
        for(int i =0;i<6;i++){
            mHot.add("");
            mCommon.add("");
        }

        mHotRvAdapter = new HotRvAdapter(mHot);
        mPublicRvAdapter = new PublicRvAdapter(mCommon);

        mBinding.rvHot.setAdapter(mHotRvAdapter);

        mBinding.rvPublic.setAdapter(mPublicRvAdapter);


        // Spans are converted from dp to pixels: 14 horizontal and 12 vertical for hot, 17 and 10
        // for public. The transparent color leaves only gaps.
        GridItemDecoration decoration = new GridItemDecoration.Builder(this)
                .setColorResource(R.color.transparent)
                .setHorizontalSpan(ArmsUtils.dip2px(this,14))
                .setVerticalSpan(ArmsUtils.dip2px(this,12))
                .build();

        mBinding.rvHot.addItemDecoration(decoration);

        GridItemDecoration decoration1 = new GridItemDecoration.Builder(this)
                .setColorResource(R.color.transparent)
                .setHorizontalSpan(ArmsUtils.dip2px(this,17))
                .setVerticalSpan(ArmsUtils.dip2px(this,10))
                .build();

        mBinding.rvPublic.addItemDecoration(decoration1);

        mPublicRvAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position is ignored; every item opens the same PlayActivity with no extras.
                startActivity(new Intent(MainActivity.this, PlayActivity.class));
            }
        });

    }

    public static int getStatusBarHeight(Activity activity)
    {
        int statusBarHeight = 0;
        Resources resources = activity.getResources();
        // Looks up the framework dimension status_bar_height by name; getIdentifier returns 0 when
        // it is absent, which leaves the height at 0.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0)
        {
            statusBarHeight = resources.getDimensionPixelSize(resourceId);
        }
        Log.e("getStatusBarHeight",statusBarHeight+"");
        return statusBarHeight;
    }
}
