// Stands for the cloud storage client (FirebaseStorage): objects live under <files dir>/storage.
package k.i.c.s;

import android.content.Context;

import java.io.File;

public class Storage {
    final Context context;
    final File root;

    public Storage(Context context) {
        this.context = context.getApplicationContext();
        root = new File(context.getFilesDir(), "storage");
    }

    /** The root reference. */
    public Reference c() {
        return new Reference(this, "");
    }
}
