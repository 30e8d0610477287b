/*
 * Sets up each activity in a fixed order in onCreate: content view, view binding, view model, then
 * the subclass's initView, initViewModel and initData, so each hook can use what the steps before
 * it made. onDestroy releases the bindings.
 */
package com.telrevex.office.base;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The activities' counterpart of BaseFragment: sets layoutId(), binds, creates viewModel of the type
 * argument, then calls initView, initViewModel and initData.
 */
public abstract class BaseActivity<VM extends BaseViewModel> extends FragmentActivity {

    protected VM viewModel;
    private Unbinder unbinder;

    protected abstract int layoutId();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initViewModel();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        // Binding must follow setContentView, since ButterKnife looks the views up in the window's
        // decor view.
        unbinder = ButterKnife.bind(this);
        viewModel = new ViewModelProvider(this).get(BaseFragment.<VM>viewModelClass(getClass()));
        initView(savedInstanceState);
        initViewModel();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
