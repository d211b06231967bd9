/*
 * Lets the user pick a part of a picture with fixed proportions. setDrawable and onSizeChanged
 * both call configureBounds, which scales the picture into imageRect and places frameRect. onDraw
 * paints the picture, shades the area around the frame and outlines it; onTouchEvent moves
 * frameRect; getCropImage renders what lies inside it. The frame's size is set only in
 * configureBounds, and touches change only its position.
 */
package com.minefen.tenant.utils.imagecrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 裁剪视图: the picture is fitted into the view and a frame of the given proportions lies over
 * it. The user drags the frame; getCropImage returns the part inside it.
 */
public class CropImageView extends View {

	private Drawable mDrawable;
	// 裁剪框宽高比例
	private int cropWidth;
	private int cropHeight;
	// Where the picture is drawn, in view pixels
	private final Rect imageRect = new Rect();
	// 裁剪框, always inside imageRect
	private final Rect frameRect = new Rect();

	private final Paint shadowPaint = new Paint();
	private final Paint framePaint = new Paint();

	private float lastX, lastY;

	public CropImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// A semi-transparent black, so the picture stays visible under the shade outside the
		// frame.
		shadowPaint.setColor(0x99000000);
		framePaint.setColor(Color.WHITE);
		framePaint.setStyle(Paint.Style.STROKE);
		framePaint.setStrokeWidth(3);
	}

	public CropImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CropImageView(Context context) {
		this(context, null);
	}

	/**
	 * Sets the picture and the frame's proportions, e.g. 300, 300 for a square.
	 */
	public void setDrawable(Drawable drawable, int cropWidth, int cropHeight) {
		this.mDrawable = drawable;
		this.cropWidth = cropWidth;
		this.cropHeight = cropHeight;
		// Before layout the view's size is 0 and configureBounds returns early; onSizeChanged
		// places the picture once the size is known.
		configureBounds();
		invalidate();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		configureBounds();
	}

	/**
	 * Fits the picture into the view, centred, and puts the largest frame of the set proportions
	 * in the middle of it.
	 */
	private void configureBounds() {
		if (mDrawable == null || getWidth() == 0 || getHeight() == 0) {
			return;
		}
		int dw = mDrawable.getIntrinsicWidth();
		int dh = mDrawable.getIntrinsicHeight();
		// The smaller of the two ratios keeps the whole picture visible. Example: a 1080×1200 view
		// and a 2000×1000 picture give min(0.54, 1.2) = 0.54, so the picture is drawn at 1080×540
		// with left 0 and top 330.
		float scale = Math.min((float) getWidth() / dw, (float) getHeight() / dh);
		int iw = (int) (dw * scale);
		int ih = (int) (dh * scale);
		int left = (getWidth() - iw) / 2;
		int top = (getHeight() - ih) / 2;
		imageRect.set(left, top, left + iw, top + ih);
		mDrawable.setBounds(imageRect);

		// The frame takes the largest size with the crop proportions that fits the shown picture.
		// Continuing the example with 300:300, min(1080/300, 540/300) = 1.8 gives a 540×540 frame
		// at (270, 330).
		float frameScale = Math.min((float) iw / cropWidth, (float) ih / cropHeight);
		int fw = (int) (cropWidth * frameScale);
		int fh = (int) (cropHeight * frameScale);
		int fl = imageRect.centerX() - fw / 2;
		int ft = imageRect.centerY() - fh / 2;
		frameRect.set(fl, ft, fl + fw, ft + fh);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (mDrawable == null) {
			return;
		}
		// The picture is drawn first so that the shade and the outline land on top of it.
		mDrawable.draw(canvas);
		// Darken everything outside the frame
		canvas.drawRect(0, 0, getWidth(), frameRect.top, shadowPaint);
		canvas.drawRect(0, frameRect.bottom, getWidth(), getHeight(), shadowPaint);
		// The top and bottom bands span the full width, while the two side pieces cover only the
		// frame's height, so no area is shaded twice.
		canvas.drawRect(0, frameRect.top, frameRect.left, frameRect.bottom, shadowPaint);
		canvas.drawRect(frameRect.right, frameRect.top, getWidth(), frameRect.bottom, shadowPaint);
		canvas.drawRect(frameRect, framePaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastX = event.getX();
			lastY = event.getY();
			// Returning true on the down event is what makes the view receive the moves that
			// follow.
			return true;
		case MotionEvent.ACTION_MOVE:
			// Each delta is taken from the previous move, not from the down point, so the frame
			// follows the finger step by step.
			int dx = (int) (event.getX() - lastX);
			int dy = (int) (event.getY() - lastY);
			lastX = event.getX();
			lastY = event.getY();
			// The frame moves with the finger but never leaves the picture.
			dx = Math.max(imageRect.left - frameRect.left, Math.min(imageRect.right - frameRect.right, dx));
			// The clamps hold each delta between the room on one side (zero or negative) and the
			// room on the other (zero or positive). With 20 px free on the right, a 50 px move to
			// the right becomes 20.
			dy = Math.max(imageRect.top - frameRect.top, Math.min(imageRect.bottom - frameRect.bottom, dy));
			frameRect.offset(dx, dy);
			invalidate();
			return true;
		default:
			return super.onTouchEvent(event);
		}
	}

	/**
	 * The part of the picture inside the frame, at the size it is shown.
	 */
	public Bitmap getCropImage() {
		// The bitmap has the frame's displayed size. With the frame at (270, 330), the translate
		// moves that point to the origin, so drawing the picture with its imageRect bounds leaves
		// only the framed part on the bitmap. setDrawable must have run first.
		Bitmap bitmap = Bitmap.createBitmap(frameRect.width(), frameRect.height(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.translate(-frameRect.left, -frameRect.top);
		mDrawable.draw(canvas);
		return bitmap;
	}
}
