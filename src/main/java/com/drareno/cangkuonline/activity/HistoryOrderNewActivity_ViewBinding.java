/*
 * Wires an order-history screen's layout to its activity: it looks up each required view by id
 * under a source view, casts it to the type of the matching activity field, and stores it there.
 * Views that take taps get a debouncing click listener that forwards to the activity's single
 * onClick method, and each of those views is also kept in a field of this class. Construct it once
 * after the activity's layout exists, then call unbind once when the views go away; unbind clears
 * every activity field and listener this class set.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.google.android.material.appbar.AppBarLayout;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.ViewHelper.MyFloatActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the activity being bound plus one reference per clickable view, so unbind can find and
 * detach every listener it attached.
 */
public class HistoryOrderNewActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * cleared, which unbind checks before doing anything.
   */
  private HistoryOrderNewActivity target;

  /**
   * This and the following View fields each keep one view that got a click listener, so unbind can
   * call setOnClickListener(null) on it; views without listeners are not kept here.
   */
  private View backView;

  private View spDateView;

  private View spCkView;

  private View spDepView;

  private View btSiftView;

  private View dt1View;

  private View dt2View;

  private View tvCkView;

  private View btCkResetView;

  private View tvDepView;

  private View btDepResetView;

  private View btDwResetView;

  private View tvNameResView;

  private View cancelView;

  private View resetView;

  private View confirmView;

  private View btSearchView;

  private View btDelSearchView;

  private View btDelDateView;

  private View btDelCkView;

  private View btDelDepView;

  private View btSearchScanView;

  private View layoutSearchView;

  private View btAddView;

  private View btTagResetView;

  private View layoutTagView;

  private View btChoseDwView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; a lookup for an id that is not in the tree throws instead of leaving the field null.
   */
  public HistoryOrderNewActivity_ViewBinding(HistoryOrderNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view that contains all the ids below, not only the decor view. Every lookup
   * is required, so one missing id or a view of the wrong type stops binding with an exception
   * partway through.
   */
  public HistoryOrderNewActivity_ViewBinding(final HistoryOrderNewActivity target, View source) {
    this.target = target;

    View view;
    // Views with a listener are found once as plain View and then cast, so the same instance can
    // be stored in the activity field, kept locally and given a listener; the description string
    // only appears in the exception message when the lookup fails.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    // Kept so unbind can remove this listener later; without it the listener would stay on the
    // view after the activity's fields are cleared.
    backView = view;
    // ButterKnife's debouncing listener drops a repeat tap that arrives before it re-enables
    // itself, so a double tap on back does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to this same onClick with the tapped view, so the activity
        // has to tell the cases apart itself, usually by the view's id.
        target.onClick(p0);
      }
    });
    // Plain lookup with a type check and no listener, so no extra reference is stored and unbind
    // only nulls the activity field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Same find, cast, store and listen sequence as back; the tapped view reaches onClick as its
    // argument.
    view = Utils.findRequiredView(source, R.id.sp_date, "field 'spDate' and method 'onClick'");
    target.spDate = Utils.castView(view, R.id.sp_date, "field 'spDate'", TextView.class);
    spDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sp_ck, "field 'spCk' and method 'onClick'");
    target.spCk = Utils.castView(view, R.id.sp_ck, "field 'spCk'", TextView.class);
    spCkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sp_dep, "field 'spDep' and method 'onClick'");
    target.spDep = Utils.castView(view, R.id.sp_dep, "field 'spDep'", TextView.class);
    spDepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a LinearLayout, so the whole container is the tap target rather than a child inside
    // it.
    view = Utils.findRequiredView(source, R.id.bt_sift, "field 'btSift' and method 'onClick'");
    target.btSift = Utils.castView(view, R.id.bt_sift, "field 'btSift'", LinearLayout.class);
    btSiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The status radio buttons and their group get no listener here; any reaction to a checked
    // change has to be set up by the activity after binding.
    target.radioBtnAll = Utils.findRequiredViewAsType(source, R.id.radioBtn_all, "field 'radioBtnAll'", RadioButton.class);
    target.radioBtnDaishenhe = Utils.findRequiredViewAsType(source, R.id.radioBtn_daishenhe, "field 'radioBtnDaishenhe'", RadioButton.class);
    target.radioBtnBeibohui = Utils.findRequiredViewAsType(source, R.id.radioBtn_beibohui, "field 'radioBtnBeibohui'", RadioButton.class);
    target.radioBtnDaizhixing = Utils.findRequiredViewAsType(source, R.id.radioBtn_daizhixing, "field 'radioBtnDaizhixing'", RadioButton.class);
    target.radioBtnZhixingzhong = Utils.findRequiredViewAsType(source, R.id.radioBtn_zhixingzhong, "field 'radioBtnZhixingzhong'", RadioButton.class);
    target.radioBtnYiwancheng = Utils.findRequiredViewAsType(source, R.id.radioBtn_yiwancheng, "field 'radioBtnYiwancheng'", RadioButton.class);
    target.radioGroupStatus = Utils.findRequiredViewAsType(source, R.id.radioGroup_status, "field 'radioGroupStatus'", RadioGroup.class);
    // The list and its refresh container are only looked up; the adapter and the refresh callbacks
    // are not set in this class.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The two date views both route taps to onClick, which therefore gets dt1 or dt2 as its
    // argument and must choose which one to update.
    view = Utils.findRequiredView(source, R.id.dt1, "field 'dt1' and method 'onClick'");
    target.dt1 = Utils.castView(view, R.id.dt1, "field 'dt1'", TextView.class);
    dt1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dt2, "field 'dt2' and method 'onClick'");
    target.dt2 = Utils.castView(view, R.id.dt2, "field 'dt2'", TextView.class);
    dt2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Text inputs such as this one are bound without any watcher, so the activity reads their
    // contents itself when it needs them.
    target.edDh = Utils.findRequiredViewAsType(source, R.id.ed_dh, "field 'edDh'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ck, "field 'tvCk' and method 'onClick'");
    target.tvCk = Utils.castView(view, R.id.tv_ck, "field 'tvCk'", TextView.class);
    tvCkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The reset icon and the text view beside it are separate tap targets that share the one
    // onClick entry point.
    view = Utils.findRequiredView(source, R.id.bt_ck_reset, "field 'btCkReset' and method 'onClick'");
    target.btCkReset = Utils.castView(view, R.id.bt_ck_reset, "field 'btCkReset'", ImageView.class);
    btCkResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Containers like this are bound without listeners, so the activity can show, hide or read
    // them but taps on them are not forwarded.
    target.layoutCk = Utils.findRequiredViewAsType(source, R.id.layout_ck, "field 'layoutCk'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_dep, "field 'tvDep' and method 'onClick'");
    target.tvDep = Utils.castView(view, R.id.tv_dep, "field 'tvDep'", TextView.class);
    tvDepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_dep_reset, "field 'btDepReset' and method 'onClick'");
    target.btDepReset = Utils.castView(view, R.id.bt_dep_reset, "field 'btDepReset'", ImageView.class);
    btDepResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutDep = Utils.findRequiredViewAsType(source, R.id.layout_dep, "field 'layoutDep'", LinearLayout.class);
    target.edSqr = Utils.findRequiredViewAsType(source, R.id.ed_sqr, "field 'edSqr'", EditText.class);
    target.layoutSqr = Utils.findRequiredViewAsType(source, R.id.layout_sqr, "field 'layoutSqr'", LinearLayout.class);
    // This reset view takes taps, while edDw below is only a plain input; the separate btChoseDw
    // view is the other tappable view in this group.
    view = Utils.findRequiredView(source, R.id.bt_dw_reset, "field 'btDwReset' and method 'onClick'");
    target.btDwReset = Utils.castView(view, R.id.bt_dw_reset, "field 'btDwReset'", ImageView.class);
    btDwResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutDw = Utils.findRequiredViewAsType(source, R.id.layout_dw, "field 'layoutDw'", LinearLayout.class);
    target.edLxr = Utils.findRequiredViewAsType(source, R.id.ed_lxr, "field 'edLxr'", EditText.class);
    target.layoutLxr = Utils.findRequiredViewAsType(source, R.id.layout_lxr, "field 'layoutLxr'", LinearLayout.class);
    target.edTel = Utils.findRequiredViewAsType(source, R.id.ed_tel, "field 'edTel'", EditText.class);
    target.layoutTel = Utils.findRequiredViewAsType(source, R.id.layout_tel, "field 'layoutTel'", LinearLayout.class);
    target.edBz = Utils.findRequiredViewAsType(source, R.id.ed_bz, "field 'edBz'", EditText.class);
    target.layoutBz = Utils.findRequiredViewAsType(source, R.id.layout_bz, "field 'layoutBz'", LinearLayout.class);
    // Tappable label above the edRes input; onClick gets this view, not the input.
    view = Utils.findRequiredView(source, R.id.tv_name_res, "field 'tvNameRes' and method 'onClick'");
    target.tvNameRes = Utils.castView(view, R.id.tv_name_res, "field 'tvNameRes'", TextView.class);
    tvNameResView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edRes = Utils.findRequiredViewAsType(source, R.id.ed_res, "field 'edRes'", EditText.class);
    target.layoutRes = Utils.findRequiredViewAsType(source, R.id.layout_res, "field 'layoutRes'", LinearLayout.class);
    // The cancel, reset and confirm buttons all forward to the same onClick, so their handling
    // depends on the activity's branch for each id.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", Button.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset, "field 'reset' and method 'onClick'");
    target.reset = Utils.castView(view, R.id.reset, "field 'reset'", Button.class);
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The drawer is only stored, so opening and closing it is left to the activity's code, for
    // example in its onClick branches.
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
    // These check boxes are read or changed by the activity directly; no change listener is
    // attached here.
    target.ckZhixingBufen = Utils.findRequiredViewAsType(source, R.id.ck_zhixing_bufen, "field 'ckZhixingBufen'", CheckBox.class);
    target.ckZhixingChao = Utils.findRequiredViewAsType(source, R.id.ck_zhixing_chao, "field 'ckZhixingChao'", CheckBox.class);
    target.ckZhixingDeng = Utils.findRequiredViewAsType(source, R.id.ck_zhixing_deng, "field 'ckZhixingDeng'", CheckBox.class);
    target.ckKuanWei = Utils.findRequiredViewAsType(source, R.id.ck_kuan_wei, "field 'ckKuanWei'", CheckBox.class);
    target.ckKuanBufen = Utils.findRequiredViewAsType(source, R.id.ck_kuan_bufen, "field 'ckKuanBufen'", CheckBox.class);
    target.ckKuanQuanbu = Utils.findRequiredViewAsType(source, R.id.ck_kuan_quanbu, "field 'ckKuanQuanbu'", CheckBox.class);
    // Bound as a TextView even though its name starts with ed, so the activity field must have a
    // type TextView can be assigned to and any editing behaviour comes from the layout.
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_search, "field 'btSearch' and method 'onClick'");
    target.btSearch = Utils.castView(view, R.id.bt_search, "field 'btSearch'", TextView.class);
    btSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This radio button is bound apart from the other status buttons but is still a required view
    // of the same layout, with no listener.
    target.radioBtnCancel = Utils.findRequiredViewAsType(source, R.id.radioBtn_cancel, "field 'radioBtnCancel'", RadioButton.class);
    target.ckZhixingWei = Utils.findRequiredViewAsType(source, R.id.ck_zhixing_wei, "field 'ckZhixingWei'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.bt_del_search, "field 'btDelSearch' and method 'onClick'");
    target.btDelSearch = Utils.castView(view, R.id.bt_del_search, "field 'btDelSearch'", ImageView.class);
    btDelSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as ImageButton, so the view under this id must be an ImageButton or a subclass, or
    // castView throws.
    view = Utils.findRequiredView(source, R.id.bt_del_date, "field 'btDelDate' and method 'onClick'");
    target.btDelDate = Utils.castView(view, R.id.bt_del_date, "field 'btDelDate'", ImageButton.class);
    btDelDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_del_ck, "field 'btDelCk' and method 'onClick'");
    target.btDelCk = Utils.castView(view, R.id.bt_del_ck, "field 'btDelCk'", ImageButton.class);
    btDelCkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_del_dep, "field 'btDelDep' and method 'onClick'");
    target.btDelDep = Utils.castView(view, R.id.bt_del_dep, "field 'btDelDep'", ImageButton.class);
    btDelDepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id uses camel case unlike its neighbours; the resource name has to match exactly for
    // the lookup to succeed.
    view = Utils.findRequiredView(source, R.id.btSearchScan, "field 'btSearchScan' and method 'onClick'");
    target.btSearchScan = Utils.castView(view, R.id.btSearchScan, "field 'btSearchScan'", ImageButton.class);
    btSearchScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    // Looked up without a listener, unlike the other image buttons here, so a tap on it reaches
    // onClick only if the activity sets a listener itself.
    target.addhpBtn = Utils.findRequiredViewAsType(source, R.id.addhpBtn, "field 'addhpBtn'", ImageButton.class);
    target.edLrr = Utils.findRequiredViewAsType(source, R.id.ed_lrr, "field 'edLrr'", EditText.class);
    // A whole LinearLayout takes taps here, so any tap inside it that a child does not consume
    // goes to onClick with this layout as the view.
    view = Utils.findRequiredView(source, R.id.layout_search, "field 'layoutSearch' and method 'onClick'");
    target.layoutSearch = Utils.castView(view, R.id.layout_search, "field 'layoutSearch'", LinearLayout.class);
    layoutSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_add, "field 'btAdd' and method 'onClick'");
    // The cast requires the project's MyFloatActionButton class, so replacing it in the layout
    // with a stock button would make binding fail.
    target.btAdd = Utils.castView(view, R.id.bt_add, "field 'btAdd'", MyFloatActionButton.class);
    btAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    // LabelsView comes from a third-party library; only the reference is stored, and its labels
    // and selection callbacks must be set by the activity.
    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
    view = Utils.findRequiredView(source, R.id.bt_tag_reset, "field 'btTagReset' and method 'onClick'");
    target.btTagReset = Utils.castView(view, R.id.bt_tag_reset, "field 'btTagReset'", ImageView.class);
    btTagResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A RelativeLayout used as a tap target, paired with the btTagReset view above, both
    // forwarding to onClick.
    view = Utils.findRequiredView(source, R.id.layout_tag, "field 'layoutTag' and method 'onClick'");
    target.layoutTag = Utils.castView(view, R.id.layout_tag, "field 'layoutTag'", RelativeLayout.class);
    layoutTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edDw = Utils.findRequiredViewAsType(source, R.id.ed_dw, "field 'edDw'", EditText.class);
    // Bound as a TextView but used as a button: taps go to onClick, which gets this view.
    view = Utils.findRequiredView(source, R.id.bt_chose_dw, "field 'btChoseDw' and method 'onClick'");
    target.btChoseDw = Utils.castView(view, R.id.bt_chose_dw, "field 'btChoseDw'", TextView.class);
    btChoseDwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Final plain lookups; if either id is missing, binding throws after all earlier fields and
    // listeners are already set.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the nulling below still reaches the
    // activity.
    HistoryOrderNewActivity target = this.target;
    // A second call to unbind throws, so the caller must keep track of whether it has already
    // unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so even if a later step throws, a further unbind call reports the bindings as
    // already cleared.
    this.target = null;

    // Nulls every activity field this class set, so after unbind the activity holds no view
    // references and code that still reads them gets null.
    target.back = null;
    target.title = null;
    target.spDate = null;
    target.spCk = null;
    target.spDep = null;
    target.btSift = null;
    target.radioBtnAll = null;
    target.radioBtnDaishenhe = null;
    target.radioBtnBeibohui = null;
    target.radioBtnDaizhixing = null;
    target.radioBtnZhixingzhong = null;
    target.radioBtnYiwancheng = null;
    target.radioGroupStatus = null;
    target.list = null;
    target.refreshLayout = null;
    target.dt1 = null;
    target.dt2 = null;
    target.edDh = null;
    target.tvCk = null;
    target.btCkReset = null;
    target.layoutCk = null;
    target.tvDep = null;
    target.btDepReset = null;
    target.layoutDep = null;
    target.edSqr = null;
    target.layoutSqr = null;
    target.btDwReset = null;
    target.layoutDw = null;
    target.edLxr = null;
    target.layoutLxr = null;
    target.edTel = null;
    target.layoutTel = null;
    target.edBz = null;
    target.layoutBz = null;
    target.tvNameRes = null;
    target.edRes = null;
    target.layoutRes = null;
    target.cancel = null;
    target.reset = null;
    target.confirm = null;
    target.drawer = null;
    target.ckZhixingBufen = null;
    target.ckZhixingChao = null;
    target.ckZhixingDeng = null;
    target.ckKuanWei = null;
    target.ckKuanBufen = null;
    target.ckKuanQuanbu = null;
    target.edSearch = null;
    target.btSearch = null;
    target.radioBtnCancel = null;
    target.ckZhixingWei = null;
    target.btDelSearch = null;
    target.btDelDate = null;
    target.btDelCk = null;
    target.btDelDep = null;
    target.btSearchScan = null;
    target.appBarLayout = null;
    target.addhpBtn = null;
    target.edLrr = null;
    target.layoutSearch = null;
    target.btAdd = null;
    target.tvTag = null;
    target.labels = null;
    target.btTagReset = null;
    target.layoutTag = null;
    target.edDw = null;
    target.btChoseDw = null;
    target.tv1 = null;
    target.img1 = null;

    // Each listener captures the activity, so removing them from the views cuts the link from the
    // view tree back to the activity; a view left with its listener could still call onClick after
    // unbind.
    backView.setOnClickListener(null);
    backView = null;
    spDateView.setOnClickListener(null);
    spDateView = null;
    spCkView.setOnClickListener(null);
    spCkView = null;
    spDepView.setOnClickListener(null);
    spDepView = null;
    btSiftView.setOnClickListener(null);
    btSiftView = null;
    dt1View.setOnClickListener(null);
    dt1View = null;
    dt2View.setOnClickListener(null);
    dt2View = null;
    tvCkView.setOnClickListener(null);
    tvCkView = null;
    btCkResetView.setOnClickListener(null);
    btCkResetView = null;
    tvDepView.setOnClickListener(null);
    tvDepView = null;
    btDepResetView.setOnClickListener(null);
    btDepResetView = null;
    btDwResetView.setOnClickListener(null);
    btDwResetView = null;
    tvNameResView.setOnClickListener(null);
    tvNameResView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    btSearchView.setOnClickListener(null);
    btSearchView = null;
    btDelSearchView.setOnClickListener(null);
    btDelSearchView = null;
    btDelDateView.setOnClickListener(null);
    btDelDateView = null;
    btDelCkView.setOnClickListener(null);
    btDelCkView = null;
    btDelDepView.setOnClickListener(null);
    btDelDepView = null;
    btSearchScanView.setOnClickListener(null);
    btSearchScanView = null;
    layoutSearchView.setOnClickListener(null);
    layoutSearchView = null;
    btAddView.setOnClickListener(null);
    btAddView = null;
    btTagResetView.setOnClickListener(null);
    btTagResetView = null;
    layoutTagView.setOnClickListener(null);
    layoutTagView = null;
    // Last listener cleared; after this the instance holds no references and cannot be reused,
    // since target stays null.
    btChoseDwView.setOnClickListener(null);
    btChoseDwView = null;
  }
}
