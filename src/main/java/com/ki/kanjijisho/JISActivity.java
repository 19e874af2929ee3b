/*
 * Shows a grid of 32 green image buttons and reports item clicks and swipes with toasts. Right and
 * left swipes move swipePosition within 0 to 3, then have the grid rebuild its visible cells. The
 * grid's adapter creates each cell as an IndexImageButton sized from the display density.
 */
package com.ki.kanjijisho;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

public class JISActivity extends Activity {

	// Current page selected by swiping
	int swipePosition = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jis);
		
		GridView g = (GridView) findViewById(R.id.myGrid);
		g.setAdapter(new customAdapter());
		
		g.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			public void onItemClick(AdapterView<?> parent, View v, int posn, long id)
			{
				String result = "Click " + posn + " Click " + id;
				Toast.makeText(JISActivity.this, result, Toast.LENGTH_LONG).show();
			}
		});
		
		/*
		 * Swipe left and swipe right to change the page
		 */
		g.setOnTouchListener(new OnSwipeTouchListener()
		{
			public void onSwipeTop() 
			{
				Toast.makeText(JISActivity.this, "top", Toast.LENGTH_SHORT).show();
			}
			public void onSwipeRight() 
			{
				// Clamped at 3, so further right swipes only refresh the grid; left swipes are
				// clamped at 0 the same way.
				if( swipePosition < 3 )
				{
					swipePosition++;
				}
				RefreshGrid();
				Toast.makeText(JISActivity.this, "right", Toast.LENGTH_SHORT).show();
			}
			public void onSwipeLeft() 
			{                    
				if( swipePosition > 0 )
				{
					swipePosition--;
				}
				RefreshGrid();
				Toast.makeText(JISActivity.this, "left", Toast.LENGTH_SHORT).show();
			}
			public void onSwipeBottom() 
			{
				Toast.makeText(JISActivity.this, "bottom", Toast.LENGTH_SHORT).show();
			}
		});
	}

	void RefreshGrid()
	{
		GridView g = (GridView) findViewById(R.id.myGrid);
		// invalidateViews makes the grid rebuild its children, so getView runs again for the
		// visible positions.
		g.invalidateViews();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.ji, menu);
		return true;
	}

	public class customAdapter extends BaseAdapter
	{
		public View getView (int posn, View view, ViewGroup parent)
		{
			
			// A new button is created on every call, and the recycled view argument is not reused.
			IndexImageButton i = new IndexImageButton(JISActivity.this);
			i.setImageResource(R.drawable.greenbutton);
			i.setScaleType(ImageView.ScaleType.FIT_CENTER);
			final float scale = getResources().getDisplayMetrics().density;
			// Converts 18 dp to pixels with rounding, e.g. density 2.0 gives 36, so each cell is
			// 72 by 72 pixels.
			int size = (int) (18 * scale + 0.5f);
			i.setLayoutParams(new AbsListView.LayoutParams(size*2, size*2));
			
			return i;
		}
		
		@Override
		public final int getCount()
		{
			return 32;
		}

		@Override
		public final Object getItem(int posn)
		{
			// The position serves as both item and id, so the click toast shows the same number
			// twice.
			return posn;
		}
		@Override
		public final long getItemId(int posn)
		{
			return posn;
		}
	}	
	
}
