/*
 * Dagger members injector for SeeIncomeExpendInfoActivity. Each injectMembers call takes a
 * presenter from the provider and stores it in the activity's mPresenter field through
 * BaseActivity's injector.
 */
package com.velvovan.familybook.mvp.ui.activity.ierecord;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.velvovan.familybook.mvp.presenter.SeeIncomeExpendInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeeIncomeExpendInfoActivity_MembersInjector implements MembersInjector<SeeIncomeExpendInfoActivity> {
    private final Provider<SeeIncomeExpendInfoPresenter> mPresenterProvider;

    public SeeIncomeExpendInfoActivity_MembersInjector(Provider<SeeIncomeExpendInfoPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<SeeIncomeExpendInfoActivity> create(
            Provider<SeeIncomeExpendInfoPresenter> mPresenterProvider) {
        return new SeeIncomeExpendInfoActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(SeeIncomeExpendInfoActivity instance) {
        // The provider is asked again on each call, so whether instances are shared depends on the
        // provider's scope.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
