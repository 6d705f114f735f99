/*
 * Builds the main screen and gates its actions: init fills the pager with four fragments, marks
 * the app as no longer first-opened and sends usage statistics, in that order. toAddRecord opens
 * the add-record screen only after checking login, the selected book in
 * AppLifecyclesImpl.sCurShowBookId and the current user's permission in that book's member list.
 * getAdvStatus asks the model for the ad switch and saves the answer as a boolean preference.
 */
package com.velvovan.familybook.mvp.presenter;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.cytero.common_help_library.staticsti.StatisticsHolder;
import com.velvovan.familybook.R;
import com.velvovan.familybook.app.AppLifecyclesImpl;
import com.velvovan.familybook.app.handler.ArouterHandler;
import com.velvovan.familybook.app.handler.CurUserHandler;
import com.velvovan.familybook.app.handler.GetBookInfoHandler;
import com.velvovan.familybook.app.handler.ToastHandler;
import com.velvovan.familybook.app.utils.GeneralUtils;
import com.velvovan.familybook.app.utils.LogUtils;
import com.velvovan.familybook.mvp.contract.MainContract;
import com.velvovan.familybook.mvp.model.entity.BaseSharedPreference;
import com.velvovan.familybook.mvp.model.entity.Resp;
import com.velvovan.familybook.mvp.model.entity.book.BookUser;
import com.velvovan.familybook.mvp.model.entity.resp.QueryBookInfoByIdResult;
import com.velvovan.familybook.mvp.ui.adapter.vp.MainVpAdapter;
import com.velvovan.familybook.mvp.ui.fragment.main.BudgetFragment;
import com.velvovan.familybook.mvp.ui.fragment.main.ChartFragment;
import com.velvovan.familybook.mvp.ui.fragment.main.DetailedFragment;
import com.velvovan.familybook.mvp.ui.fragment.main.UserCenterFragment;
import com.velvovan.cytero_utils_library.KbDeviceUtils;
import com.velvovan.cytero_utils_library.KbSPUtilNew;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class MainPresenter extends BasePresenter<MainContract.Model, MainContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public MainPresenter(MainContract.Model model, MainContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Runs the base teardown first, then drops the injected references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void init() {
        loadVp();
        // Stored in the FamilyBook preferences, so later reads of isFirstOpenApp see false once
        // the main screen has initialised.
        new KbSPUtilNew("FamilyBook").putBoolean("isFirstOpenApp", false);
        statistics();
    }

    private void loadVp() {
        List<Fragment> fragments = getFragments();
        FragmentManager fragmentMana = mRootView.getFragmentMana();
        MainVpAdapter adapter = new MainVpAdapter(fragmentMana, fragments);
        mRootView.loadVp(adapter);
    }

    /**
     * The list order is the pager order: detail at page 0, chart 1, budget 2, user center 3.
     */
    private List<Fragment> getFragments() {
        List<Fragment> list = new ArrayList<>();
        list.add(DetailedFragment.newInstance());
        list.add(ChartFragment.newInstance());
        list.add(BudgetFragment.newInstance());
        list.add(UserCenterFragment.newInstance());
        return list;
    }

    /**
     * 添加记录
     */
    public void toAddRecord() {
        // Without a login the user is sent to the login screen, and without a selected book (-1)
        // to the book list with a hint; in both cases no record screen opens.
        if (CurUserHandler.isNotLogin()) {
            ArouterHandler.toLoginActivity();
            return;
        }
        if (AppLifecyclesImpl.sCurShowBookId == -1) {
            // 未选择账本
            ToastHandler.setToast(mRootView.getActivity().getResources().getString(R.string.please_add_ledger_first));
            ArouterHandler.toActivity("/ui/activity/book/MyBooksActivity");
            return;
        }
        long bookId = AppLifecyclesImpl.sCurShowBookId;
        if (bookId == -1) {
            return;
        }
        String account = CurUserHandler.getAccount();
        // The book id is sent as a string, and the answer arrives in onResult.
        GetBookInfoHandler.getBookInfo(account, "" + bookId, new GetBookInfoHandler.OnGetBookInfo() {
            @Override
            public void onResult(QueryBookInfoByIdResult result) {
                // A response without data is ignored.
                if (result.getData() == null) return;
                List<BookUser> memList = result.getData().getMemList();
                // The first member is the fallback; the loop replaces it with the last member
                // whose account equals the current account, and only a response for the requested
                // book id is acted on. For members A with code 0 and B with code 1 and account B,
                // bookUser is B and the add screen opens; if no member matches, the first member's
                // code decides.
                BookUser bookUser = memList.get(0);
                if (result.getData().getId() == bookId) {
                    for (int i = 0; i < result.getData().getMemList().size(); i++) {
                        if (result.getData().getMemList().get(i).getAccount().equals(account)) {
                            bookUser = result.getData().getMemList().get(i);
                        }
                    }
                    // Code 1 allows adding records; any other value shows the no-permission toast.
                    if (bookUser.getUpdateBookCode() == 1) {  //可以新增记录
                        ArouterHandler.toAddIncomeExpendRecord(AppLifecyclesImpl.sCurShowBookId);
                    } else {
                        ToastHandler.setToast(mRootView.getActivity().getResources().getString(R.string.currently_not_permission));
                    }
                }
            }
        });
    }

    /**
     * Collects brand, device id and version name, then reports four statistics events under the
     * app name, the last one tied to the current account.
     */
    private void statistics() {
        String account = CurUserHandler.getAccount();
        String deviceBrand = KbDeviceUtils.getDeviceBrand(); //设备厂商
        String deviceId = KbDeviceUtils.getDeviceId(mApplication); //设备Id
        String versionName = KbDeviceUtils.getVersionName(mApplication); //app的版本号(用户展示给用户看的)
        StatisticsHolder.setStatics(getActivity(),
                "家庭记账本", deviceBrand, deviceId);
        StatisticsHolder.dailyFirstUse(getActivity(), "家庭记账本");
        StatisticsHolder.firstRunApp(getActivity(),
                "家庭记账本", deviceBrand, versionName);
        StatisticsHolder.userDailyFirstUse(getActivity(), "家庭记账本", account);
    }

    private AppCompatActivity getActivity() {
        return mRootView != null ? mRootView.getActivity() : null;
    }

    /**
     * The app name selects which switch is queried; one retry after three seconds is made before
     * an error reaches the handler.
     */
    public void getAdvStatus() {
        String appName = GeneralUtils.getAppName(mRootView.getActivity());
        mModel.adSwitch(appName)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 3))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        // Passes the error to the injected error handler before it is logged.
                        super.onError(e);
                        LogUtils.i(TAG, "onError: 广告开关" + e);
                    }

                    @Override
                    public void onNext(Resp resp) {
                        LogUtils.i(TAG, "onNext: 广告开关");
                        if ("1".equals(resp.getStatus())) {
                        }
                        // Saves true only when the status is exactly "1"; any other status, null
                        // included, saves false.
                        new BaseSharedPreference(mRootView.getActivity(), "isAdv").saveBoolean("isAdv", "1".equals(resp.getStatus()));
                    }
                });
    }
}
