/*
 * A RelativeLayout the user drags to move, or grabs near an edge to resize. A touch-down picks the
 * mode from where the finger lands and snapshots the current edges. Each move shifts the stored
 * left, top, right and bottom by the raw pointer delta and clamps them. It then applies them as
 * width, height and left/top margins through fresh RelativeLayout.LayoutParams, so the parent has
 * to honour margins. Edge flags set on touch-down and cleared on touch-up are read back in
 * onLayout, which shows or hides indicators in the first child.
 */
package com.allania.landenex.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

/**
 * Move layout that support drag & drop & resize
 */
public class MoveLayout extends RelativeLayout {
   /**
    * Raw screen coordinates of the previous event; raw values keep the deltas independent of the
    * view's own movement while it is being dragged.
    */
   public int lastY;
   public int lastX;
   /**
    * 21: resize top edge, 22: resize left edge, 23: resize bottom edge,
    * 24: resize right edge, 25: move the whole layout.
    */
   public int touchMode = 0;

   /**
    * Edges in parent coordinates, re-read from the view on each touch-down and then updated by
    * every move event.
    */
   public int layoutLeft;
   public int layoutRight;
   public int layoutBottom;
   /**
    * Width in pixels of the touch band along each edge that starts a resize; the minimum sizes are
    * multiples of it.
    */
   public final int edgeThreshold = 60;
   public int layoutTop;
   /**
    * Right and bottom limits for moving and resizing, both measured from the parent's origin and
    * set in the constructor.
    */
   public int maxHeight;
   public int maxWidth;
   /**
    * Defaults are 240 by 360 pixels; the setters allow lower values but never below 120 by 180.
    */
   public int minHeight = 4 * edgeThreshold;
   public int minWidth = 6 * edgeThreshold;

   /**
    * Whether the indicator of each edge is shown while that edge is being dragged.
    */
   public boolean leftVisible = false;
   public boolean topVisible = false;
   public boolean rightVisible = false;
   public boolean bottomVisible = false;

   /**
    * When true, every touch moves the layout and no edge resize can start.
    */
   public boolean fixedSize = false;

   /**
    * Only stored and returned here.
    */
   public int identity = 0;

   public int getIdentity() {
      return identity;
   }

   /**
    * The limits come from the default display: for a 1080x2400 screen, maxHeight is (int)(2400 *
    * 0.25) = 600 and maxWidth is (int)(1080 * 0.67) = 723.
    */
   public MoveLayout(Context context, @Nullable AttributeSet attrs) {
      super(context, attrs);
      final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
      final DisplayMetrics displayMetrics = new DisplayMetrics();
      windowManager.getDefaultDisplay().getMetrics(displayMetrics);
      maxHeight = (int) (displayMetrics.heightPixels * 0.25);

      final WindowManager windowManager1 = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
      final DisplayMetrics displayMetrics1 = new DisplayMetrics();
      windowManager1.getDefaultDisplay().getMetrics(displayMetrics1);
      maxWidth = (int) (displayMetrics1.widthPixels * 0.67);
   }

   /**
    * Runs the normal layout, then syncs indicator visibility. Child 0 must be a RelativeLayout
    * whose children 1 to 4 are the left, top, right and bottom indicators. Its child 0 and any
    * child past 4 are left untouched.
    */
   @Override
   public final void onLayout(boolean changed, int l, int t, int r, int b) {
      super.onLayout(changed, l, t, r, b);
      final RelativeLayout self = (RelativeLayout) getChildAt(0);
      final int selfChildrenCount = self.getChildCount();
      for (int i = 0; i < selfChildrenCount; i++) {
         if (i == 1) {
            if (leftVisible) {
               self.getChildAt(i).setVisibility(View.VISIBLE);
            } else {
               self.getChildAt(i).setVisibility(View.INVISIBLE);
            }
         } else if (i == 2) {
            if (topVisible) {
               self.getChildAt(i).setVisibility(View.VISIBLE);
            } else {
               self.getChildAt(i).setVisibility(View.INVISIBLE);
            }
         } else if (i == 3) {
            if (rightVisible) {
               self.getChildAt(i).setVisibility(View.VISIBLE);
            } else {
               self.getChildAt(i).setVisibility(View.INVISIBLE);
            }
         } else if (i == 4) {
            if (bottomVisible) {
               self.getChildAt(i).setVisibility(View.VISIBLE);
            } else {
               self.getChildAt(i).setVisibility(View.INVISIBLE);
            }
         }
      }
   }

   /**
    * Down picks the mode, move reapplies the clamped edges as layout params, and up hides the
    * indicators; each event is then passed on to the base View handling.
    */
   @Override
   public final boolean onTouchEvent(MotionEvent event) {
      switch (event.getAction()) {
         case MotionEvent.ACTION_DOWN:
            layoutLeft = getLeft();
            layoutRight = getRight();
            layoutTop = getTop();
            layoutBottom = getBottom();
            lastY = (int) event.getRawY();
            lastX = (int) event.getRawX();

            // View-local coordinates decide which edge band the finger is in; the raw coordinates
            // above are only used for deltas.
            final int touchX = (int) event.getX();
            final int touchY = (int) event.getY();

            final int left = getLeft();
            final int right = getRight();
            final int bottom = getBottom();
            final int top = getTop();

            // The bands are tested left, top, right, bottom, so a corner touch resizes only the
            // first matching edge. In a 400-pixel-wide view, touchX 350 gives 400 - 350 = 50 < 60,
            // which picks the right edge when neither the left nor the top band matched.
            int mode = 25;
            if (!fixedSize) {
               if (touchX < edgeThreshold) {
                  leftVisible = true;
                  // Requests a layout so onLayout shows the indicator of the edge just grabbed.
                  requestLayout();
                  mode = 22;
               } else if (touchY < edgeThreshold) {
                  topVisible = true;
                  requestLayout();
                  mode = 21;
               } else if ((right - left - touchX) < edgeThreshold) {
                  rightVisible = true;
                  requestLayout();
                  mode = 24;
               } else if ((bottom - top - touchY) < edgeThreshold) {
                  bottomVisible = true;
                  requestLayout();
                  mode = 23;
               }
            }
            touchMode = mode;
            break;
         case MotionEvent.ACTION_MOVE:
            int currentX = (int) event.getRawX();
            int currentY = (int) event.getRawY();
            // Deltas between consecutive events; updating lastX/lastY right after makes each move
            // apply only its own increment.
            int dx = currentX - lastX;
            int dy = currentY - lastY;
            lastX = currentX;
            lastY = currentY;

            switch (touchMode) {
               // Moving keeps the size and pushes the layout back inside 0..maxWidth and
               // 0..maxHeight. With maxWidth 723 and width 300, a right edge of 750 becomes left
               // 423, right 723.
               case 25: {
                  int moveLeft = getLeft() + dx;
                  int moveTop = getTop() + dy;
                  int moveRight = getRight() + dx;
                  int moveBottom = getBottom() + dy;
                  if (moveLeft < 0) {
                     moveLeft = 0;
                     moveRight = getWidth();
                  }

                  if (moveRight > maxWidth) {
                     moveLeft = maxWidth - getWidth();
                     moveRight = maxWidth;
                  }

                  if (moveTop < 0) {
                     moveTop = 0;
                     moveBottom = getHeight();
                  }

                  if (moveBottom > maxHeight) {
                     moveBottom = maxHeight;
                     moveTop = maxHeight - getHeight();
                  }

                  layoutLeft = moveLeft;
                  layoutTop = moveTop;
                  layoutRight = moveRight;
                  layoutBottom = moveBottom;
                  break;
               }
               // Only the top edge moves. It is clamped at 0, then the minimum-height rule is
               // applied last, so minHeight wins over that clamp.
               case 21: {
                  if ((layoutTop += dy) < 0) {
                     layoutTop = 0;
                  }

                  if (layoutBottom - layoutTop < minHeight) {
                     layoutTop = layoutBottom - minHeight;
                  }
                  break;
               }
               // Same as the top case on the horizontal axis: left is clamped at 0, then moved
               // back so the width is at least minWidth.
               case 22: {
                  if ((layoutLeft += dx) < 0) {
                     layoutLeft = 0;
                  }

                  if (layoutRight - layoutLeft < minWidth) {
                     layoutLeft = layoutRight - minWidth;
                  }
                  break;
               }
               // Right edge only: it is capped at maxWidth, then pushed right if the width would
               // drop below minWidth, so the minimum again takes precedence.
               case 24: {
                  if ((layoutRight += dx) > maxWidth) {
                     layoutRight = maxWidth;
                  }
                  if (layoutRight - layoutLeft < minWidth) {
                     layoutRight = layoutLeft + minWidth;
                  }
                  break;
               }
               // Bottom edge only: it is capped at maxHeight, then pushed down to keep at least
               // minHeight.
               case 23: {
                  if ((layoutBottom += dy) > maxHeight) {
                     layoutBottom = maxHeight;
                  }
                  if (layoutBottom - layoutTop < minHeight) {
                     layoutBottom = layoutTop + minHeight;
                  }
                  break;
               }
            }

            // Size and position are rebuilt from the four edges; the new params replace any rules
            // the view had in its parent, and setLayoutParams triggers a new layout.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    layoutRight - layoutLeft,
                    layoutBottom - layoutTop
            );
            layoutParams.setMargins(layoutLeft, layoutTop, 0, 0);
            setLayoutParams(layoutParams);
            break;
         // Clears every edge flag and relayouts so onLayout hides all indicators after the
         // gesture.
         case MotionEvent.ACTION_UP:
            leftVisible = false;
            topVisible = false;
            rightVisible = false;
            bottomVisible = false;
            requestLayout();
            break;
      }

      return super.onTouchEvent(event);
   }

   public void setFixedSize(boolean fixedSize) {
      this.fixedSize = fixedSize;
   }

   public void setIdentity(int identity) {
      this.identity = identity;
   }

   /**
    * Values below twice the edge band are raised to it: setMinHeight(50) stores 120.
    */
   public void setMinHeight(int minHeight) {
      this.minHeight = minHeight;
      if(minHeight < 2 * edgeThreshold) {
         this.minHeight = 2 * edgeThreshold;
      }
   }

   /**
    * Values below three times the edge band are raised to it: setMinWidth(100) stores 180.
    */
   public void setMinWidth(int minWidth) {
      this.minWidth = minWidth;
      if(minWidth < 3 * edgeThreshold) {
         this.minWidth = 3 * edgeThreshold;
      }
   }
}
