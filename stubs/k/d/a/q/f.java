// Stands for Glide's RequestListener (shrunk k.d.a.q.f): d on load failure, f once the resource is ready.
package k.d.a.q;

import k.d.a.m.u.r_2;
import k.d.a.q.k.h;

public interface f {
    boolean d(r_2 e, Object model, h target, boolean isFirstResource);

    boolean f(Object resource, Object model, h target, k.d.a.m.a dataSource, boolean isFirstResource);
}
