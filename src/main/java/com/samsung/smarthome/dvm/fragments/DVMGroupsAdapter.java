/*
 * Backs a list of group names for one uuid and draws each row in one of four modes chosen by flags
 * set from outside: rename, delete, editable, or plain browsing. Indoor counts come from the
 * DVMGroupManager singleton. The constructor caches them for editable mode, and the other modes
 * query them on every bind. In delete mode, taps are reported to the OnSelectionChangedListener,
 * and setSelectedGroupList must have been called before those rows are drawn. Renaming runs from
 * showRenameDialog into startRenamingGroups, which moves the group's indoors to the new name and
 * saves the new order.
 */
package com.samsung.smarthome.dvm.fragments;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.samsung.common.debug.DebugLog;
import com.samsung.component.CustomEditText;
import com.samsung.component.CustomTextView;
import com.samsung.smarthome.dvm.BaseActivity;
import com.samsung.smarthome.dvm.R;
import com.samsung.smarthome.dvm.activity.DVMListActivity;
import com.samsung.smarthome.dvm.common.MagicNumber;
import com.samsung.smarthome.dvm.dialog.CommonAdjustableAlertDialogBuilder;
import com.samsung.smarthome.dvm.shp.dataset.DVMGroupManager;
import com.samsung.smarthome.dvm.util.DVMUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DVMGroupsAdapter extends BaseAdapter implements MagicNumber {
	public static final String TAG = "DVMGroupsAdapter";

	private static final String CLASSTAG = DVMGroupsAdapter.class
			.getSimpleName();

	/**
	 * Held by reference, not copied, so refreshListWithNewList and startRenamingGroups change the
	 * caller's list as well.
	 */
	private List<String> groupList;

	/**
	 * Maps each group name to its position so getItemId can return that position; it is updated
	 * with put whenever names or order change.
	 */
	private Map<String, Integer> mIdMap = new HashMap<String, Integer>();

	private List<String> selectedGroupList;

	private boolean isRenameGroupSelected;
	private Context mContext;
	private String uuid;

	private static final int INVALID_ID = -1;

	private CommonAdjustableAlertDialogBuilder mRenameDialog = null;

	private DVMIndoorsFragments dvmIndoorFragments;
	private OnSelectionChangedListener onSelectionChangedListener;
	private FragmentChangeListener fc;
	/**
	 * Snapshot of indoor counts taken at construction and read only by the editable layout.
	 */
	private Map<String, Integer> groupIndoorCount;
	private boolean isDeleteGroupSelected;
	private boolean isEditableForGroup;
	private LayoutInflater mInflater;
	private boolean saveButtonEnable;
	private boolean isAllPressed;

	public DVMGroupsAdapter(Context context, List<String> list, String uuid) {
		mContext = context;
		groupList = list;
		this.uuid = uuid;
		// For example, ["A", "B"] gives A→0 and B→1.
		for (int i = 0; i < groupList.size(); i++) {
			mIdMap.put(groupList.get(i), i);
		}
		groupIndoorCount = new HashMap<String, Integer>();
		for (String groupName : groupList) {
			groupIndoorCount.put(
					groupName,
					DVMGroupManager.getInstance(mContext)
							.getNumberOfIndoorsByGroupId(uuid, groupName));
		}
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	private View createDeleteGroupLayout(int position, View convertView) {
		final String groupName = groupList.get(position);
		ViewHolder viewHolder;
		View vi = convertView;
		// Read on every bind so the activation state follows the list the owner last set; a null
		// list fails at the contains check below.
		selectedGroupList = getSelectedGroupList();
		if (convertView == null) {
			viewHolder = new ViewHolder();
			vi = mInflater.inflate(R.layout.delete_indoor_item_view, null);
			viewHolder.groupName = (TextView) vi.findViewById(R.id.ac_name);
			viewHolder.selectionImage = (ImageView) vi
					.findViewById(R.id.selecticon);
			viewHolder.indoorCountsEdit = (TextView) vi
					.findViewById(R.id.indoorcounts);
			vi.setTag(viewHolder);
			// setOnClickListener further down makes the view clickable again, so the row still
			// takes taps.
			vi.setClickable(false);
		} else {
			viewHolder = (ViewHolder) vi.getTag();
			vi.setClickable(false);
		}
		viewHolder.indoorCountsEdit.setVisibility(View.VISIBLE);
		// Activation is set both ways because a recycled view keeps the state of the row it last
		// showed.
		if (selectedGroupList.contains(groupName)) {
			vi.setActivated(true);
			viewHolder.selectionImage.setActivated(true);
		} else {
			vi.setActivated(false);
			viewHolder.selectionImage.setActivated(false);
		}

		int count = DVMGroupManager.getInstance(mContext)
				.getNumberOfIndoorsByGroupId(uuid, groupName);
		String indoorTitle = mContext.getString(R.string.DVMMOB_indoor);
		// Only counts above one take the plural string: 0 and 1 show the singular title, and 2
		// shows "2" plus the plural title.
		if (count > 1) {
			indoorTitle = mContext.getString(R.string.DVMMOB_indoors);
		}
		viewHolder.indoorCountsEdit.setText(count + " " + indoorTitle);
		viewHolder.groupName.setText(groupName);

		vi.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// A single-row tap clears the all-pressed flag, flips the row's activation and
				// reports the new state under this row's name.
				setAllPressed(false);
				view.setActivated(!view.isActivated());
				onSelectionChangedListener.onItemSelectionChange(groupName,
						view.isActivated());
			}
		});
		return vi;
	}

	private View createEditableGroupLayout(View convertView,
			final String groupName) {
		View vi = convertView;
		int count = 0;
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			vi = mInflater.inflate(R.layout.edit_group_item_view, null);
			viewHolder.groupnameEdit = (CustomTextView) vi
					.findViewById(R.id.ac_name);
			viewHolder.indoorCountsEdit = (TextView) vi
					.findViewById(R.id.indoorcounts);
			vi.setTag(viewHolder);
			vi.setClickable(false);
		} else {
			viewHolder = (ViewHolder) vi.getTag();
			vi.setClickable(false);
		}
		viewHolder.groupnameEdit.setText(groupName);
		// Names that were not present when the adapter was built are read from DVMGroupManager.
		Integer cachedCount = groupIndoorCount.get(groupName);
		count = (cachedCount != null) ? cachedCount : DVMGroupManager
				.getInstance(mContext).getNumberOfIndoorsByGroupId(uuid, groupName);
		String indoorTitle2 = mContext.getString(R.string.DVMMOB_indoor);
		if (count > 1) {
			indoorTitle2 = mContext.getString(R.string.DVMMOB_indoors);
		}
		viewHolder.indoorCountsEdit.setText(count + " " + indoorTitle2);
		return vi;
	}

	private View createRenameGroupLayout(final int position, View convertView,
			final String groupName) {
		ViewHolder viewHolder;
		View vi = convertView;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			vi = mInflater.inflate(R.layout.rename_group_item_view, null);
			viewHolder.groupnameEdit = (CustomTextView) vi
					.findViewById(R.id.group_name);
			vi.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) vi.getTag();
		}

		viewHolder.groupnameEdit.setText(groupName);
		// Only the name text opens the dialog; the position is passed so the rename can replace
		// the entry in place.
		viewHolder.groupnameEdit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				showRenameDialog(groupName, view, position);
			}
		});
		return vi;
	}

	/**
	 * Binds only the two views of the plain browsing layout; the ViewHolder's other fields stay
	 * null.
	 */
	private ViewHolder initViewHolder(View view) {
		ViewHolder viewHolder = new ViewHolder();
		viewHolder.groupName = (TextView) view.findViewById(R.id.groupname);
		viewHolder.indoorCounts = (TextView) view
				.findViewById(R.id.indoorlistcount);
		return viewHolder;
	}

	/**
	 * Dismisses only the dialog most recently built by showRenameDialog.
	 */
	public void closeRenamePopUp() {
		if (mRenameDialog != null) {
			mRenameDialog.dismiss();
		}
	}

	public boolean getAllPressed() {
		return isAllPressed;
	}

	@Override
	public int getCount() {
		return groupList.size();
	}

	public boolean getEditableForGroup() {
		return isEditableForGroup;
	}

	public List<String> getGroupDataList() {
		return groupList;
	}

	public boolean getIsRenameGroupSelected() {
		return isRenameGroupSelected;
	}

	@Override
	public String getItem(int position) {
		return groupList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Positions outside the id map's range return -1 instead of reading the list.
		if (position < 0 || position >= mIdMap.size()) {
			return INVALID_ID;
		}

		String item = getItem(position);
		// Returns the position stored for this name; for ["A", "B"], position 1 gives 1.
		return mIdMap.get(item);
	}

	public boolean getSaveEnableForReorder() {
		return saveButtonEnable;
	}

	public List<String> getSelectedGroupList() {
		return selectedGroupList;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final String groupName = groupList.get(position);
		// The flags are checked in a fixed order, so if several are set, rename wins over delete,
		// and delete wins over editable.
		if (isRenameGroupSelected) {
			convertView = createRenameGroupLayout(position, convertView,
					groupName);
		} else if (isDeleteGroupSelected) {
			convertView = createDeleteGroupLayout(position, convertView);
		} else if (isEditableForGroup) {
			convertView = createEditableGroupLayout(convertView, groupName);
		} else {
			ViewHolder viewHolder;
			if (convertView == null) {
				convertView = mInflater.inflate(
						R.layout.edit_group_list_values, null);
				viewHolder = initViewHolder(convertView);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			// A tap builds an indoor fragment scoped to this group, registers it with the
			// activity, and swaps it in; mContext must be a DVMListActivity or the casts throw.
			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dvmIndoorFragments = new DVMIndoorsFragments(mContext,
							true, uuid, groupName);
					dvmIndoorFragments.setIsGroupFragmentSelected(true);
					dvmIndoorFragments.setGroupSelected(true);
					((DVMListActivity) mContext)
							.setIndoorFragment(dvmIndoorFragments);
					fc = ((DVMListActivity) mContext).getFragmentChangeListener();
					fc.replaceFragment(dvmIndoorFragments);
				}
			});
			viewHolder.groupName.setText(groupName);
			int count = DVMGroupManager.getInstance(mContext)
					.getNumberOfIndoorsByGroupId(uuid, groupName);
			// Shown in parentheses, so three indoors read "(3)".
			viewHolder.indoorCounts.setText("(" + count + ")");
		}
		return convertView;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	public boolean isDeleteGroupSelected() {
		return isDeleteGroupSelected;
	}

	@Override
	public boolean isEnabled(int position) {
		// Returning false for every position stops the list's own item clicks; rows respond only
		// through the listeners set on their views.
		return false;
	}

	public boolean isRenamePopUpOpen() {
		return (mRenameDialog == null);
	}

	/**
	 * Refills the adapter's existing list instead of replacing it and does not call
	 * notifyDataSetChanged, so the caller has to trigger the redraw.
	 */
	public void refreshListWithNewList(List<String> groupList) {
		this.groupList.clear();
		this.groupList.addAll(groupList);
		for (int i = 0; i < groupList.size(); i++) {
			mIdMap.put(groupList.get(i), i);
		}
	}

	public void setAllPressed(boolean isAllPressed) {
		this.isAllPressed = isAllPressed;
	}

	public void setDeleteGroupSelected(boolean isDeleteGroupSelected) {
		this.isDeleteGroupSelected = isDeleteGroupSelected;
	}

	public void setEditableForGroup(boolean editableForGroup) {
		this.isEditableForGroup = editableForGroup;
	}

	public void setOnSelectionChangedListener(
			OnSelectionChangedListener onSelectionChangedListener) {
		this.onSelectionChangedListener = onSelectionChangedListener;
	}

	public void setRenameGroupSelected(boolean isRenameGroupSelected) {
		this.isRenameGroupSelected = isRenameGroupSelected;
	}

	public void setSaveEnableForReorder(boolean saveEnable) {
		this.saveButtonEnable = saveEnable;
	}

	public void setSelectedGroupList(List<String> selectedGroupList) {
		this.selectedGroupList = selectedGroupList;
	}

	public void showRenameDialog(final String name, View view,
			final int selectedPosition) {
		// Each call builds a new dialog and overwrites the field, which closeRenamePopUp then acts
		// on.
		mRenameDialog = new CommonAdjustableAlertDialogBuilder(mContext);
		final View contentView = View.inflate(mContext,
				R.layout.rename_device_dialog_layout, null);
		final CustomEditText mDeviceNameEditText = (CustomEditText) contentView
				.findViewById(R.id.appliance_nick_name);
		mRenameDialog.setContentView(contentView);
		mRenameDialog.setTitle(R.string.DVMMOB_rename);
		mRenameDialog.setCancelable(true);
		mRenameDialog.setOkButtonText(R.string.CONMOB_save);
		mDeviceNameEditText.setTextTo(name);
		mDeviceNameEditText.setSelection(name.length());
		// the position is carried in the tag for startRenamingGroups
		mDeviceNameEditText.setTag(selectedPosition + "");
		// Captured once when the dialog opens, so it is the trimmed current name, used to treat an
		// unchanged entry as a plain close.
		final String viewName = mDeviceNameEditText.getText().toString().trim();
		// Checks run in order: empty, unchanged, already used for this uuid, longer than 30
		// characters, special characters; only a name that passes all of them is applied. A
		// 31-character name is rejected with the max-length toast, and returning true keeps the
		// dialog open.
		mDeviceNameEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
				String newName = mDeviceNameEditText.getText().toString()
						.trim();
				if (newName.equals("")) {
					((BaseActivity) mContext)
							.showCustomToast(R.string.DVMMOB_enter_appliance_name);
					return true;
				} else if (newName.equals(viewName)) {
					DebugLog.debugMessage(CLASSTAG, "newName : " + newName
							+ ", viewName : " + viewName);
					mRenameDialog.dismiss();
					return true;
				} else if (DVMGroupManager.getInstance(mContext).isGroupOnMAP(
						uuid, newName)) {
					((BaseActivity) mContext)
							.showCustomToast(R.string.DVMMOB_name_already_exists);
					return true;
				} else if (newName.length() > 30) {
					((BaseActivity) mContext)
							.showCustomToast(R.string.DVMMOB_device_name_max30);
					return true;
				} else if (DVMUtil.isSpecial(newName)) {
					((BaseActivity) mContext)
							.showCustomToast(R.string.DVMMOB_special_character_exists);
					return true;
				} else {
					mRenameDialog.dismiss();
					startRenamingGroups(mDeviceNameEditText);
					return false;
				}
			}
		});

		// Same checks as the editor action, run when the save button is tapped.
		mRenameDialog.setOnOkClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String newName = mDeviceNameEditText.getText().toString()
						.trim();

				if (newName.equals("")) {
					((BaseActivity) mContext)
							.showCustomToast(R.string.DVMMOB_enter_appliance_name);
				} else if (newName.equals(viewName)) {
					DebugLog.debugMessage(CLASSTAG, "newName : " + newName
							+ ", viewName : " + viewName);
					mRenameDialog.dismiss();
				} else if (DVMGroupManager.getInstance(mContext).isGroupOnMAP(
						uuid, newName)) {
					((BaseActivity) mContext)
							.showCustomToast(R.string.DVMMOB_name_already_exists);
				} else if (newName.length() > 30) {
					((BaseActivity) mContext)
							.showCustomToast(R.string.DVMMOB_device_name_max30);
				} else if (DVMUtil.isSpecial(newName)) {
					((BaseActivity) mContext)
							.showCustomToast(R.string.DVMMOB_special_character_exists);
				} else {
					mRenameDialog.dismiss();
					startRenamingGroups(mDeviceNameEditText);
				}
			}
		});

		mDeviceNameEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable mtext) {

				// When the field holds exactly one character and it is whitespace, the field is
				// cleared, so typing a space into an empty field leaves it empty.
				if (mDeviceNameEditText.length() == 1) {
					String trimmedVal = mtext.toString().trim();
					if (trimmedVal.length() == 0) {
						mDeviceNameEditText.setText("");
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int charCount, int after) {
				DebugLog.debugMessage(TAG, "beforeTextChanged received");
			}

			@Override
			public void onTextChanged(CharSequence s, int start,
					int charCount, int after) {
				DebugLog.debugMessage(TAG, "onTextChanged received");
			}
		});

		mRenameDialog.setOnCancelClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mRenameDialog.dismiss();
			}
		});
		// Shown with the edit text passed in so the dialog can tie itself to that field.
		mRenameDialog.show(mDeviceNameEditText);
	}

	public void startRenamingGroups(View view) {
		DebugLog.debugMessage(CLASSTAG, "startRenamingGroups");
		// The tag is the position string set when the dialog was built.
		int position = Integer.parseInt((String) view.getTag());
		String oldName = groupList.get(position);
		String newName = ((EditText) view).getText().toString();
		// A blank name or one already used for this uuid puts the old name back in the field and
		// changes nothing.
		if ((newName == null) || (newName.trim().equals(""))) {
			((CustomEditText) view).setTextTo(oldName);
			return;
		} else if (DVMGroupManager.getInstance(mContext).isGroupOnMAP(uuid,
				newName)) {
			((CustomEditText) view).setTextTo(oldName);
			return;
		}
		Map<String, ?> grpMap = DVMGroupManager.getInstance(mContext)
				.getAllGroupsWithUUID(uuid);
		// The old group's indoor list, read from the stored group map before that group is
		// deleted.
		List<String> iLst = (List<String>) grpMap.get(oldName);
		// Removing and then inserting at the same index keeps the row in place: renaming B to D in
		// ["A", "B", "C"] gives ["A", "D", "C"].
		groupList.remove(position);
		newName = newName.trim();
		int changedNameLength = newName.length();
		// move the group's indoors from the old name to the new one
		DVMGroupManager.getInstance(mContext).deleteGroup(uuid, oldName);
		DVMGroupManager.getInstance(mContext)
				.updateGroup(uuid, newName, iLst);
		groupList.add(position, newName);
		// Saves the full order so the renamed group keeps its slot in storage too.
		DVMGroupManager.getInstance(mContext).updateGroupOrder(uuid, groupList);
		// Gives the new name the old name's position, so getItemId stays the same for that row.
		for (int i = 0; i < groupList.size(); i++) {
			mIdMap.put(groupList.get(i), i);
		}
		DebugLog.debugMessage("jdoe", "changedNameLength :"
				+ changedNameLength);
		DebugLog.debugMessage("jdoe", "changedName :" + newName);
		// Redraws the rows so the new name and its count appear.
		notifyDataSetChanged();
	}

	/**
	 * Caches the views of whichever layout was inflated; fields that layout does not contain stay
	 * null.
	 */
	static class ViewHolder {
		private CustomTextView groupnameEdit;
		private TextView groupName;
		private ImageView selectionImage;
		private TextView indoorCountsEdit;
		private TextView indoorCounts;
	}
}
