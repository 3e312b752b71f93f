// Stand-in for Google Maps: a plain map that keeps its markers and camera and reports taps.
package com.google.android.gms.maps;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    private static final float TILE_SIZE = 256f;

    private final View mView;
    private final float mDensity;
    private final List<Marker> mMarkers = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CameraPosition mCamera = new CameraPosition(new LatLng(0, 0), 2, 0, 0);
    private OnMapClickListener mClickListener;

    GoogleMap(View view) {
        mView = view;
        mDensity = view.getResources().getDisplayMetrics().density;
    }

    public final Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        mMarkers.add(marker);
        mView.invalidate();
        return marker;
    }

    public final void clear() {
        mMarkers.clear();
        mView.invalidate();
    }

    /**
     * The camera jumps to the new position at once in this stub, unlike Google Maps, which
     * animates the move.
     */
    public final void animateCamera(CameraUpdate update) {
        mCamera = update.mPosition;
        mView.invalidate();
    }

    public final void setOnMapClickListener(OnMapClickListener listener) {
        mClickListener = listener;
    }

    /** The tapped view point as a LatLng, with the camera target at the view's centre. */
    void onTap(float x, float y) {
        if (mClickListener == null) {
            return;
        }
        double size = worldSize();
        double wx = worldX(mCamera.target, size) + x - mView.getWidth() / 2f;
        double wy = worldY(mCamera.target, size) + y - mView.getHeight() / 2f;
        double longitude = wx / size * 360.0 - 180.0;
        double n = Math.PI - 2.0 * Math.PI * wy / size;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(n)));
        mClickListener.onMapClick(new LatLng(latitude, longitude));
    }

    void draw(Canvas canvas) {
        int width = mView.getWidth();
        int height = mView.getHeight();
        // This stub draws a flat background, a grid and plain dots with titles, where Google Maps
        // renders map tiles and marker icons.
        canvas.drawColor(Color.rgb(0xE5, 0xE3, 0xDF));
        double size = worldSize();
        double left = worldX(mCamera.target, size) - width / 2f;
        double top = worldY(mCamera.target, size) - height / 2f;
        float tile = TILE_SIZE * mDensity;
        mPaint.setColor(Color.rgb(0xCC, 0xCA, 0xC6));
        mPaint.setStrokeWidth(mDensity);
        for (float x = (float) (-(left % tile)); x < width; x += tile) {
            canvas.drawLine(x, 0, x, height, mPaint);
        }
        for (float y = (float) (-(top % tile)); y < height; y += tile) {
            canvas.drawLine(0, y, width, y, mPaint);
        }
        mPaint.setTextSize(14 * mDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (Marker marker : mMarkers) {
            if (marker.getPosition() == null) {
                continue;
            }
            float x = (float) (worldX(marker.getPosition(), size) - left);
            float y = (float) (worldY(marker.getPosition(), size) - top);
            mPaint.setColor(Color.rgb(0xEA, 0x43, 0x35));
            canvas.drawCircle(x, y, 8 * mDensity, mPaint);
            if (marker.getTitle() != null) {
                mPaint.setColor(Color.DKGRAY);
                canvas.drawText(marker.getTitle(), x, y - 14 * mDensity, mPaint);
            }
        }
    }

    private double worldSize() {
        return TILE_SIZE * mDensity * Math.pow(2, mCamera.zoom);
    }

    private static double worldX(LatLng latLng, double size) {
        return (latLng.longitude + 180.0) / 360.0 * size;
    }

    private static double worldY(LatLng latLng, double size) {
        double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(latLng.latitude))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size;
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }
}
