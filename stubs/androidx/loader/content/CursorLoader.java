/* Stand-in for androidx's CursorLoader: loadInBackground() runs the query on the ContentResolver. */
package androidx.loader.content;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class CursorLoader {
    public final Context context;
    public final Uri uri;
    public final String[] projection;
    public final String selection;
    public final String[] selectionArgs;
    public final String sortOrder;

    public CursorLoader(Context context, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        this.context = context;
        this.uri = uri;
        this.projection = projection;
        this.selection = selection;
        this.selectionArgs = selectionArgs;
        this.sortOrder = sortOrder;
    }

    public Cursor loadInBackground() {
        // The query runs directly, whereas androidx also passes a cancellation signal, calls
        // getCount and registers a content observer on the cursor.
        return context.getContentResolver().query(uri, projection, selection, selectionArgs, sortOrder);
    }
}
