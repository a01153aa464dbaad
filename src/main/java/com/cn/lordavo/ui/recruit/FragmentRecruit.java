/*
 * Runs the recruitment screen: a pager with two tabs of job and talent pages, plus a filter bar
 * with post, years, education and address selectors. The first tap on a post, years or education
 * button asks the presenter for that list. Later taps only show or hide the dropdown. Each pick is
 * rebuilt into a CustStrBean and posted on RxBus with id and sign 301. The address picker's
 * province, city and area lists are parsed from province.json on a background thread and handed
 * back on the main thread. A separate RxBus event with id and sign 300 sets has_resume, which
 * decides where the right-hand button sends a logged-in user.
 */
package com.cn.lordavo.ui.recruit;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.lordavo.R;
import com.cn.lordavo.base.LazyFragment;
import com.cn.lordavo.callback.SchedulerTransformer;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.event.RxBus;
import com.cn.lordavo.event.RxBusBean;
import com.cn.lordavo.ui.adapter.PagerAdapter;
import com.cn.lordavo.ui.bean.JsonBean;
import com.cn.lordavo.ui.login.LoginActivity;
import com.cn.lordavo.ui.mall.adapter.StrAdapter;
import com.cn.lordavo.ui.recruit.activity.IMeResumeActivity;
import com.cn.lordavo.ui.recruit.activity.IMeResumeDetailsActivity;
import com.cn.lordavo.ui.recruit.bean.CustStrBean;
import com.cn.lordavo.ui.recruit.bean.EducationDataListBean;
import com.cn.lordavo.ui.recruit.bean.PostListBean;
import com.cn.lordavo.ui.recruit.bean.YearsListBean;
import com.cn.lordavo.ui.recruit.fragment.IRecruitLookforJobFragment;
import com.cn.lordavo.ui.recruit.fragment.IRecruitLookforTalentFragment;
import com.cn.lordavo.utils.AddaressUtil;
import com.cn.lordavo.utils.GetJsonDataUtil;
import com.cn.lordavo.utils.LoggerUtils;
import com.cn.lordavo.utils.RxToast;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Acts as its own FragmentRecruitView, so presenter results land in the on...Success, onError and
 * onReLoggedIn methods below; it is also the listener for the sliding tab bar.
 */
public class FragmentRecruit extends LazyFragment<FragmentRecruitView, FragmentRecruitPresenter>implements FragmentRecruitView, OnTabSelectListener {

    @BindView(R.id.slitab)
    SlidingTabLayout slitab;
    @BindView(R.id.vp_type)
    ViewPager vpType;
    /**
     * Option lists behind the three dropdown adapters; each is replaced wholesale by the server
     * list with "不限" at index 0, and a non-empty list is what makes a filter button toggle its
     * dropdown instead of fetching again.
     */
    private List<String> typePostLists, typeYearsList, typeEducationList;
    /**
     * Tab titles; the pager adapter and the offscreen page limit both read this list, so it must
     * be filled before they are set up.
     */
    List<String> mList = new ArrayList<>();
    private StrAdapter mAdapterPost, mAdapterYears, mAdapterEducation;
    @BindView(R.id.layout_post_list)
    LinearLayout layoutPostList;
    @BindView(R.id.rv_post)
    RecyclerView rvPost;
    @BindView(R.id.layout_years_list)
    LinearLayout layoutYearsList;
    @BindView(R.id.rv_years)
    RecyclerView rvYears;
    @BindView(R.id.layout_education_list)
    LinearLayout layoutEducationList;
    @BindView(R.id.rv_education)
    RecyclerView rvEducation;
    PagerAdapter mAdapter;
    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.tv_years)
    TextView tvYears;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    /**
     * Pages in the same order as the titles in mList: index 0 is IRecruitLookforJobFragment and
     * index 1 is IRecruitLookforTalentFragment.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_recruit;
    }

    @Override
    protected FragmentRecruitPresenter createPresenter() {
        return new FragmentRecruitPresenter();
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // Binding must come first, because everything below uses the @BindView fields such as the
        // pager, the tabs and the recycler views.
        ButterKnife.bind(this, rootView);
        AddTitleListData();

        mFragments.add(IRecruitLookforJobFragment.getInstance());
        mFragments.add(IRecruitLookforTalentFragment.getInstance());
        mAdapter = new PagerAdapter(getChildFragmentManager(), mList, mFragments);
        vpType.setAdapter(mAdapter);
        // With two titles the limit is 1, so both pages stay alive while the user swipes between
        // them.
        vpType.setOffscreenPageLimit(mList.size() - 1);
        slitab.setViewPager(vpType);
        slitab.setOnTabSelectListener(this);
        slitab.setCurrentTab(0);

        // Stored in the inherited rxBusSubscription field. Only events whose id and sign are both
        // 300 are used, and their payload must be an Integer because it is cast straight to int.
        rxBusSubscription = RxBus.getDefault()
                .toObservable(RxBusBean.class)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Action1<RxBusBean>() {
                    @Override
                    public void call(RxBusBean rxBusBean) {
                        if (rxBusBean.getId() == 300 && rxBusBean.getSign() == 300) {
                            has_resume = (int) rxBusBean.getObjBean();
                        }
                    }
                });

        initPostListData();
        initYearsListData();
        initEducationListData();

        // Parsing the address file runs off the main thread; initJsonData posts the results back,
        // and until then the picker fields still hold their initial empty lists.
        new Thread(new Runnable() {
            @Override
            public void run() {
                initJsonData();
            }
        }).start();
    }

    /**
     * 0 means no resume is known; any other value from the 300 event sends the right-hand button
     * to the published resume screen.
     */
    int has_resume = 0;

    /**
     * Last value picked in each dropdown. Picking "不限" does not clear these; DeliveryData sends an
     * empty string instead whenever the matching label still shows its placeholder.
     */
    String strPost = "", strYears = "", strEducation = "";
    private void DeliveryData() {
        CustStrBean custStrBean;
        // Each filter is sent empty while its label shows the placeholder. For example, after "不限"
        // is picked in the post list the label reads "岗位", so post goes out as "" even if strPost
        // still holds an older post; addressSign tells readers whether the address fields apply.
        custStrBean = new CustStrBean(tvPost.getText().toString().trim().equals("岗位") ? "" : strPost,
                tvYears.getText().toString().trim().equals("年限") ? "" : strYears,
                tvEducation.getText().toString().trim().equals("学历") ? "" : strEducation,
                province, city, area, addressSign);
        // Nothing in this class reacts to id 301; it only publishes the current filter.
        RxBus.getDefault().post(new RxBusBean(301, 301, custStrBean));
    }

    /**
     * Sets up the post dropdown with an empty list; data arrives only through onPostListSuccess,
     * after the first tap on the post button.
     */
    private void initPostListData() {
        typePostLists = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getMe());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        rvPost.setLayoutManager(layoutManager);
        rvPost.setNestedScrollingEnabled(false);
        mAdapterPost = new StrAdapter(R.layout.str_list_item, typePostLists);
        rvPost.setAdapter(mAdapterPost);
        mAdapterPost.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mAdapterPost.refreshItem(position);
                // Position 0 is the "不限" entry put in by onPostListSuccess, so it resets the label
                // to its placeholder instead of showing the entry.
                if (position != 0) {
                    tvPost.setText(mAdapterPost.getItem(position));
                    strPost = mAdapterPost.getItem(position);
                } else {
                    tvPost.setText("岗位");
                }
                // The list closes and the filter is published for every pick, including "不限", so a
                // reset reaches listeners at once.
                layoutPostList.setVisibility(View.GONE);
                DeliveryData();
            }
        });
    }

    /**
     * Same pattern as the post dropdown, fed by onYearsListSuccess; position 0 resets the label to
     * "年限".
     */
    private void initYearsListData() {
        typeYearsList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getMe());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        rvYears.setLayoutManager(layoutManager);
        rvYears.setNestedScrollingEnabled(false);
        mAdapterYears = new StrAdapter(R.layout.str_list_item, typeYearsList);
        rvYears.setAdapter(mAdapterYears);
        mAdapterYears.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mAdapterYears.refreshItem(position);
                if (position != 0) {
                    tvYears.setText(mAdapterYears.getItem(position));
                    strYears = mAdapterYears.getItem(position);
                    LoggerUtils.e("选择好的年限：" + strYears);
                } else {
                    tvYears.setText("年限");
                }
                layoutYearsList.setVisibility(View.GONE);
                DeliveryData();
            }
        });
    }

    /**
     * Same pattern for education, fed by onEducationListSuccess; position 0 resets the label to
     * "学历".
     */
    private void initEducationListData() {
        typeEducationList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getMe());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        rvEducation.setLayoutManager(layoutManager);
        rvEducation.setNestedScrollingEnabled(false);
        mAdapterEducation = new StrAdapter(R.layout.str_list_item, typeEducationList);
        rvEducation.setAdapter(mAdapterEducation);
        mAdapterEducation.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mAdapterEducation.refreshItem(position);
                if (position != 0) {
                    tvEducation.setText(mAdapterEducation.getItem(position));
                    strEducation = mAdapterEducation.getItem(position);
                } else {
                    tvEducation.setText("学历");
                }
                layoutEducationList.setVisibility(View.GONE);
                DeliveryData();
            }
        });
    }

    /**
     * Clears first so that calling it again does not duplicate the two tab titles.
     */
    private void AddTitleListData() {
        mList.clear();
        mList.add("找工作");
        mList.add("找人才");
    }

    @Override
    protected void onUserVisible() {

    }

    @OnClick(R.id.tv_right)
    public void onViewClicked() {
        // Logged-out users go to login whatever has_resume holds.
        if (LoginHelper.isLogin()) {
            if (has_resume == 0) {
                //没有简历跳转到创建简历
                $startActivity(IMeResumeDetailsActivity.class);
            } else {
                //有简历跳转到已发布的简历
                $startActivity(IMeResumeActivity.class);
            }
        } else {
            $startActivity(LoginActivity.class);
        }

    }

    /**
     * Called by the presenter when a response's data status is -1; it shows the server message,
     * then hands off to LoginHelper to return to login.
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

    @Override
    public void onPostListSuccess(PostListBean bean) {
        // The fetched list becomes typePostLists, so later taps on the post button just toggle it.
        // Inserting "不限" shifts the server entries by one: 3 posts become 4 rows, with the first
        // post at position 1.
        typePostLists = bean.getData().getList().getJobpost();
        typePostLists.add(0, "不限");
        mAdapterPost.replaceData(typePostLists);
        // Shown at once because this fetch is requested from a tap on the post button.
        layoutPostList.setVisibility(View.VISIBLE);
    }

    @Override
    public void onYearsListSuccess(YearsListBean bean) {
        // Same as onPostListSuccess: server list plus "不限" at index 0, then shown.
        typeYearsList = bean.getData().getList().getYears();
        typeYearsList.add(0, "不限");
        mAdapterYears.replaceData(typeYearsList);
        layoutYearsList.setVisibility(View.VISIBLE);
    }

    @Override
    public void onEducationListSuccess(EducationDataListBean bean) {
        typeEducationList = bean.getData().getList().getEducation();
        typeEducationList.add(0, "不限");
        mAdapterEducation.replaceData(typeEducationList);
        layoutEducationList.setVisibility(View.VISIBLE);
    }

    /**
     * Opening any dropdown first hides the other two, so at most one list is showing; each close
     * button hides only its own list.
     */
    @OnClick({R.id.tv_close_post, R.id.tv_close_years, R.id.tv_close_education, R.id.ll_btn_Post,
            R.id.ll_btn_years, R.id.ll_btn_education, R.id.ll_btn_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_close_post:
                layoutPostList.setVisibility(View.GONE);
                break;
            case R.id.tv_close_years:
                layoutYearsList.setVisibility(View.GONE);
                break;
            case R.id.tv_close_education:
                layoutEducationList.setVisibility(View.GONE);
                break;
            case R.id.ll_btn_Post:
                layoutYearsList.setVisibility(View.GONE);
                layoutEducationList.setVisibility(View.GONE);
                // An unset or empty list means no data yet, so the tap fetches instead of
                // toggling; the list then appears when onPostListSuccess runs.
                if (typePostLists != null && typePostLists.size() > 0) {
                    if (layoutPostList.getVisibility() == View.VISIBLE) {
                        layoutPostList.setVisibility(View.GONE);
                    } else {
                        layoutPostList.setVisibility(View.VISIBLE);
                    }
                } else {
                    mPresenter.onPostListData();
                }
                break;
            case R.id.ll_btn_years:
                layoutPostList.setVisibility(View.GONE);
                layoutEducationList.setVisibility(View.GONE);
                if (typeYearsList != null && typeYearsList.size() > 0) {
                    if (layoutYearsList.getVisibility() == View.VISIBLE) {
                        layoutYearsList.setVisibility(View.GONE);
                    } else {
                        layoutYearsList.setVisibility(View.VISIBLE);
                    }
                } else {
                    mPresenter.onYearsListData();
                }
                break;
            case R.id.ll_btn_education:
                layoutPostList.setVisibility(View.GONE);
                layoutYearsList.setVisibility(View.GONE);
                if (typeEducationList != null && typeEducationList.size() > 0) {
                    if (layoutEducationList.getVisibility() == View.VISIBLE) {
                        layoutEducationList.setVisibility(View.GONE);
                    } else {
                        layoutEducationList.setVisibility(View.VISIBLE);
                    }
                } else {
                    mPresenter.onEducationListtData();
                }
                break;
            // All three dropdowns are hidden before the address picker opens.
            case R.id.ll_btn_address:
                layoutPostList.setVisibility(View.GONE);
                layoutYearsList.setVisibility(View.GONE);
                layoutEducationList.setVisibility(View.GONE);
                showPickerView();
                break;
        }
    }


    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }

    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * Parallel lists for the picker: options2Items.get(p) holds the city names of province p, and
     * options3Items.get(p).get(c) holds the area names of city c in that province.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Names picked in the address picker; a cancel leaves them as they were and only sets
     * addressSign back to 0.
     */
    private String province, city, area;

    private void initJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(getMe(), "province.json");//获取json文件数据

        final ArrayList<JsonBean> jsonBean = AddaressUtil.parseData(JsonData);//转成实体

        /**
         * 添加省份数据
         */
        final ArrayList<ArrayList<String>> cityItems = new ArrayList<>();
        final ArrayList<ArrayList<ArrayList<String>>> areaItems = new ArrayList<>();

        // Builds the second and third levels so their indices line up with jsonBean: a province
        // with 2 cities adds one 2-entry list to cityItems and one list of two area lists to
        // areaItems.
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
            cityItems.add(CityList);

            /**
             * 添加地区数据
             */
            areaItems.add(Province_AreaList);
        }
        // All three fields are swapped in one runnable on the main thread, where showPickerView
        // reads them, so the picker sees either the old set or the complete new one.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                options1Items = jsonBean;
                options2Items = cityItems;
                options3Items = areaItems;
            }
        });
    }

    private void showPickerView() {// 弹出选择器

        // Turns the three picked indices into names, falling back to "" when a province has no
        // cities or a city has no areas; tvAddress shows only the area name.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getMe(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                province = options1Items.get(options1).getName();//省
                city = options2Items.size() > 0 && options2Items.get(options1).size() > 0
                        ? options2Items.get(options1).get(options2) : "";
                area = options2Items.size() > 0 && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0
                        ? options3Items.get(options1).get(options2).get(options3) : "";// 区
                // 1 tells readers of the published filter that province, city and area were
                // picked.
                addressSign = 1;
                tvAddress.setText(area);
                DeliveryData();
            }
        })
                .setTitleText("城市选择")
                .setCancelText("不限")
                .setOnCancelClickListener(new View.OnClickListener() {//点击取消
                    @Override
                    public void onClick(View v) {
                        addressSign = 0;
                        tvAddress.setText("地点");
                        DeliveryData();
                    }
                })
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        // Passing all three lists makes the second and third wheels follow the first wheel's
        // selection.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }


    /**
     * Starts at 0, so filters published before any address pick carry no address.
     */
    private int addressSign = 0;

}
