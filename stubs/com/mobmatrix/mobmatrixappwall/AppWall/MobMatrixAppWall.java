// Stand-in for the app wall library, an ad service that is not rebuilt here: its wall is an empty
// strip, so that the screens that add it can run.
package com.mobmatrix.mobmatrixappwall.AppWall;

import android.content.Context;
import android.widget.LinearLayout;

public class MobMatrixAppWall {
    public void MobMatrixAppWall(Context context, String appKey) {
    }

    public LinearLayout layout_recycle(Context context) {
        return new LinearLayout(context);
    }
}
