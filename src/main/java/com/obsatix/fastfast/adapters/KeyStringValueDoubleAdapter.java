/*
 * Shows KeyStringValueDouble entries as one text row each and reports selections to a
 * SelectionListener tagged with callbackId. selectedPosition is the shared state: selectPosition
 * sets it, refreshes every row and notifies the listener, while onBindViewHolder reads it to pick
 * each row's color. Row clicks go through the nested ViewHolder, which calls selectPosition.
 */
package com.obsatix.fastfast.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.callbacks.SelectionListener;
import com.obsatix.fastfast.entitties.requiredEntities.KeyStringValueDouble;
import com.obsatix.fastfast.views.CustomTextView;

import java.util.List;

public class KeyStringValueDoubleAdapter extends RecyclerView.Adapter<KeyStringValueDoubleAdapter.ViewHolder> {
    public List<KeyStringValueDouble> values;
    public SelectionListener listener;
    public Context context;
    private int selectedPosition = 0;
    private int callbackId;

    public KeyStringValueDoubleAdapter(Context context, List<KeyStringValueDouble> list, SelectionListener selectionListener, int callbackId) {
        this.values = list;
        this.context = context;
        this.listener = selectionListener;
        this.callbackId = callbackId;
        // Starting at 0 highlights the first row and tells the listener about it at once if the
        // list is non-empty; size() is called on the list, so it must not be null here.
        selectPosition(0);
    }

    public void selectPosition(int position) {
        this.selectedPosition = position;
        // Every row is rebound because both the old and the new selected row change color.
        notifyDataSetChanged();
        // On an empty list the callback is skipped, since get(position) would throw.
        if (this.values.size() > 0) {
            this.listener.onSelectionChanged(this.values.get(position), this.callbackId, null, position, 0);
        }
    }

    @Override
    public int getItemCount() {
        if (this.values == null || this.values.size() <= 0) {
            return 0;
        }
        return this.values.size();
    }

    @Override
    public KeyStringValueDoubleAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_key_value, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(KeyStringValueDoubleAdapter.ViewHolder viewHolder, int position) {
        if (this.values != null && this.values.size() > 0) {
            KeyStringValueDouble keyStringValueDouble = this.values.get(position);
            int textColor;
            // Example: with selectedPosition 2, row 2 gets greenMain and rows 0, 1 and 3 get
            // blackText; both branches set a color, so a recycled row never keeps an old
            // highlight.
            if (this.selectedPosition == position) {
                textColor = R.color.greenMain;
            } else {
                textColor = R.color.blackText;
            }
            viewHolder.tvString.setTextColor(ContextCompat.getColor(this.context, textColor));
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

        @Override
        public void onClick(View view) {
            if (KeyStringValueDoubleAdapter.this.values != null) {
                KeyStringValueDouble keyStringValueDouble = KeyStringValueDoubleAdapter.this.values.get(getLayoutPosition());
                // Each click reaches the listener twice: once inside selectPosition with the
                // clicked position, then on the next line with position 0.
                KeyStringValueDoubleAdapter.this.selectPosition(getLayoutPosition());
                KeyStringValueDoubleAdapter.this.listener.onSelectionChanged(keyStringValueDouble, KeyStringValueDoubleAdapter.this.callbackId, null, 0, 0);
            }
        }
    }
}
