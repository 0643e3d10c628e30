/*
 * Lists the version names with single choice and checks the row for the versionCode extra. List
 * positions start at 0, so code n checks row n-1 and a tap on row p returns p+1. A missing code
 * (-1) or one outside 1 to the list length checks no row.
 */
package com.drareno.cangkuonline.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.drareno.cangkuonline.R;

/**
 * 切换续费版本：列出版本1-3，当前版本选中；选择后以resultCode 1返回versionName和versionCode
 */
public class ChangeVersionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_version);
        ((TextView) findViewById(R.id.title)).setText(R.string.hint_choseVersion);
        // Back closes without setting a result, so the caller gets the default cancel code.
        findViewById(R.id.back).setOnClickListener(v -> finish());
        String[] names = getResources().getStringArray(R.array.version_names);
        ListView listView = findViewById(R.id.listView);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // simple_list_item_single_choice draws the radio marks that CHOICE_MODE_SINGLE toggles.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));
        int versionCode = getIntent().getIntExtra("versionCode", -1);
        if (versionCode >= 1 && versionCode <= names.length) {
            listView.setItemChecked(versionCode - 1, true);
        }
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent();
            intent.putExtra("versionName", names[position]);
            intent.putExtra("versionCode", position + 1);
            setResult(1, intent);
            finish();
        });
    }
}
