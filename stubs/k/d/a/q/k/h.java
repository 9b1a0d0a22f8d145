// Stands for Glide's Target (shrunk k.d.a.q.k.h).
package k.d.a.q.k;

public interface h {
}
