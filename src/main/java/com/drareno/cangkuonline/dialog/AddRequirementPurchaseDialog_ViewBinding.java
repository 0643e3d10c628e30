/*
 * Connects an AddRequirementPurchaseDialog to its layout. The constructor looks up each view by
 * resource id and stores it in the dialog's matching field. For nine of those views it also
 * installs a click listener that forwards to the dialog's single onViewClicked(View) handler. Each
 * of those nine clickable views is also kept in a field here, so unbind can later detach its
 * listener. unbind reverses the constructor by nulling the dialog's view fields and then clearing
 * those listeners, and it can succeed only once per binding object.
 */
package com.drareno.cangkuonline.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;

public class AddRequirementPurchaseDialog_ViewBinding implements Unbinder {
  /**
   * The dialog whose fields this binding fills. unbind sets it to null, and that null is how a
   * second unbind call is detected.
   */
  private AddRequirementPurchaseDialog target;

  /**
   * Each of these view fields holds one view that received a click listener, so unbind can remove
   * that listener. Display-only views are not kept here.
   */
  private View view2131296444;

  private View view2131296619;

  private View view2131296630;

  private View view2131297488;

  private View view2131296466;

  private View view2131297633;

  private View view2131297675;

  private View view2131296601;

  private View view2131299002;

  /**
   * Uses the dialog window's decor view as the lookup root, so the dialog's content view must
   * already be set. Otherwise the required lookups throw because the ids are not found.
   */
  public AddRequirementPurchaseDialog_ViewBinding(AddRequirementPurchaseDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched by id. A missing view, or a view of the wrong type, makes the
   * ButterKnife Utils call throw, and the quoted description names the field and method in the
   * error message.
   */
  public AddRequirementPurchaseDialog_ViewBinding(final AddRequirementPurchaseDialog target,
      View source) {
    this.target = target;

    // Scratch reference that carries each clickable view from lookup, through the cast, to its
    // stored field.
    View view;
    target.hpName = Utils.findRequiredViewAsType(source, R.id.hpName, "field 'hpName'", TextView.class);
    target.tvKc = Utils.findRequiredViewAsType(source, R.id.tv_kc, "field 'tvKc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_print, "field 'btPrint' and method 'onViewClicked'");
    target.btPrint = Utils.castView(view, R.id.bt_print, "field 'btPrint'", TextView.class);
    view2131296619 = view;
    // The debouncing listener drops a click that arrives while an earlier click is still pending,
    // then passes the clicked view on. All nine listeners call the same handler, so onViewClicked
    // must tell the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_name, "field 'layoutName' and method 'onViewClicked'");
    target.layoutName = Utils.castView(view, R.id.layout_name, "field 'layoutName'", LinearLayout.class);
    view2131297633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_reduce, "field 'btReduce' and method 'onViewClicked'");
    target.btReduce = Utils.castView(view, R.id.bt_reduce, "field 'btReduce'", ImageButton.class);
    view2131296630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound with findRequiredViewAsType get no listener and no field in this class, so
    // unbind only nulls them on the dialog.
    target.edNum = Utils.findRequiredViewAsType(source, R.id.ed_num, "field 'edNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_add, "field 'btAdd' and method 'onViewClicked'");
    target.btAdd = Utils.castView(view, R.id.bt_add, "field 'btAdd'", ImageButton.class);
    view2131296444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onViewClicked'");
    target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", Button.class);
    view2131296466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onViewClicked'");
    target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", Button.class);
    view2131296601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edRemark = Utils.findRequiredViewAsType(source, R.id.ed_remark, "field 'edRemark'", EditText.class);
    target.tvBignum = Utils.findRequiredViewAsType(source, R.id.tv_bignum, "field 'tvBignum'", TextView.class);
    target.imgArrowBignum = Utils.findRequiredViewAsType(source, R.id.img_arrow_bignum, "field 'imgArrowBignum'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_bignum, "field 'layoutBignum' and method 'onViewClicked'");
    target.layoutBignum = Utils.castView(view, R.id.layout_bignum, "field 'layoutBignum'", LinearLayout.class);
    view2131297488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTipsBignum = Utils.findRequiredViewAsType(source, R.id.tv_tips_bignum, "field 'tvTipsBignum'", TextView.class);
    target.layoutTipsBignum = Utils.findRequiredViewAsType(source, R.id.layout_tips_bignum, "field 'layoutTipsBignum'", LinearLayout.class);
    target.tvRepeat = Utils.findRequiredViewAsType(source, R.id.tv_repeat, "field 'tvRepeat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_repeat_addition, "field 'layoutRepeatAddition' and method 'onViewClicked'");
    target.layoutRepeatAddition = Utils.castView(view, R.id.layout_repeat_addition, "field 'layoutRepeatAddition'", LinearLayout.class);
    view2131297675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNameKc = Utils.findRequiredViewAsType(source, R.id.tv_name_kc, "field 'tvNameKc'", TextView.class);
    target.requiredDj = Utils.findRequiredViewAsType(source, R.id.required_dj, "field 'requiredDj'", TextView.class);
    target.edDj = Utils.findRequiredViewAsType(source, R.id.ed_dj, "field 'edDj'", EditText.class);
    target.requiredZj = Utils.findRequiredViewAsType(source, R.id.required_zj, "field 'requiredZj'", TextView.class);
    target.edZj = Utils.findRequiredViewAsType(source, R.id.ed_zj, "field 'edZj'", EditText.class);
    target.layoutCw = Utils.findRequiredViewAsType(source, R.id.layout_cw, "field 'layoutCw'", LinearLayout.class);
    target.projectRequired = Utils.findRequiredViewAsType(source, R.id.project_required, "field 'projectRequired'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_project, "field 'tvProject' and method 'onViewClicked'");
    target.tvProject = Utils.castView(view, R.id.tv_project, "field 'tvProject'", TextView.class);
    view2131299002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.projectLayout = Utils.findRequiredViewAsType(source, R.id.project_layout, "field 'projectLayout'", LinearLayout.class);
  }

  /**
   * Valid once per binding. The null check on target makes a second call throw
   * IllegalStateException instead of touching views again.
   */
  @Override
  public void unbind() {
    AddRequirementPurchaseDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other steps marks this binding as used.
    this.target = null;

    // Drops the dialog's references to its views, so the view hierarchy is no longer reachable
    // through these fields.
    target.hpName = null;
    target.tvKc = null;
    target.btPrint = null;
    target.layoutName = null;
    target.btReduce = null;
    target.edNum = null;
    target.btAdd = null;
    target.btCancel = null;
    target.btOk = null;
    target.edRemark = null;
    target.tvBignum = null;
    target.imgArrowBignum = null;
    target.layoutBignum = null;
    target.tvTipsBignum = null;
    target.layoutTipsBignum = null;
    target.tvRepeat = null;
    target.layoutRepeatAddition = null;
    target.tvNameKc = null;
    target.requiredDj = null;
    target.edDj = null;
    target.requiredZj = null;
    target.edZj = null;
    target.layoutCw = null;
    target.projectRequired = null;
    target.tvProject = null;
    target.projectLayout = null;

    // Each listener is removed from the view it was set on, then that view reference is dropped.
    // All nine clickable views are handled the same way.
    view2131296619.setOnClickListener(null);
    view2131296619 = null;
    view2131297633.setOnClickListener(null);
    view2131297633 = null;
    view2131296630.setOnClickListener(null);
    view2131296630 = null;
    view2131296444.setOnClickListener(null);
    view2131296444 = null;
    view2131296466.setOnClickListener(null);
    view2131296466 = null;
    view2131296601.setOnClickListener(null);
    view2131296601 = null;
    view2131297488.setOnClickListener(null);
    view2131297488 = null;
    view2131297675.setOnClickListener(null);
    view2131297675 = null;
    view2131299002.setOnClickListener(null);
    view2131299002 = null;
  }
}
