/*
 * Connects MenuFragment to its inflated layout. The constructor looks up the three RecyclerViews
 * and stores them in the fragment's fields. It then attaches click listeners to the three shortcut
 * rows, and all of them call the fragment's single onClick. unbind reverses this by clearing the
 * view fields and removing the listeners, and it may run only once: a second call finds target
 * already null and throws.
 */
package com.telrevex.office.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrevex.office.R;

public class MenuFragment_ViewBinding implements Unbinder {
  private MenuFragment target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners.
   */
  private View view7f080126;

  private View view7f080125;

  private View view7f080127;

  public MenuFragment_ViewBinding(final MenuFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has a different type, so the
    // layout and these fields must stay in step.
    target.mPdfToRecycle = Utils.findRequiredViewAsType(source, R.id.rv_menu_pdf_to, "field 'mPdfToRecycle'", RecyclerView.class);
    target.mToPdfRecycle = Utils.findRequiredViewAsType(source, R.id.rv_menu_to_pdf, "field 'mToPdfRecycle'", RecyclerView.class);
    target.mFileRecycle = Utils.findRequiredViewAsType(source, R.id.rv_menu_file, "field 'mFileRecycle'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_take_photo, "method 'onClick'");
    view7f080126 = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs, so a rapid
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_scan_photo, "method 'onClick'");
    view7f080125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_txt_to_pdf, "method 'onClick'");
    view7f080127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MenuFragment target = this.target;
    // Clearing target marks the binding as used up, which is what makes a repeated unbind fail
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPdfToRecycle = null;
    target.mToPdfRecycle = null;
    target.mFileRecycle = null;

    view7f080126.setOnClickListener(null);
    view7f080126 = null;
    view7f080125.setOnClickListener(null);
    view7f080125 = null;
    view7f080127.setOnClickListener(null);
    view7f080127 = null;
  }
}
