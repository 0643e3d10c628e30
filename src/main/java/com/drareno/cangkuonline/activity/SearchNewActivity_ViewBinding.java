/*
 * Butter Knife binding for SearchNewActivity. ButterKnife.bind(this) creates it. Its constructor
 * looks up each annotated view in the activity's window and assigns it to the matching field. For
 * back, search, delete-text and clear it also adds a debouncing click listener that forwards to
 * the activity's onClick. unbind reverses this: it clears the fields, detaches those listeners and
 * may run only once.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.drareno.cangkuonline.R;

public class SearchNewActivity_ViewBinding implements Unbinder {
  private SearchNewActivity target;

  /**
   * Views with click listeners, kept so unbind can detach them.
   */
  private View backView;
  private View searchView;
  private View delSearchView;
  private View clearView;

  public SearchNewActivity_ViewBinding(SearchNewActivity target) {
    // Uses the window's decor view as the root, so every id is looked up in the whole content that
    // setContentView installed.
    this(target, target.getWindow().getDecorView());
  }

  public SearchNewActivity_ViewBinding(final SearchNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception that names this field and method if the layout has
    // no view with this id. The description string exists only for that message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageButton.class);
    backView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, which
    // keeps a double tap from calling save or finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_search, "field 'btSearch' and method 'onClick'");
    target.btSearch = Utils.castView(view, R.id.bt_search, "field 'btSearch'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
    target.historysearchlayout = Utils.findRequiredViewAsType(source, R.id.historysearchlayout, "field 'historysearchlayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_del_search, "field 'btDelSearch' and method 'onClick'");
    target.btDelSearch = Utils.castView(view, R.id.bt_del_search, "field 'btDelSearch'", ImageView.class);
    delSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_clear, "field 'btClear' and method 'onClick'");
    target.btClear = Utils.castView(view, R.id.bt_clear, "field 'btClear'", ImageButton.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The radio group and buttons are bound without listeners; the activity attaches its own
    // checked-change listener in onCreate.
    target.radioGroupType = Utils.findRequiredViewAsType(source, R.id.radioGroup_type, "field 'radioGroupType'", RadioGroup.class);
    target.radioBtnOrder = Utils.findRequiredViewAsType(source, R.id.radioBtn_order, "field 'radioBtnOrder'", RadioButton.class);
    target.radioBtnHp = Utils.findRequiredViewAsType(source, R.id.radioBtn_hp, "field 'radioBtnHp'", RadioButton.class);
  }

  @Override
  public void unbind() {
    SearchNewActivity target = this.target;
    // target is nulled below, so a second unbind call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.edSearch = null;
    target.btSearch = null;
    target.labels = null;
    target.historysearchlayout = null;
    target.btDelSearch = null;
    target.btClear = null;
    target.radioGroupType = null;
    target.radioBtnOrder = null;
    target.radioBtnHp = null;

    // Removing the listeners stops the anonymous classes, which hold the activity, from keeping it
    // reachable through the views.
    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    delSearchView.setOnClickListener(null);
    delSearchView = null;
    clearView.setOnClickListener(null);
    clearView = null;
  }
}
