/*
 * Fragment base that loads data each time it becomes visible to the user and switches a root view
 * among three panels: uploadview, succeedview and failview. Subclasses supply loadData. The show
 * methods expect rootView to hold those ids and quietly stop when a lookup or cast fails.
 */
package com.milevex.weizhang.activity;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellalio.library.methods.networking.AsyncTask;
import com.ellalio.library.methods.networking.OnMutual;
import com.milevex.weizhang.R;

public abstract class BaseFragment extends Fragment
{
    /**
     * Mirrors the last visibility hint, as set in setUserVisibleHint.
     */
    protected boolean visible;

    protected abstract void loadData();

    /**
     * Runs loadData on every change to visible, so loads repeat unless a subclass overrides this.
     */
    protected void lazyLoad()
    {
        loadData();
    }

    protected void onInvisible()
    {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint())
        {
            this.visible = true;
            lazyLoad();
        }
        else
        {
            this.visible = false;
            onInvisible();
        }
    }

    public void showContent(View rootView)
    {
        try
        {
            // Any exception, such as a null rootView or a missing id, stops the remaining changes
            // and is swallowed. Changes already made stay in place.
            rootView.findViewById(R.id.uploadview).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.succeedview).setVisibility(View.GONE);
            rootView.findViewById(R.id.failview).setVisibility(View.GONE);
        }
        catch (Exception e)
        {
        }
    }

    public void showError(Integer iconResId, String text, OnMutual mutual, boolean showRetryButton, View rootView, AsyncTask task)
    {
        try
        {
            // Start type 1 is stored on the task first. A retry from the fail view then restarts
            // the task with type 1.
            task.setStartType(1);
            rootView.findViewById(R.id.uploadview).setVisibility(View.GONE);
            rootView.findViewById(R.id.succeedview).setVisibility(View.GONE);
            rootView.findViewById(R.id.failview).setVisibility(View.VISIBLE);
            // A null icon or null text leaves whatever the fail view already shows.
            if (iconResId != null)
                ((ImageView)rootView.findViewById(R.id.failimage)).setImageResource(iconResId);
            if (text != null)
                ((TextView)rootView.findViewById(R.id.failtext)).setText(text);
            // Tapping the error view retries the task only when a retry is allowed
            if ((showRetryButton) && (mutual != null))
                rootView.findViewById(R.id.failview).setOnClickListener(new BaseFragmentRetryClickListener(this, task, mutual));
            else
                rootView.findViewById(R.id.failview).setOnClickListener(null);
        }
        catch (Exception e)
        {
        }
    }

    public void showLoading(View rootView)
    {
        try
        {
            rootView.findViewById(R.id.uploadview).setVisibility(View.GONE);
            rootView.findViewById(R.id.succeedview).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.failview).setVisibility(View.GONE);
        }
        catch (Exception e)
        {
        }
    }
}
