/*
 * Forwards onNext and onError to the abstract _onNext and _onError, and ignores completion.
 * io_main makes upstream work run on the io scheduler and delivers results on the main thread.
 */
package com.torvifen.oldexam.utils;

import android.os.Handler;
import android.os.Looper;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/** A subscriber reporting to _onNext/_onError, and the io-to-main-thread transformer. */
public abstract class RxJavaHelper extends Subscriber<Object> {

    /**
     * Each task is posted through a new Handler on the main looper, so anything observed on MAIN
     * runs on the UI thread.
     */
    private static final Scheduler MAIN = Schedulers.from(command -> new Handler(Looper.getMainLooper()).post(command));

    public static <T> Observable.Transformer<T, T> io_main() {
        // Meant for compose(): subscribeOn moves the source to io, and observeOn moves delivery to
        // MAIN.
        return observable -> observable.subscribeOn(Schedulers.io()).observeOn(MAIN);
    }

    public abstract void _onNext(Object o);

    public abstract void _onError(Throwable e);

    /**
     * Completion calls neither abstract method, so subclasses only hear about items and errors.
     */
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        _onError(e);
    }

    @Override
    public void onNext(Object o) {
        _onNext(o);
    }
}
