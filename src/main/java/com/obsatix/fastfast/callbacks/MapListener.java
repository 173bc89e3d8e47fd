/*
 * Two callbacks that pass an assignment map fragment along with either a context and list of
 * points for setup, or a point position.
 */
package com.obsatix.fastfast.callbacks;

import android.content.Context;

import com.obsatix.fastfast.fragments.assignment.AssignmentMapFragment;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public interface MapListener {

    void onMapSetup(Context context, AssignmentMapFragment instance, ArrayList<LatLng> points);

    void onMapPointSelected(AssignmentMapFragment instance, int position);

}
