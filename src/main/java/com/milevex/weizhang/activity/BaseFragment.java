package com.milevex.weizhang.activity;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellalio.library.methods.networking.AsyncTask;
import com.ellalio.library.methods.networking.OnMutual;
import com.milevex.weizhang.R;

/**
 * Base fragment that loads data only once it becomes visible to the user, and switches between
 * content, loading and error views.
 */
public abstract class BaseFragment extends Fragment
{
    protected boolean visible;

    /**
     * Called every time the fragment becomes visible, so it can run more than once.
     */
    protected abstract void loadData();

    protected void lazyLoad()
    {
        loadData();
    }

    protected void onInvisible()
    {
    }

    @Override
    public void setUserVisibleHint(boolean paramBoolean)
    {
        super.setUserVisibleHint(paramBoolean);
        // Reads the hint back after super stores it.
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

    /**
     * Shows the content view and hides the loading and error views; any failure, e.g. a missing
     * view, is ignored.
     */
    public void showContent(View paramView)
    {
        try
        {
            paramView.findViewById(R.id.uploadview).setVisibility(View.VISIBLE);
            paramView.findViewById(R.id.succeedview).setVisibility(View.GONE);
            paramView.findViewById(R.id.failview).setVisibility(View.GONE);
        }
        catch (Exception localException)
        {
        }
    }

    /**
     * Shows the error view with an optional image and text; a null image or text keeps what is
     * there already.
     */
    public void showError(Integer paramInteger, String paramString, OnMutual paramOnMutual, boolean paramBoolean, View paramView, AsyncTask paramAsyncTask)
    {
        try
        {
            // Start type 1 is set before the views change so a retry runs with it.
            paramAsyncTask.setStartType(1);
            paramView.findViewById(R.id.uploadview).setVisibility(View.GONE);
            paramView.findViewById(R.id.succeedview).setVisibility(View.GONE);
            paramView.findViewById(R.id.failview).setVisibility(View.VISIBLE);
            if (paramInteger != null)
                ((ImageView)paramView.findViewById(R.id.failimage)).setImageResource(paramInteger.intValue());
            if (paramString != null)
                ((TextView)paramView.findViewById(R.id.failtext)).setText(paramString);
            // Tapping the error view retries the task only when a retry is allowed
            if ((paramBoolean) && (paramOnMutual != null))
                paramView.findViewById(R.id.failview).setOnClickListener(new BaseFragmentRetryClickListener(this, paramAsyncTask, paramOnMutual));
            else
                paramView.findViewById(R.id.failview).setOnClickListener(null);
        }
        catch (Exception localException)
        {
        }
    }

    /**
     * Shows only the loading view; any failure is ignored.
     */
    public void showLoading(View paramView)
    {
        try
        {
            paramView.findViewById(R.id.uploadview).setVisibility(View.GONE);
            paramView.findViewById(R.id.succeedview).setVisibility(View.VISIBLE);
            paramView.findViewById(R.id.failview).setVisibility(View.GONE);
        }
        catch (Exception localException)
        {
        }
    }
}
