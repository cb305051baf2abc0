// Stand-in for DKPlayer's old com.dueeeke ErrorView: the error component (the served xyz.doikki 3.3.7 class of the same name).
package com.dueeeke.videocontroller.component;

import android.content.Context;

public class ErrorView extends xyz.doikki.videocontroller.component.ErrorView {

    /**
     * This stub has only this constructor. DKPlayer's class also takes AttributeSet and
     * defStyleAttr.
     */
    public ErrorView(Context context) {
        super(context);
    }
}
