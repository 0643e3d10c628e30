/*
 * Connects an AddDiaoboDialog to its layout. The constructor looks up each required view by
 * resource id under a root view and stores it in the dialog's fields. Fourteen of those views also
 * get a debouncing click listener, and every one of them forwards to the dialog's single
 * onViewClicked method. The clickable views are also kept in this object's own fields so that
 * unbind can detach their listeners. unbind may succeed only once per instance: it clears the
 * dialog's fields, removes the listeners and drops the dialog reference.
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

public class AddDiaoboDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound. It is set to null by unbind, and that null is how a second unbind call
   * is detected and rejected.
   */
  private AddDiaoboDialog target;

  /**
   * The fourteen clickable views are held here and not read back from the dialog because unbind
   * nulls the dialog's fields before it clears listeners, so these are the only remaining
   * references at that point.
   */
  private View btPrintView;

  private View layoutNameView;

  private View btReduceView;

  private View btAddView;

  private View btCancelView;

  private View btOkView;

  private View layoutRepeatAdditionView;

  private View tvBatchView;

  private View btChoseRes1View;

  private View btChoseRes2View;

  private View btChoseRes3View;

  private View btChoseRes4View;

  private View btChoseRes5View;

  private View btChoseRes6View;

  /**
   * Uses the dialog window's decor view as the search root, so every id is looked up across the
   * whole window content.
   */
  public AddDiaoboDialog_ViewBinding(AddDiaoboDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if no view with that id exists under source, and each cast throws if the
   * view is not of the stated class. As a result, construction either binds every field listed
   * here or fails partway with an exception naming the field. The quoted description strings
   * appear only in those exception messages.
   */
  public AddDiaoboDialog_ViewBinding(final AddDiaoboDialog target, View source) {
    this.target = target;

    target.hpName = Utils.findRequiredViewAsType(source, R.id.hpName, "field 'hpName'", TextView.class);
    target.tvKc = Utils.findRequiredViewAsType(source, R.id.tv_kc, "field 'tvKc'", TextView.class);
    // Reused scratch variable: for each clickable view it is found, cast into the dialog's field,
    // saved in this binding's own field, and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.bt_print, "field 'btPrint' and method 'onViewClicked'");
    target.btPrint = Utils.castView(view, R.id.bt_print, "field 'btPrint'", TextView.class);
    btPrintView = view;
    // The debouncing listener drops a click that arrives before the main thread has finished with
    // the previous one. This guards against a double tap firing the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same handler, so onViewClicked must tell them apart by
        // the id of the view it receives.
        target.onViewClicked(v);
      }
    });
    // The container layout itself is clickable here, not just a button inside it.
    view = Utils.findRequiredView(source, R.id.layout_name, "field 'layoutName' and method 'onViewClicked'");
    target.layoutName = Utils.castView(view, R.id.layout_name, "field 'layoutName'", LinearLayout.class);
    layoutNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_reduce, "field 'btReduce' and method 'onViewClicked'");
    target.btReduce = Utils.castView(view, R.id.bt_reduce, "field 'btReduce'", ImageButton.class);
    btReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The number field gets no listener; only the reduce and add buttons on either side of it
    // forward clicks.
    target.edNum = Utils.findRequiredViewAsType(source, R.id.ed_num, "field 'edNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_add, "field 'btAdd' and method 'onViewClicked'");
    target.btAdd = Utils.castView(view, R.id.bt_add, "field 'btAdd'", ImageButton.class);
    btAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onViewClicked'");
    target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", Button.class);
    btCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The OK button takes the same path as every other clickable view; nothing here runs before or
    // after onViewClicked.
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onViewClicked'");
    target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", Button.class);
    btOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remark field and the repeat label are plain lookups with no click handling.
    target.edRemark = Utils.findRequiredViewAsType(source, R.id.ed_remark, "field 'edRemark'", EditText.class);
    target.tvRepeat = Utils.findRequiredViewAsType(source, R.id.tv_repeat, "field 'tvRepeat'", TextView.class);
    // Like layoutName, this is a clickable LinearLayout forwarded to onViewClicked.
    view = Utils.findRequiredView(source, R.id.layout_repeat_addition, "field 'layoutRepeatAddition' and method 'onViewClicked'");
    target.layoutRepeatAddition = Utils.castView(view, R.id.layout_repeat_addition, "field 'layoutRepeatAddition'", LinearLayout.class);
    layoutRepeatAdditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Groups res1 to res6 and resf1 to resf2 each bind the same four views: a TextView label, a
    // TextView marker, an EditText and an enclosing LinearLayout. Adding a group means adding four
    // lookups here and four nulling lines in unbind.
    target.numText = Utils.findRequiredViewAsType(source, R.id.num_text, "field 'numText'", TextView.class);
    target.tvRes1 = Utils.findRequiredViewAsType(source, R.id.tv_res1, "field 'tvRes1'", TextView.class);
    target.res1Required = Utils.findRequiredViewAsType(source, R.id.res1_required, "field 'res1Required'", TextView.class);
    target.edRes1 = Utils.findRequiredViewAsType(source, R.id.ed_res1, "field 'edRes1'", EditText.class);
    target.res1Layout = Utils.findRequiredViewAsType(source, R.id.res1_layout, "field 'res1Layout'", LinearLayout.class);
    target.tvRes2 = Utils.findRequiredViewAsType(source, R.id.tv_res2, "field 'tvRes2'", TextView.class);
    target.res2Required = Utils.findRequiredViewAsType(source, R.id.res2_required, "field 'res2Required'", TextView.class);
    target.edRes2 = Utils.findRequiredViewAsType(source, R.id.ed_res2, "field 'edRes2'", EditText.class);
    target.res2Layout = Utils.findRequiredViewAsType(source, R.id.res2_layout, "field 'res2Layout'", LinearLayout.class);
    target.tvRes3 = Utils.findRequiredViewAsType(source, R.id.tv_res3, "field 'tvRes3'", TextView.class);
    target.res3Required = Utils.findRequiredViewAsType(source, R.id.res3_required, "field 'res3Required'", TextView.class);
    target.edRes3 = Utils.findRequiredViewAsType(source, R.id.ed_res3, "field 'edRes3'", EditText.class);
    target.res3Layout = Utils.findRequiredViewAsType(source, R.id.res3_layout, "field 'res3Layout'", LinearLayout.class);
    target.tvRes4 = Utils.findRequiredViewAsType(source, R.id.tv_res4, "field 'tvRes4'", TextView.class);
    target.res4Required = Utils.findRequiredViewAsType(source, R.id.res4_required, "field 'res4Required'", TextView.class);
    target.edRes4 = Utils.findRequiredViewAsType(source, R.id.ed_res4, "field 'edRes4'", EditText.class);
    target.res4Layout = Utils.findRequiredViewAsType(source, R.id.res4_layout, "field 'res4Layout'", LinearLayout.class);
    target.tvRes5 = Utils.findRequiredViewAsType(source, R.id.tv_res5, "field 'tvRes5'", TextView.class);
    target.res5Required = Utils.findRequiredViewAsType(source, R.id.res5_required, "field 'res5Required'", TextView.class);
    target.edRes5 = Utils.findRequiredViewAsType(source, R.id.ed_res5, "field 'edRes5'", EditText.class);
    target.res5Layout = Utils.findRequiredViewAsType(source, R.id.res5_layout, "field 'res5Layout'", LinearLayout.class);
    target.tvRes6 = Utils.findRequiredViewAsType(source, R.id.tv_res6, "field 'tvRes6'", TextView.class);
    target.res6Required = Utils.findRequiredViewAsType(source, R.id.res6_required, "field 'res6Required'", TextView.class);
    target.edRes6 = Utils.findRequiredViewAsType(source, R.id.ed_res6, "field 'edRes6'", EditText.class);
    target.res6Layout = Utils.findRequiredViewAsType(source, R.id.res6_layout, "field 'res6Layout'", LinearLayout.class);
    // The resf groups follow the same four-view pattern as res1 to res6, but only two of them
    // exist.
    target.tvResf1 = Utils.findRequiredViewAsType(source, R.id.tv_resf1, "field 'tvResf1'", TextView.class);
    target.resf1Required = Utils.findRequiredViewAsType(source, R.id.resf1_required, "field 'resf1Required'", TextView.class);
    target.edResf1 = Utils.findRequiredViewAsType(source, R.id.ed_resf1, "field 'edResf1'", EditText.class);
    target.resf1Layout = Utils.findRequiredViewAsType(source, R.id.resf1_layout, "field 'resf1Layout'", LinearLayout.class);
    target.tvResf2 = Utils.findRequiredViewAsType(source, R.id.tv_resf2, "field 'tvResf2'", TextView.class);
    target.resf2Required = Utils.findRequiredViewAsType(source, R.id.resf2_required, "field 'resf2Required'", TextView.class);
    target.edResf2 = Utils.findRequiredViewAsType(source, R.id.ed_resf2, "field 'edResf2'", EditText.class);
    target.resf2Layout = Utils.findRequiredViewAsType(source, R.id.resf2_layout, "field 'resf2Layout'", LinearLayout.class);
    // Bound for the dialog's use only; no listener is attached.
    target.layoutRemark = Utils.findRequiredViewAsType(source, R.id.layout_remark, "field 'layoutRemark'", LinearLayout.class);
    // tvBatch is a TextView but takes clicks like the buttons, so tapping the text itself reaches
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_batch, "field 'tvBatch' and method 'onViewClicked'");
    target.tvBatch = Utils.castView(view, R.id.tv_batch, "field 'tvBatch'", TextView.class);
    tvBatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The scan image button is bound as a plain field and gets no listener from this binding.
    target.scanBatchImgBtn = Utils.findRequiredViewAsType(source, R.id.scanBatchImgBtn, "field 'scanBatchImgBtn'", ImageButton.class);
    target.batchLayout = Utils.findRequiredViewAsType(source, R.id.batch_layout, "field 'batchLayout'", LinearLayout.class);
    // The bignum label, arrow image, layout and tips views are bound without listeners.
    target.tvBignum = Utils.findRequiredViewAsType(source, R.id.tv_bignum, "field 'tvBignum'", TextView.class);
    target.imgArrowBignum = Utils.findRequiredViewAsType(source, R.id.img_arrow_bignum, "field 'imgArrowBignum'", ImageView.class);
    target.layoutBignum = Utils.findRequiredViewAsType(source, R.id.layout_bignum, "field 'layoutBignum'", LinearLayout.class);
    target.tvTipsBignum = Utils.findRequiredViewAsType(source, R.id.tv_tips_bignum, "field 'tvTipsBignum'", TextView.class);
    target.layoutTipsBignum = Utils.findRequiredViewAsType(source, R.id.layout_tips_bignum, "field 'layoutTipsBignum'", LinearLayout.class);
    // Bound as a TextView; castView throws if the layout puts a different view type at this id.
    target.imgRequiredBatch = Utils.findRequiredViewAsType(source, R.id.img_required_Batch, "field 'imgRequiredBatch'", TextView.class);
    // btChoseRes1 to btChoseRes6 are TextViews, one per res group, and all forward clicks to the
    // shared handler.
    view = Utils.findRequiredView(source, R.id.bt_chose_res1, "field 'btChoseRes1' and method 'onViewClicked'");
    target.btChoseRes1 = Utils.castView(view, R.id.bt_chose_res1, "field 'btChoseRes1'", TextView.class);
    btChoseRes1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chose_res2, "field 'btChoseRes2' and method 'onViewClicked'");
    target.btChoseRes2 = Utils.castView(view, R.id.bt_chose_res2, "field 'btChoseRes2'", TextView.class);
    btChoseRes2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chose_res3, "field 'btChoseRes3' and method 'onViewClicked'");
    target.btChoseRes3 = Utils.castView(view, R.id.bt_chose_res3, "field 'btChoseRes3'", TextView.class);
    btChoseRes3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chose_res4, "field 'btChoseRes4' and method 'onViewClicked'");
    target.btChoseRes4 = Utils.castView(view, R.id.bt_chose_res4, "field 'btChoseRes4'", TextView.class);
    btChoseRes4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chose_res5, "field 'btChoseRes5' and method 'onViewClicked'");
    target.btChoseRes5 = Utils.castView(view, R.id.bt_chose_res5, "field 'btChoseRes5'", TextView.class);
    btChoseRes5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last clickable view bound; all fourteen saved fields are non-null once the constructor
    // returns, which unbind relies on when clearing listeners.
    view = Utils.findRequiredView(source, R.id.bt_chose_res6, "field 'btChoseRes6' and method 'onViewClicked'");
    target.btChoseRes6 = Utils.castView(view, R.id.bt_chose_res6, "field 'btChoseRes6'", TextView.class);
    btChoseRes6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases every binding so the dialog no longer holds its views and the views no longer hold
   * listeners that capture the dialog.
   */
  @Override
  public void unbind() {
    // The dialog is copied to a local before the field is cleared because the nulling steps below
    // still need it.
    AddDiaoboDialog target = this.target;
    // A second call finds the field already null and throws, so unbind works once per binding
    // instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments any dialog code that reads these fields gets null. View access must
    // therefore stop before unbind is called.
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
    target.tvRepeat = null;
    target.layoutRepeatAddition = null;
    target.numText = null;
    target.tvRes1 = null;
    target.res1Required = null;
    target.edRes1 = null;
    target.res1Layout = null;
    target.tvRes2 = null;
    target.res2Required = null;
    target.edRes2 = null;
    target.res2Layout = null;
    target.tvRes3 = null;
    target.res3Required = null;
    target.edRes3 = null;
    target.res3Layout = null;
    target.tvRes4 = null;
    target.res4Required = null;
    target.edRes4 = null;
    target.res4Layout = null;
    target.tvRes5 = null;
    target.res5Required = null;
    target.edRes5 = null;
    target.res5Layout = null;
    target.tvRes6 = null;
    target.res6Required = null;
    target.edRes6 = null;
    target.res6Layout = null;
    target.tvResf1 = null;
    target.resf1Required = null;
    target.edResf1 = null;
    target.resf1Layout = null;
    target.tvResf2 = null;
    target.resf2Required = null;
    target.edResf2 = null;
    target.resf2Layout = null;
    target.layoutRemark = null;
    target.tvBatch = null;
    target.scanBatchImgBtn = null;
    target.batchLayout = null;
    target.tvBignum = null;
    target.imgArrowBignum = null;
    target.layoutBignum = null;
    target.tvTipsBignum = null;
    target.layoutTipsBignum = null;
    target.imgRequiredBatch = null;
    target.btChoseRes1 = null;
    target.btChoseRes2 = null;
    target.btChoseRes3 = null;
    target.btChoseRes4 = null;
    target.btChoseRes5 = null;
    target.btChoseRes6 = null;

    // Each listener captured the dialog, so setting it to null breaks the path from the view back
    // to the dialog. The saved field is then cleared as well.
    btPrintView.setOnClickListener(null);
    btPrintView = null;
    layoutNameView.setOnClickListener(null);
    layoutNameView = null;
    btReduceView.setOnClickListener(null);
    btReduceView = null;
    btAddView.setOnClickListener(null);
    btAddView = null;
    btCancelView.setOnClickListener(null);
    btCancelView = null;
    btOkView.setOnClickListener(null);
    btOkView = null;
    layoutRepeatAdditionView.setOnClickListener(null);
    layoutRepeatAdditionView = null;
    tvBatchView.setOnClickListener(null);
    tvBatchView = null;
    btChoseRes1View.setOnClickListener(null);
    btChoseRes1View = null;
    btChoseRes2View.setOnClickListener(null);
    btChoseRes2View = null;
    btChoseRes3View.setOnClickListener(null);
    btChoseRes3View = null;
    btChoseRes4View.setOnClickListener(null);
    btChoseRes4View = null;
    btChoseRes5View.setOnClickListener(null);
    btChoseRes5View = null;
    // Clearing the last of the fourteen saved views leaves this binding holding no references at
    // all.
    btChoseRes6View.setOnClickListener(null);
    btChoseRes6View = null;
  }
}
