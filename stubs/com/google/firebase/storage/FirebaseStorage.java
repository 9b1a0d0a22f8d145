// Stands for Firebase's FirebaseStorage: objects live under <files dir>/storage.
package com.google.firebase.storage;

import android.content.Context;

import java.io.File;

public class FirebaseStorage {
    final Context context;
    final File root;

    /**
     * This stub has a public constructor, whereas Firebase's class is obtained through
     * getInstance().
     */
    public FirebaseStorage(Context context) {
        this.context = context.getApplicationContext();
        root = new File(context.getFilesDir(), "storage");
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }
}
