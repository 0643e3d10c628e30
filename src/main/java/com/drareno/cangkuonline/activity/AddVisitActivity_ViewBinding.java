/*
 * Connects the visit-entry screen's views to an AddVisitActivity and forwards clicks on four of
 * them to the activity's single onClick method. The constructor resolves 21 fields by id under a
 * root view and stops with an exception at the first missing or mistyped view. unbind, allowed
 * once, clears the activity fields, the activity reference, and the four click listeners. That
 * leaves neither the views nor the binding holding the activity.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;

public class AddVisitActivity_ViewBinding implements Unbinder {
  private AddVisitActivity target;

  private View backView;
  private View dwnameLayoutView;
  private View tvDateView;
  private View btSaveView;

  /**
   * Searches the window's decor view, so the activity's layout must already be in place when this
   * runs.
   */
  public AddVisitActivity_ViewBinding(AddVisitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The final target is captured by each listener created below, so those listeners keep the
   * activity reachable until unbind removes them.
   */
  public AddVisitActivity_ViewBinding(final AddVisitActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description when the id is
    // missing. castView throws when the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backView = view;
    // Butter Knife's debouncing listener drops a second click that arrives before the first has
    // been handled, so repeated taps give one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.dwNameTxtView = Utils.findRequiredViewAsType(source, R.id.dwNameTxtView, "field 'dwNameTxtView'", TextView.class);
    // The row layout takes the click, while dwNameTxtView inside the screen only shows text and
    // has no listener.
    view = Utils.findRequiredView(source, R.id.dwnameLayout, "field 'dwnameLayout' and method 'onClick'");
    target.dwnameLayout = Utils.castView(view, R.id.dwnameLayout, "field 'dwnameLayout'", LinearLayout.class);
    dwnameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lxrTxtView = Utils.findRequiredViewAsType(source, R.id.lxrTxtView, "field 'lxrTxtView'", TextView.class);
    target.telTxtView = Utils.findRequiredViewAsType(source, R.id.telTxtView, "field 'telTxtView'", TextView.class);
    target.adressTxtView = Utils.findRequiredViewAsType(source, R.id.adressTxtView, "field 'adressTxtView'", TextView.class);
    target.dwDetailLayout = Utils.findRequiredViewAsType(source, R.id.dwDetailLayout, "field 'dwDetailLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onClick'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ourlxrEdit = Utils.findRequiredViewAsType(source, R.id.ourlxrEdit, "field 'ourlxrEdit'", EditText.class);
    target.lxrEdit = Utils.findRequiredViewAsType(source, R.id.lxrEdit, "field 'lxrEdit'", EditText.class);
    target.telEdit = Utils.findRequiredViewAsType(source, R.id.telEdit, "field 'telEdit'", EditText.class);
    target.pointEdit = Utils.findRequiredViewAsType(source, R.id.pointEdit, "field 'pointEdit'", EditText.class);
    target.contentEdit = Utils.findRequiredViewAsType(source, R.id.contentEdit, "field 'contentEdit'", EditText.class);
    target.noteEdit = Utils.findRequiredViewAsType(source, R.id.noteEdit, "field 'noteEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onClick'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    btSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tagRequiredImg = Utils.findRequiredViewAsType(source, R.id.tag_required_img, "field 'tagRequiredImg'", TextView.class);
    target.tvTipsImg = Utils.findRequiredViewAsType(source, R.id.tv_tips_img, "field 'tvTipsImg'", TextView.class);
    // Both lists are only looked up and cast. This binding sets no adapter or layout manager, so
    // that setup falls to the activity.
    target.imglist = Utils.findRequiredViewAsType(source, R.id.imglist, "field 'imglist'", RecyclerView.class);
    target.doclist = Utils.findRequiredViewAsType(source, R.id.doclist, "field 'doclist'", RecyclerView.class);
    target.layoutImg = Utils.findRequiredViewAsType(source, R.id.layout_img, "field 'layoutImg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddVisitActivity target = this.target;
    // Calling unbind twice throws here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.dwNameTxtView = null;
    target.dwnameLayout = null;
    target.lxrTxtView = null;
    target.telTxtView = null;
    target.adressTxtView = null;
    target.dwDetailLayout = null;
    target.tvDate = null;
    target.ourlxrEdit = null;
    target.lxrEdit = null;
    target.telEdit = null;
    target.pointEdit = null;
    target.contentEdit = null;
    target.noteEdit = null;
    target.btSave = null;
    target.tagRequiredImg = null;
    target.tvTipsImg = null;
    target.imglist = null;
    target.doclist = null;
    target.layoutImg = null;

    // Detaching each listener drops the captured activity reference. The view field is then nulled
    // so the binding releases the view as well.
    backView.setOnClickListener(null);
    backView = null;
    dwnameLayoutView.setOnClickListener(null);
    dwnameLayoutView = null;
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    btSaveView.setOnClickListener(null);
    btSaveView = null;
  }
}
