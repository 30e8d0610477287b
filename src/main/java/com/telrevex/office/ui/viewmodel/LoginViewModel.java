/*
 * Sends login, registration, verification-code and configuration requests on the network executor
 * and hands each raw DataResponse to its own LiveData for the screen to inspect. Each request is
 * synchronous inside its executor task, so each call posts exactly once when the request returns.
 * Only login has a side effect: on success it stores the user name, the login data as JSON and the
 * token in SPUtils.
 */
package com.telrevex.office.ui.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.telrevex.office.AppExecutors;
import com.telrevex.office.base.BaseViewModel;
import com.telrevex.office.net.BaseReq;
import com.telrevex.office.net.HttpApiService;
import com.telrevex.office.net.HttpUtils;
import com.telrevex.office.net.data.DataResponse;
import com.telrevex.office.net.req.LoginReq;
import com.telrevex.office.net.req.RegisterReq;
import com.telrevex.office.net.req.VerificationReq;
import com.telrevex.office.net.res.ConfigRes;
import com.telrevex.office.net.res.LoginRes;
import com.telrevex.office.net.res.RegisterRes;
import com.telrevex.office.net.res.VerificationRes;
import com.telrevex.office.utils.SPUtils;

public class LoginViewModel extends BaseViewModel {

    /**
     * Each of these four fields receives the whole response, success or not, so observers must
     * check isSuccess themselves.
     */
    public final MutableLiveData<DataResponse<LoginRes>> loginLiveData = new MutableLiveData<>();

    public final MutableLiveData<DataResponse<RegisterRes>> registeredLiveData = new MutableLiveData<>();

    public final MutableLiveData<DataResponse<VerificationRes>> verificationLiveData = new MutableLiveData<>();

    public final MutableLiveData<DataResponse<ConfigRes>> configLiveData = new MutableLiveData<>();

    public LoginViewModel(Application application) {
        super(application);
    }

    /**
     * Values are stored under the keys username, logininfo and token, and only when the server
     * reports success. A failed login leaves any earlier stored values in place.
     */
    public void login(String userName, String userPassword) {
        AppExecutors.runNetworkIO(() -> {
            DataResponse<LoginRes> res = HttpUtils.getService(HttpApiService.class).login(new LoginReq(userName, userPassword));
            if (res.isSuccess()) {
                LoginRes data = res.getData();
                String userInfo = new Gson().toJson(data);
                SPUtils.setParam("username", userName);
                SPUtils.setParam("logininfo",userInfo);
                SPUtils.setParam("token", data.getUserVo().getToken());
            }
            loginLiveData.postValue(res);
        });
    }

    /**
     * Plain registration without a code. It shares registeredLiveData with
     * registeredByVerification, so an observer cannot tell which call produced a result.
     */
    public void registered(String userName, String userPassword) {
        AppExecutors.runNetworkIO(() -> {
            RegisterReq registerReq = new RegisterReq();
            registerReq.setUsername(userName);
            registerReq.setPassword(userPassword);
            DataResponse<RegisterRes> res = HttpUtils.getService(HttpApiService.class).register(registerReq);
            registeredLiveData.postValue(res);
        });
    }

    public void findConfig() {
        AppExecutors.runNetworkIO(() -> {
            // Sends a freshly built BaseReq with no fields set here, so the request carries only
            // what BaseReq itself fills in.
            DataResponse<ConfigRes> res = HttpUtils.getService(HttpApiService.class).findConfig(new BaseReq());
            configLiveData.postValue(res);
        });
    }

    public void getVerification(String userName) {
        AppExecutors.runNetworkIO(() -> {
            VerificationReq verificationReq = new VerificationReq(userName);
            DataResponse<VerificationRes> res = HttpUtils.getService(HttpApiService.class).getVerification(verificationReq);
            verificationLiveData.postValue(res);
        });
    }

    /**
     * Builds the same request as registered, but flags it with isVerification "1" and adds the
     * code the user received after getVerification.
     */
    public void registeredByVerification(String userName, String userPassword, String verification) {
        AppExecutors.runNetworkIO(() -> {
            RegisterReq registerReq = new RegisterReq();
            registerReq.setUsername(userName);
            registerReq.setPassword(userPassword);
            registerReq.setIsVerification("1");
            registerReq.setVerifyCode(verification);
            DataResponse<RegisterRes> res = HttpUtils.getService(HttpApiService.class).register(registerReq);
            registeredLiveData.postValue(res);
        });
    }
}
