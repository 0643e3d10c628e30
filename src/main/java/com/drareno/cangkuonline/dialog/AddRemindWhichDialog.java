/*
 * Dialog that lets the user pick which goods a reminder covers: all goods, one goods category, or
 * one specific goods item. It reports the choice as a label plus a JSONObject. The radio group
 * decides whether the category row, or the goods list with its pick button, is visible. Choosing a
 * category or an item is handed to listeners, and the chosen values are filled in through setHpLb
 * and setChosedHp. initData restores an earlier JSONObject, and OK checks the current choice
 * before calling the save listener.
 */
package com.drareno.cangkuonline.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.adapter.ChoseHpOnlyInfoAdapter;
import com.drareno.cangkuonline.entity.HpListItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AddRemindWhichDialog extends BaseDialog {
    @BindView(R.id.radioBtn_allGoods)
    RadioButton radioBtnAllGoods;
    @BindView(R.id.radioBtn_type)
    RadioButton radioBtnType;
    @BindView(R.id.bt_chose_type_reset)
    ImageButton btChoseTypeReset;
    @BindView(R.id.tv_chose_type)
    TextView tvChoseType;
    @BindView(R.id.layout_type)
    LinearLayout layoutType;
    @BindView(R.id.radioBtn_appointGoods)
    RadioButton radioBtnAppointGoods;
    @BindView(R.id.bt_cancel)
    Button btCancel;
    @BindView(R.id.bt_ok)
    Button btOk;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.bt_chosehp)
    Button btChosehp;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;
    /**
     * The callbacks are optional; each click handler checks for null and does nothing without one.
     */
    private OnChoseHplbListener mOnChoseHplbListener;
    private OnChoseHpListener mOnChoseHpListener;
    /**
     * Starts empty and is given a one-item list by setChosedHp.
     */
    private ChoseHpOnlyInfoAdapter adapter;
    private OnSaveAddRemindListener mOnSaveAddRemindListener;

    public AddRemindWhichDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * The views exist only after ButterKnife.bind here, so initData, setHpLb and setChosedHp must
     * not be called before the dialog has been created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_addremind_which);
        ButterKnife.bind(this);
        // 0 matches no case, so the type row, the pick button and the list all start hidden until
        // a radio button is checked.
        initRadioBtnToLayout(0);
        initRecleView();
        // Maps each radio id to a layout index. Index 1 (all goods) also hides everything, because
        // initRadioBtnToLayout only shows areas for 2 and 3.
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.radioBtn_allGoods:
                        initRadioBtnToLayout(1);
                        break;
                    case R.id.radioBtn_type:
                        initRadioBtnToLayout(2);
                        break;
                    case R.id.radioBtn_appointGoods:
                        initRadioBtnToLayout(3);
                        break;
                }
            }
        });
    }

    private void initRecleView() {
        list.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ChoseHpOnlyInfoAdapter(mContext);
        list.setAdapter(adapter);
    }

    /**
     * Restores a saved choice, and null selects all goods. Checking a radio button fires the group
     * listener set in onCreate, which updates visibility. A missing or non-int "type" throws
     * JSONException, which is caught and ignored, so the radio state stays as it was. A type other
     * than 1 to 3 checks nothing.
     */
    public void initData(JSONObject object) {
        if (object == null) {
            radioBtnAllGoods.setChecked(true);
            return;
        }
        try {
            int type = object.getInt("type");
            switch (type) {
                case 1:
                    radioBtnAllGoods.setChecked(true);
                    break;
                case 2:
                    radioBtnType.setChecked(true);
                    tvChoseType.setText(object.getString("value1"));
                    tvChoseType.setTag(object.getString("value2"));
                    break;
                case 3:
                    radioBtnAppointGoods.setChecked(true);
                    // value1 must be the HpListItem object itself, as the OK handler stores it,
                    // for this cast to succeed.
                    setChosedHp((HpListItem) object.get("value1"));
                    break;
            }
        } catch (JSONException e) {
        }

    }

    /**
     * Shows a category summary built from a comma-separated list. For lb "A,B,C",
     * R.string.types_of is formatted with "A" and 3. The path goes into the tag, which OK later
     * saves as value2; a null or empty lb leaves the text empty.
     */
    public void setHpLb(String lb, String lbPath) {
        String val = "";
        if (!TextUtils.isEmpty(lb)) {
            String[] split = lb.split(",");
            // split drops trailing empty strings, so an lb of only commas, such as ",", gives an
            // empty array and the text stays empty.
            if (split.length > 0) {
                val = mContext.getString(R.string.types_of, split[0], split.length);
            }
        }
        tvChoseType.setText(val);
        tvChoseType.setTag(lbPath);
    }

    /**
     * Replaces the adapter's contents with a list of just this item; OK reads only the first
     * entry.
     */
    public void setChosedHp(HpListItem hp) {
        List<HpListItem> list = new ArrayList<>();
        list.add(hp);
        adapter.setNewInstance(list);
    }

    /**
     * Hides every optional area first and then shows only those for the given position, so
     * switching radio buttons never leaves an earlier area visible.
     */
    private void initRadioBtnToLayout(int position) {
        layoutType.setVisibility(View.GONE);
        btChosehp.setVisibility(View.GONE);
        list.setVisibility(View.GONE);
        switch (position) {
            case 2:
                layoutType.setVisibility(View.VISIBLE);
                break;
            case 3:
                btChosehp.setVisibility(View.VISIBLE);
                list.setVisibility(View.VISIBLE);
                break;
        }
    }

    public void setOnSaveAddRemindListener(OnSaveAddRemindListener l) {
        mOnSaveAddRemindListener = l;
    }

    @OnClick({R.id.bt_chose_type_reset, R.id.tv_chose_type, R.id.bt_cancel, R.id.bt_chosehp, R.id.bt_ok})
    public void onClick(View v) {
        switch (v.getId()) {
            // Clearing the text makes OK reject the category choice until a new one is set.
            case R.id.bt_chose_type_reset:
                tvChoseType.setText("");
                tvChoseType.setTag("");
                break;
            case R.id.tv_chose_type:
                if (mOnChoseHplbListener != null) {
                    mOnChoseHplbListener.onChoseHplb();
                }
                break;
            case R.id.bt_cancel:
                dismiss();
                break;
            case R.id.bt_chosehp:
                if (mOnChoseHpListener != null) {
                    mOnChoseHpListener.onChoseHp();
                }
                break;
            // Builds the result from whichever radio button is checked. If none is checked, the
            // object and the label both stay empty.
            case R.id.bt_ok:
                JSONObject object = new JSONObject();
                String lable = "";
                if (radioBtnAllGoods.isChecked()) {
                    lable = mContext.getString(R.string.allGoods);
                    try {
                        object.put("type", 1);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                } else if (radioBtnType.isChecked()) {
                    // A failed check shows a tip and returns early, so the dialog stays open and
                    // no listener is called.
                    if (TextUtils.isEmpty(tvChoseType.getText().toString())) {
                        tips(mContext, R.string.tips_chose_hp_type);
                        return;
                    }
                    lable = tvChoseType.getText().toString();
                    try {
                        object.put("type", 2);
                        object.put("value1", tvChoseType.getText().toString());
                        object.put("value2", tvChoseType.getTag());
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                } else if (radioBtnAppointGoods.isChecked()) {
                    List<HpListItem> data = adapter.getData();
                    if (data == null || data.isEmpty()) {
                        tips(mContext, R.string.tips_chose_hp);
                        return;
                    }
                    HpListItem hpListItem = data.get(0);
                    lable = hpListItem.getHPMC();
                    try {
                        object.put("type", 3);
                        object.put("value1", hpListItem);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }
                // The dialog closes itself only when a save listener is registered. Without one,
                // OK leaves it open and the built result is discarded.
                if (mOnSaveAddRemindListener != null) {
                    mOnSaveAddRemindListener.OnSave(lable, object);
                    dismiss();
                }
                break;
        }
    }

    public void setOnChoseHplbListener(OnChoseHplbListener l) {
        mOnChoseHplbListener = l;
    }


    public void setOnChoseHpListener(OnChoseHpListener l) {
        mOnChoseHpListener = l;
    }
}
