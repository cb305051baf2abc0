// Stand-in for DKPlayer's old com.dueeeke TitleView: the title bar component (the served xyz.doikki 3.3.7 class of the same name).
package com.dueeeke.videocontroller.component;

import android.content.Context;

public class TitleView extends xyz.doikki.videocontroller.component.TitleView {

    /**
     * This stub has only this constructor. DKPlayer's class also takes AttributeSet and
     * defStyleAttr.
     */
    public TitleView(Context context) {
        super(context);
    }
}
