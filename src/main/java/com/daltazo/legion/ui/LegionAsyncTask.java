/*
 * Base background task that adds app-wide error routing on top of SafeAsyncTask. After the parent
 * has handled a failure, a SessionInvalidateException sends the user to LoginActivity and a
 * LackOfPermissionException opens AccessDeniedActivity. Any other throwable gets only the parent's
 * handling. Both screens are started from the application context, so no activity reference is
 * needed.
 */
package com.daltazo.legion.ui;

import android.content.Context;
import android.content.Intent;

import com.daltazo.legion.LegionApplication;
import com.daltazo.legion.exception.LackOfPermissionException;
import com.daltazo.legion.exception.SessionInvalidateException;
import com.daltazo.legion.ui.user.LoginActivity;
import com.daltazo.legion.util.SafeAsyncTask;

public abstract class LegionAsyncTask<ResultT> extends SafeAsyncTask<ResultT> {


    @Override
    protected void onThrowable(Throwable t) throws RuntimeException {
        super.onThrowable(t);
        if (t instanceof SessionInvalidateException) {
            this.login();
        } else if (t instanceof LackOfPermissionException) {
            this.accessDenied();
        }
    }

    private void accessDenied() {
        Context context = LegionApplication.getInstance().getApplicationContext();
        Intent intent = new Intent(context, AccessDeniedActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // NEW_TASK is needed to start an activity from the application context, and CLEAR_TOP with
        // SINGLE_TOP reuses an existing instance and removes the activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }

    private void login() {
        Context context = LegionApplication.getInstance().getApplicationContext();
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
