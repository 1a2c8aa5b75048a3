/*
 * AsyncTask base that shows a view only if the work lasts past a delay, and hides it when the task
 * ends or is cancelled. onPreExecute schedules DelayedShowRunnable after 500 ms; hideView sets
 * cancelled, so that pending show is skipped.
 */
package com.ixdator.locker.secret_conversation.lockpattern;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

public abstract class FadeTask extends AsyncTask
{
    private static final String TAG = FadeTask.class.getName();
    boolean cancelled = false;
    private long delayMillis = 500L;
    final View view;

    public FadeTask(View view)
    {
        this.view = view;
    }

    private void hideView()
    {
        this.cancelled = true;
        this.view.setVisibility(View.GONE);
    }

    protected void onCancelled()
    {
        hideView();
        super.onCancelled();
    }

    protected void onPostExecute(Object result)
    {
        hideView();
    }

    protected void onPreExecute()
    {
        new Handler().postDelayed(new DelayedShowRunnable(this), this.delayMillis);
    }
}
