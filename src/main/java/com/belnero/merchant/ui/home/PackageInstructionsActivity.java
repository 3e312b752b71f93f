/*
 * Edits two package description texts, each with a live "n/200" character counter. The right-title
 * save button returns them trimmed, as "pack_zn" from edtOtherGetInter and "pack_en" from
 * edtMultilingualDescription. It uses result code 102, hides the keyboard and finishes.
 */
package com.belnero.merchant.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.belnero.merchant.R;
import com.belnero.merchant.model.GetUseBean;
import com.belnero.merchant.presenter.BasePresenter;
import com.belnero.merchant.ui.BaseActivity;
import com.belnero.merchant.utils.Utils;

public class PackageInstructionsActivity extends BaseActivity {

    private GetUseBean getUseBean = new GetUseBean();

    @BindView(R.id.tv_other_desc_la)
    TextView tvOtherDescLa;

    @BindView(R.id.edt_multilingual_description)
    EditText edtMultilingualDescription;

    @BindView(R.id.tv_other_desc)
    TextView tvOtherDesc;

    @BindView(R.id.edt_other_get_inter)
    EditText edtOtherGetInter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setmContentView() {
        return R.layout.activity_package_instructions;
    }

    @Override
    protected BasePresenter getmPresenter() {
        // There is no presenter; this screen loads nothing.
        return null;
    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.picks_desc);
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
                intent.putExtra("pack_zn", edtOtherGetInter.getText().toString().trim());
                intent.putExtra("pack_en", edtMultilingualDescription.getText().toString().trim());
                // The custom code 102 is not RESULT_OK, so the caller must check for 102 itself.
                setResult(102, intent);
                // The soft keyboard is hidden before finish so it does not stay open over the
                // previous screen.
                Utils.hideInput(PackageInstructionsActivity.this);
                finish();
            }
        };
    }

    @Override
    public void initView() {
        addListerEditText();

    }
    private void addListerEditText() {
        edtOtherGetInter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count , int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count ) {
                // The count is taken in onTextChanged from the whole current text, e.g. 12
                // characters gives "12/200". No limit is enforced here.
                tvOtherDesc.setText(s.toString().length() + "/200");
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edtMultilingualDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count , int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count ) {
                tvOtherDescLa.setText(s.toString().length() + "/200");
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    }
