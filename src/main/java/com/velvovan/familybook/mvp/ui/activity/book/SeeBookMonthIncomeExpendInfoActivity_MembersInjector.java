/*
 * Puts a presenter into the activity's mPresenter field. The injector wraps a provider of
 * presenters; create is a static factory that does the same as the constructor. injectMembers
 * takes a value from the provider and stores it through the base activity's injector.
 */
package com.velvovan.familybook.mvp.ui.activity.book;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.velvovan.familybook.mvp.presenter.SeeBookMonthIncomeExpendInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeeBookMonthIncomeExpendInfoActivity_MembersInjector implements MembersInjector<SeeBookMonthIncomeExpendInfoActivity> {
    private final Provider<SeeBookMonthIncomeExpendInfoPresenter> mPresenterProvider;

    public SeeBookMonthIncomeExpendInfoActivity_MembersInjector(Provider<SeeBookMonthIncomeExpendInfoPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<SeeBookMonthIncomeExpendInfoActivity> create(Provider<SeeBookMonthIncomeExpendInfoPresenter> mPresenterProvider) {
        return new SeeBookMonthIncomeExpendInfoActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(SeeBookMonthIncomeExpendInfoActivity instance) {
        // The provider is asked once on each call. Whether repeated injections share one presenter
        // depends on the provider's scope.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
