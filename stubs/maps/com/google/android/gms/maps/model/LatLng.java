/*
 * Stand-in for Google Play services maps (not served on Maven Central; a map renderer):
 * only the members QiblaActivity calls. It keeps the camera state it is given and draws nothing.
 */
package com.google.android.gms.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
