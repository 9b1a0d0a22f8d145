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
import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class ReportAdapter extends BaseRecyclerAdapter {

    public int spacing;

    public final LayoutInflater inflater;

    /**
     * ctx must implement OnItemClickListener, or the cast throws ClassCastException. spacing is
     * the row padding in pixels, read once here.
     */
    public ReportAdapter(Context ctx, List<? extends ReportEntity> details) {
        super();

        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(details, "details");

        this.context = ctx;
        this.items = details;

        LayoutInflater from = LayoutInflater.from(ctx);
        Intrinsics.checkNotNullExpressionValue(from, "LayoutInflater.from(ctx)");
        this.inflater = from;
        this.listener = (OnItemClickListener) ctx;
        ctx = this.context;
        Intrinsics.checkNotNullExpressionValue(ctx, "mCtx");
        spacing = ctx.getResources().getDimensionPixelOffset(R.dimen.child_detail_spacing);
    }

    @Override
    public int getItemViewType(int position) {
        Object item = this.items.get(position);
        Intrinsics.checkNotNull(item);
        return ((ReportEntity) item).isHeader() ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view;
        if (viewType == 1) {
            view = inflater.inflate(R.layout.item_nappy_header, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "mInflater.inflate(R.layo\u2026py_header, parent, false)");
        } else {
            view = inflater.inflate(R.layout.item_bottles_detail, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "mInflater.inflate(R.layo\u2026es_detail, parent, false)");
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int padding;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = items.get(position);
        Intrinsics.checkNotNull(item);
        ReportEntity reportEntity = (ReportEntity) item;
        // Header rows show only the child's name and avatar, loaded by child id from "children".
        if (reportEntity.isHeader()) {
            ViewHolder viewHolder = (ViewHolder) holder;
            TextView textView = viewHolder.name;
            Intrinsics.checkNotNull(textView);
            textView.setText(reportEntity.getChild());
            ImageView avatar = viewHolder.avatar;
            ValidationUtils.loadImage(context, avatar, reportEntity.getChildId(), "children", false);
            return;
        }
        ViewHolder viewHolder = (ViewHolder) holder;
        TextView textView = viewHolder.staff;
        Intrinsics.checkNotNull(textView);
        textView.setText(reportEntity.getStaff());
        TextView textView2 = viewHolder.action;
        Intrinsics.checkNotNull(textView2);
        Locale locale = Locale.US;
        // Locale.US keeps ASCII digits. An amount of 120 gives "120 mls".
        String format = String.format(locale, "%d mls", Arrays.copyOf(new Object[]{Integer.valueOf(reportEntity.getAmount())}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(locale, format, *args)");
        textView2.setText(format);
        textView = viewHolder.time;
        Intrinsics.checkNotNull(textView);
        BaseEntity.DateEntity bottleTimeDate = reportEntity.getBottleTimeDate();
        // "hh:mm a" gives, for example, "02:30 PM". With no bottle time the text is cleared.
        textView.setText(bottleTimeDate != null ? bottleTimeDate.getDateString("hh:mm a") : null);
        String note = reportEntity.getNote();
        boolean isEmpty = true;
        // A null or empty note hides the view. Both branches set visibility because holders are
        // recycled.
        if (note == null || note.length() == 0) {
            TextView textView3 = viewHolder.note;
            Intrinsics.checkNotNull(textView3);
            textView3.setVisibility(View.GONE);
        } else {
            TextView textView4 = viewHolder.note;
            Intrinsics.checkNotNull(textView4);
            textView4.setText(reportEntity.getNote());
            TextView textView5 = viewHolder.note;
            Intrinsics.checkNotNull(textView5);
            textView5.setVisibility(View.VISIBLE);
        }
        String note2 = reportEntity.getNote();
        if (note2 == null || note2.length() == 0) {
            isEmpty = false;
        }
        // isEmpty ends true when a note exists. With a note the bottom padding is 0, and without
        // one it is spacing.
        if (isEmpty) {
            padding = 0;
        } else {
            padding = spacing;
        }
        TextView textView6 = viewHolder.time;
        // Padding is set on every bind so a recycled holder does not keep the previous row's
        // values.
        if (textView6 != null) {
            textView6.setPadding(0, spacing, 0, padding);
        }
        ReportAdapter.ViewHolder viewHolder2 = viewHolder;
        TextView viewHold = viewHolder2.action;
        if (viewHold != null) {
            viewHold.setPadding(0, spacing, 0, padding);
        }
        TextView viewHold2 = viewHolder2.staff;
        if (viewHold2 != null) {
            viewHold2.setPadding(0, spacing, 0, padding);
        }
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView avatar;

        public TextView name, action, staff, time, note;

        public ViewHolder(View view) {
            super(view);

            // Views missing from the inflated layout stay null, hence the null checks when
            // binding.
            Intrinsics.checkNotNullParameter(view, "itemView");
            this.avatar = (CircularImageView) view.findViewById(ViewIds.item_nappy_detail_imv_avatar);
            this.name = (CustomClickTextView) view.findViewById(ViewIds.item_nappy_detail_tv_name);
            this.action = (CustomTextView) view.findViewById(ViewIds.item_child_detail_action);
            this.staff = (CustomTextView) view.findViewById(ViewIds.item_child_detail_staff);
            this.time = (CustomTextView) view.findViewById(ViewIds.item_child_detail_time);
            this.note = (CustomTextView) view.findViewById(ViewIds.child_detail_tv_bottle_note);
            // The delete button passes the listener this row's item and the clicked view.
            TextView btnDelete = (CustomClickTextView) view.findViewById(ViewIds.item_bottle_detail_btn_delete);
            if (btnDelete != null) {
                btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        BaseRecyclerAdapter outer = outer();
                        OnItemClickListener clickListener = outer.listener;
                        Object item = outer.items.get(getAdapterPosition());
                        clickListener.onItemClick(item, view, getAdapterPosition());
                    }
                });
            }
        }

        final ReportAdapter outer() {
            return ReportAdapter.this;
        }
    }
}
