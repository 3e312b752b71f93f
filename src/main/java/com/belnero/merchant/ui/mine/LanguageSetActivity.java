/*
 * Lets the user pick Chinese or English and save that choice. initView reads the stored language
 * from the "fileUser" preferences and marks the matching row. Tapping a row changes only the marks
 * and the pending language field. The right title saves: it sets MyApplication.language, writes
 * the preference, calls MultiLanguageUtil.updateLanguage and restarts HomeActivity with
 * task-clearing flags. The left title closes the screen without saving.
 */
package com.belnero.merchant.ui.mine;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.finddreams.languagelib.MultiLanguageUtil;
import com.belnero.merchant.MyApplication;
import com.belnero.merchant.R;
import com.belnero.merchant.global.SPHelper;
import com.belnero.merchant.presenter.BasePresenter;
import com.belnero.merchant.ui.BaseActivity;
import com.belnero.merchant.ui.HomeActivity;

public class LanguageSetActivity extends BaseActivity {

    @BindView(R.id.china_tv)
    TextView chinaTv;
    @BindView(R.id.china_arrow)
    ImageView chinaArrow;
    @BindView(R.id.china_rl)
    RelativeLayout chinaRl;
    @BindView(R.id.english_tv)
    TextView englishTv;
    @BindView(R.id.english_img)
    ImageView englishImg;
    @BindView(R.id.english_rl)
    RelativeLayout englishRl;
    /**
     * The code passed to MultiLanguageUtil: 1 for English and 2 for Chinese.
     */
    private int selectedLanguage;
    SPHelper spHelper;
    /**
     * The pending choice. It starts empty, is loaded from the preferences in initView, and is
     * overwritten by each row tap.
     */
    private String language = "";

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, LanguageSetActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected BasePresenter getmPresenter() {
        // This screen has no presenter.
        return null;
    }

    @Override
    public int setmContentView() {
        return R.layout.activity_langusge_set;
    }

    @Override
    @TargetApi(23)
    public void initView() {
        setTranslucentStatus();
        spHelper = new SPHelper(this, "fileUser");
        language = spHelper.getAppLanguage();
        // When nothing is stored, neither mark is changed, so the layout's default visibility
        // stays.
        if (!TextUtils.isEmpty(language)) {
            if (language.contains("zh")) {
                chinaArrow.setVisibility(View.VISIBLE);
                englishImg.setVisibility(View.GONE);
            } else if (language.contains("en")) {
                chinaArrow.setVisibility(View.GONE);
                englishImg.setVisibility(View.VISIBLE);
            }
        }
        tv_left_title.setTextColor(getResources().getColor(R.color.atten_txt));
        rTitle.setTextColor(getResources().getColor(R.color.contract_selecteed));
        rTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Any value containing "zh" saves Chinese; everything else saves English. For
                // example, an empty value left untouched gives "en_US", selectedLanguage 1 and the
                // preference "en_us".
                if (language.contains("zh")) {

                    MyApplication.language = "zh_CN";
                    selectedLanguage = 2;
                    spHelper.setAppLanguage("zh_cn");
                } else {
                    MyApplication.language = "en_US";
                    selectedLanguage = 1;
                    spHelper.setAppLanguage("en_us");
                }
                //通过多语言框架初始化语言模式
                MultiLanguageUtil.getInstance().updateLanguage(selectedLanguage);
                //退出更新之前最后一个activity
                Intent intent = new Intent(LanguageSetActivity.this, HomeActivity.class);
                // The clear flags are added so that screens already open are not kept in the old
                // language.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
        // Cancel closes the screen without writing anything, so the pending choice is lost.
        tv_left_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.language_setting);

    }

    @Override
    public String setRightTitle() {
        return getResources().getString(R.string.baocun);
    }

    @Override
    protected String setLeftTitle() {
        return getResources().getString(R.string.cancel);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind looks up required views, so the layout must already be set by the base onCreate, or
        // the lookups throw.
        ButterKnife.bind(this);
    }



    /**
     * Only the marks and the pending value change here; nothing is stored until the right title is
     * tapped.
     */
    @OnClick({R.id.china_rl, R.id.english_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.china_rl:
                chinaArrow.setVisibility(View.VISIBLE);
                englishImg.setVisibility(View.GONE);
                language = "zh_cn";
                break;

            case R.id.english_rl:
                chinaArrow.setVisibility(View.GONE);
                englishImg.setVisibility(View.VISIBLE);
                language = "en_us";

                break;
            default:
                break;
        }

    }



}
