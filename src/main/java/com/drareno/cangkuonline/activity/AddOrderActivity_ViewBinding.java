/*
 * Connects an order-entry activity to its layout: each view the activity uses is looked up by
 * resource ID under one root view, cast to its expected widget type and stored straight into the
 * activity's fields. Views that react to taps also get a debouncing click listener that forwards
 * the tapped view to the activity's single onViewClicked handler, and each of those views is also
 * kept in a private field here. The constructor must run after the activity's content holding
 * these IDs is in place. unbind may run once, afterwards, to null the activity's fields and detach
 * every listener.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;

/**
 * Acts as the Unbinder handle for one activity instance. Each activity needs its own object,
 * because the constructor binds at once and unbind succeeds only once.
 */
public class AddOrderActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. Its becoming null is the only record that bindings were
   * cleared, and unbind checks it to reject a second call.
   */
  private AddOrderActivity target;

  /**
   * Every private View field below exists only to remember a view that received a click listener,
   * so that unbind can remove that listener. Views bound without a listener get no field here.
   */
  private View backView;

  private View tvDateView;

  private View layoutDepView;

  private View layoutSqrView;

  private View btAddhpView;

  private View tongjilayoutView;

  private View commitBtnView;

  private View tvRes1View;

  private View tvRes2View;

  private View tvRes3View;

  private View tvRes4View;

  private View layoutCkView;

  private View btSettingView;

  private View btHistoryOrderView;

  private View tvRes5View;

  private View tvRes6View;

  private View tvRes7View;

  private View tvRes8View;

  private View tvResd1View;

  private View tvResd2View;

  private View tvSqdtView;

  /**
   * The sqr, sqdt, dw, dep and ck reset views are kept for the same reason. Their listeners call
   * the same handler as every other tap target.
   */
  private View btSqrResetView;

  private View btSqdtResetView;

  private View btDwResetView;

  private View btDepResetView;

  private View btCkResetView;

  private View projectlayoutView;

  private View btScanRes1View;

  private View btChosehpView;

  /**
   * There is one of these per numbered res slot, 1 to 8, matching the tvRes and btRes reset fields
   * with the same number.
   */
  private View btChoseRes1View;

  private View btChoseRes2View;

  private View btChoseRes3View;

  private View btChoseRes4View;

  private View btChoseRes5View;

  private View btChoseRes6View;

  private View btChoseRes7View;

  private View btChoseRes8View;

  private View btChoseDwView;

  private View layoutDwChoseView;

  private View tvYfkView;

  /**
   * Each numbered slot has two reset sets, btResNReset and btEdResNReset. Each set is stored on
   * its own because each has its own listener to detach.
   */
  private View btRes1ResetView;

  private View btRes2ResetView;

  private View btRes3ResetView;

  private View btRes4ResetView;

  private View btRes5ResetView;

  private View btRes6ResetView;

  private View btRes7ResetView;

  private View btRes8ResetView;

  private View btEdRes1ResetView;

  private View btEdRes2ResetView;

  private View btEdRes3ResetView;

  private View btEdRes4ResetView;

  private View btEdRes5ResetView;

  private View btEdRes6ResetView;

  private View btEdRes7ResetView;

  private View btEdRes8ResetView;

  /**
   * Only the d1 and d2 slots get reset fields. The f1 and f2 slots bound in the constructor have
   * no clickable view at all.
   */
  private View btResd1ResetView;

  private View btResd2ResetView;

  /**
   * Binds against the activity's own window, so it can only succeed once the content view
   * containing every required ID has been set on that activity. If called earlier, the first
   * lookup throws.
   */
  public AddOrderActivity_ViewBinding(AddOrderActivity target) {
    // The decor view is the window's root, so the search covers every view in the window, not only
    // the content area.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Performs all lookups in source order under the given root. If a required view is missing or of
   * the wrong type, an IllegalStateException escapes and no binding object is returned. Fields
   * assigned and listeners attached before that point stay in place on the activity, and since no
   * object exists, unbind can never run for that partial state.
   */
  public AddOrderActivity_ViewBinding(final AddOrderActivity target, View source) {
    // The anonymous listeners capture the final parameter, not this field. So nulling this field
    // in unbind does not by itself release the activity from them; clearing the listeners does.
    this.target = target;

    // One scratch variable is reused for every clickable view. Each block reassigns it before use,
    // so nothing carries over from one block to the next.
    View view;
    // The description string appears only in the exception message when the ID is absent under
    // source. If IDs are duplicated, findViewById returns the first match in its depth-first
    // search, so a second view with the same ID is never bound.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // The cast is checked apart from the lookup so that the error names the field. A view whose
    // class is not TextView or a subclass makes castView throw IllegalStateException rather than a
    // raw ClassCastException.
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    // Saved only for unbind. The activity's own field holds the same object and is nulled
    // independently.
    backView = view;
    // With this library's debouncing listener, a click is dispatched only while a shared enabled
    // flag is set. The flag is cleared on dispatch and restored by a runnable posted to the view,
    // so a second tap on this or any other debounced view before that runnable runs is dropped
    // without notice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to this one method with itself as the argument. The view
        // passed in is therefore the only thing that tells one tap from another.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the same lookup and checked cast in one call. It is used
    // wherever no listener is attached, which is why title gets no private field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Follows the same sequence as back: look up, cast, keep, attach. The field and the listener
    // refer to the same view object, so unbind later clears whichever listener is set on it at
    // that time, including one the activity set itself.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layoutDate gets no listener from this binding; only tvDate itself does.
    target.layoutDate = Utils.findRequiredViewAsType(source, R.id.layout_date, "field 'layoutDate'", LinearLayout.class);
    // EditText fields are cast to EditText, so the layout element for each must be an EditText or
    // a subclass. A plain TextView there fails the cast even though EditText extends TextView.
    target.edDdhEdit = Utils.findRequiredViewAsType(source, R.id.ed_ddhEdit, "field 'edDdhEdit'", EditText.class);
    target.tvAskForDep = Utils.findRequiredViewAsType(source, R.id.tv_ask_for_dep, "field 'tvAskForDep'", TextView.class);
    // For dep, the LinearLayout is the tap target, while tvAskForDep above is bound as a plain
    // field.
    view = Utils.findRequiredView(source, R.id.layout_dep, "field 'layoutDep' and method 'onViewClicked'");
    target.layoutDep = Utils.castView(view, R.id.layout_dep, "field 'layoutDep'", LinearLayout.class);
    layoutDepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The supplier text and layout are bound without listeners, unlike the dep and sqr layouts on
    // either side of them.
    target.tvYonghuname = Utils.findRequiredViewAsType(source, R.id.tv_yonghuname, "field 'tvYonghuname'", TextView.class);
    target.tvSupplier = Utils.findRequiredViewAsType(source, R.id.tv_supplier, "field 'tvSupplier'", TextView.class);
    target.layoutSupplier = Utils.findRequiredViewAsType(source, R.id.layout_supplier, "field 'layoutSupplier'", LinearLayout.class);
    target.tvSqr = Utils.findRequiredViewAsType(source, R.id.tv_sqr, "field 'tvSqr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_sqr, "field 'layoutSqr' and method 'onViewClicked'");
    target.layoutSqr = Utils.castView(view, R.id.layout_sqr, "field 'layoutSqr'", LinearLayout.class);
    layoutSqrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four EditTexts get no listeners, and this binding reads nothing from them.
    target.edLxr = Utils.findRequiredViewAsType(source, R.id.ed_lxr, "field 'edLxr'", EditText.class);
    target.edLxphone = Utils.findRequiredViewAsType(source, R.id.ed_lxphone, "field 'edLxphone'", EditText.class);
    target.edBz = Utils.findRequiredViewAsType(source, R.id.ed_bz, "field 'edBz'", EditText.class);
    target.edYfk = Utils.findRequiredViewAsType(source, R.id.ed_yfk, "field 'edYfk'", EditText.class);
    target.layoutAddhp = Utils.findRequiredViewAsType(source, R.id.layout_addhp, "field 'layoutAddhp'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_addhp, "field 'btAddhp' and method 'onViewClicked'");
    target.btAddhp = Utils.castView(view, R.id.bt_addhp, "field 'btAddhp'", Button.class);
    btAddhpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // hpTotal and total are bound for display only and receive no taps through this class.
    target.hpTotal = Utils.findRequiredViewAsType(source, R.id.hp_total, "field 'hpTotal'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    // tongjilayout is cast to RelativeLayout, unlike the LinearLayout rows, so the layout element
    // with this ID must be a RelativeLayout or a subclass.
    view = Utils.findRequiredView(source, R.id.tongjilayout, "field 'tongjilayout' and method 'onViewClicked'");
    target.tongjilayout = Utils.castView(view, R.id.tongjilayout, "field 'tongjilayout'", RelativeLayout.class);
    tongjilayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // commitBtn is debounced like every other target. A quick double tap yields one onViewClicked
    // call, not two, as long as both taps arrive before the re-enable runnable runs.
    view = Utils.findRequiredView(source, R.id.commitBtn, "field 'commitBtn' and method 'onViewClicked'");
    target.commitBtn = Utils.castView(view, R.id.commitBtn, "field 'commitBtn'", Button.class);
    commitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Numbered custom slots 1 to 4 follow. Each is bound in the order customText, customEdit,
    // tvRes, layoutRes, customLayout, and only tvResN is clickable.
    target.added = Utils.findRequiredViewAsType(source, R.id.added, "field 'added'", LinearLayout.class);
    target.customText1 = Utils.findRequiredViewAsType(source, R.id.customText1, "field 'customText1'", TextView.class);
    target.customEdit1 = Utils.findRequiredViewAsType(source, R.id.customEdit1, "field 'customEdit1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_res1, "field 'tvRes1' and method 'onViewClicked'");
    target.tvRes1 = Utils.castView(view, R.id.tv_res1, "field 'tvRes1'", TextView.class);
    tvRes1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutRes1 = Utils.findRequiredViewAsType(source, R.id.layout_res1, "field 'layoutRes1'", LinearLayout.class);
    target.customLayout1 = Utils.findRequiredViewAsType(source, R.id.customLayout1, "field 'customLayout1'", LinearLayout.class);
    target.customText2 = Utils.findRequiredViewAsType(source, R.id.customText2, "field 'customText2'", TextView.class);
    target.customEdit2 = Utils.findRequiredViewAsType(source, R.id.customEdit2, "field 'customEdit2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_res2, "field 'tvRes2' and method 'onViewClicked'");
    target.tvRes2 = Utils.castView(view, R.id.tv_res2, "field 'tvRes2'", TextView.class);
    tvRes2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutRes2 = Utils.findRequiredViewAsType(source, R.id.layout_res2, "field 'layoutRes2'", LinearLayout.class);
    target.customLayout2 = Utils.findRequiredViewAsType(source, R.id.customLayout2, "field 'customLayout2'", LinearLayout.class);
    target.customText3 = Utils.findRequiredViewAsType(source, R.id.customText3, "field 'customText3'", TextView.class);
    target.customEdit3 = Utils.findRequiredViewAsType(source, R.id.customEdit3, "field 'customEdit3'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_res3, "field 'tvRes3' and method 'onViewClicked'");
    target.tvRes3 = Utils.castView(view, R.id.tv_res3, "field 'tvRes3'", TextView.class);
    tvRes3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutRes3 = Utils.findRequiredViewAsType(source, R.id.layout_res3, "field 'layoutRes3'", LinearLayout.class);
    target.customLayout3 = Utils.findRequiredViewAsType(source, R.id.customLayout3, "field 'customLayout3'", LinearLayout.class);
    target.customText4 = Utils.findRequiredViewAsType(source, R.id.customText4, "field 'customText4'", TextView.class);
    target.customEdit4 = Utils.findRequiredViewAsType(source, R.id.customEdit4, "field 'customEdit4'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_res4, "field 'tvRes4' and method 'onViewClicked'");
    target.tvRes4 = Utils.castView(view, R.id.tv_res4, "field 'tvRes4'", TextView.class);
    tvRes4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutRes4 = Utils.findRequiredViewAsType(source, R.id.layout_res4, "field 'layoutRes4'", LinearLayout.class);
    target.customLayout4 = Utils.findRequiredViewAsType(source, R.id.customLayout4, "field 'customLayout4'", LinearLayout.class);
    // tvCk is display-only, while layoutCk just below carries the listener for ck.
    target.tvCk = Utils.findRequiredViewAsType(source, R.id.tv_ck, "field 'tvCk'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_ck, "field 'layoutCk' and method 'onViewClicked'");
    target.layoutCk = Utils.castView(view, R.id.layout_ck, "field 'layoutCk'", LinearLayout.class);
    layoutCkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These row containers and the tag_required TextViews that follow have no listeners.
    target.layoutLxr = Utils.findRequiredViewAsType(source, R.id.layout_lxr, "field 'layoutLxr'", LinearLayout.class);
    target.layoutTel = Utils.findRequiredViewAsType(source, R.id.layout_tel, "field 'layoutTel'", LinearLayout.class);
    target.layoutBz = Utils.findRequiredViewAsType(source, R.id.layout_bz, "field 'layoutBz'", LinearLayout.class);
    target.layoutYfje = Utils.findRequiredViewAsType(source, R.id.layout_yfje, "field 'layoutYfje'", LinearLayout.class);
    // The tagRequired views for slots 1 to 4 are bound here in one run, while those for slots 5 to
    // 8 are bound inside each slot's own block further down. The order affects only which missing
    // ID gets reported first.
    target.tagRequiredCk = Utils.findRequiredViewAsType(source, R.id.tag_required_ck, "field 'tagRequiredCk'", TextView.class);
    target.tagRequiredDep = Utils.findRequiredViewAsType(source, R.id.tag_required_dep, "field 'tagRequiredDep'", TextView.class);
    target.tagRequiredSqr = Utils.findRequiredViewAsType(source, R.id.tag_required_sqr, "field 'tagRequiredSqr'", TextView.class);
    target.tagRequiredSupplier = Utils.findRequiredViewAsType(source, R.id.tag_required_supplier, "field 'tagRequiredSupplier'", TextView.class);
    target.tagRequiredLxr = Utils.findRequiredViewAsType(source, R.id.tag_required_lxr, "field 'tagRequiredLxr'", TextView.class);
    target.tagRequiredTel = Utils.findRequiredViewAsType(source, R.id.tag_required_tel, "field 'tagRequiredTel'", TextView.class);
    target.tagRequiredBz = Utils.findRequiredViewAsType(source, R.id.tag_required_bz, "field 'tagRequiredBz'", TextView.class);
    target.tagRequiredYfje = Utils.findRequiredViewAsType(source, R.id.tag_required_yfje, "field 'tagRequiredYfje'", TextView.class);
    target.tagRequiredRes1 = Utils.findRequiredViewAsType(source, R.id.tag_required_res1, "field 'tagRequiredRes1'", TextView.class);
    target.tagRequiredRes2 = Utils.findRequiredViewAsType(source, R.id.tag_required_res2, "field 'tagRequiredRes2'", TextView.class);
    target.tagRequiredRes3 = Utils.findRequiredViewAsType(source, R.id.tag_required_res3, "field 'tagRequiredRes3'", TextView.class);
    target.tagRequiredRes4 = Utils.findRequiredViewAsType(source, R.id.tag_required_res4, "field 'tagRequiredRes4'", TextView.class);
    // btSetting and btHistoryOrder must be ImageButton in the layout. ImageButton does not extend
    // TextView, so they cannot be swapped with the TextView-typed targets without changing these
    // casts.
    view = Utils.findRequiredView(source, R.id.bt_setting, "field 'btSetting' and method 'onViewClicked'");
    target.btSetting = Utils.castView(view, R.id.bt_setting, "field 'btSetting'", ImageButton.class);
    btSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_history_order, "field 'btHistoryOrder' and method 'onViewClicked'");
    target.btHistoryOrder = Utils.castView(view, R.id.bt_history_order, "field 'btHistoryOrder'", ImageButton.class);
    btHistoryOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Slots 5 to 8 repeat the pattern of slots 1 to 4, with each slot's tagRequired view placed
    // inside its own block.
    target.customText5 = Utils.findRequiredViewAsType(source, R.id.customText5, "field 'customText5'", TextView.class);
    target.tagRequiredRes5 = Utils.findRequiredViewAsType(source, R.id.tag_required_res5, "field 'tagRequiredRes5'", TextView.class);
    target.customEdit5 = Utils.findRequiredViewAsType(source, R.id.customEdit5, "field 'customEdit5'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_res5, "field 'tvRes5' and method 'onViewClicked'");
    target.tvRes5 = Utils.castView(view, R.id.tv_res5, "field 'tvRes5'", TextView.class);
    tvRes5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutRes5 = Utils.findRequiredViewAsType(source, R.id.layout_res5, "field 'layoutRes5'", LinearLayout.class);
    target.customLayout5 = Utils.findRequiredViewAsType(source, R.id.customLayout5, "field 'customLayout5'", LinearLayout.class);
    target.customText6 = Utils.findRequiredViewAsType(source, R.id.customText6, "field 'customText6'", TextView.class);
    target.tagRequiredRes6 = Utils.findRequiredViewAsType(source, R.id.tag_required_res6, "field 'tagRequiredRes6'", TextView.class);
    target.customEdit6 = Utils.findRequiredViewAsType(source, R.id.customEdit6, "field 'customEdit6'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_res6, "field 'tvRes6' and method 'onViewClicked'");
    target.tvRes6 = Utils.castView(view, R.id.tv_res6, "field 'tvRes6'", TextView.class);
    tvRes6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutRes6 = Utils.findRequiredViewAsType(source, R.id.layout_res6, "field 'layoutRes6'", LinearLayout.class);
    target.customLayout6 = Utils.findRequiredViewAsType(source, R.id.customLayout6, "field 'customLayout6'", LinearLayout.class);
    target.customText7 = Utils.findRequiredViewAsType(source, R.id.customText7, "field 'customText7'", TextView.class);
    target.tagRequiredRes7 = Utils.findRequiredViewAsType(source, R.id.tag_required_res7, "field 'tagRequiredRes7'", TextView.class);
    target.customEdit7 = Utils.findRequiredViewAsType(source, R.id.customEdit7, "field 'customEdit7'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_res7, "field 'tvRes7' and method 'onViewClicked'");
    target.tvRes7 = Utils.castView(view, R.id.tv_res7, "field 'tvRes7'", TextView.class);
    tvRes7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutRes7 = Utils.findRequiredViewAsType(source, R.id.layout_res7, "field 'layoutRes7'", LinearLayout.class);
    target.customLayout7 = Utils.findRequiredViewAsType(source, R.id.customLayout7, "field 'customLayout7'", LinearLayout.class);
    target.customText8 = Utils.findRequiredViewAsType(source, R.id.customText8, "field 'customText8'", TextView.class);
    target.tagRequiredRes8 = Utils.findRequiredViewAsType(source, R.id.tag_required_res8, "field 'tagRequiredRes8'", TextView.class);
    target.customEdit8 = Utils.findRequiredViewAsType(source, R.id.customEdit8, "field 'customEdit8'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_res8, "field 'tvRes8' and method 'onViewClicked'");
    target.tvRes8 = Utils.castView(view, R.id.tv_res8, "field 'tvRes8'", TextView.class);
    tvRes8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutRes8 = Utils.findRequiredViewAsType(source, R.id.layout_res8, "field 'layoutRes8'", LinearLayout.class);
    target.customLayout8 = Utils.findRequiredViewAsType(source, R.id.customLayout8, "field 'customLayout8'", LinearLayout.class);
    // Slot d1 has a text, a tag, a clickable tvResd1 and a layout but no EditText. The f1 and f2
    // slots below are the reverse: an EditText but no clickable view.
    target.customTextd1 = Utils.findRequiredViewAsType(source, R.id.customTextd1, "field 'customTextd1'", TextView.class);
    target.tagRequiredResd1 = Utils.findRequiredViewAsType(source, R.id.tag_required_resd1, "field 'tagRequiredResd1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_resd1, "field 'tvResd1' and method 'onViewClicked'");
    target.tvResd1 = Utils.castView(view, R.id.tv_resd1, "field 'tvResd1'", TextView.class);
    tvResd1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.customLayoutd1 = Utils.findRequiredViewAsType(source, R.id.customLayoutd1, "field 'customLayoutd1'", LinearLayout.class);
    // The f slots are bound purely as fields; nothing in them reaches onViewClicked.
    target.customTextf1 = Utils.findRequiredViewAsType(source, R.id.customTextf1, "field 'customTextf1'", TextView.class);
    target.tagRequiredResf1 = Utils.findRequiredViewAsType(source, R.id.tag_required_resf1, "field 'tagRequiredResf1'", TextView.class);
    target.customEditf1 = Utils.findRequiredViewAsType(source, R.id.customEditf1, "field 'customEditf1'", EditText.class);
    target.customLayoutf1 = Utils.findRequiredViewAsType(source, R.id.customLayoutf1, "field 'customLayoutf1'", LinearLayout.class);
    target.customTextf2 = Utils.findRequiredViewAsType(source, R.id.customTextf2, "field 'customTextf2'", TextView.class);
    target.tagRequiredResf2 = Utils.findRequiredViewAsType(source, R.id.tag_required_resf2, "field 'tagRequiredResf2'", TextView.class);
    target.customEditf2 = Utils.findRequiredViewAsType(source, R.id.customEditf2, "field 'customEditf2'", EditText.class);
    target.customLayoutf2 = Utils.findRequiredViewAsType(source, R.id.customLayoutf2, "field 'customLayoutf2'", LinearLayout.class);
    // Slot d2 mirrors d1 exactly, including the absence of an EditText.
    target.customTextd2 = Utils.findRequiredViewAsType(source, R.id.customTextd2, "field 'customTextd2'", TextView.class);
    target.tagRequiredResd2 = Utils.findRequiredViewAsType(source, R.id.tag_required_resd2, "field 'tagRequiredResd2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_resd2, "field 'tvResd2' and method 'onViewClicked'");
    target.tvResd2 = Utils.castView(view, R.id.tv_resd2, "field 'tvResd2'", TextView.class);
    tvResd2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.customLayoutd2 = Utils.findRequiredViewAsType(source, R.id.customLayoutd2, "field 'customLayoutd2'", LinearLayout.class);
    // tvYfje, tvTipsImg and layoutImg receive no listener.
    target.tvYfje = Utils.findRequiredViewAsType(source, R.id.tv_yfje, "field 'tvYfje'", TextView.class);
    target.tvTipsImg = Utils.findRequiredViewAsType(source, R.id.tv_tips_img, "field 'tvTipsImg'", TextView.class);
    target.layoutImg = Utils.findRequiredViewAsType(source, R.id.layout_img, "field 'layoutImg'", LinearLayout.class);
    // tvNameSqdt and tagRequiredSqdt are display fields; only tvSqdt below is clickable.
    target.tvNameSqdt = Utils.findRequiredViewAsType(source, R.id.tv_name_sqdt, "field 'tvNameSqdt'", TextView.class);
    target.tagRequiredSqdt = Utils.findRequiredViewAsType(source, R.id.tag_required_sqdt, "field 'tagRequiredSqdt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sqdt, "field 'tvSqdt' and method 'onViewClicked'");
    target.tvSqdt = Utils.castView(view, R.id.tv_sqdt, "field 'tvSqdt'", TextView.class);
    tvSqdtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Reset controls are cast to ImageView, not TextView or Button, and each sends its own view to
    // onViewClicked like the rest.
    view = Utils.findRequiredView(source, R.id.bt_sqr_reset, "field 'btSqrReset' and method 'onViewClicked'");
    target.btSqrReset = Utils.castView(view, R.id.bt_sqr_reset, "field 'btSqrReset'", ImageView.class);
    btSqrResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sqdt_reset, "field 'btSqdtReset' and method 'onViewClicked'");
    target.btSqdtReset = Utils.castView(view, R.id.bt_sqdt_reset, "field 'btSqdtReset'", ImageView.class);
    btSqdtResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_dw_reset, "field 'btDwReset' and method 'onViewClicked'");
    target.btDwReset = Utils.castView(view, R.id.bt_dw_reset, "field 'btDwReset'", ImageView.class);
    btDwResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_dep_reset, "field 'btDepReset' and method 'onViewClicked'");
    target.btDepReset = Utils.castView(view, R.id.bt_dep_reset, "field 'btDepReset'", ImageView.class);
    btDepResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ck_reset, "field 'btCkReset' and method 'onViewClicked'");
    target.btCkReset = Utils.castView(view, R.id.bt_ck_reset, "field 'btCkReset'", ImageView.class);
    btCkResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both lists are cast to the AndroidX RecyclerView. The layout must use that class, not an
    // unrelated list class with the same ID, or the cast fails.
    target.imglist = Utils.findRequiredViewAsType(source, R.id.imglist, "field 'imglist'", RecyclerView.class);
    target.doclist = Utils.findRequiredViewAsType(source, R.id.doclist, "field 'doclist'", RecyclerView.class);
    target.tagRequiredProject = Utils.findRequiredViewAsType(source, R.id.tag_required_project, "field 'tagRequiredProject'", TextView.class);
    target.project = Utils.findRequiredViewAsType(source, R.id.project, "field 'project'", TextView.class);
    // The project text is display-only, while its projectlayout container is the tap target.
    view = Utils.findRequiredView(source, R.id.projectlayout, "field 'projectlayout' and method 'onViewClicked'");
    target.projectlayout = Utils.castView(view, R.id.projectlayout, "field 'projectlayout'", LinearLayout.class);
    projectlayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only slot 1 has a scan control; no btScanRes field exists for any other slot.
    view = Utils.findRequiredView(source, R.id.bt_scan_res1, "field 'btScanRes1' and method 'onViewClicked'");
    target.btScanRes1 = Utils.castView(view, R.id.bt_scan_res1, "field 'btScanRes1'", ImageView.class);
    btScanRes1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btChosehp is cast to Button, the same type as btAddhp and commitBtn.
    view = Utils.findRequiredView(source, R.id.bt_chosehp, "field 'btChosehp' and method 'onViewClicked'");
    target.btChosehp = Utils.castView(view, R.id.bt_chosehp, "field 'btChosehp'", Button.class);
    btChosehpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvTotalZj, tvTotalZjTax and the tax and cw layouts are bound without listeners.
    target.tvTotalZj = Utils.findRequiredViewAsType(source, R.id.tv_total_zj, "field 'tvTotalZj'", TextView.class);
    target.tvTotalZjTax = Utils.findRequiredViewAsType(source, R.id.tv_total_zj_tax, "field 'tvTotalZjTax'", TextView.class);
    target.layoutTax = Utils.findRequiredViewAsType(source, R.id.layout_tax, "field 'layoutTax'", LinearLayout.class);
    target.layoutCw = Utils.findRequiredViewAsType(source, R.id.layout_cw, "field 'layoutCw'", LinearLayout.class);
    // btChoseRes1 to btChoseRes8 are TextView targets. A Button with these IDs would also pass the
    // cast, since Button extends TextView.
    view = Utils.findRequiredView(source, R.id.bt_chose_res1, "field 'btChoseRes1' and method 'onViewClicked'");
    target.btChoseRes1 = Utils.castView(view, R.id.bt_chose_res1, "field 'btChoseRes1'", TextView.class);
    btChoseRes1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chose_res2, "field 'btChoseRes2' and method 'onViewClicked'");
    target.btChoseRes2 = Utils.castView(view, R.id.bt_chose_res2, "field 'btChoseRes2'", TextView.class);
    btChoseRes2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chose_res3, "field 'btChoseRes3' and method 'onViewClicked'");
    target.btChoseRes3 = Utils.castView(view, R.id.bt_chose_res3, "field 'btChoseRes3'", TextView.class);
    btChoseRes3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chose_res4, "field 'btChoseRes4' and method 'onViewClicked'");
    target.btChoseRes4 = Utils.castView(view, R.id.bt_chose_res4, "field 'btChoseRes4'", TextView.class);
    btChoseRes4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chose_res5, "field 'btChoseRes5' and method 'onViewClicked'");
    target.btChoseRes5 = Utils.castView(view, R.id.bt_chose_res5, "field 'btChoseRes5'", TextView.class);
    btChoseRes5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chose_res6, "field 'btChoseRes6' and method 'onViewClicked'");
    target.btChoseRes6 = Utils.castView(view, R.id.bt_chose_res6, "field 'btChoseRes6'", TextView.class);
    btChoseRes6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chose_res7, "field 'btChoseRes7' and method 'onViewClicked'");
    target.btChoseRes7 = Utils.castView(view, R.id.bt_chose_res7, "field 'btChoseRes7'", TextView.class);
    btChoseRes7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chose_res8, "field 'btChoseRes8' and method 'onViewClicked'");
    target.btChoseRes8 = Utils.castView(view, R.id.bt_chose_res8, "field 'btChoseRes8'", TextView.class);
    btChoseRes8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // edDw is bound without a listener, while both btChoseDw and layoutDwChose below get one, so
    // onViewClicked can receive either of those two views.
    target.edDw = Utils.findRequiredViewAsType(source, R.id.ed_dw, "field 'edDw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_chose_dw, "field 'btChoseDw' and method 'onViewClicked'");
    target.btChoseDw = Utils.castView(view, R.id.bt_chose_dw, "field 'btChoseDw'", TextView.class);
    btChoseDwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layoutDwChose is cast to LinearLayout and is debounced separately from btChoseDw. Because
    // the debounce flag is shared, a tap on one shortly after a tap on the other is dropped.
    view = Utils.findRequiredView(source, R.id.layout_dw_chose, "field 'layoutDwChose' and method 'onViewClicked'");
    target.layoutDwChose = Utils.castView(view, R.id.layout_dw_chose, "field 'layoutDwChose'", LinearLayout.class);
    layoutDwChoseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvYfk is clickable, while edYfk bound earlier and yfkAdvance just below are not.
    view = Utils.findRequiredView(source, R.id.tv_yfk, "field 'tvYfk' and method 'onViewClicked'");
    target.tvYfk = Utils.castView(view, R.id.tv_yfk, "field 'tvYfk'", TextView.class);
    tvYfkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.yfkAdvance = Utils.findRequiredViewAsType(source, R.id.yfk_advance, "field 'yfkAdvance'", ImageView.class);
    // btRes1Reset to btRes8Reset, and then btEdRes1Reset to btEdRes8Reset, are all ImageView
    // targets wired the same way. Nothing here ties a reset to its slot except the view passed to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.bt_res1_reset, "field 'btRes1Reset' and method 'onViewClicked'");
    target.btRes1Reset = Utils.castView(view, R.id.bt_res1_reset, "field 'btRes1Reset'", ImageView.class);
    btRes1ResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_res2_reset, "field 'btRes2Reset' and method 'onViewClicked'");
    target.btRes2Reset = Utils.castView(view, R.id.bt_res2_reset, "field 'btRes2Reset'", ImageView.class);
    btRes2ResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_res3_reset, "field 'btRes3Reset' and method 'onViewClicked'");
    target.btRes3Reset = Utils.castView(view, R.id.bt_res3_reset, "field 'btRes3Reset'", ImageView.class);
    btRes3ResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_res4_reset, "field 'btRes4Reset' and method 'onViewClicked'");
    target.btRes4Reset = Utils.castView(view, R.id.bt_res4_reset, "field 'btRes4Reset'", ImageView.class);
    btRes4ResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_res5_reset, "field 'btRes5Reset' and method 'onViewClicked'");
    target.btRes5Reset = Utils.castView(view, R.id.bt_res5_reset, "field 'btRes5Reset'", ImageView.class);
    btRes5ResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_res6_reset, "field 'btRes6Reset' and method 'onViewClicked'");
    target.btRes6Reset = Utils.castView(view, R.id.bt_res6_reset, "field 'btRes6Reset'", ImageView.class);
    btRes6ResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_res7_reset, "field 'btRes7Reset' and method 'onViewClicked'");
    target.btRes7Reset = Utils.castView(view, R.id.bt_res7_reset, "field 'btRes7Reset'", ImageView.class);
    btRes7ResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_res8_reset, "field 'btRes8Reset' and method 'onViewClicked'");
    target.btRes8Reset = Utils.castView(view, R.id.bt_res8_reset, "field 'btRes8Reset'", ImageView.class);
    btRes8ResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The btEdRes reset group starts here and follows the btRes group one for one, slot 1 to 8.
    view = Utils.findRequiredView(source, R.id.bt_ed_res1_reset, "field 'btEdRes1Reset' and method 'onViewClicked'");
    target.btEdRes1Reset = Utils.castView(view, R.id.bt_ed_res1_reset, "field 'btEdRes1Reset'", ImageView.class);
    btEdRes1ResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ed_res2_reset, "field 'btEdRes2Reset' and method 'onViewClicked'");
    target.btEdRes2Reset = Utils.castView(view, R.id.bt_ed_res2_reset, "field 'btEdRes2Reset'", ImageView.class);
    btEdRes2ResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ed_res3_reset, "field 'btEdRes3Reset' and method 'onViewClicked'");
    target.btEdRes3Reset = Utils.castView(view, R.id.bt_ed_res3_reset, "field 'btEdRes3Reset'", ImageView.class);
    btEdRes3ResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ed_res4_reset, "field 'btEdRes4Reset' and method 'onViewClicked'");
    target.btEdRes4Reset = Utils.castView(view, R.id.bt_ed_res4_reset, "field 'btEdRes4Reset'", ImageView.class);
    btEdRes4ResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ed_res5_reset, "field 'btEdRes5Reset' and method 'onViewClicked'");
    target.btEdRes5Reset = Utils.castView(view, R.id.bt_ed_res5_reset, "field 'btEdRes5Reset'", ImageView.class);
    btEdRes5ResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ed_res6_reset, "field 'btEdRes6Reset' and method 'onViewClicked'");
    target.btEdRes6Reset = Utils.castView(view, R.id.bt_ed_res6_reset, "field 'btEdRes6Reset'", ImageView.class);
    btEdRes6ResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ed_res7_reset, "field 'btEdRes7Reset' and method 'onViewClicked'");
    target.btEdRes7Reset = Utils.castView(view, R.id.bt_ed_res7_reset, "field 'btEdRes7Reset'", ImageView.class);
    btEdRes7ResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ed_res8_reset, "field 'btEdRes8Reset' and method 'onViewClicked'");
    target.btEdRes8Reset = Utils.castView(view, R.id.bt_ed_res8_reset, "field 'btEdRes8Reset'", ImageView.class);
    btEdRes8ResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The resd reset controls cover only d1 and d2, matching the d slots bound earlier.
    view = Utils.findRequiredView(source, R.id.bt_resd1_reset, "field 'btResd1Reset' and method 'onViewClicked'");
    target.btResd1Reset = Utils.castView(view, R.id.bt_resd1_reset, "field 'btResd1Reset'", ImageView.class);
    btResd1ResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_resd2_reset, "field 'btResd2Reset' and method 'onViewClicked'");
    target.btResd2Reset = Utils.castView(view, R.id.bt_resd2_reset, "field 'btResd2Reset'", ImageView.class);
    btResd2ResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last. A missing tag_required_attachment ID is reported only after every earlier lookup
    // succeeded and all listeners were already attached.
    target.tagRequiredAttachment = Utils.findRequiredViewAsType(source, R.id.tag_required_attachment, "field 'tagRequiredAttachment'", TextView.class);
  }

  /**
   * Releases the activity's views and listeners. A second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    // The local copy shadows the field so the field can be nulled before the long clearing
    // sequence.
    AddOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling first means a repeated call fails at the check above instead of clearing everything
    // twice.
    this.target = null;

    // Clears every field this binding assigned, including those without listeners, so they are all
    // null afterwards. Any code in the activity that touches them after unbind gets a
    // NullPointerException.
    target.back = null;
    target.title = null;
    target.tvDate = null;
    target.layoutDate = null;
    target.edDdhEdit = null;
    target.tvAskForDep = null;
    target.layoutDep = null;
    target.tvYonghuname = null;
    target.tvSupplier = null;
    target.layoutSupplier = null;
    target.tvSqr = null;
    target.layoutSqr = null;
    target.edLxr = null;
    target.edLxphone = null;
    target.edBz = null;
    target.edYfk = null;
    target.layoutAddhp = null;
    target.btAddhp = null;
    target.hpTotal = null;
    target.total = null;
    target.tongjilayout = null;
    target.commitBtn = null;
    target.added = null;
    target.customText1 = null;
    target.customEdit1 = null;
    target.tvRes1 = null;
    target.layoutRes1 = null;
    target.customLayout1 = null;
    target.customText2 = null;
    target.customEdit2 = null;
    target.tvRes2 = null;
    target.layoutRes2 = null;
    target.customLayout2 = null;
    target.customText3 = null;
    target.customEdit3 = null;
    target.tvRes3 = null;
    target.layoutRes3 = null;
    target.customLayout3 = null;
    target.customText4 = null;
    target.customEdit4 = null;
    target.tvRes4 = null;
    target.layoutRes4 = null;
    target.customLayout4 = null;
    target.tvCk = null;
    target.layoutCk = null;
    target.layoutLxr = null;
    target.layoutTel = null;
    target.layoutBz = null;
    target.layoutYfje = null;
    target.tagRequiredCk = null;
    target.tagRequiredDep = null;
    target.tagRequiredSqr = null;
    target.tagRequiredSupplier = null;
    target.tagRequiredLxr = null;
    target.tagRequiredTel = null;
    target.tagRequiredBz = null;
    target.tagRequiredYfje = null;
    target.tagRequiredRes1 = null;
    target.tagRequiredRes2 = null;
    target.tagRequiredRes3 = null;
    target.tagRequiredRes4 = null;
    target.btSetting = null;
    target.btHistoryOrder = null;
    target.customText5 = null;
    target.tagRequiredRes5 = null;
    target.customEdit5 = null;
    target.tvRes5 = null;
    target.layoutRes5 = null;
    target.customLayout5 = null;
    target.customText6 = null;
    target.tagRequiredRes6 = null;
    target.customEdit6 = null;
    target.tvRes6 = null;
    target.layoutRes6 = null;
    target.customLayout6 = null;
    target.customText7 = null;
    target.tagRequiredRes7 = null;
    target.customEdit7 = null;
    target.tvRes7 = null;
    target.layoutRes7 = null;
    target.customLayout7 = null;
    target.customText8 = null;
    target.tagRequiredRes8 = null;
    target.customEdit8 = null;
    target.tvRes8 = null;
    target.layoutRes8 = null;
    target.customLayout8 = null;
    target.customTextd1 = null;
    target.tagRequiredResd1 = null;
    target.tvResd1 = null;
    target.customLayoutd1 = null;
    target.customTextf1 = null;
    target.tagRequiredResf1 = null;
    target.customEditf1 = null;
    target.customLayoutf1 = null;
    target.customTextf2 = null;
    target.tagRequiredResf2 = null;
    target.customEditf2 = null;
    target.customLayoutf2 = null;
    target.customTextd2 = null;
    target.tagRequiredResd2 = null;
    target.tvResd2 = null;
    target.customLayoutd2 = null;
    target.tvYfje = null;
    target.tvTipsImg = null;
    target.layoutImg = null;
    target.tvNameSqdt = null;
    target.tagRequiredSqdt = null;
    target.tvSqdt = null;
    target.btSqrReset = null;
    target.btSqdtReset = null;
    target.btDwReset = null;
    target.btDepReset = null;
    target.btCkReset = null;
    // The RecyclerView fields are only nulled here; their adapters are not touched.
    target.imglist = null;
    target.doclist = null;
    target.tagRequiredProject = null;
    target.project = null;
    target.projectlayout = null;
    target.btScanRes1 = null;
    target.btChosehp = null;
    target.tvTotalZj = null;
    target.tvTotalZjTax = null;
    target.layoutTax = null;
    target.layoutCw = null;
    target.btChoseRes1 = null;
    target.btChoseRes2 = null;
    target.btChoseRes3 = null;
    target.btChoseRes4 = null;
    target.btChoseRes5 = null;
    target.btChoseRes6 = null;
    target.btChoseRes7 = null;
    target.btChoseRes8 = null;
    target.edDw = null;
    target.btChoseDw = null;
    target.layoutDwChose = null;
    target.tvYfk = null;
    target.yfkAdvance = null;
    target.btRes1Reset = null;
    target.btRes2Reset = null;
    target.btRes3Reset = null;
    target.btRes4Reset = null;
    target.btRes5Reset = null;
    target.btRes6Reset = null;
    target.btRes7Reset = null;
    target.btRes8Reset = null;
    target.btEdRes1Reset = null;
    target.btEdRes2Reset = null;
    target.btEdRes3Reset = null;
    target.btEdRes4Reset = null;
    target.btEdRes5Reset = null;
    target.btEdRes6Reset = null;
    target.btEdRes7Reset = null;
    target.btEdRes8Reset = null;
    target.btResd1Reset = null;
    target.btResd2Reset = null;
    // This is the last activity field; the loop over kept views below handles the listeners.
    target.tagRequiredAttachment = null;

    // Each anonymous listener captured the activity, so removing it is what breaks the link from
    // the view back to the activity. It also removes any listener the activity set on this view
    // after binding, since it clears whichever is current.
    backView.setOnClickListener(null);
    // Dropping the reference after clearing the listener means this binding no longer holds the
    // view either.
    backView = null;
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    layoutDepView.setOnClickListener(null);
    layoutDepView = null;
    layoutSqrView.setOnClickListener(null);
    layoutSqrView = null;
    btAddhpView.setOnClickListener(null);
    btAddhpView = null;
    tongjilayoutView.setOnClickListener(null);
    tongjilayoutView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
    // The numbered slot targets are cleared in the same order they were bound, though the order
    // has no effect on the result.
    tvRes1View.setOnClickListener(null);
    tvRes1View = null;
    tvRes2View.setOnClickListener(null);
    tvRes2View = null;
    tvRes3View.setOnClickListener(null);
    tvRes3View = null;
    tvRes4View.setOnClickListener(null);
    tvRes4View = null;
    layoutCkView.setOnClickListener(null);
    layoutCkView = null;
    btSettingView.setOnClickListener(null);
    btSettingView = null;
    btHistoryOrderView.setOnClickListener(null);
    btHistoryOrderView = null;
    tvRes5View.setOnClickListener(null);
    tvRes5View = null;
    tvRes6View.setOnClickListener(null);
    tvRes6View = null;
    tvRes7View.setOnClickListener(null);
    tvRes7View = null;
    tvRes8View.setOnClickListener(null);
    tvRes8View = null;
    tvResd1View.setOnClickListener(null);
    tvResd1View = null;
    tvResd2View.setOnClickListener(null);
    tvResd2View = null;
    tvSqdtView.setOnClickListener(null);
    tvSqdtView = null;
    btSqrResetView.setOnClickListener(null);
    btSqrResetView = null;
    btSqdtResetView.setOnClickListener(null);
    btSqdtResetView = null;
    btDwResetView.setOnClickListener(null);
    btDwResetView = null;
    btDepResetView.setOnClickListener(null);
    btDepResetView = null;
    btCkResetView.setOnClickListener(null);
    btCkResetView = null;
    projectlayoutView.setOnClickListener(null);
    projectlayoutView = null;
    btScanRes1View.setOnClickListener(null);
    btScanRes1View = null;
    btChosehpView.setOnClickListener(null);
    btChosehpView = null;
    // The chose targets for slots 1 to 8 are detached one by one; a slot left out here would keep
    // its listener and, through it, the activity.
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
    btChoseRes7View.setOnClickListener(null);
    btChoseRes7View = null;
    btChoseRes8View.setOnClickListener(null);
    btChoseRes8View = null;
    btChoseDwView.setOnClickListener(null);
    btChoseDwView = null;
    layoutDwChoseView.setOnClickListener(null);
    layoutDwChoseView = null;
    tvYfkView.setOnClickListener(null);
    tvYfkView = null;
    // Both reset groups, btRes then btEdRes, are detached in full.
    btRes1ResetView.setOnClickListener(null);
    btRes1ResetView = null;
    btRes2ResetView.setOnClickListener(null);
    btRes2ResetView = null;
    btRes3ResetView.setOnClickListener(null);
    btRes3ResetView = null;
    btRes4ResetView.setOnClickListener(null);
    btRes4ResetView = null;
    btRes5ResetView.setOnClickListener(null);
    btRes5ResetView = null;
    btRes6ResetView.setOnClickListener(null);
    btRes6ResetView = null;
    btRes7ResetView.setOnClickListener(null);
    btRes7ResetView = null;
    btRes8ResetView.setOnClickListener(null);
    btRes8ResetView = null;
    btEdRes1ResetView.setOnClickListener(null);
    btEdRes1ResetView = null;
    btEdRes2ResetView.setOnClickListener(null);
    btEdRes2ResetView = null;
    btEdRes3ResetView.setOnClickListener(null);
    btEdRes3ResetView = null;
    btEdRes4ResetView.setOnClickListener(null);
    btEdRes4ResetView = null;
    btEdRes5ResetView.setOnClickListener(null);
    btEdRes5ResetView = null;
    btEdRes6ResetView.setOnClickListener(null);
    btEdRes6ResetView = null;
    btEdRes7ResetView.setOnClickListener(null);
    btEdRes7ResetView = null;
    btEdRes8ResetView.setOnClickListener(null);
    btEdRes8ResetView = null;
    btResd1ResetView.setOnClickListener(null);
    btResd1ResetView = null;
    // This is the last kept view. After it, every private View field is null along with target, so
    // the object holds no views and no activity.
    btResd2ResetView.setOnClickListener(null);
    btResd2ResetView = null;
  }
}
