/*
 * Lays its children side by side, each one container width wide, and scrolls horizontally between
 * them as screens. Touch handling drags the content with the finger. On release it picks a target
 * screen from the fling speed or the nearest screen, and snapToScreen starts a Scroller animation
 * that computeScroll advances frame by frame. When the screen changes, the pageControl dot view
 * and then the dataLoad listener are notified.
 */
package com.yd.ydbaihezhongzhi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 横向分屏滑动的容器：每个子 View 占一屏，拖动或快速滑动后对齐到一屏
 */
public class ScrollLayout extends ViewGroup {

	/** 切换到另一屏时通知 */
	public interface OnScreenChangeListenerDataLoad {
		void onScreenChange(int currentIndex);
	}

	private final Scroller scroller;
	private final int touchSlop;
	private VelocityTracker velocity;
	private float lastX;
	private boolean dragging;
	/**
	 * Index of the screen shown or being scrolled to; it is package-visible so PageControlView can
	 * read it when binding.
	 */
	int currentScreen;
	// 页码圆点（PageControlView）
	OnScreenChangeListenerDataLoad pageControl;
	private OnScreenChangeListenerDataLoad dataLoad;

	public ScrollLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setOnScreenChangeListenerDataLoad(OnScreenChangeListenerDataLoad listener) {
		dataLoad = listener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// Children get the parent's own measure specs, and the tallest one sets the container
			// height.
			child.measure(widthMeasureSpec, heightMeasureSpec);
			height = Math.max(height, child.getMeasuredHeight());
		}
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		for (int i = 0; i < getChildCount(); i++) {
			// Child i occupies x from i*width to (i+1)*width, so screen n starts at scroll offset
			// n*width.
			getChildAt(i).layout(i * width, 0, (i + 1) * width, b - t);
		}
		// Layout jumps to the current screen only when the scroller has finished; a running
		// animation is left to complete.
		if (scroller.isFinished()) {
			scrollTo(currentScreen * width, 0);
		}
	}

	private void snapToScreen(int screen) {
		// Clamps to 0..childCount-1, and with no children the result is 0. The duration equals the
		// distance in pixels: from scroll 1700 to screen 2 at width 1080, dx is 460 and the
		// animation takes 460 ms.
		screen = Math.max(0, Math.min(screen, getChildCount() - 1));
		int dx = screen * getWidth() - getScrollX();
		scroller.startScroll(getScrollX(), 0, dx, 0, Math.abs(dx));
		if (screen != currentScreen) {
			currentScreen = screen;
			if (pageControl != null) {
				pageControl.onScreenChange(screen);
			}
			if (dataLoad != null) {
				dataLoad.onScreenChange(screen);
			}
		}
		invalidate();
	}

	@Override
	public void computeScroll() {
		// computeScrollOffset returns false once the animation ends, which stops the redraw loop.
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), 0);
			postInvalidate();
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastX = ev.getX();
			// A touch that lands while the snap animation runs is taken over at once, so the user
			// can catch the moving content.
			dragging = !scroller.isFinished();
			break;
		case MotionEvent.ACTION_MOVE:
			// Horizontal movement past the touch slop marks a drag and claims the gesture from the
			// children.
			if (Math.abs(ev.getX() - lastX) > touchSlop) {
				dragging = true;
				lastX = ev.getX();
				// 横向拖动时不让外层的 ScrollView 抢走事件
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			break;
		default:
			// Up, cancel and other actions end interception.
			dragging = false;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// The tracker is created lazily and recycled on up or cancel, so each gesture gets a fresh
		// one.
		if (velocity == null) {
			velocity = VelocityTracker.obtain();
		}
		velocity.addMovement(ev);
		float x = ev.getX();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			scroller.abortAnimation();
			lastX = x;
			break;
		case MotionEvent.ACTION_MOVE:
			// Moving the finger left (x decreasing) raises scrollX by the same amount, so the
			// content follows the finger.
			scrollBy((int) (lastX - x), 0);
			lastX = x;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			velocity.computeCurrentVelocity(1000);
			float vx = velocity.getXVelocity();
			// Width is at least 1, which avoids a division by zero before layout.
			int width = Math.max(getWidth(), 1);
			// Velocity is in px per second. Above 600 (finger moving right) goes back a screen,
			// and below -600 goes forward. Otherwise the nearest screen is chosen: scroll 1700 at
			// width 1080 gives (1700+540)/1080 = 2.
			snapToScreen(vx > 600 ? currentScreen - 1 : vx < -600 ? currentScreen + 1
					: (getScrollX() + width / 2) / width);
			velocity.recycle();
			velocity = null;
			dragging = false;
		}
		// Returning true keeps this view receiving the rest of the gesture.
		return true;
	}
}
