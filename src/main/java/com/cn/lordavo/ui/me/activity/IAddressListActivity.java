/*
 * Lists the user's delivery addresses and reloads them from the presenter on every onResume, so
 * changes made on the add/edit screen appear on return. With a "sign" extra of 1, tapping a row
 * sends an edit request with isdefault 1, and onAddressAddSuccess then closes the screen;
 * otherwise tapping a row opens the edit form. Row buttons delete an address or mark it as default
 * through the presenter, and each first records the row in itemPosition for the success callbacks.
 * ListAdapter tracks a single checked row, set after each load from the item whose isdefault is 1.
 */
package com.cn.lordavo.ui.me.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.lordavo.R;
import com.cn.lordavo.base.IBaseActivity;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.ui.me.bean.AddressListBean;
import com.cn.lordavo.ui.me.bean.AddressMsgBean;
import com.cn.lordavo.utils.RxToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址列表
 */
public class IAddressListActivity extends IBaseActivity<IAddressView, IAddressPresenter> implements IAddressView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerview;
    @BindView(R.id.sbtn_next)
    SuperButton sbtnNext;

    /**
     * Starting data for the adapter; later loads go through replaceData.
     */
    List<AddressListBean.DataBean.ListBean> mList;

    Bundle bundle;
    //item点击下标
    int itemPosition = -1;

    //1 选择地址

    int sign = 0;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBar("收货地址");
        bundle = getIntent().getExtras();
        if (bundle != null) {
            sign = bundle.getInt("sign");
        }

        mList = new ArrayList<>();

        LinearLayoutManager manager = new LinearLayoutManager(getMe());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        recyclerview.setLayoutManager(manager);
        recyclerview.setNestedScrollingEnabled(false);

        mAdapter = new ListAdapter(R.layout.activity_address_list_item, mList);
        recyclerview.setAdapter(mAdapter);
        // Empty-state view used when a load returns no addresses; tapping it asks for the list
        // again.
        notDataView = getLayoutInflater().inflate(R.layout.show_empty_view, (ViewGroup) recyclerview.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getListData();
            }
        });


        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                AddressListBean.DataBean.ListBean item = mAdapter.getItem(position);

                switch (view.getId()) {
                    case R.id.btn_delete:

                        // Stored before the request so onAddressDeleteSuccess removes this same
                        // row.
                        itemPosition = position;
                        mPresenter.onAddressDeleteData(item.getId());
                        break;
                    case R.id.ll_btn_check:

                        itemPosition = position;
                        // Marks this address as default by resending all of its fields unchanged,
                        // with isdefault set to 1.
                        mPresenter.onAddressEditData(
                                item.getId(),
                                item.getUser_name(),
                                item.getMobile(),
                                item.getProvince(),
                                item.getCity(),
                                item.getArea(),
                                item.getAddress(),
                                1);
                        break;
                    case R.id.ll_btn_item:
                        //返回上一个界面 选择地址
                        if (sign == 1) {
                            itemPosition = position;
                            mPresenter.onAddressEditData(
                                    item.getId(),
                                    item.getUser_name(),
                                    item.getMobile(),
                                    item.getProvince(),
                                    item.getCity(),
                                    item.getArea(),
                                    item.getAddress(),
                                    1);
                        } else {
                            // Opens the form in edit mode (sign 2) with this row's data.
                            Bundle bundle = new Bundle();
                            bundle.putInt("sign", 2);
                            bundle.putSerializable("addressBean", item);
                            $startActivity(IAddressAddActivity.class, bundle);
                        }
                        break;
                    case R.id.ll_btn_item_ed:
                        Bundle bundle = new Bundle();
                        bundle.putInt("sign", 2);
                        bundle.putSerializable("addressBean", item);
                        $startActivity(IAddressAddActivity.class, bundle);
                        break;
                }

            }
        });

    }

    @Override
    protected IAddressPresenter createPresenter() {
        return new IAddressPresenter();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here picks up adds, edits and deletes made on the form screen.
        getListData();
    }


    ListAdapter mAdapter;
    private View notDataView;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_address_list;
    }


    @OnClick(R.id.sbtn_next)
    public void onViewClicked() {
        // Opens the form in add mode (sign 1).
        Bundle bundle = new Bundle();
        bundle.putInt("sign", 1);
        $startActivity(IAddressAddActivity.class, bundle);
    }


    //请求数据
    public void getListData() {
        mPresenter.onAddressListData();
    }


    @Override
    public void onReLoggedIn(String message) {
        RxToast.error(message);
        //重新登录
        LoginHelper.againGoToLoginActivity(getMe());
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
    public void onAddressListSuccess(AddressListBean bean) {
        // No data or an empty list clears the rows and shows the empty view.
        if (bean.getData() == null || bean.getData().getList().size() <= 0) {

            mAdapter.replaceData(bean.getData() != null ? bean.getData().getList()
                    : new ArrayList<AddressListBean.DataBean.ListBean>());
            mAdapter.setEmptyView(notDataView);
        } else {
            // Reset so that a check from the previous load does not carry over to a row at the
            // same index.
            mAdapter.selectedPos = -1;
            mAdapter.oldPos = -1;
            mAdapter.replaceData(bean.getData().getList());
            // If several rows have isdefault 1, each refreshItem call moves the check along, so
            // the last one keeps it: rows 2 and 5 leave selectedPos 5 and oldPos 2.
            for (int i = 0; i < bean.getData().getList().size(); i++) {
                if (bean.getData().getList().get(i).getIsdefault() == 1) {
                    mAdapter.refreshItem(i);
                }
            }
        }
    }

    @Override
    public void onAddressAddSuccess(AddressMsgBean bean) {
        // Moves the check to the row whose request was sent.
        mAdapter.refreshItem(itemPosition);
        if (sign == 1) {
            finish();
        }
    }

    @Override
    public void onAddressDeleteSuccess(AddressMsgBean bean) {
        // Removes the row straight away, before the reload below replaces the data.
        mAdapter.remove(itemPosition);
        // Reloaded so that the check mark follows the default row to its new position.
        getListData();
        RxToast.success(bean.getData().getMessage());
    }

    /**
     * Renders address rows and draws a check image on the one row at selectedPos.
     */
    class ListAdapter extends BaseQuickAdapter<AddressListBean.DataBean.ListBean, BaseViewHolder> {

        /**
         * Adapter position of the checked row, or -1 when there is none.
         */
        private int selectedPos = -1;//默认为-1
        /**
         * The previously checked row, redrawn so its check mark is cleared.
         */
        private int oldPos = -1;

        public ListAdapter(int layoutResId, List<AddressListBean.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AddressListBean.DataBean.ListBean item) {

            // Registers these child views so their clicks reach the activity's
            // OnItemChildClickListener.
            helper.addOnClickListener(R.id.ll_btn_item_ed);
            helper.addOnClickListener(R.id.ll_btn_check);
            helper.addOnClickListener(R.id.ll_btn_item);
            helper.addOnClickListener(R.id.btn_delete);
            if (selectedPos == helper.getPosition()) {
                Glide.with(mContext).load(R.drawable.check_true).into((ImageView) helper.getView(R.id.img_check));
            } else {
                Glide.with(mContext).load(R.drawable.check_false).into((ImageView) helper.getView(R.id.img_check));
            }

            // The address line joins the region parts and the detail with no separators.
            helper.setText(R.id.tv_user_name, item.getUser_name())
                    .setText(R.id.tv_mobile, item.getMobile())
                    .setText(R.id.tv_address, item.getProvince() + item.getCity() + item.getArea() + item.getAddress());
        }


        //刷新选中item
        public void refreshItem(int pos) {
            // Example: with row 1 checked, refreshItem(3) sets oldPos 1 and selectedPos 3 and
            // redraws rows 1 and 3; after the reset to -1 only the new row is redrawn.
            if (selectedPos != -1) {
                oldPos = selectedPos;
            }
            //重新赋值下新下标
            selectedPos = pos;
            if (oldPos != -1) {
                //去除旧下标勾选状态
                notifyItemChanged(oldPos);
            }
            //刷新新的下标
            notifyItemChanged(selectedPos);
        }
    }
}
