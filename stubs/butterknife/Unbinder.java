/* Stand-in for ButterKnife's Unbinder: the type every generated binding implements. */
package butterknife;

/**
 * Lacks the real unbind() method and the EMPTY constant.
 */
public interface Unbinder {
}
