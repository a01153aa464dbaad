/*
 * Wires MainActivity's views, click handling and colors through ButterKnife's Utils helpers. The
 * constructor finds a content frame and a drawer. For each of five sections (mall, education,
 * recruit, community, me) it finds an icon, a label and a clickable layout, stores them in the
 * activity's fields, and routes every layout's click to the single onViewClicked method. It then
 * loads two colors and a _true/_false drawable pair per section from the source view's context.
 * unbind clears the view fields and listeners, and may run only once.
 */
package com.cn.lordavo.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.lordavo.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private MainActivity target;

  /**
   * The five layout views below are held only so unbind can detach their click listeners; each is
   * the same object stored in the activity's matching layout field.
   */
  private View mallLayoutView;

  private View educationLayoutView;

  private View recruitLayoutView;

  private View communityLayoutView;

  private View meLayoutView;

  /**
   * Searches the activity's decor view, so every id below must be somewhere in the activity's
   * window hierarchy.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.fragmentContent = Utils.findRequiredViewAsType(source, R.id.fragmentContent, "field 'fragmentContent'", FrameLayout.class);
    target.imgMall = Utils.findRequiredViewAsType(source, R.id.img_mall, "field 'imgMall'", ImageView.class);
    target.textMall = Utils.findRequiredViewAsType(source, R.id.text_mall, "field 'textMall'", TextView.class);
    // The layout is fetched once as a plain View so the same object can be cast into the field,
    // saved for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.layout_mall, "field 'layoutMall' and method 'onViewClicked'");
    target.layoutMall = Utils.castView(view, R.id.layout_mall, "field 'layoutMall'", LinearLayout.class);
    mallLayoutView = view;
    // DebouncingOnClickListener drops clicks that arrive before it has re-enabled after the last
    // one; the clicked view is passed on so onViewClicked can tell the five layouts apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgEducation = Utils.findRequiredViewAsType(source, R.id.img_education, "field 'imgEducation'", ImageView.class);
    target.textEducation = Utils.findRequiredViewAsType(source, R.id.text_education, "field 'textEducation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_education, "field 'layoutEducation' and method 'onViewClicked'");
    target.layoutEducation = Utils.castView(view, R.id.layout_education, "field 'layoutEducation'", LinearLayout.class);
    educationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgRecruit = Utils.findRequiredViewAsType(source, R.id.img_recruit, "field 'imgRecruit'", ImageView.class);
    target.textRecruit = Utils.findRequiredViewAsType(source, R.id.text_recruit, "field 'textRecruit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_recruit, "field 'layoutRecruit' and method 'onViewClicked'");
    target.layoutRecruit = Utils.castView(view, R.id.layout_recruit, "field 'layoutRecruit'", LinearLayout.class);
    recruitLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgCommunity = Utils.findRequiredViewAsType(source, R.id.img_community, "field 'imgCommunity'", ImageView.class);
    target.textCommunity = Utils.findRequiredViewAsType(source, R.id.text_community, "field 'textCommunity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_community, "field 'layoutCommunity' and method 'onViewClicked'");
    target.layoutCommunity = Utils.castView(view, R.id.layout_community, "field 'layoutCommunity'", LinearLayout.class);
    communityLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgMe = Utils.findRequiredViewAsType(source, R.id.img_me, "field 'imgMe'", ImageView.class);
    target.textMe = Utils.findRequiredViewAsType(source, R.id.text_me, "field 'textMe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_me, "field 'layoutMe' and method 'onViewClicked'");
    target.layoutMe = Utils.castView(view, R.id.layout_me, "field 'layoutMe'", LinearLayout.class);
    meLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // drawerLayout is bound but given no listener here, so unbind only has to clear its field.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);

    // Colors and drawables are resolved from the source view's context; ContextCompat picks the
    // right lookup for the device's Android version.
    Context context = source.getContext();
    // The activity receives two label colors and, for each section, one drawable ending in _true
    // and one ending in _false.
    target.normalColor = ContextCompat.getColor(context, R.color.main_index_text);
    target.selectedColor = ContextCompat.getColor(context, R.color.main_color);
    target.main_mall_true = ContextCompat.getDrawable(context, R.drawable.main_mall_true);
    target.main_mall_false = ContextCompat.getDrawable(context, R.drawable.main_mall_false);
    target.main_education_true = ContextCompat.getDrawable(context, R.drawable.main_education_true);
    target.main_education_false = ContextCompat.getDrawable(context, R.drawable.main_education_false);
    target.main_recruit_true = ContextCompat.getDrawable(context, R.drawable.main_recruit_true);
    target.main_recruit_false = ContextCompat.getDrawable(context, R.drawable.main_recruit_false);
    target.main_community_true = ContextCompat.getDrawable(context, R.drawable.main_community_true);
    target.main_community_false = ContextCompat.getDrawable(context, R.drawable.main_community_false);
    target.main_me_true = ContextCompat.getDrawable(context, R.drawable.main_me_true);
    target.main_me_false = ContextCompat.getDrawable(context, R.drawable.main_me_false);
  }

  @Override
  public void unbind() {
    // Copies the target to a local, then nulls the field first, so any later unbind call hits the
    // exception instead of clearing twice.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are cleared; the colors and drawables loaded in the constructor stay on the
    // activity.
    target.fragmentContent = null;
    target.imgMall = null;
    target.textMall = null;
    target.layoutMall = null;
    target.imgEducation = null;
    target.textEducation = null;
    target.layoutEducation = null;
    target.imgRecruit = null;
    target.textRecruit = null;
    target.layoutRecruit = null;
    target.imgCommunity = null;
    target.textCommunity = null;
    target.layoutCommunity = null;
    target.imgMe = null;
    target.textMe = null;
    target.layoutMe = null;
    target.drawerLayout = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // anonymous listeners that capture the activity.
    mallLayoutView.setOnClickListener(null);
    mallLayoutView = null;
    educationLayoutView.setOnClickListener(null);
    educationLayoutView = null;
    recruitLayoutView.setOnClickListener(null);
    recruitLayoutView = null;
    communityLayoutView.setOnClickListener(null);
    communityLayoutView = null;
    meLayoutView.setOnClickListener(null);
    meLayoutView = null;
  }
}
