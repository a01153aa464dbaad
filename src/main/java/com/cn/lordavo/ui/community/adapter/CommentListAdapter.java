/*
 * Binds one comment per row of a BaseQuickAdapter list, showing avatar, name, text, time, like
 * count and a like icon, and exposes the like button as a child click target. A like toggle can be
 * applied as a partial update: when a CustCommentZanBean payload is supplied, only the count and
 * icon are rebound instead of the whole row.
 */
package com.cn.lordavo.ui.community.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.lordavo.R;
import com.cn.lordavo.ui.community.bean.CommunityCommentListBean;
import com.cn.lordavo.ui.community.bean.CustCommentZanBean;
import com.cn.lordavo.utils.GlideUtil;
import com.cn.lordavo.utils.LoggerUtils;

import java.util.List;

/**
 * ***************************************
 *
 * @explain : 评论列表
 * ***************************************
 */
public class CommentListAdapter extends BaseQuickAdapter<CommunityCommentListBean.DataBean.ListBean.InfoBean, BaseViewHolder> {

    public CommentListAdapter(int layoutResId, List<CommunityCommentListBean.DataBean.ListBean.InfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityCommentListBean.DataBean.ListBean.InfoBean item) {

        GlideUtil.ImageFilletLoad(mContext, item.getAvatar(), ((ImageView) helper.getView(R.id.avatar)));
        helper.setText(R.id.tv_nickname, item.getNickname())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_createtime, item.getCreatetime())
                .setText(R.id.tv_likecount, String.valueOf(item.getLikecount()));

        ImageView imgView = ((ImageView) helper.getView(R.id.img_islike));
        // Only islike 0 shows the unliked icon; any other value shows the liked one.
        if (item.getIslike() == 0) {
            imgView.setImageResource(R.drawable.zan_false);
        } else {
            imgView.setImageResource(R.drawable.zan_true);
        }

        // Registers ll_btn_zan so its taps reach the adapter's child-click listener rather than
        // the row's click.
        helper.addOnClickListener(R.id.ll_btn_zan);

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // An empty payload list means a normal full bind of the row.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {

            // Only the first payload is read, and it must be a CustCommentZanBean or the cast
            // throws; for example, sign 1 with count 5 shows "5" with the liked icon, and any
            // other sign shows the unliked icon.
            CustCommentZanBean zanBean = (CustCommentZanBean) payloads.get(0);
            LoggerUtils.d("局部刷新的状态：" + zanBean.getSign() + "数量:" + zanBean.getCount());
            ImageView imgView = ((ImageView) holder.getView(R.id.img_islike));
            if (zanBean.getSign() == 1) {
                holder.setText(R.id.tv_likecount, String.valueOf(zanBean.getCount()));
                imgView.setImageResource(R.drawable.zan_true);

            } else {
                holder.setText(R.id.tv_likecount, String.valueOf(zanBean.getCount()));
                imgView.setImageResource(R.drawable.zan_false);

            }

        }
    }
}
