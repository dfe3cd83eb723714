/*
 * Builds a single-choice popup list with an optional search box that narrows the rows as the user
 * types. setSingleChioceMode or setAdapter fills the inner adapter with the items' string forms,
 * records them in tempList and sizes the popup from the row count. enableSearching shows the
 * search field and wires it to the adapter's filter. The filter copies the full list on its first
 * run, puts prefix matches before substring matches, and rewrites the rows and tempList with the
 * result. A row tap, applied 100 ms later, maps the tapped row back to its index in the full list,
 * stores the item and index, and reports that index to the click listener.
 */
package com.samsung.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.samsung.common.debug.DebugLog;
import com.samsung.component.CustomEditText;
import com.samsung.component.CustomTextView;
import com.samsung.smarthome.ui_chalie.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PopupEdittextSelectRadioBuilder extends PopupBasicBuilder {	
	private static final String TAG = PopupEdittextSelectRadioBuilder.class.getSimpleName();
	
	/**
	 * Shown or hidden through MyAdapter.setTextVisibility.
	 */
	private CustomTextView mTextView;
	private MyAdapter mAdapter = null;
	/**
	 * -1 means nothing chosen; it is set by setSingleChioceMode and by a row tap, and reset by
	 * every edit of the search text.
	 */
	private int mSelectedIndex = -1;
	private DialogInterface.OnClickListener mClickListener = null;
	/**
	 * Created on the constructing thread's looper and used to defer row-tap handling.
	 */
	private Handler mHandler = new Handler();
	public ListView mListView = null;
	private int OneListHeight = 0; // 라인 1 + padding 52

	public CustomEditText mSearchText;
	/**
	 * Decides how rows mark the checked item: by item text while searching, by index otherwise.
	 */
	private boolean isSearching = false;
	/**
	 * Text of the chosen item; unlike a position, it still identifies the item after filtering.
	 */
	private String mSelectedItem =null;
	private CustomTextView mNoDataText;
	/**
	 * Strings currently shown, in row order; row taps read it by position, and publishResults
	 * replaces it with the filtered list.
	 */
	private List<String> tempList = null;

	public PopupEdittextSelectRadioBuilder(Context context, ePopupButtonStyle evData, int nResIdTitle, int nResIdDefaultBtn) {		
		super(context, evData, nResIdTitle, nResIdDefaultBtn);
		init();
		this.evButtonStyle = evData;
		setDialogData(strTitle, null, strDefaultBtn, null);
	}
	
	public PopupEdittextSelectRadioBuilder(Context context, ePopupButtonStyle evData, int nResIdTitle, int nResIdDefaultBtn, int nResIdAddedBtn) {
		super(context, evData, nResIdTitle, nResIdDefaultBtn, nResIdAddedBtn);
		init();
		this.evButtonStyle = evData;
		strDefaultBtn = context.getString(nResIdDefaultBtn);
		strAddedBtn = context.getString(nResIdAddedBtn);
		setDialogData(strTitle, null, strDefaultBtn, strAddedBtn);
	}
	
	public PopupEdittextSelectRadioBuilder(Context context) {
		super(context);
		init();
	}
	
	public PopupEdittextSelectRadioBuilder(Context context, ePopupButtonStyle evData, String strTitle, String strDefaultBtn) {
		super(context, evData, strTitle, strDefaultBtn);
		init();
		this.evButtonStyle = evData;
		setDialogData(strTitle, null, strDefaultBtn, null);
	}
	
	public PopupEdittextSelectRadioBuilder(Context context, ePopupButtonStyle evData, String strTitle, String strDefaultBtn, String strAddedBtn) {
		super(context, evData, strTitle, null, strDefaultBtn, strAddedBtn);
		init();
		this.evButtonStyle = evData;
		setDialogData(strTitle, null, strDefaultBtn, strAddedBtn);
	}	
	
	@Override
	protected void init() {
		super.init();
		OneListHeight = getDpUsingPixel(1f)+52;
 
		// Custom View Build up
		View customView = View.inflate(mContext, R.layout.cs_common_edit_select_dialog, null);
		mContentView.removeAllViews();
		mContentView.addView(customView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		mTextView = (CustomTextView) customView.findViewById(R.id.common_select_text);
		mListView = (ListView) customView.findViewById(R.id.common_select_list);
		mSearchText = (CustomEditText) customView.findViewById(R.id.autoEdit);
		mNoDataText = (CustomTextView)customView.findViewById(R.id.list_no_data);
		mAdapter = new MyAdapter(mContext);
		 
		// The base message view is hidden; the list, search box and no-data text take its place.
		mTextViewMessage.setVisibility(View.GONE);
		
		// set ListView
		mListView.setAdapter(mAdapter);
		// A transparent cache hint and divider let rows draw with no separators.
		mListView.setCacheColorHint(Color.parseColor("#00000000"));
		mListView.setDivider(new ColorDrawable(Color.TRANSPARENT));
		
		mSearchText.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// The field becomes focusable only once touched; returning false lets the field's
				// own touch handling run as well.
				mSearchText.setFocusable(true);
				return false;
			}
		});	
 
	}
 
	public void setSingleChioceMode(ArrayList<Object> objs, int checkedItemIndex, final DialogInterface.OnClickListener listener) {
		 
		// A negative index selects the first item, so the dialog opens with a selection; for
		// checkedItemIndex 2 on [A, B, C], C is selected at index 2.
		if (checkedItemIndex < 0){
			mSelectedItem=objs.get(0).toString();
			mSelectedIndex = 0;
		}else{
			mSelectedItem=objs.get(checkedItemIndex).toString();
			mSelectedIndex = checkedItemIndex;
		}
		
		mClickListener = listener;
		if (objs.size() > 0) {
			mAdapter.clear();
			ArrayList<String> list  = new ArrayList<String>();
			for (Object o : objs) {
				// List Adapter Or List Array 에 설정
				mAdapter.add(o.toString());
				list.add(o.toString());
			}
			
			// tempList and the adapter's mObjects share this one list; the filter copies it on its
			// first run.
			tempList = list;
			mAdapter.setObjects(tempList);
			
			// set Height
			makeSelectionContentHeight(objs);
					
			mAdapter.notifyDataSetChanged();
			// Scrolls so the checked row sits at the top of the list.
			mListView.setSelectionFromTop(checkedItemIndex, 0);
		}
	}
	
	/**
	 * Replaces the rows, and with them tempList and the filter source; an empty list leaves the
	 * adapter unchanged.
	 */
	public void setAdapter(ArrayList<Object> objs) {
		if (objs.size() > 0) {
			mAdapter.clear();
			ArrayList<String> list  = new ArrayList<String>();
			for (Object o : objs) {
				mAdapter.add(o.toString());
				list.add(o.toString());
			}
			tempList = list;
			mAdapter.setObjects(tempList);
			((FilterAdapter) mAdapter).mOriginalValues = null;
			
			// set Height
			makeSelectionContentHeight(objs);
			mAdapter.notifyDataSetChanged();
		}
	}
 
	/**
	 * Fewer than 4 rows: the height fits them all plus 1 and the line above the buttons is hidden;
	 * 4 or more: the height is capped at 4 rows and the list scrolls. With row height h, 3 rows
	 * give 3h+1 and 10 rows give 4h.
	 */
	private void makeSelectionContentHeight(ArrayList<Object> objs) {
		int nTotalCount = objs.size();
		if (nTotalCount < 4) {
			setContentViewHeightDP(OneListHeight * nTotalCount+1);
			setButtonTopLineVisibility(View.GONE);
		} else {
			setContentViewHeightDP(OneListHeight * 4);
		}
	}
	
	public int getSelectedIndex(){
		return mSelectedIndex;
	}
	
	
	public String getSelectedItem(){
		return mSelectedItem;
	}
	
	public void enableSearching(boolean enable){
		if(enable){
			mSearchText.setVisibility(View.VISIBLE);
			isSearching = true; // value update
		} else {
			mSearchText.setVisibility(View.GONE);
			isSearching = false; // value update
		}
		//set editText
		mSearchText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
				// When user changed the Text
				mAdapter.getFilter().filter(cs);
				mAdapter.notifyDataSetChanged();
				// Filtered positions no longer match indexes in the full list, so the index is
				// dropped; while searching, mSelectedItem still marks the checked row.
				mSelectedIndex=-1;
			}
	 
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}
			@Override
			public void afterTextChanged(Editable s) {
				// A field holding exactly one whitespace character is emptied, so a lone space
				// never starts a search; emptying it fires another edit with an empty prefix,
				// which restores the full list.
				if(mSearchText.length() == 1 && s.toString().trim().length() == 0) {
					mSearchText.setText("");
				}
			}
		});
		mSearchText.clearFocus(); 
	}
	
	/**
	 * ArrayAdapter whose filter works on its own lists: mObjects is the current source and
	 * mOriginalValues the full list copied on the first filter run, with mLock held while those
	 * copies are taken.
	 */
	class FilterAdapter extends ArrayAdapter<String> {
		private final Object mLock = new Object();
		private CustomArrayFilter mFilter;
        private Context context;
		private List<String> mObjects;
		private ArrayList<String> mOriginalValues;
 
		public FilterAdapter(Context ctx, int resource) {
			super(ctx, resource);
            context = ctx;
		}
		
		@Override
		public Filter getFilter() {
			 
			// The filter is created once and reused, so the locale is read only when it is first
			// requested.
			if (mFilter == null) {
				mFilter = new CustomArrayFilter(context);		// 한국어 입력일 경우 true, 외국어는 false
			}
			return mFilter;
		}
 
		/**
		 * Stores the list the filter will copy on its first run; the list itself is kept, not
		 * copied.
		 */
		protected void setObjects(List<String> objects) {
			mObjects  = objects;
		}
 
		/*
		 * @param position The position of the item in the list for which a view is required
		 * @param convertView Optional view to reuse, if possible
		 * @param parent View Group
		 *  */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			 
			View view = super.getView(position, convertView, parent);
			return view;
		}
 
		private class CustomArrayFilter extends Filter {
			// Filter Mode를 정하는 구분자 Flag
			private boolean isKorean = false;
 
			/*
			 * Filter를 위한 초기설정
			 * @param ctx 현재 컨텍스트
			 */
 
			CustomArrayFilter(Context ctx) {
				String lang = ctx.getResources().getConfiguration().locale.getLanguage();
				if (lang.equalsIgnoreCase("ko")) { // It is Korean!
					isKorean = true;
				} else {
					isKorean = false;
				}
			}
 
			@Override
			protected FilterResults performFiltering(CharSequence prefix) {
				// Filter를 걸기 위한 조건과 처리 동작
				FilterResults results = new FilterResults();
				// The first run copies the full list; until setAdapter clears it, later runs
				// search this copy rather than the narrowed rows, so deleting characters can widen
				// the results again.
				if (mOriginalValues == null) {
					synchronized (mLock) {
						mOriginalValues = new ArrayList<String>(mObjects);
					}
				}
 
				// A null or empty prefix returns a copy of the full list.
				if (prefix == null || prefix.length() == 0) {
					ArrayList<String> list;
					synchronized (mLock) {
						list = new ArrayList<String>(mOriginalValues);
					}
					results.values = list;
					results.count = list.size();
				} else {
					// Matching ignores case because both the prefix and each value are lowercased.
					String prefixString = prefix.toString().toLowerCase();
 
					ArrayList<String> values;
					synchronized (mLock) {
						values = new ArrayList<String>(mOriginalValues);
					}
					
					final int count = values.size();					
					final ArrayList<String> newValues = new ArrayList<String>();
					// Marks indexes already added, so the second pass does not add them twice.
					final HashMap<Integer, Boolean> hmValues = new HashMap<Integer, Boolean>();
					
					// The first pass keeps prefix matches: a SoundMapper match, the whole text
					// starting with the prefix, or any space-separated word starting with it.
					for (int i = 0; i < count; i++) {
						final String value = values.get(i);
						final String valueText = value.toString().toLowerCase();
 
						/*Java 애플리케이션에서 일정 영문 문자열이 일정 길이만큼 매칭 되는지 여부를 알 수 있는 메소드 startsWith(String S)*/
						
						if (SoundMapper.matchString(valueText, prefixString)) {
							hmValues.put(i, true);
							newValues.add(value);
							continue;
						} 
						
						if (valueText.startsWith(prefixString)) {								// 일반 영문일 경우 처리 [영어, 숫자]
							hmValues.put(i, true);
							newValues.add(value);
							continue;
						}
						
						// Check the all value string
						final String[] words = valueText.split(" ");
						final int wordCount = words.length;
 
						// Start at index 0, in case valueText starts with space(s)
						for (int k = 0; k < wordCount; k++) {
							if (words[k].startsWith(prefixString)) {
								hmValues.put(i, true);
								newValues.add(value);
								break;
							}
						}
					}					
					 
					// The second pass appends the remaining items that contain the prefix
					// anywhere, so prefix matches come first. For prefix "ro" on [bathroom, living
					// room, rooftop], the plain checks give living room and rooftop in the first
					// pass and bathroom in the second, unless SoundMapper already matched
					// bathroom.
					for (int i = 0; i < count; i++) {
						final String value = values.get(i);
						final String valueText = value.toString().toLowerCase();
						 
						if (SoundMapper.containString(valueText, prefixString)) {			// 데이터에서 검색해서 출력해 줌
							if (hmValues.get(i)==null||hmValues.get(i)==false)	{			// 중복된 값에 대해서 처리
								hmValues.put(i, true);
								newValues.add(value);
							}													
						} else {
							if (valueText.contains(prefixString)){					// 일반 영문 글자에 대한 처리
								if (hmValues.get(i)==null||hmValues.get(i)==false)	{	// 중복된 값에 대해서 처리
									hmValues.put(i, true);
									newValues.add(value);
								}	
							}
						}
					}
					
					results.values = newValues;
					results.count = newValues.size();
				}
				 
				// performFiltering runs on the filter's worker thread, so the no-data text is
				// toggled through runOnUiThread; this needs the adapter's context to be an
				// Activity.
				if(results.count == 0){	
					if(mNoDataText != null){ 
						((Activity) context).runOnUiThread(new Runnable() { 
							public void run() {
								mNoDataText.setVisibility(View.VISIBLE);
							}
						});
					}				
				}else{
					if(mNoDataText != null){
						((Activity) context).runOnUiThread(new Runnable() { 
							public void run() {
								mNoDataText.setVisibility(View.GONE);
							}
						});	
					}
				}
				return results;
			}
 
			@Override
			protected void publishResults(CharSequence constraint, FilterResults results) {
				// Runs on the UI thread: the rows are replaced with the result and tempList
				// follows, so a tapped position refers to the filtered row while mOriginalValues
				// stays whole.
				mObjects = (List<String>) results.values;
				DebugLog.debugMessage(TAG, "count is > 0 ");
				notifyDataSetChanged();
				clear();
				for (int i = 0, l = mObjects.size(); i < l; i++) {
					add(mObjects.get(i));
				}
				
				tempList = mObjects;
				notifyDataSetInvalidated();
			}
		}
	}
	
	/**
	 * Rows come from the single-choice layout, with a text and a check button; both the row and
	 * the button send taps to the same handler.
	 */
	class MyAdapter extends FilterAdapter {
		public MyAdapter(Context context) {
			super(context, 0);
		}

		// index 위치의 항목을 보여준다.
		@Override
		public View getView(final int index, View row, ViewGroup parent) {
			if (row == null) {
				row = View.inflate(mContext, R.layout.cs_simple_list_item_single_choice2, null);
			} 
			
			CustomTextView textview = (CustomTextView) row.findViewById(R.id.simple_list_text);
			Button checkbox = (Button) row.findViewById(R.id.simple_list_image);
			textview.setTextTo((String) getItem(index));
			// While searching, positions refer to filtered rows, so the check follows the item
			// text, and duplicate texts are all checked; otherwise the check follows
			// mSelectedIndex.
			if (isSearching){
				if (mSelectedItem.equals((String) getItem(index))) {
					// isSelected ==true
					checkbox.setSelected(true);
				} else {
					// isSelected ==false
					checkbox.setSelected(false);
				}
			}else{
				if (mSelectedIndex == index) {
					checkbox.setSelected(true);
				} else {
					checkbox.setSelected(false);
				}
			}
			
			final int dataPosition = index;
			checkbox.setTag(getItem(index));
			
			View.OnClickListener clickView = new View.OnClickListener() {
				public void onClick(View v) {
					// The selection is applied 100 ms after the tap; tempList is read then, with
					// the tapped position, and the item is found again in the unfiltered list.
					mHandler.postDelayed(new Runnable() {
						public void run() {
							mSelectedItem = (String) tempList.get(index); // 아이템 명 저장
							List<String> original = ((FilterAdapter) mAdapter).mOriginalValues;
							// After a filter run the index comes from indexOf in the full list, so
							// duplicate texts resolve to the first occurrence; before any
							// filtering the tapped position is used as is.
							mSelectedIndex = original == null ? dataPosition : original.indexOf(mSelectedItem); // index 번호
 
							mAdapter.notifyDataSetChanged();
							if (mClickListener != null) {
								try {									
									// Receives the index in the original list.
									mClickListener.onClick(mDialog, mSelectedIndex);
									// After the listener runs, the soft keyboard is hidden from
									// the search field.
									InputMethodManager imm  = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
									imm.hideSoftInputFromWindow(mSearchText.getWindowToken(), 0);
									
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}
 
					}, 100);
				}
			};
			
			// 선택한 아이템을 선택 리스너와 연결
			row.setOnClickListener(clickView);
			
			// 선택한 아이템 - 라디오 버튼 설정
			checkbox.setOnClickListener(clickView);
			
			return row;
		}
 
		public void setTextVisibility(int isv){
			mTextView.setVisibility(isv);
		}
	}

	/**
	 * Hides or shows px_line_button_top, the line above the buttons, which is held by the base
	 * builder.
	 */
	private void setButtonTopLineVisibility(int visilibity) {
		this.px_line_button_top.setVisibility(visilibity);
	}
}
