/*
 * Connects a ChosedHpListByOneActivity to the views of its layout. The constructor looks up each
 * view by resource id, stores it in the matching activity field and routes clicks on three of them
 * to the activity's onClick. unbind later reverses all of this. The constructor must run first,
 * and unbind only once, because the held target marks a live binding.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ChosedHpListByOneActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null and uses that to detect a
   * second call.
   */
  private ChosedHpListByOneActivity target;

  /**
   * Kept only so unbind can detach the click listener; btClearView and btAddAgainView serve the
   * same purpose for their buttons.
   */
  private View backView;

  private View btClearView;

  private View btAddAgainView;

  public ChosedHpListByOneActivity_ViewBinding(ChosedHpListByOneActivity target) {
    // Searches from the window's decor view, so it must be called after the activity's content
    // view is set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public ChosedHpListByOneActivity_ViewBinding(final ChosedHpListByOneActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the description string names
    // the field and method in the error. castView then checks that the found view is a TextView.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backView = view;
    // DebouncingOnClickListener filters rapid repeated clicks, then passes the clicked view on, so
    // one onClick in the activity serves back, clear and add-again alike.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Views without a click handler are found and type-checked in one call. A missing id or the
    // wrong class throws here, so the layout must contain every id bound in this constructor.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", RoundedImageView.class);
    target.tagBatch = Utils.findRequiredViewAsType(source, R.id.tag_batch, "field 'tagBatch'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.resName1 = Utils.findRequiredViewAsType(source, R.id.resName1, "field 'resName1'", TextView.class);
    target.resName1Value = Utils.findRequiredViewAsType(source, R.id.resName1Value, "field 'resName1Value'", TextView.class);
    target.resName2 = Utils.findRequiredViewAsType(source, R.id.resName2, "field 'resName2'", TextView.class);
    target.resName2Value = Utils.findRequiredViewAsType(source, R.id.resName2Value, "field 'resName2Value'", TextView.class);
    target.resName3 = Utils.findRequiredViewAsType(source, R.id.resName3, "field 'resName3'", TextView.class);
    target.resName3Value = Utils.findRequiredViewAsType(source, R.id.resName3Value, "field 'resName3Value'", TextView.class);
    target.tvBignum = Utils.findRequiredViewAsType(source, R.id.tv_bignum, "field 'tvBignum'", TextView.class);
    // Bound as a plain View with no cast, so any widget type with this id is accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", AppCompatTextView.class);
    target.tvJldw = Utils.findRequiredViewAsType(source, R.id.tv_jldw, "field 'tvJldw'", TextView.class);
    target.tvCanUseStock = Utils.findRequiredViewAsType(source, R.id.tv_canUseStock, "field 'tvCanUseStock'", TextView.class);
    target.layoutCanUseStock = Utils.findRequiredViewAsType(source, R.id.layout_canUseStock, "field 'layoutCanUseStock'", LinearLayout.class);
    target.layoutKc = Utils.findRequiredViewAsType(source, R.id.layout_kc, "field 'layoutKc'", LinearLayout.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.tvTotalZj = Utils.findRequiredViewAsType(source, R.id.tv_total_zj, "field 'tvTotalZj'", TextView.class);
    // Same three steps as for back: find the view, cast it, keep it for unbind, and forward its
    // clicks to onClick.
    view = Utils.findRequiredView(source, R.id.bt_clear, "field 'btClear' and method 'onClick'");
    target.btClear = Utils.castView(view, R.id.bt_clear, "field 'btClear'", TextView.class);
    btClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Unlike the clear control, add-again must be a Button, so castView throws if the layout uses
    // another widget here.
    view = Utils.findRequiredView(source, R.id.bt_add_again, "field 'btAddAgain' and method 'onClick'");
    target.btAddAgain = Utils.castView(view, R.id.bt_add_again, "field 'btAddAgain'", Button.class);
    btAddAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvRows = Utils.findRequiredViewAsType(source, R.id.tv_rows, "field 'tvRows'", TextView.class);
    target.tvNameZje = Utils.findRequiredViewAsType(source, R.id.tv_name_zje, "field 'tvNameZje'", TextView.class);
    target.layoutZje = Utils.findRequiredViewAsType(source, R.id.layout_zje, "field 'layoutZje'", LinearLayout.class);
    target.tvTotalZjTax = Utils.findRequiredViewAsType(source, R.id.tv_total_zj_tax, "field 'tvTotalZjTax'", TextView.class);
    target.layoutZjeTax = Utils.findRequiredViewAsType(source, R.id.layout_zje_tax, "field 'layoutZjeTax'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local before the field is cleared, so the nulling below still has the
    // activity to work on.
    ChosedHpListByOneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a second unbind call fails at the check above.
    this.target = null;

    // Drops the activity's references to every bound view so none of them is used after unbinding.
    target.back = null;
    target.img = null;
    target.tagBatch = null;
    target.name = null;
    target.resName1 = null;
    target.resName1Value = null;
    target.resName2 = null;
    target.resName2Value = null;
    target.resName3 = null;
    target.resName3Value = null;
    target.tvBignum = null;
    target.view = null;
    target.num = null;
    target.tvJldw = null;
    target.tvCanUseStock = null;
    target.layoutCanUseStock = null;
    target.layoutKc = null;
    target.total = null;
    target.tvTotalZj = null;
    target.btClear = null;
    target.list = null;
    target.refreshLayout = null;
    target.btAddAgain = null;
    target.tvRows = null;
    target.tvNameZje = null;
    target.layoutZje = null;
    target.tvTotalZjTax = null;
    target.layoutZjeTax = null;

    // Each anonymous listener holds the activity, so removing it releases that reference. Nulling
    // the stored view afterwards releases the view itself.
    backView.setOnClickListener(null);
    backView = null;
    btClearView.setOnClickListener(null);
    btClearView = null;
    btAddAgainView.setOnClickListener(null);
    btAddAgainView = null;
  }
}
