/*
 * Binds one order per row with its number, status text, item count and total price. It then shows
 * the action buttons that fit the order's status and refund id, and fills a nested vertical list
 * with the order's goods. Button taps are registered as child clicks, which the hosting screen
 * handles through BaseQuickAdapter's child-click listener. Tapping a goods row opens the order
 * details screen with the order id. A goods row's comment button opens the comment screen with
 * order and goods data.
 */
package com.cn.lordavo.ui.me.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.lordavo.R;
import com.cn.lordavo.ui.mall.activity.AddCommentActivity;
import com.cn.lordavo.ui.me.activity.IOrdersDetailsActivity;
import com.cn.lordavo.ui.me.bean.OrderListBean;

import java.util.List;

public class IOrderAdapter extends BaseQuickAdapter<OrderListBean.DataBean.ListBean.InfoBean, BaseViewHolder> {

    /**
     * Hides the inherited mContext; this field holds the constructor's context, used for the
     * nested layout manager and for starting activities.
     */
    private Context mContext;

    public IOrderAdapter(int layoutResId, @Nullable List<OrderListBean.DataBean.ListBean.InfoBean> data,Context context) {
        super(layoutResId, data);
        this.mContext=context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final OrderListBean.DataBean.ListBean.InfoBean item) {
        helper.setText(R.id.tv_ordersn, item.getOrdersn())//订单编号
                .setText(R.id.tv_status_des, item.getStatus_des())//订单状态描述
                .setText(R.id.tv_num,String.valueOf(item.getCount()))//订单数量
                .setText(R.id.tv_price_all,item.getPrice());//订单价格
        SuperButton sbtnRights = helper.getView(R.id.sbtn_rights);//退款

        // Each of the five handled statuses (0, 1, 2, 3, -1) sets all seven buttons, so a recycled
        // row never keeps a stale button from another handled status.
        if (item.getStatus()==0){//待付款
            helper.setGone(R.id.sbtn_cancel,true);//取消订单
            helper.setGone(R.id.sbtn_rights,false);//退款
            helper.setGone(R.id.sbtn_confirm,false);//确认
            helper.setGone(R.id.sbtn_logistics,false);//物流
            helper.setGone(R.id.sbtn_pay,true);//付款
            helper.setGone(R.id.sbtn_delete_rights,false);//删除退款订单
            helper.setGone(R.id.sbtn_protecting_rights,false);//维权
        }else if (item.getStatus()==1){//已支付（待发货）
            // A refund id of 0 shows the refund button; any other value swaps it for the
            // delete-refund button, so only one of the two is visible.
            if (item.getRefundid()==0){//可退款
                helper.setGone(R.id.sbtn_rights,true);//退款
                helper.setGone(R.id.sbtn_delete_rights,false);//删除退款订单
            }else {//申请中
                helper.setGone(R.id.sbtn_rights,false);//退款
                helper.setGone(R.id.sbtn_delete_rights,true);//删除退款订单
            }
            helper.setGone(R.id.sbtn_cancel,false);//取消订单
            helper.setGone(R.id.sbtn_confirm,false);//确认
            helper.setGone(R.id.sbtn_logistics,false);//物流
            helper.setGone(R.id.sbtn_pay,false);//付款
            helper.setGone(R.id.sbtn_protecting_rights,false);//维权
        }else if (item.getStatus()==2){//商家发货（待收货）
            if (item.getRefundid()==0){//可退款
                helper.setGone(R.id.sbtn_rights,true);//退款
                helper.setGone(R.id.sbtn_delete_rights,false);//删除退款订单
            }else {//申请中
                helper.setGone(R.id.sbtn_rights,false);//退款
                helper.setGone(R.id.sbtn_delete_rights,true);//删除退款订单
            }
            helper.setGone(R.id.sbtn_cancel,false);//取消订单
            // Only status 2 shows the confirm and logistics buttons.
            helper.setGone(R.id.sbtn_confirm,true);//确认
            helper.setGone(R.id.sbtn_logistics,true);//物流
            helper.setGone(R.id.sbtn_pay,false);//付款
            helper.setGone(R.id.sbtn_protecting_rights,false);//维权
        }else if (item.getStatus()==3){//收货确认（订单完成
            helper.setGone(R.id.sbtn_cancel,false);//取消订单
            helper.setGone(R.id.sbtn_confirm,false);//确认
            helper.setGone(R.id.sbtn_logistics,false);//物流
            helper.setGone(R.id.sbtn_pay,false);//付款
            helper.setGone(R.id.sbtn_rights,false);//退款
            helper.setGone(R.id.sbtn_delete_rights,false);//删除退款订单
            helper.setGone(R.id.sbtn_protecting_rights,false);//维权

        }else if (item.getStatus()==-1){//取消时候的状态指定
            if (item.getRefundid()==0){//可退款
                helper.setGone(R.id.sbtn_rights,true);//退款
                helper.setGone(R.id.sbtn_delete_rights,false);//删除退款订单
                helper.setGone(R.id.sbtn_protecting_rights,false);//维权
            }else {//申请中
                helper.setGone(R.id.sbtn_rights,false);//退款
                helper.setGone(R.id.sbtn_delete_rights,true);//删除退款订单
                helper.setGone(R.id.sbtn_protecting_rights,true);//维权
            }
            helper.setGone(R.id.sbtn_cancel,false);//取消订单
            helper.setGone(R.id.sbtn_confirm,false);//确认
            helper.setGone(R.id.sbtn_logistics,false);//物流
            helper.setGone(R.id.sbtn_pay,false);//付款


        }


        // Registers these buttons as child clicks so the host's OnItemChildClickListener gets them
        // with this row's position; the visibility set above decides which ones the user can
        // reach.
        helper.addOnClickListener(R.id.sbtn_cancel)//取消订单
                .addOnClickListener(R.id.sbtn_rights)//退款
                .addOnClickListener(R.id.sbtn_confirm)//确认
                .addOnClickListener(R.id.sbtn_logistics)//物流
                .addOnClickListener(R.id.sbtn_pay)//付款
                .addOnClickListener(R.id.sbtn_delete_rights);//删除退款订单

        // The nested list gets a new layout manager and adapter on every bind because the row view
        // is recycled for other orders.
        RecyclerView recyclerView=helper.getView(R.id.recyclerView);
        LinearLayoutManager layoutManager=new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Auto-measure lets the nested list take the height of its content, so every goods entry
        // shows inside the row.
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);

       // The order status is passed down so each goods row can decide whether to show its comment
       // button.
       final IOrderGoodsIitemAdapter mAdapter=new IOrderGoodsIitemAdapter(R.layout.fragment_orders_list_item_g_item,item.getGoodslist(),item.getStatus());
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent=new Intent(mContext, IOrdersDetailsActivity.class);//订单详情
                Bundle bundle=new Bundle();
                // item is the order captured for this bind, so every goods row of an order opens
                // the same order id in the details screen.
                bundle.putInt("orderid",item.getId());//订单id
                intent.putExtras(bundle);
                mContext.startActivity(intent);

            }
        });

        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the comment button is handled; other child ids of a goods row do nothing
                // here.
                switch (view.getId()){
                    case R.id.sbtn_comment://评论
                        Intent mintent=new Intent(mContext, AddCommentActivity.class);//评论
                        Bundle bundle=new Bundle();
                        bundle.putInt("orderid",item.getId());//订单id
                        // position indexes the goods list, so getItem(position) gives the tapped
                        // goods, while orderid still comes from the enclosing order.
                        bundle.putInt("goodsid",mAdapter.getItem(position).getId());//商品id
                        bundle.putString("goodsImg",mAdapter.getItem(position).getImage());//商品图片
                        bundle.putString("goodsTitle",mAdapter.getItem(position).getTitle());//商品标题
                        bundle.putString("goodsPrice",mAdapter.getItem(position).getPrice());//商品价格

                        mintent.putExtras(bundle);
                        mContext.startActivity(mintent);
                        break;
                }

            }
        });


    }
}
