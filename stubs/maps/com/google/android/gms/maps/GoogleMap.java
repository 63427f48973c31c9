// Plain stand-in for Google Maps (Play services) on this host: only the members the app calls.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    private static final float MIN_ZOOM = 2f;
    private static final float MAX_ZOOM = 21f;
    private static final float PIN_WIDTH_DP = 28f;
    private static final float PIN_HEIGHT_DP = 43f;
    private static final float ARROW_HEIGHT_DP = 16f;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    final View view;
    /** The surface with the map's controls above it. */
    final View root;
    private final float density;
    private final UiSettings uiSettings;
    private final List<Pin> pins = new ArrayList<>();
    private CameraPosition cameraPosition = CameraPosition.fromLatLngZoom(new LatLng(0.0, 0.0), MIN_ZOOM);
    private OnMarkerClickListener markerClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private boolean myLocationEnabled;
    private Pin shownPin;
    private View shownWindow;

    GoogleMap(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        view = new Surface(context);
        LinearLayout zoomControls = new LinearLayout(context);
        zoomControls.setOrientation(LinearLayout.VERTICAL);
        zoomControls.setVisibility(View.GONE);
        zoomControls.addView(zoomButton(context, "+", "Zoom in", 1f));
        zoomControls.addView(zoomButton(context, "\u2212", "Zoom out", -1f));
        FrameLayout frame = new FrameLayout(context);
        frame.addView(view);
        frame.addView(zoomControls, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        root = frame;
        uiSettings = new UiSettings(zoomControls);
    }

    /** The map's own zoom buttons, shown while the zoom controls are enabled. */
    private Button zoomButton(Context context, String text, String description, float step) {
        Button button = new Button(context);
        button.setText(text);
        button.setContentDescription(description);
        button.setOnClickListener(v -> setCamera(cameraPosition.target, cameraPosition.zoom + step));
        return button;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public Projection getProjection() {
        return new Projection(cameraPosition, view.getWidth(), view.getHeight(), density);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /**
     * Only stores the flag; nothing is drawn and no permission is checked, unlike Google Maps,
     * which shows the location layer and throws SecurityException without location permission.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public Marker addMarker(MarkerOptions options) {
        Pin pin = new Pin(options);
        pins.add(pin);
        view.invalidate();
        return pin;
    }

    public void clear() {
        pins.clear();
        hideInfoWindow();
    }

    public void moveCamera(CameraUpdate update) {
        if (update.bounds == null) {
            setCamera(update.target, update.zoom);
            return;
        }
        LatLngBounds bounds = update.bounds;
        double west = Projection.worldX(bounds.southwest.longitude);
        double east = Projection.worldX(bounds.northeast.longitude);
        double north = Projection.worldY(bounds.northeast.latitude);
        double south = Projection.worldY(bounds.southwest.latitude);
        float zoom = cameraPosition.zoom;
        int width = view.getWidth() - 2 * update.padding;
        int height = view.getHeight() - 2 * update.padding;
        // Before layout the view has no size, so the current zoom is kept; Google Maps instead
        // throws IllegalStateException for a bounds update on a map that has no size yet.
        if (width > 0 && height > 0) {
            double scale = Math.min(width / Math.max(east - west, 1e-12), height / Math.max(south - north, 1e-12));
            zoom = (float) (Math.log(scale / Projection.worldSize(0f, density)) / Math.log(2.0));
        }
        setCamera(Projection.fromWorld((west + east) / 2.0, (north + south) / 2.0), zoom);
    }

    /**
     * Jumps at once, unlike Google Maps, which animates the camera over time.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    private void setCamera(LatLng target, float zoom) {
        cameraPosition = CameraPosition.fromLatLngZoom(target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom)));
        view.invalidate();
    }

    private void showInfoWindow(Pin pin) {
        View window = null;
        // Without an adapter, or when both adapter methods return null, no window is shown; Google
        // Maps instead shows its default window with the marker's title and snippet.
        if (infoWindowAdapter != null) {
            window = infoWindowAdapter.getInfoWindow(pin);
            if (window == null) {
                window = infoWindowAdapter.getInfoContents(pin);
            }
        }
        shownPin = window == null ? null : pin;
        shownWindow = window;
        if (window != null) {
            window.measure(measureSpec(view.getWidth()), measureSpec(view.getHeight()));
            window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
        }
        view.invalidate();
    }

    private void hideInfoWindow() {
        shownPin = null;
        shownWindow = null;
        view.invalidate();
    }

    private static int measureSpec(int size) {
        return size > 0
                ? View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.AT_MOST)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    private RectF pinRect(Pin pin, Projection projection) {
        Point p = projection.toScreenLocation(pin.getPosition());
        float halfWidth = PIN_WIDTH_DP * density / 2f;
        return new RectF(p.x - halfWidth, p.y - PIN_HEIGHT_DP * density, p.x + halfWidth, p.y);
    }

    private RectF windowRect(Projection projection) {
        Point p = projection.toScreenLocation(shownPin.getPosition());
        float bottom = p.y - (PIN_HEIGHT_DP + ARROW_HEIGHT_DP) * density;
        float left = p.x - shownWindow.getWidth() / 2f;
        return new RectF(left, bottom - shownWindow.getHeight(), left + shownWindow.getWidth(), bottom);
    }

    private void tap(float x, float y) {
        Projection projection = getProjection();
        if (shownWindow != null && windowRect(projection).contains(x, y)) {
            return;
        }
        for (int i = pins.size() - 1; i >= 0; i--) {
            Pin pin = pins.get(i);
            if (pinRect(pin, projection).contains(x, y)) {
                if (markerClickListener == null || !markerClickListener.onMarkerClick(pin)) {
                    setCamera(pin.getPosition(), cameraPosition.zoom);
                    pin.showInfoWindow();
                }
                return;
            }
        }
        hideInfoWindow();
    }

    private void pan(float dx, float dy) {
        setCamera(getProjection().fromScreen(view.getWidth() / 2.0 - dx, view.getHeight() / 2.0 - dy), cameraPosition.zoom);
    }

    private final class Pin extends Marker {
        Pin(MarkerOptions options) {
            super(options);
        }

        @Override
        public void showInfoWindow() {
            GoogleMap.this.showInfoWindow(this);
        }

        @Override
        public boolean isInfoWindowShown() {
            return shownPin == this;
        }

        int color() {
            return Color.HSVToColor(new float[] {hue, 1f, 1f});
        }
    }

    private final class Surface extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final int touchSlop;
        private boolean tracking;
        private boolean dragging;
        private float downX;
        private float downY;
        private float lastX;
        private float lastY;

        Surface(Context context) {
            super(context);
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Fills a flat colour with no map tiles, unlike Google Maps, which draws the map
            // itself.
            canvas.drawColor(Color.rgb(233, 230, 222));
            Projection projection = getProjection();
            for (Pin pin : pins) {
                RectF rect = pinRect(pin, projection);
                float radius = rect.width() / 2f;
                paint.setColor(pin.color());
                canvas.drawCircle(rect.centerX(), rect.top + radius, radius, paint);
                path.reset();
                path.moveTo(rect.left + radius * 0.3f, rect.top + radius * 1.6f);
                path.lineTo(rect.right - radius * 0.3f, rect.top + radius * 1.6f);
                path.lineTo(rect.centerX(), rect.bottom);
                path.close();
                canvas.drawPath(path, paint);
            }
            if (shownWindow != null) {
                RectF rect = windowRect(projection);
                float arrow = ARROW_HEIGHT_DP * density;
                paint.setColor(Color.WHITE);
                canvas.drawRect(rect, paint);
                path.reset();
                path.moveTo(rect.centerX() - arrow, rect.bottom);
                path.lineTo(rect.centerX() + arrow, rect.bottom);
                path.lineTo(rect.centerX(), rect.bottom + arrow);
                path.close();
                canvas.drawPath(path, paint);
                canvas.save();
                canvas.translate(rect.left, rect.top);
                shownWindow.draw(canvas);
                canvas.restore();
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    tracking = true;
                    dragging = false;
                    downX = lastX = event.getX();
                    downY = lastY = event.getY();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (!tracking) {
                        return false;
                    }
                    if (!dragging && uiSettings.scrollGesturesEnabled
                            && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                        dragging = true;
                    }
                    if (dragging) {
                        pan(event.getX() - lastX, event.getY() - lastY);
                    }
                    lastX = event.getX();
                    lastY = event.getY();
                    return true;
                case MotionEvent.ACTION_UP:
                    if (!tracking) {
                        return false;
                    }
                    tracking = false;
                    if (!dragging) {
                        tap(event.getX(), event.getY());
                    }
                    return true;
                case MotionEvent.ACTION_CANCEL:
                    tracking = false;
                    return true;
                default:
                    return false;
            }
        }
    }
}
