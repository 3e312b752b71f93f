/*
 * Reads the pictures, indicator type, start position and full-screen flag from the extras
 * GPreviewBuilder writes. A ViewPager with PreviewAdapter shows one ImageView per entry. In Dot
 * mode one dot view per entry goes into a strip; otherwise the i/n counter is used. showIndicator
 * repaints whichever indicator is active on every page change.
 */
package com.belnero.merchant.previewPicture;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnero.merchant.R;
import com.belnero.merchant.previewPicture.enitity.IThumbViewInfo;
import com.belnero.merchant.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen picture viewer opened by GPreviewBuilder: swipes through the pictures from the
 * chosen one, shows "i/n" or dots, and closes on a tap.
 */
public class CustomActivity extends AppCompatActivity {

    private List<IThumbViewInfo> data;
    private GPreviewBuilder.IndicatorType type;
    private TextView number;
    private LinearLayout dots;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView so the window starts without the status bar.
        if (getIntent().getBooleanExtra(GPreviewBuilder.KEY_FULLSCREEN, false)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.base_preview);
        ArrayList<IThumbViewInfo> list = getIntent().getParcelableArrayListExtra(GPreviewBuilder.KEY_IMAGE_PATHS);
        // A missing list becomes an empty one, so the adapter and the indicators show nothing
        // instead of failing.
        data = list == null ? new ArrayList<IThumbViewInfo>() : list;
        // A missing type reads as null, which takes the counter branch, the same as Number.
        type = (GPreviewBuilder.IndicatorType) getIntent().getSerializableExtra(GPreviewBuilder.KEY_TYPE);
        int position = getIntent().getIntExtra(GPreviewBuilder.KEY_POSITION, 0);

        ViewPager pager = findViewById(R.id.base_preview_pager);
        number = findViewById(R.id.base_preview_number);
        dots = findViewById(R.id.base_preview_dots);
        pager.setAdapter(new PreviewAdapter());
        if (type == GPreviewBuilder.IndicatorType.Dot) {
            number.setVisibility(View.GONE);
            for (int i = 0; i < data.size(); i++) {
                View dot = new View(this);
                // Dots are 8dp square: at density 3.0 that is 24 px with 12 px margins on each
                // side, so dot centres sit 48 px apart.
                int size = (int) (8 * getResources().getDisplayMetrics().density);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                params.setMargins(size / 2, 0, size / 2, 0);
                dots.addView(dot, params);
            }
        } else {
            dots.setVisibility(View.GONE);
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        // An out-of-range position leaves the pager on page 0; false jumps without animation.
        if (position >= 0 && position < data.size()) {
            pager.setCurrentItem(position, false);
        }
        // Called directly because onPageSelected does not fire when the pager stays on page 0, so
        // the first indicator state is drawn here.
        showIndicator(pager.getCurrentItem());
    }

    private void showIndicator(int position) {
        if (type == GPreviewBuilder.IndicatorType.Dot) {
            for (int i = 0; i < dots.getChildCount(); i++) {
                // Only the dot at the current index gets the selected drawable; every other dot is
                // reset to normal.
                dots.getChildAt(i).setBackgroundResource(i == position ? R.drawable.base_dot_selected : R.drawable.base_dot_normal);
            }
        } else if (!data.isEmpty()) {
            // With no entries the counter is left untouched instead of showing 1/0.
            number.setText((position + 1) + "/" + data.size());
        }
    }

    /**
     * Builds pages on demand from data; each page is its own ImageView, which is also the key
     * object matched in isViewFromObject.
     */
    private class PreviewAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(CustomActivity.this);
            // FIT_CENTER keeps the whole picture visible at its own aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setContentDescription(getString(R.string.base_picture));
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap closes the viewer without setting a result.
                    finish();
                }
            });
            // Each URL goes through GlideUtils.isHasHttp, and its return value is what gets
            // loaded.
            GlideUtils.loadImageView(CustomActivity.this, GlideUtils.isHasHttp(data.get(position).getUrl()), imageView);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Pages the pager drops are removed, so the container holds only the pages it keeps
            // alive.
            container.removeView((View) object);
        }
    }
}
