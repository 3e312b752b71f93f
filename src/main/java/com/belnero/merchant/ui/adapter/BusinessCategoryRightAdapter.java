/*
 * Feeds an ExpandableListView with one branch of a merchant category tree. Each group is a
 * MerChantTypeChildSecoundBean from patentList, and its children come from that group's
 * getChildType list. allDate holds the whole tree, and type, set through bananerFlag, picks which
 * top-level entry initData reloads into patentList. Tapping a child clears sel throughout allDate,
 * reloads patentList, marks the tapped child and reports its id and name through
 * BackUpCallBackChild. When allDate is non-empty, type must be a valid index into it at tap time.
 */
package com.belnero.merchant.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnero.merchant.R;
import com.belnero.merchant.model.MerChantTypeBean;
import com.belnero.merchant.model.MerChantTypeChildBean;
import com.belnero.merchant.model.MerChantTypeChildSecoundBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：二级分类
 */
public class BusinessCategoryRightAdapter extends BaseExpandableListAdapter {
    /**
     * The full category tree. allDate replaces it only with a non-empty list, so a null or empty
     * argument keeps the previous tree.
     */
    public List<MerChantTypeBean> allDate = new ArrayList<>();
    /**
     * The groups on screen. addItemChange copies elements into this list rather than adopting the
     * argument, so clearing it leaves the caller's list intact.
     */
    public List<MerChantTypeChildSecoundBean> patentList = new ArrayList<>();
    private Context mcontext;
    private BackUpCallBackChild callBack;
    /**
     * Index into allDate that initData uses to choose which branch to reload.
     */
    private int type;

    int position = -1;
    private int clickPosition = -1;

    public void allDate(List<MerChantTypeBean> allDate) {
        if (allDate != null && allDate.size() > 0) {
            this.allDate = allDate;
        }
    }

    public interface BackUpCallBackChild {
        void callbackPopChildItem(int id, String name);
    }

    public BusinessCategoryRightAdapter(Context mcontext, BackUpCallBackChild mCallBack) {
        this.mcontext = mcontext;
        this.callBack = mCallBack;
    }

    /**
     * Stores the index without a bounds check, and it takes effect at the next initData.
     */
    public void bananerFlag(int position) {
        type =position;
    }

    /**
     * A null argument leaves the groups unchanged but still redraws.
     */
    public void addItemChange(List<MerChantTypeChildSecoundBean> mBeans) {
        if (mBeans != null) {
            this.patentList.clear();
            this.patentList.addAll(mBeans);
        }
        notifyDataSetChanged();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return patentList.get(groupPosition).getChildType().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group with a null child list reports zero children, so expanding it shows nothing.
        if (patentList != null && patentList.get(groupPosition).getChildType() != null) {
            return patentList.get(groupPosition).getChildType().size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return patentList.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return patentList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group and child ids are their positions, and hasStableIds below reports them as stable.
        return groupPosition;
    }

    static class GroupViewHolder {
        TextView tvTitle;
        LinearLayout ly_group_item;
        LinearLayout llListHeader;
        ImageView cb_pop_item;
        View view_line;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // convertView is null only for a fresh row, so views are looked up once and kept in the
        // tag. Reused rows read the holder back.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.partent_item, parent, false);
            holder = new GroupViewHolder();
            holder.tvTitle = (TextView) convertView.findViewById(R.id.label_group_normal);
            holder.ly_group_item = (LinearLayout) convertView.findViewById(R.id.ly_group_item);
            holder.llListHeader = (LinearLayout) convertView.findViewById(R.id.llListHeader);
            holder.cb_pop_item = (ImageView) convertView.findViewById(R.id.cb_pop_item);
            holder.view_line = convertView.findViewById(R.id.view_line);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        holder.tvTitle.setText(patentList.get(groupPosition).getName());
        // A selected group shows the highlight colour and the check icon, and an unselected one
        // resets both.
        if (patentList.get(groupPosition).isSel()) {
            holder.tvTitle.setTextColor(mcontext.getResources().getColor(R.color.contract_selecteed));
            holder.cb_pop_item.setVisibility(View.VISIBLE);
        } else {
            holder.tvTitle.setTextColor(mcontext.getResources().getColor(R.color.color_text_tittle));
            holder.cb_pop_item.setVisibility(View.GONE);
        }
        // An expanded group with children gets a rounded top and a divider, so the child rows read
        // as one card beneath it. An expanded group with no children is styled like a collapsed one.
        //展开判断是否有子类目
        if (isExpanded && patentList.get(groupPosition).getChildType() != null && patentList.get(groupPosition).getChildType().size() > 0) {
            holder.view_line.setVisibility(View.VISIBLE);
            holder.llListHeader.setBackgroundResource(R.drawable.shap_top_circle);
        } else {
            //折叠
            holder.view_line.setVisibility(View.GONE);
            holder.llListHeader.setBackgroundResource(R.drawable.home_img_shape_white);
        }
        return convertView;
    }

    static class ChildViewHolder {
        TextView tvTitle;
        LinearLayout ly_child_bg;
        ImageView cb_pop_item;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.child_item, parent, false);
            holder = new ChildViewHolder();
            holder.tvTitle = (TextView) convertView.findViewById(R.id.expand_child);
            holder.cb_pop_item = (ImageView) convertView.findViewById(R.id.cb_pop_item);
            holder.ly_child_bg = (LinearLayout) convertView.findViewById(R.id.ly_child_bg);

            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // Each child's own sel flag decides its text colour and check icon.
        holder.tvTitle.setText(patentList.get(groupPosition).getChildType().get(childPosition).getName());
        if (patentList.get(groupPosition).getChildType().get(childPosition).isSel()) {
            holder.tvTitle.setTextColor(mcontext.getResources().getColor(R.color.contract_selecteed));
            holder.cb_pop_item.setVisibility(View.VISIBLE);
        } else {
            holder.tvTitle.setTextColor(mcontext.getResources().getColor(R.color.color_text_tittle));
            holder.cb_pop_item.setVisibility(View.GONE);
        }
        // The child position is stored on the text view and read back in the click handler.
        holder.tvTitle.setTag(childPosition);
        holder.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // initData clears every sel flag in allDate and reloads patentList with the same
                // element objects. Marking the child afterwards therefore also marks it inside
                // allDate. If allDate is empty, nothing is cleared and earlier selections stay
                // set.
                initData();
                int index = (int) v.getTag();
                patentList.get(groupPosition).getChildType().get(index).setSel(true);
                // The id and name are read using childPosition captured at bind time, which is the
                // same value stored in the tag.
                callBack.callbackPopChildItem(patentList.get(groupPosition).getChildType().get(childPosition).getId(), patentList.get(groupPosition).getChildType().get(childPosition).getName());
            }
        });
        // The last child gets a rounded bottom, closing the card that the expanded group's rounded
        // top opens.
        if (isLastChild) {
            holder.ly_child_bg.setBackgroundResource(R.drawable.shap_bottom_circle);
        } else {
            holder.ly_child_bg.setBackgroundResource(R.color.white);
        }
        return convertView;
    }

    public void initData() {
        if (allDate != null && allDate.size() > 0) {
            for (int i = 0; i < allDate.size(); i++) {
                // Walks the two levels below each top-level entry. Every child's sel is cleared,
                // and each grandchild's is cleared where a grandchild list exists.
                for (int j = 0; j < allDate.get(i).getChildType().size(); j++) {
                    allDate.get(i).getChildType().get(j).setSel(false);
                    if (allDate.get(i).getChildType().get(j).getChildType() != null && allDate.get(i).getChildType().get(j).getChildType().size() > 0) {
                        for (int k = 0; k < allDate.get(i).getChildType().get(j).getChildType().size(); k++) {
                            allDate.get(i).getChildType().get(j).getChildType().get(k).setSel(false);
                        }
                    }
                }
            }
            // Reloads the groups from the branch chosen by type and redraws the list.
            addItemChange(allDate.get(type).getChildType());
        }
    }

    //即子Item的位置是否可以获取焦点
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child rows be clicked and focused.
        return true;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }
}
