/*
 * Looks up the AddPandianDialog's views by id under a root view and stores each one in the
 * dialog's matching field. Clicks from eleven of those views go to the dialog's single
 * onViewClicked(View) handler. All lookups happen in the constructor, so it must run after the
 * dialog's layout is in place. A missing id or a view of the wrong type makes the lookup throw
 * instead of leaving a null field. The private click-view fields keep their own references to the
 * clickable views, so unbind can detach the listeners after the dialog's fields are cleared, and
 * unbind may run only once per binding.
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

public class AddPandianDialog_ViewBinding implements Unbinder {
  /**
   * The bound dialog; unbind sets it to null, and that is how a second unbind is detected.
   */
  private AddPandianDialog target;

  /**
   * Each of these fields holds a view that received a click listener, kept apart from the dialog's
   * own field for it so unbind can still reach and clear the listener after nulling the dialog
   * fields.
   */
  private View printClickView;
  private View layoutNameClickView;
  private View reduceClickView;
  private View addClickView;
  private View cancelClickView;
  private View okClickView;
  private View layoutBignumClickView;
  private View layoutRepeatAdditionClickView;
  private View kwClickView;
  private View scanImgBtnClickView;
  private View batchClickView;

  /**
   * Searches under the dialog window's decor view, so the window must already hold the dialog's
   * content or the required lookups below fail.
   */
  public AddPandianDialog_ViewBinding(AddPandianDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup uses findRequiredView or findRequiredViewAsType, which throw when an id is absent
   * under source or the view has another class; the quoted strings only name the field or method
   * in that error text.
   */
  public AddPandianDialog_ViewBinding(final AddPandianDialog target, View source) {
    this.target = target;

    target.hpName = Utils.findRequiredViewAsType(source, R.id.hpName, "field 'hpName'", TextView.class);
    target.tvKc = Utils.findRequiredViewAsType(source, R.id.tv_kc, "field 'tvKc'", TextView.class);
    // One local is reused for every clickable view: it is found once, cast into the dialog field,
    // saved in its click-view field, and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.bt_print, "field 'btPrint' and method 'onViewClicked'");
    target.btPrint = Utils.castView(view, R.id.bt_print, "field 'btPrint'", TextView.class);
    printClickView = view;
    // The debouncing listener drops a click that arrives while an earlier click on a bound view is
    // still pending, and passes the clicked view to onViewClicked, so that method must tell the
    // eleven sources apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_name, "field 'layoutName' and method 'onViewClicked'");
    target.layoutName = Utils.castView(view, R.id.layout_name, "field 'layoutName'", LinearLayout.class);
    layoutNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_reduce, "field 'btReduce' and method 'onViewClicked'");
    target.btReduce = Utils.castView(view, R.id.bt_reduce, "field 'btReduce'", ImageButton.class);
    reduceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The quantity field, like edRemark, tvBignum and the bignum tips views, is bound as a field
    // only and gets no listener here.
    target.edNum = Utils.findRequiredViewAsType(source, R.id.ed_num, "field 'edNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_add, "field 'btAdd' and method 'onViewClicked'");
    target.btAdd = Utils.castView(view, R.id.bt_add, "field 'btAdd'", ImageButton.class);
    addClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onViewClicked'");
    target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", Button.class);
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onViewClicked'");
    target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", Button.class);
    okClickView = view;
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
    layoutBignumClickView = view;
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
    layoutRepeatAdditionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNameKc = Utils.findRequiredViewAsType(source, R.id.tv_name_kc, "field 'tvNameKc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_kw, "field 'tvKw' and method 'onViewClicked'");
    target.tvKw = Utils.castView(view, R.id.tv_kw, "field 'tvKw'", TextView.class);
    kwClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scanImgBtn, "field 'scanImgBtn' and method 'onViewClicked'");
    target.scanImgBtn = Utils.castView(view, R.id.scanImgBtn, "field 'scanImgBtn'", ImageButton.class);
    scanImgBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.kwLayout = Utils.findRequiredViewAsType(source, R.id.kw_layout, "field 'kwLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_batch, "field 'tvBatch' and method 'onViewClicked'");
    target.tvBatch = Utils.castView(view, R.id.tv_batch, "field 'tvBatch'", TextView.class);
    batchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // scanBatchImgBtn is bound as a field only, unlike scanImgBtn above, so this binding does not
    // route its clicks to onViewClicked.
    target.scanBatchImgBtn = Utils.findRequiredViewAsType(source, R.id.scanBatchImgBtn, "field 'scanBatchImgBtn'", ImageButton.class);
    target.batchLayout = Utils.findRequiredViewAsType(source, R.id.batch_layout, "field 'batchLayout'", LinearLayout.class);
  }

  /**
   * Nulls the dialog's view fields and strips the eleven listeners, so the views stop calling into
   * the dialog.
   */
  @Override
  public void unbind() {
    AddPandianDialog target = this.target;
    // Clearing target before anything else makes a second unbind fail fast with
    // IllegalStateException instead of repeating part of the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the dialog's view fields are null, so dialog code that touches them after
    // unbind gets a NullPointerException.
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
    target.tvKw = null;
    target.scanImgBtn = null;
    target.kwLayout = null;
    target.tvBatch = null;
    target.scanBatchImgBtn = null;
    target.batchLayout = null;

    // The anonymous listeners capture the dialog as target, so removing them breaks the link from
    // each view back to the dialog; each click-view field is then nulled as well.
    printClickView.setOnClickListener(null);
    printClickView = null;
    layoutNameClickView.setOnClickListener(null);
    layoutNameClickView = null;
    reduceClickView.setOnClickListener(null);
    reduceClickView = null;
    addClickView.setOnClickListener(null);
    addClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    okClickView.setOnClickListener(null);
    okClickView = null;
    layoutBignumClickView.setOnClickListener(null);
    layoutBignumClickView = null;
    layoutRepeatAdditionClickView.setOnClickListener(null);
    layoutRepeatAdditionClickView = null;
    kwClickView.setOnClickListener(null);
    kwClickView = null;
    scanImgBtnClickView.setOnClickListener(null);
    scanImgBtnClickView = null;
    batchClickView.setOnClickListener(null);
    batchClickView = null;
  }
}
