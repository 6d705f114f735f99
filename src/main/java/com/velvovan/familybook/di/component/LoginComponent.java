/*
 * Activity-scoped Dagger component for LoginActivity, built from LoginModule, AppComponent's
 * provision methods and the LoginContract.View bound in the builder.
 */
package com.velvovan.familybook.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.familybook.di.module.LoginModule;
import com.velvovan.familybook.mvp.contract.LoginContract;
import com.velvovan.familybook.mvp.ui.activity.user.LoginActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = LoginModule.class)
public interface LoginComponent {
    void inject(LoginActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(LoginContract.View view);

        /**
         * build() throws if no AppComponent was given, and only AppComponent's provision methods
         * are visible to this graph.
         */
        Builder appComponent(AppComponent appComponent);

        LoginComponent build();
    }
}
