package com.velvovan.familybook.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.velvovan.familybook.mvp.contract.VideoTutorialsContract;

import javax.inject.Inject;

/**
 * The video tutorial screen has no requests; the presenter only ties model and view together.
 */
@ActivityScope
public class VideoTutorialsPresenter extends BasePresenter<VideoTutorialsContract.Model, VideoTutorialsContract.View> {

    /**
     * Dagger builds it with the screen's model and view; nothing else is injected.
     */
    @Inject
    public VideoTutorialsPresenter(VideoTutorialsContract.Model model, VideoTutorialsContract.View rootView) {
        super(model, rootView);
    }
}
