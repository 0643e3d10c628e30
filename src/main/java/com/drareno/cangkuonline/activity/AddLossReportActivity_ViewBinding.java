/*
 * Looks up the views of the loss report screen by id, stores them in the activity's fields, and
 * sends clicks from fourteen of them to the activity's single onClick method. Construction does
 * all the lookups and listener wiring, and unbind later reverses it. One constructor roots the
 * lookup at the activity window, and the other takes any root view. The fourteen clickable views
 * are also kept in this object's own fields, so their listeners can still be removed after the
 * activity's fields are cleared.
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
 * Each instance binds one activity and can be unbound once. A second unbind call throws.
 */
public class AddLossReportActivity_ViewBinding implements Unbinder {
  /**
   * This is the bound activity, or null once unbind has run. unbind uses the null value to detect
   * a repeated call.
   */
  private AddLossReportActivity target;

  /**
   * This and the following view fields each keep one clickable view in declaration order, from
   * back through commitBtn. unbind needs them to detach the click listeners, because by then the
   * activity's own fields are already null.
   */
  private View view2131624147;

  private View view2131624467;

  private View view2131624500;

  private View view2131624501;

  private View view2131624504;

  private View view2131624505;

  private View view2131624508;

  private View view2131624509;

  private View view2131624512;

  private View view2131624513;

  private View view2131624517;

  private View view2131624518;

  private View view2131624520;

  private View view2131624521;

  public AddLossReportActivity_ViewBinding(AddLossReportActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's content
    // are found. The layout must already be set, otherwise the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public AddLossReportActivity_ViewBinding(final AddLossReportActivity target, View source) {
    this.target = target;

    // This variable is reused for each clickable view. It holds the uncast view so the same object
    // can be cast into the activity field, saved here, and given a listener.
    View view;
    // The lookup throws if the id is absent, and the description string names the field and method
    // in that error. Lookups run top to bottom, so a failure leaves every later field of the
    // activity unassigned.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    // Keeps the view under this object's own reference, because unbind nulls target.back before it
    // removes the listener.
    view2131624147 = view;
    // The debouncing listener filters rapid repeated clicks before calling doClick. This keeps a
    // double tap from running the activity's handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same onClick with itself as the argument, so the activity
        // must tell them apart by the view's id. The anonymous class captures target until unbind
        // removes the listener.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onClick'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    view2131624467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views that are only read, not clicked, are found and cast in one call. No reference to them
    // is kept here because they have no listener to remove.
    target.edDh = Utils.findRequiredViewAsType(source, R.id.ed_dh, "field 'edDh'", EditText.class);
    target.radioBtnSourceCk = Utils.findRequiredViewAsType(source, R.id.radioBtnSource_ck, "field 'radioBtnSourceCk'", RadioButton.class);
    target.radioBtnSourcePersonal = Utils.findRequiredViewAsType(source, R.id.radioBtnSource_personal, "field 'radioBtnSourcePersonal'", RadioButton.class);
    target.radioBtnSourceOther = Utils.findRequiredViewAsType(source, R.id.radioBtnSource_other, "field 'radioBtnSourceOther'", RadioButton.class);
    // The three source radio buttons are bound separately from their group. The activity can then
    // read either the group's checked state or each button.
    target.radioGroupSource = Utils.findRequiredViewAsType(source, R.id.radioGroupSource, "field 'radioGroupSource'", RadioGroup.class);
    target.layoutSource = Utils.findRequiredViewAsType(source, R.id.layout_source, "field 'layoutSource'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ck, "field 'tvCk' and method 'onClick'");
    target.tvCk = Utils.castView(view, R.id.tv_ck, "field 'tvCk'", TextView.class);
    view2131624500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The reset image next to each picker text gets its own click binding. Both go to the same
    // onClick, so the activity must separate a pick from a reset by id.
    view = Utils.findRequiredView(source, R.id.bt_ck_reset, "field 'btCkReset' and method 'onClick'");
    target.btCkReset = Utils.castView(view, R.id.bt_ck_reset, "field 'btCkReset'", ImageView.class);
    view2131624501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutCk = Utils.findRequiredViewAsType(source, R.id.layout_ck, "field 'layoutCk'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_syr, "field 'tvSyr' and method 'onClick'");
    target.tvSyr = Utils.castView(view, R.id.tv_syr, "field 'tvSyr'", TextView.class);
    view2131624504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_syr_reset, "field 'btSyrReset' and method 'onClick'");
    target.btSyrReset = Utils.castView(view, R.id.bt_syr_reset, "field 'btSyrReset'", ImageView.class);
    view2131624505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutSyr = Utils.findRequiredViewAsType(source, R.id.layout_syr, "field 'layoutSyr'", LinearLayout.class);
    target.tagRequiredDep = Utils.findRequiredViewAsType(source, R.id.tag_required_dep, "field 'tagRequiredDep'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_dep, "field 'tvDep' and method 'onClick'");
    target.tvDep = Utils.castView(view, R.id.tv_dep, "field 'tvDep'", TextView.class);
    view2131624508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_dep_reset, "field 'btDepReset' and method 'onClick'");
    target.btDepReset = Utils.castView(view, R.id.bt_dep_reset, "field 'btDepReset'", ImageView.class);
    view2131624509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutDep = Utils.findRequiredViewAsType(source, R.id.layout_dep, "field 'layoutDep'", LinearLayout.class);
    target.tagRequiredReason = Utils.findRequiredViewAsType(source, R.id.tag_required_reason, "field 'tagRequiredReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reason, "field 'tvReason' and method 'onClick'");
    target.tvReason = Utils.castView(view, R.id.tv_reason, "field 'tvReason'", TextView.class);
    view2131624512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_reason_reset, "field 'btReasonReset' and method 'onClick'");
    target.btReasonReset = Utils.castView(view, R.id.bt_reason_reset, "field 'btReasonReset'", ImageView.class);
    view2131624513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutReason = Utils.findRequiredViewAsType(source, R.id.layout_reason, "field 'layoutReason'", LinearLayout.class);
    target.tagRequiredBz = Utils.findRequiredViewAsType(source, R.id.tag_required_bz, "field 'tagRequiredBz'", TextView.class);
    target.edBz = Utils.findRequiredViewAsType(source, R.id.ed_bz, "field 'edBz'", EditText.class);
    target.layoutBz = Utils.findRequiredViewAsType(source, R.id.layout_bz, "field 'layoutBz'", LinearLayout.class);
    target.tagRequiredImg = Utils.findRequiredViewAsType(source, R.id.tag_required_img, "field 'tagRequiredImg'", TextView.class);
    target.tvTipsImg = Utils.findRequiredViewAsType(source, R.id.tv_tips_img, "field 'tvTipsImg'", TextView.class);
    // Both lists are bound only as RecyclerView instances. Adapters and layout managers must be
    // set by the activity after binding.
    target.imglist = Utils.findRequiredViewAsType(source, R.id.imglist, "field 'imglist'", RecyclerView.class);
    target.doclist = Utils.findRequiredViewAsType(source, R.id.doclist, "field 'doclist'", RecyclerView.class);
    target.layoutImg = Utils.findRequiredViewAsType(source, R.id.layout_img, "field 'layoutImg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_chosehp, "field 'btChosehp' and method 'onClick'");
    target.btChosehp = Utils.castView(view, R.id.bt_chosehp, "field 'btChosehp'", Button.class);
    view2131624517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutAddhp = Utils.findRequiredViewAsType(source, R.id.layout_addhp, "field 'layoutAddhp'", LinearLayout.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.hpTotal = Utils.findRequiredViewAsType(source, R.id.hp_total, "field 'hpTotal'", TextView.class);
    // A RelativeLayout, not a button, is made clickable here. A tap anywhere in that container
    // reaches onClick with the container as the view.
    view = Utils.findRequiredView(source, R.id.tongjilayout, "field 'tongjilayout' and method 'onClick'");
    target.tongjilayout = Utils.castView(view, R.id.tongjilayout, "field 'tongjilayout'", RelativeLayout.class);
    view2131624518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_addhp, "field 'btAddhp' and method 'onClick'");
    target.btAddhp = Utils.castView(view, R.id.bt_addhp, "field 'btAddhp'", Button.class);
    view2131624520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.commitBtn, "field 'commitBtn' and method 'onClick'");
    target.commitBtn = Utils.castView(view, R.id.commitBtn, "field 'commitBtn'", Button.class);
    view2131624521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This is the last lookup, so it succeeds only if every earlier required view was found too.
    target.added = Utils.findRequiredViewAsType(source, R.id.added, "field 'added'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddLossReportActivity target = this.target;
    // Reading the field into a local and checking it first makes a second call fail with a clear
    // message instead of a null pointer.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the target before the fields, so an unbind that fails partway still counts as done
    // and cannot be repeated.
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree. Any code that touches
    // these fields after unbind gets a null pointer.
    target.back = null;
    target.tvDate = null;
    target.edDh = null;
    target.radioBtnSourceCk = null;
    target.radioBtnSourcePersonal = null;
    target.radioBtnSourceOther = null;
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
    target.btChosehp = null;
    target.layoutAddhp = null;
    target.total = null;
    target.hpTotal = null;
    target.tongjilayout = null;
    target.btAddhp = null;
    target.commitBtn = null;
    target.added = null;

    // Removing each listener breaks the link from the view to the anonymous listener and so to the
    // captured activity. The views saved in the constructor make this possible even though the
    // activity's fields are already null.
    view2131624147.setOnClickListener(null);
    view2131624147 = null;
    view2131624467.setOnClickListener(null);
    view2131624467 = null;
    view2131624500.setOnClickListener(null);
    view2131624500 = null;
    view2131624501.setOnClickListener(null);
    view2131624501 = null;
    view2131624504.setOnClickListener(null);
    view2131624504 = null;
    view2131624505.setOnClickListener(null);
    view2131624505 = null;
    view2131624508.setOnClickListener(null);
    view2131624508 = null;
    view2131624509.setOnClickListener(null);
    view2131624509 = null;
    view2131624512.setOnClickListener(null);
    view2131624512 = null;
    view2131624513.setOnClickListener(null);
    view2131624513 = null;
    view2131624517.setOnClickListener(null);
    view2131624517 = null;
    view2131624518.setOnClickListener(null);
    view2131624518 = null;
    view2131624520.setOnClickListener(null);
    view2131624520 = null;
    view2131624521.setOnClickListener(null);
    view2131624521 = null;
  }
}
