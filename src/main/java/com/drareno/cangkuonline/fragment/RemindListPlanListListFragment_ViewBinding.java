/*
 * Binds the remind plan list fragment's fields to views in its inflated layout and wires five
 * clickable views to the fragment's onClick. The constructor looks up each required view by id,
 * casts it to the field's type and assigns it to the fragment, adding a debounced click listener
 * where a click handler is declared. unbind reverses this: it nulls the fragment's view fields and
 * then detaches and drops the five listener views. A second unbind throws, because the target
 * reference is cleared on the first call.
 */
package com.drareno.cangkuonline.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.ViewHelper.MyFloatActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RemindListPlanListListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; its being null is what rejects a repeated unbind.
   */
  private RemindListPlanListListFragment target;

  /**
   * The five clickable views are kept here so unbind can still detach their listeners after the
   * fragment's own fields have been nulled.
   */
  private View btDelSearchView;
  private View btSearchView;
  private View spRemindTypeView;
  private View btDelRemindTypeView;
  private View btAddView;

  /**
   * Each required lookup fails with the given description when its id is missing or has the wrong
   * type, so layout and fields must stay in step.
   */
  public RemindListPlanListListFragment_ViewBinding(final RemindListPlanListListFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable view so that it can be cast into the fragment field and also kept
    // for unbind.
    View view;
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_del_search, "field 'btDelSearch' and method 'onClick'");
    target.btDelSearch = Utils.castView(view, R.id.bt_del_search, "field 'btDelSearch'", ImageView.class);
    btDelSearchView = view;
    // The debouncing listener filters repeated clicks that arrive in quick succession before
    // calling the fragment's onClick with the clicked view.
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
    // These views get no listener here; the fragment attaches its own, such as the status group's
    // change listener.
    target.radioBtnAll = Utils.findRequiredViewAsType(source, R.id.radioBtn_all, "field 'radioBtnAll'", RadioButton.class);
    target.radioBtnEnabling = Utils.findRequiredViewAsType(source, R.id.radioBtn_enabling, "field 'radioBtnEnabling'", RadioButton.class);
    target.radioBtnDisabled = Utils.findRequiredViewAsType(source, R.id.radioBtn_disabled, "field 'radioBtnDisabled'", RadioButton.class);
    target.radioGroupStatus = Utils.findRequiredViewAsType(source, R.id.radioGroup_status, "field 'radioGroupStatus'", RadioGroup.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_add, "field 'btAdd' and method 'onClick'");
    target.btAdd = Utils.castView(view, R.id.bt_add, "field 'btAdd'", MyFloatActionButton.class);
    btAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied and cleared first, so an exception thrown later in this method still
    // leaves unbind marked as done.
    RemindListPlanListListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edSearch = null;
    target.btDelSearch = null;
    target.btSearch = null;
    target.spRemindType = null;
    target.btDelRemindType = null;
    target.radioBtnAll = null;
    target.radioBtnEnabling = null;
    target.radioBtnDisabled = null;
    target.radioGroupStatus = null;
    target.list = null;
    target.refreshLayout = null;
    target.btAdd = null;

    // Removing each listener drops the anonymous listener's hold on the fragment, so views that
    // outlive the binding do not keep it reachable.
    btDelSearchView.setOnClickListener(null);
    btDelSearchView = null;
    btSearchView.setOnClickListener(null);
    btSearchView = null;
    spRemindTypeView.setOnClickListener(null);
    spRemindTypeView = null;
    btDelRemindTypeView.setOnClickListener(null);
    btDelRemindTypeView = null;
    btAddView.setOnClickListener(null);
    btAddView = null;
  }
}
