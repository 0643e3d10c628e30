/*
 * Shows a search screen whose input hint, stored history and optional search-mode toggle depend on
 * the integer "hint" extra, and hands the chosen query back to the caller. onCreate picks a
 * SharedPreferences key for the history and, for five of the types, a second key for the toggle.
 * It then fills the hint, the radio buttons and the history labels from the stored values. The
 * search button, the keyboard search or Enter action and a tap on a history label all go through
 * save. save puts the query at the front of the stored JSON history, sets the result and finishes.
 */
package com.drareno.cangkuonline.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.donkingliang.labels.LabelsView;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.TextWatcher.TextWithResetWatcher;
import com.drareno.cangkuonline.utils.ShareprefenceBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Screen types, passed in the "hint" extra; each one selects a history key in onCreate and an
 * input hint in initHint.
 */
public class SearchNewActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.bt_search)
    TextView btSearch;
    @BindView(R.id.labels)
    LabelsView labels;
    @BindView(R.id.historysearchlayout)
    LinearLayout historysearchlayout;
    @BindView(R.id.bt_del_search)
    ImageView btDelSearch;
    @BindView(R.id.bt_clear)
    ImageButton btClear;

    public final static int TYPE_HP = 1;
    public final static int TYPE_COMPANY = 2;
    public final static int TYPE_DJ_CHURUKU = 3;
    public final static int TYPE_ORDER_PURCHASE = 4;
    public final static int TYPE_ORDER_SALE = 5;
    public final static int TYPE_ORDER_RECIPIENTS = 6; //requisition order
    public final static int TYPE_ORDER_PURCHASE_REQUIREMENT = 7;
    public final static int TYPE_DJ_DIAOBO = 8; //调拨单
    public final static int TYPE_LOSSREPORT = 9;
    public final static int TYPE_SCRAP = 10; //报废单
    /**
     * Values stored under the toggle key. SEARCH_TYPE_HP means search by the goods hint;
     * SEARCH_TYPE_ORDER keeps the type-specific hint.
     */
    public static final int SEARCH_TYPE_HP=1;
    public static final int SEARCH_TYPE_ORDER=2;
    /**
     * History key for the chosen type, set once in onCreate and used for every read, save and
     * clear of the label list.
     */
    private String sharedPreferencesKeyName = "";
    /**
     * Toggle key; it stays "" for types that do not show the radio group.
     */
    private String sharedPreferencesKeyNameType="";
    /**
     * Raw "hint" extra; kept so switching back to order mode can restore the type's hint.
     */
    private int hintType;
    private SharedPreferences mSharedPreferences;
    @BindView(R.id.radioBtn_hp)
    RadioButton radioBtnHp;
    @BindView(R.id.radioBtn_order)
    RadioButton radioBtnOrder;
    @BindView(R.id.radioGroup_type)
    RadioGroup radioGroupType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_new);
        ButterKnife.bind(this);
        edSearch.addTextChangedListener(new TextWithResetWatcher(btDelSearch));
        // Tapping a history label submits that label's text directly, just as if it had been typed
        // and searched.
        labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                save(data.toString());
            }
        });
        edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both the IME search action and a hardware Enter key submit. event is null for
                // plain IME actions, so it is checked before reading the key code.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    save(edSearch.getText().toString().trim());
                }
                return false;
            }
        });
        radioGroupType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // The choice is written with commit() at once, so the next time this screen opens
                // for the same type it starts in the same mode.
                switch (id) {
                    case R.id.radioBtn_hp:
                        mSharedPreferences.edit().putInt(sharedPreferencesKeyNameType, SEARCH_TYPE_HP).commit();
                        edSearch.setHint(getResources().getString(R.string.hp_search));
                        break;
                    case R.id.radioBtn_order:
                        mSharedPreferences.edit().putInt(sharedPreferencesKeyNameType, SEARCH_TYPE_ORDER).commit();
                        initHint(hintType);
                        break;
                }
            }
        });
        // A missing "hint" extra falls back to TYPE_HP, which lands in the default branch and uses
        // the general history key.
        Intent intent = getIntent();
        hintType = intent.getIntExtra("hint", TYPE_HP);
        initHint(hintType);
        // Only the five types that set a toggle key make the radio group visible; the other types
        // keep one shared search mode.
        switch (hintType) {
            case TYPE_COMPANY:
                sharedPreferencesKeyName = ShareprefenceBean.HISTORY_SEARCH_LIST_DW;
                break;
            case TYPE_DJ_CHURUKU:
                sharedPreferencesKeyName = ShareprefenceBean.HISTORY_SEARCH_LIST_DJ_CHURU;
                sharedPreferencesKeyNameType= ShareprefenceBean.HISTORY_SEARCH_LIST_DJ_CHURU_TYPE;
                radioGroupType.setVisibility(View.VISIBLE);
                break;
            case TYPE_DJ_DIAOBO:
                sharedPreferencesKeyName = ShareprefenceBean.HISTORY_SEARCH_LIST_DJ_DIAOBO;
                sharedPreferencesKeyNameType= ShareprefenceBean.HISTORY_SEARCH_LIST_DJ_DIAOBO_TYPE;
                radioGroupType.setVisibility(View.VISIBLE);
                break;
            case TYPE_ORDER_PURCHASE:
                sharedPreferencesKeyName = ShareprefenceBean.HISTORY_SEARCH_LIST_ORDER_PURCHASE;
                sharedPreferencesKeyNameType= ShareprefenceBean.HISTORY_SEARCH_LIST_ORDER_PURCHASE_TYPE;
                radioGroupType.setVisibility(View.VISIBLE);
                break;
            case TYPE_ORDER_SALE:
                sharedPreferencesKeyName = ShareprefenceBean.HISTORY_SEARCH_LIST_ORDER_SALE;
                sharedPreferencesKeyNameType= ShareprefenceBean.HISTORY_SEARCH_LIST_ORDER_SALE_TYPE;
                radioGroupType.setVisibility(View.VISIBLE);
                break;
            case TYPE_ORDER_RECIPIENTS:
                sharedPreferencesKeyName = ShareprefenceBean.HISTORY_SEARCH_LIST_ORDER_RECIPIENTS;
                sharedPreferencesKeyNameType= ShareprefenceBean.HISTORY_SEARCH_LIST_ORDER_RECIPIENTS_TYPE;
                radioGroupType.setVisibility(View.VISIBLE);
                break;
            case TYPE_ORDER_PURCHASE_REQUIREMENT:
                sharedPreferencesKeyName = ShareprefenceBean.HISTORY_SEARCH_LIST_ORDER_PURCHASE_REQUIREMENT;
                break;
            case TYPE_LOSSREPORT:
                sharedPreferencesKeyName = ShareprefenceBean.HISTORY_SEARCH_LIST_LOSSREPORT;
                break;
            case TYPE_SCRAP:
                sharedPreferencesKeyName = ShareprefenceBean.HISTORY_SEARCH_LIST_SCRAP;
                break;
            default:
                sharedPreferencesKeyName = ShareprefenceBean.HISTORY_SEARCH_LIST;
                break;
        }
        // Must be assigned before the setChecked calls below, because checking a radio button
        // fires the group listener, and that listener writes to mSharedPreferences.
        mSharedPreferences = getSharedPreferences(ShareprefenceBean.SHAREPREFENCE_HISTORY_SEARCH, Context.MODE_PRIVATE);
        String query = intent.getStringExtra("searchString");
        edSearch.setText(query);
        // With no stored mode the toggle starts on order mode. Hp mode overrides the hint that
        // initHint set earlier.
        int type=mSharedPreferences.getInt(sharedPreferencesKeyNameType,SEARCH_TYPE_ORDER);
        switch (type){
            case SEARCH_TYPE_ORDER:
                radioBtnOrder.setChecked(true);
                break;
            case SEARCH_TYPE_HP:
                radioBtnHp.setChecked(true);
                edSearch.setHint(getResources().getString(R.string.hp_search));
                break;
        }
        // History is a JSON array of strings. The "" written by the clear button, or a missing
        // key, skips parsing. A malformed value is only logged, and the label view keeps its
        // current content.
        String findStr = mSharedPreferences.getString(sharedPreferencesKeyName, "");
        if (!TextUtils.isEmpty(findStr)) {
            try {
                JSONArray jsonArray = new JSONArray(findStr);
                List<String> list = new ArrayList<String>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    list.add(jsonArray.getString(i));
                }
                labels.setLabels(list);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        edSearch.requestFocus();
    }

    /**
     * Sets the input hint for a screen type. Several types share one hint string, and any value
     * not listed, including TYPE_HP, gets the goods hint.
     */
    private void initHint(int hint) {
        switch (hint) {
            case TYPE_COMPANY:
                edSearch.setHint(getResources().getString(R.string.dw_search));
                break;
            case TYPE_DJ_CHURUKU:
                edSearch.setHint(getResources().getString(R.string.hint_search_history_order));
                break;
            case TYPE_ORDER_PURCHASE:
                edSearch.setHint(getResources().getString(R.string.hint_search_history_order));
                break;
            case TYPE_ORDER_SALE:
                edSearch.setHint(getResources().getString(R.string.hint_search_history_order));
                break;
            case TYPE_ORDER_RECIPIENTS:
                edSearch.setHint(getResources().getString(R.string.hint_search_history_order_ly));
                break;
            case TYPE_ORDER_PURCHASE_REQUIREMENT:
                edSearch.setHint(getResources().getString(R.string.hint_search_history_order_ly));
                break;
            case TYPE_DJ_DIAOBO:
                edSearch.setHint(getResources().getString(R.string.hint_search_history_dj_diaobo));
                break;
            case TYPE_LOSSREPORT:
                edSearch.setHint(getResources().getString(R.string.hint_search_history_dj_diaobo));
                break;
            case TYPE_SCRAP:
                edSearch.setHint(getResources().getString(R.string.hint_search_history_dj_diaobo));
                break;
            default:
                edSearch.setHint(getResources().getString(R.string.hp_search));
                break;
        }
    }

    /**
     * Builds the new history with the query first, then the earlier labels in their old order, and
     * stores it as a JSON array string. An empty query leaves the history unchanged.
     */
    private void saveHistorySearch(String query) {
        if (TextUtils.isEmpty(query)) {
            return;
        }
        List<String> list = labels.getLabels();
        // Drops the first earlier copy of the query (exact, case-sensitive match), so a repeated
        // search moves to the front instead of appearing twice.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(query)) {
                list.remove(i);
                break;
            }
        }
        // Keeps the saved list at 30 entries. With 30 old labels and a new query, the last one is
        // dropped to leave 29, and the query is added for 30. If the query was already among the
        // 30, removing it leaves 29, nothing more is dropped, and the result is again 30.
        if (list.size() > 29) {
            list.remove(list.size() - 1);
        }
        JSONArray json = new JSONArray();
        json.put(query);
        for (int i = 0; i < list.size(); i++) {
            json.put(list.get(i));
        }
        mSharedPreferences.edit().putString(sharedPreferencesKeyName, json.toString()).commit();
    }

    /**
     * A non-blank query is written to history before the result is set and the screen closes.
     */
    private void save(String query) {
        // An empty query still sets the result and finishes, so the caller receives "" as the
        // search string.
        Intent intent = new Intent();
        saveHistorySearch(query);
        intent.putExtra("searchString", query);
        // Result code 1 equals RESULT_FIRST_USER, not RESULT_OK (-1), so callers must test for 1.
        setResult(1, intent);
        finish();
    }

    @OnClick({R.id.back, R.id.bt_search, R.id.bt_del_search,R.id.bt_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_search:
                save(edSearch.getText().toString().trim());
                break;
            case R.id.bt_del_search:
                edSearch.setText("");
                break;
            // Clearing stores "" instead of removing the key; onCreate treats that the same as
            // having no history.
            case R.id.bt_clear:
                labels.setLabels(new ArrayList<String>());
                mSharedPreferences.edit().putString(sharedPreferencesKeyName, "").commit();
                break;
        }
    }
}
