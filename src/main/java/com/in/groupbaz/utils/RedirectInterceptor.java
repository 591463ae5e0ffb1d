package com.in.groupbaz.utils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * When the answer is an HTTP redirect with a Location, sends the same request (same method,
 * headers and body) once more to that location and returns the new answer. OkHttp follows
 * 301/302/303 itself, as a GET, before an application interceptor sees the answer, so what
 * arrives here is mostly a 307/308 to a POST, which OkHttp leaves unfollowed.
 */
public class RedirectInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);

        String location = response.header("Location");
        if (response.isRedirect() && location != null) {
            HttpUrl redirectUrl = request.url().resolve(location);
            if (redirectUrl != null) {
                response.close();
                return chain.proceed(request.newBuilder().url(redirectUrl).build());
            }
        }
        return response;
    }
}
