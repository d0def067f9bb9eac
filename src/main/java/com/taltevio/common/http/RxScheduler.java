package com.taltevio.common.http;

import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 线程调度
 */
public class RxScheduler {

    /**
     * 统一线程处理：请求在io线程，结果回到主线程
     */
    public static <T> FlowableTransformer<T, T> Flo_io_main() {
        // observeOn is last, so everything after compose, the subscriber included, runs on the
        // main thread.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
