/*
 * Shows one talent résumé: the resume id comes from the launching intent's extras, initView passes
 * it to the presenter, and the presenter's callback fills the header views, the avatar and three
 * vertical lists for work, school and training history. The lists and adapters are built empty
 * before the request so the callback can append rows and push them to the adapters. The member id
 * from the response is kept so the sbt_throw button can open MyPostActivity for that member.
 */
package com.cn.lordavo.ui.recruit.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.lordavo.R;
import com.cn.lordavo.base.IBaseActivity;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.ui.me.activity.MyPostActivity;
import com.cn.lordavo.ui.recruit.adapter.ListStrAdapter;
import com.cn.lordavo.ui.recruit.bean.RecruitLookforTalentDetailsBean;
import com.cn.lordavo.utils.GlideUtil;
import com.cn.lordavo.utils.RxToast;
import com.flyco.roundview.RoundTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as both the screen and the view interface that its presenter calls back into; mPresenter,
 * used in initView, is not declared here and comes from IBaseActivity.
 */
public class IRecruitLookforTalentDetailsActivity extends IBaseActivity<IRecruitLookforTalentDetailsView, IRecruitLookforTalentDetailsPresenter> implements IRecruitLookforTalentDetailsView {

    @BindView(R.id.tv_wantjob)
    TextView tvWantjob;
    @BindView(R.id.tv_salary)
    TextView tvSalary;
    @BindView(R.id.tv_address)
    RoundTextView tvAddress;
    @BindView(R.id.tv_age)
    RoundTextView tvAge;
    @BindView(R.id.tv_education)
    RoundTextView tvEducation;
    @BindView(R.id.img_avatar)
    CircleImageView imgAvatar;

    @BindView(R.id.tv_realname)
    TextView tvRealname;
    @BindView(R.id._working_state)
    TextView WorkingState;
    @BindView(R.id.tv_selfintroduction)
    TextView tvSelfintroduction;
    @BindView(R.id.rv_work)
    RecyclerView rv_work;
    @BindView(R.id.rv_school)
    RecyclerView rv_school;
    @BindView(R.id.rv_train)
    RecyclerView rv_train;
    /**
     * Each adapter is built over the list with the same suffix, and the success callback fills
     * those same list objects.
     */
    ListStrAdapter mAdapterWork,mAdapterSchool, mAdapterTrain;
    List<String> mListWork,mListSchool, mListTrain;
    Bundle bundle;
    /**
     * resumeid comes from the intent extras; memid is set only by a successful detail response and
     * stays 0 until then, which makes sbt_throw clicks do nothing.
     */
    private int resumeid, memid;

    @Override
    protected IRecruitLookforTalentDetailsPresenter createPresenter() {
        return new IRecruitLookforTalentDetailsPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_recuit_talent_details;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBar("人才详情");
        // Bundle.getInt returns 0 when "resumeid" is absent, and that 0 is sent to the request
        // unchanged.
        bundle = getIntent().getExtras();
        resumeid = bundle.getInt("resumeid");
        // This must run before the request starts, because the success callback appends to
        // mListWork, mListSchool and mListTrain and calls their adapters.
        initViewListData();
        mPresenter.onRecruitLookforTalentDetailsData(resumeid);
    }


    /**
     * Gives each history RecyclerView its own vertical LinearLayoutManager with auto-measure on
     * and nested scrolling off, so each list sizes to its content. It then binds each one to a
     * ListStrAdapter over an empty list, all using the same row layout.
     */
    private void initViewListData() {
        mListWork = new ArrayList<>();
        mListSchool = new ArrayList<>();
        mListTrain = new ArrayList<>();
        LinearLayoutManager linearLayoutManagerWork = new LinearLayoutManager(getMe());
        linearLayoutManagerWork.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManagerWork.setSmoothScrollbarEnabled(true);
        linearLayoutManagerWork.setAutoMeasureEnabled(true);
        rv_work.setLayoutManager(linearLayoutManagerWork);
        rv_work.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManagerSchool = new LinearLayoutManager(getMe());
        linearLayoutManagerSchool.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManagerSchool.setSmoothScrollbarEnabled(true);
        linearLayoutManagerSchool.setAutoMeasureEnabled(true);
        rv_school.setLayoutManager(linearLayoutManagerSchool);
        rv_school.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManagerTrain = new LinearLayoutManager(getMe());
        linearLayoutManagerTrain.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManagerTrain.setSmoothScrollbarEnabled(true);
        linearLayoutManagerTrain.setAutoMeasureEnabled(true);
        rv_school.setLayoutManager(linearLayoutManagerSchool);
        rv_train.setLayoutManager(linearLayoutManagerTrain);
        rv_train.setNestedScrollingEnabled(false);

        mAdapterWork = new ListStrAdapter(R.layout.activity_recuit_talent_details_item, mListWork);
        rv_work.setAdapter(mAdapterWork);
        mAdapterSchool = new ListStrAdapter(R.layout.activity_recuit_talent_details_item, mListSchool);
        rv_school.setAdapter(mAdapterSchool);
        mAdapterTrain = new ListStrAdapter(R.layout.activity_recuit_talent_details_item, mListTrain);
        rv_train.setAdapter(mAdapterTrain);
    }

    /**
     * Both buttons reach this method through the binding class; sbt_chat only shows a toast, while
     * sbt_throw opens MyPostActivity with sign 2 and the stored memid.
     */
    @OnClick({R.id.sbt_throw, R.id.sbt_chat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sbt_chat:
                RxToast.success("发起聊天");
                break;
            case R.id.sbt_throw:
                // A tap before the data has loaded, or on a record whose memid is not positive, is
                // ignored.
                if (memid > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("sign", 2);
                    bundle.putInt("memid", memid);
                    $startActivity(MyPostActivity.class, bundle);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Called when the response status is -1: shows the server message and sends the user back to
     * login.
     */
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
    public Context _getContext() {
        return getMe();
    }


    /**
     * Runs only after the presenter has seen ret 200 and status 1; getData().getList() returns one
     * record whose getters feed each view.
     */
    @Override
    public void onRecruitLookforTalentDetailsSuccess(final RecruitLookforTalentDetailsBean bean) {
        memid = bean.getData().getList().getMemid();
        tvWantjob.setText(bean.getData().getList().getWantjob());
        tvSalary.setText(bean.getData().getList().getSalary());
        // Province, city and area are joined with no separator, so "A", "B" and "C" display as
        // "ABC".
        tvAddress.setText(bean.getData().getList().getProvince() + bean.getData().getList().getCity() + bean.getData().getList().getArea());
        tvAge.setText(bean.getData().getList().getAge());
        tvEducation.setText(bean.getData().getList().getEducation());
        GlideUtil.ImageLoad(getMe(), bean.getData().getList().getAvatar(), imgAvatar);
        tvRealname.setText(bean.getData().getList().getRealname());
        WorkingState.setText(bean.getData().getList().getWorking_state());
        // A section is filled only when its list is non-null and non-empty; otherwise its adapter
        // keeps what it held. Each row is title and time joined by three spaces, e.g. "T" and "X"
        // become "T   X", appended to the existing list before that list goes back to the adapter.
        if (bean.getData().getList().getWork() != null && bean.getData().getList().getWork().size() > 0) {
            for (int k = 0; k < bean.getData().getList().getWork().size(); k++) {
                mListWork.add(bean.getData().getList().getWork().get(k).getTitle() + "   " + bean.getData().getList().getWork().get(k).getTime());
            }
            mAdapterWork.replaceData(mListWork);
        }
        if (bean.getData().getList().getSchool() != null && bean.getData().getList().getSchool().size() > 0) {
            for (int k = 0; k < bean.getData().getList().getSchool().size(); k++) {
                mListSchool.add(bean.getData().getList().getSchool().get(k).getTitle() + "   " + bean.getData().getList().getSchool().get(k).getTime());
            }
            mAdapterSchool.replaceData(mListSchool);
        }
        if (bean.getData().getList().getTrain() != null && bean.getData().getList().getTrain().size() > 0) {
            for (int k = 0; k < bean.getData().getList().getTrain().size(); k++) {
                mListTrain.add(bean.getData().getList().getTrain().get(k).getTitle() + "   " + bean.getData().getList().getTrain().get(k).getTime());
            }
            mAdapterTrain.replaceData(mListTrain);
        }
        // A null or empty self-introduction leaves the view's text from the layout unchanged.
        if (!TextUtils.isEmpty(bean.getData().getList().getSelfintroduction())) {
            tvSelfintroduction.setText(bean.getData().getList().getSelfintroduction());
        }
    }
}
