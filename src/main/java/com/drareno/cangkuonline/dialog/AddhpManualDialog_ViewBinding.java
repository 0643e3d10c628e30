/*
 * Wires the AddhpManualDialog layout into the dialog's fields and sends clicks on seven of those
 * views to the dialog's single onClick(View) method. The constructor finds each id under a root
 * view, casts it to the field's declared widget type and stores it in the dialog's package-visible
 * field. Views that also take clicks are kept in this class as well, so their listeners can be
 * removed later. unbind reverses all of this and may run only once.
 */
package com.drareno.cangkuonline.dialog;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;

public class AddhpManualDialog_ViewBinding implements Unbinder {
  /**
   * Dialog whose fields are filled here. unbind sets it to null, and that is how a second unbind
   * call is detected.
   */
  private AddhpManualDialog target;

  /**
   * The clickable views are held apart from the target's fields so that unbind can still reach
   * them after the fields are nulled.
   */
  private View dismissView;

  private View reduceView;

  private View addView;

  private View okView;

  private View choseDwView;

  private View choseJldwView;

  private View projectView;

  /**
   * Uses the dialog window's decor view as the search root. The content view must therefore
   * already be set, or the required lookups throw.
   */
  public AddhpManualDialog_ViewBinding(AddhpManualDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup passes a description naming the field and the method. Butter Knife puts that text
   * into the exception when the id is missing or the view has the wrong type.
   */
  public AddhpManualDialog_ViewBinding(final AddhpManualDialog target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click source is found once as a plain View, then cast into
    // the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.bt_dismiss, "field 'btDismiss' and method 'onClick'");
    target.btDismiss = Utils.castView(view, R.id.bt_dismiss, "field 'btDismiss'", ImageButton.class);
    dismissView = view;
    // The debouncing listener ignores a click that arrives before the reset posted by the previous
    // debounced click has run. All seven click views forward to the same target method, which has
    // only the passed view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handling are found and typed in one call and are not kept in this class.
    target.edHpmc = Utils.findRequiredViewAsType(source, R.id.ed_hpmc, "field 'edHpmc'", EditText.class);
    target.edGgxh = Utils.findRequiredViewAsType(source, R.id.ed_ggxh, "field 'edGgxh'", EditText.class);
    target.edSccs = Utils.findRequiredViewAsType(source, R.id.ed_sccs, "field 'edSccs'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_reduce, "field 'btReduce' and method 'onClick'");
    target.btReduce = Utils.castView(view, R.id.bt_reduce, "field 'btReduce'", ImageButton.class);
    reduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edNum = Utils.findRequiredViewAsType(source, R.id.ed_num, "field 'edNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_add, "field 'btAdd' and method 'onClick'");
    target.btAdd = Utils.castView(view, R.id.bt_add, "field 'btAdd'", ImageButton.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edRemark = Utils.findRequiredViewAsType(source, R.id.ed_remark, "field 'edRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onClick'");
    target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", Button.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chose_dw, "field 'btChoseDw' and method 'onClick'");
    target.btChoseDw = Utils.castView(view, R.id.bt_chose_dw, "field 'btChoseDw'", TextView.class);
    choseDwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chose_jldw, "field 'btChoseJldw' and method 'onClick'");
    target.btChoseJldw = Utils.castView(view, R.id.bt_chose_jldw, "field 'btChoseJldw'", TextView.class);
    choseJldwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.requiredDj = Utils.findRequiredViewAsType(source, R.id.required_dj, "field 'requiredDj'", TextView.class);
    target.edDj = Utils.findRequiredViewAsType(source, R.id.ed_dj, "field 'edDj'", EditText.class);
    target.requiredZj = Utils.findRequiredViewAsType(source, R.id.required_zj, "field 'requiredZj'", TextView.class);
    target.edZj = Utils.findRequiredViewAsType(source, R.id.ed_zj, "field 'edZj'", EditText.class);
    target.layoutCw = Utils.findRequiredViewAsType(source, R.id.layout_cw, "field 'layoutCw'", LinearLayout.class);
    target.edJldw = Utils.findRequiredViewAsType(source, R.id.ed_jldw, "field 'edJldw'", AutoCompleteTextView.class);
    target.projectRequired = Utils.findRequiredViewAsType(source, R.id.project_required, "field 'projectRequired'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_project, "field 'tvProject' and method 'onClick'");
    target.tvProject = Utils.castView(view, R.id.tv_project, "field 'tvProject'", TextView.class);
    projectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.projectLayout = Utils.findRequiredViewAsType(source, R.id.project_layout, "field 'projectLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target first makes any later call fail with the exception below instead of
    // working on a released dialog.
    AddhpManualDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the dialog's references to the views.
    target.btDismiss = null;
    target.edHpmc = null;
    target.edGgxh = null;
    target.edSccs = null;
    target.btReduce = null;
    target.edNum = null;
    target.btAdd = null;
    target.edRemark = null;
    target.btOk = null;
    target.btChoseDw = null;
    target.btChoseJldw = null;
    target.requiredDj = null;
    target.edDj = null;
    target.requiredZj = null;
    target.edZj = null;
    target.layoutCw = null;
    target.edJldw = null;
    target.projectRequired = null;
    target.tvProject = null;
    target.projectLayout = null;

    // Listeners are cleared on the views stored in this class, because the target fields were
    // nulled just above. Each anonymous listener captures the target, so a listener left in place
    // would keep the dialog reachable from its view.
    dismissView.setOnClickListener(null);
    dismissView = null;
    reduceView.setOnClickListener(null);
    reduceView = null;
    addView.setOnClickListener(null);
    addView = null;
    okView.setOnClickListener(null);
    okView = null;
    choseDwView.setOnClickListener(null);
    choseDwView = null;
    choseJldwView.setOnClickListener(null);
    choseJldwView = null;
    projectView.setOnClickListener(null);
    projectView = null;
  }
}
