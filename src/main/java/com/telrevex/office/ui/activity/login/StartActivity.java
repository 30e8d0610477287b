package com.telrevex.office.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import com.telrevex.office.R;
import com.telrevex.office.base.BaseActivity;
import com.telrevex.office.ui.activity.MainActivity;
import com.telrevex.office.ui.viewmodel.LoginViewModel;
import com.telrevex.office.utils.SPUtils;

/**
 * The launcher: asks the server for its config and opens the main screen.
 */
public class StartActivity extends BaseActivity<LoginViewModel> {

    /**
     * The system settings screen of this app, where the user grants the permissions it asks for.
     */
    public static Intent getAppDetailSettingIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void initViewModel() {
    }

    @Override
    protected void initData() {
        // The server's config, kept for the me tab and the conversion screen. Observed forever, as this
        // screen finishes before the answer comes.
        viewModel.configLiveData.observeForever(res -> {
            if (res.isSuccess()) {
                SPUtils.setConfig(res.getData());
            }
        });
        viewModel.findConfig();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
