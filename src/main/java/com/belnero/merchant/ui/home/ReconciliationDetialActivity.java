/*
 * Shows one reconciliation entry passed in by the launching Intent: its time as the title, its
 * amount and reality figures, and its detail rows in a vertical list. initView reads the entry,
 * builds the adapter, then fills the views, and that order matters because filling hands the rows
 * to the adapter. The presenter-view callbacks do nothing here, so this screen shows only what the
 * Intent carried.
 */
package com.belnero.merchant.ui.home;

import android.annotation.SuppressLint;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.widget.TextView;

import butterknife.BindView;

import com.belnero.merchant.R;
import com.belnero.merchant.model.ReconciliationBean;
import com.belnero.merchant.ui.BaseActivity;
import com.belnero.merchant.ui.adapter.ReconciliationDetailAdapter;
import com.belnero.merchant.ui.home.presenter.ReconciliationPresenter;
import com.belnero.merchant.ui.home.view.ReconciliationView;
import com.belnero.merchant.widget.MyRecyclerView;

public class ReconciliationDetialActivity extends BaseActivity<ReconciliationPresenter>
    implements ReconciliationView {
  @BindView(R.id.lable_amount)
  TextView lableAmount;
  @BindView(R.id.amount_value)
  TextView amountValue;
  @BindView(R.id.label_reality)
  TextView labelReality;
  @BindView(R.id.reality_value)
  TextView realityValue;
  @BindView(R.id.rv_detail_list)
  MyRecyclerView rvDetailList;
  @BindView(R.id.nested_scrollview)
  NestedScrollView nestedScrollview;
  @BindView(R.id.main_lay)
  ConstraintLayout mainLay;

  private ReconciliationDetailAdapter reconciliationDetailAdapter;
  /**
   * Read from the "reconciliationBean" extra; when the extra is absent it stays null and initDate
   * leaves every view as laid out.
   */
  private ReconciliationBean.ResponseListBeanX reconciliationBean;

  @Override
  protected ReconciliationPresenter getmPresenter() {
    return new ReconciliationPresenter(this, this);
  }

  @Override
  public String setTitle() {
    return "";
  }

  @Override public int setmContentView() {
    return R.layout.activity_reconciliation_detail;
  }

        @SuppressLint("ResourceType")
    @Override
    public void initView() {
        reconciliationBean =
                (ReconciliationBean.ResponseListBeanX) getIntent().getSerializableExtra("reconciliationBean");
        // Must run before initDate, which calls updateChange on the adapter created here.
        initAdapter();
        initDate();
    }

    private void initDate() {
    if (reconciliationBean != null){
      // mtitle is the title view supplied by BaseActivity.
      mtitle.setText(reconciliationBean.getTime());
      // Concatenating with an empty string turns whatever getAmount returns into its string form,
      // e.g. 12.5 becomes "12.5".
      amountValue.setText(""+reconciliationBean.getAmount());
        realityValue.setText(""+reconciliationBean.getReality());
        // A missing or empty list skips the update, leaving the adapter with the null list it was
        // built with.
        if (reconciliationBean.getResponseList() != null && reconciliationBean.getResponseList().size() > 0){
            reconciliationDetailAdapter.updateChange(reconciliationBean.getResponseList());
        }
    }
    }

    private void initAdapter() {
        rvDetailList.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        // Starts with no data; rows arrive later through updateChange.
        reconciliationDetailAdapter = new ReconciliationDetailAdapter(this,null);
        reconciliationDetailAdapter.setHasStableIds(true);
        ((SimpleItemAnimator) (rvDetailList.getItemAnimator())).setSupportsChangeAnimations(false);
        rvDetailList.setAdapter(reconciliationDetailAdapter);
    }

    @Override
    public void getReconciliation(ReconciliationBean bean) {

    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void showError(String msg) {

    }
}
