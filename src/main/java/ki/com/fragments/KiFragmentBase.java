package ki.com.fragments;

import android.support.v4.app.Fragment;
import android.view.View;

import com.ki.kanjijisho.ConfigPref;
import com.ki.kanjijisho.IndexImageButton;
import com.ki.kanjijisho.R;
import com.ki.utility.Log;

//**
//**	FragmentPrevControl() - Check if the Previous button should be grayed out or active
//**	FragmentNextControl() - Check if the Next button should be grayed out or active
//**
public class KiFragmentBase extends Fragment {

	//Global Variables and Resources
	public static int PageSize = 49;
	public static int HalfGridColumnWidth = 22;
	public int swipePosition = 0;
	protected boolean customTitleSupported = false;
	int nSpinnerSelectedItem = 0;
	String sSpinnerSelectedItem = "";
	public String[] items = { "部首", "画数 ", "かな", "English" };
	
    public interface OnSetPageNumberListener
    {
        // called to report the number of pages and the current page
        void onSetPageNumber(int currentPage, int NumberOfPages);
    }   

    //*************************************************************************************************
    //**	Return with True or False
    //**
    public boolean FragmentPrevControl() 
	{
	   // Position 0 is the first page, so there is no previous page at or below it.
	   if(swipePosition <= 0) {
		   return false;
	   } else {
		   return true;
	   }
	}
	
    //*************************************************************************************************
    //**	Return with True or False
    //**
	public boolean FragmentNextControl() 
	{
	   boolean retvalue = false;

	   // Here isMoreSwipes always returns false, so Next stays inactive unless a subclass
	   // overrides isMoreSwipes.
	   if(isMoreSwipes(this.swipePosition)) {
		   retvalue = true;
	   }
	   
	   return retvalue;
	}

	//*************************************************************************************************
	//**	Return the number of pages
	//**
	public int GetNumberOfPages() 
	{
	   return 0;
	}

	//*************************************************************************************************
	//**	Return the current page
	//**
	public int GetCurrentPages() 
	{
	   return 0;
	}
    
	//*************************************************************************************************
	//**	Set the page size and hook up the previous/next buttons
	//**
	void InitializeUI() 
	{
		// The size checks run in order and each later match overwrites the earlier one. Density
		// 1.5 at 4.0 inches matches the first two, giving 42. Density 1.0 at 10 inches matches the
		// last two, giving 133. If none match, the static PageSize keeps its previous value, which
		// is shared by all fragments.
		try {

			//Pick the page size from the screen density and size
			if(ConfigPref.fDensity <= 3.0F && ConfigPref.MetricInches <= 4.7F) {
				PageSize = 49;
			}

			if(ConfigPref.fDensity < 2.0F && ConfigPref.MetricInches <= 4.4F) {
				PageSize = 42;
			}

			if(ConfigPref.fDensity <= 1.5F && ConfigPref.MetricInches > 6.0F) {
				PageSize = 91;
			}

			if(ConfigPref.fDensity <= 1.0F && ConfigPref.MetricInches > 9.0F) {
				PageSize = 133;
			}
			
			//Get the Base Buttons
	        IndexImageButton PrevButton = (IndexImageButton) getView().findViewById(R.id.prevbutton1);
	        // getView() must already exist. A null view or a missing button throws and is only
	        // logged, which leaves the listeners unset while PageSize stays changed.
	        PrevButton.setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View view) {
	                    // Previous moves back by calling SwipeRight, and Next moves forward by
	                    // calling SwipeLeft.
	                    SwipeRight();
	                } 
	        });
			IndexImageButton NextButton = (IndexImageButton) getView().findViewById(R.id.nextbutton1);
	        NextButton.setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View view) {
	                    SwipeLeft();
	                } 
	        });
		}
        catch (Throwable ex) {
        	Log.Out(Log.DEBUG, "KanjiWindowActivityBase: OnCreate: " + ex.toString());
        }	   
	}
	
	//*************************************************************************************************
	//**	
	//**
	public void SwipeLeft() 
	{
		// RefreshGrid runs even when the position did not change.
		if(isMoreSwipes(this.swipePosition)) {
		    swipePosition++;
		}
	    RefreshGrid();
	}
	
	//*************************************************************************************************
	//**	
	//**
	public void SwipeRight() 
	{
		// The position never drops below 0.
		if(this.swipePosition > 0) {
	       swipePosition-- ;
		}
	    RefreshGrid();
	}

	//*************************************************************************************************
	//**	
	//**
	boolean isMoreSwipes(int NumberofSwipes) 
	{
		return false;
	}
	public void RefreshList() 
	{
	}

    //*************************************************************************************************
	//**	
	//**
	public void RefreshGrid() 
	{
	}
}
