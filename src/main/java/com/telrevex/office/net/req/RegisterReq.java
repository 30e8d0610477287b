package com.telrevex.office.net.req;

import com.telrevex.office.net.BaseReq;

/**
 * A registration; with isVerification "1" the server checks verifyCode, the code it gave for this
 * user name.
 */
public class RegisterReq extends BaseReq {

    private String username;

    private String password;

    private String isVerification = "0";

    private String verifyCode;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setIsVerification(String isVerification) {
        this.isVerification = isVerification;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
