/*
 * Shows the user's withdrawal accounts and lets them add an account, delete one or pick a default,
 * each through AccountListPresenter with the result coming back as a success callback. initView
 * attaches the presenter and requests the list, and each list result rebuilds the adapter over the
 * returned beans. Adding through the popup and deleting both end by requesting the list again,
 * while choosing a default sends an update whose success closes the screen.
 */
package com.taltevio.video.ui.activity;

import android.content.Context;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.taltevio.common.base.BaseMvpActivity;
import com.taltevio.video.R;
import com.taltevio.video.databinding.ActivityAccountListBinding;
import com.taltevio.video.entity.WelfareBean;
import com.taltevio.video.mvp.contract.AccountListContract;
import com.taltevio.video.mvp.presenter.AccountListPresenter;
import com.taltevio.video.ui.adapter.AccountListAdapter;
import com.taltevio.video.ui.dialog.SelectAccountDialog;
import com.taltevio.video.ui.view.TitleView;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现账户列表
 */
public class AccountListActivity extends BaseMvpActivity<AccountListPresenter> implements AccountListContract.View, View.OnClickListener {

    /**
     * Assigned in getViewBinding; initView and the click callbacks read it, so they rely on that
     * having run first.
     */
    ActivityAccountListBinding mBinding;
    /**
     * Replaced by reference on every list result; delete clicks read account ids from it by
     * adapter position.
     */
    private List<WelfareBean.AccountBean> accountBeanList = new ArrayList<>();
    private WelfareBean.AccountBean accountBean = new WelfareBean.AccountBean();
    private AccountListAdapter accountListAdapter;

    @Override
    public ViewBinding getViewBinding() {
        mBinding = ActivityAccountListBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initView() {
        // The presenter must be created and attached before getWithdrawalAccount, because the list
        // comes back through this view's callbacks.
        mPresenter = new AccountListPresenter(this);
        mPresenter.attachView(this);
        //获取账户列表
        mPresenter.getWithdrawalAccount();

        mBinding.tvAccountTitle.rightLister(false, new TitleView.listerRight() {
            @Override
            public void onClick() {
                //点击,添加新账户
                new XPopup.Builder(AccountListActivity.this)
                        .isDestroyOnDismiss(true)
                        .asCustom(getPopupView(AccountListActivity.this, mPresenter))
                        .show();

            }
        });

    }


    /**
     * 弹出添加账户
     */
    private static SelectAccountDialog getPopupView(Context context, AccountListPresenter mPresenter) {
        // The dialog hands back the account it built; saving it leads to
        // saveWithdrawalAccountSuccess, which reloads the list.
        return new SelectAccountDialog(context, new SelectAccountDialog.OnPopClickListener() {
            @Override
            public void onAddAccount(WelfareBean.AccountBean accountBean) {
                //添加账户回调
                mPresenter.saveWithdrawalAccount(accountBean);
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 获取列表结果
     */
    @Override
    public void getWithdrawalAccountSuccess(List<WelfareBean.AccountBean> accountBeans) {
        accountBeanList = accountBeans;
        initRv(accountBeanList);
    }


    /**
     * Builds a fresh adapter for each list result instead of updating the old one. accountBeans
     * and accountBeanList are the same list here, so a position indexes either one.
     */
    private void initRv(List<WelfareBean.AccountBean> accountBeans) {
        accountListAdapter = new AccountListAdapter(accountBeanList);
        mBinding.rvAccountList.setAdapter(accountListAdapter);
        accountListAdapter.setOnItemClickListener((adapter, view, position) -> {
            //默认选择 并 返回
            WelfareBean.AccountBean itemBean = accountBeans.get(position);
            // The flag is set on the local bean before it is sent, so the update carries the new
            // default; the list is not reloaded because the screen closes on success.
            itemBean.setIzDefault("Y");
            mPresenter.updateWithdrawalAccount(itemBean);
        });

        // Child clicks fire only for the view ids registered here.
        accountListAdapter.addChildClickViewIds(R.id.iv_delete_account, R.id.cb_default_account);
        accountListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // A successful delete reloads the whole list in deleteWithdrawalAccountSuccess, so row
            // positions are rebuilt from the new result.
            if (view.getId() == R.id.iv_delete_account) {
                //删除
                mPresenter.deleteWithdrawalAccount(accountBeanList.get(position).getId());
            } else if (view.getId() == R.id.cb_default_account) {
                //默认选择
                WelfareBean.AccountBean itemBean = accountBeans.get(position);
                itemBean.setIzDefault("Y");
                mPresenter.updateWithdrawalAccount(itemBean);
            }
        });

    }

    @Override
    public void saveWithdrawalAccountSuccess() {
        //重新获取账户列表
        mPresenter.getWithdrawalAccount();

    }

    @Override
    public void updateWithdrawalAccountSuccess() {
        //设置默认账户后返回
        finish();

    }

    @Override
    public void deleteWithdrawalAccountSuccess() {
        mPresenter.getWithdrawalAccount();

    }
}
