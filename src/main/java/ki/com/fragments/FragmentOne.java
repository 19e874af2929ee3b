/*
 * Shows one page of a radical index as a grid of square cells, each labelled with an entry's
 * Value. InitializeUI builds the RadicalIndex and gives the grid a customAdapter. The adapter uses
 * swipePosition and PageSize to turn a grid position into an offset in the index list. Cells
 * highlight while touched, and entries whose Index is "0" become grey header cells that are not
 * buttons.
 */
package ki.com.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.ki.dictionary.service.ISecondLevelIndex;
import com.ki.dictionary.service.ITopIndex;
import com.ki.dictionary.service.RadicalIndex;
import com.ki.kanjijisho.IndexImage;
import com.ki.kanjijisho.IndexImageButton;
import com.ki.kanjijisho.IndexImageNonButton;
import com.ki.kanjijisho.R;
import com.ki.utility.Log;

public class FragmentOne extends KiFragmentBase 
{
	public FragmentOne() 
	{
    }
	static boolean  switchView=true;
	ITopIndex TopIndexes = null;
	ISecondLevelIndex	kanjiIndexes=null;
	/**
	 * Shared by every cell's touch listener: set on ACTION_DOWN and cleared on ACTION_OUTSIDE or
	 * ACTION_CANCEL.
	 */
	boolean buttonDown=false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	        Bundle savedInstanceState) 
	{
	    return inflater.inflate(R.layout.fragement_kanji_table, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) 
	{
	    super.onActivityCreated(savedInstanceState);

	   // Runs after super so that getView() returns the inflated layout, which InitializeUI
	   // searches for the grid.
	   InitializeUI();
	}
	@Override
	void InitializeUI()
	{
		// Any failure, such as the grid missing from the layout, is logged and leaves the grid
		// without an adapter.
		try
		{
			TopIndexes = new RadicalIndex();
			GridView g = (GridView) getView().findViewById(R.id.myGrid);
			g.setAdapter(new customAdapter());
			g.setOnItemClickListener(new GridView.OnItemClickListener()
			{
				@Override
				public void onItemClick(AdapterView<?> parent, View view,int position,long id)
				{
					// Header cells are IndexImageNonButton and are left alone. Other cells lose
					// their press highlight: the image is cleared, then a transparent one is set.
					if(view.getClass().equals(IndexImageNonButton.class)==false)
					{
						IndexImageButton imgView=((IndexImageButton)(view)) ;
						imgView.setImageResource(0);
						imgView.setImageResource(android.R.color.transparent);
					}
				}
			});
		}
		catch(Throwable t)
		{
			Log.Out(Log.DEBUG,"KanjiLevelOneActivity: InitializeUI " + t.toString());
			return;
		}
	}
	
	public class customAdapter extends BaseAdapter 
	{
		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			// A new cell is built on every call and convertView is ignored. The cast inside the
			// listener holds because the listener is attached only to this IndexImageButton.
			IndexImage imgView = new IndexImageButton(FragmentOne.this.getActivity());
			imgView.setOnTouchListener(new View.OnTouchListener()
			{
			    @Override
			    public boolean onTouch(View v, MotionEvent event)
			    {
			    	IndexImageButton imgView=((IndexImageButton)(v)) ;
			        switch(event.getAction())
			        {
			          case MotionEvent.ACTION_DOWN:
			        	  imgView.setImageResource(R.drawable.greyrect);
			             	buttonDown=true;
			             break;
			            case MotionEvent.ACTION_UP:
		                 imgView.setImageResource(0);
		                 imgView.setImageResource(android.R.color.transparent);
		                 break;

			    	case MotionEvent.ACTION_OUTSIDE:
			    	case MotionEvent.ACTION_CANCEL:	                 
		                 buttonDown=false;
		                 imgView.setImageResource(0);
		                 imgView.setImageResource(android.R.color.transparent);
			                break;
			            default:
			                break;						
			        }
			        return true;
			    }
			});
			// Offset of this cell in the whole index list: with PageSize 20, swipePosition 2 and
			// position 3 the cell shows entry 43. A cell past the end stays a blank button.
			int idx=position+swipePosition*PageSize;
			if(idx < TopIndexes.GetTopIndexList().size())
			{
				ITopIndex.TopIndex showIndex=TopIndexes.GetTopIndexList().get((swipePosition*PageSize+position));
				// An index of "0" marks a non-clickable header cell
				if(showIndex.Index.equalsIgnoreCase("0"))
				{
					// The replacement cell has none of the touch handling set above, so header
					// cells do not highlight.
					imgView = new IndexImageNonButton(FragmentOne.this.getActivity());
					imgView.setImageResource(R.drawable.lightgrayrect);
					imgView.setTextColor(Color.WHITE);					
				}
				else
				{
					imgView.setTextColor(Color.BLACK);					
				}
				imgView.setText(showIndex.Value);
			}

			// Converts HalfGridColumnWidth from dp to pixels, rounded to the nearest pixel: 40 at
			// density 1.5 gives 60, and the cell is twice that, 120 by 120 pixels.
			int ButtonWidth=(int) (HalfGridColumnWidth * getResources().getDisplayMetrics().density + 0.5f);
			imgView.setLayoutParams(new GridView.LayoutParams(ButtonWidth*2,ButtonWidth*2));
			return imgView;
		}

		@Override
		public final int getCount() 
		{
			// Entries left from this page's start, capped at one page: with 45 entries, PageSize
			// 20 and swipePosition 2 this is 45 - 40 = 5.
			int size=TopIndexes.GetTopIndexList().size()- swipePosition*PageSize;
			if(size > PageSize)
			{
				size=FragmentOne.PageSize;
			}

			return size;
		}

		@Override
		public final Object getItem(int position) 
		{
			return position;
		}

		@Override
		public final long getItemId(int position)
		{
			return position;
		}

	}


}
