/*
 * Shows one community post with its pictures and a pageable comment list, and sends likes and new
 * comments for it through the presenter. initView reads the post id from the intent, builds both
 * lists, then requests the details and the first page of comments; results come back through the
 * ICommunitysView callbacks, which fill the views. Paging state lives in pagehttp, which goes back
 * to 0 on refresh or after posting a comment and otherwise holds the offset from the last
 * response. The isSign flag and commentZanPosition record which like request is pending, so
 * onZanSuccess can update either the post header or one comment row.
 */
package com.cn.lordavo.ui.community.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.lordavo.R;
import com.cn.lordavo.base.IBaseActivity;
import com.cn.lordavo.config.CustomRefreshListener;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.config.RefreshHelper;
import com.cn.lordavo.ui.adapter.PisListAdapter;
import com.cn.lordavo.ui.bean.UpFileBean;
import com.cn.lordavo.ui.community.adapter.CommentListAdapter;
import com.cn.lordavo.ui.community.bean.AddCommunityBean;
import com.cn.lordavo.ui.community.bean.CommunityCommentBean;
import com.cn.lordavo.ui.community.bean.CommunityCommentListBean;
import com.cn.lordavo.ui.community.bean.CommunityDetailsBean;
import com.cn.lordavo.ui.community.bean.CustCommentZanBean;
import com.cn.lordavo.ui.community.bean.ZanBean;
import com.cn.lordavo.utils.GlideUtil;
import com.cn.lordavo.utils.RxToast;
import com.cn.lordavo.utils.SoftHideKeyBoardUtil;
import com.cn.lordavo.view.see.CompleteImageView;
import com.cn.lordavo.view.see.FileDownLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ICommunitysDetailsActivity extends IBaseActivity<ICommunitysView, ICommunitysPresenter> implements ICommunitysView {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_pics)
    RecyclerView rvPics;
    @BindView(R.id.rv_comments)
    RecyclerView rvcomments;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_avatar)
    CircleImageView imgAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_createtime)
    TextView tvCreatetime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_commentcount)
    TextView tvCommentcount;
    @BindView(R.id.img_islike)
    ImageView imgIslike;
    @BindView(R.id.likecount)
    TextView likecount;
    /**
     * Backing list of picture URLs for the grid; the tap handler passes this same list to the
     * full-screen viewer.
     */
    List<String> mListPis;
    PisListAdapter mAdapterPic;

    /**
     * Backing list of the comment adapter; it is reused across pages, replaced on the first page
     * and appended to on later ones.
     */
    List<CommunityCommentListBean.DataBean.ListBean.InfoBean> mListComment;
    CommentListAdapter mAdapterComment;
    Bundle bundle;
    /**
     * Post id from the intent extras; the details, comment list, post-like and comment requests
     * all use it.
     */
    int id;
    /**
     * Tells onZanSuccess what the last like request was for: false means the post itself, true
     * means the comment row at commentZanPosition.
     */
    boolean isSign = false;

    /**
     * 评论点赞
     */
    int commentZanPosition = -1;


    @Override
    protected ICommunitysPresenter createPresenter() {
        return new ICommunitysPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_communitys_details;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBar("圈子详情");
        // The launching intent must carry extras, or getInt fails on a null bundle; a missing "id"
        // key reads as 0.
        bundle = getIntent().getExtras();
        id = bundle.getInt("id");
        SoftHideKeyBoardUtil.assistActivity(this);

        mListPis = new ArrayList<>();
        // Three-column picture grid with nested scrolling off, so it scrolls with the page instead
        // of on its own.
        rvPics.setLayoutManager(new GridLayoutManager(getMe(), 3));
        rvPics.setNestedScrollingEnabled(false);
        mAdapterPic = new PisListAdapter(R.layout.pics_list_pic_item, mListPis);
        rvPics.setAdapter(mAdapterPic);
        mAdapterPic.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String format = mListPis.get(position);
                // Opens CompleteImageView over every picture URL, starting at the tapped position.
                CompleteImageView completeImageView = new CompleteImageView(ICommunitysDetailsActivity.this, new FileDownLoader());
                completeImageView.setUrls(mListPis, position);
                completeImageView.create();
            }
        });


        // Both adapters must exist before the requests below, because their success callbacks
        // write into them.
        setCommentData();

        mPresenter.onCommunityDetailsData(id);
        // Offset 0 asks for the first page, so the response replaces the comment list instead of
        // appending to it.
        pagehttp = 0;
        getListData();
    }

    private void setCommentData() {
        mListComment = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getMe());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rvcomments.setLayoutManager(linearLayoutManager);
        rvcomments.setNestedScrollingEnabled(false);
        mAdapterComment = new CommentListAdapter(R.layout.comment_list_item, mListComment);
        rvcomments.setAdapter(mAdapterComment);

        mAdapterComment.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommunityCommentListBean.DataBean.ListBean.InfoBean infoBean = mAdapterComment.getItem(position);
                switch (view.getId()) {
                    case R.id.ll_btn_zan:
                        // The flag and row position are set before the request so the shared
                        // onZanSuccess callback routes the result to this comment and not to the
                        // post header.
                        isSign = true;
                        commentZanPosition = position;
                        mPresenter.onCommunityZanData(infoBean.getId());
                        break;
                }
            }
        });
    }

    @Override
    public void leftFinish() {
        super.leftFinish();
        hideKeyboard(etContent);
        finish();
    }

    @OnClick({R.id.ll_btn_zan, R.id.tv_btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_btn_zan:
                // Like on the post header, sent with the post id rather than a comment id.
                isSign = false;
                mPresenter.onCommunityZanData(id);
                break;
            case R.id.tv_btn_next:
                // Blank or whitespace-only input sends nothing; otherwise the trimmed text is
                // posted.
                if (!TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    mPresenter.onCommunityCommentData(id, etContent.getText().toString().trim());
                }
                break;
        }
    }


    @Override
    public void initRefreshLayout() {
        super.initRefreshLayout();
        // Refresh restarts from offset 0; load-more reuses whatever offset the last response left
        // in pagehttp.
        RefreshHelper.initRefreshLayout(refreshLayout, new CustomRefreshListener() {
            @Override
            public void _onRefresh(RefreshLayout refreshlayout) {
                pagehttp = 0;
                getListData();

            }

            @Override
            public void _onLoadMore(RefreshLayout refreshlayout) {
                if (mListComment != null) {
                    getListData();
                }
            }
        });

    }

    private void getListData() {
        // pagehttp carries the offset from the previous response, or 0 for the first page.
        mPresenter.onCommunityCommentListData(id, pagehttp, pageNum);
    }

    @Override
    public void onReLoggedIn(String message) {
        RxToast.error(message);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String errMsg) {
        RefreshHelper.finishRefresh(refreshLayout, pagehttp);
        RxToast.error(errMsg);
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    @Override
    public void onCommunityDetailsSuccess(CommunityDetailsBean bean) {
        // An empty title hides its view instead of leaving a blank line.
        if (!TextUtils.isEmpty(bean.getData().getList().getTitle())) {
            tvTitle.setText(bean.getData().getList().getTitle());
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        GlideUtil.ImageLoad(getMe(), bean.getData().getList().getAvatar(), imgAvatar);

        tvNickname.setText(bean.getData().getList().getNickname());
        tvCreatetime.setText(bean.getData().getList().getCreatetime());
        tvContent.setText(bean.getData().getList().getContent());
        tvCommentcount.setText(String.valueOf(bean.getData().getList().getCommentcount()));
        likecount.setText(String.valueOf(bean.getData().getList().getLikecount()));
        // Only islike == 0 shows the unliked icon; any other value shows the liked one.
        if (bean.getData().getList().getIslike() == 0) {
            imgIslike.setImageResource(R.drawable.zan_false);
        } else {
            imgIslike.setImageResource(R.drawable.zan_true);
        }
        // Pictures are replaced only when the response has some, so a post without images keeps
        // the grid empty.
        if (bean.getData().getList().getImages() != null && bean.getData().getList().getImages().size() > 0) {
            mAdapterPic.replaceData(bean.getData().getList().getImages());
        }
    }

    @Override
    public void oonCommunityCommentListSuccess(CommunityCommentListBean bean) {
        // Called before pagehttp is updated, so it receives 0 for a refresh and the previous
        // offset for a load-more.
        RefreshHelper.finishRefresh(refreshLayout, pagehttp);
        if (pagehttp == 0) {
            // On the first page the offset is saved only when comments came back: if the server
            // returns 10 items with offset 10, the next load-more asks from 10 and appends. If the
            // first page is empty, pagehttp stays 0 and load-more asks for the first page again.
            if (bean.getData() != null && bean.getData().getList().getInfo().size() > 0) {
                pagehttp = bean.getData().getList().getOffset();
                mAdapterComment.replaceData(bean.getData().getList().getInfo());
            } else {
                mAdapterComment.replaceData(bean.getData() != null ? bean.getData().getList().getInfo()
                        : new ArrayList<CommunityCommentListBean.DataBean.ListBean.InfoBean>());
            }
        } else {
            pagehttp = bean.getData().getList().getOffset();
            mAdapterComment.addData(bean.getData().getList().getInfo());
        }
    }

    @Override
    public void onUpImgSuccess(String img, UpFileBean bean) {

    }

    @Override
    public void onAddCommunityDataSuccess(AddCommunityBean bean) {

    }

    @Override
    public void onCommunityCommentSuccess(CommunityCommentBean bean) {
        // After posting, the input is cleared, the count comes from the response, and the list
        // reloads from offset 0 so the new comment appears.
        etContent.setText("");
        hideKeyboard(etContent);
        RxToast.success(bean.getData().getMessage());
        tvCommentcount.setText(String.valueOf(bean.getData().getList().getCommentcount()));
        pagehttp = 0;
        getListData();
    }

    @Override
    public void onZanSuccess(ZanBean bean) {
        // Not a comment like, so the post header's count and icon are updated; islike == 1 shows
        // the liked icon.
        if (!isSign) {
            likecount.setText(String.valueOf(bean.getData().getList().getLikecount()));
            if (bean.getData().getList().getIslike() == 1) {
                imgIslike.setImageResource(R.drawable.zan_true);
            } else {
                imgIslike.setImageResource(R.drawable.zan_false);
            }
        } else {
            // The new like state is passed as a payload for the stored row position; the comment
            // item in mListComment is not modified here.
            CustCommentZanBean data = new CustCommentZanBean(bean.getData().getList().getIslike(), bean.getData().getList().getLikecount());
            mAdapterComment.notifyItemChanged(commentZanPosition, data);
        }
    }


}
