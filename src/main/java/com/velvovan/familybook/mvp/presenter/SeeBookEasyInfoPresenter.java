/*
 * Shows one book's summary and member list, and starts the flow for inviting members. init stores
 * the book id and reqBookInfo loads it; reqBookInfoNext stamps each member with days since the
 * book's creation, the book id and name, finds the current user, passes the creator and totals to
 * the view, and builds or refills the member adapter. getInviteLink checks VIP info first: with
 * VIP days left, or with at most one member, it opens the invite screen; otherwise it shows a
 * purchase dialog. The invite link is fetched once and then reused from mBookInviteLink.
 */
package com.velvovan.familybook.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.kennyc.view.MultiStateView;
import com.kongzue.dialog.v3.CustomDialog;
import com.velvovan.familybook.R;
import com.velvovan.familybook.app.handler.ArouterHandler;
import com.velvovan.familybook.app.handler.CurUserHandler;
import com.velvovan.familybook.app.handler.GetVIPInfoHandler;
import com.velvovan.familybook.app.handler.ToastHandler;
import com.velvovan.familybook.mvp.contract.SeeBookEasyInfoContract;
import com.velvovan.familybook.mvp.model.entity.VipInfo;
import com.velvovan.familybook.mvp.model.entity.book.BookUser;
import com.velvovan.familybook.mvp.model.entity.resp.GetBookInviteLinkResult;
import com.velvovan.familybook.mvp.model.entity.resp.QueryBookInfoByIdResult;
import com.velvovan.familybook.mvp.ui.adapter.MemberAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class SeeBookEasyInfoPresenter extends BasePresenter<SeeBookEasyInfoContract.Model, SeeBookEasyInfoContract.View> implements OnItemClickListener {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;
    private MemberAdapter mMemberAdapter;
    /**
     * Book id set by init and used by every reqBookInfo call.
     */
    private long mBookId;
    /**
     * Invite link cached after its first successful fetch; empty until then and cleared on
     * destroy.
     */
    private String mBookInviteLink;
    /**
     * The members of the last successful load; its size drives the membership check in
     * getInviteLink.
     */
    private List<BookUser> list = new ArrayList<>();

    @Inject
    public SeeBookEasyInfoPresenter(SeeBookEasyInfoContract.Model model, SeeBookEasyInfoContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
        mBookInviteLink = null;
        mMemberAdapter = null;
    }

    public void init(long bookId) {
        mBookId = bookId;
        reqBookInfo();

    }

    /**
     * The subscriber keeps its own Disposable and disposes it on the first onNext or onError, so
     * each request ends after one outcome. The account read here is passed on with the result.
     */
    public void reqBookInfo() {
        setMultiStateView(MultiStateView.ViewState.LOADING);
        String account = CurUserHandler.getAccount();
        mModel.reqBookInfo(account, mBookId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<QueryBookInfoByIdResult>(mErrorHandler) {
                    Disposable mDisposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(QueryBookInfoByIdResult result) {
                        unDispose(mDisposable);
                        if (getActivity() != null) {
                            reqBookInfoNext(account, result);}
                    }

                    @Override
                    public void onError(Throwable t) {
                        unDispose(mDisposable);
                        if (getActivity() != null) {
                            setMultiStateView(MultiStateView.ViewState.ERROR);
                            ToastHandler.setToast("获取数据失败");
                        }
                    }
                });
    }

    /**
     * Null check covers a callback arriving before onSubscribe stored the Disposable.
     */
    private void unDispose(Disposable disposable) {
        if (disposable != null) {
            disposable.dispose();

        }
    }

    private void setMultiStateView(MultiStateView.ViewState viewState) {
        if (mRootView != null) {
            mRootView.setMultiStateView(viewState);
        }
    }

    private void reqBookInfoNext(String account, QueryBookInfoByIdResult result) {
        if (QueryBookInfoByIdResult.isSuccess(result)) {
            setMultiStateView(MultiStateView.ViewState.CONTENT);
            QueryBookInfoByIdResult.DataBean queryData = result.getData();
            // Every member gets the same count, taken from the book's creation date and recomputed
            // on each pass.
            for (int i = 0; i < queryData.getMemList().size(); i++) {
                int days = getDays(queryData.getCreateDates());
                queryData.getMemList().get(i).setDays(days);
            }
            // If no member is flagged as the user, this empty BookUser remains and its invite code
            // decides the invite control.
            BookUser curUser = new BookUser();
            List<BookUser> memList = queryData.getMemList();
            // Refilled on each successful load, so a reload does not repeat members.
            list.clear();
            list.addAll(memList);
            for (int i = 0; i < memList.size(); i++) {
                memList.get(i).setBookId(queryData.getId());
                memList.get(i).setBookName(queryData.getBookName());
                if (memList.get(i).isUser()) {
                    curUser = memList.get(i);
                }
            }
            BookUser createUser = BookUser.getCreateUser(memList);
            createUser.setBookName(queryData.getBookName());
            float totalIncome = queryData.getIncomeSum();
            float totalSpend = queryData.getSpendSum();
            mRootView.loadBookInfo(createUser, totalIncome, totalSpend);
            // The invite control is shown only when the current user's invite code equals 1.
            boolean isAdmin = curUser.getInviteCode() == 1;
            mRootView.setInviteVisible(isAdmin);

            loadOrRefreshMemberList(memList);
        } else {
            setMultiStateView(MultiStateView.ViewState.ERROR);
            ToastHandler.setToast("获取数据失败");
        }
    }

    /**
     * Whole days elapsed since createDate, parsed as "yyyy/MM/dd HH:mm:ss". Example: a creation 36
     * hours ago yields 1. Empty or unparsable input yields 0, and a future date gives a negative
     * count.
     */
    private int getDays(String createDate) {
        if (TextUtils.isEmpty(createDate)) return 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
        try {
            Date time = sdf.parse(createDate);
            long differ = new Date().getTime() - time.getTime();
            // The day length 1000*60*60*24 = 86,400,000 fits in an int; the long division
            // truncates toward zero.
            return (int) (differ / (1000 * 60 * 60 * 24));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * The first successful load builds the adapter; later loads replace its data with setList.
     */
    private void loadOrRefreshMemberList(List<BookUser> memList) {
        if (mMemberAdapter != null) {
            mMemberAdapter.setList(memList);
        } else {
            loadBookMember(memList);
        }
    }


    private void loadBookMember(List<BookUser> memList) {
        mMemberAdapter = new MemberAdapter(memList);
        mMemberAdapter.setOnItemClickListener(this);
        mRootView.loadMemberList(mMemberAdapter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        BookUser myBookUser = getMyBookUser(mMemberAdapter.getData());
        BookUser seeUser = mMemberAdapter.getItem(position);
        ArouterHandler.toSeeMemberInfo(getActivity(), myBookUser, seeUser);
    }

    private BookUser getMyBookUser(List<BookUser> data) {
        for (BookUser user : data) {
            if (user.isUser()) {
                return user;
            }
        }
        return null;
    }

    /**
     * Example: with no VIP days and three members loaded, the purchase dialog opens; with one
     * member, or with VIP days left, the cached link is used or fetched. Before any successful
     * load the member list is empty, so the link path runs. The bookId argument is used rather
     * than mBookId.
     */
    public void getInviteLink(long bookId) {
        GetVIPInfoHandler.getVipInfoHandler(CurUserHandler.getCurUser(), new GetVIPInfoHandler.OnGetVipInfo() {
            @Override
            public void onResult(VipInfo vipInfo) {
                int day = vipInfo.getDay();
                if (day > 0) {
                    if (TextUtils.isEmpty(mBookInviteLink)) {
                        reqBookInviteLink(bookId);
                    } else {
                        toInviteMemberActivity(mBookInviteLink);
                    }
                } else {
                    if (list.size() > 1) {
                        showHintDialog(getActivity());
                    } else {
                        if (TextUtils.isEmpty(mBookInviteLink)) {
                            reqBookInviteLink(bookId);
                        } else {
                            toInviteMemberActivity(mBookInviteLink);
                        }
                    }

                }
            }
        });


    }

    /**
     * Cannot be cancelled by the back key or outside taps; the close button only dismisses, while
     * the buy button dismisses and routes to the VIP center path.
     */
    private void showHintDialog(AppCompatActivity activity) {
        CustomDialog.show(activity, R.layout.dialog_buy_match, (dialog, v) -> {
            TextView buy = (TextView) v.findViewById(R.id.btn_buy_vip);
            v.findViewById(R.id.iv_del_btn).setOnClickListener(v1 -> {
                dialog.doDismiss();
            });
            buy.setOnClickListener(v1 -> {
                dialog.doDismiss();
                ArouterHandler.toActivity("/ui/activity/user/VipCenterActivity");
            });
        }).setCancelable(false)
                .show();
    }


    /**
     * throttleFirst drops further items within 2 seconds. onError calls super so the shared error
     * handler sees the failure before the toast.
     */
    private void reqBookInviteLink(long bookId) {
        mModel.getBookInviteLink(bookId)
                .subscribeOn(Schedulers.io())
                .throttleFirst(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<GetBookInviteLinkResult>(mErrorHandler) {
                    @Override
                    public void onNext(GetBookInviteLinkResult result) {
                        if (getActivity() != null) {
                            getInviteLinkNext(result);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (getActivity() != null) {
                            ToastHandler.setToast("获取邀请链接失败");
                        }
                    }
                });
    }

    /**
     * A success stores the link so later invites skip the request.
     */
    private void getInviteLinkNext(GetBookInviteLinkResult result) {

        if (GetBookInviteLinkResult.isSuccess(result)) {
            mBookInviteLink = result.getData();
            toInviteMemberActivity(mBookInviteLink);
        } else {
            ToastHandler.setToast("获取邀请链接失败");
        }
    }

    private void toInviteMemberActivity(String invitePath) {
        ArouterHandler.toInviteMember(invitePath);
    }

    private AppCompatActivity getActivity() {
        return mRootView != null ? mRootView.getActivity() : null;
    }
}
