// Stand-in for DKPlayer's old com.dueeeke VodControlView: the on-demand control bar (the served xyz.doikki 3.3.7 class of the same name).
package com.dueeeke.videocontroller.component;

import android.content.Context;

public class VodControlView extends xyz.doikki.videocontroller.component.VodControlView {

    /**
     * This stub has only this constructor. DKPlayer's class also takes AttributeSet and
     * defStyleAttr.
     */
    public VodControlView(Context context) {
        super(context);
    }
}
