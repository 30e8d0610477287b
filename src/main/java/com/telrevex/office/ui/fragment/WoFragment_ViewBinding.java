/*
 * Connects the views of a WoFragment layout to the fragment. The constructor looks up one image
 * view and five other views by resource id and stores the image in the fragment's mVipImg field.
 * Clicks on all six views go to the fragment's single onClick method through debouncing listeners.
 * Each looked-up view is also kept in a field of this object so that unbind can later detach its
 * listener and drop the reference; unbind may succeed only once.
 */
package com.telrevex.office.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrevex.office.R;

public class WoFragment_ViewBinding implements Unbinder {
  private WoFragment target;

  private View view7f0800ca;

  private View view7f0801aa;

  private View view7f0801a7;

  private View view7f0801ab;

  private View view7f0801ac;

  private View view7f0801a6;

  /**
   * source is the root view to search. findRequiredView throws if an id is absent and uses the
   * quoted description in its error, so a layout missing any of these six ids fails at binding
   * time rather than on click.
   */
  public WoFragment_ViewBinding(final WoFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_wo, "field 'mVipImg' and method 'onClick'");
    // castView checks that the found view is an ImageView before it is assigned to the fragment's
    // field.
    target.mVipImg = Utils.castView(view, R.id.iv_wo, "field 'mVipImg'", ImageView.class);
    view7f0800ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wo_user, "method 'onClick'");
    view7f0801aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wo_kefu, "method 'onClick'");
    view7f0801a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wo_xieyi, "method 'onClick'");
    view7f0801ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wo_yinsi, "method 'onClick'");
    view7f0801ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wo_help, "method 'onClick'");
    view7f0801a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WoFragment target = this.target;
    // target also serves as the bound flag: a second unbind call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVipImg = null;

    // Listeners are cleared before the fields are nulled, because after nulling there is no handle
    // left to reach the views.
    view7f0800ca.setOnClickListener(null);
    view7f0800ca = null;
    view7f0801aa.setOnClickListener(null);
    view7f0801aa = null;
    view7f0801a7.setOnClickListener(null);
    view7f0801a7 = null;
    view7f0801ab.setOnClickListener(null);
    view7f0801ab = null;
    view7f0801ac.setOnClickListener(null);
    view7f0801ac = null;
    view7f0801a6.setOnClickListener(null);
    view7f0801a6 = null;
  }
}
