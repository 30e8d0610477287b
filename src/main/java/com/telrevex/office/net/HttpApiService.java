package com.telrevex.office.net;

import com.telrevex.office.net.data.DataResponse;
import com.telrevex.office.net.req.CreatrOrderReq;
import com.telrevex.office.net.req.LoginReq;
import com.telrevex.office.net.req.RegisterReq;
import com.telrevex.office.net.req.VerificationReq;
import com.telrevex.office.net.res.ChangeFileRes;
import com.telrevex.office.net.res.ConfigRes;
import com.telrevex.office.net.res.CreateOrderRes;
import com.telrevex.office.net.res.LoginRes;
import com.telrevex.office.net.res.ProductRes;
import com.telrevex.office.net.res.RegisterRes;
import com.telrevex.office.net.res.VerificationRes;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The server's calls. All but downloadFile answer at once on the calling thread (see HttpUtils), so
 * view models call them from a background thread.
 */
public interface HttpApiService {

    /**
     * Uploads a PDF to be converted into type (the result's file extension, e.g. "txt").
     */
    @Multipart
    @POST("file/convert")
    DataResponse<ChangeFileRes> postFile(@Query("type") String type, @Part MultipartBody.Part file);

    @GET("file/download")
    Call<ResponseBody> downloadFile(@Query("id") String id);

    @POST("user/login")
    DataResponse<LoginRes> login(@Body LoginReq req);

    @POST("user/register")
    DataResponse<RegisterRes> register(@Body RegisterReq req);

    @POST("config/find")
    DataResponse<ConfigRes> findConfig(@Body BaseReq req);

    @POST("user/verification")
    DataResponse<VerificationRes> getVerification(@Body VerificationReq req);

    @GET("product/list")
    DataResponse<ProductRes> queryProduct();

    @POST("order/create")
    DataResponse<CreateOrderRes> createOrder(@Body CreatrOrderReq req);
}
