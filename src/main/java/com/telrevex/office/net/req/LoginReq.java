/*
 * The body of user/login: user name and password, sent by Gson with the inherited token.
 */
package com.telrevex.office.net.req;

import com.telrevex.office.net.BaseReq;

public class LoginReq extends BaseReq {

    private final String username;

    private final String password;

    public LoginReq(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
