/*
 * Binds the views of an add-scrap screen onto fields of an AddScrapActivity and routes their
 * clicks to it, then undoes all of it on request. The constructor looks up each view by resource
 * id in a root view, casts it to the field's declared type and stores it on the activity. For
 * sixteen clickable views it also installs a debouncing listener that forwards to the activity's
 * single onClick handler, and keeps the view in a private field. unbind must run at most once
 * after construction; it clears the activity's fields and detaches every listener held here.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;

/**
 * One instance belongs to one activity; the activity fields it fills are read directly by
 * AddScrapActivity, so they must be non-private there.
 */
public class AddScrapActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value here to detect a second
   * call.
   */
  private AddScrapActivity target;

  /**
   * Each view7f… field keeps a clickable view so unbind can remove its listener after the
   * activity's own reference to it has been nulled; the sixteen fields map one-to-one to the
   * sixteen setOnClickListener calls below.
   */
  private View view7f09009b;

  private View view7f0909bf;

  private View view7f090980;

  private View view7f0900f6;

  private View view7f090b4a;

  private View view7f0901a6;

  private View view7f0909c7;

  private View view7f090120;

  private View view7f090ac3;

  private View view7f090172;

  private View view7f090988;

  private View view7f0900f8;

  private View view7f0900f3;

  private View view7f0900c7;

  private View view7f090915;

  private View view7f0902a4;

  /**
   * Convenience form that searches the whole window, so the content view must already be set
   * before this runs, otherwise every required lookup fails.
   */
  public AddScrapActivity_ViewBinding(AddScrapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in a fixed order and throw on the first missing id or wrong type, leaving the
   * activity with only the fields assigned before that point.
   */
  public AddScrapActivity_ViewBinding(final AddScrapActivity target, View source) {
    // Stored first so unbind has the activity even if it is called on an instance that bound
    // successfully but whose activity later dropped its references.
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent from source; the
    // description string names both the field and the method so that the error message points at
    // the binding that failed.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    // Casting is a separate step from the lookup here because the uncast View is still needed for
    // the listener and the view7f… field; castView throws if the view is not a TextView.
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    // Held so unbind can later call setOnClickListener(null) on exactly this view.
    view7f09009b = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // dispatched, and its enabled flag is shared by all such listeners, so a second tap on any
    // bound view in the same frame is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same onClick with itself as the argument, so the activity
        // must tell the views apart, for example by p0's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onClick'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    view7f0909bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does lookup and cast in one
    // call and throws the same way when either step fails.
    target.edDh = Utils.findRequiredViewAsType(source, R.id.ed_dh, "field 'edDh'", EditText.class);
    target.radioBtnSourceCk = Utils.findRequiredViewAsType(source, R.id.radioBtnSource_ck, "field 'radioBtnSourceCk'", RadioButton.class);
    target.radioBtnSourcePersonal = Utils.findRequiredViewAsType(source, R.id.radioBtnSource_personal, "field 'radioBtnSourcePersonal'", RadioButton.class);
    // The two radio buttons and their group are bound as separate fields; the group is not given a
    // listener here, so selection changes are not routed through onClick.
    target.radioGroupSource = Utils.findRequiredViewAsType(source, R.id.radioGroupSource, "field 'radioGroupSource'", RadioGroup.class);
    target.layoutSource = Utils.findRequiredViewAsType(source, R.id.layout_source, "field 'layoutSource'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ck, "field 'tvCk' and method 'onClick'");
    target.tvCk = Utils.castView(view, R.id.tv_ck, "field 'tvCk'", TextView.class);
    view7f090980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each tv… and bt…Reset pair below is bound the same way, both sending clicks to onClick, so a
    // row can react to a tap on its text and on its reset icon separately.
    view = Utils.findRequiredView(source, R.id.bt_ck_reset, "field 'btCkReset' and method 'onClick'");
    target.btCkReset = Utils.castView(view, R.id.bt_ck_reset, "field 'btCkReset'", ImageView.class);
    view7f0900f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutCk = Utils.findRequiredViewAsType(source, R.id.layout_ck, "field 'layoutCk'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_syr, "field 'tvSyr' and method 'onClick'");
    target.tvSyr = Utils.castView(view, R.id.tv_syr, "field 'tvSyr'", TextView.class);
    view7f090b4a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_syr_reset, "field 'btSyrReset' and method 'onClick'");
    target.btSyrReset = Utils.castView(view, R.id.bt_syr_reset, "field 'btSyrReset'", ImageView.class);
    view7f0901a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutSyr = Utils.findRequiredViewAsType(source, R.id.layout_syr, "field 'layoutSyr'", LinearLayout.class);
    target.tagRequiredDep = Utils.findRequiredViewAsType(source, R.id.tag_required_dep, "field 'tagRequiredDep'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_dep, "field 'tvDep' and method 'onClick'");
    target.tvDep = Utils.castView(view, R.id.tv_dep, "field 'tvDep'", TextView.class);
    view7f0909c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_dep_reset, "field 'btDepReset' and method 'onClick'");
    target.btDepReset = Utils.castView(view, R.id.bt_dep_reset, "field 'btDepReset'", ImageView.class);
    view7f090120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutDep = Utils.findRequiredViewAsType(source, R.id.layout_dep, "field 'layoutDep'", LinearLayout.class);
    target.tagRequiredReason = Utils.findRequiredViewAsType(source, R.id.tag_required_reason, "field 'tagRequiredReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reason, "field 'tvReason' and method 'onClick'");
    target.tvReason = Utils.castView(view, R.id.tv_reason, "field 'tvReason'", TextView.class);
    view7f090ac3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_reason_reset, "field 'btReasonReset' and method 'onClick'");
    target.btReasonReset = Utils.castView(view, R.id.bt_reason_reset, "field 'btReasonReset'", ImageView.class);
    view7f090172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutReason = Utils.findRequiredViewAsType(source, R.id.layout_reason, "field 'layoutReason'", LinearLayout.class);
    target.tagRequiredBz = Utils.findRequiredViewAsType(source, R.id.tag_required_bz, "field 'tagRequiredBz'", TextView.class);
    target.edBz = Utils.findRequiredViewAsType(source, R.id.ed_bz, "field 'edBz'", EditText.class);
    target.layoutBz = Utils.findRequiredViewAsType(source, R.id.layout_bz, "field 'layoutBz'", LinearLayout.class);
    target.tagRequiredImg = Utils.findRequiredViewAsType(source, R.id.tag_required_img, "field 'tagRequiredImg'", TextView.class);
    target.tvTipsImg = Utils.findRequiredViewAsType(source, R.id.tv_tips_img, "field 'tvTipsImg'", TextView.class);
    // imglist and doclist are bound only as RecyclerView instances; adapters and layout managers
    // are not set here and must be attached by the activity before they display anything.
    target.imglist = Utils.findRequiredViewAsType(source, R.id.imglist, "field 'imglist'", RecyclerView.class);
    target.doclist = Utils.findRequiredViewAsType(source, R.id.doclist, "field 'doclist'", RecyclerView.class);
    target.layoutImg = Utils.findRequiredViewAsType(source, R.id.layout_img, "field 'layoutImg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ck_scrap, "field 'tvCkScrap' and method 'onClick'");
    target.tvCkScrap = Utils.castView(view, R.id.tv_ck_scrap, "field 'tvCkScrap'", TextView.class);
    view7f090988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ck_scrap_reset, "field 'btCkScrapReset' and method 'onClick'");
    target.btCkScrapReset = Utils.castView(view, R.id.bt_ck_scrap_reset, "field 'btCkScrapReset'", ImageView.class);
    view7f0900f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chosehp, "field 'btChosehp' and method 'onClick'");
    target.btChosehp = Utils.castView(view, R.id.bt_chosehp, "field 'btChosehp'", Button.class);
    view7f0900f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutAddhp = Utils.findRequiredViewAsType(source, R.id.layout_addhp, "field 'layoutAddhp'", LinearLayout.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.hpTotal = Utils.findRequiredViewAsType(source, R.id.hp_total, "field 'hpTotal'", TextView.class);
    // A whole RelativeLayout is made clickable here, so a tap anywhere inside it that no child
    // consumes reaches onClick with the layout as p0.
    view = Utils.findRequiredView(source, R.id.tongjilayout, "field 'tongjilayout' and method 'onClick'");
    target.tongjilayout = Utils.castView(view, R.id.tongjilayout, "field 'tongjilayout'", RelativeLayout.class);
    view7f090915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_addhp, "field 'btAddhp' and method 'onClick'");
    target.btAddhp = Utils.castView(view, R.id.bt_addhp, "field 'btAddhp'", Button.class);
    view7f0900c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // commitBtn goes through the same debounced path, so a rapid double tap delivers only one
    // click to onClick.
    view = Utils.findRequiredView(source, R.id.commitBtn, "field 'commitBtn' and method 'onClick'");
    target.commitBtn = Utils.castView(view, R.id.commitBtn, "field 'commitBtn'", Button.class);
    view7f0902a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // added is the last lookup; the activity is fully bound only once this line returns without
    // throwing.
    target.added = Utils.findRequiredViewAsType(source, R.id.added, "field 'added'", LinearLayout.class);
  }

  /**
   * Must be called at most once, after a successful constructor; a second call throws
   * IllegalStateException before touching anything.
   */
  @Override
  public void unbind() {
    AddScrapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that any re-entrant or repeated call sees null and fails
    // fast instead of unbinding twice.
    this.target = null;

    // Nulling the activity's fields lets the views be released along with the activity even if
    // code still holds the activity itself.
    target.back = null;
    target.tvDate = null;
    target.edDh = null;
    target.radioBtnSourceCk = null;
    target.radioBtnSourcePersonal = null;
    target.radioGroupSource = null;
    target.layoutSource = null;
    target.tvCk = null;
    target.btCkReset = null;
    target.layoutCk = null;
    target.tvSyr = null;
    target.btSyrReset = null;
    target.layoutSyr = null;
    target.tagRequiredDep = null;
    target.tvDep = null;
    target.btDepReset = null;
    target.layoutDep = null;
    target.tagRequiredReason = null;
    target.tvReason = null;
    target.btReasonReset = null;
    target.layoutReason = null;
    target.tagRequiredBz = null;
    target.edBz = null;
    target.layoutBz = null;
    target.tagRequiredImg = null;
    target.tvTipsImg = null;
    target.imglist = null;
    target.doclist = null;
    target.layoutImg = null;
    target.tvCkScrap = null;
    target.btCkScrapReset = null;
    target.btChosehp = null;
    target.layoutAddhp = null;
    target.total = null;
    target.hpTotal = null;
    target.tongjilayout = null;
    target.btAddhp = null;
    target.commitBtn = null;
    target.added = null;

    // Listeners are removed here because each one captures the activity through target; leaving
    // them on views that outlive this binding would keep the activity reachable and could route
    // clicks to an unbound activity whose fields are null.
    view7f09009b.setOnClickListener(null);
    view7f09009b = null;
    view7f0909bf.setOnClickListener(null);
    view7f0909bf = null;
    view7f090980.setOnClickListener(null);
    view7f090980 = null;
    view7f0900f6.setOnClickListener(null);
    view7f0900f6 = null;
    view7f090b4a.setOnClickListener(null);
    view7f090b4a = null;
    view7f0901a6.setOnClickListener(null);
    view7f0901a6 = null;
    view7f0909c7.setOnClickListener(null);
    view7f0909c7 = null;
    view7f090120.setOnClickListener(null);
    view7f090120 = null;
    view7f090ac3.setOnClickListener(null);
    view7f090ac3 = null;
    view7f090172.setOnClickListener(null);
    view7f090172 = null;
    view7f090988.setOnClickListener(null);
    view7f090988 = null;
    view7f0900f8.setOnClickListener(null);
    view7f0900f8 = null;
    view7f0900f3.setOnClickListener(null);
    view7f0900f3 = null;
    view7f090915.setOnClickListener(null);
    view7f090915 = null;
    view7f0900c7.setOnClickListener(null);
    view7f0900c7 = null;
    view7f0902a4.setOnClickListener(null);
    // After this last reset the binding holds no views or activity, and any further unbind call
    // throws.
    view7f0902a4 = null;
  }
}
