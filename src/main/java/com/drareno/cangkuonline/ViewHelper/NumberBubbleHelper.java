/*
 * Shows a floating label above a numeric EditText with the field's value formatted with thousands
 * separators, and rewrites the field itself when focus changes. The constructor inflates the
 * bubble into the window's content frame, finds the nearest scrolling ancestor, and attaches text,
 * focus, layout, scroll and touch listeners. Showing goes through two delayed main-thread tasks:
 * gaining focus posts a show task after 100 ms, and each show request posts a draw task after 30
 * ms that positions the bubble and then reveals it. The flags isBubbleVisible, isFocusing and
 * isUpdatePending gate these paths, and scrolling, outside taps and focus loss hide the bubble;
 * release() undoes the setup.
 */
package com.drareno.cangkuonline.ViewHelper;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.drareno.cangkuonline.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class NumberBubbleHelper {
    /**
     * Wait after focus gain before the first bubble; during it isFocusing stays true, so the
     * setText in unformatEditText does not reach the text watcher.
     */
    private static final int BUBBLE_DELAY_SHOW_MS = 100;
    private static final int BUBBLE_DRAW_DELAY_MS = 30;
    private static final int BUBBLE_MARGIN_BOTTOM = 4;

    private final Context context;
    private final EditText targetEditText;
    private final ViewGroup rootView;
    private View bubbleView;
    private TextView tvBubbleContent;
    private DecimalFormat decimalFormat;
    private boolean isBubbleVisible = false;
    private boolean isFocusing = false;

    /**
     * True from requestShowBubble until the draw task shows the bubble or something hides it;
     * while set, new requests and text updates are ignored.
     */
    private boolean isUpdatePending = false;

    /**
     * Nearest ScrollView, NestedScrollView or RecyclerView ancestor, or null when there is none.
     */
    private ViewGroup scrollContainer;

    private Handler mainHandler = new Handler(Looper.getMainLooper());

    private Runnable bubbleShowRunnable;

    private Runnable bubbleDrawRunnable;

    private TextWatcher textWatcher;

    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    private ViewTreeObserver.OnScrollChangedListener scrollChangedListener;

    private RecyclerView.OnScrollListener recyclerScrollListener;

    public NumberBubbleHelper(Context context, EditText targetEditText) {
        this.context = context;
        this.targetEditText = targetEditText;
        // The bubble lives in the window's content frame, so its x and y are relative to that
        // frame, not to the EditText's parent. rootView must be set before initBubbleView, and
        // findScrollContainer must run before initListeners, which reads scrollContainer.
        this.rootView = (ViewGroup) targetEditText.getRootView().findViewById(android.R.id.content);
        initDecimalFormat();
        initBubbleView();
        findScrollContainer();
        initListeners();
        initOutsideTouchListener();
    }

    private void initDecimalFormat() {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
        // Locale.US fixes comma grouping and a dot decimal, which matches the comma stripping and
        // Double.parseDouble used elsewhere; e.g. 1234567.8915 becomes "1,234,567.892", keeping at
        // most three fraction digits.
        decimalFormat = new DecimalFormat("#,##0.###", symbols);
        decimalFormat.setGroupingUsed(true);
        decimalFormat.setGroupingSize(3);
    }

    private void initBubbleView() {
        // Inflated with rootView as parent but not attached, so it gets the frame's layout params;
        // it is added by hand, hidden and not clickable.
        bubbleView = LayoutInflater.from(context).inflate(R.layout.layout_bubble, rootView, false);
        tvBubbleContent = bubbleView.findViewById(R.id.tv_bubble_content);
        bubbleView.setVisibility(View.GONE);
        bubbleView.setClickable(false);
        rootView.addView(bubbleView);
    }

    private void initOutsideTouchListener() {
        rootView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (isBubbleVisible) {
                    hideBubbleImmediately();
                }
            }
            // Returning false leaves the touch unconsumed, so the tap still reaches its normal
            // handling.
            return false;
        });
    }

    private void findScrollContainer() {
        View sc = targetEditText;
        while (sc != null) {
            sc = (View) sc.getParent();
            if (sc == null) break;
            // Stops at the first scrolling type, or when a parent is not a ViewGroup.
            if (sc instanceof ScrollView || sc instanceof NestedScrollView || sc instanceof RecyclerView) {
                scrollContainer = (ViewGroup) sc;
                break;
            }
            if (!(sc instanceof ViewGroup)) {
                break;
            }
        }
    }

    private void initListeners() {
        targetEditText.addTextChangedListener(textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Skips updates during the focus-gain delay and while a draw task is queued, so
                // text typed in that window does not refresh the label.
                if (isFocusing || isUpdatePending) return;

                if (!targetEditText.hasFocus() || s == null || s.toString().isEmpty()) {
                    hideBubbleImmediately();
                    return;
                }
                // Commas are stripped before parsing, e.g. "12,345.6" gives 12345.6 and shows
                // "12,345.6"; input such as "-" or "1.2.3" fails to parse and hides the bubble.
                String rawValue = s.toString().replace(",", "");
                try {
                    double num = Double.parseDouble(rawValue);
                    String formattedNum = decimalFormat.format(num);
                    tvBubbleContent.setText(formattedNum);
                    requestShowBubble();
                } catch (NumberFormatException e) {
                    hideBubbleImmediately();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        targetEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                hideBubbleImmediately();
                mainHandler.removeCallbacks(bubbleShowRunnable);
                mainHandler.removeCallbacks(bubbleDrawRunnable);

                // Flags are cleared before formatEditText, so its setText reaches the watcher,
                // which hides the bubble because the field no longer has focus.
                isFocusing = false;
                isUpdatePending = false;
                formatEditText();
            } else {
                // Set before unformatEditText so the setText it performs is ignored by the
                // watcher.
                isFocusing = true;
                isUpdatePending = false;
                hideBubbleImmediately();
                unformatEditText();

                mainHandler.removeCallbacks(bubbleShowRunnable);
                bubbleShowRunnable = () -> {
                    isFocusing = false;
                    String text = targetEditText.getText().toString();
                    if (!text.isEmpty() && !isBubbleVisible && !isUpdatePending) {
                        try {
                            // No comma stripping here because unformatEditText has already removed
                            // the separators.
                            double num = Double.parseDouble(text);
                            String formattedNum = decimalFormat.format(num);
                            tvBubbleContent.setText(formattedNum);
                            requestShowBubble();
                        } catch (NumberFormatException e) {
                            hideBubbleImmediately();
                        }
                    }
                };
                mainHandler.postDelayed(bubbleShowRunnable, BUBBLE_DELAY_SHOW_MS);
            }
        });


        targetEditText.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Keeps the bubble aligned when layout changes, but only while it is shown and no
                // draw task is pending.
                if (isBubbleVisible && !isFocusing && !isUpdatePending) {
                    updateBubblePosition();
                }
            }
        });

        initScrollListener();
    }

    private void initScrollListener() {
        if (scrollContainer == null) return;

        if (scrollContainer instanceof ScrollView || scrollContainer instanceof NestedScrollView) {
            scrollContainer.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener = () -> {
                // Any scroll hides the bubble and cancels queued tasks; it only comes back on the
                // next text change or focus gain.
                hideBubbleImmediately();
                mainHandler.removeCallbacks(bubbleShowRunnable);
                mainHandler.removeCallbacks(bubbleDrawRunnable);
                isUpdatePending = false;
            });
        } else if (scrollContainer instanceof RecyclerView) {
            ((RecyclerView) scrollContainer).addOnScrollListener(recyclerScrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    hideBubbleImmediately();
                    mainHandler.removeCallbacks(bubbleShowRunnable);
                    mainHandler.removeCallbacks(bubbleDrawRunnable);
                    isUpdatePending = false;
                }
            });
        }
    }

    private void requestShowBubble() {

        // Once the bubble is visible, a text change only replaces the label text, which the caller
        // sets before calling here.
        if (isBubbleVisible || isUpdatePending) return;
        isUpdatePending = true;

        mainHandler.removeCallbacks(bubbleDrawRunnable);
        bubbleDrawRunnable = () -> {
            // Flags are checked again because hideBubbleImmediately can clear isUpdatePending
            // without cancelling this task, in which case nothing happens.
            if (isBubbleVisible || isUpdatePending) {
                updateBubblePosition();

                // updateBubblePosition clears isUpdatePending when the field is off screen, so the
                // bubble is shown only if the request survived it.
                if (isUpdatePending) {
                    showBubbleInternal();
                }
            }
        };

        mainHandler.postDelayed(bubbleDrawRunnable, BUBBLE_DRAW_DELAY_MS);
    }

    private void updateBubblePosition() {
        Rect editTextRect = new Rect();
        targetEditText.getGlobalVisibleRect(editTextRect);
        if (editTextRect.isEmpty()) {
            hideBubbleImmediately();
            isUpdatePending = false;
            return;
        }

        ViewGroup.LayoutParams bubbleLp = bubbleView.getLayoutParams();
        // The bubble takes the width of the field's visible part, which is narrower than the field
        // when it is partly clipped.
        bubbleLp.width = editTextRect.width();
        bubbleView.setLayoutParams(bubbleLp);

        int marginPx = dp2px(BUBBLE_MARGIN_BOTTOM);
        // The bubble's bottom sits 4 dp above the field's top. With the field's top 500 px into
        // the content frame, density 2 and height 60 px, y = 500 - 8 - 60 = 432.
        int[] rootLocation = new int[2];
        rootView.getLocationInWindow(rootLocation);
        int bubbleY = editTextRect.top - rootLocation[1] - marginPx - bubbleView.getMeasuredHeight();
        int bubbleX = editTextRect.left - rootLocation[0];
        bubbleView.setX(bubbleX);
        bubbleView.setY(bubbleY);
    }

    private void showBubbleInternal() {
        if (isBubbleVisible) return;

        // Measures only the first time, with the width fixed to the EditText's width and an
        // unconstrained height.
        if (bubbleView.getMeasuredHeight() == 0 || bubbleView.getMeasuredWidth() == 0) {
            int width = View.MeasureSpec.makeMeasureSpec(targetEditText.getWidth(), View.MeasureSpec.EXACTLY);
            int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            bubbleView.measure(width, height);
        }

        bubbleView.setVisibility(View.VISIBLE);
        isBubbleVisible = true;
        isUpdatePending = false;
    }

    private void hideBubbleImmediately() {
        if (isBubbleVisible) {
            bubbleView.setVisibility(View.GONE);
            isBubbleVisible = false;
        }
        isUpdatePending = false;
    }

    /**
     * Runs on focus loss, e.g. "1234.5" becomes "1,234.5" with the cursor at the end; text that
     * cannot be parsed is cleared.
     */
    private void formatEditText() {
        String rawValue = targetEditText.getText().toString().replace(",", "");
        if (rawValue.isEmpty()) return;
        try {
            double formatNum = Double.parseDouble(rawValue);
            String formatted = decimalFormat.format(formatNum);
            targetEditText.setText(formatted);
            targetEditText.setSelection(formatted.length());
        } catch (NumberFormatException e) {
            targetEditText.setText("");
        }
    }

    /**
     * Runs on focus gain to strip separators for editing, e.g. "1,234.5" becomes "1234.5".
     */
    private void unformatEditText() {
        String input = targetEditText.getText().toString();
        if (input.isEmpty()) return;
        String value = input.replace(",", "");
        targetEditText.setText(value);
        targetEditText.setSelection(value.length());
    }

    private int dp2px(int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel, e.g. 4 dp at density 2.625 gives 10.5 + 0.5 = 11 px.
        return (int) (dp * density + 0.5f);
    }

    /**
     * Removes the bubble, drops queued runnables, and detaches the listeners this helper added.
     */
    public void release() {
        hideBubbleImmediately();
        // Clears every pending task, because this handler belongs to this helper alone.
        mainHandler.removeCallbacksAndMessages(null);
        if (rootView.indexOfChild(bubbleView) >= 0) {
            rootView.removeView(bubbleView);
        }
        // After release the helper must not be used again, because bubbleView and tvBubbleContent
        // are null.
        bubbleView = null;
        tvBubbleContent = null;
        targetEditText.removeTextChangedListener(textWatcher);
        textWatcher = null;
        targetEditText.setOnFocusChangeListener(null);
        targetEditText.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        globalLayoutListener = null;
        rootView.setOnTouchListener(null);
        // Only the scroll listener added by this helper is removed.
        if (scrollContainer instanceof RecyclerView) {
            ((RecyclerView) scrollContainer).removeOnScrollListener(recyclerScrollListener);
        } else if (scrollContainer != null && scrollChangedListener != null) {
            scrollContainer.getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
        }
        recyclerScrollListener = null;
        scrollChangedListener = null;
        scrollContainer = null;
        bubbleShowRunnable = null;
        bubbleDrawRunnable = null;
    }
}
