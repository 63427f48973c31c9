// Plain stand-in for Google Maps (Play services) on this host: only the members the app calls.
package com.google.android.gms.maps;

import android.view.View;

public final class UiSettings {
    private final View zoomControls;
    private boolean zoomControlsEnabled;
    /**
     * Compass and toolbar start disabled here, unlike Google Maps, where both are enabled by
     * default.
     */
    private boolean compassEnabled;
    private boolean mapToolbarEnabled;
    boolean scrollGesturesEnabled = true;

    UiSettings(View zoomControls) {
        this.zoomControls = zoomControls;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
        zoomControls.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public boolean isCompassEnabled() {
        return compassEnabled;
    }

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbarEnabled = enabled;
    }

    public boolean isMapToolbarEnabled() {
        return mapToolbarEnabled;
    }

    public void setAllGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
    }
}
