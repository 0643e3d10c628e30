/*
 * Looks up each view that VisitDetailActivity needs from a root view, casts it to its expected
 * widget type and stores it in the activity's fields. It also routes clicks on the back view to
 * the activity's onClick. Binding happens once, in the constructor. unbind later clears those
 * fields and the click listener, so the activity no longer holds references to the views.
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

public class VisitDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private VisitDetailActivity target;

  /**
   * Held separately so unbind can still detach the click listener after the activity's back field
   * has been nulled.
   */
  private View backView;

  public VisitDetailActivity_ViewBinding(VisitDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before this constructor runs. Otherwise every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public VisitDetailActivity_ViewBinding(final VisitDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception message thrown when the id is not found
    // under source.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive in quick succession, so a
    // fast double tap on back calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    // Each of these lookups throws if its id is absent from source or the view is not the stated
    // class. A layout edit must keep ids and widget types in step with these fields.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.dwNameTxtView = Utils.findRequiredViewAsType(source, R.id.dwNameTxtView, "field 'dwNameTxtView'", TextView.class);
    target.dwnameLayout = Utils.findRequiredViewAsType(source, R.id.dwnameLayout, "field 'dwnameLayout'", LinearLayout.class);
    target.lxrTxtView = Utils.findRequiredViewAsType(source, R.id.lxrTxtView, "field 'lxrTxtView'", TextView.class);
    target.telTxtView = Utils.findRequiredViewAsType(source, R.id.telTxtView, "field 'telTxtView'", TextView.class);
    target.adressTxtView = Utils.findRequiredViewAsType(source, R.id.adressTxtView, "field 'adressTxtView'", TextView.class);
    target.dwDetailLayout = Utils.findRequiredViewAsType(source, R.id.dwDetailLayout, "field 'dwDetailLayout'", LinearLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ourlxrEdit = Utils.findRequiredViewAsType(source, R.id.ourlxrEdit, "field 'ourlxrEdit'", EditText.class);
    target.lxrEdit = Utils.findRequiredViewAsType(source, R.id.lxrEdit, "field 'lxrEdit'", EditText.class);
    target.telEdit = Utils.findRequiredViewAsType(source, R.id.telEdit, "field 'telEdit'", EditText.class);
    target.pointEdit = Utils.findRequiredViewAsType(source, R.id.pointEdit, "field 'pointEdit'", EditText.class);
    target.contentEdit = Utils.findRequiredViewAsType(source, R.id.contentEdit, "field 'contentEdit'", EditText.class);
    target.noteEdit = Utils.findRequiredViewAsType(source, R.id.noteEdit, "field 'noteEdit'", EditText.class);
    target.btSave = Utils.findRequiredViewAsType(source, R.id.bt_save, "field 'btSave'", Button.class);
    target.tagRequiredImg = Utils.findRequiredViewAsType(source, R.id.tag_required_img, "field 'tagRequiredImg'", TextView.class);
    target.tvTipsImg = Utils.findRequiredViewAsType(source, R.id.tv_tips_img, "field 'tvTipsImg'", TextView.class);
    target.imglist = Utils.findRequiredViewAsType(source, R.id.imglist, "field 'imglist'", RecyclerView.class);
    target.doclist = Utils.findRequiredViewAsType(source, R.id.doclist, "field 'doclist'", RecyclerView.class);
    target.layoutImg = Utils.findRequiredViewAsType(source, R.id.layout_img, "field 'layoutImg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VisitDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any later call.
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

    // Removing the listener drops the anonymous listener's captured reference to target, which
    // would otherwise keep the activity reachable through the view.
    backView.setOnClickListener(null);
    backView = null;
  }
}
