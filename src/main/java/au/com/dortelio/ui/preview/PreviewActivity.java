/*
 * Shows media full screen in one of two modes, chosen by the intent_preview_is_local extra. In
 * local mode a single serialized MediaEntity is shown: video and audio play in a VideoView with
 * controls, and anything else goes to the ImageView. Optional Cancel and Continue buttons in that
 * mode return the item to the caller. Otherwise a comma-separated string of links is split and
 * paged through a ViewPager, starting at the given position. In either mode, a missing media extra
 * closes the activity at once.
 */
package au.com.dortelio.ui.preview;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.viewpager.widget.ViewPager;

import app.preview.PreviewPagerAdapter;

import au.com.dortelio.dubbocps.R;
import au.com.dortelio.entity.MediaEntity;
import au.com.dortelio.mvvm.base.BaseActivity;

import butterknife.BindView;

import app.client.core.util.ValidationUtils;

import java.util.ArrayList;

public class PreviewActivity extends BaseActivity {

    @BindView
    public ImageView imageView;
    @BindView
    public VideoView videoView;
    @BindView
    public TextView btnCancel;
    @BindView
    public TextView btnContinue;
    @BindView
    public ViewPager viewPager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview_media;
    }

    @Override
    public void onInitialize(Bundle savedInstanceState) {
        if (getIntent().getBooleanExtra("intent_preview_is_local", false)) {
            final boolean hasButtons = getIntent().getBooleanExtra("intent_preview_has_button", false);
            final MediaEntity media = (MediaEntity) getIntent().getSerializableExtra("intent_preview_media");
            if (media == null) {
                finish();
                return;
            }
            // Audio also plays through the VideoView, so it gets the same media controller.
            if (media.isVideo() || media.getMediaType().equals("audio")) {
                imageView.setVisibility(View.GONE);
                videoView.setVisibility(View.VISIBLE);
                final MediaController controller = new MediaController(this);
                controller.setAnchorView(videoView);
                controller.setMediaPlayer(videoView);
                videoView.setMediaController(controller);
                videoView.setVideoURI(Uri.parse(media.getData()));
                videoView.start();
                // The controller appears half a second after playback starts. The isFinishing
                // check skips it if the activity closed during that delay.
                new Handler().postDelayed(() -> {
                    if (!isFinishing()) {
                        controller.show();
                    }
                }, 500);
            } else {
                videoView.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                ValidationUtils.loadMedia(PreviewActivity.this, imageView, media, true, false);
            }
            if (hasButtons) {
                btnCancel.setVisibility(View.VISIBLE);
                btnContinue.setVisibility(View.VISIBLE);
                btnCancel.setOnClickListener(v -> finish());
                // Continue returns the single item as a one-element list under intent_injury_media
                // with RESULT_OK. Cancel only finishes, which leaves the default cancelled result.
                btnContinue.setOnClickListener(v -> {
                    final ArrayList<MediaEntity> list = new ArrayList<>();
                    list.add(media);
                    final Intent data = new Intent();
                    data.putExtra("intent_injury_media", list);
                    setResult(RESULT_OK, data);
                    finish();
                });
            }
        } else {
            final String mediaLink = getIntent().getStringExtra("intent_preview_media");
            final int position = getIntent().getIntExtra("intent_preview_media_post", 0);
            videoView.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
            if (mediaLink == null) {
                finish();
                return;
            }
            // For example, "a.jpg,b.mp4" gives two pages, and with position 1 the pager opens on
            // the second. An empty string still gives one page with an empty link.
            final String[] medias = mediaLink.split(",");
            // ViewPager keeps up to three pages on each side of the current one, so nearby pages
            // are not rebuilt when swiped back to.
            viewPager.setOffscreenPageLimit(3);
            viewPager.setAdapter(new PreviewPagerAdapter(getSupportFragmentManager(), medias));
            // ViewPager clamps an out-of-range position to the first or last page.
            viewPager.setCurrentItem(position);
        }
    }

}
