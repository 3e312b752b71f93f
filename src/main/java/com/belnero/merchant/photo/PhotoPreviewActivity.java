/*
 * Reads the file paths and the start index from the launch intent and shows one ImageView per path
 * in a ViewPager. An i/n counter follows the current page. The list is never changed here, so Back
 * or a tap returns the list it was given, or an empty one.
 */
package com.belnero.merchant.photo;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnero.merchant.R;
import com.belnero.merchant.utils.GlideUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * Shows the picked files one by one; Back or a tap returns the list under "preview_result".
 */
public class PhotoPreviewActivity extends AppCompatActivity {
    public static final String EXTRA_PHOTOS = "extra_photos";
    public static final String EXTRA_CURRENT_ITEM = "extra_current_item";
    public static final String EXTRA_RESULT = "preview_result";

    private ArrayList<String> paths;
    private TextView number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_preview);
        paths = getIntent().getStringArrayListExtra(EXTRA_PHOTOS);
        // A missing extra becomes an empty list, so getCount and the result never meet null.
        if (paths == null) {
            paths = new ArrayList<>();
        }
        // The shared preview layout has a dot strip; only the number counter is used on this
        // screen.
        findViewById(R.id.base_preview_dots).setVisibility(View.GONE);
        number = findViewById(R.id.base_preview_number);
        ViewPager pager = findViewById(R.id.base_preview_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return paths.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is the ImageView itself, as instantiateItem returns it.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(PhotoPreviewActivity.this);
                imageView.setContentDescription(getString(R.string.base_picture));
                // A tap on any page goes through onBackPressed, so it sends back the same result
                // as the Back key.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });
                // Paths are local files, so each one is wrapped in a File before loading.
                GlideUtils.loadImg(PhotoPreviewActivity.this, new File(paths.get(position)), imageView);
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The counter is 1-based: page index 2 of 5 paths shows 3/5.
                number.setText((position + 1) + "/" + paths.size());
            }
        });
        int current = getIntent().getIntExtra(EXTRA_CURRENT_ITEM, 0);
        // An index outside the list is ignored and the pager stays on page 0; false jumps there
        // without animation.
        if (current >= 0 && current < paths.size()) {
            pager.setCurrentItem(current, false);
        }
        // onPageSelected does not fire when the pager stays on page 0, so the first counter text
        // is set here; with no paths the text is left as the layout has it.
        if (!paths.isEmpty()) {
            number.setText((pager.getCurrentItem() + 1) + "/" + paths.size());
        }
    }

    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        // The result is set before super.onBackPressed finishes the activity; a result set after
        // finishing would not reach the caller.
        data.putStringArrayListExtra(EXTRA_RESULT, paths);
        setResult(RESULT_OK, data);
        super.onBackPressed();
    }
}
