/*
 * Turns the header image by hand while the list is pulled and spins it without stopping while a
 * refresh runs. Pulling rotates a matrix that is applied to the image, about a pivot taken from
 * the last loading drawable given. Refreshing starts an endless rotation animation. Reset stops
 * that animation and returns the matrix to identity, so the next pull starts again from zero
 * degrees.
 */
package com.milevex.weizhang.handmark.pulltorefresh.library.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.milevex.weizhang.R;
import com.milevex.weizhang.handmark.pulltorefresh.library.PullToRefreshBase$Mode;
import com.milevex.weizhang.handmark.pulltorefresh.library.PullToRefreshBase$Orientation;

public class RotateLoadingLayout extends LoadingLayout
{

    private final Animation mRotateAnimation;
    private final Matrix mHeaderImageMatrix;

    private float mRotationPivotX, mRotationPivotY;

    /**
     * Read from the styled attributes with a default of true; it chooses which angle formula
     * onPullImpl uses.
     */
    private final boolean mRotateDrawableWhilePulling;

    public RotateLoadingLayout(Context context, PullToRefreshBase$Mode mode, PullToRefreshBase$Orientation scrollDirection, TypedArray attrs)
    {
        super(context, mode, scrollDirection, attrs);
        mRotateDrawableWhilePulling = attrs.getBoolean(15, true);

        // The image matrix only takes effect with the MATRIX scale type, so this has to be set
        // before any rotation is applied.
        mHeaderImage.setScaleType(ImageView.ScaleType.MATRIX);
        mHeaderImageMatrix = new Matrix();
        mHeaderImage.setImageMatrix(mHeaderImageMatrix);

        // Two full turns about the view's own center every 1200 ms, restarting with no end until
        // resetImpl clears it.
        mRotateAnimation = new RotateAnimation(0, 720, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mRotateAnimation.setInterpolator(ANIMATION_INTERPOLATOR);
        mRotateAnimation.setDuration(1200);
        mRotateAnimation.setRepeatCount(Animation.INFINITE);
        mRotateAnimation.setRepeatMode(Animation.RESTART);
    }

    @Override
    public void setLoadingDrawable(Drawable imageDrawable)
    {
        // Save the drawable's center as the rotation pivot
        if(null != imageDrawable) {
            // Math.round snaps the pivot to a whole pixel, so a 45-pixel-wide drawable gives a
            // pivot X of 23.
            mRotationPivotX = Math.round(imageDrawable.getIntrinsicWidth() / 2f);
            mRotationPivotY = Math.round(imageDrawable.getIntrinsicHeight() / 2f);
        }
    }

    @Override
    protected void onPullImpl(float scaleOfLayout)
    {
        float angle;
        // For a scale of 0.75, the first branch gives 67.5 degrees. The second gives 0.75*360-180
        // = 90, clamped to 0..180, so the image stays still below a scale of 0.5 and stops at 180
        // from a scale of 1.
        if(mRotateDrawableWhilePulling) {
            angle = scaleOfLayout * 90f;
        } else {
            angle = Math.max(0f, Math.min(180f, scaleOfLayout * 360f - 180f));
        }

        mHeaderImageMatrix.setRotate(angle, mRotationPivotX, mRotationPivotY);
        // The matrix is set on the view again after it changes so that the new rotation is
        // applied.
        mHeaderImage.setImageMatrix(mHeaderImageMatrix);
    }

    @Override
    protected void refreshingImpl()
    {
        mHeaderImage.startAnimation(mRotateAnimation);
    }

    @Override
    protected void resetImpl()
    {
        mHeaderImage.clearAnimation();
        resetImageRotation();
    }

    private void resetImageRotation()
    {
        if (null != mHeaderImageMatrix)
        {
            mHeaderImageMatrix.reset();
            mHeaderImage.setImageMatrix(mHeaderImageMatrix);
        }
    }

    @Override
    protected void pullToRefreshImpl()
    {
        // NO-OP
    }

    @Override
    protected void releaseToRefreshImpl()
    {
        // NO-OP
    }

    @Override
    protected int getDefaultDrawableResId()
    {
        return R.drawable.liner_grey;
    }

}
