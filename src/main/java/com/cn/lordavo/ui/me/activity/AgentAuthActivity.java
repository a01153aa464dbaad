/*
 * Collects an agent application made of five text fields and five document photos, then submits it
 * through AgentAuthPresenter. Tapping a photo slot opens a camera-or-album menu. The slot's
 * request code travels through PictureSelector back to onActivityResult, which previews the
 * compressed image and starts its upload at once with a slot number (signID) from 1 to 5. The
 * presenter answers through the AgentAuthView callbacks, and onUpImgSuccess stores each returned
 * URL in the string field for its slot. The submit button only sends once every text field and
 * four of the five URLs are non-empty, and a successful submit shows the server message and closes
 * the screen.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//申请代理商
public class AgentAuthActivity extends IBaseActivity<AgentAuthView, AgentAuthPresenter> implements AgentAuthView {
    /**
     * Request codes for the picture picker, 1001 to 1005 in decimal. They need to be distinct from
     * each other and from any other request code this activity receives. Each code's last digit is
     * reused as the signID of its slot: 1 license_img, 2 xk_img, 3 sfz_fimg, 4 sfz_zimg, 5
     * symade_img.
     */
    public static final int CHOOSE_PHOTO_1 = 0x3e9;
    public static final int CHOOSE_PHOTO_2 = 0x3ea;
    public static final int CHOOSE_PHOTO_3 = 0x3eb;
    public static final int CHOOSE_PHOTO_4 = 0x3ec;
    public static final int CHOOSE_PHOTO_5 = 0x3ed;

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_idcard)
    EditText etIdcard;
    @BindView(R.id.et_agent_name)
    EditText etAgentName;
    @BindView(R.id.et_license_num)
    EditText etLicenseNum;
    @BindView(R.id.img_license_img)
    ImageView imgLicenseImg;
    @BindView(R.id.img_sfz_fimg)
    ImageView imgSfzFimg;
    @BindView(R.id.img_sfz_zimg)
    ImageView imgSfzZimg;
    @BindView(R.id.img_xk_img)
    ImageView imgXkImg;
    @BindView(R.id.img_symade_img)
    ImageView imgSymadeImg;
    @BindView(R.id.sbtn_next)
    SuperButton sbtnNext;
    /**
     * Hold the picker's last result for each slot. Each list is replaced whole in onActivityResult
     * and read only there.
     */
    private List<LocalMedia> selectLicense = new ArrayList<>();//营业执照
    private List<LocalMedia> selectSfzZ = new ArrayList<>();//身份证正面
    private List<LocalMedia> selectSfzF = new ArrayList<>();//身份证反面
    private List<LocalMedia> selectxk = new ArrayList<>();//兽药经营许可证
    private List<LocalMedia> selectsymade = new ArrayList<>();//申明材料
    /**
     * Slot number of the most recent upload request. The presenter hands its own copy back to
     * onUpImgSuccess, so overlapping uploads still land in the right field after this value is
     * overwritten.
     */
    int signID;
    /**
     * Server URLs of uploaded images, empty until onUpImgSuccess fills them. The submit checks
     * treat empty as not uploaded, so tapping submit while an upload is still in flight reports
     * that image as missing.
     */
    String license_img = "";//		营业执照
    String xk_img = "";//		兽药经营许可证
    String symade_img = "";//		申明材料
    String sfz_zimg = "";//		身份证正面
    String sfz_fimg = "";//		身份证反面
    /**
     * Picker style resource, set in initView before any menu can open.
     */
    private int themeId;
    /**
     * Menu labels. Their positions 0 and 1 are the index values showBottomMenu switches on, so
     * reordering them swaps camera and album.
     */
    private String[] choosePhotos = {"拍照", "相册"};

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_agent_auth;
    }

    @Override
    protected AgentAuthPresenter createPresenter() {
        return new AgentAuthPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        //顶部标题
        setTitleBar("申请代理商");

        //照片上传的 主题
        themeId = R.style.picture_default_style;
    }

    /**
     * Routes all six bound clicks. Each photo slot hides the soft keyboard through etName, then
     * opens the menu with that slot's request code.
     */
    @OnClick({R.id.img_license_img, R.id.img_sfz_zimg, R.id.img_sfz_fimg, R.id.img_xk_img, R.id.img_symade_img, R.id.sbtn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_license_img://营业执照
                hideKeyboard(etName);
                showBottomMenu(choosePhotos, CHOOSE_PHOTO_1);
                break;
            // The front-side view uses CHOOSE_PHOTO_4 and the back-side view uses CHOOSE_PHOTO_3;
            // onActivityResult keeps these same pairings.
            case R.id.img_sfz_zimg://身份证正面
                hideKeyboard(etName);
                //选择照片
                showBottomMenu(choosePhotos, CHOOSE_PHOTO_4);
                break;
            case R.id.img_sfz_fimg://身份证反面
                hideKeyboard(etName);
                //选择照片
                showBottomMenu(choosePhotos, CHOOSE_PHOTO_3);
                break;
            case R.id.img_xk_img://		兽药经营许可证
                hideKeyboard(etName);
                //选择照片
                showBottomMenu(choosePhotos, CHOOSE_PHOTO_2);
                break;
            case R.id.img_symade_img://申明材料
                hideKeyboard(etName);
                //选择照片
                showBottomMenu(choosePhotos, CHOOSE_PHOTO_5);
                break;
            // Checks run in a fixed order and stop at the first gap, showing one toast for it: the
            // five trimmed text fields, then license_img, xk_img, sfz_fimg and sfz_zimg. For
            // example, with all text filled and only the license uploaded, the user sees the
            // permit prompt. symade_img is never checked, so it may be sent as an empty string.
            case R.id.sbtn_next:
                if (!TextUtils.isEmpty(etName.getText().toString().trim())) {
                    if (!TextUtils.isEmpty(etMobile.getText().toString().trim())) {
                        if (!TextUtils.isEmpty(etIdcard.getText().toString().trim())) {
                            if (!TextUtils.isEmpty(etAgentName.getText().toString().trim())) {
                                if (!TextUtils.isEmpty(etLicenseNum.getText().toString().trim())) {
                                    if (!TextUtils.isEmpty(license_img)) {
                                        if (!TextUtils.isEmpty(xk_img)) {
                                            // sfz_fimg (back) is checked before sfz_zimg (front).
                                            if (!TextUtils.isEmpty(sfz_fimg)) {
                                                if (!TextUtils.isEmpty(sfz_zimg)) {
                                                    // The presenter reads every one of these ten keys
                                                    // with toString(), so each must be put here with a
                                                    // non-null value. The text values are trimmed again
                                                    // here rather than reused from the checks.
                                                    Map<String, Object> map = new HashMap<>();

                                                    map.put("name", etName.getText().toString().trim());
                                                    map.put("mobile", etMobile.getText().toString().trim());
                                                    map.put("idcard", etIdcard.getText().toString().trim());
                                                    map.put("agent_name", etAgentName.getText().toString().trim());
                                                    map.put("license_num", etLicenseNum.getText().toString().trim());
                                                    map.put("license_img", license_img);
                                                    map.put("xk_img", xk_img);
                                                    map.put("sfz_zimg", sfz_zimg);
                                                    map.put("sfz_fimg", sfz_fimg);
                                                    map.put("symade_img", symade_img);
                                                    mPresenter.onSetInfoData(map);

                                                } else {
                                                    RxToast.error("请上传身份证正面");
                                                }


                                            } else {
                                                RxToast.error("请上传身份证反面");
                                            }
                                        } else {
                                            RxToast.error("请上传兽药经营许可证");
                                        }
                                    } else {
                                        RxToast.error("请上传营业执照");
                                    }
                                } else {
                                    RxToast.error("请输入统一社会信用代码");
                                }
                            } else {
                                RxToast.error("请输入代理名称");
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


    //选择照片
    private void showBottomMenu(String[] strings, int requestCode) {
        BottomMenu.show(AgentAuthActivity.this, strings, new OnMenuItemClickListener() {
            @Override
            public void onClick(String text, int index) {
                switch (index) {
                    case 0://相机
                    {

                        PictureSelector.create(AgentAuthActivity.this)
                                .openCamera(PictureMimeType.ofImage()) // 全部 .ofAll() 图片.ofImage() 视频.ofVideo() 音频.ofAudio()
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .theme(themeId)// 主题样式(不设置为默认样式)
                                .selectionMode(PictureConfig.SINGLE)// 单选 or 多选 PictureConfig.SINGLE 单选 PictureConfig.MULTIPLE 多选
                                .previewImage(true)// 是否可预览图片 true or false
                                .isCamera(true)// 是否显示拍照按钮 执行拍照后会在 onActivityResult()里回调 true or false
                                .enableCrop(true)// 是否裁剪 true or false
                                .compress(true)// 是否压缩 true or false
                                .withAspectRatio(18, 18)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                                .scaleEnabled(true) // 裁剪是否可放大缩小图片 true or false
                                .openClickSound(true)// 是否开启点击声音 true or false
                                .previewEggs(false)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                                .forResult(requestCode);//结果回调onActivityResult code

                        break;
                    }
                    case 1://相册
                    {

                        PictureSelector.create(AgentAuthActivity.this)
                                .openGallery(PictureMimeType.ofImage())// 全部 .ofAll() 图片.ofImage() 视频.ofVideo() 音频.ofAudio()
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .theme(themeId)// 主题样式(不设置为默认样式)
                                .selectionMode(PictureConfig.SINGLE)// 单选 or 多选 PictureConfig.SINGLE 单选 PictureConfig.MULTIPLE 多选
                                .imageSpanCount(4)// 每行显示个数 int
                                .previewImage(true)// 是否可预览图片 true or false
                                .isCamera(true)// 是否显示拍照按钮 执行拍照后会在 onActivityResult()里回调 true or false
                                .enableCrop(true)// 是否裁剪 true or false
                                .compress(true)// 是否压缩 true or false
                                .withAspectRatio(18, 18)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                                .scaleEnabled(true) // 裁剪是否可放大缩小图片 true or false
                                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                                .forResult(requestCode);//结果回调onActivityResult code
                    }
                    break;
                }
            }
        });
    }


    /**
     * Only RESULT_OK is handled, so a cancelled pick leaves the slot's preview and URL unchanged.
     * Each case previews the compressed file in its image view and starts the upload immediately,
     * and the URL field is filled later by onUpImgSuccess, not here. The loop runs once per
     * returned item, normally one since selection is single.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            switch (requestCode) {
                case CHOOSE_PHOTO_1:
                    selectLicense = PictureSelector.obtainMultipleResult(data);
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
                    for (LocalMedia media : selectLicense) {
                        Log.i("图片-----》", media.getPath());
                        LoggerUtils.d("图片的地址=" + media.getCompressPath());
                        Glide.with(this).load(media.getCompressPath()).into(imgLicenseImg);
                        signID = 1;
                        mPresenter.onUpImgData(signID, media.getCompressPath());

                    }
                    break;
                // Code 3 shows the picture in imgSfzFimg and uploads it as signID 3, which
                // onUpImgSuccess stores in sfz_fimg.
                case CHOOSE_PHOTO_3:
                    selectSfzZ = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectSfzZ) {
                        Log.i("图片-----》", media.getPath());
                        LoggerUtils.d("图片的地址=" + media.getCompressPath());
                        Glide.with(this).load(media.getCompressPath()).into(imgSfzFimg);
                        signID = 3;
                        mPresenter.onUpImgData(signID, media.getCompressPath());

                    }
                    break;
                // Code 4 shows the picture in imgSfzZimg and uploads it as signID 4, stored in
                // sfz_zimg.
                case CHOOSE_PHOTO_4:
                    selectSfzF = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectSfzF) {
                        Log.i("图片-----》", media.getPath());
                        LoggerUtils.d("图片的地址=" + media.getCompressPath());
                        Glide.with(this).load(media.getCompressPath()).into(imgSfzZimg);
                        signID = 4;
                        mPresenter.onUpImgData(signID, media.getCompressPath());
                    }
                    break;
                case CHOOSE_PHOTO_2:
                    selectxk = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectxk) {
                        Log.i("图片-----》", media.getPath());
                        LoggerUtils.d("图片的地址=" + media.getCompressPath());
                        Glide.with(this).load(media.getCompressPath()).into(imgXkImg);
                        signID = 2;
                        mPresenter.onUpImgData(signID, media.getCompressPath());
                    }
                    break;
                case CHOOSE_PHOTO_5:
                    selectsymade = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectsymade) {
                        Log.i("图片-----》", media.getPath());
                        LoggerUtils.d("图片的地址=" + media.getCompressPath());
                        Glide.with(this).load(media.getCompressPath()).into(imgSymadeImg);
                        signID = 5;
                        mPresenter.onUpImgData(signID, media.getCompressPath());
                    }
                    break;

            }
        }
    }

    /**
     * The server reported status -1 for the session, so this shows its message and sends the user
     * back to login.
     */
    @Override
    public void onReLoggedIn(String msg) {
        RxToast.error(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    /**
     * Reached for a non-200 ret, or for a status other than 1 and -1, from either request.
     */
    @Override
    public void onError(String msg) {
        RxToast.error(msg);
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    /**
     * Stores the uploaded URL in the field matching the signID the presenter captured for that
     * request, and ignores a signID outside 1 to 5. If the same slot is uploaded twice, whichever
     * response arrives last wins. For example, picking a new license photo before the first upload
     * returns leaves license_img holding the later reply's URL.
     */
    @Override
    public void onUpImgSuccess(int signID, UpFileBean t) {
        // signID 记录当前上传的是哪一张图片
        if (signID == 1) {
            license_img = t.getData().getList().getUlr();

        } else if (signID == 2) {
            xk_img = t.getData().getList().getUlr();

        } else if (signID == 3) {
            sfz_fimg = t.getData().getList().getUlr();

        } else if (signID == 4) {
            sfz_zimg = t.getData().getList().getUlr();

        } else if (signID == 5) {
            symade_img = t.getData().getList().getUlr();

        }
    }

    /**
     * Status 1 on submit: shows the server message, then closes the screen, so the form state is
     * not kept.
     */
    @Override
    public void onSetInfoSuccess(MessAgeBean response) {
        RxToast.success(response.getData().getMessage());

        finish();
    }
}
