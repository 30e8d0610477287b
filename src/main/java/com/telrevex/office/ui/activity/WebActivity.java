/*
 * Displays a title and a web page given as intent extras. Because the extra keys are private,
 * start is the way to open it.
 */
package com.telrevex.office.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.telrevex.office.R;
import com.telrevex.office.base.BaseActivity;
import com.telrevex.office.ui.customerview.LollipopFixedWebView;
import com.telrevex.office.ui.viewmodel.EmptyViewModel;

/**
 * Shows one web page (the agreement, privacy and help pages of the server's config) under a title.
 */
public class WebActivity extends BaseActivity<EmptyViewModel> {

    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_URL = "url";

    /**
     * Both extras are read back from the intent, the title by initView and the URL by initData.
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(getIntent().getStringExtra(EXTRA_TITLE));
    }

    @Override
    protected void initViewModel() {
    }

    @Override
    protected void initData() {
        LollipopFixedWebView webView = findViewById(R.id.wv_web);
        // The URL is loaded exactly as it was given to start.
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
