// Stands for the cloud storage upload task (UploadTask): F() writes the source into the reference's
// local file; progress (bytes), success or failure go to listeners on the main thread, whether they
// were added before or after F().
package k.i.c.s;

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

public class f0 {
    public interface FailureListener {
        void a(Exception e);
    }

    public interface SuccessListener {
        void a(b snapshot);
    }

    /** Task snapshot: b = bytes transferred. */
    public static class b {
        public long b;

        b(long bytes) {
            b = bytes;
        }
    }

    /** The progress listeners. */
    public class Progress {
        public f0 a(Activity activity, Executor executor, e_2<b> listener) {
            return add(listener);
        }
    }

    public final Progress f_3 = new Progress();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Reference ref;
    private final byte[] bytes;
    private final Uri uri;
    private final InputStream in;
    private final List<Object> listeners = new ArrayList<>();
    private final List<Long> progress = new ArrayList<>();
    private long total;
    private Exception error;
    private boolean fired;

    public f0(Reference ref, g metadata, byte[] bytes) {
        this(ref, bytes, null, (InputStream) null);
    }

    public f0(Reference ref, g metadata, Uri uri, Uri sessionUri) {
        this(ref, (byte[]) null, uri, (InputStream) null);
    }

    public f0(Reference ref, g metadata, InputStream in) {
        this(ref, (byte[]) null, null, in);
    }

    private f0(Reference ref, byte[] bytes, Uri uri, InputStream in) {
        this.ref = ref;
        this.bytes = bytes;
        this.uri = uri;
        this.in = in;
    }

    public f0 r(FailureListener listener) {
        return add(listener);
    }

    public f0 s(SuccessListener listener) {
        return add(listener);
    }

    public void F() {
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
                if (l instanceof e_2) {
                    fire(l);
                }
            }
            for (Object l : all) {
                if (!(l instanceof e_2)) {
                    fire(l);
                }
            }
        });
    }

    private f0 add(Object listener) {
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
        if (l instanceof e_2) {
            for (long n : progress) {
                ((e_2<b>) l).a(new b(n));
            }
        } else if (l instanceof SuccessListener && error == null) {
            ((SuccessListener) l).a(new b(total));
        } else if (l instanceof FailureListener && error != null) {
            ((FailureListener) l).a(error);
        }
    }
}
