/*
 * Connects the AddLossDialog fields to the views in its layout, and sends clicks on nine of those
 * views to onViewClicked. The one-argument constructor uses the dialog window's decor view as the
 * root, and the two-argument constructor looks up each view by id. Each looked-up view is checked
 * for type and stored in the matching dialog field. For each of the nine clickable ids, the view
 * is also kept in a field here and given a debouncing listener. unbind reverses this: it clears
 * every dialog field, detaches and drops the nine listeners, and throws if called a second time.
 */
package com.drareno.cangkuonline.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;

public class AddLossDialog_ViewBinding implements Unbinder {
    /**
     * Dialog whose fields are filled; it is set to null by unbind, and a second unbind detects the
     * null and throws.
     */
    private AddLossDialog target;

    /**
     * The nine clickable views are kept here only so unbind can remove their listeners after the
     * dialog fields are cleared.
     */
    private View hpNameView;
    private View btPrintView;
    private View layoutRepeatAdditionView;
    private View btReduceView;
    private View btAddView;
    private View layoutBignumView;
    private View btCancelView;
    private View btOkView;
    private View tvBatchView;

    public AddLossDialog_ViewBinding(AddLossDialog target) {
        // The decor view exists only after setContentView, which AddLossDialog.onCreate calls
        // before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    public AddLossDialog_ViewBinding(final AddLossDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description when the id is absent from the
        // layout, and castView then checks that the view is a TextView.
        view = Utils.findRequiredView(source, R.id.hpName, "field 'hpName' and method 'onViewClicked'");
        target.hpName = Utils.castView(view, R.id.hpName, "field 'hpName'", TextView.class);
        hpNameView = view;
        // The library debounce runs before onViewClicked, which also applies its own
        // fast-double-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are looked up and type-checked in one call, and no reference
        // is kept here.
        target.tvNameKc = Utils.findRequiredViewAsType(source, R.id.tv_name_kc, "field 'tvNameKc'", TextView.class);
        target.tvKc = Utils.findRequiredViewAsType(source, R.id.tv_kc, "field 'tvKc'", TextView.class);
        // bt_print is bound as a TextView, so the layout view only needs to be a TextView or a
        // subclass.
        view = Utils.findRequiredView(source, R.id.bt_print, "field 'btPrint' and method 'onViewClicked'");
        target.btPrint = Utils.castView(view, R.id.bt_print, "field 'btPrint'", TextView.class);
        btPrintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'layout1'", LinearLayout.class);
        target.tvRepeat = Utils.findRequiredViewAsType(source, R.id.tv_repeat, "field 'tvRepeat'", TextView.class);
        // layout_repeat_addition gets a listener, but onViewClicked has no case for its id, so a
        // tap only passes the double-click guard.
        view = Utils.findRequiredView(source, R.id.layout_repeat_addition, "field 'layoutRepeatAddition' and method 'onViewClicked'");
        target.layoutRepeatAddition = Utils.castView(view, R.id.layout_repeat_addition, "field 'layoutRepeatAddition'", LinearLayout.class);
        layoutRepeatAdditionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.numText = Utils.findRequiredViewAsType(source, R.id.num_text, "field 'numText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_reduce, "field 'btReduce' and method 'onViewClicked'");
        target.btReduce = Utils.castView(view, R.id.bt_reduce, "field 'btReduce'", ImageButton.class);
        btReduceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The quantity field must be bound before the dialog attaches its watchers in onCreate,
        // which happens because ButterKnife.bind runs first there.
        target.edNum = Utils.findRequiredViewAsType(source, R.id.ed_num, "field 'edNum'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_add, "field 'btAdd' and method 'onViewClicked'");
        target.btAdd = Utils.castView(view, R.id.bt_add, "field 'btAdd'", ImageButton.class);
        btAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvBignum = Utils.findRequiredViewAsType(source, R.id.tv_bignum, "field 'tvBignum'", TextView.class);
        target.imgArrowBignum = Utils.findRequiredViewAsType(source, R.id.img_arrow_bignum, "field 'imgArrowBignum'", ImageView.class);
        // This row is both a field and the click target that opens the unit popup.
        view = Utils.findRequiredView(source, R.id.layout_bignum, "field 'layoutBignum' and method 'onViewClicked'");
        target.layoutBignum = Utils.castView(view, R.id.layout_bignum, "field 'layoutBignum'", LinearLayout.class);
        layoutBignumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTipsBignum = Utils.findRequiredViewAsType(source, R.id.tv_tips_bignum, "field 'tvTipsBignum'", TextView.class);
        target.layoutTipsBignum = Utils.findRequiredViewAsType(source, R.id.layout_tips_bignum, "field 'layoutTipsBignum'", LinearLayout.class);
        target.edRemark = Utils.findRequiredViewAsType(source, R.id.ed_remark, "field 'edRemark'", EditText.class);
        target.layoutRemark = Utils.findRequiredViewAsType(source, R.id.layout_remark, "field 'layoutRemark'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onViewClicked'");
        target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", Button.class);
        btCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onViewClicked'");
        target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", Button.class);
        btOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvBatch is both clickable and the display that holds the batch text and the chosen list
        // tag.
        view = Utils.findRequiredView(source, R.id.tv_batch, "field 'tvBatch' and method 'onViewClicked'");
        target.tvBatch = Utils.castView(view, R.id.tv_batch, "field 'tvBatch'", TextView.class);
        tvBatchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // scanBatchImgBtn is only bound to a field; no click handler is attached to it here.
        target.scanBatchImgBtn = Utils.findRequiredViewAsType(source, R.id.scanBatchImgBtn, "field 'scanBatchImgBtn'", ImageButton.class);
        target.batchLayout = Utils.findRequiredViewAsType(source, R.id.batch_layout, "field 'batchLayout'", LinearLayout.class);
        // The required-batch mark is a TextView whose isShown result controls the batch check on
        // bt_ok.
        target.imgRequiredBatch = Utils.findRequiredViewAsType(source, R.id.img_required_Batch, "field 'imgRequiredBatch'", TextView.class);
        target.tvKcTips = Utils.findRequiredViewAsType(source, R.id.tv_kc_tips, "field 'tvKcTips'", TextView.class);
    }

    @Override
    public void unbind() {
        AddLossDialog target = this.target;
        // A second call fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means that any later call to unbind hits the check above.
        this.target = null;

        // Every bound dialog field becomes null, so dialog code that runs after unbind and touches
        // a view would throw NullPointerException.
        target.hpName = null;
        target.tvNameKc = null;
        target.tvKc = null;
        target.btPrint = null;
        target.layout1 = null;
        target.tvRepeat = null;
        target.layoutRepeatAddition = null;
        target.numText = null;
        target.btReduce = null;
        target.edNum = null;
        target.btAdd = null;
        target.tvBignum = null;
        target.imgArrowBignum = null;
        target.layoutBignum = null;
        target.tvTipsBignum = null;
        target.layoutTipsBignum = null;
        target.edRemark = null;
        target.layoutRemark = null;
        target.btCancel = null;
        target.btOk = null;
        target.tvBatch = null;
        target.scanBatchImgBtn = null;
        target.batchLayout = null;
        target.imgRequiredBatch = null;
        target.tvKcTips = null;

        // Listeners are removed from the kept views, so those views no longer forward clicks to
        // the dialog.
        hpNameView.setOnClickListener(null);
        hpNameView = null;
        btPrintView.setOnClickListener(null);
        btPrintView = null;
        layoutRepeatAdditionView.setOnClickListener(null);
        layoutRepeatAdditionView = null;
        btReduceView.setOnClickListener(null);
        btReduceView = null;
        btAddView.setOnClickListener(null);
        btAddView = null;
        layoutBignumView.setOnClickListener(null);
        layoutBignumView = null;
        btCancelView.setOnClickListener(null);
        btCancelView = null;
        btOkView.setOnClickListener(null);
        btOkView = null;
        // tvBatch is the last of the nine; after this, no view holds a click listener that points
        // at the dialog.
        tvBatchView.setOnClickListener(null);
        tvBatchView = null;
    }
}
