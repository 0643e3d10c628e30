/*
 * Connects MainOfflineActivity's annotated fields and click handler to its layout.
 * ButterKnife.bind(activity) creates it. The constructor looks up each view by id, checks its
 * type, stores it in the activity's field, and for the seven clickable views attaches a listener
 * that forwards to onViewClicked. It keeps its own references to those seven views so that
 * unbind() can later null the activity's fields and detach every listener.
 */
package com.drareno.cangkuonline.activity.offline;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;

public class MainOfflineActivity_ViewBinding implements Unbinder {
  private MainOfflineActivity target;

  /**
   * Held only so unbind() can remove the listeners without looking the views up again.
   */
  private View rukuView;
  private View chukuView;
  private View pandianView;
  private View offlineDjView;
  private View hplistView;
  private View synDataView;
  private View onlineView;

  @UiThread
  public MainOfflineActivity_ViewBinding(MainOfflineActivity target) {
    // The lookup starts from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainOfflineActivity_ViewBinding(final MainOfflineActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the given description if the id is missing from the layout or the view is not a
    // TextView, instead of leaving the field null.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_ruku, "field 'btRuku' and method 'onViewClicked'");
    target.btRuku = Utils.castView(view, R.id.bt_ruku, "field 'btRuku'", LinearLayout.class);
    rukuView = view;
    // DebouncingOnClickListener suppresses a click that arrives before the previous one has been
    // re-enabled. That state is shared by all such listeners, so this works on top of the
    // activity's own isFastDoubleClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chuku, "field 'btChuku' and method 'onViewClicked'");
    target.btChuku = Utils.castView(view, R.id.bt_chuku, "field 'btChuku'", LinearLayout.class);
    chukuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_pandian, "field 'btPandian' and method 'onViewClicked'");
    target.btPandian = Utils.castView(view, R.id.bt_pandian, "field 'btPandian'", LinearLayout.class);
    pandianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_offline_dj, "field 'btOfflineDj' and method 'onViewClicked'");
    target.btOfflineDj = Utils.castView(view, R.id.bt_offline_dj, "field 'btOfflineDj'", LinearLayout.class);
    offlineDjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_hplist, "field 'btHplist' and method 'onViewClicked'");
    target.btHplist = Utils.castView(view, R.id.bt_hplist, "field 'btHplist'", LinearLayout.class);
    hplistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_syn_data, "field 'btSynData' and method 'onViewClicked'");
    target.btSynData = Utils.castView(view, R.id.bt_syn_data, "field 'btSynData'", LinearLayout.class);
    synDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_online, "field 'btOnline' and method 'onViewClicked'");
    // Same lookup as the other click targets, but bt_online is cast to Button rather than
    // LinearLayout, so the layout must use a Button for this id.
    target.btOnline = Utils.castView(view, R.id.bt_online, "field 'btOnline'", Button.class);
    onlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainOfflineActivity target = this.target;
    // Clearing target before anything else means a second unbind() hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views. Any use of them after
    // unbind fails.
    target.title = null;
    target.btRuku = null;
    target.btChuku = null;
    target.btPandian = null;
    target.btOfflineDj = null;
    target.btHplist = null;
    target.btSynData = null;
    target.btOnline = null;

    // Each anonymous listener captures target, so removing it stops the view from keeping the
    // activity reachable.
    rukuView.setOnClickListener(null);
    rukuView = null;
    chukuView.setOnClickListener(null);
    chukuView = null;
    pandianView.setOnClickListener(null);
    pandianView = null;
    offlineDjView.setOnClickListener(null);
    offlineDjView = null;
    hplistView.setOnClickListener(null);
    hplistView = null;
    synDataView.setOnClickListener(null);
    synDataView = null;
    onlineView.setOnClickListener(null);
    onlineView = null;
  }
}
