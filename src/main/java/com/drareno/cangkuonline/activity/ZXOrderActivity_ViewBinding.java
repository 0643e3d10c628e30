/*
 * Binds the widgets of a ZXOrderActivity layout to that activity's fields and sends clicks on 48
 * of those widgets to one handler, then undoes both. The constructor looks up each view by its
 * R.id under a root view and casts it to the declared widget type. It stores the result in the
 * matching activity field. For each clickable view it also keeps a private reference and installs
 * a Butter Knife DebouncingOnClickListener that forwards the click to target.onViewClicked. unbind
 * may run once after construction: it nulls every activity field the constructor set, then
 * detaches each stored listener and drops its reference.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;

/**
 * One instance serves one ZXOrderActivity. While it lives it keeps that activity reachable through
 * target and through the anonymous listeners it installed, until unbind releases both.
 */
public class ZXOrderActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled at the start of unbind. Null doubles as the unbound
     * marker, so a second unbind call throws instead of walking the activity's fields again.
     */
    private ZXOrderActivity target;

    /**
     * Each view7f… field holds one clickable view so unbind can remove its listener. The
     * activity's own fields can't be used for that, because unbind nulls them before it reaches
     * the listeners. These fields are declared, assigned and cleared in the same order.
     */
    private View view7f09009b;

    /**
     * Holds the view found under R.id.tv_date. The activity stores the same view in its field
     * tvdate, spelled in lower case, and unbind reads this copy rather than that field.
     */
    private View view7f0909bf;

    private View view7f090297;

    private View view7f090bc4;

    private View view7f090329;

    private View view7f090366;

    private View view7f09082d;

    /**
     * The fields for tv_res1 to tv_res3 come before the add, total, commit and project views.
     * tv_res4 to tv_res8 follow after them, which mirrors the order in which the constructor binds
     * these views.
     */
    private View view7f090ad6;

    private View view7f090ad9;

    private View view7f090adc;

    private View view7f0900c7;

    private View view7f090915;

    private View view7f0902a4;

    private View view7f090707;

    private View view7f090adf;

    private View view7f090ae1;

    private View view7f090ae3;

    private View view7f090ae5;

    private View view7f090ae7;

    /**
     * Holds the scan view for slot 1. In the shown code no scan view is bound for slots 2 to 8, so
     * any scan handling for those slots can't come through this class.
     */
    private View view7f090194;

    private View view7f0900f3;

    /**
     * From here down to view7f0900ee the eight fields hold bt_chose_res1 through bt_chose_res8,
     * one per slot, in slot order.
     */
    private View view7f0900e7;

    private View view7f0900e8;

    private View view7f0900e9;

    private View view7f0900ea;

    private View view7f0900eb;

    private View view7f0900ec;

    private View view7f0900ed;

    private View view7f0900ee;

    private View view7f0900dd;

    private View view7f090126;

    private View view7f090120;

    /**
     * From here to the end of the list, fields come in pairs for each slot n from 1 to 8: first
     * bt_ed_resN_reset, then bt_resN_reset. The last pair is view7f09012e and view7f090183.
     */
    private View view7f090127;

    private View view7f09017c;

    private View view7f090128;

    private View view7f09017d;

    private View view7f090129;

    private View view7f09017e;

    private View view7f09012a;

    private View view7f09017f;

    private View view7f09012b;

    private View view7f090180;

    private View view7f09012c;

    private View view7f090181;

    private View view7f09012d;

    private View view7f090182;

    private View view7f09012e;

    private View view7f090183;

    /**
     * Uses the window's decor view as the search root. It must run after the activity's content
     * view is set; otherwise the ids are absent and the first findRequiredView throws
     * IllegalStateException naming field 'back'.
     */
    public ZXOrderActivity_ViewBinding(ZXOrderActivity target) {
        // Delegates so both entry points share one binding path. The decor view contains the
        // content view, so every id below is searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Accepts any root that contains all the ids below. target is final because every anonymous
     * listener captures this parameter, not the field this.target. Nulling the field in unbind
     * therefore does not cut a listener's link to the activity; removing the listener does.
     */
    public ZXOrderActivity_ViewBinding(final ZXOrderActivity target, View source) {
        this.target = target;

        // Scratch slot reused by every clickable binding. Each block copies it into its own
        // view7f… field before the next lookup overwrites it, so no reference is lost.
        View view;
        // findRequiredView throws IllegalStateException when the id isn't found under source. The
        // description string is only used in that message, naming both the field and the click
        // method so a layout mismatch is easy to trace.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        // castView throws IllegalStateException if the view isn't a TextView. Button subclasses
        // TextView, so a Button under R.id.back would pass, while an ImageView would throw and
        // name field 'back'.
        target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
        view7f09009b = view;
        // DebouncingOnClickListener keeps one enabled flag shared by all its instances. After a
        // click it refuses further clicks until a message it posts to the main thread re-enables
        // them. A double tap landing in that gap reaches onViewClicked once, and so does a tap on
        // any other bound view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this constructor calls the same onViewClicked, so the activity
                // can only tell the 48 views apart through the View it receives.
                target.onViewClicked(v);
            }
        });
        // findRequiredViewAsType combines the lookup and the cast with the same exceptions. Views
        // bound this way get no listener and no private field; unbind only nulls the activity
        // field.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // The activity field is tvdate while the id is tv_date. Both names must stay as written
        // here, or the lookup or the assignment no longer matches.
        view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvdate' and method 'onViewClicked'");
        target.tvdate = Utils.castView(view, R.id.tv_date, "field 'tvdate'", TextView.class);
        view7f0909bf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Several views here are bound without listeners. Whatever the activity does with their
        // text or visibility happens in its own code; this class only supplies the references.
        target.dh = Utils.findRequiredViewAsType(source, R.id.dh, "field 'dh'", EditText.class);
        target.dhlayout = Utils.findRequiredViewAsType(source, R.id.dhlayout, "field 'dhlayout'", LinearLayout.class);
        target.ck = Utils.findRequiredViewAsType(source, R.id.ck, "field 'ck'", TextView.class);
        // Only the row layout gets the listener, while ck inside it is bound plainly. A TextView
        // is not clickable by default, so a tap on ck falls through to cklayout's listener unless
        // the activity makes ck clickable itself.
        view = Utils.findRequiredView(source, R.id.cklayout, "field 'cklayout' and method 'onViewClicked'");
        target.cklayout = Utils.castView(view, R.id.cklayout, "field 'cklayout'", LinearLayout.class);
        view7f090297 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // type and typelayout follow the same text-plus-clickable-row pattern as ck and cklayout
        // above. dep and deplayout repeat it right after.
        target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
        view = Utils.findRequiredView(source, R.id.typelayout, "field 'typelayout' and method 'onViewClicked'");
        target.typelayout = Utils.castView(view, R.id.typelayout, "field 'typelayout'", LinearLayout.class);
        view7f090bc4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.dep = Utils.findRequiredViewAsType(source, R.id.dep, "field 'dep'", TextView.class);
        view = Utils.findRequiredView(source, R.id.deplayout, "field 'deplayout' and method 'onViewClicked'");
        target.deplayout = Utils.castView(view, R.id.deplayout, "field 'deplayout'", LinearLayout.class);
        view7f090329 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // dwlayout is clickable like the rows above, but no text field is bound next to it. The
        // related edDw and tvDw fields are bound much later, together with btChoseDw and
        // btDwReset.
        view = Utils.findRequiredView(source, R.id.dwlayout, "field 'dwlayout' and method 'onViewClicked'");
        target.dwlayout = Utils.castView(view, R.id.dwlayout, "field 'dwlayout'", LinearLayout.class);
        view7f090366 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The operator name label and its edit field are bound without listeners. Their enclosing
        // row, operatorlayout, is bound further down with the other required-field tags.
        target.tvOperatorName = Utils.findRequiredViewAsType(source, R.id.tv_operator_name, "field 'tvOperatorName'", TextView.class);
        target.edOperator = Utils.findRequiredViewAsType(source, R.id.ed_operator, "field 'edOperator'", EditText.class);
        // jbr must be an AutoCompleteTextView or a subclass. Changing it to a plain EditText in
        // the layout would make the cast throw at bind time, not later in use.
        target.jbr = Utils.findRequiredViewAsType(source, R.id.jbr, "field 'jbr'", AutoCompleteTextView.class);
        target.jbrlayout = Utils.findRequiredViewAsType(source, R.id.jbrlayout, "field 'jbrlayout'", LinearLayout.class);
        target.shr = Utils.findRequiredViewAsType(source, R.id.shr, "field 'shr'", TextView.class);
        // shrlayout is clickable, while shr inside it is plain. As with cklayout, taps on a
        // non-clickable child reach this row's listener.
        view = Utils.findRequiredView(source, R.id.shrlayout, "field 'shrlayout' and method 'onViewClicked'");
        target.shrlayout = Utils.castView(view, R.id.shrlayout, "field 'shrlayout'", LinearLayout.class);
        view7f09082d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // xiangqinglayout and bz take no clicks. bz's row, bzlayout, and its required tag,
        // tagRequiredBz, are bound further down.
        target.xiangqinglayout = Utils.findRequiredViewAsType(source, R.id.xiangqinglayout, "field 'xiangqinglayout'", LinearLayout.class);
        target.bz = Utils.findRequiredViewAsType(source, R.id.bz, "field 'bz'", EditText.class);
        // Slot 1 begins here: a label, an edit field, a clickable tvRes1, its layoutRes1 container
        // and the outer customLayout1. Slots 2 and 3 repeat this set exactly. Their required tags
        // are bound later, after tagRequiredBz, unlike slots 4 to 8.
        target.customText1 = Utils.findRequiredViewAsType(source, R.id.customText1, "field 'customText1'", TextView.class);
        target.customEdit1 = Utils.findRequiredViewAsType(source, R.id.customEdit1, "field 'customEdit1'", EditText.class);
        // tvRes1 is a clickable TextView inside the slot. Its listener is stored in view7f090ad6,
        // and unbind clears it after the slot's plain fields.
        view = Utils.findRequiredView(source, R.id.tv_res1, "field 'tvRes1' and method 'onViewClicked'");
        target.tvRes1 = Utils.castView(view, R.id.tv_res1, "field 'tvRes1'", TextView.class);
        view7f090ad6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The two containers of slot 1 are bound without listeners, so only tvRes1 in this slot
        // takes clicks through this binding.
        target.layoutRes1 = Utils.findRequiredViewAsType(source, R.id.layout_res1, "field 'layoutRes1'", LinearLayout.class);
        target.customLayout1 = Utils.findRequiredViewAsType(source, R.id.customLayout1, "field 'customLayout1'", LinearLayout.class);
        target.customText2 = Utils.findRequiredViewAsType(source, R.id.customText2, "field 'customText2'", TextView.class);
        target.customEdit2 = Utils.findRequiredViewAsType(source, R.id.customEdit2, "field 'customEdit2'", EditText.class);
        // Same shape as slot 1. The listener is kept in view7f090ad9 so unbind can remove it.
        view = Utils.findRequiredView(source, R.id.tv_res2, "field 'tvRes2' and method 'onViewClicked'");
        target.tvRes2 = Utils.castView(view, R.id.tv_res2, "field 'tvRes2'", TextView.class);
        view7f090ad9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layoutRes2 = Utils.findRequiredViewAsType(source, R.id.layout_res2, "field 'layoutRes2'", LinearLayout.class);
        target.customLayout2 = Utils.findRequiredViewAsType(source, R.id.customLayout2, "field 'customLayout2'", LinearLayout.class);
        target.customText3 = Utils.findRequiredViewAsType(source, R.id.customText3, "field 'customText3'", TextView.class);
        target.customEdit3 = Utils.findRequiredViewAsType(source, R.id.customEdit3, "field 'customEdit3'", EditText.class);
        // Slot 3 ends the first group of slots. The next slot, 4, is bound only after the add,
        // total, commit and project views.
        view = Utils.findRequiredView(source, R.id.tv_res3, "field 'tvRes3' and method 'onViewClicked'");
        target.tvRes3 = Utils.castView(view, R.id.tv_res3, "field 'tvRes3'", TextView.class);
        view7f090adc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layoutRes3 = Utils.findRequiredViewAsType(source, R.id.layout_res3, "field 'layoutRes3'", LinearLayout.class);
        target.customLayout3 = Utils.findRequiredViewAsType(source, R.id.customLayout3, "field 'customLayout3'", LinearLayout.class);
        // layoutAddhp is a plain container. The clickable view in this area is btAddhp, which must
        // be a Button or a subclass for the cast to pass.
        target.layoutAddhp = Utils.findRequiredViewAsType(source, R.id.layout_addhp, "field 'layoutAddhp'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.bt_addhp, "field 'btAddhp' and method 'onViewClicked'");
        target.btAddhp = Utils.castView(view, R.id.bt_addhp, "field 'btAddhp'", Button.class);
        view7f0900c7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // hpTotal and total are output labels with no listeners. Any values in them are written by
        // the activity.
        target.hpTotal = Utils.findRequiredViewAsType(source, R.id.hp_total, "field 'hpTotal'", TextView.class);
        target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
        // tongjilayout is cast to RelativeLayout, not LinearLayout like the other rows. Changing
        // its layout type would throw here with field 'tongjilayout'.
        view = Utils.findRequiredView(source, R.id.tongjilayout, "field 'tongjilayout' and method 'onViewClicked'");
        target.tongjilayout = Utils.castView(view, R.id.tongjilayout, "field 'tongjilayout'", RelativeLayout.class);
        view7f090915 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // commitBtn goes through the same debounced listener. Two taps before the posted re-enable
        // runs produce a single onViewClicked call, not two submits.
        view = Utils.findRequiredView(source, R.id.commitBtn, "field 'commitBtn' and method 'onViewClicked'");
        target.commitBtn = Utils.castView(view, R.id.commitBtn, "field 'commitBtn'", Button.class);
        view7f0902a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // added and tvOrderIndex are bound without listeners; only the project row below takes
        // clicks in this group.
        target.added = Utils.findRequiredViewAsType(source, R.id.added, "field 'added'", LinearLayout.class);
        target.tvOrderIndex = Utils.findRequiredViewAsType(source, R.id.tv_orderIndex, "field 'tvOrderIndex'", TextView.class);
        // tagRequiredProject is bound separately from project and projectlayout. That lets the
        // activity show or hide the tag without touching the row.
        target.tagRequiredProject = Utils.findRequiredViewAsType(source, R.id.tag_required_project, "field 'tagRequiredProject'", TextView.class);
        target.project = Utils.findRequiredViewAsType(source, R.id.project, "field 'project'", TextView.class);
        // projectlayout is the clickable row. Its reference goes to view7f090707 so unbind can
        // detach the listener.
        view = Utils.findRequiredView(source, R.id.projectlayout, "field 'projectlayout' and method 'onViewClicked'");
        target.projectlayout = Utils.castView(view, R.id.projectlayout, "field 'projectlayout'", LinearLayout.class);
        view7f090707 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tagRequiredImg = Utils.findRequiredViewAsType(source, R.id.tag_required_img, "field 'tagRequiredImg'", TextView.class);
        target.tvTipsImg = Utils.findRequiredViewAsType(source, R.id.tv_tips_img, "field 'tvTipsImg'", TextView.class);
        // recyclerView must be an androidx RecyclerView. unbind only nulls the activity field and
        // leaves any adapter or layout manager the activity attached on the view itself.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.layoutImg = Utils.findRequiredViewAsType(source, R.id.layout_img, "field 'layoutImg'", LinearLayout.class);
        // Slot 4 starts here. From slot 4 to slot 8 each slot binds its tagRequiredResN between
        // the label and the edit field, then the clickable tvResN and the two containers.
        target.customText4 = Utils.findRequiredViewAsType(source, R.id.customText4, "field 'customText4'", TextView.class);
        target.tagRequiredRes4 = Utils.findRequiredViewAsType(source, R.id.tag_required_res4, "field 'tagRequiredRes4'", TextView.class);
        target.customEdit4 = Utils.findRequiredViewAsType(source, R.id.customEdit4, "field 'customEdit4'", EditText.class);
        // tvRes4's listener is stored in view7f090adf. The fields for slots 4 to 8 then run in
        // order through view7f090ae7.
        view = Utils.findRequiredView(source, R.id.tv_res4, "field 'tvRes4' and method 'onViewClicked'");
        target.tvRes4 = Utils.castView(view, R.id.tv_res4, "field 'tvRes4'", TextView.class);
        view7f090adf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layoutRes4 = Utils.findRequiredViewAsType(source, R.id.layout_res4, "field 'layoutRes4'", LinearLayout.class);
        target.customLayout4 = Utils.findRequiredViewAsType(source, R.id.customLayout4, "field 'customLayout4'", LinearLayout.class);
        target.customText5 = Utils.findRequiredViewAsType(source, R.id.customText5, "field 'customText5'", TextView.class);
        target.tagRequiredRes5 = Utils.findRequiredViewAsType(source, R.id.tag_required_res5, "field 'tagRequiredRes5'", TextView.class);
        target.customEdit5 = Utils.findRequiredViewAsType(source, R.id.customEdit5, "field 'customEdit5'", EditText.class);
        // Slot 5 has the same layout contract as slot 4. Any id missing from the layout stops
        // binding here with IllegalStateException.
        view = Utils.findRequiredView(source, R.id.tv_res5, "field 'tvRes5' and method 'onViewClicked'");
        target.tvRes5 = Utils.castView(view, R.id.tv_res5, "field 'tvRes5'", TextView.class);
        view7f090ae1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layoutRes5 = Utils.findRequiredViewAsType(source, R.id.layout_res5, "field 'layoutRes5'", LinearLayout.class);
        target.customLayout5 = Utils.findRequiredViewAsType(source, R.id.customLayout5, "field 'customLayout5'", LinearLayout.class);
        target.customText6 = Utils.findRequiredViewAsType(source, R.id.customText6, "field 'customText6'", TextView.class);
        target.tagRequiredRes6 = Utils.findRequiredViewAsType(source, R.id.tag_required_res6, "field 'tagRequiredRes6'", TextView.class);
        target.customEdit6 = Utils.findRequiredViewAsType(source, R.id.customEdit6, "field 'customEdit6'", EditText.class);
        // Slot 6 is wired like slots 4 and 5; its listener reference is view7f090ae3.
        view = Utils.findRequiredView(source, R.id.tv_res6, "field 'tvRes6' and method 'onViewClicked'");
        target.tvRes6 = Utils.castView(view, R.id.tv_res6, "field 'tvRes6'", TextView.class);
        view7f090ae3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layoutRes6 = Utils.findRequiredViewAsType(source, R.id.layout_res6, "field 'layoutRes6'", LinearLayout.class);
        target.customLayout6 = Utils.findRequiredViewAsType(source, R.id.customLayout6, "field 'customLayout6'", LinearLayout.class);
        target.customText7 = Utils.findRequiredViewAsType(source, R.id.customText7, "field 'customText7'", TextView.class);
        target.tagRequiredRes7 = Utils.findRequiredViewAsType(source, R.id.tag_required_res7, "field 'tagRequiredRes7'", TextView.class);
        target.customEdit7 = Utils.findRequiredViewAsType(source, R.id.customEdit7, "field 'customEdit7'", EditText.class);
        // Slot 7 is wired the same way; its listener reference is view7f090ae5.
        view = Utils.findRequiredView(source, R.id.tv_res7, "field 'tvRes7' and method 'onViewClicked'");
        target.tvRes7 = Utils.castView(view, R.id.tv_res7, "field 'tvRes7'", TextView.class);
        view7f090ae5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layoutRes7 = Utils.findRequiredViewAsType(source, R.id.layout_res7, "field 'layoutRes7'", LinearLayout.class);
        target.customLayout7 = Utils.findRequiredViewAsType(source, R.id.customLayout7, "field 'customLayout7'", LinearLayout.class);
        target.customText8 = Utils.findRequiredViewAsType(source, R.id.customText8, "field 'customText8'", TextView.class);
        target.tagRequiredRes8 = Utils.findRequiredViewAsType(source, R.id.tag_required_res8, "field 'tagRequiredRes8'", TextView.class);
        target.customEdit8 = Utils.findRequiredViewAsType(source, R.id.customEdit8, "field 'customEdit8'", EditText.class);
        // Slot 8 is the last slot bound. Its listener reference, view7f090ae7, closes the run of
        // tvRes fields.
        view = Utils.findRequiredView(source, R.id.tv_res8, "field 'tvRes8' and method 'onViewClicked'");
        target.tvRes8 = Utils.castView(view, R.id.tv_res8, "field 'tvRes8'", TextView.class);
        view7f090ae7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layoutRes8 = Utils.findRequiredViewAsType(source, R.id.layout_res8, "field 'layoutRes8'", LinearLayout.class);
        target.customLayout8 = Utils.findRequiredViewAsType(source, R.id.customLayout8, "field 'customLayout8'", LinearLayout.class);
        // Required tags for the fixed fields and for slots 1 to 3 are bound here in one run. None
        // of them gets a listener.
        target.tagRequiredDep = Utils.findRequiredViewAsType(source, R.id.tag_required_dep, "field 'tagRequiredDep'", TextView.class);
        target.tagRequiredDw = Utils.findRequiredViewAsType(source, R.id.tag_required_dw, "field 'tagRequiredDw'", TextView.class);
        target.tagRequiredOperatorName = Utils.findRequiredViewAsType(source, R.id.tag_required_operator_name, "field 'tagRequiredOperatorName'", TextView.class);
        target.tagRequiredJbr = Utils.findRequiredViewAsType(source, R.id.tag_required_jbr, "field 'tagRequiredJbr'", TextView.class);
        target.tagRequiredBz = Utils.findRequiredViewAsType(source, R.id.tag_required_bz, "field 'tagRequiredBz'", TextView.class);
        target.tagRequiredRes1 = Utils.findRequiredViewAsType(source, R.id.tag_required_res1, "field 'tagRequiredRes1'", TextView.class);
        target.tagRequiredRes2 = Utils.findRequiredViewAsType(source, R.id.tag_required_res2, "field 'tagRequiredRes2'", TextView.class);
        target.tagRequiredRes3 = Utils.findRequiredViewAsType(source, R.id.tag_required_res3, "field 'tagRequiredRes3'", TextView.class);
        // operatorlayout and bzlayout are row containers without listeners, unlike cklayout or
        // shrlayout.
        target.operatorlayout = Utils.findRequiredViewAsType(source, R.id.operatorlayout, "field 'operatorlayout'", LinearLayout.class);
        target.bzlayout = Utils.findRequiredViewAsType(source, R.id.bzlayout, "field 'bzlayout'", LinearLayout.class);
        // The phone group is tag, edit field and row, all bound plainly; no click reaches
        // onViewClicked from them.
        target.tagRequiredTel = Utils.findRequiredViewAsType(source, R.id.tag_required_tel, "field 'tagRequiredTel'", TextView.class);
        target.edLxphone = Utils.findRequiredViewAsType(source, R.id.ed_lxphone, "field 'edLxphone'", EditText.class);
        target.layoutTel = Utils.findRequiredViewAsType(source, R.id.layout_tel, "field 'layoutTel'", LinearLayout.class);
        // btScanRes1 must be an ImageView or a subclass; a Button here would fail the cast, since
        // Button does not extend ImageView.
        view = Utils.findRequiredView(source, R.id.bt_scan_res1, "field 'btScanRes1' and method 'onViewClicked'");
        target.btScanRes1 = Utils.castView(view, R.id.bt_scan_res1, "field 'btScanRes1'", ImageView.class);
        view7f090194 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // btChosehp is a Button with its own listener. Its reference goes to view7f0900f3 for
        // unbind.
        view = Utils.findRequiredView(source, R.id.bt_chosehp, "field 'btChosehp' and method 'onViewClicked'");
        target.btChosehp = Utils.castView(view, R.id.bt_chosehp, "field 'btChosehp'", Button.class);
        view7f0900f3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The two totals and the tax and cw layouts are output views. The activity fills them in;
        // they take no clicks here.
        target.tvTotalZj = Utils.findRequiredViewAsType(source, R.id.tv_total_zj, "field 'tvTotalZj'", TextView.class);
        target.tvTotalZjTax = Utils.findRequiredViewAsType(source, R.id.tv_total_zj_tax, "field 'tvTotalZjTax'", TextView.class);
        target.layoutTax = Utils.findRequiredViewAsType(source, R.id.layout_tax, "field 'layoutTax'", LinearLayout.class);
        target.layoutCw = Utils.findRequiredViewAsType(source, R.id.layout_cw, "field 'layoutCw'", LinearLayout.class);
        // The radio buttons and group are bound without click listeners. Any check-change listener
        // the activity adds is not removed by unbind, which only clears listeners on the views
        // held in view7f… fields.
        target.radioBtnYes = Utils.findRequiredViewAsType(source, R.id.radioBtnYes, "field 'radioBtnYes'", RadioButton.class);
        target.radioBtnNo = Utils.findRequiredViewAsType(source, R.id.radioBtnNo, "field 'radioBtnNo'", RadioButton.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        target.layoutGu = Utils.findRequiredViewAsType(source, R.id.layout_gu, "field 'layoutGu'", LinearLayout.class);
        // The eight btChoseResN views are cast to TextView, not Button. A Button in the layout
        // still passes, because Button subclasses TextView.
        view = Utils.findRequiredView(source, R.id.bt_chose_res1, "field 'btChoseRes1' and method 'onViewClicked'");
        target.btChoseRes1 = Utils.castView(view, R.id.bt_chose_res1, "field 'btChoseRes1'", TextView.class);
        view7f0900e7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_chose_res2, "field 'btChoseRes2' and method 'onViewClicked'");
        target.btChoseRes2 = Utils.castView(view, R.id.bt_chose_res2, "field 'btChoseRes2'", TextView.class);
        view7f0900e8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_chose_res3, "field 'btChoseRes3' and method 'onViewClicked'");
        target.btChoseRes3 = Utils.castView(view, R.id.bt_chose_res3, "field 'btChoseRes3'", TextView.class);
        view7f0900e9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_chose_res4, "field 'btChoseRes4' and method 'onViewClicked'");
        target.btChoseRes4 = Utils.castView(view, R.id.bt_chose_res4, "field 'btChoseRes4'", TextView.class);
        view7f0900ea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_chose_res5, "field 'btChoseRes5' and method 'onViewClicked'");
        target.btChoseRes5 = Utils.castView(view, R.id.bt_chose_res5, "field 'btChoseRes5'", TextView.class);
        view7f0900eb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_chose_res6, "field 'btChoseRes6' and method 'onViewClicked'");
        target.btChoseRes6 = Utils.castView(view, R.id.bt_chose_res6, "field 'btChoseRes6'", TextView.class);
        view7f0900ec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_chose_res7, "field 'btChoseRes7' and method 'onViewClicked'");
        target.btChoseRes7 = Utils.castView(view, R.id.bt_chose_res7, "field 'btChoseRes7'", TextView.class);
        view7f0900ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_chose_res8, "field 'btChoseRes8' and method 'onViewClicked'");
        target.btChoseRes8 = Utils.castView(view, R.id.bt_chose_res8, "field 'btChoseRes8'", TextView.class);
        view7f0900ee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // edDw is a plain EditText. The clickable pieces of this group are btChoseDw and the
        // btDwReset image below.
        target.edDw = Utils.findRequiredViewAsType(source, R.id.ed_dw, "field 'edDw'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_chose_dw, "field 'btChoseDw' and method 'onViewClicked'");
        target.btChoseDw = Utils.castView(view, R.id.bt_chose_dw, "field 'btChoseDw'", TextView.class);
        view7f0900dd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvDw is bound between btChoseDw and btDwReset without a listener, and layoutDw follows
        // btDwReset, also without one.
        target.tvDw = Utils.findRequiredViewAsType(source, R.id.tv_dw, "field 'tvDw'", TextView.class);
        // The reset views from here on are all ImageViews. Each has its own listener reference, so
        // unbind can detach all of them.
        view = Utils.findRequiredView(source, R.id.bt_dw_reset, "field 'btDwReset' and method 'onViewClicked'");
        target.btDwReset = Utils.castView(view, R.id.bt_dw_reset, "field 'btDwReset'", ImageView.class);
        view7f090126 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layoutDw = Utils.findRequiredViewAsType(source, R.id.layout_dw, "field 'layoutDw'", LinearLayout.class);
        // btDepReset sits apart from the dep row bound earlier. It is stored in view7f090120,
        // which is declared just after view7f090126.
        view = Utils.findRequiredView(source, R.id.bt_dep_reset, "field 'btDepReset' and method 'onViewClicked'");
        target.btDepReset = Utils.castView(view, R.id.bt_dep_reset, "field 'btDepReset'", ImageView.class);
        view7f090120 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Slot resets come in pairs: btEdResNReset, then btResNReset, for N from 1 to 8. Each pair
        // uses the same onViewClicked and is told apart only by the View passed in.
        view = Utils.findRequiredView(source, R.id.bt_ed_res1_reset, "field 'btEdRes1Reset' and method 'onViewClicked'");
        target.btEdRes1Reset = Utils.castView(view, R.id.bt_ed_res1_reset, "field 'btEdRes1Reset'", ImageView.class);
        view7f090127 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // If any lookup or cast in this run throws, the fields and listeners already set on the
        // activity stay in place, but no binding object is returned, so unbind can't be called for
        // them.
        view = Utils.findRequiredView(source, R.id.bt_res1_reset, "field 'btRes1Reset' and method 'onViewClicked'");
        target.btRes1Reset = Utils.castView(view, R.id.bt_res1_reset, "field 'btRes1Reset'", ImageView.class);
        view7f09017c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_ed_res2_reset, "field 'btEdRes2Reset' and method 'onViewClicked'");
        target.btEdRes2Reset = Utils.castView(view, R.id.bt_ed_res2_reset, "field 'btEdRes2Reset'", ImageView.class);
        view7f090128 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_res2_reset, "field 'btRes2Reset' and method 'onViewClicked'");
        target.btRes2Reset = Utils.castView(view, R.id.bt_res2_reset, "field 'btRes2Reset'", ImageView.class);
        view7f09017d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_ed_res3_reset, "field 'btEdRes3Reset' and method 'onViewClicked'");
        target.btEdRes3Reset = Utils.castView(view, R.id.bt_ed_res3_reset, "field 'btEdRes3Reset'", ImageView.class);
        view7f090129 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_res3_reset, "field 'btRes3Reset' and method 'onViewClicked'");
        target.btRes3Reset = Utils.castView(view, R.id.bt_res3_reset, "field 'btRes3Reset'", ImageView.class);
        view7f09017e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_ed_res4_reset, "field 'btEdRes4Reset' and method 'onViewClicked'");
        target.btEdRes4Reset = Utils.castView(view, R.id.bt_ed_res4_reset, "field 'btEdRes4Reset'", ImageView.class);
        view7f09012a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_res4_reset, "field 'btRes4Reset' and method 'onViewClicked'");
        target.btRes4Reset = Utils.castView(view, R.id.bt_res4_reset, "field 'btRes4Reset'", ImageView.class);
        view7f09017f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_ed_res5_reset, "field 'btEdRes5Reset' and method 'onViewClicked'");
        target.btEdRes5Reset = Utils.castView(view, R.id.bt_ed_res5_reset, "field 'btEdRes5Reset'", ImageView.class);
        view7f09012b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_res5_reset, "field 'btRes5Reset' and method 'onViewClicked'");
        target.btRes5Reset = Utils.castView(view, R.id.bt_res5_reset, "field 'btRes5Reset'", ImageView.class);
        view7f090180 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_ed_res6_reset, "field 'btEdRes6Reset' and method 'onViewClicked'");
        target.btEdRes6Reset = Utils.castView(view, R.id.bt_ed_res6_reset, "field 'btEdRes6Reset'", ImageView.class);
        view7f09012c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_res6_reset, "field 'btRes6Reset' and method 'onViewClicked'");
        target.btRes6Reset = Utils.castView(view, R.id.bt_res6_reset, "field 'btRes6Reset'", ImageView.class);
        view7f090181 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_ed_res7_reset, "field 'btEdRes7Reset' and method 'onViewClicked'");
        target.btEdRes7Reset = Utils.castView(view, R.id.bt_ed_res7_reset, "field 'btEdRes7Reset'", ImageView.class);
        view7f09012d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_res7_reset, "field 'btRes7Reset' and method 'onViewClicked'");
        target.btRes7Reset = Utils.castView(view, R.id.bt_res7_reset, "field 'btRes7Reset'", ImageView.class);
        view7f090182 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_ed_res8_reset, "field 'btEdRes8Reset' and method 'onViewClicked'");
        target.btEdRes8Reset = Utils.castView(view, R.id.bt_ed_res8_reset, "field 'btEdRes8Reset'", ImageView.class);
        view7f09012e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Last binding. Once it completes, the activity has every field set, and all 48 clickable
        // views forward to onViewClicked.
        view = Utils.findRequiredView(source, R.id.bt_res8_reset, "field 'btRes8Reset' and method 'onViewClicked'");
        target.btRes8Reset = Utils.castView(view, R.id.bt_res8_reset, "field 'btRes8Reset'", ImageView.class);
        view7f090183 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Releases what the constructor set up. It may be called only once per binding; a second call
     * throws IllegalStateException.
     */
    @Override
    public void unbind() {
        // Copies target to a local before clearing the field, so the nulling below still has the
        // activity while this.target already reads as cleared.
        ZXOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the field first means any later unbind call on this object is refused, even if
        // a step below were to throw.
        this.target = null;

        // Every activity field the constructor assigned is nulled here, in the same order. A view
        // bound in the constructor needs a matching line here, or the activity keeps a reference
        // to that view after unbind.
        target.back = null;
        target.title = null;
        target.tvdate = null;
        target.dh = null;
        target.dhlayout = null;
        target.ck = null;
        target.cklayout = null;
        target.type = null;
        target.typelayout = null;
        target.dep = null;
        target.deplayout = null;
        target.dwlayout = null;
        target.tvOperatorName = null;
        target.edOperator = null;
        target.jbr = null;
        target.jbrlayout = null;
        target.shr = null;
        target.shrlayout = null;
        target.xiangqinglayout = null;
        target.bz = null;
        target.customText1 = null;
        target.customEdit1 = null;
        target.tvRes1 = null;
        target.layoutRes1 = null;
        target.customLayout1 = null;
        target.customText2 = null;
        target.customEdit2 = null;
        target.tvRes2 = null;
        target.layoutRes2 = null;
        target.customLayout2 = null;
        target.customText3 = null;
        target.customEdit3 = null;
        target.tvRes3 = null;
        target.layoutRes3 = null;
        target.customLayout3 = null;
        target.layoutAddhp = null;
        target.btAddhp = null;
        target.hpTotal = null;
        target.total = null;
        target.tongjilayout = null;
        target.commitBtn = null;
        target.added = null;
        target.tvOrderIndex = null;
        target.tagRequiredProject = null;
        target.project = null;
        target.projectlayout = null;
        target.tagRequiredImg = null;
        target.tvTipsImg = null;
        target.recyclerView = null;
        target.layoutImg = null;
        target.customText4 = null;
        target.tagRequiredRes4 = null;
        target.customEdit4 = null;
        target.tvRes4 = null;
        target.layoutRes4 = null;
        target.customLayout4 = null;
        target.customText5 = null;
        target.tagRequiredRes5 = null;
        target.customEdit5 = null;
        target.tvRes5 = null;
        target.layoutRes5 = null;
        target.customLayout5 = null;
        target.customText6 = null;
        target.tagRequiredRes6 = null;
        target.customEdit6 = null;
        target.tvRes6 = null;
        target.layoutRes6 = null;
        target.customLayout6 = null;
        target.customText7 = null;
        target.tagRequiredRes7 = null;
        target.customEdit7 = null;
        target.tvRes7 = null;
        target.layoutRes7 = null;
        target.customLayout7 = null;
        target.customText8 = null;
        target.tagRequiredRes8 = null;
        target.customEdit8 = null;
        target.tvRes8 = null;
        target.layoutRes8 = null;
        target.customLayout8 = null;
        target.tagRequiredDep = null;
        target.tagRequiredDw = null;
        target.tagRequiredOperatorName = null;
        target.tagRequiredJbr = null;
        target.tagRequiredBz = null;
        target.tagRequiredRes1 = null;
        target.tagRequiredRes2 = null;
        target.tagRequiredRes3 = null;
        target.operatorlayout = null;
        target.bzlayout = null;
        target.tagRequiredTel = null;
        target.edLxphone = null;
        target.layoutTel = null;
        target.btScanRes1 = null;
        target.btChosehp = null;
        target.tvTotalZj = null;
        target.tvTotalZjTax = null;
        target.layoutTax = null;
        target.layoutCw = null;
        target.radioBtnYes = null;
        target.radioBtnNo = null;
        target.radioGroup = null;
        target.layoutGu = null;
        target.btChoseRes1 = null;
        target.btChoseRes2 = null;
        target.btChoseRes3 = null;
        target.btChoseRes4 = null;
        target.btChoseRes5 = null;
        target.btChoseRes6 = null;
        target.btChoseRes7 = null;
        target.btChoseRes8 = null;
        target.edDw = null;
        target.btChoseDw = null;
        target.tvDw = null;
        target.btDwReset = null;
        target.layoutDw = null;
        target.btDepReset = null;
        target.btEdRes1Reset = null;
        target.btRes1Reset = null;
        target.btEdRes2Reset = null;
        target.btRes2Reset = null;
        target.btEdRes3Reset = null;
        target.btRes3Reset = null;
        target.btEdRes4Reset = null;
        target.btRes4Reset = null;
        target.btEdRes5Reset = null;
        target.btRes5Reset = null;
        target.btEdRes6Reset = null;
        target.btRes6Reset = null;
        target.btEdRes7Reset = null;
        target.btRes7Reset = null;
        target.btEdRes8Reset = null;
        target.btRes8Reset = null;

        // Removing each listener drops the anonymous class, and with it the captured activity. A
        // view that outlives the activity then no longer keeps it reachable, and later clicks no
        // longer reach onViewClicked, whose fields are already null.
        view7f09009b.setOnClickListener(null);
        view7f09009b = null;
        view7f0909bf.setOnClickListener(null);
        view7f0909bf = null;
        view7f090297.setOnClickListener(null);
        view7f090297 = null;
        view7f090bc4.setOnClickListener(null);
        view7f090bc4 = null;
        view7f090329.setOnClickListener(null);
        view7f090329 = null;
        view7f090366.setOnClickListener(null);
        view7f090366 = null;
        view7f09082d.setOnClickListener(null);
        view7f09082d = null;
        view7f090ad6.setOnClickListener(null);
        view7f090ad6 = null;
        view7f090ad9.setOnClickListener(null);
        view7f090ad9 = null;
        view7f090adc.setOnClickListener(null);
        view7f090adc = null;
        view7f0900c7.setOnClickListener(null);
        view7f0900c7 = null;
        view7f090915.setOnClickListener(null);
        view7f090915 = null;
        view7f0902a4.setOnClickListener(null);
        view7f0902a4 = null;
        view7f090707.setOnClickListener(null);
        view7f090707 = null;
        view7f090adf.setOnClickListener(null);
        view7f090adf = null;
        view7f090ae1.setOnClickListener(null);
        view7f090ae1 = null;
        view7f090ae3.setOnClickListener(null);
        view7f090ae3 = null;
        view7f090ae5.setOnClickListener(null);
        view7f090ae5 = null;
        view7f090ae7.setOnClickListener(null);
        view7f090ae7 = null;
        view7f090194.setOnClickListener(null);
        view7f090194 = null;
        view7f0900f3.setOnClickListener(null);
        view7f0900f3 = null;
        view7f0900e7.setOnClickListener(null);
        view7f0900e7 = null;
        view7f0900e8.setOnClickListener(null);
        view7f0900e8 = null;
        view7f0900e9.setOnClickListener(null);
        view7f0900e9 = null;
        view7f0900ea.setOnClickListener(null);
        view7f0900ea = null;
        view7f0900eb.setOnClickListener(null);
        view7f0900eb = null;
        view7f0900ec.setOnClickListener(null);
        view7f0900ec = null;
        view7f0900ed.setOnClickListener(null);
        view7f0900ed = null;
        view7f0900ee.setOnClickListener(null);
        view7f0900ee = null;
        // The dw and dep reset views are cleared here, after the chose views, matching their
        // declaration order.
        view7f0900dd.setOnClickListener(null);
        view7f0900dd = null;
        view7f090126.setOnClickListener(null);
        view7f090126 = null;
        view7f090120.setOnClickListener(null);
        view7f090120 = null;
        // The slot reset pairs are cleared in the same alternating order as they were bound, from
        // btEdRes1Reset and btRes1Reset through slot 8.
        view7f090127.setOnClickListener(null);
        view7f090127 = null;
        view7f09017c.setOnClickListener(null);
        view7f09017c = null;
        view7f090128.setOnClickListener(null);
        view7f090128 = null;
        view7f09017d.setOnClickListener(null);
        view7f09017d = null;
        view7f090129.setOnClickListener(null);
        view7f090129 = null;
        view7f09017e.setOnClickListener(null);
        view7f09017e = null;
        view7f09012a.setOnClickListener(null);
        view7f09012a = null;
        view7f09017f.setOnClickListener(null);
        view7f09017f = null;
        view7f09012b.setOnClickListener(null);
        view7f09012b = null;
        view7f090180.setOnClickListener(null);
        view7f090180 = null;
        view7f09012c.setOnClickListener(null);
        view7f09012c = null;
        view7f090181.setOnClickListener(null);
        view7f090181 = null;
        view7f09012d.setOnClickListener(null);
        view7f09012d = null;
        view7f090182.setOnClickListener(null);
        view7f090182 = null;
        view7f09012e.setOnClickListener(null);
        view7f09012e = null;
        // After this last line this binding holds no view and no activity, and calling unbind
        // again throws IllegalStateException.
        view7f090183.setOnClickListener(null);
        view7f090183 = null;
    }
}
