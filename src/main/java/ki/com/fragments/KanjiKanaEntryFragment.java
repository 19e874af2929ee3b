/*
 * A search screen with two modes, held in LookupMode: mode 0 matches typed kana against the app's
 * second-level kana index and fills KanaRows, and mode 1 queries the SQLite dictionary and fills
 * dictionaryList. The submit button runs ShowList, which hides the keyboard and fills the list for
 * the current mode. One WordListAdapter reads LookupMode and both lists on every call, so each
 * search ends with invalidateViews. The config button opens a KiDialogFragmentBase seeded with
 * dialogValue. Tapping a row either saves a dictionary word to history or opens a kanji activity.
 */
package ki.com.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.ki.dictionary.service.ISecondLevelIndex;
import com.ki.dictionary.service.KInfoShortIndex;
import com.ki.dictionary.service.KanaRowEntry;
import com.ki.kanjijisho.KanjiJishoApp;
import com.ki.kanjijisho.KanjiListActivity;
import com.ki.kanjijisho.KanjiPropertiesActivity;
import com.ki.kanjijisho.R;
import com.ki.utility.Log;

import java.util.ArrayList;

import ki.com.edict.database.DictionarySQLiteOpenHelper;

public class KanjiKanaEntryFragment  extends KiFragmentBase implements KiDialogFragmentBase.OnKiDialogFragmentBaseSelectedListener
{
	public interface OnKiDialogFragmentBaseSelectedListener
    {
        public void onCurrentValuesChange(int currentValues);
    }

	
	
	/**
	 * The dialog most recently opened by selectDialogFrag.
	 */
	KiDialogFragmentBase dFragment=null;
	boolean bFirstTimeFlag=true;
	WordListAdapter wla=null;
	String[] dictionaryList=null;
	ArrayList<KanaRowEntry> KanaRows=null; 
	/**
	 * 0 selects the kana lookup and KanaRows; 1 selects the dictionary lookup and dictionaryList.
	 * GetListSize, getView and ShowRadicals(int) all branch on it.
	 */
	int LookupMode=0;
	int Toggle=0;
	String[] items = null;
	String spinnerSelectedItem="";
	int nSelectedItem=0;
	int nstatusbarSelectedItem=0;
	String statusbarSelectedItem="";
	/**
	 * Passed to GetRowEntry with each kana search and handed to the next dialog as its starting
	 * value.
	 */
	int dialogValue=0;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		// Requires an arguments bundle. A nonzero int under key "1" picks the kanji entry layout;
		// a missing key counts as 0 and picks the kana layout.
		int argtag=getArguments().getInt("1", 0);
		int resLayout=R.layout.fragment_kanji_kana_entry;
		if(argtag != 0)
		{
			resLayout=R.layout.fragment_kanji_entry;
		}
		View view= inflater.inflate(resLayout, container, false);
	    return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		try 
		{
			InitializeUI();
		} 
		catch (Throwable t) 
		{
			Log.Out(Log.DEBUG,"JishoListFragment: " + t.toString());

		} 
	}
	/**
	 * Only stores the value, so it takes effect at the next search instead of refreshing the
	 * current list.
	 */
	public void  onCurrentValuesChange(int CurrentValue)
	{
		dialogValue=CurrentValue;

	}
	@Override
	void  InitializeUI()
	{
	  // Every view is found through the activity, so the layout from onCreateView must already be
	  // attached.
	  EditText text1 = (EditText)getActivity().findViewById(R.id.editText1);
	  text1.setOnEditorActionListener(new TextView.OnEditorActionListener()
	  {
		    @Override
		    public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
		    {
		    	// Identifier of the action. This will be either the identifier you supplied,
 		    	// or EditorInfo.IME_NULL if being called due to the enter key being pressed.
		        if (actionId == EditorInfo.IME_ACTION_SEND)
		        {
		            // Consuming Send stops the editor's default handling of it; other actions
		            // fall through.
		            return true;
		        }
		        // Return true if you have consumed the action, else false.
		        return false;
		    }
	  });
	  
	  
		Button submitButton = (Button)getActivity().findViewById(R.id.vfsubmit);
		submitButton.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				ShowList();
			}
		});
		ImageButton button =(ImageButton)getActivity().findViewById(R.id.vfconfig);
		button.setOnClickListener(new View.OnClickListener()
		{			
			public void onClick(View view)
			{
				selectDialogFrag(view);
			}
		});

		try 
		{		
			// Any failure here is logged and ends initialization, leaving the list without click
			// handling.
			ListView list =  (ListView)getActivity().findViewById(R.id.ListView01);
			wla = new WordListAdapter(getActivity());
			if (list != null) 
			{
				list.setAdapter(new WordListAdapter(getActivity()));
			} 
			list.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{
			    @Override
			    public void onItemClick(AdapterView parent, View v, int position, long id) 
			    {
			 		   ShowRadicals(position);
			    }
			});
		}
		catch(Throwable ex)
		{
			Log.Out(Log.DEBUG,"KanaEntryActivity(Init)l " + ex.toString());
			return;
		}
		
	}
	public void selectDialogFrag(View view)
    {
		try
		{
	        // specify the fragment as a dialog and supply parameters if any
		    ImageButton button =(ImageButton)getActivity().findViewById(R.id.vfconfig);
	        FragmentManager fm = getActivity().getSupportFragmentManager();
	        dFragment = new KiDialogFragmentBase(button,dialogValue);
	        // Links the dialog to this fragment as its target.
	        dFragment.setTargetFragment(KanjiKanaEntryFragment.this, 0);
	        dFragment.show(fm, "Dialog Fragment");
		}
		catch(Throwable t)
		{
			Log.Out(Log.DEBUG,"FragmentTwo: selectDialogFrag: " + t.toString());

		}
    }
	protected void ToastIt(String Status,int timeOut)
	{
		LayoutInflater inflater = getActivity().getLayoutInflater();
	 	   // Inflates the custom toast layout and puts the message into it; the toast is centred
	 	   // vertically.
	 	   View layout = inflater.inflate(R.layout.toast,(ViewGroup) getActivity().findViewById(R.id.toast_layout_root));

	 	   TextView text = (TextView) layout.findViewById(R.id.text);
	 	   text.setText(Status);

	 	   Toast toast = new Toast(getActivity().getApplicationContext());
	 	   /*
	 	    Toast.LENGTH_LONG or Toast.LENGTH_SHORT as the toast duration time. 
	 	    */
	 	   toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
	 	   toast.setDuration(timeOut);
	 	   toast.setView(layout);
	 	   toast.show();
	}
	void SwitchLookup()
	{
		if(LookupMode == 0)
			LookupMode = 1;
		else
			LookupMode = 0;
	}
	/**
	 * The mapping is inverted: select 0 switches to dictionary mode 1, and any other value to kana
	 * mode 0. Only the views are redrawn, so the rows show whatever the other list already holds.
	 */
	void SwitchLookup(int select)
	{
		if(select == 0)
			LookupMode = 1;
		else
			LookupMode = 0;
        ListView list = (ListView)getActivity().findViewById(R.id.ListView01);
        list.invalidateViews();
	}
	void ShowSearchedKanjiHistory()
	{
		KanjiJishoApp appState = ((KanjiJishoApp)(this.getActivity().getApplicationContext()));
		appState.setFrequentlyUsedActive();
		// Marks the frequently used list active in the app, then opens the kanji list with empty
		// value and index and search method 2.
		ShowRadicals("","",2);
	}
	/**
	 * Row count for the adapter: the size of the list the current mode reads, or 0 if that list
	 * has not been filled yet.
	 */
	public int GetListSize()
	{
		int size=0;
		if(LookupMode == 0)
		{
			if(KanaRows != null)
			{
				size=KanaRows.size();
			}
		}
		else
		{
			if(dictionaryList != null)
			{
				size=dictionaryList.length;
			}

		}
		return size;
	}
	void ShowList()
	{
		Spinner spinner=(Spinner) getActivity().findViewById(R.id.spinner1);
		int spinnerSelectedID=0;
		// Without a spinner the search uses position 0.
		if(spinner != null)
		{
			spinnerSelectedID=spinner.getSelectedItemPosition();
		}
		hideKeyboard(getActivity());
		if(LookupMode == 0)
			ShowKanaList(spinnerSelectedID);
		else
		{
			ShowJishoList(spinnerSelectedID);
		}
	}
	
	void ShowJishoList(int spinnerSelectedID) 
	{
		try
		{
			EditText text1 = (EditText)getActivity().findViewById(R.id.editText1);
			String input=text1.getText().toString();
			
			
			DictionarySQLiteOpenHelper db = new DictionarySQLiteOpenHelper(getActivity());
			// The spinner position and the mode go into the query. The helper is closed as soon as
			// the array is fetched.
			dictionaryList = db.getDictionaryItemsYomi(input,spinnerSelectedID,LookupMode,true);
			db.close();

			TextView tv=(TextView) getActivity().findViewById(R.id.textRowCount);
			String size="";
			if(tv != null)
			{
				// The count is shown as " [n] ", for example " [12] ".
				size=" ["+Integer.toString(dictionaryList.length) +"] ";
			}
			tv.setText(size);
			DisplayListTooLarge(dictionaryList.length);
			ListView list = (ListView)getActivity().findViewById(R.id.ListView01);
			list.invalidateViews();
		}
		catch(Throwable t)
		{
			Log.Out(Log.DEBUG,"KanaEntryActivity: ShowKanaList : " + t.getMessage());
		}
	}
	void DisplayListTooLarge(int size)
	{
		// Only warns: a result of 500 or more rows is still shown.
		if(size >= 500)
			ToastIt("Too many entries found. Narrow search criteria and try again",Toast.LENGTH_LONG);
	}
	void AddNoItemsMessage()
	{
		// Replaces the results with one placeholder row. Its noProperties flag makes
		// ShowRadicals(int) ignore taps on it and makes ShowKanaKanji print only its text.
		KanaRows=new ArrayList<KanaRowEntry>();
		KanaRowEntry kre=new KanaRowEntry("No Items Found","");
		kre.noProperties=true;
		KanaRows.add(kre);
	}
		
	void ShowKanaList(int spinnerSelectedID) 
	{
		try
		{
			EditText text1 = (EditText)getActivity().findViewById(R.id.editText1);
			String input=text1.getText().toString();
			
			// Empty input only shows a prompt; KanaRows keeps its previous contents.
			if(input != null && input.length() != 0)
			{
				KanjiJishoApp appState = (KanjiJishoApp)(getActivity().getApplicationContext());
				ISecondLevelIndex kanjiIndexes=appState.getSecondLevelKana();
				KanaRows=kanjiIndexes.GetRowEntry(input,dialogValue);
				TextView tv=(TextView) getActivity().findViewById(R.id.textRowCount);
				String size="";
				if(tv != null)
				{
					size=" ["+Integer.toString(KanaRows.size()) +"] ";
				}
				tv.setText(size);
				// The count and the warning use the real result size, so an empty search shows "
				// [0] " before the placeholder row is added.
				DisplayListTooLarge(KanaRows.size());
				if(KanaRows.size() <= 0)
				{
					AddNoItemsMessage();
				}
				
				ListView list = (ListView)getActivity().findViewById(R.id.ListView01);
				list.invalidateViews();
			}
			else
			{
				ToastIt("Please enter kana to search for.",Toast.LENGTH_SHORT);
			}
		}
		catch(Throwable t)
		{
			Log.Out(Log.DEBUG,"KanaEntryActivity: ShowKanaList : " + t.getMessage());
		}
	}   
    public static void hideKeyboard(Activity activity)
    {  
    	try
    	{
	       InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	       // If no view has focus, getCurrentFocus returns null; the resulting exception is caught
	       // and the keyboard stays as it is.
	       inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    	}
    	catch(Throwable e)
    	{
        	Log.Out(Log.DEBUG,"KanaEntryActivity: KeyBoardUtil " + e.toString());
    	}
    }
	void ShowRadicals(String value,String index,int searchMethod)
	{
		try
		{
			// Extras keys "1", "2" and "3" carry value, index and search method. Both activity
			// launchers use request code 200.
			Intent intent = new Intent(getActivity(), KanjiListActivity.class);  
            Bundle b = new Bundle();
    		b.putString("1",value);
    		b.putString("2",index);
            b.putInt("3",searchMethod);
            intent.putExtras(b);
			startActivityForResult(intent, 200);
		}
		catch(Throwable t)
		{
			Log.Out(Log.DEBUG,"KanaEntryActivity: ShowRadicals " + t.toString());
		}
	}
	void ShowRadical(String value)
	{
		try
		{
			Intent intent = new Intent(getActivity(), KanjiPropertiesActivity.class);  
            Bundle b = new Bundle();
    		b.putString("1",value);
            intent.putExtras(b);
			startActivityForResult(intent, 200);
		}
		catch(Throwable t)
		{
			Log.Out(Log.DEBUG,"KanaEntryActivity:  ShowRadical " + t.toString());
		}
	}	
	void AddToJishoFrequentlyUsed(int position)
	{
		KanjiJishoApp appState = ((KanjiJishoApp)(getActivity().getApplicationContext()));
		KInfoShortIndex Key=new KInfoShortIndex();
		// position indexes dictionaryList directly, which matches the rows only in dictionary
		// mode, where the adapter's rows are this array.
		final String value=dictionaryList[position]; 
		Key.Kanji=value;
		ToastIt(value+" added to history ",Toast.LENGTH_SHORT);
		appState.getJishoHistory().Add(getActivity(), Key);
	}
	void ShowRadicals(int position)
	{
		try
		{
			// Dictionary rows are added to the Jisho history. For a kana row whose reading has
			// exactly one kanji, that kanji is recorded in history and then opened. If the reading
			// has several kanji, the kanji list opens with search method 4.
			if(LookupMode == 1)
			{
				AddToJishoFrequentlyUsed(position);
			}
			else
			{
				if(KanaRows != null)
				{
					KanjiJishoApp appState = ((KanjiJishoApp)(getActivity().getApplicationContext()));
					KanaRowEntry kre=KanaRows.get(position);
					if(kre.noProperties == false)
					{
						if(kre.Size == 1)
						{
							KInfoShortIndex shorty=new KInfoShortIndex();
							shorty.Kanji=kre.Kanji[0]; 
							appState.getHistory().Add(getActivity(), shorty);
							ShowRadical(kre.Kanji[0]);
						}
						else
						{
							ShowRadicals(kre.Kana,kre.Kana,4);
						}
					}
				}
			}
		}
		catch(Throwable t)
		{
			Log.Out(Log.DEBUG,"KanaEntryActivity:  ShowKanaList : " + t.getMessage());
		}
	}	
	private class VerbView extends LinearLayout
	{
	        private TextView mListRow;
	 
	        public VerbView(Context context, String title, String words)
	        {
	            super(context);
	 
	            this.setOrientation(VERTICAL);
	 
	            mListRow = new TextView(context);
	            mListRow.setText(words);
	            mListRow.setTextColor(Color.BLACK);
	            int fontsize=(int)(getResources().getDimension(R.dimen.ListControlPropertiesActivity)/getResources().getDisplayMetrics().density);
	            mListRow.setTextSize(fontsize);
	            addView(mListRow, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
	        }
	 
	        public void setRow(String words)
	        {
	                mListRow.setText(words);
	        }
	 
	}
	private class WordListAdapter extends BaseAdapter 
	{
	        private Context mContext;
	        
	 
	        public WordListAdapter(Context context)
	        {
	            mContext = context;
	        }
	 
	        @Override
	        public int getCount()
	        {
	            // Delegates to GetListSize so that the count follows LookupMode.
	            return GetListSize();
	        }
	 
	        @Override
	        public Object getItem(int position)
	        {
	            return position;
	        }
	 
	        @Override
	        public long getItemId(int position)
	        {
	            return position;
	        }
	 
	        public VerbView ShowKanaKanji(int position, View convertView, ViewGroup parent)
	        {
			    VerbView sv;
				KanaRowEntry kre=KanaRows.get(position); 
				String VerbOut="";
				if(kre.noProperties == true)
				{
					VerbOut = kre.Kana;
				}
				else
				{
					// Row text example: kana "X" with Size 6 and kanji A to F gives "X  [6]  A  B
					// C  D  ...".
					VerbOut = kre.Kana + "  ["+kre.Size+"]  " + kre.Kanji[0];
				}
				// Show at most four kanji, then an ellipsis
				if(kre.Size > 1)
				{
					for(int kanji=1;kanji < kre.Size && kanji < 4;kanji++)
					{
						VerbOut=VerbOut+ "  " + kre.Kanji[kanji];
					}
					if(kre.Size > 4)
					{
						VerbOut=VerbOut+ "  ...";
					}
	
				}
	
					// A recycled row can be cast to VerbView because that is the only row type
					// this adapter creates.
					if (convertView == null)
					{
			            sv = new VerbView(mContext, "m", VerbOut	);
			        }
					else
					{
			            sv = (VerbView) convertView;
			            sv.setRow(VerbOut);
			        }
			 
	            return sv;
	        }
	 
	        public VerbView ShowDictionary(int position, View convertView, ViewGroup parent)
	        {
			    VerbView sv;
			    Log.Out(Log.FREQ,"KanjiPropertiesActivity: getView Start" + position);

				final String VerbOut=dictionaryList[position];
					if (convertView == null)
					{
			            sv = new VerbView(mContext, "m", VerbOut	);
			        }
					else
					{
			            sv = (VerbView) convertView;
			            sv.setRow(VerbOut);
			        }
			 
	            return sv;
	        }
	 
	 
	        @Override
	        public View getView(int position, View convertView, ViewGroup parent)
	        {
	            // Picks the row builder by LookupMode when the row is drawn, so switching modes
	            // and invalidating redraws the rows from the other list.
	            VerbView sv=null;
				if(LookupMode == 0)
				{
					sv=ShowKanaKanji(position, convertView, parent);	
				}
				else
				{
					sv=ShowDictionary(position, convertView, parent);	
				}
	            return sv;
	        }
	}
	
}
