// Stand-in for DKPlayer's old com.dueeeke CompleteView: the play-completed component (the served xyz.doikki 3.3.7 class of the same name).
package com.dueeeke.videocontroller.component;

import android.content.Context;

public class CompleteView extends xyz.doikki.videocontroller.component.CompleteView {

    /**
     * This stub has only this constructor. DKPlayer's class also takes AttributeSet and
     * defStyleAttr.
     */
    public CompleteView(Context context) {
        super(context);
    }
}
