/*
 * Shows a paged grid of second-level kanji entries and opens a properties screen for a tapped
 * kanji. onActivityCreated fixes kanjiListMethod at 2, so the entries come from the frequently
 * used list. SetList loads kanjiIndexes, which SetPageNumber, the adapter and the touch handlers
 * read afterwards together with the inherited swipePosition. SetList therefore must run before any
 * of them, and RefreshList reloads the list before redrawing. Entries with zero radical and zero
 * strokes appear as grey cells that cannot be tapped. A tap on any other cell adds the entry to
 * the app history, unless isHistoryPage is set, and then starts KanjiPropertiesActivity.
 */
package ki.com.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.ki.dictionary.service.ISecondLevelIndex;
import com.ki.dictionary.service.KInfoShortIndex;
import com.ki.kanjijisho.IndexImage;
import com.ki.kanjijisho.IndexImageButton;
import com.ki.kanjijisho.IndexImageNonButton;
import com.ki.kanjijisho.KanjiJishoApp;
import com.ki.kanjijisho.KanjiPropertiesActivity;
import com.ki.kanjijisho.OnSwipeTouchListener;
import com.ki.kanjijisho.R;
import com.ki.utility.Log;

public class KanjiListFragment extends KiFragmentBase{
	
	// Stores the list of second level index list 
	ISecondLevelIndex kanjiIndexes= null;
	
	boolean isHistoryPage=false;
	int kanjiListMethod=-1;
	
	boolean buttonDown= false;
	
	// The grid's swipe listener, which the cells pass their touches to
	OnSwipeTouchListener swipeListener = null;
	
	public KanjiListFragment()
	{
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState)
	{	
		
	    // Inflate the layout for this fragment
	    return inflater.inflate(R.layout.fragement_kanji_list, container,false);
	    
	}
	
    @Override
	 public void onActivityCreated(Bundle savedInstanceState) {
	        super.onActivityCreated(savedInstanceState);
	        
	        try {
	        	
			    // Method 2 makes GetKanjiList return the frequently used list.
			    kanjiListMethod = 2;
			   
			     // SetList must run first, because SetPageNumber and the adapter read kanjiIndexes.
			     SetList();
			    
			    // Set Display Mode
			    SetDisplayType("none","none");
			    
				SetPageNumber();
				
				
				GridView gridView = (GridView)getView().findViewById(R.id.myGrid);
				customAdapter adapter = new customAdapter();
				gridView.setAdapter(adapter); 
		
				 // Stored so each cell can pass on its touches and check swiped before treating a
				 // release as a tap; top and right swipes call SwipeRight, bottom and left
				 // SwipeLeft.
				 gridView.setOnTouchListener(swipeListener = new OnSwipeTouchListener() 
				 {
						public void onSwipeTop() {
							SwipeRight();
						}
						public void onSwipeRight() {
							SwipeRight();
						}
						public void onSwipeLeft() {
							SwipeLeft();
						}
						public void onSwipeBottom() {
							SwipeLeft();
						}
				 });
				 
				 InitializeUI();
		}
		catch (Throwable t) {
			// On failure the remaining setup is skipped and only a DEBUG log is written.
			Log.Out(Log.DEBUG,"KanjiListFragment: " + t.toString());
		}


		
 }
    

    protected ISecondLevelIndex GetKanjiList()
    {
    	KanjiJishoApp appState = ((KanjiJishoApp)getActivity().getApplicationContext());
		
		// Method 2 gives the frequently used list, 4 the kana list, and any other value, including
		// the initial -1, the app's kanji index list.
		if(kanjiListMethod==2)
		{
			return  appState.getFrequentlyUsed();
		}
		if ( kanjiListMethod == 4 ) {
			return appState.getSecondLevelKana();
		}
		return  appState.getKanjiIndexes();
			
	}
    
    // Used by Swipe
	boolean isMoreSwipes(int NumberofSwipes)
	{
		// True when another page follows zero-based page NumberofSwipes: with PageSize 20 and 45
		// entries, 1 checks 40 < 45 and returns true.
		if((PageSize*(NumberofSwipes+1)) < kanjiIndexes.GetSecondLevelList().size())
			return true;
		else
			return false;
	}
	
	void SetPageNumber()
	{
		// Writes "current/total" into the page label. 45 entries at PageSize 20 on the first page
		// show "1/3", 40 show "1/2", and an empty list "1/1".
		int NumberOfPages = (kanjiIndexes.GetSecondLevelList().size() - 1)/PageSize + 1;
		TextView tv1 = (TextView)getView().findViewById(R.id.pagenumber);
        String Pages =(swipePosition + 1)+"/"+NumberOfPages;
        tv1.setText(Pages);
		
	}
	
	/**
	 * Both arguments are ignored; the label always gets the same fixed text.
	 */
	void SetDisplayType (String kanji, String index)
	{
		TextView tv1 = (TextView)getView().findViewById(R.id.displaytype);
		
		String DisplayText = "歴史";
        tv1.setText(DisplayText);
	}
	
	
	void SetList()
	{
		String index ="0";
		
    	// kanjiIndexes is reassigned on every call, so RefreshList also picks up whichever list
    	// GetKanjiList now returns.
    	kanjiIndexes = GetKanjiList();
    	kanjiIndexes.SetList(index);
    	
	}
    
	 @Override
	 public void RefreshList()
	 {
		 SetList();
		 
		 java.lang.System.out.println("---  --- SetKanji 0: " + kanjiIndexes.GetSecondLevelList().size());
		 
	     RefreshGrid();
	 }
	
    @Override
    public void RefreshGrid()
    {
    	GridView gridView = (GridView)getView().findViewById(R.id.myGrid);
    	// Every visible cell is rebuilt by getView using the current swipePosition, then the page
    	// label is rewritten.
    	gridView.invalidateViews();
    	
    	SetPageNumber();
     }
    

    void ShowRadicals(String value)
	{
		try
		{	
						
			Log.Out(Log.FREQ,"KanjiListActivity: ShowRadicals Start" + value);

			// The kanji goes under key "1", and the activity is started for a result with request
			// code 200.
			Intent intent = new Intent(getActivity(), KanjiPropertiesActivity.class);
		      Bundle b = new Bundle();
		      b.putString("1", value);
		      intent.putExtras(b);
		      
		      startActivityForResult(intent, 200);
		} 
		catch (Throwable t) {
			Log.Out(Log.DEBUG,"KanjiListActivity:ShowRadicals  " + t.toString());
		}
	}
	
	public class customAdapter extends BaseAdapter {
		public View getView(int position, View convertView, ViewGroup parent) 
		{
			IndexImage imgView = null;	
		
 		try
		{

			
			imgView = new IndexImageButton(getActivity());
			
			// Hold current button position to be used 
			// In the on onTouch Listener
			final int controlPosition= position;
			
			// Visible area of the window 
			int currentPosition = position + (swipePosition*PageSize);
			
			 // getCount keeps position below the number of entries left on this page, so
			 // currentPosition stays inside the list.
			 KInfoShortIndex item = kanjiIndexes.GetSecondLevelList().get(currentPosition);

			 imgView.setTextColor(Color.BLACK);
			 
			 // Disabled entries get no touch listener, so they never open the properties screen.
			 if(item.Bushu ==0 && item.Strokes==0)
			 {
				 // Entry without radical and strokes is shown as disabled
				 imgView.setImageResource(R.drawable.lightgrayrect);
				 imgView.setTextColor(Color.WHITE);
				 imgView.setText(item.Kanji);

			 }
			 else
			 {			 
				 
				 imgView.setOnTouchListener(new View.OnTouchListener() 
				{
					@Override
					public boolean onTouch(View v, MotionEvent event) 
					{
						Log.Out(Log.FREQ,"KanjiListActivity: onTouch ");
						IndexImageButton imgView = (IndexImageButton) v;
						// A swipe that starts on this cell pages the grid instead of opening it.
						swipeListener.onTouch(v, event);
						// The swipe listener sees the event first, so its swiped flag is current
						// when ACTION_UP is handled.
						switch (event.getAction())
						{
							case MotionEvent.ACTION_DOWN:
							{
							        imgView.setImageResource(R.drawable.greyrect);
							        buttonDown=true;
							        break;
							}
							case MotionEvent.ACTION_UP: 
							{
									imgView.setImageResource(0);
									imgView.setImageResource(android.R.color.transparent);
									 if (buttonDown && !swipeListener.swiped)
									 {
										 Log.Out(Log.FREQ,"KanjiListActivity: ShowRadicals buttonDown" );
										 // The index is recomputed from the fragment's
										 // swipePosition at release time instead of reusing
										 // currentPosition from when the cell was built.
										 int currentPosition = controlPosition + (KanjiListFragment.this.swipePosition*PageSize);
										 
										 KInfoShortIndex item = kanjiIndexes.GetSecondLevelList().get(currentPosition);
										 
										 if(item!=null)
										 {
											 // Store the kanji in the history, except on the history page
										    KanjiJishoApp appState = ((KanjiJishoApp)getActivity().getApplicationContext());
									    	if ( ! isHistoryPage ) {
					                                 appState.getHistory().Add(getActivity(),item);
					                          }

									  			ShowRadicals(item.Kanji);
										 }
									 }
							         break;
							 }
							                 
							 case MotionEvent.ACTION_MOVE:
							                     break;    
							                 
							 case MotionEvent.ACTION_SCROLL:
							                     break;
							                  
							 case MotionEvent.ACTION_CANCEL:
							 case MotionEvent.ACTION_OUTSIDE:
							                	 buttonDown=false;
							                	 imgView.setImageResource(0);
							                	 imgView.setImageResource(android.R.color.transparent);
							                     break;
						}
						            
						              return true;
					      }
			     });
			 }

				 // Set the texts
				 if((swipePosition*PageSize) + position < kanjiIndexes.GetSecondLevelList().size())
				{
							KInfoShortIndex item2 = kanjiIndexes.GetSecondLevelList().get(currentPosition);
										 
							 if(item2.Bushu ==0 && item2.Strokes==0)
							 {
								 // For a disabled entry the cell built above is replaced by a new
								 // non-button with no listener.
								 imgView = new IndexImageNonButton(getActivity());
								 imgView.setImageResource(R.drawable.lightgrayrect);
								 imgView.setTextColor(Color.WHITE);

							 }
							 else
							 {

								 imgView.setTextColor(Color.BLACK);
								 
							 }
										 
							imgView.setText(item2.Kanji);
					        
					    // Cells are squares of twice HalfGridColumnWidth, converted from dp to
					    // pixels with rounding: 40 at density 2 gives w = 80 and a 160-pixel cell.
					    int w = (int) (HalfGridColumnWidth * getResources().getDisplayMetrics().density + 0.5f);
					    imgView.setLayoutParams(new AbsListView.LayoutParams(w*2,w*2));

				}
		    	else
		    	{// There is extra area that needs to be set, in order to correctly align the 
		    		//last rows of the list.
		    		int w = (int) (HalfGridColumnWidth * getResources().getDisplayMetrics().density + 0.5f);
		    	    imgView.setLayoutParams(new AbsListView.LayoutParams(w*2,w*2));
		    		
		    	}
			}// try
				catch (Throwable t) {
					// Logged at DEBUG; whatever cell was built so far is returned.
					Log.Out(Log.DEBUG,"KanjiListActivity:View getView  " + t.toString());
				}
		
				return imgView;
	}

	public final int getCount() {
		// Entries from the current page's first index on, capped at PageSize: 45 entries at
		// PageSize 20 leave 5 cells on the third page (swipePosition 2).
		int count = (kanjiIndexes.GetSecondLevelList().size() - (swipePosition*PageSize));
		if(count > PageSize)
			count = PageSize;
		return count;
	}

	public final Object getItem(int position) {
		return position;
	}

	public final long getItemId(int position) {
		return position;
	}

	}

    /**
     * Any broadcast received redraws the current page; the message extra is not read.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
          RefreshGrid();
        }
      };
		

	
}
