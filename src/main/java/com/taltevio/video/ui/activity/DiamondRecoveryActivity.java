/*
 * Lets the user turn score into a withdrawal by showing the score balance, a grid of recovery
 * amount options, and the default payout account. The selected option is kept by index across
 * reloads, as on the exchange screen. A withdrawal request goes out only when both an account id
 * and an option id are set. The default account is cleared and fetched again on every onResume, so
 * a choice made in AccountListActivity appears on return. After a successful withdrawal, the
 * score, the accounts and the options are all requested again.
 */
package com.taltevio.video.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.taltevio.common.base.BaseMvpActivity;
import com.taltevio.common.tool.ToastUtil;
import com.taltevio.common.view.GridItemDecoration;
import com.taltevio.video.R;
import com.taltevio.video.databinding.ActivityDiamondRecoveryBinding;
import com.taltevio.video.entity.UserInfoBean;
import com.taltevio.video.entity.WelfareBean;
import com.taltevio.video.mvp.contract.DiamondRecoveryContract;
import com.taltevio.video.mvp.presenter.DiamondRecoveryPresenter;
import com.taltevio.video.ui.adapter.DiamondRecoveryAdapter;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

public class DiamondRecoveryActivity extends BaseMvpActivity<DiamondRecoveryPresenter> implements DiamondRecoveryContract.View, View.OnClickListener {
    ActivityDiamondRecoveryBinding mBinding;
    private DiamondRecoveryAdapter diamondRecoveryAdapter;
    /**
     * Index of the chosen amount option, reused after each config reload.
     */
    private Integer positionNum = 0;
    private List<WelfareBean.RecoveryBean> recoveryBeanList = new ArrayList<>();
    /**
     * Fresh bean with no id until an option is checked, which the withdraw check relies on.
     */
    private WelfareBean.RecoveryBean recoveryBean = new WelfareBean.RecoveryBean();
    /**
     * Fresh bean with no id until a default account is found; onResume resets it to this state.
     */
    private WelfareBean.AccountBean accountBean = new WelfareBean.AccountBean();

    @Override
    public ViewBinding getViewBinding() {
        mBinding = ActivityDiamondRecoveryBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initView() {
        // The presenter must exist before the three requests below and before onResume reloads the
        // account.
        mPresenter = new DiamondRecoveryPresenter(this);
        mPresenter.attachView(this);
        mPresenter.getUserInfo();
        mPresenter.getWithdrawalConfig();
        mPresenter.getWithdrawalAccount();
        mBinding.tvSelectAccount.setOnClickListener(this);
        mBinding.tvWithdrawal.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.tvSelectAccount) {
            // Opens the account list; the default chosen there is picked up by onResume when this
            // screen returns.
            startActivity(new Intent(this, AccountListActivity.class));
        } else if (v == mBinding.tvWithdrawal) {
            // A null id means no default account or no amount option came back, so the request is
            // not sent.
            if (accountBean.getId() == null) {
                ToastUtil.showMsg(this, "请选择账户");
            } else if (recoveryBean.getId() == null) {
                ToastUtil.showMsg(this, "请选择回收档位");
            } else {
                showLoading();
                mPresenter.withdrawal(accountBean.getId(), recoveryBean.getId());
            }
        }
    }

    @Override
    public void onSuccess(UserInfoBean result) {
        // Only the score is shown here; coins are not used on this screen.
        mBinding.tvRecoveryDiamond.setText(result.getExtraInfo().getScore().toString());
    }

    @Override
    public void getWithdrawalConfigSuccess(List<WelfareBean.RecoveryBean> result) {
        // Refilled in place because the adapter keeps a reference to this list.
        recoveryBeanList.clear();
        recoveryBeanList.addAll(result);
        // Example: positionNum 3 with four options checks index 3; with two options it checks
        // index 1, the last one. An empty list leaves recoveryBean unchanged.
        if (recoveryBeanList.size() > positionNum) {
            recoveryBeanList.get(positionNum).setChecked(true);
            recoveryBean = recoveryBeanList.get(positionNum);
        } else if (recoveryBeanList.size() > 0) {
            recoveryBeanList.get(recoveryBeanList.size() - 1).setChecked(true);
            recoveryBean = recoveryBeanList.get(recoveryBeanList.size() - 1);
        }
        // The first load builds the grid and later loads refresh it.
        if (diamondRecoveryAdapter == null)
            initRv();
        else
            diamondRecoveryAdapter.notifyDataSetChanged();
    }

    private void initRv() {
        diamondRecoveryAdapter = new DiamondRecoveryAdapter(recoveryBeanList);
        mBinding.rvMemberType.setAdapter(diamondRecoveryAdapter);
        GridItemDecoration itemDecoration = new GridItemDecoration.Builder(this)
                .setColorResource(R.color.transparent)
                .setHorizontalSpan(ArmsUtils.dip2px(this, 19))
                .setVerticalSpan(ArmsUtils.dip2px(this, 12))
                .build();
        mBinding.rvMemberType.addItemDecoration(itemDecoration);
        // Clears every flag, then marks and remembers the tapped option so only one stays checked.
        diamondRecoveryAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (WelfareBean.RecoveryBean bean : recoveryBeanList) {
                bean.setChecked(false);
            }
            positionNum = position;
            recoveryBeanList.get(position).setChecked(true);
            recoveryBean = recoveryBeanList.get(position);
            diamondRecoveryAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void getWithdrawalAccountSuccess(List<WelfareBean.AccountBean> result) {
        // The loop does not stop at the first match, so the last account marked "Y" wins. Example:
        // A "N", B "Y", C "Y" picks C. If none is marked, accountBean keeps its current value.
        if (result.size() != 0) {
            for (WelfareBean.AccountBean bean : result) {
                if ("Y".equals(bean.getIzDefault())) {
                    accountBean = bean;
                }
            }
        }
        // Without an id the placeholder label shows; otherwise the label is the account followed
        // by the account name in parentheses.
        if (accountBean.getId() == null) {
            mBinding.tvSelectAccount.setText("提现至");
        } else {
            mBinding.tvSelectAccount.setText(accountBean.getAccount() + "(" + accountBean.getAccountName() + ")");
        }
    }

    @Override
    public void withdrawalSuccess() {
        // All three requests are sent again so the balance, the account and the options match the
        // server after the withdrawal.
        mPresenter.getUserInfo();
        mPresenter.getWithdrawalAccount();
        mPresenter.getWithdrawalConfig();
        hideLoading();
    }

    @Override
    public void withdrawalFail() {
        // Only loading is cleared; the selected account and option remain.
        hideLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The account is reset before the reload, so a default that was removed or changed
        // elsewhere does not linger when the list comes back with no "Y" entry.
        accountBean = new WelfareBean.AccountBean();
        mPresenter.getWithdrawalAccount();
    }
}
