package com.telrevex.office.net.res;

/**
 * A new order: its number and the order string that the payment SDK is handed.
 */
public class CreateOrderRes {

    private String orderNo;

    private String orderInfo;

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderInfo() {
        return orderInfo;
    }
}
