package com.telrevex.office.ui.viewmodel;

import android.app.Application;

import com.telrevex.office.base.BaseViewModel;

/**
 * For screens that hold no data of their own.
 */
public class EmptyViewModel extends BaseViewModel {

    public EmptyViewModel(Application application) {
        super(application);
    }
}
