/*
 * The body of user/verification: the user name a code is sent for.
 */
package com.telrevex.office.net.req;

import com.telrevex.office.net.BaseReq;

public class VerificationReq extends BaseReq {

    private final String username;

    public VerificationReq(String username) {
        this.username = username;
    }
}
