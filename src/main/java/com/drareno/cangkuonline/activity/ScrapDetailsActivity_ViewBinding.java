/*
 * Connects the widgets of a ScrapDetailsActivity layout to the activity's fields through
 * ButterKnife's Utils, and sends clicks on eight of them to the activity's single onClick method.
 * The constructor looks up each id under a root view, checks its type and assigns it to the
 * activity. It also keeps each clickable view in a private field so unbind can later detach its
 * listener. Construct once and call unbind once; a second unbind throws.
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

public class ScrapDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind, so null here means the bindings are
   * already gone.
   */
  private ScrapDetailsActivity target;

  /**
   * This and the seven fields below hold the eight clickable views: back, share, copy, delete,
   * revoke, modify, check and execute. They keep no other purpose than letting unbind remove each
   * listener.
   */
  private View view2131755283;

  private View view2131755438;

  private View view2131755441;

  private View view2131755442;

  private View view2131755443;

  private View view2131755444;

  private View view2131755448;

  private View view2131755449;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set on the
   * window or the required lookups below fail.
   */
  public ScrapDetailsActivity_ViewBinding(ScrapDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScrapDetailsActivity_ViewBinding(final ScrapDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is absent, and the text names the field and method for that
    // error. castView then throws if the widget is not a TextView.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    view2131755283 = view;
    // Each listener captures target and passes the clicked view, so onClick must tell the buttons
    // apart by the view's id. The debouncing base class drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // title, pagerTabStrip and viewpager are only assigned, with no listener, so no view is saved
    // for them.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_share, "field 'btShare' and method 'onClick'");
    target.btShare = Utils.castView(view, R.id.bt_share, "field 'btShare'", ImageButton.class);
    view2131755438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.pagerTabStrip = Utils.findRequiredViewAsType(source, R.id.pagerTabStrip, "field 'pagerTabStrip'", NavigationTabStrip.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.bt_copy, "field 'btCopy' and method 'onClick'");
    target.btCopy = Utils.castView(view, R.id.bt_copy, "field 'btCopy'", TextView.class);
    view2131755441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_del, "field 'btDel' and method 'onClick'");
    target.btDel = Utils.castView(view, R.id.bt_del, "field 'btDel'", TextView.class);
    view2131755442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_revoke, "field 'btRevoke' and method 'onClick'");
    target.btRevoke = Utils.castView(view, R.id.bt_revoke, "field 'btRevoke'", TextView.class);
    view2131755443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_mod, "field 'btMod' and method 'onClick'");
    target.btMod = Utils.castView(view, R.id.bt_mod, "field 'btMod'", TextView.class);
    view2131755444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_check, "field 'btCheck' and method 'onClick'");
    // btCheck and btExcute must be Button widgets in the layout, while the other clickable views
    // are TextView or ImageButton.
    target.btCheck = Utils.castView(view, R.id.bt_check, "field 'btCheck'", Button.class);
    view2131755448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_excute, "field 'btExcute' and method 'onClick'");
    target.btExcute = Utils.castView(view, R.id.bt_excute, "field 'btExcute'", Button.class);
    view2131755449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local and clears the field before any other work, so a repeat call hits
    // the exception on the next line.
    ScrapDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds these views.
    target.back = null;
    target.title = null;
    target.btShare = null;
    target.pagerTabStrip = null;
    target.viewpager = null;
    target.btCopy = null;
    target.btDel = null;
    target.btRevoke = null;
    target.btMod = null;
    target.btCheck = null;
    target.btExcute = null;

    // Removes each listener because it captures the activity and would otherwise keep it reachable
    // through the views.
    view2131755283.setOnClickListener(null);
    view2131755283 = null;
    view2131755438.setOnClickListener(null);
    view2131755438 = null;
    view2131755441.setOnClickListener(null);
    view2131755441 = null;
    view2131755442.setOnClickListener(null);
    view2131755442 = null;
    view2131755443.setOnClickListener(null);
    view2131755443 = null;
    view2131755444.setOnClickListener(null);
    view2131755444 = null;
    view2131755448.setOnClickListener(null);
    view2131755448 = null;
    view2131755449.setOnClickListener(null);
    view2131755449 = null;
  }
}
