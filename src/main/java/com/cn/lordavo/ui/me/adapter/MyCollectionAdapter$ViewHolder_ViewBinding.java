/*
 * Wires the six view fields of the collection list's ViewHolder to their views in an item layout,
 * and clears them later. The constructor runs once per holder and looks up each id under the given
 * source view. unbind undoes this, and it can be called only once.
 */
package com.cn.lordavo.ui.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.lordavo.R;

public class MyCollectionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyCollectionAdapter.ViewHolder target;

  public MyCollectionAdapter$ViewHolder_ViewBinding(MyCollectionAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // field name is used only in that error message.
    target.ivCollectionSelect = Utils.findRequiredViewAsType(source, R.id.iv_collection_select, "field 'ivCollectionSelect'", ImageView.class);
    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    target.tvCollectionName = Utils.findRequiredViewAsType(source, R.id.tv_collection_name, "field 'tvCollectionName'", TextView.class);
    target.ll_full_str = Utils.findRequiredViewAsType(source, R.id.ll_full_str, "field 'll_full_str'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCollectionAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and fails rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.ivCollectionSelect = null;
    target.ivCollection = null;
    target.tvCollectionName = null;
    target.ll_full_str = null;
    target.tvPrice = null;
    target.tv_title = null;
  }
}
