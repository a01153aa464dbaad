/*
 * Collects a name, phone number, ID number and photos of both sides of an ID card, then sends them
 * through ApplyWhiteBarPresenter. Tapping either photo opens a camera/gallery menu. The cropped,
 * compressed image returns in onActivityResult, is previewed, and is passed to upload. signID and
 * pendingPaths let only one upload run at a time, so each returned URL lands in sfz_zimg or
 * sfz_fimg. Submitting checks the fields in order and sends the request only when every field and
 * both URLs are non-empty; success toasts the server message and finishes the activity.
 */
package com.cn.lordavo.ui.me.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cn.lordavo.R;
import com.cn.lordavo.base.IBaseActivity;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.ui.bean.MessAgeBean;
import com.cn.lordavo.ui.bean.UpFileBean;
import com.cn.lordavo.utils.GlideEngine;
import com.cn.lordavo.utils.LoggerUtils;
import com.cn.lordavo.utils.RxToast;
import com.kongzue.dialog.listener.OnMenuItemClickListener;
import com.kongzue.dialog.v2.BottomMenu;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

//申请白条
public class ApplyWhiteBarActivity extends IBaseActivity<ApplyWhiteBarView, ApplyWhiteBarPresenter> implements ApplyWhiteBarView {

    //拍照或相册
    private String[] choosePhotos = {"拍照", "相册"};
    //flag
    public static final int CHOOSE_PHOTO_1 = 1001;
    /**
     * Request codes handed to PictureSelector.forResult and matched again in onActivityResult;
     * 1001 maps to upload side 1 (front), 1002 to side 2 (back).
     */
    public static final int CHOOSE_PHOTO_2 = 1002;

    /**
     * Set to 1 or 2 while an upload is in flight and back to 0 when it ends, so onUpImgSuccess knows
     * which URL field to fill; a pick made meanwhile waits in pendingPaths until then.
     */
    int signID;
    // Path waiting to be uploaded, indexed by side (1 front, 2 back)
    private final String[] pendingPaths = new String[3];

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.sfz_zimg)
    ImageView sfzZimg;
    @BindView(R.id.img_sfz_fimg)
    ImageView imgSfzFimg;
    /**
     * Set in initView and read when the picker opens, so initView must have run before any photo
     * menu is shown.
     */
    private int themeId;
    //身份证正面
    private List<LocalMedia> selectSfzZ = new ArrayList<>();

    //身份证反面
    private List<LocalMedia> selectSfzF = new ArrayList<>();

    /**
     * Server URLs of the uploaded front and back photos; each stays empty until its upload
     * succeeds, and the apply button refuses to submit while either is empty.
     */
    String sfz_zimg = "";
    String sfz_fimg = "";

    @Override
    protected ApplyWhiteBarPresenter createPresenter() {
        return new ApplyWhiteBarPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBar("申请白条");
        //主题色定义
        themeId = R.style.picture_default_style;
    }

    @Override
    public void onReLoggedIn(String message) {
        RxToast.error(message);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String message) {
        RxToast.error(message);
        // When signID is nonzero an upload was in flight, so its failure ends it here. The failed
        // side's path was already taken out of pendingPaths, so that side keeps its old URL until
        // the user picks again, while any queued side is started.
        if (signID != 0) {
            uploadNext();
        }
    }

    /**
     * While another upload is running, the path is parked under its side and replaces any earlier
     * parked path for that side. Example: front uploading, back picked twice; only the second back
     * path is uploaded once the front finishes.
     */
    private void upload(int side, String path) {
        if (signID != 0) {
            pendingPaths[side] = path;
            return;
        }
        signID = side;
        mPresenter.onUpImgData(path);
    }

    /**
     * signID is cleared first so the upload call below starts at once instead of parking the path
     * again. The front is checked before the back, and at most one upload is started per call.
     */
    private void uploadNext() {
        signID = 0;
        for (int side = 1; side <= 2; side++) {
            if (pendingPaths[side] != null) {
                String path = pendingPaths[side];
                pendingPaths[side] = null;
                upload(side, path);
                return;
            }
        }
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    @Override
    public void onUpImgSuccess(UpFileBean bean) {
        // signID still names the side whose upload just finished, e.g. 2 stores the URL as the
        // back photo.
        if (signID == 1) {
            sfz_zimg = bean.getData().getList().getUlr();
        } else if (signID == 2) {
            sfz_fimg = bean.getData().getList().getUlr();
        }
        // Must come after the URL is stored, because it resets signID and may immediately start
        // the next queued side.
        uploadNext();
    }

    @Override
    public void onApplyWhiteBarDataSuccess(MessAgeBean bean) {
        RxToast.success(bean.getData().getMessage());
        finish();
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_apply_white_bar;
    }

    @OnClick({R.id.sfz_zimg, R.id.img_sfz_fimg, R.id.tv_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sfz_zimg: //身份证正面
                hideKeyboard(etName);
                showBottomMenu(choosePhotos, CHOOSE_PHOTO_1);
                break;
            case R.id.img_sfz_fimg: //身份证反面
                hideKeyboard(etName);
                showBottomMenu(choosePhotos, CHOOSE_PHOTO_2);
                break;
            case R.id.tv_apply:
                hideKeyboard(etName);
                // Checks run in order (name, phone, ID number, front URL, back URL) and only the
                // first empty one is toasted; the trimmed text is what gets sent.
                if (!TextUtils.isEmpty(etName.getText().toString().trim())) {
                    if (!TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                        if (!TextUtils.isEmpty(etIdCard.getText().toString().trim())) {
                            // An empty URL also covers a photo that was picked but whose upload
                            // has not finished or has failed.
                            if (!TextUtils.isEmpty(sfz_zimg)) {
                                if (!TextUtils.isEmpty(sfz_fimg)) {
                                    mPresenter.onApplyWhiteBarData(etName.getText().toString().trim(), etPhone.getText().toString().trim()
                                            , etIdCard.getText().toString().trim(), sfz_zimg, sfz_fimg);
                                } else {
                                    RxToast.error("身份证反面");
                                }
                            } else {
                                RxToast.error("身份证正面");
                            }
                        } else {
                            RxToast.error("请输入身份证号");
                        }
                    } else {
                        RxToast.error("请输入手机号");
                    }
                } else {
                    RxToast.error("请输入姓名");
                }
                break;
        }
    }


    //底部弹出
    private void showBottomMenu(String[] menuArray, int flag) {
        // Menu index 0 opens the camera and index 1 the gallery, matching the order of
        // choosePhotos; flag passes through as the request code so the result knows which side it
        // is for.
        BottomMenu.show(this, menuArray, new OnMenuItemClickListener() {
            @Override
            public void onClick(String text, int index) {
                switch (index) {
                    case 0:
                        // Both branches use single selection, cropping and compression, so the
                        // result carries a compressed path, which is the file previewed and
                        // uploaded.
                        PictureSelector.create(ApplyWhiteBarActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .theme(themeId)
                                .selectionMode(PictureConfig.SINGLE)
                                .previewImage(true)//是否可预览图片
                                .isCamera(true)// 是否显示拍照按钮 true or false
                                .enableCrop(true)// 是否裁剪 true or false
                                .compress(true)
                                .scaleEnabled(true)
                                .freeStyleCropEnabled(true)
                                .withAspectRatio(18, 18)  // 裁剪比例
                                .openClickSound(true)
                                .previewEggs(false)
                                .minimumCompressSize(100)// 小于100kb的图片不压缩
                                .forResult(flag);
                        break;
                    case 1:
                        PictureSelector.create(ApplyWhiteBarActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .loadImageEngine(GlideEngine.createGlideEngine())// 图片加载引擎
                                .theme(themeId)// 主题样式
                                .selectionMode(PictureConfig.SINGLE)// 单选
                                .imageSpanCount(4)// 每行显示个数
                                .previewImage(true)//是否可预览图片
                                .isCamera(true)
                                .enableCrop(true)// 是否裁剪 true or false
                                .compress(true)
                                .freeStyleCropEnabled(true)
                                .scaleEnabled(true)
                                .withAspectRatio(18, 18)  // 裁剪比例
                                .minimumCompressSize(100)// 小于100kb的图片不压缩
                                .forResult(flag);

                        break;
                }
            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored, leaving the previous preview and URL in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_PHOTO_1:
                    // With single selection the list holds the picked image; each item is
                    // previewed and passed to upload as side 1.
                    selectSfzZ = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectSfzZ) {
                        Log.i("图片-----》", media.getPath());
                        LoggerUtils.d("图片的地址=" + media.getCompressPath());
                        // The preview loads the local compressed file at once, before the upload
                        // has returned a URL.
                        Glide.with(this).load(media.getCompressPath()).into(sfzZimg);
                        upload(1, media.getCompressPath());
                    }
                    break;
                case CHOOSE_PHOTO_2:
                    selectSfzF = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectSfzF) {
                        Log.i("图片-----》", media.getPath());
                        LoggerUtils.d("图片的地址=" + media.getCompressPath());
                        Glide.with(this).load(media.getCompressPath()).into(imgSfzFimg);
                        upload(2, media.getCompressPath());
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
