// Stand-in for RxErrorHandler: observer whose errors go to the RxErrorHandler unless onError is overridden.
package me.jessyan.rxerrorhandler.handler;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public abstract class ErrorHandleSubscriber<T> implements Observer<T> {
    private final RxErrorHandler mErrorHandler;

    public ErrorHandleSubscriber(RxErrorHandler rxErrorHandler) {
        mErrorHandler = rxErrorHandler;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
    }

    /**
     * Only forwards; the library also prints the stack trace first.
     */
    @Override
    public void onError(@NonNull Throwable t) {
        mErrorHandler.handleError(t);
    }

    @Override
    public void onComplete() {
    }
}
