/*
 * Shows a settings menu whose entries each open another screen. onCreate inflates the parameter
 * layout, binds its views, and then hides entries for features that are off. One entry depends on
 * a shared-preferences switch, and the rest depend on RightsHelper checks. A single click handler
 * builds a fresh Intent per click and chooses the target activity and extras from the clicked
 * view's id. Three entries open a bundled web page in WebHelperActivity, several open chooser or
 * list screens, and the rest open CustomSettingActivity with a numeric mType that differs per
 * entry.
 */
package com.drareno.cangkuonline.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.utils.ShareprefenceBean;

public class ParameterActivity extends BaseActivity {
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.hplb_layout)
    LinearLayout hplbLayout;
    @BindView(R.id.res_layout)
    LinearLayout resLayout;
    @BindView(R.id.ck_layout)
    LinearLayout ckLayout;
    @BindView(R.id.ruku_layout)
    LinearLayout rukuLayout;
    @BindView(R.id.chuku_layout)
    LinearLayout chukuLayout;
    @BindView(R.id.kw_layout)
    LinearLayout kwLayout;
    @BindView(R.id.employee_layout)
    LinearLayout employeeLayout;
    @BindView(R.id.dep_layout)
    LinearLayout depLayout;
    @BindView(R.id.project_manage)
    LinearLayout projectManage;
    @BindView(R.id.res_dj_layout)
    LinearLayout resDjLayout;
    @BindView(R.id.res_dj_details_layout)
    LinearLayout resDjDetailsLayout;
    @BindView(R.id.res_purchase_layout)
    LinearLayout resPurchaseLayout;
    @BindView(R.id.res_purchase_details_layout)
    LinearLayout resPurchaseDetailsLayout;
    @BindView(R.id.res_recipients_layout)
    LinearLayout resRecipientsLayout;
    @BindView(R.id.res_recipients_details_layout)
    LinearLayout resRecipientsDetailsLayout;
    @BindView(R.id.res_purchase_requirement_layout)
    LinearLayout resPurchaseRequirementLayout;
    @BindView(R.id.res_sale_layout)
    LinearLayout resSaleLayout;
    @BindView(R.id.res_sale_details_layout)
    LinearLayout resSaleDetailsLayout;
    /**
     * Only this entry is hidden by the preference switch rather than by a RightsHelper check.
     */
    @BindView(R.id.kw_show_layout)
    LinearLayout kwShowLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parameter);
        // bind must follow setContentView because it searches the inflated layout. Until it runs,
        // every @BindView field is null, and the visibility calls below would throw.
        ButterKnife.bind(this);
        // A missing preference reads as false, so kwShowLayout stays hidden unless the switch was
        // stored as true.
        if(!MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.FunctionSwitch,false)){
            kwShowLayout.setVisibility(View.GONE);
        }
        // GONE removes the row from layout entirely instead of leaving a blank gap. The list entry
        // and the details entry of a feature are always hidden together.
        if (!RightsHelper.IsOpenPurchase()) {
            resPurchaseLayout.setVisibility(View.GONE);
            resPurchaseDetailsLayout.setVisibility(View.GONE);
        }
        if (!RightsHelper.IsOpenSales()) {
            resSaleLayout.setVisibility(View.GONE);
            resSaleDetailsLayout.setVisibility(View.GONE);
        }
        if (!RightsHelper.IsOpenRecipient()) {
            resRecipientsLayout.setVisibility(View.GONE);
            resRecipientsDetailsLayout.setVisibility(View.GONE);
        }
        // Requirement purchase has a single entry, unlike the paired list and details entries
        // above.
        if (!RightsHelper.IsOpenRequirementPurchase()) {
            resPurchaseRequirementLayout.setVisibility(View.GONE);
        }

        if (!RightsHelper.isProject()) {
            projectManage.setVisibility(View.GONE);
        }
    }

    /**
     * Every id in this list needs a case in the switch below. ButterKnife treats click targets as
     * required, so each listed id must exist in the parameter layout or binding fails. The diaobo
     * and project_type/project ids get listeners here without having bound fields.
     */
    @OnClick({R.id.back, R.id.hplb_layout, R.id.ck_layout, R.id.ruku_layout,R.id.kw_layout, R.id.chuku_layout,
            R.id.employee_layout, R.id.dep_layout, R.id.project_type_layout, R.id.project_layout, R.id.res_layout,
            R.id.res_dj_layout, R.id.res_dj_details_layout, R.id.res_purchase_layout, R.id.res_purchase_details_layout
            , R.id.res_recipients_layout, R.id.res_recipients_details_layout, R.id.res_purchase_requirement_layout,
            R.id.res_diaobo_details_layout, R.id.res_diaobo_layout, R.id.res_sale_layout, R.id.res_sale_details_layout})
    public void onViewClicked(View view) {
        // A new Intent is built on every click. The back case finishes the activity and never uses
        // it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.hplb_layout:
                // The category and department choosers both receive isChose=false, while the
                // employee entry instead passes isOnlyShow=true.
                intent.putExtra("isChose", false);
                intent.setClass(this, ChoseHplbActivity.class);
                startActivity(intent);
                break;
            case R.id.dep_layout:
                intent.putExtra("isChose", false);
                intent.setClass(this, ChoseDepActivity.class);
                startActivity(intent);
                break;
            case R.id.ck_layout:
                intent.setClass(this, SettingCkListActivity.class);
                startActivity(intent);
                break;
            case R.id.employee_layout:
                intent.putExtra("isOnlyShow", true);
                intent.setClass(this, ChosePeopleListActivity.class);
                startActivity(intent);
                break;
            case R.id.ruku_layout:
                intent.setClass(this, SettingChuRuTypeActivity.class);
                // One activity serves both the inbound and outbound type entries. The only
                // difference is the type extra: 1 for ruku_layout and 2 for chuku_layout.
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.chuku_layout:
                intent.setClass(this, SettingChuRuTypeActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.kw_layout:
                // Web entries load a page from the app's assets, where the route after '#' selects
                // the page, and all pass isShowTop=false. This title is built from two string
                // resources, while the two project entries pass literal titles.
                intent.setClass(this, WebHelperActivity.class);
                intent.putExtra("url", "file:///android_asset/kw/index.html#/pageB/paramSetting/Location/Location");
                intent.putExtra("title", getString(R.string.management_kw)+getString(R.string.introduce));
                intent.putExtra("isShowTop", false);
                startActivity(intent);
                break;
            case R.id.project_type_layout:
                intent.setClass(this, WebHelperActivity.class);
                // This route also carries query parameters, pageType and isSet, inside its hash
                // part; they are passed to the page as part of the url string.
                intent.putExtra("url", "file:///android_asset/kw/index.html#/pageB/componentPage/treePage/treePage?pageType=xmlxdy&isSet=true");
                intent.putExtra("title", "项目类型");
                intent.putExtra("isShowTop", false);
                startActivity(intent);
                break;
            case R.id.project_layout:
                intent.setClass(this, WebHelperActivity.class);
                intent.putExtra("url", "file:///android_asset/kw/index.html#/pageD/itemDefinition/itemDefinition");
                intent.putExtra("title", "项目管理");
                intent.putExtra("isShowTop", false);
                startActivity(intent);
                break;
            // mType values by entry: res 1, res_dj 2, res_purchase 3, res_sale 4, res_recipients
            // 5, res_dj_details 6, res_diaobo 7, res_diaobo_details 8, res_purchase_requirement 9,
            // res_purchase_details 10, res_sale_details 11, res_recipients_details 12. No two
            // entries share a value.
            case R.id.res_layout:
                intent.putExtra("mType", 1);
                intent.setClass(this, CustomSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.res_dj_layout:
                intent.putExtra("mType", 2);
                intent.setClass(this, CustomSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.res_dj_details_layout:
                intent.putExtra("mType", 6);
                intent.setClass(this, CustomSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.res_purchase_layout:
                intent.putExtra("mType", 3);
                intent.setClass(this, CustomSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.res_purchase_requirement_layout:
                intent.putExtra("mType", 9);
                intent.setClass(this, CustomSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.res_sale_layout:
                intent.putExtra("mType", 4);
                intent.setClass(this, CustomSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.res_sale_details_layout:
                intent.putExtra("mType", 11);
                intent.setClass(this, CustomSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.res_purchase_details_layout:
                intent.putExtra("mType", 10);
                intent.setClass(this, CustomSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.res_recipients_layout:
                intent.putExtra("mType", 5);
                intent.setClass(this, CustomSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.res_recipients_details_layout:
                intent.putExtra("mType", 12);
                intent.setClass(this, CustomSettingActivity.class);
                startActivity(intent);
                break;
            // The diaobo entries have no bound field and are never hidden in onCreate, unlike the
            // purchase, sale and recipient entries.
            case R.id.res_diaobo_layout:
                intent.putExtra("mType", 7);
                intent.setClass(this, CustomSettingActivity.class);
                startActivity(intent);
                break;
            // If an id reaches the switch with no matching case, nothing happens and the Intent is
            // discarded.
            case R.id.res_diaobo_details_layout:
                intent.putExtra("mType", 8);
                intent.setClass(this, CustomSettingActivity.class);
                startActivity(intent);
                break;
        }
    }
}
