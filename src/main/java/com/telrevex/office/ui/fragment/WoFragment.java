/*
 * Shows the login state and answers taps on the me tab's items, with onClick dispatching by view
 * id. Login state is read from SPUtils each time: a non-empty "token" param means logged in, and
 * "username" names the user. The VIP and user items work without the server's config. The others
 * read the config that SPUtils holds and show a toast when it is absent.
 */
package com.telrevex.office.ui.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.telrevex.office.R;
import com.telrevex.office.base.BaseFragment;
import com.telrevex.office.net.res.ConfigRes;
import com.telrevex.office.ui.activity.PayActivity;
import com.telrevex.office.ui.activity.WebActivity;
import com.telrevex.office.ui.activity.login.LoginActivity;
import com.telrevex.office.ui.viewmodel.EmptyViewModel;
import com.telrevex.office.utils.SPUtils;

/**
 * The me tab: the VIP banner opens the pay screen, the user line opens login (or tells who is logged
 * in), and customer service, agreement, privacy and help show what the server's config gives.
 */
public class WoFragment extends BaseFragment<EmptyViewModel> {

    ImageView mVipImg;
    private TextView mUserText;

    @Override
    protected int layoutId() {
        return R.layout.fragment_wo;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Only the user line is looked up here; onResume needs it, so it must be set before the
        // first resume.
        mUserText = view.findViewById(R.id.tv_wo_user);
    }

    @Override
    protected void initViewModel() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from the login screen, the line shows who logged in.
        mUserText.setText(isLoggedIn() ? SPUtils.getParam("username") : getString(R.string.wo_login));
    }

    /**
     * Taps on the VIP banner and the user line return early, before the config is read, so they
     * work even when no config was stored.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.iv_wo) {
            startActivity(new Intent(getActivity(), PayActivity.class));
            return;
        }
        if (view.getId() == R.id.tv_wo_user) {
            if (isLoggedIn()) {
                Toast.makeText(getActivity(), "已登录：" + SPUtils.getParam("username"), Toast.LENGTH_SHORT).show();
            } else {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }
            return;
        }
        // The rest show the config that the start screen fetched.
        ConfigRes config = SPUtils.getConfig();
        // Null until a successful config answer has been stored; the toast says the server could
        // not be reached.
        if (config == null) {
            Toast.makeText(getActivity(), "未能连接服务器，请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }
        // An id not listed here does nothing.
        switch (view.getId()) {
            case R.id.tv_wo_kefu:
                new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.wo_kefu)
                        .setMessage(config.getKefu())
                        .setPositiveButton("确定", null)
                        .show();
                break;
            case R.id.tv_wo_xieyi:
                WebActivity.start(getActivity(), getString(R.string.wo_xieyi), config.getAgreementUrl());
                break;
            case R.id.tv_wo_yinsi:
                WebActivity.start(getActivity(), getString(R.string.wo_yinsi), config.getPrivacyUrl());
                break;
            case R.id.tv_wo_help:
                WebActivity.start(getActivity(), getString(R.string.wo_help), config.getHelpUrl());
                break;
        }
    }

    private boolean isLoggedIn() {
        // An empty stored token counts as logged out.
        return !SPUtils.getParam("token").isEmpty();
    }
}
