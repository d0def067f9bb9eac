/*
 * Loads FAQ groups through the presenter and flattens them into one list for FaqAdapter: each
 * group becomes a header entry followed by one entry per question. The contact URL from the same
 * response is stored for the contact button, and the feedback row opens FeedbackActivity.
 */
package com.taltevio.video.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.taltevio.common.base.BaseMvpActivity;
import com.taltevio.video.R;
import com.taltevio.video.databinding.ActivityHelpBinding;
import com.taltevio.video.entity.FaqEntity;
import com.taltevio.video.entity.FaqListBean;
import com.taltevio.video.mvp.contract.HelpContract;
import com.taltevio.video.mvp.presenter.HelpPresenter;
import com.taltevio.video.tool.IntentUtils;
import com.taltevio.video.ui.adapter.FaqAdapter;

import java.util.ArrayList;
import java.util.List;

public class HelpActivity extends BaseMvpActivity<HelpPresenter> implements HelpContract.View, View.OnClickListener {
    ActivityHelpBinding mBinding;
    FaqAdapter mFaqAdapter;
    /**
     * Null until the FAQ response arrives, so the contact button passes null before then.
     */
    private String mContactUrl;

    @Override
    public ViewBinding getViewBinding() {
        mBinding = ActivityHelpBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initView() {
        mPresenter = new HelpPresenter(this);
        mPresenter.attachView(this);
        mPresenter.getFaqList();
        mBinding.tvContactService.setOnClickListener(this);
        mBinding.rlFeedback.setOnClickListener(this);
    }

    @Override
    public void onSuccess(List<FaqListBean> result, String contactUrl) {
        // Example: group A with two questions and group B with one give A header, A1, A2, B
        // header, B1.
        List<FaqEntity> list = new ArrayList<>();
        for (FaqListBean faqListBean : result) {
            FaqEntity header = new FaqEntity();
            header.setHeader(true);
            header.setName(faqListBean.getName());
            header.setIconUrl(faqListBean.getIcon());
            list.add(header);
            for (FaqListBean.FaqListDTO faqListDTO : faqListBean.getFaqList()) {
                FaqEntity entity = new FaqEntity();
                entity.setHeader(false);
                entity.setFaq(faqListDTO);
                list.add(entity);
            }
        }
        // A new adapter is set each time results arrive, replacing any earlier list.
        mFaqAdapter = new FaqAdapter(list,this);
        mBinding.rvFaq.setAdapter(mFaqAdapter);
        mContactUrl = contactUrl;
    }

    @Override
    public void onClick(View v) {
        // The contact button is matched by view id and the feedback row by instance; both lead to
        // the same handler.
        if (v.getId() == R.id.tv_contact_service){
            IntentUtils.startContactUrl(this,mContactUrl);
        }else if (v == mBinding.rlFeedback){
            startActivity(new Intent(this, FeedbackActivity.class));
        }
    }
}
