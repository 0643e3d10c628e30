/*
 * Finds the views of ChoseHpFromScrapActivity's layout, stores them in the activity's fields, and
 * sends clicks on eleven of them to the activity's single onClick method. unbind later undoes
 * this. The two-argument constructor does every lookup in one pass under a given root view. The
 * one-argument form uses the activity window's decor view as that root. Each view that gets a
 * click listener is also kept in a field of this object, so unbind can still detach its listener
 * after the activity's own fields have been nulled. unbind may run only once; a second call
 * throws.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.ViewHelper.MyFloatActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ChoseHpFromScrapActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity from construction until unbind, which sets it to null; that null is how a
     * repeated unbind is detected.
     */
    private ChoseHpFromScrapActivity target;

    /**
     * Each of these eleven fields keeps one view that received a click listener in the
     * constructor, and is read again only in unbind to remove that listener.
     */
    private View view2131296411;
    private View view2131297057;
    private View view2131297715;
    private View view2131298371;
    private View view2131296671;
    private View view2131296457;
    private View view2131296575;
    private View view2131296656;
    private View view2131296468;
    private View view2131297246;
    private View view2131296591;

    /**
     * Uses the window's decor view as the root for every lookup, so the activity's content must
     * already be set when this runs; otherwise the first required id is not found and
     * findRequiredView throws.
     */
    public ChoseHpFromScrapActivity_ViewBinding(ChoseHpFromScrapActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source can be any view whose subtree contains all the ids below; target is final so the
     * anonymous listeners can capture it.
     */
    public ChoseHpFromScrapActivity_ViewBinding(final ChoseHpFromScrapActivity target, View source) {
        this.target = target;

        View view;
        // The message names both the field and the method that need this view, so if the id is
        // absent the thrown error says which binding failed.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        // castView checks that the found view is a TextView and throws with the given field
        // description if it is some other type.
        target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
        view2131296411 = view;
        // Butterknife's DebouncingOnClickListener ignores a click that arrives before its posted
        // re-enable has run, so a quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All eleven listeners call this same onClick with the clicked view, so the
                // activity must tell them apart from the view it receives, for example by its id.
                target.onClick(v);
            }
        });
        // findRequiredViewAsType does the lookup and the type check in one call; it is used for
        // views that only fill a field and get no listener, so this object keeps no copy of them.
        target.layoutSearchImg = Utils.findRequiredViewAsType(source, R.id.layout_search_img, "field 'layoutSearchImg'", LinearLayout.class);
        target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", TextView.class);
        target.layoutSearchEdit = Utils.findRequiredViewAsType(source, R.id.layout_search_edit, "field 'layoutSearchEdit'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.delete_icon, "field 'deleteIcon' and method 'onClick'");
        target.deleteIcon = Utils.castView(view, R.id.delete_icon, "field 'deleteIcon'", ImageView.class);
        view2131297057 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_search, "field 'layoutSearch' and method 'onClick'");
        target.layoutSearch = Utils.castView(view, R.id.layout_search, "field 'layoutSearch'", RelativeLayout.class);
        view2131297715 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Unlike the buttons around it, btAddHp only gets a field here, so any click handling for
        // it has to be set up outside this binding.
        target.btAddHp = Utils.findRequiredViewAsType(source, R.id.bt_add_hp, "field 'btAddHp'", ImageButton.class);
        view = Utils.findRequiredView(source, R.id.sp_lb, "field 'spLb' and method 'onClick'");
        target.spLb = Utils.castView(view, R.id.sp_lb, "field 'spLb'", TextView.class);
        view2131298371 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_sift, "field 'btSift' and method 'onClick'");
        target.btSift = Utils.castView(view, R.id.bt_sift, "field 'btSift'", LinearLayout.class);
        view2131296671 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvAddtime = Utils.findRequiredViewAsType(source, R.id.tv_addtime, "field 'tvAddtime'", TextView.class);
        target.imgArrowAddtimeUp = Utils.findRequiredViewAsType(source, R.id.img_arrow_addtime_up, "field 'imgArrowAddtimeUp'", ImageView.class);
        target.imgArrowAddtime = Utils.findRequiredViewAsType(source, R.id.img_arrow_addtime, "field 'imgArrowAddtime'", ImageView.class);
        // btAddtime and btHpbm follow the same pattern: the labels and arrow images before each
        // are plain fields, and only the enclosing LinearLayout gets the click listener.
        view = Utils.findRequiredView(source, R.id.bt_addtime, "field 'btAddtime' and method 'onClick'");
        target.btAddtime = Utils.castView(view, R.id.bt_addtime, "field 'btAddtime'", LinearLayout.class);
        view2131296457 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvHpbm = Utils.findRequiredViewAsType(source, R.id.tv_hpbm, "field 'tvHpbm'", TextView.class);
        target.imgArrowHpbmUp = Utils.findRequiredViewAsType(source, R.id.img_arrow_hpbm_up, "field 'imgArrowHpbmUp'", ImageView.class);
        target.imgArrowHpbm = Utils.findRequiredViewAsType(source, R.id.img_arrow_hpbm, "field 'imgArrowHpbm'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.bt_hpbm, "field 'btHpbm' and method 'onClick'");
        target.btHpbm = Utils.castView(view, R.id.bt_hpbm, "field 'btHpbm'", LinearLayout.class);
        view2131296575 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ckOnlystock = Utils.findRequiredViewAsType(source, R.id.ck_onlystock, "field 'ckOnlystock'", CheckBox.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        // The RecyclerView and the SmartRefreshLayout are only looked up here; wiring their
        // adapter and refresh callbacks is left to the activity.
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onClick'");
        target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
        view2131296656 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.bt_cart, "field 'btCart' and method 'onClick'");
        target.btCart = Utils.castView(view, R.id.bt_cart, "field 'btCart'", TextView.class);
        view2131296468 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onClick'");
        // The cast checks for the custom MyFloatActionButton type, so a plain view under this id
        // in the layout would make castView throw.
        target.fab = Utils.castView(view, R.id.fab, "field 'fab'", MyFloatActionButton.class);
        view2131297246 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.layoutCondition = Utils.findRequiredViewAsType(source, R.id.layout_condition, "field 'layoutCondition'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.bt_mod_save, "field 'btModSave' and method 'onClick'");
        target.btModSave = Utils.castView(view, R.id.bt_mod_save, "field 'btModSave'", Button.class);
        view2131296591 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.layoutModSave = Utils.findRequiredViewAsType(source, R.id.layout_mod_save, "field 'layoutModSave'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Reads target into a local and nulls the field before doing any clearing, so a second
        // call to unbind sees null and throws instead of clearing twice.
        ChoseHpFromScrapActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the view tree; code that reads any
        // of these fields after unbind will get a NullPointerException.
        target.back = null;
        target.layoutSearchImg = null;
        target.editSearch = null;
        target.layoutSearchEdit = null;
        target.deleteIcon = null;
        target.layoutSearch = null;
        target.btAddHp = null;
        target.spLb = null;
        target.btSift = null;
        target.tvAddtime = null;
        target.imgArrowAddtimeUp = null;
        target.imgArrowAddtime = null;
        target.btAddtime = null;
        target.tvHpbm = null;
        target.imgArrowHpbmUp = null;
        target.imgArrowHpbm = null;
        target.btHpbm = null;
        target.ckOnlystock = null;
        target.tvTotal = null;
        target.list = null;
        target.refreshLayout = null;
        target.btSave = null;
        target.layoutBottom = null;
        target.btCart = null;
        target.fab = null;
        target.layoutCondition = null;
        target.btModSave = null;
        target.layoutModSave = null;

        // Listeners are removed through this object's saved views because the activity's fields
        // were just nulled; each listener captured target, so removing it also drops that view's
        // reference back to the activity.
        view2131296411.setOnClickListener(null);
        view2131296411 = null;
        view2131297057.setOnClickListener(null);
        view2131297057 = null;
        view2131297715.setOnClickListener(null);
        view2131297715 = null;
        view2131298371.setOnClickListener(null);
        view2131298371 = null;
        view2131296671.setOnClickListener(null);
        view2131296671 = null;
        view2131296457.setOnClickListener(null);
        view2131296457 = null;
        view2131296575.setOnClickListener(null);
        view2131296575 = null;
        view2131296656.setOnClickListener(null);
        view2131296656 = null;
        view2131296468.setOnClickListener(null);
        view2131296468 = null;
        view2131297246.setOnClickListener(null);
        view2131297246 = null;
        view2131296591.setOnClickListener(null);
        // After this, both the activity's fields and this object's view fields are null, and
        // calling unbind again fails at the target check.
        view2131296591 = null;
    }
}
