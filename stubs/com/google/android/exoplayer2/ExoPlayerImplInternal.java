// Stands for ExoPlayer's ExoPlayerImplInternal: its own thread answers release (7).
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

public class ExoPlayerImplInternal implements Handler.Callback {
    public static class SystemHandlerWrapper {
        public final Handler handler;

        SystemHandlerWrapper(Handler handler) {
            this.handler = handler;
        }

        public boolean sendEmptyMessage(int what) {
            return handler.sendEmptyMessage(what);
        }
    }

    public final HandlerThread internalPlaybackThread = new HandlerThread("ExoPlayerImplInternal:Handler");
    public final SystemHandlerWrapper handler;
    public boolean released;

    public ExoPlayerImplInternal() {
        internalPlaybackThread.start();
        handler = new SystemHandlerWrapper(new Handler(internalPlaybackThread.getLooper(), this));
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only release is acted on here, and every other message is ignored, unlike ExoPlayer's
        // internal handler.
        if (msg.what == 7) {
            synchronized (this) {
                released = true;
                notifyAll();
            }
            internalPlaybackThread.quit();
        }
        return true;
    }
}
