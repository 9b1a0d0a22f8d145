package app.network;

import b0.c0_2;
import b0.d;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback that hands the answer on under the app's short names: b for any HTTP answer,
 * a for a failed call.
 */
public abstract class ApiCallback<T> implements Callback<T> {

    public abstract void b(d<T> call, c0_2<T> response);

    public void a(d<T> call, Throwable t) {
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        b(new d<>(call), new c0_2<>(response));
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        a(new d<>(call), t);
    }
}
