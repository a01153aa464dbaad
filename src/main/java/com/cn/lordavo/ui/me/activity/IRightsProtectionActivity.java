/*
 * Screen for filing an after-sale complaint about one order. It reads the order id from the
 * launching intent and fetches the allowed handling types and reasons, then lets the user pick one
 * picture or video and submits the form. The presenter makes every network call and answers
 * through the view callbacks. The activity keeps the local upload paths and the server URLs in two
 * parallel lists that share one index order. Each picked file is uploaded as soon as the picker
 * returns, and submit sends only the URLs that have come back by then; a successful submit posts a
 * bus event and closes the screen.
 */
package com.cn.lordavo.ui.me.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.lordavo.R;
import com.cn.lordavo.base.IBaseActivity;
import com.cn.lordavo.callback.SchedulerTransformer;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.event.RxBus;
import com.cn.lordavo.event.RxBusBean;
import com.cn.lordavo.ui.bean.MessAgeBean;
import com.cn.lordavo.ui.bean.UpFileBean;
import com.cn.lordavo.ui.community.adapter.GridImageAdapter;
import com.cn.lordavo.ui.me.bean.ApplyServiceAfterInfoBean;
import com.cn.lordavo.utils.GlideEngine;
import com.cn.lordavo.utils.LoggerUtils;
import com.cn.lordavo.utils.RxToast;
import com.cn.lordavo.utils.SoftHideKeyBoardUtil;
import com.cn.lordavo.utils.StringUtil;
import com.cn.lordavo.view.PopupWindow.CommonPopupWindow;
import com.cn.lordavo.view.PopupWindow.CommonUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.functions.Action1;

/**
 * 申请维权
 */
public class IRightsProtectionActivity extends IBaseActivity<IRightsProtectionView, IRightsProtectionPresenter> implements IRightsProtectionView, CommonPopupWindow.ViewInterface {

    Bundle bundle;
    /**
     * Order id taken from the intent extras; it is sent with both the list request and the submit.
     */
    int orderid;
    double money;
    @BindView(R.id.tv_handle)
    TextView tvHandle;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_explain)
    EditText tvExplain;
    @BindView(R.id.recyclerviewpic)
    RecyclerView recyclerviewpic;

    /**
     * Kept so that a second tap while a popup is showing is ignored, and so that the close and row
     * handlers can dismiss the right popup.
     */
    private CommonPopupWindow popupWindowHandleList, popupWindowReasonList;

    //图片选择
    private int themeId;
    /**
     * The picker's current selection. It is replaced by the list the picker returns, and it is
     * handed back to the picker as the preselection so earlier picks stay ticked.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private GridImageAdapter adapter;
    /**
     * Caps both the picker and the grid at one item.
     */
    private int maxSelectNum = 1;// 图片最大可选择数量
    /**
     * Compressed paths of the shown pictures, in grid order. The delete event removes from this
     * list and from strPics by the same index, so the two lists must stay aligned.
     */
    List<String> temListPicUrl = new ArrayList<>();
    /**
     * Server image URLs in grid order, one slot per picture ("" until its upload answers).
     */
    List<String> strPics = new ArrayList<>();//服务器返回图片文图地址

    @Override
    protected IRightsProtectionPresenter createPresenter() {
        return new IRightsProtectionPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_rights_protection;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        SoftHideKeyBoardUtil.assistActivity(this);
        setTitleBar("申请维权");
        // Launchers must put the extras in the intent; a missing orderid int reads as 0.
        bundle = getIntent().getExtras();
        orderid = bundle.getInt("orderid");
        money = bundle.getDouble("money");
        themeId = R.style.picture_default_style;

        // Four thumbnails per row, the same count the picker uses for its own grid.
        recyclerviewpic.setLayoutManager(new GridLayoutManager(this.getMe(), 4));
        adapter = new GridImageAdapter(getMe(), onAddPicClickListener);
        // The adapter is given this list object, so onActivityResult must call setList again after
        // it replaces selectList.
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recyclerviewpic.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Guards against taps before anything is picked; the tapped position is used
                // directly as an index into selectList.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    LoggerUtils.e("这是：" + media.getPath() + media.getCompressPath() + media.getCutPath());
                    // The mime string is mapped to a picker type. Video and audio open in external
                    // players, and anything else opens the image previewer at the tapped position
                    // over the whole selection.
                    int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                    switch (mimeType) {
                        case PictureConfig.TYPE_VIDEO:
                            // 预览视频
                            PictureSelector.create(IRightsProtectionActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case PictureConfig.TYPE_AUDIO:
                            // 预览音频
                            PictureSelector.create(IRightsProtectionActivity.this).externalPictureAudio(media.getPath());
                            break;
                        default:
                            // 预览图片
                            PictureSelector.create(IRightsProtectionActivity.this).themeStyle(themeId).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT).isNotPreviewDownload(true)
                                    .loadImageEngine(GlideEngine.createGlideEngine()).openExternalPreview(position, selectList);
                            break;
                    }
                }
            }
        });
        // Image-delete events arrive on the bus tagged with id and sign both 204, and the payload
        // is the grid position. The position is cast to int, so remove(int) drops that index
        // rather than an equal element. An index past the end of temListPicUrl throws.
        rxBusSubscription = RxBus.getDefault().toObservable(RxBusBean.class).compose(new SchedulerTransformer<RxBusBean>()).subscribe(new Action1<RxBusBean>() {
            @Override
            public void call(RxBusBean rxBusBean) {
                if (rxBusBean.getId() == 204 && rxBusBean.getSign() == 204) {
                    int positionGlide = (int) rxBusBean.getObjBean();
                    LoggerUtils.e("删除了图片收到之前集合："+strPics.size()+"str："+strPics.toString());
                    LoggerUtils.e("删除了图片收到：" + positionGlide);
                    temListPicUrl.remove(positionGlide);
                    if (positionGlide < strPics.size()) {
                        strPics.remove(positionGlide);
                    }
                    LoggerUtils.e("删除了图片收到之后集合："+strPics.size()+"str："+strPics.toString());
                }
            }
        });
        // Loads the handling types and reasons; until onTextListSuccess fills them, the two list
        // buttons do nothing.
        mPresenter.onTextListData(orderid);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's request code is handled; other results and a cancelled pick leave the
        // lists untouched.
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // 图片选择结果回调
                if (resultCode == RESULT_OK) {
                    // The picker returns the full selection, earlier picks included. The path and
                    // URL lists follow it: picks dropped in the gallery are dropped, kept ones keep
                    // their URL and new ones are uploaded, so each image is uploaded once.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    // The old lists are kept only as a lookup for paths that were already
                    // uploaded. Example with the one-item cap: old paths [a] and URLs [u], the
                    // picker returns [b], giving paths [b] and URLs [""], and only b is uploaded
                    // while u is dropped.
                    List<String> paths = temListPicUrl, pics = strPics;
                    temListPicUrl = new ArrayList<>();
                    strPics = new ArrayList<>();
                    for (LocalMedia media : selectList) {
                        // Log.i throws on a null message, so items the picker did not compress,
                        // such as videos, fall back to their original path.
                        String uploadPath = getUploadPath(media);
                        Log.i("压缩:", uploadPath);
                        int i = paths.indexOf(uploadPath);
                        temListPicUrl.add(uploadPath);
                        // "" marks a slot whose upload has not succeeded yet; submit filters these
                        // out.
                        strPics.add(i < 0 ? "" : pics.get(i));
                        if (i < 0) mPresenter.onUpImgData(uploadPath);
                    }
                    break;
                }
        }
    }

    /**
     * The path returned here is also the key that onUpImgSuccess looks up, so the upload call and
     * the list entry must both use it.
     */
    private String getUploadPath(LocalMedia media) {
        return TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath();
    }

    /**
     * Opens the gallery with the current selection preselected; the result comes back to
     * onActivityResult under CHOOSE_REQUEST.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // 进入相册 以下是例子：用不到的api可以不写
            PictureSelector.create(IRightsProtectionActivity.this).openGallery(PictureMimeType.ofAll())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                    .theme(themeId)// 主题样式设置
                    .isWeChatStyle(false)// 是否开启微信图片选择风格
                    .isWithVideoImage(true)// 图片和视频是否可以同选,只在ofAll模式下有效
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                    .minSelectNum(1)// 最小选择数量 int
                    .imageSpanCount(4)// 每行显示个数 int
                    .isReturnEmpty(false)
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)// 横屏 or 竖屏 SCREEN_ORIENTATION_LANDSCAPE横屏
                    .isOriginalImageControl(false)// 是否显示原图控制按钮，如果设置为true则用户可以自由选择是否使用原图
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 MULTIPLE or SINGLE
                    .isSingleDirectReturn(false)// 单选模式下是否直接返回，PictureConfig.SINGLE模式下有效
                    .previewImage(true)// 是否可预览图片
                    .previewVideo(false)// 是否可预览视频
                    .enablePreviewAudio(false) // 是否可播放音频
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .enableCrop(false)// 是否裁剪
                    .compress(true)//是否压缩
                    .compressQuality(80)//图片压缩后输出质量
                    .synOrAsy(true)//同步true或异步false 压缩
                    .isGif(false)// 是否显示gif图片
                    .openClickSound(true)// 是否开启点击声音 true or false
                    .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                    .cutOutQuality(90)// 裁剪输出质量
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        }
    };

    @OnClick({R.id.ll_btn_handle, R.id.ll_btn_reason, R.id.sbtn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_btn_handle:
                // The popups open only once the lists have loaded and are non-empty, so early taps
                // are ignored silently.
                if (mHandleLists != null && mHandleLists.size() > 0) {
                    showCustomerHandleList();
                }
                break;
            case R.id.ll_btn_reason:
                if (mReasonLists != null && mReasonLists.size() > 0) {
                    showCustomerReasonList();
                }
                break;
            case R.id.sbtn_next:
                // Only the amount is checked here; handle, reason and text may be sent empty.
                // Text that is not a number, such as "1a", is treated as a missing amount.
                if (!TextUtils.isEmpty(tvMoney.getText().toString().trim())) {
                    Double svMonery;
                    try {
                        svMonery = Double.parseDouble(tvMoney.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        RxToast.error("请输入退款金额");
                        break;
                    }
                    // Zero and negative amounts both end in this branch.
                    if (svMonery > 0) {
                        LoggerUtils.e("图片："+ StringUtil.convertListToString(strPics));
                        // A copy is filtered so that strPics keeps its "" slots and stays aligned
                        // with temListPicUrl. removeAll drops every empty slot: ["u1", ""] sends
                        // only u1, and [""] sends an empty images value.
                        List<String> pics = new ArrayList<>(strPics);
                        pics.removeAll(Collections.singleton(""));
                        mPresenter.onApplyServiceAfterBuyData(orderid, tvHandle.getText().toString().trim(), tvReason.getText().toString().trim(), tvExplain.getText().toString().trim(), svMonery, pics.size()>0?StringUtil.convertListToString(pics):"");
                    } else {
                        RxToast.error("退款金额不可小于0");
                    }
                } else {
                    RxToast.error("请输入退款金额");
                }
                break;
        }
    }

    /**
     * 处理方式列表
     */
    private void showCustomerHandleList() {
        //防止重复按按钮
        if (popupWindowHandleList != null && popupWindowHandleList.isShowing()) return;
        //在底部弹出PopupWindow
        View contentView = LayoutInflater.from(this).inflate(R.layout.pw_rights_protection_list, null);
        // The layout is inflated here only to measure its height. The builder inflates its own
        // copy from the same layout id, so the two must stay the same resource.
        CommonUtil.measureWidthAndHeight(contentView);       //测量宽高
        popupWindowHandleList = new CommonPopupWindow.Builder(this).setView(R.layout.pw_rights_protection_list)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, contentView.getMeasuredHeight()).setBackGroundLevel(0.5f).setAnimationStyle(R.style.AnimUp)
                .setViewOnclickListener(this).create();
        // Shown at the bottom of the content root; while it is created, the builder calls
        // getChildView with this layout id to wire the list.
        popupWindowHandleList.showAtLocation(findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 申请原因列表
     */
    private void showCustomerReasonList() {
        //防止重复按按钮
        if (popupWindowReasonList != null && popupWindowReasonList.isShowing()) return;
        //在底部弹出PopupWindow
        View contentView = LayoutInflater.from(this).inflate(R.layout.pw_rights_protection_r_list, null);
        CommonUtil.measureWidthAndHeight(contentView);       //测量宽高
        // Same measuring and showing steps as the handling popup, but for the reason layout, which
        // getChildView wires to mReasonLists.
        popupWindowReasonList = new CommonPopupWindow.Builder(this).setView(R.layout.pw_rights_protection_r_list)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, contentView.getMeasuredHeight()).setBackGroundLevel(0.5f).setAnimationStyle(R.style.AnimUp)
                .setViewOnclickListener(this).create();
        popupWindowReasonList.showAtLocation(findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }


    @Override
    public void getChildView(View view, int layoutResId) {
        // Called once per popup, so one fresh manager serves whichever branch runs; a RecyclerView
        // cannot share a manager with another list.
        LinearLayoutManager manager = new LinearLayoutManager(getMe());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        switch (layoutResId) {
            case R.layout.pw_rights_protection_list:
                RecyclerView rv_List = (RecyclerView) view.findViewById(R.id.rv_list);
                rv_List.setLayoutManager(manager);
                rv_List.setNestedScrollingEnabled(false);

                // The adapter wraps mHandleLists as is; picking a row copies its text into
                // tvHandle, which submit sends as rtype.
                ListTextAdapter mAdapter = new ListTextAdapter(R.layout.pw_rights_protection_list_item, mHandleLists);
                rv_List.setAdapter(mAdapter);

                view.findViewById(R.id.tv_Close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindowHandleList.dismiss();
                    }
                });
                mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        tvHandle.setText(mAdapter.getItem(position));
                        popupWindowHandleList.dismiss();
                    }
                });
                break;
            case R.layout.pw_rights_protection_r_list:
                RecyclerView rvList = (RecyclerView) view.findViewById(R.id.rv_list);
                rvList.setLayoutManager(manager);
                rvList.setNestedScrollingEnabled(false);

                // Rows come from mReasonLists; the chosen text goes into tvReason and is sent as
                // reason.
                ListTextAdapter mReaAdapter = new ListTextAdapter(R.layout.pw_rights_protection_list_item, mReasonLists);
                rvList.setAdapter(mReaAdapter);

                view.findViewById(R.id.tv_Close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindowReasonList.dismiss();
                    }
                });
                mReaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        tvReason.setText(mReaAdapter.getItem(position));
                        popupWindowReasonList.dismiss();
                    }
                });
                break;
        }
    }

    @Override
    public void onReLoggedIn(String msg) {
        RxToast.error(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String msg) {
        RxToast.error(msg);
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    @Override
    public void onUpImgSuccess(String picPath, UpFileBean bean) {
        // Reached only when the server reports status 1. The URL takes the place of its picture,
        // unless the picture was removed meanwhile; a failed upload leaves its slot "".
        int i = temListPicUrl.indexOf(picPath);
        // indexOf finds the first equal path; with the one-item cap there is at most one.
        if (i >= 0) strPics.set(i, String.valueOf(bean.getData().getList().getUlr()));
    }

    /**
     * Null until the list request succeeds. The choice buttons check for null and empty before
     * they use these lists.
     */
    private List<String> mHandleLists;
    private List<String> mReasonLists;

    @Override
    public void onTextListSuccess(ApplyServiceAfterInfoBean bean) {
        // New lists on each success, so a repeated request replaces the entries rather than
        // appending to them.
        mHandleLists = new ArrayList<>();
        mReasonLists = new ArrayList<>();
        mHandleLists.addAll(bean.getData().getList().getType());
        mReasonLists.addAll(bean.getData().getList().getReason());
    }

    @Override
    public void onApplyServiceAfterBuySuccess(MessAgeBean bean) {
        RxToast.success(bean.getData().getMessage());
        // Posts an event whose id and sign are both 1011, before the screen closes.
        RxBus.getDefault().post(new RxBusBean(1011, 1011));
        finish();
    }

    /*------------------适配器-------------------*/
    class ListTextAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ListTextAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_name, item);
        }
    }


}
