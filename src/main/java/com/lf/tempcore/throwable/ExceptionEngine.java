/*
 * Turns any Throwable from a request into an ApiException whose message field holds a user-facing
 * text chosen by the failure's type.
 */
package com.lf.tempcore.throwable;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;

import retrofit2.HttpException;

public class ExceptionEngine {

    public static ApiException handleException(Throwable e) {
        // An existing ApiException is passed through unchanged, keeping its message.
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        ApiException ex = new ApiException(e);
        // The order of checks matters: MalformedJsonException is an IOException, so the JSON
        // checks must precede the IOException branch or parse faults would read as connection
        // failures. Example: HTTP 500 gives "服务器错误(500)".
        if (e instanceof HttpException) {
            ex.message = "服务器错误(" + ((HttpException) e).code() + ")";
        } else if (e instanceof JsonParseException || e instanceof MalformedJsonException) {
            ex.message = "数据解析错误";
        } else if (e instanceof IOException) {
            ex.message = "网络连接失败";
        } else {
            ex.message = "未知错误";
        }
        return ex;
    }

    public static class ApiException extends Exception {
        /**
         * A public field apart from getMessage(), which still reports the cause; handleException
         * sets it on every new instance.
         */
        public String message;

        public ApiException(Throwable cause) {
            super(cause);
        }
    }
}
