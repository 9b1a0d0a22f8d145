/* Stand-in for androidx's RecyclerView: setAdapter creates and binds every row, in order. */
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {
    public Adapter adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.view = this;
        removeAllViews();
        for (int position = 0; position < adapter.a(); position++) {
            a0_2 holder = adapter.g(this, adapter.c(position));
            holder.position = position;
            adapter.f(holder, position);
            addView(holder.itemView);
        }
    }

    /** A row's views; g() is its adapter position. */
    public abstract static class a0_2 {
        public final View itemView;
        int position = -1;

        public a0_2(View itemView) {
            this.itemView = itemView;
        }

        public int g() {
            return position;
        }
    }

    /** c: view type, a: row count, g: create a row, f: bind it. */
    public abstract static class Adapter<VH extends a0_2> {
        RecyclerView view;

        public int c(int position) {
            return 0;
        }

        public abstract int a();

        public abstract VH g(ViewGroup parent, int viewType);

        public abstract void f(VH holder, int position);

        public void notifyDataSetChanged() {
            if (view != null) {
                view.setAdapter(this);
            }
        }
    }
}
