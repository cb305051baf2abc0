// Stand-in for DKPlayer's old com.dueeeke GestureView: the gesture component (the served xyz.doikki 3.3.7 class of the same name).
package com.dueeeke.videocontroller.component;

import android.content.Context;

public class GestureView extends xyz.doikki.videocontroller.component.GestureView {

    /**
     * This stub has only this constructor. DKPlayer's class also takes AttributeSet and
     * defStyleAttr.
     */
    public GestureView(Context context) {
        super(context);
    }
}
