/* Stand-in for Kotlin's Intrinsics under its short name; hands on to kotlin-stdlib. */
package w.o.c;

import kotlin.jvm.internal.Intrinsics;

public final class h {

    public static void e(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void c(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
