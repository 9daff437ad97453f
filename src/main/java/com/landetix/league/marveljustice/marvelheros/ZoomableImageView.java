/*
 * Image view that draws through a Matrix. onMeasure fits and centres the drawable, and
 * ZoomTouchListener and ZoomScaleListener are handed this view to read and change its
 * package-visible matrix, zoom, offsets and touch state.
 */
package com.landetix.league.marveljustice.marvelheros;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class ZoomableImageView extends ImageView {
	
	ScaleGestureDetector scaleDetector;
	Matrix matrix = new Matrix();
	/**
	 * Set by ZoomTouchListener: 0 when idle, 1 for a one-finger touch, 2 after a second finger.
	 */
	int touchMode = 0;
	PointF lastTouch = new PointF();
	PointF startTouch = new PointF();
	
	float minZoom = 1.f;
	float maxZoom = 4.f;
	
	float currentZoom = minZoom;
	float offsetX;
	float offsetY;
	/**
	 * Bounds the pan: ZoomTouchListener keeps the matrix translation between the negative of this
	 * value and 0.
	 */
	float maxOffsetX;
	float maxOffsetY;
	
	float viewWidth;
	float viewHeight;
	/**
	 * Size of the fitted image at zoom 1, computed in onMeasure.
	 */
	float contentWidth;
	float contentHeight;
	
    float imageWidth;
    float imageHeight;
	
    /**
     * Scratch array of nine values for Matrix.getValues, filled by ZoomTouchListener on each
     * event.
     */
    float[] matrixValues;
	
	public ZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setClickable(true);
        this.context = context;
        scaleDetector = new ScaleGestureDetector(context, new ZoomScaleListener(this));
        matrix.setTranslate(1f, 1f);
        matrixValues = new float[9];
        setImageMatrix(matrix);
        // The MATRIX scale type makes the view draw with the image matrix set above rather than
        // its own scaling.
        setScaleType(ScaleType.MATRIX);
        setOnTouchListener(new ZoomTouchListener(this));
	}
	
	/**
	 * Fits the image centred and resets zoom to 1 on every measure. The image size is the
	 * drawable's, however it was set; with no image, or one of no size, nothing is fitted.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	    viewWidth = MeasureSpec.getSize(widthMeasureSpec);
	    viewHeight = MeasureSpec.getSize(heightMeasureSpec);
	    Drawable drawable = getDrawable();
	    if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0)
	        return;
	    imageWidth = drawable.getIntrinsicWidth();
	    imageHeight = drawable.getIntrinsicHeight();

	    //_ fit the image inside the view
	    float scaleX = viewWidth / imageWidth;
	    float scaleY = viewHeight / imageHeight;
	    // The smaller ratio fits both sides. A 1080 by 1920 view and a 540 by 540 image give
	    // ratios 2 and about 3.56, so the scale is 2.
	    float scale = Math.min(scaleX, scaleY);
	    matrix.setScale(scale, scale);
	    setImageMatrix(matrix);
	    
	    currentZoom = 1;
	    offsetX = viewWidth - scale * imageWidth;
        offsetY = viewHeight - scale * imageHeight;
        // Half the leftover space centres the image. In the example, offsetX is 0 and offsetY is
        // (1920 - 1080) / 2 = 420.
        offsetX /= 2;
        offsetY /= 2;
        matrix.postTranslate(offsetX, offsetY);
        
        contentWidth = viewWidth - 2 * offsetX;
        contentHeight = viewHeight - 2 * offsetY;
        // At zoom 1, this gives maxOffsetX = 0 and maxOffsetY = -840 in the example.
        maxOffsetX = viewWidth * currentZoom - viewWidth - 2 * offsetX * currentZoom;
        maxOffsetY = viewHeight * currentZoom - viewHeight - 2 * offsetY * currentZoom;
        
        setImageMatrix(matrix);

	}
	
	/**
	 * Records the bitmap size; a null bitmap throws here.
	 */
	@Override
	public void setImageBitmap(Bitmap bitmap) {
	    super.setImageBitmap(bitmap);
	    imageWidth = bitmap.getWidth();
	    imageHeight = bitmap.getHeight();
	}
	
	public void setMaxZoom(float mz) {
        maxZoom = mz;
    }
	
	Context context;
	


}
