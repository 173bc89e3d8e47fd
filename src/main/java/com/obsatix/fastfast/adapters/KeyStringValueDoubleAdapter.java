package com.obsatix.fastfast.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.entitties.requiredEntities.KeyStringValueDouble;
import com.obsatix.fastfast.views.CustomTextView;

import java.util.List;

/**
 * Single-choice list of key/double pairs; the selected row's key shows in green, the rest in
 * black.
 */
public class KeyStringValueDoubleAdapter extends RecyclerView.Adapter<KeyStringValueDoubleAdapter.ViewHolder> {
    public List<KeyStringValueDouble> values;
    public com.obsatix.fastfast.callbacks.SelectionListener listener;
    public Context context;
    /**
     * Starts at 0, so the first row is shown selected before any tap.
     */
    private int selectedPosition = 0;
    private int callbackId;

    public KeyStringValueDoubleAdapter(Context context, List<KeyStringValueDouble> list, com.obsatix.fastfast.callbacks.SelectionListener selectionListener, int i) {
        this.values = list;
        this.context = context;
        this.listener = selectionListener;
        this.callbackId = i;
        // Reports row 0 to the listener during construction, so the listener must be ready to
        // receive a call before the adapter is attached.
        selectPosition(0);
    }

    /**
     * Redraws every row so the old selection loses its highlight, then notifies the listener with
     * the key and index.
     */
    public void selectPosition(int i) {
        this.selectedPosition = i;
        notifyDataSetChanged();
        // Guards only against an empty list; a null list or an index past the end still throws
        // here.
        if (this.values.size() > 0) {
            this.listener.onSelectionChanged(this.values.get(i), this.callbackId, null, i, 0);
        }
    }

    @Override
    public int getItemCount() {
        List<KeyStringValueDouble> list = this.values;
        // Null and empty lists both give zero rows.
        if (list == null || list.size() <= 0) {
            return 0;
        }
        return this.values.size();
    }

    @Override
    public KeyStringValueDoubleAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_key_value, viewGroup, false));
    }

    /**
     * Colour is set in both branches because recycled holders keep the colour from their previous
     * row.
     */
    @Override
    public void onBindViewHolder(KeyStringValueDoubleAdapter.ViewHolder viewHolder, int i) {
        List<KeyStringValueDouble> list = this.values;
        if (list != null && list.size() > 0) {
            KeyStringValueDouble keyStringValueDouble = this.values.get(i);
            TextView customTextView;
            Context context2;
            int i2;
            if (this.selectedPosition == i) {
                customTextView = viewHolder.tvString;
                context2 = this.context;
                i2 = R.color.greenMain;
            } else {
                customTextView = viewHolder.tvString;
                context2 = this.context;
                i2 = R.color.blackText;
            }
            customTextView.setTextColor(ContextCompat.getColor(context2, i2));
            viewHolder.tvString.setText(keyStringValueDouble.getKey());
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        protected CustomTextView tvString;
        protected LinearLayout LinMain;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.LinMain.setOnClickListener(this);
        }

        /**
         * A tap reports the same row twice: once through selectPosition with its index, then again
         * with index 0.
         */
        @Override
        public void onClick(View view) {
            if (KeyStringValueDoubleAdapter.this.values != null) {
                // getLayoutPosition can be -1 while a layout is pending, which would make get
                // throw.
                KeyStringValueDouble keyStringValueDouble = KeyStringValueDoubleAdapter.this.values.get(getLayoutPosition());
                KeyStringValueDoubleAdapter.this.selectPosition(getLayoutPosition());
                KeyStringValueDoubleAdapter.this.listener.onSelectionChanged(keyStringValueDouble, KeyStringValueDoubleAdapter.this.callbackId, null, 0, 0);
            }
        }
    }
}
