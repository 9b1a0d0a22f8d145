// Stands for Glide's RequestFutureTarget: get() waits for the request's bitmap and throws when the load
// failed.
package k.d.a.q;

import java.util.concurrent.CompletableFuture;

public class e_2<R> extends CompletableFuture<R> {
    public e_2(int width, int height) {
    }
}
