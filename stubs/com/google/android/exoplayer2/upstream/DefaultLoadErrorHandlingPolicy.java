// Stands for ExoPlayer's DefaultLoadErrorHandlingPolicy.
package com.google.android.exoplayer2.upstream;

/**
 * Has no methods, unlike ExoPlayer's policy, which decides load retry counts and delays.
 */
public class DefaultLoadErrorHandlingPolicy {
}
