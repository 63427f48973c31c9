// Plain stand-in for Google Maps (Play services) on this host: only the members the app calls.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    private static final double MAX_LATITUDE = 85.05112878;

    private final int width;
    private final int height;
    private final double scale;
    private final double centerX;
    private final double centerY;

    /**
     * Uses only the camera's target and zoom; bearing and tilt, which Google Maps projections
     * account for, are absent.
     */
    Projection(CameraPosition camera, int width, int height, float density) {
        this.width = width;
        this.height = height;
        this.scale = worldSize(camera.zoom, density);
        this.centerX = worldX(camera.target.longitude);
        this.centerY = worldY(camera.target.latitude);
    }

    public Point toScreenLocation(LatLng location) {
        return new Point(
                (int) Math.round(width / 2.0 + (worldX(location.longitude) - centerX) * scale),
                (int) Math.round(height / 2.0 + (worldY(location.latitude) - centerY) * scale));
    }

    public VisibleRegion getVisibleRegion() {
        return new VisibleRegion(
                fromScreen(0, height), fromScreen(width, height), fromScreen(0, 0), fromScreen(width, 0));
    }

    LatLng fromScreen(double x, double y) {
        return fromWorld(centerX + (x - width / 2.0) / scale, centerY + (y - height / 2.0) / scale);
    }

    static double worldSize(float zoom, float density) {
        return 256.0 * density * Math.pow(2.0, zoom);
    }

    static double worldX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    static double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static LatLng fromWorld(double x, double y) {
        double clampedY = Math.max(0.0, Math.min(1.0, y));
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * clampedY)))), x * 360.0 - 180.0);
    }
}
