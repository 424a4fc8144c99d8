/*
 * Press feedback for an ImageView. onTouchEvent sorts each press into centre (middle third on both
 * axes) or outer and sends start and end messages to the matching handler. CenterTouchHandler
 * shrinks the image through pressMatrix and applyScale, restores it with release and fires
 * clickListener if the finger stayed inside. applyRotation tilts the image about the edge opposite
 * the press.
 */
package com.ixrorix.pasd.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

// ImageView that tilts toward the touched edge; touch states are passed on
// to a handler for the center area and one for the outer area.
@SuppressLint("HandlerLeak")
public class MyClickScaleImageView extends ImageView {
    // These are Handler messages to indicate the mode of transition.
	public static final int MSG_PRESS_START = 1;
	public static final int MSG_PRESS_ENTER = 2;
	public static final int MSG_PRESS_MOVE = 3;
	public static final int MSG_PRESS_END = 6;
	
	/**
	 * These share values with the constants above, so a handler cannot tell the two sets apart by
	 * message code.
	 */
	public final static int MSG_PRESS_START_ALT = 1;
	public final static int MSG_PRESS_ENTER_ALT = 2;
	public final static int MSG_PRESS_MOVE_ALT = 3;
	public final static int MSG_PRESS_END_ALT = 6;
    /**
     * Content size with padding removed. It stays 0 until updateSize runs on the first draw (and
     * again on the first draw after a size change), so touches before that compute against 0.
     */
    private int viewWidth, viewHeight;

    private boolean antiAlias = true;
    private boolean moveEnabled = false;
    /**
     * Set on a centre start and cleared by CenterTouchHandler on end; up and cancel in the centre
     * send an end message only while it is true.
     */
    boolean messageSent = false;
    private boolean touchEnabled = true;
    private int degree = 10;
    private boolean needsInit = true;
    /**
     * Shrink factor CenterTouchHandler passes to applyScale: 0.95 makes a 300-pixel-wide image 285
     * wide.
     */
    float scale = 0.95f;
    boolean allowMessage = true;
    /**
     * Reset on each down and updated on every move; CenterTouchHandler skips the click when it is
     * true at press end.
     */
    boolean outOfBounds = false;
    /**
     * Recorded at down and reused at up and cancel, so a finger that slides between areas still
     * ends with the handler it started with.
     */
    private boolean inCenter = false;
    boolean horizontalDrag = false;
    
    float offsetX = 0f;
    float offsetY = 0f;
    
    // OnClick Intent
    IntentClickListener clickListener = null;

    // receives touch states outside the center area
    @SuppressLint("HandlerLeak")
	Handler outerHandler = new OuterTouchHandler(this);
   
    // receives touch states inside the center area
    Handler centerHandler = new CenterTouchHandler(this);

    private Camera camera = new Camera();

    public MyClickScaleImageView(Context context) {
        super(context);
    }

    public MyClickScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyClickScaleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Non-null exactly while a press is shown: it holds the scale type to return to and guards
     * pressMatrix against capturing twice.
     */
    private ScaleType restType;
    private final Matrix restMatrix = new Matrix();

    // Switches to matrix mode with the image where it rests and returns that matrix.
    final Matrix pressMatrix() {
        // A second start before release reuses the saved matrix instead of reading the already
        // shrunken one.
        if (restType == null) {
            restType = getScaleType();
            restMatrix.set(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
        }
        // A copy, because applyScale post-multiplies into the matrix it is given.
        return new Matrix(restMatrix);
    }

    // Puts the image back at rest after a press.
    final void release() {
        // Restoring the scale type lets ImageView compute its own matrix again, dropping the
        // shrink; without a press this does nothing.
        if (restType != null) {
            setScaleType(restType);
            restType = null;
        }
    }

    /**
     * The pivot is the content centre truncated to int. For a width of 301 it is 150.
     */
    final synchronized void applyScale(Matrix displayMatrix, float scale) {
		// With scale 0.95 and content 300 by 200, the pivot is (150, 100) and each point's
		// distance to it shrinks by 5%.
		displayMatrix.postScale(scale, scale, (int) (viewWidth * .5f), (int) (viewHeight * .5f));
		// The matrix only shows in MATRIX scale type, which pressMatrix switches to.
		setImageMatrix(displayMatrix);
    }

    final synchronized void applyRotation(Matrix displayMatrix, float yValue, float xValue) {
        float cX = (int) (viewWidth * .5f); //center
        float cY = (int) (viewHeight * .5f); //center

        // yValue and xValue denote the angle of rotation, and 
        // offsetY and offsetX indicate the angle direction
        camera.save();
        // The sign of each rotation follows which side of the centre was touched. save and restore
        // keep rotations from piling up across calls.
        camera.rotateX(offsetY > 0f ? xValue : -xValue); 
        // A press right of centre (negative offsetX) rotates by yValue; one left of or exactly at
        // the centre by -yValue.
        camera.rotateY(offsetX < 0f ? yValue : -yValue); 
        // getMatrix overwrites displayMatrix, so any earlier content, such as a scale, is
        // replaced.
        camera.getMatrix(displayMatrix); // store what I see into the displaymatrix
        camera.restore();
        
        // choose the pivot edge from the touch offset
        if(offsetX > 0f && yValue != 0f){
			// For a press left of centre the pivot is the right edge at mid-height, moved to the
			// origin and back, so that edge stays put while the touched side tilts.
			displayMatrix.preTranslate(-viewWidth, -cY); // move to origin
			displayMatrix.postTranslate(viewWidth, cY); //  undo origin move  

		} else if(offsetY > 0f && xValue != 0f){
			displayMatrix.preTranslate(-cX, -viewHeight);
			displayMatrix.postTranslate(cX, viewHeight);

		} else if(offsetX < 0f && yValue != 0f){
			displayMatrix.preTranslate(0, -cY);
			displayMatrix.postTranslate(0, cY);

		} else if(offsetY < 0f && xValue != 0f){
			displayMatrix.preTranslate(-cX, 0);
			displayMatrix.postTranslate(cX, 0);
		}

        setImageMatrix(displayMatrix);
    }


	/**
	 * Update the size and antialias setting for the BitmapDrawable (the View)
	 */
    public void updateSize() {
    	// A 320-wide view with 10 pixels of padding on each side gives 300.
    	viewWidth = getWidth() - getPaddingLeft() - getPaddingRight(); 
    	viewHeight = getHeight() - getPaddingTop() - getPaddingBottom(); 
       	// Precondition: the drawable is a non-null BitmapDrawable. Otherwise this throws.
       	((BitmapDrawable) getDrawable()).setAntiAlias(antiAlias);
    }

    public void setTouchEnabled(boolean isOn) {
    	touchEnabled = isOn;
    }

    public int getDegree() {
    	return degree;
    }
    
    public float getScale() {
    	return scale;
    }
    
	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) 
	{			
		// Enable anti-aliasing and bitmap filtering when drawing
		canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
		         Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
		super.onDraw(canvas);
		// The canvas is shared with the views drawn after this one.
		canvas.setDrawFilter(null);
	
		// needsInit is a flag to indicate when we should update the size and anti-alias settings.
		if(needsInit) {
			needsInit = false;
			this.updateSize();
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Touches between a resize and the next draw still use the old sizes.
		super.onSizeChanged(w, h, oldw, oldh);
		// The next draw measures the new size.
		needsInit = true;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{				
		super.onTouchEvent(event);
	   	// The mask strips the pointer index, so secondary-pointer actions do not match the cases
	   	// below.
	   	int actionMask = event.getAction() & MotionEvent.ACTION_MASK;
	   	float x = 0;
	   	float y = 0;

	   	// Even with touch disabled, the method still returns true, so the event is consumed
	   	// without any message being sent.
	   	if(touchEnabled)
	   	switch (actionMask) 
	   	{
		    /**
		     * Start of a touch: compute the offsets and whether the touch is in
		     * the center area. In the center, a start message is sent once while
		     * messages are allowed; outside, the start message goes to the center
		     * handler if move is enabled, else to the outer handler.
		     */
	      case MotionEvent.ACTION_DOWN: 
	        x = event.getX();
	    	y = event.getY();
	    	// Positive when the touch is left of or above the centre. The half is integer
	    	// division, so a width of 301 gives 150 - x.
	    	offsetX = viewWidth/2 - x;
	    	offsetY = viewHeight/2 - y;
	    	horizontalDrag = Math.abs(offsetX) > Math.abs(offsetY);
	    	// The centre area is the middle third on each axis. For a width of 300, that means 100
	    	// < x < 200.
	    	inCenter = (x > viewWidth / 3 && x < viewWidth *2/3 && y > viewHeight/3 && y < viewHeight *2/3);
	    	outOfBounds = false;
	    	
	    	if(inCenter){
	    		// Within this class messageSent is only set to true, so until something clears it,
	    		// later centre presses send no start message.
	    		if(allowMessage)
	    			if(!messageSent){
	    				messageSent = true;
	    				centerHandler.sendEmptyMessage(MSG_PRESS_START);
	    			}
	    	} else {
	    		// With moveEnabled, an outer press skips the allowMessage and messageSent checks
	    		// and leaves messageSent unset, so its end message still goes to outerHandler.
	    		if(moveEnabled)
	    			centerHandler.sendEmptyMessage(MSG_PRESS_START);
	    		else
	    			outerHandler.sendEmptyMessage(MSG_PRESS_START);
	    	}
	    	break;

	      // Case for end of a touch
	      case MotionEvent.ACTION_UP:
	    	  // The end message is routed by the inCenter value recorded at ACTION_DOWN.
	    	  if(inCenter){
	    		  if(messageSent){
	    			  centerHandler.sendEmptyMessage(MSG_PRESS_END); //let innerhandler know press has ended
	    		  }
	    	  }
	    	  else
	    		  outerHandler.sendEmptyMessage(MSG_PRESS_END);
	    	  break;
	    	  
	      // Case for touch cancel
	      case MotionEvent.ACTION_CANCEL:
	    	  // Cancel is routed like up, so CenterTouchHandler treats it as a normal end and
	    	  // fires the click unless outOfBounds is set.
	    	  if(inCenter){
	    		  if(messageSent){
	    			  centerHandler.sendEmptyMessage(MSG_PRESS_END); //let innerhandler know cancel touch from this view
	    		  }
	    	  }
	    	  else
	    		  outerHandler.sendEmptyMessage(MSG_PRESS_END);
	    		  
	      		break;
	      
	      /**
	       * Sliding movement: flag whether the touch has left the view bounds.
	       */
	      case MotionEvent.ACTION_MOVE:
	    	  x = event.getX();
	    	  y = event.getY();
	    	  
	    	  // This only records the flag. Moves send no message.
	    	  if(x > viewWidth ||  y > viewHeight || x < 0 || y < 0){
	    		  outOfBounds = true;
	    	  }else{
	    		  outOfBounds = false;
	    	  }
	    	  break;
	   }
	
	   // Returning true keeps this view receiving the rest of the gesture's events.
	   return true;
	}
	
	public void setDegree(int degree){
		this.degree = degree;
	}
		
	public void setOnClickIntent(IntentClickListener listener){
		this.clickListener = listener;
	}
	
	/**
	 * Read by CenterTouchHandler at each press start, so a change applies from the next press.
	 */
	public void setScale(float scale){
		this.scale = scale;
	}
}
