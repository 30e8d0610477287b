package com.telrevex.office.net;

import com.telrevex.office.utils.SPUtils;

/**
 * What every request carries: the token of the logged-in user ("" when nobody is).
 */
public class BaseReq {

    private final String token = SPUtils.getParam("token");
}
