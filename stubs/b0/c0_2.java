// Stand-in for Retrofit's Response under its short name: field b is the body (null on an error answer).
package b0;

public class c0_2<T> {
    public final T b;

    public c0_2(retrofit2.Response<T> response) {
        b = response.body();
    }
}
