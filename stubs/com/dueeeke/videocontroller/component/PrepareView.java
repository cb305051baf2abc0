// Stand-in for DKPlayer's old com.dueeeke PrepareView: the before-playback cover (the served xyz.doikki 3.3.7 class of the same name).
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;

public class PrepareView extends xyz.doikki.videocontroller.component.PrepareView {

    public PrepareView(Context context) {
        super(context);
    }

    public PrepareView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PrepareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
