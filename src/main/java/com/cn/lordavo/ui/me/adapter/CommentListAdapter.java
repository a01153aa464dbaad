/*
 * Binds one comment per row: avatar, nickname, time and text. Unless sign is 1, it also shows the
 * comment's pictures in a three-column grid nested inside the row. Tapping a picture opens a
 * full-screen viewer on that picture, built with the Activity passed in.
 */
package com.cn.lordavo.ui.me.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.lordavo.R;
import com.cn.lordavo.ui.adapter.PisListAdapter;
import com.cn.lordavo.ui.me.bean.CommendListBean;
import com.cn.lordavo.utils.GlideUtil;
import com.cn.lordavo.view.see.CompleteImageView;
import com.cn.lordavo.view.see.FileDownLoader;

import java.util.List;

public class CommentListAdapter extends BaseQuickAdapter<CommendListBean.DataBean.ListBean, BaseViewHolder> {

    Activity activity;
    /**
     * When sign is 1 the picture grid is hidden for every row whatever the data holds; any other
     * value shows the grid whenever the comment has pictures.
     */
    int sign;

    public CommentListAdapter(int layoutResId, @Nullable List<CommendListBean.DataBean.ListBean> data, Activity activity,int sign) {
        super(layoutResId, data);
        this.activity = activity;
        this.sign = sign;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommendListBean.DataBean.ListBean item) {
        GlideUtil.ImageLoad(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.comment_avatar));
        helper.setText(R.id.comment_realname, item.getNickname())
                .setText(R.id.comment_time, item.getCreatetime())
                .setText(R.id.comment_content, item.getContent());

        if(sign == 1) {
            helper.setGone(R.id.rv_pics, false);
        }else {
            // A null or empty picture list hides the grid, so a recycled row never shows the
            // previous comment's pictures.
            if (item.getPicture() != null && item.getPicture().size() > 0) {
                helper.setGone(R.id.rv_pics, true);
                // A fresh layout manager and adapter are set on each bind because the row view is
                // recycled and must show the current comment's pictures.
                RecyclerView rv = helper.getView(R.id.rv_pics);
                rv.setLayoutManager(new GridLayoutManager(mContext, 3));
                // Turns off nested scrolling so the grid moves with the outer list instead of
                // scrolling on its own.
                rv.setNestedScrollingEnabled(false);
                PisListAdapter pisListAdapter = new PisListAdapter(R.layout.pics_list_pic_item, item.getPicture());
                rv.setAdapter(pisListAdapter);
                pisListAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        String url = (String) item.getPicture().get(position);

                        // The viewer gets the whole picture list and the tapped index, so tapping
                        // the second of three pictures opens it at index 1 with the others
                        // reachable.
                        CompleteImageView completeImageView = new CompleteImageView(activity, new FileDownLoader());
                        completeImageView.setUrls(item.getPicture(), position);
                        completeImageView.create();
                    }
                });
            }else {
                helper.setGone(R.id.rv_pics, false);
            }
        }

    }

}
