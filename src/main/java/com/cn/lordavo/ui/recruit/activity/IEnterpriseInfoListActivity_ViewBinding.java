/*
 * Binds the activity's annotated view fields to views found by id and sets them back to null on
 * unbind. The one-argument constructor looks the views up in the window's decor view, the
 * two-argument one under any given root view.
 */
package com.cn.lordavo.ui.recruit.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.lordavo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class IEnterpriseInfoListActivity_ViewBinding implements Unbinder {
  private IEnterpriseInfoListActivity target;

  public IEnterpriseInfoListActivity_ViewBinding(IEnterpriseInfoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IEnterpriseInfoListActivity_ViewBinding(IEnterpriseInfoListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has a different type, and
    // names the field in its message.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", CircleImageView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvCompanyOwner = Utils.findRequiredViewAsType(source, R.id.tv_company_owner, "field 'tvCompanyOwner'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    IEnterpriseInfoListActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
    target.imgAvatar = null;
    target.tvCompanyName = null;
    target.tvCompanyOwner = null;
    target.tvAddress = null;
    target.tvDesc = null;
  }
}
