/*
 * Loads the product list and creates payment orders on the network executor, posting each raw
 * server response to LiveData for the payment screen. Each request runs synchronously inside its
 * executor task, and the result is posted whether or not the server reports success.
 */
package com.telrevex.office.ui.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.telrevex.office.AppExecutors;
import com.telrevex.office.base.BaseViewModel;
import com.telrevex.office.net.HttpApiService;
import com.telrevex.office.net.HttpUtils;
import com.telrevex.office.net.data.ApiResponse;
import com.telrevex.office.net.data.DataResponse;
import com.telrevex.office.net.req.CreatrOrderReq;
import com.telrevex.office.net.res.CreateOrderRes;
import com.telrevex.office.net.res.ProductRes;

import java.util.Map;

public class PayViewModel extends BaseViewModel {

    public PayViewModel(Application application) {
        super(application);
    }


    public final MutableLiveData<DataResponse<ProductRes>> queryProductLiveData = new MutableLiveData<>();

    public final MutableLiveData<DataResponse<CreateOrderRes>> createOrderLiveData = new MutableLiveData<>();

    public final MutableLiveData<ApiResponse> orderStateLiveData = new MutableLiveData<>();

    public final MutableLiveData<Boolean> dialogLiveData = new MutableLiveData<>();

    public final MutableLiveData<Map<String, String>> payResultLiveData = new MutableLiveData<>();

    public void queryProduct() {
        AppExecutors.runNetworkIO(() -> {
            // The whole product list arrives in one DataResponse, and observers must check
            // isSuccess before reading it.
            DataResponse<ProductRes> res = HttpUtils.getService(HttpApiService.class).queryProduct();
            queryProductLiveData.postValue(res);
        });
    }

    /**
     * Builds the order from the chosen product's id, name and price, plus the caller's payment
     * method, e-mail and product type. The response is posted without any check, so observers must
     * test isSuccess before using the order.
     */
    public void createOrder(ProductRes.ListBean listBean, String payway, String payEmail, int productType) {
        AppExecutors.runNetworkIO(() -> {
            String title = listBean.getProductName();
            String id = listBean.getId();
            double price = listBean.getPrice();
            // The constructor takes its arguments in the order type, id, title, price, payway,
            // email, which differs from this method's parameter order.
            CreatrOrderReq creatrOrderReq = new CreatrOrderReq(productType, id, title, price, payway, payEmail);
            DataResponse<CreateOrderRes> res = HttpUtils.getService(HttpApiService.class).createOrder(creatrOrderReq);
            createOrderLiveData.postValue(res);
        });
    }
}
