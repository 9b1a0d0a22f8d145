/* Stand-in for androidx's CursorLoader under its short name: h() runs the query on the ContentResolver. */
package r.r.b;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class b {
    public final Context context;
    public final Uri uri;
    public final String[] projection;
    public final String selection;
    public final String[] selectionArgs;
    public final String sortOrder;

    public b(Context context, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        this.context = context;
        this.uri = uri;
        this.projection = projection;
        this.selection = selection;
        this.selectionArgs = selectionArgs;
        this.sortOrder = sortOrder;
    }

    public Cursor h() {
        return context.getContentResolver().query(uri, projection, selection, selectionArgs, sortOrder);
    }
}
