/*
 * Activity-scoped Dagger component for InviteMemberActivity. The builder binds the activity's
 * InviteMemberContract.View instance and takes the AppComponent, and both must be set before
 * build().
 */
package com.velvovan.familybook.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.familybook.di.module.InviteMemberModule;
import com.velvovan.familybook.mvp.contract.InviteMemberContract;
import com.velvovan.familybook.mvp.ui.activity.InviteMemberActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = InviteMemberModule.class)
public interface InviteMemberComponent {
    void inject(InviteMemberActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(InviteMemberContract.View view);

        Builder appComponent(AppComponent appComponent);

        InviteMemberComponent build();
    }
}
