/*
 * RecyclerView that lays itself out at the full height of its content instead of scrolling inside
 * a bounded height. Each constructor calls init, which turns off nested scrolling, focusability
 * and the overscroll effect.
 */
package com.drareno.cangkuonline.ViewHelper;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class WrapContentRecyclerView extends RecyclerView {

    public WrapContentRecyclerView(Context context) {
        super(context);
        init();
    }

    public WrapContentRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WrapContentRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // 禁用嵌套滚动
        setNestedScrollingEnabled(false);

        // 禁用焦点
        setFocusable(false);
        setFocusableInTouchMode(false);

        // 关闭溢出滚动效果
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // 以最大可用高度按 AT_MOST 测量，使列表按全部内容高度展开
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, // MeasureSpec 可表示的最大尺寸
                MeasureSpec.AT_MOST
        );
        // Only the height spec is replaced; the width spec from the parent is passed on unchanged,
        // so with a very large AT_MOST limit the list measures as tall as all of its items.
        super.onMeasure(widthSpec, expandSpec);
    }
}
