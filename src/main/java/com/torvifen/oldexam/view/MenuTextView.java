/*
 * An icon-font menu label that, on touch-down, grows a translucent white circle from its centre
 * and notifies a listener when that animation ends. onTouchEvent sets the circle centre and starts
 * the animator. The animator drives the radius through mRadiusProperty, whose setter invalidates
 * the view, and onDraw paints the circle under the text. The paint color is shared state: the
 * animator listener makes it translucent at the start and transparent at the end, which hides the
 * circle.
 */
package com.torvifen.oldexam.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Property;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.torvifen.oldexam.utils.DensityUtils;

public class MenuTextView extends TextView {

    private Paint backgroundPaint;
    private float paintX;
    private float paintY;

    private float radius;

    private MenuTextViewListener listener;

    /**
     * Animatable radius; each set triggers a redraw so the circle changes frame by frame.
     */
    private Property<MenuTextView, Float> mRadiusProperty = new Property<MenuTextView, Float>(
            Float.class, "radius") {
        @Override
        public Float get(MenuTextView object) {
            return object.radius;
        }

        @Override
        public void set(MenuTextView object, Float value) {
            object.radius = value;
            invalidate();
        }
    };

    private Property<MenuTextView, Integer> mBackgroundColorProperty = new Property<MenuTextView, Integer>(
            Integer.class, "bg_color") {
        @Override
        public Integer get(MenuTextView object) {
            return object.backgroundPaint.getColor();
        }

        @Override
        public void set(MenuTextView object, Integer value) {
            object.backgroundPaint.setColor(value);
        }
    };

    public MenuTextView(Context context) {
        this(context, null);
    }

    public MenuTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MenuTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {

        setTextSize(21);
        setTextColor(Color.WHITE);
        setGravity(17);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The 15 dp right padding shifts the text left, while the circle stays centred on the
        // whole view.
        setPadding(0, 0, DensityUtils.dp2px(15), 0);
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "iconfont/iconfont.ttf"));
        backgroundPaint = new Paint();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The circle is drawn before super.onDraw so the text renders on top of it.
        canvas.save();
        canvas.drawCircle(paintX, paintY, radius, backgroundPaint);
        canvas.restore();
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Only ACTION_DOWN starts the animation; the event still reaches TextView, so normal click
        // handling continues.
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            // Integer division: a 75-pixel width gives a centre of 37, not 37.5.
            paintX = getWidth() / 2;
            paintY = getHeight() / 2;

            startAnimator();

        }
        return super.onTouchEvent(event);
    }

    private void startAnimator(){
        int height, width;

        // Swaps the sides so that width is always the longer one and height the shorter.
        if(getHeight() < getWidth()){
            height = getHeight();
            width = getWidth();
        }else{
            height = getWidth();
            width = getHeight();
        }

        // For a 200x100 view with the centre at (100, 50), maxX is 100, so the start radius is 65;
        // maxY is 50, so the end radius is 57.5.
        float maxX = width / 2;
        if(maxX > paintX){
            maxX = width - paintX;
        }else {
            maxX = paintX;
        }
        float radiusTo = maxX * 0.65f;

        float maxY = height / 2;
        if(maxY > paintY){
            maxY = height - paintY;
        }else {
            maxY = paintY;
        }
        float radiusTo_ = maxY * 1.15f;

        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(ObjectAnimator.ofFloat(MenuTextView.this, mRadiusProperty,radiusTo, radiusTo_));
        // 600 / width is integer division: for width 200 it gives 3, and 3 * 57.5 gives 172 ms;
        // any width above 600 gives a duration of 0.
        long duration = (long) (600 / width * radiusTo_);
        animSet.setDuration(duration);
        animSet.setInterpolator(new DecelerateInterpolator());
        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The color is set only when the animation starts, so the circle is visible only
                // while it runs.
                backgroundPaint.setColor(Color.parseColor("#30FFFFFF"));
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                backgroundPaint.setColor(Color.TRANSPARENT);

                // The callback runs only after the animation ends, so the click response comes one
                // animation duration later.
                if(listener != null){
                    listener.onClickAnim(MenuTextView.this);
                }
            }
        });
        animSet.start();

    }

    /**
     * Sets the label text and the callback run when the animation ends; with a null listener the
     * callback is skipped.
     */
    public void setMenuTextView(String text , MenuTextViewListener listener){
        setText(text);
        this.listener = listener;
    }

    public interface MenuTextViewListener {
        void onClickAnim(View view);
    }

}
