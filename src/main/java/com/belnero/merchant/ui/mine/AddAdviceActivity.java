/*
 * Collects a free-text suggestion and passes it to AddAdvicePresenter.addAdviceData when sure_txt
 * is tapped. A text watcher shows a live count as count/200 under the input. The loading dialog is
 * shown and hidden when the presenter asks, and errors come back as short toasts. A successful
 * upload shows a toast and closes the screen, and tapping disseble_txt closes it without sending
 * anything.
 */
package com.belnero.merchant.ui.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnero.merchant.R;
import com.belnero.merchant.dialog.LoadingDialog;
import com.belnero.merchant.ui.BaseActivity;
import com.belnero.merchant.ui.mine.presenter.AddAdvicePresenter;
import com.belnero.merchant.ui.mine.view.AddAdviceView;
import com.belnero.merchant.utils.ToastUtils;

public class AddAdviceActivity extends BaseActivity<AddAdvicePresenter> implements AddAdviceView {
    @BindView(R.id.evlEt)
    EditText evlEt;
    @BindView(R.id.show_length_tip)
    TextView show_length_tip;
    @BindView(R.id.disseble_txt)
    TextView dissebleTxt;
    @BindView(R.id.sure_txt)
    TextView sureTxt;
    private LoadingDialog mLoadingDialog;


    @Override
    public int setmContentView() {
        return R.layout.activity_add_advice;
    }


    @Override
    public String setTitle() {
        return "";
    }

    @Override
    protected AddAdvicePresenter getmPresenter() {
        return new AddAdvicePresenter(this, this);
    }

    @Override
    public void initView() {
        getToolbar().setVisibility(View.GONE);
        // Created here; hideProgressDialog checks for null and for a dialog that is not showing,
        // so calling it twice does no harm.
        mLoadingDialog = new LoadingDialog(this, R.drawable.loading1);
        evlEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The count is the String length of the whole text, so typing "hello" shows 5/200;
                // the 200 is part of the displayed text.
                show_length_tip.setText(s.toString().length() + "/200");
                Log.d("afterTextChanged", "afterTextChanged() returned: ");
            }
        });
    }

    @Override
    public void showProgressDialog() {
        mLoadingDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtils.showShort(errorMsg);
    }

    @Override
    public void uploadSuccess() {
        // Shows the subimit_succsess string, then finish() returns the user to the screen
        // underneath.
        ToastUtils.showShort(getResources().getString(R.string.subimit_succsess));
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.disseble_txt, R.id.sure_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.disseble_txt:
                finish();
                break;
            case R.id.sure_txt:
                // Only non-empty text is sent, and text made only of spaces counts as non-empty
                // and is sent as is; empty text gets the jianyi toast instead.
                if (!TextUtils.isEmpty(evlEt.getText().toString())) {
                    mPresenter.addAdviceData(evlEt.getText().toString());
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.jianyi));
                }
                break;
        }
    }
}
