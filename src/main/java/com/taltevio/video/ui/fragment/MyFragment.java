/*
 * Shows the user profile screen: avatar, name or guest id, and unlock status, plus entries that
 * open history, settings, help, collection, login and VIP purchase screens. initView registers for
 * events, attaches the presenter, routes each entry's click to onClick and asks for the contact
 * link, which arrives in onContactUrlGetSuccess. User info is requested on each onResume and after
 * a VipBuyEvent. onSuccess keeps the info, fills the header and saves it under "login_user".
 */
package com.taltevio.video.ui.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.taltevio.common.base.BaseMvpFragment;
import com.taltevio.video.R;
import com.taltevio.video.databinding.FragmentMyBinding;
import com.taltevio.video.entity.UserInfoBean;
import com.taltevio.video.event.VipBuyEvent;
import com.taltevio.video.mvp.contract.MyContract;
import com.taltevio.video.mvp.presenter.MyPresenter;
import com.taltevio.video.tool.IntentUtils;
import com.taltevio.video.ui.activity.CollectActivity;
import com.taltevio.video.ui.activity.HelpActivity;
import com.taltevio.video.ui.activity.HistoryActivity;
import com.taltevio.video.ui.activity.LoginActivity;
import com.taltevio.video.ui.activity.SettingActivity;
import com.taltevio.video.ui.activity.VipActivity;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends BaseMvpFragment<MyPresenter> implements MyContract.View, View.OnClickListener {
    /**
     * Last user info from the presenter, replaced on each onSuccess.
     */
    private UserInfoBean mUserInfo;
    FragmentMyBinding mMyBinding;
    /**
     * Contact link from the presenter; it stays null until onContactUrlGetSuccess runs, and the
     * service entry does nothing until then.
     */
    private String mContactUrl;

    public static MyFragment newInstance() {
        return new MyFragment();
    }


    @Override
    protected void initView(ViewBinding binding) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mPresenter = new MyPresenter(getContext());
        mPresenter.attachView(this);
        mMyBinding = (FragmentMyBinding) binding;
        mMyBinding.tvMyHistory.setOnClickListener(this);
        mMyBinding.tvMySetting.setOnClickListener(this);
        mMyBinding.tvMyService.setOnClickListener(this);
        mMyBinding.tvMyHelp.setOnClickListener(this);
        mMyBinding.tvMyStar.setOnClickListener(this);
        mMyBinding.tvChargeBtn.setOnClickListener(this);
        mMyBinding.tvLoginBtn.setOnClickListener(this);
        mMyBinding.llBuyVip.setOnClickListener(this);
        // The contact link is requested once per view creation, unlike user info, which is
        // requested again on every resume.
        mPresenter.getContactUrl();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guarded because the presenter is created in initView, not when the fragment is
        // constructed.
        if(mPresenter != null) {
            mPresenter.getUserInfo();
        }
    }


    private void setUserInfo(UserInfoBean vo) {

         // The app component's image loader shows the placeholder icon in rivUserPhoto until the
         // avatar URL has loaded.
         ArmsUtils.obtainAppComponentFromContext(requireContext()).imageLoader().loadImage(getContext(),
                 ImageConfigImpl.builder().placeholder(R.mipmap.icon_user_photo).url(vo.getBaseInfo().getAvatar())
                         .imageView(mMyBinding.rivUserPhoto).build());
         // The label reads already_unlock only for a vip value of exactly "Y"; any other value
         // shows go_unlock.
         mMyBinding.tvGoUnlock.setText(vo.getExtraInfo().getVip().equals("Y") ? R.string.already_unlock : R.string.go_unlock);
         // Account type "-1" shows a guest name built from the serial number and a welcome line;
         // type "1" shows the account name and the user id. Both hide the login button, and any
         // other type leaves name, id and button as they were.
         if (Objects.equals(vo.getBaseInfo().getAccountType(), String.valueOf("-1"))) {
             mMyBinding.tvUserName.setText(String.format(getString(R.string.tourist_user_id), vo.getBaseInfo().getSn()));
             mMyBinding.tvUserId.setText(getString(R.string.welcome_tips));
             mMyBinding.tvLoginBtn.setVisibility(View.GONE);
         } else if (Objects.equals(vo.getBaseInfo().getAccountType(), String.valueOf("1"))) {
             mMyBinding.tvUserName.setText(vo.getBaseInfo().getAccountName());
             mMyBinding.tvUserId.setText(getResources().getString(R.string.user_id, vo.getBaseInfo().getSn()));
             mMyBinding.tvLoginBtn.setVisibility(View.GONE);
         }
    }

    @Override
    protected ViewBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentMyBinding.inflate(inflater, container, false);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.c_f6f6f6)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarEnable(true)
                .init();
    }

    @Override
    public void onClick(View view) {
        // Views are matched by identity against the binding, so only the views registered in
        // initView lead anywhere.
        if (view == mMyBinding.tvMyHistory) {
            startActivity(new Intent(getContext(), HistoryActivity.class));
        } else if (view == mMyBinding.tvMySetting) {
            startActivity(new Intent(getContext(), SettingActivity.class));
        } else if (view == mMyBinding.tvMyService) {
            if(mContactUrl != null) {
                IntentUtils.startContactUrl(requireContext(), mContactUrl);
            }
        } else if (view == mMyBinding.tvMyHelp) {
            // Help shows the FAQ and leads on to the feedback form.
            startActivity(new Intent(getContext(), HelpActivity.class));
        } else if (view == mMyBinding.tvMyStar) {
            startActivity(new Intent(getContext(), CollectActivity.class));
        } else if (view == mMyBinding.tvChargeBtn) {
        } else if (view == mMyBinding.tvLoginBtn) {
            startActivity(new Intent(getContext(), LoginActivity.class));
        } else if (view == mMyBinding.llBuyVip) {
            startActivity(new Intent(getContext(), VipActivity.class));
        }
    }

    @Override
    public void onSuccess(UserInfoBean userInfoBean) {
        // Each time user info arrives, it is kept, shown and then written to device storage under
        // "login_user", in that order.
        mUserInfo = userInfoBean;
        setUserInfo(userInfoBean);
        DataHelper.saveDeviceData(getContext(),"login_user",userInfoBean);
    }

    @Override
    public void onContactUrlGetSuccess(String url) {
        mContactUrl = url;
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
    public void onVipChange(VipBuyEvent event) {
        if (event != null){
            // Any VipBuyEvent reloads user info, so the unlock label and header reflect the
            // purchase.
            mPresenter.getUserInfo();
        }
    }
}
