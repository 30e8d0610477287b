package com.telrevex.office;

import android.app.Application;

/**
 * The application. Screens and utilities that take no Context reach it through getInstance().
 */
public class App extends Application {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
