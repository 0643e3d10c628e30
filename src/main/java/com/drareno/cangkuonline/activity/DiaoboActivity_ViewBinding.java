/*
 * Connects the views of a DiaoboActivity screen to fields of that activity and sends their clicks
 * to its single onViewClicked handler. The constructor looks up each required view under a root
 * view and checks it against the declared widget type. It stores the result in the matching
 * activity field. For clickable views it also keeps the view in a private field of its own and
 * attaches a debounced listener. Every clickable view shares that one handler, which can only tell
 * them apart by the view it receives. unbind undoes all of this once: it nulls the activity
 * fields, detaches each stored listener, and throws on a second call.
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
 * Implements ButterKnife's Unbinder, so an owner that holds only the interface can release every
 * binding with one unbind call.
 */
public class DiaoboActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind nulls it; unbind also treats a
   * null value as a sign that it has already run.
   */
  private DiaoboActivity target;

  /**
   * Keeps the back view so unbind can remove the listener set on it. Each view field in this list
   * pairs with one clickable view in the constructor and is cleared in unbind.
   */
  private View view2131296411;

  private View view2131296574;

  private View view2131298751;

  private View view2131296920;

  private View view2131296921;

  private View view2131299030;

  private View view2131299033;

  private View view2131299036;

  private View view2131299039;

  private View view2131299041;

  private View view2131299043;

  private View view2131299045;

  private View view2131299047;

  private View view2131296660;

  private View view2131296499;

  private View view2131298581;

  private View view2131296455;

  private View view2131296932;

  private View view2131296487;

  private View view2131296488;

  private View view2131296489;

  private View view2131296490;

  private View view2131296491;

  private View view2131296492;

  private View view2131296493;

  private View view2131296494;

  /**
   * The reset views alternate between bt_ed_resN_reset and bt_resN_reset for each slot N. This
   * matches the order in which they are bound and released.
   */
  private View view2131296551;

  private View view2131296636;

  private View view2131296552;

  private View view2131296637;

  private View view2131296553;

  private View view2131296638;

  private View view2131296554;

  private View view2131296639;

  private View view2131296555;

  private View view2131296640;

  private View view2131296556;

  private View view2131296641;

  private View view2131296557;

  private View view2131296642;

  private View view2131296558;

  /**
   * Last view field. It belongs to bt_res8_reset, the final clickable view bound in the
   * constructor.
   */
  private View view2131296643;

  /**
   * Binds against the activity window's decor view, so lookups search the whole window. The
   * content layout must already be set, or the first required lookup (back) fails.
   */
  public DiaoboActivity_ViewBinding(DiaoboActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds every listed view found under source into target. Lookups run in a fixed order and stop
   * at the first view that is missing or of the wrong type, which throws. Fields bound before that
   * point stay set, and no Unbinder is returned, so unbind can never run for a partial binding.
   */
  public DiaoboActivity_ViewBinding(final DiaoboActivity target, View source) {
    // Stored first so unbind can reach the activity. The listeners below capture the final
    // parameter rather than this field, which is why unbind must also clear each listener
    // separately.
    this.target = target;

    // Reused for every clickable view. It carries the found view through the cast, the view field
    // and setOnClickListener before the next lookup overwrites it.
    View view;
    // findRequiredView throws IllegalStateException when no view with this id exists under source.
    // The description string names the field and handler, so the message points to the binding
    // that failed.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView checks the found view against TextView and throws if it is another type. A type
    // change in the layout therefore shows up here rather than as a ClassCastException later.
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    // Kept so unbind can clear the listener. Without this reference the listener, which captures
    // the activity, could not be detached.
    view2131296411 = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and turns it back
    // on in a later main-thread post. A second tap on this or any other bound view before that
    // post runs is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All clickable views call the same handler. It can only tell the sources apart from the
        // view passed in, for example by its id.
        target.onViewClicked(clickedView);
      }
    });
    // History order entry, bound as a clickable TextView with the same find, cast, store and
    // listen steps as back.
    view = Utils.findRequiredView(source, R.id.bt_history_order, "field 'btHistoryOrder' and method 'onViewClicked'");
    target.btHistoryOrder = Utils.castView(view, R.id.bt_history_order, "field 'btHistoryOrder'", TextView.class);
    view2131296574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The date view is a TextView that is also clickable. Whatever its click does is decided in
    // onViewClicked, like every other click here.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    view2131298751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and cast in
    // one call and keeps no view field. For them, unbind only nulls the activity field.
    target.dh = Utils.findRequiredViewAsType(source, R.id.dh, "field 'dh'", EditText.class);
    target.tvCkDiaochu = Utils.findRequiredViewAsType(source, R.id.tv_ck_diaochu, "field 'tvCkDiaochu'", TextView.class);
    // The click target here is the layout, not tvCkDiaochu. The TextView bound just above gets no
    // listener of its own.
    view = Utils.findRequiredView(source, R.id.cklayout_diaochu, "field 'cklayoutDiaochu' and method 'onViewClicked'");
    target.cklayoutDiaochu = Utils.castView(view, R.id.cklayout_diaochu, "field 'cklayoutDiaochu'", LinearLayout.class);
    view2131296920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvCkDiaoru = Utils.findRequiredViewAsType(source, R.id.tv_ck_diaoru, "field 'tvCkDiaoru'", TextView.class);
    // Same arrangement as the outgoing side: the layout takes the click, while tvCkDiaoru above is
    // bound without a listener.
    view = Utils.findRequiredView(source, R.id.cklayout_diaoru, "field 'cklayoutDiaoru' and method 'onViewClicked'");
    target.cklayoutDiaoru = Utils.castView(view, R.id.cklayout_diaoru, "field 'cklayoutDiaoru'", LinearLayout.class);
    view2131296921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // jbr must be an AutoCompleteTextView. A layout that swaps it for a plain EditText fails this
    // type check, even though AutoCompleteTextView is itself an EditText.
    target.jbr = Utils.findRequiredViewAsType(source, R.id.jbr, "field 'jbr'", AutoCompleteTextView.class);
    target.bz = Utils.findRequiredViewAsType(source, R.id.bz, "field 'bz'", EditText.class);
    // The two radio buttons and their group are bound separately. No listener is set on the group
    // here, so selection changes are seen only if the activity registers its own.
    target.checkGpRu = Utils.findRequiredViewAsType(source, R.id.check_gp_ru, "field 'checkGpRu'", RadioButton.class);
    target.checkGpChu = Utils.findRequiredViewAsType(source, R.id.check_gp_chu, "field 'checkGpChu'", RadioButton.class);
    target.checkGp = Utils.findRequiredViewAsType(source, R.id.check_gp, "field 'checkGp'", RadioGroup.class);
    // Slots 1 to 8 repeat one pattern: a label, a required tag, an edit field, a clickable tvResN
    // value, the layoutResN row and the customLayoutN container. Within each slot's block, only
    // tvResN gets a click listener.
    target.customText1 = Utils.findRequiredViewAsType(source, R.id.customText1, "field 'customText1'", TextView.class);
    target.tagRequiredRes1 = Utils.findRequiredViewAsType(source, R.id.tag_required_res1, "field 'tagRequiredRes1'", TextView.class);
    target.customEdit1 = Utils.findRequiredViewAsType(source, R.id.customEdit1, "field 'customEdit1'", EditText.class);
    // Clickable value of slot 1. It shares the handler with tvRes2 to tvRes8, so onViewClicked
    // tells them apart only by the view passed in.
    view = Utils.findRequiredView(source, R.id.tv_res1, "field 'tvRes1' and method 'onViewClicked'");
    target.tvRes1 = Utils.castView(view, R.id.tv_res1, "field 'tvRes1'", TextView.class);
    view2131299030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Both containers are bound without listeners, so unbind only nulls their activity fields.
    target.layoutRes1 = Utils.findRequiredViewAsType(source, R.id.layout_res1, "field 'layoutRes1'", LinearLayout.class);
    target.customLayout1 = Utils.findRequiredViewAsType(source, R.id.customLayout1, "field 'customLayout1'", LinearLayout.class);
    // Slot 2 repeats slot 1 with its own ids. A missing slot-2 view fails the whole binding even
    // if the screen fills only slot 1, because every lookup here is required.
    target.customText2 = Utils.findRequiredViewAsType(source, R.id.customText2, "field 'customText2'", TextView.class);
    target.tagRequiredRes2 = Utils.findRequiredViewAsType(source, R.id.tag_required_res2, "field 'tagRequiredRes2'", TextView.class);
    target.customEdit2 = Utils.findRequiredViewAsType(source, R.id.customEdit2, "field 'customEdit2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_res2, "field 'tvRes2' and method 'onViewClicked'");
    target.tvRes2 = Utils.castView(view, R.id.tv_res2, "field 'tvRes2'", TextView.class);
    view2131299033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.layoutRes2 = Utils.findRequiredViewAsType(source, R.id.layout_res2, "field 'layoutRes2'", LinearLayout.class);
    target.customLayout2 = Utils.findRequiredViewAsType(source, R.id.customLayout2, "field 'customLayout2'", LinearLayout.class);
    // Slots 3 to 7 follow the same six-view pattern, and their ids differ only by the slot number.
    // A mistyped number binds a view to the wrong slot without any error, as long as that id
    // exists.
    target.customText3 = Utils.findRequiredViewAsType(source, R.id.customText3, "field 'customText3'", TextView.class);
    target.tagRequiredRes3 = Utils.findRequiredViewAsType(source, R.id.tag_required_res3, "field 'tagRequiredRes3'", TextView.class);
    target.customEdit3 = Utils.findRequiredViewAsType(source, R.id.customEdit3, "field 'customEdit3'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_res3, "field 'tvRes3' and method 'onViewClicked'");
    target.tvRes3 = Utils.castView(view, R.id.tv_res3, "field 'tvRes3'", TextView.class);
    view2131299036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.layoutRes3 = Utils.findRequiredViewAsType(source, R.id.layout_res3, "field 'layoutRes3'", LinearLayout.class);
    target.customLayout3 = Utils.findRequiredViewAsType(source, R.id.customLayout3, "field 'customLayout3'", LinearLayout.class);
    target.customText4 = Utils.findRequiredViewAsType(source, R.id.customText4, "field 'customText4'", TextView.class);
    target.tagRequiredRes4 = Utils.findRequiredViewAsType(source, R.id.tag_required_res4, "field 'tagRequiredRes4'", TextView.class);
    target.customEdit4 = Utils.findRequiredViewAsType(source, R.id.customEdit4, "field 'customEdit4'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_res4, "field 'tvRes4' and method 'onViewClicked'");
    target.tvRes4 = Utils.castView(view, R.id.tv_res4, "field 'tvRes4'", TextView.class);
    view2131299039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.layoutRes4 = Utils.findRequiredViewAsType(source, R.id.layout_res4, "field 'layoutRes4'", LinearLayout.class);
    target.customLayout4 = Utils.findRequiredViewAsType(source, R.id.customLayout4, "field 'customLayout4'", LinearLayout.class);
    target.customText5 = Utils.findRequiredViewAsType(source, R.id.customText5, "field 'customText5'", TextView.class);
    target.tagRequiredRes5 = Utils.findRequiredViewAsType(source, R.id.tag_required_res5, "field 'tagRequiredRes5'", TextView.class);
    target.customEdit5 = Utils.findRequiredViewAsType(source, R.id.customEdit5, "field 'customEdit5'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_res5, "field 'tvRes5' and method 'onViewClicked'");
    target.tvRes5 = Utils.castView(view, R.id.tv_res5, "field 'tvRes5'", TextView.class);
    view2131299041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.layoutRes5 = Utils.findRequiredViewAsType(source, R.id.layout_res5, "field 'layoutRes5'", LinearLayout.class);
    target.customLayout5 = Utils.findRequiredViewAsType(source, R.id.customLayout5, "field 'customLayout5'", LinearLayout.class);
    target.customText6 = Utils.findRequiredViewAsType(source, R.id.customText6, "field 'customText6'", TextView.class);
    target.tagRequiredRes6 = Utils.findRequiredViewAsType(source, R.id.tag_required_res6, "field 'tagRequiredRes6'", TextView.class);
    target.customEdit6 = Utils.findRequiredViewAsType(source, R.id.customEdit6, "field 'customEdit6'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_res6, "field 'tvRes6' and method 'onViewClicked'");
    target.tvRes6 = Utils.castView(view, R.id.tv_res6, "field 'tvRes6'", TextView.class);
    view2131299043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.layoutRes6 = Utils.findRequiredViewAsType(source, R.id.layout_res6, "field 'layoutRes6'", LinearLayout.class);
    target.customLayout6 = Utils.findRequiredViewAsType(source, R.id.customLayout6, "field 'customLayout6'", LinearLayout.class);
    target.customText7 = Utils.findRequiredViewAsType(source, R.id.customText7, "field 'customText7'", TextView.class);
    target.tagRequiredRes7 = Utils.findRequiredViewAsType(source, R.id.tag_required_res7, "field 'tagRequiredRes7'", TextView.class);
    target.customEdit7 = Utils.findRequiredViewAsType(source, R.id.customEdit7, "field 'customEdit7'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_res7, "field 'tvRes7' and method 'onViewClicked'");
    target.tvRes7 = Utils.castView(view, R.id.tv_res7, "field 'tvRes7'", TextView.class);
    view2131299045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.layoutRes7 = Utils.findRequiredViewAsType(source, R.id.layout_res7, "field 'layoutRes7'", LinearLayout.class);
    target.customLayout7 = Utils.findRequiredViewAsType(source, R.id.customLayout7, "field 'customLayout7'", LinearLayout.class);
    // Slot 8 is the last repeated slot. A ninth slot would need new activity fields, lookups here,
    // a view field for each listener, and matching lines in both halves of unbind.
    target.customText8 = Utils.findRequiredViewAsType(source, R.id.customText8, "field 'customText8'", TextView.class);
    target.tagRequiredRes8 = Utils.findRequiredViewAsType(source, R.id.tag_required_res8, "field 'tagRequiredRes8'", TextView.class);
    target.customEdit8 = Utils.findRequiredViewAsType(source, R.id.customEdit8, "field 'customEdit8'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_res8, "field 'tvRes8' and method 'onViewClicked'");
    target.tvRes8 = Utils.castView(view, R.id.tv_res8, "field 'tvRes8'", TextView.class);
    view2131299047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.layoutRes8 = Utils.findRequiredViewAsType(source, R.id.layout_res8, "field 'layoutRes8'", LinearLayout.class);
    target.customLayout8 = Utils.findRequiredViewAsType(source, R.id.customLayout8, "field 'customLayout8'", LinearLayout.class);
    // Containers and required tags for jbr and bz, bound after the slots. None of them gets a
    // listener.
    target.jbrlayout = Utils.findRequiredViewAsType(source, R.id.jbrlayout, "field 'jbrlayout'", LinearLayout.class);
    target.tagRequiredBz = Utils.findRequiredViewAsType(source, R.id.tag_required_bz, "field 'tagRequiredBz'", TextView.class);
    target.tagRequiredJbr = Utils.findRequiredViewAsType(source, R.id.tag_required_jbr, "field 'tagRequiredJbr'", TextView.class);
    target.bzlayout = Utils.findRequiredViewAsType(source, R.id.bzlayout, "field 'bzlayout'", LinearLayout.class);
    // Only slot 1 has a scan button bound, and it is an ImageView. It is bound here, apart from
    // the other slot-1 views.
    view = Utils.findRequiredView(source, R.id.bt_scan_res1, "field 'btScanRes1' and method 'onViewClicked'");
    target.btScanRes1 = Utils.castView(view, R.id.bt_scan_res1, "field 'btScanRes1'", ImageView.class);
    view2131296660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // bt_chosehp and bt_addhp must be Buttons. Because Button is the narrower type, a layout that
    // makes either of them a plain TextView fails the cast.
    view = Utils.findRequiredView(source, R.id.bt_chosehp, "field 'btChosehp' and method 'onViewClicked'");
    target.btChosehp = Utils.castView(view, R.id.bt_chosehp, "field 'btChosehp'", Button.class);
    view2131296499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // layoutAddhp, total and hpTotal are bound without listeners. The tongjilayout container right
    // after them is the clickable part.
    target.layoutAddhp = Utils.findRequiredViewAsType(source, R.id.layout_addhp, "field 'layoutAddhp'", LinearLayout.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.hpTotal = Utils.findRequiredViewAsType(source, R.id.hp_total, "field 'hpTotal'", TextView.class);
    // The only view bound as RelativeLayout. The cast fails if the layout uses a different
    // container type for this id.
    view = Utils.findRequiredView(source, R.id.tongjilayout, "field 'tongjilayout' and method 'onViewClicked'");
    target.tongjilayout = Utils.castView(view, R.id.tongjilayout, "field 'tongjilayout'", RelativeLayout.class);
    view2131298581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_addhp, "field 'btAddhp' and method 'onViewClicked'");
    target.btAddhp = Utils.castView(view, R.id.bt_addhp, "field 'btAddhp'", Button.class);
    view2131296455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The commit button goes through the same shared handler and debouncing as the rest. Since the
    // debounce flag is shared, a commit tap that follows any other bound tap before the re-enable
    // post is dropped.
    view = Utils.findRequiredView(source, R.id.commitBtn, "field 'commitBtn' and method 'onViewClicked'");
    target.commitBtn = Utils.castView(view, R.id.commitBtn, "field 'commitBtn'", Button.class);
    view2131296932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // added is a container with no listener, bound between the commit button and the per-slot
    // choose buttons.
    target.added = Utils.findRequiredViewAsType(source, R.id.added, "field 'added'", LinearLayout.class);
    // btChoseRes1 to btChoseRes8 are clickable TextViews, one per slot. They are bound after all
    // slot views, so a missing choose button is reported only after every slot view was found.
    view = Utils.findRequiredView(source, R.id.bt_chose_res1, "field 'btChoseRes1' and method 'onViewClicked'");
    target.btChoseRes1 = Utils.castView(view, R.id.bt_chose_res1, "field 'btChoseRes1'", TextView.class);
    view2131296487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chose_res2, "field 'btChoseRes2' and method 'onViewClicked'");
    target.btChoseRes2 = Utils.castView(view, R.id.bt_chose_res2, "field 'btChoseRes2'", TextView.class);
    view2131296488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chose_res3, "field 'btChoseRes3' and method 'onViewClicked'");
    target.btChoseRes3 = Utils.castView(view, R.id.bt_chose_res3, "field 'btChoseRes3'", TextView.class);
    view2131296489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chose_res4, "field 'btChoseRes4' and method 'onViewClicked'");
    target.btChoseRes4 = Utils.castView(view, R.id.bt_chose_res4, "field 'btChoseRes4'", TextView.class);
    view2131296490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chose_res5, "field 'btChoseRes5' and method 'onViewClicked'");
    target.btChoseRes5 = Utils.castView(view, R.id.bt_chose_res5, "field 'btChoseRes5'", TextView.class);
    view2131296491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chose_res6, "field 'btChoseRes6' and method 'onViewClicked'");
    target.btChoseRes6 = Utils.castView(view, R.id.bt_chose_res6, "field 'btChoseRes6'", TextView.class);
    view2131296492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chose_res7, "field 'btChoseRes7' and method 'onViewClicked'");
    target.btChoseRes7 = Utils.castView(view, R.id.bt_chose_res7, "field 'btChoseRes7'", TextView.class);
    view2131296493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Last choose button. Its view field ends the run that unbind releases in the same order.
    view = Utils.findRequiredView(source, R.id.bt_chose_res8, "field 'btChoseRes8' and method 'onViewClicked'");
    target.btChoseRes8 = Utils.castView(view, R.id.bt_chose_res8, "field 'btChoseRes8'", TextView.class);
    view2131296494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // imglist and doclist must be androidx RecyclerViews. A layout using any other RecyclerView
    // class fails this cast.
    target.tvTipsImg = Utils.findRequiredViewAsType(source, R.id.tv_tips_img, "field 'tvTipsImg'", TextView.class);
    target.imglist = Utils.findRequiredViewAsType(source, R.id.imglist, "field 'imglist'", RecyclerView.class);
    target.doclist = Utils.findRequiredViewAsType(source, R.id.doclist, "field 'doclist'", RecyclerView.class);
    target.layoutImg = Utils.findRequiredViewAsType(source, R.id.layout_img, "field 'layoutImg'", LinearLayout.class);
    // For each slot N, the bt_ed_resN_reset and bt_resN_reset image views are bound as a pair,
    // edit reset first. All sixteen reset views share one handler, so onViewClicked must separate
    // them by the view it receives.
    view = Utils.findRequiredView(source, R.id.bt_ed_res1_reset, "field 'btEdRes1Reset' and method 'onViewClicked'");
    target.btEdRes1Reset = Utils.castView(view, R.id.bt_ed_res1_reset, "field 'btEdRes1Reset'", ImageView.class);
    view2131296551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_res1_reset, "field 'btRes1Reset' and method 'onViewClicked'");
    target.btRes1Reset = Utils.castView(view, R.id.bt_res1_reset, "field 'btRes1Reset'", ImageView.class);
    view2131296636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ed_res2_reset, "field 'btEdRes2Reset' and method 'onViewClicked'");
    target.btEdRes2Reset = Utils.castView(view, R.id.bt_ed_res2_reset, "field 'btEdRes2Reset'", ImageView.class);
    view2131296552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_res2_reset, "field 'btRes2Reset' and method 'onViewClicked'");
    target.btRes2Reset = Utils.castView(view, R.id.bt_res2_reset, "field 'btRes2Reset'", ImageView.class);
    view2131296637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ed_res3_reset, "field 'btEdRes3Reset' and method 'onViewClicked'");
    target.btEdRes3Reset = Utils.castView(view, R.id.bt_ed_res3_reset, "field 'btEdRes3Reset'", ImageView.class);
    view2131296553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_res3_reset, "field 'btRes3Reset' and method 'onViewClicked'");
    target.btRes3Reset = Utils.castView(view, R.id.bt_res3_reset, "field 'btRes3Reset'", ImageView.class);
    view2131296638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ed_res4_reset, "field 'btEdRes4Reset' and method 'onViewClicked'");
    target.btEdRes4Reset = Utils.castView(view, R.id.bt_ed_res4_reset, "field 'btEdRes4Reset'", ImageView.class);
    view2131296554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_res4_reset, "field 'btRes4Reset' and method 'onViewClicked'");
    target.btRes4Reset = Utils.castView(view, R.id.bt_res4_reset, "field 'btRes4Reset'", ImageView.class);
    view2131296639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ed_res5_reset, "field 'btEdRes5Reset' and method 'onViewClicked'");
    target.btEdRes5Reset = Utils.castView(view, R.id.bt_ed_res5_reset, "field 'btEdRes5Reset'", ImageView.class);
    view2131296555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_res5_reset, "field 'btRes5Reset' and method 'onViewClicked'");
    target.btRes5Reset = Utils.castView(view, R.id.bt_res5_reset, "field 'btRes5Reset'", ImageView.class);
    view2131296640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ed_res6_reset, "field 'btEdRes6Reset' and method 'onViewClicked'");
    target.btEdRes6Reset = Utils.castView(view, R.id.bt_ed_res6_reset, "field 'btEdRes6Reset'", ImageView.class);
    view2131296556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_res6_reset, "field 'btRes6Reset' and method 'onViewClicked'");
    target.btRes6Reset = Utils.castView(view, R.id.bt_res6_reset, "field 'btRes6Reset'", ImageView.class);
    view2131296641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ed_res7_reset, "field 'btEdRes7Reset' and method 'onViewClicked'");
    target.btEdRes7Reset = Utils.castView(view, R.id.bt_ed_res7_reset, "field 'btEdRes7Reset'", ImageView.class);
    view2131296557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_res7_reset, "field 'btRes7Reset' and method 'onViewClicked'");
    target.btRes7Reset = Utils.castView(view, R.id.bt_res7_reset, "field 'btRes7Reset'", ImageView.class);
    view2131296642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ed_res8_reset, "field 'btEdRes8Reset' and method 'onViewClicked'");
    target.btEdRes8Reset = Utils.castView(view, R.id.bt_ed_res8_reset, "field 'btEdRes8Reset'", ImageView.class);
    view2131296558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Last clickable binding. After it, only the attachment tag is bound.
    view = Utils.findRequiredView(source, R.id.bt_res8_reset, "field 'btRes8Reset' and method 'onViewClicked'");
    target.btRes8Reset = Utils.castView(view, R.id.bt_res8_reset, "field 'btRes8Reset'", ImageView.class);
    view2131296643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound last and without a listener. If it is missing, every view above has already been
    // assigned when the exception is thrown.
    target.tagRequiredAttachment = Utils.findRequiredViewAsType(source, R.id.tag_required_attachment, "field 'tagRequiredAttachment'", TextView.class);
  }

  /**
   * Releases the bindings. Calling it a second time throws instead of doing nothing.
   */
  @Override
  public void unbind() {
    // Read into a local before the field is cleared, so the rest of the method can still reach the
    // activity.
    DiaoboActivity target = this.target;
    // A null field means unbind already ran. The check comes before any clearing, so a second call
    // changes nothing before it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views, so the next call to unbind sees the bindings as gone.
    this.target = null;

    // Every activity field set in the constructor is nulled, in bind order, so the activity holds
    // no view references afterwards. Activity code that dereferences these fields after unbind
    // gets a NullPointerException.
    target.back = null;
    target.btHistoryOrder = null;
    target.tvDate = null;
    target.dh = null;
    target.tvCkDiaochu = null;
    target.cklayoutDiaochu = null;
    target.tvCkDiaoru = null;
    target.cklayoutDiaoru = null;
    target.jbr = null;
    target.bz = null;
    target.checkGpRu = null;
    target.checkGpChu = null;
    target.checkGp = null;
    target.customText1 = null;
    target.tagRequiredRes1 = null;
    target.customEdit1 = null;
    target.tvRes1 = null;
    target.layoutRes1 = null;
    target.customLayout1 = null;
    target.customText2 = null;
    target.tagRequiredRes2 = null;
    target.customEdit2 = null;
    target.tvRes2 = null;
    target.layoutRes2 = null;
    target.customLayout2 = null;
    target.customText3 = null;
    target.tagRequiredRes3 = null;
    target.customEdit3 = null;
    target.tvRes3 = null;
    target.layoutRes3 = null;
    target.customLayout3 = null;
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
    target.jbrlayout = null;
    target.tagRequiredBz = null;
    target.tagRequiredJbr = null;
    target.bzlayout = null;
    target.btScanRes1 = null;
    target.btChosehp = null;
    target.layoutAddhp = null;
    target.total = null;
    target.hpTotal = null;
    target.tongjilayout = null;
    target.btAddhp = null;
    target.commitBtn = null;
    target.added = null;
    target.btChoseRes1 = null;
    target.btChoseRes2 = null;
    target.btChoseRes3 = null;
    target.btChoseRes4 = null;
    target.btChoseRes5 = null;
    target.btChoseRes6 = null;
    target.btChoseRes7 = null;
    target.btChoseRes8 = null;
    target.tvTipsImg = null;
    target.imglist = null;
    target.doclist = null;
    target.layoutImg = null;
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
    // Last activity field. Any new field bound in the constructor needs a matching line in this
    // list.
    target.tagRequiredAttachment = null;

    // Listeners are removed after the fields are nulled. The listener objects capture the
    // activity, so a view that outlives the activity would otherwise keep the activity reachable.
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
    view2131296574.setOnClickListener(null);
    view2131296574 = null;
    view2131298751.setOnClickListener(null);
    view2131298751 = null;
    view2131296920.setOnClickListener(null);
    view2131296920 = null;
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
    // The tvRes listeners come next, in slot order 1 to 8, as in the constructor.
    view2131299030.setOnClickListener(null);
    view2131299030 = null;
    view2131299033.setOnClickListener(null);
    view2131299033 = null;
    view2131299036.setOnClickListener(null);
    view2131299036 = null;
    view2131299039.setOnClickListener(null);
    view2131299039 = null;
    view2131299041.setOnClickListener(null);
    view2131299041 = null;
    view2131299043.setOnClickListener(null);
    view2131299043 = null;
    view2131299045.setOnClickListener(null);
    view2131299045 = null;
    view2131299047.setOnClickListener(null);
    view2131299047 = null;
    view2131296660.setOnClickListener(null);
    view2131296660 = null;
    view2131296499.setOnClickListener(null);
    view2131296499 = null;
    view2131298581.setOnClickListener(null);
    view2131298581 = null;
    view2131296455.setOnClickListener(null);
    view2131296455 = null;
    view2131296932.setOnClickListener(null);
    view2131296932 = null;
    // Then the eight choose buttons, slot 1 first.
    view2131296487.setOnClickListener(null);
    view2131296487 = null;
    view2131296488.setOnClickListener(null);
    view2131296488 = null;
    view2131296489.setOnClickListener(null);
    view2131296489 = null;
    view2131296490.setOnClickListener(null);
    view2131296490 = null;
    view2131296491.setOnClickListener(null);
    view2131296491 = null;
    view2131296492.setOnClickListener(null);
    view2131296492 = null;
    view2131296493.setOnClickListener(null);
    view2131296493 = null;
    view2131296494.setOnClickListener(null);
    view2131296494 = null;
    // Reset views are released in pairs per slot, edit reset first, mirroring the constructor.
    view2131296551.setOnClickListener(null);
    view2131296551 = null;
    view2131296636.setOnClickListener(null);
    view2131296636 = null;
    view2131296552.setOnClickListener(null);
    view2131296552 = null;
    view2131296637.setOnClickListener(null);
    view2131296637 = null;
    view2131296553.setOnClickListener(null);
    view2131296553 = null;
    view2131296638.setOnClickListener(null);
    view2131296638 = null;
    view2131296554.setOnClickListener(null);
    view2131296554 = null;
    view2131296639.setOnClickListener(null);
    view2131296639 = null;
    view2131296555.setOnClickListener(null);
    view2131296555 = null;
    view2131296640.setOnClickListener(null);
    view2131296640 = null;
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
    view2131296641.setOnClickListener(null);
    view2131296641 = null;
    view2131296557.setOnClickListener(null);
    view2131296557 = null;
    view2131296642.setOnClickListener(null);
    view2131296642 = null;
    view2131296558.setOnClickListener(null);
    view2131296558 = null;
    // Last view field. After this the binding holds no view or activity references, and any later
    // call stops at the null check and throws.
    view2131296643.setOnClickListener(null);
    view2131296643 = null;
  }
}
