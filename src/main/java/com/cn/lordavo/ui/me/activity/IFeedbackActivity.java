/*
 * Collects a feedback text plus up to six pictures or videos, uploads each picked file as soon as
 * it is chosen, and submits the text with the URLs that came back. Gallery results reach
 * onActivityResult, which keeps selectList, temListPicUrl and strPics in the same grid order and
 * asks the presenter to upload new files. onUpImgSuccess writes each returned URL into its slot by
 * matching the local path. A bus event drops a slot when the grid removes a picture, and
 * onViewClicked submits only the filled slots.
 */
package com.cn.lordavo.ui.me.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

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
import com.cn.lordavo.ui.bean.MessAgeBean;
import com.cn.lordavo.ui.bean.UpFileBean;
import com.cn.lordavo.ui.community.adapter.GridImageAdapter;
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
import java.util.Collections;
import java.util.List;

import rx.functions.Action1;

/**
 * 意见反馈
 */

public class IFeedbackActivity extends IBaseActivity<IFeedbackView,IFeedbackPresenter> implements IFeedbackView{
    @BindView(R.id.et_description)
    EditText etDescription;
    @BindView(R.id.recyclerviewpic)
    RecyclerView recyclerviewpic;
    /**
     * Created in initView; backs the picture grid and shows selectList.
     */
    private GridImageAdapter adapter;
    /**
     * Picker theme, set in initView before the gallery can be opened.
     */
    private int themeId;
    /**
     * Current picks, shared with the grid through setList and handed to the picker as its
     * preselection, so reopening the gallery starts from what is shown.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * The same cap of six limits both the grid's add slot and the picker's selection.
     */
    private int maxSelectNum = 6;
    @Override
    protected IFeedbackPresenter createPresenter() {
        return new IFeedbackPresenter();
    }


    @OnClick(R.id.sbtn_next)
    public void onViewClicked() {
        // Text is trimmed first, so whitespace-only feedback is refused with a toast and no
        // request is sent.
        if (!TextUtils.isEmpty(etDescription.getText().toString().trim())){
            // Pending or failed uploads leave "" in strPics, so those slots are stripped from a
            // copy. For example, slots [u1, "", u3] submit u1 and u3, and with no URL at all the
            // images parameter is "".
            List<String> pics = new ArrayList<>(strPics);
            pics.removeAll(Collections.singleton(""));
            mPresenter.onFeedbackData(etDescription.getText().toString().trim(),pics.size()>0?StringUtil.convertListToString(pics):"");
        }else {
            RxToast.error("请输入您反馈的内容");
        }
    }
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        SoftHideKeyBoardUtil.assistActivity(this);
        setTitleBar("反馈");
        themeId = R.style.picture_default_style;
        // Four columns, matching imageSpanCount in the picker.
        recyclerviewpic.setLayoutManager(new GridLayoutManager(getMe(), 4));
        // The grid's add tile calls onAddPicClickListener, which opens the gallery.
        adapter = new GridImageAdapter(getMe(), onAddPicClickListener);
        adapter.setSelectMax(maxSelectNum);
        adapter.setList(selectList);
        recyclerviewpic.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    LoggerUtils.e("这是：" + media.getPath() + media.getCompressPath() + media.getCutPath());
                    String pictureType = media.getMimeType();
                    // PictureMimeType turns the MIME string into the numeric type the switch below
                    // branches on.
                    int mediaType = PictureMimeType.getMimeType(pictureType);
                    switch (mediaType) {
                        case 2:
                            // 预览视频
                            PictureSelector.create(IFeedbackActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            //预览音频
                            PictureSelector.create(IFeedbackActivity.this).externalPictureAudio(media.getPath());
                            break;
                        default:
                            // 预览图片
                            PictureSelector.create(IFeedbackActivity.this)
                                    .themeStyle(R.style.picture_default_style) // xml设置主题
                                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)//屏幕旋转方向
                                    .isNotPreviewDownload(true)//预览图片长按是否可以下载
                                    .loadImageEngine(GlideEngine.createGlideEngine())//图片加载引擎
                                    .openExternalPreview(position, selectList);
                            break;
                    }
                }
            }
        });
        // Subscribes to the shared bus for removals made in the grid; the subscription is stored
        // in the inherited rxBusSubscription.
        rxBusSubscription = RxBus.getDefault().toObservable(RxBusBean.class).compose(new SchedulerTransformer<RxBusBean>()).subscribe(new Action1<RxBusBean>() {
            @Override
            public void call(final RxBusBean msg) {
                // Only events whose id and sign are both 204 are treated as removals; all other
                // bus events are ignored.
                if (msg.getId() == 204&&msg.getSign()==204){
                    // The payload is the removed grid position; both lists follow the grid, so it
                    // is the removed picture's slot.
                    int number=(int)msg.getObjBean();
                    LoggerUtils.e("删除了图片收到之前集合："+strPics.size()+"str："+strPics.toString());
                    LoggerUtils.e("删除了图片收到："+number);
                    // number is an int, so List.remove(int) removes by position, not by value, and
                    // the path and URL lists stay aligned with the grid and with each other.
                    temListPicUrl.remove(number);
                    strPics.remove(number);
                    LoggerUtils.e("删除了图片收到之后集合："+strPics.size()+"str："+strPics.toString());
                }
            }
        });
    }


    /**
     * Opens the gallery for images and videos with the current picks preselected. Compression is
     * on, so a pick may come back with a compress path, which onActivityResult prefers. The result
     * arrives in onActivityResult under CHOOSE_REQUEST.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(IFeedbackActivity.this)
                    .openGallery(PictureMimeType.ofAll())
                    .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                    .theme(themeId)
                    .isWeChatStyle(false)
                    .isWithVideoImage(true)
                    .maxSelectNum(maxSelectNum)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .isReturnEmpty(false)
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)//屏幕旋转方向
                    .isOriginalImageControl(false)
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                    .isSingleDirectReturn(false)
                    .previewImage(true)
                    .previewVideo(false)
                    .enablePreviewAudio(false)// 是否可播放音频
                    .isCamera(true)
                    .isZoomAnim(true)
                    .enableCrop(false)// 是否裁剪
                    .compress(true)// 是否压缩
                    .compressQuality(80)
                    .synOrAsy(true)//同步true或异步false 压缩
                    .isGif(false)// 是否显示gif图片
                    .openClickSound(true)// 是否开启点击声音
                    .selectionMedia(selectList)// 是否传入已选图片
                    .cutOutQuality(90)// 裁剪输出质量
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };
    /**
     * Local paths of the picks in grid order. These are the same strings passed to onUpImgData, so
     * an upload's answer can be matched back to its slot with indexOf.
     */
    List<String> temListPicUrl =new ArrayList<>();
    /**
     * Server URLs in grid order, one slot per picture ("" until its upload answers); the
     * answered ones are submitted.
     */
    List<String> strPics =new ArrayList<>();
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for CHOOSE_REQUEST is handled; cancelled picks and other requests
        // change nothing.
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode != PictureConfig.CHOOSE_REQUEST) {
                    break;
                }
                 // Treated as the full new selection, so it replaces selectList outright instead
                 // of being appended.
                 selectList = PictureSelector.obtainMultipleResult(data);
                // 例如 LocalMedia 里面返回三种path
                // 1.media.getPath(); 为原图path
                // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                adapter.setList(selectList);
                adapter.notifyDataSetChanged();
                // The path and URL lists follow the grid: picks dropped in the gallery are
                // dropped, kept ones keep their URL and new ones are uploaded.
                List<String> paths = temListPicUrl, pics = strPics;
                temListPicUrl = new ArrayList<>();
                strPics = new ArrayList<>();
                for (LocalMedia media : selectList) {
                    // The compressed file is used when one exists, otherwise the original. The
                    // same string is stored and uploaded, which is what lets onUpImgSuccess find
                    // the slot.
                    String path = TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath();
                    int i = paths.indexOf(path);
                    temListPicUrl.add(path);
                    strPics.add(i < 0 ? "" : pics.get(i));
                    // Only picks missing from the old path list are uploaded, so reopening the
                    // gallery does not upload kept files again.
                    if (i < 0) mPresenter.onUpImgData(path);
                }
                break;
            default:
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
    public void onUpImgSuccess(String img, UpFileBean bean) {
        // The URL takes the place of its picture, unless the picture was removed meanwhile; a
        // failed upload leaves its slot "", so it is not submitted.
        int i = temListPicUrl.indexOf(img);
        if (i >= 0) strPics.set(i, String.valueOf(bean.getData().getList().getUlr()));
    }

    @Override
    public void onFeedbackSuccess(MessAgeBean bean) {
        // Shows the server's confirmation and closes the screen, discarding the form.
        RxToast.success(bean.getData().getMessage());
        finish();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_feedback;
    }


}
