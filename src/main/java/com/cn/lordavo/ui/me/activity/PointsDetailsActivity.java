/*
 * Shows the user's remaining and total points above a paged, pull-to-refresh list of point
 * records. The two totals come from the launching intent. The list is fetched through
 * PointsDetailsPresenter, using the inherited pagehttp as offset and pageNum as limit.
 * onPointsDetailsSuccess replaces the rows when pagehttp was 0 and appends them otherwise. A
 * refresh resets the offset to 0, while load-more reuses the offset the server last returned.
 */
package com.cn.lordavo.ui.me.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.lordavo.R;
import com.cn.lordavo.base.IBaseActivity;
import com.cn.lordavo.config.CustomRefreshListener;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.config.RefreshHelper;
import com.cn.lordavo.ui.me.adapter.PointsDetailsAdapter;
import com.cn.lordavo.ui.me.bean.PointsDetailsBean;
import com.cn.lordavo.utils.RxToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/*
 *   积分明细
 * */
public class PointsDetailsActivity extends IBaseActivity<PointsDetailsView, PointsDetailsPresenter>
        implements PointsDetailsView {


    @BindView(R.id.tv_points_total)
    TextView tvPointsTotal;
    @BindView(R.id.tv_total_credit)
    TextView tv_total_credit;
    @BindView(R.id.rv_points)
    RecyclerView rvPoints;
    @BindView(R.id.refresh_points)
    SmartRefreshLayout refreshPoints;
    PointsDetailsAdapter mPointsDetailsAdapter;
    Bundle bundle;

    /**
     * Backing list handed to the adapter. Rows change only through the adapter's replaceData and
     * addData.
     */
    private List<PointsDetailsBean.DataBean.ListBean.InfoBean> mPointsBeanList;
    private View notDataView;//空数据布局
    String credit;//剩余积分
    double total_credit;

    @Override
    protected PointsDetailsPresenter createPresenter() {
        return new PointsDetailsPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_points_details;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        bundle = getIntent().getExtras();

        // Both extras are read without checks, so the launching screen must supply an extras
        // bundle, with "credit" as a String and "total_credit" as a double.
        credit = bundle.getString("credit");
        total_credit = bundle.getDouble("total_credit");
        tvPointsTotal.setText("" + credit);//剩余积分
        tv_total_credit.setText("" + total_credit);//总积分

        mPointsBeanList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getMe());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置为垂直布局
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        rvPoints.setLayoutManager(layoutManager);
        rvPoints.setNestedScrollingEnabled(false);
        mPointsDetailsAdapter = new PointsDetailsAdapter(R.layout.item_points_details, mPointsBeanList);
        rvPoints.setAdapter(mPointsDetailsAdapter);

        // Inflated with the RecyclerView's parent for layout params but not attached. It is
        // installed through setEmptyView only when a first-page load comes back empty.
        notDataView = getLayoutInflater().inflate(R.layout.show_empty_view, (ViewGroup) rvPoints.getParent(), false);

        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the refresh layout's refresh, the same path as a pull-down, so the list
                // is fetched again from offset 0.
                refreshPoints.autoRefresh();//点击空布局重新刷新
            }
        });
        // Offset 0 marks a first-page load, so the initial fetch replaces the list instead of
        // appending to it.
        pagehttp = 0;
        getListData();
    }

    @Override
    public void initRefreshLayout() {
        super.initRefreshLayout();
        RefreshHelper.initRefreshLayout(refreshPoints, new CustomRefreshListener() {
            @Override
            public void _onRefresh(RefreshLayout refreshLayout) {
                pagehttp = 0;
                getListData();
            }

            @Override
            public void _onLoadMore(RefreshLayout refreshLayout) {
                // Load-more keeps the current pagehttp, which holds the offset from the last
                // reply, so the request continues after the rows already shown.
                if (mPointsBeanList != null) {
                    getListData();
                }
            }
        });
    }

    public void getListData() {
        mPresenter.onPointsDetailsListData(pagehttp, pageNum);
    }

    @OnClick(R.id.top_left_view)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onReLoggedIn(String msg) {
        RxToast.error(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String errMsg) {
        RefreshHelper.finishRefresh(refreshPoints, pagehttp);
        RxToast.error(errMsg);
    }

    @Override
    public void onPointsDetailsSuccess(PointsDetailsBean pointsDetailsBean) {
        // The layout is told to finish using pagehttp before it is overwritten, so it still sees 0
        // for a refresh and a non-zero offset for a load-more.
        RefreshHelper.finishRefresh(refreshPoints, pagehttp);
        if (pagehttp == 0) {
            if (pointsDetailsBean.getData() != null && pointsDetailsBean.getData().getList().getInfo().size() > 0) {
                // Example: if a first page of 10 rows comes back with offset 10, pagehttp becomes
                // 10 and the next load-more requests offset 10 with limit pageNum.
                pagehttp = pointsDetailsBean.getData().getList().getOffset();
                mPointsDetailsAdapter.replaceData(pointsDetailsBean.getData().getList().getInfo());
            } else {
                mPointsDetailsAdapter.replaceData(pointsDetailsBean.getData() != null
                        ? pointsDetailsBean.getData().getList().getInfo()
                        : new ArrayList<PointsDetailsBean.DataBean.ListBean.InfoBean>());
                // An empty first page clears the old rows and shows the tappable empty view.
                mPointsDetailsAdapter.setEmptyView(notDataView);
            }
        } else {
            // Later pages append their rows and advance the offset again to the value the server
            // returned.
            pagehttp = pointsDetailsBean.getData().getList().getOffset();
            mPointsDetailsAdapter.addData(pointsDetailsBean.getData().getList().getInfo());
        }
    }

    @Override
    public Context _getContext() {
        return null;
    }
}
