/*
 * Does for DoChangeActivity what ButterKnife.bind needs. The constructor finds each bound view by
 * id and stores it in the activity's field, failing for a missing or wrongly typed view, and wires
 * the button's clicks to onClick. unbind undoes both, once.
 */
package com.telrevex.office.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrevex.office.R;

/**
 * Binds the conversion screen's views and routes the button's click to DoChangeActivity.onClick.
 */
public class DoChangeActivity_ViewBinding implements Unbinder {
  private DoChangeActivity target;

  private View viewOk;

  public DoChangeActivity_ViewBinding(DoChangeActivity target) {
    // An activity's views are looked up in its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DoChangeActivity_ViewBinding(final DoChangeActivity target, View source) {
    this.target = target;

    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_change_title, "field 'mTitleText'", TextView.class);
    target.mInputEdit = Utils.findRequiredViewAsType(source, R.id.et_change_input, "field 'mInputEdit'", EditText.class);
    target.mStateText = Utils.findRequiredViewAsType(source, R.id.tv_change_state, "field 'mStateText'", TextView.class);
    target.mFileRecycle = Utils.findRequiredViewAsType(source, R.id.rv_change_file, "field 'mFileRecycle'", RecyclerView.class);
    // One lookup serves both the mOkButton field and the click handler.
    View view = Utils.findRequiredView(source, R.id.btn_change_ok, "field 'mOkButton' and method 'onClick'");
    target.mOkButton = Utils.castView(view, R.id.btn_change_ok, "field 'mOkButton'", Button.class);
    viewOk = view;
    // The debouncing listener ignores a further click until the main thread has run the re-enable
    // it posts after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DoChangeActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mInputEdit = null;
    target.mOkButton = null;
    target.mStateText = null;
    target.mFileRecycle = null;

    // Dropping the listener stops the button from holding the activity through target.
    viewOk.setOnClickListener(null);
    viewOk = null;
  }
}
