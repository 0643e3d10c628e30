/*
 * Binds the views of an AddaddInfoDialog layout to that dialog's fields and sends clicks on its
 * cancel and OK buttons to its onClick method. unbind undoes all of this. Each lookup goes through
 * ButterKnife's Utils, which fails with the quoted field description when a required id is not
 * found under the source view. The two button views are also kept here so their listeners can be
 * removed after the dialog's own fields have been cleared.
 */
package com.drareno.cangkuonline.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;

public class AddaddInfoDialog_ViewBinding implements Unbinder {
    private AddaddInfoDialog target;

    private View btCancelView;
    private View btOkView;

    public AddaddInfoDialog_ViewBinding(AddaddInfoDialog target) {
        // This form searches the dialog window's decor view, so the dialog's layout must already
        // be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public AddaddInfoDialog_ViewBinding(final AddaddInfoDialog target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onClick'");
        target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", Button.class);
        btCancelView = view;
        // DebouncingOnClickListener drops a click that arrives right after another one, so a
        // double tap runs onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onClick'");
        target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", Button.class);
        btOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.layoutImg = Utils.findRequiredViewAsType(source, R.id.layout_img, "field 'layoutImg'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AddaddInfoDialog target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.tvTitle2 = null;
        target.recyclerView = null;
        target.edContent = null;
        target.btCancel = null;
        target.btOk = null;
        target.layoutImg = null;

        // Listeners are removed through the views stored here, because the dialog's button fields
        // were nulled just above.
        btCancelView.setOnClickListener(null);
        btCancelView = null;
        btOkView.setOnClickListener(null);
        btOkView = null;
    }
}
