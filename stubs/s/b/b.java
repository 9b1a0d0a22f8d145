/* Stand-in for ButterKnife's DebouncingOnClickListener under its short name: clicks reach a(View). */
package s.b;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public abstract class b extends DebouncingOnClickListener {

    @Override
    public final void doClick(View v) {
        a(v);
    }

    public abstract void a(View v);
}
