/*
 * Screen for writing a community post: the user enters a title and description, picks a category
 * from a wheel picker, and attaches up to nine media items, each uploaded as soon as it is chosen.
 * Two parallel lists are kept aligned with the grid by index: temListPicUrl holds local paths and
 * strPics holds returned URLs, with "" while an upload is pending. onActivityResult rebuilds both
 * lists, while the RxBus deletion event and onUpImgSuccess change them in place. Submitting checks
 * the fields, waits until no slot is "", then hands everything to the presenter; its success
 * callback closes the screen.
 */
package com.cn.lordavo.ui.community.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.cn.lordavo.R;
import com.cn.lordavo.base.IBaseActivity;
import com.cn.lordavo.callback.SchedulerTransformer;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.event.RxBus;
import com.cn.lordavo.event.RxBusBean;
import com.cn.lordavo.ui.bean.NumBean;
import com.cn.lordavo.ui.bean.UpFileBean;
import com.cn.lordavo.ui.community.adapter.GridImageAdapter;
import com.cn.lordavo.ui.community.bean.AddCommunityBean;
import com.cn.lordavo.ui.community.bean.CommunityCommentBean;
import com.cn.lordavo.ui.community.bean.CommunityCommentListBean;
import com.cn.lordavo.ui.community.bean.CommunityDetailsBean;
import com.cn.lordavo.ui.community.bean.TypeBean;
import com.cn.lordavo.ui.community.bean.ZanBean;
import com.cn.lordavo.utils.GlideEngine;
import com.cn.lordavo.utils.LoggerUtils;
import com.cn.lordavo.utils.RxToast;
import com.cn.lordavo.utils.SoftHideKeyBoardUtil;
import com.cn.lordavo.utils.StringUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 功能：发帖
 */
public class ICommunitysAddActivity extends IBaseActivity<ICommunitysView, ICommunitysPresenter> implements ICommunitysView {
    /**
     * Assigned by ICommunitysAddActivity_ViewBinding when the binding is created; its unbind sets
     * these views back to null.
     */
    @BindView(R.id.et_title)
    TextView etTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.et_description)
    EditText etDescription;

    @BindView(R.id.recyclerviewpic)
    RecyclerView recyclerviewpic;

    /**
     * Created in initView and given selectList; onActivityResult gives it the new list because
     * selectList is then replaced, not modified.
     */
    private GridImageAdapter adapter;
    private int themeId;
    /**
     * Current picks in grid order; each gallery result replaces it, and it is passed back to the
     * gallery as the preselection.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private int maxSelectNum = 9;// 图片最大可选数量

    /**
     * Local paths (compressed when available) already sent for upload, used to avoid uploading the same file twice.
     */
    List<String> temListPicUrl = new ArrayList<>();//临时存放 用户添加的path 集合
    /**
     * Uploaded picture addresses in grid order ("" until the upload answers), joined into one string when posting.
     */
    List<String> strPics = new ArrayList<>();//上传后的网络图片集合路径

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_communitys_add;
    }

    Bundle bundle;
    /**
     * Category list passed in under the "typeBean" extra; when it is absent the picker gets no
     * options.
     */
    TypeBean typeBean;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        SoftHideKeyBoardUtil.assistActivity(this);//解决软键盘挤压问题
        setTitleBar("发圈 ");
        bundle = getIntent().getExtras();
        typeBean = (TypeBean) bundle.getSerializable("typeBean");

        // 相册主题风格
        themeId = R.style.picture_default_style;
        // Four thumbnails per row, matching imageSpanCount(4) in the gallery.
        recyclerviewpic.setLayoutManager(new GridLayoutManager(getMe(), 4));
        // onAddPicClickListener is set by a field initializer, so it already exists here; the
        // adapter calls it when the add tile is tapped.
        adapter = new GridImageAdapter(getMe(), onAddPicClickListener);
        adapter.setList(selectList);
        recyclerviewpic.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Preview is skipped when nothing is selected; position indexes selectList
                // directly.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    LoggerUtils.e("这是：" + media.getPath() + media.getCompressPath() + media.getCutPath());
                    // The media type picks the previewer: video and audio open the external
                    // players, and anything else opens the image pager at this position.
                    int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                    switch (mimeType) {
                        case PictureConfig.TYPE_VIDEO:
                            // 预览视频
                            PictureSelector.create(ICommunitysAddActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case PictureConfig.TYPE_AUDIO:
                            // 预览音频
                            PictureSelector.create(ICommunitysAddActivity.this).externalPictureAudio(media.getPath());
                            break;
                        default:
                            // 预览图片
                            PictureSelector.create(ICommunitysAddActivity.this)
                                    .themeStyle(R.style.picture_default_style) // xml设置主题
                                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)// 设置相册Activity方向
                                    .isNotPreviewDownload(true)// 预览图片长按是否可以下载
                                    .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                                    .openExternalPreview(position, selectList);
                            break;
                    }
                }
            }
        });

        // 删除已选图片时同步移除对应的本地路径和已上传地址
        rxBusSubscription = RxBus.getDefault()
                .toObservable(RxBusBean.class)
                .compose(new SchedulerTransformer<RxBusBean>())
                .subscribe(new Action1<RxBusBean>() {
                    @Override
                    public void call(RxBusBean rxBusBean) {
                        if (rxBusBean.getId() == 204 && rxBusBean.getSign() == 204) {
                            // The payload is the grid index of the removed item; removing that
                            // same index from both lists keeps path i and URL i describing grid
                            // item i.
                            int DeletedPosition = (int) rxBusBean.getObjBean();
                            LoggerUtils.e("删除了图片收到之前集合：" + strPics.size()+"str："+strPics.toString());
                            LoggerUtils.e("删除了图片收到：" + DeletedPosition);
                            temListPicUrl.remove(DeletedPosition);
                            strPics.remove(DeletedPosition);
                            LoggerUtils.e("删除了图片收到之后集合：" + strPics.size()+"str："+strPics.toString());
                        }
                    }
                });
    }

    private ArrayList<NumBean> itemWorkOptionsType = new ArrayList<>();
    /**
     * Opens a multi-select gallery of images and video, with the camera allowed, no crop and a cap
     * of maxSelectNum; the picks come back to onActivityResult under CHOOSE_REQUEST.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener =  new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // 进入相册
            PictureSelector.create(ICommunitysAddActivity.this)
                    .openGallery(PictureMimeType.ofAll())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项

                    .theme(themeId)// 主题样式设置
                    .isWeChatStyle(false)// 是否开启微信图片选择风格
                    .isWithVideoImage(true)// 图片和视频是否可以同选,只在ofAll模式下有效
                    .maxSelectNum(maxSelectNum)
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)// 设置相册Activity方向

                    .isOriginalImageControl(false)// 是否开启原图功能
                    .selectionMode(PictureConfig.MULTIPLE)// 多选
                    .isSingleDirectReturn(false)//单选模式下是否直接返回，PictureConfig.SINGLE模式下有效
                    .previewImage(true)// 是否可预览照片
                    .previewVideo(false)// 是否可预览视频
                    .enablePreviewAudio(false) // 是否可播放音频
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击缩放效果
                    .enableCrop(false)// 是否裁剪
                    .compress(true)// 是否压缩
                    .compressQuality(80)// 压缩质量
                    .synOrAsy(true)//同步true或异步false 压缩
                    .isGif(false)// 是否显示gif图片

                    .openClickSound(true)// 是否开启点击声音
                    .selectionMedia(selectList)// 是否传入已选图片
                    .cutOutQuality(90)// 裁剪输出质量
                    .minimumCompressSize(100)//小于100kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        }
    };

    //  拍照 录音 压缩上传

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled gallery leaves the grid and both lists unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // The gallery returns the whole selection, old picks included, because
                    // selectList was passed in as the preselection.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    // The path and URL lists follow the grid: picks dropped in the gallery are
                    // dropped, kept ones keep their URL and new ones are uploaded.
                    List<String> paths = temListPicUrl, pics = strPics;
                    temListPicUrl = new ArrayList<>();
                    strPics = new ArrayList<>();
                    for (LocalMedia mdia : selectList) {
                        // The compressed file is preferred when one was produced; the same string
                        // is the upload argument and the key that onUpImgSuccess searches for.
                        String path = TextUtils.isEmpty(mdia.getCompressPath()) ? mdia.getPath() : mdia.getCompressPath();
                        // Example: old paths [a, b] with URLs [u1, ""] and new picks [b, c] give
                        // paths [b, c] and URLs ["", ""]. b keeps its pending slot and its earlier
                        // upload still fills it, only c starts a new upload, and a drops out.
                        int i = paths.indexOf(path);
                        temListPicUrl.add(path);
                        strPics.add(i < 0 ? "" : pics.get(i));
                        if (i < 0) mPresenter.onUpImgData(path);
                    }

                    break;
            }
        }
    }

    /***
     * 帖子分类选择器
     */
    OptionsPickerView optionsPickerViewWorkType;

    /**
     * Stays 0 until a picker selection stores the chosen category id; submit requires it to be
     * positive.
     */
    int typeID;

    @OnClick({R.id.ll_btn_type, R.id.sbtn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_btn_type:
                hideKeyboard(etTitle);
                // The picker is built on the first tap from typeBean. Later taps reuse it unless
                // its option list is still empty; in that case the options are appended again and
                // a new picker is built.
                if (optionsPickerViewWorkType != null && itemWorkOptionsType.size() > 0) {
                    optionsPickerViewWorkType.show();
                } else {
                    UserWorkTypeData();
                    UserWorkType();
                    optionsPickerViewWorkType.show();
                }
                break;
            case R.id.sbtn_next:
                // Checks run in order: category, then description, then title, then pictures; the
                // first failure shows its message and stops.
                if (typeID>0){
                    if (!TextUtils.isEmpty(etDescription.getText().toString().trim())) {
                        if (!TextUtils.isEmpty(etTitle.getText().toString().trim())) {
                            // A "" slot means an upload has not answered yet. Each such path is
                            // sent again and no post is made, so the user has to tap again once
                            // the URLs are in.
                            if (strPics.contains("")) {
                                for (int i = 0; i < strPics.size(); i++)
                                    if (strPics.get(i).isEmpty()) mPresenter.onUpImgData(temListPicUrl.get(i));
                                RxToast.error("图片上传中，请稍后再试");
                            } else if (strPics.size()>0)
                            mPresenter.onAddCommunityData(typeID,etTitle.getText().toString().trim(),etDescription.getText().toString().trim(),StringUtil.convertListToString(strPics));
                            else
                                mPresenter.onAddCommunityData(typeID,etTitle.getText().toString().trim(),etDescription.getText().toString().trim(),"");
                        } else {
                            RxToast.error("请输入发布标题");
                        }
                    } else {
                        RxToast.error("请输入发布内容");
                    }
                }else {
                    RxToast.error("请选择发布帖子分类");
                }
                break;
        }
    }

    /**
     * Appends one option per category, carrying its id and title; onOptionsSelect later maps the
     * option index back to that id.
     */
    private void UserWorkTypeData() {
        if (typeBean != null) {
            for (int i = 0; i < typeBean.getData().getList().size(); i++) {
                itemWorkOptionsType.add(new NumBean(typeBean.getData().getList().get(i).getId(), typeBean.getData().getList().get(i).getTitle()));
            }
        }
    }

    private void UserWorkType() {
        // options1 indexes itemWorkOptionsType; only the first wheel is used, since setPicker gets
        // a single list.
        optionsPickerViewWorkType = new OptionsPickerBuilder(getMe(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = itemWorkOptionsType.get(options1).getPickerViewText();
                typeID = itemWorkOptionsType.get(options1).getId();
                tvType.setText(tx);
            }
        }).setLayoutRes(R.layout.pw_store, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                TextView tvNext = (TextView) v.findViewById(R.id.tv_next);
                tvNext.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        optionsPickerViewWorkType.returnData();
                        optionsPickerViewWorkType.dismiss();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        optionsPickerViewWorkType.dismiss();
                    }
                });
            }
        })
                .isDialog(false)
                .build();
        optionsPickerViewWorkType.setPicker(itemWorkOptionsType);
    }

    @Override
    public void onReLoggedIn(String msg) {
        // The session is no longer valid, so the message is shown and the user is sent back to
        // login.
        RxToast.error(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    /**
     * 错误提示
     *
     * @param msg 错误信息
     */
    @Override
    public void onError(String msg) {
        RxToast.error(msg);
    }

    @Override
    protected ICommunitysPresenter createPresenter() {
        return new ICommunitysPresenter();
    }

    @Override
    public Context _getContext() {
        return this.getMe();
    }

    @Override
    public void onAddCommunityDataSuccess(AddCommunityBean data) {
        // A successful post shows the server message and closes the screen.
        RxToast.success(data.getData().getMessage());
        finish();
    }

    /**
     * The remaining ICommunitysView callbacks have nothing to do on this screen.
     */
    @Override
    public void onCommunityDetailsSuccess(CommunityDetailsBean data) {

    }

    @Override
    public void onCommunityCommentSuccess(CommunityCommentBean data) {

    }

    @Override
    public void onZanSuccess(ZanBean data) {

    }

    @Override
    public void oonCommunityCommentListSuccess(CommunityCommentListBean data) {

    }
    @Override
    public void onUpImgSuccess(String img, UpFileBean data) {
        // The URL takes the place of its picture, unless the picture was removed meanwhile.
        int i = temListPicUrl.indexOf(img);
        // The answer is matched to its slot by searching temListPicUrl for img. Answers may
        // therefore arrive in any order, and a slot whose grid item moved still gets its URL.
        if (i >= 0) strPics.set(i, String.valueOf(data.getData().getList().getUlr()));
    }
}
