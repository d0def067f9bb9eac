/*
 * Drives the welfare screen, which shows the user's score, opens the exchange, recovery and
 * records screens, and offers one task row that loads and plays a rewarded video ad. initView
 * attaches the presenter, asks it for the user info and the rule note, builds the task list and
 * creates the ad loader. Tapping the task's enter button runs loadRewardVideoAd, whose load
 * listener keeps the new ad in mTTRewardVideoAd and plays it at once. When the ad reports a
 * server-side verified reward, the presenter is asked to update the score and to reload the user
 * info. mTTRewardVideoAd is shared by the load, cache, show and destroy paths, and mRewardBean
 * carries the user id and ecpm between them.
 */
package com.taltevio.video.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.taltevio.common.base.BaseMvpActivity;
import com.taltevio.common.tool.LogUtil;
import com.taltevio.common.tool.ToastUtil;
import com.taltevio.video.R;
import com.taltevio.video.databinding.ActivityWelfareBinding;
import com.taltevio.video.entity.RewardBean;
import com.taltevio.video.entity.UserInfoBean;
import com.taltevio.video.entity.WelfareBean;
import com.taltevio.video.mvp.contract.WelfareContract;
import com.taltevio.video.mvp.presenter.WelfarePresenter;
import com.taltevio.video.ui.adapter.TaskAdapter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

public class WelfareActivity extends BaseMvpActivity<WelfarePresenter> implements WelfareContract.View, View.OnClickListener {
    /**
     * Assigned only in getViewBinding; initView and every view lookup read it, so it must be set
     * before initView runs.
     */
    ActivityWelfareBinding mBinding;
    /**
     * Holds the single ad task row built in getTask; the same list instance backs TaskAdapter.
     */
    private final List<WelfareBean.TaskBean> taskBeanList = new ArrayList<>();
    private TaskAdapter taskAdapter;
    /**
     * Null until getWithdrawalNoteSuccess stores it, so opening the rule dialog earlier shows an
     * empty body.
     */
    private String withdrawalNote;
    /**
     * Both listeners are rebuilt by initListeners on every load request.
     */
    private TTAdNative.RewardVideoAdListener mRewardVideoListener;
    private TTRewardVideoAd.RewardAdInteractionListener mRewardVideoAdInteractionListener;
    /**
     * Reused across requests; when no logged-in user is stored, it keeps the id set by an earlier
     * call.
     */
    private final RewardBean mRewardBean = new RewardBean();
    private TTAdNative mTTAdNative = null;
    /**
     * The most recently loaded ad; a replaced ad is destroyed in onRewardVideoAdLoad and the last
     * one in onDestroy.
     */
    private TTRewardVideoAd mTTRewardVideoAd = null;

    @Override
    public ViewBinding getViewBinding() {
        // Stores the binding in the field and returns that same instance.
        return mBinding = ActivityWelfareBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // The presenter is created and attached before its first requests so their results can
        // reach this view.
        mPresenter = new WelfarePresenter(this);
        mPresenter.attachView(this);
        mPresenter.getUserInfo();
        mPresenter.getWithdrawalNote();
        // getTask needs mBinding for the list; the ad loader it triggers is created on the next
        // line, before any tap can happen.
        getTask();
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
        mBinding.tvWelfareExchange.setOnClickListener(this);
        mBinding.tvWelfareRecovery.setOnClickListener(this);
        mBinding.tvWelfarePrice.setOnClickListener(this);
        // The title's right button opens the rule dialog, whose width is 320 dp converted to
        // pixels.
        mBinding.tvTitleWelfare.rightLister(true, () -> {
            new XPopup.Builder(this)
                    .popupWidth(ArmsUtils.dip2px(this, 320))
                    .asConfirm(getString(R.string.rule_desc), withdrawalNote, null, getString(R.string.i_see), null, null, true)
                    .show();
        });
    }

    /**
     * Builds the one fixed task row and makes the enter button of every row start an ad load.
     */
    private void getTask() {
        WelfareBean.TaskBean task = new WelfareBean.TaskBean();
        task.setTitle("广告收益");
        task.setDesc("看广告得钻石，秒回收，秒到账");
        taskBeanList.add(task);
        taskAdapter = new TaskAdapter(taskBeanList);
        taskAdapter.addChildClickViewIds(R.id.tv_task_enter);
        // The clicked position is ignored; any row's enter button leads to the same ad request.
        taskAdapter.setOnItemChildClickListener((adapter, view, position) -> loadRewardVideoAd());
        mBinding.rvWelfareList.setAdapter(taskAdapter);
    }

    @Override
    public void onClick(View view) {
        // Views are matched by identity against the bound views; any other view does nothing.
        if (view == mBinding.tvWelfareExchange) {
            startActivity(new Intent(this, DiamondExchangeActivity.class));
        } else if (view == mBinding.tvWelfareRecovery) {
            startActivity(new Intent(this, DiamondRecoveryActivity.class));
        } else if (view == mBinding.tvWelfarePrice) {
            startActivity(new Intent(this, RecordsActivity.class));
        }
    }

    /**
     * 看广告得钻石
     */
    private void loadRewardVideoAd() {
        // The loading indicator is hidden again in onError or in showRewardVideoAd.
        showLoading();
        MediationAdSlot mediationAdSlot = new MediationAdSlot.Builder()
                .setExtraObject("pangle", "pangleRewardCustomData")
                .setExtraObject("gdt", "gdtRewardCustomData")
                .setExtraObject("baidu", "baiduRewardCustomData")
                .build();
        // The user id is re-read from device data under "login_user" on each request.
        UserInfoBean userInfoBean = (UserInfoBean) DataHelper.getDeviceData(this, "login_user");
        if (userInfoBean != null && userInfoBean.getBaseInfo() != null) {
            mRewardBean.setId(userInfoBean.getBaseInfo().getId());
        }
        // Requests a vertical rewarded ad carrying the mediation extras and the user id from
        // mRewardBean.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_REWARD_CODE_ID")
                .setOrientation(TTAdConstant.VERTICAL)
                .setMediationAdSlot(mediationAdSlot)
                .setUserID(mRewardBean.getId())
                .build();
        // New listener instances are built before each request and handed to this load.
        initListeners();
        if (mTTAdNative != null) {
            mTTAdNative.loadRewardVideoAd(adSlot, mRewardVideoListener);
        }
    }

    /**
     * Called on load, and on cache only for an ad that the load callback has not shown.
     */
    private void showRewardVideoAd() {
        // Hides loading first so it is cleared on both the shown and the missing-ad paths.
        hideLoading();
        if (mTTRewardVideoAd == null) {
            ToastUtil.showMsg(this, "请先加载广告");
            return;
        }
        // The interaction listener is set before showing so that onAdShow and onRewardArrived
        // reach this activity.
        mTTRewardVideoAd.setRewardAdInteractionListener(mRewardVideoAdInteractionListener);
        mTTRewardVideoAd.showRewardVideoAd(WelfareActivity.this);
    }

    private void initListeners() {
        mRewardVideoListener = new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                hideLoading();
                LogUtil.d("reward load fail: errCode: " + code + ", errMsg: " + message);
                ToastUtil.showMsgShort(WelfareActivity.this, "广告请求失败");
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                LogUtil.d("reward load success");
                // The ad is shown as soon as it loads, without waiting for the cached callback. An
                // earlier ad replaced here is released first.
                if (mTTRewardVideoAd != null && mTTRewardVideoAd.getMediationManager() != null) {
                    mTTRewardVideoAd.getMediationManager().destroy();
                }
                mTTRewardVideoAd = ad;
                showRewardVideoAd();
            }

            @Override
            public void onRewardVideoCached() {
                LogUtil.d("reward cached success");
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                LogUtil.d("reward cached success 2");
                // The load callback has shown this ad already; only another ad is shown here.
                if (ad == mTTRewardVideoAd) {
                    return;
                }
                mTTRewardVideoAd = ad;
                showRewardVideoAd();
            }
        };
        mRewardVideoAdInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                LogUtil.d("reward show");
                // On show, the ecpm of the ad is recorded into mRewardBean.
                printShowInfo();
            }

            @Override
            public void onAdVideoBarClick() {
                LogUtil.d("reward click");
            }

            @Override
            public void onAdClose() {
                LogUtil.d("reward close");
            }

            @Override
            public void onVideoComplete() {
                LogUtil.d("reward onVideoComplete");
            }


            @Override
            public void onVideoError() {
                LogUtil.d("reward onVideoError");
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                LogUtil.d("reward onRewardVerify");
            }

            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                LogUtil.d("Callback --> " + extraInfo);
                // The decision rests only on the bundle's server-side flag; errorMsg is passed on
                // to updateScore as it stands.
                boolean isServerSideVerify = extraInfo.getBoolean("isGroMoreServerSideVerify");
                String errorMsg = extraInfo.getString("errorMsg");
                if (isServerSideVerify) {
                    // 服务端校验通过后发放奖励
                    mPresenter.updateScore(errorMsg);
                    // Reloads the user info so the shown score reflects the reward.
                    mPresenter.getUserInfo();
                }
            }

            @Override
            public void onSkippedVideo() {
                LogUtil.d("reward onSkippedVideo");
            }
        };
    }

    /**
     * 展示ecpm信息
     */
    void printShowInfo() {
        // Reads the ecpm of the currently held ad, which printShowInfo only does once it is shown.
        if (mTTRewardVideoAd != null) {
            MediationAdEcpmInfo showEcpm = mTTRewardVideoAd.getMediationManager().getShowEcpm();
            if (showEcpm != null) {
                logEcpmInfo(showEcpm);
            }
        }
    }

    /**
     * Refreshes the user id from device data and stores the ad's ecpm on mRewardBean.
     */
    private void logEcpmInfo(MediationAdEcpmInfo item) {
        UserInfoBean userInfoBean = (UserInfoBean) DataHelper.getDeviceData(this, "login_user");
        if (userInfoBean != null && userInfoBean.getBaseInfo() != null) {
            mRewardBean.setId(userInfoBean.getBaseInfo().getId());
        }
        // The shown ad's ecpm is kept beside the user id in the same reused bean.
        mRewardBean.setEcpm(item.getEcpm());
        String ecpmInfoStr = "EcpmInfo: \n" +
                "SdkName: " + item.getSdkName() + ",\n" +
                "CustomSdkName: " + item.getCustomSdkName() + ",\n" +
                "SlotId: " + item.getSlotId() + ",\n" +
                "Ecpm: " + item.getEcpm() + ",\n" +
                "ReqBiddingType: " + item.getReqBiddingType() + ",\n" +
                "ErrorMsg: " + item.getErrorMsg() + ",\n" +
                "RequestId: " + item.getRequestId() + ",\n" +
                "RitType: " + item.getRitType() + ",\n" +
                "AbTestId: " + item.getAbTestId() + ",\n" +
                "ScenarioId: " + item.getScenarioId() + ",\n" +
                "SegmentId: " + item.getSegmentId() + ",\n" +
                "Channel: " + item.getChannel() + ",\n" +
                "SubChannel: " + item.getSubChannel() + ",\n" +
                "customData: " + item.getCustomData();
    }

    @Override
    protected void onDestroy() {
        // Only the last ad held is released here; an earlier ad was released when a later load
        // replaced it.
        super.onDestroy();
        if (mTTRewardVideoAd != null && mTTRewardVideoAd.getMediationManager() != null) {
            mTTRewardVideoAd.getMediationManager().destroy();
        }
    }

    @Override
    public void onSuccess(UserInfoBean result) {
        // Shows the score from the user info's extra part as plain text.
        mBinding.tvWelfarePrice.setText(result.getExtraInfo().getScore().toString());
    }

    @Override
    public void updateScoreSuccess() {
        // Confirms the reward with a toast, then reloads the user info to refresh the score.
        ToastUtil.showMsgShort(this, getString(R.string.reward_success));
        mPresenter.getUserInfo();
    }

    @Override
    public void getWithdrawalNoteSuccess(String note) {
        // Kept for the rule dialog opened from the title bar.
        withdrawalNote = note;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the score whenever the screen returns, for example after the exchange or
        // recovery screens opened by onClick.
        mPresenter.getUserInfo();
    }
}
