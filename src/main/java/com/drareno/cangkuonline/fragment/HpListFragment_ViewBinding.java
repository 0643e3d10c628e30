/*
 * Connects the views of an inflated layout to fields of an HpListFragment, sends clicks on many of
 * them to that fragment's single onViewClicked handler, and undoes all of this on request. The
 * constructor looks up each view by resource id under the given root, checks its type, and stores
 * it in the matching fragment field. For clickable views it also keeps the view in this object and
 * attaches a debouncing listener. unbind clears the fragment's fields and those listeners in one
 * pass, and may run only once per binding. Every lookup must succeed, so the root passed in has to
 * contain all of these ids with compatible view types.
 */
package com.drareno.cangkuonline.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.ViewHelper.MyFloatActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Implements Unbinder so the owner can hold this object and call unbind when the fragment's view
 * is torn down. Each instance binds one fragment to one view tree.
 */
public class HpListFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set in the constructor and nulled by unbind, which uses that
   * null to detect a second call.
   */
  private HpListFragment target;

  /**
   * Each View field of this kind keeps a clickable view that got a listener in the constructor, so
   * unbind can detach that listener later. Views that only fill a fragment field are not kept
   * here.
   */
  private View layoutSearchView;

  private View spCkView;

  private View spLbView;

  private View btSiftView;

  private View btHpbmView;

  private View btAddtimeView;

  private View deleteIconView;

  private View fabView;

  private View backView;

  private View addhpBtnView;

  private View scanBtnView;

  private View btTipsCancelView;

  private View sccslayoutView;

  private View tvResd1View;

  private View tvResd2View;

  private View cancelView;

  private View resetView;

  private View confirmView;

  private View btDelCkView;

  private View btDelLbView;

  private View btDwResetView;

  private View btResd1ResetView;

  private View btResd2ResetView;

  private View btTipsCancelBignumView;

  /**
   * Binds views in source order, one at a time. If an id is missing from source, or its view has
   * an incompatible class, the library call throws an IllegalStateException whose message includes
   * the quoted description. The fragment then keeps only the fields assigned before that point,
   * and the caller never receives an Unbinder to clear them.
   */
  public HpListFragment_ViewBinding(HpListFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view. It holds the view between lookup and cast
    // so the same instance can be stored both in the fragment and in this binding's field.
    View view;
    // findRequiredViewAsType combines lookup and type check and is used for views that need no
    // listener. editSearch is typed as TextView, so an EditText in the layout also satisfies it.
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", TextView.class);
    // The description names both the field and the handler, so an error for a missing view reports
    // everything that depended on it.
    view = Utils.findRequiredView(source, R.id.layout_search, "field 'layoutSearch' and method 'onViewClicked'");
    // castView checks the found view against RelativeLayout and throws with the field description
    // if the view is some other class.
    target.layoutSearch = Utils.castView(view, R.id.layout_search, "field 'layoutSearch'", RelativeLayout.class);
    layoutSearchView = view;
    // A DebouncingOnClickListener runs doClick only while debounced clicks are enabled. After one
    // click it disables all such listeners and posts a re-enable to the main thread. A rapid
    // double tap, or taps on two of these views before that post runs, therefore reaches the
    // fragment only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view calls this same handler with the clicked view, so onViewClicked has
        // to tell the views apart, for example by id. The listener captures the constructor
        // parameter target, not the field. It keeps calling the fragment after unbind nulls the
        // field, and only removing the listener stops it.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sp_ck, "field 'spCk' and method 'onViewClicked'");
    target.spCk = Utils.castView(view, R.id.sp_ck, "field 'spCk'", TextView.class);
    spCkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sp_lb, "field 'spLb' and method 'onViewClicked'");
    target.spLb = Utils.castView(view, R.id.sp_lb, "field 'spLb'", TextView.class);
    spLbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sift, "field 'btSift' and method 'onViewClicked'");
    target.btSift = Utils.castView(view, R.id.bt_sift, "field 'btSift'", LinearLayout.class);
    btSiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Both arrow images are bound without listeners, so this binding forwards no clicks from them.
    // Only the btHpbm container just below is wired to onViewClicked.
    target.imgArrowHpbmUp = Utils.findRequiredViewAsType(source, R.id.img_arrow_hpbm_up, "field 'imgArrowHpbmUp'", ImageView.class);
    target.imgArrowHpbm = Utils.findRequiredViewAsType(source, R.id.img_arrow_hpbm, "field 'imgArrowHpbm'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_hpbm, "field 'btHpbm' and method 'onViewClicked'");
    target.btHpbm = Utils.castView(view, R.id.bt_hpbm, "field 'btHpbm'", LinearLayout.class);
    btHpbmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgArrowAddtimeUp = Utils.findRequiredViewAsType(source, R.id.img_arrow_addtime_up, "field 'imgArrowAddtimeUp'", ImageView.class);
    target.imgArrowAddtime = Utils.findRequiredViewAsType(source, R.id.img_arrow_addtime, "field 'imgArrowAddtime'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_addtime, "field 'btAddtime' and method 'onViewClicked'");
    target.btAddtime = Utils.castView(view, R.id.bt_addtime, "field 'btAddtime'", LinearLayout.class);
    btAddtimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    // The RecyclerView is only stored. No adapter or layout manager is set here, so the fragment
    // must configure it after binding.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.tvAddtime = Utils.findRequiredViewAsType(source, R.id.tv_addtime, "field 'tvAddtime'", TextView.class);
    target.tvHpbm = Utils.findRequiredViewAsType(source, R.id.tv_hpbm, "field 'tvHpbm'", TextView.class);
    // These check boxes get no listener from this binding. Any reaction to their checked state has
    // to be attached by the fragment itself.
    target.ckTodayChange = Utils.findRequiredViewAsType(source, R.id.ck_today_change, "field 'ckTodayChange'", CheckBox.class);
    target.ckUnderstock = Utils.findRequiredViewAsType(source, R.id.ck_understock, "field 'ckUnderstock'", CheckBox.class);
    target.ckOverstock = Utils.findRequiredViewAsType(source, R.id.ck_overstock, "field 'ckOverstock'", CheckBox.class);
    target.layoutSearchImg = Utils.findRequiredViewAsType(source, R.id.layout_search_img, "field 'layoutSearchImg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.delete_icon, "field 'deleteIcon' and method 'onViewClicked'");
    target.deleteIcon = Utils.castView(view, R.id.delete_icon, "field 'deleteIcon'", ImageView.class);
    deleteIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onViewClicked'");
    // Cast to the app's MyFloatActionButton, so the layout must declare that class or a subclass
    // at this id, not a plain framework button.
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", MyFloatActionButton.class);
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.layoutSearchEdit = Utils.findRequiredViewAsType(source, R.id.layout_search_edit, "field 'layoutSearchEdit'", LinearLayout.class);
    target.ckOnlystock = Utils.findRequiredViewAsType(source, R.id.ck_onlystock, "field 'ckOnlystock'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.addhpBtn, "field 'addhpBtn' and method 'onViewClicked'");
    target.addhpBtn = Utils.castView(view, R.id.addhpBtn, "field 'addhpBtn'", ImageButton.class);
    addhpBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.scanBtn, "field 'scanBtn' and method 'onViewClicked'");
    target.scanBtn = Utils.castView(view, R.id.scanBtn, "field 'scanBtn'", ImageButton.class);
    scanBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_tips_cancel, "field 'btTipsCancel' and method 'onViewClicked'");
    target.btTipsCancel = Utils.castView(view, R.id.bt_tips_cancel, "field 'btTipsCancel'", TextView.class);
    btTipsCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTipsMsg = Utils.findRequiredViewAsType(source, R.id.tv_tips_msg, "field 'tvTipsMsg'", TextView.class);
    target.layoutTips = Utils.findRequiredViewAsType(source, R.id.layout_tips, "field 'layoutTips'", LinearLayout.class);
    // The refresh layout and the drawer are bound by type only. No refresh callbacks or drawer
    // listeners are registered here.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
    target.hpmcEdit = Utils.findRequiredViewAsType(source, R.id.hpmc_edit, "field 'hpmcEdit'", EditText.class);
    target.ggxhEdit = Utils.findRequiredViewAsType(source, R.id.ggxh_edit, "field 'ggxhEdit'", EditText.class);
    target.hpbmEdit = Utils.findRequiredViewAsType(source, R.id.hpbm_edit, "field 'hpbmEdit'", EditText.class);
    target.hptmEdit = Utils.findRequiredViewAsType(source, R.id.hptm_edit, "field 'hptmEdit'", EditText.class);
    // Unlike the neighbouring EditText inputs, sccsEdit is bound as a plain TextView. The
    // clickable sccslayout bound next is what sends taps in that area to the fragment.
    target.sccsEdit = Utils.findRequiredViewAsType(source, R.id.sccs_edit, "field 'sccsEdit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sccslayout, "field 'sccslayout' and method 'onViewClicked'");
    target.sccslayout = Utils.castView(view, R.id.sccslayout, "field 'sccslayout'", LinearLayout.class);
    sccslayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The two radio buttons and their group are bound as separate fields, and no checked-change
    // listener is attached here.
    target.existenceRadioButton = Utils.findRequiredViewAsType(source, R.id.existenceRadioButton, "field 'existenceRadioButton'", RadioButton.class);
    target.nonexistenceRadioButton = Utils.findRequiredViewAsType(source, R.id.nonexistenceRadioButton, "field 'nonexistenceRadioButton'", RadioButton.class);
    target.existenceRadioGroup = Utils.findRequiredViewAsType(source, R.id.existenceRadioGroup, "field 'existenceRadioGroup'", RadioGroup.class);
    // res1 to res6 each bind a label TextView and an EditText, twelve plain lookups in all. Adding
    // or removing a pair means changing both this constructor and unbind.
    target.res1Text = Utils.findRequiredViewAsType(source, R.id.res1_text, "field 'res1Text'", TextView.class);
    target.res1 = Utils.findRequiredViewAsType(source, R.id.res1, "field 'res1'", EditText.class);
    target.res2Text = Utils.findRequiredViewAsType(source, R.id.res2_text, "field 'res2Text'", TextView.class);
    target.res2 = Utils.findRequiredViewAsType(source, R.id.res2, "field 'res2'", EditText.class);
    target.res3Text = Utils.findRequiredViewAsType(source, R.id.res3_text, "field 'res3Text'", TextView.class);
    target.res3 = Utils.findRequiredViewAsType(source, R.id.res3, "field 'res3'", EditText.class);
    target.res4Text = Utils.findRequiredViewAsType(source, R.id.res4_text, "field 'res4Text'", TextView.class);
    target.res4 = Utils.findRequiredViewAsType(source, R.id.res4, "field 'res4'", EditText.class);
    target.res5Text = Utils.findRequiredViewAsType(source, R.id.res5_text, "field 'res5Text'", TextView.class);
    target.res5 = Utils.findRequiredViewAsType(source, R.id.res5, "field 'res5'", EditText.class);
    target.res6Text = Utils.findRequiredViewAsType(source, R.id.res6_text, "field 'res6Text'", TextView.class);
    target.res6 = Utils.findRequiredViewAsType(source, R.id.res6, "field 'res6'", EditText.class);
    target.resd1Text = Utils.findRequiredViewAsType(source, R.id.resd1_text, "field 'resd1Text'", TextView.class);
    // tvResd1 and tvResd2 are text views that do take clicks, unlike the res EditTexts above. Each
    // has its own reset image, btResd1Reset or btResd2Reset, wired further down.
    view = Utils.findRequiredView(source, R.id.tv_resd1, "field 'tvResd1' and method 'onViewClicked'");
    target.tvResd1 = Utils.castView(view, R.id.tv_resd1, "field 'tvResd1'", TextView.class);
    tvResd1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.resd2Text = Utils.findRequiredViewAsType(source, R.id.resd2_text, "field 'resd2Text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_resd2, "field 'tvResd2' and method 'onViewClicked'");
    target.tvResd2 = Utils.castView(view, R.id.tv_resd2, "field 'tvResd2'", TextView.class);
    tvResd2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layoutRes = Utils.findRequiredViewAsType(source, R.id.layout_res, "field 'layoutRes'", LinearLayout.class);
    // cancel, reset and confirm are bound as Button. Like every other clickable view here, they go
    // through onViewClicked rather than separate handlers.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", Button.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset, "field 'reset' and method 'onViewClicked'");
    target.reset = Utils.castView(view, R.id.reset, "field 'reset'", Button.class);
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_del_ck, "field 'btDelCk' and method 'onViewClicked'");
    target.btDelCk = Utils.castView(view, R.id.bt_del_ck, "field 'btDelCk'", ImageButton.class);
    btDelCkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_del_lb, "field 'btDelLb' and method 'onViewClicked'");
    target.btDelLb = Utils.castView(view, R.id.bt_del_lb, "field 'btDelLb'", ImageButton.class);
    btDelLbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_dw_reset, "field 'btDwReset' and method 'onViewClicked'");
    target.btDwReset = Utils.castView(view, R.id.bt_dw_reset, "field 'btDwReset'", ImageView.class);
    btDwResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_resd1_reset, "field 'btResd1Reset' and method 'onViewClicked'");
    target.btResd1Reset = Utils.castView(view, R.id.bt_resd1_reset, "field 'btResd1Reset'", ImageView.class);
    btResd1ResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_resd2_reset, "field 'btResd2Reset' and method 'onViewClicked'");
    target.btResd2Reset = Utils.castView(view, R.id.bt_resd2_reset, "field 'btResd2Reset'", ImageView.class);
    btResd2ResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The last clickable view. A new clickable view needs a View field above, a block like this
    // one, and a matching removal in unbind; otherwise its listener stays attached after unbind.
    view = Utils.findRequiredView(source, R.id.bt_tips_cancel_bignum, "field 'btTipsCancelBignum' and method 'onViewClicked'");
    target.btTipsCancelBignum = Utils.castView(view, R.id.bt_tips_cancel_bignum, "field 'btTipsCancelBignum'", ImageView.class);
    btTipsCancelBignumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The final plain lookup. Once the constructor returns, every fragment field assigned here is
    // non-null.
    target.layoutTipsBignum = Utils.findRequiredViewAsType(source, R.id.layout_tips_bignum, "field 'layoutTipsBignum'", LinearLayout.class);
  }

  /**
   * Releases every reference the binding created. A second call throws IllegalStateException
   * rather than doing nothing.
   */
  @Override
  public void unbind() {
    // Copies the field into a local so the rest of the method can still reach the fragment after
    // this.target is cleared.
    HpListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first marks the binding as used up, so any later call to unbind fails at
    // the check above.
    this.target = null;

    // Nulls each view field assigned in the constructor, so the fragment stops referencing the old
    // view tree. Fragment code that uses these fields after unbind will get a
    // NullPointerException.
    target.editSearch = null;
    target.layoutSearch = null;
    target.spCk = null;
    target.spLb = null;
    target.btSift = null;
    target.imgArrowHpbmUp = null;
    target.imgArrowHpbm = null;
    target.btHpbm = null;
    target.imgArrowAddtimeUp = null;
    target.imgArrowAddtime = null;
    target.btAddtime = null;
    target.tvTotal = null;
    target.list = null;
    target.tvAddtime = null;
    target.tvHpbm = null;
    target.ckTodayChange = null;
    target.ckUnderstock = null;
    target.ckOverstock = null;
    target.layoutSearchImg = null;
    target.deleteIcon = null;
    target.fab = null;
    target.back = null;
    target.layoutTitle = null;
    target.layoutSearchEdit = null;
    target.ckOnlystock = null;
    target.addhpBtn = null;
    target.scanBtn = null;
    target.btTipsCancel = null;
    target.tvTipsMsg = null;
    target.layoutTips = null;
    target.refreshLayout = null;
    target.drawer = null;
    target.hpmcEdit = null;
    target.ggxhEdit = null;
    target.hpbmEdit = null;
    target.hptmEdit = null;
    target.sccsEdit = null;
    target.sccslayout = null;
    target.existenceRadioButton = null;
    target.nonexistenceRadioButton = null;
    target.existenceRadioGroup = null;
    target.res1Text = null;
    target.res1 = null;
    target.res2Text = null;
    target.res2 = null;
    target.res3Text = null;
    target.res3 = null;
    target.res4Text = null;
    target.res4 = null;
    target.res5Text = null;
    target.res5 = null;
    target.res6Text = null;
    target.res6 = null;
    target.resd1Text = null;
    target.tvResd1 = null;
    target.resd2Text = null;
    target.tvResd2 = null;
    target.layoutRes = null;
    target.cancel = null;
    target.reset = null;
    target.confirm = null;
    target.btDelCk = null;
    target.btDelLb = null;
    target.btDwReset = null;
    target.btResd1Reset = null;
    target.btResd2Reset = null;
    target.btTipsCancelBignum = null;
    target.layoutTipsBignum = null;

    // Listeners are removed, not just the references dropped, because each listener holds the
    // fragment through its captured target. Without this, a view still alive elsewhere could keep
    // calling onViewClicked on a fragment whose fields are now null. These calls depend on each
    // kept View being non-null. That holds because the constructor assigned all of them and the
    // once-only check prevents a repeat.
    layoutSearchView.setOnClickListener(null);
    layoutSearchView = null;
    spCkView.setOnClickListener(null);
    spCkView = null;
    spLbView.setOnClickListener(null);
    spLbView = null;
    btSiftView.setOnClickListener(null);
    btSiftView = null;
    btHpbmView.setOnClickListener(null);
    btHpbmView = null;
    btAddtimeView.setOnClickListener(null);
    btAddtimeView = null;
    deleteIconView.setOnClickListener(null);
    deleteIconView = null;
    fabView.setOnClickListener(null);
    fabView = null;
    backView.setOnClickListener(null);
    backView = null;
    addhpBtnView.setOnClickListener(null);
    addhpBtnView = null;
    scanBtnView.setOnClickListener(null);
    scanBtnView = null;
    btTipsCancelView.setOnClickListener(null);
    btTipsCancelView = null;
    sccslayoutView.setOnClickListener(null);
    sccslayoutView = null;
    tvResd1View.setOnClickListener(null);
    tvResd1View = null;
    tvResd2View.setOnClickListener(null);
    tvResd2View = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    btDelCkView.setOnClickListener(null);
    btDelCkView = null;
    btDelLbView.setOnClickListener(null);
    btDelLbView = null;
    btDwResetView.setOnClickListener(null);
    btDwResetView = null;
    btResd1ResetView.setOnClickListener(null);
    btResd1ResetView = null;
    btResd2ResetView.setOnClickListener(null);
    btResd2ResetView = null;
    btTipsCancelBignumView.setOnClickListener(null);
    // After this line the binding holds no views and no fragment, so the object can be discarded.
    btTipsCancelBignumView = null;
  }
}
