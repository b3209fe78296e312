/*
 * Stand-in for Google Play services maps (not served on Maven Central; a map renderer):
 * only the members QiblaActivity calls. It keeps the camera state it is given and draws nothing.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class GoogleMap {
    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2, 0, 0);
    /** No map is drawn, so there is no location layer to show. */
    public final void setMyLocationEnabled(boolean enabled) {
    }

    public final CameraPosition getCameraPosition() {
        return camera;
    }

    public final void animateCamera(CameraUpdate update) {
        camera = update.apply(camera);
    }

    public final void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        camera = update.apply(camera);
        if (callback != null) {
            callback.onFinish();
        }
    }
}
