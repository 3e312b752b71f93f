/*
 * onCreate inflates the shared base layout and puts the subclass layout from setmContentView into
 * its content container. It then binds views, builds the title bar from the overridable hooks, and
 * creates the loading dialog and the presenter before calling initView. Bound views, mPresenter
 * and loadingDialog are therefore ready in initView but not in setmContentView or the title hooks,
 * which run earlier. onDestroy closes a showing loading dialog before the base class tears down.
 */
package com.belnero.merchant.ui;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnero.merchant.R;
import com.belnero.merchant.dialog.LoadingDialog;
import com.belnero.merchant.presenter.BasePresenter;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import butterknife.ButterKnife;

/**
 * Base of every screen. The subclass's layout goes under a title bar that is shown only when
 * setTitle() returns non-null; views are bound before initView() runs.
 */
public abstract class BaseActivity<P extends BasePresenter> extends RxAppCompatActivity {

    protected P mPresenter;
    protected LoadingDialog loadingDialog;
    protected TextView mtitle;
    protected TextView rTitle;
    protected TextView tv_left_title;
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity);
        ViewGroup content = findViewById(R.id.base_content);
        // attachToRoot true adds the subclass layout straight into base_content, so the binding
        // below finds its views from the activity.
        getLayoutInflater().inflate(setmContentView(), content, true);
        // Binding must follow inflation; views inflated after this call would stay unbound.
        ButterKnife.bind(this);
        initTitleBar();
        loadingDialog = new LoadingDialog(this, R.drawable.loading1);
        // getmPresenter runs after binding and title setup, so mPresenter is still null during
        // those steps.
        mPresenter = getmPresenter();
        initView();
    }

    private void initTitleBar() {
        // The title views are looked up before the null check, so the protected fields are set
        // even on screens without a bar.
        toolbar = findViewById(R.id.base_toolbar);
        mtitle = findViewById(R.id.tv_title);
        rTitle = findViewById(R.id.tv_right);
        tv_left_title = findViewById(R.id.tv_left_title);
        ImageView back = findViewById(R.id.tv_left);
        ImageView rImg = findViewById(R.id.r_title_img);

        String title = setTitle();
        if (title == null) {
            toolbar.setVisibility(View.GONE);
            // Returning here skips every later hook: with no title, setBack, setRightTitle,
            // getRimg and the rest are never called.
            return;
        }
        mtitle.setText(title);

        View.OnClickListener backClick = setBack();
        // The arrow and the left text share one listener, so overriding setBack changes both.
        back.setOnClickListener(backClick);
        tv_left_title.setOnClickListener(backClick);
        String leftTitle = setLeftTitle();
        if (leftTitle != null) {
            tv_left_title.setText(leftTitle);
            tv_left_title.setVisibility(View.VISIBLE);
            back.setVisibility(View.GONE);
        }

        String rightTitle = setRightTitle();
        if (rightTitle != null) {
            rTitle.setText(rightTitle);
            rTitle.setVisibility(View.VISIBLE);
        }
        View.OnClickListener rightClick = getClickRightTitle();
        if (rightClick != null) {
            rTitle.setOnClickListener(rightClick);
        }

        // getRimg is called twice, so an override should return the same value each time.
        if (getRimg() != 0) {
            rImg.setImageResource(getRimg());
            rImg.setVisibility(View.VISIBLE);
            // A null listener from getRimgClick leaves the icon shown but doing nothing when
            // tapped.
            rImg.setOnClickListener(getRimgClick());
        }
    }

    public abstract int setmContentView();

    public abstract void initView();

    protected abstract P getmPresenter();

    /**
     * Text of the title bar; null hides the bar.
     */
    public String setTitle() {
        return null;
    }

    public String setRightTitle() {
        return null;
    }

    protected View.OnClickListener getClickRightTitle() {
        return null;
    }

    /**
     * Text shown in place of the back arrow; null keeps the arrow.
     */
    protected String setLeftTitle() {
        return null;
    }

    /**
     * Drawable of the icon at the right of the title bar; 0 shows none.
     */
    protected int getRimg() {
        return 0;
    }

    protected View.OnClickListener getRimgClick() {
        return null;
    }

    public View.OnClickListener setBack() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
    }

    public Activity getContext() {
        return this;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * Hides the status bar.
     */
    public void setFullScreen(boolean isFull) {
        if (isFull) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Lays the screen out under the status bar, which takes the given color.
     */
    public void setFullScreen(boolean isFull, @ColorRes int color) {
        View decorView = getWindow().getDecorView();
        if (isFull) {
            // LAYOUT_FULLSCREEN with LAYOUT_STABLE draws the content beneath the status bar
            // without hiding it; VISIBLE resets these flags.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
        // A status-bar color can be set only from Lollipop on; older versions get only the layout
        // flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, color));
        }
    }

    public void setTranslucentStatus() {
        // A translucent status bar exists from KitKat on; earlier versions are left as they are.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when its activity is destroyed would leak its window, so it is
        // dismissed first.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }
}
