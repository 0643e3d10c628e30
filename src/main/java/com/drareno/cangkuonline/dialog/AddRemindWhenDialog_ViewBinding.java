/*
 * Binds the views of an AddRemindWhenDialog layout to the dialog's fields, routes clicks on twenty
 * of them to the dialog's single onClick method, and undoes both in unbind. The constructor looks
 * up every view by id in one pass and writes each into a field of the target. Clickable views are
 * also kept here so their listeners can be removed later. Construction must follow the dialog's
 * setContentView, and unbind may run only once; after it the target's view fields are null.
 */
package com.drareno.cangkuonline.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;

public class AddRemindWhenDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private AddRemindWhenDialog target;

  /**
   * This and the other ListenerView fields hold the same views as the target's matching fields,
   * typed as plain View, so unbind can still remove listeners after it has nulled the target's
   * fields.
   */
  private View tvAppointDateListenerView;

  private View btAppointDateResetListenerView;

  private View tvChosePushtime1ListenerView;

  private View btChosePushtimeReset1ListenerView;

  private View tvChosePushtime2ListenerView;

  private View btChosePushtimeReset2ListenerView;

  private View tvPerweekListenerView;

  private View btPerweekResetListenerView;

  private View tvChosePushtime3ListenerView;

  private View btChosePushtimeReset3ListenerView;

  private View tvPerMonthListenerView;

  private View btPerMonthResetListenerView;

  private View tvChosePushtime4ListenerView;

  private View btChosePushtimeReset4ListenerView;

  private View btCancelListenerView;

  private View btOkListenerView;

  private View tvStartTimeListenerView;

  private View btChoseStartTimeResetListenerView;

  private View tvChosePushtime5ListenerView;

  private View btChosePushtimeReset5ListenerView;

  /**
   * Searches the dialog window's decor view, so it must run after the dialog has set its content
   * view; otherwise the required lookups below find nothing and throw.
   */
  public AddRemindWhenDialog_ViewBinding(AddRemindWhenDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Does every lookup and listener attachment, with source as the root searched for each id. A
   * missing id, or a view of the wrong class, makes ButterKnife throw IllegalStateException naming
   * the field from the description string; fields and listeners assigned before that point stay
   * set.
   */
  public AddRemindWhenDialog_ViewBinding(final AddRemindWhenDialog target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: the view is looked up untyped, cast into
    // the target field, saved in its ListenerView field, then given the listener.
    View view;
    // Views with no click handler, such as this radio button, are fetched and cast in one call and
    // get no ListenerView field.
    target.radioBtnAppointDate = Utils.findRequiredViewAsType(source, R.id.radioBtn_appoint_date, "field 'radioBtnAppointDate'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_appoint_date, "field 'tvAppointDate' and method 'onClick'");
    target.tvAppointDate = Utils.castView(view, R.id.tv_appoint_date, "field 'tvAppointDate'", TextView.class);
    tvAppointDateListenerView = view;
    // Every listener in this constructor passes the clicked view to target.onClick, so that one
    // method receives all twenty widgets and has to tell them apart by the view it gets.
    // ButterKnife's debouncing base class drops a repeat click that arrives before its posted
    // re-enable has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each date or time text view is paired with an ImageButton reset control, and both go to the
    // same onClick.
    view = Utils.findRequiredView(source, R.id.bt_appoint_date_reset, "field 'btAppointDateReset' and method 'onClick'");
    target.btAppointDateReset = Utils.castView(view, R.id.bt_appoint_date_reset, "field 'btAppointDateReset'", ImageButton.class);
    btAppointDateResetListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chose_pushtime_1, "field 'tvChosePushtime1' and method 'onClick'");
    target.tvChosePushtime1 = Utils.castView(view, R.id.tv_chose_pushtime_1, "field 'tvChosePushtime1'", TextView.class);
    tvChosePushtime1ListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chose_pushtime_reset_1, "field 'btChosePushtimeReset1' and method 'onClick'");
    target.btChosePushtimeReset1 = Utils.castView(view, R.id.bt_chose_pushtime_reset_1, "field 'btChosePushtimeReset1'", ImageButton.class);
    btChosePushtimeReset1ListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Container for the appoint-date controls. The per-day, per-week, per-month and custom-cycle
    // groups below follow the same shape: a radio button, clickable text views with reset buttons,
    // then the container layout.
    target.layoutAppointDate = Utils.findRequiredViewAsType(source, R.id.layout_appoint_date, "field 'layoutAppointDate'", LinearLayout.class);
    target.radioBtnPerDay = Utils.findRequiredViewAsType(source, R.id.radioBtn_perDay, "field 'radioBtnPerDay'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_chose_pushtime_2, "field 'tvChosePushtime2' and method 'onClick'");
    target.tvChosePushtime2 = Utils.castView(view, R.id.tv_chose_pushtime_2, "field 'tvChosePushtime2'", TextView.class);
    tvChosePushtime2ListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chose_pushtime_reset_2, "field 'btChosePushtimeReset2' and method 'onClick'");
    target.btChosePushtimeReset2 = Utils.castView(view, R.id.bt_chose_pushtime_reset_2, "field 'btChosePushtimeReset2'", ImageButton.class);
    btChosePushtimeReset2ListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutPerDay = Utils.findRequiredViewAsType(source, R.id.layout_perDay, "field 'layoutPerDay'", LinearLayout.class);
    target.radioBtnPerWeek = Utils.findRequiredViewAsType(source, R.id.radioBtn_perWeek, "field 'radioBtnPerWeek'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_perweek, "field 'tvPerweek' and method 'onClick'");
    target.tvPerweek = Utils.castView(view, R.id.tv_perweek, "field 'tvPerweek'", TextView.class);
    tvPerweekListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_perweek_reset, "field 'btPerweekReset' and method 'onClick'");
    target.btPerweekReset = Utils.castView(view, R.id.bt_perweek_reset, "field 'btPerweekReset'", ImageButton.class);
    btPerweekResetListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chose_pushtime_3, "field 'tvChosePushtime3' and method 'onClick'");
    target.tvChosePushtime3 = Utils.castView(view, R.id.tv_chose_pushtime_3, "field 'tvChosePushtime3'", TextView.class);
    tvChosePushtime3ListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chose_pushtime_reset_3, "field 'btChosePushtimeReset3' and method 'onClick'");
    target.btChosePushtimeReset3 = Utils.castView(view, R.id.bt_chose_pushtime_reset_3, "field 'btChosePushtimeReset3'", ImageButton.class);
    btChosePushtimeReset3ListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutPerWeek = Utils.findRequiredViewAsType(source, R.id.layout_perWeek, "field 'layoutPerWeek'", LinearLayout.class);
    target.radioBtnPerMonth = Utils.findRequiredViewAsType(source, R.id.radioBtn_perMonth, "field 'radioBtnPerMonth'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_perMonth, "field 'tvPerMonth' and method 'onClick'");
    target.tvPerMonth = Utils.castView(view, R.id.tv_perMonth, "field 'tvPerMonth'", TextView.class);
    tvPerMonthListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_perMonth_reset, "field 'btPerMonthReset' and method 'onClick'");
    target.btPerMonthReset = Utils.castView(view, R.id.bt_perMonth_reset, "field 'btPerMonthReset'", ImageButton.class);
    btPerMonthResetListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chose_pushtime_4, "field 'tvChosePushtime4' and method 'onClick'");
    target.tvChosePushtime4 = Utils.castView(view, R.id.tv_chose_pushtime_4, "field 'tvChosePushtime4'", TextView.class);
    tvChosePushtime4ListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chose_pushtime_reset_4, "field 'btChosePushtimeReset4' and method 'onClick'");
    target.btChosePushtimeReset4 = Utils.castView(view, R.id.bt_chose_pushtime_reset_4, "field 'btChosePushtimeReset4'", ImageButton.class);
    btChosePushtimeReset4ListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutPerMonth = Utils.findRequiredViewAsType(source, R.id.layout_perMonth, "field 'layoutPerMonth'", LinearLayout.class);
    // The radio group is bound but gets no listener here; any reaction to a change of checked
    // button has to be set up by the dialog itself.
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
    // Cancel and OK also go through target.onClick rather than separate handlers.
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onClick'");
    target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", Button.class);
    btCancelListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onClick'");
    target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", Button.class);
    btOkListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.radioBtnCustomCycle = Utils.findRequiredViewAsType(source, R.id.radioBtn_customCycle, "field 'radioBtnCustomCycle'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_startTime, "field 'tvStartTime' and method 'onClick'");
    target.tvStartTime = Utils.castView(view, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
    tvStartTimeListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_choseStartTime_reset, "field 'btChoseStartTimeReset' and method 'onClick'");
    target.btChoseStartTimeReset = Utils.castView(view, R.id.bt_choseStartTime_reset, "field 'btChoseStartTimeReset'", ImageButton.class);
    btChoseStartTimeResetListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a listener, so typing into this field triggers nothing from this class.
    target.edCustomDays = Utils.findRequiredViewAsType(source, R.id.ed_customDays, "field 'edCustomDays'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_chose_pushtime_5, "field 'tvChosePushtime5' and method 'onClick'");
    target.tvChosePushtime5 = Utils.castView(view, R.id.tv_chose_pushtime_5, "field 'tvChosePushtime5'", TextView.class);
    tvChosePushtime5ListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chose_pushtime_reset_5, "field 'btChosePushtimeReset5' and method 'onClick'");
    target.btChosePushtimeReset5 = Utils.castView(view, R.id.bt_chose_pushtime_reset_5, "field 'btChosePushtimeReset5'", ImageButton.class);
    btChosePushtimeReset5ListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The custom-cycle container, the last of the five group layouts bound here.
    target.layoutCustomCycle = Utils.findRequiredViewAsType(source, R.id.layout_customCycle, "field 'layoutCustomCycle'", LinearLayout.class);
  }

  /**
   * Releases the binding. It nulls the target's fields, detaches each click listener and drops the
   * saved views, so the views stop referring to the dialog through the anonymous listeners.
   */
  @Override
  public void unbind() {
    AddRemindWhenDialog target = this.target;
    // A second call finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the steps below, so if one of them fails the binding still counts as released
    // and a retry throws.
    this.target = null;

    // Nulls all thirty-two view fields the constructor set, in the same order. After this, any
    // code in the dialog that dereferences one of them throws NullPointerException.
    target.radioBtnAppointDate = null;
    target.tvAppointDate = null;
    target.btAppointDateReset = null;
    target.tvChosePushtime1 = null;
    target.btChosePushtimeReset1 = null;
    target.layoutAppointDate = null;
    target.radioBtnPerDay = null;
    target.tvChosePushtime2 = null;
    target.btChosePushtimeReset2 = null;
    target.layoutPerDay = null;
    target.radioBtnPerWeek = null;
    target.tvPerweek = null;
    target.btPerweekReset = null;
    target.tvChosePushtime3 = null;
    target.btChosePushtimeReset3 = null;
    target.layoutPerWeek = null;
    target.radioBtnPerMonth = null;
    target.tvPerMonth = null;
    target.btPerMonthReset = null;
    target.tvChosePushtime4 = null;
    target.btChosePushtimeReset4 = null;
    target.layoutPerMonth = null;
    target.radiogroup = null;
    target.btCancel = null;
    target.btOk = null;
    target.radioBtnCustomCycle = null;
    target.tvStartTime = null;
    target.btChoseStartTimeReset = null;
    target.edCustomDays = null;
    target.tvChosePushtime5 = null;
    target.btChosePushtimeReset5 = null;
    target.layoutCustomCycle = null;

    // Works from the saved references because the target fields were nulled just above. Each pair
    // touches only its own view, so the order of the pairs does not matter.
    tvAppointDateListenerView.setOnClickListener(null);
    tvAppointDateListenerView = null;
    btAppointDateResetListenerView.setOnClickListener(null);
    btAppointDateResetListenerView = null;
    tvChosePushtime1ListenerView.setOnClickListener(null);
    tvChosePushtime1ListenerView = null;
    btChosePushtimeReset1ListenerView.setOnClickListener(null);
    btChosePushtimeReset1ListenerView = null;
    tvChosePushtime2ListenerView.setOnClickListener(null);
    tvChosePushtime2ListenerView = null;
    btChosePushtimeReset2ListenerView.setOnClickListener(null);
    btChosePushtimeReset2ListenerView = null;
    tvPerweekListenerView.setOnClickListener(null);
    tvPerweekListenerView = null;
    btPerweekResetListenerView.setOnClickListener(null);
    btPerweekResetListenerView = null;
    tvChosePushtime3ListenerView.setOnClickListener(null);
    tvChosePushtime3ListenerView = null;
    btChosePushtimeReset3ListenerView.setOnClickListener(null);
    btChosePushtimeReset3ListenerView = null;
    tvPerMonthListenerView.setOnClickListener(null);
    tvPerMonthListenerView = null;
    btPerMonthResetListenerView.setOnClickListener(null);
    btPerMonthResetListenerView = null;
    tvChosePushtime4ListenerView.setOnClickListener(null);
    tvChosePushtime4ListenerView = null;
    btChosePushtimeReset4ListenerView.setOnClickListener(null);
    btChosePushtimeReset4ListenerView = null;
    btCancelListenerView.setOnClickListener(null);
    btCancelListenerView = null;
    btOkListenerView.setOnClickListener(null);
    btOkListenerView = null;
    tvStartTimeListenerView.setOnClickListener(null);
    tvStartTimeListenerView = null;
    btChoseStartTimeResetListenerView.setOnClickListener(null);
    btChoseStartTimeResetListenerView = null;
    tvChosePushtime5ListenerView.setOnClickListener(null);
    tvChosePushtime5ListenerView = null;
    btChosePushtimeReset5ListenerView.setOnClickListener(null);
    btChosePushtimeReset5ListenerView = null;
  }
}
