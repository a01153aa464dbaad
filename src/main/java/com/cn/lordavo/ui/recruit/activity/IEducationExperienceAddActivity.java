/*
 * Screen for adding or editing one education entry of a resume. The launching extras decide the
 * mode: sign 1 adds to the given resumeid, and any other value edits a serialized InfoBean that
 * fills the form. Taps on the education, start and end fields open pickers that are built on first
 * use. The education options come from the presenter and reach onEducationListSuccess before that
 * picker exists. Saving checks the six inputs in order and calls the presenter's add or update,
 * and the title bar's delete reuses update with a flag of 1.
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

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cn.lordavo.R;
import com.cn.lordavo.base.IBaseActivity;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.ui.bean.MessAgeBean;
import com.cn.lordavo.ui.bean.NumBean;
import com.cn.lordavo.ui.recruit.bean.EducationDataListBean;
import com.cn.lordavo.ui.recruit.bean.EducationExperienceListBean;
import com.cn.lordavo.utils.RxToast;
import com.cn.lordavo.utils.SoftHideKeyBoardUtil;
import com.cn.lordavo.utils.TimeUtils;
import com.kongzue.dialog.v2.SelectDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class IEducationExperienceAddActivity extends IBaseActivity<IEducationExperienceView, IEducationExperiencePresenter> implements
        IEducationExperienceView {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_major)
    EditText etMajor;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.et_content)
    EditText etContent;
    //学历
    OptionsPickerView optionsPickerViewWork;
    //学历选项
    private ArrayList<NumBean> itemWorkOptions = new ArrayList<NumBean>();
    /**
     * Date pickers, created on the first tap of their field and reused on later taps.
     */
    TimePickerView pvTimeStart;
    TimePickerView pvTimeEnd;
    /**
     * Entry being edited; set only in edit mode, and its id is read again when saving or deleting.
     */
    EducationExperienceListBean.DataBean.ListBean.InfoBean bean;
    int sign;//1:添加 其他：编辑
    Bundle bundle;
    /**
     * Resume that a new entry is added to; read from the extras only when sign is 1.
     */
    int resumeid;
    /**
     * These hold the start and end times sent to the presenter, not the shown texts. They come
     * from the bean in edit mode, are replaced by the pickers, and in add mode stay null until a
     * date is picked.
     */
    String timeStart;
    String timeEnd;
    @Override
    protected IEducationExperiencePresenter createPresenter() {
        return new IEducationExperiencePresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        SoftHideKeyBoardUtil.assistActivity(this);
        // getExtras returns null when the intent carries none, and a missing sign reads as 0,
        // which selects edit mode and then needs a bean extra. Callers must pass sign, plus
        // resumeid or bean to match it.
        bundle = getIntent().getExtras();
        sign = bundle.getInt("sign");
        if (sign == 1) {
            resumeid = bundle.getInt("resumeid");
            setTitleBar("教育经历");
        } else {
            setTitleBarRight("教育经历", "删除");
            // Edit mode fills every field from the bean, formatting its start and end values for
            // display while timeStart and timeEnd keep them raw. Saving without touching the dates
            // therefore resends the original values.
            bean = (EducationExperienceListBean.DataBean.ListBean.InfoBean) bundle.getSerializable("bean");
            etName.setText(bean.getSchoolname());
            etMajor.setText(bean.getSubject());
            tvEducation.setText(bean.getEducation());
            timeStart=String.valueOf(bean.getStarttime());
            timeEnd=String.valueOf(bean.getEndtime());
            tvTimeStart.setText(TimeUtils.DataStr(bean.getStarttime()));
            tvTimeEnd.setText(TimeUtils.DataStr(bean.getEndtime()));
            etContent.setText(bean.getStudycontent());
        }
        // The colour is set in both modes, although only edit mode gives the right title a label
        // here.
        top_right_text.setTextColor(getResources().getColor(R.color.app_red));

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_education_expericence_add;
    }

    @OnClick({R.id.sbtn_next, R.id.tv_education, R.id.tv_time_start, R.id.tv_time_end})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sbtn_next:
                // Checks run top to bottom and stop at the first empty trimmed input, so one error
                // toast shows per tap. For example, with a school name filled and a blank major,
                // only the major prompt appears.
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    RxToast.error("请输入学校名");
                } else if (TextUtils.isEmpty(etMajor.getText().toString().trim())) {
                    RxToast.error("请输入专业");
                } else if (TextUtils.isEmpty(tvEducation.getText().toString().trim())) {
                    RxToast.error("请选择学历");
                } else if (TextUtils.isEmpty(tvTimeStart.getText().toString().trim())) {
                    RxToast.error("请选择在校开始时间");
                } else if (TextUtils.isEmpty(tvTimeEnd.getText().toString().trim())) {
                    RxToast.error("请选择在校结束时间");
                } else if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    RxToast.error("请输入在校经历");
                } else {
                    // Both calls send trimmed texts plus the raw timeStart and timeEnd. The update
                    // call's final 0 marks a save, as opposed to the delete in rightClick, which
                    // passes 1.
                    if (sign == 1) {
                        mPresenter.onEducationExperienceAddData(resumeid,etName.getText().toString().trim(),etMajor.getText().toString().trim(),tvEducation.getText().toString().trim(),
                                timeStart,timeEnd,etContent.getText().toString().trim());
                    } else {
                        mPresenter.onEducationExperienceUpData(bean.getId(),etName.getText().toString().trim(),etMajor.getText().toString().trim(),tvEducation.getText().toString().trim(),
                                timeStart,timeEnd,etContent.getText().toString().trim(),0);
                    }
                }
                break;
            case R.id.tv_education://学历
                hideKeyboard(etName);
                // The picker is shown directly only once it exists and has options; otherwise the
                // list is requested, and onEducationListSuccess builds and shows it.
                if (optionsPickerViewWork != null && itemWorkOptions.size() > 0) {
                    optionsPickerViewWork.show();
                } else {
                    mPresenter.onEducationListData();
                }
                break;
                // The date pickers need no remote data, so they are built and shown within the
                // same tap.
                case R.id.tv_time_start://在校开始时间
                    hideKeyboard(etName);
                    if (pvTimeStart != null) {
                        pvTimeStart.show();
                    } else {
                        showTimeStartSelector();
                        pvTimeStart.show();
                    }
                    break;
                case R.id.tv_time_end://在校结束时间
                    hideKeyboard(etName);
                    if (pvTimeEnd != null) {
                        pvTimeEnd.show();
                    } else {
                        showTimeEndSelector();
                        pvTimeEnd.show();
                    }
                    break;

            default:

        }
    }

    /*******************************
     * 学历
     **************************************/
    private void UserWork() {
        // Builds the education picker over itemWorkOptions; options1 in the callback is an index
        // into that list, and the chosen entry's text goes into tvEducation.
        optionsPickerViewWork = new OptionsPickerBuilder(getMe(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = itemWorkOptions.get(options1).getPickerViewText();
                tvEducation.setText(tx);
            }
        })
                .setLayoutRes(R.layout.pw_store, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView cancelView = v.findViewById(R.id.tv_cancel);
                        TextView tvNext = (TextView) v.findViewById(R.id.tv_next);
                        tvNext.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData makes the picker report its current selection, which
                                // fires onOptionsSelect above, before the custom confirm closes
                                // it; cancel only dismisses and leaves tvEducation unchanged.
                                optionsPickerViewWork.returnData();
                                optionsPickerViewWork.dismiss();
                            }
                        });
                        cancelView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                optionsPickerViewWork.dismiss();
                            }
                        });

                    }
                })
                .isDialog(false)
                .build();
        // Only one level of options is supplied, so in the callback only options1 carries a
        // selection.
        optionsPickerViewWork.setPicker(itemWorkOptions);//添加数据源

    }

    /**
     * 选择时间控制器开始
     */
    private void showTimeStartSelector() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Month argument 0 is January in Calendar, and endDate is left at now, so the range ends
        // today; selectedDate also opens the picker on today.
        startDate.set(1980, 0, 1);
        pvTimeStart = new TimePickerBuilder(getMe(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // Stores the time in seconds by dropping the last three digits of the millisecond
                // value, for example 1234567890123 becomes 1234567890; the shown text is formatted
                // separately by TimeUtils.
                timeStart=String.valueOf(date.getTime()).substring(0,String.valueOf(date.getTime()).length()-3);
                tvTimeStart.setText(TimeUtils.getTime(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setSubmitColor(getResources().getColor(R.color.text_2c2d36))
                .setCancelColor(getResources().getColor(R.color.text_2c2d36))
                .setTitleBgColor(getResources().getColor(R.color.main_white))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .isDialog(false)
                .build();

    }
    /**
     * 选择时间控制器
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
                // Same seconds conversion as the start picker, stored in timeEnd.
                timeEnd=String.valueOf(date.getTime()).substring(0,String.valueOf(date.getTime()).length()-3);
                tvTimeEnd.setText(TimeUtils.getTime(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setSubmitColor(getResources().getColor(R.color.text_2c2d36))
                .setCancelColor(getResources().getColor(R.color.text_2c2d36))
                .setTitleBgColor(getResources().getColor(R.color.main_white))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .isDialog(false)
                .build();

    }
    @Override
    public void rightClick() {
        super.rightClick();
        // Deletion goes through the update call with the current form values and a final flag of
        // 1. It reads bean, so it belongs to edit mode, the only mode where this screen sets the
        // delete label.
        SelectDialog.show(getMe(), "提示", "确定要删除吗？", "确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mPresenter.onEducationExperienceUpData(bean.getId(),etName.getText().toString().trim(),etMajor.getText().toString().trim(),tvEducation.getText().toString().trim(),
                        timeStart,timeEnd,etContent.getText().toString().trim(),1);
            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
    }

    @Override
    public void leftFinish() {
        super.leftFinish();
        // Hides the keyboard opened for the form before the screen closes.
        hideKeyboard(etName);
        finish();
    }

    @Override
    public Context _getContext() {
        return null;
    }

    @Override
    public void onReLoggedIn(String message) {
        // Shows the server message, then hands off to the login screen through LoginHelper.
        RxToast.error(message);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String msg) {
        RxToast.error(msg);
    }

    @Override
    public void onEducationListSuccess(EducationDataListBean data) {//学历
        // Each education string becomes a NumBean numbered by its position, so the third entry
        // gets 2. The picker is built and shown only if at least one entry arrived; an empty list
        // shows nothing, and the next tap requests the list again.
        for (int i = 0; i < data.getData().getList().getEducation().size(); i++) {
            itemWorkOptions.add(new NumBean(i, data.getData().getList().getEducation().get(i)));
        }
        if (itemWorkOptions.size() > 0) {
            UserWork();
            optionsPickerViewWork.show();
        }
    }

    @Override
    public void onEducationExperienceAddSuccess(MessAgeBean data) {//添加编辑
        // Shows the message returned by the server and closes the screen.
        RxToast.success(data.getData().getMessage());
        finish();
    }

    /**
     * Has no effect on this screen.
     */
    @Override
    public void onEducationExperienceListSuccess(EducationExperienceListBean data) {

    }
}
