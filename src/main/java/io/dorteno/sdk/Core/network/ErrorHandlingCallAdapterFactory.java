/*
 * Retrofit asks this factory for an adapter once per service method. get takes the body type from
 * NetworkCall's type argument for the converters, and adapt wraps each created Call together with
 * Retrofit's callback executor.
 */
package io.dorteno.sdk.Core.network;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * Lets Apis methods return NetworkCall<T>: each Retrofit call is wrapped in a NetworkCallAdapter,
 * which sorts responses and failures into UserCallback results. Other return types are left to
 * the next factory.
 */
public class ErrorHandlingCallAdapterFactory extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != NetworkCall.class)
            return null;
        // A raw NetworkCall names no body type to convert to, so adapter lookup fails.
        if (!(returnType instanceof ParameterizedType))
            throw new IllegalStateException("NetworkCall must have a generic type (e.g., NetworkCall<PaymentResponse>)");

        // For NetworkCall<? extends Foo>, the upper bound Foo is used as the body type.
        Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        return new ErrorHandlingCallAdapter<>(responseType, retrofit.callbackExecutor());
    }

    private static final class ErrorHandlingCallAdapter<R> implements CallAdapter<R, NetworkCall<R>> {
        private final Type responseType;
        private final Executor callbackExecutor;

        ErrorHandlingCallAdapter(Type responseType, Executor callbackExecutor) {
            this.responseType = responseType;
            this.callbackExecutor = callbackExecutor;
        }

        @Override
        public Type responseType() {
            // The type the converter must produce from the response body.
            return responseType;
        }

        @Override
        public NetworkCall<R> adapt(Call<R> call) {
            return new NetworkCallAdapter<>(call, callbackExecutor);
        }
    }
}
