/*
 * Connects FileDetailActivity's two text views to its fields and its open button to onClick, and
 * undoes that in unbind, which may run only once.
 */
package com.telrevex.office.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrevex.office.R;

/**
 * Binds the file's name and size and routes the open button's click to FileDetailActivity.onClick.
 */
public class FileDetailActivity_ViewBinding implements Unbinder {
  private FileDetailActivity target;

  private View viewOpen;

  public FileDetailActivity_ViewBinding(FileDetailActivity target) {
    // Without an explicit root, views are looked up under the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FileDetailActivity_ViewBinding(final FileDetailActivity target, View source) {
    this.target = target;

    target.mNameText = Utils.findRequiredViewAsType(source, R.id.tv_detail_name, "field 'mNameText'", TextView.class);
    target.mSizeText = Utils.findRequiredViewAsType(source, R.id.tv_detail_size, "field 'mSizeText'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.btn_detail_open, "method 'onClick'");
    viewOpen = view;
    // The debouncing listener drops a click that follows another too closely, so one tap opens one
    // chooser.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FileDetailActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameText = null;
    target.mSizeText = null;

    // Removing the listener drops the button's reference to the activity.
    viewOpen.setOnClickListener(null);
    viewOpen = null;
  }
}
