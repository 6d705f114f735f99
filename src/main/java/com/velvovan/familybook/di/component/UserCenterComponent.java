/*
 * Fragment-scoped Dagger component that joins AppComponent's bindings with UserCenterModule's to
 * fill UserCenterFragment's injected members; build() needs both the view and the AppComponent set
 * on the builder first.
 */
package com.velvovan.familybook.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.velvovan.familybook.di.module.UserCenterModule;
import com.velvovan.familybook.mvp.contract.UserCenterContract;
import com.velvovan.familybook.mvp.ui.fragment.main.UserCenterFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class,modules = UserCenterModule.class)
public interface UserCenterComponent {
    void inject(UserCenterFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * The passed view becomes the graph's UserCenterContract.View binding with no module field
         * to hold it.
         */
        @BindsInstance
        Builder view(UserCenterContract.View view);

        Builder appComponent(AppComponent appComponent);

        UserCenterComponent build();
    }
}
