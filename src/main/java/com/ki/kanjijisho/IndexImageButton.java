/*
 * Draws an index button: the inherited image is painted first, then displayText is centered over
 * it in TextColor, at a size taken from ConfigPref.fScaleDensity. The text is measured with the
 * same paint and size that draw it, so centering follows the measured glyph box. onTouch clears
 * the background when the finger lifts. The one-shot applyOffset flag raises the text once, then
 * resets itself.
 */
package com.ki.kanjijisho;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;

public class IndexImageButton extends IndexImage
{
	static CharsetEncoder asciiEncoder = 
	Charset.forName("US-ASCII").newEncoder();
			
    public IndexImageButton(Context context) 
    {
		super(context);
	}

	public IndexImageButton(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
	}
	
	public IndexImageButton(Context context, AttributeSet attrs, int defStyle) 
	{		
		super(context, attrs, defStyle);		
	}
	
    @Override
	public boolean onTouchEvent(MotionEvent event)
    {
    	return super.onTouchEvent(event);
    }
    
	public boolean onTouch(View yourButton, MotionEvent theMotion)
	{
		// Only ACTION_UP changes anything, and every event is reported as consumed by returning
		// true.
		switch (theMotion.getAction())
		{
			case MotionEvent.ACTION_UP: 
				yourButton.setBackgroundResource(0);
				yourButton.setBackgroundResource(android.R.color.transparent);
				break;
		}
		return true;
	}
	
	Rect getWidthOfText(Paint paint, String text, int textSize) 
	{
		paint.setTextSize(textSize);
		Rect bounds = new Rect();
		paint.getTextBounds(text, 0, text.length(), bounds);
		return bounds;
	}
	
    public static boolean isPureAscii(String v) 
    {
        return asciiEncoder.canEncode(v);
    }
    
	@Override
	protected void onDraw(Canvas canvas) 
	{
		// And now draw the kanji on top of the background
    	super.onDraw(canvas);
    	
		int	width = getWidth();
		int height = getHeight(); 

		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		
		p.setColor(0x3B3C36);					// Dark gray
		p.setAlpha(255);
		
		int yPos = 40; 
		if( ConfigPref.bScreenLarge )
		{
		}
		
   		// The cast truncates the density, e.g. 3.5 gives a text size of 3.
   		int FontSize = (int) ((ConfigPref.fScaleDensity));
   		Rect stringBounds  = getWidthOfText( p, displayText, FontSize );
   		p.setTextSize(FontSize);
   		p.setColor( TextColor );
		
   		// Height spans the ascent above the baseline plus the descent below it. The baseline lands
   		// at (height - textheight)/2 + textheight, e.g. a 100-pixel view with 30-pixel text puts
   		// it at 65.
   		int textheight = Math.abs(stringBounds.top) + Math.abs(stringBounds.bottom);
   		int textWidth = Math.abs(stringBounds.left) + Math.abs(stringBounds.right);

   		// Center the text in the view
   		yPos = (height - textheight) / 2 + textheight;
  		if( applyOffset )
  		{
  			// Cleared here so the offset applies to a single draw only.
  			applyOffset = false;
  			yPos -= offset;
  		}
   		
   		int xPos = (width - textWidth) / 2;
   		
   		p.setAlpha(255);
  		// Text is drawn 4 pixels left of and above the computed centered point.
  		canvas.drawText(displayText, xPos - 4, yPos - 4, p);
    }
}
