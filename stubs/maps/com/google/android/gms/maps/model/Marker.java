// Plain stand-in for Google Maps (Play services) on this host: only the members the app calls.
package com.google.android.gms.maps.model;

public abstract class Marker {
    private final LatLng position;
    protected final float hue;
    private Object tag;

    protected Marker(MarkerOptions options) {
        this.position = options.position;
        this.hue = options.icon.hue;
    }

    public LatLng getPosition() {
        return position;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public abstract void showInfoWindow();

    public abstract boolean isInfoWindowShown();
}
