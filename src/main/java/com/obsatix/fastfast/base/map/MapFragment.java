/*
 * Shows a list of LatLng points as markers on a Google MapView and fits the camera around them.
 * The first point gets the start icon. Middle points get a lettered bitmap built from the bpoint
 * layout, and the last point gets the layout_map_icon bitmap, which shows selectedPosition when
 * one is set. The flow is as follows: onCreateView keeps the inflater, onViewCreated creates the
 * MapView and requests the map, and onMapReady stores it and draws. setData and
 * setSelectedPosition redraw later. drawMarkers returns early while the map is null, so data given
 * earlier is drawn once the map arrives. points must be non-null before drawing.
 */
package com.obsatix.fastfast.base.map;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.base.BaseFragment;
import com.obsatix.fastfast.utlities.AppConstants;
import com.obsatix.fastfast.utlities.AppUtils;
import com.obsatix.fastfast.views.CustomTextView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

public class MapFragment extends BaseFragment implements OnMapReadyCallback {

    private Marker marker;
    private Context context;
    private MapView mapView;
    private GoogleMap googleMap;
    private MarkerOptions markerOptions;
    private LatLng southWest;
    private LatLng northEast;
    /**
     * Must be set by newInstance or setData before the map is ready, since drawMarkers calls
     * isEmpty on it.
     */
    private ArrayList<LatLng> points;
    /**
     * Captured in onCreateView and needed to build the icons for every point after the first.
     */
    private LayoutInflater inflater;
    /**
     * Set after the first animated fit, so later redraws, such as a new selected position, leave
     * the camera where the user put it.
     */
    private boolean boundsFitted = false;
    /**
     * Any value other than -1 is shown as text on the last marker, and -1 hides that circle.
     */
    private int selectedPosition = -1;

    public MapFragment() {
    }

    public static MapFragment newInstance(ArrayList<LatLng> points) {
        MapFragment mapFragment = new MapFragment();
        mapFragment.points = points;
        return mapFragment;
    }

    /**
     * Grows the box one edge at a time. Example: with both corners at (10,20), the point (12,18)
     * raises the north-east latitude to 12 and lowers the south-west longitude to 18. That gives a
     * north-east corner of (12,20) and a south-west corner of (10,18).
     */
    private void extendBounds(double latitude, double longitude) {
        if (this.northEast.latitude < latitude) {
            this.northEast = new LatLng(latitude, this.northEast.longitude);
        }
        if (this.southWest.latitude > latitude) {
            this.southWest = new LatLng(latitude, this.southWest.longitude);
        }
        if (this.northEast.longitude < longitude) {
            this.northEast = new LatLng(this.northEast.latitude, longitude);
        }
        if (this.southWest.longitude > longitude) {
            this.southWest = new LatLng(this.southWest.latitude, longitude);
        }
    }

    private void fitCameraToBounds() {
        // Without either location permission the camera is left untouched.
        if (ContextCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(this.northEast);
        builder.include(this.southWest);
        LatLngBounds bounds = builder.build();
        // An empty list moves the camera straight to the default bounds without setting
        // boundsFitted, so it re-centres on each empty redraw. A non-empty list animates once and
        // then sets the flag. The 200 is padding in pixels around the box.
        if (this.points.isEmpty() && !this.boundsFitted) {
            this.googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 200));
        } else if (!this.boundsFitted) {
            this.googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 200));
            this.boundsFitted = true;
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Redraws all markers so the new number appears on the last one.
        drawMarkers();
    }

    /**
     * Replaces the context set in onCreateView, and it is this context that fitCameraToBounds uses
     * for its fine-location check.
     */
    public void setData(Context context, ArrayList<LatLng> points) {
        this.context = context;
        this.points = points;
        drawMarkers();
    }

    @Override
    public void onMapReady(GoogleMap map) {
        this.googleMap = map;
        if (this.googleMap != null) {
            // Zoom settings are applied before the permission check, so they hold even when no
            // markers are drawn.
            this.googleMap.getUiSettings().setZoomControlsEnabled(true);
            this.googleMap.getUiSettings().setZoomGesturesEnabled(true);
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // Any exception from initialising or drawing is printed and swallowed, which leaves
            // the map without markers.
            try {
                MapsInitializer.initialize(getActivity());
                drawMarkers();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void drawMarkers() {

        if (this.googleMap == null) {
            return;
        }

        // With no points, the default corners from AppConstants are used. Otherwise both corners
        // start at the first point and extendBounds widens them.
        if (this.points.isEmpty()) {
            this.northEast = AppConstants.northEastBounds;
            this.southWest = AppConstants.southWestBounds;
        } else {
            this.northEast = new LatLng(this.points.get(0).latitude, this.points.get(0).longitude);
            this.southWest = new LatLng(this.points.get(0).latitude, this.points.get(0).longitude);
        }

        // The markers of the last drawing are removed before the points are drawn again.
        this.googleMap.clear();

        LatLng destinationPoint = null;

        if (!this.points.isEmpty()) {
            destinationPoint = new LatLng(this.points.get(0).latitude, this.points.get(0).longitude);
        }

        // Index 0 takes precedence over being last, so a one-point list shows only the start icon.
        // With two points, the second gets the last-marker layout.
        for (int i = 0; i < this.points.size(); i++) {
            LatLng latLng = new LatLng(this.points.get(i).latitude, this.points.get(i).longitude);
            this.markerOptions = new MarkerOptions();
            this.markerOptions.position(latLng);
            extendBounds(latLng.latitude, latLng.longitude);
            this.marker = this.googleMap.addMarker(this.markerOptions);
            if (i == 0) {
                this.marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.apoint));
            } else {
                RelativeLayout relativeLayout;
                View inflate;
                TextView textView;
                if (i == this.points.size() - 1) {
                    inflate = this.inflater.inflate(R.layout.layout_map_icon, null);
                    textView = inflate.findViewById(R.id.tv_min_value);
                    relativeLayout = inflate.findViewById(R.id.RelCircle);
                    if (this.selectedPosition != -1) {
                        textView.setText(Integer.toString(this.selectedPosition));
                        relativeLayout.setVisibility(View.VISIBLE);
                    } else {
                        relativeLayout.setVisibility(View.INVISIBLE);
                    }
                } else {
                    // The second-to-last point is compared with the first point by value, because
                    // LatLng equality compares coordinates. A match skips the bitmap building
                    // below.
                    if (i == this.points.size() - 2 && destinationPoint.equals(latLng)) {
                        // The route returns to its start point: reuse the start icon
                        this.marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.apoint));
                        continue;
                    } else {
                        // The label comes from AppUtils.letterAt for index i.
                        inflate = this.inflater.inflate(R.layout.bpoint, null);
                        ((CustomTextView) inflate.findViewById(R.id.tv_character)).setText(AppUtils.letterAt(i));
                    }
                }

                inflate.setDrawingCacheEnabled(true);
                // The raw value 50 is read as a MeasureSpec with UNSPECIFIED mode, so the view
                // measures itself at its content size before being laid out.
                inflate.measure(50, 50);
                inflate.layout(0, 0, inflate.getMeasuredWidth(), inflate.getMeasuredHeight());
                inflate.buildDrawingCache(true);
                // The drawing cache is copied into a new bitmap because the cache is released when
                // caching is turned off on the next line.
                Bitmap b = Bitmap.createBitmap(inflate.getDrawingCache());
                inflate.setDrawingCacheEnabled(false);
                this.marker.setIcon(BitmapDescriptorFactory.fromBitmap(b));
            }
        }
        // Runs after every marker has extended the bounds, so the box covers all points.
        fitCameraToBounds();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.context = getContext();
        View inflate = layoutInflater.inflate(R.layout.map_map_fragment, viewGroup, false);
        this.inflater = layoutInflater;
        return inflate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        this.mapView.onLowMemory();
    }

    @Override
    public void onResume() {
        // MapView needs its lifecycle events forwarded by hand. Here resume is passed on before
        // the fragment's own onResume.
        this.mapView.onResume();
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.mapView = view.findViewById(R.id.map);
        // The saved bundle is passed to the MapView, which must be created before getMapAsync is
        // called.
        this.mapView.onCreate(bundle);
        this.mapView.getMapAsync(this);
    }
}
