/*
 * Drives the VIP purchase screen: it loads the price tiers and then the privileges in one chained
 * request, lets the user pick a tier, and pays for it through Alipay or WeChat. reqVipPrices
 * stores the prices in mPriceList and chains the privilege request. Only when both succeed does
 * the view get both adapters and switch to CONTENT; otherwise it shows ERROR. Taps set clickItem
 * and move the selection flag inside mPriceList. pay needs a logged-in account and a chosen tier,
 * fetches payment parameters from the server, hands them to the matching payment SDK, and
 * payResult reports the outcome.
 */
package com.velvovan.familybook.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.kennyc.view.MultiStateView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.velvovan.familybook.R;
import com.velvovan.familybook.app.handler.ArouterHandler;
import com.velvovan.familybook.app.handler.CurUserHandler;
import com.velvovan.familybook.app.handler.ToastHandler;
import com.velvovan.familybook.app.handler.WaitHandler;
import com.velvovan.familybook.mvp.contract.VipCenterContract;
import com.velvovan.familybook.mvp.model.entity.other_book.OnSelect;
import com.velvovan.familybook.mvp.model.entity.resp.GetVipPricesResult;
import com.velvovan.familybook.mvp.model.entity.resp.GetVipPrivilegeResult;
import com.velvovan.familybook.mvp.model.entity.resp.PayResp;
import com.velvovan.familybook.mvp.ui.adapter.vip.VipPriceAdapter;
import com.velvovan.familybook.mvp.ui.adapter.vip.VipPrivilegeAdapter;
import com.velvovan.cytero_utils_library.KbAppUtil;
import com.velvovan.cytero_utils_library.KbDeviceUtils;
import com.velvovan.cytero_utils_library.KbStrUtil;
import com.velvovan.play_library.alipay.Alipay;
import com.velvovan.play_library.utils.PayUtil;
import com.velvovan.play_library.weixin.WXPay;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class VipCenterPresenter extends BasePresenter<VipCenterContract.Model, VipCenterContract.View> implements OnItemClickListener {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    /**
     * Price tiers from the last successful price response. The price adapter is built on this same
     * list, so selection flags changed through OnSelect on it are what the rows display.
     */
    private List<GetVipPricesResult.Bean> mPriceList;
    private VipPriceAdapter mPriceAdapter;
    /**
     * The tier last tapped, which pay charges for. It is null until the first tap, and checkPay
     * stops payment in that case.
     */
    GetVipPricesResult.Bean clickItem;

    @Inject
    public VipCenterPresenter(VipCenterContract.Model model, VipCenterContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
        mPriceList = null;
        mPriceAdapter = null;
    }

    public void init(){
        reqVipPrices(getActivity());
    }

    public void reqVipPrices(AppCompatActivity activity) {
        setMultiStateView(MultiStateView.ViewState.LOADING);
        // throttleFirst drops repeat emissions within two seconds. The flatMap also runs on the IO
        // scheduler, so the privilege request is chained without a thread switch, and only the
        // final result moves to the main thread.
        mModel.getVipPrices("家庭记账本").throttleFirst(2, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .flatMap(getVipPricesResult -> {
                    if (GetVipPricesResult.isSuccess(getVipPricesResult)) {
                        // The price list is kept before the privilege call so reqVipPrivilegeNext
                        // can build the price adapter later. A failed price response is turned
                        // into an error, so onError shows the ERROR state.
                        mPriceList = getVipPricesResult.getData();
                        return mModel.getVipPrivilege("家庭记账本");
                    } else {
                        return Observable.error(new Throwable());
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity))).subscribe(new ErrorHandleSubscriber<GetVipPrivilegeResult>(mErrorHandler) {
            Disposable mDisposable;

            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
                mDisposable = disposable;
            }

            @Override
            public void onNext(GetVipPrivilegeResult getVipPrivilegeResult) {
                // The subscription is disposed of after its single result. The early return skips
                // UI work once the view no longer has an activity.
                unDispose(mDisposable);
                if (getActivity() == null)
                    return;
                reqVipPrivilegeNext(getVipPrivilegeResult);
            }

            @Override
            public void onError(Throwable throwable) {
                // super.onError passes the throwable to the injected RxErrorHandler before the
                // screen switches to ERROR.
                super.onError(throwable);
                unDispose(mDisposable);
                setMultiStateView(MultiStateView.ViewState.ERROR);
            }
        });
    }

    private void reqVipPrivilegeNext(GetVipPrivilegeResult getVipPrivilegeResult) {
        // The prices are shown only when the privilege response also succeeds, so the screen shows
        // both lists or neither.
        if(GetVipPrivilegeResult.isSuccess(getVipPrivilegeResult)){
            loadPrices();
            loadPrivileges(getVipPrivilegeResult.getData());
            setMultiStateView(MultiStateView.ViewState.CONTENT);
        }else{
            setMultiStateView(MultiStateView.ViewState.ERROR);
        }
    }

    private void loadPrivileges(List<GetVipPrivilegeResult.Bean> list) {
        VipPrivilegeAdapter privilegeAdapter = new VipPrivilegeAdapter(list);
        // The view receives the privilege count together with the adapter, both taken from the
        // same list.
        mRootView.loadPrivileges(privilegeAdapter,list.size());
    }

    private void loadPrices() {
        mPriceAdapter = new VipPriceAdapter(mPriceList);
        // The presenter registers itself so that taps on price rows reach onItemClick.
        mPriceAdapter.setOnItemClickListener(this);
        mRootView.loadPrices(mPriceAdapter);
    }


    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // clickItem is set before the isSelect check, so tapping the tier that is already selected
        // still makes it the payment target. The early return only skips the redundant selection
        // change and refresh.
        clickItem = mPriceAdapter.getItem(position);
        if(clickItem.isSelect())
            return;
        //设置选中,返回之前选中的对象
        GetVipPricesResult.Bean prevSelectBean =
                (GetVipPricesResult.Bean) OnSelect.Utils.setSelectAndGetPrevSelectBean(mPriceList,clickItem);
        //刷新之前选中
        refreshItem(prevSelectBean);
        //刷新本次选中
        refreshItem(clickItem);
    }

    private void refreshItem(GetVipPricesResult.Bean bean) {
        // getItemPosition yields a negative value for a bean not in the adapter, such as an absent
        // previous selection, and the check then skips the refresh.
        int position = mPriceAdapter.getItemPosition(bean);
        if(position >= 0)
            mPriceAdapter.notifyItemChanged(position);
    }

    public void pay(Activity activity, boolean checkZfb) {
        // A null account means no one is logged in, and checkPay then navigates to login.
        String userId = CurUserHandler.getAccount();
        if(!checkPay(userId))
            return;
        String deviceId = KbDeviceUtils.getDeviceId(activity);
        String brand = KbDeviceUtils.getDeviceBrand();
        String price = clickItem.getPrice();
        // Builds the order payload from parallel key and value arrays, so both must keep the same
        // order. For example, the fourth key, price, pairs with clickItem's price.
        String dataParam =  KbStrUtil.getJson(
                new String[]{"user_phone","client_id","phone_type","price", "app_name", "commodity"},
                new String[]{userId,deviceId,brand,price, "家庭记账本", "购买会员"});
        if(checkZfb){
            // The installation check comes before the wait dialog, so this failure path shows only
            // a toast and leaves no dialog to dismiss.
            if(!KbAppUtil.isAliPayInstalled(activity)){
                payResult(false,"未安装支付宝或者支付宝版本过低");
                return;
            }
            // The wait dialog is dismissed in the request's onNext or onError, whichever fires.
            WaitHandler.showWait(activity, "支付中");
            getZfbPayParam(dataParam);
        }else {
            if (!KbAppUtil.isWeixinAvilible(activity)) {
                payResult(false,"未安装微信或者微信版本过低");
                return;
            }
            WaitHandler.showWait(activity, "支付中");
            getWxPayParam(dataParam);
        }
    }

    private boolean checkPay(String userId) {
        if (userId == null) {
            // Passes this screen's route to the login navigation and aborts the payment.
            ArouterHandler.toLoginActivity("/ui/activity/user/VipCenterActivity");
            return false;
        }
        if (clickItem == null) {
            ToastHandler.setToast(mRootView.getActivity().getResources().getString(R.string.please_select_price));
            return false;
        }
        return true;
    }


    private void getZfbPayParam(String dataParam) {
        // RetryWithDelay(2,0) resubscribes up to two more times with no delay before onError runs.
        // bindToLifecycle ties the request to the view, and addDispose also registers it with the
        // presenter.
        mModel.getZfbPayParm(dataParam).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(2,0))
                .observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<PayResp>(mErrorHandler) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDispose(d);
                    }

                    @Override
                    public void onNext(PayResp payResp) {
                        WaitHandler.delWait();
                        // A response flagged as failed ends with the failure toast and never
                        // reaches the SDK. Otherwise the response body is the order string handed
                        // to doZfbPay.
                        if(PayResp.isFail(payResp)){
                            payResult(false, "支付失败，请重试");
                            return;
                        }
                        doZfbPay(payResp.getBody());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        WaitHandler.delWait();
                        payResult(false, "支付失败，请重试");
                    }
                });
    }

    private void getWxPayParam(String dataParam) {
        mModel.getWxPayParam(dataParam).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(2,0))
                .observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<PayResp>(mErrorHandler) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDispose(d);
                    }

                    @Override
                    public void onNext(PayResp payResp) {
                        WaitHandler.delWait();
                        if(PayResp.isFail(payResp)){
                            payResult(false, "支付失败，请重试");
                            return;
                        }
                        // The server-issued prepay id is the only value taken from the response.
                        // Everything else in the WeChat request is assembled locally in doWxPay.
                        doWxPay(payResp.getPrepayId());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        WaitHandler.delWait();
                        payResult(false, "支付失败，请重试");
                    }
                });
    }

    private void doZfbPay(String payParam) {
        // The callback routes every SDK outcome through payResult except onDealing, which only
        // toasts that the payment is processing and keeps the screen open.
        Alipay alipay = new Alipay(getActivity(), payParam, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                payResult(true, "支付成功");
            }
            @Override
            public void onDealing() {
                ToastHandler.setToast(mRootView.getActivity().getResources().getString(R.string.payment_processing));
            }
            @Override
            public void onError(int error_code) {
                // Known error codes 1 to 3 get specific messages, and any other code falls back to
                // a generic error toast.
                switch (error_code) {
                    case 1:
                        payResult(false, "支付失败:支付结果解析错误");
                        break;
                    case 2:
                        payResult(false, "支付错误:支付宝支付失败");
                        break;
                    case 3:
                        payResult(false, "支付失败:网络连接错误");
                        break;
                    default:
                        payResult(false, "支付错误");
                        break;
                }
            }

            // A cancelled payment shows nothing and keeps the screen open, so the user can choose
            // again.
            @Override
            public void onCancel() {
            }
        });
        alipay.doPay();
    }

    private void doWxPay(String prepayId) {
        // The timestamp is in seconds, so 1,700,000,000,123 ms becomes 1,700,000,000.
        long timestamp = System.currentTimeMillis()/1000;
        String nonceStr = PayUtil.genNonceStr();
        String appId = "WX_APP_ID_PLACEHOLDER";
        String partnerId = "WX_PARTNER_ID_PLACEHOLDER";
        String packageValue = "Sign=WXPay";
        // LinkedHashMap keeps insertion order, and the keys are inserted in ascending ASCII order:
        // appid, noncestr, package, partnerid, prepayid, timestamp. That order is what genAppSign
        // sees when it iterates the map.
        Map<String, String> paySign = new LinkedHashMap<>();
        paySign.put("appid", appId);
        paySign.put("noncestr", nonceStr);
        paySign.put("package", packageValue);
        paySign.put("partnerid", partnerId);
        paySign.put("prepayid", prepayId);
        paySign.put("timestamp", String.valueOf(timestamp));
        String sign = PayUtil.genAppSign(paySign, "WX_API_KEY_PLACEHOLDER");
        // The JSON sent to the SDK must carry the same nonce, timestamp and prepay id that were
        // signed above, plus the resulting sign.
        String param = KbStrUtil.getJson(
                new String[]{"appid","partnerid","prepayid", "package", "noncestr", "timestamp","sign"},
                new String[]{appId,partnerId,prepayId,packageValue,nonceStr,String.valueOf(timestamp),sign});
        // The SDK is initialised with the app id before getInstance is used for the payment.
        WXPay.init(getActivity(), appId);
        WXPay.getInstance().doPay(param, new WXPay.WXPayResultCallBack() {
            @Override
            public void onSuccess() {
                payResult(true, "支付成功");
            }

            @Override
            public void onError(int error_code) {
                // Each of codes 1, 2 and 3 maps to its own failure message.
                switch (error_code) {
                    case 2:
                        payResult(false, "参数错误");
                        break;
                    case 3:
                        payResult(false, "支付失败");
                        break;
                    case 1:
                        payResult(false, "未安装微信或微信版本过低");
                        break;
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Every outcome is toasted. Only a success refreshes the user info and then closes the screen;
     * a failure leaves the screen open for another attempt.
     */
    private void payResult(boolean result, String msg) {
        ToastHandler.setToast(msg);
        if (result) {
            mRootView.setUserInfo();
            mRootView.KillMyself();
        }
    }

    private void setMultiStateView(MultiStateView.ViewState viewState) {
        // The view can detach while a request is still running, so state changes are dropped once
        // mRootView is null.
        if (mRootView != null)
            mRootView.setMultiStateView(viewState);
    }

    /**
     * 取消尚未结束的订阅
     */
    private void unDispose(Disposable disposable) {
        // A disposable that was never received or is already disposed is left untouched.
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
    }

    private AppCompatActivity getActivity() {
        // Returns null once the view has detached. The price callback checks for this before
        // touching the UI.
        if (mRootView != null)
            return mRootView.getActivity();
        else return null;
    }
}
