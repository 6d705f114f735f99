/*
 * Activity-scoped Dagger component for JoinLedgerActivity, combining JoinLedgerModule,
 * AppComponent's provision methods and the view bound through the builder.
 */
package com.velvovan.familybook.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.familybook.di.module.JoinLedgerModule;
import com.velvovan.familybook.mvp.contract.JoinLedgerContract;
import com.velvovan.familybook.mvp.ui.activity.JoinLedgerActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = JoinLedgerModule.class)
public interface JoinLedgerComponent {
    void inject(JoinLedgerActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds this exact view instance for injection; null is rejected, and build() fails if it
         * or appComponent is missing.
         */
        @BindsInstance
        Builder view(JoinLedgerContract.View view);

        Builder appComponent(AppComponent appComponent);

        JoinLedgerComponent build();
    }
}
