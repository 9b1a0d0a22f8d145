/*
 * Binds PreviewFragment's image, ExoPlayer and YouTube views, and its save button, each as a
 * required view. The save button requests write-storage permission if it is missing and otherwise
 * saves directly. A granted request comes back through the fragment's onRequestPermissionsResult,
 * which then calls saveMedia.
 */
package au.com.dortelio.ui.preview;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import au.com.dortelio.dubbocps.R;
import au.com.dortelio.mvvm.base.BaseFragment_ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import app.client.core.util.ValidationUtils;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PreviewFragment_ViewBinding extends BaseFragment_ViewBinding {

    /**
     * The save button view, kept after its click listener is set.
     */
    public View saveView;

    public PreviewFragment_ViewBinding(PreviewFragment target, View source) {
        super(target, source);

        target.imageView = Utils.findRequiredViewAsType(source, R.id.fragment_preview_imv, "field 'imageView'", ImageView.class);
        target.videoView = Utils.findRequiredViewAsType(source, R.id.fragment_preview_vv, "field 'videoView'", PlayerView.class);
        target.youTubePlayerView = Utils.findRequiredViewAsType(source, R.id.fragment_preview_youtube_player, "field 'youTubePlayerView'", YouTubePlayerView.class);
        // One lookup serves both the btnSave field and the click handler.
        View view = Utils.findRequiredView(source, R.id.fragment_preview_btn_save, "field 'btnSave' and method 'onSave'");
        target.btnSave = Utils.castView(view, R.id.fragment_preview_btn_save, "field 'btnSave'", ImageButton.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};
                // The permission check runs on every click, so a permission revoked later is
                // requested again before the next save.
                if (!ValidationUtils.hasPermissions(target.activity, permissions)) {
                    // Request code 0 is passed. onRequestPermissionsResult does not check the
                    // code, so any result where every permission is granted leads to saveMedia.
                    target.requestPermissions(permissions, 0);
                } else {
                    target.saveMedia();
                }
            }
        });
    }

}
