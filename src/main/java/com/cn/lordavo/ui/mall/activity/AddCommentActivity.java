/*
 * Screen where the user reviews one purchased product: it shows the product from the intent
 * extras, takes review text and up to nine pictures or videos, and sends the review with the
 * uploaded picture URLs. Picked media live in selectList, which the grid adapter displays;
 * temListPicUrl and strPics hold, for each grid slot, the local upload path and the server URL.
 * Gallery results in onActivityResult rebuild those two lists and start uploads through
 * AddCommentPresenter, onUpImgSuccess fills in URLs as answers come back, and a bus event with id
 * and sign 204 removes one slot. onClick submits whatever URLs have arrived.
 */
package com.cn.lordavo.ui.mall.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.lordavo.R;
import com.cn.lordavo.base.IBaseActivity;
import com.cn.lordavo.callback.SchedulerTransformer;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.event.RxBus;
import com.cn.lordavo.event.RxBusBean;
import com.cn.lordavo.ui.bean.MsgListBean;
import com.cn.lordavo.ui.bean.UpFileBean;
import com.cn.lordavo.ui.community.adapter.GridImageAdapter;
import com.cn.lordavo.utils.GlideEngine;
import com.cn.lordavo.utils.GlideUtil;
import com.cn.lordavo.utils.LoggerUtils;
import com.cn.lordavo.utils.RxToast;
import com.cn.lordavo.utils.SoftHideKeyBoardUtil;
import com.cn.lordavo.utils.StringUtil;
import com.flyco.roundview.RoundTextView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.functions.Action1;

public class AddCommentActivity extends IBaseActivity<AddCommentView, AddCommentPresenter> implements AddCommentView {


    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_count_num)
    TextView tvCountNum;
    @BindView(R.id.recyclerviewpic)
    RecyclerView recyclerviewpic;
    @BindView(R.id.tv_btn_comment)
    RoundTextView tvBtnComment;

    //上传图片start
    private List<LocalMedia> selectList = new ArrayList<>();
    private GridImageAdapter adapter;
    private int themeId;
    private int maxSelectNum = 9;
    /**
     * Compressed local paths of the shown pictures, in grid order and index-aligned with strPics so
     * that deletions by position stay in step.
     */
    List<String> temListPicUrl = new ArrayList<>();//记录是否选择过图片，避免重复上传
    /**
     * Server URLs in grid order, one slot per picture ("" until its upload answers).
     */
    List<String> strPics = new ArrayList<>();//需要上传到服务器的图片地址
    //图片上传end

    Bundle bundle;
    String goodsImg;
    String goodsTitle;
    String goodsPrice;
    /**
     * Order and goods ids from the intent extras; both are sent with the review in onClick.
     */
    int orderid;
    int goodsid;

    List<String> list = new ArrayList<>();
    List<String> listIds = new ArrayList<>();

    @Override
    protected AddCommentPresenter createPresenter() {
        return new AddCommentPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_add_comment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        SoftHideKeyBoardUtil.assistActivity(this);
        setTitleBar("发表评论 ");

        // The starting intent must carry extras; keys missing from them give 0 for the ids and
        // null for the strings.
        bundle = getIntent().getExtras();
        orderid = bundle.getInt("orderid");
        goodsid = bundle.getInt("goodsid");
        goodsImg = bundle.getString("goodsImg");
        goodsTitle = bundle.getString("goodsTitle");
        goodsPrice = bundle.getString("goodsPrice");

        //图片加载工具类
        GlideUtil.ImageLoad(this, goodsImg, icon);
        title.setText(goodsTitle);
        price.setText(goodsPrice);

        //相册选择器主题 目前这里只使用默认
        themeId = R.style.picture_default_style;

        // Four columns, matching the gallery's imageSpanCount of 4.
        recyclerviewpic.setLayoutManager(new GridLayoutManager(getMe(), 4));
        adapter = new GridImageAdapter(getMe(), onAddPicClickListener);
        // The adapter starts with the same list object as selectList; onActivityResult replaces
        // selectList with a new list and must call setList again for the grid to follow.
        adapter.setList(selectList);
        recyclerviewpic.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    LoggerUtils.e("这是：" + media.getPath() + media.getCompressPath() + media.getCutPath());
                    // The media type code of the tapped file chooses the previewer, as the comment
                    // in each case says; the picture preview gets the whole selectList and opens
                    // at the tapped position.
                    int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                    switch (mimeType) {
                        case 2:
                            // 预览视频
                            PictureSelector.create(AddCommentActivity.this)
                                    .externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(AddCommentActivity.this)
                                    .externalPictureAudio(media.getPath());
                            break;
                        default:
                            // 预览图片
                            PictureSelector.create(AddCommentActivity.this)
                                    .themeStyle(R.style.picture_default_style)
                                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                    .isNotPreviewDownload(true)
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .openExternalPreview(position, selectList);
                            break;
                    }
                }
            }
        });

        //注册广播
        rxBusSubscription = RxBus.getDefault().toObservable(RxBusBean.class)
                .compose(new SchedulerTransformer<RxBusBean>())
                .subscribe(new Action1<RxBusBean>() {
                    @Override
                    public void call(RxBusBean rxBusBean) {

                        //删除了图片
                        if (rxBusBean.getId() == 204 && rxBusBean.getSign() == 204) {
                            // The payload must be an Integer; unboxing it to int makes the next
                            // calls use List.remove(int), which removes by position rather than by
                            // value.
                            int index = (int) rxBusBean.getObjBean();

                            LoggerUtils.e("删除了图片收到之前集合："+strPics.size()+"str："+strPics.toString());
                            LoggerUtils.e("删除了图片收到："+index);
                            // Removing the same position from both lists keeps path and URL
                            // aligned; for example, with paths [a, b, c] and position 1, both
                            // lists lose their second entry. A position past the end throws
                            // IndexOutOfBoundsException.
                            temListPicUrl.remove(index);
                            strPics.remove(index);

                            LoggerUtils.e("删除了图片收到之后集合："+strPics.size()+"str："+strPics.toString());
                        }
                    }
                });

    }

    /**
     * 选择图片Adapter
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // The current selectList is passed in as already chosen, so the result holds the whole
            // selection and not just new picks; CHOOSE_REQUEST is the code matched in
            // onActivityResult.
            PictureSelector.create(AddCommentActivity.this)
                    .openGallery(PictureMimeType.ofAll())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                    .theme(themeId)//主题样式设置
                    .isWeChatStyle(false)// 是否开启微信图片选择风格
                    .isWithVideoImage(true)// 图片和视频是否可以同选,只在ofAll模式下有效
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                    .minSelectNum(1)// 最小选择数量 int
                    .imageSpanCount(4)// 每行显示个数 int
                    .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)// 设置相册Activity方向
                    .isOriginalImageControl(false)// 是否显示原图控制按钮
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                    .isSingleDirectReturn(false)// 单选模式下是否直接返回，PictureConfig.SINGLE模式下有效
                    .previewImage(true)// 是否可预览图片 true or false
                    .previewVideo(false)// 是否可预览视频 true or false
                    .enablePreviewAudio(false) // 是否可播放音频 true or false
                    .isCamera(true)// 是否显示拍照按钮 true or false
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .enableCrop(false)// 是否裁剪 true or false
                    .compress(true)// 是否压缩 true or false
                    .compressQuality(80)// 图片压缩后输出质量 0~ 100
                    .synOrAsy(true)//同步true或异步false 压缩
                    .isGif(false)// 是否显示gif图片
                    .openClickSound(true)// 是否开启点击声音 true or false
                    .selectionMedia(selectList)// 传入已选图片
                    .cutOutQuality(90)// 裁剪输出质量
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        }
    };

    @OnClick({R.id.tv_btn_comment})
    public void onClick() {
        // Trimmed text must be non-empty. Pictures are optional: those whose upload has not
        // answered are left out, and with none an empty string is sent as the picture value.
        if (!TextUtils.isEmpty(etContent.getText().toString().trim())) {
            // A copy, so dropping empty entries does not shift the slots of strPics.
            List<String> pics = new ArrayList<>(strPics);
            // Removes every "" slot; for example, [u1, "", u3] becomes [u1, u3].
            pics.removeAll(Collections.singleton(""));
            if (pics.size() > 0) {
                // goodsid, orderid, the trimmed text and the joined URLs go to the presenter; the
                // screen closes only when the server confirms.
                mPresenter.onAddCommunityData(goodsid,orderid,etContent.getText().toString().trim(), StringUtil.convertListToString(pics));//发表评价
            } else {
                mPresenter.onAddCommunityData(goodsid,orderid, etContent.getText().toString().trim(), "");//发表评价
            }
        } else {
            RxToast.error("评论内容不可位空");
        }
    }


//========================================================================

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled gallery leaves the selection and both lists unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调

                    selectList = PictureSelector.obtainMultipleResult(data);
                    // LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true

                    // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();

                    // The path and URL lists follow the grid: picks dropped in the gallery are
                    // dropped, kept ones keep their URL and new ones are uploaded, so reopening
                    // the gallery does not upload the same file twice.
                    List<String> paths = temListPicUrl, pics = strPics;
                    temListPicUrl = new ArrayList<>();
                    strPics = new ArrayList<>();
                    for (LocalMedia media : selectList) {
                        Log.i("压缩:", String.valueOf(uploadPath(media)));
                        // Example: old paths [a, b] with URLs [ua, ub] and new picks [b, c] give
                        // paths [b, c] and URLs [ub, ""], and only c is uploaded. If b was still
                        // uploading, its slot stays "" and onUpImgSuccess fills it when the answer
                        // comes, since it looks the path up in the new list.
                        int i = paths.indexOf(uploadPath(media));
                        temListPicUrl.add(uploadPath(media));
                        strPics.add(i < 0 ? "" : pics.get(i));
                        if (i < 0) mPresenter.onUpImgData(uploadPath(media));
                    }

                    break;
            }
        }
    }


    /**
     * Uses the compressed path when the gallery produced one, otherwise the original path. The
     * same string is the upload file, the lookup key above and the key onUpImgSuccess searches
     * for, so all three must come from this method.
     */
    private String uploadPath(LocalMedia media) {
        return TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath();
    }

    @Override
    public void onReLoggedIn(String message) {
        // Shows the server's message, then LoginHelper takes the user to login.
        RxToast.error(message);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String message) {
        RxToast.error(message);
    }

    @Override
    public Context _getContext() {
        // The presenter passes this context to the upload callback.
        return getMe();
    }

    @Override
    public void onUpImgSuccess(String path, UpFileBean upFileBean) {
        // The URL takes the place of its picture, unless the picture was removed meanwhile.
        int i = temListPicUrl.indexOf(path);
        // indexOf finds the first slot holding this path; for example, with paths [b, c], an
        // answer for c fills the second URL slot.
        if (i >= 0) strPics.set(i, String.valueOf(upFileBean.getData().getList().getUlr()));


    }

    @Override
    public void onAddCommunityDataSuccess(MsgListBean communityBean) {
        RxToast.success(communityBean.getMsg());
        // Closes the screen once the review is accepted; a failed submit leaves it open with the
        // text still in place.
        finish();
    }
}
