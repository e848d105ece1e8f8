/*
 * Adapts Retrofit's Callback so that subclasses implement only onSuccess and see only answers that
 * carry a decoded body.
 */
package unnamed;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands a response with a body to onSuccess; a failure is only logged.
 */
public abstract class ApiCallback<T> implements Callback<T> {

    public abstract void onSuccess(Call<T> call, Response<T> response);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Retrofit leaves the body null for error statuses, whose content goes to errorBody, so
        // those answers only log their code.
        if (response.body() != null) {
            onSuccess(call, response);
        } else {
            Log.w("ApiCallback", "no body, HTTP " + response.code());
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        Log.w("ApiCallback", "request failed", t);
    }
}
