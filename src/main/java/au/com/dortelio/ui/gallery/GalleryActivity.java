/*
 * Lists device media as rows and returns the item the user confirms in the preview. MediaLoader is
 * attached before the first load and detached on destroy, and it answers through showMedia with
 * the items for the current skip offset. The toolbar's filter button raises the offset by 40 and
 * loads again. Tapping a row opens PreviewActivity for a result, and a RESULT_OK from it is handed
 * unchanged to this screen's caller before the gallery closes.
 */
package au.com.dortelio.ui.gallery;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.gallery.GalleryView;
import app.gallery.MediaLoader;

import au.com.dortelio.dubbocps.R;
import au.com.dortelio.entity.MediaEntity;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.ui.preview.PreviewActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of device media. Extras: skip, chosen (ArrayList of MediaEntity), include_video,
 * include_audio, include_pdf. The item confirmed in the preview is the gallery's result.
 */
public class GalleryActivity extends BaseActivity implements GalleryView {
    public final MediaLoader loader = new MediaLoader();
    public LinearLayout list;
    public TextView empty;
    /**
     * Offset passed to the loader. It starts at the skip extra (0 when absent) and grows by 40 per
     * filter press, so it runs 0, 40, 80.
     */
    public int skip;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gallery;
    }

    @Override
    public void onInitialize(Bundle savedInstance) {
        list = findViewById(R.id.gallery_list);
        empty = findViewById(R.id.gallery_empty);
        skip = getIntent().getIntExtra("skip", 0);
        filterButton.setVisibility(View.VISIBLE);
        filterButton.setOnClickListener(v -> {
            skip += 40;
            load();
        });
        // Attached before the first load, so the loader already has this screen to report back to.
        loader.attachView(this);
        load();
    }

    @SuppressWarnings("unchecked")
    public void load() {
        Intent intent = getIntent();
        // The chosen list is read from the intent again on every load. When it is absent, an empty
        // list is sent instead of null.
        ArrayList<MediaEntity> chosen = (ArrayList<MediaEntity>) intent.getSerializableExtra("chosen");
        loader.loadMedia(this, skip, chosen == null ? new ArrayList<>() : chosen,
                intent.getBooleanExtra("include_video", false), intent.getBooleanExtra("include_audio", false),
                intent.getBooleanExtra("include_pdf", false));
    }

    @Override
    public void showMedia(List<MediaEntity> mediaEntities) {
        dismissProgress();
        list.removeAllViews();
        // A null result shows the empty label. An empty but non-null list hides the label and
        // leaves the list blank.
        empty.setVisibility(mediaEntities == null ? View.VISIBLE : View.GONE);
        if (mediaEntities == null) {
            return;
        }
        // Thumbnail edge in pixels, used for both width and height.
        int size = getResources().getDimensionPixelSize(R.dimen.gallery_thumb);
        for (MediaEntity media : mediaEntities) {
            LinearLayout row = new LinearLayout(this);
            ImageView thumb = new ImageView(this);
            thumb.setImageURI(Uri.parse(media.getThumbnail()));
            row.addView(thumb, size, size);
            CheckBox mark = new CheckBox(this);
            mark.setText(new File(media.getData()).getName());
            mark.setChecked(media.isSelected());
            // Disabled so the box only mirrors the media's selected flag and cannot be toggled
            // here.
            mark.setEnabled(false);
            row.addView(mark);
            // Request code 1. A confirmed preview comes back through onActivityResult, which
            // closes the gallery with that result.
            row.setOnClickListener(v -> startActivityForResult(new Intent(this, PreviewActivity.class)
                    .putExtra("intent_preview_is_local", true)
                    .putExtra("intent_preview_has_button", true)
                    .putExtra("intent_preview_media", media), 1));
            list.addView(row);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked. A cancelled preview leaves the gallery open on the same
        // rows.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with attachView in onInitialize.
        loader.detachView();
        super.onDestroy();
    }
}
