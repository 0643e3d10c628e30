/*
 * Binds the seven views that AddRemindActivity declares with @BindView through ButterKnife, and
 * releases them in unbind. Each view is found by id, cast to its declared type and given a
 * debouncing click listener that forwards to the activity's one onClick method. A private copy of
 * every view reference is kept so its listener can still be removed after the activity's fields
 * are cleared. unbind may be called only once.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;

public class AddRemindActivity_ViewBinding implements Unbinder {
  private AddRemindActivity target;

  private View backView;

  private View tvWhenView;

  private View tvWhitchView;

  private View tvConditionView;

  private View tvWhoView;

  private View tvWhatView;

  private View commitBtnView;

  public AddRemindActivity_ViewBinding(AddRemindActivity target) {
    // Looks up views under the window's decor view, so setContentView must have run first;
    // AddRemindActivity calls ButterKnife.bind right after it.
    this(target, target.getWindow().getDecorView());
  }

  public AddRemindActivity_ViewBinding(final AddRemindActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong widget type throws IllegalStateException, with this description
    // string in its message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backView = view;
    // Because all seven views share one onClick, clicks on tvWho and commitBtn reach it too, and
    // the method tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_when, "field 'tvWhen' and method 'onClick'");
    target.tvWhen = Utils.castView(view, R.id.tv_when, "field 'tvWhen'", TextView.class);
    tvWhenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_whitch, "field 'tvWhitch' and method 'onClick'");
    target.tvWhitch = Utils.castView(view, R.id.tv_whitch, "field 'tvWhitch'", TextView.class);
    tvWhitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_condition, "field 'tvCondition' and method 'onClick'");
    target.tvCondition = Utils.castView(view, R.id.tv_condition, "field 'tvCondition'", TextView.class);
    tvConditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_who, "field 'tvWho' and method 'onClick'");
    target.tvWho = Utils.castView(view, R.id.tv_who, "field 'tvWho'", TextView.class);
    tvWhoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      // The fully qualified parameter type is the same View class imported above.
      @Override
      public void doClick(android.view.View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_what, "field 'tvWhat' and method 'onClick'");
    target.tvWhat = Utils.castView(view, R.id.tv_what, "field 'tvWhat'", TextView.class);
    tvWhatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.commitBtn, "field 'commitBtn' and method 'onClick'");
    target.commitBtn = Utils.castView(view, R.id.commitBtn, "field 'commitBtn'", Button.class);
    commitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddRemindActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvWhen = null;
    target.tvWhitch = null;
    target.tvCondition = null;
    target.tvWho = null;
    target.tvWhat = null;
    target.commitBtn = null;

    // Clearing each listener removes the reference back to the activity that the anonymous
    // listener held through target.
    backView.setOnClickListener(null);
    backView = null;
    tvWhenView.setOnClickListener(null);
    tvWhenView = null;
    tvWhitchView.setOnClickListener(null);
    tvWhitchView = null;
    tvConditionView.setOnClickListener(null);
    tvConditionView = null;
    tvWhoView.setOnClickListener(null);
    tvWhoView = null;
    tvWhatView.setOnClickListener(null);
    tvWhatView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
  }
}
