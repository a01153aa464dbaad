/*
 * Collects a pet hospital's certification data: text fields, an address picked from a three-level
 * list parsed off the UI thread, and six document photos. Each photo tile opens a
 * camera-or-gallery menu whose request code comes back in onActivityResult. There the image is
 * previewed and passed to the presenter for upload with a slot number from 1 to 6, and
 * onUpImgSuccess files the returned URL into the matching string field. Submitting checks every
 * text field and all six URLs in a fixed order, then sends one map. On success the screen posts an
 * RxBus event, toasts and closes.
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
import com.cn.lordavo.event.RxBus;
import com.cn.lordavo.event.RxBusBean;
import com.cn.lordavo.ui.bean.JsonBean;
import com.cn.lordavo.ui.bean.UpFileBean;
import com.cn.lordavo.ui.me.bean.BuyerCertificationBean;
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

public class IPetHospitalActivity extends IBaseActivity<IPetShopView, IPetShopPresenter> implements IPetShopView {

    @BindView(R.id.img_sfz_zimg)
    ImageView imgSfzZimg;
    @BindView(R.id.img_sfz_fimg)
    ImageView imgSfzFimg;
    @BindView(R.id.img_shop_img)
    ImageView imgShopImg;
    @BindView(R.id.img_license_img)
    ImageView imgLicenseImg;
    @BindView(R.id.img_permit_img)
    ImageView imgPermitImg;
    @BindView(R.id.img_professional_img)
    ImageView imgProfessionalImg;
    @BindView(R.id.et_shop_name)
    EditText etShopName;
    @BindView(R.id.et_shop_owner)
    EditText etShopOwner;
    @BindView(R.id.et_license_num)
    EditText etLicenseNum;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_address)
    EditText etAddress;

    //当前上传的证件图片 1营业执照 2门店照片 3身份证正面 4身份证反面 5诊疗许可证 6执业兽医师资格证
    int signID;

    //省份
    private String province;
    //城市
    private String city;
    //区域
    private String area;


    // 省
    private List<JsonBean> options1Items = new ArrayList<>();
    // 市
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    // 区
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Written by the parsing thread only after all three option lists are filled. Being volatile,
     * a true value seen by the UI thread in showPickerView also makes those finished lists
     * visible.
     */
    private volatile boolean isJsonLoaded = false;

    /*-------图片选择-------*/
    //营业执照
    public static final int CHOOSE_PHOTO_1 = 1001;
    //门店照片
    public static final int CHOOSE_PHOTO_2 = 1002;
    //法人身份证正面(图片)
    public static final int CHOOSE_PHOTO_3 = 1003;
    //法人身份证反面(图片)
    public static final int CHOOSE_PHOTO_4 = 1004;
    //诊疗许可证
    public static final int CHOOSE_PHOTO_5 = 1005;
    //执业兽医师资格证
    public static final int CHOOSE_PHOTO_6 = 1006;

    /**
     * Picture-selector style id, set in initView and passed to both the camera and the gallery
     * builders.
     */
    private int themeId;
    /**
     * Each list holds the latest picker result for one slot and is replaced, not appended to, on
     * every new pick for that slot.
     */
    private List<LocalMedia> selectLicense = new ArrayList<>();
    private List<LocalMedia> selectShop = new ArrayList<>();
    private List<LocalMedia> selectSfzZ = new ArrayList<>();
    private List<LocalMedia> selectSfzF = new ArrayList<>();
    private List<LocalMedia> selectPermit = new ArrayList<>();
    private List<LocalMedia> selectprofessional = new ArrayList<>();

    //营业执照图片
    String license_img = "";
    //店铺照片
    String shop_img = "";
    //法人身份证正面
    String sfz_zimg = "";
    //法人身份证反面
    String sfz_fimg = "";
    //诊疗许可证
    String permit_img = "";
    //执业兽医师资格证
    String professional_img = "";
    /**
     * Menu labels in index order: index 0 (拍照) opens the camera and index 1 (相册) the gallery in
     * showBottomMenu.
     */
    private String[] choosePhotos = {"拍照", "相册"};

    /**
     * One handler for all bound clicks, dispatched on view id. Each photo tile hides the keyboard
     * and opens the menu with its own CHOOSE_PHOTO code, which later returns as the
     * activity-result request code. For example, the store-photo tile passes 1002, ends in case
     * CHOOSE_PHOTO_2 and uploads as slot 2.
     */
    @OnClick({R.id.ll_btn_address, R.id.img_license_img, R.id.img_sfz_fimg, R.id.sbtn_next, R.id.img_sfz_zimg, R.id.img_shop_img, R.id.img_professional_img, R.id.img_permit_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //选择地址
            case R.id.ll_btn_address:
                showPickerView();
                break;

            //营业执照
            case R.id.img_license_img:
                hideKeyboard(etAddress);
                showBottomMenu(choosePhotos, CHOOSE_PHOTO_1);
                break;
            //完成认证
            case R.id.sbtn_next:
                // The nested checks run in a fixed order and stop at the first gap, each with its
                // own toast: owner name, shop name, licence number, picked address, detail
                // address, then the licence, shop, ID back, ID front, permit and qualification
                // URLs. Text is trimmed, so input made only of spaces counts as empty.
                if (!TextUtils.isEmpty(etShopOwner.getText().toString().trim())) {
                    if (!TextUtils.isEmpty(etShopName.getText().toString().trim())) {
                        if (!TextUtils.isEmpty(etLicenseNum.getText().toString().trim())) {
                            if (!TextUtils.isEmpty(tvAddress.getText().toString().trim())) {
                                if (!TextUtils.isEmpty(etAddress.getText().toString().trim())) {
                                    // Within this class only onUpImgSuccess writes these image
                                    // fields. A photo that is previewed but whose upload never
                                    // succeeded therefore still fails this check.
                                    if (!TextUtils.isEmpty(license_img)) {
                                        if (!TextUtils.isEmpty(shop_img)) {
                                            if (!TextUtils.isEmpty(sfz_fimg)) {
                                                if (!TextUtils.isEmpty(sfz_zimg)) {
                                                    if (!TextUtils.isEmpty(permit_img)) {
                                                        if (!TextUtils.isEmpty(professional_img)) {
                                                            Map<String, Object> map = new HashMap<>();
                                                            map.put("shop_name", etShopName.getText().toString().trim());
                                                            map.put("shop_owner", etShopOwner.getText().toString().trim());
                                                            map.put("license_num", etLicenseNum.getText().toString().trim());
                                                            // province, city and area come from the picker
                                                            // listener. city or area is an empty string when the
                                                            // chosen level had no entries.
                                                            map.put("province", province);
                                                            map.put("city", city);
                                                            map.put("area", area);
                                                            map.put("address", etAddress.getText().toString().trim());
                                                            map.put("license_img", license_img);//营业执照图片
                                                            map.put("shop_img", shop_img);//店铺照片
                                                            map.put("sfz_zimg", sfz_zimg);//法人身份证正面
                                                            map.put("sfz_fimg", sfz_fimg);//法人身份证反面
                                                            map.put("permit_img", permit_img);
                                                            map.put("professional_img", professional_img);

                                                            // Reached only when all eleven checks pass, so none
                                                            // of the six image URLs in the map is empty.
                                                            mPresenter.onSetPetHospitalInfoData(map);


                                                        } else RxToast.error("请上传执业兽医师资格证");
                                                    } else RxToast.error("请上传诊疗许可证");
                                                } else RxToast.error("请上传身份证正面");
                                            } else RxToast.error("请上传身份证反面");
                                        } else {
                                            RxToast.error("请上传店铺照片");
                                        }

                                    } else RxToast.error("请上传营业执照");
                                } else RxToast.error("请输入详情地址");
                            } else RxToast.error("请选择地址");
                        } else RxToast.error("请输入统一社会信用代码");
                    } else RxToast.error("请输入店铺名称");
                } else RxToast.error("请输入姓名");

                break;
            //店铺照片
            case R.id.img_shop_img:
                hideKeyboard(etAddress);
                showBottomMenu(choosePhotos, CHOOSE_PHOTO_2);
                break;
            //身份证正面
            case R.id.img_sfz_zimg:
                hideKeyboard(etAddress);
                showBottomMenu(choosePhotos, CHOOSE_PHOTO_3);
                break;
            //身份证反面
            case R.id.img_sfz_fimg:
                hideKeyboard(etAddress);
                showBottomMenu(choosePhotos, CHOOSE_PHOTO_4);
                break;
            //诊疗许可证
            case R.id.img_permit_img:
                hideKeyboard(etAddress);
                showBottomMenu(choosePhotos, CHOOSE_PHOTO_5);
                break;
            //执业兽医师资格证
            case R.id.img_professional_img:
                hideKeyboard(etAddress);
                showBottomMenu(choosePhotos, CHOOSE_PHOTO_6);
                break;
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_ipet_hospital;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Parsing starts on a plain background thread so the UI is not blocked. Until it finishes,
        // showPickerView ignores taps on the address row.
        super.initView(savedInstanceState);
        setTitleBar("宠物医院认证");
        themeId = R.style.picture_default_style;
        //初始化省市区
        new Thread(new Runnable() {
            @Override
            public void run() {
                initJsonData();
            }
        }).start();
    }


    private void initJsonData() {
        //解析数据
        GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
        // Reads province.json through the helper and parses it into JsonBean provinces, which
        // become the first picker level.
        String json = getJsonDataUtil.getJson(getMe(), "province.json");
        List<JsonBean> jsonBeans = AddaressUtil.parseData(json);
        options1Items = jsonBeans;

        // Builds the two lower levels in step with the provinces: options2Items[i] lists the city
        // names of province i, and options3Items[i][c] lists the districts of its city c. For
        // example, a province with 2 cities holding 3 and 5 districts adds one 2-name list and one
        // list of two lists sized 3 and 5.
        for (int i = 0; i < jsonBeans.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBeans.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBeans.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                // Copies the district names into a fresh list rather than keeping the bean's own
                // list.
                City_AreaList.addAll(jsonBeans.get(i).getCityList().get(c).getArea());
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
        // Set last, after every province has been added, so a reader that sees true sees complete
        // lists.
        isJsonLoaded = true;
    }

    private void showPickerView() {// 弹出选择器
        // Returns silently while parsing is still running, so an early tap on the address row does
        // nothing.
        if (!isJsonLoaded) {
            return;
        }

        // The listener maps the three selected indexes back onto the parallel lists. For example,
        // indexes (3, 1, 0) give the fourth province's name, its second city and that city's first
        // district, joined without separators into tvAddress.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getMe(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                province = options1Items.get(options1).getName();

                // Falls back to an empty city when the chosen province has no cities; the next
                // check does the same for districts.
                if (options2Items.size() > 0 && options2Items.get(options1).size() > 0) {
                    city = options2Items.get(options1).get(options2);
                } else city = "";

                if (options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0) {
                    area = options3Items.get(options1).get(options2).get(options3);
                } else area = "";

                tvAddress.setText(province + city + area);

            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        // All three levels are handed over together so the picker can link its columns by index.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    @Override
    public void onReLoggedIn(String mess) {
        // Shows the server message first, then sends the user back to login through LoginHelper.
        RxToast.error(mess);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String mess) {
        RxToast.error(mess);
    }

    @Override
    public Context _getContext() {
        // Gives callers a Context for this screen via the base class's getMe().
        return getMe();
    }

    /**
     * signID, handed back by the upload, is the slot set when that upload started and decides
     * which field gets the returned URL.
     */
    @Override
    public void onUpImgSuccess(int signID, UpFileBean upFileBean) {

        // The parameter shadows the field of the same name. A slot outside 1–6 changes nothing,
        // and the URL is read through getData().getList().getUlr().
        if (signID == 1) {
            license_img = upFileBean.getData().getList().getUlr();
        } else if (signID == 2) {
            shop_img = upFileBean.getData().getList().getUlr();

        } else if (signID == 3) {
            sfz_zimg = upFileBean.getData().getList().getUlr();

        } else if (signID == 4) {
            sfz_fimg = upFileBean.getData().getList().getUlr();

        } else if (signID == 5) {
            permit_img = upFileBean.getData().getList().getUlr();

        } else if (signID == 6) {
            professional_img = upFileBean.getData().getList().getUlr();
        }
    }


    @Override
    public void onSetPetInfoSuccess(BuyerCertificationBean buyerCertificationBean) {

        // The RxBusBean is posted before the toast and finish, so subscribers are notified even
        // though this screen then closes.
        RxBus.getDefault().post(new RxBusBean(5554, 5554));

        RxToast.success(buyerCertificationBean.getData().getMessage());
        // Closing here ends the form, so a successful submission is not repeated from this screen.
        finish();

    }

    //展示底部菜单
    private void showBottomMenu(String[] items, int sign) {
        // The sign argument is passed to forResult in both branches, which is how onActivityResult
        // later knows the slot. Both branches use single selection, a draggable crop frame at an
        // 18:18 (square) ratio, and compression that skips files under 100 KB.
        BottomMenu.show(this, items, new OnMenuItemClickListener() {
            @Override
            public void onClick(String text, int index) {

                switch (index) {
                    // Index 0 matches the first label and opens the camera directly.
                    case 0:
                        // 单独拍照
                        PictureSelector.create(IPetHospitalActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .theme(themeId)// 主题样式设置 具体参考 values/styles
                                .selectionMode(PictureConfig.SINGLE)//单选模式
                                .previewImage(true)
                                .isCamera(true)//是否显示拍照按钮
                                .enableCrop(true)//是否裁剪
                                .compress(true)//是否压缩
                                .scaleEnabled(true)
                                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                                .withAspectRatio(18, 18)// 裁剪比例
                                .openClickSound(true)//是否开启点击声音
                                .previewEggs(false)
                                .minimumCompressSize(100)//小于100kb的图片不压缩
                                .forResult(sign);
                        break;
                    // Index 1 opens the gallery with four thumbnails per row; its camera button
                    // still allows taking a shot from there. Any other index does nothing.
                    case 1:

                        // 相册 单选
                        PictureSelector.create(IPetHospitalActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .theme(themeId)// 主题样式设置
                                .selectionMode(PictureConfig.SINGLE)// 单选模式
                                .imageSpanCount(4)// 每行显示个数
                                .previewImage(true)// 是否可预览图片
                                .isCamera(true)// 是否显示拍照按钮 ture or false
                                .enableCrop(true)// 是否裁剪 true or false
                                .compress(true)// 是否压缩 true or false
                                .freeStyleCropEnabled(true)// 是否可拖动裁剪框(固定)
                                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                                .withAspectRatio(18, 18)
                                .minimumCompressSize(100)// 小于100kb的图片不压缩
                                .forResult(sign);
                        break;
                }

            }
        });
    }

    /**
     * 处理拍照或相册选择的图片，显示并上传
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, such as a cancelled pick, leaves every slot untouched
        // and keeps any earlier image and URL.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {

            // requestCode is the CHOOSE_PHOTO value given to forResult, so 1001–1006 map to slots
            // 1–6; other codes fall through.
            switch (requestCode) {
                case CHOOSE_PHOTO_1://营业执照
                    // Each picked file's compressed path is shown in the slot's ImageView at once
                    // and uploaded under that slot. The URL field changes only later, in
                    // onUpImgSuccess.
                    selectLicense = PictureSelector.obtainMultipleResult(data);

                    for (LocalMedia media : selectLicense) {
                        Log.i("图片-----》", media.getPath());
                        LoggerUtils.d("图片的地址=" + media.getCompressPath());
                        Glide.with(this)
                                .load(media.getCompressPath())
                                .into(imgLicenseImg);

                        // The field keeps the slot of the latest upload started; the same number
                        // goes to the presenter with the path.
                        signID = 1;

                        mPresenter.onUpImgData(signID, media.getCompressPath());

                    }

                    break;
                case CHOOSE_PHOTO_2://门店照片
                    // Same flow for the store photo: preview into imgShopImg, upload as slot 2.
                    selectShop = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectShop) {
                        Log.i("图片-----》", media.getPath());
                        LoggerUtils.d("图片的地址=" + media.getCompressPath());
                        Glide.with(this)
                                .load(media.getCompressPath())
                                .into(imgShopImg);

                        signID = 2;

                        mPresenter.onUpImgData(signID, media.getCompressPath());

                    }
                    break;
                case CHOOSE_PHOTO_3://身份证正面
                    // Same flow for the ID front: preview into imgSfzZimg, upload as slot 3.
                    selectSfzZ = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectSfzZ) {
                        Log.i("图片-----》", media.getPath());
                        LoggerUtils.d("图片的地址=" + media.getCompressPath());
                        Glide.with(this)
                                .load(media.getCompressPath())
                                .into(imgSfzZimg);

                        signID = 3;

                        mPresenter.onUpImgData(signID, media.getCompressPath());

                    }
                    break;
                case CHOOSE_PHOTO_4://身份证反面
                    // Same flow for the ID back: preview into imgSfzFimg, upload as slot 4.
                    selectSfzF = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectSfzF) {
                        Log.i("图片-----》", media.getPath());
                        LoggerUtils.d("图片的地址=" + media.getCompressPath());
                        Glide.with(this)
                                .load(media.getCompressPath())
                                .into(imgSfzFimg);

                        signID = 4;

                        mPresenter.onUpImgData(signID, media.getCompressPath());
                    }
                    break;
                //诊疗许可证
                case CHOOSE_PHOTO_5:
                    // Same flow for the treatment permit: preview into imgPermitImg, upload as
                    // slot 5.
                    selectPermit = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectPermit) {
                        Log.i("图片-----》", media.getPath());
                        LoggerUtils.d("图片的地址=" + media.getCompressPath());
                        Glide.with(this)
                                .load(media.getCompressPath())
                                .into(imgPermitImg);
                        signID = 5;
                        mPresenter.onUpImgData(signID, media.getCompressPath());

                    }
                    break;

                //执业兽医师资格证
                case CHOOSE_PHOTO_6:
                    // Same flow for the veterinarian qualification certificate: preview into
                    // imgProfessionalImg, upload as slot 6.
                    selectprofessional = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectprofessional) {
                        Log.i("图片-----》", media.getPath());
                        LoggerUtils.d("图片的地址=" + media.getCompressPath());
                        Glide.with(this)
                                .load(media.getCompressPath())
                                .into(imgProfessionalImg);
                        signID = 6;
                        mPresenter.onUpImgData(signID, media.getCompressPath());

                    }
                    break;
            }
        }
    }

    @Override
    protected IPetShopPresenter createPresenter() {
        // Supplies a new IPetShopPresenter to IBaseActivity, whose generic types pair it with this
        // IPetShopView.
        return new IPetShopPresenter();
    }


}
