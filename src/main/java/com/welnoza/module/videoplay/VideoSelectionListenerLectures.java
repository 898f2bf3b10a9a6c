package com.welnoza.module.videoplay;

import com.welnoza.module.dash.DashObjectsModel;

public interface VideoSelectionListenerLectures {///whenever user select list then do watch video
    /**
     * A single-method callback, so it can be supplied as a lambda.
     */
    void onVideoSelected(DashObjectsModel.Chapter chapetModel, boolean isIntentToVideo);
}
