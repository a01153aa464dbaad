/*
 * Screen for one training-experience record that either adds a new entry under a resume or edits
 * and deletes an existing one, chosen by the "sign" extra read in initView. In edit mode the form
 * is filled from the passed bean. In both modes two date pickers, each built on first use, store
 * the chosen dates as epoch-second text in timeStart and timeEnd and show a formatted label.
 * Submit checks every field in a fixed order and passes the trimmed values to the presenter's add
 * or update call. Delete reuses the update call with a different final flag after a confirm
 * dialog, and presenter callbacks report errors, force a new login, or close the screen.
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
import com.cn.lordavo.ui.recruit.bean.TrainExperienceListBean;
import com.cn.lordavo.utils.RxToast;
import com.cn.lordavo.utils.SoftHideKeyBoardUtil;
import com.cn.lordavo.utils.TimeUtils;
import com.kongzue.dialog.v2.SelectDialog;

import java.util.Calendar;
import java.util.Date;

public class ITrainExperienceAddActivity extends IBaseActivity<ITrainExperienceView, ITrainExperiencePresenter> implements ITrainExperienceView {
    @BindView(R.id.et_mechanism)
    EditText etMechanism;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_certificate)
    EditText etCertificate;
    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.et_content)
    EditText etContent;
    /**
     * Each picker is built on the first tap of its date field and kept, so later taps reopen the
     * same picker instead of building a new one.
     */
    TimePickerView pvTimeStart;
    TimePickerView pvTimeEnd;
    Bundle bundle;
    /**
     * Only set when sign is 1, and only sent by the add call.
     */
    int resumeid;
    /**
     * Only set when sign is not 1; its fields fill the form and its id is sent by the update and
     * delete calls.
     */
    TrainExperienceListBean.DataBean.ListBean.InfoBean bean;
    /**
     * These are the date values sent to the presenter, not the labels. A picker writes
     * epoch-second text here; in edit mode they start as the bean's raw values. In add mode they
     * stay null until a date is picked.
     */
    String timeStart;
    String timeEnd;
    /**
     * 1 opens the add form; any other value opens edit/delete mode, and the list screen sends 2.
     */
    int sign;

    @Override
    protected ITrainExperiencePresenter createPresenter() {
        return new ITrainExperiencePresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_train_experience_add;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        SoftHideKeyBoardUtil.assistActivity(this);
        bundle = getIntent().getExtras();
        sign = bundle.getInt("sign");
        if (sign == 1) {
            resumeid = bundle.getInt("resumeid");
            setTitleBar("培训经历");
        } else {
            setTitleBarRight("培训经历", "删除");
            bean = (TrainExperienceListBean.DataBean.ListBean.InfoBean) bundle.getSerializable("bean");
            etMechanism.setText(bean.getOrganization());
            etName.setText(bean.getTrainname());
            etCertificate.setText(bean.getProof());
            // The bean's raw values are kept, so an edit that leaves a date untouched sends it
            // back unchanged; only the label goes through TimeUtils.DataStr.
            timeStart = String.valueOf(bean.getStarttime());
            timeEnd = String.valueOf(bean.getEndtime());
            tvTimeStart.setText(TimeUtils.DataStr(bean.getStarttime()));
            tvTimeEnd.setText(TimeUtils.DataStr(bean.getEndtime()));
            etContent.setText(bean.getTraincontent());
        }
        // Runs in both modes, after setTitleBar or setTitleBarRight has set up the title bar.
        top_right_text.setTextColor(getResources().getColor(R.color.app_red));
    }

    @OnClick({R.id.tv_time_start, R.id.tv_time_end, R.id.sbtn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_time_start:
                // Closes the soft keyboard, via etName, before the picker opens.
                hideKeyboard(etName);
                if (pvTimeStart != null) {
                    pvTimeStart.show();
                } else {
                    // showTimeStartSelector only builds the picker and assigns pvTimeStart, so
                    // show() must come after it.
                    showTimeStartSelector();
                    pvTimeStart.show();
                }
                break;
            case R.id.tv_time_end:
                hideKeyboard(etName);

                if (pvTimeEnd != null) {
                    pvTimeEnd.show();
                } else {
                    showTimeEndSelector();
                    pvTimeEnd.show();
                }

                break;
            case R.id.sbtn_next:
                // Fields are checked in order: mechanism, name, certificate, start, end, content.
                // The first one that is empty after trimming gets its own toast, and nothing is
                // sent. The two date checks read the label text, not timeStart/timeEnd.
                if (!TextUtils.isEmpty(etMechanism.getText().toString().trim())) {
                    if (!TextUtils.isEmpty(etName.getText().toString().trim())) {
                        if (!TextUtils.isEmpty(etCertificate.getText().toString().trim())) {
                            if (!TextUtils.isEmpty(tvTimeStart.getText().toString().trim())) {
                                if (!TextUtils.isEmpty(tvTimeEnd.getText().toString().trim())) {
                                    if (!TextUtils.isEmpty(etContent.getText().toString().trim())) {
                                        // Add mode sends resumeid. Edit mode sends the bean's id
                                        // with a final flag of 0, where the delete path sends 1.
                                        if (sign == 1) {
                                            mPresenter.onTrainExperienceAddData(resumeid, etMechanism.getText().toString().trim(), etName.getText().toString().trim(), etCertificate.getText().toString().trim(), timeStart, timeEnd, etContent.getText().toString().trim());
                                        } else {
                                            mPresenter.onTrainExperienceUpData(bean.getId(), etMechanism.getText().toString().trim(), etName.getText().toString().trim(), etCertificate.getText().toString().trim(), timeStart, timeEnd, etContent.getText().toString().trim(), 0);
                                        }
                                    } else {
                                        RxToast.error("请输入培训内容");
                                    }
                                } else {
                                    RxToast.error("请选择培训结束时间");
                                }
                            } else {
                                RxToast.error("请选择培训开始时间");
                            }
                        } else {
                            RxToast.error("请输入证书名称");
                        }
                    } else {
                        RxToast.error("请输入培训名称");
                    }
                } else {
                    RxToast.error("请输入培训机构");
                }
                break;
        }
    }

    private void showTimeStartSelector() {
        // The picker allows dates from 1 January 1980 (Calendar months start at 0) up to now and
        // opens on today. The setType flags show only the year, month and day columns.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(1980, 0, 1);
        pvTimeStart = new TimePickerBuilder(getMe(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // milliseconds trimmed to seconds
                timeStart = String.valueOf(date.getTime()).substring(0, String.valueOf(date.getTime()).length() - 3);
                tvTimeStart.setText(TimeUtils.getTime(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setSubmitColor(getResources().getColor(R.color.text_2c2d36))
                .setCancelColor(getResources().getColor(R.color.text_2c2d36))
                .setTitleBgColor(getResources().getColor(R.color.main_white))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)//文字是否居中
                .isDialog(false)//是否开启弹窗
                .build();
    }

    /**
     * Same setup as showTimeStartSelector, but it writes timeEnd and tvTimeEnd; the two pickers do
     * not read each other's values.
     */
    private void showTimeEndSelector() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(1980, 0, 1);
        pvTimeEnd = new TimePickerBuilder(getMe(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // milliseconds trimmed to seconds
                timeEnd = String.valueOf(date.getTime()).substring(0, String.valueOf(date.getTime()).length() - 3);
                tvTimeEnd.setText(TimeUtils.getTime(date));
            }

        }).setType(new boolean[]{true, true, true, false, false, false})
                .setSubmitColor(getResources().getColor(R.color.text_2c2d36))
                .setCancelColor(getResources().getColor(R.color.text_2c2d36))
                .setTitleBgColor(getResources().getColor(R.color.main_white))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)//文字是否居中
                .isDialog(false)//是否开启弹窗
                .build();
    }

    @Override
    public void rightClick() {
        super.rightClick();
        SelectDialog.show(getMe(), "提示", "确定要删除吗？", "确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface v, int which) {
                mPresenter.onTrainExperienceUpData(bean.getId(), etMechanism.getText().toString().trim(), etName.getText().toString().trim(), etCertificate.getText().toString().trim(), timeStart, timeEnd, etContent.getText().toString().trim(), 1);
            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface v, int which) {
            }
        });
    }

    @Override
    public void leftFinish() {
        super.leftFinish();
        hideKeyboard(etName);
        finish();
    }

    @Override
    public Context _getContext() {
        return null;
    }

    @Override
    public void onReLoggedIn(String msg) {
        RxToast.error(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String msg) {
        RxToast.error(msg);
    }

    @Override
    public void onTrainExperienceListSuccess(TrainExperienceListBean trainExperienceListBean) {

    }

    @Override
    public void onTrainExperienceAddSuccess(MessAgeBean messAgeBean) {
        RxToast.success(messAgeBean.getData().getMessage());
        finish();
    }
}
