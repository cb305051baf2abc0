/*
 * Base for dialog fragments that slide in from the bottom. onAttach keeps the context and onCreate
 * applies a no-title style. onCreateView inflates the subclass layout and then calls the two init
 * hooks. onStart pins the window to the bottom at full width and content height. Subclasses
 * provide the layout id and both hooks, and use get() to find views in the inflated root.
 */
package com.norlenor.animalhusbandry.base;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.norlenor.animalhusbandry.R;

/**
 * 底部弹出的 DialogFragment 基类：加载 getLayoutId() 布局，再依次调用 initView()、initData()
 */
public abstract class BaseDialogFragment extends DialogFragment implements View.OnClickListener {

    protected Context mContext;
    protected View rootView;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.zhoDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container, since the dialog attaches it itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        // initView runs before initData so data setup can use the views already found; both run
        // again each time the view is recreated.
        initView();
        initData();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window settings go in onStart because the dialog window exists by then; getDialog() is
        // null when the fragment is not shown as a dialog.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T get(@IdRes int id) {
        // The cast is unchecked: a wrong T fails with ClassCastException where the caller assigns
        // it, and a call before onCreateView throws NullPointerException because rootView is still
        // null.
        return (T) rootView.findViewById(id);
    }

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();
}
