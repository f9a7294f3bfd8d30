/*
 * Draws a circular progress ring with a number, a unit and a caption at its centre. setProgress
 * clamps the value to maxValue and turns it into the sweep angle of an arc that onDraw starts at
 * the top and runs clockwise. setProgress, setText and the colour setters schedule a redraw;
 * setArcAngle, setMaxValue and setType do not.
 */
package com.milevex.weizhang.framework.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ellalio.library.methods.util.MethodsUtil;

@SuppressLint("DrawAllocation")
public class ProgressView extends View {

	private float arcAngle = 360;// 默认为360
	
	private float maxValue = 100;// 默认最大值为100

	private float progress = 100;

	private String text = "0",textColor = "#dddddd",lineColor = "#dddddd";
	
	private Context context;

	/**
	 * Values 1 to 4 choose the unit and caption in onDraw; any other value, including the default
	 * 0, shows fixed placeholder text instead of text.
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
		int space = new MethodsUtil().roundDIP(context, 5);
		
		//产生各个元素的边界
		int mid = getWidth()/2;
		// Both centre coordinates use getWidth()/2, so the ring is centred vertically only when
		// the view is as tall as it is wide; the 5dp stroke straddles radius, keeping its outer
		// edge 2.5dp inside.
		int radius = mid - space;

		//画最外面的弧
		Paint linePaint = new Paint();
		linePaint.setAntiAlias(true);
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		linePaint.setStrokeWidth(space);
		linePaint.setColor(Color.parseColor(lineColor));
		linePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		canvas.drawArc(new RectF(mid-radius, mid - radius , mid+radius,mid+radius), -90, arcAngle, false, linePaint);

		//染色
		linePaint.setColor(Color.parseColor(textColor));
		linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
		linePaint.setStrokeWidth(1);

		String valueText = "？天";
		String unit = "";
		String caption = "到期";
		if (type == 1) {
			valueText = text;
			unit = "天";
			caption = "保险到期";
		}else if (type == 2) {
			valueText = text;
			unit = "天";
			caption = "年检到期";
		}else if (type == 3) {
			valueText = text;
			unit = "分";
			caption = "剩余记分";
		}else if (type == 4) {
			valueText = text;
			unit = "天";
			caption = "清分到期";
		}
		
		// Metrics of the number's 18dp size: the number is centred, the unit shares its baseline.
		linePaint.setTextSize(new MethodsUtil().roundDIP(context, 18));
		Paint.FontMetrics fm = linePaint.getFontMetrics();
		float unitWidth = linePaint.measureText(unit); // 宽度
		float valueWidth = linePaint.measureText(valueText); // 宽度
		float baseline = (fm.bottom - fm.top) / 2 - fm.bottom + mid;
		// Centers number plus unit as one block, nudged 5dp right; e.g. valueWidth=40, unitWidth=10, mid=100 starts
		// the number at 75 + 5dp.
		canvas.drawText(valueText, mid-valueWidth/2-unitWidth/2+new MethodsUtil().roundDIP(context, 5), baseline, linePaint);
		
		linePaint.setTextSize(new MethodsUtil().roundDIP(context, 10));
		float unitBaseline = (fm.bottom - fm.top) / 2 - fm.bottom + mid;
		// Starts the unit where the number ends: with valueWidth 40, unitWidth 10 and mid 100, the
		// number spans 75 to 115 before the 5dp shift, and the unit begins at 115.
		canvas.drawText(unit, mid-unitWidth/2+valueWidth/2+new MethodsUtil().roundDIP(context, 5), unitBaseline, linePaint);
		
		linePaint.setTextSize(new MethodsUtil().roundDIP(context, 10));
		float captionWidth = linePaint.measureText(caption); // 宽度
		// The caption sits 12dp below the number's baseline and is centred on its own width at
		// 10dp.
		float captionBaseline = (fm.bottom - fm.top) / 2 - fm.bottom + mid+new MethodsUtil().roundDIP(context, 12);
		canvas.drawText(caption, mid-captionWidth/2, captionBaseline, linePaint);

	}

	public void setProgress(float  progress) {
		// Values above maxValue are clamped, so 150 of 100 draws a full ring, while 25 of 100
		// gives a 90 degree sweep.
		if(progress>maxValue){
			progress = maxValue;
		}
		
		if(progress<=maxValue){
			this.progress = progress;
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

	public void setArcAngle(float  arcAngle) {
		this.arcAngle = arcAngle;
	}

	/**
	 * setMaxValue does not recompute arcAngle, so call it before setProgress.
	 */
	public void setMaxValue(float maxValue) {
		this.maxValue = maxValue;
	}
	
	public void setType(int type) {
		this.type = type;
	}
}
