// Stand-in for Fragmentation's swipe-back module (not served by any registry): the members this app calls.
package me.yokeyword.fragmentation_swipeback;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * A fragment whose content can be dragged off to the right from the left edge: dragging past a
 * third of the width closes it (pops the back stack, or finishes the activity when the stack is empty).
 */
public class SwipeBackFragment extends SupportFragment {

    private SwipeBackLayout mSwipeBackLayout;
    private boolean mSwipeBackEnable = true;

    /** Wraps the fragment's view in the swipe layout; return the result from onCreateView. */
    public View attachToSwipeBack(View view) {
        mSwipeBackLayout = new SwipeBackLayout(view.getContext());
        mSwipeBackLayout.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return mSwipeBackLayout;
    }

    public void setSwipeBackEnable(boolean enable) {
        mSwipeBackEnable = enable;
    }

    private void onSwipedBack() {
        if (!isAdded()) {
            return;
        }
        FragmentManager fm = getParentFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        } else if (_mActivity != null) {
            _mActivity.finish();
        }
    }

    /**
     * The stub only slides this fragment's own content, with no edge shadow, scrim or parallax and
     * a fixed edge size. Fragmentation's swipe-back layout draws a shadow, moves the view of the
     * fragment beneath by a parallax offset and lets the edge size be set.
     */
    private class SwipeBackLayout extends FrameLayout {
        private final int touchSlop;
        private final int edgeSize;
        private float downX;
        private float downY;
        private boolean fromEdge;

        SwipeBackLayout(Context context) {
            super(context);
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
            edgeSize = (int) (20 * context.getResources().getDisplayMetrics().density);
        }

        private View content() {
            return getChildCount() > 0 ? getChildAt(0) : null;
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (!mSwipeBackEnable) {
                return false;
            }
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    downY = ev.getY();
                    fromEdge = downX <= edgeSize;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = ev.getX() - downX;
                    return fromEdge && dx > touchSlop && dx > Math.abs(ev.getY() - downY);
                default:
                    break;
            }
            return false;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            View content = content();
            if (!mSwipeBackEnable || !fromEdge || content == null) {
                return super.onTouchEvent(ev);
            }
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    content.setTranslationX(Math.max(0f, ev.getX() - downX));
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    fromEdge = false;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && content.getTranslationX() > getWidth() / 3f) {
                        content.animate().translationX(getWidth()).setDuration(150).withEndAction(SwipeBackFragment.this::onSwipedBack).start();
                    } else {
                        content.animate().translationX(0f).setDuration(150).start();
                    }
                    return true;
                default:
                    return true;
            }
        }
    }
}
