/*
 * Shows the store's details loaded by MyStorePresenter. initView starts the request. The success
 * callback stores the bean, fills the text fields, loads the images with GlideUtil, and shows or
 * hides the permit and professional sections and the next button. onViewClicked uses that stored
 * bean to open ImgActivity with a "url" extra for the tapped image, so taps do nothing until data
 * has arrived.
 */
package com.cn.lordavo.ui.me.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.cn.lordavo.R;
import com.cn.lordavo.base.IBaseActivity;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.ui.mall.activity.ImgActivity;
import com.cn.lordavo.ui.me.bean.MyStoreBean;
import com.cn.lordavo.utils.GlideUtil;
import com.cn.lordavo.utils.RxToast;

public class MyStoreActivity extends IBaseActivity<MyStoreView, MyStorePresenter> implements MyStoreView {

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_store;
    }


    @Override
    protected MyStorePresenter createPresenter() {
        return new MyStorePresenter();
    }

    @BindView(R.id.tv_manager_mobile)
    TextView tvManagerMobile;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_owner)
    TextView tvShopOwner;
    @BindView(R.id.tv_license_num)
    TextView tvLicenseNum;

    @BindView(R.id.img_license_img)
    ImageView imgLicenseImg;
    @BindView(R.id.img_company_img)
    ImageView imgCompanyImg;
    @BindView(R.id.img_sfz_zimg)
    ImageView imgSfzZimg;
    @BindView(R.id.img_sfz_fimg)
    ImageView imgSfzFimg;
    @BindView(R.id.img_permit_img)
    ImageView imgPermitImg;
    @BindView(R.id.ll_permit_img)
    LinearLayout llPermitImg;
    @BindView(R.id.img_professional_img)
    ImageView imgProfessionalImg;
    @BindView(R.id.ll_professional_img)
    LinearLayout llProfessionalImg;
    @BindView(R.id.sbtn_next)
    SuperButton sbtnNext;
    /**
     * null until onMyEnterpriseSuccess runs; onViewClicked returns early while it is null.
     */
    MyStoreBean myStoreBean;


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBar("门店信息");
        // The views stay empty until the presenter calls onMyEnterpriseSuccess.
        mPresenter.onMyEnterpriseData();
    }

    @Override
    public void onReLoggedIn(String message) {
        RxToast.error(message);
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
    public void onMyEnterpriseSuccess(MyStoreBean enterpriseBean) {
        myStoreBean = enterpriseBean;
        // getList() here returns one record, and its getters supply every field and image below.
        tvManagerMobile.setText(enterpriseBean.getData().getList().getManager_mobile());
        tvShopName.setText(enterpriseBean.getData().getList().getShop_name());
        tvShopOwner.setText(enterpriseBean.getData().getList().getShop_owner());
        tvLicenseNum.setText(enterpriseBean.getData().getList().getLicense_num());
        GlideUtil.ImageLoad(getMe(),enterpriseBean.getData().getList().getLicense_img(),imgLicenseImg);
        // Only the first company image is shown, and only when the list has one.
        if (!enterpriseBean.getData().getList().getCompany_img().isEmpty()) {
            GlideUtil.ImageLoad(getMe(),enterpriseBean.getData().getList().getCompany_img().get(0),imgCompanyImg);
        }
        GlideUtil.ImageLoad(getMe(),enterpriseBean.getData().getList().getSfz_zimg(),imgSfzZimg);
        GlideUtil.ImageLoad(getMe(),enterpriseBean.getData().getList().getSfz_fimg(),imgSfzFimg);
        // With company_type 1, both extra sections are shown and their images are loaded. Any
        // other value hides the sections without loading those images.
        if (enterpriseBean.getData().getList().getCompany_type() == 1) {
            llPermitImg.setVisibility(View.VISIBLE);
            llProfessionalImg.setVisibility(View.VISIBLE);
            GlideUtil.ImageLoad(getMe(),enterpriseBean.getData().getList().getPermit_img(),imgPermitImg);
            GlideUtil.ImageLoad(getMe(),enterpriseBean.getData().getList().getProfessional_img(),imgProfessionalImg);
        } else {
            llPermitImg.setVisibility(View.GONE);
            llProfessionalImg.setVisibility(View.GONE);
        }
        // The next button is visible only when is_show is exactly 1. Any other value, such as 0 or
        // 2, sets it to GONE.
        if (enterpriseBean.getData().getList().getIs_show() == 1) {
            sbtnNext.setVisibility(View.VISIBLE);
        } else {
            sbtnNext.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.img_license_img, R.id.img_company_img, R.id.img_sfz_zimg, R.id.img_sfz_fimg, R.id.img_permit_img, R.id.img_professional_img, R.id.sbtn_next})
    public void onViewClicked(View view) {
        // Guards taps that arrive before the first successful load.
        if (myStoreBean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_license_img:
                // An empty or null URL opens no viewer. Only a non-empty URL is put in the bundle
                // under "url" for ImgActivity.
                if (!TextUtils.isEmpty(myStoreBean.getData().getList().getLicense_img())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url",myStoreBean.getData().getList().getLicense_img());
                    $startActivity(ImgActivity.class,bundle);
                }
                break;
            case R.id.img_company_img:
                // The isEmpty test comes before get(0), so an empty company image list never
                // indexes position 0. A first entry that is an empty string is also skipped.
                if (!myStoreBean.getData().getList().getCompany_img().isEmpty() && !TextUtils.isEmpty(myStoreBean.getData().getList().getCompany_img().get(0))) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url",myStoreBean.getData().getList().getCompany_img().get(0));
                    $startActivity(ImgActivity.class,bundle);
                }
                break;
            case R.id.img_sfz_zimg:
                if (!TextUtils.isEmpty(myStoreBean.getData().getList().getSfz_zimg())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url",myStoreBean.getData().getList().getSfz_zimg());
                    $startActivity(ImgActivity.class,bundle);
                }
                break;
            case R.id.img_sfz_fimg:
                if (!TextUtils.isEmpty(myStoreBean.getData().getList().getSfz_fimg())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url",myStoreBean.getData().getList().getSfz_fimg());
                    $startActivity(ImgActivity.class,bundle);
                }
                break;
            case R.id.img_permit_img:
                if (!TextUtils.isEmpty(myStoreBean.getData().getList().getPermit_img())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url",myStoreBean.getData().getList().getPermit_img());
                    $startActivity(ImgActivity.class,bundle);
                }
                break;
            case R.id.img_professional_img:
                if (!TextUtils.isEmpty(myStoreBean.getData().getList().getProfessional_img())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url",myStoreBean.getData().getList().getProfessional_img());
                    $startActivity(ImgActivity.class,bundle);
                }

                break;
            default:
                break;
        }
    }
}
