/*
 * Connects a ScrapDetailsMovemFragment instance to the views of an already inflated layout and
 * later disconnects it. The constructor looks up each view by its resource id under source and
 * writes it straight into a field of the fragment. For that to work, those fields must be
 * non-private and the layout must contain every id. unbind reverses this by setting the same
 * fields back to null, after which this object cannot be reused. Construction must therefore come
 * before any use of those fields, and unbind may run at most once after it.
 */
package com.drareno.cangkuonline.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ScrapDetailsMovemFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled here; it is held only until unbind, which sets it to null and
   * uses that null to detect a second call.
   */
  private ScrapDetailsMovemFragment target;

  /**
   * source is the root of the inflated layout, and every lookup below searches under it. If a view
   * is missing or has the wrong class, ButterKnife's Utils throws an IllegalStateException whose
   * message includes the quoted field description, so binding fails at once instead of leaving a
   * null field.
   */
  public ScrapDetailsMovemFragment_ViewBinding(ScrapDetailsMovemFragment target, View source) {
    this.target = target;

    // tagView is the only lookup without a class argument, so it stays a plain View and may be any
    // view type in the layout.
    target.tagView = Utils.findRequiredView(source, R.id.tagView, "field 'tagView'");
    target.tvDh = Utils.findRequiredViewAsType(source, R.id.tv_dh, "field 'tvDh'", TextView.class);
    target.tvLrr = Utils.findRequiredViewAsType(source, R.id.tv_lrr, "field 'tvLrr'", TextView.class);
    target.tvLrsj = Utils.findRequiredViewAsType(source, R.id.tv_lrsj, "field 'tvLrsj'", TextView.class);
    target.btPrint = Utils.findRequiredViewAsType(source, R.id.bt_print, "field 'btPrint'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.tvCkName = Utils.findRequiredViewAsType(source, R.id.tv_ckName, "field 'tvCkName'", TextView.class);
    target.layoutCk = Utils.findRequiredViewAsType(source, R.id.layout_ck, "field 'layoutCk'", LinearLayout.class);
    target.tvSyr = Utils.findRequiredViewAsType(source, R.id.tv_syr, "field 'tvSyr'", TextView.class);
    target.layoutSyr = Utils.findRequiredViewAsType(source, R.id.layout_syr, "field 'layoutSyr'", LinearLayout.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvBz = Utils.findRequiredViewAsType(source, R.id.tv_bz, "field 'tvBz'", TextView.class);
    target.tvBzDetails = Utils.findRequiredViewAsType(source, R.id.tv_bz_details, "field 'tvBzDetails'", TextView.class);
    target.layoutBz = Utils.findRequiredViewAsType(source, R.id.layout_bz, "field 'layoutBz'", LinearLayout.class);
    // Both RecyclerViews are only found here; setting their layout managers and adapters is left
    // to the fragment.
    target.imglist = Utils.findRequiredViewAsType(source, R.id.imglist, "field 'imglist'", RecyclerView.class);
    target.doclist = Utils.findRequiredViewAsType(source, R.id.doclist, "field 'doclist'", RecyclerView.class);
    target.layoutImgDoc = Utils.findRequiredViewAsType(source, R.id.layout_img_doc, "field 'layoutImgDoc'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", LinearLayout.class);
    target.tvDepName = Utils.findRequiredViewAsType(source, R.id.tv_depName, "field 'tvDepName'", TextView.class);
    target.tvCkNameScrap = Utils.findRequiredViewAsType(source, R.id.tv_ckName_scrap, "field 'tvCkNameScrap'", TextView.class);
    // From here to the end the layout repeats one pattern eight times, numbered 1 to 8: a name
    // TextView, a value TextView and the LinearLayout wrapping them. Adding or removing a slot
    // means changing the layout, the fragment's fields, this block and unbind together.
    target.tvNameRes1 = Utils.findRequiredViewAsType(source, R.id.tv_name_res1, "field 'tvNameRes1'", TextView.class);
    target.tvRes1 = Utils.findRequiredViewAsType(source, R.id.tv_res1, "field 'tvRes1'", TextView.class);
    target.layoutRes1 = Utils.findRequiredViewAsType(source, R.id.layout_res1, "field 'layoutRes1'", LinearLayout.class);
    target.tvNameRes2 = Utils.findRequiredViewAsType(source, R.id.tv_name_res2, "field 'tvNameRes2'", TextView.class);
    target.tvRes2 = Utils.findRequiredViewAsType(source, R.id.tv_res2, "field 'tvRes2'", TextView.class);
    target.layoutRes2 = Utils.findRequiredViewAsType(source, R.id.layout_res2, "field 'layoutRes2'", LinearLayout.class);
    target.tvNameRes3 = Utils.findRequiredViewAsType(source, R.id.tv_name_res3, "field 'tvNameRes3'", TextView.class);
    target.tvRes3 = Utils.findRequiredViewAsType(source, R.id.tv_res3, "field 'tvRes3'", TextView.class);
    target.layoutRes3 = Utils.findRequiredViewAsType(source, R.id.layout_res3, "field 'layoutRes3'", LinearLayout.class);
    target.tvNameRes4 = Utils.findRequiredViewAsType(source, R.id.tv_name_res4, "field 'tvNameRes4'", TextView.class);
    target.tvRes4 = Utils.findRequiredViewAsType(source, R.id.tv_res4, "field 'tvRes4'", TextView.class);
    target.layoutRes4 = Utils.findRequiredViewAsType(source, R.id.layout_res4, "field 'layoutRes4'", LinearLayout.class);
    target.tvNameRes5 = Utils.findRequiredViewAsType(source, R.id.tv_name_res5, "field 'tvNameRes5'", TextView.class);
    target.tvRes5 = Utils.findRequiredViewAsType(source, R.id.tv_res5, "field 'tvRes5'", TextView.class);
    target.layoutRes5 = Utils.findRequiredViewAsType(source, R.id.layout_res5, "field 'layoutRes5'", LinearLayout.class);
    target.tvNameRes6 = Utils.findRequiredViewAsType(source, R.id.tv_name_res6, "field 'tvNameRes6'", TextView.class);
    target.tvRes6 = Utils.findRequiredViewAsType(source, R.id.tv_res6, "field 'tvRes6'", TextView.class);
    target.layoutRes6 = Utils.findRequiredViewAsType(source, R.id.layout_res6, "field 'layoutRes6'", LinearLayout.class);
    target.tvNameRes7 = Utils.findRequiredViewAsType(source, R.id.tv_name_res7, "field 'tvNameRes7'", TextView.class);
    target.tvRes7 = Utils.findRequiredViewAsType(source, R.id.tv_res7, "field 'tvRes7'", TextView.class);
    target.layoutRes7 = Utils.findRequiredViewAsType(source, R.id.layout_res7, "field 'layoutRes7'", LinearLayout.class);
    target.tvNameRes8 = Utils.findRequiredViewAsType(source, R.id.tv_name_res8, "field 'tvNameRes8'", TextView.class);
    target.tvRes8 = Utils.findRequiredViewAsType(source, R.id.tv_res8, "field 'tvRes8'", TextView.class);
    target.layoutRes8 = Utils.findRequiredViewAsType(source, R.id.layout_res8, "field 'layoutRes8'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and clearing this.target before nulling the fields makes a second unbind
    // fail fast with the exception below instead of repeating the work.
    ScrapDetailsMovemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the views be collected once the layout is gone, even
    // while the fragment object itself lives on. Any code that reads these fields after unbind
    // will see null.
    target.tagView = null;
    target.tvDh = null;
    target.tvLrr = null;
    target.tvLrsj = null;
    target.btPrint = null;
    target.tvDate = null;
    target.tvSource = null;
    target.tvCkName = null;
    target.layoutCk = null;
    target.tvSyr = null;
    target.layoutSyr = null;
    target.tvReason = null;
    target.tvBz = null;
    target.tvBzDetails = null;
    target.layoutBz = null;
    target.imglist = null;
    target.doclist = null;
    target.layoutImgDoc = null;
    target.refreshLayout = null;
    target.layoutMain = null;
    target.tvDepName = null;
    target.tvCkNameScrap = null;
    target.tvNameRes1 = null;
    target.tvRes1 = null;
    target.layoutRes1 = null;
    target.tvNameRes2 = null;
    target.tvRes2 = null;
    target.layoutRes2 = null;
    target.tvNameRes3 = null;
    target.tvRes3 = null;
    target.layoutRes3 = null;
    target.tvNameRes4 = null;
    target.tvRes4 = null;
    target.layoutRes4 = null;
    target.tvNameRes5 = null;
    target.tvRes5 = null;
    target.layoutRes5 = null;
    target.tvNameRes6 = null;
    target.tvRes6 = null;
    target.layoutRes6 = null;
    target.tvNameRes7 = null;
    target.tvRes7 = null;
    target.layoutRes7 = null;
    target.tvNameRes8 = null;
    target.tvRes8 = null;
    target.layoutRes8 = null;
  }
}
