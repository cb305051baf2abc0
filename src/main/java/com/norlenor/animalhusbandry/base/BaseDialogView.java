/*
 * Base for plain Dialog popups built from a subclass layout, with initView run at construction and
 * initData deferred to the first show.
 */
package com.norlenor.animalhusbandry.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.norlenor.animalhusbandry.R;

/**
 * 自定义布局弹框的基类：创建时加载 getLayoutId() 布局并调用 initView()（调用方可在显示前设置控件），首次显示时调用 initData()；
 * 控件点击交给 onViewClick()
 */
public abstract class BaseDialogView extends Dialog implements View.OnClickListener {

    protected Context mContext;
    protected View rootView;

    public BaseDialogView(Context context) {
        super(context, R.style.zhoDialogStyle);
        this.mContext = context;
        rootView = LayoutInflater.from(mContext).inflate(getLayoutId(), null);
        setContentView(rootView);
        // Called from this constructor, so the subclass's initView runs before the subclass's own
        // field initializers and constructor body; fields it needs must not depend on them.
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T get(@IdRes int id) {
        return (T) rootView.findViewById(id);
    }

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    public abstract void onViewClick(View view);

    @Override
    public void onClick(View v) {
        // Forwards clicks only from views whose listener was set to this dialog.
        onViewClick(v);
    }
}
