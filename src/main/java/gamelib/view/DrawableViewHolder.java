/*
 * Shows an image from the app's assets as a small floating window over an Activity, pulsing its
 * alpha, and lets the user drag or tap it. The constructors settle its size and start position,
 * buildIcon decodes the asset and fills the shared WindowManager.LayoutParams, and
 * postShowView/postHideView add or remove the view on the UI thread. onTouch treats a gesture as a
 * tap until the raw pointer moves: drags shift the window, while a tap calls the listener given to
 * setOnClick.
 */
package gamelib.view;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;

import gamelib.util.DevLog;
import gamelib.util.LayoutUtil;

import java.io.IOException;
import java.io.InputStream;

public class DrawableViewHolder implements View.OnTouchListener {
    Activity mActivity;
    String icon_file_name = "feed_back.png";
    int icon_width = 40;
    int icon_height = 40;
    /**
     * When false, drags still cancel the tap but the window is never moved.
     */
    boolean canDraw = true;

    /**
     * -100 means no position was given, and the constructor then picks a default corner position.
     */
    int default_x = -100;
    int default_y = -100;
    WindowManager wm;
    ImageView ivIcon;
    /**
     * Static, so every instance sees the same value; it stops addView from being called again
     * while a view is attached.
     */
    static boolean attached = false;
    WindowManager.LayoutParams wmLp;
    private int mLastX;
    private int mLastY;
    boolean onclick = false;

    View.OnClickListener onClick;

    public void setOnClick(View.OnClickListener onClick) {
        this.onClick = onClick;
    }

    public DrawableViewHolder(Activity ac) {
        this(ac, new Point(-100, -100));
    }

    public DrawableViewHolder(Activity ac, Point point) {
        this(ac, "feed_back.png", 40, point);
    }

    public DrawableViewHolder(Activity ac, String feedbackfile, int width, Point point) {
        this(ac, feedbackfile, width, width, point);
    }


    public DrawableViewHolder(Activity ac, String file, int width, int height, Point point) {
        this(ac, file, width, height, point, true);
    }

    public DrawableViewHolder(Activity ac, String file, int width, int height, Point point, boolean canDraw) {
        this.canDraw = canDraw;
        this.icon_width = width;
        this.icon_height = height;
        this.icon_file_name = file;
        this.default_x = point.x;
        this.default_y = point.y;
        mActivity = ac;
        wm = (WindowManager) ac.getSystemService(Context.WINDOW_SERVICE);


        wmLp = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION, LayoutUtil.windowManagerFlags);
        // With -100 the icon sits one icon height from the top and one icon width from the right
        // edge, e.g. a 1080 px wide screen and a dip2px result of 80 give x = 1000, y = 80.
        if (default_y == -100) {
            wmLp.y = LayoutUtil.dip2px(mActivity, icon_height);
        } else {
            wmLp.y = default_y;
        }
        if (default_x == -100) {
            wmLp.x = LayoutUtil.getScreenWidth(mActivity) - LayoutUtil.dip2px(mActivity, icon_width);
        } else {
            wmLp.x = default_x;
        }
        buildIcon();
    }

    private void buildIcon() {
        ivIcon = new ImageView(mActivity);
        try (InputStream is = mActivity.getAssets().open(icon_file_name)) {
            ivIcon.setImageBitmap(BitmapFactory.decodeStream(is));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Top-left gravity makes wmLp.x and wmLp.y offsets from the top-left corner, which is what
        // lets onTouch add raw pointer deltas to them directly.
        wmLp.gravity = Gravity.LEFT | Gravity.TOP;
        wmLp.width = LayoutUtil.dip2px(mActivity, icon_width);
        wmLp.height = LayoutUtil.dip2px(mActivity, icon_height);
        wmLp.format = PixelFormat.TRANSLUCENT;
        ivIcon.setBackgroundColor(Color.TRANSPARENT);
        ivIcon.setLayoutParams(wmLp);
        ivIcon.setOnTouchListener(this);
        DrawableViewHolder.setAnimation(ivIcon);
    }


    /**
     * Fades between alpha 0.3 and 1 over 1500 ms each way and reverses forever, so one full pulse
     * takes 3000 ms.
     */
    private static void setAnimation(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 0.3f, 1f);
        animator.setDuration(1500);
        animator.setRepeatCount(Animation.INFINITE);
        animator.setRepeatMode(Animation.REVERSE);
        animator.start();
    }

    public void postShowView() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The flag is read and set on the UI thread, so repeated posts add the view only
                // once.
                if (!attached)
                    wm.addView(ivIcon, wmLp);
                attached = true;
            }
        });
    }

    public void postHideView() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (attached)
                        wm.removeViewImmediate(ivIcon);
                    attached = false;
                } catch (Exception ex) {
                }
            }
        });
    }

    private void log_position(int x, int y) {
        Log.e("DVH", "px (" + x + "," + y + ")" + ", dip (" + LayoutUtil.px2dip(mActivity, x) + "," + LayoutUtil.px2dip(mActivity, y) + ")");
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                DevLog.e("ACTION_DOWN");
                onclick = true;
                mLastX = (int) event.getRawX();
                mLastY = (int) event.getRawY();
                break;
            // MOVE falls through to the delta code below; DOWN also reaches it, but its delta is
            // zero because mLastX/mLastY were just set, so it returns there.
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                DevLog.e("ACTION_UP");
                if (onclick && onClick != null) {
                    onClick.onClick(v);
                }
                return true;
            default: {
                return true;
            }
        }
        int dx = (int) event.getRawX() - mLastX;
        int dy = (int) event.getRawY() - mLastY;

        // A single pixel of movement makes the gesture a drag, e.g. down at (200,300) then a move
        // to (203,300) gives dx = 3, so the later UP no longer clicks.
        if (Math.abs(dx) > 0 || Math.abs(dy) > 0)
            onclick = false;
        else {
            return true;
        }
        if (canDraw) {
            // The view is shifted by half the delta and the window by the full delta; resetting
            // mLastX/mLastY makes the next MOVE measure only new movement.
            updateLayout(v, dx, dy);
            mLastX = (int) event.getRawX();
            mLastY = (int) event.getRawY();
            v.postInvalidate();

            wmLp.x += dx;
            wmLp.y += dy;
            wm.updateViewLayout(ivIcon, wmLp);

            log_position(mLastX, mLastY);
        }
        return true;
    }

    private void updateLayout(View v, int dx, int dy) {
        int left = v.getLeft() + dx / 2;
        int top = v.getTop() + dy / 2;
        int right = v.getRight() + dx / 2;
        int bottom = v.getBottom() + dy / 2;
        v.layout(left, top, right, bottom);
    }
}
