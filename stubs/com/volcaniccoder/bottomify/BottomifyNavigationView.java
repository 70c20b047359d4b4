package com.volcaniccoder.bottomify;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Stand-in for the bottomify library's bottom bar (not served here): a horizontal bar whose child
 * views, declared in the layout, are its tabs in order. A tap marks the tab and reports it.
 */
public class BottomifyNavigationView extends LinearLayout {
    private OnNavigationItemChangeListener listener;

    public BottomifyNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            NavigationItem item = new NavigationItem(i);
            getChildAt(i).setOnClickListener(v -> {
                setActiveNavigationIndex(item.getPosition());
                if (listener != null) {
                    listener.onNavigationItemChanged(item);
                }
            });
        }
    }

    /** Marks the tab at the index; the others are dimmed. */
    public void setActiveNavigationIndex(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            tab.setSelected(i == index);
            tab.setAlpha(i == index ? 1f : 0.5f);
        }
    }

    public void setOnNavigationItemChangedListener(OnNavigationItemChangeListener listener) {
        this.listener = listener;
    }

    public interface OnNavigationItemChangeListener {
        void onNavigationItemChanged(NavigationItem navigationItem);
    }

    public static class NavigationItem {
        private final int position;

        NavigationItem(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }
    }
}
