/*
 * Wires an activity's layout views to its fields and routes eight of them through debouncing
 * listeners to the activity's onViewClicked(View). The constructor resolves each id under a root
 * view, failing on a missing id or a wrong type, and keeps the clickable views in fields. unbind()
 * then clears the activity's fields, removes those listeners and releases the kept views, and it
 * can run only once.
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

/**
 * target is non-null exactly from construction until the first unbind() call.
 */
public class ChoseHplbActivity_ViewBinding implements Unbinder {
  private ChoseHplbActivity target;

  /**
   * Views held only so unbind() can remove their listeners, one for each clickable id.
   */
  private View backView;

  private View btEditView;

  private View dingcengView;

  private View btnOkView;

  private View btnAddTheLevelView;

  private View btnDelView;

  private View btnModifyView;

  private View btnAddNextLevelView;

  /**
   * Uses the window's decor view as the lookup root, which contains the ids only after the content
   * view has been set.
   */
  public ChoseHplbActivity_ViewBinding(ChoseHplbActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a type mismatch throws IllegalStateException whose message includes the quoted
   * field description; fields already set before the failure are not rolled back.
   */
  public ChoseHplbActivity_ViewBinding(final ChoseHplbActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backView = view;
    // Every listener calls the same onViewClicked and passes the clicked view, so the activity
    // tells the buttons apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_edit, "field 'btEdit' and method 'onViewClicked'");
    target.btEdit = Utils.castView(view, R.id.bt_edit, "field 'btEdit'", TextView.class);
    btEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The view with id dingcengTxtView is kept in dingcengView, the name unbind() uses to release
    // it.
    view = Utils.findRequiredView(source, R.id.dingcengTxtView, "field 'dingcengTxtView' and method 'onViewClicked'");
    target.dingcengTxtView = Utils.castView(view, R.id.dingcengTxtView, "field 'dingcengTxtView'", TextView.class);
    dingcengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // pathFlowLayout must be the app's MuLuFlowLayout type and pathScrollView a
    // HorizontalScrollView; neither gets a listener here.
    target.pathFlowLayout = Utils.findRequiredViewAsType(source, R.id.pathFlowLayout, "field 'pathFlowLayout'", MuLuFlowLayout.class);
    target.pathScrollView = Utils.findRequiredViewAsType(source, R.id.pathScrollView, "field 'pathScrollView'", HorizontalScrollView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // listChosed is a second RecyclerView, bound under its own id separately from list.
    target.listChosed = Utils.findRequiredViewAsType(source, R.id.list_chosed, "field 'listChosed'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_addTheLevel, "field 'btnAddTheLevel' and method 'onViewClicked'");
    target.btnAddTheLevel = Utils.castView(view, R.id.btn_addTheLevel, "field 'btnAddTheLevel'", LinearLayout.class);
    btnAddTheLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_del, "field 'btnDel' and method 'onViewClicked'");
    target.btnDel = Utils.castView(view, R.id.btn_del, "field 'btnDel'", LinearLayout.class);
    btnDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_modify, "field 'btnModify' and method 'onViewClicked'");
    target.btnModify = Utils.castView(view, R.id.btn_modify, "field 'btnModify'", LinearLayout.class);
    btnModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_addNextLevel, "field 'btnAddNextLevel' and method 'onViewClicked'");
    target.btnAddNextLevel = Utils.castView(view, R.id.btn_addNextLevel, "field 'btnAddNextLevel'", LinearLayout.class);
    btnAddNextLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two container layouts are bound without listeners and are not kept by this object.
    target.layoutBtn = Utils.findRequiredViewAsType(source, R.id.layout_btn, "field 'layoutBtn'", LinearLayout.class);
    target.layoutChosed = Utils.findRequiredViewAsType(source, R.id.layout_chosed, "field 'layoutChosed'", LinearLayout.class);
  }

  /**
   * Callable once. The activity should call it when its views go away, so that neither side keeps
   * the other alive.
   */
  @Override
  public void unbind() {
    ChoseHplbActivity target = this.target;
    // A second call stops here, before touching the view fields that the first call already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every activity field the constructor set, after which those fields read null.
    target.back = null;
    target.title = null;
    target.btEdit = null;
    target.dingcengTxtView = null;
    target.pathFlowLayout = null;
    target.pathScrollView = null;
    target.list = null;
    target.btnOk = null;
    target.listChosed = null;
    target.btnAddTheLevel = null;
    target.btnDel = null;
    target.btnModify = null;
    target.btnAddNextLevel = null;
    target.layoutBtn = null;
    target.layoutChosed = null;

    // Each listener captures target, so it is removed before the view reference is dropped.
    backView.setOnClickListener(null);
    backView = null;
    btEditView.setOnClickListener(null);
    btEditView = null;
    dingcengView.setOnClickListener(null);
    dingcengView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    btnAddTheLevelView.setOnClickListener(null);
    btnAddTheLevelView = null;
    btnDelView.setOnClickListener(null);
    btnDelView = null;
    btnModifyView.setOnClickListener(null);
    btnModifyView = null;
    btnAddNextLevelView.setOnClickListener(null);
    btnAddNextLevelView = null;
  }
}
