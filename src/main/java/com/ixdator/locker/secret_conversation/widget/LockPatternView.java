/*
 * Custom view that records a touch pattern over a 3x3 grid as an ordered list of Cell objects and
 * paints it in a colour picked by the DisplayMode. Touch events go through addCellAt, which maps a
 * point to a cell, drops misses and repeats, and fills in a skipped middle cell. In Animate mode a
 * ValueAnimator2 with a ReplayListener advances shownCells, and onDraw paints only that many
 * leading cells. Callers load a pattern to show through setDisplayMode(mode, pattern).
 */
package com.ixdator.locker.secret_conversation.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ixdator.locker.secret_conversation.lockpattern.ValueAnimator2;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3x3 grid of dots drawn on by touch: a press starts the pattern, moving adds each cell passed
 * over, lifting the finger reports the cells to the PatternListener.
 */
public final class LockPatternView extends View {
    private static final int DOT_COLOR = 0xFF9E9E9E;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Cells in drawing order. Touch input adds each cell at most once, but a list passed to
     * setDisplayMode is copied in as is.
     */
    private final ArrayList pattern = new ArrayList();
    private DisplayMode displayMode = DisplayMode.Correct;
    private PatternListener listener;
    /**
     * Package-visible so ReplayListener can compare it with its own animator; assigning a new one
     * makes the callbacks of any older animator do nothing.
     */
    ValueAnimator2 animator;
    /**
     * Number of leading cells that onDraw shows in Animate mode, set by ReplayListener from the
     * animator's value.
     */
    int shownCells;

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPatternListener(PatternListener listener) {
        this.listener = listener;
    }

    public DisplayMode getDisplayMode() {
        return displayMode;
    }

    public void setDisplayMode(DisplayMode mode) {
        displayMode = mode;
        if (mode == DisplayMode.Animate) {
            // One step per cell plus a pause on the whole pattern before it starts over.
            shownCells = 0;
            // With 4 cells the arguments are 0, 5 and 3000 ms, which gives 600 ms for each of the
            // five steps.
            animator = new ValueAnimator2(0F, pattern.size() + 1, 600L * (pattern.size() + 1));
            animator.addListener(new ReplayListener(this, animator));
            animator.start();
        }
        // Runs for every mode, so a switch to Correct or Wrong is repainted in its colour at once.
        invalidate();
    }

    public void setDisplayMode(DisplayMode mode, List pattern) {
        // Copies the caller's list, so later changes to that list do not change what is drawn.
        this.pattern.clear();
        this.pattern.addAll(pattern);
        setDisplayMode(mode);
    }

    public void clearPattern() {
        pattern.clear();
        setDisplayMode(DisplayMode.Correct);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            // A new press discards the previous pattern and any replay, so each touch sequence
            // starts empty; the first cell hit then triggers onPatternStart.
            clearPattern();
            addCellAt(event.getX(), event.getY());
            return true;
        case MotionEvent.ACTION_MOVE:
            // Points batched since the last event are walked first, so a fast swipe still catches
            // cells that lie between two samples.
            for (int i = 0; i < event.getHistorySize(); i++)
                addCellAt(event.getHistoricalX(i), event.getHistoricalY(i));
            addCellAt(event.getX(), event.getY());
            return true;
        case MotionEvent.ACTION_UP:
            // The listener gets a copy, so the next press can clear this list without touching
            // what the receiver holds. A press that hit no cell reports nothing.
            if (!pattern.isEmpty() && listener != null)
                listener.onPatternDetected(new ArrayList(pattern));
            return true;
        default:
            return false;
        }
    }

    private void addCellAt(float x, float y) {
        // Example: in a 300x300 view each cell is 100 wide and the hit radius is 33.3. The point
        // (160, 40) gives column 1 and row 0, with dx 10 and dy -10, so 200 < 1111 and it hits.
        float cellWidth = getWidth() / 3F, cellHeight = getHeight() / 3F;
        int column = (int) (x / cellWidth), row = (int) (y / cellHeight);
        float dx = x - (column + 0.5F) * cellWidth, dy = y - (row + 0.5F) * cellHeight;
        float hitRadius = Math.min(cellWidth, cellHeight) / 3;
        // A slightly negative coordinate truncates to index 0, but it lies at least half a cell
        // from that centre, beyond the one-third radius, so the distance test rejects it.
        if (row < 0 || row > 2 || column < 0 || column > 2 || dx * dx + dy * dy > hitRadius * hitRadius)
            return;
        Cell cell = new Cell(row, column);
        // A cell joins the pattern only once; passing over it again is ignored.
        if (pattern.contains(cell))
            return;
        if (pattern.isEmpty()) {
            if (listener != null)
                listener.onPatternStart();
        } else {
            // A straight move over a middle cell takes that cell too.
            Cell last = (Cell) pattern.get(pattern.size() - 1);
            // A middle cell exists only when both the row sum and the column sum are even. From
            // (0,0) to (2,2) the sums are 2 and 2, so (1,1) goes in first; from (0,0) to (1,2) the
            // row sum is 1 and nothing is inserted.
            Cell middle = new Cell((last.row + row) / 2, (last.column + column) / 2);
            if ((last.row + row) % 2 == 0 && (last.column + column) % 2 == 0 && !pattern.contains(middle))
                pattern.add(middle);
        }
        pattern.add(cell);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 3F, cellHeight = getHeight() / 3F;
        float radius = Math.min(cellWidth, cellHeight) / 6;
        // Outside Animate every stored cell is shown. During a replay only the first shownCells
        // are shown, capped at the list size because the animator runs one step past it for the
        // pause.
        int count = displayMode == DisplayMode.Animate ? Math.min(shownCells, pattern.size()) : pattern.size();
        int color = displayMode == DisplayMode.Wrong ? 0xFFE53935
                : displayMode == DisplayMode.Animate ? 0xFF43A047 : 0xFF1E88E5;
        paint.setStrokeWidth(radius / 2);
        paint.setColor(color);
        // Segments join consecutive cell centres and are drawn before the dots, so the dots sit on
        // top of them.
        for (int i = 1; i < count; i++) {
            Cell from = (Cell) pattern.get(i - 1), to = (Cell) pattern.get(i);
            canvas.drawLine((from.column + 0.5F) * cellWidth, (from.row + 0.5F) * cellHeight,
                    (to.column + 0.5F) * cellWidth, (to.row + 0.5F) * cellHeight, paint);
        }
        for (int index = 0; index < 9; index++) {
            // indexOf relies on Cell.equals. A dot takes the mode colour only when its cell is
            // among the first count cells; otherwise it stays DOT_COLOR.
            int position = pattern.indexOf(new Cell(index / 3, index % 3));
            paint.setColor(position >= 0 && position < count ? color : DOT_COLOR);
            canvas.drawCircle((index % 3 + 0.5F) * cellWidth, (index / 3 + 0.5F) * cellHeight, radius, paint);
        }
    }
}
