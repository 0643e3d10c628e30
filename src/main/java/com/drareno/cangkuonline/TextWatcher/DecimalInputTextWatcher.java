/*
 * Trims a number field as the user types. After each change, limit() computes the allowed text. If
 * that differs, the whole content is replaced and the cursor is put at the end.
 */
package com.drareno.cangkuonline.TextWatcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 限制输入的小数位数：超出的小数位被去掉；小数位数为 0 时不能输入小数点；以 "." 开头时补 "0"
 */
public class DecimalInputTextWatcher implements TextWatcher {

    private final EditText editText;
    private final int decimalDigits;

    /**
     * @param editText      输入框
     * @param decimalDigits 允许的小数位数
     */
    public DecimalInputTextWatcher(EditText editText, int decimalDigits) {
        this.editText = editText;
        // A negative digit count acts like 0.
        this.decimalDigits = Math.max(0, decimalDigits);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        String result = limit(text, decimalDigits);
        if (!result.equals(text)) {
            // Detaching the watcher while replacing stops the replace from firing it again.
            editText.removeTextChangedListener(this);
            s.replace(0, s.length(), result);
            editText.addTextChangedListener(this);
            editText.setSelection(editText.getText().length());
        }
    }

    /**
     * 按小数位数截取文本
     */
    static String limit(String text, int decimalDigits) {
        int dot = text.indexOf('.');
        if (dot < 0) {
            return text;
        }
        if (decimalDigits == 0) {
            return text.substring(0, dot);
        }
        String result = text;
        // Example with 2 digits: "12.345" has the dot at 2 and 3 decimals, so it is cut to
        // substring(0, 5) = "12.34".
        if (result.length() - dot - 1 > decimalDigits) {
            result = result.substring(0, dot + decimalDigits + 1);
        }
        // A leading dot gains a zero: ".5" becomes "0.5" and "-.5" becomes "-0.5".
        if (dot == 0) {
            result = "0" + result;
        } else if (dot == 1 && result.charAt(0) == '-') {
            result = "-0" + result.substring(1);
        }
        return result;
    }
}
