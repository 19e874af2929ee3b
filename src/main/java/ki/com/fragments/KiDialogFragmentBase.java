/*
 * Pops up a small untitled dialog with a spinner of four text match modes and reports each
 * selection, by position, to the target fragment. When a target fragment is set, it must implement
 * OnKiDialogFragmentBaseSelectedListener. Both onCreate and onCreateView cast it and rethrow a
 * ClassCastException with a clearer message if it does not. When built with a source view, the
 * dialog is moved near that view after its layout is inflated.
 */
package ki.com.fragments;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.Spinner;

import com.ki.kanjijisho.R;

public class KiDialogFragmentBase  extends DialogFragment {
 
 private View source;
    
// interface for communication back.
 public interface OnKiDialogFragmentBaseSelectedListener
 {
	 public void onCurrentValuesChange(int nSelectedItem);
 }

 // Call back to inform the target fragment about any changes.
 private OnKiDialogFragmentBaseSelectedListener callBack = null;

 
 /**
  * Spinner positions 0 to 3 map to these labels, and the position is what the callback receives.
  */
 String[] items = { 	   
	      " Starts With " , " Ends With " , " Contains " , " Exact "
	  };
	
	String spinnerSelectedItem = "";
	/**
	 * Holds the initial and then the last selected spinner position; the two-argument constructor
	 * seeds it.
	 */
	int    nSelectedItem = 0;
   
    /**
     * Used when the fragment manager recreates the dialog, for example after a rotation. The
     * source is then null, so the dialog keeps its default placement.
     */
    public KiDialogFragmentBase()
    {
    }

    public KiDialogFragmentBase(View sourceItem)
    {
        source = sourceItem;
    }
  
    /**
     * Only the initial selection is kept; sourceItem is not stored, so setDialogPosition leaves
     * the dialog at its default place.
     */
    KiDialogFragmentBase (ImageButton sourceItem, int nSpinnerInitialValue)
    {
    	nSelectedItem = nSpinnerInitialValue;
    }
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		
		// Hide the dialog title
		View rootView = inflater.inflate(R.layout.dialogfragment, container,false);
		// requestFeature has to come before the dialog's content is set, so it runs here, before
		// the view is returned.
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    	 
        if (getDialog() != null)
		   getDialog().setCanceledOnTouchOutside(true);
    	 
		try
		{
		  // A null target fragment casts without error and leaves callBack null, so
		  // SetCurrentValueChange skips the report.
		  callBack = (OnKiDialogFragmentBaseSelectedListener)getTargetFragment();
		}
		catch (ClassCastException e)
		{
			throw new ClassCastException("Calling Fragment must implement OnKiDialogFragmentBaseSelectedListener");
		}
		
		InitializeUI(rootView);
		
		 setDialogPosition();
		    
	     return rootView;
	     }

	@Override
	public void onCreate(Bundle savedInstanceState)
	{		
		   super.onCreate(savedInstanceState);   	 
		   try
			{
			  callBack = (OnKiDialogFragmentBaseSelectedListener)getTargetFragment();
			}
			catch (ClassCastException e)
			{
				throw new ClassCastException("Calling Fragment must implement OnKiDialogFragmentBaseSelectedListener");
			}	   
	}

        
    void InitializeUI(View view)
    {
    	
       int nSpinnerLayoutRez = android.R.layout.simple_spinner_item;	
       int nSpinnerLayoutRezItem = android.R.layout.simple_spinner_dropdown_item;
       try
       {
    	   final Spinner spinner = (Spinner) view.findViewById(R.id.spinner10);
       
       
       ArrayAdapter<String> adapter = new ArrayAdapter<String>
    	    (getActivity(), nSpinnerLayoutRez,items);
   	    adapter.setDropDownViewResource(nSpinnerLayoutRezItem);
   	    spinner.setAdapter(adapter);
   	    // Passing false sets the starting position without animating the change.
   	    spinner.setSelection(nSelectedItem, false);
   	    spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            
    	 @Override
         public void onItemSelected(AdapterView<?> parent, final View view, int position, long id)
    	 {
    		  spinnerSelectedItem = items[position];
    		  nSelectedItem = position;
    		  // Each selection is forwarded only when a callback exists.
    		  SetCurrentValueChange(nSelectedItem);
    	 }
    	   
    	   
      @Override
         public void onNothingSelected(AdapterView<?> parent){
      }
  });
       }
       catch (Throwable e)
       {   	   
       }
    }
    
    void SetCurrentValueChange(int value)
  	{
  		if(callBack != null)
  		{
  			callBack.onCurrentValuesChange(value);
  		}
  	}
    
    private void setDialogPosition() 
    {
        if (source == null) {
            return;
        }
 
        final int[] sourceLocation = new int[2];
 
        source.getLocationOnScreen(sourceLocation);
 
        final int sourceX = sourceLocation[0];
        final int sourceY = sourceLocation[1];
 
        Window window = getDialog().getWindow();
 
        // With TOP|LEFT gravity, params.x and params.y count from the top-left corner, so the
        // source view's screen coordinates can be used directly.
        window.setGravity(Gravity.TOP | Gravity.LEFT);
 
        WindowManager.LayoutParams params = window.getAttributes();
        
        // Place the dialog left of and below the source view
        params.x = sourceX - dpToPx(110);
        
        // At density 2, a source at (500, 300) puts the dialog at x = 500 - 220 = 280 and y = 300
        // + 48 = 348.
        params.y = sourceY + dpToPx(24);
        
        window.setAttributes(params);
        
    }
    
    public int dpToPx(float valueInDp)
    {
        DisplayMetrics metrics = getActivity().getResources().getDisplayMetrics();

        // applyDimension multiplies by the display density and the cast truncates: 24 dp at
        // density 1.5 is 36 pixels, and 25 dp gives 37.5, cut to 37.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, metrics);
    }
}
