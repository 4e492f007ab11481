package com.daltazo.legion.ui;

import com.daltazo.legion.exception.LackOfPermissionException;
import com.daltazo.legion.exception.SessionInvalidateException;

/**
 * Task for calls that need a valid session: an expired session opens login and a visitor
 * without permission gets the access-denied screen, even when the subclass overrides
 * onException; those two errors do not reach onException. Other failures go to onException
 * as usual.
 */
public abstract class SessionIllegalAsyncTask<ResultT> extends LegionAsyncTask<ResultT> {

    @Override
    protected void dispatchException(Exception e) {
        if (e instanceof SessionInvalidateException || e instanceof LackOfPermissionException) {
            onThrowable(e);
        } else {
            super.dispatchException(e);
        }
    }
}
