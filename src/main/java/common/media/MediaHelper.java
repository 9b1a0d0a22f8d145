package common.media;

/**
 * Opens media in the preview screen and uploads signature bitmaps.
 */
public final class MediaHelper {

    // == preview ==

    // == medication ==
}
