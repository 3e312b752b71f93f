/*
 * Shows a full-screen popup, anchored at the bottom, with two linked lists: the types, and the
 * children of the highlighted type. The type adapter holds the child adapter, and each time it
 * binds the highlighted type row it pushes that type's children into it, so highlighting a type is
 * what refreshes the child list. The chosen indices live in mTypePosition and mSubTypePosition,
 * and one of two listener interfaces reports them before the popup closes. The constructor only
 * stores data; initPrefrenPop builds and shows the popup, and it seeds the child list from the
 * first type.
 */
package com.belnero.merchant.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belnero.merchant.R;
import com.belnero.merchant.model.OrderEditEntity;
import com.belnero.merchant.utils.Utils;

import java.util.List;

public class PopupWindows {
    private Context context;
    PopupWindow popupWindow;
    /**
     * This stays null if the constructor gets null, and initPrefrenPop reads datas.get(0), so it
     * needs a non-null, non-empty list.
     */
    private List<OrderEditEntity.DataBeanX.SubTypesBean> datas;
    /**
     * Index of the chosen type. It is clamped to at least 0 on open, replaced on each type tap,
     * and reported to both listeners.
     */
    public int mTypePosition;
    /**
     * Index of the chosen child within the current type. It is clamped to at least 0 on open and
     * set on each child tap; a type tap leaves it unchanged, so OnSubmitPClickListener receives
     * the value still stored from before.
     */
    public int mSubTypePosition;
    SubMyAdapter subAdapter;

    private OnSubmitClickListener mListener;
    private OnSubmitPClickListener mListenerP;

    /**
     * Called when the user taps a child row, with the stored type index and the tapped child
     * index.
     */
    public interface OnSubmitClickListener {
        void onItemClick(View v, int mTypePosition, int mSubTypePosition);
    }

    /**
     * Registers the callback used when a tapped type has an empty child list.
     */
    public void OnSubmitPClickListener(OnSubmitPClickListener mListener) {
        this.mListenerP = mListener;
    }

    public void OnSubmitClickListener(OnSubmitClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Called when a tapped type has a non-null but empty child list, so there is no child to pick.
     */
    public interface OnSubmitPClickListener {
        void onItemClick(View v, int mTypePosition, int mSubTypePosition);
    }

    /**
     * Only stores the arguments; nothing is inflated until initPrefrenPop runs.
     */
    public PopupWindows(Context context, List<OrderEditEntity.DataBeanX.SubTypesBean> datas) {
        this.context = context;
        if (datas != null) {
            this.datas = datas;
        }
    }

    /**
     * Negative positions are clamped to 0 in the fields, but the highlight uses the raw values.
     * With (2, 1), row 2 is highlighted, its children load and child 1 is highlighted. With (-1,
     * -1), both lists highlight row 0. A single -1 leaves that list unhighlighted while its field
     * still reads 0.
     */
    public void initPrefrenPop(int typePosition, int subTypePosition) {
        mTypePosition = Math.max(typePosition, 0);
        mSubTypePosition = Math.max(subTypePosition, 0);
        View contentView = View.inflate(context, R.layout.pop_choice_more, null);
        RecyclerView listView = contentView.findViewById(R.id.list);
        RecyclerView subListView = contentView.findViewById(R.id.list2);
        View viewDrop = contentView.findViewById(R.id.view_drop);

        subListView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Seeds the child list with the first type's children; the type adapter swaps them out
        // once its highlighted row binds.
        subAdapter = new SubMyAdapter(context, datas.get(0).getChilds());
        subListView.setAdapter(subAdapter);
        listView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The type adapter receives subAdapter so that binding the highlighted type can feed it
        // that type's children.
        MyAdapter adapter = new MyAdapter(context, datas, subAdapter);
        listView.setAdapter(adapter);

        final PopupWindow popWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popWindow.setAnimationStyle(R.style.popwin_anim_style);
        if (typePosition == -1 && subTypePosition == -1) {
            adapter.updateChange(0);
            subAdapter.updateChange(0);
        } else {
            adapter.updateChange(typePosition);
            subAdapter.updateChange(subTypePosition);
        }
        // Tapping view_drop closes the popup without calling either listener.
        viewDrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
            }
        });

        adapter.setOnItemClickListener(new MyAdapter.OnItemChileClickListener() {
            @Override
            public void onItemClick(View v, int mTypePosition) {
                // Store and highlight the type first; the rebind that updateChange triggers loads
                // this type's children into subAdapter.
                PopupWindows.this.mTypePosition = mTypePosition;
                adapter.updateChange(mTypePosition);

                // Only a non-null, empty child list ends the selection here. A null list reports
                // nothing, and the popup stays open with an empty child list. A non-empty list
                // waits for a child tap.
                if (datas.get(mTypePosition).getChilds() != null) {
                    if (datas.get(mTypePosition).getChilds().size() <= 0) {
                        if (mListenerP != null) {
                            mListenerP.onItemClick(v, PopupWindows.this.mTypePosition, PopupWindows.this.mSubTypePosition);
                        }
                        popWindow.dismiss();
                    }
                }
                // Clears the child highlight so that no row among the new type's children shows as
                // selected; mSubTypePosition itself is not changed.
                subAdapter.updateChange(-1);
            }
        });

        subAdapter.setOnItemClickListener(new SubMyAdapter.OnItemChileClickListener() {
            @Override
            public void onItemClick(View v, int mSubTypePosition) {
                PopupWindows.this.mSubTypePosition = mSubTypePosition;
                subAdapter.updateChange(mSubTypePosition);
                // mListener is called without a null check, so OnSubmitClickListener must be
                // registered before a child row can be tapped.
                mListener.onItemClick(v, PopupWindows.this.mTypePosition, PopupWindows.this.mSubTypePosition);
                popWindow.dismiss();
            }
        });

        // Lets the full-screen popup extend past the screen bounds instead of being clipped to
        // them.
        popWindow.setClippingEnabled(false);
        // Focusable, so the popup window takes input focus and key events while it is shown.
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(false);
        popWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, whether from view_drop or after a choice, and passes
                // 1.0f to Utils.bgAlpha.
                Utils.bgAlpha(context, 1.0f);
            }
        });
    }


    /**
     * Adapter for the child list; here typePosition is the highlighted child row, and -1 means
     * none.
     */
    private static class SubMyAdapter extends RecyclerView.Adapter<SubMyAdapter.MyHolder> {
        private Context context;
        private int typePosition = -1;
        private List<OrderEditEntity.DataBeanX.SubTypesBean.ChildsBean> datas;
        private SubMyAdapter.OnItemChileClickListener mListener;

        public interface OnItemChileClickListener {
            void onItemClick(View v, int position);
        }

        public SubMyAdapter(Context context, List<OrderEditEntity.DataBeanX.SubTypesBean.ChildsBean> datas) {
            this.context = context;
            if (datas != null) {
                this.datas = datas;
            }
        }

        /**
         * Replaces the rows, and null yields zero items through getItemCount. MyAdapter calls this
         * when it binds the highlighted type.
         */
        public void updateChange(List<OrderEditEntity.DataBeanX.SubTypesBean.ChildsBean> datas) {
            if (datas != null) {
                this.datas = datas;
            } else {
                this.datas = null;
            }
            notifyDataSetChanged();
        }

        /**
         * Sets which row is highlighted; any value outside 0 to size-1, such as -1, highlights
         * nothing.
         */
        public void updateChange(int typePosition) {
            this.typePosition = typePosition;
            notifyDataSetChanged();
        }

        public void setOnItemClickListener(SubMyAdapter.OnItemChileClickListener mListener) {
            this.mListener = mListener;
        }

        @NonNull
        @Override
        public SubMyAdapter.MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_list_choice_pop, parent, false);
            return new SubMyAdapter.MyHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull SubMyAdapter.MyHolder holder, final int position) {
            holder.tvContent.setText(datas.get(position).getName());
            if (typePosition == position) {
                holder.tvContent.setTextColor(context.getResources().getColor(R.color.FFF4AC01));
                holder.imageSel.setVisibility(View.VISIBLE);
            } else {
                holder.tvContent.setTextColor(context.getResources().getColor(R.color.grey4d));
                holder.imageSel.setVisibility(View.GONE);
            }
            holder.line.setVisibility(View.GONE);
            // position is captured at bind time, so a click reports the index the row had when it
            // was last bound.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onItemClick(view, position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return datas != null ? datas.size() : 0;
        }

        public class MyHolder extends RecyclerView.ViewHolder {
            ImageView imageSel;
            TextView tvContent;
            View line;

            public MyHolder(@NonNull View itemView) {
                super(itemView);
                imageSel = itemView.findViewById(R.id.img_sel);
                tvContent = itemView.findViewById(R.id.tv_item);
                line = itemView.findViewById(R.id.line);
            }
        }
    }

    /**
     * Adapter for the type list; besides highlighting rows, it drives the child adapter from its
     * bind step.
     */
    private static class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyHolder> {
        private Context context;
        private int typePosition = -1;
        private List<OrderEditEntity.DataBeanX.SubTypesBean> datas;
        private SubMyAdapter subMyAdapter;
        private OnItemChileClickListener mListener;

        public interface OnItemChileClickListener {
            void onItemClick(View v, int position);
        }

        /**
         * subMyAdapter is stored only when datas is non-null; otherwise it stays null.
         */
        public MyAdapter(Context context, List<OrderEditEntity.DataBeanX.SubTypesBean> datas, SubMyAdapter subMyAdapter) {
            this.context = context;
            if (datas != null) {
                this.datas = datas;
                this.subMyAdapter = subMyAdapter;
            }
        }

        public void updateChange(List<OrderEditEntity.DataBeanX.SubTypesBean> datas) {
            if (datas != null) {
                this.datas = datas;
            } else {
                this.datas = null;
            }
            notifyDataSetChanged();
        }

        public void updateChange(int typePosition) {
            this.typePosition = typePosition;
            notifyDataSetChanged();
        }

        public void setOnItemClickListener(OnItemChileClickListener mListener) {
            this.mListener = mListener;
        }

        @NonNull
        @Override
        public MyAdapter.MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_list_choice_pop, parent, false);
            return new MyAdapter.MyHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyAdapter.MyHolder holder, final int position) {
            // Binding the highlighted row is what loads its children into the child list. The
            // child list therefore changes only after notifyDataSetChanged has rebound this row.
            if (typePosition == position) {
                subMyAdapter.updateChange(datas.get(position).getChilds());
                holder.tvContent.setTextColor(context.getResources().getColor(R.color.FFF4AC01));
                // The selected type is marked by an accent-coloured line rather than by the check
                // image used in the child list.
                holder.line.setBackgroundColor(context.getResources().getColor(R.color.FFF4AC01));
                holder.line.setVisibility(View.VISIBLE);
            } else {
                holder.tvContent.setTextColor(context.getResources().getColor(R.color.grey4d));
                holder.line.setVisibility(View.GONE);
            }
            // String concatenation turns a null name into the text "null".
            holder.tvContent.setText(datas.get(position).getName() + "");

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onItemClick(view, position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return datas != null ? datas.size() : 0;
        }

        public class MyHolder extends RecyclerView.ViewHolder {
            ImageView imageSel;
            TextView tvContent;
            View line;

            public MyHolder(@NonNull View itemView) {
                super(itemView);
                imageSel = itemView.findViewById(R.id.img_sel);
                tvContent = itemView.findViewById(R.id.tv_item);
                line = itemView.findViewById(R.id.line);
            }
        }
    }
}
