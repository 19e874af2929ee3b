/*
 * Shows one page of top-level index entries, either stroke counts or radicals chosen by the "1"
 * argument, as a grid of square cells, and opens the kanji list for the entry that is tapped. The
 * index lists come from the app state. ShowStrokes swaps TopIndexes according to
 * ConfigPref.nShowTopLevel, which InitializeUI sets from mode before the adapter first reads the
 * list. Cells map to list entries as swipePosition*PageSize + position, so the adapter, the click
 * handler and ShowSecondLevel all rely on the inherited swipePosition matching the page shown.
 * Swipes on the grid and on every cell go through one shared OnSwipeTouchListener, whose swiped
 * flag keeps a swipe from also counting as a tap.
 */
package ki.com.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.ki.dictionary.service.ISecondLevelIndex;
import com.ki.dictionary.service.ITopIndex;
import com.ki.kanjijisho.ConfigPref;
import com.ki.kanjijisho.IndexImage;
import com.ki.kanjijisho.IndexImageButton;
import com.ki.kanjijisho.IndexImageNonButton;
import com.ki.kanjijisho.KanjiJishoApp;
import com.ki.kanjijisho.KanjiListActivity;
import com.ki.kanjijisho.OnSwipeTouchListener;
import com.ki.kanjijisho.R;
import com.ki.utility.Log;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

public class KanjiLevelOneTableFragment extends KiFragmentBase {
	
	// Switch between strokes and radicals
	static boolean switchView = false;
	
	// Stroke Indexes or RadicalIndexes
	ITopIndex TopIndexes= null;
	
	// Kanji for stroke and Radical
	ISecondLevelIndex kanjiIndexes= null;
	
	// track button stated
	boolean buttonDown = false;
	
	// The grid's swipe listener, which the cells pass their touches to
	OnSwipeTouchListener swipeListener = null;
	
	// Page Mode
	int mode = 0;
	
	public KanjiLevelOneTableFragment()
	{
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState)
	{	
		
		// Page mode comes from the "1" argument and defaults to 0; getArguments() must have been
		// set, since getInt on a null bundle would throw here.
		mode= getArguments().getInt("1",0);
		
	
	    // Inflate the layout for this fragment
	    return inflater.inflate(R.layout.fragement_kanji_table, container,false);
	    
	}
		
	 @Override
	 public void onActivityCreated(Bundle savedInstanceState) {
	        super.onActivityCreated(savedInstanceState);
	        KanjiJishoApp appState = ((KanjiJishoApp)getActivity().getApplicationContext());
			
	        kanjiIndexes= appState.getKanjiIndexes();
			TopIndexes= appState.getTopIndexes();
			
			 // The lists must be loaded first, because InitializeUI and the page label read
			 // TopIndexes.
			 InitializeUI();
	   }
	
    @Override
	void InitializeUI()
	{

    	try
		{
    		
    	// Set appropriate kanjis according to the page.	
 		ConfigPref.nShowTopLevel= mode;
		// The mode is copied to ConfigPref first because ShowStrokes reads nShowTopLevel to pick
		// strokes (1) or radicals (any other value), and ShowSecondLevel reads the same global
		// later.
		ShowStrokes();

		GridView gridView = (GridView)getView().findViewById(R.id.myGrid);
		
		// The adapter keeps no copy of the list and reads TopIndexes and swipePosition each time
		// it is asked, so a page change only needs RefreshGrid.
		customAdapter adapter = new customAdapter();
		gridView.setAdapter(adapter);
		

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		 {
	         public void onItemClick(AdapterView<?> parent, View v, final int position, long id)
	         {
	        	 // Cells for index "0" are IndexImageNonButton and are ignored, so only
	        	 // IndexImageButton cells reach the cast below.
	        	 if(v.getClass().equals(IndexImageNonButton.class))
	        	 {
	        		 return;
	        	 }
	        	 
	        	 // Position is relative to the page: with PageSize 20, the fourth cell (position
	        	 // 3) on the second page (swipePosition 1) reads entry 23.
	        	 ITopIndex.TopIndex showIndex = TopIndexes.GetTopIndexList().get((swipePosition*PageSize) + position);
	        	 
	        	
	 		 	 String kanji =showIndex.Value;
	 		 	 String index= showIndex.Index;
	 		 	 
	        	 IndexImageButton imgView = (IndexImageButton)v;
				 // Setting 0 and then transparent removes the grey pressed image the cell's touch
				 // listener set on ACTION_DOWN.
				 imgView.setImageResource(0);
				 imgView.setImageResource(android.R.color.transparent);
	        	 
	        	 if(!index.equalsIgnoreCase("0"))
	        	 {// Index "0" has no further level to show
	        	        ShowRadicals(kanji,index,0);                   	 
	        	 }
	           
	         }
	     });
		
		
		// The listener is also stored in swipeListener so each cell can feed it touches and read
		// its swiped flag; top swipes act like right swipes and bottom swipes like left.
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
		
		} catch (Throwable t) {
			// A setup failure is only logged at DEBUG; super.InitializeUI and SetPageNumber
			// still run.
			Log.Out(Log.DEBUG,"KanjiLevelOneActivity: InitializeUI " + t.toString());
		}

		super.InitializeUI();
		// This runs even when setup above failed, using whatever TopIndexes holds at that point.
		SetPageNumber();
	}
    
    /*
    * Shows strokes on the top level when nShowTopLevel is 1,
    * radicals otherwise.
    */
    void ShowStrokes ()
    {           
	 KanjiJishoApp appState = ((KanjiJishoApp)getActivity().getApplicationContext());
	 // The flag is true when nShowTopLevel is 1; the returned list replaces TopIndexes, and
	 // RefreshGrid redraws the cells and page label from it.
	 TopIndexes= appState.switchSecondLevelIndexes(ConfigPref.nShowTopLevel==1);
	 this.RefreshGrid();
                
    }
    
    // Used by Swipe
	boolean isMoreSwipes(int NumberofSwipes)
	{
		// True when a page follows zero-based page NumberofSwipes: with PageSize 20 and 45
		// entries, 1 gives 40 < 45 (true) and 2 gives 60 < 45 (false).
		if((PageSize*(NumberofSwipes+1)) < TopIndexes.GetTopIndexList().size())
			return true;
		else
			return false;
	}
	
	/**
	 * Sends the one-based current page and the page count to the host activity, which must
	 * implement OnSetPageNumberListener or the cast throws ClassCastException.
	 */
	void SetPageNumber()
	{
		// One less than the size, divided, plus one: 45 entries at PageSize 20 give 3, 40 give 2,
		// and 0 give 1.
		int NumberOfPages = (TopIndexes.GetTopIndexList().size() - 1)/PageSize + 1;
		
		java.lang.System.out.println("%%% SetPageNumber  page number " + NumberOfPages + "page size " + PageSize);
		
		((OnSetPageNumberListener) getActivity()).onSetPageNumber(GetCurrentPages(),NumberOfPages);
	}
	@Override
	public int GetNumberOfPages() {
		// Uses the same rounding-up formula as SetPageNumber, so an empty list still counts as one
		// page.
		return (TopIndexes.GetTopIndexList().size() - 1)/PageSize + 1;
	}
	@Override
	public int GetCurrentPages()
	{
		return swipePosition+1;
	}

    @Override
    public void RefreshGrid()
    {
    	
    	GridView gridView = (GridView)getView().findViewById(R.id.myGrid);
    	// invalidateViews makes the grid rebuild every visible cell through the adapter, so a new
    	// TopIndexes or swipePosition shows up.
    	gridView.invalidateViews();
    	
    	SetPageNumber();
     }
    
    // Shows the second level (radicals or strokes) for the selected top-level index
  	void ShowSecondLevel (int position)
  	{
  		   	 
  	 	 ITopIndex.TopIndex showIndex = TopIndexes.GetTopIndexList().get((swipePosition*PageSize) + position);
  	 	 
  	 	 String kanji =showIndex.Value;
  	 	 String index= showIndex.Index;
  	 	 	 	 
  	 	    KanjiJishoApp appState = ((KanjiJishoApp)getActivity().getApplicationContext());
  	 	 	 ISecondLevelIndex secondView;
  	 	 	 // The second-level list stored in the app state follows the same nShowTopLevel flag
  	 	 	 // as ShowStrokes, and it is stored before the list activity starts.
  	 	 	 if (ConfigPref.nShowTopLevel==1)
  	 	 	 { 		 
  	 	 		secondView=appState.getSecondLevelStroke();
  	 	 	 }
  	 	 	 else
  	 	 	    secondView=appState.getSecondLevelRadical();
  	 		
  	 		appState.setSecondLevelIndex(secondView);
  	 	
  	 	 	if(!index.equalsIgnoreCase("0"))
  	 	 	{// Index "0" has no further level to show
  	 	 	   ShowRadicals(kanji,index,0);                   	 
  	 	 	}
  	}
    
  	public static void select() {
	   Connection c1 = null;
	   Statement stmt = null;
	   try {

	     Class.forName("org.sqlite.JDBC");
	     c1 = DriverManager.getConnection("jdbc:sqlite:test.db");
	     c1.setAutoCommit(false);
	     stmt = c1.createStatement();
	     ResultSet rs = stmt.executeQuery( "SELECT * FROM Dictionary where English like \"%happy%\"" );
	     while ( rs.next() ) {
	     }
	     rs.close();

	   } catch ( Throwable t ) {
			// Any failure, including a missing JDBC driver, is logged at DEBUG.
			Log.Out(Log.DEBUG,"KanjiLevelOneActivity: select " + t.toString());
	   } finally {
		   // The statement and connection are closed whether or not the query succeeded.
		   try {
			   if (stmt != null)
				   stmt.close();
			   if (c1 != null)
				   c1.close();
		   } catch ( Throwable t ) {
		   }
	   }
	}
    
  	
  	void ShowSearchedKanjiHistory ()
	{
		KanjiJishoApp appState = ((KanjiJishoApp)getActivity().getApplicationContext());
        // Marks the frequently used list active, then opens the list with an empty value and index
        // and method 2.
        appState.setFrequentlyUsedActive();
        ShowRadicals("","",2);
	}
  	
	// Launches KanjiList for a particular method
	void ShowRadicals (String value,String index,int method)
	{
		try
		{
		  // The value goes under key "1", the index under "2" and the method under "3" (0 for
		  // tapped entries, 2 for history); request code 200.
		  Intent intent = new Intent(getActivity(), KanjiListActivity.class);
	      Bundle b = new Bundle();
	      b.putString("1", value);
	      b.putString("2", index);
	      b.putInt("3", method);
	      intent.putExtras(b);
	      startActivityForResult(intent, 200);
		} 
		catch (Throwable t) {
			Log.Out(Log.DEBUG,"KanjiLevelOneActivity: ShowRadicals " + t.toString());
		}
	}
	
	/**
	 * Serves at most PageSize cells for the current page.
	 */
	public class customAdapter extends BaseAdapter 
	{
	 public View getView(int position, View convertView, ViewGroup parent) 
	 {
			IndexImage imgView;	
			
			// Each call builds a new cell and ignores convertView, so each touch listener captures
			// its own position.
			imgView = new IndexImageButton(getActivity());
			
			// Hold current button position to be used 
			// In the on onTouch Listener
			final int controlPosition= position;
			

			imgView.setOnTouchListener(new View.OnTouchListener() {
				
			 @Override
			 public boolean onTouch(View v, MotionEvent event) {
	        	
	             IndexImageButton imgView = (IndexImageButton) v;
	             // A swipe that starts on this cell pages the grid instead of opening the cell.
	             swipeListener.onTouch(v, event);
	             // The swipe listener sees the event before the switch, so on ACTION_UP its swiped
	             // flag already reflects this gesture.
	             switch (event.getAction()) {
	                 case MotionEvent.ACTION_DOWN: {
	                     imgView.setImageResource(R.drawable.greyrect);
	                     // buttonDown is a single field for the whole fragment, not one per cell.
	                     buttonDown=true;
	                     break;
	                 }
	                 case MotionEvent.ACTION_UP: {
	                     imgView.setImageResource(0);
	                	 imgView.setImageResource(android.R.color.transparent);
	                     if (buttonDown && !swipeListener.swiped)
	                     {
		                     ShowSecondLevel(controlPosition);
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
	            
	             // Returning true consumes the event, so the cell keeps receiving the rest of the
	             // gesture.
	             return true;
	         }
	     });
			
			
			// Visible area of the window 
			if((swipePosition*PageSize) + position < TopIndexes.GetTopIndexList().size())
			{
				
				// Get Next Kanji
				 ITopIndex.TopIndex showIndex = TopIndexes.GetTopIndexList().get((swipePosition*PageSize) + position);
				
				 // Index "0" has no further level and is shown as a non-button
				 if(showIndex.Index.equalsIgnoreCase("0"))
				 {				   	      
						// This replaces the button built above, so the cell has no touch listener,
						// and the grid click handler ignores it.
						imgView = new IndexImageNonButton(getActivity());
						imgView.setImageResource(R.drawable.lightgrayrect);
						imgView.setTextColor(Color.WHITE);
				 }
				 else
				 {
					 imgView.setTextColor(Color.BLACK);
				 }
				 
				 imgView.setText(showIndex.Value);

			}


			// HalfGridColumnWidth in dp becomes pixels, rounded by adding 0.5 before truncation:
			// 35 at density 1.5 gives 53, and the cell is a 106-pixel square.
			int w = (int) (HalfGridColumnWidth * getResources().getDisplayMetrics().density + 0.5f);
			imgView.setLayoutParams(new AbsListView.LayoutParams(w*2,w*2));
		
			return imgView;
	}

	public final int getCount() {
		// Entries left from the page start, capped at PageSize: 45 entries at PageSize 20 give 20
		// on pages 0 and 1 and 5 on page 2.
		int count = (TopIndexes.GetTopIndexList().size() - (swipePosition*PageSize) );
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

}
