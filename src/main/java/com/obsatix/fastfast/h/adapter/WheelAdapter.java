/*
 * Base adapter for a wheel list, mapping list rows to items in a finite or an infinite mode.
 * Subclasses only build item views. Each setter notifies the list and returns the adapter for
 * chaining. In finite mode, blank rows pad both ends so the first and last items can reach the
 * middle. In infinite mode, row indexes wrap around the item list.
 */
package com.obsatix.fastfast.h.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obsatix.fastfast.wheel.util.CollectionUtils;

import java.util.List;

public abstract class WheelAdapter<T> extends BaseAdapter {

    protected List<T> items = null;
    protected boolean infinite = false;
    /**
     * Rows visible at once. In finite mode, visibleItems / 2 of them become blank padding before
     * the first item.
     */
    protected int visibleItems = 3;
    protected boolean selectable = false;
    /**
     * -1 means nothing is selected. isEnabled compares row positions against this value.
     */
    private int selectedPosition = -1;

    /**
     * 创建 WheelView item view.
     *
     * @param position    item 位置
     * @param convertView 重用的view
     * @param parent      父view.
     * @return item view.
     */
    protected abstract View createItemView(int position, View convertView, ViewGroup parent);

    public final WheelAdapter setItems(List<T> items) {
        this.items = items;
        super.notifyDataSetChanged();
        return this;
    }

    public final WheelAdapter setSelectable(boolean selectable) {
        if (selectable != this.selectable) {
            this.selectable = selectable;
            super.notifyDataSetChanged();
        }
        return this;
    }

    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return !selectable;
    }

    public final WheelAdapter setVisibleItems(int count) {
        visibleItems = count;
        super.notifyDataSetChanged();
        return this;
    }

    public final WheelAdapter setInfinite(boolean infinite) {
        if (infinite != this.infinite) {
            this.infinite = infinite;
            super.notifyDataSetChanged();
        }
        return this;
    }

    @Override
    public final int getCount() {
        if (infinite) {
            return Integer.MAX_VALUE;
        }
        // Finite count adds visibleItems - 1 padding rows. Example: 5 items with 3 visible gives 7
        // rows. With 4 visible, there are 8 rows: 2 blank before the items and 1 after.
        return CollectionUtils.isEmpty(items) ? 0 : (items.size() + visibleItems - 1);
    }

    @Override
    public final T getItem(int position) {
        // The raw position is wrapped by the list size, with no padding offset applied.
        return CollectionUtils.isEmpty(items) ? null : items.get(position % items.size());
    }

    @Override
    public final long getItemId(int position) {
        return CollectionUtils.isEmpty(items) ? position : position % items.size();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        int index;
        if (infinite) {
            index = position % items.size();
        } else {
            // With 5 items and 3 visible, rows 1 to 5 map to items 0 to 4. Rows 0 and 6 get -1 and
            // become blank padding.
            index = (position < visibleItems / 2 || position >= visibleItems / 2 + items.size()) ? -1 : (position - visibleItems / 2);
        }
        View view;
        if (index == -1) {
            // A padding row is still built from item 0 so it keeps the row height, then hidden
            // below.
            view = createItemView(0, convertView, parent);
        } else {
            view = createItemView(index, convertView, parent);
        }
        // Only finite mode sets visibility. Infinite rows are always real items.
        if (!infinite) {
            if (index == -1) {
                view.setVisibility(View.INVISIBLE);
            } else {
                view.setVisibility(View.VISIBLE);
            }
        }
        return view;
    }

    @Override
    public boolean isEnabled(int position) {
        if (selectable) {
            if (infinite) {
                return position % items.size() == selectedPosition;
            }
            return position == selectedPosition + visibleItems / 2;
        }
        return false;
    }

    @Deprecated
    @Override
    public final void notifyDataSetInvalidated() {
        // Final, so subclasses cannot change how notification reaches BaseAdapter.
        super.notifyDataSetInvalidated();
    }

    @Deprecated
    @Override
    public final void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
}
