/*
 * Phone-number and SMS-code login screen. Text watchers copy the two input fields into phone and
 * code, and the login button is enabled only for an 11-character phone and a 6-character code. The
 * get-code button starts a 60-second countdown and asks the presenter to send a code. Login also
 * requires the agreement toggle. When the presenter reports success, the token and account type
 * are stored, a LoginEvent is posted on EventBus and the screen closes.
 */
package com.taltevio.video.ui.activity;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.viewbinding.ViewBinding;

import com.taltevio.common.base.BaseMvpActivity;
import com.taltevio.common.tool.SharedPreferencesUtil;
import com.taltevio.common.tool.ToastUtil;
import com.taltevio.video.R;
import com.taltevio.video.databinding.ActivityLoginBinding;
import com.taltevio.video.entity.LoginBean;
import com.taltevio.video.event.LoginEvent;
import com.taltevio.video.mvp.contract.LoginContract;
import com.taltevio.video.mvp.presenter.LoginPresenter;
import com.taltevio.video.tool.IntentUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View,View.OnClickListener{

    private ActivityLoginBinding mBinding;
    /**
     * Seconds before the get-code button can be tapped again; multiplied by 1000 for the
     * CountDownTimer.
     */
    public static final long REDO_SEND_CODE_COUNT_DOWN = 60;
    public static final String PHONE_PATTERN = "^((13[0-9])|(15[^4,\\D])|(18[0,5-9]))\\d{8}$";

    private String phone="";
    private String code="";
    /**
     * Source of truth for the agreement toggle; each tap flips it and pushes it to the view, never
     * reading the view's checked state.
     */
    private boolean agree=false;
    private CountDownTimer mCountDownTimer;

    @Override
    public ViewBinding getViewBinding() {
        mBinding = ActivityLoginBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initView() {
        mPresenter = new LoginPresenter(this);
        mPresenter.attachView(this);

        initEvent();
    }

    private void initEvent() {

        // Ticks once a second for 60 s. onTick adds 1 because elapsed time makes the value fall
        // just under a whole second, e.g. 59,999 ms gives 59 + 1 = 60, so the label counts 60 down
        // to 1 rather than 59 to 0.
        mCountDownTimer = new CountDownTimer(REDO_SEND_CODE_COUNT_DOWN * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mBinding.tvGetCode.setText(getResources().getString(R.string.code_count_down_timer, String.valueOf(millisUntilFinished / 1000 + 1)));
            }

            @Override
            public void onFinish() {
                mBinding.tvGetCode.setText(R.string.prompt_get_code);
                mBinding.tvGetCode.setClickable(true);
            }
        };

        mBinding.tvGetCode.setOnClickListener(view -> {
            // Checks the field text, not the phone variable; any non-empty text passes, with no
            // format check, before the countdown starts and phone is sent.
            if(TextUtils.isEmpty(mBinding.etPhone.getText().toString())){
                ToastUtil.showMsg(this,R.string.phone_not_null);
                return;
            }
            // The button is made unclickable and the countdown started before the request; only
            // onFinish makes it clickable again.
            setSendCodeCountDown();
            mPresenter.sendCode(phone);
        });

        mBinding.btnLogin.setOnClickListener(view -> {
            // Length checks are already enforced by the button's enabled state, so only the
            // agreement is checked at tap time.
            if(agree){
                mPresenter.login(phone,code);
            }else {
                ToastUtil.showMsg(this,R.string.please_agree_legacy);
            }
        });

        mBinding.rbAgree.setOnClickListener(view -> {
            agree = !agree;
            mBinding.rbAgree.setChecked(agree);
        });

        mBinding.ivClear.setOnClickListener(view -> {
            // setText("") also fires the watchers, which run verifyPhoneAndText with empty values
            // and reach the same hidden icon and disabled button.
            mBinding.ivClear.setVisibility(View.GONE);
            mBinding.etPhone.setText("");
            mBinding.etCode.setText("");
            mBinding.btnLogin.setEnabled(false);
            phone = "";
            code = "";
        });

        mBinding.tvPrivacy.setOnClickListener(view -> {
            IntentUtils.startPrivacyH5Act(this);
        });

        mBinding.tvLagacy.setOnClickListener(view -> {
            IntentUtils.startRegisterLegacyH5Act(this);
        });

        addTextChange();
    }

    private void setSendCodeCountDown() {
        mBinding.tvGetCode.setClickable(false);
        mCountDownTimer.start();
    }

    private void addTextChange(){
        mBinding.etPhone.setInputType(InputType.TYPE_CLASS_PHONE);
        mBinding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The full text is stored on every change, so phone and code always mirror the
                // fields before validation runs.
                phone = editable.toString();
                verifyPhoneAndText();
            }
        });

        mBinding.etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                code = editable.toString();
                verifyPhoneAndText();
            }
        });
    }

    private void verifyPhoneAndText(){
        if(phone.length()== 0){
            mBinding.ivClear.setVisibility(View.GONE);
        }else {
            mBinding.ivClear.setVisibility(View.VISIBLE);
        }
        // Uses trimmed lengths, so an 11-character phone with a 5-character code keeps the button
        // disabled. The clear icon shows for any non-empty phone, even spaces only.
        mBinding.btnLogin.setEnabled(phone.trim().length() == 11 && code.trim().length() == 6);
    }

    @Override
    public void onClick(View view) {

    }


    @Override
    public void onSendSuccess() {
        ToastUtil.showMsg(this,R.string.sendSucess);
    }

    @Override
    public void onLoginSuccess(LoginBean loginBean) {

        SharedPreferencesUtil.putString("token",loginBean.getToken());
        // login_state takes the account type from the response, replacing any "-1" left by account
        // removal.
        SharedPreferencesUtil.putString("login_state",loginBean.getAccountType());

        Toast.makeText(this,"登录成功", Toast.LENGTH_SHORT).show();
        // Subscribers to LoginEvent receive the LoginBean from this post; the screen finishes
        // right after.
        EventBus.getDefault().post(new LoginEvent(loginBean));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled so onTick and onFinish do not update the binding after the activity is
        // destroyed.
        mCountDownTimer.cancel();
    }

    /**
     * 判断是否符合正则表达式的规则
     * @param pattern 正则表达式
     * @param str     要匹配的字符串
     * @return 如果str 符合 pattern的规则返回true, 否则返回false;
     */
    public static boolean isMatchered(String pattern, CharSequence str) {
        // find() accepts a match anywhere in str, so an unanchored pattern can match a substring,
        // while a pattern anchored with ^ and $, like PHONE_PATTERN, must match the whole input.
        // The pattern is compiled on every call.
        Pattern patt = Pattern.compile(pattern);
        Matcher matcher = patt.matcher(str);
        if (matcher.find()) {
            return true;
        }
        return false;
    }
}
