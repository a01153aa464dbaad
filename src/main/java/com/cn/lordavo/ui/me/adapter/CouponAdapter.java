/*
 * RecyclerView adapter that shows the coupons in the list given at construction, inflating
 * item_coupon and binding its views through ButterKnife. mCouponType decides which controls
 * appear. Type 0 hides the receive button and shows an invalid marker when a coupon's isvalid
 * isn't 1. Any other type shows the receive button and hides the marker. A tap on a row is
 * reported by position to an optional listener.
 */
package com.cn.lordavo.ui.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn.lordavo.R;
import com.cn.lordavo.ui.me.bean.CouponBean;

import java.util.List;

public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.ViewHolder> {

    private LayoutInflater mInflater;

    /**
     * Optional; taps are ignored while it is null.
     */
    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Held by reference, and getItemCount reads its size, so the caller must notify the adapter
     * after changing the list; a null list throws on the first count.
     */
    private List<CouponBean.DataBean.ListBean.InfoBean> mCouponList;//优惠券集合
    /**
     * Only 0 is treated specially when binding; 1, 2 and any other value all take the
     * receive-button branch.
     */
    private int mCouponType;//优惠券类型 0：未使用  1：已使用  2：可领取
    private Context mContex;


    public CouponAdapter(List<CouponBean.DataBean.ListBean.InfoBean> couponList,int couponType,Context context) {
        this.mCouponList = couponList;
        this.mCouponType = couponType;
        this.mContex = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_coupon, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        if(mCouponType ==0 ){//标识为0为未使用优惠券
            holder.tvReceive.setVisibility(View.GONE);
            // Only isvalid 1 hides the marker; any other value, such as 0, shows
            // ic_coupon_invalid.
            if(mCouponList.get(position).getIsvalid()==1) {
                holder.ivIsLapse.setVisibility(View.GONE);
            }else {
                holder.ivIsLapse.setVisibility(View.VISIBLE);
                holder.ivIsLapse.setImageResource(R.drawable.ic_coupon_invalid);
            }
        }else{//可领取
            holder.tvReceive.setVisibility(View.VISIBLE);
            holder.ivIsLapse.setVisibility(View.GONE);
        }

        holder.tvExpData.setText(mCouponList.get(position).getUsedate());
        holder.tvCouponName.setText(mCouponList.get(position).getTypename());
        holder.tvUseRange.setText(mCouponList.get(position).getDesc());
        holder.tvCouponPrice.setText(mCouponList.get(position).getLeftvalue());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after binding still receives taps;
                // it gets the position captured at the last bind.
                if(onClickListener != null){
                    onClickListener.onClickListener(position);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return mCouponList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_coupon_price)
        TextView tvCouponPrice;
        @BindView(R.id.tv_coupon_name)
        TextView tvCouponName;
        @BindView(R.id.tv_use_range)
        TextView tvUseRange;
        @BindView(R.id.tv_exp_data)
        TextView tvExpData;
        @BindView(R.id.iv_is_lapse)
        ImageView ivIsLapse;
        @BindView(R.id.tv_receive)
        TextView tvReceive;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    public interface OnClickListener{
        void onClickListener(int position);
    }
}
