/*
 * Screen for adding or editing a delivery address. The "sign" extra chooses the mode: 1 is add,
 * and any other value is edit, which fills the form and the province, city, area and isdefault
 * fields from a serialized list item. A background thread parses the bundled province.json into
 * three parallel picker lists and sets isJsonLoaded last, so the region picker will not open until
 * parsing has finished. A picker choice writes province, city and area and shows them joined.
 * Submit checks four inputs and sends an add or edit request through the presenter; delete asks
 * for confirmation before it calls the presenter.
 */
package com.cn.lordavo.ui.me.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.cn.lordavo.R;
import com.cn.lordavo.base.IBaseActivity;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.ui.bean.JsonBean;
import com.cn.lordavo.ui.me.bean.AddressListBean;
import com.cn.lordavo.ui.me.bean.AddressMsgBean;
import com.cn.lordavo.utils.AddaressUtil;
import com.cn.lordavo.utils.GetJsonDataUtil;
import com.cn.lordavo.utils.RxToast;
import com.kongzue.dialog.v2.SelectDialog;
import com.sd.lib.switchbutton.FSwitchButton;
import com.sd.lib.switchbutton.SwitchButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加或修改收货地址
 */
public class IAddressAddActivity extends IBaseActivity<IAddressView, IAddressPresenter> implements IAddressView {




    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    /**
     * Although named like an input, this is a TextView, filled only by the picker or by the edited
     * address; its text is what submit checks to see whether a region was chosen.
     */
    @BindView(R.id.et_add)
    TextView etAdd;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.sbtn_notify)
    FSwitchButton sbtnNotify;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.sbtn_next)
    SuperButton sbtn_next;

    /**
     * First picker level: one entry per province, replaced as a whole by the parsed list.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    /**
     * Second level: for province index i, its city names in file order, so get(i).get(c) is the
     * c-th city of options1Items.get(i).
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Third level, indexed by [province][city], giving that city's list of area names.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Written by the parse thread and read on the UI thread; because it is volatile and written
     * last, a reader that sees true also sees the lists that were filled before it.
     */
    private volatile boolean isJsonLoaded = false;

    Bundle bundle;
    //sign 判断 1添加收货地址 2修改收货地址
    int sign;

    //修改地址使用
    private AddressListBean.DataBean.ListBean addressBean;


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        bundle = getIntent().getExtras();
        // Bundle.getInt returns 0 when the key is absent, so a missing extra also takes the edit
        // branch.
        sign = bundle.getInt("sign");
        if (sign == 1) {
            setTitleBar("添加收货地址");
            tvDelete.setVisibility(View.GONE);
        } else {
            setTitleBar("修改收货地址");
            tvDelete.setVisibility(View.VISIBLE);
            // The list screen passes the item as a Serializable; if it is absent the form stays
            // empty and province, city and area stay null.
            addressBean = (AddressListBean.DataBean.ListBean) bundle.getSerializable("addressBean");
            if (addressBean != null) {
                etName.setText(addressBean.getUser_name());
                etPhone.setText(addressBean.getMobile());
                // The parts are joined with no separator, the same way as the picker label:
                // province "A", city "B" and area "C" show as "ABC".
                etAdd.setText(addressBean.getProvince()+ addressBean.getCity()+ addressBean.getArea());
                etAddress.setText(addressBean.getAddress());
                // The two trailing false arguments set the switch state without triggering the
                // callback, so isdefault is set here to match it.
                sbtnNotify.setChecked(addressBean.getIsdefault() == 1 ? true : false, false, false);
                isdefault = addressBean.getIsdefault() == 1 ? 1 : 0;
                // Keeping the stored parts means a submit that never reopens the picker resends
                // the original region.
                province = addressBean.getProvince();
                city = addressBean.getCity();
                area = addressBean.getArea();
            }
        }

        // isdefault starts at 0, or at the edited address's state, and then follows the switch.
        sbtnNotify.setOnCheckedChangeCallback(new SwitchButton.OnCheckedChangeCallback() {
            @Override
            public void onCheckedChanged(boolean isChecked, SwitchButton button) {
                if (isChecked) {
                    isdefault = 1;
                } else {
                    isdefault = 0;
                }

            }
        });

        //解析城市数据
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                initJsonData();
            }
        });
        thread.start();

    }

    /**
     * Reads province.json from assets, turns it into JsonBean objects and, walking each province's
     * cities in order, builds the city and area lists so that index positions match across all
     * three levels.
     */
    private void initJsonData() {//解析数据

        /**
         * 注意：assets 目录下的Json文件仅供参考，实际使用可自行替换文件
         * 关键逻辑在于循环体
         *
         * */
        String JsonData = new GetJsonDataUtil().getJson(getMe(), "province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = AddaressUtil.parseData(JsonData);//转成实体

        /**
         * 添加省份数据
         */
        options1Items = jsonBean;

        // Example: a province with two cities adds one two-name list to options2Items and one list
        // of two area lists to options3Items.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                // Each city gets its own copy of its area names.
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

        // Must stay the last step; setting it earlier would let the picker open on lists that are
        // only partly built.
        isJsonLoaded = true;
    }

    /**
     * Builds a new three-level picker on every call; a tap made before parsing finishes does
     * nothing.
     */
    private void showPickerView() {// 弹出选择器
        if (!isJsonLoaded) {
            return;
        }


        OptionsPickerView pvOptions = new OptionsPickerBuilder(getMe(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                province = options1Items.get(options1).getName();
                // Yields an empty string when the chosen province has no cities, so the joined
                // label and the submitted city stay valid.
                city = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(options2) : "";//如果没有二级联动数据,则赋空字符串

                // options2Items and options3Items are filled in the same loop, so once the first
                // is non-empty the second has an entry for options1 as well.
                area = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0 ?
                        options3Items.get(options1).get(options2).get(options3) : "";//如果没有三级联动数据,则赋空字符串

                // Submit sends the fields, not this label text.
                String tx = province + city + area;
                etAdd.setText(tx);


            }
        })

                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        // The picker links its columns by index, which is why the three lists must stay aligned.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }


    @Override
    protected IAddressPresenter createPresenter() {
        return new IAddressPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_address;
    }


    /**
     * One handler for all three bound views, chosen by view id.
     */
    @OnClick({R.id.et_add, R.id.sbtn_next, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_add:
                hideKeyboard(etName);
                showPickerView();
                break;
            case R.id.sbtn_next://下一步
                // Checks follow form order and stop at the first empty field, each with its own
                // toast; text is trimmed, so a field of only spaces counts as empty.
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    RxToast.error("请输入收件人");
                    return;
                }
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    RxToast.error("请输入联系电话");
                    return;
                }
                if (TextUtils.isEmpty(etAdd.getText().toString().trim())) {
                    RxToast.error("请选择省市区");
                    return;
                }
                if (TextUtils.isEmpty(etAddress.getText().toString().trim())) {
                    RxToast.error("请输入详细地址");
                    return;
                }

                // Add mode sends no id; edit mode sends the stored item's id along with the same
                // fields.
                if (sign == 1) {
                    mPresenter.onAddressAddData(etName.getText().toString().trim(),
                            etPhone.getText().toString().trim(),
                            province,
                            city,
                            area,
                            etAddress.getText().toString().trim(),
                            isdefault);
                } else {
                    mPresenter.onAddressEditData(
                            addressBean.getId(),
                            etName.getText().toString().trim(),
                            etPhone.getText().toString().trim(),
                            province,
                            city,
                            area,
                            etAddress.getText().toString().trim(),
                            isdefault);
                }
                break;
            case R.id.tv_delete://删除地址
                // The presenter's delete is called only on confirm; cancel just closes the dialog.
                SelectDialog.show(getMe(),
                        "提示",
                        "确定要刪除该地址吗？",
                        "确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mPresenter.onAddressDeleteData(addressBean.getId());
                            }
                        },
                        "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                break;

        }
    }


    /**
     * Set by the edit-mode prefill or by the picker and sent unchanged on submit.
     */
    private String province;
    private String city;
    private String area;
    /**
     * 1 marks the address as the default and 0 does not; the switch callback keeps it in step.
     */
    int isdefault = 0;


    @Override
    public void onReLoggedIn(String message) {
        RxToast.error(message);
        //重新登录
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

    @Override
    public void onAddressAddSuccess(AddressMsgBean bean) {
        RxToast.success(bean.getData().getMessage());
        finish();
    }

    @Override
    public void onAddressDeleteSuccess(AddressMsgBean bean) {
        RxToast.success(bean.getData().getMessage());
        finish();
    }

    @Override
    public void onAddressListSuccess(AddressListBean bean) {

    }

}
