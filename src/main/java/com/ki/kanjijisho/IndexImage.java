package com.ki.kanjijisho;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that carries a text label and an index key. The subclasses draw displayText centred
 * over the image.
 */
public class IndexImage extends ImageView 
{
	public String 		displayText 	= "";				// The text that will be shown in the button ( say い say う )
	
	public String		Index 			= "";

	public int 		offset			= 4;				// Amount the text is shifted up when applyOffset is set

	/**
	 * The subclasses clear this flag during their next draw.
	 */
	public boolean		applyOffset		= false;			// Whether to shift the text up by offset on the next draw

	public boolean		bRomaji			= false;			// Defines whether the graphic is romaji ( bigger )

	public int			TextColor		= Color.BLACK;		// The color that will be in the index button
	
    public IndexImage(Context context) 
    {
		super(context);
	}

	public IndexImage(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
	}
	
	public IndexImage(Context context, AttributeSet attrs, int defStyle) 
	{		
		super(context, attrs, defStyle);		
	}

	/**
	 * Stores the colour only and requests no redraw, so the change appears on the next draw.
	 */
	public void setTextColor( int Color )
	{
		TextColor = Color;
	}
	
	/**
	 * Stores the text only, so the new label appears on the next draw.
	 */
	public void setText( String _displayText )
	{
		displayText = _displayText;
	}
	
	public void setRomaji( boolean bFlag )
	{
		bRomaji = bFlag;
	}
	
	public boolean isRomaji()
	{
		return bRomaji;
	}
		
	public void setIndex( String In )
	{
		Index = In;
	}
	
	public String getIndex()
	{
		return Index; 
	}
}
