/*
 * Finds the five preview views in the activity's layout and assigns them to PreviewActivity's
 * fields. Every lookup is required, so a layout without one of these ids fails at this point
 * rather than later in onInitialize.
 */
package au.com.dortelio.ui.preview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.viewpager.widget.ViewPager;

import au.com.dortelio.dubbocps.R;
import au.com.dortelio.mvvm.base.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class PreviewActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * The activity whose fields this binding filled in.
     */
    public PreviewActivity activity;

    public PreviewActivity_ViewBinding(PreviewActivity activity, View source) {
        super(activity, source);
        this.activity = activity;

        activity.imageView = Utils.findRequiredViewAsType(source, R.id.preview_imv, "field 'imageView'", ImageView.class);
        activity.videoView = Utils.findRequiredViewAsType(source, R.id.preview_vv, "field 'videoView'", VideoView.class);
        activity.btnCancel = Utils.findRequiredViewAsType(source, R.id.preview_btn_cancel, "field 'btnCancel'", TextView.class);
        activity.btnContinue = Utils.findRequiredViewAsType(source, R.id.preview_btn_continue, "field 'btnContinue'", TextView.class);
        activity.viewPager = Utils.findRequiredViewAsType(source, R.id.preview_viewpager, "field 'viewPager'", ViewPager.class);
    }

}
