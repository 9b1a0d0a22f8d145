/*
 * Shows a flat list of report rows in which header rows display a child's name and avatar, and
 * detail rows show staff, an amount in mls, a time and an optional note. getItemViewType chooses
 * the layout from isHeader, and onBindViewHolder fills whichever fields that row kind uses. A
 * single ViewHolder class serves both layouts. Clicks on a row's delete button go to the hosting
 * Context, which must implement OnItemClickListener.
 */
package app.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ViewIds;
import app.base.adapter.BaseRecyclerAdapter;
import app.common.listener.OnItemClickListener;
import app.client.core.util.ValidationUtils;

import au.com.dortelio.dubbocps.R;
import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.entity.ReportEntity;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class ReportAdapter extends BaseRecyclerAdapter {

    /**
     * Pixel size from the child_detail_spacing dimension, used as the top padding and, when there
     * is no note, the bottom padding.
     */
    public int spacing;

    public final LayoutInflater inflater;

    public ReportAdapter(Context ctx, List<? extends ReportEntity> details) {
        super();

        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(details, "details");

        this.context = ctx;
        this.items = details;

        this.inflater = LayoutInflater.from(ctx);
        // The constructor throws ClassCastException if the Context does not implement
        // OnItemClickListener.
        this.listener = (OnItemClickListener) ctx;
        spacing = ctx.getResources().getDimensionPixelOffset(R.dimen.child_detail_spacing);
    }

    @Override
    public int getItemViewType(int position) {
        Object item = this.items.get(position);
        Intrinsics.checkNotNull(item);
        // View type 1 marks a header and 0 a detail row; onCreateViewHolder relies on the same
        // codes.
        return ((ReportEntity) item).isHeader() ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view;
        if (viewType == 1) {
            view = inflater.inflate(R.layout.item_nappy_header, parent, false);
        } else {
            view = inflater.inflate(R.layout.item_bottles_detail, parent, false);
        }
        // Views missing from the inflated layout are left as null fields by findViewById.
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int padding;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = items.get(position);
        Intrinsics.checkNotNull(item);
        ReportEntity reportEntity = (ReportEntity) item;
        if (reportEntity.isHeader()) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.name.setText(reportEntity.getChild());
            ValidationUtils.loadImage(context, viewHolder.avatar, reportEntity.getChildId(), "children", false);
            return;
        }
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.staff.setText(reportEntity.getStaff());
        // For example, an amount of 120 shows as "120 mls"; Locale.US keeps the digits ASCII
        // whatever the device locale.
        viewHolder.action.setText(String.format(Locale.US, "%d mls", reportEntity.getAmount()));
        BaseEntity.DateEntity bottleTimeDate = reportEntity.getBottleTimeDate();
        // A missing date sets null text, which clears any time left over from a recycled row.
        viewHolder.time.setText(bottleTimeDate != null ? bottleTimeDate.getDateString("hh:mm a") : null);
        String note = reportEntity.getNote();
        boolean hasNote = true;
        // Visibility is set on both branches because a recycled holder would otherwise keep the
        // previous row's note state.
        if (note == null || note.length() == 0) {
            viewHolder.note.setVisibility(View.GONE);
            hasNote = false;
        } else {
            viewHolder.note.setText(note);
            viewHolder.note.setVisibility(View.VISIBLE);
        }
        // With a note the bottom padding is 0, and without one it is spacing.
        if (hasNote) {
            padding = 0;
        } else {
            padding = spacing;
        }
        // Padding is reapplied on every bind so that recycled holders don't keep the previous
        // row's values.
        if (viewHolder.time != null) {
            viewHolder.time.setPadding(0, spacing, 0, padding);
        }
        if (viewHolder.action != null) {
            viewHolder.action.setPadding(0, spacing, 0, padding);
        }
        if (viewHolder.staff != null) {
            viewHolder.staff.setPadding(0, spacing, 0, padding);
        }
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView avatar;

        public TextView name, action, staff, time, note;

        public ViewHolder(View view) {
            super(view);

            Intrinsics.checkNotNullParameter(view, "itemView");
            this.avatar = view.findViewById(ViewIds.item_nappy_detail_imv_avatar);
            this.name = view.findViewById(ViewIds.item_nappy_detail_tv_name);
            this.action = view.findViewById(ViewIds.item_child_detail_action);
            this.staff = view.findViewById(ViewIds.item_child_detail_staff);
            this.time = view.findViewById(ViewIds.item_child_detail_time);
            this.note = view.findViewById(ViewIds.child_detail_tv_bottle_note);
            // The listener is attached only when the inflated layout contains a delete button.
            TextView btnDelete = view.findViewById(ViewIds.item_bottle_detail_btn_delete);
            if (btnDelete != null) {
                btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // The position is read at click time rather than captured at construction,
                        // so it follows the row after the list changes.
                        listener.onItemClick(items.get(getAdapterPosition()), view, getAdapterPosition());
                    }
                });
            }
        }
    }
}
