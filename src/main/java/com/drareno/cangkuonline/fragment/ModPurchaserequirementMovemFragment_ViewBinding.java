/*
 * Wires a ModPurchaserequirementMovemFragment to its inflated layout with ButterKnife. The
 * constructor looks up every required view under a source view by resource id and stores it into
 * the matching field of the fragment. It also attaches a debouncing click listener to the subset
 * of views that must react to taps, and every one of those listeners forwards the tapped view to
 * the fragment's single onClick method, which tells the controls apart by the view it receives.
 * The binder keeps its own reference to each clickable view, so unbind, callable once after
 * construction, can null the fragment's fields and then detach every listener. A missing or
 * wrongly typed view makes construction throw an exception naming the field.
 */
package com.drareno.cangkuonline.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;

/**
 * Holds the bound fragment plus one private reference per clickable view. An instance can be used
 * only once: unbind clears target and refuses a second call.
 */
public class ModPurchaserequirementMovemFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind treats a null value here as the sign that
   * the bindings were already cleared.
   */
  private ModPurchaserequirementMovemFragment target;

  /**
   * Each ...ClickView field mirrors a view that got a listener in the constructor. It is kept here
   * because unbind nulls the fragment's own fields first and still needs these views to remove
   * their listeners. All 51 of them are assigned in the constructor and cleared together in
   * unbind.
   */
  private View tvDateClickView;
  private View btCkResetClickView;
  private View layoutCkClickView;
  private View btDepResetClickView;
  private View layoutDepClickView;
  private View btSqdtResetClickView;
  private View layoutDateClickView;
  private View btSaveClickView;
  private View tvRes1ClickView;
  private View tvRes2ClickView;
  private View tvRes3ClickView;
  private View tvRes4ClickView;
  private View tvRes5ClickView;
  private View tvRes6ClickView;
  private View tvRes7ClickView;
  private View tvRes8ClickView;
  private View tvResd1ClickView;
  private View tvResd2ClickView;
  private View tvTypeClickView;
  private View btTypeResetClickView;
  private View tvSettingTypeClickView;
  private View btChoseRes1ClickView;
  private View btChoseRes2ClickView;
  private View btChoseRes3ClickView;
  private View btChoseRes4ClickView;
  private View btChoseRes5ClickView;
  private View btChoseRes6ClickView;
  private View btChoseRes7ClickView;
  private View btChoseRes8ClickView;
  private View projectlayoutClickView;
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
  private View btChoseDwClickView;
  private View btDwResetClickView;
  private View layoutDwChoseClickView;

  /**
   * Binds in a fixed top-to-bottom order. The first lookup that fails throws, leaving every later
   * fragment field unassigned and every later view without a listener. Because each lookup is
   * required, source must contain every id used below.
   */
  public ModPurchaserequirementMovemFragment_ViewBinding(
      ModPurchaserequirementMovemFragment target, View source) {
    this.target = target;

    // Reused scratch variable. Each clickable view is fetched once as a plain View, then cast into
    // the fragment field and given a listener, which avoids a second lookup of the same id.
    View view;
    // findRequiredView throws IllegalStateException when the id is absent under source. The
    // description string only feeds that error message, naming both the field and the onClick
    // method the view was meant for.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onClick'");
    // castView checks the runtime class. If tv_date resolved to a view that is not a TextView,
    // this throws an IllegalStateException naming field 'tvDate' rather than leaving a bad
    // reference for later code to trip over.
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    // Stored apart from target.tvDate so unbind can still reach this view after it has nulled the
    // fragment's field.
    tvDateClickView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread runs its re-enable
    // step, so a quick double tap reaches onClick once. The debounce is shared by these listeners,
    // so a tap on another bound control in that same window is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures the constructor parameter target, not the field. It
        // keeps calling the fragment even after this.target is nulled, and only removing the
        // listener in unbind stops that.
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does lookup and cast in one step for views that get no listener.
    // These become plain fields that the fragment reads or updates itself.
    target.tagRequiredCk = Utils.findRequiredViewAsType(source, R.id.tag_required_ck, "field 'tagRequiredCk'", TextView.class);
    target.tvCk = Utils.findRequiredViewAsType(source, R.id.tv_ck, "field 'tvCk'", TextView.class);
    // This reset icon and the layout_ck row below both dispatch to the same onClick. That method
    // must tell a reset tap from a row tap by the view it receives.
    view = Utils.findRequiredView(source, R.id.bt_ck_reset, "field 'btCkReset' and method 'onClick'");
    target.btCkReset = Utils.castView(view, R.id.bt_ck_reset, "field 'btCkReset'", ImageView.class);
    btCkResetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each lookup is independent, so reordering these blocks only changes which field an exception
    // reports first when several ids are missing.
    view = Utils.findRequiredView(source, R.id.layout_ck, "field 'layoutCk' and method 'onClick'");
    target.layoutCk = Utils.castView(view, R.id.layout_ck, "field 'layoutCk'", LinearLayout.class);
    layoutCkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The dep group repeats the ck pattern: a required tag, a value text, a clickable reset icon
    // and a clickable row.
    target.tagRequiredDep = Utils.findRequiredViewAsType(source, R.id.tag_required_dep, "field 'tagRequiredDep'", TextView.class);
    target.tvAskForDep = Utils.findRequiredViewAsType(source, R.id.tv_ask_for_dep, "field 'tvAskForDep'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_dep_reset, "field 'btDepReset' and method 'onClick'");
    target.btDepReset = Utils.castView(view, R.id.bt_dep_reset, "field 'btDepReset'", ImageView.class);
    btDepResetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // layout_dep is clickable as a whole, so a tap anywhere on the row that lands outside
    // bt_dep_reset reaches onClick as this LinearLayout.
    view = Utils.findRequiredView(source, R.id.layout_dep, "field 'layoutDep' and method 'onClick'");
    target.layoutDep = Utils.castView(view, R.id.layout_dep, "field 'layoutDep'", LinearLayout.class);
    layoutDepClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The sqdt group has a name label in addition to the required tag and value. Its clickable row
    // is layout_date, not a layout named after sqdt.
    target.tvNameSqdt = Utils.findRequiredViewAsType(source, R.id.tv_name_sqdt, "field 'tvNameSqdt'", TextView.class);
    target.tagRequiredSqdt = Utils.findRequiredViewAsType(source, R.id.tag_required_sqdt, "field 'tagRequiredSqdt'", TextView.class);
    target.tvSqdt = Utils.findRequiredViewAsType(source, R.id.tv_sqdt, "field 'tvSqdt'", TextView.class);
    // bt_sqdt_reset is bound as an ImageView like the other reset icons; a different widget type
    // at this id fails castView.
    view = Utils.findRequiredView(source, R.id.bt_sqdt_reset, "field 'btSqdtReset' and method 'onClick'");
    target.btSqdtReset = Utils.castView(view, R.id.bt_sqdt_reset, "field 'btSqdtReset'", ImageView.class);
    btSqdtResetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // layout_date and tv_date both forward to onClick, so a tap on the value text and a tap on its
    // row reach the fragment as two different views.
    view = Utils.findRequiredView(source, R.id.layout_date, "field 'layoutDate' and method 'onClick'");
    target.layoutDate = Utils.castView(view, R.id.layout_date, "field 'layoutDate'", LinearLayout.class);
    layoutDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here to layout_bz nothing gets a listener. The image tip, the two lists, the bz editor
    // and its containers are bound only so the fragment can fill or read them.
    target.tvTipsImg = Utils.findRequiredViewAsType(source, R.id.tv_tips_img, "field 'tvTipsImg'", TextView.class);
    // Bound as RecyclerView. Any adapter or layout manager has to be attached by the fragment,
    // because the binder only stores the reference.
    target.imglist = Utils.findRequiredViewAsType(source, R.id.imglist, "field 'imglist'", RecyclerView.class);
    target.doclist = Utils.findRequiredViewAsType(source, R.id.doclist, "field 'doclist'", RecyclerView.class);
    target.layoutImg = Utils.findRequiredViewAsType(source, R.id.layout_img, "field 'layoutImg'", LinearLayout.class);
    target.tagRequiredBz = Utils.findRequiredViewAsType(source, R.id.tag_required_bz, "field 'tagRequiredBz'", TextView.class);
    // Bound as EditText, so a subclass of EditText at ed_bz passes castView while a plain TextView
    // would fail it.
    target.edBz = Utils.findRequiredViewAsType(source, R.id.ed_bz, "field 'edBz'", EditText.class);
    target.layoutBz = Utils.findRequiredViewAsType(source, R.id.layout_bz, "field 'layoutBz'", LinearLayout.class);
    // btSave is a Button, unlike the reset controls, which are ImageViews. Its taps still take the
    // same onClick path as every other control.
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onClick'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    btSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // edDh gets no listener here, so any reaction to its input has to be installed by the
    // fragment.
    target.edDh = Utils.findRequiredViewAsType(source, R.id.ed_dh, "field 'edDh'", EditText.class);
    // Groups 1 through 8 share one shape of six ids: customTextN, tag_required_resN, customEditN,
    // tv_resN (the only clickable one), layout_resN and customLayoutN. For N = 3 they are
    // customText3, tag_required_res3, customEdit3, tv_res3, layout_res3 and customLayout3.
    target.customText1 = Utils.findRequiredViewAsType(source, R.id.customText1, "field 'customText1'", TextView.class);
    target.tagRequiredRes1 = Utils.findRequiredViewAsType(source, R.id.tag_required_res1, "field 'tagRequiredRes1'", TextView.class);
    target.customEdit1 = Utils.findRequiredViewAsType(source, R.id.customEdit1, "field 'customEdit1'", EditText.class);
    // tv_res1 is clickable while customEdit1 beside it is not, so typing into the edit field never
    // reaches onClick through this binding.
    view = Utils.findRequiredView(source, R.id.tv_res1, "field 'tvRes1' and method 'onClick'");
    target.tvRes1 = Utils.castView(view, R.id.tv_res1, "field 'tvRes1'", TextView.class);
    tvRes1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutRes1 = Utils.findRequiredViewAsType(source, R.id.layout_res1, "field 'layoutRes1'", LinearLayout.class);
    // Both layout_res1 and customLayout1 are stored for each group. The binder does not relate
    // them, so showing or hiding either one is left to the fragment.
    target.customLayout1 = Utils.findRequiredViewAsType(source, R.id.customLayout1, "field 'customLayout1'", LinearLayout.class);
    // From group 2 on only N changes. Adding a group means a new ClickView field, a block here,
    // and matching field nulling and listener removal in unbind; without the removal, the new
    // listener stays attached.
    target.customText2 = Utils.findRequiredViewAsType(source, R.id.customText2, "field 'customText2'", TextView.class);
    target.tagRequiredRes2 = Utils.findRequiredViewAsType(source, R.id.tag_required_res2, "field 'tagRequiredRes2'", TextView.class);
    target.customEdit2 = Utils.findRequiredViewAsType(source, R.id.customEdit2, "field 'customEdit2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_res2, "field 'tvRes2' and method 'onClick'");
    target.tvRes2 = Utils.castView(view, R.id.tv_res2, "field 'tvRes2'", TextView.class);
    tvRes2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutRes2 = Utils.findRequiredViewAsType(source, R.id.layout_res2, "field 'layoutRes2'", LinearLayout.class);
    target.customLayout2 = Utils.findRequiredViewAsType(source, R.id.customLayout2, "field 'customLayout2'", LinearLayout.class);
    target.customText3 = Utils.findRequiredViewAsType(source, R.id.customText3, "field 'customText3'", TextView.class);
    target.tagRequiredRes3 = Utils.findRequiredViewAsType(source, R.id.tag_required_res3, "field 'tagRequiredRes3'", TextView.class);
    target.customEdit3 = Utils.findRequiredViewAsType(source, R.id.customEdit3, "field 'customEdit3'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_res3, "field 'tvRes3' and method 'onClick'");
    target.tvRes3 = Utils.castView(view, R.id.tv_res3, "field 'tvRes3'", TextView.class);
    tvRes3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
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
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutRes4 = Utils.findRequiredViewAsType(source, R.id.layout_res4, "field 'layoutRes4'", LinearLayout.class);
    target.customLayout4 = Utils.findRequiredViewAsType(source, R.id.customLayout4, "field 'customLayout4'", LinearLayout.class);
    // Group 5 is bound exactly like groups 1 to 4; the required tag, edit field and clickable
    // tv_res5 are separate views with separate ids.
    target.customText5 = Utils.findRequiredViewAsType(source, R.id.customText5, "field 'customText5'", TextView.class);
    target.tagRequiredRes5 = Utils.findRequiredViewAsType(source, R.id.tag_required_res5, "field 'tagRequiredRes5'", TextView.class);
    target.customEdit5 = Utils.findRequiredViewAsType(source, R.id.customEdit5, "field 'customEdit5'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_res5, "field 'tvRes5' and method 'onClick'");
    target.tvRes5 = Utils.castView(view, R.id.tv_res5, "field 'tvRes5'", TextView.class);
    tvRes5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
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
      public void doClick(View p0) {
        target.onClick(p0);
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
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutRes7 = Utils.findRequiredViewAsType(source, R.id.layout_res7, "field 'layoutRes7'", LinearLayout.class);
    target.customLayout7 = Utils.findRequiredViewAsType(source, R.id.customLayout7, "field 'customLayout7'", LinearLayout.class);
    target.customText8 = Utils.findRequiredViewAsType(source, R.id.customText8, "field 'customText8'", TextView.class);
    target.tagRequiredRes8 = Utils.findRequiredViewAsType(source, R.id.tag_required_res8, "field 'tagRequiredRes8'", TextView.class);
    target.customEdit8 = Utils.findRequiredViewAsType(source, R.id.customEdit8, "field 'customEdit8'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_res8, "field 'tvRes8' and method 'onClick'");
    target.tvRes8 = Utils.castView(view, R.id.tv_res8, "field 'tvRes8'", TextView.class);
    tvRes8ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutRes8 = Utils.findRequiredViewAsType(source, R.id.layout_res8, "field 'layoutRes8'", LinearLayout.class);
    target.customLayout8 = Utils.findRequiredViewAsType(source, R.id.customLayout8, "field 'customLayout8'", LinearLayout.class);
    // The d1 and d2 groups drop the edit field. Each has four ids: text, required tag, a clickable
    // tv_resdN and customLayoutdN.
    target.customTextd1 = Utils.findRequiredViewAsType(source, R.id.customTextd1, "field 'customTextd1'", TextView.class);
    target.tagRequiredResd1 = Utils.findRequiredViewAsType(source, R.id.tag_required_resd1, "field 'tagRequiredResd1'", TextView.class);
    // tv_resd1 gets its own ClickView field and listener, so it must appear in unbind's removal
    // list like tv_res1 to tv_res8.
    view = Utils.findRequiredView(source, R.id.tv_resd1, "field 'tvResd1' and method 'onClick'");
    target.tvResd1 = Utils.castView(view, R.id.tv_resd1, "field 'tvResd1'", TextView.class);
    tvResd1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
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
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.customLayoutd2 = Utils.findRequiredViewAsType(source, R.id.customLayoutd2, "field 'customLayoutd2'", LinearLayout.class);
    // The f1 and f2 groups are the reverse of the d groups. They have text, required tag,
    // customEditfN and customLayoutfN, with no clickable view, so there is no ClickView field or
    // listener cleanup for them.
    target.customTextf1 = Utils.findRequiredViewAsType(source, R.id.customTextf1, "field 'customTextf1'", TextView.class);
    target.tagRequiredResf1 = Utils.findRequiredViewAsType(source, R.id.tag_required_resf1, "field 'tagRequiredResf1'", TextView.class);
    target.customEditf1 = Utils.findRequiredViewAsType(source, R.id.customEditf1, "field 'customEditf1'", EditText.class);
    target.customLayoutf1 = Utils.findRequiredViewAsType(source, R.id.customLayoutf1, "field 'customLayoutf1'", LinearLayout.class);
    target.customTextf2 = Utils.findRequiredViewAsType(source, R.id.customTextf2, "field 'customTextf2'", TextView.class);
    target.tagRequiredResf2 = Utils.findRequiredViewAsType(source, R.id.tag_required_resf2, "field 'tagRequiredResf2'", TextView.class);
    target.customEditf2 = Utils.findRequiredViewAsType(source, R.id.customEditf2, "field 'customEditf2'", EditText.class);
    target.customLayoutf2 = Utils.findRequiredViewAsType(source, R.id.customLayoutf2, "field 'customLayoutf2'", LinearLayout.class);
    // In the type group, tv_type, bt_type_reset and tv_setting_type all forward to onClick, while
    // layout_type is only stored.
    target.tagRequiredType = Utils.findRequiredViewAsType(source, R.id.tag_required_type, "field 'tagRequiredType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onClick'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_type_reset, "field 'btTypeReset' and method 'onClick'");
    target.btTypeReset = Utils.castView(view, R.id.bt_type_reset, "field 'btTypeReset'", ImageView.class);
    btTypeResetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_setting_type is a third clickable view in this group, bound as a TextView. Its listener
    // is removed in unbind just like the others.
    view = Utils.findRequiredView(source, R.id.tv_setting_type, "field 'tvSettingType' and method 'onClick'");
    target.tvSettingType = Utils.castView(view, R.id.tv_setting_type, "field 'tvSettingType'", TextView.class);
    tvSettingTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // layout_type gets no listener, unlike layout_ck, layout_dep and layout_date, so its row is
    // not a tap target through this binding.
    target.layoutType = Utils.findRequiredViewAsType(source, R.id.layout_type, "field 'layoutType'", LinearLayout.class);
    // bt_chose_res1 to bt_chose_res8 are TextViews used as clickable controls. For group 1,
    // onClick can therefore receive tv_res1, bt_chose_res1, bt_ed_res1_reset or bt_res1_reset.
    view = Utils.findRequiredView(source, R.id.bt_chose_res1, "field 'btChoseRes1' and method 'onClick'");
    target.btChoseRes1 = Utils.castView(view, R.id.bt_chose_res1, "field 'btChoseRes1'", TextView.class);
    btChoseRes1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chose_res2, "field 'btChoseRes2' and method 'onClick'");
    target.btChoseRes2 = Utils.castView(view, R.id.bt_chose_res2, "field 'btChoseRes2'", TextView.class);
    btChoseRes2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chose_res3, "field 'btChoseRes3' and method 'onClick'");
    target.btChoseRes3 = Utils.castView(view, R.id.bt_chose_res3, "field 'btChoseRes3'", TextView.class);
    btChoseRes3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chose_res4, "field 'btChoseRes4' and method 'onClick'");
    target.btChoseRes4 = Utils.castView(view, R.id.bt_chose_res4, "field 'btChoseRes4'", TextView.class);
    btChoseRes4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chose_res5, "field 'btChoseRes5' and method 'onClick'");
    target.btChoseRes5 = Utils.castView(view, R.id.bt_chose_res5, "field 'btChoseRes5'", TextView.class);
    btChoseRes5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chose_res6, "field 'btChoseRes6' and method 'onClick'");
    target.btChoseRes6 = Utils.castView(view, R.id.bt_chose_res6, "field 'btChoseRes6'", TextView.class);
    btChoseRes6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chose_res7, "field 'btChoseRes7' and method 'onClick'");
    target.btChoseRes7 = Utils.castView(view, R.id.bt_chose_res7, "field 'btChoseRes7'", TextView.class);
    btChoseRes7ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // bt_chose_res8 closes the chose series. Each of the eight has its own ClickView field, so
    // none can share a listener cleanup with another.
    view = Utils.findRequiredView(source, R.id.bt_chose_res8, "field 'btChoseRes8' and method 'onClick'");
    target.btChoseRes8 = Utils.castView(view, R.id.bt_chose_res8, "field 'btChoseRes8'", TextView.class);
    btChoseRes8ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only projectlayout is clickable in the project group. The project TextView and its required
    // tag are plain fields.
    target.tagRequiredProject = Utils.findRequiredViewAsType(source, R.id.tag_required_project, "field 'tagRequiredProject'", TextView.class);
    target.project = Utils.findRequiredViewAsType(source, R.id.project, "field 'project'", TextView.class);
    view = Utils.findRequiredView(source, R.id.projectlayout, "field 'projectlayout' and method 'onClick'");
    target.projectlayout = Utils.castView(view, R.id.projectlayout, "field 'projectlayout'", LinearLayout.class);
    projectlayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each numbered group has two reset icons, bt_ed_resN_reset and bt_resN_reset. They are bound
    // in that order for N = 1 to 8, and both are routed to onClick.
    view = Utils.findRequiredView(source, R.id.bt_ed_res1_reset, "field 'btEdRes1Reset' and method 'onClick'");
    target.btEdRes1Reset = Utils.castView(view, R.id.bt_ed_res1_reset, "field 'btEdRes1Reset'", ImageView.class);
    btEdRes1ResetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // bt_scan_res1 is bound as a field only. No tap on it reaches onClick through this binding,
    // and unbind has no listener to remove for it. Scan icons for the other groups are not bound
    // here.
    target.btScanRes1 = Utils.findRequiredViewAsType(source, R.id.bt_scan_res1, "field 'btScanRes1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_res1_reset, "field 'btRes1Reset' and method 'onClick'");
    target.btRes1Reset = Utils.castView(view, R.id.bt_res1_reset, "field 'btRes1Reset'", ImageView.class);
    btRes1ResetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From group 2 the reset pair follows the same ed-then-plain order with only N changing,
    // through bt_res8_reset.
    view = Utils.findRequiredView(source, R.id.bt_ed_res2_reset, "field 'btEdRes2Reset' and method 'onClick'");
    target.btEdRes2Reset = Utils.castView(view, R.id.bt_ed_res2_reset, "field 'btEdRes2Reset'", ImageView.class);
    btEdRes2ResetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_res2_reset, "field 'btRes2Reset' and method 'onClick'");
    target.btRes2Reset = Utils.castView(view, R.id.bt_res2_reset, "field 'btRes2Reset'", ImageView.class);
    btRes2ResetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ed_res3_reset, "field 'btEdRes3Reset' and method 'onClick'");
    target.btEdRes3Reset = Utils.castView(view, R.id.bt_ed_res3_reset, "field 'btEdRes3Reset'", ImageView.class);
    btEdRes3ResetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_res3_reset, "field 'btRes3Reset' and method 'onClick'");
    target.btRes3Reset = Utils.castView(view, R.id.bt_res3_reset, "field 'btRes3Reset'", ImageView.class);
    btRes3ResetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ed_res4_reset, "field 'btEdRes4Reset' and method 'onClick'");
    target.btEdRes4Reset = Utils.castView(view, R.id.bt_ed_res4_reset, "field 'btEdRes4Reset'", ImageView.class);
    btEdRes4ResetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_res4_reset, "field 'btRes4Reset' and method 'onClick'");
    target.btRes4Reset = Utils.castView(view, R.id.bt_res4_reset, "field 'btRes4Reset'", ImageView.class);
    btRes4ResetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ed_res5_reset, "field 'btEdRes5Reset' and method 'onClick'");
    target.btEdRes5Reset = Utils.castView(view, R.id.bt_ed_res5_reset, "field 'btEdRes5Reset'", ImageView.class);
    btEdRes5ResetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_res5_reset, "field 'btRes5Reset' and method 'onClick'");
    target.btRes5Reset = Utils.castView(view, R.id.bt_res5_reset, "field 'btRes5Reset'", ImageView.class);
    btRes5ResetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ed_res6_reset, "field 'btEdRes6Reset' and method 'onClick'");
    target.btEdRes6Reset = Utils.castView(view, R.id.bt_ed_res6_reset, "field 'btEdRes6Reset'", ImageView.class);
    btEdRes6ResetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_res6_reset, "field 'btRes6Reset' and method 'onClick'");
    target.btRes6Reset = Utils.castView(view, R.id.bt_res6_reset, "field 'btRes6Reset'", ImageView.class);
    btRes6ResetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ed_res7_reset, "field 'btEdRes7Reset' and method 'onClick'");
    target.btEdRes7Reset = Utils.castView(view, R.id.bt_ed_res7_reset, "field 'btEdRes7Reset'", ImageView.class);
    btEdRes7ResetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_res7_reset, "field 'btRes7Reset' and method 'onClick'");
    target.btRes7Reset = Utils.castView(view, R.id.bt_res7_reset, "field 'btRes7Reset'", ImageView.class);
    btRes7ResetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ed_res8_reset, "field 'btEdRes8Reset' and method 'onClick'");
    target.btEdRes8Reset = Utils.castView(view, R.id.bt_ed_res8_reset, "field 'btEdRes8Reset'", ImageView.class);
    btEdRes8ResetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_res8_reset, "field 'btRes8Reset' and method 'onClick'");
    target.btRes8Reset = Utils.castView(view, R.id.bt_res8_reset, "field 'btRes8Reset'", ImageView.class);
    btRes8ResetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The d groups get one reset icon each, bt_resd1_reset and bt_resd2_reset. The f groups get
    // none.
    view = Utils.findRequiredView(source, R.id.bt_resd1_reset, "field 'btResd1Reset' and method 'onClick'");
    target.btResd1Reset = Utils.castView(view, R.id.bt_resd1_reset, "field 'btResd1Reset'", ImageView.class);
    btResd1ResetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_resd2_reset, "field 'btResd2Reset' and method 'onClick'");
    target.btResd2Reset = Utils.castView(view, R.id.bt_resd2_reset, "field 'btResd2Reset'", ImageView.class);
    btResd2ResetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // In the supplier group, ed_dw is an editable field, while bt_chose_dw, bt_dw_reset and
    // layout_dw_chose are the three controls that forward to onClick. tv_supplier and
    // layout_supplier are only stored.
    target.tagRequiredSupplier = Utils.findRequiredViewAsType(source, R.id.tag_required_supplier, "field 'tagRequiredSupplier'", TextView.class);
    target.edDw = Utils.findRequiredViewAsType(source, R.id.ed_dw, "field 'edDw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_chose_dw, "field 'btChoseDw' and method 'onClick'");
    target.btChoseDw = Utils.castView(view, R.id.bt_chose_dw, "field 'btChoseDw'", TextView.class);
    btChoseDwClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSupplier = Utils.findRequiredViewAsType(source, R.id.tv_supplier, "field 'tvSupplier'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_dw_reset, "field 'btDwReset' and method 'onClick'");
    target.btDwReset = Utils.castView(view, R.id.bt_dw_reset, "field 'btDwReset'", ImageView.class);
    btDwResetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // layout_dw_chose is the last clickable view. It gets the final listener set here and is also
    // the last one removed in unbind.
    view = Utils.findRequiredView(source, R.id.layout_dw_chose, "field 'layoutDwChose' and method 'onClick'");
    target.layoutDwChose = Utils.castView(view, R.id.layout_dw_chose, "field 'layoutDwChose'", LinearLayout.class);
    layoutDwChoseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutSupplier = Utils.findRequiredViewAsType(source, R.id.layout_supplier, "field 'layoutSupplier'", LinearLayout.class);
    // tag_required_attachment is the final lookup. If every earlier one succeeded, this is the
    // last point where construction can still throw.
    target.tagRequiredAttachment = Utils.findRequiredViewAsType(source, R.id.tag_required_attachment, "field 'tagRequiredAttachment'", TextView.class);
  }

  /**
   * Releases all references once the fragment's views are no longer needed. The order is fixed:
   * claim target, clear the fragment's fields, then detach listeners.
   */
  @Override
  public void unbind() {
    // Copied to a local so the fragment's fields can still be cleared after this.target is set to
    // null below.
    ModPurchaserequirementMovemFragment target = this.target;
    // A second call sees null and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else, so if a later step throws, a retry reports the binding as
    // already cleared instead of running a second time.
    this.target = null;

    // Field nulling follows constructor order. It drops the fragment's references to its views so
    // they can be collected, but it does not touch the views themselves.
    target.tvDate = null;
    target.tagRequiredCk = null;
    target.tvCk = null;
    target.btCkReset = null;
    target.layoutCk = null;
    target.tagRequiredDep = null;
    target.tvAskForDep = null;
    target.btDepReset = null;
    target.layoutDep = null;
    target.tvNameSqdt = null;
    target.tagRequiredSqdt = null;
    target.tvSqdt = null;
    target.btSqdtReset = null;
    target.layoutDate = null;
    // Non-clickable views such as the lists and editors are only cleared here; nothing else in
    // unbind refers to them.
    target.tvTipsImg = null;
    target.imglist = null;
    target.doclist = null;
    target.layoutImg = null;
    target.tagRequiredBz = null;
    target.edBz = null;
    target.layoutBz = null;
    target.btSave = null;
    target.edDh = null;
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
    // The d-group fields are cleared here, and their clickable tv_resd1 and tv_resd2 also appear
    // again in the listener removal below.
    target.customTextd1 = null;
    target.tagRequiredResd1 = null;
    target.tvResd1 = null;
    target.customLayoutd1 = null;
    target.customTextd2 = null;
    target.tagRequiredResd2 = null;
    target.tvResd2 = null;
    target.customLayoutd2 = null;
    // The f-group fields are nulled like the rest, even though they never had listeners.
    target.customTextf1 = null;
    target.tagRequiredResf1 = null;
    target.customEditf1 = null;
    target.customLayoutf1 = null;
    target.customTextf2 = null;
    target.tagRequiredResf2 = null;
    target.customEditf2 = null;
    target.customLayoutf2 = null;
    target.tagRequiredType = null;
    target.tvType = null;
    target.btTypeReset = null;
    target.tvSettingType = null;
    target.layoutType = null;
    target.btChoseRes1 = null;
    target.btChoseRes2 = null;
    target.btChoseRes3 = null;
    target.btChoseRes4 = null;
    target.btChoseRes5 = null;
    target.btChoseRes6 = null;
    target.btChoseRes7 = null;
    target.btChoseRes8 = null;
    target.tagRequiredProject = null;
    target.project = null;
    target.projectlayout = null;
    // btScanRes1 is nulled alongside the reset icons. It needs no listener removal later because
    // none was set in the constructor.
    target.btEdRes1Reset = null;
    target.btScanRes1 = null;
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
    // The supplier fields are the last fragment fields cleared, ending with tagRequiredAttachment
    // to match the last constructor lookup.
    target.tagRequiredSupplier = null;
    target.edDw = null;
    target.btChoseDw = null;
    target.tvSupplier = null;
    target.btDwReset = null;
    target.layoutDwChose = null;
    target.layoutSupplier = null;
    target.tagRequiredAttachment = null;

    // Listener removal must go through the ...ClickView fields, because the matching fragment
    // fields were just nulled above. The listeners still capture the fragment, so leaving them
    // attached would keep it reachable from these views.
    tvDateClickView.setOnClickListener(null);
    // Nulling the binder's own reference completes the release for this view. If removal is
    // skipped for a newly added view, its anonymous listener keeps forwarding taps to the
    // fragment.
    tvDateClickView = null;
    btCkResetClickView.setOnClickListener(null);
    btCkResetClickView = null;
    layoutCkClickView.setOnClickListener(null);
    layoutCkClickView = null;
    btDepResetClickView.setOnClickListener(null);
    btDepResetClickView = null;
    layoutDepClickView.setOnClickListener(null);
    layoutDepClickView = null;
    btSqdtResetClickView.setOnClickListener(null);
    btSqdtResetClickView = null;
    layoutDateClickView.setOnClickListener(null);
    layoutDateClickView = null;
    btSaveClickView.setOnClickListener(null);
    btSaveClickView = null;
    // tv_res1 to tv_res8 follow in group order, then the d-group values. Each pair here must stay
    // in step with the constructor block that set that listener.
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
    tvTypeClickView.setOnClickListener(null);
    tvTypeClickView = null;
    btTypeResetClickView.setOnClickListener(null);
    btTypeResetClickView = null;
    tvSettingTypeClickView.setOnClickListener(null);
    tvSettingTypeClickView = null;
    // The eight chose controls are released in numeric order, matching the ClickView fields
    // declared for them.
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
    projectlayoutClickView.setOnClickListener(null);
    projectlayoutClickView = null;
    // Reset icons are removed in the same interleaved ed-then-plain order in which they were
    // bound.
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
    btResd2ResetClickView.setOnClickListener(null);
    btResd2ResetClickView = null;
    // The three supplier controls are the last listeners removed, in the order bt_chose_dw,
    // bt_dw_reset, layout_dw_chose.
    btChoseDwClickView.setOnClickListener(null);
    btChoseDwClickView = null;
    btDwResetClickView.setOnClickListener(null);
    btDwResetClickView = null;
    // This is the last listener removed. Afterwards the binder holds no views and no fragment, so
    // binding again needs a new instance.
    layoutDwChoseClickView.setOnClickListener(null);
    layoutDwChoseClickView = null;
  }
}
