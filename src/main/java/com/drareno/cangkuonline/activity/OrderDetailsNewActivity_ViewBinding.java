/*
 * Binds the order-details screen's views to fields on OrderDetailsNewActivity. The constructor
 * resolves each id from the layout, checks each widget type and assigns the field. Ten views also
 * get a debouncing listener that forwards to the activity's single onClick. unbind() works once
 * only: it nulls every field, detaches those ten listeners and drops the stored views.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gigamole.navigationtabstrip.NavigationTabStrip;
import com.drareno.cangkuonline.R;

public class OrderDetailsNewActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while bound; unbind() clears it, and a null value here makes a later
   * unbind() throw.
   */
  private OrderDetailsNewActivity target;

  /**
   * Each stored view exists only so unbind() can remove the listener set on it.
   */
  private View backView;
  private View btCopyView;
  private View btDelView;
  private View btRevokeView;
  private View btCheckView;
  private View btExcuteView;
  private View btModView;
  private View btShareView;
  private View btPayView;
  private View btReceivePayView;

  public OrderDetailsNewActivity_ViewBinding(OrderDetailsNewActivity target) {
    // Uses the window's decor view as the search root, which requires the content view to be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailsNewActivity_ViewBinding(final OrderDetailsNewActivity target, View source) {
    this.target = target;

    View view;
    // If R.id.back is missing from source, Butterknife's findRequiredView throws
    // IllegalStateException with this description in the message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same onClick, so the activity must branch
        // on the clicked view's id.
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The tab strip and the ViewPager are only assigned here; any link between them has to be made
    // by the activity.
    target.pagerTabStrip = Utils.findRequiredViewAsType(source, R.id.pagerTabStrip, "field 'pagerTabStrip'", NavigationTabStrip.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.bt_copy, "field 'btCopy' and method 'onClick'");
    // The cast checks the widget class against the layout. btCopy, btDel, btRevoke and btMod are
    // TextViews, btCheck, btExcute, btPay and btReceivePay are Buttons, and btShare is an
    // ImageButton.
    target.btCopy = Utils.castView(view, R.id.bt_copy, "field 'btCopy'", TextView.class);
    btCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_del, "field 'btDel' and method 'onClick'");
    target.btDel = Utils.castView(view, R.id.bt_del, "field 'btDel'", TextView.class);
    btDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_revoke, "field 'btRevoke' and method 'onClick'");
    target.btRevoke = Utils.castView(view, R.id.bt_revoke, "field 'btRevoke'", TextView.class);
    btRevokeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_check, "field 'btCheck' and method 'onClick'");
    target.btCheck = Utils.castView(view, R.id.bt_check, "field 'btCheck'", Button.class);
    btCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_excute, "field 'btExcute' and method 'onClick'");
    target.btExcute = Utils.castView(view, R.id.bt_excute, "field 'btExcute'", Button.class);
    btExcuteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_mod, "field 'btMod' and method 'onClick'");
    target.btMod = Utils.castView(view, R.id.bt_mod, "field 'btMod'", TextView.class);
    btModView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_share, "field 'btShare' and method 'onClick'");
    target.btShare = Utils.castView(view, R.id.bt_share, "field 'btShare'", ImageButton.class);
    btShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // btZhuandan and btReturn are bound without a listener, so their clicks do not reach onClick
    // through this binding.
    target.btZhuandan = Utils.findRequiredViewAsType(source, R.id.bt_zhuandan, "field 'btZhuandan'", Button.class);
    target.btReturn = Utils.findRequiredViewAsType(source, R.id.bt_return, "field 'btReturn'", Button.class);
    view = Utils.findRequiredView(source, R.id.bt_pay, "field 'btPay' and method 'onClick'");
    target.btPay = Utils.castView(view, R.id.bt_pay, "field 'btPay'", Button.class);
    btPayView = view;
    // As with the other buttons, Butterknife's DebouncingOnClickListener ignores a click that
    // arrives before the previous one's re-enable runs on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_receive_pay, "field 'btReceivePay' and method 'onClick'");
    target.btReceivePay = Utils.castView(view, R.id.bt_receive_pay, "field 'btReceivePay'", Button.class);
    btReceivePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target field is cleared before cleanup starts, which is what makes a repeated call fail
    // at the null check.
    OrderDetailsNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.pagerTabStrip = null;
    target.viewpager = null;
    target.btCopy = null;
    target.btDel = null;
    target.btRevoke = null;
    target.btCheck = null;
    target.btExcute = null;
    target.btMod = null;
    target.btShare = null;
    target.btZhuandan = null;
    target.btReturn = null;
    target.btPay = null;
    target.btReceivePay = null;

    // Listeners are detached after the fields are nulled. Each listener captures the activity, so
    // removing them stops the views from keeping it reachable.
    backView.setOnClickListener(null);
    backView = null;
    btCopyView.setOnClickListener(null);
    btCopyView = null;
    btDelView.setOnClickListener(null);
    btDelView = null;
    btRevokeView.setOnClickListener(null);
    btRevokeView = null;
    btCheckView.setOnClickListener(null);
    btCheckView = null;
    btExcuteView.setOnClickListener(null);
    btExcuteView = null;
    btModView.setOnClickListener(null);
    btModView = null;
    btShareView.setOnClickListener(null);
    btShareView = null;
    btPayView.setOnClickListener(null);
    btPayView = null;
    btReceivePayView.setOnClickListener(null);
    btReceivePayView = null;
  }
}
