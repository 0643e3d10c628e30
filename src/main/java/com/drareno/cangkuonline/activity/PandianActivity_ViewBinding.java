/*
 * Wires a PandianActivity to its layout. The constructor looks up each required view by resource
 * id under a source view and casts it into the matching activity field. For eight of those views
 * it also installs a debouncing click listener that forwards to the activity's onViewClicked. The
 * binder keeps those eight views in its own fields so that unbind can detach their listeners
 * later. unbind may run at most once: it nulls the activity's view fields and then the listeners,
 * releasing the binder's and the activity's references to the view tree.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;

public class PandianActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected and rejected.
   */
  private PandianActivity target;

  /**
   * The clickable views are held here as well as in the activity, so unbind can still clear their
   * listeners after the activity's fields are nulled.
   */
  private View view7f09009b;

  private View view7f09013e;

  private View view7f0909bf;

  private View view7f090297;

  private View view7f0904c1;

  private View view7f0900bc;

  private View view7f090915;

  private View view7f0902a4;

  /**
   * The decor view is used as the search root, so the activity's content view must already be set;
   * otherwise every required lookup below fails.
   */
  public PandianActivity_ViewBinding(PandianActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PandianActivity_ViewBinding(final PandianActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, and the quoted description
    // names the field and method in that error. castView then throws if the view is not an
    // instance of the requested class.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    view7f09009b = view;
    // DebouncingOnClickListener ignores further clicks, across all such listeners, until a reset
    // posted to the main thread runs. Rapid double taps therefore reach onViewClicked once. All
    // eight views share that one handler, which receives the clicked view so it can tell them
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call and are not stored by the
    // binder.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_history_order, "field 'btHistoryOrder' and method 'onViewClicked'");
    target.btHistoryOrder = Utils.castView(view, R.id.bt_history_order, "field 'btHistoryOrder'", TextView.class);
    view7f09013e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    view7f0909bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dh = Utils.findRequiredViewAsType(source, R.id.dh, "field 'dh'", EditText.class);
    target.dhlayout = Utils.findRequiredViewAsType(source, R.id.dhlayout, "field 'dhlayout'", LinearLayout.class);
    target.ck = Utils.findRequiredViewAsType(source, R.id.ck, "field 'ck'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cklayout, "field 'cklayout' and method 'onViewClicked'");
    target.cklayout = Utils.castView(view, R.id.cklayout, "field 'cklayout'", LinearLayout.class);
    view7f090297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jbr = Utils.findRequiredViewAsType(source, R.id.jbr, "field 'jbr'", AutoCompleteTextView.class);
    target.bz = Utils.findRequiredViewAsType(source, R.id.bz, "field 'bz'", EditText.class);
    view = Utils.findRequiredView(source, R.id.layout_addhp, "field 'layoutAddhp' and method 'onViewClicked'");
    target.layoutAddhp = Utils.castView(view, R.id.layout_addhp, "field 'layoutAddhp'", LinearLayout.class);
    view7f0904c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_add, "field 'btAdd' and method 'onViewClicked'");
    target.btAdd = Utils.castView(view, R.id.bt_add, "field 'btAdd'", ImageView.class);
    view7f0900bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.heji = Utils.findRequiredViewAsType(source, R.id.heji, "field 'heji'", TextView.class);
    target.hpTotal = Utils.findRequiredViewAsType(source, R.id.hp_total, "field 'hpTotal'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tongjilayout, "field 'tongjilayout' and method 'onViewClicked'");
    target.tongjilayout = Utils.castView(view, R.id.tongjilayout, "field 'tongjilayout'", LinearLayout.class);
    view7f090915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commitBtn, "field 'commitBtn' and method 'onViewClicked'");
    target.commitBtn = Utils.castView(view, R.id.commitBtn, "field 'commitBtn'", Button.class);
    view7f0902a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.added = Utils.findRequiredViewAsType(source, R.id.added, "field 'added'", RelativeLayout.class);
    target.totalPy = Utils.findRequiredViewAsType(source, R.id.total_py, "field 'totalPy'", TextView.class);
    target.totalPk = Utils.findRequiredViewAsType(source, R.id.total_pk, "field 'totalPk'", TextView.class);
    target.tagRequiredAttachment = Utils.findRequiredViewAsType(source, R.id.tag_required_attachment, "field 'tagRequiredAttachment'", TextView.class);
    target.tvTipsImg = Utils.findRequiredViewAsType(source, R.id.tv_tips_img, "field 'tvTipsImg'", TextView.class);
    // imglist is only looked up and assigned here; no adapter or layout manager is set on it in
    // this binding.
    target.imglist = Utils.findRequiredViewAsType(source, R.id.imglist, "field 'imglist'", RecyclerView.class);
    target.layoutImg = Utils.findRequiredViewAsType(source, R.id.layout_img, "field 'layoutImg'", LinearLayout.class);
    target.tagRequiredBz = Utils.findRequiredViewAsType(source, R.id.tag_required_bz, "field 'tagRequiredBz'", TextView.class);
    target.layoutBz = Utils.findRequiredViewAsType(source, R.id.layout_bz, "field 'layoutBz'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // target is copied to a local before the field is cleared so that the assignments below still
    // reach the activity. A repeated call finds null and throws IllegalStateException.
    PandianActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the views be collected even if the activity object outlives
    // its layout.
    target.back = null;
    target.title = null;
    target.btHistoryOrder = null;
    target.tvDate = null;
    target.dh = null;
    target.dhlayout = null;
    target.ck = null;
    target.cklayout = null;
    target.jbr = null;
    target.bz = null;
    target.layoutAddhp = null;
    target.btAdd = null;
    target.heji = null;
    target.hpTotal = null;
    target.total = null;
    target.tongjilayout = null;
    target.commitBtn = null;
    target.added = null;
    target.totalPy = null;
    target.totalPk = null;
    target.tagRequiredAttachment = null;
    target.tvTipsImg = null;
    target.imglist = null;
    target.layoutImg = null;
    target.tagRequiredBz = null;
    target.layoutBz = null;

    // Listeners are detached before the references are dropped. Each anonymous listener captures
    // target, so leaving one set would keep the activity reachable from its view.
    view7f09009b.setOnClickListener(null);
    view7f09009b = null;
    view7f09013e.setOnClickListener(null);
    view7f09013e = null;
    view7f0909bf.setOnClickListener(null);
    view7f0909bf = null;
    view7f090297.setOnClickListener(null);
    view7f090297 = null;
    view7f0904c1.setOnClickListener(null);
    view7f0904c1 = null;
    view7f0900bc.setOnClickListener(null);
    view7f0900bc = null;
    view7f090915.setOnClickListener(null);
    view7f090915 = null;
    view7f0902a4.setOnClickListener(null);
    view7f0902a4 = null;
  }
}
