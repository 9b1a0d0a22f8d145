// Stands for the cloud storage metadata (StorageMetadata) and its builder: custom metadata in p.
package k.i.c.s;

import java.util.Collections;
import java.util.Map;

public class g {
    /** A metadata value: a = set by the caller, b = the custom key/value map. */
    public static class c {
        public boolean a;
        public Map<String, String> b;

        public static c b(Map<String, String> map) {
            c value = new c();
            value.a = true;
            value.b = map;
            return value;
        }
    }

    public c p = new c();

    public g() {
        p.b = Collections.emptyMap();
    }

    /** Builds metadata from the builder's values. */
    public g(g builder, boolean flag, Object extra) {
        p = builder.p;
    }
}
