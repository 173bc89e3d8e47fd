/*
 * Hosts a map child fragment with a searching overlay and a timed progress circle. onCreateView
 * inflates and binds the layout once, starts the circle and routes back-key releases to goBack.
 * Each onResume calls initMap, which puts a new MapFragment over an empty point list into
 * map_container. The public methods then push points with updateMarkers, pick a marker with
 * selectMarker and toggle the overlay. updateMarkers also hides the overlay unless the host
 * MainActivity reports an active assignment.
 */
package com.obsatix.fastfast.fragments.assignment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.activities.MainActivity;
import com.obsatix.fastfast.base.BaseFragment;
import com.obsatix.fastfast.base.map.MapFragment;
import com.obsatix.fastfast.callbacks.ScaleListener;
import com.obsatix.fastfast.data.SessionManager;
import com.obsatix.fastfast.utlities.AppConstants;
import com.obsatix.fastfast.views.CircleProgressView;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public class AssignmentMapFragment extends BaseFragment {

    private View rootView;
    protected LinearLayout map_container;
    protected CircleProgressView circle_progress_view1;
    protected RelativeLayout RelSearching;
    private Activity parentActivity;
    private Context context;
    private ArrayList<LatLng> latLngs;

    private MapFragment mapFragment;
    private boolean searchPanelEnabled = false;


    private void initMap(){

        // parentActivity is set only here, so before the first resume updateMarkers fails the
        // instanceof check and searchPanelEnabled keeps its last value, false at first.
        parentActivity = getActivity();
        Handler handler = new Handler();
        SessionManager sessionManager = new SessionManager(context);

        latLngs = new ArrayList<>();

        setupLayout();

        FragmentManager manager = getChildFragmentManager();

        mapFragment = MapFragment.newInstance(latLngs);

        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        // replace swaps out any map left by an earlier resume, so the container holds one map, and
        // addToBackStack records each swap on the child back stack.
        fragmentTransaction.replace(map_container.getId(), mapFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();

    }

    public void selectMarker(int position){

        // -1 means no selection and leaves the map unchanged. Other values pass through unchecked,
        // and this must follow the first onResume, which creates mapFragment.
        if(position != -1)
            mapFragment.setSelectedPosition(position);

    }

    public void updateMarkers(Context context, ArrayList<LatLng> newLatLngs){

        // Null or empty lists are ignored, so the map keeps its current markers; points sent
        // before the map exists are dropped, not queued.
        if(newLatLngs != null)
            if(newLatLngs.size() >0){
                if(mapFragment != null)
                    mapFragment.setData(context, newLatLngs);

            }

        if(parentActivity instanceof MainActivity)
            searchPanelEnabled = ((MainActivity) parentActivity).assignmentActive ;

        // If assignmentActive is false, searchPanelEnabled becomes false and the overlay goes
        // GONE. If it is true, the overlay keeps its current visibility, because this method never
        // shows it.
        if (RelSearching != null && !searchPanelEnabled) {
            RelSearching.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSelectionChanged(Object fromObject, int fromCode, Object toObject, int value, int toCode) {
    }

    @Override
    public void onStatusChanged(final String apiResponse, final int requestCode) {

    }

    @Override
    public void onStatusChangedDetailed(final String apiResponse, final int requestCode, final int statusCode) {

    }

    public void readArguments(){

        if(getArguments() != null){

            Bundle arguments = getArguments();
        }
    }

    public void showSearching(){

        RelSearching.setVisibility(View.VISIBLE);
    }

    public void hideSearching(){

        RelSearching.setVisibility(View.GONE);
    }

    public void setupProgressCircle(){

        circle_progress_view1.setTextEnabled(false);
        circle_progress_view1.setInterpolator(new AccelerateDecelerateInterpolator());
        circle_progress_view1.setStartAngle(15f);
        // Requests progress 100 animated over AppConstants.pollIntervalMs, starting at 15 degrees.
        // onCreateView calls this on every view creation, including when the cached root is
        // reused.
        circle_progress_view1.animateProgress(100f, AppConstants.pollIntervalMs);

        circle_progress_view1.setScaleListener(new ScaleListener() {
            @Override
            public void onScaleChanged(float v) {

            }
        });

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle bundle) {
        context = getActivity();
        setActivity(getActivity());
        Handler handler = new Handler();

        // Inflation, binding and argument reading happen once per fragment instance; a later
        // onCreateView detaches the cached root from its old parent so it can be attached again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.assignment_map_fragment, null);
            ButterKnife.bind(this, rootView);

            readArguments();

            showMessage("FAVOURITE");

        } else {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }

        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();

        rootView.setOnKeyListener((v, keyCode, event) -> {

            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {


                goBack();
                return true;

            } else {

                return false;
            }
        });



        setupProgressCircle();
        return rootView;


    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        initMap();
    }


}
