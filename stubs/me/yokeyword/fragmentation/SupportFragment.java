// Stand-in for Fragmentation (not served by any registry): the members this app calls.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Base fragment: {@code _mActivity} is its activity while attached, and {@link #onEnterAnimationEnd}
 * runs once the fragment has been shown (posted after its view is created).
 */
public class SupportFragment extends Fragment {

    protected FragmentActivity _mActivity;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = (FragmentActivity) context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Posted for the next main-loop pass without any animation, whereas Fragmentation calls
        // onEnterAnimationEnd when the fragment's enter animation finishes.
        mHandler.post(() -> {
            if (isAdded() && getView() != null) {
                onEnterAnimationEnd(savedInstanceState);
            }
        });
    }

    /** Called once the fragment's enter transition has finished. */
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
    }

    @Override
    public void onDestroyView() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}
