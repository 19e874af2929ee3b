/*
 * Lists the words kept in the app's frequently used Jisho history, one text row per entry.
 * onActivityCreated attaches a WordListAdapter to the activity's ListView01, then ShowJishoList
 * replaces dictionaryList with the history list. The adapter reads that field on every call, so
 * its rows come from whichever list the field holds when the ListView asks.
 */
package ki.com.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ki.dictionary.service.JishoFrequentlyUsed;
import com.ki.dictionary.service.KInfoShortIndex;
import com.ki.kanjijisho.KanjiJishoApp;
import com.ki.kanjijisho.R;
import com.ki.utility.Log;

import java.util.ArrayList;

public class JishoListFragment extends KiFragmentBase
{
	/**
	 * Starts empty so the adapter reports zero rows until a load succeeds.
	 */
	ArrayList<KInfoShortIndex> dictionaryList=new ArrayList<KInfoShortIndex>();
	WordListAdapter wla=null;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
	    return inflater.inflate(R.layout.fragment_jisho_list, container, false);
	}

	@Override
	 public void onActivityCreated(Bundle savedInstanceState) 
	 {

	  super.onActivityCreated(savedInstanceState);
		try
	{
      // Found in the whole activity, not in this fragment's view. If the list is missing, the
      // adapter step is skipped and the history still loads.
      ListView list =  (ListView) getActivity().findViewById(R.id.ListView01);
      wla = new WordListAdapter(getActivity());
      if (list != null)
      {
          list.setAdapter(new WordListAdapter(getActivity()));
      }
		ShowJishoList();

	}
	catch(Throwable t)
	{
		Log.Out(Log.DEBUG,"JishoListFragment: " + t.toString());
		return;
	}

	 }
	void ShowJishoList() 
	{
		try
		{
			KanjiJishoApp appState = (KanjiJishoApp)(getActivity().getApplicationContext());
        	JishoFrequentlyUsed used = (JishoFrequentlyUsed)appState.getJishoFrequentlyUsed();
			dictionaryList=used.getHistoryList();
		}
		catch(Throwable t)
		{
			// On failure dictionaryList keeps its previous contents, which at first is the empty
			// list.
			Log.Out(Log.DEBUG,"KanaEntryActivity: ShowKanaList : " + t.getMessage());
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
	            // Turns the pixel dimension back into a density-independent number for
	            // setTextSize, which takes sp: a 24-pixel dimension at density 1.5 gives 16. The
	            // cast drops any fraction.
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
	            return dictionaryList.size();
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
	 
	        public VerbView ShowDictionary(int position, View convertView, ViewGroup parent)
	        {
			    VerbView sv;
			    Log.Out(Log.FREQ,"KanjiPropertiesActivity: getView Start" + position);
			    // Each row shows only the entry's Kanji field.
			    KInfoShortIndex item=dictionaryList.get(position); 
				final String VerbOut=item.Kanji;
					
					// A recycled convertView can be cast because this adapter only ever creates
					// VerbView rows.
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
	            VerbView sv=null;
				sv=ShowDictionary(position, convertView, parent);	
	 
	            return sv;
	        }
	}

}
