/*
 * Connects an InvitationViewActivity to the views in its layout and later releases them, following
 * the Unbinder contract of ButterKnife. The one-argument constructor uses the window's decor view
 * as the search root and passes it to the two-argument constructor. That constructor finds each
 * required view by id, casts it to the field's type and stores it on the target. The back,
 * save-local and share views also get a click listener that forwards to target.onClick, and are
 * kept in fields here so unbind can detach those listeners. unbind works once per binding.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class InvitationViewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private InvitationViewActivity target;

  /**
   * Clickable views are held only so unbind can remove their listeners after the target's own
   * fields are cleared.
   */
  private View view7f09009b;

  private View view7f090191;

  private View view7f09019b;

  public InvitationViewActivity_ViewBinding(InvitationViewActivity target) {
    // The decor view spans the whole window, so setContentView must already have run or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public InvitationViewActivity_ViewBinding(final InvitationViewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and this description names both the field and
    // the click method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    view7f09009b = view;
    // The debouncing listener filters rapid repeated clicks before doClick forwards the view to
    // the activity's single onClick handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast together, so a view of the wrong class
    // fails here with the field named, not later in the activity.
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", ImageView.class);
    target.tvCk = Utils.findRequiredViewAsType(source, R.id.tv_ck, "field 'tvCk'", TextView.class);
    target.tvLb = Utils.findRequiredViewAsType(source, R.id.tv_lb, "field 'tvLb'", TextView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_groupName, "field 'tvGroupName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", AppCompatTextView.class);
    target.imgBarcode = Utils.findRequiredViewAsType(source, R.id.img_barcode, "field 'imgBarcode'", ImageView.class);
    target.tvDateBarcode = Utils.findRequiredViewAsType(source, R.id.tv_date_barcode, "field 'tvDateBarcode'", TextView.class);
    target.tvDateEndBarcode = Utils.findRequiredViewAsType(source, R.id.tv_date_end_barcode, "field 'tvDateEndBarcode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_save_local, "field 'btSaveLocal' and method 'onClick'");
    target.btSaveLocal = Utils.castView(view, R.id.bt_save_local, "field 'btSaveLocal'", TextView.class);
    view7f090191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_share_weixin, "field 'btShareWeixin' and method 'onClick'");
    target.btShareWeixin = Utils.castView(view, R.id.bt_share_weixin, "field 'btShareWeixin'", TextView.class);
    view7f09019b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutExistBarcode = Utils.findRequiredViewAsType(source, R.id.layout_exist_barcode, "field 'layoutExistBarcode'", LinearLayout.class);
    target.tvTipsNoneBarcode = Utils.findRequiredViewAsType(source, R.id.tv_tips_none_barcode, "field 'tvTipsNoneBarcode'", TextView.class);
    target.layoutNoneBarcode = Utils.findRequiredViewAsType(source, R.id.layout_none_barcode, "field 'layoutNoneBarcode'", LinearLayout.class);
    target.layoutText = Utils.findRequiredViewAsType(source, R.id.layout_text, "field 'layoutText'", LinearLayout.class);
    target.tvNumPeople = Utils.findRequiredViewAsType(source, R.id.tv_num_people, "field 'tvNumPeople'", TextView.class);
    target.peopleList = Utils.findRequiredViewAsType(source, R.id.peopleList, "field 'peopleList'", RecyclerView.class);
    target.layoutPeople = Utils.findRequiredViewAsType(source, R.id.layout_people, "field 'layoutPeople'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    InvitationViewActivity target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.view = null;
    target.tvCk = null;
    target.tvLb = null;
    target.tvGroupName = null;
    target.tvDate = null;
    target.imgBarcode = null;
    target.tvDateBarcode = null;
    target.tvDateEndBarcode = null;
    target.btSaveLocal = null;
    target.btShareWeixin = null;
    target.layoutExistBarcode = null;
    target.tvTipsNoneBarcode = null;
    target.layoutNoneBarcode = null;
    target.layoutText = null;
    target.tvNumPeople = null;
    target.peopleList = null;
    target.layoutPeople = null;
    target.refreshLayout = null;

    // The anonymous listeners capture target, so removing them lets the views stop referencing the
    // activity.
    view7f09009b.setOnClickListener(null);
    view7f09009b = null;
    view7f090191.setOnClickListener(null);
    view7f090191 = null;
    view7f09019b.setOnClickListener(null);
    view7f09019b = null;
  }
}
