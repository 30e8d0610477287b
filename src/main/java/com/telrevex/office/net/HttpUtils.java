/*
 * Builds Retrofit services whose DataResponse methods run their request synchronously at the
 * moment they are called. Network and HTTP failures come back as a failed DataResponse instead of
 * an exception. One Retrofit is kept per base URL.
 */
package com.telrevex.office.net;

import com.telrevex.office.net.data.DataResponse;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services. The base URL is the system property office.server.url, by default
 * the server stand-in on this machine.
 */
public class HttpUtils {

    public static final String BASE_URL_PROPERTY = "office.server.url";

    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8790/";

    private static final Map<String, Retrofit> retrofits = new HashMap<>();

    /**
     * Synchronized because the map is a plain HashMap shared by every caller.
     */
    public static synchronized <T> T getService(Class<T> service) {
        // The property is read on every call, so changing it takes effect for services made
        // afterwards; Retrofit rejects a base URL that does not end with '/'.
        String baseUrl = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        Retrofit retrofit = retrofits.get(baseUrl);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addCallAdapterFactory(new SyncCallAdapterFactory())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            retrofits.put(baseUrl, retrofit);
        }
        return retrofit.create(service);
    }

    /**
     * Runs a call returning DataResponse at once and answers its body; a failed request answers a
     * DataResponse that is not a success and tells why.
     */
    private static class SyncCallAdapterFactory extends CallAdapter.Factory {

        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            // Returning null lets Retrofit use its built-in adapter, which serves downloadFile's
            // Call<ResponseBody>.
            if (getRawType(returnType) != DataResponse.class) {
                return null;
            }
            return new CallAdapter<DataResponse<?>, DataResponse<?>>() {
                @Override
                public Type responseType() {
                    // The whole DataResponse<T> type, so the Gson converter fills data with T.
                    return returnType;
                }

                @Override
                public DataResponse<?> adapt(Call<DataResponse<?>> call) {
                    try {
                        // Blocks the calling thread until the answer arrives.
                        Response<DataResponse<?>> response = call.execute();
                        if (response.isSuccessful() && response.body() != null) {
                            return response.body();
                        }
                        // A non-2xx status or an empty body, e.g. HTTP 500, becomes code -1 with a
                        // message ending in 500.
                        return DataResponse.failure("服务器错误：" + response.code());
                    } catch (IOException e) {
                        return DataResponse.failure("网络错误：" + e.getMessage());
                    }
                }
            };
        }
    }
}
