// Stands for ExoPlayer's AnalyticsCollector (shrunk k.i.b.b.a1.a): tracks media periods; nothing is decoded, so none are opened.
package k.i.b.b.a1;

import java.util.ArrayList;

import k.i.b.b.o1.e_2;

public class a {
    /** Stands for AnalyticsCollector's MediaPeriodInfo: window index c, period id a. */
    public static class a_2 {
        public Object a;
        public int c;
    }

    /** Stands for AnalyticsCollector's MediaPeriodQueueTracker. */
    public static class Tracker {
        public final ArrayList<a_2> a = new ArrayList<>();
    }

    public final Tracker h = new Tracker();

    public a(e_2 clock) {
    }

    /** The period is released. */
    public void A(int window, Object periodId) {
        h.a.removeIf(info -> info.c == window && info.a == periodId);
    }
}
