/*
 * Shows the user's collected goods in a RecyclerView, one item_my_collection row per entry of the
 * list given to the constructor. onBindViewHolder reads the image, title, price and optional
 * full-gift text from the entry. It draws the select icon from two flags on the entry: isVisible
 * decides whether the icon shows, and isSelect decides which image it has. Tapping a row opens the
 * goods detail screen with the entry's id. Tapping the icon only reports the wanted new state to
 * the listener set by setListener; the adapter itself never changes the flags.
 */
package com.cn.lordavo.ui.me.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn.lordavo.R;
import com.cn.lordavo.ui.mall.activity.ICommodityDetailsActivity;
import com.cn.lordavo.ui.me.bean.MyCollectionBean;
import com.cn.lordavo.utils.GlideUtil;

import java.util.List;

public class MyCollectionAdapter extends RecyclerView.Adapter<MyCollectionAdapter.ViewHolder> {
    /**
     * The list is held by reference, not copied, so changes the caller makes to it appear once the
     * adapter is notified.
     */
    private List<MyCollectionBean.DataBean.ListBean.InfoBean> mCollectionList;
    private Context mContext;
    private LayoutInflater mInflater;
    private OnClickListener onClickListener;

    public MyCollectionAdapter(List<MyCollectionBean.DataBean.ListBean.InfoBean> mCollectionList, Context mContext) {
        this.mCollectionList = mCollectionList;
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }


    @Override
    public MyCollectionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take layout params from the
        // RecyclerView without being added to it here.
        View view = mInflater.inflate(R.layout.item_my_collection, parent, false);
        MyCollectionAdapter.ViewHolder holder = new MyCollectionAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyCollectionAdapter.ViewHolder holder, int position) {
        GlideUtil.ImageLoad(mContext, mCollectionList.get(position).getImage(), holder.ivCollection);
        holder.tvCollectionName.setText(mCollectionList.get(position).getTitle());
        // The currency sign goes directly in front of the price, so 59 becomes "¥59".
        holder.tvPrice.setText("¥" + mCollectionList.get(position).getPrice());
        // Both branches set visibility explicitly because a recycled holder keeps whatever the
        // previous item left on it.
        if (mCollectionList.get(position).isVisible) {
            holder.ivCollectionSelect.setVisibility(View.VISIBLE);
        } else {
            holder.ivCollectionSelect.setVisibility(View.GONE);
        }
        if (mCollectionList.get(position).isSelect) {
            holder.ivCollectionSelect.setImageResource(R.drawable.common_select);
        } else {
            holder.ivCollectionSelect.setImageResource(R.drawable.common_unselect);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ICommodityDetailsActivity.class);
                Bundle bundle = new Bundle();
                // The detail screen receives the goods id under the key "goodsid".
                bundle.putInt("goodsid", mCollectionList.get(position).getId());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        holder.ivCollectionSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ( onClickListener != null ) {
                    // The third argument is the opposite of the current isSelect: a selected entry
                    // reports false and an unselected one reports true. With no listener set, the
                    // tap does nothing.
                    if ( mCollectionList.get(position).isSelect ) {
                        onClickListener.onClickListener(holder.ivCollectionSelect, position, false);
                    } else {
                        onClickListener.onClickListener(holder.ivCollectionSelect, position, true);
                    }

                }
            }
        });
        // The full-gift strip appears only for non-empty text; null or "" hides it. Both branches
        // are set again here because rows are recycled.
        if (!TextUtils.isEmpty(mCollectionList.get(position).getFull_gift())) {
            holder.ll_full_str.setVisibility(View.VISIBLE);
            holder.tv_title.setText(mCollectionList.get(position).getFull_gift());
        } else {
            holder.ll_full_str.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mCollectionList.size();
    }

    /**
     * The fields are package-private so the generated ViewBinding class can assign them when
     * ButterKnife.bind runs in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_collection_name)
        TextView tvCollectionName;
        @BindView(R.id.iv_collection)
        ImageView ivCollection;
        @BindView(R.id.iv_collection_select)
        ImageView ivCollectionSelect;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.ll_full_str)
        LinearLayout ll_full_str;
        @BindView(R.id.tv_title)
        TextView tv_title;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnClickListener {
        /**
         * position is the position the row was bound at, and selectAll is the requested new
         * selection state.
         */
        void onClickListener(View view, int position, boolean selectAll);
    }

    public void setListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

}
