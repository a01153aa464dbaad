/*
 * Lets the user view and edit basic profile data: avatar, nickname, birth date and gender, with a
 * shop name shown but neither edited nor saved. On start it asks IMeUserInfoPresenter for the
 * current profile. That callback fills the views and the fields pathHead, birthyear, birthmonth
 * and birthday. A chosen photo is cropped, compressed, shown at once and uploaded, and the upload
 * callback replaces pathHead with the server's path. Save sends pathHead, the trimmed nickname,
 * the stored birth date parts and a gender code; the activity closes when the presenter reports
 * success.
 */
package com.cn.lordavo.ui.me.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.cn.lordavo.R;
import com.cn.lordavo.base.IBaseActivity;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.ui.bean.MessAgeBean;
import com.cn.lordavo.ui.bean.UpFileBean;
import com.cn.lordavo.ui.me.bean.PersonalInfoBean;
import com.cn.lordavo.utils.GlideEngine;
import com.cn.lordavo.utils.GlideUtil;
import com.cn.lordavo.utils.LoggerUtils;
import com.cn.lordavo.utils.RxToast;
import com.cn.lordavo.utils.SoftHideKeyBoardUtil;
import com.cn.lordavo.utils.TimeUtils;
import com.kongzue.dialog.listener.OnMenuItemClickListener;
import com.kongzue.dialog.v2.BottomMenu;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 基本信息
 **/
public class IMeUserInfoActivity extends IBaseActivity<IMeUserInfoView, IMeUserInfoPresenter> implements IMeUserInfoView {
    @BindView(R.id.img_head)
    CircleImageView imgHead;   //头像
    @BindView(R.id.et_name)
    EditText etName;          //用户名
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    /**
     * Built on the first date click and reused on every later click.
     */
    TimePickerView pvTimeStart;
    private int themeId;
    private List<LocalMedia> selectHead = new ArrayList<>();
    /**
     * Avatar path sent on save: it starts empty, the profile callback sets it to the current
     * avatar, and an upload replaces it, so saving without a new photo resends the existing
     * avatar.
     */
    String pathHead = "";//网上生成的返回路径
    /**
     * Request code passed to PictureSelector for both camera and gallery, and matched again in
     * onActivityResult.
     */
    public static final int CHOOSE_PHOTO_1 = 1001;
    private String[] choosePhotos = {"拍照","相册"};
    private String[] chooseSex = {"男", "女"};
    /**
     * Birth date parts kept as strings, with the month counted from 1; they are empty until the
     * profile loads or a date is picked, and are sent as they are on save.
     */
    String birthyear="";
    String birthmonth="";
    String birthday="";

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_me_userinfo;
    }

    @Override
    protected IMeUserInfoPresenter createPresenter() {
        return new IMeUserInfoPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        SoftHideKeyBoardUtil.assistActivity(this); //解决页面挤成一团
        setTitleBar("基本信息");
        themeId = R.style.picture_default_style;
        // Loading the profile fills the form; until it answers, a save would send an empty
        // pathHead and empty date parts.
        mPresenter.onUserInfoData();//基本信息
    }

    @OnClick({R.id.ll_btn_date, R.id.ll_btn_head, R.id.ll_btn_sex, R.id.sbtn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_btn_date: //选择时间
                hideKeyboard(etName);
                // The first click builds the picker and then shows it; later clicks only show the
                // existing one.
                if (pvTimeStart!=null){
                    pvTimeStart.show();
                }else {
                    showTimeStartSelector();
                    pvTimeStart.show();
                }
                break;
            case R.id.ll_btn_head://更换头像
                hideKeyboard(etName);
                showBottomMenu(choosePhotos);
                break;
            case R.id.ll_btn_sex://选择性别
                hideKeyboard(etName);
                showBottomMenuSex(chooseSex);
                break;
            case R.id.sbtn_next://保存
                hideKeyboard(etName);
                // Gender is encoded from the shown text: 男 sends 0 and anything else, including an
                // empty label, sends 1. The birth date comes from the stored fields, not from
                // tvDate's text.
                mPresenter.onUpUserInfoData(pathHead,etName.getText().toString().trim(),birthyear,birthmonth,birthday,tvSex.getText().toString().trim().equals("男")?0:1);
                break;
        }
    }
    /**
     * 更换头像
     */
    private void showBottomMenu(String[] texts) {
        BottomMenu.show(this, texts, new OnMenuItemClickListener() {
            @Override
            public void onClick(String text, int index) {
                // Index 0 opens the camera and 1 the gallery; both ask for a single image with
                // free cropping at an 18:18 ratio and compression, and both return under
                // CHOOSE_PHOTO_1.
                switch (index) {
                    case 0: //拍照
                        PictureSelector.create(IMeUserInfoActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .theme(themeId)
                                .selectionMode(PictureConfig.SINGLE)
                                .previewImage(true)// 是否可预览图片
                                .isCamera(true)
                                .enableCrop(true)// 是否裁剪
                                .compress(true)// 是否压缩
                                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                                .freeStyleCropEnabled(true) // 裁剪框是否可拖拽
                                .withAspectRatio(18, 18)// 裁剪比例
                                .openClickSound(true)// 是否开启点击声音
                                .previewEggs(false)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                                .minimumCompressSize(100)// 小于100kb的图片不压缩
                                .forResult(CHOOSE_PHOTO_1);// 结果回调onActivityResult code
                        break;
                    case 1://相册
                        PictureSelector.create(IMeUserInfoActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .theme(themeId)
                                .selectionMode(PictureConfig.SINGLE)
                                .imageSpanCount(4)
                                .previewImage(true)// 是否可预览图片
                                .isCamera(true)
                                .enableCrop(true)// 是否裁剪
                                .compress(true)// 是否压缩
                                .freeStyleCropEnabled(true) // 裁剪框是否可拖拽
                                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                                .withAspectRatio(18, 18)// 裁剪比例
                                .minimumCompressSize(100)// 小于100kb的图片不压缩
                                .forResult(CHOOSE_PHOTO_1);// 结果回调onActivityResult code
                        break;
                }
            }
        });
    }

    private void showBottomMenuSex(String[] texts) {
        BottomMenu.show(this, texts, new OnMenuItemClickListener() {
            @Override
            public void onClick(String text, int index) {
                // Only the label changes here; the gender code is derived from this text at save
                // time.
                switch (index) {
                    case 0:
                        tvSex.setText("男");
                        break;
                    case 1:
                        tvSex.setText("女");
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, leaving the shown avatar and pathHead unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_PHOTO_1:
                    //图片相关
                    selectHead = PictureSelector.obtainMultipleResult(data);
                    // Single selection was requested, so normally one item arrives; each item is
                    // shown and uploaded, and each upload reply overwrites pathHead.
                    for (LocalMedia media : selectHead) {
                        Log.i("图片-----》", media.getPath());
                        //回显图片
                        Glide.with(IMeUserInfoActivity.this).load(media.getCompressPath()).into(imgHead);//这个是上传的路径
                        mPresenter.onUpImgData(media.getCompressPath());
                    }
                    break;
            }
        }
    }

    //选择时间
    private void showTimeStartSelector() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar month 0 is January, so the earliest selectable date is 1 January 1100; endDate
        // and the initial selection are the current moment, so future dates cannot be picked.
        startDate.set(1100,0,1);
        pvTimeStart = new TimePickerBuilder(getMe(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                birthyear=String.valueOf(calendar.get(Calendar.YEAR));
                // Calendar months are zero-based, so a March pick gives MONTH 2 and is stored as
                // "3".
                birthmonth=String.valueOf(calendar.get(Calendar.MONTH)+1);
                birthday=String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
                LoggerUtils.e("选择的年："+birthyear+"月："+birthmonth+"日："+birthday);
                // The display text comes from TimeUtils, while save uses the three fields above,
                // so the two can be formatted differently.
                tvDate.setText(TimeUtils.getTime(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})//分别对应年月日时分秒
                .setSubmitColor(getResources().getColor(R.color.text_2c2d36))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.text_2c2d36))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.main_white))
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate,endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false) //是否显示为对齐样式
                .isDialog(false)//是否显示为对话框样式
                .build();
    }

    @Override
    public void onReLoggedIn(String message) {
        // A session the server rejects shows its message and hands over to LoginHelper, which
        // takes the user back to login.
        RxToast.error(message);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String message) {
        RxToast.error(message);
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    //基本信息回调
    @Override
    public void onUserInfoSuccess(PersonalInfoBean resp) {
        GlideUtil.ImageLoad(getMe(), resp.getData().getList().getAvatar(), imgHead);
        etName.setText(resp.getData().getList().getNickname());
        // The date text is set only when a birth year exists, otherwise tvDate keeps its layout
        // text; parts are joined with " - ", e.g. 1990 - 5 - 3.
        if (!TextUtils.isEmpty(resp.getData().getList().getBirthyear())){
        tvDate.setText(resp.getData().getList().getBirthyear() + " - " + resp.getData().getList().getBirthmonth() + " - " + resp.getData().getList().getBirthday());}
        // Gender 1 shows 女 and any other value shows 男, matching the save mapping, where 男 sends 0
        // and 女 sends 1.
        tvSex.setText(resp.getData().getList().getGender()==1?"女":"男");
        tvEducation.setText(resp.getData().getList().getShopname());
        // The date parts are copied even when empty, so saving without picking a date resends what
        // the server returned.
        birthyear=resp.getData().getList().getBirthyear();
        birthmonth=resp.getData().getList().getBirthmonth();
        birthday=resp.getData().getList().getBirthday();
        pathHead=resp.getData().getList().getAvatar();
    }

    /**
     * 上传图片文件
     * @param resp
     */
    @Override
    public void onUpImgSuccess(UpFileBean resp) {
        // Only the returned path from getUlr is stored; the new avatar reaches the profile on the
        // next save.
        pathHead = resp.getData().getList().getUlr();
    }

    //保存基本信息回调
    @Override
    public void onUpUserInfoSuccess(MessAgeBean resp) {
        RxToast.success(resp.getData().getMessage());
        // The screen closes only after the server confirms the save; failures go through onError
        // and keep it open.
        finish();
    }
}
