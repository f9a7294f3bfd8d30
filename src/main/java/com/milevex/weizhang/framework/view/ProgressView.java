package com.milevex.weizhang.framework.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.milevex.weizhang.util.DensityUtils;

@SuppressLint("DrawAllocation")
public class ProgressView extends View {

	private float arcAngle = 360;// 默认为360
	
	private float maxValue = 100;// 默认最大值为100

	/**
	 * Stored value used for the arc; arcAngle follows progress / maxValue.
	 */
	private float progress = 100;

	private String text = "0",textColor = "#dddddd",lineColor = "#dddddd";
	
	private Context context;

	/**
	 * Selects the label set in onDraw: 1 insurance, 2 inspection, 3 remaining points, 4 point
	 * clearing; any other value shows the placeholder.
	 */
	private int  type;
	public ProgressView(Context context) {
		super(context);
		this.context = context;
	}

	public ProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		/**
		 * 设置画笔，画笔绘制的效果是最后画在画面上
		 */
		int space = DensityUtils.dpToPx(context, 5);
		
		//产生各个元素的边界
		int mid = getWidth()/2;
		// Pulls the arc in by one stroke width so the stroke stays inside the view; uses width
		// only, so the view is assumed square.
		int finalradus = mid - space;

		//画最外面的弧
		Paint linePaint = new Paint();
		linePaint.setAntiAlias(true);
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		linePaint.setStrokeWidth(space);
		linePaint.setColor(Color.parseColor(lineColor));
		linePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		// Starts at -90 so the arc begins at the top and runs clockwise by arcAngle.
		canvas.drawArc(new RectF(mid-finalradus, mid - finalradus , mid+finalradus,mid+finalradus), -90, arcAngle, false, linePaint);

		//染色
		linePaint.setColor(Color.parseColor(textColor));
		linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
		linePaint.setStrokeWidth(1);

		String percentage = "？天";
		String shuoming = "";
		String all = "到期";
		if (type == 1) {
			percentage = text;
			shuoming = "天";
			all = "保险到期";
		}else if (type == 2) {
			percentage = text;
			shuoming = "天";
			all = "年检到期";
		}else if (type == 3) {
			percentage = text;
			shuoming = "分";
			all = "剩余记分";
		}else if (type == 4) {
			percentage = text;
			shuoming = "天";
			all = "清分到期";
		}
		
		// Metrics of the number's 18dp size: the number is centred, the unit shares its baseline.
		linePaint.setTextSize(DensityUtils.dpToPx(context, 18));
		Paint.FontMetrics fm = linePaint.getFontMetrics();
		float d = linePaint.measureText(shuoming); // 宽度
		float x = linePaint.measureText(percentage); // 宽度
		float baseline = (fm.bottom - fm.top) / 2 - fm.bottom + mid;
		// Centers number plus unit as one block, nudged 5dp right; e.g. x=40, d=10, mid=100 starts
		// the number at 75 + 5dp.
		canvas.drawText(percentage, mid-x/2-d/2+DensityUtils.dpToPx(context, 5), baseline, linePaint);
		
		linePaint.setTextSize(DensityUtils.dpToPx(context, 10));
		float baseline2 = (fm.bottom - fm.top) / 2 - fm.bottom + mid;
		canvas.drawText(shuoming, mid-d/2+x/2+DensityUtils.dpToPx(context, 5), baseline2, linePaint);
		
		linePaint.setTextSize(DensityUtils.dpToPx(context, 10));
		float px = linePaint.measureText(all); // 宽度
		// Caption sits 12dp below the number's baseline.
		float tbaseline = (fm.bottom - fm.top) / 2 - fm.bottom + mid+DensityUtils.dpToPx(context, 12);
		canvas.drawText(all, mid-px/2, tbaseline, linePaint);

	}

	public void setProgress(float  progress) {
		// Values above maxValue are clamped, so a full arc is the most that is drawn.
		if(progress>maxValue){
			progress = maxValue;
		}
		
		if(progress<=maxValue){
			this.progress = progress;
			// Example: progress 25 of max 100 gives a 90 degree arc.
			arcAngle = (this.progress / maxValue)*360;
			this.postInvalidate();// 在主动线程中通过这个方法可以直接对view进行重绘
		}
		
		
	}

	public void setText(String text) {
		this.text = text ;
		this.postInvalidate();
	}
	
	public void setTextColor(String textColor) {
		this.textColor = textColor;
		this.postInvalidate();
	}
	
	public void setLineColor(String lineColor) {
		this.lineColor = lineColor;
		this.postInvalidate();
	}

	public void setfArcNum(float  arcAngle) {
		// Does not redraw; the new angle shows on the next invalidate and is overwritten by
		// setProgress.
		this.arcAngle = arcAngle;
	}

	public void setfMax(float maxValue) {
		// Does not recompute arcAngle; call before setProgress for it to take effect.
		this.maxValue = maxValue;
	}
	
	public void settype(int type) {
		// Does not redraw by itself.
		this.type = type;
	}
}
