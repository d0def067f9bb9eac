/*
 * Collects a feedback description and a contact phone, shows a live character count for the
 * description, and enables the submit button only while both fields hold text. Submit builds a
 * FeedbackBean from the description, an empty string and the phone, and passes it to the
 * presenter. On success, a toast appears and the screen closes one second later.
 */
package com.taltevio.video.ui.activity;

import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.taltevio.common.base.BaseMvpActivity;
import com.taltevio.common.tool.ToastUtil;
import com.taltevio.video.R;
import com.taltevio.video.databinding.ActivityFeedbackBinding;
import com.taltevio.video.entity.FeedbackBean;
import com.taltevio.video.mvp.contract.FeedbackContract;
import com.taltevio.video.mvp.presenter.FeedbackPresenter;

public class FeedbackActivity extends BaseMvpActivity<FeedbackPresenter> implements FeedbackContract.View {
    ActivityFeedbackBinding mBinding;

    @Override
    public ViewBinding getViewBinding() {
        mBinding = ActivityFeedbackBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initView() {
        // The presenter is attached before the submit listener can use it.
        mPresenter = new FeedbackPresenter(this);
        mPresenter.attachView(this);
        initEdit();
        mBinding.tvCommitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's enabled state, kept by the watchers below, is the only gate on this
                // call; the middle field is always sent as an empty string.
                mPresenter.feedback(new FeedbackBean(mBinding.etDesc.getText().toString(), "", mBinding.etPhone.getText().toString()));
            }
        });
    }

    private void initEdit() {
        // Watches the description to update the counter and the button state; only
        // afterTextChanged does work.
        mBinding.etDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Example: typing "ab" while the phone holds "123" sets the count to 2 and enables
                // submit. Clearing the description sets the counter to the _0 string and disables
                // submit.
                if (!TextUtils.isEmpty(mBinding.etDesc.getText().toString())) {
                    mBinding.tvTextNum.setText(String.format("%s", mBinding.etDesc.getText().length()));
                    if (mBinding.etDesc.getText().length() > 0 && !TextUtils.isEmpty(mBinding.etPhone.getText().toString()) && mBinding.etPhone.getText().length() > 0) {
                        mBinding.tvCommitBtn.setEnabled(true);
                        return;
                    } else {
                        mBinding.tvCommitBtn.setEnabled(false);
                        return;
                    }
                } else {
                    mBinding.tvTextNum.setText(R.string._0);
                }
                // Reached only from the empty-description branch, since both other branches return
                // first.
                mBinding.tvCommitBtn.setEnabled(false);
            }
        });
        // A second watcher is needed because the description watcher does not fire when only the
        // phone changes.
        mBinding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Both fields must be non-empty; the length checks repeat what TextUtils.isEmpty
                // already covers.
                if (!TextUtils.isEmpty(mBinding.etPhone.getText().toString()) && mBinding.etPhone.getText().length() > 0 && !TextUtils.isEmpty(mBinding.etDesc.getText().toString()) && mBinding.etDesc.getText().length() > 0) {
                    mBinding.tvCommitBtn.setEnabled(true);
                } else {
                    mBinding.tvCommitBtn.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void onSuccess() {
        ToastUtil.showMsg(this, R.string.feedback_success);
        // The 1000 ms delay keeps the toast visible before finish closes the screen.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000);
    }
}
