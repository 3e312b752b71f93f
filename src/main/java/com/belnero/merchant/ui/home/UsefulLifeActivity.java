/*
 * Lets the user pick a validity period from options passed in the "expireSelectsBean" extra and
 * returns the choice with result code 106. initView shows the current period from the "getUseBean"
 * extra. Tapping ll_useful_life opens a PopupwindowUtil list built by getUsefulLife, and
 * callbackPop stores the chosen id and label and marks the bean selected. Saving sends "isSelect",
 * "validity" and "key_validity"; if nothing was selected, fixed fallback values are sent instead.
 */
package com.belnero.merchant.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnero.merchant.R;
import com.belnero.merchant.model.GetUseBean;
import com.belnero.merchant.model.PackSelectBean;
import com.belnero.merchant.model.SelectEntity;
import com.belnero.merchant.ui.BaseActivity;
import com.belnero.merchant.ui.adapter.UsefulLifeRvAdapter;
import com.belnero.merchant.ui.mine.presenter.BalancePresenter;
import com.belnero.merchant.utils.PopupwindowUtil;

import java.util.ArrayList;
import java.util.List;

public class UsefulLifeActivity extends BaseActivity<BalancePresenter> implements PopupwindowUtil.BackUpCallBack {


    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_useful_life)
    LinearLayout llUsefulLife;
    @BindView(R.id.rv_use_full)
    RecyclerView rvUseFull;


    private UsefulLifeRvAdapter adapter;
    /**
     * Id of the chosen period, taken from the expire option's value and sent as "validity".
     */
    private String validityRes;
    /**
     * Label of the chosen period, taken from the option's key, shown in tvTime and sent as
     * "key_validity".
     */
    private String key_validityRes;//显示的 有效期的时候
    private List<PackSelectBean.ExpireSelectsBean> expireSelectsBean = new ArrayList<>();
    private GetUseBean getUseBean;
    private String useFulLife;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setmContentView() {
        return R.layout.activity_useful_life;
    }

    @Override
    protected BalancePresenter getmPresenter() {
        // No presenter; nothing on this screen is fetched.
        return null;
    }

    @Override
    public String setRightTitle() {
        return getResources().getString(R.string.btn_save);
    }

    @Override
    protected View.OnClickListener getClickRightTitle() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // isSelect is true after callbackPop runs, or if the bean was passed in already
                // selected. Otherwise "24" and its fixed label are returned, even if initView
                // filled validityRes from the bean.
                if(getUseBean.isSelect()){
                    intent.putExtra("isSelect", true);
                    intent.putExtra("validity", validityRes);
                    intent.putExtra("key_validity", key_validityRes);
                }else{
                    intent.putExtra("isSelect", false);
                    intent.putExtra("validity", "24");
                    intent.putExtra("key_validity", "1天");
                }
                // Sends result code 106 with the three extras, then onBackPressed closes the
                // screen.
                setResult(106, intent);
                onBackPressed();
            }
        };
    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.useful_life);
    }

    @Override
    public void initView() {
        expireSelectsBean = (List<PackSelectBean.ExpireSelectsBean>) getIntent().getSerializableExtra("expireSelectsBean");
        getUseBean = (GetUseBean) getIntent().getSerializableExtra("getUseBean");
        // Only a non-empty validity_content fills the label and both result fields; otherwise they
        // stay null until a popup choice is made.
        if (getUseBean != null && getUseBean.getValidity_content() != null && !TextUtils.isEmpty(getUseBean.getValidity_content())) {
            tvTime.setText(getUseBean.getValidity_content());
            key_validityRes = getUseBean.getValidity_content();
            // String concatenation turns the numeric validity into the id string, e.g. 48 becomes
            // "48".
            validityRes = "" + getUseBean.getValidity();
        }
    }


    @Override
    public void callbackPop(TextView v, List<SelectEntity> data, int pos) {
        switch (v.getId()) {
            case R.id.tv_time:
                // Marks the bean so save returns this choice instead of the fallback.
                getUseBean.setSelect(true);
                tvTime.setText(data.get(pos).getValue());
                key_validityRes = data.get(pos).getValue();
                validityRes = data.get(pos).getId();
                break;
        }
    }

    /**
     * @return 有效期
     */
    public List<SelectEntity> getUsefulLife() {

        List<SelectEntity> list = new ArrayList<>();
        for (int i = 0; i < expireSelectsBean.size(); i++) {
            // Each option's value becomes the SelectEntity id and its key the label. callbackPop
            // reads them back into validityRes and key_validityRes.
            list.add(new SelectEntity(expireSelectsBean.get(i).getValue(), "" + expireSelectsBean.get(i).getKey(), 0));
        }

        return list;
    }

    @OnClick(R.id.ll_useful_life)
    public void onViewClicked() {
        // The option list is rebuilt on each tap. "24" is passed to setSelect as its third
        // argument, the same id that save uses as its fallback.
        PopupwindowUtil.showPopwindow(this, this, tvTime,
                PopupwindowUtil.setSelect(getUsefulLife(), tvTime.getText().toString(), "24"));
    }
}
