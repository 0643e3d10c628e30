/*
 * Shows a filter form filled from the launching intent's extras and returns the edited values to
 * the caller. init copies the string extras into the fields and checks a stock radio button from
 * the isCkkc code. Confirm packs the trimmed texts and the current code into a result with result
 * code 1. The sccslayout row opens CompanyListActivity as request 1, and its returned dwName fills
 * sccsEdit.
 */
package com.drareno.cangkuonline.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drareno.cangkuonline.R;

public class HpFilterActivity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.sccslayout)
    LinearLayout sccslayout;
    /**
     * A TextView rather than an EditText, so its value comes from the intent extras or the picker
     * result.
     */
    @BindView(R.id.sccs_edit)
    TextView sccsEdit;
    @BindView(R.id.hpmc_edit)
    EditText hpmcEdit;
    @BindView(R.id.ggxh_edit)
    EditText ggxhEdit;
    @BindView(R.id.hpbm_edit)
    EditText hpbmEdit;
    @BindView(R.id.hptm_edit)
    EditText hptmEdit;
    @BindView(R.id.reset)
    Button reset;
    @BindView(R.id.confirm)
    Button confirm;
    @BindView(R.id.existenceRadioButton)
    RadioButton existenceRadioButton;
    @BindView(R.id.nonexistenceRadioButton)
    RadioButton nonexistenceRadioButton;
    @BindView(R.id.existenceRadioGroup)
    RadioGroup existenceRadioGroup;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hpfilter);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        Intent intent=getIntent();
        sccsEdit.setText(intent.getStringExtra("sccs"));
        hpmcEdit.setText(intent.getStringExtra("hpmc"));
        ggxhEdit.setText(intent.getStringExtra("ggxh"));
        hpbmEdit.setText(intent.getStringExtra("hpbm"));
        hptmEdit.setText(intent.getStringExtra("hptm"));
        // A missing extra defaults to 0, which checks neither button. Only 1 or -1 checks one.
        int isCkkc=intent.getIntExtra("isCkkc",0);
        if (isCkkc==1)
            existenceRadioButton.setChecked(true);
        if (isCkkc==-1)
            nonexistenceRadioButton.setChecked(true);
    }

    /**
     * Only these four ids route here; the radio buttons are read only when confirm calls getCkkc.
     */
    @OnClick({R.id.back, R.id.sccslayout, R.id.reset, R.id.confirm})
    public void onViewClicked(View view) {

        // Created on every click but used only by the picker and confirm branches.
        Intent intent=new Intent();
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.sccslayout:
                intent.setClass(this,CompanyListActivity.class);
                intent.putExtra("isDetails",true);
                intent.putExtra("isChose",true);
                intent.putExtra("type",1);
                // Request code 1 is matched in onActivityResult, which also needs result code 1
                // and a dwName extra.
                startActivityForResult(intent,1);
                break;
            case R.id.reset:
                clearView();
                break;
            case R.id.confirm:
                intent.putExtra("sccs",sccsEdit.getText().toString().trim());
                intent.putExtra("hpmc",hpmcEdit.getText().toString().trim());
                intent.putExtra("ggxh",ggxhEdit.getText().toString().trim());
                intent.putExtra("hpbm",hpbmEdit.getText().toString().trim());
                intent.putExtra("hptm",hptmEdit.getText().toString().trim());
                intent.putExtra("isCkkc",getCkkc());
                // Result code 1 is not RESULT_OK (-1), so the caller has to check for 1.
                setResult(1,intent);
                finish();
                break;
            default:
                break;
        }
    }

    // 1: in stock, -1: out of stock, 0: no stock filter (same codes as read in init)
    private int getCkkc(){
        // With neither button checked, as after reset clears the group, the result is 0.
        if (existenceRadioButton.isChecked()){
            return 1;
        }
        if (nonexistenceRadioButton.isChecked()){
            return -1;
        }
        return 0;
    }


    private void clearView() {
        sccsEdit.setText("");
        hpmcEdit.setText("");
        ggxhEdit.setText("");
        hpbmEdit.setText("");
        hptmEdit.setText("");
        // Unchecks both buttons, so getCkkc then returns 0.
        existenceRadioGroup.clearCheck();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 1) {
            // Runs only for result code 1 from request 1, so a cancelled picker leaves the field
            // unchanged.
            sccsEdit.setText(data.getStringExtra("dwName"));

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
