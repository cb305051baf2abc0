// Stand-in for Curtain's IGuide: the guide overlay being shown.
package com.qw.curtain.lib;

import android.view.View;

public interface IGuide {
    <T extends View> T findViewByIdInTopView(int id);

    void dismissGuide();
}
