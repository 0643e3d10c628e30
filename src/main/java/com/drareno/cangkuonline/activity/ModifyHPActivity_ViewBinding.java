/*
 * Binds the edit-item screen's widgets to fields of a ModifyHPActivity and routes their clicks
 * back to it. The constructor looks up each widget by resource id, casts it to its declared type
 * and stores it on the activity. Each clickable widget gets a debouncing listener that calls the
 * activity's single onClick(View). Those clickable views are also kept here so that unbind() can
 * remove the listeners, after it has nulled every widget field on the activity. A binding must be
 * created after the activity's layout is set, and unbind() works once only.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;

/**
 * Implements ButterKnife's Unbinder, so whoever creates this binding holds it and calls unbind()
 * when the activity's views should be released.
 */
public class ModifyHPActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); null here means the bindings are already
   * cleared, and unbind() checks that.
   */
  private ModifyHPActivity target;

  /**
   * This and the other 22 private View fields hold only the widgets that got a click listener, so
   * unbind() can detach those listeners later; widgets bound without a click handler are not kept
   * here.
   */
  private View backView;

  private View scanBmView;

  private View scanTxmView;

  private View tvHplbView;

  private View tvInitCkView;

  private View layoutBtnOtherView;

  private View tvSccsView;

  private View tvHelperBignumView;

  private View layoutBtnWarningView;

  private View btResSettingView;

  private View layoutBtnResView;

  private View tvResd1View;

  private View tvResd2View;

  private View btSaveView;

  private View btSettingView;

  private View btChoseRes1View;

  private View btChoseRes2View;

  private View btChoseRes3View;

  private View btChoseRes4View;

  private View btChoseRes5View;

  private View btChoseRes6View;

  private View tutorialView;

  private View firstClickView;

  /**
   * Binds against the activity's whole window, so the layout must already be inflated (normally
   * after setContentView) or the required lookups below fail.
   */
  public ModifyHPActivity_ViewBinding(ModifyHPActivity target) {
    // The decor view is the root of the window, so a lookup from it reaches every view in the
    // activity's content layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Does all the lookups and listener wiring against the given root view; target is final because
   * every anonymous listener below captures it.
   */
  public ModifyHPActivity_ViewBinding(final ModifyHPActivity target, View source) {
    // Stored before any lookup, so unbind() can reach the activity even though it works from this
    // field.
    this.target = target;

    // One scratch variable is reused for each widget that needs both a field and a listener, and
    // its value is copied into a private field before the next lookup overwrites it.
    View view;
    // findRequiredView throws IllegalStateException if the id is missing under source; the
    // description string names the field and method so that error says which binding broke.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    // castView checks that the found view really is a TextView and throws with the same kind of
    // described message if the layout uses another widget type.
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    // The uncast reference is kept here because unbind() nulls target.back before it removes the
    // listener.
    backView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener in this class forwards to the same target.onClick, so the activity must
        // tell the widgets apart by clicked.getId().
        target.onClick(clicked);
      }
    });
    // Widgets with no click handler use findRequiredViewAsType, which does the lookup and the type
    // check in one call and is not kept anywhere in this class.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.edHpmc = Utils.findRequiredViewAsType(source, R.id.ed_hpmc, "field 'edHpmc'", EditText.class);
    target.requiredGg = Utils.findRequiredViewAsType(source, R.id.required_gg, "field 'requiredGg'", TextView.class);
    target.edGg = Utils.findRequiredViewAsType(source, R.id.ed_gg, "field 'edGg'", EditText.class);
    target.requiredBm = Utils.findRequiredViewAsType(source, R.id.required_bm, "field 'requiredBm'", TextView.class);
    target.edBm = Utils.findRequiredViewAsType(source, R.id.ed_bm, "field 'edBm'", EditText.class);
    // The scan button is an ImageView, not a Button; any view can take a click listener, so
    // casting it to ImageView is enough.
    view = Utils.findRequiredView(source, R.id.bt_scan_bm, "field 'btScanBm' and method 'onClick'");
    target.btScanBm = Utils.castView(view, R.id.bt_scan_bm, "field 'btScanBm'", ImageView.class);
    scanBmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.requiredTm = Utils.findRequiredViewAsType(source, R.id.required_tm, "field 'requiredTm'", TextView.class);
    target.edTm = Utils.findRequiredViewAsType(source, R.id.ed_tm, "field 'edTm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_scan_txm, "field 'btScanTxm' and method 'onClick'");
    target.btScanTxm = Utils.castView(view, R.id.bt_scan_txm, "field 'btScanTxm'", ImageView.class);
    scanTxmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Each input row pairs a required_* TextView with its editor; the pair is bound as two
    // separate fields, and what the marker shows is left to the activity.
    target.requiredHplb = Utils.findRequiredViewAsType(source, R.id.required_hplb, "field 'requiredHplb'", TextView.class);
    // tvHplb is a TextView that reacts to clicks instead of an editor, so this value is picked
    // through onClick, not typed.
    view = Utils.findRequiredView(source, R.id.tv_hplb, "field 'tvHplb' and method 'onClick'");
    target.tvHplb = Utils.castView(view, R.id.tv_hplb, "field 'tvHplb'", TextView.class);
    tvHplbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.requiredInitCk = Utils.findRequiredViewAsType(source, R.id.required_initCk, "field 'requiredInitCk'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_initCk, "field 'tvInitCk' and method 'onClick'");
    target.tvInitCk = Utils.castView(view, R.id.tv_initCk, "field 'tvInitCk'", TextView.class);
    tvInitCkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.requiredInitStock = Utils.findRequiredViewAsType(source, R.id.required_initStock, "field 'requiredInitStock'", TextView.class);
    target.edInitStock = Utils.findRequiredViewAsType(source, R.id.ed_initStock, "field 'edInitStock'", EditText.class);
    target.requiredStockPrice = Utils.findRequiredViewAsType(source, R.id.required_stockPrice, "field 'requiredStockPrice'", TextView.class);
    target.edStockPrice = Utils.findRequiredViewAsType(source, R.id.ed_stockPrice, "field 'edStockPrice'", EditText.class);
    // Container layouts are bound as plain fields so the activity can show or hide whole groups of
    // rows through them.
    target.layoutInitStock = Utils.findRequiredViewAsType(source, R.id.layout_initStock, "field 'layoutInitStock'", LinearLayout.class);
    target.layoutInitck = Utils.findRequiredViewAsType(source, R.id.layout_initck, "field 'layoutInitck'", LinearLayout.class);
    target.requiredImg = Utils.findRequiredViewAsType(source, R.id.required_img, "field 'requiredImg'", TextView.class);
    // Only the RecyclerView itself is bound; its adapter and layout manager must be set by the
    // activity.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.imgOther = Utils.findRequiredViewAsType(source, R.id.img_other, "field 'imgOther'", ImageView.class);
    // A LinearLayout can take clicks too, so the whole row acts as the button; imgOther, bound
    // just above, sits beside it.
    view = Utils.findRequiredView(source, R.id.layout_btn_other, "field 'layoutBtnOther' and method 'onClick'");
    target.layoutBtnOther = Utils.castView(view, R.id.layout_btn_other, "field 'layoutBtnOther'", LinearLayout.class);
    layoutBtnOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.requiredSccs = Utils.findRequiredViewAsType(source, R.id.required_sccs, "field 'requiredSccs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sccs, "field 'tvSccs' and method 'onClick'");
    target.tvSccs = Utils.castView(view, R.id.tv_sccs, "field 'tvSccs'", TextView.class);
    tvSccsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.requiredRkckj = Utils.findRequiredViewAsType(source, R.id.required_rkckj, "field 'requiredRkckj'", TextView.class);
    target.edRkckj = Utils.findRequiredViewAsType(source, R.id.ed_rkckj, "field 'edRkckj'", EditText.class);
    target.layoutCwRk = Utils.findRequiredViewAsType(source, R.id.layout_cw_rk, "field 'layoutCwRk'", LinearLayout.class);
    target.requiredCkckj = Utils.findRequiredViewAsType(source, R.id.required_ckckj, "field 'requiredCkckj'", TextView.class);
    target.edCkckj = Utils.findRequiredViewAsType(source, R.id.ed_ckckj, "field 'edCkckj'", EditText.class);
    target.layoutCwCk = Utils.findRequiredViewAsType(source, R.id.layout_cw_ck, "field 'layoutCwCk'", LinearLayout.class);
    target.requiredJldw = Utils.findRequiredViewAsType(source, R.id.required_jldw, "field 'requiredJldw'", TextView.class);
    // Bound as AutoCompleteTextView, so the layout must use that widget or a subclass for ed_jldw,
    // or castView throws when the screen opens.
    target.edJldw = Utils.findRequiredViewAsType(source, R.id.ed_jldw, "field 'edJldw'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_helper_bignum, "field 'tvHelperBignum' and method 'onClick'");
    target.tvHelperBignum = Utils.castView(view, R.id.tv_helper_bignum, "field 'tvHelperBignum'", TextView.class);
    tvHelperBignumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.requiredBigJldw = Utils.findRequiredViewAsType(source, R.id.required_bigJldw, "field 'requiredBigJldw'", TextView.class);
    // edBigJldw uses the same widget type as edJldw, so both unit fields can take suggestions the
    // activity supplies.
    target.edBigJldw = Utils.findRequiredViewAsType(source, R.id.ed_bigJldw, "field 'edBigJldw'", AutoCompleteTextView.class);
    target.edBignum = Utils.findRequiredViewAsType(source, R.id.ed_bignum, "field 'edBignum'", EditText.class);
    target.layoutBignum = Utils.findRequiredViewAsType(source, R.id.layout_bignum, "field 'layoutBignum'", LinearLayout.class);
    target.layoutOther = Utils.findRequiredViewAsType(source, R.id.layout_other, "field 'layoutOther'", LinearLayout.class);
    target.imgWarning = Utils.findRequiredViewAsType(source, R.id.img_warning, "field 'imgWarning'", ImageView.class);
    // Same clickable-row pattern as layoutBtnOther, with imgWarning bound just before it.
    view = Utils.findRequiredView(source, R.id.layout_btn_warning, "field 'layoutBtnWarning' and method 'onClick'");
    target.layoutBtnWarning = Utils.castView(view, R.id.layout_btn_warning, "field 'layoutBtnWarning'", LinearLayout.class);
    layoutBtnWarningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.requiredSxTotal = Utils.findRequiredViewAsType(source, R.id.required_sxTotal, "field 'requiredSxTotal'", TextView.class);
    target.edSxTotal = Utils.findRequiredViewAsType(source, R.id.ed_sxTotal, "field 'edSxTotal'", EditText.class);
    target.requiredXxTotal = Utils.findRequiredViewAsType(source, R.id.required_xxTotal, "field 'requiredXxTotal'", TextView.class);
    target.edXxTotal = Utils.findRequiredViewAsType(source, R.id.ed_xxTotal, "field 'edXxTotal'", EditText.class);
    target.requiredYxq = Utils.findRequiredViewAsType(source, R.id.required_yxq, "field 'requiredYxq'", TextView.class);
    target.edYxq = Utils.findRequiredViewAsType(source, R.id.ed_yxq, "field 'edYxq'", EditText.class);
    target.layoutWarning = Utils.findRequiredViewAsType(source, R.id.layout_warning, "field 'layoutWarning'", LinearLayout.class);
    // btResSetting is cast to ImageButton, while the buttons above were ImageView or TextView; the
    // layout must match each declared type exactly.
    view = Utils.findRequiredView(source, R.id.bt_res_setting, "field 'btResSetting' and method 'onClick'");
    target.btResSetting = Utils.castView(view, R.id.bt_res_setting, "field 'btResSetting'", ImageButton.class);
    btResSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.imgRes = Utils.findRequiredViewAsType(source, R.id.img_res, "field 'imgRes'", ImageView.class);
    // layoutBtnRes is another clickable row, with imgRes bound before it as a plain field.
    view = Utils.findRequiredView(source, R.id.layout_btn_res, "field 'layoutBtnRes' and method 'onClick'");
    target.layoutBtnRes = Utils.castView(view, R.id.layout_btn_res, "field 'layoutBtnRes'", LinearLayout.class);
    layoutBtnResView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Slots 1 to 6 each bind a name label, a required marker and an EditText in the same order;
    // adding a slot means adding all three here and nulling all three in unbind().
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
    // The two resd slots differ from res1 to res6: their value is a clickable TextView, not an
    // EditText, so each gets a listener and a saved view field.
    target.tvNameResd1 = Utils.findRequiredViewAsType(source, R.id.tv_name_resd1, "field 'tvNameResd1'", TextView.class);
    target.requiredResd1 = Utils.findRequiredViewAsType(source, R.id.required_resd1, "field 'requiredResd1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_resd1, "field 'tvResd1' and method 'onClick'");
    target.tvResd1 = Utils.castView(view, R.id.tv_resd1, "field 'tvResd1'", TextView.class);
    tvResd1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvNameResd2 = Utils.findRequiredViewAsType(source, R.id.tv_name_resd2, "field 'tvNameResd2'", TextView.class);
    target.requiredResd2 = Utils.findRequiredViewAsType(source, R.id.required_resd2, "field 'requiredResd2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_resd2, "field 'tvResd2' and method 'onClick'");
    target.tvResd2 = Utils.castView(view, R.id.tv_resd2, "field 'tvResd2'", TextView.class);
    tvResd2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.layoutRes = Utils.findRequiredViewAsType(source, R.id.layout_res, "field 'layoutRes'", LinearLayout.class);
    target.edBz = Utils.findRequiredViewAsType(source, R.id.ed_bz, "field 'edBz'", EditText.class);
    // btSave is the only view cast to Button; its clicks go through the same onClick and the same
    // debouncing as the rest.
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onClick'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    btSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // btSetting is an ImageButton like btResSetting, and its reference is kept so unbind() can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.bt_setting, "field 'btSetting' and method 'onClick'");
    target.btSetting = Utils.castView(view, R.id.bt_setting, "field 'btSetting'", ImageButton.class);
    btSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.requiredBz = Utils.findRequiredViewAsType(source, R.id.required_bz, "field 'requiredBz'", TextView.class);
    target.tvNameHpmc = Utils.findRequiredViewAsType(source, R.id.tv_name_hpmc, "field 'tvNameHpmc'", TextView.class);
    target.tvNameGgxh = Utils.findRequiredViewAsType(source, R.id.tv_name_ggxh, "field 'tvNameGgxh'", TextView.class);
    target.tvNameHpbm = Utils.findRequiredViewAsType(source, R.id.tv_name_hpbm, "field 'tvNameHpbm'", TextView.class);
    target.tvNameHplb = Utils.findRequiredViewAsType(source, R.id.tv_name_hplb, "field 'tvNameHplb'", TextView.class);
    // btLbReset and btDwReset are bound only as fields and get no listener in this binding.
    target.btLbReset = Utils.findRequiredViewAsType(source, R.id.bt_lb_reset, "field 'btLbReset'", ImageView.class);
    target.layoutStockPrice = Utils.findRequiredViewAsType(source, R.id.layout_stockPrice, "field 'layoutStockPrice'", LinearLayout.class);
    target.btDwReset = Utils.findRequiredViewAsType(source, R.id.bt_dw_reset, "field 'btDwReset'", ImageView.class);
    // The six chose buttons follow the res slots and are TextViews; each has its own saved view
    // field so unbind() can clear its listener.
    view = Utils.findRequiredView(source, R.id.bt_chose_res1, "field 'btChoseRes1' and method 'onClick'");
    target.btChoseRes1 = Utils.castView(view, R.id.bt_chose_res1, "field 'btChoseRes1'", TextView.class);
    btChoseRes1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chose_res2, "field 'btChoseRes2' and method 'onClick'");
    target.btChoseRes2 = Utils.castView(view, R.id.bt_chose_res2, "field 'btChoseRes2'", TextView.class);
    btChoseRes2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chose_res3, "field 'btChoseRes3' and method 'onClick'");
    target.btChoseRes3 = Utils.castView(view, R.id.bt_chose_res3, "field 'btChoseRes3'", TextView.class);
    btChoseRes3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chose_res4, "field 'btChoseRes4' and method 'onClick'");
    target.btChoseRes4 = Utils.castView(view, R.id.bt_chose_res4, "field 'btChoseRes4'", TextView.class);
    btChoseRes4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chose_res5, "field 'btChoseRes5' and method 'onClick'");
    target.btChoseRes5 = Utils.castView(view, R.id.bt_chose_res5, "field 'btChoseRes5'", TextView.class);
    btChoseRes5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chose_res6, "field 'btChoseRes6' and method 'onClick'");
    target.btChoseRes6 = Utils.castView(view, R.id.bt_chose_res6, "field 'btChoseRes6'", TextView.class);
    btChoseRes6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The Switch is bound without a change listener, so the activity must read or observe its
    // checked state itself.
    target.switchBatch = Utils.findRequiredViewAsType(source, R.id.switch_batch, "field 'switchBatch'", Switch.class);
    target.layoutCharacteristic = Utils.findRequiredViewAsType(source, R.id.layout_characteristic, "field 'layoutCharacteristic'", LinearLayout.class);
    // Bound for its click only: the description names just the method, no field is set on the
    // activity, and the view is kept only in tutorialView.
    view = Utils.findRequiredView(source, R.id.btnViewTutorial, "method 'onClick'");
    tutorialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // firstView is click-only as well, and its id is one more case that target.onClick must
    // handle.
    view = Utils.findRequiredView(source, R.id.firstView, "method 'onClick'");
    firstClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Releases the activity's widgets and detaches every listener this binding set, so the views no
   * longer hold the listeners that capture the activity.
   */
  @Override
  public void unbind() {
    // Copied to a local first because the field is cleared on the next lines, before any of the
    // target's widget fields are nulled.
    ModifyHPActivity target = this.target;
    // A second call finds target null and throws, so the caller must call unbind() once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the widget fields, so a repeat call fails at the check above even if a later
    // line throws.
    this.target = null;

    // Nulls every widget field the constructor set on the activity, bound-only ones included;
    // fields added in the constructor must also be added here.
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
    target.imgOther = null;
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
    target.tvHelperBignum = null;
    target.requiredBigJldw = null;
    target.edBigJldw = null;
    target.edBignum = null;
    target.layoutBignum = null;
    target.layoutOther = null;
    target.imgWarning = null;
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
    target.btSetting = null;
    target.requiredBz = null;
    target.tvNameHpmc = null;
    target.tvNameGgxh = null;
    target.tvNameHpbm = null;
    target.tvNameHplb = null;
    target.btLbReset = null;
    target.layoutStockPrice = null;
    target.btDwReset = null;
    target.btChoseRes1 = null;
    target.btChoseRes2 = null;
    target.btChoseRes3 = null;
    target.btChoseRes4 = null;
    target.btChoseRes5 = null;
    target.btChoseRes6 = null;
    target.switchBatch = null;
    target.layoutCharacteristic = null;

    // Each saved view drops its listener because the anonymous listener captures target, and a
    // view outliving the binding would otherwise keep the activity reachable.
    backView.setOnClickListener(null);
    // Nulling the reference after removing the listener means this binding keeps no view alive
    // once unbind() returns.
    backView = null;
    scanBmView.setOnClickListener(null);
    scanBmView = null;
    scanTxmView.setOnClickListener(null);
    scanTxmView = null;
    tvHplbView.setOnClickListener(null);
    tvHplbView = null;
    tvInitCkView.setOnClickListener(null);
    tvInitCkView = null;
    layoutBtnOtherView.setOnClickListener(null);
    layoutBtnOtherView = null;
    tvSccsView.setOnClickListener(null);
    tvSccsView = null;
    tvHelperBignumView.setOnClickListener(null);
    tvHelperBignumView = null;
    layoutBtnWarningView.setOnClickListener(null);
    layoutBtnWarningView = null;
    btResSettingView.setOnClickListener(null);
    btResSettingView = null;
    layoutBtnResView.setOnClickListener(null);
    layoutBtnResView = null;
    // tvResd1 and tvResd2 are the two resd values bound with listeners, so they are released here
    // like the buttons.
    tvResd1View.setOnClickListener(null);
    tvResd1View = null;
    tvResd2View.setOnClickListener(null);
    tvResd2View = null;
    btSaveView.setOnClickListener(null);
    btSaveView = null;
    btSettingView.setOnClickListener(null);
    btSettingView = null;
    // The six chose buttons are released in slot order, matching how the constructor bound them.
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
    btChoseRes6View.setOnClickListener(null);
    btChoseRes6View = null;
    // The two click-only views had no field on the activity, so this is the only place their
    // listener and reference are cleared.
    tutorialView.setOnClickListener(null);
    tutorialView = null;
    firstClickView.setOnClickListener(null);
    firstClickView = null;
  }
}
