/*
 * Binds the search field and the bookmark list from the favourite-address layout onto an
 * AddressFragment. unbind nulls both fields, and it throws if called a second time.
 */
package com.obsatix.fastfast.fragments.favourites;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomEditView;

public class AddressFragment_ViewBinding implements Unbinder {

    protected AddressFragment target;

    /**
     * Both lookups throw IllegalStateException if the id is missing or the view is of the wrong
     * class.
     */
    public AddressFragment_ViewBinding(AddressFragment addressFragment, View view) {
        this.target = addressFragment;

        addressFragment.etSearch = Utils.findRequiredViewAsType(view, R.id.etSearch, "field 'etSearch'", CustomEditView.class);
        addressFragment.RecyclerAddress = Utils.findRequiredViewAsType(view, R.id.RecyclerAddress, "field 'RecyclerAddress'", RecyclerView.class);
    }

    public void unbind() {
        AddressFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.RecyclerAddress = null;
    }
}
