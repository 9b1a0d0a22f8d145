/* Stand-in for Kotlin's StringsKt default-argument calls under their short names; mask bits mark the
 * arguments left at their defaults. Hands on to kotlin-stdlib. */
package w.s;

import kotlin.text.StringsKt;

public final class e_2 {

    public static String u(String text, String oldValue, String newValue, boolean ignoreCase, int mask) {
        return StringsKt.replace(text, oldValue, newValue, ignoreCase && (mask & 4) == 0);
    }

    public static boolean b(CharSequence text, CharSequence other, boolean ignoreCase, int mask) {
        return StringsKt.contains(text, other, ignoreCase && (mask & 2) == 0);
    }

    public static int o(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.lastIndexOf(text, string, (mask & 2) != 0 ? StringsKt.getLastIndex(text) : startIndex,
                ignoreCase && (mask & 4) == 0);
    }
}
