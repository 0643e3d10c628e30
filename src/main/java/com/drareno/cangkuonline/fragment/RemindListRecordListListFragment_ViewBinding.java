/*
 * Connects each view in the fragment's layout to its field and routes clicks on six of them to the
 * fragment's onClick. The constructor looks every view up by id in the given root, casts it to the
 * field's type and, for the clickable ones, installs a debouncing listener that forwards the
 * clicked view. unbind reverses this: it nulls every field, detaches the listeners and clears its
 * own target, so it works once per binding and a second call throws.
 */
package com.drareno.cangkuonline.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RemindListRecordListListFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind uses it to detect a repeated
   * call.
   */
  private RemindListRecordListListFragment target;

  /**
   * The six clickable views are kept here, apart from the fragment's fields, so unbind can remove
   * their listeners after those fields are nulled.
   */
  private View btDelSearchView;
  private View btSearchView;
  private View spDateView;
  private View btDelDateView;
  private View spRemindTypeView;
  private View btDelRemindTypeView;

  /**
   * Must run on the UI thread with the inflated root; a missing id or a view of the wrong type
   * throws, and the quoted description names the field in that error.
   */
  @UiThread
  public RemindListRecordListListFragment_ViewBinding(final RemindListRecordListListFragment target,
      View source) {
    this.target = target;

    View view;
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    // Looked up as a plain View first because the same reference is both cast into the field and
    // kept for the listener.
    view = Utils.findRequiredView(source, R.id.bt_del_search, "field 'btDelSearch' and method 'onClick'");
    target.btDelSearch = Utils.castView(view, R.id.bt_del_search, "field 'btDelSearch'", ImageView.class);
    btDelSearchView = view;
    // The listener filters rapid repeat taps and passes the tapped view to the fragment's onClick,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_search, "field 'btSearch' and method 'onClick'");
    target.btSearch = Utils.castView(view, R.id.bt_search, "field 'btSearch'", TextView.class);
    btSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sp_date, "field 'spDate' and method 'onClick'");
    target.spDate = Utils.castView(view, R.id.sp_date, "field 'spDate'", TextView.class);
    spDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_del_date, "field 'btDelDate' and method 'onClick'");
    target.btDelDate = Utils.castView(view, R.id.bt_del_date, "field 'btDelDate'", ImageButton.class);
    btDelDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sp_remindType, "field 'spRemindType' and method 'onClick'");
    target.spRemindType = Utils.castView(view, R.id.sp_remindType, "field 'spRemindType'", TextView.class);
    spRemindTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_del_remindType, "field 'btDelRemindType' and method 'onClick'");
    target.btDelRemindType = Utils.castView(view, R.id.bt_del_remindType, "field 'btDelRemindType'", ImageButton.class);
    btDelRemindTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views get no listener, so one typed lookup is enough.
    target.radioBtnToday = Utils.findRequiredViewAsType(source, R.id.radioBtn_today, "field 'radioBtnToday'", RadioButton.class);
    target.radioBtnPendingHandle = Utils.findRequiredViewAsType(source, R.id.radioBtn_pendingHandle, "field 'radioBtnPendingHandle'", RadioButton.class);
    target.radioBtnAll = Utils.findRequiredViewAsType(source, R.id.radioBtn_all, "field 'radioBtnAll'", RadioButton.class);
    target.radioGroupStatus = Utils.findRequiredViewAsType(source, R.id.radioGroup_status, "field 'radioGroupStatus'", RadioGroup.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemindListRecordListListFragment target = this.target;
    // A second unbind fails fast instead of clearing a fragment it no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edSearch = null;
    target.btDelSearch = null;
    target.btSearch = null;
    target.spDate = null;
    target.btDelDate = null;
    target.spRemindType = null;
    target.btDelRemindType = null;
    target.radioBtnToday = null;
    target.radioBtnPendingHandle = null;
    target.radioBtnAll = null;
    target.radioGroupStatus = null;
    target.list = null;
    target.refreshLayout = null;

    // Listeners are detached so the views no longer reach back to the fragment through the
    // forwarding callbacks.
    btDelSearchView.setOnClickListener(null);
    btDelSearchView = null;
    btSearchView.setOnClickListener(null);
    btSearchView = null;
    spDateView.setOnClickListener(null);
    spDateView = null;
    btDelDateView.setOnClickListener(null);
    btDelDateView = null;
    spRemindTypeView.setOnClickListener(null);
    spRemindTypeView = null;
    btDelRemindTypeView.setOnClickListener(null);
    btDelRemindTypeView = null;
  }
}
