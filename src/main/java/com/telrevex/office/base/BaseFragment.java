/*
 * Gives each fragment the same set-up as BaseActivity, done in onCreateView. It also finds the
 * view model class from the screen's generic superclass through viewModelClass, which BaseActivity
 * uses too.
 */
package com.telrevex.office.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.lang.reflect.ParameterizedType;

/**
 * Inflates layoutId(), binds the views through the fragment's _ViewBinding class, creates viewModel of
 * the type argument, then calls initView, initViewModel and initData.
 */
public abstract class BaseFragment<VM extends BaseViewModel> extends Fragment {

    protected VM viewModel;
    private Unbinder unbinder;

    protected abstract int layoutId();

    protected abstract void initView(View view, Bundle savedInstanceState);

    protected abstract void initViewModel();

    protected abstract void initData();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(layoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        viewModel = new ViewModelProvider(this).get(viewModelClass(getClass()));
        initView(view, savedInstanceState);
        initViewModel();
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bindings are dropped with the view, not the fragment, since a fragment can outlive
        // its view and get a new one on the next onCreateView.
        unbinder.unbind();
    }

    /**
     * The type argument given to BaseFragment or BaseActivity by the screen's class.
     */
    @SuppressWarnings("unchecked")
    static <T> Class<T> viewModelClass(Class<?> screen) {
        // Walks up past subclasses to the first class written with a type argument, e.g.
        // DoChangeViewModel from DoChangeActivity extends BaseActivity<DoChangeViewModel>.
        while (!(screen.getGenericSuperclass() instanceof ParameterizedType)) {
            screen = screen.getSuperclass();
        }
        return (Class<T>) ((ParameterizedType) screen.getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
