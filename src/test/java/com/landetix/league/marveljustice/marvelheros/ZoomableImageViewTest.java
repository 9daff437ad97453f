/*
 * Robolectric checks of ZoomableImageView's touch handling: pinch zoom up to maxZoom and down to
 * minZoom, panning of a zoomed picture that stops at its edges, a fitted picture that does not
 * pan, and a small move that counts as a click. Each test starts from the laid-out view that
 * fitPicture builds. touch builds raw MotionEvents and feeds them through dispatchTouchEvent,
 * pinch and drag string those events into gestures, and shown reads the image matrix back as a
 * scale and two translations.
 */
package com.landetix.league.marveljustice.marvelheros;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class ZoomableImageViewTest {

    private ZoomableImageView view;

    /** As ImagePagerAdapter builds a page, then laid out: view 1080x1920, image 540x540. */
    @Before
    public void fitPicture() {
        // With a null parent the root's layout params are dropped; only the view found inside it
        // is used.
        View page = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.item_layout, null);
        view = (ZoomableImageView) page.findViewById(R.id.imgTouchZoom);
        // A 540 square in a view 1080 wide gives the fitted scale of 2 that the pinch test relies
        // on.
        view.setImageBitmap(Bitmap.createBitmap(540, 540, Bitmap.Config.ARGB_8888));
        layOut();
    }

    private void layOut() {
        // EXACTLY specs force 1080x1920 whatever the layout asks for, so onMeasure gets fixed
        // sizes; layout has to follow measure.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private void touch(int action, float... xy) {
        // Coordinates come in x,y pairs, and each pair becomes one pointer whose id is its index.
        int pointers = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[pointers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pointers];
        for (int i = 0; i < pointers; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Times 0, meta state 0, no buttons, precision 1 on both axes, and device, edge flags,
        // source and flags all 0.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, pointers, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /** Two fingers about the view's centre, moved apart or together from one span to another. */
    private void pinch(float fromSpan, float toSpan) {
        touch(MotionEvent.ACTION_DOWN, 540 - fromSpan / 2, 960);
        // Second finger down: pointer index 1 is packed into the action above
        // ACTION_POINTER_INDEX_SHIFT, and two pointers let the detector start a pinch.
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 540 - fromSpan / 2, 960, 540 + fromSpan / 2, 960);
        for (int step = 1; step <= 6; step++) {
            // Six even steps, so from 300 to 3300 each move widens the span by 500, and the
            // factors ask for 3300 / 300 = 11 times the zoom in all.
            float span = fromSpan + (toSpan - fromSpan) * step / 6;
            touch(MotionEvent.ACTION_MOVE, 540 - span / 2, 960, 540 + span / 2, 960);
        }
        // The second finger lifts before the first, as the gesture began in reverse order.
        touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 540 - toSpan / 2, 960, 540 + toSpan / 2, 960);
        touch(MotionEvent.ACTION_UP, 540 - toSpan / 2, 960);
    }

    private void drag(float dx, float dy) {
        touch(MotionEvent.ACTION_DOWN, 500, 900);
        // The whole offset arrives in one ACTION_MOVE before the finger lifts.
        touch(MotionEvent.ACTION_MOVE, 500 + dx, 900 + dy);
        touch(MotionEvent.ACTION_UP, 500 + dx, 900 + dy);
    }

    /** The shown matrix: its scale, then its translation on each axis. */
    private float[] shown() {
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        // Only the x scale is read; the translations are in view pixels.
        return new float[] {values[Matrix.MSCALE_X], values[Matrix.MTRANS_X], values[Matrix.MTRANS_Y]};
    }

    private void assertEdgesInsideView() {
        float[] m = shown();
        // Each translation must lie from minus its max offset up to 0.
        assertTrue(m[1] <= 0 && m[1] >= -view.maxOffsetX);
        assertTrue(m[2] <= 0 && m[2] >= -view.maxOffsetY);
    }

    @Test
    public void pinchZoomsBetweenMinZoomAndMaxZoomWithEdgesInsideTheView() {
        // The fitted scale is 2, so the shown scale is twice the zoom.
        pinch(300, 3300);
        // Asking for 11 times the zoom must stop at maxZoom.
        assertEquals(view.maxZoom, view.currentZoom, 0.001f);
        assertEquals(2 * view.maxZoom, shown()[0], 0.01f);
        assertEdgesInsideView();

        // Shrinking the span back by 11 times must stop at minZoom.
        pinch(3300, 300);
        assertEquals(view.minZoom, view.currentZoom, 0.001f);
        assertEquals(2 * view.minZoom, shown()[0], 0.01f);
        // 420 is (1920 - 1080) / 2, the gap above a 1080-tall picture centred in a view 1920 tall.
        assertEquals(420, shown()[2], 1);
    }

    @Test
    public void pictureSetAsADrawableIsFittedAndNoPictureLeavesTheMatrixWhole() {
        // Laid out with no drawable at all, every value in the matrix must still be finite.
        view = (ZoomableImageView) LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.item_layout, null).findViewById(R.id.imgTouchZoom);
        layOut();
        float[] values = new float[9];
        view.matrix.getValues(values);
        for (float value : values)
            assertTrue(Float.isFinite(value));

        // star is 48x48: the width fits at 22.5, and the height is centred.
        view.setImageResource(R.drawable.star);
        layOut();
        // 1080 / 48 = 22.5.
        assertEquals(22.5f, shown()[0], 0.001f);
        // 48 * 22.5 = 1080 tall, which centred in 1920 leaves 420 above.
        assertEquals(420, shown()[2], 1);
    }

    @Test
    public void dragPansAZoomedPictureAndStopsAtTheEdge() {
        // Zoomed to maxZoom first, so the picture can pan.
        pinch(300, 3300);
        float[] before = shown();

        drag(100, -100);
        // Moving right by 100 cannot bring the left edge inside the view, so x stops at 0 if it
        // started within 100 of it.
        assertEquals(Math.min(0, before[1] + 100), shown()[1], 0.5f);
        // y moves the full 100 up, so the zoomed picture needs at least 100 pixels of room below.
        assertEquals(before[2] - 100, shown()[2], 0.5f);

        // A drag far beyond any offset pins both translations at their most negative allowed
        // values.
        drag(-5000, -5000);
        assertEquals(-view.maxOffsetX, shown()[1], 0.5f);
        assertEquals(-view.maxOffsetY, shown()[2], 0.5f);
    }

    @Test
    public void fittedPictureDoesNotPan() {
        float[] before = shown();

        // The fitted picture is exactly as wide as the view and shorter than it, so neither axis
        // may move.
        drag(-300, -300);

        // A delta of 0: not even a rounding move is allowed.
        assertEquals(before[1], shown()[1], 0);
        assertEquals(before[2], shown()[2], 0);
    }

    @Test
    public void touchMovingUnderThreePixelsIsAClick() {
        AtomicBoolean clicked = new AtomicBoolean();
        // An AtomicBoolean because the lambda can only capture an effectively final variable.
        view.setOnClickListener(v -> clicked.set(true));

        // (3, 0) moves exactly 3 pixels, which is not under three; (2, 2) moves about 2.83, which
        // is.
        drag(3, 0);
        assertFalse(clicked.get());
        drag(2, 2);
        assertTrue(clicked.get());
    }
}
