/*
 * Stacks a full-size SignaturePad over a hint text anchored at the bottom centre. The pad is added
 * last, so it is drawn above the hint and is offered touches before it.
 */
package au.com.dortelio.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A signature pad over a hint line.
 */
public class SignatureView extends FrameLayout {
    public final TextView hint;
    public final SignaturePad signaturePad;

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        hint = new TextView(context);
        addView(hint, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        signaturePad = new SignaturePad(context);
        addView(signaturePad, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Takes a string resource id, not literal text.
     */
    public void setHint(int textId) {
        hint.setText(textId);
    }

    public SignaturePad getSignaturePad() {
        return signaturePad;
    }
}
