/*
 * ButterKnife binder for the video details activity. It assigns eleven views by id and wires the
 * like button to onViewClicked through a debouncing listener. unbind clears every field and
 * removes the listener, and it can run only once. The one-argument constructor binds against the
 * window's decor view, so setContentView must already have run.
 */
package com.cn.lordavo.ui.education.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.lordavo.R;
import com.cn.lordavo.view.EmptyControlVideoPlayBack;

public class IEducationVideoDetailsActivity_ViewBinding implements Unbinder {
  private IEducationVideoDetailsActivity target;

  private View llBtnZan;

  @UiThread
  public IEducationVideoDetailsActivity_ViewBinding(IEducationVideoDetailsActivity target) {
    // Uses the decor view as the source, so all ids are searched across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IEducationVideoDetailsActivity_ViewBinding(final IEducationVideoDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each of these lookups throws if its id is missing or has another type, so a layout without
    // any one of them fails here before the click is wired.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", EmptyControlVideoPlayBack.class);
    target.current = Utils.findRequiredViewAsType(source, R.id.current, "field 'current'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mSeekBar'", SeekBar.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.fullscreen = Utils.findRequiredViewAsType(source, R.id.fullscreen, "field 'fullscreen'", ImageView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    target.bottomProgressbar = Utils.findRequiredViewAsType(source, R.id.bottom_progressbar, "field 'bottomProgressbar'", ProgressBar.class);
    target.activityPlay = Utils.findRequiredViewAsType(source, R.id.activity_play, "field 'activityPlay'", RelativeLayout.class);
    target.imgZan = Utils.findRequiredViewAsType(source, R.id.img_zan, "field 'imgZan'", ImageView.class);
    target.tvZanNum = Utils.findRequiredViewAsType(source, R.id.tv_zan_num, "field 'tvZanNum'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // Untyped lookup, because only a click listener is attached to this view.
    view = Utils.findRequiredView(source, R.id.ll_btn_zan, "method 'onViewClicked'");
    llBtnZan = view;
    // The debounce lets one click through until it has been handled, so a quick double tap sends a
    // single like request or a single login launch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IEducationVideoDetailsActivity target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the activity with no view references after unbind.
    target.videoPlayer = null;
    target.current = null;
    target.mSeekBar = null;
    target.total = null;
    target.fullscreen = null;
    target.layoutBottom = null;
    target.bottomProgressbar = null;
    target.activityPlay = null;
    target.imgZan = null;
    target.tvZanNum = null;
    target.tvContent = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    llBtnZan.setOnClickListener(null);
    llBtnZan = null;
  }
}
