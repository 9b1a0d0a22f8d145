// Stands for Firebase's UploadTask: queue() writes the source into the reference's local file;
// progress (bytes), success or failure go to listeners on the main thread, whether they were added
// before or after queue().
package com.google.firebase.storage;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class UploadTask {
    public interface OnFailureListener {
        void onFailure(Exception e);
    }

    public interface OnSuccessListener<TResult> {
        void onSuccess(TResult result);
    }

    public static class TaskSnapshot {
        public long mBytesUploaded;

        TaskSnapshot(long bytesUploaded) {
            mBytesUploaded = bytesUploaded;
        }
    }

    public class TaskListenerImpl {
        /**
         * Ignores activity and executor: the listener runs on the main thread and is not removed
         * when the activity stops, unlike Firebase's activity-scoped listeners.
         */
        public void addListener(Activity activity, Executor executor, OnProgressListener<TaskSnapshot> listener) {
            add(listener);
        }
    }

    public final TaskListenerImpl progressManager = new TaskListenerImpl();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final StorageReference ref;
    private final byte[] bytes;
    private final Uri uri;
    private final InputStream in;
    private final List<Object> listeners = new ArrayList<>();
    private final List<Long> progress = new ArrayList<>();
    private long total;
    private Exception error;
    private boolean fired;

    public UploadTask(StorageReference ref, StorageMetadata metadata, byte[] bytes) {
        this(ref, bytes, null, (InputStream) null);
    }

    public UploadTask(StorageReference ref, StorageMetadata metadata, Uri uri, Uri existingUploadUri) {
        this(ref, (byte[]) null, uri, (InputStream) null);
    }

    public UploadTask(StorageReference ref, StorageMetadata metadata, InputStream in) {
        this(ref, (byte[]) null, null, in);
    }

    private UploadTask(StorageReference ref, byte[] bytes, Uri uri, InputStream in) {
        this.ref = ref;
        this.bytes = bytes;
        this.uri = uri;
        this.in = in;
    }

    public UploadTask addOnFailureListener(OnFailureListener listener) {
        return add(listener);
    }

    public UploadTask addOnSuccessListener(OnSuccessListener<TaskSnapshot> listener) {
        return add(listener);
    }

    /**
     * Copies on the calling thread and returns only when the copy is done, whereas Firebase
     * uploads in the background; only the listener calls are posted.
     */
    public void queue() {
        File file = ref.file();
        file.getParentFile().mkdirs();
        try (InputStream src = in != null ? in : bytes != null ? new ByteArrayInputStream(bytes)
                : ref.storage.context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[256 * 1024];
            for (int n; (n = src.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                progress.add(total += n);
            }
        } catch (Exception e) {
            file.delete();
            error = e;
        }
        main.post(() -> {
            List<Object> all;
            synchronized (this) {
                fired = true;
                all = new ArrayList<>(listeners);
            }
            for (Object l : all) {
                if (l instanceof OnProgressListener) {
                    fire(l);
                }
            }
            for (Object l : all) {
                if (!(l instanceof OnProgressListener)) {
                    fire(l);
                }
            }
        });
    }

    private UploadTask add(Object listener) {
        synchronized (this) {
            listeners.add(listener);
            if (!fired) {
                return this;
            }
        }
        main.post(() -> fire(listener));
        return this;
    }

    @SuppressWarnings("unchecked")
    private void fire(Object l) {
        if (l instanceof OnProgressListener) {
            for (long n : progress) {
                ((OnProgressListener<TaskSnapshot>) l).onProgress(new TaskSnapshot(n));
            }
        } else if (l instanceof OnSuccessListener && error == null) {
            ((OnSuccessListener<TaskSnapshot>) l).onSuccess(new TaskSnapshot(total));
        } else if (l instanceof OnFailureListener && error != null) {
            ((OnFailureListener) l).onFailure(error);
        }
    }
}
