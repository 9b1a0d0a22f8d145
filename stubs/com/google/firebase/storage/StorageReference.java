// Stands for Firebase's StorageReference: a slash-separated path under the storage root.
package com.google.firebase.storage;

import java.io.File;

public class StorageReference {
    final FirebaseStorage storage;
    final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    /** Repeated or edge slashes are dropped as the cloud path rules do. */
    public StorageReference child(String pathString) {
        // An empty pathString is accepted here, while Firebase's child() throws
        // IllegalArgumentException.
        return new StorageReference(storage, (path + "/" + pathString).replaceAll("/+", "/").replaceAll("^/|/$", ""));
    }

    File file() {
        return new File(storage.root, path);
    }
}
