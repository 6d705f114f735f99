// Stand-in for Kennyc MultiStateView: shows the child whose android:tag names the current state.
package com.kennyc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Locale;

/**
 * Children tagged "loading", "error" or "empty" are those states' views; an untagged child (or one
 * tagged "content") is the content. Only the current state's child is visible; it starts at CONTENT.
 */
public class MultiStateView extends FrameLayout {
    private ViewState mViewState = ViewState.CONTENT;

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setViewState(mViewState);
    }

    public ViewState getViewState() {
        return mViewState;
    }

    public void setViewState(ViewState state) {
        mViewState = state;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(stateOf(child) == state ? VISIBLE : GONE);
        }
    }

    public View getView(ViewState state) {
        for (int i = 0; i < getChildCount(); i++) {
            if (stateOf(getChildAt(i)) == state) return getChildAt(i);
        }
        return null;
    }

    private static ViewState stateOf(View child) {
        Object tag = child.getTag();
        return tag == null ? ViewState.CONTENT : ViewState.valueOf(tag.toString().toUpperCase(Locale.ROOT));
    }

    public enum ViewState { CONTENT, LOADING, ERROR, EMPTY }
}
