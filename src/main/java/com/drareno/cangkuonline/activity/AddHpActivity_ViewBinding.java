/*
 * Connects the AddHpActivity layout's views to the activity's fields and sends clicks on selected
 * views to the activity's single onClick method. The constructor looks up each view by resource id
 * under a root view, casts it to the field's type and stores it on the activity. For clickable
 * views it also keeps its own reference and installs a DebouncingOnClickListener that forwards to
 * target.onClick. unbind reverses all of this: it nulls the activity fields, detaches every
 * listener it installed and drops its references. A given instance can be unbound only once,
 * because the first call nulls target and a second call then throws.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;

public class AddHpActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set by the constructor and nulled by unbind, and its null
   * state is the only record that this binding has already been cleared.
   */
  private AddHpActivity target;

  /**
   * This field and the ones that follow hold each view that received a click listener. They are
   * kept separately from the activity's fields because unbind nulls those fields first and still
   * needs these references afterwards to remove the listeners.
   */
  private View backView;
  private View btScanBmView;
  private View btScanTxmView;
  private View tvHplbView;
  private View tvInitCkView;
  private View layoutBtnOtherView;
  private View tvSccsView;
  private View layoutBtnWarningView;
  private View btResSettingView;
  private View layoutBtnResView;
  private View tvResd1View;
  private View tvResd2View;
  private View btSaveView;
  private View btnViewTutorialView;
  private View firstCancelView;
  private View tvHelperBignumView;
  private View btSettingView;
  private View btLbResetView;
  private View btDwResetView;
  private View btChoseRes1View;
  private View btChoseRes2View;
  private View btChoseRes3View;
  private View btChoseRes4View;
  private View btChoseRes5View;
  private View btChoseRes6View;

  /**
   * Uses the activity window's decor view as the root for every lookup. It therefore has to run
   * after the activity's content view is set; before that the ids are not in the tree, and the
   * first required lookup throws an IllegalStateException.
   */
  public AddHpActivity_ViewBinding(AddHpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lets the caller choose any root view to search. Lookups run in source order and stop at the
   * first failure, so a missing view leaves earlier fields assigned and listeners attached, but
   * the constructor never returns a binding that could unbind them.
   */
  public AddHpActivity_ViewBinding(final AddHpActivity target, View source) {
    this.target = target;

    // A scratch variable reused for each clickable view. It is needed because the same found view
    // is used for the cast, saved in the matching field of this class and given the listener.
    View view;
    // The description string is used only in the exception message. For example, if the layout had
    // no view with id back, the call would throw an IllegalStateException whose message names
    // field 'back' and method 'onClick'.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    // castView checks that the found view is a TextView. A layout element of an incompatible class
    // throws here rather than failing later inside the activity.
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    // The reference is kept so that unbind can remove this listener after target.back has been
    // nulled.
    backView = view;
    // The listener is an anonymous class that captures target. It therefore keeps the activity
    // reachable until unbind removes it. ButterKnife's debouncing ignores a second click that
    // arrives before the first has been fully handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every click listener in this class forwards to this same onClick method and passes the
        // clicked view, so the view is the only thing that tells the click sources apart.
        target.onClick(v);
      }
    });
    // findRequiredViewAsType combines the lookup and the type check in one call. It is used for
    // views that only need a field and no listener, so no separate reference is kept for them.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The required… TextViews and ed… inputs are looked up as pairs, one pair per form field. Each
    // is bound independently, so the activity decides how the two relate.
    target.edHpmc = Utils.findRequiredViewAsType(source, R.id.ed_hpmc, "field 'edHpmc'", EditText.class);
    target.requiredGg = Utils.findRequiredViewAsType(source, R.id.required_gg, "field 'requiredGg'", TextView.class);
    target.edGg = Utils.findRequiredViewAsType(source, R.id.ed_gg, "field 'edGg'", EditText.class);
    target.requiredBm = Utils.findRequiredViewAsType(source, R.id.required_bm, "field 'requiredBm'", TextView.class);
    target.edBm = Utils.findRequiredViewAsType(source, R.id.ed_bm, "field 'edBm'", EditText.class);
    // The scan button is typed as an ImageView but still gets a click listener. Any View subclass
    // can act as a click source here.
    view = Utils.findRequiredView(source, R.id.bt_scan_bm, "field 'btScanBm' and method 'onClick'");
    target.btScanBm = Utils.castView(view, R.id.bt_scan_bm, "field 'btScanBm'", ImageView.class);
    btScanBmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.requiredTm = Utils.findRequiredViewAsType(source, R.id.required_tm, "field 'requiredTm'", TextView.class);
    target.edTm = Utils.findRequiredViewAsType(source, R.id.ed_tm, "field 'edTm'", EditText.class);
    // This follows the same pattern as the previous scan button: look up, cast to ImageView, keep
    // the reference, then install the forwarding listener.
    view = Utils.findRequiredView(source, R.id.bt_scan_txm, "field 'btScanTxm' and method 'onClick'");
    target.btScanTxm = Utils.castView(view, R.id.bt_scan_txm, "field 'btScanTxm'", ImageView.class);
    btScanTxmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.requiredHplb = Utils.findRequiredViewAsType(source, R.id.required_hplb, "field 'requiredHplb'", TextView.class);
    // tvHplb is a TextView that is also clickable, so it is stored both on the activity and in
    // tvHplbView, and it forwards its clicks like the buttons do.
    view = Utils.findRequiredView(source, R.id.tv_hplb, "field 'tvHplb' and method 'onClick'");
    target.tvHplb = Utils.castView(view, R.id.tv_hplb, "field 'tvHplb'", TextView.class);
    tvHplbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.requiredInitCk = Utils.findRequiredViewAsType(source, R.id.required_initCk, "field 'requiredInitCk'", TextView.class);
    // tvInitCk is bound the same way, with both a field and a forwarding listener.
    view = Utils.findRequiredView(source, R.id.tv_initCk, "field 'tvInitCk' and method 'onClick'");
    target.tvInitCk = Utils.castView(view, R.id.tv_initCk, "field 'tvInitCk'", TextView.class);
    tvInitCkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The initial stock and stock price inputs and their containers are bound without listeners,
    // so any changes to them are handled by the activity itself.
    target.requiredInitStock = Utils.findRequiredViewAsType(source, R.id.required_initStock, "field 'requiredInitStock'", TextView.class);
    target.edInitStock = Utils.findRequiredViewAsType(source, R.id.ed_initStock, "field 'edInitStock'", EditText.class);
    target.requiredStockPrice = Utils.findRequiredViewAsType(source, R.id.required_stockPrice, "field 'requiredStockPrice'", TextView.class);
    target.edStockPrice = Utils.findRequiredViewAsType(source, R.id.ed_stockPrice, "field 'edStockPrice'", EditText.class);
    // These two containers are bound as LinearLayouts. If the layout changed them to another
    // ViewGroup subclass, the cast check would throw on the first launch.
    target.layoutInitStock = Utils.findRequiredViewAsType(source, R.id.layout_initStock, "field 'layoutInitStock'", LinearLayout.class);
    target.layoutInitck = Utils.findRequiredViewAsType(source, R.id.layout_initck, "field 'layoutInitck'", LinearLayout.class);
    target.requiredImg = Utils.findRequiredViewAsType(source, R.id.required_img, "field 'requiredImg'", TextView.class);
    // The RecyclerView comes from the androidx library. The layout must declare that class or a
    // subclass, or the cast check fails.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // A whole LinearLayout row acts as the click source here, not a button, so its clicks also
    // reach target.onClick.
    view = Utils.findRequiredView(source, R.id.layout_btn_other, "field 'layoutBtnOther' and method 'onClick'");
    target.layoutBtnOther = Utils.castView(view, R.id.layout_btn_other, "field 'layoutBtnOther'", LinearLayout.class);
    layoutBtnOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.requiredSccs = Utils.findRequiredViewAsType(source, R.id.required_sccs, "field 'requiredSccs'", TextView.class);
    // tvSccs is a clickable TextView with a saved reference, so that unbind can later detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_sccs, "field 'tvSccs' and method 'onClick'");
    target.tvSccs = Utils.castView(view, R.id.tv_sccs, "field 'tvSccs'", TextView.class);
    tvSccsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two price inputs are each paired with their own container layout, which gives the
    // activity separate handles for each input and its row.
    target.requiredRkckj = Utils.findRequiredViewAsType(source, R.id.required_rkckj, "field 'requiredRkckj'", TextView.class);
    target.edRkckj = Utils.findRequiredViewAsType(source, R.id.ed_rkckj, "field 'edRkckj'", EditText.class);
    target.layoutCwRk = Utils.findRequiredViewAsType(source, R.id.layout_cw_rk, "field 'layoutCwRk'", LinearLayout.class);
    target.requiredCkckj = Utils.findRequiredViewAsType(source, R.id.required_ckckj, "field 'requiredCkckj'", TextView.class);
    target.edCkckj = Utils.findRequiredViewAsType(source, R.id.ed_ckckj, "field 'edCkckj'", EditText.class);
    target.layoutCwCk = Utils.findRequiredViewAsType(source, R.id.layout_cw_ck, "field 'layoutCwCk'", LinearLayout.class);
    target.requiredJldw = Utils.findRequiredViewAsType(source, R.id.required_jldw, "field 'requiredJldw'", TextView.class);
    // edJldw must be an AutoCompleteTextView in the layout. For example, a plain EditText with
    // this id would make the cast throw an IllegalStateException naming field 'edJldw'.
    target.edJldw = Utils.findRequiredViewAsType(source, R.id.ed_jldw, "field 'edJldw'", AutoCompleteTextView.class);
    target.requiredBigJldw = Utils.findRequiredViewAsType(source, R.id.required_bigJldw, "field 'requiredBigJldw'", TextView.class);
    // The second unit input uses the same AutoCompleteTextView type check as edJldw.
    target.edBigJldw = Utils.findRequiredViewAsType(source, R.id.ed_bigJldw, "field 'edBigJldw'", AutoCompleteTextView.class);
    target.edBignum = Utils.findRequiredViewAsType(source, R.id.ed_bignum, "field 'edBignum'", EditText.class);
    target.layoutBignum = Utils.findRequiredViewAsType(source, R.id.layout_bignum, "field 'layoutBignum'", LinearLayout.class);
    target.layoutOther = Utils.findRequiredViewAsType(source, R.id.layout_other, "field 'layoutOther'", LinearLayout.class);
    // layoutBtnWarning is another clickable row. Its container layoutWarning is bound separately
    // below, without a listener.
    view = Utils.findRequiredView(source, R.id.layout_btn_warning, "field 'layoutBtnWarning' and method 'onClick'");
    target.layoutBtnWarning = Utils.castView(view, R.id.layout_btn_warning, "field 'layoutBtnWarning'", LinearLayout.class);
    layoutBtnWarningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The threshold and period inputs and their required markers are bound in pairs, as the
    // earlier form fields are.
    target.requiredSxTotal = Utils.findRequiredViewAsType(source, R.id.required_sxTotal, "field 'requiredSxTotal'", TextView.class);
    target.edSxTotal = Utils.findRequiredViewAsType(source, R.id.ed_sxTotal, "field 'edSxTotal'", EditText.class);
    target.requiredXxTotal = Utils.findRequiredViewAsType(source, R.id.required_xxTotal, "field 'requiredXxTotal'", TextView.class);
    target.edXxTotal = Utils.findRequiredViewAsType(source, R.id.ed_xxTotal, "field 'edXxTotal'", EditText.class);
    target.requiredYxq = Utils.findRequiredViewAsType(source, R.id.required_yxq, "field 'requiredYxq'", TextView.class);
    target.edYxq = Utils.findRequiredViewAsType(source, R.id.ed_yxq, "field 'edYxq'", EditText.class);
    target.layoutWarning = Utils.findRequiredViewAsType(source, R.id.layout_warning, "field 'layoutWarning'", LinearLayout.class);
    // btResSetting is an ImageButton. The declared type here has to match the activity field's
    // type, or the assignment would not compile.
    view = Utils.findRequiredView(source, R.id.bt_res_setting, "field 'btResSetting' and method 'onClick'");
    target.btResSetting = Utils.castView(view, R.id.bt_res_setting, "field 'btResSetting'", ImageButton.class);
    btResSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgRes = Utils.findRequiredViewAsType(source, R.id.img_res, "field 'imgRes'", ImageView.class);
    // layoutBtnRes is the clickable row, while imgRes, bound just above, is only stored and has no
    // listener.
    view = Utils.findRequiredView(source, R.id.layout_btn_res, "field 'layoutBtnRes' and method 'onClick'");
    target.layoutBtnRes = Utils.castView(view, R.id.layout_btn_res, "field 'layoutBtnRes'", LinearLayout.class);
    layoutBtnResView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The six numbered groups, each a name label, a required marker and an input, are bound by
    // identical lookups. Only the ids and target fields differ between groups.
    target.tvNameRes1 = Utils.findRequiredViewAsType(source, R.id.tv_name_res1, "field 'tvNameRes1'", TextView.class);
    target.requiredRes1 = Utils.findRequiredViewAsType(source, R.id.required_res1, "field 'requiredRes1'", TextView.class);
    target.edRes1 = Utils.findRequiredViewAsType(source, R.id.ed_res1, "field 'edRes1'", EditText.class);
    target.tvNameRes2 = Utils.findRequiredViewAsType(source, R.id.tv_name_res2, "field 'tvNameRes2'", TextView.class);
    target.requiredRes2 = Utils.findRequiredViewAsType(source, R.id.required_res2, "field 'requiredRes2'", TextView.class);
    target.edRes2 = Utils.findRequiredViewAsType(source, R.id.ed_res2, "field 'edRes2'", EditText.class);
    target.tvNameRes3 = Utils.findRequiredViewAsType(source, R.id.tv_name_res3, "field 'tvNameRes3'", TextView.class);
    target.requiredRes3 = Utils.findRequiredViewAsType(source, R.id.required_res3, "field 'requiredRes3'", TextView.class);
    target.edRes3 = Utils.findRequiredViewAsType(source, R.id.ed_res3, "field 'edRes3'", EditText.class);
    target.tvNameRes4 = Utils.findRequiredViewAsType(source, R.id.tv_name_res4, "field 'tvNameRes4'", TextView.class);
    target.requiredRes4 = Utils.findRequiredViewAsType(source, R.id.required_res4, "field 'requiredRes4'", TextView.class);
    target.edRes4 = Utils.findRequiredViewAsType(source, R.id.ed_res4, "field 'edRes4'", EditText.class);
    target.tvNameRes5 = Utils.findRequiredViewAsType(source, R.id.tv_name_res5, "field 'tvNameRes5'", TextView.class);
    target.requiredRes5 = Utils.findRequiredViewAsType(source, R.id.required_res5, "field 'requiredRes5'", TextView.class);
    target.edRes5 = Utils.findRequiredViewAsType(source, R.id.ed_res5, "field 'edRes5'", EditText.class);
    target.tvNameRes6 = Utils.findRequiredViewAsType(source, R.id.tv_name_res6, "field 'tvNameRes6'", TextView.class);
    target.requiredRes6 = Utils.findRequiredViewAsType(source, R.id.required_res6, "field 'requiredRes6'", TextView.class);
    target.edRes6 = Utils.findRequiredViewAsType(source, R.id.ed_res6, "field 'edRes6'", EditText.class);
    // The two resd groups differ from the res groups: their value views are clickable TextViews
    // rather than EditTexts.
    target.tvNameResd1 = Utils.findRequiredViewAsType(source, R.id.tv_name_resd1, "field 'tvNameResd1'", TextView.class);
    target.requiredResd1 = Utils.findRequiredViewAsType(source, R.id.required_resd1, "field 'requiredResd1'", TextView.class);
    // tvResd1 forwards clicks to onClick, and its reference is stored in tvResd1View.
    view = Utils.findRequiredView(source, R.id.tv_resd1, "field 'tvResd1' and method 'onClick'");
    target.tvResd1 = Utils.castView(view, R.id.tv_resd1, "field 'tvResd1'", TextView.class);
    tvResd1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNameResd2 = Utils.findRequiredViewAsType(source, R.id.tv_name_resd2, "field 'tvNameResd2'", TextView.class);
    target.requiredResd2 = Utils.findRequiredViewAsType(source, R.id.required_resd2, "field 'requiredResd2'", TextView.class);
    // tvResd2 mirrors tvResd1, with its own saved reference and listener.
    view = Utils.findRequiredView(source, R.id.tv_resd2, "field 'tvResd2' and method 'onClick'");
    target.tvResd2 = Utils.castView(view, R.id.tv_resd2, "field 'tvResd2'", TextView.class);
    tvResd2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutRes = Utils.findRequiredViewAsType(source, R.id.layout_res, "field 'layoutRes'", LinearLayout.class);
    target.edBz = Utils.findRequiredViewAsType(source, R.id.ed_bz, "field 'edBz'", EditText.class);
    // btSave is a Button whose clicks reach the same onClick as every other source, passing the
    // btSave view.
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onClick'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    btSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Unlike most ids in this layout, this id is camel case, so the R.id name must match it
    // exactly.
    view = Utils.findRequiredView(source, R.id.btnViewTutorial, "field 'btnViewTutorial' and method 'onClick'");
    target.btnViewTutorial = Utils.castView(view, R.id.btnViewTutorial, "field 'btnViewTutorial'", Button.class);
    btnViewTutorialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // firstCancel is an ImageButton with a forwarding listener. firstView, bound next as a
    // RelativeLayout, has no listener.
    view = Utils.findRequiredView(source, R.id.first_cancel, "field 'firstCancel' and method 'onClick'");
    target.firstCancel = Utils.castView(view, R.id.first_cancel, "field 'firstCancel'", ImageButton.class);
    firstCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.firstView = Utils.findRequiredViewAsType(source, R.id.firstView, "field 'firstView'", RelativeLayout.class);
    target.imgOther = Utils.findRequiredViewAsType(source, R.id.img_other, "field 'imgOther'", ImageView.class);
    // tvHelperBignum is a clickable TextView, bound near the edBignum input above.
    view = Utils.findRequiredView(source, R.id.tv_helper_bignum, "field 'tvHelperBignum' and method 'onClick'");
    target.tvHelperBignum = Utils.castView(view, R.id.tv_helper_bignum, "field 'tvHelperBignum'", TextView.class);
    tvHelperBignumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // imgWarning, layoutStockPrice and requiredBz are lookups only, so unbind just nulls them.
    target.imgWarning = Utils.findRequiredViewAsType(source, R.id.img_warning, "field 'imgWarning'", ImageView.class);
    target.layoutStockPrice = Utils.findRequiredViewAsType(source, R.id.layout_stockPrice, "field 'layoutStockPrice'", LinearLayout.class);
    target.requiredBz = Utils.findRequiredViewAsType(source, R.id.required_bz, "field 'requiredBz'", TextView.class);
    // btSetting is an ImageButton with a forwarding listener and a saved reference.
    view = Utils.findRequiredView(source, R.id.bt_setting, "field 'btSetting' and method 'onClick'");
    target.btSetting = Utils.castView(view, R.id.bt_setting, "field 'btSetting'", ImageButton.class);
    btSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two reset controls are ImageViews that are made clickable in the same way as the scan
    // buttons.
    view = Utils.findRequiredView(source, R.id.bt_lb_reset, "field 'btLbReset' and method 'onClick'");
    target.btLbReset = Utils.castView(view, R.id.bt_lb_reset, "field 'btLbReset'", ImageView.class);
    btLbResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_dw_reset, "field 'btDwReset' and method 'onClick'");
    target.btDwReset = Utils.castView(view, R.id.bt_dw_reset, "field 'btDwReset'", ImageView.class);
    btDwResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These four name labels are bound without listeners, as plain TextView references for the
    // activity.
    target.tvNameHpmc = Utils.findRequiredViewAsType(source, R.id.tv_name_hpmc, "field 'tvNameHpmc'", TextView.class);
    target.tvNameGgxh = Utils.findRequiredViewAsType(source, R.id.tv_name_ggxh, "field 'tvNameGgxh'", TextView.class);
    target.tvNameHpbm = Utils.findRequiredViewAsType(source, R.id.tv_name_hpbm, "field 'tvNameHpbm'", TextView.class);
    target.tvNameHplb = Utils.findRequiredViewAsType(source, R.id.tv_name_hplb, "field 'tvNameHplb'", TextView.class);
    // The six chooser controls are TextViews, each with its own saved reference and its own
    // listener instance. All of them call the same onClick.
    view = Utils.findRequiredView(source, R.id.bt_chose_res1, "field 'btChoseRes1' and method 'onClick'");
    target.btChoseRes1 = Utils.castView(view, R.id.bt_chose_res1, "field 'btChoseRes1'", TextView.class);
    btChoseRes1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chose_res2, "field 'btChoseRes2' and method 'onClick'");
    target.btChoseRes2 = Utils.castView(view, R.id.bt_chose_res2, "field 'btChoseRes2'", TextView.class);
    btChoseRes2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chose_res3, "field 'btChoseRes3' and method 'onClick'");
    target.btChoseRes3 = Utils.castView(view, R.id.bt_chose_res3, "field 'btChoseRes3'", TextView.class);
    btChoseRes3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chose_res4, "field 'btChoseRes4' and method 'onClick'");
    target.btChoseRes4 = Utils.castView(view, R.id.bt_chose_res4, "field 'btChoseRes4'", TextView.class);
    btChoseRes4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chose_res5, "field 'btChoseRes5' and method 'onClick'");
    target.btChoseRes5 = Utils.castView(view, R.id.bt_chose_res5, "field 'btChoseRes5'", TextView.class);
    btChoseRes5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This is the last of the six chooser bindings and follows the same pattern as the other five.
    view = Utils.findRequiredView(source, R.id.bt_chose_res6, "field 'btChoseRes6' and method 'onClick'");
    target.btChoseRes6 = Utils.castView(view, R.id.bt_chose_res6, "field 'btChoseRes6'", TextView.class);
    btChoseRes6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The Switch is bound without a listener, so this binding never reports changes to its checked
    // state.
    target.switchBatch = Utils.findRequiredViewAsType(source, R.id.switch_batch, "field 'switchBatch'", Switch.class);
    target.layoutCharacteristic = Utils.findRequiredViewAsType(source, R.id.layout_characteristic, "field 'layoutCharacteristic'", LinearLayout.class);
    // Binding ends with the ScrollView. When the constructor returns, every activity field listed
    // in unbind has been assigned.
    target.addscoll = Utils.findRequiredViewAsType(source, R.id.addscoll, "field 'addscoll'", ScrollView.class);
  }

  /**
   * unbind must be called at most once. After it returns, the activity's view fields are null, so
   * code that reads them would hit a NullPointerException.
   */
  @Override
  public void unbind() {
    // The target is copied to a local variable first, because the field is cleared before the
    // activity's fields are nulled through it.
    AddHpActivity target = this.target;
    // A second call finds target null and throws instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as spent, even if a later step were to throw.
    this.target = null;

    // Nulling every field the constructor assigned drops the activity's hold on the view tree. The
    // activity must treat these fields as unusable from this point on.
    target.back = null;
    target.title = null;
    target.edHpmc = null;
    target.requiredGg = null;
    target.edGg = null;
    target.requiredBm = null;
    target.edBm = null;
    target.btScanBm = null;
    target.requiredTm = null;
    target.edTm = null;
    target.btScanTxm = null;
    target.requiredHplb = null;
    target.tvHplb = null;
    target.requiredInitCk = null;
    target.tvInitCk = null;
    target.requiredInitStock = null;
    target.edInitStock = null;
    target.requiredStockPrice = null;
    target.edStockPrice = null;
    target.layoutInitStock = null;
    target.layoutInitck = null;
    target.requiredImg = null;
    target.recyclerView = null;
    target.layoutBtnOther = null;
    target.requiredSccs = null;
    target.tvSccs = null;
    target.requiredRkckj = null;
    target.edRkckj = null;
    target.layoutCwRk = null;
    target.requiredCkckj = null;
    target.edCkckj = null;
    target.layoutCwCk = null;
    target.requiredJldw = null;
    target.edJldw = null;
    target.requiredBigJldw = null;
    target.edBigJldw = null;
    target.edBignum = null;
    target.layoutBignum = null;
    target.layoutOther = null;
    target.layoutBtnWarning = null;
    target.requiredSxTotal = null;
    target.edSxTotal = null;
    target.requiredXxTotal = null;
    target.edXxTotal = null;
    target.requiredYxq = null;
    target.edYxq = null;
    target.layoutWarning = null;
    target.btResSetting = null;
    target.imgRes = null;
    target.layoutBtnRes = null;
    target.tvNameRes1 = null;
    target.requiredRes1 = null;
    target.edRes1 = null;
    target.tvNameRes2 = null;
    target.requiredRes2 = null;
    target.edRes2 = null;
    target.tvNameRes3 = null;
    target.requiredRes3 = null;
    target.edRes3 = null;
    target.tvNameRes4 = null;
    target.requiredRes4 = null;
    target.edRes4 = null;
    target.tvNameRes5 = null;
    target.requiredRes5 = null;
    target.edRes5 = null;
    target.tvNameRes6 = null;
    target.requiredRes6 = null;
    target.edRes6 = null;
    target.tvNameResd1 = null;
    target.requiredResd1 = null;
    target.tvResd1 = null;
    target.tvNameResd2 = null;
    target.requiredResd2 = null;
    target.tvResd2 = null;
    target.layoutRes = null;
    target.edBz = null;
    target.btSave = null;
    target.btnViewTutorial = null;
    target.firstCancel = null;
    target.firstView = null;
    target.imgOther = null;
    target.tvHelperBignum = null;
    target.imgWarning = null;
    target.layoutStockPrice = null;
    target.requiredBz = null;
    target.btSetting = null;
    target.btLbReset = null;
    target.btDwReset = null;
    target.tvNameHpmc = null;
    target.tvNameGgxh = null;
    target.tvNameHpbm = null;
    target.tvNameHplb = null;
    target.btChoseRes1 = null;
    target.btChoseRes2 = null;
    target.btChoseRes3 = null;
    target.btChoseRes4 = null;
    target.btChoseRes5 = null;
    target.btChoseRes6 = null;
    target.switchBatch = null;
    target.layoutCharacteristic = null;
    target.addscoll = null;

    // Each listener captures target, so removing them stops clicks from reaching the activity
    // after unbind and lets the activity be released even if a view lives on.
    backView.setOnClickListener(null);
    // The saved reference is dropped once its listener has been removed.
    backView = null;
    btScanBmView.setOnClickListener(null);
    btScanBmView = null;
    btScanTxmView.setOnClickListener(null);
    btScanTxmView = null;
    tvHplbView.setOnClickListener(null);
    tvHplbView = null;
    tvInitCkView.setOnClickListener(null);
    tvInitCkView = null;
    // The clickable rows are detached here in the same way as the buttons, because they received
    // the same kind of listener.
    layoutBtnOtherView.setOnClickListener(null);
    layoutBtnOtherView = null;
    tvSccsView.setOnClickListener(null);
    tvSccsView = null;
    layoutBtnWarningView.setOnClickListener(null);
    layoutBtnWarningView = null;
    btResSettingView.setOnClickListener(null);
    btResSettingView = null;
    layoutBtnResView.setOnClickListener(null);
    layoutBtnResView = null;
    tvResd1View.setOnClickListener(null);
    tvResd1View = null;
    tvResd2View.setOnClickListener(null);
    tvResd2View = null;
    // The save button's listener is removed, so a late click cannot trigger onClick after unbind.
    btSaveView.setOnClickListener(null);
    btSaveView = null;
    btnViewTutorialView.setOnClickListener(null);
    btnViewTutorialView = null;
    firstCancelView.setOnClickListener(null);
    firstCancelView = null;
    tvHelperBignumView.setOnClickListener(null);
    tvHelperBignumView = null;
    btSettingView.setOnClickListener(null);
    btSettingView = null;
    btLbResetView.setOnClickListener(null);
    btLbResetView = null;
    btDwResetView.setOnClickListener(null);
    btDwResetView = null;
    // The chooser controls follow, each with its own listener removed and its reference cleared.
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
    // This is the final listener removal. After it, the binding holds no references to views or to
    // the activity.
    btChoseRes6View.setOnClickListener(null);
    btChoseRes6View = null;
  }
}
