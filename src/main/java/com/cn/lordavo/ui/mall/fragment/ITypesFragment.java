/*
 * Shows one first-level category as three lists: a vertical list of second-level categories, a
 * three-column grid with the third-level categories of the selected entry, and a two-column grid
 * of brands. initView builds the three adapters first and then asks ITypesFragmentPresenter for
 * the category tree of the first-level id. The presenter answers through onGoodsTypeListSuccess,
 * which fills the left list and preselects its first entry. onUserVisible requests the brands for
 * the same id, which arrive in onTypeBrandListSuccess. Taps on the grids open ISearchListActivity
 * with ids and a sign of 2 or 3.
 */
package com.cn.lordavo.ui.mall.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.lordavo.R;
import com.cn.lordavo.base.LazyFragment;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.ui.mall.activity.ISearchListActivity;
import com.cn.lordavo.ui.mall.adapter.TypeLeftAdapter;
import com.cn.lordavo.ui.mall.adapter.TypeRightBttomAdapter;
import com.cn.lordavo.ui.mall.adapter.TypeRightTopAdapter;
import com.cn.lordavo.ui.mall.bean.GoodsTypeListToBean;
import com.cn.lordavo.ui.mall.bean.TypeBrandListBean;
import com.cn.lordavo.utils.LoggerUtils;
import com.cn.lordavo.utils.RxToast;

import java.util.ArrayList;
import java.util.List;

//一级类别分类
public class ITypesFragment extends LazyFragment<ITypesFragmentView, ITypesFragmentPresenter> implements ITypesFragmentView {
    @BindView(R.id.recycler_type)
    RecyclerView recyclerType;
    @BindView(R.id.recycler_type_top)
    RecyclerView recyclerTypeTop;
    @BindView(R.id.recycler_typea_bottom)
    RecyclerView recyclerTypeaBottom;
    /**
     * First-level category id. getInstance sets it and initView re-reads it from the arguments. It
     * is sent as parentid and typeid, and passed on as categoryID1.
     */
    int index;
    TypeLeftAdapter typeLeftAdapter;
    TypeRightTopAdapter typeRightTopAdapter;
    TypeRightBttomAdapter typeRightBottomAdapter;
    /**
     * Backing list of the left adapter. onGoodsTypeListSuccess appends to it, and the click
     * handlers read entries through the adapter.
     */
    List<GoodsTypeListToBean.DataBean.ListBean> mList = new ArrayList<>();
    List<GoodsTypeListToBean.DataBean.ListBean.TlistBean> mListRigth = new ArrayList<>();
    List<TypeBrandListBean.DataBean.ListBean> mListRigthBottom = new ArrayList<>();
    //处理二级类别id，在三级类目作为参数传递
    int categoryID2 = 0;
    /**
     * Row most recently tapped in the left list, handed to refreshItem so that row can be marked
     * as selected.
     */
    private int currentPostition;

    /**
     * The id is also stored in the arguments Bundle, because Android rebuilds a fragment from its
     * arguments and the plain field would come back as 0.
     */
    public static ITypesFragment getInstance(int index) {
        ITypesFragment iTypesFragment = new ITypesFragment();
        iTypesFragment.index = index;
        Bundle args = new Bundle();
        args.putInt("index", index);
        iTypesFragment.setArguments(args);
        return iTypesFragment;
    }

    @Override
    protected ITypesFragmentPresenter createPresenter() {
        return new ITypesFragmentPresenter();
    }

    /**
     * The brand request lives here and not in initView, so the brands are loaded only when
     * LazyFragment reports the page as visible to the user.
     */
    @Override
    protected void onUserVisible() {
        LoggerUtils.e("对应的Fragment的id:" + index);
        //根据对应一级分类id，来请求对应品牌数据/热门推荐
        mPresenter.onTypeBrandListData(index);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_type;
    }

    /**
     * Arguments are read before super.initView so the id is ready for the base class. The adapters
     * are built before the request because both success callbacks call replaceData on them and
     * would fail on a null adapter.
     */
    @Override
    public void initView(View rootView) {
        if (getArguments() != null) {
            index = getArguments().getInt("index", index);
        }
        super.initView(rootView);
        ButterKnife.bind(this, rootView);
        leftData();
        BottomData();
        //获取二级和三级类目数据
        mPresenter.onGoodsTypeListData(index);
    }

    /**
     * Also creates the top-right grid at its end. The left click handler writes into
     * typeRightTopAdapter, so that adapter must exist before any tap.
     */
    private void leftData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getMe());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerType.setLayoutManager(linearLayoutManager);
        recyclerType.setNestedScrollingEnabled(false);
        // Fixed size is declared because item changes never resize the list itself. This lets
        // RecyclerView skip a relayout when the data is replaced.
        recyclerType.setHasFixedSize(true);
        typeLeftAdapter = new TypeLeftAdapter(R.layout.type_list_left_item, mList);
        recyclerType.setAdapter(typeLeftAdapter);
        typeLeftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsTypeListToBean.DataBean.ListBean listBean = typeLeftAdapter.getItem(position);
                currentPostition = position;
                typeLeftAdapter.refreshItem(currentPostition);
                //记录二级类目的id，并显示其下的三级类目
                categoryID2 = listBean.getId();
                typeRightTopAdapter.replaceData(listBean.getTlist());
            }
        });
        RightTopData();
    }

    /**
     * Clicking a cell sends all three levels. For example, third-level 57 under second-level 12 in
     * first-level 3 gives categoryID 57, categoryID1 3, categoryID2 12 and sign 2.
     */
    private void RightTopData() {
        recyclerTypeTop.setLayoutManager(new GridLayoutManager(getMe(), 3));
        recyclerTypeTop.setNestedScrollingEnabled(false);
        typeRightTopAdapter = new TypeRightTopAdapter(R.layout.type_list_right_item, mListRigth);
        recyclerTypeTop.setAdapter(typeRightTopAdapter);
        typeRightTopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsTypeListToBean.DataBean.ListBean.TlistBean listBeanItem = typeRightTopAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putInt("categoryID", listBeanItem.getId());//当前三级类目id
                bundle.putInt("categoryID1", index);//一级类目id
                bundle.putInt("categoryID2", categoryID2);//二级类目id,点击当前二级对应的标识
                bundle.putInt("sign", 2);//点击二级分类进入页面的标识
                $startActivity(ISearchListActivity.class, bundle);
            }
        });
    }

    /**
     * Brand grid with two columns. A tap sends only the brand id and sign 3, with no category ids.
     */
    private void BottomData() {
        recyclerTypeaBottom.setLayoutManager(new GridLayoutManager(getMe(), 2));
        recyclerTypeaBottom.setNestedScrollingEnabled(false);
        typeRightBottomAdapter = new TypeRightBttomAdapter(R.layout.type_list_right_bottom_item, mListRigthBottom);
        recyclerTypeaBottom.setAdapter(typeRightBottomAdapter);
        typeRightBottomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TypeBrandListBean.DataBean.ListBean listBeanItem = typeRightBottomAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putInt("brandID", listBeanItem.getId());
                bundle.putInt("sign", 3);
                $startActivity(ISearchListActivity.class, bundle);
            }
        });
    }

    /**
     * Called when the server reports status -1. It shows the message and then sends the user back
     * to the login screen.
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
     * Appends the new second-level entries to mList and hands that same list to the left adapter.
     */
    @Override
    public void onGoodsTypeListSuccess(GoodsTypeListToBean typeListBean) {
        mList.addAll(typeListBean.getData().getList());
        typeLeftAdapter.replaceData(mList);
        // Selects the first second-level category by default, when there is one.
        if (typeListBean.getData().getList().isEmpty()) {
            return;
        }
        // Mirrors a tap on row 0, marking it, recording its id and showing its third-level
        // categories. currentPostition is left at its default 0, which matches this row.
        typeLeftAdapter.refreshItem(0);
        categoryID2 = typeListBean.getData().getList().get(0).getId();
        typeRightTopAdapter.replaceData(mList.get(0).getTlist());
    }

    /**
     * Replaces all brands at once, so each successful reply discards the previous brand list.
     */
    @Override
    public void onTypeBrandListSuccess(TypeBrandListBean typeBrandListBean) {
        typeRightBottomAdapter.replaceData(typeBrandListBean.getData().getList());
    }
}
