/*
 * Wires the views of AddRegisterActivity's layout into its fields through ButterKnife, and undoes
 * that wiring on demand. The constructor looks up each required view by id and casts it to the
 * field's widget type. Six of those views also get a debouncing click listener that forwards to
 * the activity's single onViewClicked handler, and the binding keeps its own reference to each of
 * them. unbind later nulls every field and detaches those listeners, and it may run only once per
 * binding.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;

public class AddRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can null the activity's fields; unbind sets it to null, which is also how
   * a second unbind is detected.
   */
  private AddRegisterActivity target;

  /**
   * These private references to the clickable views exist only so that unbind can remove their
   * listeners after the activity's own fields have been cleared.
   */
  private View backView;

  private View btCustomserviceView;

  private View btCodeView;

  private View okView;

  private View btTiyanView;

  private View tvCompareView;

  public AddRegisterActivity_ViewBinding(AddRegisterActivity target) {
    // The window's decor view is the search root, so the views are only found once setContentView
    // has run; otherwise the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public AddRegisterActivity_ViewBinding(final AddRegisterActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, naming the field and method from the description string, if
    // the layout has no view with this id; the cast on the next line throws the same way if the
    // view is not a TextView.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backView = view;
    // Every clickable view routes to the same onViewClicked, so that method must tell them apart
    // by view id. The debouncing wrapper drops further clicks until the main thread has handled
    // the re-enable posted after the previous click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_customservice, "field 'btCustomservice' and method 'onViewClicked'");
    target.btCustomservice = Utils.castView(view, R.id.bt_customservice, "field 'btCustomservice'", ImageButton.class);
    btCustomserviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are looked up and cast in one step and get no private
    // reference.
    target.dw = Utils.findRequiredViewAsType(source, R.id.dw, "field 'dw'", EditText.class);
    target.lxr = Utils.findRequiredViewAsType(source, R.id.lxr, "field 'lxr'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    target.imgState = Utils.findRequiredViewAsType(source, R.id.img_state, "field 'imgState'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_code, "field 'btCode' and method 'onViewClicked'");
    target.btCode = Utils.castView(view, R.id.bt_code, "field 'btCode'", TextView.class);
    btCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onViewClicked'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", Button.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutCode = Utils.findRequiredViewAsType(source, R.id.layout_code, "field 'layoutCode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_tiyan, "field 'btTiyan' and method 'onViewClicked'");
    target.btTiyan = Utils.castView(view, R.id.bt_tiyan, "field 'btTiyan'", ImageButton.class);
    btTiyanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ckLogin = Utils.findRequiredViewAsType(source, R.id.ck_login, "field 'ckLogin'", CheckBox.class);
    target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_compare, "field 'tvCompare' and method 'onViewClicked'");
    target.tvCompare = Utils.castView(view, R.id.tv_compare, "field 'tvCompare'", TextView.class);
    tvCompareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three radio buttons are only bound to fields; this binding attaches no listener to them
    // and does not group them.
    target.radionBtn1 = Utils.findRequiredViewAsType(source, R.id.radionBtn_1, "field 'radionBtn1'", RadioButton.class);
    target.radionBtn2 = Utils.findRequiredViewAsType(source, R.id.radionBtn_2, "field 'radionBtn2'", RadioButton.class);
    target.radionBtn3 = Utils.findRequiredViewAsType(source, R.id.radionBtn_3, "field 'radionBtn3'", RadioButton.class);
  }

  @Override
  public void unbind() {
    AddRegisterActivity target = this.target;
    // A second call fails at once instead of clearing an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's hold on the view tree.
    target.back = null;
    target.btCustomservice = null;
    target.dw = null;
    target.lxr = null;
    target.phone = null;
    target.code = null;
    target.imgState = null;
    target.btCode = null;
    target.ok = null;
    target.layoutCode = null;
    target.btTiyan = null;
    target.ckLogin = null;
    target.tvBottom = null;
    target.tvCompare = null;
    target.radionBtn1 = null;
    target.radionBtn2 = null;
    target.radionBtn3 = null;

    // Each anonymous listener captured target, so removing it breaks the link from the view back
    // to the activity.
    backView.setOnClickListener(null);
    backView = null;
    btCustomserviceView.setOnClickListener(null);
    btCustomserviceView = null;
    btCodeView.setOnClickListener(null);
    btCodeView = null;
    okView.setOnClickListener(null);
    okView = null;
    btTiyanView.setOnClickListener(null);
    btTiyanView = null;
    tvCompareView.setOnClickListener(null);
    tvCompareView = null;
  }
}
