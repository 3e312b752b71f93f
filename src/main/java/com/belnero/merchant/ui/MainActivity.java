/*
 * Runs the first-launch guide: three full-screen images in a pager, with three indicator bars and
 * a button to continue. It reads the "is_first_login" flag from the "fileUser" preferences that
 * StartActivity also reads. When the flag is true, it goes straight to LoginActivity and finishes.
 * Otherwise it builds the pager; page changes resize and recolor the indicators, and the go button
 * appears only on the last page. Pressing the button opens login and stores the flag as true, so
 * later launches skip the guide.
 */
package com.belnero.merchant.ui;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnero.merchant.MyApplication;
import com.belnero.merchant.R;
import com.belnero.merchant.global.SPHelper;
import com.belnero.merchant.presenter.BasePresenter;
import com.belnero.merchant.ui.login.LoginActivity;
import com.belnero.merchant.utils.DensityUtil;
import com.belnero.merchant.utils.PageAnimationUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导界面
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.v_tag1)
    View vTag1;
    @BindView(R.id.v_tag2)
    View vTag2;
    @BindView(R.id.v_tag3)
    View vTag3;
    @BindView(R.id.lay_b)
    RelativeLayout layB;
    @BindView(R.id.btn_go)
    Button btnGo;

    List<Integer> imageUrl;
    /**
     * Opens the same "fileUser" preferences file that StartActivity reads.
     */
    SPHelper helper;

    @Override
    public void initView() {
        setFullScreen(true);
        helper = new SPHelper(MyApplication.getMyApplication(), "fileUser");
        boolean is_first_login = helper.getBoolean("is_first_login");
        // The flag reading false shows the guide; true skips it. Finishing here keeps Back from
        // returning to this screen.
        if (!is_first_login) {
            initViewpager();
        } else {
            LoginActivity.startActivity(getContext());
            PageAnimationUtil.right_left(getContext());
            finish();
        }
    }

    private void initViewpager() {
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(this);
        viewpager.setAdapter(viewPagerAdapter);
        viewpager.addOnPageChangeListener(new OnViewPageChangeListener());
        imageUrl = new ArrayList<>();
        imageUrl.add(R.mipmap.guide_one);
        imageUrl.add(R.mipmap.guide_two);
        imageUrl.add(R.mipmap.guide_three);
    }

    @OnClick(R.id.btn_go)
    public void onViewClicked() {
        LoginActivity.startActivity(getContext());
        PageAnimationUtil.right_left(getContext());
        finish();
        // Still runs after finish(), since finish() does not end the method; storing true makes
        // later launches skip the guide.
        helper.putValues(new SPHelper.ContentValue("is_first_login", true));
    }

    @Override
    public int setmContentView() {
        return R.layout.activity_main;
    }

    /**
     * Fixed three-page adapter; the page position alone decides which guide image is shown.
     */
    private class ViewPagerAdapter extends PagerAdapter {
        private final int mCount = 3;
        private LayoutInflater mInflater;

        private ViewPagerAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Pages are cached by position, so a page removed by destroyItem is reused rather than
            // inflated again.
            View view = mPageCache.get(position);
            if (view == null) {
                // Inflated with attachToRoot false because the view is added to the container
                // below.
                view = mInflater.inflate(R.layout.welcome_fragment, container, false);
                ImageView imgC = (ImageView) view.findViewById(R.id.img_c);
                switch (position) {
                    case 0:
                        imgC.setImageResource(R.mipmap.guide_one);
                        break;
                    case 1:
                        imgC.setImageResource(R.mipmap.guide_two);
                        break;
                    case 2:
                        imgC.setImageResource(R.mipmap.guide_three);
                        break;
                }

                mPageCache.append(position, view);
            }
            // destroyItem has already removed a cached view from the container, so the view has no
            // parent when it is added again.
            container.addView(view);

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return mCount;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself, so the view is its own page key.
            return view == object;
        }
    }

    /**
     * Holds at most three views, one per position, for as long as the activity lives.
     */
    private SparseArray<View> mPageCache = new SparseArray<>();

    private class OnViewPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // The current page's indicator becomes 24 dp wide with the wel_tag_sel background; the
            // other two become 8 dp with wel_tag_normal. Only page 2 shows btnGo.
            switch (position) {
                case 0:
                    setWidth(24, vTag1);
                    setWidth(8, vTag2);
                    setWidth(8, vTag3);
                    btnGo.setVisibility(View.GONE);
                    vTag1.setBackgroundResource(R.drawable.wel_tag_sel);
                    vTag2.setBackgroundResource(R.drawable.wel_tag_normal);
                    vTag3.setBackgroundResource(R.drawable.wel_tag_normal);
                    break;
                case 1:
                    setWidth(8, vTag1);
                    setWidth(24, vTag2);
                    setWidth(8, vTag3);
                    btnGo.setVisibility(View.GONE);

                    vTag1.setBackgroundResource(R.drawable.wel_tag_normal);
                    vTag2.setBackgroundResource(R.drawable.wel_tag_sel);
                    vTag3.setBackgroundResource(R.drawable.wel_tag_normal);
                    break;
                case 2:
                    setWidth(8, vTag1);
                    setWidth(8, vTag2);
                    setWidth(24, vTag3);
                    btnGo.setVisibility(View.VISIBLE);

                    vTag1.setBackgroundResource(R.drawable.wel_tag_normal);
                    vTag2.setBackgroundResource(R.drawable.wel_tag_normal);
                    vTag3.setBackgroundResource(R.drawable.wel_tag_sel);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * The indicator's parent must be a LinearLayout, or the cast throws ClassCastException; the dp
     * value is converted to pixels before it is applied.
     */
    private void setWidth(int dp, View view) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = DensityUtil.dp2px(this, dp);
        view.setLayoutParams(layoutParams);
    }

    @Override
    protected BasePresenter getmPresenter() {
        return null;
    }
}
