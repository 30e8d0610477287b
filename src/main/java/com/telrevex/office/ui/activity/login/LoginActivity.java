/*
 * Reads the name, password and code fields, trimmed, and passes them to the view model's login and
 * registration calls. The view model's three live data answers come back to initViewModel, which
 * toasts their messages.
 */
package com.telrevex.office.ui.activity.login;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.telrevex.office.R;
import com.telrevex.office.base.BaseActivity;
import com.telrevex.office.ui.viewmodel.LoginViewModel;

/**
 * Log in, register, or ask for a verification code and register with it. Every answer's message
 * from the server is shown; a successful login closes the screen.
 */
public class LoginActivity extends BaseActivity<LoginViewModel> {

    private EditText mNameEdit;
    private EditText mPwdEdit;
    private EditText mCodeEdit;

    @Override
    protected int layoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.login_title);
        mNameEdit = findViewById(R.id.et_login_name);
        mPwdEdit = findViewById(R.id.et_login_pwd);
        mCodeEdit = findViewById(R.id.et_login_code);
        // The name and password are read at the time of the click, not when the view is built.
        findViewById(R.id.btn_login).setOnClickListener(v -> viewModel.login(text(mNameEdit), text(mPwdEdit)));
        // Only the name is sent when asking for a code; the answer shows as a toast through
        // verificationLiveData.
        findViewById(R.id.btn_get_code).setOnClickListener(v -> viewModel.getVerification(text(mNameEdit)));
        // With a code typed in, the registration is checked against it.
        findViewById(R.id.btn_register).setOnClickListener(v -> {
            if (text(mCodeEdit).isEmpty()) {
                viewModel.registered(text(mNameEdit), text(mPwdEdit));
            } else {
                viewModel.registeredByVerification(text(mNameEdit), text(mPwdEdit), text(mCodeEdit));
            }
        });
    }

    @Override
    protected void initViewModel() {
        viewModel.loginLiveData.observe(this, res -> {
            showMessage(res.getMsg());
            // A failed login keeps the screen open with its fields filled, so the user can correct
            // them.
            if (res.isSuccess()) {
                finish();
            }
        });
        viewModel.registeredLiveData.observe(this, res -> showMessage(res.getMsg()));
        viewModel.verificationLiveData.observe(this, res -> showMessage(res.getMsg()));
    }

    @Override
    protected void initData() {
    }

    private void showMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    private static String text(EditText editText) {
        // Leading and trailing spaces are dropped, so a field of only spaces counts as empty in
        // the register check.
        return editText.getText().toString().trim();
    }
}
