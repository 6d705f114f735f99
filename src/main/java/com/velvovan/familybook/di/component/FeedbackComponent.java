/*
 * Activity-scoped Dagger component for FeedbackActivity. Its builder takes the activity's
 * FeedbackContract.View as a bound instance and the AppComponent, and build() fails unless both
 * were set.
 */
package com.velvovan.familybook.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.familybook.di.module.FeedbackModule;
import com.velvovan.familybook.mvp.contract.FeedbackContract;
import com.velvovan.familybook.mvp.ui.activity.other.FeedbackActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = FeedbackModule.class)
public interface FeedbackComponent {
    void inject(FeedbackActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(FeedbackContract.View view);

        Builder appComponent(AppComponent appComponent);

        FeedbackComponent build();
    }
}
