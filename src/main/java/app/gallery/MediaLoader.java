/*
 * Pages through the device's external MediaStore files, newest first and 40 rows at a time, and
 * delivers them to a GalleryView. loadMedia builds the selection from the include flags and the
 * LIMIT clause from skip, then runs the query on the calling thread. It converts the cursor rows
 * into MediaEntity objects on the io scheduler and hands the list to onLoaded or onError on the
 * main thread. Both paths end in showMedia, and null stands for either no rows or a failure. The
 * caller's current list is used to mark returned items that are already selected.
 */
package app.gallery;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.loader.content.CursorLoader;

import app.base.BasePresenter;

import au.com.dortelio.entity.MediaEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.util.OpenHashSet;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MediaLoader extends BasePresenter<GalleryView> {

    /**
     * view must already be attached, because showProgress is called on it without a null check;
     * mediaEntities must be non-null, because buildMediaEntities iterates it.
     */
    public void loadMedia(Context context, int skip, List<MediaEntity> mediaEntities, boolean includeVideo,
            boolean includeAudio, boolean includePdf) {
        view.showProgress();
        final String[] projections = new String[]{
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.DATE_ADDED,
                MediaStore.Files.FileColumns.MEDIA_TYPE,
                MediaStore.Files.FileColumns.MIME_TYPE,
                MediaStore.Files.FileColumns.TITLE
        };

        // PDFs have no MediaStore media type of their own, so they are matched by MIME type
        // instead.
        String mimeTypePdf =
                MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf");

        // Images are always included, and each flag appends one OR term, e.g. includeVideo alone
        // gives "MEDIA_TYPE=IMAGE OR MEDIA_TYPE=VIDEO".
        String selectionAfter = MediaStore.Files.FileColumns.MEDIA_TYPE + "="
                + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;

        if (includeVideo) {
            selectionAfter += " OR "
                    + MediaStore.Files.FileColumns.MEDIA_TYPE + "="
                    + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
        }
        if (includeAudio) {
            selectionAfter += " OR "
                    + MediaStore.Files.FileColumns.MEDIA_TYPE + "="
                    + MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO;
        }

        if (includePdf) {
            selectionAfter += " OR " + MediaStore.Files.FileColumns.MIME_TYPE + "='" + mimeTypePdf + "'";
        }

        // The parentheses matter because SQL AND binds tighter than OR; without them the NOT NULL
        // test would apply only to the last OR term.
        selectionAfter = "(" + selectionAfter + ") AND "
                + MediaStore.Files.FileColumns.MIME_TYPE + " IS NOT NULL";

        // The LIMIT sits in the sort argument because the query takes no separate limit, e.g. skip
        // 80 gives "LIMIT 80, 40", which returns rows 81 to 120 of the newest-first list.
        final String orderBy = MediaStore.Files.FileColumns.DATE_ADDED + " DESC LIMIT "
                + skip + ", " + 40;

        final CursorLoader cursorLoader = new CursorLoader(context, MediaStore.Files.getContentUri("external"), projections
                , selectionAfter, null, orderBy);
        final Cursor cursor = cursorLoader.loadInBackground();
        // A null cursor is reported the same way as an error, with a null list.
        if (cursor == null) {
            view.showMedia(null);
            return;
        }
        // Column indexes are looked up once here and reused for every row.
        final int indexDate = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_ADDED);
        final int indexData = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
        final int indexMediaType = cursor.getColumnIndex(MediaStore.Files.FileColumns.MEDIA_TYPE);

        // buildMediaEntities runs in this lambda, which then closes the cursor. onLoaded receives
        // its list and onError receives any throwable.
        Disposable disposable = Observable.fromCallable(() -> {
            try {
                return buildMediaEntities(cursor, indexDate, indexData, indexMediaType, mediaEntities);
            } finally {
                cursor.close();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::onLoaded, this::onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        ObjectHelper.requireNonNull(disposable, "disposable is null");
        // the subscription is put into a fresh disposable set of its own
        new OpenHashSet<>().add(disposable);
    }

    /**
     * Does nothing when the view is null, for example when it was cleared before the background
     * work finished.
     */
    public void onLoaded(List<MediaEntity> mediaEntities) {
        if (view != null) {
            view.showMedia(mediaEntities);
        }
    }

    public void onError(Throwable throwable) {
        if (view != null) {
            view.showMedia(null);
        }
    }

    /**
     * Returns null rather than an empty list when the cursor has no rows, so the view sees the
     * same value as on failure. Each row yields one entity flagged as from the gallery, with its
     * date, file path, media type and content URI.
     */
    public static List<MediaEntity> buildMediaEntities(final Cursor cursor,
            int indexDate, int indexData, int indexMediaType, List<MediaEntity> mediaEntities) {
        List<MediaEntity> mediaList = null;
        if (cursor.moveToFirst()) {
            mediaList = new ArrayList<>();
            do {
                MediaEntity mediaEntity = new MediaEntity();
                mediaEntity.setDate(cursor.getLong(indexDate));
                mediaEntity.setData(cursor.getString(indexData));
                mediaEntity.setFromGallery(true);
                // Any media type value outside these four cases leaves the entity's media type
                // unset.
                switch (cursor.getInt(indexMediaType)) {
                    case MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE:
                        mediaEntity.setMediaType("image");
                        break;
                    case MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO:
                        mediaEntity.setMediaType("video");
                        break;
                    case MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO:
                        mediaEntity.setMediaType("audio");
                        break;
                    // Under the selection, a row of type NONE can match only through the PDF
                    // MIME-type term, so it is labelled "pdf".
                    case MediaStore.Files.FileColumns.MEDIA_TYPE_NONE:
                        mediaEntity.setMediaType("pdf");
                        break;
                }
                // The thumbnail is the row's content URI, i.e. the external files URI with the row
                // id appended. That string is also the identity used for matching selections.
                long fileId = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID));
                Uri fileUri = MediaStore.Files.getContentUri("external");
                Uri itemUri = ContentUris.withAppendedId(fileUri, fileId);
                mediaEntity.setThumbnail(itemUri.toString());
                if (mediaEntity.getThumbnail() != null && !mediaEntity.getThumbnail().isEmpty()) {
                    // The entity is marked selected if any entity passed in by the caller has an
                    // equal thumbnail string; duplicates in that list only set the flag again.
                    for (MediaEntity item : mediaEntities) {
                        if (mediaEntity.getThumbnail().equals(item.getThumbnail())) {
                            mediaEntity.setSelected(true);
                        }
                    }
                    mediaList.add(mediaEntity);
                }
            }
            while (cursor.moveToNext());
        }
        return mediaList;
    }
}
