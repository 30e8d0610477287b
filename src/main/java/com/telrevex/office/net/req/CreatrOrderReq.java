/*
 * The body of order/create: Gson writes these private fields, together with the inherited token,
 * as JSON keys of the same names, so renaming a field changes what the server receives.
 */
package com.telrevex.office.net.req;

import com.telrevex.office.net.BaseReq;

/**
 * An order for one product, made by the logged-in user (the token).
 */
public class CreatrOrderReq extends BaseReq {

    private final int productType;

    private final String productId;

    private final String title;

    private final double price;

    private final String payway;

    private final String payEmail;

    public CreatrOrderReq(int productType, String productId, String title, double price, String payway, String payEmail) {
        this.productType = productType;
        this.productId = productId;
        this.title = title;
        this.price = price;
        this.payway = payway;
        this.payEmail = payEmail;
    }
}
