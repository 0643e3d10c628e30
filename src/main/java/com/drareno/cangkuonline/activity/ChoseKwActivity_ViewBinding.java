/*
 * Connects ChoseKwActivity to its layout. Each field is looked up by id in the given root view and
 * assigned, and the eight clickable views also get a listener that forwards to the activity's
 * onClick. Those eight views are kept in fields so unbind can detach their listeners later. The
 * single-argument constructor uses the window's decor view, so it only works after setContentView,
 * which is why onCreate binds after setting the layout. unbind clears every field it set and can
 * run once; a second call throws.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the target activity and the clicked views; target becomes null once unbind has run.
 */
public class ChoseKwActivity_ViewBinding implements Unbinder {
  private ChoseKwActivity target;

  /**
   * These view fields exist only so unbind can remove the click listeners set in the constructor.
   */
  private View backView;
  private View btResetView;
  private View btDelView;
  private View btSearchView;
  private View btSearchScanView;
  private View titleNameView;
  private View titleKcView;
  private View titleTimeView;

  public ChoseKwActivity_ViewBinding(ChoseKwActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChoseKwActivity_ViewBinding(final ChoseKwActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field when the layout has no such id, and
    // castView fails when the view has another type.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backView = view;
    // The listener passes the clicked view on, so onClick can switch on its id. The same
    // forwarding is repeated for each clickable view below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are found and cast in one call and are not kept here.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_reset, "field 'btReset' and method 'onClick'");
    target.btReset = Utils.castView(view, R.id.bt_reset, "field 'btReset'", TextView.class);
    btResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.searchEdit, "field 'searchEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_del, "field 'btDel' and method 'onClick'");
    target.btDel = Utils.castView(view, R.id.bt_del, "field 'btDel'", ImageButton.class);
    btDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ckOnlystock = Utils.findRequiredViewAsType(source, R.id.ck_onlystock, "field 'ckOnlystock'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.bt_search, "field 'btSearch' and method 'onClick'");
    target.btSearch = Utils.castView(view, R.id.bt_search, "field 'btSearch'", TextView.class);
    btSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btSearchScan, "field 'btSearchScan' and method 'onClick'");
    target.btSearchScan = Utils.castView(view, R.id.btSearchScan, "field 'btSearchScan'", ImageButton.class);
    btSearchScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_name, "field 'titleName' and method 'onClick'");
    target.titleName = Utils.castView(view, R.id.title_name, "field 'titleName'", TextView.class);
    titleNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_kc, "field 'titleKc' and method 'onClick'");
    target.titleKc = Utils.castView(view, R.id.title_kc, "field 'titleKc'", TextView.class);
    titleKcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_time, "field 'titleTime' and method 'onClick'");
    target.titleTime = Utils.castView(view, R.id.title_time, "field 'titleTime'", TextView.class);
    titleTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChoseKwActivity target = this.target;
    // target doubles as the bound flag: null means the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field set in the constructor, so the activity holds no view references
    // after unbinding.
    target.back = null;
    target.title = null;
    target.btReset = null;
    target.searchEdit = null;
    target.btDel = null;
    target.list = null;
    target.refreshLayout = null;
    target.ckOnlystock = null;
    target.btSearch = null;
    target.btSearchScan = null;
    target.titleName = null;
    target.titleKc = null;
    target.titleTime = null;

    // Listeners are removed and the kept views dropped, so these views no longer lead back to the
    // activity through the forwarding listeners.
    backView.setOnClickListener(null);
    backView = null;
    btResetView.setOnClickListener(null);
    btResetView = null;
    btDelView.setOnClickListener(null);
    btDelView = null;
    btSearchView.setOnClickListener(null);
    btSearchView = null;
    btSearchScanView.setOnClickListener(null);
    btSearchScanView = null;
    titleNameView.setOnClickListener(null);
    titleNameView = null;
    titleKcView.setOnClickListener(null);
    titleKcView = null;
    titleTimeView.setOnClickListener(null);
    titleTimeView = null;
  }
}
