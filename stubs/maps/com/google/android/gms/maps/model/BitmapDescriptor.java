// Plain stand-in for Google Maps (Play services) on this host: only the members the app calls.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    final float hue;

    BitmapDescriptor(float hue) {
        this.hue = hue;
    }
}
