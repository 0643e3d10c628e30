/*
 * Connects ModLyMovemFragment to its inflated layout through ButterKnife. The constructor looks up
 * views by R.id inside the given root view, checks each against the expected widget type and
 * stores it in a field of the fragment. For clickable views it also installs a debounced listener
 * that forwards the tap to the fragment's single onClick(View). The View references kept in the
 * ...ClickView fields are state shared between the constructor and unbind(), which must run after
 * the constructor and at most once. unbind() nulls the fragment's widget fields, then detaches and
 * forgets each stored click view.
 */
package com.drareno.cangkuonline.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;

/**
 * Holds the binding target plus one extra View reference per click-wired widget. The widget fields
 * themselves live on ModLyMovemFragment and are assigned directly from this class. Java therefore
 * requires them to be non-private there, and this class to stay in the same package or have them
 * widened.
 */
public class ModLyMovemFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is non-null from construction until unbind(), which sets it to
   * null and uses that null as its already-cleared marker.
   */
  private ModLyMovemFragment target;

  /**
   * Each ...ClickView field keeps the exact View that received a listener. unbind() can still
   * reach that view after the fragment's own field for the same widget has been set to null.
   */
  private View tvDateClickView;

  /**
   * The reset icon and its enclosing LinearLayout are stored separately because each carries its
   * own listener. A tap on either reaches onClick with a different view id.
   */
  private View btCkResetClickView;

  private View layoutCkClickView;

  /**
   * Same icon-plus-container pair for the dep group. Both views need detaching in unbind(), so
   * both are remembered here.
   */
  private View btDepResetClickView;

  private View layoutDepClickView;

  private View btSqrResetClickView;

  private View layoutSqrClickView;

  private View btDwResetClickView;

  private View layoutDwClickView;

  /**
   * The sqdt reset icon is paired with the container stored in layoutDateClickView, not with a
   * field named after sqdt.
   */
  private View btSqdtResetClickView;

  private View layoutDateClickView;

  /**
   * The return and remind date containers are wired like layoutDate, so onClick must tell all
   * three apart by id alone.
   */
  private View returndatelayoutClickView;

  private View reminddatelayoutClickView;

  /**
   * Click targets for the eight numbered slots. Their labels, EditTexts and containers are bound
   * without listeners, so they need no stored view here.
   */
  private View tvRes1ClickView;

  private View tvRes2ClickView;

  private View tvRes3ClickView;

  private View tvRes4ClickView;

  private View tvRes5ClickView;

  private View tvRes6ClickView;

  private View tvRes7ClickView;

  private View tvRes8ClickView;

  /**
   * The d slots contribute only their clickable TextView here. They have no EditText and no reset
   * icon of their own beyond btResd1Reset and btResd2Reset below.
   */
  private View tvResd1ClickView;

  private View tvResd2ClickView;

  /**
   * The save button goes through the same debounced listener path as every other clickable widget
   * in this class.
   */
  private View btSaveClickView;

  private View projectlayoutClickView;

  /**
   * Only slot 1 has a scan control in this binding. Slots 2 to 8 have choose controls only.
   */
  private View btScanRes1ClickView;

  /**
   * The choose controls for slots 1 to 8 and for dw are bound as TextView, not Button, and each
   * has its own stored view.
   */
  private View btChoseRes1ClickView;

  private View btChoseRes2ClickView;

  private View btChoseRes3ClickView;

  private View btChoseRes4ClickView;

  private View btChoseRes5ClickView;

  private View btChoseRes6ClickView;

  private View btChoseRes7ClickView;

  private View btChoseRes8ClickView;

  private View btChoseDwClickView;

  /**
   * Each numbered slot carries two separate reset icons, btEdResNReset and btResNReset. Each has
   * its own id, listener and stored view, so both must be kept and cleared.
   */
  private View btEdRes1ResetClickView;

  private View btRes1ResetClickView;

  private View btEdRes2ResetClickView;

  private View btRes2ResetClickView;

  private View btEdRes3ResetClickView;

  private View btRes3ResetClickView;

  private View btEdRes4ResetClickView;

  private View btRes4ResetClickView;

  private View btEdRes5ResetClickView;

  private View btRes5ResetClickView;

  private View btEdRes6ResetClickView;

  private View btRes6ResetClickView;

  private View btEdRes7ResetClickView;

  private View btRes7ResetClickView;

  private View btEdRes8ResetClickView;

  private View btRes8ResetClickView;

  private View btResd1ResetClickView;

  private View btResd2ResetClickView;

  /**
   * Must receive the fragment and the root view of its inflated layout. If any lookup finds no
   * view with the expected id, or finds one of the wrong type, ButterKnife's Utils throws an
   * IllegalStateException, so the layout XML and this class must change together.
   */
  public ModLyMovemFragment_ViewBinding(final ModLyMovemFragment target, View source) {
    // Stored before any lookup. If a later lookup throws, the constructor never returns, so no
    // half-built binder is left to unbind.
    this.target = target;

    // Reused scratch variable. For a click-wired widget it holds the untyped View long enough to
    // cast it for the fragment field, remember it for unbind(), and attach the listener.
    View view;
    // The quoted description is used only in the exception message when the id is missing. Here it
    // names both the field and the click handler that depend on the view.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onClick'");
    // castView checks the same object against TextView and throws if the layout declares a
    // different widget type, so the fragment field never holds a mismatched view.
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    // Kept here as well as in target.tvDate, because unbind() nulls the fragment field before it
    // removes the listener.
    tvDateClickView = view;
    // DebouncingOnClickListener runs doClick only while clicks are enabled, then disables them
    // until a posted re-enable runs. The enabled flag is shared across these listeners, so a rapid
    // second tap, even on another wired view, is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every handler passes v unchanged to one onClick(View), so the fragment dispatches by id.
        // A tap here arrives with v == target.tvDate and v.getId() == R.id.tv_date.
        target.onClick(v);
      }
    });
    // Views with no click method are bound in one call with findRequiredViewAsType, which does the
    // lookup and the type check together. They get no ...ClickView field and nothing to detach in
    // unbind().
    target.dhEdit = Utils.findRequiredViewAsType(source, R.id.dhEdit, "field 'dhEdit'", EditText.class);
    target.tagRequiredCk = Utils.findRequiredViewAsType(source, R.id.tag_required_ck, "field 'tagRequiredCk'", TextView.class);
    target.tvCk = Utils.findRequiredViewAsType(source, R.id.tv_ck, "field 'tvCk'", TextView.class);
    // The reset icon is bound as an ImageView. If bt_ck_reset is ever declared as another widget
    // type, castView throws here.
    view = Utils.findRequiredView(source, R.id.bt_ck_reset, "field 'btCkReset' and method 'onClick'");
    target.btCkReset = Utils.castView(view, R.id.bt_ck_reset, "field 'btCkReset'", ImageView.class);
    btCkResetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The container LinearLayout is clickable as well as its reset icon. Taps on the two reach
    // onClick as R.id.layout_ck and R.id.bt_ck_reset and can be handled differently.
    view = Utils.findRequiredView(source, R.id.layout_ck, "field 'layoutCk' and method 'onClick'");
    target.layoutCk = Utils.castView(view, R.id.layout_ck, "field 'layoutCk'", LinearLayout.class);
    layoutCkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The dep group repeats the ck pattern: a required-tag label and a value text view bound
    // plainly, then a reset icon and its container, each wired to onClick.
    target.tagRequiredDep = Utils.findRequiredViewAsType(source, R.id.tag_required_dep, "field 'tagRequiredDep'", TextView.class);
    target.sqdepTextView = Utils.findRequiredViewAsType(source, R.id.sqdepTextView, "field 'sqdepTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_dep_reset, "field 'btDepReset' and method 'onClick'");
    target.btDepReset = Utils.castView(view, R.id.bt_dep_reset, "field 'btDepReset'", ImageView.class);
    btDepResetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_dep, "field 'layoutDep' and method 'onClick'");
    target.layoutDep = Utils.castView(view, R.id.layout_dep, "field 'layoutDep'", LinearLayout.class);
    layoutDepClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The sqr group follows the same four-step pattern, with sqpeopleTxtView as its value view and
    // two listeners, on bt_sqr_reset and layout_sqr.
    target.tagRequiredSqr = Utils.findRequiredViewAsType(source, R.id.tag_required_sqr, "field 'tagRequiredSqr'", TextView.class);
    target.sqpeopleTxtView = Utils.findRequiredViewAsType(source, R.id.sqpeopleTxtView, "field 'sqpeopleTxtView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_sqr_reset, "field 'btSqrReset' and method 'onClick'");
    target.btSqrReset = Utils.castView(view, R.id.bt_sqr_reset, "field 'btSqrReset'", ImageView.class);
    btSqrResetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sqr, "field 'layoutSqr' and method 'onClick'");
    target.layoutSqr = Utils.castView(view, R.id.layout_sqr, "field 'layoutSqr'", LinearLayout.class);
    layoutSqrClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The dw group adds a separate name label, tvNameDw, ahead of the same tag, value, reset and
    // container sequence.
    target.tvNameDw = Utils.findRequiredViewAsType(source, R.id.tv_name_dw, "field 'tvNameDw'", TextView.class);
    target.tagRequiredDw = Utils.findRequiredViewAsType(source, R.id.tag_required_dw, "field 'tagRequiredDw'", TextView.class);
    target.tvDw = Utils.findRequiredViewAsType(source, R.id.tv_dw, "field 'tvDw'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_dw_reset, "field 'btDwReset' and method 'onClick'");
    target.btDwReset = Utils.castView(view, R.id.bt_dw_reset, "field 'btDwReset'", ImageView.class);
    btDwResetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_dw, "field 'layoutDw' and method 'onClick'");
    target.layoutDw = Utils.castView(view, R.id.layout_dw, "field 'layoutDw'", LinearLayout.class);
    layoutDwClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The lxr and tel groups bind EditText inputs and their containers with no listener. Taps in
    // them never reach onClick, and they add nothing to unbind()'s listener clean-up.
    target.tagRequiredLxr = Utils.findRequiredViewAsType(source, R.id.tag_required_lxr, "field 'tagRequiredLxr'", TextView.class);
    target.edLxr = Utils.findRequiredViewAsType(source, R.id.ed_lxr, "field 'edLxr'", EditText.class);
    target.layoutLxr = Utils.findRequiredViewAsType(source, R.id.layout_lxr, "field 'layoutLxr'", LinearLayout.class);
    target.tagRequiredTel = Utils.findRequiredViewAsType(source, R.id.tag_required_tel, "field 'tagRequiredTel'", TextView.class);
    target.edLxphone = Utils.findRequiredViewAsType(source, R.id.ed_lxphone, "field 'edLxphone'", EditText.class);
    target.layoutTel = Utils.findRequiredViewAsType(source, R.id.layout_tel, "field 'layoutTel'", LinearLayout.class);
    // The sqdt group pairs requiredateTxtView with reset icon bt_sqdt_reset. Its clickable
    // container is the view with id layout_date bound to layoutDate, so onClick must match that id
    // for this group.
    target.tagRequiredSqdt = Utils.findRequiredViewAsType(source, R.id.tag_required_sqdt, "field 'tagRequiredSqdt'", TextView.class);
    target.requiredateTxtView = Utils.findRequiredViewAsType(source, R.id.requiredateTxtView, "field 'requiredateTxtView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_sqdt_reset, "field 'btSqdtReset' and method 'onClick'");
    target.btSqdtReset = Utils.castView(view, R.id.bt_sqdt_reset, "field 'btSqdtReset'", ImageView.class);
    btSqdtResetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The container id is layout_date even though the surrounding views carry sqdt names. A tap
    // anywhere on it arrives at onClick with v.getId() == R.id.layout_date.
    view = Utils.findRequiredView(source, R.id.layout_date, "field 'layoutDate' and method 'onClick'");
    target.layoutDate = Utils.castView(view, R.id.layout_date, "field 'layoutDate'", LinearLayout.class);
    layoutDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two RadioButtons and their RadioGroup get no listener from this class. Any
    // checked-change handling is outside this binding.
    target.checkGpBt1 = Utils.findRequiredViewAsType(source, R.id.check_gp_bt1, "field 'checkGpBt1'", RadioButton.class);
    target.checkGpBt2 = Utils.findRequiredViewAsType(source, R.id.check_gp_bt2, "field 'checkGpBt2'", RadioButton.class);
    target.checkGp = Utils.findRequiredViewAsType(source, R.id.check_gp, "field 'checkGp'", RadioGroup.class);
    // The return date value is a plain TextView. Only its container, returndatelayout, is wired
    // for clicks.
    target.returndateTxtView = Utils.findRequiredViewAsType(source, R.id.returndateTxtView, "field 'returndateTxtView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.returndatelayout, "field 'returndatelayout' and method 'onClick'");
    target.returndatelayout = Utils.castView(view, R.id.returndatelayout, "field 'returndatelayout'", LinearLayout.class);
    returndatelayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remind date follows the same split: its TextView is bound plainly and its container
    // reminddatelayout carries the listener.
    target.reminddateTxtView = Utils.findRequiredViewAsType(source, R.id.reminddateTxtView, "field 'reminddateTxtView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reminddatelayout, "field 'reminddatelayout' and method 'onClick'");
    target.reminddatelayout = Utils.castView(view, R.id.reminddatelayout, "field 'reminddatelayout'", LinearLayout.class);
    reminddatelayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // imglist and doclist are only located and typed as RecyclerView here. No adapter or layout
    // manager is set by this binding.
    target.tvTipsImg = Utils.findRequiredViewAsType(source, R.id.tv_tips_img, "field 'tvTipsImg'", TextView.class);
    target.imglist = Utils.findRequiredViewAsType(source, R.id.imglist, "field 'imglist'", RecyclerView.class);
    target.doclist = Utils.findRequiredViewAsType(source, R.id.doclist, "field 'doclist'", RecyclerView.class);
    target.layoutImg = Utils.findRequiredViewAsType(source, R.id.layout_img, "field 'layoutImg'", LinearLayout.class);
    // The bz group binds a required tag, an EditText and its container, all without listeners.
    target.tagRequiredBz = Utils.findRequiredViewAsType(source, R.id.tag_required_bz, "field 'tagRequiredBz'", TextView.class);
    target.bzEdit = Utils.findRequiredViewAsType(source, R.id.bzEdit, "field 'bzEdit'", EditText.class);
    target.layoutBz = Utils.findRequiredViewAsType(source, R.id.layout_bz, "field 'layoutBz'", LinearLayout.class);
    // Slot 1 begins. Each numbered slot binds label customTextN, a required tag, EditText
    // customEditN, a clickable tvResN, then containers layoutResN and customLayoutN, and only
    // tvResN gets a listener.
    target.customText1 = Utils.findRequiredViewAsType(source, R.id.customText1, "field 'customText1'", TextView.class);
    target.tagRequiredRes1 = Utils.findRequiredViewAsType(source, R.id.tag_required_res1, "field 'tagRequiredRes1'", TextView.class);
    target.customEdit1 = Utils.findRequiredViewAsType(source, R.id.customEdit1, "field 'customEdit1'", EditText.class);
    // In these slots the TextView tvResN is the click target itself, unlike the ck, dep, sqr and
    // dw groups where the container LinearLayout is.
    view = Utils.findRequiredView(source, R.id.tv_res1, "field 'tvRes1' and method 'onClick'");
    target.tvRes1 = Utils.castView(view, R.id.tv_res1, "field 'tvRes1'", TextView.class);
    tvRes1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutRes1 = Utils.findRequiredViewAsType(source, R.id.layout_res1, "field 'layoutRes1'", LinearLayout.class);
    target.customLayout1 = Utils.findRequiredViewAsType(source, R.id.customLayout1, "field 'customLayout1'", LinearLayout.class);
    // Slot 2 matches slot 1 apart from the id suffix. Adding a slot means copying the six lookups
    // and the listener, plus the stored-view field and both unbind() lines.
    target.customText2 = Utils.findRequiredViewAsType(source, R.id.customText2, "field 'customText2'", TextView.class);
    target.tagRequiredRes2 = Utils.findRequiredViewAsType(source, R.id.tag_required_res2, "field 'tagRequiredRes2'", TextView.class);
    target.customEdit2 = Utils.findRequiredViewAsType(source, R.id.customEdit2, "field 'customEdit2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_res2, "field 'tvRes2' and method 'onClick'");
    target.tvRes2 = Utils.castView(view, R.id.tv_res2, "field 'tvRes2'", TextView.class);
    tvRes2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutRes2 = Utils.findRequiredViewAsType(source, R.id.layout_res2, "field 'layoutRes2'", LinearLayout.class);
    target.customLayout2 = Utils.findRequiredViewAsType(source, R.id.customLayout2, "field 'customLayout2'", LinearLayout.class);
    // Slot 3 follows the same sequence. Its tap reaches onClick with v.getId() == R.id.tv_res3.
    target.customText3 = Utils.findRequiredViewAsType(source, R.id.customText3, "field 'customText3'", TextView.class);
    target.tagRequiredRes3 = Utils.findRequiredViewAsType(source, R.id.tag_required_res3, "field 'tagRequiredRes3'", TextView.class);
    target.customEdit3 = Utils.findRequiredViewAsType(source, R.id.customEdit3, "field 'customEdit3'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_res3, "field 'tvRes3' and method 'onClick'");
    target.tvRes3 = Utils.castView(view, R.id.tv_res3, "field 'tvRes3'", TextView.class);
    tvRes3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutRes3 = Utils.findRequiredViewAsType(source, R.id.layout_res3, "field 'layoutRes3'", LinearLayout.class);
    target.customLayout3 = Utils.findRequiredViewAsType(source, R.id.customLayout3, "field 'customLayout3'", LinearLayout.class);
    target.customText4 = Utils.findRequiredViewAsType(source, R.id.customText4, "field 'customText4'", TextView.class);
    target.tagRequiredRes4 = Utils.findRequiredViewAsType(source, R.id.tag_required_res4, "field 'tagRequiredRes4'", TextView.class);
    target.customEdit4 = Utils.findRequiredViewAsType(source, R.id.customEdit4, "field 'customEdit4'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_res4, "field 'tvRes4' and method 'onClick'");
    target.tvRes4 = Utils.castView(view, R.id.tv_res4, "field 'tvRes4'", TextView.class);
    tvRes4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutRes4 = Utils.findRequiredViewAsType(source, R.id.layout_res4, "field 'layoutRes4'", LinearLayout.class);
    target.customLayout4 = Utils.findRequiredViewAsType(source, R.id.customLayout4, "field 'customLayout4'", LinearLayout.class);
    target.customText5 = Utils.findRequiredViewAsType(source, R.id.customText5, "field 'customText5'", TextView.class);
    target.tagRequiredRes5 = Utils.findRequiredViewAsType(source, R.id.tag_required_res5, "field 'tagRequiredRes5'", TextView.class);
    target.customEdit5 = Utils.findRequiredViewAsType(source, R.id.customEdit5, "field 'customEdit5'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_res5, "field 'tvRes5' and method 'onClick'");
    target.tvRes5 = Utils.castView(view, R.id.tv_res5, "field 'tvRes5'", TextView.class);
    tvRes5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutRes5 = Utils.findRequiredViewAsType(source, R.id.layout_res5, "field 'layoutRes5'", LinearLayout.class);
    target.customLayout5 = Utils.findRequiredViewAsType(source, R.id.customLayout5, "field 'customLayout5'", LinearLayout.class);
    target.customText6 = Utils.findRequiredViewAsType(source, R.id.customText6, "field 'customText6'", TextView.class);
    target.tagRequiredRes6 = Utils.findRequiredViewAsType(source, R.id.tag_required_res6, "field 'tagRequiredRes6'", TextView.class);
    target.customEdit6 = Utils.findRequiredViewAsType(source, R.id.customEdit6, "field 'customEdit6'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_res6, "field 'tvRes6' and method 'onClick'");
    target.tvRes6 = Utils.castView(view, R.id.tv_res6, "field 'tvRes6'", TextView.class);
    tvRes6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutRes6 = Utils.findRequiredViewAsType(source, R.id.layout_res6, "field 'layoutRes6'", LinearLayout.class);
    target.customLayout6 = Utils.findRequiredViewAsType(source, R.id.customLayout6, "field 'customLayout6'", LinearLayout.class);
    target.customText7 = Utils.findRequiredViewAsType(source, R.id.customText7, "field 'customText7'", TextView.class);
    target.tagRequiredRes7 = Utils.findRequiredViewAsType(source, R.id.tag_required_res7, "field 'tagRequiredRes7'", TextView.class);
    target.customEdit7 = Utils.findRequiredViewAsType(source, R.id.customEdit7, "field 'customEdit7'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_res7, "field 'tvRes7' and method 'onClick'");
    target.tvRes7 = Utils.castView(view, R.id.tv_res7, "field 'tvRes7'", TextView.class);
    tvRes7ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutRes7 = Utils.findRequiredViewAsType(source, R.id.layout_res7, "field 'layoutRes7'", LinearLayout.class);
    target.customLayout7 = Utils.findRequiredViewAsType(source, R.id.customLayout7, "field 'customLayout7'", LinearLayout.class);
    // Slot 8 is the last numbered slot. After it, the d and f slots follow with a reduced set of
    // views.
    target.customText8 = Utils.findRequiredViewAsType(source, R.id.customText8, "field 'customText8'", TextView.class);
    target.tagRequiredRes8 = Utils.findRequiredViewAsType(source, R.id.tag_required_res8, "field 'tagRequiredRes8'", TextView.class);
    target.customEdit8 = Utils.findRequiredViewAsType(source, R.id.customEdit8, "field 'customEdit8'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_res8, "field 'tvRes8' and method 'onClick'");
    target.tvRes8 = Utils.castView(view, R.id.tv_res8, "field 'tvRes8'", TextView.class);
    tvRes8ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutRes8 = Utils.findRequiredViewAsType(source, R.id.layout_res8, "field 'layoutRes8'", LinearLayout.class);
    target.customLayout8 = Utils.findRequiredViewAsType(source, R.id.customLayout8, "field 'customLayout8'", LinearLayout.class);
    // The d slots bind a label, a required tag, a clickable tvResdN and a container, but no
    // EditText, unlike slots 1 to 8.
    target.customTextd1 = Utils.findRequiredViewAsType(source, R.id.customTextd1, "field 'customTextd1'", TextView.class);
    target.tagRequiredResd1 = Utils.findRequiredViewAsType(source, R.id.tag_required_resd1, "field 'tagRequiredResd1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_resd1, "field 'tvResd1' and method 'onClick'");
    target.tvResd1 = Utils.castView(view, R.id.tv_resd1, "field 'tvResd1'", TextView.class);
    tvResd1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.customLayoutd1 = Utils.findRequiredViewAsType(source, R.id.customLayoutd1, "field 'customLayoutd1'", LinearLayout.class);
    target.customTextd2 = Utils.findRequiredViewAsType(source, R.id.customTextd2, "field 'customTextd2'", TextView.class);
    target.tagRequiredResd2 = Utils.findRequiredViewAsType(source, R.id.tag_required_resd2, "field 'tagRequiredResd2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_resd2, "field 'tvResd2' and method 'onClick'");
    target.tvResd2 = Utils.castView(view, R.id.tv_resd2, "field 'tvResd2'", TextView.class);
    tvResd2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.customLayoutd2 = Utils.findRequiredViewAsType(source, R.id.customLayoutd2, "field 'customLayoutd2'", LinearLayout.class);
    // The f slots bind label, tag, EditText and container only, with no clickable view. They add
    // nothing to the ...ClickView fields or to the listener removal in unbind().
    target.customTextf1 = Utils.findRequiredViewAsType(source, R.id.customTextf1, "field 'customTextf1'", TextView.class);
    target.tagRequiredResf1 = Utils.findRequiredViewAsType(source, R.id.tag_required_resf1, "field 'tagRequiredResf1'", TextView.class);
    target.customEditf1 = Utils.findRequiredViewAsType(source, R.id.customEditf1, "field 'customEditf1'", EditText.class);
    target.customLayoutf1 = Utils.findRequiredViewAsType(source, R.id.customLayoutf1, "field 'customLayoutf1'", LinearLayout.class);
    target.customTextf2 = Utils.findRequiredViewAsType(source, R.id.customTextf2, "field 'customTextf2'", TextView.class);
    target.tagRequiredResf2 = Utils.findRequiredViewAsType(source, R.id.tag_required_resf2, "field 'tagRequiredResf2'", TextView.class);
    target.customEditf2 = Utils.findRequiredViewAsType(source, R.id.customEditf2, "field 'customEditf2'", EditText.class);
    target.customLayoutf2 = Utils.findRequiredViewAsType(source, R.id.customLayoutf2, "field 'customLayoutf2'", LinearLayout.class);
    // bt_save is cast to Button. Its listener is debounced like the rest, so a fast second tap on
    // save is dropped before reaching onClick.
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onClick'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    btSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The project value is a plain TextView. Only the projectlayout container below is wired for
    // clicks.
    target.tagRequiredProject = Utils.findRequiredViewAsType(source, R.id.tag_required_project, "field 'tagRequiredProject'", TextView.class);
    target.project = Utils.findRequiredViewAsType(source, R.id.project, "field 'project'", TextView.class);
    view = Utils.findRequiredView(source, R.id.projectlayout, "field 'projectlayout' and method 'onClick'");
    target.projectlayout = Utils.castView(view, R.id.projectlayout, "field 'projectlayout'", LinearLayout.class);
    projectlayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The scan control for slot 1 is an ImageView. Taps arrive at onClick as R.id.bt_scan_res1,
    // separate from the tv_res1 and bt_chose_res1 ids of the same slot.
    view = Utils.findRequiredView(source, R.id.bt_scan_res1, "field 'btScanRes1' and method 'onClick'");
    target.btScanRes1 = Utils.castView(view, R.id.bt_scan_res1, "field 'btScanRes1'", ImageView.class);
    btScanRes1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Choose controls for slots 1 to 8 are bound as TextView. Each reaches the same onClick,
    // distinguished only by its bt_chose_resN id.
    view = Utils.findRequiredView(source, R.id.bt_chose_res1, "field 'btChoseRes1' and method 'onClick'");
    target.btChoseRes1 = Utils.castView(view, R.id.bt_chose_res1, "field 'btChoseRes1'", TextView.class);
    btChoseRes1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chose_res2, "field 'btChoseRes2' and method 'onClick'");
    target.btChoseRes2 = Utils.castView(view, R.id.bt_chose_res2, "field 'btChoseRes2'", TextView.class);
    btChoseRes2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chose_res3, "field 'btChoseRes3' and method 'onClick'");
    target.btChoseRes3 = Utils.castView(view, R.id.bt_chose_res3, "field 'btChoseRes3'", TextView.class);
    btChoseRes3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chose_res4, "field 'btChoseRes4' and method 'onClick'");
    target.btChoseRes4 = Utils.castView(view, R.id.bt_chose_res4, "field 'btChoseRes4'", TextView.class);
    btChoseRes4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chose_res5, "field 'btChoseRes5' and method 'onClick'");
    target.btChoseRes5 = Utils.castView(view, R.id.bt_chose_res5, "field 'btChoseRes5'", TextView.class);
    btChoseRes5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chose_res6, "field 'btChoseRes6' and method 'onClick'");
    target.btChoseRes6 = Utils.castView(view, R.id.bt_chose_res6, "field 'btChoseRes6'", TextView.class);
    btChoseRes6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chose_res7, "field 'btChoseRes7' and method 'onClick'");
    target.btChoseRes7 = Utils.castView(view, R.id.bt_chose_res7, "field 'btChoseRes7'", TextView.class);
    btChoseRes7ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chose_res8, "field 'btChoseRes8' and method 'onClick'");
    target.btChoseRes8 = Utils.castView(view, R.id.bt_chose_res8, "field 'btChoseRes8'", TextView.class);
    btChoseRes8ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The dw choose area binds EditText edDw plainly, then wires bt_chose_dw for clicks, and
    // finally binds its container layoutDwChose without a listener.
    target.edDw = Utils.findRequiredViewAsType(source, R.id.ed_dw, "field 'edDw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_chose_dw, "field 'btChoseDw' and method 'onClick'");
    target.btChoseDw = Utils.castView(view, R.id.bt_chose_dw, "field 'btChoseDw'", TextView.class);
    btChoseDwClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutDwChose = Utils.findRequiredViewAsType(source, R.id.layout_dw_chose, "field 'layoutDwChose'", LinearLayout.class);
    // Two reset icons per numbered slot follow, first bt_ed_resN_reset then bt_res_N-style
    // bt_resN_reset. They are wired in pairs for N = 1 to 8, each pair giving onClick two distinct
    // ids per slot.
    view = Utils.findRequiredView(source, R.id.bt_ed_res1_reset, "field 'btEdRes1Reset' and method 'onClick'");
    target.btEdRes1Reset = Utils.castView(view, R.id.bt_ed_res1_reset, "field 'btEdRes1Reset'", ImageView.class);
    btEdRes1ResetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_res1_reset, "field 'btRes1Reset' and method 'onClick'");
    target.btRes1Reset = Utils.castView(view, R.id.bt_res1_reset, "field 'btRes1Reset'", ImageView.class);
    btRes1ResetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ed_res2_reset, "field 'btEdRes2Reset' and method 'onClick'");
    target.btEdRes2Reset = Utils.castView(view, R.id.bt_ed_res2_reset, "field 'btEdRes2Reset'", ImageView.class);
    btEdRes2ResetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_res2_reset, "field 'btRes2Reset' and method 'onClick'");
    target.btRes2Reset = Utils.castView(view, R.id.bt_res2_reset, "field 'btRes2Reset'", ImageView.class);
    btRes2ResetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ed_res3_reset, "field 'btEdRes3Reset' and method 'onClick'");
    target.btEdRes3Reset = Utils.castView(view, R.id.bt_ed_res3_reset, "field 'btEdRes3Reset'", ImageView.class);
    btEdRes3ResetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_res3_reset, "field 'btRes3Reset' and method 'onClick'");
    target.btRes3Reset = Utils.castView(view, R.id.bt_res3_reset, "field 'btRes3Reset'", ImageView.class);
    btRes3ResetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ed_res4_reset, "field 'btEdRes4Reset' and method 'onClick'");
    target.btEdRes4Reset = Utils.castView(view, R.id.bt_ed_res4_reset, "field 'btEdRes4Reset'", ImageView.class);
    btEdRes4ResetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_res4_reset, "field 'btRes4Reset' and method 'onClick'");
    target.btRes4Reset = Utils.castView(view, R.id.bt_res4_reset, "field 'btRes4Reset'", ImageView.class);
    btRes4ResetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ed_res5_reset, "field 'btEdRes5Reset' and method 'onClick'");
    target.btEdRes5Reset = Utils.castView(view, R.id.bt_ed_res5_reset, "field 'btEdRes5Reset'", ImageView.class);
    btEdRes5ResetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_res5_reset, "field 'btRes5Reset' and method 'onClick'");
    target.btRes5Reset = Utils.castView(view, R.id.bt_res5_reset, "field 'btRes5Reset'", ImageView.class);
    btRes5ResetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ed_res6_reset, "field 'btEdRes6Reset' and method 'onClick'");
    target.btEdRes6Reset = Utils.castView(view, R.id.bt_ed_res6_reset, "field 'btEdRes6Reset'", ImageView.class);
    btEdRes6ResetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_res6_reset, "field 'btRes6Reset' and method 'onClick'");
    target.btRes6Reset = Utils.castView(view, R.id.bt_res6_reset, "field 'btRes6Reset'", ImageView.class);
    btRes6ResetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ed_res7_reset, "field 'btEdRes7Reset' and method 'onClick'");
    target.btEdRes7Reset = Utils.castView(view, R.id.bt_ed_res7_reset, "field 'btEdRes7Reset'", ImageView.class);
    btEdRes7ResetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_res7_reset, "field 'btRes7Reset' and method 'onClick'");
    target.btRes7Reset = Utils.castView(view, R.id.bt_res7_reset, "field 'btRes7Reset'", ImageView.class);
    btRes7ResetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ed_res8_reset, "field 'btEdRes8Reset' and method 'onClick'");
    target.btEdRes8Reset = Utils.castView(view, R.id.bt_ed_res8_reset, "field 'btEdRes8Reset'", ImageView.class);
    btEdRes8ResetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_res8_reset, "field 'btRes8Reset' and method 'onClick'");
    target.btRes8Reset = Utils.castView(view, R.id.bt_res8_reset, "field 'btRes8Reset'", ImageView.class);
    btRes8ResetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The d slots each get one reset icon. Their ids bt_resd1_reset and bt_resd2_reset must also
    // be handled in onClick, or taps on them do nothing.
    view = Utils.findRequiredView(source, R.id.bt_resd1_reset, "field 'btResd1Reset' and method 'onClick'");
    target.btResd1Reset = Utils.castView(view, R.id.bt_resd1_reset, "field 'btResd1Reset'", ImageView.class);
    btResd1ResetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_resd2_reset, "field 'btResd2Reset' and method 'onClick'");
    target.btResd2Reset = Utils.castView(view, R.id.bt_resd2_reset, "field 'btResd2Reset'", ImageView.class);
    btResd2ResetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last lookup has no listener. Lookups are independent searches under source, so their
    // order does not change which view each field receives.
    target.tagRequiredAttachment = Utils.findRequiredViewAsType(source, R.id.tag_required_attachment, "field 'tagRequiredAttachment'", TextView.class);
  }

  /**
   * Releases the binding and may run only once, after the constructor has completed. It clears the
   * fragment's widget fields first, then detaches each stored click view.
   */
  @Override
  public void unbind() {
    // The local copy keeps the fragment reachable for the field clearing below, even though
    // this.target is nulled right after the check.
    ModLyMovemFragment target = this.target;
    // A second call finds target already null and throws with this message instead of repeating
    // the clean-up on already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so the binder counts as released even if a later line throws.
    this.target = null;

    // From here on, fragment code reading these fields gets null. Nulling them does not remove any
    // listener; that happens in the second phase below.
    target.tvDate = null;
    target.dhEdit = null;
    target.tagRequiredCk = null;
    target.tvCk = null;
    target.btCkReset = null;
    target.layoutCk = null;
    target.tagRequiredDep = null;
    target.sqdepTextView = null;
    target.btDepReset = null;
    target.layoutDep = null;
    target.tagRequiredSqr = null;
    target.sqpeopleTxtView = null;
    target.btSqrReset = null;
    target.layoutSqr = null;
    target.tvNameDw = null;
    target.tagRequiredDw = null;
    target.tvDw = null;
    target.btDwReset = null;
    target.layoutDw = null;
    target.tagRequiredLxr = null;
    target.edLxr = null;
    target.layoutLxr = null;
    target.tagRequiredTel = null;
    target.edLxphone = null;
    target.layoutTel = null;
    target.tagRequiredSqdt = null;
    target.requiredateTxtView = null;
    target.btSqdtReset = null;
    target.layoutDate = null;
    target.checkGpBt1 = null;
    target.checkGpBt2 = null;
    target.checkGp = null;
    target.returndateTxtView = null;
    target.returndatelayout = null;
    target.reminddateTxtView = null;
    target.reminddatelayout = null;
    target.tvTipsImg = null;
    target.imglist = null;
    target.doclist = null;
    target.layoutImg = null;
    target.tagRequiredBz = null;
    target.bzEdit = null;
    target.layoutBz = null;
    // The numbered slot fields are cleared in the same order they were bound, six per slot for
    // slots 1 to 8.
    target.customText1 = null;
    target.tagRequiredRes1 = null;
    target.customEdit1 = null;
    target.tvRes1 = null;
    target.layoutRes1 = null;
    target.customLayout1 = null;
    target.customText2 = null;
    target.tagRequiredRes2 = null;
    target.customEdit2 = null;
    target.tvRes2 = null;
    target.layoutRes2 = null;
    target.customLayout2 = null;
    target.customText3 = null;
    target.tagRequiredRes3 = null;
    target.customEdit3 = null;
    target.tvRes3 = null;
    target.layoutRes3 = null;
    target.customLayout3 = null;
    target.customText4 = null;
    target.tagRequiredRes4 = null;
    target.customEdit4 = null;
    target.tvRes4 = null;
    target.layoutRes4 = null;
    target.customLayout4 = null;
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
    target.customTextd2 = null;
    target.tagRequiredResd2 = null;
    target.tvResd2 = null;
    target.customLayoutd2 = null;
    target.customTextf1 = null;
    target.tagRequiredResf1 = null;
    target.customEditf1 = null;
    target.customLayoutf1 = null;
    target.customTextf2 = null;
    target.tagRequiredResf2 = null;
    target.customEditf2 = null;
    target.customLayoutf2 = null;
    // Save, project, scan and choose fields are cleared here. Their listeners are still attached
    // until the stored views below are processed.
    target.btSave = null;
    target.tagRequiredProject = null;
    target.project = null;
    target.projectlayout = null;
    target.btScanRes1 = null;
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
    target.btEdRes1Reset = null;
    target.btRes1Reset = null;
    target.btEdRes2Reset = null;
    target.btRes2Reset = null;
    target.btEdRes3Reset = null;
    target.btRes3Reset = null;
    target.btEdRes4Reset = null;
    target.btRes4Reset = null;
    target.btEdRes5Reset = null;
    target.btRes5Reset = null;
    target.btEdRes6Reset = null;
    target.btRes6Reset = null;
    target.btEdRes7Reset = null;
    target.btRes7Reset = null;
    target.btEdRes8Reset = null;
    target.btRes8Reset = null;
    target.btResd1Reset = null;
    target.btResd2Reset = null;
    target.tagRequiredAttachment = null;

    // The second phase works only on the ...ClickView copies, because the fragment fields for the
    // same widgets are already null. Removing each listener before dropping the reference also
    // releases the fragment that the listener captured.
    tvDateClickView.setOnClickListener(null);
    tvDateClickView = null;
    btCkResetClickView.setOnClickListener(null);
    btCkResetClickView = null;
    layoutCkClickView.setOnClickListener(null);
    layoutCkClickView = null;
    btDepResetClickView.setOnClickListener(null);
    btDepResetClickView = null;
    layoutDepClickView.setOnClickListener(null);
    layoutDepClickView = null;
    btSqrResetClickView.setOnClickListener(null);
    btSqrResetClickView = null;
    layoutSqrClickView.setOnClickListener(null);
    layoutSqrClickView = null;
    btDwResetClickView.setOnClickListener(null);
    btDwResetClickView = null;
    layoutDwClickView.setOnClickListener(null);
    layoutDwClickView = null;
    btSqdtResetClickView.setOnClickListener(null);
    btSqdtResetClickView = null;
    layoutDateClickView.setOnClickListener(null);
    layoutDateClickView = null;
    returndatelayoutClickView.setOnClickListener(null);
    returndatelayoutClickView = null;
    reminddatelayoutClickView.setOnClickListener(null);
    reminddatelayoutClickView = null;
    // The numbered slot click views are detached in slot order, matching the order in which their
    // listeners were attached.
    tvRes1ClickView.setOnClickListener(null);
    tvRes1ClickView = null;
    tvRes2ClickView.setOnClickListener(null);
    tvRes2ClickView = null;
    tvRes3ClickView.setOnClickListener(null);
    tvRes3ClickView = null;
    tvRes4ClickView.setOnClickListener(null);
    tvRes4ClickView = null;
    tvRes5ClickView.setOnClickListener(null);
    tvRes5ClickView = null;
    tvRes6ClickView.setOnClickListener(null);
    tvRes6ClickView = null;
    tvRes7ClickView.setOnClickListener(null);
    tvRes7ClickView = null;
    tvRes8ClickView.setOnClickListener(null);
    tvRes8ClickView = null;
    tvResd1ClickView.setOnClickListener(null);
    tvResd1ClickView = null;
    tvResd2ClickView.setOnClickListener(null);
    tvResd2ClickView = null;
    // The save and project listeners are removed here. After this, taps on them no longer reach
    // the fragment's onClick.
    btSaveClickView.setOnClickListener(null);
    btSaveClickView = null;
    projectlayoutClickView.setOnClickListener(null);
    projectlayoutClickView = null;
    btScanRes1ClickView.setOnClickListener(null);
    btScanRes1ClickView = null;
    btChoseRes1ClickView.setOnClickListener(null);
    btChoseRes1ClickView = null;
    btChoseRes2ClickView.setOnClickListener(null);
    btChoseRes2ClickView = null;
    btChoseRes3ClickView.setOnClickListener(null);
    btChoseRes3ClickView = null;
    btChoseRes4ClickView.setOnClickListener(null);
    btChoseRes4ClickView = null;
    btChoseRes5ClickView.setOnClickListener(null);
    btChoseRes5ClickView = null;
    btChoseRes6ClickView.setOnClickListener(null);
    btChoseRes6ClickView = null;
    btChoseRes7ClickView.setOnClickListener(null);
    btChoseRes7ClickView = null;
    btChoseRes8ClickView.setOnClickListener(null);
    btChoseRes8ClickView = null;
    btChoseDwClickView.setOnClickListener(null);
    btChoseDwClickView = null;
    // Both reset icons of each numbered slot are detached, so neither id can reach onClick after
    // unbind().
    btEdRes1ResetClickView.setOnClickListener(null);
    btEdRes1ResetClickView = null;
    btRes1ResetClickView.setOnClickListener(null);
    btRes1ResetClickView = null;
    btEdRes2ResetClickView.setOnClickListener(null);
    btEdRes2ResetClickView = null;
    btRes2ResetClickView.setOnClickListener(null);
    btRes2ResetClickView = null;
    btEdRes3ResetClickView.setOnClickListener(null);
    btEdRes3ResetClickView = null;
    btRes3ResetClickView.setOnClickListener(null);
    btRes3ResetClickView = null;
    btEdRes4ResetClickView.setOnClickListener(null);
    btEdRes4ResetClickView = null;
    btRes4ResetClickView.setOnClickListener(null);
    btRes4ResetClickView = null;
    btEdRes5ResetClickView.setOnClickListener(null);
    btEdRes5ResetClickView = null;
    btRes5ResetClickView.setOnClickListener(null);
    btRes5ResetClickView = null;
    btEdRes6ResetClickView.setOnClickListener(null);
    btEdRes6ResetClickView = null;
    btRes6ResetClickView.setOnClickListener(null);
    btRes6ResetClickView = null;
    btEdRes7ResetClickView.setOnClickListener(null);
    btEdRes7ResetClickView = null;
    btRes7ResetClickView.setOnClickListener(null);
    btRes7ResetClickView = null;
    btEdRes8ResetClickView.setOnClickListener(null);
    btEdRes8ResetClickView = null;
    btRes8ResetClickView.setOnClickListener(null);
    btRes8ResetClickView = null;
    btResd1ResetClickView.setOnClickListener(null);
    btResd1ResetClickView = null;
    // The last stored view is detached and forgotten. At this point no view in the layout still
    // holds a listener installed by this binder.
    btResd2ResetClickView.setOnClickListener(null);
    btResd2ResetClickView = null;
  }
}
