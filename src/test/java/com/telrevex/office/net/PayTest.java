/*
 * Tests the pay screen behind the me tab's banner. openPay opens it and waits for the product
 * list, rowText reads one field of a row, and the tests place an order with and without a
 * logged-in user. The order's details are checked on the test server's console and in the state
 * line the screen shows.
 */
package com.telrevex.office.net;

import static com.telrevex.office.net.ServerRule.await;
import static com.telrevex.office.net.ServerRule.click;
import static com.telrevex.office.net.ServerRule.clickForToast;
import static com.telrevex.office.net.ServerRule.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrevex.office.R;
import com.telrevex.office.ui.activity.MainActivity;
import com.telrevex.office.ui.activity.PayActivity;
import com.telrevex.office.ui.activity.login.LoginActivity;
import com.telrevex.office.ui.adapter.PayAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The pay screen, opened from the me tab's VIP banner: the server's products, an order for the one
 * tapped, and the payment SDK stand-in's answer.
 */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    @Rule
    public final ServerRule server = new ServerRule();

    static PayActivity openPay(MainActivity main) {
        main.showTab(2);
        click(main.findViewById(R.id.iv_wo));
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = pay.findViewById(R.id.rv_pay);
        // Products arrive from the server in the background, so the list is awaited. A measure
        // with unspecified specs and a layout at 1080 by 1920 then create the row views that
        // getChildAt reads.
        await(() -> list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return pay;
    }

    static String rowText(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void ordersTheTappedProductAndLeavesItUnpaid() {
        MainActivity main = startApp().get();
        LoginActivity login = AccountTest.openLogin(main);
        AccountTest.type(login, "carl", "secret", "");
        assertEquals("注册成功", clickForToast(login.findViewById(R.id.btn_register)));
        assertEquals("登录成功", clickForToast(login.findViewById(R.id.btn_login)));

        PayActivity pay = openPay(main);
        RecyclerView list = pay.findViewById(R.id.rv_pay);
        // Row 1 is the second of three products; the console check below shows that it is sent to
        // the server as productId "2".
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("年度会员", rowText(list, 1, R.id.tv_product_name));
        assertEquals("98.0", rowText(list, 1, R.id.tv_new_price));

        click(list.getChildAt(1));
        assertEquals(1, ((PayAdapter) list.getAdapter()).getSelect());
        click(pay.findViewById(R.id.btn_pay));
        TextView state = pay.findViewById(R.id.tv_pay_state);
        // The state is set only after the server answers, so the test waits until it reads unpaid
        // (未支付).
        await(() -> state.getText().toString().contains("未支付"));

        String console = server.console();
        assertTrue(console, console.contains("\"username\":\"carl\",\"productId\":\"2\",\"title\":\"年度会员\",\"price\":98.0"));
        assertTrue(console, console.contains("\"state\":\"unpaid\""));
        // With (?s) the dots cross line breaks, and the greedy leading .* lands on the last
        // orderNo in the console. The whole console text is replaced by that number.
        String orderNo = console.replaceAll("(?s).*\"orderNo\":\"(\\d+)\".*", "$1");
        assertEquals("订单" + orderNo + "：未支付（支付未完成）", state.getText().toString());
    }

    @Test
    public void anOrderWithoutLoginIsRefused() {
        PayActivity pay = openPay(startApp().get());

        click(pay.findViewById(R.id.btn_pay));
        TextView state = pay.findViewById(R.id.tv_pay_state);
        // Waits for any state text, then expects the please-log-in message (请先登录).
        await(() -> state.getText().length() > 0);
        assertEquals("请先登录", state.getText().toString());
    }
}
