// Stand-in for Google Maps: a support Fragment whose plain view draws a GoogleMap handed out by getMapAsync.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {

    private final List<OnMapReadyCallback> mPending = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private GoogleMap mMap;

    private final Runnable mDeliver = new Runnable() {
        @Override
        public void run() {
            while (mMap != null && !mPending.isEmpty()) {
                mPending.remove(0).onMapReady(mMap);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MapSurface view = new MapSurface(inflater.getContext());
        mMap = new GoogleMap(view);
        view.mMap = mMap;
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mHandler.post(mDeliver);
    }

    @Override
    public void onDestroyView() {
        mHandler.removeCallbacks(mDeliver);
        mMap = null;
        super.onDestroyView();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        mPending.add(callback);
        if (mMap != null) {
            mHandler.post(mDeliver);
        }
    }

    private static final class MapSurface extends View {

        private final int mTouchSlop;
        private GoogleMap mMap;
        private float mDownX = -1;
        private float mDownY = -1;

        MapSurface(Context context) {
            super(context);
            mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
            setClickable(true);
        }

        /**
         * Only taps reach the map here: drags and pinches, which pan and zoom a real Google map,
         * are taken by this view and do nothing.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = event.getX();
                    mDownY = event.getY();
                    return true;
                case MotionEvent.ACTION_UP:
                    if (Math.abs(event.getX() - mDownX) <= mTouchSlop && Math.abs(event.getY() - mDownY) <= mTouchSlop) {
                        performClick();
                    }
                    mDownX = mDownY = -1;
                    return true;
                case MotionEvent.ACTION_CANCEL:
                    mDownX = mDownY = -1;
                    return true;
                default:
                    return true;
            }
        }

        @Override
        public boolean performClick() {
            super.performClick();
            // A click without a touch (keyboard, accessibility) taps the centre.
            float x = mDownX >= 0 ? mDownX : getWidth() / 2f;
            float y = mDownY >= 0 ? mDownY : getHeight() / 2f;
            mMap.onTap(x, y);
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            mMap.draw(canvas);
        }
    }
}
