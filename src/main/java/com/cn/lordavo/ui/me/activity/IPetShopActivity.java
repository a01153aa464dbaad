/*
 * Runs a pet-shop certification form: it collects shop and owner text, a province/city/area choice
 * and four photos, then submits them through the presenter. The three-level area lists are built
 * from an assets JSON file on a background thread, and the picker will not open until that work
 * ends. Each photo tap opens a camera/gallery menu whose request code comes back to
 * onActivityResult, where the image is previewed and uploaded with a numeric slot. onUpImgSuccess
 * uses that slot to store the returned URL in one of four strings. The next button submits only
 * when every text field and all four URL strings are non-empty; a successful submit posts an RxBus
 * event and finishes the activity.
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

public class IPetShopActivity extends IBaseActivity<IPetShopView, IPetShopPresenter> implements IPetShopView {


    /**
     * Request codes passed to the picture selector and matched in onActivityResult: 1 is the
     * licence image, 2 the shop image, 3 the img_sfz_fimg view and 4 the img_sfz_zimg view.
     */
    public static final int CHOOSE_PHOTO_1 = 1001;
    public static final int CHOOSE_PHOTO_2 = 1002;
    public static final int CHOOSE_PHOTO_3 = 1003;
    public static final int CHOOSE_PHOTO_4 = 1004;

    @Override
    protected IPetShopPresenter createPresenter() {
        return new IPetShopPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_ipet_shop;
    }

    /**
     * The three picker levels are parallel lists: options2Items.get(p) holds the city names of
     * province p, and options3Items.get(p).get(c) holds the areas of city c in that province, so
     * all three must be filled in the same loop order.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Written last by the loader thread; because the field is volatile, a main-thread reader that
     * sees true also sees the fully filled lists.
     */
    private volatile boolean isJsonLoaded = false;
    /**
     * Set only by the picker's select callback; city and area become empty strings when the chosen
     * level has no entries.
     */
    private String province, city, area;
    /**
     * Each list is replaced by the selector result for its request code.
     */
    private List<LocalMedia> selectLicense = new ArrayList<>();
    private List<LocalMedia> selectShop = new ArrayList<>();
    private List<LocalMedia> selectSfzZ = new ArrayList<>();
    private List<LocalMedia> selectSfzF = new ArrayList<>();
    /**
     * The slot of the upload being started; each upload hands its own slot back to
     * onUpImgSuccess, so uploads in flight together keep their slots.
     */
    int signID;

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
    @BindView(R.id.img_license_img)
    ImageView imgLicenseImg;
    @BindView(R.id.img_shop_img)
    ImageView imgShopImg;
    @BindView(R.id.img_sfz_fimg)
    ImageView imgSfzFimg;
    @BindView(R.id.img_sfz_zimg)
    ImageView imgSfzZimg;


    /**
     * Server URLs of the uploaded images, set only in onUpImgSuccess. An empty string means that
     * photo's upload has not returned yet, and this blocks submission.
     */
    String license_img = "";
    String shop_img = "";
    String sfz_zimg = "";
    String sfz_fimg = "";

    private int themeId;
    /**
     * Menu order matters: index 0 opens the camera and index 1 opens the gallery in
     * showBottomMenu.
     */
    private String[] choosePhotos = new String[]{"拍照", "相册"};

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBar("宠物店认证");
        // Must be set before any photo menu opens, because both selector paths pass it as their
        // theme.
        themeId = R.style.picture_default_style;
        // Parsing the asset file runs off the main thread; until it finishes, taps on the address
        // row do nothing.
        new Thread(new Runnable() {
            @Override
            public void run() {
                initJsonData();//子线程中解析省市区数据
            }
        }).start();
    }

    @OnClick({R.id.img_license_img, R.id.img_shop_img, R.id.img_sfz_fimg, R.id.img_sfz_zimg, R.id.ll_btn_address, R.id.sbtn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_license_img:
                // Each image tap hides the keyboard first, then opens the camera/gallery menu with
                // the request code that routes the result back to this image.
                hideKeyboard(etAddress);
                showBottomMenu(choosePhotos, CHOOSE_PHOTO_1);
                break;
            case R.id.img_shop_img:
                hideKeyboard(etAddress);
                showBottomMenu(choosePhotos, CHOOSE_PHOTO_2);
                break;
            case R.id.img_sfz_fimg:
                hideKeyboard(etAddress);
                showBottomMenu(choosePhotos, CHOOSE_PHOTO_3);
                break;
            case R.id.img_sfz_zimg:
                hideKeyboard(etAddress);
                showBottomMenu(choosePhotos, CHOOSE_PHOTO_4);
                break;
            case R.id.ll_btn_address:
                showPickerView();
                break;
            case R.id.sbtn_next:

                // The checks run in form order and stop at the first failure, so each tap shows
                // only one toast; for example, with the owner filled in but the shop name empty,
                // only the shop-name error appears.
                if (TextUtils.isEmpty(etShopOwner.getText().toString().trim())) {
                    RxToast.error("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(etShopName.getText().toString().trim())) {
                    RxToast.error("请输入店铺名称");
                    return;
                }
                if (TextUtils.isEmpty(etLicenseNum.getText().toString().trim())) {
                    RxToast.error("请输入统一社会信用代码");
                    return;
                }
                if (TextUtils.isEmpty(tvAddress.getText().toString().trim())) {
                    RxToast.error("请选择地址");
                    return;
                }
                if (TextUtils.isEmpty(etAddress.getText().toString().trim())) {
                    RxToast.error("请输入详情地址");
                    return;
                }
                // These checks test the uploaded URLs, not the previews, so a photo already shown
                // on screen still blocks submission until its upload response has arrived.
                if (TextUtils.isEmpty(license_img)) {
                    RxToast.error("请上传营业执照");
                    return;
                }
                if (TextUtils.isEmpty(shop_img)) {
                    RxToast.error("请上传店铺照片");
                    return;
                }
                if (TextUtils.isEmpty(sfz_fimg)) {
                    RxToast.error("请上传身份证反面");
                    return;
                }
                if (TextUtils.isEmpty(sfz_zimg)) {
                    RxToast.error("请上传身份证正面");
                    return;
                }

                // The text values are trimmed the same way as in the checks above, so the
                // submitted strings are the ones that passed validation; province, city and area
                // come from the last picker selection.
                Map<String, Object> params = new HashMap<>();
                params.put("shop_name", etShopName.getText().toString().trim());
                params.put("shop_owner", etShopOwner.getText().toString().trim());
                params.put("license_num", etLicenseNum.getText().toString().trim());
                params.put("province", province);
                params.put("city", city);
                params.put("area", area);
                params.put("address", etAddress.getText().toString().trim());
                params.put("license_img", license_img);
                params.put("shop_img", shop_img);
                params.put("sfz_zimg", sfz_zimg);
                params.put("sfz_fimg", sfz_fimg);

                mPresenter.onSetPetInfoData(params);

                break;
        }
    }

    /**
     * 从Assets中读取省市区数据
     */
    private void initJsonData() {
        GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
        String JsonData = getJsonDataUtil.getJson(getMe(), "province.json");//获取assets目录下的json文件数据
        ArrayList<JsonBean> jsonBean = AddaressUtil.parseData(JsonData);//转成实体
        /**
         * 添加省份数据
         */
        options1Items = jsonBean;
        // For each province, the loop builds a city-name list and a matching list of area lists,
        // so index c in CityList lines up with index c in Province_AreaList.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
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
        // Set only after all three lists are complete, because the picker checks this flag before
        // it reads them.
        isJsonLoaded = true;
    }

    private void showPickerView() {// 弹出选择器
        // Returns silently while parsing is still running, so an early tap on the address row
        // shows nothing and must be repeated.
        if (!isJsonLoaded) {
            return;
        }

        OptionsPickerView pvOptions = new OptionsPickerBuilder(getMe(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                province = options1Items.get(options1).getName();
                // Picks each level by its index and falls back to an empty string when that level
                // has no entries; for example, selection (2, 0, 1) gives the third province, its
                // first city and that city's second area.
                city = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0
                        ? options2Items.get(options1).get(options2) : "";
                area = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0
                        ? options3Items.get(options1).get(options2).get(options3) : "";

                // The names are joined with no separator, and this text is what the submit check
                // reads to decide whether an address was chosen.
                tvAddress.setText(province + city + area);

            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        // All three levels are passed together so the widget can link each column to the selection
        // in the column before it.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * sign is passed to forResult as the request code, so onActivityResult can tell which image
     * slot the picked photo belongs to.
     */
    private void showBottomMenu(String[] items, final int sign) {

        BottomMenu.show(this, items, new OnMenuItemClickListener() {
            @Override
            public void onClick(String text, int index) {
                switch (index) {
                    case 0:
                        // 进入相机
                        PictureSelector.create(IPetShopActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .theme(themeId)//样式
                                .selectionMode(PictureConfig.SINGLE)//单选
                                .previewImage(true)//图片可预览
                                .isCamera(true)//相机可用
                                .enableCrop(true)//图片可裁剪
                                .compress(true)//图片可压缩
                                .scaleEnabled(true)//图片可缩放
                                .freeStyleCropEnabled(true)//裁剪可拖动可缩放
                                .withAspectRatio(18, 18)//裁剪比例 1比1
                                .openClickSound(true)//打开点击声音
                                .previewEggs(false)
                                .minimumCompressSize(100)//最小压缩大小 100Kb
                                .forResult(sign);//回调requestcode
                        break;
                    case 1:
                        // The gallery path uses the same square crop and compression settings as
                        // the camera path, and also shows four thumbnails per row.
                        PictureSelector.create(IPetShopActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .theme(themeId)//样式
                                .selectionMode(PictureConfig.SINGLE)//单选
                                .imageSpanCount(4)//每行显示个数
                                .previewImage(true)//图片可预览
                                .isCamera(true)//相机可用
                                .enableCrop(true)//图片可裁剪
                                .compress(true)//图片可压缩
                                .freeStyleCropEnabled(true)//裁剪可拖动可缩放
                                .scaleEnabled(true)//图片可缩放
                                .withAspectRatio(18, 18)//裁剪比例 1比1
                                .minimumCompressSize(100)//最小压缩大小 100Kb
                                .forResult(sign);//回调requestcode
                        break;
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored, and the previous preview and URL for that slot stay in
        // place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_PHOTO_1:
                    // In single selection mode the list normally holds one item; both the preview
                    // and the upload use the compressed path, which the note below explains is
                    // taken after cropping.
                    selectLicense = PictureSelector.obtainMultipleResult(data);
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    // 如果裁剪并压缩了，已取压缩路径为准，因为是先裁剪后压缩的
                    for (LocalMedia media : selectLicense) {
                        Log.i("图片-----》", media.getPath());
                        LoggerUtils.d("图片的地址=" + media.getCompressPath());
                        Glide.with(this)
                                .load(media.getCompressPath())
                                .into(imgLicenseImg);
                        // signID goes with the upload call and comes back to onUpImgSuccess to
                        // pick the field.
                        signID = 1;
                        // Each picked image is uploaded right away; the string that holds its
                        // server URL is filled only later, in onUpImgSuccess.
                        mPresenter.onUpImgData(signID, media.getCompressPath());
                    }
                    break;
                case CHOOSE_PHOTO_2:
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
                // Request code 3 comes from the img_sfz_fimg tap: it previews into imgSfzFimg and
                // uploads as slot 3, which onUpImgSuccess stores in sfz_fimg.
                case CHOOSE_PHOTO_3:
                    selectSfzZ = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectSfzZ) {
                        Log.i("图片-----》", media.getPath());
                        LoggerUtils.d("图片的地址=" + media.getCompressPath());
                        Glide.with(this)
                                .load(media.getCompressPath())
                                .into(imgSfzFimg);
                        signID = 3;
                        mPresenter.onUpImgData(signID, media.getCompressPath());
                    }
                    break;
                // In the same way, request code 4 previews into imgSfzZimg, and slot 4 ends up in
                // sfz_zimg.
                case CHOOSE_PHOTO_4:
                    selectSfzF = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectSfzF) {
                        Log.i("图片-----》", media.getPath());
                        LoggerUtils.d("图片的地址=" + media.getCompressPath());
                        Glide.with(this)
                                .load(media.getCompressPath())
                                .into(imgSfzZimg);
                        signID = 4;
                        mPresenter.onUpImgData(signID, media.getCompressPath());
                    }
                    break;
            }
        }
    }

    @Override
    public void onReLoggedIn(String msg) {
        // Shows the message, then sends the user to the login screen through LoginHelper.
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
    public void onUpImgSuccess(int signID, UpFileBean bean) {
        // Uses the slot passed back with this response rather than the signID field, so a slower
        // earlier upload still lands in its own string; slot values other than 1 to 4 change
        // nothing.
        if (signID == 1) {
            license_img = bean.getData().getList().getUlr();
        } else if (signID == 2) {
            shop_img = bean.getData().getList().getUlr();
        } else if (signID == 3) {
            sfz_fimg = bean.getData().getList().getUlr();
        } else if (signID == 4) {
            sfz_zimg = bean.getData().getList().getUlr();
        }
    }

    @Override
    public void onSetPetInfoSuccess(BuyerCertificationBean bean) {
        // Shows the server's message, posts an event on the shared RxBus, then closes this form.
        RxToast.success(bean.getData().getMessage());
        RxBus.getDefault().post(new RxBusBean(5554, 5554));
        finish();
    }
}
