/*
 * Looks up the views of the shipment-entry screen inside a root view, stores them in the matching
 * fields of an AddShipmentActivity, and attaches one click listener to each of seven views. Every
 * listener sends the clicked view to the activity's single onClick method, which receives that
 * view as its argument. The constructor must run before the activity reads any bound field. unbind
 * reverses the work: it clears the 23 activity fields and detaches the seven listeners. The
 * binding holds the activity reference in between.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;

/**
 * Holds the activity between construction and unbind, plus its own references to the clickable
 * views.
 */
public class AddShipmentActivity_ViewBinding implements Unbinder {
  private AddShipmentActivity target;

  /**
   * These duplicate the clickable views already stored on the activity. unbind nulls the
   * activity's fields first, so it needs these copies to reach the views and remove their
   * listeners.
   */
  private View backView;
  private View tvDateView;
  private View tvProjectView;
  private View btChoseDwView;
  private View btSaveView;
  private View layoutTipsView;
  private View btProjectResetView;

  /**
   * Uses the window's decor view as the search root. The content layout must already be set, or
   * the first required lookup fails.
   */
  public AddShipmentActivity_ViewBinding(AddShipmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous listener below captures it. That link from a listener
   * back to the activity is why unbind must clear the listeners.
   */
  public AddShipmentActivity_ViewBinding(final AddShipmentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is missing under source, and puts
    // this description in the message. castView throws when the view is not a TextView. Either
    // failure stops the constructor at that point, before any later field is bound.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backView = view;
    // Butter Knife's debouncing listener drops a second click that arrives while an earlier click
    // is still being handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onClick'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step. Views bound this way get no
    // listener, so they are only read or shown by the activity.
    target.edDh = Utils.findRequiredViewAsType(source, R.id.ed_dh, "field 'edDh'", EditText.class);
    target.tagRequiredProject = Utils.findRequiredViewAsType(source, R.id.tag_required_project, "field 'tagRequiredProject'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_project, "field 'tvProject' and method 'onClick'");
    target.tvProject = Utils.castView(view, R.id.tv_project, "field 'tvProject'", TextView.class);
    tvProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.projectlayout = Utils.findRequiredViewAsType(source, R.id.projectlayout, "field 'projectlayout'", LinearLayout.class);
    target.tagRequiredDw = Utils.findRequiredViewAsType(source, R.id.tag_required_dw, "field 'tagRequiredDw'", TextView.class);
    target.edDw = Utils.findRequiredViewAsType(source, R.id.ed_dw, "field 'edDw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_chose_dw, "field 'btChoseDw' and method 'onClick'");
    target.btChoseDw = Utils.castView(view, R.id.bt_chose_dw, "field 'btChoseDw'", TextView.class);
    btChoseDwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.radioBtnYes = Utils.findRequiredViewAsType(source, R.id.radioBtnYes, "field 'radioBtnYes'", RadioButton.class);
    target.radioBtnNo = Utils.findRequiredViewAsType(source, R.id.radioBtnNo, "field 'radioBtnNo'", RadioButton.class);
    target.edShr = Utils.findRequiredViewAsType(source, R.id.ed_shr, "field 'edShr'", EditText.class);
    target.edShrTel = Utils.findRequiredViewAsType(source, R.id.ed_shr_tel, "field 'edShrTel'", EditText.class);
    target.edBz = Utils.findRequiredViewAsType(source, R.id.ed_bz, "field 'edBz'", EditText.class);
    target.layoutDesignatedReceiver = Utils.findRequiredViewAsType(source, R.id.layout_designatedReceiver, "field 'layoutDesignatedReceiver'", LinearLayout.class);
    // The save button uses the same onClick entry as every other clickable view here. Any
    // difference in behaviour comes from the view passed in.
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onClick'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    btSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_tips, "field 'layoutTips' and method 'onClick'");
    target.layoutTips = Utils.castView(view, R.id.layout_tips, "field 'layoutTips'", LinearLayout.class);
    layoutTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_project_reset, "field 'btProjectReset' and method 'onClick'");
    // Declared as an ImageView, so the layout element with this id must be an ImageView or one of
    // its subclasses.
    target.btProjectReset = Utils.castView(view, R.id.bt_project_reset, "field 'btProjectReset'", ImageView.class);
    btProjectResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.radioGroupDesignatedReceiver = Utils.findRequiredViewAsType(source, R.id.radioGroup_designatedReceiver, "field 'radioGroupDesignatedReceiver'", RadioGroup.class);
    target.layoutGroupDesignatedReceiver = Utils.findRequiredViewAsType(source, R.id.layout_group_designatedReceiver, "field 'layoutGroupDesignatedReceiver'", LinearLayout.class);
    target.edAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'edAddress'", EditText.class);
    target.tagRequiredShr = Utils.findRequiredViewAsType(source, R.id.tag_required_shr, "field 'tagRequiredShr'", TextView.class);
    target.tagRequiredShrTel = Utils.findRequiredViewAsType(source, R.id.tag_required_shr_tel, "field 'tagRequiredShrTel'", TextView.class);
  }

  @Override
  public void unbind() {
    AddShipmentActivity target = this.target;
    // A second unbind on the same binding throws here, because the first call has already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the loop of field resets, so the binding no longer refers to the activity
    // even if a later step throws.
    this.target = null;

    target.back = null;
    target.tvDate = null;
    target.edDh = null;
    target.tagRequiredProject = null;
    target.tvProject = null;
    target.projectlayout = null;
    target.tagRequiredDw = null;
    target.edDw = null;
    target.btChoseDw = null;
    target.radioBtnYes = null;
    target.radioBtnNo = null;
    target.edShr = null;
    target.edShrTel = null;
    target.edBz = null;
    target.layoutDesignatedReceiver = null;
    target.btSave = null;
    target.layoutTips = null;
    target.btProjectReset = null;
    target.radioGroupDesignatedReceiver = null;
    target.layoutGroupDesignatedReceiver = null;
    target.edAddress = null;
    target.tagRequiredShr = null;
    target.tagRequiredShrTel = null;

    // Each call removes the listener that captured the activity. Without it, a view that outlives
    // the activity would keep the activity reachable and still forward clicks into it.
    backView.setOnClickListener(null);
    backView = null;
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    tvProjectView.setOnClickListener(null);
    tvProjectView = null;
    btChoseDwView.setOnClickListener(null);
    btChoseDwView = null;
    btSaveView.setOnClickListener(null);
    btSaveView = null;
    layoutTipsView.setOnClickListener(null);
    layoutTipsView = null;
    btProjectResetView.setOnClickListener(null);
    btProjectResetView = null;
  }
}
