// Stands for the cloud storage reference (StorageReference): a slash-separated path under the storage root.
package k.i.c.s;

import java.io.File;

public class Reference {
    final Storage storage;
    final String path;

    Reference(Storage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    /** The child reference; repeated or edge slashes are dropped as the cloud path rules do. */
    public Reference e(String child) {
        return new Reference(storage, (path + "/" + child).replaceAll("/+", "/").replaceAll("^/|/$", ""));
    }

    File file() {
        return new File(storage.root, path);
    }
}
