/*
 * Adapter for a list of actions shown inside a dialog, with each row drawing an icon and a label
 * from an ActionItem. A tap maps the row's current position to a result code and reports it to the
 * SelectionListener along with the callback type. The dialog is then dismissed. The item list is
 * kept as given, and its size sets the row count.
 */
package com.obsatix.fastfast.adapters;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.callbacks.SelectionListener;
import com.obsatix.fastfast.entitties.ActionItem;
import com.obsatix.fastfast.utlities.AppConstants;
import com.obsatix.fastfast.utlities.AppUtils;

import java.util.List;

public class ChooseActionArrayAdapter
        extends RecyclerView.Adapter<ChooseActionArrayAdapter.ViewHolder> {

    private final List<ActionItem> items;
    private final Context context;
    private SelectionListener listener;
    private int callbackType;
    private Dialog dialog;

    public ChooseActionArrayAdapter(Dialog dialog, Context context,
                                    int callbackType, SelectionListener listener, List<ActionItem> items) {
        this.dialog = dialog;
        this.context = context;
        this.callbackType = callbackType;
        this.listener = listener;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        ActionItem action = items.get(position);

        // Typeface and visibility are set on every bind so a recycled row never keeps an earlier
        // state.
        holder.title.setTypeface(AppUtils.loadLightFont(context));
        holder.icChoosePhoto.setImageResource(action.getIconRes());
        holder.icChoosePhoto.setVisibility(View.VISIBLE);
        holder.title.setVisibility(View.VISIBLE);

        holder.title.setText(action.getLabel());

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {

        // The second parameter is really the view type; every row uses the same layout, so it is
        // ignored.
        View view = LayoutInflater.from(context).inflate(R.layout.row_choose_photo, viewGroup, false);
        final ViewHolder holder = new ViewHolder(view);

        // The listener is attached once per holder and reads the position at click time, so it
        // stays correct after the holder is rebound to another row.
        holder.rowView.setOnClickListener(v -> {

            Integer result = 0;
            int resultCode;

            // Row 0 gives 1, row 1 gives -1, row 2 gives -2, and any later row gives
            // AppConstants.OTHER_ACTION_CODE; for example, tapping the third row reports -2.
            if (holder.getLayoutPosition() == 0) {
                resultCode = 1;
            } else if (holder.getLayoutPosition() == 1) {
                resultCode = -1;
            } else {
                if (holder.getLayoutPosition() == 2) {
                    resultCode = -2;
                } else {
                    resultCode = AppConstants.OTHER_ACTION_CODE;
                }
            }
            // result is always 0 and travels as the identity argument, while callbackType fills
            // the position slot and resultCode fills the status slot.
            listener.onSelectionChanged(null, callbackType, result, resultCode, 0);

            // Dismissal comes after the callback, so the listener runs while the dialog is still
            // showing.
            dialog.dismiss();

        });

        return holder;

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        protected LinearLayout rowView;
        protected ImageView icChoosePhoto;
        protected TextView title;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
