/*
 * Shows the user's score and coin balances and a grid of exchange options loaded through the
 * presenter, and sends an exchange for the checked option when the exchange button is tapped. Only
 * one option is checked at a time. The chosen index is held in positionNum so the same slot is
 * checked again after every config reload. After a successful exchange, both the balances and the
 * option list are fetched again. The loading indicator is shown on click and hidden by both the
 * success and the failure callback.
 */
package com.taltevio.video.ui.activity;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.taltevio.common.base.BaseMvpActivity;
import com.taltevio.common.tool.ToastUtil;
import com.taltevio.common.view.GridItemDecoration;
import com.taltevio.video.R;
import com.taltevio.video.databinding.ActivityDiamondExchangeBinding;
import com.taltevio.video.entity.UserInfoBean;
import com.taltevio.video.entity.WelfareBean;
import com.taltevio.video.mvp.contract.DiamondExchangeContract;
import com.taltevio.video.mvp.presenter.DiamondExchangePresenter;
import com.taltevio.video.ui.adapter.DiamondExchangeAdapter;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

public class DiamondExchangeActivity extends BaseMvpActivity<DiamondExchangePresenter> implements DiamondExchangeContract.View, View.OnClickListener {
    ActivityDiamondExchangeBinding mBinding;
    private DiamondExchangeAdapter diamondExchangeAdapter;
    /**
     * Index of the chosen option; it outlives config reloads so the grid reopens on the same slot.
     */
    private Integer positionNum = 0;
    private List<WelfareBean.ExchangeBean> exchangeBeanList = new ArrayList<>();
    /**
     * Starts as a fresh bean so onClick can read an id even before the first config response.
     */
    private WelfareBean.ExchangeBean exchangeBean = new WelfareBean.ExchangeBean();

    @Override
    public ViewBinding getViewBinding() {
        mBinding = ActivityDiamondExchangeBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initView() {
        // The presenter is created and attached before any request, because every callback below
        // relies on it.
        mPresenter = new DiamondExchangePresenter(this);
        mPresenter.attachView(this);
        mPresenter.getUserInfo();
        mPresenter.getExchangeConfig();
        mBinding.tvExchange.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.tvExchange) {
            showLoading();
            mPresenter.scoreExchange(exchangeBean.getId());
        }
    }

    @Override
    public void onSuccess(UserInfoBean result) {
        // Score goes to the diamond field and coins to the second field, both as their string
        // form.
        mBinding.tvExchangeDiamond.setText(result.getExtraInfo().getScore().toString());
        mBinding.tvExchangeKan.setText(result.getExtraInfo().getCoins().toString());
    }

    @Override
    public void getExchangeConfigSuccess(List<WelfareBean.ExchangeBean> result) {
        // The list is refilled in place rather than replaced, because the adapter built in initRv
        // holds this same instance.
        exchangeBeanList.clear();
        exchangeBeanList.addAll(result);
        // Example: with positionNum 2, five items check item 2, two items check item 1 (the last),
        // and an empty list checks nothing and keeps the previous exchangeBean.
        if (exchangeBeanList.size() > positionNum) {
            exchangeBeanList.get(positionNum).setChecked(true);
            exchangeBean = exchangeBeanList.get(positionNum);
        } else if (exchangeBeanList.size() > 0) {
            exchangeBeanList.get(exchangeBeanList.size() - 1).setChecked(true);
            exchangeBean = exchangeBeanList.get(exchangeBeanList.size() - 1);
        }
        // The adapter is built only on the first load; later loads just refresh it.
        if (diamondExchangeAdapter == null)
            initRv();
        else
            diamondExchangeAdapter.notifyDataSetChanged();
    }

    private void initRv() {
        diamondExchangeAdapter = new DiamondExchangeAdapter(exchangeBeanList);
        mBinding.rvMemberType.setAdapter(diamondExchangeAdapter);
        GridItemDecoration itemDecoration = new GridItemDecoration.Builder(this)
                .setColorResource(R.color.transparent)
                .setHorizontalSpan(ArmsUtils.dip2px(this, 19))
                .setVerticalSpan(ArmsUtils.dip2px(this, 12))
                .build();
        mBinding.rvMemberType.addItemDecoration(itemDecoration);
        // Every flag is cleared before the tapped item is marked, so exactly one option stays
        // checked, and the tapped index is stored for the next reload.
        diamondExchangeAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (WelfareBean.ExchangeBean bean : exchangeBeanList) {
                bean.setChecked(false);
            }
            positionNum = position;
            exchangeBeanList.get(position).setChecked(true);
            exchangeBean = exchangeBeanList.get(position);
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void scoreExchangeSuccess() {
        // After the toast, balances and options are requested again; loading is hidden at once
        // rather than when those replies arrive.
        ToastUtil.showMsg(this, "兑换成功");
        mPresenter.getUserInfo();
        mPresenter.getExchangeConfig();
        hideLoading();
    }

    @Override
    public void scoreExchangeFail() {
        // Only the loading indicator is cleared; the selection and balances stay as they were.
        hideLoading();
    }
}
