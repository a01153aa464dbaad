/*
 * Connects an ICommunitysDetailsActivity to its layout: the constructor finds each view by id,
 * casts it to the field's type and stores it in the activity's fields. It also sends clicks on the
 * post-like button and the send button to onViewClicked. unbind reverses all of this and works
 * only once.
 */
package com.cn.lordavo.ui.community.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.lordavo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class ICommunitysDetailsActivity_ViewBinding implements Unbinder {
    private ICommunitysDetailsActivity target;

    /**
     * The clickable views are kept so unbind can detach their listeners.
     */
    private View llBtnZanView;
    private View tvBtnNextView;

    public ICommunitysDetailsActivity_ViewBinding(ICommunitysDetailsActivity target) {
        // Uses the activity window's decor view as the root, so every bound id must be inside the
        // activity's own view tree.
        this(target, target.getWindow().getDecorView());
    }

    public ICommunitysDetailsActivity_ViewBinding(final ICommunitysDetailsActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has another type; the quoted text names the
        // field in that error.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rvPics = Utils.findRequiredViewAsType(source, R.id.rv_pics, "field 'rvPics'", RecyclerView.class);
        target.rvcomments = Utils.findRequiredViewAsType(source, R.id.rv_comments, "field 'rvcomments'", RecyclerView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", CircleImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.tvCreatetime = Utils.findRequiredViewAsType(source, R.id.tv_createtime, "field 'tvCreatetime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvCommentcount = Utils.findRequiredViewAsType(source, R.id.tv_commentcount, "field 'tvCommentcount'", TextView.class);
        target.imgIslike = Utils.findRequiredViewAsType(source, R.id.img_islike, "field 'imgIslike'", ImageView.class);
        target.likecount = Utils.findRequiredViewAsType(source, R.id.likecount, "field 'likecount'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_btn_zan, "method 'onViewClicked'");
        llBtnZanView = view;
        // A debouncing listener drops rapid repeated taps, so one tap on like or send forwards a
        // single onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_btn_next, "method 'onViewClicked'");
        tvBtnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ICommunitysDetailsActivity target = this.target;
        // target is cleared below, so a second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.rvPics = null;
        target.rvcomments = null;
        target.etContent = null;
        target.tvTitle = null;
        target.imgAvatar = null;
        target.tvNickname = null;
        target.tvCreatetime = null;
        target.tvContent = null;
        target.tvCommentcount = null;
        target.imgIslike = null;
        target.likecount = null;

        // Removing the listeners drops the anonymous classes' references to the activity after it
        // has been unbound.
        llBtnZanView.setOnClickListener(null);
        llBtnZanView = null;
        tvBtnNextView.setOnClickListener(null);
        tvBtnNextView = null;
    }
}
