/*
 * Click handler set on a fragment's fail view that restarts the stored task with its OnMutual
 * callback.
 */
package com.milevex.weizhang.activity;

import android.view.View;

import com.ellalio.library.methods.networking.AsyncTask;
import com.ellalio.library.methods.networking.OnMutual;

class BaseFragmentRetryClickListener
        implements View.OnClickListener
{
    final BaseFragment fragment;
    private final AsyncTask task;
    private final OnMutual mutual;

    BaseFragmentRetryClickListener(BaseFragment fragment, AsyncTask task, OnMutual mutual)
    {
        this.fragment = fragment;
        this.task = task;
        this.mutual = mutual;
    }

    @Override
    public void onClick(View view)
    {
        // The start type is read when the click happens. showError sets it to 1 before it installs
        // this listener.
        this.task.startThread(this.task.getStartType(), this.mutual);
    }
}
