/*
 * Finds each view that the AddRukuAndChukuBaseActivity screen uses and stores it in the matching
 * activity field, and can later clear all of those fields. The constructor does every lookup at
 * once under one root view, which is either the view passed in or the activity window's decor
 * view. unbind sets the same fields back to null. The binding keeps its activity reference between
 * these two steps, so the activity's view fields are only usable after construction and before
 * unbind, and unbind works only once per binding. Every lookup is required, so the layout must
 * contain each listed id with a view of a compatible type.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;

/**
 * Because the class implements Unbinder, a holder can release all the bindings through the single
 * unbind method without knowing this class or the fields it fills.
 */
public class AddRukuAndChukuBaseActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. The constructor sets it and unbind clears it, and unbind
   * treats a null value here as proof that the bindings were already released.
   */
  private AddRukuAndChukuBaseActivity target;

  /**
   * This constructor searches the whole window content, using the decor view as the root.
   * getWindow() is called at once, so the activity must already have its window. Its content view
   * should also be set before this runs, or the first required lookup will not find its id and
   * will throw.
   */
  public AddRukuAndChukuBaseActivity_ViewBinding(AddRukuAndChukuBaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Stores the target first, then assigns the fields one by one. Utils.findRequiredViewAsType
   * finds the id under source and casts the view to the given class. If the view is missing or has
   * the wrong type, it throws IllegalStateException with a message built from the quoted field
   * description. Since the steps run in order, a failure partway leaves the earlier fields set,
   * the later ones unset, and target already stored.
   */
  public AddRukuAndChukuBaseActivity_ViewBinding(AddRukuAndChukuBaseActivity target, View source) {
    this.target = target;

    // Header row and the first block of form rows: each value view is bound together with its
    // surrounding layout, so visibility can be toggled per row.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvdate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvdate'", TextView.class);
    // The class argument sets what the layout element must be. If dh were a plain TextView in the
    // layout, this cast to EditText would fail, because EditText is a subclass of TextView. A
    // TextView lookup such as the one for ck accepts an EditText.
    target.dh = Utils.findRequiredViewAsType(source, R.id.dh, "field 'dh'", EditText.class);
    target.dhlayout = Utils.findRequiredViewAsType(source, R.id.dhlayout, "field 'dhlayout'", LinearLayout.class);
    target.ck = Utils.findRequiredViewAsType(source, R.id.ck, "field 'ck'", TextView.class);
    target.cklayout = Utils.findRequiredViewAsType(source, R.id.cklayout, "field 'cklayout'", LinearLayout.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.typelayout = Utils.findRequiredViewAsType(source, R.id.typelayout, "field 'typelayout'", LinearLayout.class);
    target.dep = Utils.findRequiredViewAsType(source, R.id.dep, "field 'dep'", TextView.class);
    target.deplayout = Utils.findRequiredViewAsType(source, R.id.deplayout, "field 'deplayout'", LinearLayout.class);
    // Only the layout container is bound here; the views inside it (edDw, btChoseDw, tvDw,
    // layoutDwChose) are bound further down.
    target.dwlayout = Utils.findRequiredViewAsType(source, R.id.dwlayout, "field 'dwlayout'", LinearLayout.class);
    target.tvOperatorName = Utils.findRequiredViewAsType(source, R.id.tv_operator_name, "field 'tvOperatorName'", TextView.class);
    target.edOperator = Utils.findRequiredViewAsType(source, R.id.ed_operator, "field 'edOperator'", EditText.class);
    // jbr must be an AutoCompleteTextView in the layout; an ordinary EditText with this id would
    // fail the cast and stop the rest of the binding.
    target.jbr = Utils.findRequiredViewAsType(source, R.id.jbr, "field 'jbr'", AutoCompleteTextView.class);
    target.jbrlayout = Utils.findRequiredViewAsType(source, R.id.jbrlayout, "field 'jbrlayout'", LinearLayout.class);
    target.shr = Utils.findRequiredViewAsType(source, R.id.shr, "field 'shr'", TextView.class);
    target.shrlayout = Utils.findRequiredViewAsType(source, R.id.shrlayout, "field 'shrlayout'", LinearLayout.class);
    target.xiangqinglayout = Utils.findRequiredViewAsType(source, R.id.xiangqinglayout, "field 'xiangqinglayout'", LinearLayout.class);
    target.bz = Utils.findRequiredViewAsType(source, R.id.bz, "field 'bz'", EditText.class);
    // Custom slots 1 to 3 each bind five views in the same order: label text, edit field, result
    // text, result layout and outer layout. Their required markers are bound separately, after the
    // other required markers.
    target.customText1 = Utils.findRequiredViewAsType(source, R.id.customText1, "field 'customText1'", TextView.class);
    target.customEdit1 = Utils.findRequiredViewAsType(source, R.id.customEdit1, "field 'customEdit1'", EditText.class);
    target.tvRes1 = Utils.findRequiredViewAsType(source, R.id.tv_res1, "field 'tvRes1'", TextView.class);
    target.layoutRes1 = Utils.findRequiredViewAsType(source, R.id.layout_res1, "field 'layoutRes1'", LinearLayout.class);
    target.customLayout1 = Utils.findRequiredViewAsType(source, R.id.customLayout1, "field 'customLayout1'", LinearLayout.class);
    // Slot 2 follows the same five-view pattern as slot 1, so a change to one slot's layout
    // usually needs the same change in each slot.
    target.customText2 = Utils.findRequiredViewAsType(source, R.id.customText2, "field 'customText2'", TextView.class);
    target.customEdit2 = Utils.findRequiredViewAsType(source, R.id.customEdit2, "field 'customEdit2'", EditText.class);
    target.tvRes2 = Utils.findRequiredViewAsType(source, R.id.tv_res2, "field 'tvRes2'", TextView.class);
    target.layoutRes2 = Utils.findRequiredViewAsType(source, R.id.layout_res2, "field 'layoutRes2'", LinearLayout.class);
    target.customLayout2 = Utils.findRequiredViewAsType(source, R.id.customLayout2, "field 'customLayout2'", LinearLayout.class);
    target.customText3 = Utils.findRequiredViewAsType(source, R.id.customText3, "field 'customText3'", TextView.class);
    target.customEdit3 = Utils.findRequiredViewAsType(source, R.id.customEdit3, "field 'customEdit3'", EditText.class);
    target.tvRes3 = Utils.findRequiredViewAsType(source, R.id.tv_res3, "field 'tvRes3'", TextView.class);
    target.layoutRes3 = Utils.findRequiredViewAsType(source, R.id.layout_res3, "field 'layoutRes3'", LinearLayout.class);
    target.customLayout3 = Utils.findRequiredViewAsType(source, R.id.customLayout3, "field 'customLayout3'", LinearLayout.class);
    // Goods-entry area: the add button, two totals text views, the statistics RelativeLayout and
    // the commit button. The RelativeLayout lookup fails if that container is changed to another
    // layout type.
    target.layoutAddhp = Utils.findRequiredViewAsType(source, R.id.layout_addhp, "field 'layoutAddhp'", LinearLayout.class);
    target.btAddhp = Utils.findRequiredViewAsType(source, R.id.bt_addhp, "field 'btAddhp'", Button.class);
    target.hpTotal = Utils.findRequiredViewAsType(source, R.id.hp_total, "field 'hpTotal'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.tongjilayout = Utils.findRequiredViewAsType(source, R.id.tongjilayout, "field 'tongjilayout'", RelativeLayout.class);
    target.commitBtn = Utils.findRequiredViewAsType(source, R.id.commitBtn, "field 'commitBtn'", Button.class);
    target.added = Utils.findRequiredViewAsType(source, R.id.added, "field 'added'", LinearLayout.class);
    // Required-field markers are TextViews, each bound next to or near the layout of the row it
    // marks.
    target.tagRequiredDep = Utils.findRequiredViewAsType(source, R.id.tag_required_dep, "field 'tagRequiredDep'", TextView.class);
    target.tagRequiredDw = Utils.findRequiredViewAsType(source, R.id.tag_required_dw, "field 'tagRequiredDw'", TextView.class);
    target.tagRequiredOperatorName = Utils.findRequiredViewAsType(source, R.id.tag_required_operator_name, "field 'tagRequiredOperatorName'", TextView.class);
    target.operatorlayout = Utils.findRequiredViewAsType(source, R.id.operatorlayout, "field 'operatorlayout'", LinearLayout.class);
    target.tagRequiredJbr = Utils.findRequiredViewAsType(source, R.id.tag_required_jbr, "field 'tagRequiredJbr'", TextView.class);
    target.tagRequiredBz = Utils.findRequiredViewAsType(source, R.id.tag_required_bz, "field 'tagRequiredBz'", TextView.class);
    target.bzlayout = Utils.findRequiredViewAsType(source, R.id.bzlayout, "field 'bzlayout'", LinearLayout.class);
    // Markers for custom slots 1 to 3, which the slot groups above do not include.
    target.tagRequiredRes1 = Utils.findRequiredViewAsType(source, R.id.tag_required_res1, "field 'tagRequiredRes1'", TextView.class);
    target.tagRequiredRes2 = Utils.findRequiredViewAsType(source, R.id.tag_required_res2, "field 'tagRequiredRes2'", TextView.class);
    target.tagRequiredRes3 = Utils.findRequiredViewAsType(source, R.id.tag_required_res3, "field 'tagRequiredRes3'", TextView.class);
    // Settings and history controls are looked up as ImageButton, so a plain ImageView with these
    // ids would fail the cast.
    target.btSetting = Utils.findRequiredViewAsType(source, R.id.bt_setting, "field 'btSetting'", ImageButton.class);
    target.btHistoryOrder = Utils.findRequiredViewAsType(source, R.id.bt_history_order, "field 'btHistoryOrder'", ImageButton.class);
    // Custom slots 4 to 8 bind six views each: the five views of slots 1 to 3 plus their own
    // required marker inside the group. A new slot needs all six lookups here and six null
    // assignments in unbind.
    target.customText4 = Utils.findRequiredViewAsType(source, R.id.customText4, "field 'customText4'", TextView.class);
    target.tagRequiredRes4 = Utils.findRequiredViewAsType(source, R.id.tag_required_res4, "field 'tagRequiredRes4'", TextView.class);
    target.customEdit4 = Utils.findRequiredViewAsType(source, R.id.customEdit4, "field 'customEdit4'", EditText.class);
    target.tvRes4 = Utils.findRequiredViewAsType(source, R.id.tv_res4, "field 'tvRes4'", TextView.class);
    target.layoutRes4 = Utils.findRequiredViewAsType(source, R.id.layout_res4, "field 'layoutRes4'", LinearLayout.class);
    target.customLayout4 = Utils.findRequiredViewAsType(source, R.id.customLayout4, "field 'customLayout4'", LinearLayout.class);
    target.customText5 = Utils.findRequiredViewAsType(source, R.id.customText5, "field 'customText5'", TextView.class);
    target.tagRequiredRes5 = Utils.findRequiredViewAsType(source, R.id.tag_required_res5, "field 'tagRequiredRes5'", TextView.class);
    target.customEdit5 = Utils.findRequiredViewAsType(source, R.id.customEdit5, "field 'customEdit5'", EditText.class);
    target.tvRes5 = Utils.findRequiredViewAsType(source, R.id.tv_res5, "field 'tvRes5'", TextView.class);
    target.layoutRes5 = Utils.findRequiredViewAsType(source, R.id.layout_res5, "field 'layoutRes5'", LinearLayout.class);
    target.customLayout5 = Utils.findRequiredViewAsType(source, R.id.customLayout5, "field 'customLayout5'", LinearLayout.class);
    // Slot 6 uses the same six-view order as slots 4, 5, 7 and 8.
    target.customText6 = Utils.findRequiredViewAsType(source, R.id.customText6, "field 'customText6'", TextView.class);
    target.tagRequiredRes6 = Utils.findRequiredViewAsType(source, R.id.tag_required_res6, "field 'tagRequiredRes6'", TextView.class);
    target.customEdit6 = Utils.findRequiredViewAsType(source, R.id.customEdit6, "field 'customEdit6'", EditText.class);
    target.tvRes6 = Utils.findRequiredViewAsType(source, R.id.tv_res6, "field 'tvRes6'", TextView.class);
    target.layoutRes6 = Utils.findRequiredViewAsType(source, R.id.layout_res6, "field 'layoutRes6'", LinearLayout.class);
    target.customLayout6 = Utils.findRequiredViewAsType(source, R.id.customLayout6, "field 'customLayout6'", LinearLayout.class);
    target.customText7 = Utils.findRequiredViewAsType(source, R.id.customText7, "field 'customText7'", TextView.class);
    target.tagRequiredRes7 = Utils.findRequiredViewAsType(source, R.id.tag_required_res7, "field 'tagRequiredRes7'", TextView.class);
    target.customEdit7 = Utils.findRequiredViewAsType(source, R.id.customEdit7, "field 'customEdit7'", EditText.class);
    target.tvRes7 = Utils.findRequiredViewAsType(source, R.id.tv_res7, "field 'tvRes7'", TextView.class);
    target.layoutRes7 = Utils.findRequiredViewAsType(source, R.id.layout_res7, "field 'layoutRes7'", LinearLayout.class);
    target.customLayout7 = Utils.findRequiredViewAsType(source, R.id.customLayout7, "field 'customLayout7'", LinearLayout.class);
    target.customText8 = Utils.findRequiredViewAsType(source, R.id.customText8, "field 'customText8'", TextView.class);
    target.tagRequiredRes8 = Utils.findRequiredViewAsType(source, R.id.tag_required_res8, "field 'tagRequiredRes8'", TextView.class);
    target.customEdit8 = Utils.findRequiredViewAsType(source, R.id.customEdit8, "field 'customEdit8'", EditText.class);
    target.tvRes8 = Utils.findRequiredViewAsType(source, R.id.tv_res8, "field 'tvRes8'", TextView.class);
    target.layoutRes8 = Utils.findRequiredViewAsType(source, R.id.layout_res8, "field 'layoutRes8'", LinearLayout.class);
    target.customLayout8 = Utils.findRequiredViewAsType(source, R.id.customLayout8, "field 'customLayout8'", LinearLayout.class);
    // Image attachment area: a tips text and its container. The RecyclerViews holding the image
    // and document lists are bound a few lines later.
    target.tvTipsImg = Utils.findRequiredViewAsType(source, R.id.tv_tips_img, "field 'tvTipsImg'", TextView.class);
    target.layoutImg = Utils.findRequiredViewAsType(source, R.id.layout_img, "field 'layoutImg'", LinearLayout.class);
    target.tagRequiredProject = Utils.findRequiredViewAsType(source, R.id.tag_required_project, "field 'tagRequiredProject'", TextView.class);
    target.project = Utils.findRequiredViewAsType(source, R.id.project, "field 'project'", TextView.class);
    target.projectlayout = Utils.findRequiredViewAsType(source, R.id.projectlayout, "field 'projectlayout'", LinearLayout.class);
    // The reset controls are requested as ImageView. Since ImageButton extends ImageView, either
    // element type in the layout passes this cast.
    target.btDwReset = Utils.findRequiredViewAsType(source, R.id.bt_dw_reset, "field 'btDwReset'", ImageView.class);
    target.btDepReset = Utils.findRequiredViewAsType(source, R.id.bt_dep_reset, "field 'btDepReset'", ImageView.class);
    // Telephone row: required marker, edit field and container, bound together like the other
    // rows.
    target.tagRequiredTel = Utils.findRequiredViewAsType(source, R.id.tag_required_tel, "field 'tagRequiredTel'", TextView.class);
    target.edLxphone = Utils.findRequiredViewAsType(source, R.id.ed_lxphone, "field 'edLxphone'", EditText.class);
    target.layoutTel = Utils.findRequiredViewAsType(source, R.id.layout_tel, "field 'layoutTel'", LinearLayout.class);
    // These must be the androidx RecyclerView, or a subclass of it; a layout that declares another
    // RecyclerView class with this id fails the cast.
    target.imglist = Utils.findRequiredViewAsType(source, R.id.imglist, "field 'imglist'", RecyclerView.class);
    target.doclist = Utils.findRequiredViewAsType(source, R.id.doclist, "field 'doclist'", RecyclerView.class);
    // advanceType and btScanRes1 are ImageViews. Only slot 1 has a scan control bound here, the
    // other slots do not.
    target.advanceType = Utils.findRequiredViewAsType(source, R.id.advance_type, "field 'advanceType'", ImageView.class);
    target.btScanRes1 = Utils.findRequiredViewAsType(source, R.id.bt_scan_res1, "field 'btScanRes1'", ImageView.class);
    // Choose-goods button and the two totals fields (zj and zj tax) inside layoutTax. The totals
    // are TextViews, so they display values but do not accept typed input.
    target.btChosehp = Utils.findRequiredViewAsType(source, R.id.bt_chosehp, "field 'btChosehp'", Button.class);
    target.tvTotalZj = Utils.findRequiredViewAsType(source, R.id.tv_total_zj, "field 'tvTotalZj'", TextView.class);
    target.tvTotalZjTax = Utils.findRequiredViewAsType(source, R.id.tv_total_zj_tax, "field 'tvTotalZjTax'", TextView.class);
    target.layoutTax = Utils.findRequiredViewAsType(source, R.id.layout_tax, "field 'layoutTax'", LinearLayout.class);
    target.layoutCw = Utils.findRequiredViewAsType(source, R.id.layout_cw, "field 'layoutCw'", LinearLayout.class);
    // Both radio buttons and their RadioGroup are bound, so code can read the checked state either
    // from each button or from the group.
    target.radioBtnYes = Utils.findRequiredViewAsType(source, R.id.radioBtnYes, "field 'radioBtnYes'", RadioButton.class);
    target.radioBtnNo = Utils.findRequiredViewAsType(source, R.id.radioBtnNo, "field 'radioBtnNo'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.layoutGu = Utils.findRequiredViewAsType(source, R.id.layout_gu, "field 'layoutGu'", LinearLayout.class);
    // The per-slot choose controls are typed as TextView, so a Button with these ids also passes,
    // because Button extends TextView.
    target.btChoseRes1 = Utils.findRequiredViewAsType(source, R.id.bt_chose_res1, "field 'btChoseRes1'", TextView.class);
    target.btChoseRes2 = Utils.findRequiredViewAsType(source, R.id.bt_chose_res2, "field 'btChoseRes2'", TextView.class);
    target.btChoseRes3 = Utils.findRequiredViewAsType(source, R.id.bt_chose_res3, "field 'btChoseRes3'", TextView.class);
    target.btChoseRes4 = Utils.findRequiredViewAsType(source, R.id.bt_chose_res4, "field 'btChoseRes4'", TextView.class);
    target.btChoseRes5 = Utils.findRequiredViewAsType(source, R.id.bt_chose_res5, "field 'btChoseRes5'", TextView.class);
    target.btChoseRes6 = Utils.findRequiredViewAsType(source, R.id.bt_chose_res6, "field 'btChoseRes6'", TextView.class);
    target.btChoseRes7 = Utils.findRequiredViewAsType(source, R.id.bt_chose_res7, "field 'btChoseRes7'", TextView.class);
    target.btChoseRes8 = Utils.findRequiredViewAsType(source, R.id.bt_chose_res8, "field 'btChoseRes8'", TextView.class);
    // Operator choose control, bound apart from the operator row views above (tvOperatorName,
    // edOperator).
    target.btChoseOperator = Utils.findRequiredViewAsType(source, R.id.bt_chose_operator, "field 'btChoseOperator'", TextView.class);
    // Contents of the dw row: edit field, choose control, display text and the choose container.
    // These complete the row whose outer dwlayout was bound earlier.
    target.edDw = Utils.findRequiredViewAsType(source, R.id.ed_dw, "field 'edDw'", EditText.class);
    target.btChoseDw = Utils.findRequiredViewAsType(source, R.id.bt_chose_dw, "field 'btChoseDw'", TextView.class);
    target.tvDw = Utils.findRequiredViewAsType(source, R.id.tv_dw, "field 'tvDw'", TextView.class);
    target.layoutDwChose = Utils.findRequiredViewAsType(source, R.id.layout_dw_chose, "field 'layoutDwChose'", LinearLayout.class);
    // Each of slots 1 to 8 has two reset icons, one for its edit field (btEdResNReset) and one for
    // its result text (btResNReset), bound in pairs from slot 1 to slot 8.
    target.btEdRes1Reset = Utils.findRequiredViewAsType(source, R.id.bt_ed_res1_reset, "field 'btEdRes1Reset'", ImageView.class);
    target.btRes1Reset = Utils.findRequiredViewAsType(source, R.id.bt_res1_reset, "field 'btRes1Reset'", ImageView.class);
    target.btEdRes2Reset = Utils.findRequiredViewAsType(source, R.id.bt_ed_res2_reset, "field 'btEdRes2Reset'", ImageView.class);
    target.btRes2Reset = Utils.findRequiredViewAsType(source, R.id.bt_res2_reset, "field 'btRes2Reset'", ImageView.class);
    target.btEdRes3Reset = Utils.findRequiredViewAsType(source, R.id.bt_ed_res3_reset, "field 'btEdRes3Reset'", ImageView.class);
    target.btRes3Reset = Utils.findRequiredViewAsType(source, R.id.bt_res3_reset, "field 'btRes3Reset'", ImageView.class);
    target.btEdRes4Reset = Utils.findRequiredViewAsType(source, R.id.bt_ed_res4_reset, "field 'btEdRes4Reset'", ImageView.class);
    target.btRes4Reset = Utils.findRequiredViewAsType(source, R.id.bt_res4_reset, "field 'btRes4Reset'", ImageView.class);
    // Reset pairs for slots 5 to 8 continue the same edit-then-result order.
    target.btEdRes5Reset = Utils.findRequiredViewAsType(source, R.id.bt_ed_res5_reset, "field 'btEdRes5Reset'", ImageView.class);
    target.btRes5Reset = Utils.findRequiredViewAsType(source, R.id.bt_res5_reset, "field 'btRes5Reset'", ImageView.class);
    target.btEdRes6Reset = Utils.findRequiredViewAsType(source, R.id.bt_ed_res6_reset, "field 'btEdRes6Reset'", ImageView.class);
    target.btRes6Reset = Utils.findRequiredViewAsType(source, R.id.bt_res6_reset, "field 'btRes6Reset'", ImageView.class);
    target.btEdRes7Reset = Utils.findRequiredViewAsType(source, R.id.bt_ed_res7_reset, "field 'btEdRes7Reset'", ImageView.class);
    target.btRes7Reset = Utils.findRequiredViewAsType(source, R.id.bt_res7_reset, "field 'btRes7Reset'", ImageView.class);
    target.btEdRes8Reset = Utils.findRequiredViewAsType(source, R.id.bt_ed_res8_reset, "field 'btEdRes8Reset'", ImageView.class);
    target.btRes8Reset = Utils.findRequiredViewAsType(source, R.id.bt_res8_reset, "field 'btRes8Reset'", ImageView.class);
    // Last lookups: the attachment required marker and the two scan buttons. A view added to the
    // activity needs a lookup in this constructor and a matching null assignment in unbind.
    target.tagRequiredAttachment = Utils.findRequiredViewAsType(source, R.id.tag_required_attachment, "field 'tagRequiredAttachment'", TextView.class);
    target.btChosehpScan = Utils.findRequiredViewAsType(source, R.id.bt_chosehp_scan, "field 'btChosehpScan'", Button.class);
    target.btAddhpScan = Utils.findRequiredViewAsType(source, R.id.bt_addhp_scan, "field 'btAddhpScan'", Button.class);
  }

  /**
   * Clears the fields the constructor filled. Each binding supports this only once.
   */
  @Override
  public void unbind() {
    // Copies the field into a local variable, so the checks and null assignments below use that
    // local after the field itself has been cleared.
    AddRukuAndChukuBaseActivity target = this.target;
    // A second call finds target already null and throws. Callers must therefore unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the binding's reference to the activity before touching its fields, so a later unbind
    // call hits the check above.
    this.target = null;

    // Nulls the fields in the same order the constructor assigned them. After this, activity code
    // that reads any of these fields gets null, and calling a method on one throws
    // NullPointerException.
    target.back = null;
    target.title = null;
    target.tvdate = null;
    target.dh = null;
    target.dhlayout = null;
    target.ck = null;
    target.cklayout = null;
    target.type = null;
    target.typelayout = null;
    target.dep = null;
    target.deplayout = null;
    target.dwlayout = null;
    target.tvOperatorName = null;
    target.edOperator = null;
    target.jbr = null;
    target.jbrlayout = null;
    target.shr = null;
    target.shrlayout = null;
    target.xiangqinglayout = null;
    target.bz = null;
    // Custom slot 1 to 3 views are cleared in the same five-view order used when binding them.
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
    target.layoutAddhp = null;
    target.btAddhp = null;
    target.hpTotal = null;
    target.total = null;
    target.tongjilayout = null;
    target.commitBtn = null;
    target.added = null;
    target.tagRequiredDep = null;
    target.tagRequiredDw = null;
    target.tagRequiredOperatorName = null;
    target.operatorlayout = null;
    target.tagRequiredJbr = null;
    target.tagRequiredBz = null;
    target.bzlayout = null;
    // Required markers for slots 1 to 3, which were bound separately, are cleared at the matching
    // point in the sequence.
    target.tagRequiredRes1 = null;
    target.tagRequiredRes2 = null;
    target.tagRequiredRes3 = null;
    target.btSetting = null;
    target.btHistoryOrder = null;
    // Slots 4 to 8 are cleared with their required markers inside each group, matching the
    // constructor's six-view order.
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
    target.tvTipsImg = null;
    target.layoutImg = null;
    target.tagRequiredProject = null;
    target.project = null;
    target.projectlayout = null;
    target.btDwReset = null;
    target.btDepReset = null;
    target.tagRequiredTel = null;
    target.edLxphone = null;
    target.layoutTel = null;
    // Clears the RecyclerView references only. Whatever adapters they hold stay attached to those
    // view objects.
    target.imglist = null;
    target.doclist = null;
    target.advanceType = null;
    target.btScanRes1 = null;
    target.btChosehp = null;
    target.tvTotalZj = null;
    target.tvTotalZjTax = null;
    target.layoutTax = null;
    target.layoutCw = null;
    target.radioBtnYes = null;
    target.radioBtnNo = null;
    target.radioGroup = null;
    target.layoutGu = null;
    // Per-slot choose controls and the dw row contents, cleared in binding order.
    target.btChoseRes1 = null;
    target.btChoseRes2 = null;
    target.btChoseRes3 = null;
    target.btChoseRes4 = null;
    target.btChoseRes5 = null;
    target.btChoseRes6 = null;
    target.btChoseRes7 = null;
    target.btChoseRes8 = null;
    target.btChoseOperator = null;
    target.edDw = null;
    target.btChoseDw = null;
    target.tvDw = null;
    target.layoutDwChose = null;
    // Reset icon pairs for slots 1 to 8.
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
    target.tagRequiredAttachment = null;
    target.btChosehpScan = null;
    // Last null assignment. If the constructor binds a field that has no matching line in unbind,
    // the activity keeps that view reference after unbind.
    target.btAddhpScan = null;
  }
}
