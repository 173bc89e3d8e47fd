/*
 * Obtains a location fix, sends its coordinates as a nearby-places request, and passes the parsed
 * reply to one callback. getNearbyPlaces either answers from a static cache shared by all
 * instances or registers the location listener. Each fix saves the coordinates through
 * SessionManager and sends a request through ApiClient with this loader as the StatusListener.
 * onStatusChangedDetailed parses the reply with Gson, fills the cache and calls the stored
 * callback once. Location updates keep arriving until stop is called, so stop should be paired
 * with every getNearbyPlaces that misses the cache.
 */
package com.obsatix.fastfast.data;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.api.ApiClient;
import com.obsatix.fastfast.callbacks.StatusListener;
import com.obsatix.fastfast.entitties.LatLong;
import com.obsatix.fastfast.entitties.LocationNearByEntity;
import com.obsatix.fastfast.utlities.RequestCodes;
import com.google.gson.GsonBuilder;

public class NearbyPlacesLoader implements StatusListener {

    public interface LocationCallback {
        void onLocationNearby(LocationNearByEntity entity);
    }

    private LocationCallback callback;
    /**
     * Static, so a result fetched by one instance answers every other instance until clear sets it
     * back to null.
     */
    private static LocationNearByEntity cachedLocation;
    private LocationManager locationManager;
    private SessionManager sessionManager;
    private LocationListener locationListener;

    public NearbyPlacesLoader(Context context) {
        // The listener keeps the constructor's context and uses it for every request and string
        // lookup, not the context later passed to getNearbyPlaces.
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                // sessionManager is set in getNearbyPlaces before updates are requested, so it
                // exists when a fix arrives. Coordinates go out as "lat,long", e.g. "12.5,98.1".
                LatLong latLong = new LatLong(location.getLatitude(), location.getLongitude());
                String coordinates = latLong.getAddress_latitude() + "," + latLong.getAddress_longitude();
                sessionManager.saveLocation(latLong);
                ApiClient.getNearbyPlaces(context, RequestCodes.NEARBY_REQUEST, NearbyPlacesLoader.this,
                        RequestCodes.NEARBY_PLACES, coordinates, context.getString(R.string.radius),
                        context.getString(R.string.googleMapsApikey), false);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
    }

    private void requestLocationUpdates(Context context) {
        // Returns without registering unless both permissions are granted (the GPS provider needs
        // the fine one); the callback then never fires.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Both providers report to the same listener, at most once per 1000 ms and after at least
        // 1 m of movement. A fix from either provider sends a new request, even after the cache
        // has been filled.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 1, locationListener);
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000L, 1, locationListener);
    }

    public void clear() {
        cachedLocation = null;
    }

    /**
     * On a miss, the new callback replaces any earlier one, so only the latest caller hears the
     * reply.
     */
    public void getNearbyPlaces(Context context, LocationCallback callback) {
        if (cachedLocation == null) {
            this.callback = callback;
            sessionManager = new SessionManager(context);
            requestLocationUpdates(context);
        } else {
            // A cache hit calls back at once, on the caller's thread, before this method returns.
            callback.onLocationNearby(cachedLocation);
        }
    }

    @Override
    public void onStatusChanged(String response, int requestCode) {
    }

    @Override
    public void onStatusChangedDetailed(String response, int requestCode, int statusCode) {
        // A body that Gson turns into null leaves the cache and the callback as they were, so a
        // later fix can still deliver.
        LocationNearByEntity entity = new GsonBuilder().create().fromJson(response, LocationNearByEntity.class);
        // The callback is cleared after the first delivery. Later responses are neither cached nor
        // delivered until getNearbyPlaces sets a new callback.
        if (entity != null && callback != null) {
            cachedLocation = entity;
            callback.onLocationNearby(cachedLocation);
            callback = null;
        }
    }

    public void stop() {
        // Clearing the callback after unregistering means a reply already in flight is parsed but
        // neither cached nor delivered.
        locationManager.removeUpdates(locationListener);
        callback = null;
    }
}
