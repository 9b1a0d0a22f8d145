/*
 * Serializable record of one media item from picking to upload. It holds its own timestamp, path
 * and thumbnail, a gallery flag, its type, a selection flag and, after upload, the stored link.
 * Being Serializable, the whole record can travel in a Bundle or Intent extra.
 */
package au.com.dortelio.entity;

import java.io.Serializable;

/**
 * A picked or uploaded media item: data is the file path, thumbnail its content URI, uploadedUrl
 * the link once stored.
 */
public class MediaEntity implements Serializable {
    private long date;
    private String data;
    private boolean fromGallery;
    private String mediaType;
    private String thumbnail;
    private boolean selected;
    private String uploadedUrl;

    public boolean isVideo() {
        // Only the exact lowercase "video", the value ValidationUtils.getMediaType returns,
        // matches; a null type gives false.
        return "video".equals(mediaType);
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setFromGallery(boolean fromGallery) {
        this.fromGallery = fromGallery;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getUploadedUrl() {
        return uploadedUrl;
    }

    public void setUploadedUrl(String uploadedUrl) {
        this.uploadedUrl = uploadedUrl;
    }
}
