// Stands for the cloud storage progress listener (OnProgressListener).
package k.i.c.s;

public interface e_2<T> {
    void a(T snapshot);
}
