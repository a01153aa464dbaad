/*
 * Shows the logged-in user's own resume. initView first builds three empty lists with their
 * adapters, for work, school and training history, then asks IMeResumePresenter for the resume.
 * onResumeInfoSuccess stores the result and fills the header fields and the three lists. The
 * bottom button checks the stored resumeInfoBean before calling the presenter's onRefreshData with
 * its id. The title bar's right action opens IMeResumeDetailsActivity.
 */
package com.cn.lordavo.ui.recruit.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.lordavo.R;
import com.cn.lordavo.base.IBaseActivity;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.ui.bean.MessAgeBean;
import com.cn.lordavo.ui.recruit.adapter.ListStrAdapter;
import com.cn.lordavo.ui.recruit.bean.ResumeInfoBean;
import com.cn.lordavo.utils.GlideUtil;
import com.cn.lordavo.utils.RxToast;
import com.flyco.roundview.RoundTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class IMeResumeActivity extends IBaseActivity<IMeResumeView, IMeResumePresenter> implements IMeResumeView {


    @BindView(R.id.tv_wantjob)
    TextView tvWantjob;
    @BindView(R.id.sbtn_next)
    RoundTextView sbtnNext;
    @BindView(R.id.img_avatar)
    CircleImageView imgAvatar;
    @BindView(R.id.tv_realname)
    TextView tvRealname;
    @BindView(R.id.tv_salary)
    TextView tvSalary;
    @BindView(R.id.tv_address)
    RoundTextView tvAddress;
    @BindView(R.id.tv_age)
    RoundTextView tvAge;
    @BindView(R.id.tv_education)
    RoundTextView tvEducation;
    @BindView(R.id.tv_selfintroduction)
    TextView tvSelfintroduction;
    @BindView(R.id.rv_work)
    RecyclerView rv_work;
    @BindView(R.id.rv_school)
    RecyclerView rv_school;
    @BindView(R.id.rv_train)
    RecyclerView rv_train;
    @BindView(R.id._working_state)
    TextView WorkingState;
    /**
     * One ListStrAdapter per history section, each backed by its own list of display strings.
     */
    ListStrAdapter mAdapterWork;
    ListStrAdapter mAdapterSchool;
    ListStrAdapter mAdapterTrain;
    /**
     * Null until the first successful load; the button handler uses this to tell whether a resume
     * exists.
     */
    ResumeInfoBean resumeInfoBean;
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_me_resume;
    }

    @Override
    protected IMeResumePresenter createPresenter() {
        return new IMeResumePresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBarRight("我的简历","编辑");
        // Lists and adapters must exist before the request is sent, since its callback appends to
        // them.
        initViewListData();
        mPresenter.onResumeInfoData();
    }

    List<String>    mListWork;
    List<String>    mListSchool;
    List<String>    mListTrain;
    /**
     * A LinearLayoutManager can be attached to only one RecyclerView, so each section gets its own
     * manager. Nested scrolling is turned off on each list.
     */
    private void initViewListData() {
        mListWork=new ArrayList<>();
        mListSchool=new ArrayList<>();
        mListTrain=new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getMe());
        manager.setOrientation(RecyclerView.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        rv_work.setLayoutManager(manager);
        rv_work.setNestedScrollingEnabled(false);

        LinearLayoutManager manager1 = new LinearLayoutManager(getMe());
        manager1.setOrientation(RecyclerView.VERTICAL);
        manager1.setSmoothScrollbarEnabled(true);
        manager1.setAutoMeasureEnabled(true);
        rv_school.setLayoutManager(manager1);
        rv_school.setNestedScrollingEnabled(false);

        LinearLayoutManager manager2 = new LinearLayoutManager(getMe());
        manager2.setOrientation(RecyclerView.VERTICAL);
        manager2.setSmoothScrollbarEnabled(true);
        manager2.setAutoMeasureEnabled(true);
        rv_school.setLayoutManager(manager1);
        rv_train.setLayoutManager(manager2);
        rv_train.setNestedScrollingEnabled(false);

        mAdapterWork = new ListStrAdapter(R.layout.activity_recuit_talent_details_item, mListWork);
        rv_work.setAdapter(mAdapterWork);

        mAdapterSchool = new ListStrAdapter(R.layout.activity_recuit_talent_details_item, mListSchool);
        rv_school.setAdapter(mAdapterSchool);

        mAdapterTrain = new ListStrAdapter(R.layout.activity_recuit_talent_details_item, mListTrain);
        rv_train.setAdapter(mAdapterTrain);
    }



    @OnClick(R.id.sbtn_next)
    public void onViewClicked() {
        // Example: before any load, or when the server returned no list or an id of 0, a toast
        // prompts the user to edit the resume and no request is sent.
        if (resumeInfoBean!=null&&resumeInfoBean.getData().getList()!=null&&resumeInfoBean.getData().getList().getId()>0){
            mPresenter.onRefreshData(resumeInfoBean.getData().getList().getId());
        }else {
            RxToast.success("暂无简历，请编辑您简历");
        }

    }

    @Override
    public void rightClick() {
        super.rightClick();
        // The editor is opened without extras.
        $startActivity(IMeResumeDetailsActivity.class);
    }



    @Override
    public void onReLoggedIn(String msg) {
        RxToast.error(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String msg) {
        // Errors only show a toast; no stored state is reset.
        RxToast.error(msg);
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    @Override
    public void onResumeInfoSuccess( ResumeInfoBean resumeInfoBean) {
        // Stored before the null check, so the button handler sees the latest response even when
        // it carries no resume.
        this.resumeInfoBean=resumeInfoBean;
        // With no resume, the header and lists keep whatever they showed before.
        if (resumeInfoBean.getData().getList()==null){
            return;
        }
        tvWantjob.setText(resumeInfoBean.getData().getList().getWantjob());
        tvSalary.setText(resumeInfoBean.getData().getList().getSalary());
        tvAddress.setText(resumeInfoBean.getData().getList().getProvince()+resumeInfoBean.getData().getList().getCity()+resumeInfoBean.getData().getList().getArea());
        tvAge.setText(resumeInfoBean.getData().getList().getAge());
        tvEducation.setText(resumeInfoBean.getData().getList().getEducation());
        GlideUtil.ImageLoad(getMe(),resumeInfoBean.getData().getList().getAvatar(),imgAvatar);
        tvRealname.setText(resumeInfoBean.getData().getList().getRealname());
        WorkingState.setText(resumeInfoBean.getData().getList().getWorking_state());
        // Each history entry becomes one line of title and time separated by three spaces, e.g.
        // title A and time B give "A   B". A section whose list is null or empty is left as it
        // was.
        if (resumeInfoBean.getData().getList().getWork()!=null&&resumeInfoBean.getData().getList().getWork().size()>0){
            for (int i = 0; i < resumeInfoBean.getData().getList().getWork().size(); i++) {
                mListWork.add(resumeInfoBean.getData().getList().getWork().get(i).getTitle()+"   "+resumeInfoBean.getData().getList().getWork().get(i).getTime());
            }
            mAdapterWork.replaceData(mListWork);
        }
        if (resumeInfoBean.getData().getList().getSchool()!=null&&resumeInfoBean.getData().getList().getSchool().size()>0){
            for (int i = 0; i < resumeInfoBean.getData().getList().getSchool().size(); i++) {
                mListSchool.add(resumeInfoBean.getData().getList().getSchool().get(i).getTitle()+"   "+resumeInfoBean.getData().getList().getSchool().get(i).getTime());
            }
            mAdapterSchool.replaceData(mListSchool);
        }
        if (resumeInfoBean.getData().getList().getTrain()!=null&&resumeInfoBean.getData().getList().getTrain().size()>0){
            for (int i = 0; i < resumeInfoBean.getData().getList().getTrain().size(); i++) {
                mListTrain.add(resumeInfoBean.getData().getList().getTrain().get(i).getTitle()+"   "+resumeInfoBean.getData().getList().getTrain().get(i).getTime());
            }
            mAdapterTrain.replaceData(mListTrain);
        }
        // The self-introduction is set only when non-empty, so otherwise the layout's own text
        // stays.
        if (!TextUtils.isEmpty(resumeInfoBean.getData().getList().getSelfintroduction())){
            tvSelfintroduction.setText(resumeInfoBean.getData().getList().getSelfintroduction());
        }

    }

    @Override
    public void onRefreshSuccess(MessAgeBean messAgeBean) {
        RxToast.success(messAgeBean.getData().getMessage());
    }
}
