package com.ki.kanjijisho;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

/**
 * Shows ConfigPref.fDensity and MetricInches as they are at construction. The text is not
 * refreshed afterwards.
 */
public class CustomizeDialog extends Dialog implements View.OnClickListener
{
	/* 
	 * Customized dialog showing the display density and size
	 */
	Button						okButton;

	// Constructor 
	public CustomizeDialog(Context _context)
	{   
		super(_context);
		// This must come before setContentView, because Android rejects window features requested
		// after the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.customdialog);					// We will be providing our own layout also so accessible by code
		
		// Redefine textbox
		TextView tv = (TextView)findViewById(R.id.TextRez);
		
		String	fs = Float.toString(ConfigPref.fDensity);			// Put the float density into a string
		
		String	fs2 = Float.toString(ConfigPref.MetricInches);		// Put the screen size into a string
		
		tv.setText( new StringBuilder("Density: ")
			.append(fs)
			.append(" Size: ")
			.append(fs2)
			.toString());
		
		okButton = (Button)findViewById(R.id.OkButton); 
		okButton.setOnClickListener(this);                
	}    

	@Override    
	public void onClick(View v) 
	{        
		// Only the OK button is registered with this listener.
		if (v == okButton) 
		{        	
			dismiss();
		}
	}
}
