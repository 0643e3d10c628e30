/*
 * Looks up the widgets of ScrapLedgerActivity's layout by resource id, casts each to its declared
 * widget type and stores it in the matching activity field. Eighteen of those widgets also get a
 * click listener, and every listener forwards to the same target.onClick. The constructor must run
 * after the layout is inflated. unbind must run at most once, after which the activity fields and
 * listeners are cleared. Each clickable widget is kept in a private field so unbind can reach it
 * again without a second lookup.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Implements Unbinder so the activity can hold this object and release every binding with one
 * unbind call, typically when its views are torn down.
 */
public class ScrapLedgerActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value is how unbind detects that it
   * already ran.
   */
  private ScrapLedgerActivity target;

  /**
   * Each of the eighteen click-view fields holds exactly the view whose listener was set in the
   * constructor. Only unbind reads them, to detach those listeners later.
   */
  private View backClickView;
  private View delSearchClickView;
  private View layoutSearchClickView;
  private View spCkClickView;
  private View spLbClickView;
  private View siftClickView;
  private View addtimeClickView;
  private View hpbmClickView;
  private View delCkClickView;
  private View delLbClickView;
  private View sccslayoutClickView;
  private View resd1ClickView;
  private View resd1ResetClickView;
  private View resd2ClickView;
  private View resd2ResetClickView;
  private View cancelClickView;
  private View resetClickView;
  private View confirmClickView;

  /**
   * Binds against the window's decor view, so setContentView must already have been called on the
   * activity; otherwise each required lookup fails.
   */
  public ScrapLedgerActivity_ViewBinding(ScrapLedgerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below capture it and call onClick on it long
   * after this constructor returns.
   */
  public ScrapLedgerActivity_ViewBinding(final ScrapLedgerActivity target, View source) {
    this.target = target;

    // One scratch variable is reused for every clickable widget: it receives the lookup result,
    // then it is cast into the activity field and copied into that widget's click-view field
    // before the next lookup overwrites it.
    View view;
    // findRequiredView throws an IllegalStateException when the id is absent from source, using
    // the description string to name the field and method involved. A missing widget therefore
    // fails at bind time rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    // castView throws when the found view is not a TextView, so a layout change to another widget
    // type surfaces here with the field name in the message.
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    // Kept so unbind can remove this listener. The same found view is both assigned to target.back
    // and stored here.
    backClickView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable it posts to the main
    // thread has run, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable widget routes to this one method, so onClick has to tell the sources
        // apart, for example by v.getId().
        target.onClick(v);
      }
    });
    // The search field only gets a typed lookup and no listener, so taps on it are not forwarded
    // to onClick; the surrounding layoutSearch carries the click instead.
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_del_search, "field 'btDelSearch' and method 'onClick'");
    target.btDelSearch = Utils.castView(view, R.id.bt_del_search, "field 'btDelSearch'", ImageView.class);
    delSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_search, "field 'layoutSearch' and method 'onClick'");
    target.layoutSearch = Utils.castView(view, R.id.layout_search, "field 'layoutSearch'", LinearLayout.class);
    layoutSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sp_ck, "field 'spCk' and method 'onClick'");
    target.spCk = Utils.castView(view, R.id.sp_ck, "field 'spCk'", TextView.class);
    spCkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sp_lb, "field 'spLb' and method 'onClick'");
    target.spLb = Utils.castView(view, R.id.sp_lb, "field 'spLb'", TextView.class);
    spLbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sift, "field 'btSift' and method 'onClick'");
    target.btSift = Utils.castView(view, R.id.bt_sift, "field 'btSift'", LinearLayout.class);
    siftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The label and the up and down arrow images for this sort button are plain lookups. Only the
    // enclosing btAddtime layout, bound next, receives clicks.
    target.tvAddtime = Utils.findRequiredViewAsType(source, R.id.tv_addtime, "field 'tvAddtime'", TextView.class);
    target.imgArrowAddtimeUp = Utils.findRequiredViewAsType(source, R.id.img_arrow_addtime_up, "field 'imgArrowAddtimeUp'", ImageView.class);
    target.imgArrowAddtime = Utils.findRequiredViewAsType(source, R.id.img_arrow_addtime, "field 'imgArrowAddtime'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_addtime, "field 'btAddtime' and method 'onClick'");
    target.btAddtime = Utils.castView(view, R.id.bt_addtime, "field 'btAddtime'", LinearLayout.class);
    addtimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same pattern as the addtime group: label and two arrow images are plain fields, and btHpbm
    // below is the clickable container.
    target.tvHpbm = Utils.findRequiredViewAsType(source, R.id.tv_hpbm, "field 'tvHpbm'", TextView.class);
    target.imgArrowHpbmUp = Utils.findRequiredViewAsType(source, R.id.img_arrow_hpbm_up, "field 'imgArrowHpbmUp'", ImageView.class);
    target.imgArrowHpbm = Utils.findRequiredViewAsType(source, R.id.img_arrow_hpbm, "field 'imgArrowHpbm'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_hpbm, "field 'btHpbm' and method 'onClick'");
    target.btHpbm = Utils.castView(view, R.id.bt_hpbm, "field 'btHpbm'", LinearLayout.class);
    hpbmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // findRequiredViewAsType combines lookup and cast in one call for widgets that need no
    // listener. It throws on a missing id or wrong type, just as the two-step form does.
    target.ckOnlystock = Utils.findRequiredViewAsType(source, R.id.ck_onlystock, "field 'ckOnlystock'", CheckBox.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    // The refresh layout comes from a third-party library class, so the layout must declare
    // exactly that class for the cast to succeed.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The two delete buttons are ImageButtons, not ImageViews, so the layout must use ImageButton
    // for these ids.
    view = Utils.findRequiredView(source, R.id.bt_del_ck, "field 'btDelCk' and method 'onClick'");
    target.btDelCk = Utils.castView(view, R.id.bt_del_ck, "field 'btDelCk'", ImageButton.class);
    delCkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_del_lb, "field 'btDelLb' and method 'onClick'");
    target.btDelLb = Utils.castView(view, R.id.bt_del_lb, "field 'btDelLb'", ImageButton.class);
    delLbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // hpmcEdit through hptmEdit are EditText, but sccsEdit is bound as a TextView. Swapping either
    // type in the layout without changing the field breaks the cast.
    target.hpmcEdit = Utils.findRequiredViewAsType(source, R.id.hpmc_edit, "field 'hpmcEdit'", EditText.class);
    target.ggxhEdit = Utils.findRequiredViewAsType(source, R.id.ggxh_edit, "field 'ggxhEdit'", EditText.class);
    target.hpbmEdit = Utils.findRequiredViewAsType(source, R.id.hpbm_edit, "field 'hpbmEdit'", EditText.class);
    target.hptmEdit = Utils.findRequiredViewAsType(source, R.id.hptm_edit, "field 'hptmEdit'", EditText.class);
    target.sccsEdit = Utils.findRequiredViewAsType(source, R.id.sccs_edit, "field 'sccsEdit'", TextView.class);
    // btDwReset is looked up without a listener, so clicks on it do not reach onClick through this
    // binding.
    target.btDwReset = Utils.findRequiredViewAsType(source, R.id.bt_dw_reset, "field 'btDwReset'", ImageView.class);
    // The sccslayout container, not sccsEdit inside it, is the view whose clicks are forwarded.
    view = Utils.findRequiredView(source, R.id.sccslayout, "field 'sccslayout' and method 'onClick'");
    target.sccslayout = Utils.castView(view, R.id.sccslayout, "field 'sccslayout'", LinearLayout.class);
    sccslayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both radio buttons and their group are bound separately, so the activity can read the
    // checked state from either the buttons or the group.
    target.existenceRadioButton = Utils.findRequiredViewAsType(source, R.id.existenceRadioButton, "field 'existenceRadioButton'", RadioButton.class);
    target.nonexistenceRadioButton = Utils.findRequiredViewAsType(source, R.id.nonexistenceRadioButton, "field 'nonexistenceRadioButton'", RadioButton.class);
    target.existenceRadioGroup = Utils.findRequiredViewAsType(source, R.id.existenceRadioGroup, "field 'existenceRadioGroup'", RadioGroup.class);
    // res1 to res6 each pair a label TextView with an EditText, and layoutRes1 to layoutRes6
    // further down hold their containers. The six triples share one naming scheme, so adding a
    // seventh means adding fields, lookups and unbind lines in step.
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
    // Unlike res1 to res6, the resd1 and resd2 value views are clickable TextViews, each with its
    // own clickable reset image. That gives four click sources for the two fields.
    target.resd1Text = Utils.findRequiredViewAsType(source, R.id.resd1_text, "field 'resd1Text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_resd1, "field 'tvResd1' and method 'onClick'");
    target.tvResd1 = Utils.castView(view, R.id.tv_resd1, "field 'tvResd1'", TextView.class);
    resd1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The reset image gets its own listener, separate from tvResd1's, so onClick sees two distinct
    // ids for the same field.
    view = Utils.findRequiredView(source, R.id.bt_resd1_reset, "field 'btResd1Reset' and method 'onClick'");
    target.btResd1Reset = Utils.castView(view, R.id.bt_resd1_reset, "field 'btResd1Reset'", ImageView.class);
    resd1ResetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.resd2Text = Utils.findRequiredViewAsType(source, R.id.resd2_text, "field 'resd2Text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_resd2, "field 'tvResd2' and method 'onClick'");
    target.tvResd2 = Utils.castView(view, R.id.tv_resd2, "field 'tvResd2'", TextView.class);
    resd2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_resd2_reset, "field 'btResd2Reset' and method 'onClick'");
    target.btResd2Reset = Utils.castView(view, R.id.bt_resd2_reset, "field 'btResd2Reset'", ImageView.class);
    resd2ResetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // layoutRes is the outer container, distinct from the numbered layoutRes1 to layoutRes6 and
    // layoutResd1 and layoutResd2 bound at the end.
    target.layoutRes = Utils.findRequiredViewAsType(source, R.id.layout_res, "field 'layoutRes'", LinearLayout.class);
    // cancel, reset and confirm are Buttons, and all three forward to onClick like every other
    // clickable view here.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", Button.class);
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset, "field 'reset' and method 'onClick'");
    target.reset = Utils.castView(view, R.id.reset, "field 'reset'", Button.class);
    resetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", Button.class);
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The drawer and the numbered containers are bound last, but order among plain lookups does
    // not matter. Each resolves independently against source.
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
    target.layoutRes1 = Utils.findRequiredViewAsType(source, R.id.layout_res1, "field 'layoutRes1'", LinearLayout.class);
    target.layoutRes2 = Utils.findRequiredViewAsType(source, R.id.layout_res2, "field 'layoutRes2'", LinearLayout.class);
    target.layoutRes3 = Utils.findRequiredViewAsType(source, R.id.layout_res3, "field 'layoutRes3'", LinearLayout.class);
    target.layoutRes4 = Utils.findRequiredViewAsType(source, R.id.layout_res4, "field 'layoutRes4'", LinearLayout.class);
    target.layoutRes5 = Utils.findRequiredViewAsType(source, R.id.layout_res5, "field 'layoutRes5'", LinearLayout.class);
    target.layoutRes6 = Utils.findRequiredViewAsType(source, R.id.layout_res6, "field 'layoutRes6'", LinearLayout.class);
    target.layoutResd1 = Utils.findRequiredViewAsType(source, R.id.layout_resd1, "field 'layoutResd1'", LinearLayout.class);
    target.layoutResd2 = Utils.findRequiredViewAsType(source, R.id.layout_resd2, "field 'layoutResd2'", LinearLayout.class);
  }

  /**
   * A second call throws instead of silently doing nothing, so callers must make sure unbind runs
   * once per binding.
   */
  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the nulling below can still reach the
    // activity.
    ScrapLedgerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so an exception in the steps below still leaves this binding
    // marked as used.
    this.target = null;

    // Nulls the activity fields in the order they were bound. Activity code that runs after unbind
    // will see null in all of them.
    target.back = null;
    target.edSearch = null;
    target.btDelSearch = null;
    target.layoutSearch = null;
    target.spCk = null;
    target.spLb = null;
    target.btSift = null;
    target.tvAddtime = null;
    target.imgArrowAddtimeUp = null;
    target.imgArrowAddtime = null;
    target.btAddtime = null;
    target.tvHpbm = null;
    target.imgArrowHpbmUp = null;
    target.imgArrowHpbm = null;
    target.btHpbm = null;
    target.ckOnlystock = null;
    target.tvTotal = null;
    target.list = null;
    target.refreshLayout = null;
    target.btDelCk = null;
    target.btDelLb = null;
    target.hpmcEdit = null;
    target.ggxhEdit = null;
    target.hpbmEdit = null;
    target.hptmEdit = null;
    target.sccsEdit = null;
    target.btDwReset = null;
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
    target.btResd1Reset = null;
    target.resd2Text = null;
    target.tvResd2 = null;
    target.btResd2Reset = null;
    target.layoutRes = null;
    target.cancel = null;
    target.reset = null;
    target.confirm = null;
    target.drawer = null;
    target.layoutRes1 = null;
    target.layoutRes2 = null;
    target.layoutRes3 = null;
    target.layoutRes4 = null;
    target.layoutRes5 = null;
    target.layoutRes6 = null;
    target.layoutResd1 = null;
    target.layoutResd2 = null;

    // Detaching each listener drops the anonymous DebouncingOnClickListener, which holds the
    // captured activity. After this a view that outlives the activity no longer keeps it
    // reachable. These calls assume the constructor completed, since any of the eighteen fields
    // would be null otherwise.
    backClickView.setOnClickListener(null);
    backClickView = null;
    delSearchClickView.setOnClickListener(null);
    delSearchClickView = null;
    layoutSearchClickView.setOnClickListener(null);
    layoutSearchClickView = null;
    spCkClickView.setOnClickListener(null);
    spCkClickView = null;
    spLbClickView.setOnClickListener(null);
    spLbClickView = null;
    siftClickView.setOnClickListener(null);
    siftClickView = null;
    addtimeClickView.setOnClickListener(null);
    addtimeClickView = null;
    hpbmClickView.setOnClickListener(null);
    hpbmClickView = null;
    delCkClickView.setOnClickListener(null);
    delCkClickView = null;
    delLbClickView.setOnClickListener(null);
    delLbClickView = null;
    sccslayoutClickView.setOnClickListener(null);
    sccslayoutClickView = null;
    resd1ClickView.setOnClickListener(null);
    resd1ClickView = null;
    resd1ResetClickView.setOnClickListener(null);
    resd1ResetClickView = null;
    resd2ClickView.setOnClickListener(null);
    resd2ClickView = null;
    resd2ResetClickView.setOnClickListener(null);
    resd2ResetClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    resetClickView.setOnClickListener(null);
    resetClickView = null;
    // confirm is the last of the eighteen listeners set in the constructor. Any new clickable
    // widget needs a matching pair of lines here, or its listener keeps the activity referenced.
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
  }
}
