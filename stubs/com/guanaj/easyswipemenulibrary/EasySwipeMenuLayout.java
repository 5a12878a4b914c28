// Stand-in for EasySwipeMenuLayout (com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout):
// written for this project from the app's calls.
package com.guanaj.easyswipemenulibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A row holding a content view and a right menu laid out just beyond its right edge. Dragging left
 * reveals the menu (it stays open when dragged past half its width), dragging right hides it, and
 * resetStatus() closes it. The two children are named by the attributes contentView and
 * rightMenuView (any namespace, e.g. app:contentView="@+id/..."); without them the first child is
 * the content and the second the menu.
 */
public class EasySwipeMenuLayout extends ViewGroup {
    private int mContentId;
    private int mRightMenuId;
    private View mContent;
    private View mRightMenu;

    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private boolean mDragging;

    public EasySwipeMenuLayout(Context context) {
        this(context, null);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                // Attributes are matched here by bare name in any namespace, and leftMenuView is
                // never read. So unlike the library, which reads its own declared attributes and
                // can also hold a left menu, this layout only ever has a right menu.
                if ("contentView".equals(attrs.getAttributeName(i))) {
                    mContentId = attrs.getAttributeResourceValue(i, 0);
                } else if ("rightMenuView".equals(attrs.getAttributeName(i))) {
                    mRightMenuId = attrs.getAttributeResourceValue(i, 0);
                }
            }
        }
    }

    /** Closes the menu. */
    public void resetStatus() {
        scrollTo(0, 0);
    }

    private void findChildren() {
        mContent = mContentId != 0 ? findViewById(mContentId) : null;
        mRightMenu = mRightMenuId != 0 ? findViewById(mRightMenuId) : null;
        if (mContent == null && getChildCount() > 0) {
            mContent = getChildAt(0);
        }
        if (mRightMenu == null && getChildCount() > 1) {
            mRightMenu = getChildAt(mContent == getChildAt(0) ? 1 : 0);
        }
    }

    private int menuWidth() {
        return mRightMenu == null ? 0 : mRightMenu.getMeasuredWidth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        findChildren();
        int hPad = getPaddingLeft() + getPaddingRight();
        int vPad = getPaddingTop() + getPaddingBottom();
        int width = 0;
        int height = 0;
        if (mContent != null) {
            LayoutParams lp = mContent.getLayoutParams();
            mContent.measure(getChildMeasureSpec(widthMeasureSpec, hPad, lp.width),
                    getChildMeasureSpec(heightMeasureSpec, vPad, lp.height));
            width = mContent.getMeasuredWidth();
            height = mContent.getMeasuredHeight();
        }
        if (mRightMenu != null) {
            LayoutParams lp = mRightMenu.getLayoutParams();
            int widthSpec = lp.width >= 0
                    ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int heightSpec = mContent != null
                    ? MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(heightMeasureSpec, vPad, lp.height);
            mRightMenu.measure(widthSpec, heightSpec);
            height = Math.max(height, mRightMenu.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(width + hPad, widthMeasureSpec), resolveSize(height + vPad, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int contentWidth = 0;
        if (mContent != null) {
            contentWidth = mContent.getMeasuredWidth();
            mContent.layout(left, top, left + contentWidth, top + mContent.getMeasuredHeight());
        }
        if (mRightMenu != null) {
            int menuLeft = left + contentWidth;
            mRightMenu.layout(menuLeft, top, menuLeft + mRightMenu.getMeasuredWidth(), top + mRightMenu.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfHorizontal(ev);
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                startDragIfHorizontal(ev);
                if (mDragging) {
                    int x = getScrollX() - Math.round(ev.getX() - mLastX);
                    scrollTo(Math.max(0, Math.min(menuWidth(), x)), 0);
                    mLastX = ev.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    scrollTo(getScrollX() > menuWidth() / 2 ? menuWidth() : 0, 0);
                    mDragging = false;
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void startDragIfHorizontal(MotionEvent ev) {
        float dx = ev.getX() - mDownX;
        if (!mDragging && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
            mDragging = true;
            mLastX = ev.getX();
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        resetStatus();
        super.onDetachedFromWindow();
    }
}
