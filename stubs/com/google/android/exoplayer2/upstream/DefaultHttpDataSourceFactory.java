// Stands for ExoPlayer's DefaultHttpDataSourceFactory.
package com.google.android.exoplayer2.upstream;

public class DefaultHttpDataSourceFactory {
    /**
     * Ignores userAgent, which ExoPlayer's factory keeps for its HTTP requests.
     */
    public DefaultHttpDataSourceFactory(String userAgent) {
    }
}
