/*
 * Wraps call() so that it runs on a shared fixed pool of daemon threads, then posts the outcome to
 * the main looper. There deliver routes it: a result goes to onSuccess, an Exception goes through
 * dispatchException to onException, and any other Throwable goes to onThrowable, with onFinally
 * last in every case. Each execute() submits one more run of call(), so executing the same
 * instance twice calls it twice and reports twice.
 */
package com.daltazo.legion.util;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs {@link #call()} on a background thread and reports back on the main thread: onSuccess
 * with the result, or onException (onThrowable for errors) with what call threw, then always
 * onFinally. An exception thrown by onSuccess goes to onException too.
 * Unlike android.os.AsyncTask it may be created and executed from any thread.
 */
public abstract class SafeAsyncTask<ResultT> implements Callable<ResultT> {

    private static final String TAG = "SafeAsyncTask";
    private static final int POOL_SIZE = 25;
    /**
     * One pool serves every subclass: at most 25 calls run at once, and further tasks wait in the
     * executor's unbounded queue.
     */
    private static final Executor EXECUTOR = Executors.newFixedThreadPool(POOL_SIZE, new ThreadFactory() {
        private final AtomicInteger count = new AtomicInteger();

        @Override
        public Thread newThread(Runnable runnable) {
            // Daemon threads, so a pending task never keeps the process alive.
            Thread thread = new Thread(runnable, TAG + " #" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        }
    });

    /**
     * The handler is bound to the main looper, so callbacks run there even when the task was
     * created or executed on a worker thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void execute() {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                ResultT result = null;
                Throwable failure = null;
                try {
                    result = call();
                } catch (Throwable t) {
                    failure = t;
                }
                // These are copied into finals so the posted Runnable can capture them.
                final ResultT finalResult = result;
                final Throwable finalFailure = failure;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(finalResult, finalFailure);
                    }
                });
            }
        });
    }

    private void deliver(ResultT result, Throwable failure) {
        // The inner catch sends a throw from onSuccess, or from the first failure handler, to
        // dispatch. If that second dispatch throws as well, the outer catch only logs it.
        try {
            try {
                if (failure == null) {
                    onSuccess(result);
                } else {
                    dispatch(failure);
                }
            } catch (Throwable t) {
                dispatch(t);
            }
        } catch (Throwable t) {
            Log.e(TAG, "Throwable caught while reporting background failure", t);
        } finally {
            // onFinally runs in every branch above, after success, after a handled failure, and
            // after the logged double failure.
            onFinally();
        }
    }

    private void dispatch(Throwable failure) {
        // Errors are not Exceptions, so they bypass dispatchException and onException.
        if (failure instanceof Exception) {
            dispatchException((Exception) failure);
        } else {
            onThrowable(failure);
        }
    }

    /**
     * Hands an exception of call or onSuccess to onException; subclasses may route some
     * exceptions elsewhere first.
     */
    protected void dispatchException(Exception e) {
        onException(e);
    }

    protected void onSuccess(ResultT t) throws Exception {
    }

    protected void onException(Exception e) throws RuntimeException {
        // By default an exception ends up in onThrowable's log, so overriding onThrowable alone
        // covers both paths.
        onThrowable(e);
    }

    protected void onThrowable(Throwable t) throws RuntimeException {
        Log.e(TAG, "Throwable caught during background processing", t);
    }

    protected void onFinally() throws RuntimeException {
    }
}
