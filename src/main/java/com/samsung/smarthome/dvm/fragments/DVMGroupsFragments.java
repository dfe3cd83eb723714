/*
 * Shows one device's groups as a list and drives the shared title bar, button area and name
 * dialog, which the surrounding activity hosts. onCreateView finds those views in the activity,
 * loads the group names for uuid from DVMGroupManager, and binds them through DVMGroupsAdapter
 * under a tappable create header. The title bar's right button opens a popup menu whose entries
 * depend on the group count and on whether outdoor energy data exists. Its choices either start
 * other activities or switch the list into rename or reorder mode by swapping in a second header
 * bar and a new adapter. The flags isEditableForGroup, isRenameEnabled and reorderSuccess record
 * the current mode, and callers read them through public getters.
 */
package com.samsung.smarthome.dvm.fragments;

import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.samsung.common.debug.DebugLog;
import com.samsung.common.titlebar.device.DeviceActionBarBackTitlePowerIcon2;
import com.samsung.component.CustomEditText;
import com.samsung.smarthome.dvm.BaseActivity;
import com.samsung.smarthome.dvm.R;
import com.samsung.smarthome.dvm.activity.DVMSettingsActivity;
import com.samsung.smarthome.dvm.common.MagicNumber;
import com.samsung.smarthome.dvm.dialog.CommonAdjustableAlertDialogBuilder;
import com.samsung.smarthome.dvm.energymanager.UsageMainActivity;
import com.samsung.smarthome.dvm.shp.dataset.DVMDataManager;
import com.samsung.smarthome.dvm.shp.dataset.DVMGroupManager;
import com.samsung.smarthome.dvm.util.DVMUtil;
import com.samsung.smarthome.dvm.views.DVMGroupView;
import com.samsung.smarthome.dvm.views.HeaderView;

import java.util.ArrayList;
import java.util.List;

public class DVMGroupsFragments extends Fragment implements
		OnReorderStatusChangeListener, MagicNumber {
	/**
	 * Returned by toString, so the fragment's string form is this short constant.
	 */
	public static final String GROUPFRAGMENT = "gr";
	private static final String TAG = DVMGroupsFragments.class.getSimpleName();
	private static final String LAUNCHED_FOR = "launchedFor";
	private static final String GROUP_SELECTED = "groupSelected";
	private static final String GROUP_NAME = "groupName";

	/**
	 * Set only through setEditableForGroup when enableGroupEditing runs, and read back by
	 * getEditableForGroup.
	 */
	private boolean isEditableForGroup = false;
	private boolean isRenameEnabled = false;
	/**
	 * Set true on Save or when change order is chosen from the menu, and false on Cancel or back
	 * in the reorder header. While it is true, enableGroupEditing reloads the list order held by
	 * the view.
	 */
	private boolean reorderSuccess = false;
	/**
	 * Key passed to every DVMGroupManager query and to the settings screen, so the instance built
	 * with context and uuid is the one that can load groups.
	 */
	private String uuid;
	private View listHeaderView;
	private View linewhole;
	private HeaderView mTitleBarForReorder;
	/**
	 * Cached group names for the create header's limit check. They are reloaded in onCreateView
	 * and again on every onResume.
	 */
	private List<String> groupLists;
	/**
	 * Holds the group-name dialog while it is open. Every close path nulls it so that the next
	 * header tap builds a fresh dialog.
	 */
	private CommonAdjustableAlertDialogBuilder mRenameDialog = null;
	private DVMGroupView dvmgroupView;
	private Context mContext;
	private DVMGroupsAdapter dvmGroupsAdatper;
	private DeviceActionBarBackTitlePowerIcon2 mDvmTitleBar;
	private LinearLayout buttonHolderContainer;
	private RelativeLayout buttonHolder;

	public DVMGroupsFragments() {
		mContext = getActivity();
	}

	public DVMGroupsFragments(Context context, String uuid) {
		this.mContext = context;
		this.uuid = uuid;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The title bars, button holders and divider belong to the activity layout, not this
		// fragment's view, so they are looked up through getActivity.
		mDvmTitleBar = (DeviceActionBarBackTitlePowerIcon2) getActivity()
				.findViewById(R.id.title_bar);
		mTitleBarForReorder = (HeaderView) getActivity().findViewById(
				R.id.title_bar_reorder);
		// Needs mDvmTitleBar from the line above, because initHeader dereferences it at once.
		initHeader();
		buttonHolderContainer = (LinearLayout) getActivity().findViewById(R.id.button_holder_container);
		buttonHolder = (RelativeLayout) getActivity().findViewById(R.id.button_holder_two);
		linewhole = (View) getActivity().findViewById(R.id.linewhole);

		linewhole.setAlpha(1);
		groupLists = DVMGroupManager.getInstance(mContext).getAllGroupsListWise(
				uuid);
		View v = inflater.inflate(R.layout.group_fragment, null, false);
		listHeaderView = inflater.inflate(R.layout.create_group_header, null);
		dvmGroupsAdatper = new DVMGroupsAdapter(mContext, groupLists, uuid);
		dvmgroupView = (DVMGroupView) v.findViewById(R.id.dvm_group_view);
		// The header is added and setHeaderIncluded is marked in the same step. Later mode
		// switches read that flag to decide whether to add or remove the header.
		dvmgroupView.addHeaderView(listHeaderView);
		dvmgroupView.setHeaderIncluded(true);
		dvmgroupView.setAdapter(dvmGroupsAdatper);
		dvmgroupView.setOnReorderChangeListener(this);
		dvmGroupsAdatper.notifyDataSetChanged();
		buttonHolder.setVisibility(View.VISIBLE);
		buttonHolderContainer.setVisibility(View.VISIBLE);
		
		
		listHeaderView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Caps groups at 16. For example, with 15 groups the dialog opens, and with 16 the
				// max-16 toast is shown instead.
				if (groupLists.size() < 16) {
					openCreateGroupDialogue();
				} else if (groupLists.size() >= 16) {
					((BaseActivity) getActivity())
							.showCustomToast(R.string.DVMMOB_group_max16);
				}
			}
		});
		dvmgroupView.setLongClickable(true);
		dvmgroupView.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View arg0) {
				return false;
			}
		});
		dvmgroupView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				
			}
		});
		setDVMGroupView(dvmgroupView);
		return v;
	}

	/**
	 * Puts the main title bar into its normal state: back button hidden, power button hidden,
	 * Wi-Fi kit title. Hide methods call this again after a mode ends.
	 */
	private void initHeader() {
		mDvmTitleBar.setVisibilityOfLeftBtn(View.GONE);
		mDvmTitleBar.setLeftButtonClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				getActivity().onBackPressed();
			}
		});
		mDvmTitleBar.hidePowerButton();
		mDvmTitleBar.setRightButton2ClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The count is read from the manager each time the button is tapped, so the menu
				// reflects groups added or removed since the list was loaded.
				int groupCount = DVMGroupManager.getInstance(mContext)
						.getAllGroupsWithUUID(uuid).size();
				// A negative outdoor energy value means no energy entry. Zero still counts as
				// present, because only a value below 0 fails the test.
				boolean hasEnergy = !(DVMDataManager.getInstance()
						.getSmartHomeDVMOutDoorUnitData()
						.getOutdoorUnitEnergyConsumption() < 0);
				// menu type: 0-2 with energy monitor, 3-5 without, by group count (none, one, several)
				int menuType = 0;
				// Worked case: energy reported as -1 with 3 groups gives hasEnergy false and
				// groupCount > 1, so menuType is 5. That menu offers rename, delete, change order
				// and settings.
				if (hasEnergy) {
					if (groupCount == 0) {
						menuType = 0;
					} else if (groupCount == 1) {
						menuType = 1;
					} else if (groupCount > 1) {
						menuType = 2;
					}
				} else {
					if (groupCount == 0) {
						menuType = 3;
					} else if (groupCount == 1) {
						menuType = 4;
					} else if (groupCount > 1) {
						menuType = 5;
					}
				}
				showContextMenu(menuType);
			}
		});
		mDvmTitleBar.setTitleText(R.string.DVMMOB_WiFi_Kit);

	}

	/**
	 * Rename header: save is enabled at once and there is no cancel button. Back and Done both
	 * just go through the activity's back handling.
	 */
	private void initHeaderForRename() {
		mTitleBarForReorder.setEditMode(true);
		mTitleBarForReorder.setCancelButtonVisibility(View.GONE);
		mTitleBarForReorder.setEditSaveEnabled(true);
		mTitleBarForReorder.setEditTitle(getResources().getString(
				R.string.DVMMOB_rename));
		mTitleBarForReorder.setSaveText(getResources().getString(
				R.string.DVMMOB_done));
		mTitleBarForReorder.setEditBackGroundColor(Color.parseColor("#eaeaeb"));
		mTitleBarForReorder
				.setEditBackButtonBackground(R.drawable.cs_header_homechat_back_selector);
		mTitleBarForReorder.setOnEditBackClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().onBackPressed();
			}
		});
		mTitleBarForReorder.setOnSaveClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				getActivity().onBackPressed();

			}
		});

	}

	/**
	 * Reorder header starts with Save disabled. onReorderStatusChange enables it once the list
	 * reports a change.
	 */
	private void initHeaderForReorder() {
		mTitleBarForReorder.setEditMode(true);
		mTitleBarForReorder.setCancelButtonVisibility(View.VISIBLE);
		mTitleBarForReorder.setEditCancelText(getResources().getString(
				R.string.DVMMOB_cancel));
		mTitleBarForReorder.setEditSaveEnabled(false);
		mTitleBarForReorder.setEditTitle(getResources().getString(
				R.string.DVMMOB_change_order));
		mTitleBarForReorder.setSaveText(getResources().getString(
				R.string.DVMMOB_save));
		mTitleBarForReorder.setEditBackGroundColor(Color.parseColor("#eaeaeb"));
		mTitleBarForReorder
				.setEditBackButtonBackground(R.drawable.cs_header_homechat_back_selector);
		mTitleBarForReorder.setOnCancelClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing the flag before going back marks the reorder as not saved. Save sets it
				// true instead.
				setReorderSuccess(false);
				getActivity().onBackPressed();
			}
		});
		mTitleBarForReorder.setOnEditBackClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setReorderSuccess(false);
				getActivity().onBackPressed();
			}
		});
		mTitleBarForReorder.setOnSaveClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setReorderSuccess(true);
				getActivity().onBackPressed();
			}
		});

	}

	/**
	 * Builds the dialog only when none is open, so repeated header taps do not stack dialogs. The
	 * ok, cancel and dismiss handlers, and showing it, are wired in setRenameDialogListener.
	 */
	private void openCreateGroupDialogue() {
		if (mRenameDialog == null) {
			mRenameDialog = new CommonAdjustableAlertDialogBuilder(
					mContext);
			final View v = View.inflate(mContext,
					R.layout.rename_device_dialog_layout, null);

			final CustomEditText mDeviceNameEditText = (CustomEditText) v
					.findViewById(R.id.appliance_nick_name);
			mRenameDialog.setContentView(v);
			mRenameDialog.setTitle(R.string.DVMMOB_group_name);
			mRenameDialog.setCancelable(true);
			mRenameDialog.setOkButtonText(R.string.DVMMOB_ok);
			// Captured once, when the dialog is built. Later input equal to this text just closes
			// the dialog without creating anything.
			final String viewName = mDeviceNameEditText.getText().toString()
					.trim();
			mDeviceNameEditText
					.setOnEditorActionListener(new TextView.OnEditorActionListener() {

						@Override
						public boolean onEditorAction(TextView v, int actionId,
								KeyEvent event) {
							// Pressing Done on the keyboard runs the same checks as the OK button,
							// in this order: empty, unchanged, already existing, longer than 30
							// characters, special characters.
							if (actionId == EditorInfo.IME_ACTION_DONE) {
								String newName = mDeviceNameEditText.getText()
										.toString().trim();

								if (newName.equals("")) {
									((BaseActivity) mContext)
											.showCustomToast(R.string.DVMMOB_enter_appliance_name);
									// Returning true consumes the action, so the dialog stays open
									// for correction after the toast.
									return true;
								} else if (newName.equals(viewName)) {
									mRenameDialog.dismiss();
									mRenameDialog = null;
									return true;

								} else if (DVMGroupManager.getInstance(
										mContext).isGroupOnMAP(uuid,
										newName)) {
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
									mRenameDialog = null;
									// A valid new name closes the dialog and opens the add-indoor
									// screen. The screen gets the launchedFor value "indoor",
									// groupSelected false and the chosen name.
									Intent i = new Intent(getActivity(),
											DVMAddIndoorActivity.class);
									i.putExtra(LAUNCHED_FOR,"indoor");
									i.putExtra(GROUP_SELECTED,false);
									i.putExtra(GROUP_NAME, newName);
									startActivity(i);

								}
							}

							// Reached after a successful launch or for any action other than Done.
							// Returning false leaves the key for the editor's default handling.
							return false;
						}
					});

			mDeviceNameEditText.addTextChangedListener(new TextWatcher() {

				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {
				}

				@Override
				public void onTextChanged(CharSequence s, int start,
						int before, int count) {
				}

				@Override
				public void afterTextChanged(Editable s) {

					// Clears the field when its only character is whitespace, so a name cannot
					// begin with a blank.
					if (mDeviceNameEditText.length() == 1
							&& s.toString().trim().length() == 0) {
						mDeviceNameEditText.setText("");
					}
				}
			});

			setRenameDialogListener(mDeviceNameEditText, viewName);
		}

	}

	private void setEditableForGroup(boolean b) {
		isEditableForGroup = b;
	}

	/**
	 * Wires the dialog's buttons and shows it. The dismiss listener is attached after show and
	 * nulls the field however the dialog closes.
	 */
	private void setRenameDialogListener(final CustomEditText mDeviceNameEditText, final String viewName) {
		mRenameDialog.setOnOkClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				String newName = mDeviceNameEditText.getText().toString()
						.trim();

				// A failed check only shows a toast and leaves the dialog open. The dialog is
				// dismissed only for an unchanged name or a valid new one.
				if (newName.equals("")) {
					((BaseActivity) mContext)
							.showCustomToast(R.string.DVMMOB_enter_appliance_name);
				} else if (newName.equals(viewName)) {
					mRenameDialog.dismiss();
					mRenameDialog = null;

				} else if (DVMGroupManager.getInstance(mContext)
						.isGroupOnMAP(uuid, newName)) {
					((BaseActivity) mContext)
							.showCustomToast(R.string.DVMMOB_name_already_exists);
				}

				else if (newName.length() > 30) {
					((BaseActivity) mContext)
							.showCustomToast(R.string.DVMMOB_device_name_max30);
				}

				else if (DVMUtil.isSpecial(newName)) {
					((BaseActivity) mContext)
							.showCustomToast(R.string.DVMMOB_special_character_exists);
				} else {
					mRenameDialog.dismiss();
					mRenameDialog = null;
					// Unlike the keyboard path, this intent carries only launchedFor and the group
					// name.
					Intent i = new Intent(getActivity(),
							DVMAddIndoorActivity.class);
					i.putExtra(LAUNCHED_FOR, "indoor");
					i.putExtra(GROUP_NAME, newName);
					startActivity(i);
				}
			}
		});

		mRenameDialog.setOnCancelClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				mRenameDialog.dismiss();
				mRenameDialog = null;

			}
		});

		mRenameDialog.show(mDeviceNameEditText);
		mRenameDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialogInterface) {
				mRenameDialog = null;
			}
		});

	}

	/**
	 * Enters reorder mode with true and leaves it with false. It swaps the left button, title text
	 * and adapter. The header is toggled on every call whatever the flag is, so calls must
	 * alternate to keep the header in step.
	 */
	public void enableGroupEditing(boolean isHeaderIncluded) {
		
		if(isHeaderIncluded){
			mDvmTitleBar.setVisibilityOfLeftBtn(android.view.View.VISIBLE);
		}else{
			mDvmTitleBar.setVisibilityOfLeftBtn(android.view.View.GONE);
		}
		ArrayList<String> uuidList = DVMGroupManager.getInstance(mContext)
				.getAllGroupsListWise(uuid);
		setEditableForGroup(isHeaderIncluded);
		// The old adapter is detached before the header is added or removed. The fresh adapter is
		// attached only after that change.
		dvmgroupView.setAdapter(null);
		dvmGroupsAdatper = new DVMGroupsAdapter(mContext, uuidList, uuid);
		dvmGroupsAdatper.setEditableForGroup(isHeaderIncluded);
		int resId = R.string.DVMMOB_WiFi_Kit;
		// Editing shows the edit title and the normal state shows the Wi-Fi kit title. The same
		// flag is passed to the title bar's edit mode.
		if(isHeaderIncluded){
			resId = R.string.DVMMOB_edit;
		}else{
			resId = R.string.DVMMOB_WiFi_Kit;
		}
		mDvmTitleBar.setEditModeEnableForGroup(isHeaderIncluded, resId);

		if (reorderSuccess) {
			// Hands the view the current stored order while reorder is active or was saved.
			dvmgroupView.setUuidList(DVMGroupManager.getInstance(mContext)
					.getAllGroupsListWise(uuid));
		}

		if (dvmgroupView.isHeaderIncluded()) {
			dvmgroupView.removeHeaderView(listHeaderView);
			dvmgroupView.setHeaderIncluded(false);
		} else {
			dvmgroupView.addHeaderView(listHeaderView);
			dvmgroupView.setHeaderIncluded(true);
		}

		dvmgroupView.setAdapter(dvmGroupsAdatper);
		dvmgroupView.invalidateViews();

	}

	/**
	 * Rename counterpart of enableGroupEditing. It sets the rename flag and the adapter's rename
	 * mode, and toggles the header the same way, but leaves the main title bar untouched.
	 */
	public void enableGroupRenaming(boolean isHeaderIncluded) {

		ArrayList<String> uuidList = DVMGroupManager.getInstance(mContext)
				.getAllGroupsListWise(uuid);
		setRenameForGroup(isHeaderIncluded);
		dvmGroupsAdatper = new DVMGroupsAdapter(mContext, uuidList, uuid);
		dvmGroupsAdatper.setRenameGroupSelected(isHeaderIncluded);
		dvmgroupView.setAdapter(null);

		if (dvmgroupView.isHeaderIncluded()) {
			dvmgroupView.removeHeaderView(listHeaderView);
			dvmgroupView.setHeaderIncluded(false);
		} else {
			dvmgroupView.addHeaderView(listHeaderView);
			dvmgroupView.setHeaderIncluded(true);
		}

		dvmgroupView.setAdapter(dvmGroupsAdatper);

	}

	public DVMGroupView getDVMGroupView() {
		return dvmgroupView;
	}

	public boolean getEditableForGroup() {
		return isEditableForGroup;
	}

	public boolean getReorderSuccess() {
		return reorderSuccess;
	}

	/**
	 * Restores the main title bar and hides the mode bar. It re-runs initHeader, which hides the
	 * left button and resets the title.
	 */
	public void hideTitleBarForReName() {
		mDvmTitleBar.setVisibility(View.VISIBLE);
		mTitleBarForReorder.setVisibility(View.GONE);
		initHeader();
	}

	public void hideTitleBarForReorder() {
		mDvmTitleBar.setVisibility(View.VISIBLE);
		mTitleBarForReorder.setVisibility(View.GONE);
		initHeader();
	}

	public boolean isRenameForGroup() {
		return isRenameEnabled;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Asks the framework to keep this instance across activity re-creation.
		setRetainInstance(true);
		// An open name dialog is dismissed when pausing, and the field is reset to null.
		if (mRenameDialog != null) {
			mRenameDialog.dismiss();
			mRenameDialog = null;
		}
	}

	@Override
	public void onReorderStatusChange(boolean isEnabled) {
		mTitleBarForReorder.setEditSaveEnabled(isEnabled);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads the groups so the list and the 16-group limit see changes made while the screen
		// was away.
		groupLists = DVMGroupManager.getInstance(mContext).getAllGroupsListWise(
				uuid);
		dvmGroupsAdatper.refreshListWithNewList(groupLists);
		dvmGroupsAdatper.notifyDataSetChanged();
		// An open name dialog is closed on resume as well as on pause.
		if (mRenameDialog != null) {
			mRenameDialog.dismiss();
			mRenameDialog = null;
		}
		if(!dvmGroupsAdatper.isRenamePopUpOpen()){
			dvmGroupsAdatper.closeRenamePopUp();
		}
	}

	public void setDVMGroupView(DVMGroupView dvmgroupView) {
		this.dvmgroupView = dvmgroupView;
	}

	public void setRenameForGroup(boolean b) {
		isRenameEnabled = b;
	}

	public void setReorderSuccess(boolean reorderSuccess) {
		this.reorderSuccess = reorderSuccess;
	}

	/**
	 * Takes the menuType chosen in initHeader. Item ids carry fixed meanings: 0 rename, 1 delete,
	 * 2 change order, 3 energy monitor, 4 settings. Each case adds a subset of these in display
	 * order.
	 */
	public void showContextMenu(int i) {
		final int id = i;
		// The popup is anchored to the title bar's second right-icon wrapper.
		PopupMenu menu = new PopupMenu(mContext,
				mDvmTitleBar.findViewById(R.id.right_icon2_wrapper));
		switch (id) {
		case 0:
			menu.getMenu().add(0, 3, 0,
					R.string.DVMMOB_energy_monitor);
			menu.getMenu().add(0, 4, 1,
					R.string.DVMMOB_settings);
			break;

		// Rename and delete appear only when at least one group exists, in cases 1, 2, 4 and 5.
		// Change order is added only for several groups, in cases 2 and 5.
		case 1:// when group exists,

			menu.getMenu()
					.add(0, 0, 0, R.string.DVMMOB_rename);
			menu.getMenu().add(0, 1, 1,
					R.string.DVMMOB_group_delete);
			menu.getMenu().add(0, 3, 2,
					R.string.DVMMOB_energy_monitor);
			menu.getMenu().add(0, 4, 3,
					R.string.DVMMOB_settings);
			break;

		case 2:
			menu.getMenu()
					.add(0, 0, 0, R.string.DVMMOB_rename);
			menu.getMenu().add(0, 1, 1,
					R.string.DVMMOB_group_delete);
			menu.getMenu().add(0, 2, 2,
					R.string.DVMMOB_change_order);
			menu.getMenu().add(0, 3, 3,
					R.string.DVMMOB_energy_monitor);
			menu.getMenu().add(0, 4, 4,
					R.string.DVMMOB_settings);

			break;

		case 3:
			menu.getMenu().add(0, 4, 0,
					R.string.DVMMOB_settings);

			break;

		case 4:
			menu.getMenu()
					.add(0, 0, 0, R.string.DVMMOB_rename);
			menu.getMenu().add(0, 1, 1,
					R.string.DVMMOB_group_delete);
			menu.getMenu().add(0, 4, 2,
					R.string.DVMMOB_settings);
			break;
		case 5:

			menu.getMenu()
					.add(0, 0, 0, R.string.DVMMOB_rename);
			menu.getMenu().add(0, 1, 1,
					R.string.DVMMOB_group_delete);
			menu.getMenu().add(0, 2, 2,
					R.string.DVMMOB_change_order);
			menu.getMenu().add(0, 4, 3,
					R.string.DVMMOB_settings);
			break;

		default:
			break;
		}
		// The built menu and its click handler are handed to the title bar together.
		mDvmTitleBar.setOnDeviceFragmentMenuPopupForGroup(menu,
				new PopupMenu.OnMenuItemClickListener() {

					@Override
					public boolean onMenuItemClick(MenuItem item) {
						if (item.getItemId() == 1) {
							// Delete opens the add-indoor screen with the launchedFor value
							// "group" instead of deleting here.
							Intent iGroup = new Intent(getActivity(),
									DVMAddIndoorActivity.class);
							iGroup.putExtra(LAUNCHED_FOR, "group");
							startActivity(iGroup);

						} else if (item.getItemId() == 0) {
							// Both list modes first hide the button area and the divider, then
							// swap title bars, then rebuild the list in the chosen mode.
							buttonHolder.setVisibility(View.GONE);
							buttonHolderContainer.setVisibility(View.GONE);
							linewhole.setAlpha(0);
							showTitleBarFroRename();
							enableGroupRenaming(true);
						} else if (item.getItemId() == 2) {
							buttonHolder.setVisibility(View.GONE);
							buttonHolderContainer.setVisibility(View.GONE);
							linewhole.setAlpha(0);
							showTitleBarForReorder();
							// Set before enableGroupEditing so that the call loads the current
							// stored order into the view.
							reorderSuccess = true;
							enableGroupEditing(true);
						} else if (item.getItemId() == 3) {
							Intent energymonitor = new Intent(mContext,
									UsageMainActivity.class);
							startActivity(energymonitor);
						} else if (item.getItemId() == 4) {
							Intent settings = new Intent(mContext,
									DVMSettingsActivity.class);
							// Settings receives the Wi-Fi kit's temperature unit as a string, its
							// increment, and this fragment's uuid.
							settings.putExtra(
									"unit",
									DVMDataManager.getInstance()
											.getSmartHomeDVMWifikitData()
											.getWifiKitTempUnit().toString());
							settings
									.putExtra(
											"increment",
											DVMDataManager.getInstance()
													.getSmartHomeDVMWifikitData()
													.getWifiKitTempIncrement());
							settings.putExtra("uuid", uuid);
							startActivity(settings);
						} else if (item.getItemId() == 5) {
							DebugLog.debugMessage(TAG, "customer service cliked");
						}
						// Returns false for every item, including those already handled above.
						return false;
					}
				});

	}

	/**
	 * Hides the main bar, shows the second bar and sets it up for reorder. hideTitleBarForReorder
	 * undoes it.
	 */
	public void showTitleBarForReorder() {
		mDvmTitleBar.setVisibility(View.GONE);
		mTitleBarForReorder.setVisibility(View.VISIBLE);
		initHeaderForReorder();
	}

	/**
	 * Same swap as for reorder, but the second bar is set up for rename.
	 */
	public void showTitleBarFroRename() {
		mDvmTitleBar.setVisibility(View.GONE);
		mTitleBarForReorder.setVisibility(View.VISIBLE);
		initHeaderForRename();
	}

	@Override
	public String toString() {
		return GROUPFRAGMENT;
	}

}
