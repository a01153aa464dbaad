/*
 * Runs the screen for creating or editing a job posting, with a name field, education, work-years
 * and salary pickers, a three-level address picker, two free-text fields and a grid of welfare
 * tags. The Bundle's "sign" chooses create or edit mode, and edit mode pre-fills the form from the
 * passed bean. The education, years and salary option lists are fetched through the presenter only
 * on the first tap, and each success callback builds and shows its picker. The address data is
 * parsed from a bundled province.json on a worker thread, and submitting validates the form before
 * calling the presenter's add or update.
 */
package com.cn.lordavo.ui.me.activity;

import android.content.Context;
import android.graphics.Color;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.lordavo.R;
import com.cn.lordavo.base.IBaseActivity;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.event.RxBus;
import com.cn.lordavo.event.RxBusBean;
import com.cn.lordavo.ui.bean.JsonBean;
import com.cn.lordavo.ui.bean.MessAgeBean;
import com.cn.lordavo.ui.bean.NumBean;
import com.cn.lordavo.ui.me.bean.CustAddPositionListBean;
import com.cn.lordavo.ui.me.bean.MyEnterpriseReceivedListBean;
import com.cn.lordavo.ui.me.bean.WelfareListBean;
import com.cn.lordavo.ui.recruit.bean.EducationDataListBean;
import com.cn.lordavo.ui.recruit.bean.SalarytListBean;
import com.cn.lordavo.ui.recruit.bean.YearsListBean;
import com.cn.lordavo.utils.AddaressUtil;
import com.cn.lordavo.utils.GetJsonDataUtil;
import com.cn.lordavo.utils.LoggerUtils;
import com.cn.lordavo.utils.RxToast;
import com.cn.lordavo.utils.SoftHideKeyBoardUtil;
import com.cn.lordavo.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its presenter's view: the presenter reports results back through the on...Success,
 * onError and onReLoggedIn callbacks below.
 */
public class IAddPositionActivity extends IBaseActivity<IAddPositionView, IAddPositionPresenter> implements IAddPositionView {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.tv_years)
    TextView tvYears;
    @BindView(R.id.tv_salary)
    TextView tvSalary;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_requirements)
    EditText tvRequirements;
    @BindView(R.id.tv_workcontent)
    EditText tvWorkcontent;
    @BindView(R.id.rv_welfare)
    RecyclerView rvWelfare;
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_add_position;
    }

    @Override
    protected IAddPositionPresenter createPresenter() {
        return new IAddPositionPresenter();
    }

    /**
     * Shows the server's message, then sends the user back to the login screen through
     * LoginHelper.
     */
    @Override
    public void onReLoggedIn(String msg) {
        RxToast.error(msg);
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

    Bundle bundle;//帶過來的Bundle
    int sign;//1新增,2編輯
    /**
     * Set only in edit mode. It supplies the pre-filled values, the stored welfare string used to
     * pre-check tags, and the id passed to the update call.
     */
    MyEnterpriseReceivedListBean.DataBean.ListBean.InfoBean infoBean;
    /**
     * Holds the most recent welfare response; the tag grid itself is driven by mList.
     */
    WelfareListBean welfareListBean;


    /**
     * Reads "sign" first because everything after it branches on it. In edit mode the fields are
     * filled straight from infoBean before any picker data exists.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        SoftHideKeyBoardUtil.assistActivity(this);
        bundle = getIntent().getExtras();
        sign = bundle.getInt("sign");

        if (sign == 1) {
            setTitleBar("发布职位");
        } else {
            setTitleBar("编辑发布职位");
            infoBean = (MyEnterpriseReceivedListBean.DataBean.ListBean.InfoBean) bundle.getSerializable("bean");
            etName.setText(infoBean.getJob_name());//名稱
            tvEducation.setText(infoBean.getEducation());//學歷
            tvYears.setText(infoBean.getWorkyear());//年限
            tvSalary.setText(infoBean.getSalary());//期望職資
            tvAddress.setText(infoBean.getProvince() + infoBean.getCity() + infoBean.getArea());//工作地址
            // The address is shown as one joined string, so the three parts are kept separately
            // here. Submitting without reopening the address picker still sends the original
            // province, city and area.
            province = infoBean.getProvince();
            city = infoBean.getCity();
            area = infoBean.getArea();
            tvRequirements.setText(infoBean.getRequirements());//任職要求
            tvWorkcontent.setText(infoBean.getWorkcontent());//工作内容
            LoggerUtils.e("帶過來的bun：" + infoBean.getWelfare().split(",").toString());


        }

        // Parsing the province file is kept off the UI thread. Until it finishes, isJsonLoaded
        // stays false and the address picker does nothing.
        new Thread(new Runnable() {
            @Override
            public void run() {
                initJsonData();
            }
        }).start();

        // The list and adapter must exist before the welfare request, because onWelfareListSuccess
        // appends to mList and refreshes mAdapter.
        mList = new ArrayList<>();
        rvWelfare.setLayoutManager(new GridLayoutManager(getMe(), 4));
        rvWelfare.setNestedScrollingEnabled(false);
        mAdapter = new ListAdapter(R.layout.activity_add_position_item, mList);
        rvWelfare.setAdapter(mAdapter);
        /** 福利列表 **/
        mPresenter.onWelfareListData();


        // Tapping a checked tag always unchecks it. Tapping an unchecked tag first counts the tags
        // already checked and refuses at three. For example, with three checked a fourth tap only
        // shows the toast and changes nothing.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                boolean sign = mAdapter.getItem(position).isCheck();

                if (sign == true) {
                    mList.get(position).setCheck(false);
                } else {


                    //限制選單 3次
                    List<String> selectList = new ArrayList<>();
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).isCheck() == true) {
                            selectList.add(mList.get(i).getStrName());

                        }
                    }
                    if (selectList.size() >= 3) {
                        RxToast.error("福利最多选择3项");
                    } else {
                        mList.get(position).setCheck(true);

                    }


                }
                // A full refresh redraws every tag so the background reflects the new check state.
                mAdapter.notifyDataSetChanged();
            }
        });


    }

    /**
     * Appends each salary string with its index as the id. The picker is built only when the list
     * is non-empty, then shown at once because this response follows the user's tap. With an empty
     * response the picker stays null, so the next tap requests the data again.
     */
    @Override
    public void onSalarytListSuccess(SalarytListBean mBean) {
        for (int i = 0; i < mBean.getData().getList().getSalary().size(); i++) {
            itemSalaryOptions.add(new NumBean(i, mBean.getData().getList().getSalary().get(i)));

        }
        if (itemSalaryOptions.size() > 0) {
            UserSalary();
            optionsPickerViewSalary.show();

        }
    }

    /**
     * Does the same as the salary callback for work years, filling itemYearsOptions and showing
     * the years picker.
     */
    @Override
    public void onYearsListSuccess(YearsListBean mBean) {
        for (int i = 0; i < mBean.getData().getList().getYears().size(); i++) {
            itemYearsOptions.add(new NumBean(i, mBean.getData().getList().getYears().get(i)));

        }
        if (itemYearsOptions.size() > 0) {
            UserYears();
            optionsPickerViewYears.show();

        }
    }

    /**
     * Does the same for education, filling itemWorkOptions and showing the picker built by
     * UserWork.
     */
    @Override
    public void onEducationListSuccess(EducationDataListBean mBean) {
        for (int i = 0; i < mBean.getData().getList().getEducation().size(); i++) {
            itemWorkOptions.add(new NumBean(i, mBean.getData().getList().getEducation().get(i)));

        }
        if (itemWorkOptions.size() > 0) {
            UserWork();
            optionsPickerViewWork.show();

        }

    }

    /**
     * Adds every welfare name as an unchecked entry. In edit mode it then re-checks the names
     * found in the stored welfare string, and names missing from the list are ignored.
     */
    @Override
    public void onWelfareListSuccess(WelfareListBean mBean) {
        welfareListBean = mBean;

        for (String str : welfareListBean.getData().getList().getWelfare()) {
            mList.add(new CustAddPositionListBean(str, false));

        }

        mAdapter.replaceData(mList);
        if (sign == 2) {
            LoggerUtils.e("原本：" + infoBean.getWelfare());
            if (!TextUtils.isEmpty(infoBean.getWelfare())) {
                // A single stored value has no comma, so it is compared whole against each name.
                if (!infoBean.getWelfare().contains(",")) {
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).getStrName().equals(infoBean.getWelfare())) {
                            mList.get(i).setCheck(true);
                            break;
                        }
                    }

                } else {
                    // The stored string is split on commas. For example "A,B" gives ["A","B"], and
                    // the entries named A and B are checked.
                    String[] array = infoBean.getWelfare().split(",");
                    for (int i = 0; i < mList.size(); i++) {
                        for (int j = 0; j < array.length; j++) {
                            if (mList.get(i).getStrName().equals(array[j])) {
                                mList.get(i).setCheck(true);
                                // This break leaves only the inner loop, so the outer loop carries
                                // on and checks the next list entry.
                                break;
                            }
                        }

                    }
                }

            }

        }

    }

    /**
     * Posts an RxBus event built with 5551 in both arguments so other listeners can react. It then
     * shows the server message and closes this screen.
     */
    @Override
    public void onAddSuccess(MessAgeBean mBean) {
        RxBus.getDefault().post(new RxBusBean(5551, 5551));
        RxToast.success(mBean.getData().getMessage());
        finish();

    }

    ListAdapter mAdapter;
    /**
     * Backs the welfare grid. Each entry's check flag is the only record of the user's selection,
     * and submission reads it from here.
     */
    List<CustAddPositionListBean> mList;

    /**
     * For the three list pickers, an existing picker with loaded options is reused. Otherwise the
     * presenter is asked for data, and the matching success callback builds and shows the picker.
     */
    @OnClick({R.id.ll_btn_education, R.id.ll_btn_years,
            R.id.ll_btn_salary, R.id.ll_btn_address, R.id.sbtn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //学历
            case R.id.ll_btn_education:
                //關閉鍵盤
                hideKeyboard(etName);


                // Both conditions are needed: the picker is null before the first response, and an
                // empty option list means the earlier fetch returned nothing.
                if (optionsPickerViewWork != null && itemWorkOptions.size() > 0) {
                    optionsPickerViewWork.show();
                } else {
                    //學歷
                    mPresenter.onEducationListtData();
                }
                break;
            //年限
            case R.id.ll_btn_years:
                //關閉鍵盤
                hideKeyboard(etName);

                if (optionsPickerViewYears != null && itemYearsOptions.size() > 0) {
                    optionsPickerViewYears.show();
                } else {
                    //工作年限
                    mPresenter.onYearsListData();
                }
                break;

            //期望職資
            case R.id.ll_btn_salary:
                //關閉鍵盤
                hideKeyboard(etName);


                if (optionsPickerViewSalary != null && itemSalaryOptions.size() > 0) {
                    optionsPickerViewSalary.show();
                } else {
                    //期望職資
                    mPresenter.onSalarytListData();
                }
                break;
            //工作地址
            case R.id.ll_btn_address:

                showPickerView();
                break;
            // Collects the checked welfare names, then validates in a fixed order: welfare, name,
            // education, years, salary, address, requirements, work content. Only the first
            // failing check shows its toast. For example, with tags chosen but an empty name, only
            // "请输入招聘职位" appears.
            case R.id.sbtn_next:

                //限制選單 3次
                List<String> selectList = new ArrayList<>();
                for (int i = 0; i < mList.size(); i++) {
                    LoggerUtils.e("有：" + mList.get(i).getStrName() + "狀態" + mList.get(i).isCheck());
                    if (mList.get(i).isCheck() == true) {
                        selectList.add(mList.get(i).getStrName());
                    }
                }


                if (selectList.size() > 0) {
                    // The grid click handler already stops a fourth selection, so this check is a
                    // second guard on the count.
                    if (selectList.size() > 3) {
                        RxToast.error("福利最多选择3项");
                    } else {
                        if (!TextUtils.isEmpty(etName.getText().toString().trim())) {
                            if (!TextUtils.isEmpty(tvEducation.getText().toString().trim())) {

                                if (!TextUtils.isEmpty(tvYears.getText().toString().trim())) {

                                    if (!TextUtils.isEmpty(tvSalary.getText().toString().trim())) {

                                        // In create mode the address text is filled only by the
                                        // address picker, and that picker also sets province, city
                                        // and area. Passing this check therefore means all three
                                        // were assigned.
                                        if (!TextUtils.isEmpty(tvAddress.getText().toString().trim())) {

                                            if (!TextUtils.isEmpty(tvRequirements.getText().toString().trim())) {

                                                if (!TextUtils.isEmpty(tvWorkcontent.getText().toString().trim())) {
                                                    if (selectList.size() > 0) {
                                                        // Sign 1 creates a new posting; any other value
                                                        // updates the posting with infoBean's id. In both
                                                        // calls years come before education, and the welfare
                                                        // names are joined by
                                                        // StringUtil.convertListToString.
                                                        if (sign == 1) {
                                                            mPresenter.onAddData(etName.getText().toString().trim(), tvYears.getText().toString().trim(),tvEducation.getText().toString().trim(),tvSalary.getText().toString().trim(),province,city,area,tvRequirements.getText().toString().trim(),tvWorkcontent.getText().toString().trim(),StringUtil.convertListToString(selectList));
                                                        } else {
                                                            mPresenter.onUpData(infoBean.getId(), etName.getText().toString().trim(), tvYears.getText().toString().trim(),tvEducation.getText().toString().trim(),tvSalary.getText().toString().trim(),province,city,area,tvRequirements.getText().toString().trim(),tvWorkcontent.getText().toString().trim(),StringUtil.convertListToString(selectList));

                                                        }
                                                    }
                                                } else {
                                                    RxToast.error("请输入岗位职责");
                                                }
                                            } else {
                                                RxToast.error("请输入任职要求");
                                            }
                                        } else {
                                            RxToast.error("请选择工作地址");
                                        }
                                    } else {
                                        RxToast.error("请选择期望薪资");
                                    }
                                } else {
                                    RxToast.error("请选择工作年限");
                                }
                            } else {
                                RxToast.error("请选择学历");
                            }


                        } else {
                            RxToast.error("请输入招聘职位");

                        }
                    }
                } else {
                    RxToast.error("请选择福利");
                }
                break;
        }
    }


    /**
     * Filled once by the matching success callbacks. The picker's selected index, options1, points
     * straight into these lists.
     */
    private ArrayList<NumBean> itemWorkOptions = new ArrayList<>();
    private ArrayList<NumBean> itemYearsOptions = new ArrayList<>();
    private ArrayList<NumBean> itemSalaryOptions = new ArrayList<>();
    /**
     * These stay null until the first non-empty response for each list arrives.
     */
    OptionsPickerView optionsPickerViewSalary;
    OptionsPickerView optionsPickerViewWork;
    OptionsPickerView optionsPickerViewYears;

    /**
     * Builds the education picker on the custom pw_store layout. Its confirm button calls
     * returnData, which fires onOptionsSelect with the current index and writes that text into
     * tvEducation. Cancel only dismisses.
     */
    private void UserWork() {

        optionsPickerViewWork = new OptionsPickerBuilder(getMe(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The picker was given a single-level list, so only options1 is meaningful here.
                String pickerViewText = itemWorkOptions.get(options1).getPickerViewText();
                tvEducation.setText(pickerViewText);

            }
        })
                .setLayoutRes(R.layout.pw_store, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        TextView tvNext = (TextView) v.findViewById(R.id.tv_next);
                        tvNext.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                optionsPickerViewWork.returnData();
                                optionsPickerViewWork.dismiss();

                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                optionsPickerViewWork.dismiss();

                            }
                        });
                    }
                })
                .isDialog(false)
                .build();
        optionsPickerViewWork.setPicker(itemWorkOptions);


    }

    //工作年限
    private void UserYears() {

        optionsPickerViewYears = new OptionsPickerBuilder(getMe(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String pickerViewText = itemYearsOptions.get(options1).getPickerViewText();
                tvYears.setText(pickerViewText);

            }
        })
                .setLayoutRes(R.layout.pw_store, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        TextView tvNext = (TextView) v.findViewById(R.id.tv_next);
                        tvNext.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                optionsPickerViewYears.returnData();
                                optionsPickerViewYears.dismiss();

                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                optionsPickerViewYears.dismiss();

                            }
                        });
                    }
                })
                .isDialog(false)
                .build();
        optionsPickerViewYears.setPicker(itemYearsOptions);


    }

    //期望職資
    private void UserSalary() {

        optionsPickerViewSalary = new OptionsPickerBuilder(getMe(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String pickerViewText = itemSalaryOptions.get(options1).getPickerViewText();
                tvSalary.setText(pickerViewText);

            }
        })
                .setLayoutRes(R.layout.pw_store, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        TextView tvNext = (TextView) v.findViewById(R.id.tv_next);
                        tvNext.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                optionsPickerViewSalary.returnData();
                                optionsPickerViewSalary.dismiss();

                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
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
     * Draws each welfare tag with its name, using one background drawable when checked and another
     * when not.
     */
    class ListAdapter extends BaseQuickAdapter<CustAddPositionListBean, BaseViewHolder> {

        public ListAdapter(int layoutResId, List<CustAddPositionListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CustAddPositionListBean item) {
            TextView tvName = helper.getView(R.id.tv_name);
            tvName.setText(item.getStrName());
            if (item.isCheck() == true) {
                tvName.setBackgroundResource(R.drawable.shape_main_full_14);
            } else {
                tvName.setBackgroundResource(R.drawable.shape_main_w_14);
            }

        }
    }


    /**
     * Three parallel levels of address data: options2Items.get(p) holds the city names of province
     * p, and options3Items.get(p).get(c) holds the areas of city c. All three are written on the
     * worker thread.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Volatile, and written only after all three lists are filled. Once the UI thread reads true,
     * it also sees the completed lists.
     */
    private volatile boolean isJsonLoaded = false;


    /**
     * Reads province.json, converts it to JsonBean objects, then flattens each province into the
     * city and area lists at the same index.
     */
    private void initJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(getMe(), "province.json");//获取province.json文件数据

        ArrayList<JsonBean> jsonBean = AddaressUtil.parseData(JsonData);//转成实体

        /**
         * 添加省份数据
         */
        options1Items = jsonBean;

        // For example, a province with two cities gives a CityList of two names and a
        // Province_AreaList of two area lists, one per city and in city order.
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


        // This is set last, so the address picker cannot open on half-built lists.
        isJsonLoaded = true;
    }

    /**
     * Taken either from infoBean in edit mode or from the address picker, and sent to the
     * presenter as they are.
     */
    private String province;//省
    private String city;//市
    private String area;//区

    /**
     * Returns silently while parsing is still running. Otherwise it builds a new three-level
     * picker on every tap.
     */
    private void showPickerView() {// 弹出选择器
        if (!isJsonLoaded) {
            return;
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getMe(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // 返回的分别是三个级别的选中位置
                province = options1Items.get(options1).getName();
                // A province with no cities yields an empty city, and a city with no areas yields
                // an empty area. For example, selecting province 0 with an empty city list gives
                // city "".
                city = options2Items.size() > 0 && options2Items.get(options1).size() > 0
                        ? options2Items.get(options1).get(options2) : "";
                area = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0 && options3Items.get(options1).get(options2).size() > 0
                        ? options3Items.get(options1).get(options2).get(options3) : "";


                // The parts are joined with no separator, so "A", "B" and "C" display as "ABC".
                tvAddress.setText(province+city+area);



            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();


        // The three lists are passed in level order, so the picker's indexes line up with the
        // lookups in onOptionsSelect.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

}
