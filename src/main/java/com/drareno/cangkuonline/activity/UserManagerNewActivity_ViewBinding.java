/*
 * Binds views from the user-management layout to fields of UserManagerNewActivity and sends clicks
 * on seven of them to its onViewClicked method, then releases all of it in unbind. The constructor
 * finds each required view by id under a source view, casts it to the field's type and assigns it
 * to the activity. Views with a click handler are also kept in private fields, so unbind can
 * detach their listeners. The constructor must run before the fields are read, and unbind may run
 * only once per binding.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the activity plus the clickable views, because unbind needs them after the constructor has
 * returned.
 */
public class UserManagerNewActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so a null value marks bindings that were
   * already released.
   */
  private UserManagerNewActivity target;

  /**
   * Each of these seven View fields points at a view that got a click listener, and it is kept
   * only so unbind can remove that listener.
   */
  private View backView;

  private View tvAddAccountView;

  private View btAddgroupView;

  private View btAdduserView;

  private View btSimpleAccountView;

  private View tvDistributionAccountView;

  private View layoutInvitationView;

  /**
   * Searches the whole window's decor view, so setContentView must already have run, or the
   * required lookups fail.
   */
  public UserManagerNewActivity_ViewBinding(UserManagerNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserManagerNewActivity_ViewBinding(final UserManagerNewActivity target, View source) {
    this.target = target;

    // One local is reused for every view that needs both a field and a listener.
    View view;
    // The description text goes into the exception that ButterKnife throws when no view with this
    // id exists in source.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backView = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view calls the same handler with the clicked view, so the activity tells
        // them apart by the view's id.
        target.onViewClicked(clicked);
      }
    });
    // Finds and casts in one call, and throws if the view is missing or has a different type.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTotlal = Utils.findRequiredViewAsType(source, R.id.tv_totlal, "field 'tvTotlal'", TextView.class);
    target.tvCreated = Utils.findRequiredViewAsType(source, R.id.tv_created, "field 'tvCreated'", TextView.class);
    target.tvUsing = Utils.findRequiredViewAsType(source, R.id.tv_using, "field 'tvUsing'", TextView.class);
    // Follows the same pattern as back: the view is found, cast, kept for unbind and wired to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_add_account, "field 'tvAddAccount' and method 'onViewClicked'");
    target.tvAddAccount = Utils.castView(view, R.id.tv_add_account, "field 'tvAddAccount'", TextView.class);
    tvAddAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_addgroup, "field 'btAddgroup' and method 'onViewClicked'");
    // A LinearLayout container is bound as a clickable button, so taps anywhere inside it reach
    // onViewClicked.
    target.btAddgroup = Utils.castView(view, R.id.bt_addgroup, "field 'btAddgroup'", LinearLayout.class);
    btAddgroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_adduser, "field 'btAdduser' and method 'onViewClicked'");
    target.btAdduser = Utils.castView(view, R.id.bt_adduser, "field 'btAdduser'", LinearLayout.class);
    btAdduserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_simpleAccount, "field 'btSimpleAccount' and method 'onViewClicked'");
    target.btSimpleAccount = Utils.castView(view, R.id.bt_simpleAccount, "field 'btSimpleAccount'", LinearLayout.class);
    btSimpleAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Both layout containers are bound as plain fields with no listener, so the activity can only
    // change them directly.
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'layout1'", LinearLayout.class);
    target.tv2Total = Utils.findRequiredViewAsType(source, R.id.tv_2_total, "field 'tv2Total'", TextView.class);
    target.tv2TotalCreated = Utils.findRequiredViewAsType(source, R.id.tv_2_total_created, "field 'tv2TotalCreated'", TextView.class);
    target.tv2TotalUsing = Utils.findRequiredViewAsType(source, R.id.tv_2_total_using, "field 'tv2TotalUsing'", TextView.class);
    target.tv2TotalCommom = Utils.findRequiredViewAsType(source, R.id.tv_2_total_commom, "field 'tv2TotalCommom'", TextView.class);
    target.tv2TotalSimple = Utils.findRequiredViewAsType(source, R.id.tv_2_total_simple, "field 'tv2TotalSimple'", TextView.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout_2, "field 'layout2'", LinearLayout.class);
    // This is the sixth clickable view, and it follows the same find, cast, keep and listen steps.
    view = Utils.findRequiredView(source, R.id.tv_distribution_account, "field 'tvDistributionAccount' and method 'onViewClicked'");
    target.tvDistributionAccount = Utils.castView(view, R.id.tv_distribution_account, "field 'tvDistributionAccount'", TextView.class);
    tvDistributionAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv2CreatedCommom = Utils.findRequiredViewAsType(source, R.id.tv_2_created_commom, "field 'tv2CreatedCommom'", TextView.class);
    target.tv2UsingCommom = Utils.findRequiredViewAsType(source, R.id.tv_2_using_commom, "field 'tv2UsingCommom'", TextView.class);
    target.tv2CreatedSimple = Utils.findRequiredViewAsType(source, R.id.tv_2_created_simple, "field 'tv2CreatedSimple'", TextView.class);
    target.tv2UsingSimple = Utils.findRequiredViewAsType(source, R.id.tv_2_using_simple, "field 'tv2UsingSimple'", TextView.class);
    // This is the last clickable view, and its kept reference lets unbind detach the listener.
    view = Utils.findRequiredView(source, R.id.layout_invitation, "field 'layoutInvitation' and method 'onViewClicked'");
    target.layoutInvitation = Utils.castView(view, R.id.layout_invitation, "field 'layoutInvitation'", LinearLayout.class);
    layoutInvitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Reverses the constructor by clearing the activity's view fields and detaching every click
   * listener that was added.
   */
  @Override
  public void unbind() {
    UserManagerNewActivity target = this.target;
    // A second call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a failure later in this method still marks the
    // binding as released.
    this.target = null;

    // Nulling these fields drops the activity's references into the view hierarchy, so fields read
    // after this are null.
    target.back = null;
    target.list = null;
    target.refreshLayout = null;
    target.tvTotlal = null;
    target.tvCreated = null;
    target.tvUsing = null;
    target.tvAddAccount = null;
    target.btAddgroup = null;
    target.btAdduser = null;
    target.btSimpleAccount = null;
    target.layout1 = null;
    target.tv2Total = null;
    target.tv2TotalCreated = null;
    target.tv2TotalUsing = null;
    target.tv2TotalCommom = null;
    target.tv2TotalSimple = null;
    target.layout2 = null;
    target.tvDistributionAccount = null;
    target.tv2CreatedCommom = null;
    target.tv2UsingCommom = null;
    target.tv2CreatedSimple = null;
    target.tv2UsingSimple = null;
    target.layoutInvitation = null;

    // Removing the listener stops the view from holding the anonymous listener, which in turn
    // holds the activity.
    backView.setOnClickListener(null);
    backView = null;
    tvAddAccountView.setOnClickListener(null);
    tvAddAccountView = null;
    btAddgroupView.setOnClickListener(null);
    btAddgroupView = null;
    btAdduserView.setOnClickListener(null);
    btAdduserView = null;
    btSimpleAccountView.setOnClickListener(null);
    btSimpleAccountView = null;
    tvDistributionAccountView.setOnClickListener(null);
    tvDistributionAccountView = null;
    layoutInvitationView.setOnClickListener(null);
    layoutInvitationView = null;
  }
}
