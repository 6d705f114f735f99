/*
 * Supplies the video tutorials screen's View and Model to Dagger. The View is the instance passed
 * to the constructor. The Model is the VideoTutorialsModel that Dagger builds, exposed as the
 * contract interface.
 */
package com.velvovan.familybook.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.familybook.mvp.contract.VideoTutorialsContract;
import com.velvovan.familybook.mvp.model.VideoTutorialsModel;

import dagger.Provides;

@dagger.Module
public class VideoTutorialsModule {
    /**
     * Returned unchanged by provideVideoTutorialsView; if it is null, the generated factory throws
     * when the View is injected.
     */
    private VideoTutorialsContract.View view;

    /**
     * 构建VideoTutorialsModule时，将View的实现类传进来，这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public VideoTutorialsModule(VideoTutorialsContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    VideoTutorialsContract.View provideVideoTutorialsView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    VideoTutorialsContract.Model provideVideoTutorialsModel(VideoTutorialsModel model) {
        return model;
    }
}
