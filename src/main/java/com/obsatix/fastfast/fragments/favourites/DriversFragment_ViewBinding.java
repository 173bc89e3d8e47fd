package com.obsatix.fastfast.fragments.favourites;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;

/**
 * The ButterKnife binding of DriversFragment: binds its list. The lookup
 * is required and fails at once if the layout lacks the id or has a view of another type.
 */
public class DriversFragment_ViewBinding implements Unbinder {

    protected DriversFragment target;

    public DriversFragment_ViewBinding(DriversFragment driversFragment, View view) {
        this.target = driversFragment;

        // This assigns the field directly, so RecyclerDrivers must stay non-private in
        // DriversFragment.
        driversFragment.RecyclerDrivers = Utils.findRequiredViewAsType(view, R.id.RecyclerDrivers, "field 'RecyclerDrivers'", RecyclerView.class);
    }

    public void unbind() {
        DriversFragment target = this.target;
        // A second unbind throws, so each binding must be unbound exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the reference keeps the fragment from holding a view it no longer shows.
        target.RecyclerDrivers = null;
    }
}
