/*
 * Base for list adapters that holds the context, the item list and a click listener, and reports
 * items.size() as the row count.
 */
package app.base.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.common.listener.OnItemClickListener;

import java.util.List;

public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<?> items;
    public OnItemClickListener listener;

    @Override
    public int getItemCount() {
        // items must be assigned before the list asks for a count.
        return items.size();
    }
}
