/*
 * Collects a company's recruiting-authorization details, lets the user pick a province, city and
 * area from a three-level picker, attaches two photos, and then submits everything through the
 * presenter. The address data is parsed from the province.json asset on a background thread into
 * three parallel lists, indexed by province, then city, then area. Each chosen photo is shown at
 * once and uploaded. The upload callback stores the returned address in license_img or company_img
 * according to the signID that the photo result handler started the upload with. Submission
 * happens only when every text field, the picked address and both uploaded addresses are
 * non-empty, and a successful submit closes the screen.
 */
package com.cn.lordavo.ui.me.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.cn.lordavo.R;
import com.cn.lordavo.base.IBaseActivity;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.ui.bean.JsonBean;
import com.cn.lordavo.ui.bean.UpFileBean;
import com.cn.lordavo.ui.me.bean.RecruitAuthBean;
import com.cn.lordavo.utils.AddaressUtil;
import com.cn.lordavo.utils.GetJsonDataUtil;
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

/**
 * @description: 招聘权限认证
 */
public class IRecruitAuthActivity extends IBaseActivity<IRecruitAuthView, IRecruitAuthPresenter> implements IRecruitAuthView {


    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_company_owner)
    EditText etCompanyOwner;
    @BindView(R.id.et_license_num)
    EditText etLicenseNum;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_btn_address)
    LinearLayout llBtnAddress;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.license_img)
    ImageView licenseImg;
    @BindView(R.id.company_img)
    ImageView companyImg;
    /**
     * Set to 1 before a license upload and to 2 before a shop upload. onUpImgSuccess reads it to
     * decide which address field receives the server's reply, so it follows the most recently
     * started upload.
     */
    int signID;//判断是营业执照还是门店照片
    /**
     * Request codes passed to PictureSelector.forResult and matched in onActivityResult, so the
     * license photo (CHOOSE_PHOTO_1) can be told apart from the shop photo (CHOOSE_PHOTO_2).
     */
    public static final int CHOOSE_PHOTO_1 = 0x3E9;
    public static final int CHOOSE_PHOTO_2 = 0x3EA;
    /**
     * Picture selector style, set in initView and applied to both the camera and the gallery
     * paths.
     */
    private int themeId; //相册参数

    /**
     * Picker data built by initJsonData. options2Items.get(p) holds the city names of province p,
     * and options3Items.get(p).get(c) holds the area names of city c in province p, so every index
     * lines up with options1Items.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private volatile boolean isJsonLoaded = false;
    /**
     * Filled only by the picker callback and sent as the province, city and area parameters. They
     * stay null until the user picks an address, and the tvAddress check blocks submission before
     * then.
     */
    private String province, city, area;
    private List<LocalMedia> selectLicense = new ArrayList<>();
    private List<LocalMedia> selectCompany = new ArrayList<>();
    /**
     * Remote image addresses returned by the upload call. They stay empty until an upload
     * succeeds, and the submit checks depend on that.
     */
    String license_img = "";
    String company_img = "";
    /**
     * Menu labels: index 0 opens the camera and index 1 the gallery in showBottomMenu.
     */
    private String[] choosePhotos = {"拍照", "相册"};

    @Override
    protected IRecruitAuthPresenter createPresenter() {
        return new IRecruitAuthPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_recruit_auth;
    }

    //----------------------业务相关-----------------

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBar("招聘权限认证");
        themeId = R.style.picture_default_style;
        //解析json数据
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Parsing runs on a worker thread so the asset read does not block the UI; the
                // lists it fills are read later by showPickerView.
                initJsonData();
            }
        }).start();
    }

    /**
     * Single handler for the address row, both photo views and the next button. The keyboard is
     * hidden first so the picker or bottom menu is not covered. The next button checks the fields
     * in a fixed order and toasts only the first one missing; for example, with the company name
     * filled but no owner, only the owner prompt appears.
     */
    @OnClick({R.id.ll_btn_address, R.id.license_img, R.id.company_img, R.id.sbtn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_btn_address:
                hideKeyboard(etCompanyName);
                showPickerView();
                break;
            case R.id.license_img:
                hideKeyboard(etAddress);
                showBottomMenu(choosePhotos, CHOOSE_PHOTO_1);
                break;
            case R.id.company_img:
                hideKeyboard(etAddress);
                showBottomMenu(choosePhotos, CHOOSE_PHOTO_2);
                break;
            case R.id.sbtn_next:
                if (TextUtils.isEmpty(etCompanyName.getText().toString().trim())) {
                    RxToast.error("请输入公司全称");
                } else if (TextUtils.isEmpty(etCompanyOwner.getText().toString().trim())) {
                    RxToast.error("请输入法人姓名");
                } else if (TextUtils.isEmpty(etLicenseNum.getText().toString().trim())) {
                    RxToast.error("请输入统一社会信用代码");
                } else if (TextUtils.isEmpty(tvAddress.getText().toString().trim())) {
                    RxToast.error("请选择地址");
                } else if (TextUtils.isEmpty(etAddress.getText().toString().trim())) {
                    RxToast.error("请输入详情地址");
                } else if (TextUtils.isEmpty(etDesc.getText().toString().trim())) {
                    RxToast.error("请输入公司简介");
                } else if (TextUtils.isEmpty(license_img)) {
                    RxToast.error("请上传营业执照");
                } else if (TextUtils.isEmpty(company_img)) {
                    RxToast.error("请上传店铺照片");
                } else {
                    // Text is trimmed the same way it was validated. Province, city and area come
                    // from the picker fields rather than from tvAddress. The presenter reads every
                    // key with toString, so all ten keys must be present and non-null.
                    Map<String, Object> params = new HashMap<>();
                    params.put("company_name", etCompanyName.getText().toString().trim());
                    params.put("company_owner", etCompanyOwner.getText().toString().trim());
                    params.put("license_num", etLicenseNum.getText().toString().trim());
                    params.put("province", province);
                    params.put("city", city);
                    params.put("area", area);
                    params.put("address", etAddress.getText().toString().trim());
                    params.put("desc", etDesc.getText().toString().trim());
                    params.put("license_img", license_img);
                    params.put("company_img", company_img);
                    mPresenter.onSetRecruitInfoData(params);
                }
                break;
        }
    }

    /**
     * The flag is the request code handed to forResult, so one menu serves both photos and
     * onActivityResult learns which one came back. Both paths take a single image, crop it to a
     * square (18:18) and compress it, which is why the result handler displays and uploads
     * getCompressPath.
     */
    private void showBottomMenu(String[] items, int flag) {
        BottomMenu.show(IRecruitAuthActivity.this, items, new OnMenuItemClickListener() {
            @Override
            public void onClick(String text, int index) {
                switch (index) {
                    case 0:
                        PictureSelector.create(IRecruitAuthActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .theme(themeId)
                                .selectionMode(PictureConfig.SINGLE)
                                .previewImage(true)
                                .isCamera(true)
                                .enableCrop(true)// 是否裁剪
                                .compress(true)// 是否压缩
                                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                                .withAspectRatio(18, 18)
                                .openClickSound(true)
                                .previewEggs(false)
                                .minimumCompressSize(100)
                                .forResult(flag);
                        break;
                    case 1:
                        // Gallery mode shows four thumbnails per row and also offers a camera tile
                        // through isCamera(true).
                        PictureSelector.create(IRecruitAuthActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .theme(themeId)
                                .selectionMode(PictureConfig.SINGLE)
                                .imageSpanCount(4)
                                .previewImage(true)
                                .isCamera(true)
                                .enableCrop(true)// 是否裁剪
                                .compress(true)// 是否压缩
                                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                                .withAspectRatio(18, 18)
                                .minimumCompressSize(100)
                                .forResult(flag);
                        break;

                }

            }
        });
    }

    /**
     * A cancelled picker (resultCode not RESULT_OK) leaves the previous photo and address
     * untouched. For each returned item, the compressed file is shown in the matching ImageView,
     * signID is set and the upload starts. The address field is filled only later, when
     * onUpImgSuccess runs.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_PHOTO_1:
                    // 图片、视频、音频选择结果回调
                    selectLicense = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectLicense) {
                        Log.i("图片-----》", media.getPath());
                        LoggerUtils.d("图片的地址=" + media.getCompressPath());
                        Glide.with(this).load(media.getCompressPath()).into(licenseImg);
                        // signID is handed to onUpImgData, because the upload reply is routed by
                        // its value.
                        signID = 1;
                        mPresenter.onUpImgData(signID, media.getCompressPath());
                    }
                    break;
                case CHOOSE_PHOTO_2:
                    selectCompany = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectCompany) {
                        Log.i("图片-----》", media.getPath());
                        LoggerUtils.d("图片的地址=" + media.getCompressPath());
                        Glide.with(this).load(media.getCompressPath()).into(companyImg);
                        signID = 2;
                        mPresenter.onUpImgData(signID, media.getCompressPath());
                    }
                    break;
            }
        }
    }


    /**
     * Reads province.json from assets, parses it into JsonBean provinces and builds the second and
     * third picker levels in the same order. For example, if province 0 has cities A and B with
     * areas [a1, a2] and [b1], options2Items gets [A, B] and options3Items gets [[a1, a2], [b1]].
     */
    private void initJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(getMe(), "province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = AddaressUtil.parseData(JsonData);//转成实体

        /**
         * 添加省份数据
         */
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(cityName);//添加城市

                // Each city gets its own new list, so every inner area list in options3Items is
                // separate.
                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                city_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList);

            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList);
        }
        isJsonLoaded = true;
    }

    /**
     * 选城市
     */
    private void showPickerView() {// 弹出选择器
        if (!isJsonLoaded) {
            return;
        }
        // A new picker is built on each tap and bound to the three lists. The selection callback
        // maps the chosen indexes back to names and shows them joined without separators in
        // tvAddress.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getMe(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置

                province = options1Items.get(options1).getName();

                // City and area fall back to an empty string when the chosen province or city has
                // no children. For example, a province with an empty city list puts only the
                // province name in tvAddress.
                city = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0
                        ? options2Items.get(options1).get(options2)
                        : "";

                area = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0
                        ? options3Items.get(options1).get(options2).get(options3)
                        : "";

                tvAddress.setText(province + city + area);
            }
        })

                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    /**
     * Called by the presenter when the server reports status -1; it shows the message and sends
     * the user back to the login screen.
     */
    @Override
    public void onReLoggedIn(String msg) {
        RxToast.success(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    /**
     * Shows the server message for any status other than 1 or -1, or for a ret other than 200.
     */
    @Override
    public void onError(String msg) {
        RxToast.error(msg);
    }

    /**
     * Gives the presenter a Context through the view interface.
     */
    @Override
    public Context _getContext() {
        return getMe();
    }

    /**
     * Routes the uploaded image address by the signID its upload was started with; any other
     * value discards the result.
     */
    @Override
    public void onUpImgSuccess(int signID, UpFileBean bean) {
        if (signID == 1) {
            license_img = bean.getData().getList().getUlr();
        } else if (signID == 2) {
            company_img = bean.getData().getList().getUlr();
        }
    }

    /**
     * Status 1 on submit: shows the server message and closes the activity.
     */
    @Override
    public void onSetRecruitInfoSuccess(RecruitAuthBean bean) {
        RxToast.success(bean.getData().getMessage());
        finish();
    }
}
