/*
 * Shows a two-pane picker for a merchant category and returns the choice to the calling screen.
 * The caller's top-level id, sub-type id and parent name come in through the intent; the
 * presenter's getMerchantType fetches the category tree, and getSucess either locates the caller's
 * choice in it or selects the first entry. Taps on the left list arrive through callbackPop, taps
 * on a right-hand group through the group click listener, and taps on a child through
 * callbackPopChildItem. Each of these updates the ids and names that the save button puts into the
 * result intent.
 */
package com.belnero.merchant.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import butterknife.BindView;

import com.belnero.merchant.R;
import com.belnero.merchant.model.MerChantTypeBean;
import com.belnero.merchant.ui.BaseActivity;
import com.belnero.merchant.ui.adapter.BusinessCategoryLeftAdapter;
import com.belnero.merchant.ui.adapter.BusinessCategoryRightAdapter;
import com.belnero.merchant.ui.home.presenter.BusinessCategoryPresenter;
import com.belnero.merchant.ui.home.view.BusinessCategoryView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商户类别选择页面
 */
public class BusinessCategoryActivity extends BaseActivity<BusinessCategoryPresenter> implements
        BusinessCategoryView, BusinessCategoryLeftAdapter.BackUpCallBack,
        BusinessCategoryRightAdapter.BackUpCallBackChild {
    @BindView(R.id.list_left)
    RecyclerView list_left;
    @BindView(R.id.list_right)
    ExpandableListView expandableListView;
    /**
     * Full category tree from the presenter; it starts empty and is replaced, not merged, on each
     * load that returns at least one entry.
     */
    List<MerChantTypeBean> infoDate=new ArrayList<MerChantTypeBean>();
    BusinessCategoryLeftAdapter leftAdapter;
    BusinessCategoryRightAdapter rightAdapter;
    /**
     * merchant_type is the selected top-level id sent back on save.
     */
    int merchant_type;
    /**
     * merchant_sub_types keeps the caller's original sub-type and is read only to find it in the
     * tree.
     */
    int merchant_sub_types;
    /**
     * type is the index in infoDate of the top-level entry whose children fill the right-hand
     * list; it starts at 0.
     */
    int type=0,group_id;
    /**
     * This is the sub-type sent back on save: the caller's until a group, child or another
     * category is tapped on this screen. childName is the name of the caller's sub-type once the
     * list has loaded.
     */
    int Merchant_sub_type;
    /**
     * partentName is the top-level name returned on save; a caller-supplied value is what makes a
     * load locate the earlier choice instead of defaulting.
     */
    String partentName,childName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected BusinessCategoryPresenter getmPresenter() {
        return new BusinessCategoryPresenter(this,this);
    }

    @Override
    public int setmContentView() {
        return R.layout.activity_business_category_page;
    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.home_business_category_title);
    }

    @Override
    public String setRightTitle() {
        return getResources().getString(R.string.btn_save);
    }

    @Override
    public void initView() {
        // Missing extras read as 0 for the ids and null for the name.
        merchant_type=getIntent().getIntExtra("merchant_type",0);
        Merchant_sub_type=merchant_sub_types=getIntent().getIntExtra("merchant_sub_type",0);
        partentName=getIntent().getStringExtra("partentName");
        // rTitle comes from BaseActivity and shows the save text from setRightTitle, so it serves
        // as the save button.
        rTitle.setTextColor(getResources().getColor(R.color.orangeF4));
        // Both adapters are created before the request, so getSucess always has them to fill.
        getListLeft();
        getListRight();
        getmPresenter().getMerchantType();
        //提交保存
        rTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This intent only carries data back through setResult; it does not start that
                // activity.
                Intent mIntent = new Intent(BusinessCategoryActivity.this, ShopOpeningEditActivity.class);
                mIntent.putExtra("merchant_type", merchant_type);
                mIntent.putExtra("merchant_sub_type", Merchant_sub_type);
                mIntent.putExtra("partentName",partentName);
                mIntent.putExtra("childName",childName);
                // The caller receives both ids and both names.
                setResult(RESULT_OK, mIntent);
                finish();
            }
        });
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void getSucess(List<MerChantTypeBean> infoBean) {
        // A null or empty list leaves the screen as it was, with nothing selected.
        if(infoBean!=null&&infoBean.size()>0){
            infoDate=infoBean;
            rightAdapter.allDate(infoDate);
            // A caller-supplied parent name means an earlier choice exists, so it is located in
            // the tree.
            if (!TextUtils.isEmpty(partentName)) {
                locationDate();
            }else{
                //默认选中
                infoBean.get(0).setSel(true);
                // Only the top-level id and name change here; Merchant_sub_type keeps the caller's
                // value and childName stays null until a group or child is tapped.
                merchant_type=infoBean.get(0).getId();
                partentName=infoDate.get(0).getName();
                leftAdapter.addItemChange(infoBean);
                rightAdapter.addItemChange(infoDate.get(0).getChildType());
                rightAdapter.bananerFlag(0);
            }
        }
    }

    //定位已选中的类别，选中的是三级类别时展开其所在分组
    private void locationDate(){
        // Finds the entry whose id equals merchant_type and marks it, then looks for
        // merchant_sub_types first among its children and then among each child's own children,
        // leaving the labelled loop at the first hit. A direct child hit sets flag1; a grandchild
        // hit stores its parent's index in b. Example: if the sub-type is a grandchild under child
        // 3, b becomes 3 and group 3 is expanded below.
        if(infoDate!=null&&infoDate.size()>0){
            boolean flag1=false;
            int b=0;
            outer:
            for(int i=0;i<infoDate.size();i++){
                if(infoDate.get(i).getId()==merchant_type){
                    // If merchant_type matches no entry, type keeps its previous value and that
                    // entry's children are shown.
                    type=i;
                    infoDate.get(i).setSel(true);
                    leftAdapter.addItemChange(infoDate);
                    // Every top-level entry must have a non-null child list, or this loop throws.
                    // A second-level entry may have none.
                    for (int j=0;j<infoDate.get(i).getChildType().size();j++){
                        if(infoDate.get(i).getChildType().get(j).getId()==merchant_sub_types){
                            infoDate.get(i).getChildType().get(j).setSel(true);
                            childName=infoDate.get(i).getChildType().get(j).getName();
                            flag1=true;
                            break outer;
                        }
                        for(int k=0;infoDate.get(i).getChildType().get(j).getChildType()!=null&&k<infoDate.get(i).getChildType().get(j).getChildType().size();k++){
                            if(infoDate.get(i).getChildType().get(j).getChildType().get(k).getId()==merchant_sub_types){
                                infoDate.get(i).getChildType().get(j).getChildType().get(k).setSel(true);
                                childName=infoDate.get(i).getChildType().get(j).getChildType().get(k).getName();
                                b=j;
                                break outer;
                            }
                        }
                    }
                }
            }
            // These run whether or not anything matched, so the right list always shows the
            // children of infoDate at index type.
            rightAdapter.bananerFlag(type);
            rightAdapter.addItemChange(infoDate.get(type).getChildType());
            // A direct child hit needs no expansion; otherwise group b opens, which is group 0
            // when the sub-type was found nowhere.
            if(!flag1){
              expandableListView.expandGroup(b);
            }
        }
    }

    @Override
    public void showError(String error) {

    }

    private void getListLeft(){
        //布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        list_left.setLayoutManager(linearLayoutManager);
        leftAdapter=new BusinessCategoryLeftAdapter(this,this);
        leftAdapter.setHasStableIds(true);
        ((SimpleItemAnimator)list_left.getItemAnimator()).setSupportsChangeAnimations(false);
        list_left.setAdapter(leftAdapter);
    }

    private void getListRight(){
        expandableListView.setGroupIndicator(null);//去掉左边展示的箭头
        rightAdapter=new BusinessCategoryRightAdapter(this,this);
        expandableListView.setAdapter(rightAdapter);//为ExpandableListView添加数据

        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupItem, long id) {
                Toast.makeText(getApplicationContext(), "==" + groupItem, Toast.LENGTH_SHORT).show();
                // initData clears the earlier marks and may mark this group; the tapped group's id
                // and name then become the sub-type to save, whether or not it has children.
                initData(groupItem);
                Merchant_sub_type=rightAdapter.patentList.get(groupItem).getId();
                childName=rightAdapter.patentList.get(groupItem).getName();
                // Returning false leaves the list's own expand or collapse handling for the group
                // in place.
                return false;
            }
        });

        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Collapsing every other group keeps at most one group open at a time.
                for (int i = 0; i < rightAdapter.getGroupCount(); i++) {
                    if (i != groupPosition) {
                        expandableListView.collapseGroup(i);
                    }
                }
            }
        });
    }
    /**
     *处理点击状态
     */
    public void initData(int position){
        // Clears the sel flag on every second-level entry under every top-level entry, then
        // reloads the right list from the entry at index type.
        if(infoDate!=null&&infoDate.size()>0){
            for(int i=0;i<infoDate.size();i++){
                for(int j=0;j<infoDate.get(i).getChildType().size();j++){
                    infoDate.get(i).getChildType().get(j).setSel(false);
                    if(infoDate.get(i).getChildType().get(j).getChildType()!=null&&
                            infoDate.get(i).getChildType().get(j).getChildType().size()>0){
                        for(int k=0;k<infoDate.get(i).getChildType().get(j).getChildType().size();k++){

                        }
                    }
                }
            }
            rightAdapter.addItemChange(infoDate.get(type).getChildType());
        }
        // Only a group with a null or empty child list is marked; a group with children is left
        // unmarked and just expands. position indexes rightAdapter.patentList.
        if(rightAdapter.patentList.get(position).getChildType()==null||
                rightAdapter.patentList.get(position).getChildType().size()<=0){
            rightAdapter.patentList.get(position).setSel(true);
        }
    }

    /**
     * 关闭其它分组
     */
    private void restOtherBanerGroup(int flag){
        // For each top-level index other than flag, collapses groups 0 up to that entry's child
        // count minus one; each of those entries needs a non-null child list.
        if(rightAdapter.allDate!=null&&rightAdapter.allDate.size()>0){
            for(int i=0;i<rightAdapter.allDate.size();i++){
                if(i!=flag){
                    for(int j=0;j<rightAdapter.allDate.get(i).getChildType().size();j++){
                      expandableListView.collapseGroup(j);
                    }
                }
            }
        }
    }

    @Override
    public void callbackPop(MerChantTypeBean patentbean, int pop) {
        // pop indexes infoDate. The top-level id and name are updated here, and the recorded
        // sub-type is cleared to the same value used when the caller sends none.
        type=pop;
        Merchant_sub_type=0;
        childName=null;
        // Groups left open from the previous category are collapsed before the right list switches
        // to pop.
        restOtherBanerGroup(pop);
        rightAdapter.bananerFlag(pop);
        rightAdapter.initData();
        // pop must be a valid index into infoDate, since the id and name are read straight from
        // it.
        merchant_type=infoDate.get(pop).getId();
        partentName=infoDate.get(pop).getName();
    }

    @Override
    public void callbackPopChildItem(int childId,String cName) {
        // Called by the right adapter with a child's id and name; the top-level choice stays as it
        // was.
        Merchant_sub_type=childId;
        childName=cName;
    }
}
