/*
 * Lists a device's schedules and lets the user create, edit and bulk-delete them. Loading goes
 * through DVMShpSchedulerController, whose callback onReceivedSchedules replaces schduleDataList
 * from DVMDataManager and rebuilds the list through enableDelete. enableDelete is the single place
 * that switches between browse mode and delete-selection mode; it rebuilds the adapter, header row
 * and title bar each time. Deletion sends one request per checked schedule and counts the
 * callbacks in deleteCounter; only when the last one returns does the screen reload and report the
 * result. Create and edit screens are opened for a result, and their returned schedule is patched
 * into the list without a reload.
 */
package com.samsung.smarthome.dvm.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;

import com.samsung.common.debug.DebugLog;
import com.samsung.common.dialog.PopupBasicBuilder;
import com.samsung.smarthome.dvm.BaseActivity;
import com.samsung.smarthome.dvm.R;
import com.samsung.smarthome.dvm.energymanager.UsageMainActivity;
import com.samsung.smarthome.dvm.fragments.ScheduleViewAdapter;
import com.samsung.smarthome.dvm.shp.controller.DVMScheduleListner;
import com.samsung.smarthome.dvm.shp.controller.DVMShpSchedulerController;
import com.samsung.smarthome.dvm.shp.dataset.DVMDataManager;
import com.samsung.smarthome.dvm.shp.dataset.ScheduleData;
import com.samsung.smarthome.dvm.util.DipConverter;
import com.samsung.smarthome.dvm.views.HeaderView;

import java.util.ArrayList;
import java.util.List;

public class ScheduleMainController extends BaseActivity implements DVMScheduleListner {

	private static final String TAG = ScheduleMainController.class.getSimpleName();
	/**
	 * Request codes for startActivityForResult; onActivityResult switches on them to decide
	 * whether to append a new schedule or replace the edited one.
	 */
	public static final int SCHEDULE_CREATE_MODE = 1;
	public static final int SCHEDULE_EDIT_MODE = 2;
	private static final String IS_EDIT_MODE = "isEditMode";
	private static final int HEADER_PADDING_SIDE_DP = 11;
	/**
	 * Create clicks open the create screen only while the list holds fewer than this many
	 * schedules; at 10 a toast is shown instead.
	 */
	private static final int MAX_SCHEDULE_LIMIT = 10;
	private static final int HEADER_PADDING_TOP_DP = 14;
	private ListView listScheduleView;
	private ScheduleViewAdapter adapter;
	private PopupBasicBuilder mAlertDialogBuilder;
	private HeaderView mTitleBar;
	private LinearLayout deleteAllSchedule;
	private ImageView selectAllIcon;
	/**
	 * True while the list is in delete-selection mode; enableDelete sets it, and
	 * onReceivedSchedules and onPressingBack read it to decide whether to keep check marks or
	 * leave the mode.
	 */
	private boolean isEditable;
	private Context mContext;
	/**
	 * Replaced as a whole object by onReceivedSchedules, so an adapter built earlier keeps the
	 * previous list until enableDelete builds a new adapter.
	 */
	private List<ScheduleData> schduleDataList = new ArrayList<ScheduleData>();
	private RelativeLayout createScheduleHeaderView;
	/**
	 * Delete requests still awaiting a callback; set by deleteSeletedSchedule and counted down by
	 * handleDeleteResponse.
	 */
	private int deleteCounter = 0;
	/**
	 * Starts each batch as true; a single onFailure flips it, so one failed request marks the
	 * whole batch as failed. It is reset to true once the batch completes.
	 */
	private boolean isDeletedSuccessfully = true;

	private static final int DVM_HEADER_MENU_WITHOUT_SCHEDULE = R.menu.smart_home_dvm_menu_without_schedule;
	private static final int DVM_HEADER_MENU_WITHOUT_SCHEDULE_NO_POWER = R.menu.smart_home_dvm_menu_without_schedule_no_power;
	private static final int DVM_HEADER_MENU_WITH_SCHEDULE = R.menu.smart_home_dvm_menu_with_schedule;
	private static final int DVM_HEADER_MENU_WITH_SCHEDULE_POWER = R.menu.smart_home_dvm_menu_with_schedule_power;

	/**
	 * The counter is incremented before each request is sent, so it equals the number of requests
	 * that will call back through onScheduleDelete or onFailure.
	 */
	private void deleteSeletedSchedule() {
		showDVMProgressDialog(2);
		deleteCounter = 0;

		for (ScheduleData scheduleData : schduleDataList) {
			if (scheduleData.isChecked()) {
				deleteCounter++;
				DVMShpSchedulerController.getInstance(mContext).deleteSchedulerForId(scheduleData, this);
			}
		}
	}

	/**
	 * The result arrives asynchronously in onReceivedSchedules, which also closes this progress
	 * dialog.
	 */
	private void fetchData() {
		// Show Progress
		showDVMProgressDialog(2);
		DVMShpSchedulerController.getInstance(mContext).getSchedulers(this);
	}

	/**
	 * Runs once per delete callback, whether it succeeded or failed. Only the last response
	 * (counter reaching 0) reloads the list, and delete mode stays on only when something failed.
	 * Example: three checked, two succeed and one fails: counter goes 3, 2, 1, 0, the flag is
	 * false, enableDelete(true) runs and the failure toast appears.
	 */
	private void handleDeleteResponse() {
		deleteCounter--;

		if (deleteCounter == 0) {
			closeDVMProgressDialog();
			fetchData();
			enableDelete(!isDeletedSuccessfully);

			if (isDeletedSuccessfully) {
				showCustomToast(R.string.DVMMOB_schedule_delete_success);
			} else {
				showCustomToast(R.string.DVMMOB_schedule_delete_fail);
			}
			isDeletedSuccessfully = true;
		}
	}

	/**
	 * Back leaves delete mode or closes the screen, cancel leaves delete mode and reloads to drop
	 * the check marks, and save asks for confirmation only when at least one item is checked.
	 */
	private void initHeader() {
		mTitleBar.setHeaderBackground(R.drawable.bg_action_setting);
		mTitleBar.setEditBackground(R.drawable.bg_action_setting);
		mTitleBar.setTitle(R.string.DVMMOB_schedule);

		mTitleBar.setOnBackButtonClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View paramView) {
				onPressingBack();
			}
		});

		mTitleBar.setOnMenuButtonClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View paramView) {
				showContextMenu();
			}
		});

		mTitleBar.setOnCancelClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View paramView) {
				enableDelete(false);
				fetchData();
			}
		});

		mTitleBar.setOnSaveClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View paramView) {
				if (isAnyScheduleSelected()) {
					showDeleteAlertDialogue();
				}
			}
		});
	}

	private boolean isAnyScheduleSelected() {
		boolean isAnySelected = false;

		for (ScheduleData scheduleData : schduleDataList) {
			if (scheduleData.isChecked()) {
				isAnySelected = true;
				break;
			}
		}

		return isAnySelected;
	}

	/**
	 * Takes the freshly loaded schedules and copies each item's check state from the current list
	 * by matching scheduler id, so selections survive a reload in delete mode. Items with no match
	 * in the current list keep the checked state they arrived with.
	 */
	private List<ScheduleData> makeDataChecked() {
		List<ScheduleData> scheduleDataListToBeReturned = DVMDataManager.getInstance().getSchedules();

		for (ScheduleData currentScheduleDataToBeSelected : scheduleDataListToBeReturned) {
			for (ScheduleData selectedScheduleData : schduleDataList) {
				if (currentScheduleDataToBeSelected.getSchedulerId().equals(selectedScheduleData.getSchedulerId())) {
					currentScheduleDataToBeSelected.setChecked(selectedScheduleData.isChecked());
				}
			}
		}

		return scheduleDataListToBeReturned;
	}

	private void onPressingBack() {
		if (isEditable) {
			enableDelete(false);
		} else {
			finish();
		}
	}

	/**
	 * Chooses one of four menus from two facts: whether any schedule exists and whether outdoor
	 * energy consumption is non-negative, a negative reading being treated as no power data.
	 * Example: 3 schedules and consumption -1 gives the with-schedule menu without the power item.
	 * The initial value is used only when consumption is NaN, because then every comparison fails.
	 */
	private void showContextMenu() {
		int devcieFragmentMenuId = R.menu.smart_home_dvm_menu_with_schedule;
		float currentOutDoorEnergyConsumption = DVMDataManager.getInstance().getSmartHomeDVMOutDoorUnitData()
				.getOutdoorUnitEnergyConsumption();

		// No schedule and No powerline
		if (schduleDataList.size() == 0 && currentOutDoorEnergyConsumption < 0) {
			devcieFragmentMenuId = DVM_HEADER_MENU_WITHOUT_SCHEDULE_NO_POWER;
		}
		// Schedule and NoPowerline
		else if (schduleDataList.size() > 0 && currentOutDoorEnergyConsumption < 0) {
			devcieFragmentMenuId = DVM_HEADER_MENU_WITH_SCHEDULE;
		}
		// Schedule and Powerline
		else if (schduleDataList.size() > 0 && currentOutDoorEnergyConsumption >= 0) {
			devcieFragmentMenuId = DVM_HEADER_MENU_WITH_SCHEDULE_POWER;
		}
		// No schedule and Powerline
		else if (schduleDataList.size() == 0 && currentOutDoorEnergyConsumption >= 0) {
			devcieFragmentMenuId = DVM_HEADER_MENU_WITHOUT_SCHEDULE;
		}

		mTitleBar.setOnDeviceFragmentMenuPopup(devcieFragmentMenuId, new PopupMenu.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				// The handler returns false for every item, after delete enters selection mode and
				// the other two open their screens.
				if (item.getItemId() == R.id.deleteSchedule) {
					enableDelete(true);
				} else if (item.getItemId() == R.id.currentPower) {
					Intent intent = new Intent(mContext, UsageMainActivity.class);
					startActivity(intent);
				} else if (item.getItemId() == R.id.settings) {
					Intent DVMSettingsActivityIntent = new Intent(mContext, DVMSettingsActivity.class);
					DVMSettingsActivityIntent.putExtra("unit", DVMDataManager.getInstance()
							.getSmartHomeDVMWifikitData().getWifiKitTempUnit().toString());
					DVMSettingsActivityIntent.putExtra("increment", DVMDataManager.getInstance()
							.getSmartHomeDVMWifikitData().getWifiKitTempIncrement());
					DVMSettingsActivityIntent.putExtra("uuid", DVMDataManager.getInstance()
							.getSmartHomeDVMWifikitData().getUuid());
					startActivity(DVMSettingsActivityIntent);
				}
				return false;
			}
		});
	}

	/**
	 * The message depends on the count: one checked item uses message_1, two or more use
	 * message_2. A dialog is built only when none is showing. Both buttons dismiss it and clear
	 * the field, so the next save builds a fresh dialog with the current count.
	 */
	private void showDeleteAlertDialogue() {
		int identifier = 0;
		int multipleMessageId = R.string.DVMMOB_schedule_delete_message_2;
		int messageId = R.string.DVMMOB_schedule_delete_message_1;
		int countOfSelectedSchedule = 0;

		for (ScheduleData scheduleData : schduleDataList) {
			if (scheduleData.isChecked()) {
				countOfSelectedSchedule++;
			}
		}

		identifier = countOfSelectedSchedule > 1 ? multipleMessageId : messageId;

		if (mAlertDialogBuilder == null) {
			mAlertDialogBuilder = new PopupBasicBuilder(mContext, PopupBasicBuilder.ePopupButtonStyle.dual,
					R.string.DVMMOB_delete, identifier, R.string.CONMOB_cancel, R.string.CONMOB_ok);
			mAlertDialogBuilder.setCancelable(false);
			mAlertDialogBuilder.setOnCancelClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					DebugLog.debugMessage(TAG, "Disconnectpopup:onClick");
					if (mAlertDialogBuilder != null) {
						mAlertDialogBuilder.dismiss();
						mAlertDialogBuilder = null;
					}
				}
			});
			mAlertDialogBuilder.setOnAddedClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					isDeletedSuccessfully = true;
					deleteSeletedSchedule();
					selectAllIcon.setActivated(false);

					// This check sees the list before any delete callback has returned, since the
					// requests are only sent at this point.
					if (schduleDataList.size() == 0) {
						enableDelete(false);
					}

					DebugLog.debugMessage(TAG, "Disconnectpopup:mAlertDialogBuilder is null : "
							+ mAlertDialogBuilder);

					if (mAlertDialogBuilder != null) {
						mAlertDialogBuilder.dismiss();
						mAlertDialogBuilder = null;
					}
				}
			});
			mAlertDialogBuilder.show();
		}
	}

	/**
	 * This should update main UI after editable option.
	 */
	public void enableDelete(boolean isEditModeChanged) {
		// Every call builds a new adapter around the current schduleDataList object, because
		// onReceivedSchedules may have replaced that list since the last adapter was built.
		isEditable = isEditModeChanged;

		adapter = new ScheduleViewAdapter(this, schduleDataList, selectAllIcon, mTitleBar);
		adapter.setEditable(isEditable);
		// The adapter is detached before the header row changes, because on older platform
		// versions ListView only accepts addHeaderView while no adapter is set.
		listScheduleView.setAdapter(null);

		String title = null;

		if (isEditable) {
			listScheduleView.removeHeaderView(createScheduleHeaderView);
		} else {
			// Checking the header count keeps the create row from being added twice when browse
			// mode is entered repeatedly.
			if (listScheduleView.getHeaderViewsCount() == 0) {
				createScheduleHeaderView.setPadding(DipConverter.toPixel(mContext, HEADER_PADDING_SIDE_DP),
						DipConverter.toPixel(mContext, HEADER_PADDING_TOP_DP),
						DipConverter.toPixel(mContext, HEADER_PADDING_SIDE_DP), 0);
				listScheduleView.addHeaderView(createScheduleHeaderView);
			}
		}

		listScheduleView.setAdapter(adapter);

		if (isEditable) {
			title = getResources().getString(R.string.DVMMOB_delete);
			deleteAllSchedule.setVisibility(View.VISIBLE);
			// The select-all icon starts activated and is cleared by the first unchecked item;
			// with an empty list it stays activated.
			selectAllIcon.setActivated(true);

			for (ScheduleData scheduleData : schduleDataList) {
				if (!scheduleData.isChecked()) {
					selectAllIcon.setActivated(false);
					break;
				}
			}

			// The header back listener is cleared while delete mode is left and put back 300 ms
			// later by a Handler on the current thread, so back clicks in that window do nothing.
			mTitleBar.setOnEditBackClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View paramView) {
					mTitleBar.setOnBackButtonClickListener(null);
					enableDelete(false);
					selectAllIcon.setActivated(false);

					for (ScheduleData scheduleData : schduleDataList) {
						scheduleData.setChecked(false);
					}

					fetchData();

					new Handler().postDelayed(new Runnable() {

						@Override
						public void run() {
							mTitleBar.setOnBackButtonClickListener(backListener);
						}
					}, 300);
				}
			});

			mTitleBar.setEditTitleColor(Color.WHITE);
			mTitleBar.setEditCancelColor(Color.WHITE);
			mTitleBar.setEditSaveColor(Color.WHITE);
			mTitleBar.setEditSave(R.string.DVMMOB_delete_button);
			// The delete button starts disabled and is enabled as soon as one checked item is
			// found.
			mTitleBar.enableDisableEditSaveBtn(false);

			for (ScheduleData scheduleData : schduleDataList) {
				if (scheduleData.isChecked()) {
					mTitleBar.enableDisableEditSaveBtn(true);
					break;
				}
			}
		} else {
			title = getResources().getString(R.string.DVMMOB_schedule);
			deleteAllSchedule.setVisibility(View.GONE);
		}

		mTitleBar.setEditTitle(title);
		mTitleBar.setEditMode(isEditable);
		adapter.notifyDataSetChanged();

		if (!isEditable) {
			// Forces visible rows to redraw without their selection controls after leaving delete
			// mode.
			listScheduleView.invalidateViews();
		}
	}

	public void launchEditSchedule(int position) {
		Intent intent = new Intent(mContext, DvmCreateScheduleActivity.class);
		intent.putExtra(IS_EDIT_MODE, true);
		// The edited result is later written at adapter.getEditPosition(), not at this position.
		intent.putExtra("data", schduleDataList.get(position));
		startActivityForResult(intent, SCHEDULE_EDIT_MODE);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, final Intent data) {
		switch (requestCode) {
		case SCHEDULE_CREATE_MODE:
			if (resultCode == RESULT_OK) {
				findViewById(R.id.no_schedule_guide).setVisibility(View.GONE);
				findViewById(R.id.createSchedule).setVisibility(View.GONE);
				createScheduleHeaderView.setVisibility(View.VISIBLE);
				ScheduleData scheduleData = data.getExtras().getParcelable("createdSchedule");
				schduleDataList.add((ScheduleData) scheduleData);
				adapter.notifyDataSetChanged();
			}
			break;
		case SCHEDULE_EDIT_MODE:
			if (resultCode == RESULT_OK) {
				ScheduleData scheduleData = data.getExtras().getParcelable("editSchedule");
				schduleDataList.set(adapter.getEditPosition(), (ScheduleData) scheduleData);
				adapter.notifyDataSetChanged();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Kept as a field so that onResume and the edit-back handler can reattach the same listener
	 * after clearing it.
	 */
	private View.OnClickListener backListener = new View.OnClickListener() {
		@Override
		public void onClick(View paramView) {
			onPressingBack();
		}
	};

	@Override
	public void onBackPressed() {
		onPressingBack();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DebugLog.debugMessage(TAG, "check :: oncreate of schedulemain controller");
		mContext = this;
		this.setContentView(R.layout.show_schedule);
		LayoutInflater infalter = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		mTitleBar = (HeaderView) findViewById(R.id.title_bar);
		initHeader();
		deleteAllSchedule = (LinearLayout) findViewById(R.id.deleteAllSchedule);
		selectAllIcon = (ImageView) findViewById(R.id.selectAllIcon);
		RelativeLayout createSchedule = (RelativeLayout) findViewById(R.id.createSchedule);
		// Inflated without a parent; enableDelete adds it to the list as a header only outside
		// delete mode.
		createScheduleHeaderView = (RelativeLayout) infalter.inflate(R.layout.create_schedule_header, null);
		adapter = new ScheduleViewAdapter(this, schduleDataList, selectAllIcon, mTitleBar);
		listScheduleView = (ListView) findViewById(R.id.listSchedule);

		listScheduleView.setAdapter(adapter);
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) createSchedule.getLayoutParams();
		// Fixes the empty-state create button at 51 dp, converted to pixels for the screen
		// density.
		lp.height = DipConverter.toPixel(mContext, 51);
		createSchedule.setLayoutParams(lp);

		// The list header row and the empty-state button both open the create screen with the same
		// boolean extra set to false. The key for that extra is computed on the first click and
		// kept in extraKeyCache for later clicks.
		createScheduleHeaderView.setOnClickListener(new View.OnClickListener() {
			// Caches the decoded extra key after first use
			private final String[] extraKeyCache = new String[1];

			// XORs each char of data with the key, repeating the key as needed
			private char[] xorDecode(char[] data, char[] key) {
				int keyIndex = 0;
				for (int i = 0; i < data.length; i++) {
					data[i] = (char) (key[keyIndex] ^ data[i]);
					keyIndex++;
					if (keyIndex >= key.length) {
						keyIndex = 0;
					}
				}
				return data;
			}

			@Override
			public void onClick(View paramView) {

				if (schduleDataList.size() < MAX_SCHEDULE_LIMIT) {
					Intent intent = new Intent(mContext, DvmCreateScheduleActivity.class);
					String extraKey = extraKeyCache[0];
					if (extraKey == null) {
						char[] decoded = xorDecode(""
								.toCharArray(),
								new char[]{});
						extraKey = new String(decoded).intern();
						extraKeyCache[0] = extraKey;
					}
					intent.putExtra(extraKey, false);
					startActivityForResult(intent, SCHEDULE_CREATE_MODE);
				} else {
					showCustomToast(R.string.DVMMOB_schedule_max10);
				}
			}
		});

		// Same behaviour as the header row's listener, for the create button shown when the list
		// is empty.
		createSchedule.setOnClickListener(new View.OnClickListener() {
			// Caches the decoded extra key after first use
			private final String[] extraKeyCache = new String[1];

			// XORs each char of data with the key, repeating the key as needed
			private char[] xorDecode(char[] data, char[] key) {
				int keyIndex = 0;
				for (int i = 0; i < data.length; i++) {
					data[i] = (char) (key[keyIndex] ^ data[i]);
					keyIndex++;
					if (keyIndex >= key.length) {
						keyIndex = 0;
					}
				}
				return data;
			}

			@Override
			public void onClick(View paramView) {
				if (schduleDataList.size() < MAX_SCHEDULE_LIMIT) {
					Intent intent = new Intent(mContext, DvmCreateScheduleActivity.class);
					String extraKey = extraKeyCache[0];
					if (extraKey == null) {
						char[] decoded = xorDecode(""
								.toCharArray(),
								new char[]{});
						extraKey = new String(decoded).intern();
						extraKeyCache[0] = extraKey;
					}
					intent.putExtra(extraKey, false);
					startActivityForResult(intent, SCHEDULE_CREATE_MODE);
				} else {
					showCustomToast(R.string.DVMMOB_schedule_max10);
				}
			}
		});

		// The new selection state is the inverse of the icon's current state. It is applied to the
		// icon, to every item and to the delete button's enabled state.
		deleteAllSchedule.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View paramView) {
				Boolean isSelected = selectAllIcon.isActivated();
				selectAllIcon.setActivated(!isSelected);
				mTitleBar.enableDisableEditSaveBtn(selectAllIcon.isActivated());

				for (ScheduleData scheduleData : schduleDataList) {
					scheduleData.setChecked(!isSelected);
				}

				adapter.notifyDataSetChanged();
			}
		});
	}

	@Override
	public void onFailure() {
		isDeletedSuccessfully = false;
		handleDeleteResponse();
	}

	@Override
	public void onPause() {
		super.onPause();

		if (mAlertDialogBuilder != null) {
			closeDVMProgressDialog();
			mAlertDialogBuilder.dismiss();
			mAlertDialogBuilder = null;
		}
	}

	@Override
	public void onReceivedSchedules() {

		if (!isEditable) {
			schduleDataList = DVMDataManager.getInstance().getSchedules();
		} else {
			schduleDataList = makeDataChecked();
		}

		if (schduleDataList == null || schduleDataList.size() == 0) {
			findViewById(R.id.no_schedule_guide).setVisibility(View.VISIBLE);
			findViewById(R.id.createSchedule).setVisibility(View.VISIBLE);
			createScheduleHeaderView.setVisibility(View.GONE);
		} else {
			findViewById(R.id.no_schedule_guide).setVisibility(View.GONE);
			findViewById(R.id.createSchedule).setVisibility(View.GONE);
			createScheduleHeaderView.setVisibility(View.VISIBLE);
			adapter = new ScheduleViewAdapter(mContext, schduleDataList, selectAllIcon, mTitleBar);
			listScheduleView.setAdapter(adapter);
		}

		enableDelete(isEditable);
		closeDVMProgressDialog();
	}

	@Override
	public void onResume() {
		super.onResume();
		DebugLog.debugMessage(TAG, "check :: onResume of schedulemain controller");
		// The back listener is detached while resuming and reattached at the end. The reload is
		// skipped while isDisconnectPopupCalled returns true.
		mTitleBar.setOnBackButtonClickListener(null);

		if (isEditable && mAlertDialogBuilder != null) {
			closeDVMProgressDialog();
			mAlertDialogBuilder.dismiss();
			mAlertDialogBuilder = null;
		}

		if (!isDisconnectPopupCalled()) {
			fetchData();
		}

		mTitleBar.setOnBackButtonClickListener(backListener);
	}

	@Override
	public void onScheduleDelete() {
		handleDeleteResponse();
	}
}
