/*
 * Stand-in for Google Play services maps (not served on Maven Central; a map renderer):
 * only the members QiblaActivity calls. It keeps the camera state it is given and draws nothing.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public abstract class CameraUpdate {
    abstract CameraPosition apply(CameraPosition current);
}
