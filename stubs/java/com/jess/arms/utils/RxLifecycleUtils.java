// Stand-in for MVPArms: ends a stream at the lifecycle event that matches the one current at subscription.
package com.jess.arms.utils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.jess.arms.mvp.IView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.OutsideLifecycleException;
import com.trello.rxlifecycle2.RxLifecycle;

import io.reactivex.subjects.BehaviorSubject;

public class RxLifecycleUtils {

    /**
     * The view must be an activity or fragment (a LifecycleOwner).
     */
    public static <T> LifecycleTransformer<T> bindToLifecycle(@NonNull IView view) {
        // Non-LifecycleOwner views fail with ClassCastException; MVPArms throws
        // IllegalArgumentException for views that aren't Lifecycleable.
        BehaviorSubject<Lifecycle.Event> events = BehaviorSubject.create();
        ((LifecycleOwner) view).getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> events.onNext(event));
        return RxLifecycle.bind(events, event -> {
            switch (event) {
                case ON_CREATE:
                case ON_STOP:
                    return Lifecycle.Event.ON_DESTROY;
                case ON_START:
                case ON_PAUSE:
                    return Lifecycle.Event.ON_STOP;
                case ON_RESUME:
                    return Lifecycle.Event.ON_PAUSE;
                default:
                    throw new OutsideLifecycleException("Cannot bind to a destroyed view");
            }
        });
    }
}
