/*
 * Handles touches for a ZoomableImageView by reading and writing that view's fields directly.
 * Every event goes first to the view's scale detector; then finger drags pan the image matrix
 * within bounds, and a short tap becomes performClick. touchMode records the gesture: 1 after the
 * first finger, 2 after another finger, and 0 after either lifts.
 */
package com.landetix.league.marveljustice.marvelheros;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

class ZoomTouchListener implements View.OnTouchListener {

    final ZoomableImageView zoomView;

    ZoomTouchListener(ZoomableImageView view){


        this.zoomView=view;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        zoomView.scaleDetector.onTouchEvent(event);
        // The current translation is read from the matrix before this event's pan, so the clamps
        // below compare against where the image is now.
        zoomView.matrix.getValues(zoomView.matrixValues);
        float x = zoomView.matrixValues[Matrix.MTRANS_X];
        float y = zoomView.matrixValues[Matrix.MTRANS_Y];
        PointF curr = new PointF(event.getX(), event.getY());

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                zoomView.lastTouch.set(event.getX(), event.getY());
                zoomView.startTouch.set(zoomView.lastTouch);
                zoomView.touchMode = 1;
                break;

            case MotionEvent.ACTION_MOVE:
                // Panning happens while touchMode is 2, or with one finger only when zoomed past
                // minZoom.
                if (zoomView.touchMode == 2 || (zoomView.touchMode == 1 && zoomView.currentZoom > zoomView.minZoom)) {
                    float deltaX = curr.x - zoomView.lastTouch.x;
                    float deltaY = curr.y - zoomView.lastTouch.y;
                    float scaleWidth = Math.round(zoomView.contentWidth * zoomView.currentZoom);
                    float scaleHeight = Math.round(zoomView.contentHeight * zoomView.currentZoom);
                    // If the zoomed width is under the view width, horizontal moves are dropped
                    // and only vertical ones are clamped. Otherwise, a short height drops vertical
                    // moves. Otherwise, both axes are clamped.
                    if (scaleWidth < zoomView.viewWidth) {
                        deltaX = 0;
                        if (y + deltaY > 0)
                            deltaY = -y;
                        else if (y + deltaY < -zoomView.maxOffsetY)
                            deltaY = -(y + zoomView.maxOffsetY);
                    } else if (scaleHeight < zoomView.viewHeight) {
                        deltaY = 0;
                        if (x + deltaX > 0)
                            deltaX = -x;
                        else if (x + deltaX < -zoomView.maxOffsetX)
                            deltaX = -(x + zoomView.maxOffsetX);
                    } else {
                        // Keeps the translation within [-maxOffset, 0]. With x = -100, deltaX =
                        // 150 and maxOffsetX = 500, x + deltaX = 50 > 0, so deltaX becomes 100 and
                        // the image stops at x = 0.
                        if (x + deltaX > 0)
                            deltaX = -x;
                        else if (x + deltaX < -zoomView.maxOffsetX)
                            deltaX = -(x + zoomView.maxOffsetX);

                        if (y + deltaY > 0)
                            deltaY = -y;
                        else if (y + deltaY < -zoomView.maxOffsetY)
                            deltaY = -(y + zoomView.maxOffsetY);
                    }


                    zoomView.matrix.postTranslate(deltaX, deltaY);
                    zoomView.lastTouch.set(curr.x, curr.y);
                }
                break;

            case MotionEvent.ACTION_UP:
                zoomView.touchMode = 0;
                int xDiff = (int) Math.abs(curr.x - zoomView.startTouch.x);
                int yDiff = (int) Math.abs(curr.y - zoomView.startTouch.y);
                // A lift within 3 pixels of the touch-down on both axes counts as a tap.
                if (xDiff < 3 && yDiff < 3)
                    zoomView.performClick();
                break;

            case MotionEvent.ACTION_POINTER_UP:
                zoomView.touchMode = 0;
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                // getX() reads the first pointer, so the anchor stays on the first finger, not the
                // one just added.
                zoomView.lastTouch.set(event.getX(), event.getY());
                zoomView.startTouch.set(zoomView.lastTouch);
                zoomView.touchMode = 2;
                break;
        }

        zoomView.setImageMatrix(zoomView.matrix);
        zoomView.invalidate();
        // Returning true consumes every event, so taps reach performClick only through the check
        // above.
        return true; // indicate event was handled
    }
}
