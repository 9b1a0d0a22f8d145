/*
 * Wires PinFragment's fields and click handlers to the views of its layout. Each view is looked up
 * as required, so a missing id fails at this point with the quoted field or method description.
 * Every view that gets a listener is also kept in a public field. The PIN field, the submit button
 * and three option rows each lead to onSubmit or to onButtonClicks. The rows pass the clicked
 * view, which onButtonClicks uses to choose the title.
 */
package au.com.dortelio.ui.pinmode;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.dortelio.dubbocps.R;
import au.com.dortelio.mvvm.base.BaseFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PinFragment_ViewBinding extends BaseFragment_ViewBinding {

    public View editorView, submitView, rpView, roomView, centreView;

    public PinFragment_ViewBinding(PinFragment target, View source) {
        super(target, source);

        // One view serves both the edtPin field and the editor action, so it is found once and
        // then cast.
        View view = Utils.findRequiredView(source, R.id.pin_edt_code, "field 'edtPin' and method 'onDoneClick'");
        target.edtPin = Utils.castView(view, R.id.pin_edt_code, "field 'edtPin'", EditText.class);
        editorView = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
                // Only the keyboard's Done action submits; every other action is ignored.
                if (p1 == EditorInfo.IME_ACTION_DONE) {
                    target.onSubmit();
                }
                // Returning false leaves the action unconsumed, so the system's default handling
                // for it still runs.
                return false;
            }
        });
        target.imvLogo = Utils.findRequiredViewAsType(source, R.id.login_imv_logo, "field 'imvLogo'", ImageView.class);
        target.llOptions = Utils.findRequiredViewAsType(source, R.id.fr_pin_ll_options, "field 'llOptions'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.pin_btn_submit, "method 'onSubmit'");
        submitView = view;
        // A debounced listener drops a second click that arrives before the first has been
        // handled, so a quick double tap does not send the PIN twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmit();
            }
        });
        view = Utils.findRequiredView(source, R.id.fr_pin_ll_rp, "method 'onButtonClicks'");
        rpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonClicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fr_pin_ll_room, "method 'onButtonClicks'");
        roomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonClicks(p0);
            }
        });
        // onButtonClicks has no case for the centre row, so this row opens the selector with the
        // default staff sign-in title.
        view = Utils.findRequiredView(source, R.id.fr_pin_ll_centre, "method 'onButtonClicks'");
        centreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonClicks(p0);
            }
        });
    }

}
