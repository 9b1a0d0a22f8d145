/*
 * Leaves onResponse abstract, so each subclass decides what an answer means.
 */
package app.network;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Retrofit callback of the app: a failed call is ignored unless a subclass overrides onFailure.
 */
public abstract class ApiCallback<T> implements Callback<T> {

    @Override
    public void onFailure(Call<T> call, Throwable t) {
    }
}
