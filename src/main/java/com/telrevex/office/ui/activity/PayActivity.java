/*
 * Lists products from queryProduct, lets a tap choose one, and pays for it in three steps chained
 * by live data. The pay button asks the view model to create an order, and that answer starts the
 * payment SDK on a background thread. The SDK's result map is then posted back and shown in the
 * state line, together with the order number kept from the second step.
 */
package com.telrevex.office.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.telrevex.office.AppExecutors;
import com.telrevex.office.R;
import com.telrevex.office.base.BaseActivity;
import com.telrevex.office.net.res.CreateOrderRes;
import com.telrevex.office.ui.adapter.PayAdapter;
import com.telrevex.office.ui.viewmodel.PayViewModel;

import java.util.ArrayList;

/**
 * The server's products; a tap selects one, paying creates its order and hands it to the payment
 * SDK, whose answer the screen shows.
 */
public class PayActivity extends BaseActivity<PayViewModel> {

    /**
     * Pay way sent with each order; the payment itself is then made through PayTask.
     */
    private static final String PAYWAY = "alipay";
    /** The products sold are memberships. */
    private static final int PRODUCT_TYPE_VIP = 1;
    /** The payment SDK's result status of a payment made. */
    private static final String PAID = "9000";

    private PayAdapter mPayAdapter;
    private TextView mStateText;
    /**
     * Set when an order comes back and read by the result message, so the message names the order
     * being paid.
     */
    private String mOrderNo;

    @Override
    protected int layoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.pay_title);
        mStateText = findViewById(R.id.tv_pay_state);
        RecyclerView recyclerView = findViewById(R.id.rv_pay);
        mPayAdapter = new PayAdapter(new ArrayList<>(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mPayAdapter);
        mPayAdapter.setOnItemClickListener((adapter, view, position) -> mPayAdapter.setSelect(position));
        findViewById(R.id.btn_pay).setOnClickListener(v -> {
            // Until the product list arrives the button does nothing. The third argument to
            // createOrder is sent empty.
            if (!mPayAdapter.getData().isEmpty()) {
                viewModel.createOrder(mPayAdapter.getData().get(mPayAdapter.getSelect()), PAYWAY, "", PRODUCT_TYPE_VIP);
            }
        });
    }

    @Override
    protected void initViewModel() {
        viewModel.queryProductLiveData.observe(this, res -> {
            if (res.isSuccess()) {
                mPayAdapter.setNewData(res.getData().getList());
            } else {
                mStateText.setText(res.getMsg());
            }
        });
        viewModel.createOrderLiveData.observe(this, res -> {
            if (!res.isSuccess()) {
                mStateText.setText(res.getMsg());
                return;
            }
            CreateOrderRes order = res.getData();
            mOrderNo = order.getOrderNo();
            mStateText.setText("订单" + mOrderNo + "：正在支付");
            // payV2 blocks until the user leaves the payment screen, so it runs off the main
            // thread and its result comes back through postValue.
            AppExecutors.runNetworkIO(() -> viewModel.payResultLiveData.postValue(new PayTask(this).payV2(order.getOrderInfo(), true)));
        });
        viewModel.payResultLiveData.observe(this, result -> {
            // Only status "9000" counts as paid; any other status shows the SDK's memo text in
            // brackets.
            if (PAID.equals(result.get("resultStatus"))) {
                mStateText.setText("订单" + mOrderNo + "：支付成功");
            } else {
                mStateText.setText("订单" + mOrderNo + "：未支付（" + result.get("memo") + "）");
            }
        });
    }

    @Override
    protected void initData() {
        viewModel.queryProduct();
    }
}
