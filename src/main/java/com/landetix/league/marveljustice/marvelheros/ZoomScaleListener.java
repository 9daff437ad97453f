/*
 * Receives pinch callbacks from a ScaleGestureDetector and works directly on the fields of the
 * ZoomableImageView it holds: touchMode, currentZoom, the two max offsets and the matrix.
 * onScaleBegin marks the view as pinching, and each onScale multiplies the zoom, works out how far
 * the image may now be shifted, scales the matrix and then shifts it back inside its bounds. The
 * view must already be measured, since the sizes and offsets read here come from that pass.
 */
package com.landetix.league.marveljustice.marvelheros;

import android.graphics.Matrix;
import android.view.ScaleGestureDetector;

/**
 * Pinch zoom: scales the matrix, keeping currentZoom between minZoom and maxZoom and the image
 * edges clamped to the view as ZoomTouchListener does for a drag.
 */
class ZoomScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    final ZoomableImageView zoomView;

    ZoomScaleListener(ZoomableImageView view) {
        this.zoomView = view;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // touchMode becomes 2 for this gesture; returning true tells the detector to go on and
        // send onScale events.
        zoomView.touchMode = 2;
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // Ratio of the finger span now to the span at the last handled event, so the factors of
        // one pinch multiply to its total change.
        float scaleFactor = detector.getScaleFactor();
        float previousZoom = zoomView.currentZoom;
        zoomView.currentZoom *= scaleFactor;
        // The factor is cut so that the zoom lands on the bound.
        if (zoomView.currentZoom > zoomView.maxZoom) {
            zoomView.currentZoom = zoomView.maxZoom;
            // If maxZoom were 3, with a zoom of 2.5 and a factor of 1.5 the zoom would reach 3.75;
            // it is set to 3 and the factor to 3 / 2.5 = 1.2.
            scaleFactor = zoomView.maxZoom / previousZoom;
        } else if (zoomView.currentZoom < zoomView.minZoom) {
            zoomView.currentZoom = zoomView.minZoom;
            scaleFactor = zoomView.minZoom / previousZoom;
        }
        // As in onMeasure, for the new zoom.
        zoomView.maxOffsetX = zoomView.viewWidth * zoomView.currentZoom - zoomView.viewWidth - 2 * zoomView.offsetX * zoomView.currentZoom;
        zoomView.maxOffsetY = zoomView.viewHeight * zoomView.currentZoom - zoomView.viewHeight - 2 * zoomView.offsetY * zoomView.currentZoom;

        // Content size at the new zoom, rounded to whole pixels; it chooses the pivot below and
        // which axes get clamped.
        float scaleWidth = Math.round(zoomView.contentWidth * zoomView.currentZoom);
        float scaleHeight = Math.round(zoomView.contentHeight * zoomView.currentZoom);
        // Only when the content overflows the view on both axes does the point between the fingers
        // stay put; otherwise scaling is about the view's centre, which keeps a centred picture
        // centred.
        if (scaleWidth > zoomView.viewWidth && scaleHeight > zoomView.viewHeight)
            zoomView.matrix.postScale(scaleFactor, scaleFactor, detector.getFocusX(), detector.getFocusY());
        else
            zoomView.matrix.postScale(scaleFactor, scaleFactor, zoomView.viewWidth / 2, zoomView.viewHeight / 2);

        // An axis narrower than the view stays where the scale put it; a wider one keeps its
        // translation between minus maxOffset and 0.
        zoomView.matrix.getValues(zoomView.matrixValues);
        float x = zoomView.matrixValues[Matrix.MTRANS_X];
        float y = zoomView.matrixValues[Matrix.MTRANS_Y];
        float deltaX = 0;
        float deltaY = 0;
        if (scaleWidth >= zoomView.viewWidth) {
            // With maxOffsetX 1080, x of 30 gives deltaX -30 and x of -1200 gives deltaX 120; x of
            // -500 is left as it is.
            if (x > 0)
                deltaX = -x;
            else if (x < -zoomView.maxOffsetX)
                deltaX = -(x + zoomView.maxOffsetX);
        }
        if (scaleHeight >= zoomView.viewHeight) {
            if (y > 0)
                deltaY = -y;
            else if (y < -zoomView.maxOffsetY)
                deltaY = -(y + zoomView.maxOffsetY);
        }
        // One translate applies both corrections after the scale; with both deltas 0 the matrix is
        // unchanged.
        zoomView.matrix.postTranslate(deltaX, deltaY);
        // True marks the event as handled, so the detector measures the next factor from this
        // event's span.
        return true;
    }
}
