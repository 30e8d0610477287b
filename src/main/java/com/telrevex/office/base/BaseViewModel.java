/*
 * A view model holding the Application, the common supertype that BaseActivity and BaseFragment
 * create.
 */
package com.telrevex.office.base;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public class BaseViewModel extends AndroidViewModel {

    public BaseViewModel(Application application) {
        super(application);
    }
}
