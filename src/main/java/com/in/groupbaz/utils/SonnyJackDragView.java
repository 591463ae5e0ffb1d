/*
 * Adds a view to the activity's content frame and makes this listener handle all of its touches.
 * Each gesture starts on ACTION_DOWN, which records the finger's raw screen position and the
 * view's position. On ACTION_MOVE the touch becomes a drag once the finger passes the system touch
 * slop; from then on the view follows the finger's offset and stays inside the parent. On
 * ACTION_UP the view is clicked, or it slides to the nearer side edge if that was asked for. Call
 * setActivity on the Builder before addDragView, because the constructor reads the touch slop from
 * that activity.
 */
package com.in.groupbaz.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A floating icon over an activity's content: addDragView puts the given view at the right
 * edge, defaultTop pixels from the top, size x size pixels. The user can drag it anywhere inside
 * the content; with needNearEdge it slides back to the nearer side edge when released. A touch
 * that does not move is a click (the view's OnClickListener runs).
 */
public class SonnyJackDragView implements View.OnTouchListener {

    private final Builder builder;
    /**
     * This is the distance in pixels the finger may travel before the touch counts as a drag. A
     * release that stays below it is a click.
     */
    private final int touchSlop;
    /**
     * Raw coordinates are measured on the screen, so this reference point does not shift while the
     * view moves. Event coordinates are relative to the moving view and would shift.
     */
    private float downRawX, downRawY, downX, downY;
    private boolean dragging;

    private SonnyJackDragView(Builder builder) {
        this.builder = builder;
        touchSlop = ViewConfiguration.get(builder.activity).getScaledTouchSlop();
    }

    @SuppressLint("ClickableViewAccessibility")
    public static SonnyJackDragView addDragView(Builder builder, View view) {
        SonnyJackDragView dragView = new SonnyJackDragView(builder);
        FrameLayout content = builder.activity.findViewById(android.R.id.content);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(builder.size, builder.size,
                Gravity.END | Gravity.TOP);
        params.topMargin = builder.defaultTop;
        view.setOnTouchListener(dragView);
        content.addView(view, params);
        return dragView;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        ViewGroup parent = (ViewGroup) view.getParent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downX = view.getX();
                downY = view.getY();
                dragging = false;
                // Returning true keeps the MOVE and UP events of this gesture coming to this
                // listener.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                // Once set, dragging stays true until the next ACTION_DOWN. Moving back inside the
                // slop therefore never turns the gesture into a click.
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    view.setX(clamp(downX + dx, parent.getWidth() - view.getWidth()));
                    view.setY(clamp(downY + dy, parent.getHeight() - view.getHeight()));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    view.performClick();
                } else if (builder.needNearEdge) {
                    float center = view.getX() + view.getWidth() / 2f;
                    // For example, with a parent 1080 wide and a view 150 wide at x 300, the
                    // center is at 375. That is below 540, so the view slides to x 0.
                    float edgeX = center < parent.getWidth() / 2f ? 0 : parent.getWidth() - view.getWidth();
                    view.animate().x(edgeX).setDuration(200).start();
                }
                return true;
            // A cancelled gesture neither clicks nor snaps, so the view stays where the drag left
            // it.
            case MotionEvent.ACTION_CANCEL:
                return true;
            default:
                return false;
        }
    }

    /**
     * Limits value to the range 0..max. A negative max, meaning the view is larger than its
     * parent, pins the result to 0. With a parent width of 1080 and a view width of 150, max is
     * 930, so 1000 becomes 930 and -20 becomes 0.
     */
    private static float clamp(float value, float max) {
        return Math.max(0, Math.min(value, Math.max(0, max)));
    }

    public static class Builder {
        private Activity activity;
        private int defaultTop;
        private boolean needNearEdge;
        private int size;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setDefaultTop(int defaultTop) {
            this.defaultTop = defaultTop;
            return this;
        }

        public Builder setNeedNearEdge(boolean needNearEdge) {
            this.needNearEdge = needNearEdge;
            return this;
        }

        public Builder setSize(int size) {
            this.size = size;
            return this;
        }
    }
}
