/*
 * Shows a paged, pull-to-refresh list of community posts and lets the user open a post or, in one
 * mode, delete it. The sign value picks which list the presenter requests: 1 requests the user's
 * own posts, 3 requests all posts, and any other value requests one member's posts by memid. The
 * fragment calls the presenter, and the presenter answers through the view callbacks that fill,
 * extend or trim the adapter. The inherited pagehttp field is the paging cursor: 0 means load the
 * first page, and each successful load stores the offset the server returns for the next
 * load-more.
 */
package com.cn.lordavo.ui.community.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.lordavo.R;
import com.cn.lordavo.base.LazyFragment;
import com.cn.lordavo.config.CustomRefreshListener;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.config.RefreshHelper;
import com.cn.lordavo.ui.adapter.PisListAdapter;
import com.cn.lordavo.ui.bean.MessAgeBean;
import com.cn.lordavo.ui.community.activity.ICommunitysDetailsActivity;
import com.cn.lordavo.ui.community.bean.CommunityListBean;
import com.cn.lordavo.utils.GlideUtil;
import com.cn.lordavo.utils.LoggerUtils;
import com.cn.lordavo.utils.RxToast;
import com.cn.lordavo.view.see.CompleteImageView;
import com.cn.lordavo.view.see.FileDownLoader;
import com.kongzue.dialog.v2.SelectDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ICommunitysFragment extends LazyFragment<ICommunitysFragmentView, ICommunitysFragmentPresenter> implements ICommunitysFragmentView {
    /**
     * Adapter for the post rows; it starts out backed by mList and is refilled or appended to by
     * the list callbacks.
     */
    ListAdapter mAdapter;
    /**
     * Rows shown for the first page; after a non-empty first page this points at the list that
     * came back in the response.
     */
    List<CommunityListBean.DataBean.ListBean.InfoBean> mList;
    @BindView(R.id.recyclerView)   RecyclerView recyclerview;
    @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;
    /**
     * Empty-state view attached to the adapter when a first page has no rows; tapping it starts a
     * refresh.
     */
    private View notDataView;
    /**
     * -1 means no delete is pending; it is set when the user confirms and reset to -1 in
     * onCommunityDeleteSuccess.
     */
    int deletePosition = -1;
    /**
     * Post the user confirmed for deletion; its row is found again by indexOf when the server
     * confirms.
     */
    CommunityListBean.DataBean.ListBean.InfoBean deleteBean;
    /**
     * Member id sent only by the member-specific list request.
     */
    int memid;
    int index;
    /**
     * Mode switch: 1 also turns on the delete button and check status in each row.
     */
    int sign;

    /**
     * index is sent as the request's type, and memid is used only when sign is neither 1 nor 3.
     * The values are also kept in the arguments Bundle and read back in initView.
     */
    public static ICommunitysFragment getInstance(int index, int sign,int memid){
        ICommunitysFragment f =new ICommunitysFragment();
        f.index=index;
        f.sign =sign;
        f.memid=memid;
        // The system keeps the arguments Bundle when it recreates the fragment, but the fields set
        // above are lost; initView reads the Bundle back.
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putInt("sign", sign);
        args.putInt("memid", memid);
        f.setArguments(args);
        return f;
    }

    @Override
    protected ICommunitysFragmentPresenter createPresenter() {
        return new ICommunitysFragmentPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.refresh_recyclerview;
    }

    @Override
    public void initView(View root) {
        super.initView(root);
        ButterKnife.bind(this,root);
        Bundle args = getArguments();
        if (args != null) {
            // Each field's current value is the fallback when its key is missing.
            index = args.getInt("index", index);
            sign = args.getInt("sign", sign);
            memid = args.getInt("memid", memid);
        }
        mList=new ArrayList<>();
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getMe());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setNestedScrollingEnabled(false);
        // The adapter gets its own copy of sign, so the delete button follows the same mode as the
        // request.
        mAdapter=new ListAdapter(R.layout.fragment_community_list_item,mList,sign);
        recyclerview.setAdapter(mAdapter);
        // Inflated with the parent only for layout params (attachToRoot false); the adapter
        // attaches it later through setEmptyView.
        notDataView = getLayoutInflater().inflate(R.layout.show_empty_view, (ViewGroup) recyclerview.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.autoRefresh();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommunityListBean.DataBean.ListBean.InfoBean bean = mAdapter.getItem(position);
                Bundle bundle=new Bundle();
                // The details screen receives only the post id.
                bundle.putInt("id",bean.getId());
                $startActivity(ICommunitysDetailsActivity.class,bundle);
            }
        });
        // Child clicks fire only for views registered with addOnClickListener in convert, which
        // happens only when sign is 1.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommunityListBean.DataBean.ListBean.InfoBean bean = mAdapter.getItem(position);
                if (view.getId() == R.id.ll_btn_delte) {
                    SelectDialog.show(getMe(), "提示", "确定要删除吗？", "确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The post is saved with the position because the list can change
                            // before the reply; the row is looked up again later.
                            deletePosition = position;
                            deleteBean = bean;
                            mPresenter.onCommunityDeleteData(bean.getId());
                        }
                    },"取消",new  DialogInterface.OnClickListener(){
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                }
            }
        });
        // Resetting to 0 makes onCommunityListSuccess take its first-page branch and replace the
        // rows.
        pagehttp =0;
        getListData();
    }
    @Override
    public void initRefreshLayout() {
        super.initRefreshLayout();
        RefreshHelper.initRefreshLayout(refreshLayout, new CustomRefreshListener() {
            @Override
            public void _onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from the first page.
                pagehttp =0;
                getListData();
            }

            @Override
            public void _onLoadMore(RefreshLayout refreshLayout) {
                // Load-more sends the pagehttp stored by the last successful load, so it continues
                // after the rows already shown.
                if(mList!=null){
                    getListData();
                }
            }
        });
    }

    /**
     * Sends the request chosen by sign, always with the current pagehttp as the offset and pageNum
     * as the limit.
     */
    public void getListData(){
        if(sign==1) {
            mPresenter.onCommunityListData(index, pagehttp, pageNum);
        }else if(sign==3){
            mPresenter.onCommunityAllListData(index, pagehttp, pageNum);
        }else {
            mPresenter.onCommunityListData(index,memid, pagehttp, pageNum);
        }
    }

    @Override
    public void onReLoggedIn(String msg) {
        RxToast.error(msg);
        // Shows the server's message before sending the user to the login screen.
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String msg) {
        // pagehttp is left unchanged, so the next refresh or load-more asks for the same offset
        // again.
        RefreshHelper.finishRefresh(refreshLayout, pagehttp);
        RxToast.error(msg);
    }

    @Override
    public void onCommunityListSuccess(CommunityListBean bean) {
        RefreshHelper.finishRefresh(refreshLayout,pagehttp);
        // Example: a refresh sends offset 0; if the server returns 10 posts and offset 10,
        // pagehttp becomes 10 and the next load-more sends offset 10.
        if(pagehttp ==0) {
            // This assumes getData() is non-null whenever the list is shown. The else branch
            // shows an empty list when getData() is null.
            if (bean.getData()!=null&&bean.getData().getList().getInfo().size()>0) {
                this.pagehttp = bean.getData().getList().getOffset();
                mList.clear();
                // mList now refers to the response's list, and replaceData hands that list to the
                // adapter.
                mList=bean.getData().getList().getInfo();
                mAdapter.replaceData(mList);
                mAdapter.notifyDataSetChanged();
            } else {
                mAdapter.replaceData(bean.getData()!=null ? bean.getData().getList().getInfo() : new ArrayList<CommunityListBean.DataBean.ListBean.InfoBean>());
                mAdapter.setEmptyView(notDataView);
            }
        }else {
            // A load-more only appends rows; pagehttp advances to the offset in this response.
            this.pagehttp = bean.getData().getList().getOffset();
            mAdapter.addData(bean.getData().getList().getInfo());
        }
    }

    @Override
    public void onCommunityDeleteSuccess(MessAgeBean bean) {
        // Removes the row of the post remembered at confirm time, looked up by its current
        // position so a refresh or page load in between does not remove a different post.
        if (deletePosition != -1) {
            // Example: if a load-more appended rows after the confirm, indexOf still finds the
            // saved post, and a refresh that dropped it gives -1, so no row is removed.
            int pos = mAdapter.getData().indexOf(deleteBean);
            if (pos != -1) {
                mAdapter.remove(pos);
            }
            deletePosition = -1;
            deleteBean = null;
        }
        // The toast text comes from the server's delete reply.
        RxToast.success(bean.getData().getMessage());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public Context _getContext() {
        return null;
    }

    @Override
    protected void onUserVisible() {

    }

        /**
         * 适配器
         */
    class ListAdapter extends BaseQuickAdapter<CommunityListBean.DataBean.ListBean.InfoBean,BaseViewHolder> {
        /**
         * Copy of the fragment's mode, fixed when the adapter is built.
         */
        int sign;
        public ListAdapter(int layoutResId, List<CommunityListBean.DataBean.ListBean.InfoBean> data, int sign) {
            super(layoutResId, data);
            this.sign=sign;
        }
        @Override
        protected void convert(BaseViewHolder helper, CommunityListBean.DataBean.ListBean.InfoBean item) {
            // In mode 1 the delete button is shown and made clickable, and the row also shows the
            // post's check status.
            if(sign==1){
                helper.setGone(R.id.ll_btn_delte, true);
                helper.addOnClickListener(R.id.ll_btn_delte);
                helper.setText(R.id.tv_start, item.getCheckstatus());
            }else {
                helper.setGone(R.id.ll_btn_delte, false);
            }
            GlideUtil.ImageLoad(mContext,item.getAvatar(),(ImageView)helper.getView(R.id.avatar));
            helper.setText(R.id.nickname, item.getNickname())
                    .setText(R.id.createtime, item.getCreatetime())
                    .setText(R.id.content, item.getContent())
                    .setText(R.id.commentcount,String.valueOf(item.getCommentcount()));
            if(!TextUtils.isEmpty(item.getTitle())){
                helper.setText(R.id.title,item.getTitle()).setGone(R.id.title, true);
            }else {
                // setGone(false) hides the view; a recycled row with a title shows it again above.
                helper.setGone(R.id.title,false);
            }
            // Only the icon depends on islike; the like count is set the same way in both
            // branches.
            if(item.getIslike()==0){
                ((ImageView)helper.getView(R.id.img_islike)).setImageResource(R.drawable.zan_false);
                helper.setText(R.id.likecount,String.valueOf(item.getLikecount()));
            }else {
                ((ImageView)helper.getView(R.id.img_islike)).setImageResource(R.drawable.zan_true);
                helper.setText(R.id.likecount,String.valueOf(item.getLikecount()));
            }
            LoggerUtils.e("item的id="+item.getId()+"item的图片数量"+(item.getImages()==null?0:item.getImages().size()));
            // Posts with images get a nested three-column grid; a new layout manager and adapter
            // are set on every bind, so a recycled row never shows the previous post's images.
            if(item.getImages()!=null&&item.getImages().size()>0){
                helper.setGone(R.id.rv_pics, true);
                RecyclerView picRV=(RecyclerView)helper.getView(R.id.rv_pics);
                picRV.setLayoutManager(new GridLayoutManager(getMe(),3));
                picRV.setNestedScrollingEnabled(false);
                final PisListAdapter adapter=new PisListAdapter(R.layout.pics_list_pic_item,item.getImages());
                picRV.setAdapter(adapter);
                //  跳转大图
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(final BaseQuickAdapter baseQuickAdapter, View view, final int position) {
                        String imgurl = item.getImages().get(position);
                        final CompleteImageView completeImageView = new CompleteImageView(getActivity(), new FileDownLoader());
                        // The full-size viewer gets all of the post's image URLs and opens at the
                        // tapped one.
                        completeImageView.setUrls(item.getImages(),position);
                        completeImageView.create();
                    }
                });
            }else {
                // Hides the grid so a recycled row does not keep showing the images of an earlier
                // post.
                helper.setGone(R.id.rv_pics, false);
            }
        }
    }
}
