/*
 * Contract for a gallery screen that receives a page of media entities, or null when nothing could
 * be loaded.
 */
package app.gallery;

import app.base.BaseView;

import au.com.dortelio.entity.MediaEntity;

import java.util.List;

public interface GalleryView extends BaseView {

    void showMedia(List<MediaEntity> mediaEntities);
}
