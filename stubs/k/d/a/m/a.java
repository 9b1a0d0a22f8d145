// Stands for Glide's DataSource (shrunk k.d.a.m.a): where a loaded resource came from.
package k.d.a.m;

public enum a {
    LOCAL, REMOTE
}
