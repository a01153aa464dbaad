/*
 * Screen for the job-status and self-introduction part of a resume. On open it asks the presenter
 * for the saved values. onWorkInfoSuccess caches them in workInfoBean, and every navigation row
 * and the save button do nothing until that field is set. The status picker is created lazily: the
 * first tap on the status row fetches the options, onWorkListSuccess fills itemWorkOptions and
 * then builds and shows the picker, and later taps reuse it. A successful save broadcasts on RxBus
 * and closes the screen.
 */
package com.cn.lordavo.ui.recruit.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.cn.lordavo.R;
import com.cn.lordavo.base.IBaseActivity;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.event.RxBus;
import com.cn.lordavo.event.RxBusBean;
import com.cn.lordavo.ui.bean.MessAgeBean;
import com.cn.lordavo.ui.bean.NumBean;
import com.cn.lordavo.ui.recruit.bean.WorkInfoBean;
import com.cn.lordavo.ui.recruit.bean.WorkListBean;
import com.cn.lordavo.utils.RxToast;

import java.util.ArrayList;

public class IMeResumeDetailsActivity extends IBaseActivity<IMeResumeDetailsView,IMeResumeDetailsPresenter> implements IMeResumeDetailsView {
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.et_evaluate)
    EditText etEvaluate;


    //工作状态
    OptionsPickerView optionsPickerViewWork;
    /**
     * The last info loaded from the server. It stays null until onWorkInfoSuccess, and it supplies
     * the resumeid that every child screen and the save request need.
     */
    WorkInfoBean workInfoBean;
    /**
     * Picker options in server order. Each entry is tagged with its list index, and the select
     * listener reads from it by the first wheel's position.
     */
    private ArrayList<NumBean> itemWorkOptions = new ArrayList<>();


    @Override
    protected IMeResumeDetailsPresenter createPresenter() {
        return new IMeResumeDetailsPresenter();
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_me_resume_details;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBar("简历详情");

        // Starts the info request as soon as the screen is set up. Taps that arrive before the
        // response is handled fall through without effect.
        mPresenter.onWorkInfoData();
    }


    @OnClick({R.id.ll_btn_user, R.id.ll_btn_work, R.id.ll_btn_education,R.id.ll_btn_train,R.id.ll_btn_start,R.id.sbtn_next})
    public void onViewClicked(View view) {
        // One bundle is shared by all cases; only the navigation cases fill it, each with the same
        // resumeid key.
        Bundle b = new Bundle();
        switch (view.getId()) {
            case R.id.sbtn_next:
                //下一步操作
                if (workInfoBean != null) {
                    // A working status is required and is sent as the trimmed text shown in
                    // tvStart. The self-introduction may be empty and is also sent trimmed.
                    if (!TextUtils.isEmpty(tvStart.getText().toString().trim())) {
                        mPresenter.onSaveWorkInfoData(workInfoBean.getData().getList().getResumeid(), tvStart.getText().toString().trim(),
                                etEvaluate.getText().toString().trim());
                    }else {
                        RxToast.error("请选择您工作的状态");
                    }
                }

                break;
            case R.id.ll_btn_user:
                //个人信息
                if (workInfoBean == null) {
                    break;
                }
                // Each child screen receives the resume's id under the key "resumeid" and loads
                // its own data from it.
                b.putInt("resumeid", workInfoBean.getData().getList().getResumeid());
                $startActivity(IUserInfoActivity.class, b);
                break;
            case R.id.ll_btn_work:
                //工作经验
                if (workInfoBean == null) {
                    break;
                }
                b.putInt("resumeid", workInfoBean.getData().getList().getResumeid());
                $startActivity(IWorkExperienceListActivity.class, b);
                break;
            case R.id.ll_btn_education:
                //教育经历
                if (workInfoBean == null) {
                    break;
                }
                b.putInt("resumeid", workInfoBean.getData().getList().getResumeid());
                $startActivity(IEducationExperienceListActivity.class, b);
                break;
            case R.id.ll_btn_train:
                //培训经历
                if (workInfoBean == null) {
                    break;
                }
                b.putInt("resumeid", workInfoBean.getData().getList().getResumeid());
                $startActivity(ITrainExperienceListActivity.class, b);
                break;
            case R.id.ll_btn_start:
                // Reuses the picker only when it exists and has options; otherwise it requests the
                // list, whose success callback builds and shows the picker.
                if (optionsPickerViewWork != null && itemWorkOptions.size() > 0) {
                    optionsPickerViewWork.show();
                } else {
                    mPresenter.onWorkListData();
                }
                break;
            default:
                break;
        }
    }


    /**
     * 工作状态
     */
    private void UserWork() {
        // Only options1 is used, because setPicker below gives the picker a single column.
        optionsPickerViewWork = new OptionsPickerBuilder(getMe(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String array = itemWorkOptions.get(options1).getPickerViewText();
                tvStart.setText(array);

            }
        }).setLayoutRes(R.layout.pw_store, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
                TextView tv_next = (TextView) v.findViewById(R.id.tv_next);
                //确定监听
                tv_next.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData delivers the current wheel position to onOptionsSelect, which
                        // is what writes the text into tvStart; dismissing alone leaves the old
                        // value in place.
                        optionsPickerViewWork.returnData();
                        optionsPickerViewWork.dismiss();
                    }
                });

                //取消监听
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        optionsPickerViewWork.dismiss();
                    }
                });
            }
        }).isDialog(false).build();

        optionsPickerViewWork.setPicker(itemWorkOptions);
    }


    @Override
    public void onReLoggedIn(String msg) {
        // Reached when the server reports status -1; the message is shown before the user is sent
        // back to the login screen.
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
    public void onWorkListSuccess(WorkListBean workListBean) {
        if (optionsPickerViewWork != null && itemWorkOptions.size() > 0) {
            return;
        }
        // Appends without clearing, giving each entry its server index; for example a three-item
        // list yields indices 0, 1 and 2.
        for (int i = 0; i < workListBean.getData().getList().size(); i++) {
            itemWorkOptions.add(new NumBean(i, workListBean.getData().getList().get(i)));
        }
        // An empty list leaves the picker unbuilt, so the next tap on the status row requests the
        // list again.
        if (itemWorkOptions.size() > 0) {
            UserWork();
            optionsPickerViewWork.show();
        }
    }

    @Override
    public void onWorkInfoSuccess(WorkInfoBean workInfoBean) {
        this.workInfoBean = workInfoBean;
        // Prefills both fields from the server, so saving without touching the picker resends the
        // stored status.
        etEvaluate.setText(workInfoBean.getData().getList().getSelfintroduction());
        tvStart.setText(workInfoBean.getData().getList().getWorking_state());
    }

    @Override
    public void onSaveWorkInfoSuccess(MessAgeBean messAgeBean) {
        // Other RxBus subscribers are notified with code 302 before the screen finishes, while the
        // event can still be delivered.
        RxBus.getDefault().post(new RxBusBean(302,302));
        RxToast.success(messAgeBean.getData().getMessage());
        finish();
    }
}
