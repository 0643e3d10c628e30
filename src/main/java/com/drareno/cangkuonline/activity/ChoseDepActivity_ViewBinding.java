/*
 * Attaches the views of a ChoseDepActivity layout to that activity's fields and sends clicks on
 * eight of them to its onViewClicked method, using ButterKnife's binding utilities. The
 * constructor finds each view by resource id and casts it to the field's type. For each clickable
 * view it also keeps its own reference and attaches a debouncing listener. unbind undoes this
 * once: it clears every activity field, then detaches each listener through those kept references.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.mulu.MuLuFlowLayout;

public class ChoseDepActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private ChoseDepActivity target;

  /**
   * Kept apart from target.back so unbind can still reach the view to remove its listener after
   * the activity fields are cleared.
   */
  private View viewBack;

  private View viewBtEdit;

  private View viewDingcengTxtView;

  private View viewBtnAddTheLevel;

  private View viewBtnDel;

  private View viewBtnModify;

  private View viewBtnAddNextLevel;

  private View viewBtnOk;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * every required lookup below fails.
   */
  public ChoseDepActivity_ViewBinding(ChoseDepActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws IllegalStateException, with the quoted description in its message,
   * when the id is absent from source. castView throws when the view is not the expected class. A
   * layout mismatch therefore fails here rather than later as a null field.
   */
  public ChoseDepActivity_ViewBinding(final ChoseDepActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    viewBack = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a fast double tap reaches onViewClicked once. The anonymous listener captures
    // target, which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All eight clickable views call this same handler with the view that was clicked, so
        // onViewClicked must tell them apart, for example by id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_edit, "field 'btEdit' and method 'onViewClicked'");
    target.btEdit = Utils.castView(view, R.id.bt_edit, "field 'btEdit'", TextView.class);
    viewBtEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dingcengTxtView, "field 'dingcengTxtView' and method 'onViewClicked'");
    target.dingcengTxtView = Utils.castView(view, R.id.dingcengTxtView, "field 'dingcengTxtView'", TextView.class);
    viewDingcengTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler are found and cast in one call and get no kept field, because
    // unbind only needs to reach views that carry listeners.
    target.pathFlowLayout = Utils.findRequiredViewAsType(source, R.id.pathFlowLayout, "field 'pathFlowLayout'", MuLuFlowLayout.class);
    target.pathScrollView = Utils.findRequiredViewAsType(source, R.id.pathScrollView, "field 'pathScrollView'", HorizontalScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_addTheLevel, "field 'btnAddTheLevel' and method 'onViewClicked'");
    target.btnAddTheLevel = Utils.castView(view, R.id.btn_addTheLevel, "field 'btnAddTheLevel'", LinearLayout.class);
    viewBtnAddTheLevel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_del, "field 'btnDel' and method 'onViewClicked'");
    target.btnDel = Utils.castView(view, R.id.btn_del, "field 'btnDel'", LinearLayout.class);
    viewBtnDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_modify, "field 'btnModify' and method 'onViewClicked'");
    target.btnModify = Utils.castView(view, R.id.btn_modify, "field 'btnModify'", LinearLayout.class);
    viewBtnModify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_addNextLevel, "field 'btnAddNextLevel' and method 'onViewClicked'");
    target.btnAddNextLevel = Utils.castView(view, R.id.btn_addNextLevel, "field 'btnAddNextLevel'", LinearLayout.class);
    viewBtnAddNextLevel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layoutBtn = Utils.findRequiredViewAsType(source, R.id.layout_btn, "field 'layoutBtn'", LinearLayout.class);
    target.listChosed = Utils.findRequiredViewAsType(source, R.id.list_chosed, "field 'listChosed'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layoutChosed = Utils.findRequiredViewAsType(source, R.id.layout_chosed, "field 'layoutChosed'", LinearLayout.class);
  }

  /**
   * Copies target to a local and nulls the field before any clearing, so a repeated call throws
   * instead of acting on a half-cleared binding.
   */
  @Override
  public void unbind() {
    ChoseDepActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields lets the view hierarchy be released even while the activity
    // object stays alive.
    target.back = null;
    target.btEdit = null;
    target.dingcengTxtView = null;
    target.pathFlowLayout = null;
    target.pathScrollView = null;
    target.btnAddTheLevel = null;
    target.list = null;
    target.btnDel = null;
    target.btnModify = null;
    target.btnAddNextLevel = null;
    target.layoutBtn = null;
    target.listChosed = null;
    target.btnOk = null;
    target.layoutChosed = null;

    // Uses the kept view fields because the activity's fields were just nulled. Each listener
    // holds the activity, so a listener left attached would keep the activity reachable from its
    // view.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBtEdit.setOnClickListener(null);
    viewBtEdit = null;
    viewDingcengTxtView.setOnClickListener(null);
    viewDingcengTxtView = null;
    viewBtnAddTheLevel.setOnClickListener(null);
    viewBtnAddTheLevel = null;
    viewBtnDel.setOnClickListener(null);
    viewBtnDel = null;
    viewBtnModify.setOnClickListener(null);
    viewBtnModify = null;
    viewBtnAddNextLevel.setOnClickListener(null);
    viewBtnAddNextLevel = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
  }
}
