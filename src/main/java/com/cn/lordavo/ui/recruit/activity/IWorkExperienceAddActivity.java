/*
 * Form screen for adding, editing or deleting one work-experience entry of a résumé, with the mode
 * chosen by the "sign" extra. A sign of 1 means a new entry for the given resumeid; any other
 * value fills the form from a serialized bean. Start and end dates come from two date-only
 * pickers, built on first tap, that store the choice as a seconds-since-epoch string in
 * timeStart/timeEnd while the matching text views show the formatted date. The submit button
 * checks the five inputs in order and hands them to the presenter, and onWorkExperienceAddSuccess
 * toasts the server message and closes the screen.
 */
package com.cn.lordavo.ui.recruit.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cn.lordavo.R;
import com.cn.lordavo.base.IBaseActivity;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.ui.bean.MessAgeBean;
import com.cn.lordavo.ui.recruit.bean.WorkExperienceListBean;
import com.cn.lordavo.utils.LoggerUtils;
import com.cn.lordavo.utils.RxToast;
import com.cn.lordavo.utils.SoftHideKeyBoardUtil;
import com.cn.lordavo.utils.TimeUtils;
import com.kongzue.dialog.v2.SelectDialog;

import java.util.Calendar;
import java.util.Date;

public class IWorkExperienceAddActivity extends IBaseActivity<IWorkExperienceView, IWorkExperiencePresenter> implements IWorkExperienceView {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_post)
    EditText etPost;
    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.et_content)
    EditText etContent;
    TimePickerView pvTimeStart;
    TimePickerView pvTimeEnd;
    Bundle bundle;
    /**
     * Entry being edited; it is set only when sign is not 1, and both the update path in
     * onViewClicked and the delete dialog dereference it.
     */
    WorkExperienceListBean.DataBean.ListBean.InfoBean bean;
    /**
     * A value of 1 selects add mode; any other value (the list screen passes 2) selects edit mode.
     */
    int sign = 0;
    int resumeid;
    /**
     * Dates as decimal strings of whole seconds: a picker date of 1577808000000 ms becomes
     * "1577808000". In edit mode they start as the bean's stored values.
     */
    String timeStart, timeEnd;

    @Override
    protected IWorkExperiencePresenter createPresenter() {
        return new IWorkExperiencePresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_work_experience;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        SoftHideKeyBoardUtil.assistActivity(this);
        // getExtras() is dereferenced directly, so the starting Intent must carry a Bundle with at
        // least "sign".
        bundle = getIntent().getExtras();
        sign = bundle.getInt("sign");
        if (sign==1){
            resumeid = bundle.getInt("resumeid");
            setTitleBar("工作经历");
        }else {
            setTitleBarRight("工作经历", "删除");
            // The bean must be serialized under "bean". Its fields prefill every input, and its
            // raw start and end values seed timeStart/timeEnd, so saving without reopening the
            // pickers resends them.
            bean = (WorkExperienceListBean.DataBean.ListBean.InfoBean) bundle.getSerializable("bean");
            etName.setText(bean.getCompanyname());
            etPost.setText(bean.getJobname());
            timeStart = String.valueOf(bean.getStarttime());
            timeEnd = String.valueOf(bean.getEndtime());
            tvTimeStart.setText(TimeUtils.DataStr(bean.getStarttime()));//开始时间
            tvTimeEnd.setText(TimeUtils.DataStr(bean.getEndtime()));//结束时间
            etContent.setText(bean.getWorkcontent());

        }
        // top_right_text comes from the base class and is recoloured in both modes, though only
        // edit mode sets right-hand text.
        top_right_text.setTextColor(getResources().getColor(R.color.app_red));
    }

    @OnClick({R.id.tv_time_start, R.id.tv_time_end, R.id.sbtn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sbtn_next:
                // Checks run in the order company name, post, start date, end date, content, and
                // stop at the first blank one with its own error toast. The date checks read the
                // displayed text, not timeStart/timeEnd.
                if (!TextUtils.isEmpty(etName.getText().toString().trim())) {
                    if (!TextUtils.isEmpty(etPost.getText().toString().trim())) {
                        if (!TextUtils.isEmpty(tvTimeStart.getText().toString().trim())) {
                            if (!TextUtils.isEmpty(tvTimeEnd.getText().toString().trim())) {
                                if (!TextUtils.isEmpty(etContent.getText().toString().trim())) {
                                if(sign==1){
                                    mPresenter.onWorkExperienceAddData(resumeid, etName.getText().toString().trim()
                                            , etPost.getText().toString().trim(), timeStart, timeEnd, etContent.getText().toString().trim());
                                }else {
                                    // Edit mode sends the bean id with flag 0; the delete dialog
                                    // makes the same call with flag 1.
                                    mPresenter.onWorkExperienceUpData(bean.getId(),etName.getText().toString().trim()
                                            , etPost.getText().toString().trim(), timeStart, timeEnd, etContent.getText().toString().trim(),0);
                                }
                                } else {
                                    RxToast.error("请输入工作内容");
                                }
                            } else {
                                RxToast.error("请选择工作结束时间");
                            }
                        } else {
                            RxToast.error("请选择工作开始时间");
                        }
                    } else {
                        RxToast.error("请输入职务名称");
                    }
                } else {
                    RxToast.error("请输入公司名称");
                }
                break;
            case R.id.tv_time_end:
                hideKeyboard(etName);
                // The picker is built once on first tap, and later taps reuse that same instance
                // and its wheel state.
                if (pvTimeEnd != null) {
                    //显示
                    pvTimeEnd.show();
                } else {
                    //显示时间选择器
                    showTimeEndSelector();
                    //显示
                    pvTimeEnd.show();
                }
                break;
            case R.id.tv_time_start:
                hideKeyboard(etName);
                if (pvTimeStart != null) {
                    //显示
                    pvTimeStart.show();
                } else {
                    //显示时间选择器
                    showTimeStartSelector();
                    //显示
                    pvTimeStart.show();
                }
                break;
        }
    }


    /**
     * Builds, but does not show, a picker with only year, month and day wheels. Its range runs
     * from 1 January 1980 to the moment of building, and it starts on the current date.
     */
    private void showTimeStartSelector() {
        boolean type[];
        Calendar selectedDate;
        Calendar start, end;
        type = new boolean[]{true, true, true, false, false, false};
        selectedDate = Calendar.getInstance();//当前时间
        start = Calendar.getInstance();
        end = Calendar.getInstance();
        start.set(1980, 0, 1);//设置最小时间

        pvTimeStart = new TimePickerBuilder(getMe(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                Calendar c = Calendar.getInstance();
                c.setTime(date);
                LoggerUtils.e("时间" + date.getTime());
                // Dropping the last three digits of the millisecond timestamp gives whole seconds,
                // so 1577808000123 becomes "1577808000".
                timeStart = String.valueOf(date.getTime()).substring(0,String.valueOf(date.getTime()).length()-3);
                tvTimeStart.setText(TimeUtils.getTime(date));
            }
        }).setType(type)//年月日时分秒 的显示与否，不设置则默认全部显示
                .setSubmitColor(getResources().getColor(R.color.text_2c2d36))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.text_2c2d36))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.main_white))//标题背景颜色
                .setDate(selectedDate)
                .setRangDate(start, end)//起始终止年月日设定
                .setLabel("年", "月", "日", "", "", "")//默认设置为年月日时分秒
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();
    }

    /**
     * Uses the same wheels and range as the start picker, independent of the chosen start date.
     * Its callback writes only timeEnd and tvTimeEnd.
     */
    private void showTimeEndSelector() {
        boolean type[];
        Calendar selectedDate;
        Calendar start, end;

        type = new boolean[]{true, true, true, false, false, false};
        selectedDate = Calendar.getInstance();//当前时间
        start = Calendar.getInstance();
        end = Calendar.getInstance();
        start.set(1980, 0, 1);//设置最小时间

        pvTimeEnd = new TimePickerBuilder(getMe(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                timeEnd = String.valueOf(date.getTime()).substring(0,String.valueOf(date.getTime()).length()-3);
                tvTimeEnd.setText(TimeUtils.getTime(date));
            }
        }).setType(type)//年月日时分秒 的显示与否，不设置则默认全部显示
                .setSubmitColor(getResources().getColor(R.color.text_2c2d36))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.text_2c2d36))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.main_white))//标题背景颜色
                .setDate(selectedDate)
                .setRangDate(start, end)//起始终止年月日设定
                .setLabel("年", "月", "日", "", "", "")//默认设置为年月日时分秒
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();
    }


    /**
     * The right title text, set only in edit mode, asks for confirmation and then sends the update
     * call with the current form values and flag 1. Cancelling does nothing.
     */
    @Override
    public void rightClick() {
        super.rightClick();
        SelectDialog.show(getMe(), "提示", "确定要删除吗？", "确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mPresenter.onWorkExperienceUpData(bean.getId(),etName.getText().toString().trim()
                        , etPost.getText().toString().trim(), timeStart, timeEnd, etContent.getText().toString().trim(),1);

            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //Do nothing
            }
        });
    }

    /**
     * When a new login is required, the message is shown and the user is routed to the login
     * screen.
     */
    @Override
    public void onReLoggedIn(String message) {
        RxToast.error(message);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void leftFinish() {
        super.leftFinish();
        hideKeyboard(etName);
        finish();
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
    public void onWorkExperienceAddSuccess(MessAgeBean bean) {
        RxToast.success(bean.getData().getMessage());
        finish();
    }

    /**
     * Not used by this screen; it exists only to satisfy the view interface.
     */
    @Override
    public void onWorkExperienceListSuccess(WorkExperienceListBean bean) {

    }

}
