// Stand-in for the local pickerview module's CustomListener: the callback that binds a custom picker layout.
package com.cn.pickerview.listener;

public interface CustomListener {
    void customLayout(android.view.View v);
}
