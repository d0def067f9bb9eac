/*
 * Shows the membership purchase screen. initView creates and attaches VipPresenter and asks it for
 * VIP info. onSuccess fills in the user name, VIP status, benefits, plan grid and payment methods,
 * and starts a new PayRequest whose plan id and pay type follow the selected items. Tapping pay
 * validates that request and requires an Alipay method and an installed Alipay client before the
 * presenter opens the order. successGetPayInfo passes the returned order string to payV2, which
 * runs the Alipay SDK on a worker thread and posts the result to mHandler; a successful payment
 * reloads VIP info and posts VipBuyEvent.
 */
package com.taltevio.video.ui.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.alipay.sdk.app.PayTask;
import com.gyf.immersionbar.ImmersionBar;
import com.taltevio.common.base.BaseMvpActivity;
import com.taltevio.common.tool.LogUtil;
import com.taltevio.common.tool.ToastUtil;
import com.taltevio.common.view.GridItemDecoration;
import com.taltevio.video.R;
import com.taltevio.video.databinding.ActivityVipBinding;
import com.taltevio.video.entity.PayRequest;
import com.taltevio.video.entity.VipBuyBean;
import com.taltevio.video.event.VipBuyEvent;
import com.taltevio.video.mvp.contract.VipContract;
import com.taltevio.video.mvp.presenter.VipPresenter;
import com.taltevio.video.pay.AuthResult;
import com.taltevio.video.pay.PayResult;
import com.taltevio.video.ui.adapter.VipBenefitAdapter;
import com.taltevio.video.ui.adapter.VipMemberTypeAdapter;
import com.taltevio.video.ui.adapter.VipPayWayAdapter;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * desc : 会员
 */
public class VipActivity extends BaseMvpActivity<VipPresenter> implements VipContract.View, View.OnClickListener {
    /**
     * Message codes that mHandler uses to tell a payment result from an authorization result.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    ActivityVipBinding mBinding;
    private VipMemberTypeAdapter memberTypeAdapter;
    private VipPayWayAdapter payWayAdapter;
    /**
     * Both lists are reused across reloads: cleared and refilled in onSuccess and shared with
     * their adapters, so the click listeners' positions index straight into them.
     */
    private List<VipBuyBean.MemberTypesBean> memberTypeList = new ArrayList<>();
    private List<VipBuyBean.PayWayListDTO> payWayList = new ArrayList<>();
    /**
     * Null until the first onSuccess, which onClick checks before anything else.
     */
    private PayRequest mRequest;
    private boolean isVip = false;
    /**
     * True when the selected payment method's name contains the text "支付宝"; onClick refuses to pay
     * otherwise.
     */
    private boolean isAlipay=false;
    @Override
    public ViewBinding getViewBinding() {
        return mBinding = ActivityVipBinding.inflate(getLayoutInflater());
    }

    @Deprecated
    public static void forward(Context context, int lastIndex, String drama) {
        // Starts this screen with the extras last_index and key_drama.
        Intent intent = new Intent(context, VipActivity.class);
        intent.putExtra("last_index", lastIndex);
        intent.putExtra("key_drama", drama);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // The presenter must be created and attached before getVipInfo, since its result comes
        // back through onSuccess on this view.
        mPresenter = new VipPresenter(this);
        mPresenter.attachView(this);
        setChangerImmersionBar(true);

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.black_15171A)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarEnable(true)
                .init();
        mBinding.btnPay.setOnClickListener(this);
        mPresenter.getVipInfo();


    }


    @Override
    public void onSuccess(VipBuyBean result) {
        //用户
        mBinding.tvUsername.setText(result.getAppUser().getAccountName());
        //vip
        if (result.getAppUserExtra().getVip().equals("Y")) {
            // "Y" shows VIP with its end time and posts VipBuyEvent on every such load; "N" shows
            // the non-VIP text; any other value leaves the previous state and text unchanged.
            mBinding.rbVipIcon.setChecked(true);
            isVip = true;
            mBinding.tvVipDes.setText(getResources().getString(R.string.vip_yes_des, result.getAppUserExtra().getVipEndTime()));
            EventBus.getDefault().post(new VipBuyEvent());
        } else if (result.getAppUserExtra().getVip().equals("N")) {
            mBinding.rbVipIcon.setChecked(false);
            mBinding.tvVipDes.setText(getResources().getString(R.string.vip_no_des));
            isVip = false;
        }

        //会员权益  rv
        mBinding.rvBenefit.setAdapter(new VipBenefitAdapter(result.getMemberBenefits()));

        // A new request on every load discards earlier choices; setMemberTypeData and
        // setPayWayData run after this because they write the default selections into it.
        mRequest = new PayRequest();

        //套餐
        setMemberTypeData(result);

        //支付方式
        setPayWayData(result);
    }

    @Override
    public void successGetPayInfo(String payInfo) {
        //sdk拉起支付
        payV2(payInfo);
    }

    private void setPayWayData(VipBuyBean result) {
        payWayList.clear();
        payWayList.addAll(result.getPayWays());
        // Preselects the first method; with an empty list the pay type stays unset and onClick
        // stops at the payment-method toast.
        if (payWayList.size() > 0) {
            payWayList.get(0).setChecked(true);
            mRequest.setPayType(payWayList.get(0).getPayType());
            isAlipay = payWayList.get(0).getName().contains("支付宝");
        }
        payWayAdapter = new VipPayWayAdapter(payWayList);
        mBinding.rvPayWay.setAdapter(payWayAdapter);
        // Keeps a single selection: clears every flag, checks the tapped item, then updates
        // isAlipay and the request's pay type before redrawing.
        payWayAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (VipBuyBean.PayWayListDTO payWay : payWayList) {
                payWay.setChecked(false);
            }
            payWayList.get(position).setChecked(true);
            isAlipay = payWayList.get(position).getName().contains("支付宝");
            mRequest.setPayType(payWayList.get(position).getPayType());
            adapter.notifyDataSetChanged();
        });

    }

    private void setMemberTypeData(VipBuyBean result) {
        memberTypeList.clear();
        memberTypeList.addAll(result.getMemberTypes());
        // Preselects the first plan so a pay tap works without a choice; an empty list leaves the
        // plan id unset and onClick stops at the plan toast.
        if (memberTypeList.size() > 0) {
            memberTypeList.get(0).setChecked(true);
            mRequest.setSetMealId(memberTypeList.get(0).getId());
        }
        // The trial flag from the server is handed to the adapter with the list.
        memberTypeAdapter = new VipMemberTypeAdapter(memberTypeList, result.isCanTrial());
        mBinding.rvMemberType.setAdapter(memberTypeAdapter);
        GridItemDecoration gridItemDecoration = new GridItemDecoration.Builder
                (this)
                .setColorResource(R.color.transparent)
                .setHorizontalSpan(ArmsUtils.dip2px(this,19))
                .setVerticalSpan(ArmsUtils.dip2px(this,12))
                .build();
        // addItemDecoration adds to what is there, so it is added only on the first onSuccess;
        // a reload would otherwise stack one more and widen the spacing.
        if (mBinding.rvMemberType.getItemDecorationCount() == 0) {
            mBinding.rvMemberType.addItemDecoration(gridItemDecoration);
        }
        // Same single-selection pattern as the payment methods: one checked plan, whose id becomes
        // the request's plan id.
        memberTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (VipBuyBean.MemberTypesBean memberType : memberTypeList) {
                memberType.setChecked(false);
            }
            memberTypeList.get(position).setChecked(true);
            mRequest.setSetMealId(memberTypeList.get(position).getId());
            adapter.notifyDataSetChanged();
        });


    }

    /**
     * 支付宝支付
     */
    public void payV2(String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                //参数orderInfo就是客户端向服务器请求后得到的支付信息字符串，
                //其中包括订单信息、签名等。
                PayTask alipay = new PayTask(VipActivity.this);

                // Blocks the worker thread until the user leaves the Alipay flow, then wraps the
                // result map in a SDK_PAY_FLAG message for mHandler.
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created with the activity on the main thread, so handleMessage runs there and may touch
     * views and the presenter.
     */
    private Handler mHandler = new Handler() {

        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Wraps the raw result map, whose status string alone decides success here.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    //支付宝返回此次支付结果及加签
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为 9000 则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        LogUtil.d("支付成功：" + payResult);
                        // Marks VIP at once, then reloads info, which rebuilds both lists and
                        // replaces mRequest with a new one.
                        isVip = true;
                        mPresenter.getVipInfo();
                        EventBus.getDefault().post(new VipBuyEvent());
                    } else {
                        LogUtil.d("支付失败：" + payResult);
                        ToastUtil.showMsg(VipActivity.this,"支付失败");
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        LogUtil.d("授权成功：" + authResult);
                    } else {
                        // 其他状态值则为授权失败
                        LogUtil.d("授权失败：" + authResult);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        if (v == mBinding.btnPay) {
            // Checks run in order: data loaded, plan chosen, payment method chosen, Alipay
            // selected, client installed. The first failure shows its toast and stops.
            if (mRequest == null) {
                ToastUtil.showMsg(this, "数据异常");
                return;
            }
            if (TextUtils.isEmpty(mRequest.getSetMealId())) {
                ToastUtil.showMsg(this, "请选择套餐");
                return;
            }
            if (TextUtils.isEmpty(mRequest.getPayType())) {
                ToastUtil.showMsg(this, "请选择支付方式");
                return;
            }
            if (!isAlipay){
                ToastUtil.showMsg(this, "请使用支付宝支付");
                return;
            }
            if (checkAliPayInstalled(this)) {
                mPresenter.openVip(mRequest);
            } else {
                ToastUtil.showMsg(this, "未安装支付宝");
            }
        }
    }

    /**
     * 判断支付宝客户端是否已安装
     */
    public static boolean checkAliPayInstalled(Context context) {
        // Treats the client as installed when some activity resolves a VIEW intent for this
        // alipays URI; a null component means nothing handles it.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }



}
