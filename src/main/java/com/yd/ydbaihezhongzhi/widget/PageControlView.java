/*
 * Draws a row of dots for a ScrollLayout, one per child, with the current screen white and the
 * rest gray. bindScrollViewGroup copies the child count and current screen and registers this view
 * as the layout's pageControl. After that, each screen change calls onScreenChange to redraw.
 */
package com.yd.ydbaihezhongzhi.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * ScrollLayout 的页码圆点：一屏一个点，当前屏的点为白色
 */
public class PageControlView extends View implements ScrollLayout.OnScreenChangeListenerDataLoad {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float radius;
	private int count;
	private int current;

	public PageControlView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Radius is 3 dp converted to pixels; dot spacing and the wanted height are both four
		// radii.
		radius = 3 * getResources().getDisplayMetrics().density;
	}

	public void bindScrollViewGroup(ScrollLayout scrollLayout) {
		// The count is read only here, so children added later are counted only after binding
		// again.
		count = scrollLayout.getChildCount();
		current = scrollLayout.currentScreen;
		scrollLayout.pageControl = this;
		invalidate();
	}

	@Override
	public void onScreenChange(int currentIndex) {
		current = currentIndex;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), resolveSize((int) (radius * 4), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// With fewer than two screens nothing is drawn.
		if (count < 2) {
			return;
		}
		float step = radius * 4;
		// Centers the row: width 300 px, radius 6 px (step 24) and 3 dots give x = (300-48)/2 =
		// 126, with dots at 126, 150 and 174.
		float x = (getWidth() - step * (count - 1)) / 2;
		for (int i = 0; i < count; i++) {
			paint.setColor(i == current ? Color.WHITE : Color.GRAY);
			canvas.drawCircle(x + i * step, getHeight() / 2f, radius, paint);
		}
	}
}
