/*
 * Reads the whole raw privacy-policy resource into one UTF-8 string while the screen is created
 * and shows it in a single text view. The back view only closes the screen.
 */
package com.drareno.cangkuonline.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drareno.cangkuonline.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 隐私政策
 * Shows the privacy policy text kept in res/raw/privacy_policy.txt.
 */
public class PrivacyContentActivity extends BaseActivity {
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_content);
        ButterKnife.bind(this);
        tvContent.setText(readContent());
    }

    /**
     * Copies the resource in 4096-byte chunks into memory and decodes everything at the end, so a
     * multi-byte character split across two chunks still decodes whole. On a read error it logs
     * and returns an empty string, which leaves the text view blank.
     */
    private String readContent() {
        try (InputStream in = getResources().openRawResource(R.raw.privacy_policy)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        finish();
    }
}
