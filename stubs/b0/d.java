// Stand-in for Retrofit's Call under its short name: wraps the retrofit2.Call it hands on to.
package b0;

public class d<T> {
    public final retrofit2.Call<T> a;

    public d(retrofit2.Call<T> call) {
        a = call;
    }
}
