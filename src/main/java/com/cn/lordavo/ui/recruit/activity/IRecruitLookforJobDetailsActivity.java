/*
 * Shows one job posting and lets the user send a resume to it. The job and company ids arrive as
 * intent extras and go to the presenter, whose details callback fills the views, stores the bean
 * and sets the delivery state. The isSend flag starts true and turns false once the server reports
 * the resume as sent, either in the details reply or after a successful delivery. The company-info
 * button reads the stored bean, so it needs the details to have loaded first.
 */
package com.cn.lordavo.ui.recruit.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.lordavo.R;
import com.cn.lordavo.base.IBaseActivity;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.ui.bean.MessAgeBean;
import com.cn.lordavo.ui.recruit.bean.RecruitLookforJobDetailsBean;
import com.cn.lordavo.utils.GlideUtil;
import com.cn.lordavo.utils.RxToast;
import com.flyco.roundview.RoundTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class IRecruitLookforJobDetailsActivity extends IBaseActivity
        <IRecruitLookforJobDetailsView,IRecruitLookforJobDetailsPresenter>
        implements IRecruitLookforJobDetailsView {

    Bundle bundle;
    private int jobid;
    private int company_id;
    /**
     * This gates the delivery button. It becomes false when has_send is 1 in the details reply or
     * when a delivery succeeds, and it is never reset to true.
     */
    boolean isSend = true;
    /**
     * This stays null until onRecruitLookforJobDetailsSuccess runs. The company-info click
     * dereferences it.
     */
    RecruitLookforJobDetailsBean recruitLookforJobDetailsBean;
    @BindView(R.id.tv_job_name)
    TextView tvJobName;
    @BindView(R.id.tv_salary)
    TextView tvSalary;
    @BindView(R.id.tv_address)
    RoundTextView tvAddress;
    @BindView(R.id.tv_workyear)
    RoundTextView tvWorkyear;
    @BindView(R.id.tv_education)
    RoundTextView tvEducation;
    @BindView(R.id.avatar)
    CircleImageView avatar;
    @BindView(R.id.tv_realname)
    TextView tvRealname;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.ll_btn_other)
    LinearLayout llBtnOther;
    @BindView(R.id.requirements)
    TextView requirements;
    @BindView(R.id.workcontent)
    TextView workcontent;
    @BindView(R.id.tv_address_details)
    TextView tvAddressDetails;
    @BindView(R.id.tv_welfare1)
    RoundTextView tvWelfare1;
    @BindView(R.id.tv_welfare2)
    RoundTextView tvWelfare2;
    @BindView(R.id.tv_welfare3)
    RoundTextView tvWelfare3;
    @BindView(R.id.sbt_throw)
    RoundTextView sbtThrow;
    @BindView(R.id.sbt_chat)
    RoundTextView sbtChat;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_recuit_job_details;
    }

    @Override
    protected IRecruitLookforJobDetailsPresenter createPresenter() {
        return new IRecruitLookforJobDetailsPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBar("招聘详情");

        // Bundle.getInt returns 0 for an absent key, so a caller that leaves out jobid or
        // company_id requests id 0.
        bundle = getIntent().getExtras();
        jobid = bundle.getInt("jobid");
        company_id = bundle.getInt("company_id");
        mPresenter.onRecruitLookforJobDetailsData(jobid,company_id);
    }

    @OnClick({R.id.ll_btn_other, R.id.sbt_throw, R.id.sbt_chat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_btn_other: //企业信息列表
                if (recruitLookforJobDetailsBean == null) {
                    break;
                }
                Bundle bundle = new Bundle();
                // The id comes from the loaded details as a string, not from the int extra. The
                // "company_id" key therefore holds a String for the next screen.
                bundle.putString("company_id",recruitLookforJobDetailsBean.getData().getList().getCompany_id());
                $startActivityFinish(IEnterpriseInfoListActivity.class,bundle);
                break;
            case R.id.sbt_throw://投递
                // A repeat tap after a successful send only shows a toast and makes no second
                // request.
                if (isSend){
                    mPresenter.onRecruitLookforJobDeliveryData(jobid,company_id);
                }else {
                    RxToast.error("已投递");
                }
                break;
            case R.id.sbt_chat://聊天
                // Chat only shows a success toast and opens nothing.
                RxToast.success("进入聊天界面");
                break;
        }
    }

    @Override
    public void onReLoggedIn(String errMessage) {
        RxToast.error(errMessage);
        // The error is shown first, and then the login screen is opened with this activity as the
        // context.
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String errMessage) {
        RxToast.error(errMessage);
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    @Override
    public void onRecruitLookforJobDetailsSuccess(RecruitLookforJobDetailsBean recruitLookforJobDetailsBean) {
        this.recruitLookforJobDetailsBean = recruitLookforJobDetailsBean;
        GlideUtil.ImageLoad(getMe(), recruitLookforJobDetailsBean.getData().getList().getAvatar(), avatar);
        tvJobName.setText(recruitLookforJobDetailsBean.getData().getList().getJob_name());
        tvSalary.setText(recruitLookforJobDetailsBean.getData().getList().getSalary());//工作薪资
        // City and area are joined with no separator. The detailed address below adds the province
        // in front.
        tvAddress.setText(recruitLookforJobDetailsBean.getData().getList().getCity()+recruitLookforJobDetailsBean.getData().getList().getArea());//所在地区
        tvWorkyear.setText(recruitLookforJobDetailsBean.getData().getList().getWorkyear());//工作经验
        tvEducation.setText(recruitLookforJobDetailsBean.getData().getList().getEducation());//学历要求
        tvRealname.setText(recruitLookforJobDetailsBean.getData().getList().getRealname());
        tvCompanyName.setText(recruitLookforJobDetailsBean.getData().getList().getCompany_name());
        requirements.setText(recruitLookforJobDetailsBean.getData().getList().getRequirements());//任职要求
        workcontent.setText(recruitLookforJobDetailsBean.getData().getList().getWorkcontent());//工作内容
        tvAddressDetails.setText(recruitLookforJobDetailsBean.getData().getList().getProvince()+recruitLookforJobDetailsBean.getData().getList().getCity()+recruitLookforJobDetailsBean.getData().getList().getArea());

        // Welfare is a comma list spread over up to three badges. For example, "A,B" shows two
        // badges and hides the third. "A,B,C,D" has length 4, so it falls to the last branch and
        // only A is shown. "A," splits to ["A"] because String.split drops trailing empty strings,
        // so it also shows only A.
        if (recruitLookforJobDetailsBean.getData().getList().getWelfare().contains(",")){
            String welfarea[] = recruitLookforJobDetailsBean.getData().getList().getWelfare().split(",");
            if (welfarea.length==3){
                // The visibility of badges 2 and 3 is reset on every branch, so a reload with
                // fewer items hides the badges left over from before. Badge 1 is never hidden.
                tvWelfare2.setVisibility(View.VISIBLE);
                tvWelfare3.setVisibility(View.VISIBLE);
                tvWelfare1.setText(welfarea[0]);
                tvWelfare2.setText(welfarea[1]);
                tvWelfare3.setText(welfarea[2]);
            }else if (welfarea.length==2){
                tvWelfare2.setVisibility(View.VISIBLE);
                tvWelfare3.setVisibility(View.GONE);
                tvWelfare1.setText(welfarea[0]);
                tvWelfare2.setText(welfarea[1]);
            }else {
                tvWelfare2.setVisibility(View.GONE);
                tvWelfare3.setVisibility(View.GONE);
                tvWelfare1.setText(welfarea[0]);
            }
        }else {
            tvWelfare2.setVisibility(View.GONE);
            tvWelfare3.setVisibility(View.GONE);
            tvWelfare1.setText(recruitLookforJobDetailsBean.getData().getList().getWelfare());
        }
        // When has_send is not 1, nothing here changes, so the button keeps whatever state it
        // already had.
        if (recruitLookforJobDetailsBean.getData().getList().getHas_send() == 1){//已经投递过
            sbtThrow.setText("已投递");
            sbtThrow.setTextColor(getResources().getColor(R.color.text_909090));
            sbtThrow.getDelegate().setStrokeColor(getResources().getColor(R.color.text_909090));
            isSend = false;
        }
        }

    @Override
    public void onRecruitLookforJobDeliverySuccess(MessAgeBean messAgeBean) {
        // This applies the same grey text, stroke and label as the has_send branch, so both paths
        // leave the button looking the same and isSend false.
        RxToast.success(messAgeBean.getData().getMessage());
        sbtThrow.setText("已投递");
        sbtThrow.setTextColor(getResources().getColor(R.color.text_909090));
        sbtThrow.getDelegate().setStrokeColor(getResources().getColor(R.color.text_909090));
        isSend = false;
    }


}
