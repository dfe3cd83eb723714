/*
 * Shows a single-choice list inside the base popup. init replaces the content area with a list
 * layout backed by an inner string adapter. setSingleChioceMode or setAdapter then fill that list
 * with each item's toString and size the content to at most four rows. The adapter marks the row
 * matching mSelectedIndex, and each row reports a tap to the stored listener at once, then moves
 * the selection 100 ms later. setItemEnable keeps one position and flag pair, which the adapter
 * reads on every redraw to dim that row.
 */
package com.samsung.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.samsung.common.debug.DebugLog;
import com.samsung.smarthome.ui_chalie.R;

import java.util.ArrayList;

public class PopupListSelectRadioBuilder extends PopupBasicBuilder {

	private static final String TAG = PopupListSelectRadioBuilder.class.getSimpleName();
	private MyAdapter mAdapter = null;
	/**
	 * -1 matches no row, so nothing is marked until a checked index is given or a row is tapped.
	 */
	private int mSelectedIndex = -1;
	private DialogInterface.OnClickListener mClickListener = null;
	
	private Handler mHandler = new Handler();
	private ListView mListView = null;
	
	/**
	 * Per-row height, multiplied by the row count and passed to setContentViewHeightDP.
	 */
	private int OneListHeight = 0;
	
	/**
	 * Default true means no row is dimmed until setItemEnable is called with false.
	 */
	private boolean TempEnable = true;
	private int TempPosition = 0;
	
	public PopupListSelectRadioBuilder(Context context, ePopupButtonStyle evData, int rIdStrTitle, int rIdStrDefaultBtn)
	{
		super(context, evData, rIdStrTitle, rIdStrDefaultBtn);
		
		init();
		
		evButtonStyle = evData;
		setDialogData(strTitle, null, strDefaultBtn, null);	
	}
	
	public PopupListSelectRadioBuilder(Context context, ePopupButtonStyle evData, int rIdStrTitle, int rIdStrDefaultBtn, int rIdStrAddedBtn)
	{
		super(context, evData, rIdStrTitle, rIdStrDefaultBtn, rIdStrAddedBtn);
		
		init();
		
		evButtonStyle = evData;
		// The button strings are resolved again from the resource ids before being handed to
		// setDialogData.
		strDefaultBtn = context.getString(rIdStrDefaultBtn);
		strAddedBtn = context.getString(rIdStrAddedBtn);
		setDialogData(strTitle, null, strDefaultBtn, strAddedBtn);	
	}
	
	public PopupListSelectRadioBuilder(Context context, ePopupButtonStyle evData, String strTitle, String strDefaultBtn)
	{
		super(context, evData, strTitle, strDefaultBtn);
		
		init();
		
		evButtonStyle = evData;
		setDialogData(strTitle, null, strDefaultBtn, null);	
	}
	
	public PopupListSelectRadioBuilder(Context context, ePopupButtonStyle evData, String strTitle, String strDefaultBtn, String strAddedBtn)
	{
		super(context, evData, strTitle, null, strDefaultBtn, strAddedBtn);
		
		init();
		
		evButtonStyle = evData;
		setDialogData(strTitle, null, strDefaultBtn, strAddedBtn);	
	}
	
	public PopupListSelectRadioBuilder(Context context)
	{
		super(context);
		
		init();
	}
	
	protected void init()
	{
		super.init();
		
		OneListHeight = 52 + getDpUsingPixel(1);
		View view = View.inflate(mContext, R.layout.cs_common_select_dialog, null);
		mContentView.removeAllViews();
		mContentView.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		mListView = (ListView)mContentView.findViewById(R.id.common_select_list);
		mAdapter = new MyAdapter(mContext);
		mListView.setAdapter(mAdapter);
	}
	
	public void setSingleChioceMode(ArrayList<Object> items, int checkedItem, DialogInterface.OnClickListener listener)
	{
		// Selection and listener are stored even when items is empty; in that case the adapter
		// keeps its previous rows.
		mSelectedIndex = checkedItem;
		mClickListener = listener;
	
		if( items.size() > 0 ){
			mAdapter.clear();
			for(Object s : items)
			{
				mAdapter.add(s.toString());
			}
			makeSelectionContentHeight(items);
			mAdapter.notifyDataSetChanged();
			// Scrolls so the checked row sits at the top of the visible list.
			mListView.setSelectionFromTop(checkedItem, 0);
		}
	}
	
	public void setAdapter(ArrayList<Object> items)
	{
		if( items.size() > 0 ){
			mAdapter.clear();
			for(Object s : items)
			{
				mAdapter.add(s.toString());
			}
			makeSelectionContentHeight(items);
			mAdapter.notifyDataSetChanged();
		}
	}
	
	private void makeSelectionContentHeight(ArrayList<Object> items)
	{
		int size = items.size();
		
		// At most four rows are shown; shorter lists shrink the content area
		if(size < 4) 
		{
			// For example, three items give OneListHeight * 3 + 1, while six items give
			// OneListHeight * 4 and the list scrolls.
			setContentViewHeightDP(OneListHeight * size + 1);
			// The line above the buttons is hidden only here; the four-or-more branch leaves it as
			// it was.
			setButtonTopLineVisibility(View.GONE);
		}
		else
		{
			setContentViewHeightDP(OneListHeight * 4);
		}
	}
	
	public int getSelectedIndex()
	{
		return mSelectedIndex;
	}
	
	/**
	 * Only records the pair. Rows already drawn change when the adapter next calls getView, for
	 * example after notifyDataSetChanged or scrolling. A later call replaces the earlier position,
	 * so one row at most is dimmed.
	 */
	public void setItemEnable(int position, boolean enable)
	{
		TempPosition = position;
		TempEnable = enable;
	}
	
	class MyAdapter extends ArrayAdapter<String>
	{
		public MyAdapter(Context context)
		{
			super(context, 0);
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			// Rows are recycled, so every state below is set again on each call.
			if(convertView == null)
			    convertView = View.inflate(mContext, R.layout.cs_simple_list_item_single_choice2, null);
	
			TextView textView = (TextView)convertView.findViewById(R.id.simple_list_text);
			Button checkBox = (Button)convertView.findViewById(R.id.simple_list_image);
			
			// Set the text value
			textView.setText(getItem(position));
			
			// Set the selected Item
			if( mSelectedIndex == position )
			{
				checkBox.setSelected(true);
			}
			else
			{
				checkBox.setSelected(false);
			}
			
			// Set the onClickListener
			final int index = position;
			View.OnClickListener listener = new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// The selection moves 100 ms after the tap, while the listener below runs at
					// once, so getSelectedIndex inside that callback still returns the previous
					// index.
					mHandler.postDelayed(new Runnable()
					{
						@Override
						public void run()
						{
							mSelectedIndex = index;
							mAdapter.notifyDataSetChanged();
						}
					}, 100);
					
					if( mClickListener != null )
					{
						mClickListener.onClick(mDialog, index);
					}
				}
			};
			
			// Reset first, because a recycled view may have been dimmed for another position.
			convertView.setEnabled(true);
			checkBox.setEnabled(true);
			convertView.setAlpha(1);
			
			if( TempPosition == position && TempEnable == false)
			{
				DebugLog.debugMessage(TAG, "TempEnable : False, position : " + position + ", item : " + getItem(position) + ", TempPotision : " + TempPosition);
				convertView.setEnabled(false);
				checkBox.setEnabled(false);
				convertView.setAlpha((float) 0.5);
			}
			
			convertView.setOnClickListener(listener);
			// The row and its button get the same handler, so a tap on either reports the same
			// index.
			checkBox.setOnClickListener(listener);
			
			return convertView;
		}
	}

	public void setScrollBarEnable(boolean enable)
	{
		mListView.setVerticalScrollBarEnabled(enable);
	}
	
	private void setButtonTopLineVisibility(int visibility)
	{
		px_line_button_top.setVisibility(visibility);
	}

	
}
