// Stand-in for DKPlayer's old com.dueeeke StandardVideoController: the standard controller (the served xyz.doikki 3.3.7 class of the same name).
package com.dueeeke.videocontroller;

import android.content.Context;

public class StandardVideoController extends xyz.doikki.videocontroller.StandardVideoController {

    /**
     * This stub has only this constructor. DKPlayer's class also takes AttributeSet and
     * defStyleAttr for XML inflation.
     */
    public StandardVideoController(Context context) {
        super(context);
    }
}
