/*
 * Edits the basic information of one resume: avatar, name, sex, birth date, education, work years,
 * wanted job, salary, address, mobile and email. On start it asks the presenter for the stored
 * values to prefill the form, and it parses a province, city and area list on a background thread.
 * Sex and photo source are chosen from bottom menus, and the date and address from wheel pickers;
 * the four list pickers are built only after the presenter delivers their options. A picked photo
 * is cropped, compressed, previewed and uploaded, and only the returned URL becomes the avatar
 * value. Submitting checks every field in form order and hands a map to the presenter; a
 * successful save closes the screen.
 */
package com.cn.lordavo.ui.recruit.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.cn.lordavo.R;
import com.cn.lordavo.base.IBaseActivity;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.ui.bean.JsonBean;
import com.cn.lordavo.ui.bean.MessAgeBean;
import com.cn.lordavo.ui.bean.NumBean;
import com.cn.lordavo.ui.bean.UpFileBean;
import com.cn.lordavo.ui.recruit.bean.EducationDataListBean;
import com.cn.lordavo.ui.recruit.bean.PostListBean;
import com.cn.lordavo.ui.recruit.bean.SalarytListBean;
import com.cn.lordavo.ui.recruit.bean.SetUserDatBean;
import com.cn.lordavo.ui.recruit.bean.YearsListBean;
import com.cn.lordavo.utils.AddaressUtil;
import com.cn.lordavo.utils.GetJsonDataUtil;
import com.cn.lordavo.utils.GlideEngine;
import com.cn.lordavo.utils.GlideUtil;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Works as the view side of a presenter pairing: mPresenter issues the requests, and the results
 * come back through the IUserInfoView callbacks implemented further down.
 */
public class IUserInfoActivity extends IBaseActivity<IUserInfoView, IUserInfoPresenter> implements IUserInfoView {


    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.tv_years)
    TextView tvYears;
    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.tv_salary)
    TextView tvSalary;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.tv_email)
    EditText tvEmail;

    Bundle bundle;
    /**
     * Resume being edited, read from the launching intent; it keys both the prefill request and
     * the saved map.
     */
    int resumeid;
    /**
     * Request code passed to PictureSelector's forResult and matched again in onActivityResult.
     */
    public static final int CHOOSE_PHOTO_1 = 1001;
    private List<LocalMedia> selectHead = new ArrayList<>();
    private int themeId;
    /**
     * Avatar value sent on save. It starts empty, which blocks submission, and is filled either
     * with the stored avatar from the prefill or with the URL returned after an upload; the local
     * preview image alone never sets it.
     */
    String pathHead = "";

    private String[] choosePhotos = {"拍照", "相册"};
    private String[] chooseSex = {"男", "女"};

    OptionsPickerView optionsPickerViewWork; //学历
    OptionsPickerView optionsPickerViewYears;//工作年限
    OptionsPickerView optionsPickerViewPost; //求职岗位
    OptionsPickerView optionsPickerViewSalary; //期望薪资

    /**
     * Options for the four list pickers, filled by the presenter's success callbacks. A click
     * reuses a picker instead of requesting again only when the picker exists and its list is
     * non-empty.
     */
    private ArrayList<NumBean> itemWorkOptions = new ArrayList<>();
    private ArrayList<NumBean> itemYearsOptions = new ArrayList<>();
    private ArrayList<NumBean> itemPostOptions = new ArrayList<>();
    private ArrayList<NumBean> itemSalaryOptions = new ArrayList<>();

    TimePickerView pvTimeStart;//时间选择器

    /**
     * Address data in parallel shape: options2Items.get(i) holds the city names of province i, and
     * options3Items.get(i).get(c) holds the areas of city c in that province, so the picker's
     * three indexes address all three lists at once.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Set only after initJsonData has built every list; volatile so the UI thread sees a write
     * made on the parsing thread.
     */
    private volatile boolean isJsonLoaded = false;
    /**
     * Parts of the address sent separately on save; they come from the prefill or from the address
     * picker, not from the displayed address text.
     */
    private String province;
    private String city;
    private String area;

    @Override
    protected IUserInfoPresenter createPresenter() {
        return new IUserInfoPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        SoftHideKeyBoardUtil.assistActivity(this);
        setTitleBar("基本信息");
        // The extras carry the resume id; Bundle.getInt yields 0 when the key is absent.
        bundle = getIntent().getExtras();
        resumeid = bundle.getInt("resumeid");

        themeId = R.style.picture_default_style;

        // The asset is parsed off the main thread; showPickerView refuses to open until
        // isJsonLoaded is true.
        new Thread(new Runnable() {
            @Override
            public void run() {
                initJsonData();  //解析数据需要放在线程中
            }
        }).start();

        // Requests the stored values so the form opens prefilled; onSetUserSuccess receives them.
        mPresenter.onSetUserData(resumeid);
    }

    @OnClick({R.id.ll_btn_head, R.id.ll_btn_sex, R.id.ll_btn_date, R.id.ll_btn_education, R.id.ll_btn_years, R.id.ll_btn_post, R.id.ll_btn_salary, R.id.ll_btn_address, R.id.sbtn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_btn_head:
                showBottomMenu(choosePhotos);
                break;
            case R.id.ll_btn_sex:
                showSexMenu(chooseSex);
                break;
            case R.id.ll_btn_date:
                // Hides the keyboard opened for the name field before a wheel picker appears.
                hideKeyboard(etName);
                // The date picker is built on the first click and the same instance is shown on
                // every later click.
                if (pvTimeStart != null) {
                    pvTimeStart.show();
                } else {
                    showTimeStartSelector();//时间选择器
                    pvTimeStart.show();
                }
                break;
            case R.id.ll_btn_education:
                hideKeyboard(etName);
                // Lazy loading: the picker is shown directly only when it exists and has options;
                // otherwise the presenter fetches the list and onEducationListSuccess builds and
                // shows it. Years, post and salary below follow the same pattern.
                if (optionsPickerViewWork != null && itemWorkOptions.size() > 0) {
                    optionsPickerViewWork.show();
                } else {
                    mPresenter.onEducationListData();
                }
                break;
            case R.id.ll_btn_years:
                hideKeyboard(etName);
                if (optionsPickerViewYears != null && itemYearsOptions.size() > 0) {
                    optionsPickerViewYears.show();
                } else {
                    mPresenter.onYearsListData();
                }
                break;
            case R.id.ll_btn_post:
                hideKeyboard(etName);
                if (optionsPickerViewPost != null && itemPostOptions.size() > 0) {
                    optionsPickerViewPost.show();
                } else {
                    mPresenter.onPostListData();
                }
                break;
            case R.id.ll_btn_salary:
                hideKeyboard(etName);
                if (optionsPickerViewSalary != null && itemSalaryOptions.size() > 0) {
                    optionsPickerViewSalary.show();
                } else {
                    mPresenter.onSalarytListData();
                }
                break;
            case R.id.ll_btn_address:
                // A new address picker is built on every click; if parsing has not finished, the
                // click does nothing.
                showPickerView();
                break;
            case R.id.sbtn_next:
                // Checks run in form order and only the first missing field is reported, so each
                // attempt names one field. The avatar is judged by pathHead, not by the image
                // shown.
                if (TextUtils.isEmpty(pathHead)) {
                    RxToast.error("请选择头像");
                } else if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    RxToast.error("请输入姓名");
                } else if (TextUtils.isEmpty(tvSex.getText().toString().trim())) {
                    RxToast.error("请选择性别");
                } else if (TextUtils.isEmpty(tvDate.getText().toString().trim())) {
                    RxToast.error("请选择出生日期");
                } else if (TextUtils.isEmpty(tvEducation.getText().toString().trim())) {
                    RxToast.error("请选择您的学历");
                } else if (TextUtils.isEmpty(tvYears.getText().toString().trim())) {
                    RxToast.error("请选择工作年限");
                } else if (TextUtils.isEmpty(tvPost.getText().toString().trim())) {
                    RxToast.error("请选择求职岗位");
                } else if (TextUtils.isEmpty(tvSalary.getText().toString().trim())) {
                    RxToast.error("请选择期望薪资");
                } else if (TextUtils.isEmpty(tvAddress.getText().toString().trim())) {
                    RxToast.error("请选择工作地点");
                } else if (TextUtils.isEmpty(etMobile.getText().toString().trim())) {
                    RxToast.error("请输入联系方式");
                } else if (TextUtils.isEmpty(tvEmail.getText().toString().trim())) {
                    RxToast.error("请输入电子邮箱");
                } else {
                    // Text fields are sent trimmed, as they were validated; the address goes as
                    // three separate parts rather than as the combined display text.
                    Map<String, Object> map = new HashMap<>();
                    map.put("resumeid", resumeid);
                    map.put("avatar", pathHead);
                    map.put("realname", etName.getText().toString().trim());
                    map.put("gender", tvSex.getText().toString().trim());
                    map.put("birthday", tvDate.getText().toString().trim());
                    map.put("education", tvEducation.getText().toString().trim());
                    map.put("workyear", tvYears.getText().toString().trim());
                    map.put("wantjob", tvPost.getText().toString().trim());
                    map.put("salary", tvSalary.getText().toString().trim());
                    map.put("province", province);
                    map.put("city", city);
                    map.put("area", area);
                    map.put("mobile", etMobile.getText().toString().trim());
                    map.put("email", tvEmail.getText().toString().trim());
                    mPresenter.onSaveBaseInfoData(map);
                }
                break;
        }
    }

    private void showBottomMenu(String[] photos1) {
        // Both menu entries open PictureSelector with single selection, cropping and compression,
        // and deliver the result to onActivityResult under CHOOSE_PHOTO_1; position 0 goes
        // straight to the camera, position 1 to the gallery.
        BottomMenu.show(this, photos1, new OnMenuItemClickListener() {
            @Override
            public void onClick(String text, int position) {
                switch (position) {
                    case 0:
                        // 进入相机
                        PictureSelector.create(IUserInfoActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                                .theme(themeId)// 主题样式设置 具体参考 values/styles
                                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 MULTIPLE or SINGLE
                                .previewImage(true)// 是否可预览图片
                                .isCamera(true)// 是否显示拍照按钮
                                .enableCrop(true)// 是否裁剪
                                .compress(true) // 是否压缩
                                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                                .freeStyleCropEnabled(true)
                                .withAspectRatio(18, 18)// 裁剪比例
                                .openClickSound(true)// 是否开启点击声音
                                .previewEggs(false)//预览图片时是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选择) previewEggs
                                .minimumCompressSize(100)// 小于100kb的图片不压缩
                                .forResult(CHOOSE_PHOTO_1);//结果回调onActivityResult code
                        break;
                    case 1:
                        PictureSelector.create(IUserInfoActivity.this)
                                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                                .theme(themeId)// 主题样式设置 具体参考 values/styles
                                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                                .imageSpanCount(4)// 每行显示个数
                                .previewImage(true)// 是否可预览图片
                                .isCamera(true)// 是否显示拍照按钮
                                .enableCrop(true)// 是否裁剪
                                .compress(true) // 是否压缩
                                .freeStyleCropEnabled(true)
                                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                                .withAspectRatio(18, 18)// 裁剪比例
                                .minimumCompressSize(100)// 小于100kb的图片不压缩
                                .forResult(CHOOSE_PHOTO_1);//结果回调onActivityResult code
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, leaving the current avatar and pathHead
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_PHOTO_1:
                    // With single selection the list normally holds one item; each entry's
                    // compressed file is previewed at once and uploaded, and pathHead changes only
                    // when onUpImgSuccess returns the server URL.
                    selectHead = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectHead) {
                        Glide.with(this).load(media.getCompressPath()).into(imgHead);
                        mPresenter.onUpImgData(media.getCompressPath());
                    }
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * The parameter only supplies the menu entries; the text written into tvSex comes from the
     * literals in each case, matched by position.
     */
    private void showSexMenu(String[] photos1) {
        BottomMenu.show(this, photos1, new OnMenuItemClickListener() {
            @Override
            public void onClick(String text, int position) {
                switch (position) {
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

    private void showTimeStartSelector() {//时间选择器
        // The selectable range runs from the start set below up to the current moment, and the
        // wheels open on the current date.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so the 0 here is the first month of 1980.
        startDate.set(1980, 0, 1);
        pvTimeStart = new TimePickerBuilder(getMe(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The string from TimeUtils.getTime is what the save map later sends as birthday.
                tvDate.setText(TimeUtils.getTime(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setSubmitColor(getResources().getColor(R.color.text_2c2d36))
                .setCancelColor(getResources().getColor(R.color.text_2c2d36))
                .setTitleBgColor(getResources().getColor(R.color.main_white))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "", "", "")// 设置空字符串以隐藏单位提示 hide label
                .isCenterLabel(false)// 是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)// 是否显示为对话框样式
                .build();
    }

    /**
     * Builds the education picker from itemWorkOptions, so it must run after that list is filled;
     * the custom layout supplies its own confirm and cancel views, tv_next and tv_cancel.
     */
    private void UserWork() {//学历   optionsPickerViewWork
        optionsPickerViewWork = new OptionsPickerBuilder(getMe(), new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the wheel index into itemWorkOptions; with a single wheel the other
                // two indexes are unused.
                String tx = itemWorkOptions.get(options1).getPickerViewText();
                tvEducation.setText(tx);
            }
        })
                .setLayoutRes(R.layout.pw_store, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tv_cancel = v.findViewById(R.id.tv_cancel);
                        TextView tv_next = v.findViewById(R.id.tv_next);
                        tv_next.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the current wheel position to the select
                                // listener above, which writes the text; dismiss then closes the
                                // picker. Cancel only dismisses, so the field keeps its old value.
                                optionsPickerViewWork.returnData();
                                optionsPickerViewWork.dismiss();
                            }
                        });
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                optionsPickerViewWork.dismiss();
                            }
                        });
                    }
                })
                .isDialog(false)
                .build();
        // Loads the single wheel with the options fetched so far.
        optionsPickerViewWork.setPicker(itemWorkOptions);
    }

    /**
     * Same construction as UserWork, for the work-years list and tvYears.
     */
    private void UserYears() {//工作年限   optionsPickerViewYears
        optionsPickerViewYears = new OptionsPickerBuilder(getMe(), new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = itemYearsOptions.get(options1).getPickerViewText();
                tvYears.setText(tx);
            }
        })
                .setLayoutRes(R.layout.pw_store, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tv_cancel = v.findViewById(R.id.tv_cancel);
                        TextView tv_next = v.findViewById(R.id.tv_next);
                        tv_next.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                optionsPickerViewYears.returnData();
                                optionsPickerViewYears.dismiss();
                            }
                        });
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                optionsPickerViewYears.dismiss();
                            }
                        });
                    }
                })
                .isDialog(false)
                .build();
        optionsPickerViewYears.setPicker(itemYearsOptions);
    }

    /**
     * Same construction as UserWork, for the salary list and tvSalary.
     */
    private void UserSalary() {//期望薪资  optionsPickerViewSalary
        optionsPickerViewSalary = new OptionsPickerBuilder(getMe(), new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = itemSalaryOptions.get(options1).getPickerViewText();
                tvSalary.setText(tx);
            }
        })
                .setLayoutRes(R.layout.pw_store, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tv_cancel = v.findViewById(R.id.tv_cancel);
                        TextView tv_next = v.findViewById(R.id.tv_next);
                        tv_next.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                optionsPickerViewSalary.returnData();
                                optionsPickerViewSalary.dismiss();
                            }
                        });
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                optionsPickerViewSalary.dismiss();
                            }
                        });
                    }
                })
                .isDialog(false)
                .build();
        optionsPickerViewSalary.setPicker(itemSalaryOptions);
    }

    /**
     * Same construction as UserWork, for the job-post list and tvPost.
     */
    private void UserPost() {//求职岗位  optionsPickerViewPost
        optionsPickerViewPost = new OptionsPickerBuilder(getMe(), new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = itemPostOptions.get(options1).getPickerViewText();
                tvPost.setText(tx);
            }
        })
                .setLayoutRes(R.layout.pw_store, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tv_cancel = v.findViewById(R.id.tv_cancel);
                        TextView tv_next = v.findViewById(R.id.tv_next);
                        tv_next.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                optionsPickerViewPost.returnData();
                                optionsPickerViewPost.dismiss();
                            }
                        });
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                optionsPickerViewPost.dismiss();
                            }
                        });
                    }
                })
                .isDialog(false)
                .build();
        optionsPickerViewPost.setPicker(itemPostOptions);
    }


    private void initJsonData() {//解析数据
        // Reads province.json from assets and converts it into one JsonBean per province, each
        // carrying its cities and every city's areas.
        String JsonData = new GetJsonDataUtil().getJson(getMe(), "province.json");//获取assets目录下的json文件数据
        ArrayList<JsonBean> jsonBean = AddaressUtil.parseData(JsonData);//转成实体
        /**
         * 添加省份数据
         */
        options1Items = jsonBean;

        // Example: for province i with two cities, CityList gets both names and Province_AreaList
        // gets two area lists in the same order, so index c matches in both.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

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
        // Set last, after all three lists are complete, so showPickerView proceeds only on
        // finished data.
        isJsonLoaded = true;
    }

    private void showPickerView() {// 弹出选择器
        if (!isJsonLoaded) {
            return;
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getMe(), new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Worked case: indexes (2, 1, 0) give province 2's name, city 1 of that province,
                // and area 0 of that city.
                province = options1Items.get(options1).getName();//返回的分别是三个级别的选中位置
                // City falls back to an empty string when the province has no cities, so no index
                // is taken into an empty list.
                city = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0
                        ? options2Items.get(options1).get(options2) : "";
                // Area likewise becomes empty when the province has no area lists or the chosen
                // city has no areas; the display text is then the plain concatenation, for example
                // province and city only.
                area = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0
                        ? options3Items.get(options1).get(options2).get(options3) : "";
                tvAddress.setText(province + city + area);
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        // Passing all three lists links the wheels: the second shows the cities of the chosen
        // province and the third the areas of the chosen city.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    @Override
    public void onReLoggedIn(String mag) {
        RxToast.error(mag);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String error) {
        RxToast.error(error);
    }

    @Override
    public Context _getContext() {
        // Supplies this activity to the presenter as its Context.
        return getMe();
    }

    @Override
    public void onUpImgSuccess(UpFileBean upFileBean) {
        // Stores the uploaded file's URL as the avatar to submit; until this arrives, a freshly
        // picked photo is only a local preview and the old pathHead still applies.
        pathHead = upFileBean.getData().getList().getUlr();
    }

    @Override
    public void onEducationListSuccess(EducationDataListBean educationDataListBean) {
        // Each option is wrapped in a NumBean with its position as index. The picker is built and
        // shown only for a non-empty list; an empty reply leaves the click without visible effect,
        // and the next click requests again.
        for (int i = 0; i < educationDataListBean.getData().getList().getEducation().size(); i++) {
            itemWorkOptions.add(new NumBean(i, educationDataListBean.getData().getList().getEducation().get(i)));
        }
        if (itemWorkOptions.size() > 0) {
            UserWork();
            optionsPickerViewWork.show();
        }
    }

    @Override
    public void onYearsListSuccess(YearsListBean yearsListBean) {
        // Same handling as the education list, for work years.
        for (int i = 0; i < yearsListBean.getData().getList().getYears().size(); i++) {
            itemYearsOptions.add(new NumBean(i, yearsListBean.getData().getList().getYears().get(i)));

        }
        if (itemYearsOptions.size() > 0) {
            UserYears();
            optionsPickerViewYears.show();
        }
    }

    @Override
    public void onPostListSuccess(PostListBean postListBean) {
        // Same handling as the education list, for job posts.
        for (int i = 0; i < postListBean.getData().getList().getJobpost().size(); i++) {
            itemPostOptions.add(new NumBean(i, postListBean.getData().getList().getJobpost().get(i)));

        }
        if (itemPostOptions.size() > 0) {
            UserPost();
            optionsPickerViewPost.show();
        }
    }

    @Override
    public void onSalarytListSuccess(SalarytListBean salarytListBean) {
        // Same handling as the education list, for salary ranges.
        for (int i = 0; i < salarytListBean.getData().getList().getSalary().size(); i++) {
            itemSalaryOptions.add(new NumBean(i, salarytListBean.getData().getList().getSalary().get(i)));

        }
        if (itemSalaryOptions.size() > 0) {
            UserSalary();
            optionsPickerViewSalary.show();
        }
    }

    @Override
    public void onSaveBaseInfoSuccess(MessAgeBean messAgeBean) {
        // Shows the server's message and closes the screen after a successful save.
        RxToast.success(messAgeBean.getData().getMessage());
        finish();
    }

    @Override
    public void onSetUserSuccess(SetUserDatBean setUserDatBean) {
        // Fills every field from the stored resume. pathHead takes the stored avatar, so an
        // unchanged avatar passes validation without a new upload.
        GlideUtil.ImageLoad(getMe(), setUserDatBean.getData().getList().getAvatar(), imgHead);
        pathHead = setUserDatBean.getData().getList().getAvatar();
        etName.setText(setUserDatBean.getData().getList().getRealname());
        tvSex.setText(setUserDatBean.getData().getList().getGender());
        tvDate.setText(setUserDatBean.getData().getList().getBirthday());
        tvEducation.setText(setUserDatBean.getData().getList().getEducation());
        tvYears.setText(setUserDatBean.getData().getList().getWorkyear());
        tvPost.setText(setUserDatBean.getData().getList().getWantjob());
        tvSalary.setText(setUserDatBean.getData().getList().getSalary());
        // The display joins the three parts directly, matching how the address picker builds its
        // text.
        tvAddress.setText(setUserDatBean.getData().getList().getProvince() + setUserDatBean.getData().getList().getCity() + setUserDatBean.getData().getList().getArea());
        // Kept apart from the display text so saving works without reopening the address picker.
        province = setUserDatBean.getData().getList().getProvince();
        city = setUserDatBean.getData().getList().getCity();
        area = setUserDatBean.getData().getList().getArea();
        etMobile.setText(setUserDatBean.getData().getList().getMobile());
        tvEmail.setText(setUserDatBean.getData().getList().getEmail());
    }

    @Override
    protected int provideContentViewId() {
        // Layout used for this screen; every view id bound above refers to it.
        return R.layout.activity_resume_info;
    }

}
