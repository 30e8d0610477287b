/*
 * Binds TaskFragment's file list and empty-state image from the inflated layout and throws if
 * either id is missing or has a different type. unbind clears both fields and may run only once,
 * because a second call finds target already cleared and throws.
 */
package com.telrevex.office.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrevex.office.R;

public class TaskFragment_ViewBinding implements Unbinder {
  private TaskFragment target;

  public TaskFragment_ViewBinding(TaskFragment target, View source) {
    this.target = target;

    target.mTaskRecycle = Utils.findRequiredViewAsType(source, R.id.rv_task, "field 'mTaskRecycle'", RecyclerView.class);
    target.mNoFileImg = Utils.findRequiredViewAsType(source, R.id.iv_task_no_file, "field 'mNoFileImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    TaskFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTaskRecycle = null;
    target.mNoFileImg = null;
  }
}
