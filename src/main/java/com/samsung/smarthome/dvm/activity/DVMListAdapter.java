/*
 * Backs a list of indoor units whose row layout depends on mode flags, checked in the order
 * rename, edit, add-indoor, then the normal status row. The normal row reads each SmartHomeDVMData
 * to show type and mode icons, power state, error badges and temperatures. Tapping a normal row
 * opens a controller screen chosen by indoor type, unless the unit is remote-locked or has a
 * network error. The power button toggles power through DVMShpController, writes the new state
 * into the data object and swaps it back into the list. Rename opens a dialog whose text passes
 * checkRenameValidity before a rename request is sent.
 */
package com.samsung.smarthome.dvm.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.samsung.common.debug.DebugLog;
import com.samsung.common.dialog.PopupBasicBuilder;
import com.samsung.component.AutoScaleTextView;
import com.samsung.component.CustomEditText;
import com.samsung.component.CustomTextView;
import com.samsung.smarthome.dvm.BaseActivity;
import com.samsung.smarthome.dvm.R;
import com.samsung.smarthome.dvm.common.MagicNumber;
import com.samsung.smarthome.dvm.dialog.CommonAdjustableAlertDialogBuilder;
import com.samsung.smarthome.dvm.fragments.OnSelectionChangedListener;
import com.samsung.smarthome.dvm.shp.controller.DVMShpController;
import com.samsung.smarthome.dvm.shp.dataset.DVMDataManager;
import com.samsung.smarthome.dvm.shp.dataset.DVMEnums;
import com.samsung.smarthome.dvm.shp.dataset.DVMEnums.DVMEHSModeEnum;
import com.samsung.smarthome.dvm.shp.dataset.DVMEnums.DVMERVModeEnum;
import com.samsung.smarthome.dvm.shp.dataset.DVMEnums.DVMIndoorType;
import com.samsung.smarthome.dvm.shp.dataset.DVMEnums.DVMModeEnum;
import com.samsung.smarthome.dvm.shp.dataset.DVMResourceProvider;
import com.samsung.smarthome.dvm.shp.dataset.SmartHomeDVMData;
import com.samsung.smarthome.dvm.util.DVMUtil;
import com.sec.smarthome.framework.protocol.foundation.attributetype.OnType;
import com.sec.smarthome.framework.protocol.foundation.attributetype.TemperatureUnitType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DVMListAdapter extends BaseAdapter implements MagicNumber 
{

	private final Context context;
	/**
	 * View type ids returned by getItemViewType; edit mode uses only DVM_INDOOR_TYPE, normal mode
	 * uses both.
	 */
	public static final int DVM_INDOOR_TYPE = 0;
	public static final int DVM_ERV_TYPE = 1;

	private List<SmartHomeDVMData> devicesList;
	/**
	 * Compared with DVMIndoorType.getValue() to pick the power source, the icons and the
	 * controller activity.
	 */
	private static final String ERV = "ERV";
	private static final String ERV_PLUS = "ERV_PLUS";
	private static final String EHS ="EHS";
	private static final int INVALID_ID = -1;
	/**
	 * Temperatures at or below this value are shown as "--" by checkAndUpdateTemperatures.
	 */
	private static final int INT_NEG_42 = -42;
	/**
	 * Alpha applied to rows whose unit reports a network error.
	 */
	private static final float FLOAT_0_5F = 0.5F;
	private boolean isEditable;
	/**
	 * Maps each device object to its list position at the time the map was built; rebuilt by the
	 * constructor and refreshListWithNewList and read by getItemId.
	 */
	private Map<SmartHomeDVMData, Integer> mIdMap;
	private PopupBasicBuilder mAlertDialogBuilder;
	/**
	 * Cleared whenever a row is toggled in add-indoor mode; otherwise changed only through
	 * setAllPressed.
	 */
	private boolean isAllPressed;
	/**
	 * When true, refreshListWithNewList takes the new list as it is instead of reordering it by
	 * uuidList.
	 */
	private boolean reorderFailed;

	public boolean isReorderFailed() {
		return reorderFailed;
	}

	public void setReorderFailed(boolean reorderFailed) {
		this.reorderFailed = reorderFailed;
	}

	private boolean isAddIndoorSelected;
	private boolean isRenameIndoorSelected;
	private LayoutInflater mInflater;
	/**
	 * A new dialog is built by each showRenameDialog call; the rename listeners act on whichever
	 * dialog this field holds.
	 */
	private CommonAdjustableAlertDialogBuilder mRenameDialog = null;
	private EditText currentEdit = null;
	/**
	 * Order of uuids used to rebuild the list while editing; must be set before
	 * refreshListWithNewList runs in edit mode.
	 */
	private List<String> uuidList;
	/**
	 * Uuids shown as selected in add-indoor mode; must be set before rows render in that mode,
	 * since contains is called on it.
	 */
	private List<String> selectedIndoorList;
	private OnSelectionChangedListener onSelectionChangedListener;
	
	public List<String> getSelectedIndoorList() {
		return selectedIndoorList;
	}

	public void setSelectedIndoorList(List<String> selectedIndoorList) {
		this.selectedIndoorList = selectedIndoorList;
	}

	private static final String CLASSTAG = DVMListAdapter.class.getSimpleName();

	/**
	 * Stores the caller's list reference, not a copy, so the in-place remove, add and clear done
	 * later by this adapter also change the caller's list.
	 */
	public DVMListAdapter(Context context,
			List<SmartHomeDVMData> list) {
		this.context = context;
		devicesList = list;
		mIdMap = new HashMap<SmartHomeDVMData, Integer>();
		// Ids follow the initial order, e.g. a list [A, B, C] gives A→0, B→1, C→2.
		for (int i = 0; i < devicesList.size(); ++i) {
			mIdMap.put(devicesList.get(i), i);
		}
		mInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		currentEdit = null;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {
		return devicesList.size();
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public Object getItem(int position) {
		return devicesList.get(position);
	}
	

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public long getItemId(int position) {
		// Out-of-range positions, such as -1 or the map size, return -1 instead of touching the
		// list.
		if (position < 0 || position >= mIdMap.size()) {
			return INVALID_ID;
		}
		SmartHomeDVMData item = (SmartHomeDVMData) getItem(position);
		return mIdMap.get(item);
	}
	
	
	/**
	 * True only for the REMOTE_LOCK error; every other error state returns false.
	 */
	public boolean isControllerLock(SmartHomeDVMData item ){

		boolean returnVal = false;
		if(item.getDVMError()==DVMEnums.DVMError.REMOTE_LOCK){
			returnVal = true;
		}
		return returnVal;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public View getView(final int position, View row, ViewGroup parent) {

		final ViewHolder viewHolder;
		final SmartHomeDVMData dvmDevice = devicesList.get(position);
		final DVMIndoorType deviceType = dvmDevice.getIndoorType();

		
		// The flags are tested in priority order, so rename mode wins even if edit or add-indoor
		// mode is also set.
		if (isRenameIndoorSelected) 
		{
			row = createRenameLayout(position, row, dvmDevice);
		} else if (isEditable) 
		{
			row = createEditableLayout(position, row, dvmDevice);
		} 
		else if (isAddIndoorSelected)
		{
			row = createAddIndoorLayout(row,dvmDevice);
		}
		else 
		{
			// ERV and ERV_PLUS rows use a separate layout that adds an ERV mode icon; all other
			// types use the indoor layout.
			int viewType = getItemViewType(position);

			if (row == null) 
			{
				switch (viewType)
				{
				case DVM_ERV_TYPE :
					row = mInflater.inflate(R.layout.edit_erv_list_values, null);
					viewHolder = initViewHolder(row);
					viewHolder.ervModeIcon = (ImageView)row.findViewById(R.id.erv_mode_list);
					row.setTag(viewHolder);
					row.setClickable(true);
					break;
				case DVM_INDOOR_TYPE:
				default:
					row = mInflater.inflate(R.layout.edit_dvm_list_values, null);
					viewHolder = initViewHolder(row);
					row.setTag(viewHolder);
					row.setClickable(true);
					break;
				}
			} 
			else 
			{
				// A recycled row reuses the ViewHolder stored in its tag instead of looking the
				// views up again.
				viewHolder = (ViewHolder) row.getTag();
				row.setClickable(true);
			}

			final int touchPosition = position;
			// The pressed state is mirrored onto the power button container, and ACTION_UP is
			// treated as a tap that runs handleRowClicked. Returning false lets the event reach
			// other handlers, so child views such as the power button still get their clicks.
			row.setOnTouchListener(new OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent motionEvent) {

					switch (motionEvent.getAction()) {
					case MotionEvent.ACTION_DOWN:

					v.setPressed(true);
					v.findViewById(R.id.power_button_container).setPressed(true);
					break;
					case MotionEvent.ACTION_UP:
					v.setPressed(false);
					v.findViewById(R.id.power_button_container).setPressed(false);
					handleRowClicked(touchPosition, dvmDevice,deviceType);
					break;
					}

					return false;
				}
			});

			// Order matters: the row is re-enabled and the power button set up before
			// handleErrorInIndoor, which may then disable the power button or the whole row;
			// running the error step first would let those later calls undo it.
			updateIndoorCellByType(dvmDevice, deviceType,viewHolder);
			row.setEnabled(true);
			setRowEnable(true, viewHolder);
			initPowerUI(dvmDevice, viewHolder);
			handleErrorInIndoor(dvmDevice, viewHolder, row);
			viewHolder.indoorName.setTextTo(dvmDevice.getDvmName());
			checkAndUpdateTemperatures(dvmDevice, viewHolder);
		}

		return row;
	}

	/**
	 * ervModeIcon is not looked up here, so it stays null unless getView assigns it for an ERV
	 * row; setRowEnable checks for null for this reason.
	 */
	private ViewHolder initViewHolder(View row) {
		ViewHolder viewHolder = new ViewHolder();
		viewHolder.dvm = (ImageView) row.findViewById(R.id.ac_type_icon);
		viewHolder.dvmList = (ImageView) row.findViewById(R.id.dvm_list);
		viewHolder.dvmListIcon = (ImageView) row.findViewById(R.id.dvm_list_icon);
		viewHolder.tempUnitDesiredIcon = (ImageView) row.findViewById(R.id.temp_unit);
		viewHolder.tempUnitSettingIcon = (ImageView) row.findViewById(R.id.temp_unit1);
		viewHolder.powerButtonIcon = (ImageView) row.findViewById(R.id.device_power_icon);
		viewHolder.netwrokErrorIcon = (ImageView) row.findViewById(R.id.network_error_type);
		viewHolder.indoorName = (CustomTextView) row.findViewById(R.id.ac_name);
		viewHolder.currentTemp = (CustomTextView) row.findViewById(R.id.current_temp);
		viewHolder.setTemp = (CustomTextView) row.findViewById(R.id.setting_temp);
		viewHolder.powerButtonContainer = (RelativeLayout) row.findViewById(R.id.power_button_container);
		viewHolder.currentTempText = (AutoScaleTextView) row.findViewById(R.id.current_temp_text);
		viewHolder.settingTempText = (AutoScaleTextView) row.findViewById(R.id.setting_temp_text);
		viewHolder.tempBarTwo = row.findViewById(R.id.temp_bar_two);
		viewHolder.thermoContainer = (RelativeLayout) row.findViewById(R.id.thermo_container);
		viewHolder.currentTextContainer = (RelativeLayout) row.findViewById(R.id.current_text_container);
		viewHolder.settingTextContainer = (RelativeLayout) row.findViewById(R.id.setting_text_container);
		viewHolder.tempBar = row.findViewById(R.id.temp_bar);
		return viewHolder;
	}

	private void checkAndUpdateTemperatures(
			SmartHomeDVMData dvmDevice, ViewHolder viewHolder) {
		// When no temperature unit has been received, nothing in this method runs, so the unit
		// icons and texts keep whatever the layout or recycled row already held.
		final TemperatureUnitType dvmTemperatureUnit = DVMDataManager.getInstance().getSmartHomeDVMWifikitData().getWifiKitTempUnit();

		if(dvmTemperatureUnit != null){// if tunit recvd from SHP then update
			float desiredTargetTemperature;
			float currentTemperature;
			viewHolder.tempUnitDesiredIcon.setImageResource(DVMUtil.getTempUnitForDesired(dvmTemperatureUnit));
			viewHolder.tempUnitSettingIcon.setImageResource(DVMUtil.getTempUnitForSetting(dvmTemperatureUnit));
			// Equal maximum and minimum limits hide the set temperature as "--" whatever its
			// value.
			if(dvmDevice.getDVMTemperatureMaximum() == dvmDevice.getDVMTemperatureMinimum()){
				viewHolder.setTemp.setTextTo("--");
			}
			else{
				desiredTargetTemperature  = dvmDevice.getDVMDesiredTemperature();

				// Worked example: a desired value of -42.0 gives 0 < 0.0000001 and shows "--";
				// -41.5 gives 0.5 and goes on to the unit checks.
				if(((desiredTargetTemperature - INT_NEG_42) < 0.0000001))
				{
					viewHolder.setTemp.setTextTo("--");
				}
				else if(((dvmTemperatureUnit.equals(TemperatureUnitType.Celsius)) && (desiredTargetTemperature - 100) > 0.0000001))
				{
					viewHolder.setTemp.setTextTo("--");
				}
				else if((dvmTemperatureUnit.equals(TemperatureUnitType.Fahrenheit)) && ((desiredTargetTemperature - 212) > 0.0000001))
				{
					viewHolder.setTemp.setTextTo("--");
				}
				else
				{
					// The value is formatted using the unit's temperature increment.
					final float temperatureIncrement = dvmDevice.getDVMTemperatureIncrement();
					viewHolder.setTemp.setTextTo(DVMUtil.getFormattedTemperature(desiredTargetTemperature,temperatureIncrement));

				}
			}
			// The current temperature goes through the same lower and upper cut-offs, but not the
			// max-equals-min check.
			currentTemperature = dvmDevice.getDVMCurrentTemperature();
			if(((currentTemperature - INT_NEG_42) < 0.0000001))
			{
				viewHolder.currentTemp.setTextTo("--");
			}
			else if(((dvmTemperatureUnit.equals(TemperatureUnitType.Celsius)) && (currentTemperature - 100) > 0.0000001)){
				viewHolder.currentTemp.setTextTo("--");
			}
			else if((dvmTemperatureUnit.equals(TemperatureUnitType.Fahrenheit)) && (currentTemperature - 212) > 0.0000001){
				viewHolder.currentTemp.setTextTo("--");
			}
			else
			{
				final float temperatureIncrement = dvmDevice.getDVMTemperatureIncrement();
				viewHolder.currentTemp.setTextTo(DVMUtil.getFormattedTemperature(currentTemperature, temperatureIncrement));
			}
		}
	}

	private void initPowerUI(final SmartHomeDVMData dvmDevice, final ViewHolder viewHolder) {
		// ERV and ERV_PLUS units show ventilation power, EHS units a combined state from
		// getPowerStatusForEHS, and all other types plain power.
		OnType deviceOnOffState = dvmDevice.getPower();
		if(dvmDevice.getIndoorType().getValue().equals(ERV) ||
				dvmDevice.getIndoorType().getValue().equals(ERV_PLUS) )
		{
			deviceOnOffState = dvmDevice.getVentilationPower();

		} 
		else if(dvmDevice.getIndoorType().getValue().equals(EHS)){
			deviceOnOffState = getPowerStatusForEHS(dvmDevice);
		}

		// Not_Supported is drawn as Off with the button disabled; Not_Used is drawn as Off but
		// leaves the button's enabled state as it already was.
		if (deviceOnOffState == OnType.Not_Supported) {
			deviceOnOffState = OnType.Off;
			viewHolder.powerButtonContainer.setEnabled(false);
			viewHolder.powerButtonIcon.setEnabled(false);
		}
		else if(deviceOnOffState == OnType.Not_Used){

			deviceOnOffState = OnType.Off;
		}else {
			viewHolder.powerButtonContainer.setEnabled(true);
			viewHolder.powerButtonIcon.setEnabled(true);
		}

		viewHolder.powerButtonIcon.setImageResource(DVMResourceProvider
				.getInstance(context).getPowerButtonForType(deviceOnOffState));

		// The device id stored in the tag is how powerButtonClicked finds the device again through
		// DVMDataManager.
		viewHolder.powerButtonContainer.setTag(dvmDevice.getId());

		viewHolder.powerButtonContainer
		.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				powerButtonClicked(v);
			}
		});
	}

	/**
	 * Edit-mode row: not clickable, shows only type icon and name, and stores the position as a
	 * string tag on the name view.
	 */
	private View createEditableLayout(int position, View row,
			SmartHomeDVMData dvmDevice) 
	{final ViewHolder viewHolder;
	Log.e("dvm.list", dvmDevice.getDvmName());
	if (row == null) {

		row = mInflater.inflate(R.layout.edit_dvm_item_view, null);
		viewHolder = new ViewHolder();
		viewHolder.dvmIndoorType = (ImageView) row.findViewById(R.id.indoor_type);
		viewHolder.dvmIndoorName = (CustomTextView) row.findViewById(R.id.ac_name);
		row.setTag(viewHolder);
		row.setClickable(false);
	} else {
		viewHolder = (ViewHolder) row.getTag();
		row.setClickable(false);
	}


	final String dvmName = dvmDevice.getDvmName();
	viewHolder.dvmIndoorName.setTextTo(dvmName);
	viewHolder.dvmIndoorName.setTag("" + position);
	viewHolder.dvmIndoorType.setImageResource(DVMUtil.getIconForTypeForEdit(dvmDevice
			.getIndoorType()));


	Log.e("dvm.list", "row layout :: " + row);
	return row;
	}

	/**
	 * Rename-mode row: tapping the name opens the rename dialog for this position; the position
	 * string in the tag is copied into the dialog's edit text so startRenamingDevice can find the
	 * device.
	 */
	private View createRenameLayout(int position, View row,
			final SmartHomeDVMData dvmDevice) 
	{
		final ViewHolder viewHolder;
		if (row == null) 
		{
			row = mInflater.inflate(R.layout.rename_indoor_item_view, null);
			viewHolder = new ViewHolder();
			viewHolder.dvmIndoorType = (ImageView) row.findViewById(R.id.indoor_type);
			viewHolder.dvmIndoorName = (CustomTextView) row
					.findViewById(R.id.indoor_name);
			row.setTag(viewHolder);
			row.setClickable(false);
		} else 
		{
			viewHolder = (ViewHolder) row.getTag();
			row.setClickable(false);
		}

		final String dvmName = dvmDevice.getDvmName();
		viewHolder.dvmIndoorName.setTextTo(dvmName);
		viewHolder.dvmIndoorName.setTag("" + position);
		final int clickPosition = position;
		viewHolder.dvmIndoorName.setOnClickListener(new OnClickListener() 
		{
			public void onClick(View v) 
			{
				showRenameDialog(v, clickPosition);
			}

		});
		viewHolder.dvmIndoorType.setImageResource(DVMUtil.getIconForTypeForEdit(dvmDevice.getIndoorType()));

		return row;
	}

	/**
	 * Add-indoor row: selection is shown through the activated state of the row and its check
	 * image.
	 */
	private View createAddIndoorLayout(View row,final SmartHomeDVMData dvmDevice)
	{
		final ViewHolder viewHolder;
		selectedIndoorList = getSelectedIndoorList();

		if (row == null)
		{
			viewHolder = new ViewHolder();
			row = mInflater.inflate(R.layout.add_indoor_item_view, null);
			viewHolder.dvm = (ImageView) row
					.findViewById(R.id.indoor_type);
			viewHolder.dvmIndoorName = (CustomTextView) row.findViewById(R.id.ac_name);
			viewHolder.selectionImage = (ImageView) row.findViewById(R.id.selecticon);
			row.setTag(viewHolder);
			row.setClickable(false);
		}
		else
		{
			viewHolder=(ViewHolder) row.getTag();
			row.setClickable(false);
		}
		
		final String uuid =   dvmDevice.getUuid();
		
		// The activated state is set from the selection list on every bind, so a recycled row
		// never keeps another unit's selection.
		if(selectedIndoorList.contains(uuid))
		{
			row.setActivated(true);
			viewHolder.selectionImage.setActivated(true);
		}
		else{
			row.setActivated(false);			
			viewHolder.selectionImage.setActivated(false);
		}
		
		final DVMIndoorType deviceType = dvmDevice.getIndoorType();
		viewHolder.dvm.setImageDrawable(DVMResourceProvider.getInstance(
				context).getIconForType(deviceType));
		viewHolder.dvmIndoorName.setTextTo(dvmDevice.getDvmName());


		// A tap flips the row's activated state and reports the uuid and the new state;
		// onSelectionChangedListener must be set before any row is tapped in this mode.
		row.setOnClickListener(new OnClickListener() 
		{

			public void onClick(View view) 
			{
				setAllPressed(false);
				view.setActivated(!view.isActivated());
				onSelectionChangedListener.onItemSelectionChange(dvmDevice.getUuid(), view.isActivated());

			}
		});


		return row;
	}

	/**
	 * Reads the device id from the power button's tag; nothing happens when DVMDataManager has no
	 * device for that id.
	 */
	private void powerButtonClicked(View v) {
		final String id = (String) v.getTag();
		final SmartHomeDVMData dvmDevice = DVMDataManager.getInstance().getSmartHomeDvmDataFromId(id);
		if (dvmDevice != null) {
			OnType deviceOnOffState = OnType.On;
			OnType nextDeviceState = OnType.On;
			OnType ventiLationPower = OnType.On;
			if(dvmDevice.getIndoorType().getValue().equals(EHS)){
				deviceOnOffState = getPowerStatusForEHS(dvmDevice);
				// EHS toggles from the combined state: Off becomes On, and On, Not_Supported or
				// Not_Used become Off; the same value is sent for both power fields.
				nextDeviceState = deviceOnOffState == OnType.Off ? OnType.On: OnType.Off;
				ventiLationPower = nextDeviceState;
				dvmDevice.setPower(nextDeviceState);
				DVMShpController.getInstance(context).sendPowerForIdForEHS(dvmDevice.getId(), ventiLationPower,nextDeviceState);
				
			}else
			{
				// contains("ERV") matches both ERV and ERV_PLUS.
				if(dvmDevice.getIndoorType().getValue().contains("ERV")){

					boolean isPlus	= dvmDevice.getIndoorType().getValue().equals("ERV") ? true : false;
					deviceOnOffState = OnType.Off;
					ventiLationPower = dvmDevice.getVentilationPower();
					// The ventilation power is toggled (On→Off, anything else→On) while device
					// power is sent as Off.
					nextDeviceState = ventiLationPower.equals(OnType.On) ? OnType.Off : OnType.On;

					dvmDevice.setPower(nextDeviceState);
					DVMShpController.getInstance(context).sendPowerForIdForERV(dvmDevice.getId(), deviceOnOffState, nextDeviceState,isPlus);
				}else{
					// Other types toggle plain power: On→Off, anything else→On.
					deviceOnOffState = dvmDevice.getPower();
					nextDeviceState = deviceOnOffState == OnType.On ? OnType.Off
							: OnType.On;
					dvmDevice.setPower(nextDeviceState);
					DVMShpController.getInstance(context).sendPowerForId(
							dvmDevice.getId(), nextDeviceState);
				}

			}
			// The device is swapped back into the list before the progress dialog opens; the cast
			// requires the context to be a DVMListActivity.
			replaceForPower(id, dvmDevice);
			
			((DVMListActivity) context).showDVMProgressDialog(0);
		}
	}

    /**
     * Combines domestic hot water power and plain power into one state for an EHS unit. Examples:
     * both Not_Supported gives Not_Supported; dh Off with power On gives On; dh Not_Used with
     * power Off gives Off, since dh is read as Off and neither is On.
     */
    private OnType getPowerStatusForEHS(final SmartHomeDVMData dvmDevice)
    {
        OnType deviceOnOffState = OnType.Off;
        OnType dhPower = dvmDevice.getDhPower();
        OnType ventilationPower = dvmDevice.getPower();
        if(dhPower == OnType.Not_Supported && ventilationPower == OnType.Not_Supported)
            deviceOnOffState = OnType.Not_Supported;
        else if(dhPower == OnType.Not_Used && ventilationPower == OnType.Not_Used)
            deviceOnOffState = OnType.Not_Used;
        else if(dhPower == OnType.Not_Supported || dhPower == OnType.Not_Used)
            dhPower = OnType.Off;
        else if(ventilationPower == OnType.Not_Supported || ventilationPower == OnType.Not_Used)
            ventilationPower = OnType.Off;
        // Unless both parts were unsupported or both unused, the result is On when either part is
        // On and stays Off otherwise.
        if(deviceOnOffState != OnType.Not_Supported && deviceOnOffState != OnType.Not_Used)
        {
            if(dhPower == OnType.On || ventilationPower == OnType.On)
                deviceOnOffState = OnType.On;
        }
        return deviceOnOffState;
    }

	/**
	 * Replaces the first list entry whose id matches; if none matches, the index ends at the list
	 * size, remove throws, and the exception is logged with the list left unchanged.
	 */
	private void replaceForPower(final String id, SmartHomeDVMData replacer) {
		int positionOfElement = 0;
		for (SmartHomeDVMData dvm : devicesList) {
			if (dvm.getId().equals(id)) {
				break;
			}

			positionOfElement = positionOfElement + 1;
		}
		try{
			devicesList.remove(positionOfElement);
			devicesList.add(positionOfElement, replacer);
			notifyDataSetChanged();
		}catch(Exception e){
			DebugLog.debugMessage(CLASSTAG, "exception in device list"+ e);
		}
	}

	/**
	 * Remote lock is checked before network error; both show an alert only when the context is a
	 * DVMListActivity, and in any other context the controller screen always opens.
	 */
	final void handleRowClicked(int position, SmartHomeDVMData dvmDevice,DVMIndoorType deviceType) {
		if(context instanceof DVMListActivity && isControllerLock(dvmDevice))
		{
			showAlert(R.string.DVMMOB_notification, R.string.DVMMOB_error_remote_lock_message);
		}  else if(context instanceof DVMListActivity && devicesList.get(position).getDVMError()==DVMEnums.DVMError.NETWORK_ERROR){	

			showAlert(R.string.DVMMOB_notification, R.string.DVMMOB_error_failed_connect_message);
		}
		else
		{
			startControllerScreen(dvmDevice, deviceType);
		}
	}

	private void updateIndoorCellByType(SmartHomeDVMData site,
			DVMIndoorType deviceType, ViewHolder viewHolder) {
		viewHolder.dvm.setImageDrawable(DVMResourceProvider.getInstance(
				context).getIconForType(deviceType));

		// ERV_PLUS shows both its ERV mode and its general mode icon; plain ERV hides the general
		// mode icon.
		if (deviceType.getValue().equals(ERV_PLUS)) {
			viewHolder.dvmList.setVisibility(View.VISIBLE);
			DVMERVModeEnum ervMode = site.getDvmErvEnum();
			DVMModeEnum dvmMode = site.getDVMModeEnum();
			viewHolder.ervModeIcon.setImageResource(DVMResourceProvider.getInstance(context).getERVModeImage(ervMode));
			viewHolder.dvmList.setImageDrawable(DVMResourceProvider
					.getInstance(context).getDVMMode(dvmMode));


		}  else if(deviceType.getValue().equals(ERV)){
			DVMERVModeEnum ervMode = site.getDvmErvEnum();
			viewHolder.dvmList.setVisibility(View.GONE);
			viewHolder.ervModeIcon.setImageResource(DVMResourceProvider.getInstance(context).getERVModeImage(ervMode));

		}
		else if(deviceType.getValue().equals(EHS)){
			DVMEHSModeEnum ehsMode = site.getDvmEHSEnum();
			// EHS uses the thermostat layout when either the cool/heat or the hot-water thermostat
			// flag is set.
			if(site.isCoolHeatThermoStatEnable() || site.isDhwThermoStatEnable()){
				switchLayoutForEHSThermoStat(true,viewHolder); 
			}
			else {

				switchLayoutForEHSThermoStat(false,viewHolder);
			}

			// When the EHS mode is NotSupported the general DVM mode icon is shown instead of an
			// EHS mode icon.
			if(ehsMode.equals(DVMEnums.DVMEHSModeEnum.NotSupported)){
				DVMModeEnum dvmModeEnum = site.getDVMModeEnum();
				viewHolder.dvmList.setImageDrawable(DVMResourceProvider.getInstance(context).getDVMMode(dvmModeEnum));
			}else{
				viewHolder.dvmList.setImageDrawable(DVMResourceProvider.getInstance(context).getEHSModeImage(ehsMode));
			}

		}
		else {
			// Non-EHS indoor rows always reset to the plain temperature layout, so a recycled row
			// once bound to an EHS thermostat unit is restored.
			switchLayoutForEHSThermoStat(false,viewHolder);
			DVMModeEnum dvmMode = site.getDVMModeEnum();
			viewHolder.dvmList.setImageDrawable(DVMResourceProvider.getInstance(context).getDVMMode(dvmMode));
		}

	}

	/**
	 * The two layouts are mutually exclusive: thermostat mode hides both temperature text
	 * containers and the first bar, and shows the second bar and the thermostat container.
	 */
	private void switchLayoutForEHSThermoStat(boolean isThermoStatEnable , ViewHolder viewHolder) {
		if(isThermoStatEnable){
			viewHolder.currentTextContainer.setVisibility(View.GONE);
			viewHolder.settingTextContainer.setVisibility(View.GONE);
			viewHolder.tempBar.setVisibility(View.GONE);
			viewHolder.tempBarTwo.setVisibility(View.VISIBLE);
			viewHolder.thermoContainer.setVisibility(View.VISIBLE);
		}else{
			viewHolder.currentTextContainer.setVisibility(View.VISIBLE);
			viewHolder.settingTextContainer.setVisibility(View.VISIBLE);
			viewHolder.tempBar.setVisibility(View.VISIBLE);
			viewHolder.tempBarTwo.setVisibility(View.GONE);
			viewHolder.thermoContainer.setVisibility(View.GONE);

		}

	}

	private void handleErrorInIndoor(SmartHomeDVMData site, ViewHolder viewHolder, View row) {

		// Alpha is reset first because a recycled row may still carry the dimmed value from a
		// network-error unit.
		row.setAlpha(1.0f);
		// Remote lock shows the lock badge and disables the power button; only network error also
		// disables the row's views and dims it.
		if(site.getDVMError() == DVMEnums.DVMError.REMOTE_LOCK){
			viewHolder.dvmListIcon.setVisibility(View.VISIBLE);
			viewHolder.dvmListIcon.setImageResource(R.drawable.das_network_remoterock);
			viewHolder.powerButtonContainer.setEnabled(false);
			viewHolder.netwrokErrorIcon.setVisibility(View.GONE);
		}
		else if(site.getDVMError() == DVMEnums.DVMError.DEFROST_ERROR){
			DebugLog.debugMessage("error", "defrost");
			viewHolder.dvmListIcon.setVisibility(View.VISIBLE);
			viewHolder.dvmListIcon.setImageResource(R.drawable.das_defrost);
			viewHolder.netwrokErrorIcon.setVisibility(View.GONE);
		}else if(site.getDVMError() == DVMEnums.DVMError.ERROR){
			DebugLog.debugMessage("error","error");
			viewHolder.dvmListIcon.setVisibility(View.GONE);
			viewHolder.netwrokErrorIcon.setVisibility(View.VISIBLE);
			viewHolder.netwrokErrorIcon.setImageResource(DVMUtil.getErrorForType(site.getDVMError()));
		}else if(site.getDVMError()==DVMEnums.DVMError.NETWORK_ERROR){
			DebugLog.debugMessage("error","network_error");	
			viewHolder.dvmListIcon.setVisibility(View.GONE);
			viewHolder.netwrokErrorIcon.setVisibility(View.VISIBLE);
			viewHolder.netwrokErrorIcon.setImageResource(DVMUtil.getErrorForType(site.getDVMError()));
			setRowEnable(false, viewHolder);
			viewHolder.powerButtonContainer.setEnabled(false);
			row.setAlpha(FLOAT_0_5F);
		}else{
			DebugLog.debugMessage("error","normal");
			viewHolder.dvmListIcon.setVisibility(View.GONE);
			viewHolder.netwrokErrorIcon.setVisibility(View.GONE);
		}
	}

	/**
	 * Each field is null-checked because holders built for different layouts fill different
	 * fields.
	 */
	private void setRowEnable(boolean enable, ViewHolder viewHolder) {
		if (viewHolder.dvm != null)
			viewHolder.dvm.setEnabled(enable);
		if (viewHolder.dvmIndoorName != null)
			viewHolder.dvmIndoorName.setEnabled(enable);
		if (viewHolder.dvmList != null)
			viewHolder.dvmList.setEnabled(enable);
		if(viewHolder.ervModeIcon != null)
			viewHolder.ervModeIcon.setEnabled(enable);
		if (viewHolder.tempUnitDesiredIcon != null)
			viewHolder.tempUnitDesiredIcon.setEnabled(enable);
		if (viewHolder.tempUnitSettingIcon != null)
			viewHolder.tempUnitSettingIcon.setEnabled(enable);
		if (viewHolder.powerButtonIcon != null)
			viewHolder.powerButtonIcon.setEnabled(enable);
		if (viewHolder.indoorName != null)
			viewHolder.indoorName.setEnabled(enable);
		if (viewHolder.setTemp != null)
			viewHolder.setTemp.setEnabled(enable);
		if (viewHolder.currentTemp != null)
			viewHolder.currentTemp.setEnabled(enable);
		if (viewHolder.currentTempText != null)
			viewHolder.currentTempText.setEnabled(enable);
		if (viewHolder.settingTempText != null)
			viewHolder.settingTempText.setEnabled(enable);
	}

	private void startControllerScreen(SmartHomeDVMData site, DVMIndoorType deviceType) {

		final Intent intent;

		// ERV types, EHS and all other types each open their own controller activity, passed the
		// wifi kit uuid and the unit's uuid and id as extras.
		if( deviceType.getValue().equals(ERV_PLUS) ||
				deviceType.getValue().equals(ERV)){
			intent = new Intent(context,DVMERVControllerActivity.class);
		}
		else if(deviceType.getValue().equals(EHS)){
			intent = new Intent(context,DVMEHSControllerActivity.class);
		}
		else{
			intent = new Intent(context,DvmControllerActivity.class);
		}

		intent.putExtra("wifiuuid", DVMDataManager.getInstance().getSmartHomeDVMWifikitData().getWifiKitUUID());  
		intent.putExtra("uuid", site.getUuid());
		intent.putExtra("id", site.getId());      
		context.startActivity(intent);
	}

	/**
	 *	Replaces the shown list; while editing and not after a failed reorder,
	 *	keeps the order given by the uuid list.
	 */
	public void refreshListWithNewList(final List<SmartHomeDVMData> copyOfDVMList) {
	  	        
	    // While editing, the current list is cleared in place and rebuilt in uuidList order; uuids
	    // missing from the new list are dropped, and new units not in uuidList are left out.
	    // Example: uuidList [u2, u1] and new list [u1, u2, u3] give [u2, u1].
	    if(!isEditable || reorderFailed)
	    {
	     	devicesList = copyOfDVMList;
	    }
	    else
	    {
	    	 devicesList.clear();
		     for(String shp_uuid : uuidList)
	            checkAndAddId(copyOfDVMList, shp_uuid);
		}
		// Ids are rebuilt so getItemId matches the new order.
		mIdMap.clear();
		for (int i = 0; i < devicesList.size(); ++i) {
			mIdMap.put(devicesList.get(i), i);
		}
		notifyDataSetChanged();
	}
	

	/**
	 * Appends only the first unit whose uuid matches, so duplicates in the new list are added
	 * once.
	 */
	private void checkAndAddId(final List<SmartHomeDVMData> copyOfDVMList, String dvmL)
    {
        for (SmartHomeDVMData s : copyOfDVMList)
        {
            if(s.getUuid().equals(dvmL))
            {
            	devicesList.add(s);
                break;
            }
        }
    }
	
	public void setEditable(boolean isEditable) {
		this.isEditable = isEditable;
	}

	public boolean isEditable() {
		return isEditable;
	}

	public boolean getAllPressed(){
		return isAllPressed;
	}

	public void setAllPressed(boolean isAllPressed) {
		this.isAllPressed = isAllPressed;
	}

	static class ViewHolder {
		private ImageView dvm;
		private CustomTextView dvmIndoorName;
		private ImageView netwrokErrorIcon;
		private ImageView dvmList;
		private ImageView ervModeIcon;
		private ImageView tempUnitDesiredIcon;
		private ImageView tempUnitSettingIcon;
		private ImageView powerButtonIcon;
		private CustomTextView indoorName;
		private CustomTextView setTemp;
		private CustomTextView currentTemp;
		private RelativeLayout powerButtonContainer;
		private ImageView dvmListIcon;
		private AutoScaleTextView settingTempText;
		private View tempBar;
		private View tempBarTwo;
		private RelativeLayout thermoContainer;
		private ImageView dvmIndoorType;
		private AutoScaleTextView currentTempText;
		private ImageView selectionImage;

		private RelativeLayout currentTextContainer;
		private RelativeLayout settingTextContainer;

		public ViewHolder() {

		}
	}

	@Override
	public int getViewTypeCount() {
		// One view type while editing and two otherwise; rename and add-indoor modes report two
		// unless the edit flag is also set.
		int returnValue = 0;
		if(isEditable) returnValue = 1;
		else returnValue=2;
		return returnValue;
	}

	@Override
	public int getItemViewType(int position) {
		int returnValue = DVM_INDOOR_TYPE;
		// Uses the enum's toString rather than getValue; ERV or ERV_PLUS maps to DVM_ERV_TYPE only
		// when not editing.
		String deviceType = devicesList.get(position).getIndoorType().toString();
		if(isEditable){
			returnValue =  DVM_INDOOR_TYPE;
		}else{
			if(deviceType.equals("ERV_PLUS") || deviceType.equals("ERV")){
				returnValue = DVM_ERV_TYPE;
			}
		}
		return returnValue;
	}
	
	@Override
	public boolean isEnabled(int position) {
		// No row counts as enabled for the list's own item clicks; taps are handled by the
		// listeners set on each row and view.
		return false;
	}

	/**
	 * The keyboard action and the OK button run the same check: 1 dismisses and sends the rename,
	 * 2 only dismisses, and 0 keeps the dialog open with the toast shown by checkRenameValidity.
	 */
	private void initRenameListeners(final CustomEditText mDeviceNameEditText, final String viewName) 
	{
		mDeviceNameEditText.setOnEditorActionListener(new OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,KeyEvent event)
			{
				boolean isInvalid = true;
				int actionValue = checkRenameValidity(mDeviceNameEditText,viewName);
				if(actionValue != 0){
					if(actionValue == 1){
						mRenameDialog.dismiss();
						startRenamingDevice(mDeviceNameEditText);
					}else if(actionValue == 2){
						mRenameDialog.dismiss();
					}
					isInvalid = false;
				}
				// an invalid name keeps the editor action consumed
				return isInvalid;
			}

		});

		mRenameDialog.setOnOkClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View okView) 
			{
				int actionValue = checkRenameValidity(mDeviceNameEditText,viewName);
				if(actionValue != 0){
					if(actionValue == 1){
						mRenameDialog.dismiss();
						startRenamingDevice(mDeviceNameEditText);
					}else if(actionValue == 2){
						mRenameDialog.dismiss();
					}
				}
			}

		});

		mDeviceNameEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				DebugLog.debugMessage(CLASSTAG, "onTextChanged");

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				DebugLog.debugMessage(CLASSTAG, "beforeTextChanged");

			}

			@Override
			public void afterTextChanged(Editable s) {
				// A single whitespace character typed into an empty field is removed, e.g. " "
				// becomes "".
				if(mDeviceNameEditText.length() == 1){
					if(s.toString().trim().length() == 0){
						mDeviceNameEditText.setText("");
					}
				}
			}
		});
		// Cancel only dismisses; no rename is sent.
		mRenameDialog.setOnCancelClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mRenameDialog.dismiss();

			}
		});
	}



	/**
	 * @return 0 if the name is invalid, 1 if it can be renamed, 2 if it is unchanged
	 */
	private int checkRenameValidity(CustomEditText mDeviceNameEditText, String viewName) 
	{
		int actionValue = 0;
		// Checks run in order on the trimmed text: empty, unchanged, name already used, longer
		// than 30, special characters. The unchanged test comes before the duplicate test so that
		// keeping a unit's own name is not rejected as taken. Example: "  Room  " is compared as
		// "Room".
		String changedNameInEdit = mDeviceNameEditText.getText().toString().trim();

		if(changedNameInEdit.equals("")){
			((BaseActivity)context).showCustomToast(R.string.DVMMOB_enter_appliance_name);
			actionValue = 0;
		}else if(changedNameInEdit.equals(viewName)){
			mRenameDialog.dismiss();
			actionValue = 2; 
		}else if(DVMDataManager.getInstance().isIndoorExistsWithName(changedNameInEdit)){
			((BaseActivity)context).showCustomToast(R.string.DVMMOB_name_already_exists);
			actionValue = 0;
		}else if(changedNameInEdit.length()>30){
			((BaseActivity)context).showCustomToast(R.string.DVMMOB_device_name_max30);
			actionValue = 0;
		}else if(DVMUtil.isSpecial(changedNameInEdit))
		{
			((BaseActivity)context).showCustomToast(R.string.DVMMOB_special_character_exists);
			actionValue = 0;
		}else{

			actionValue = 1;
		}

		return actionValue;
	}



	private void startRenamingDevice(View view) 
	{
		// The position comes from the tag copied onto the edit text by showRenameDialog.
		final int position = Integer.parseInt((String) view.getTag());
		final SmartHomeDVMData dvmDevice = devicesList.get(position);
		final String changedName = ((EditText) view).getText().toString();

		// A blank name, or one equal to the current name, only restores the current name in the
		// field.
		if ((changedName == null) || changedName.trim().equals("") || (changedName.equals(dvmDevice.getDvmName())))
		{
			((CustomEditText) view).setTextTo(dvmDevice.getDvmName());
		} 
		else 
		{
			final String changedNameNoWhiteSpaceAtBegEnd = changedName.trim();
			DebugLog.debugMessage("dvm.rename", "changedNameLength :" + changedNameNoWhiteSpaceAtBegEnd.length());
			DebugLog.debugMessage("dvm.rename", "changedName :" + changedNameNoWhiteSpaceAtBegEnd);
			// The trimmed name is sent to the controller and also written into the local data at
			// once, then the list is redrawn to show it.
			DVMShpController.getInstance(context).renameDevice(dvmDevice.getId(), changedNameNoWhiteSpaceAtBegEnd);
			((DVMListActivity) context).showDVMProgressDialog(0);
			dvmDevice.setDvmName(changedNameNoWhiteSpaceAtBegEnd);
			notifyDataSetChanged();		
		}
		currentEdit = null;
	}

	public boolean isRenamePopUpOpen(){
		return mRenameDialog == null?true:false;
	}

	/**
	 * Dismisses the most recently built rename dialog, if one was ever built.
	 */
	public void closeRenamePopUp(){
		if(mRenameDialog!=null){
			mRenameDialog.dismiss();
		}
	}
	public EditText getCurrentEdit(){
		return currentEdit;
	}

	public boolean isRenameIndoorSelected() {
		return isRenameIndoorSelected;
	}

	public void setRenameIndoorSelected(boolean isRenameIndoorSelected) {
		this.isRenameIndoorSelected = isRenameIndoorSelected;
	}

	public boolean isAddIndoorSelected() {
		return isAddIndoorSelected;
	}

	public void setAddIndoorSelected(boolean isAddIndoorSelected) {
		this.isAddIndoorSelected = isAddIndoorSelected;
	}	


	public void showRenameDialog(View view, int position)
	{	
		// A new dialog is built each time; it must be assigned before initRenameListeners, which
		// registers listeners on it.
		mRenameDialog = new CommonAdjustableAlertDialogBuilder(context);
		final View mView = View.inflate(context, R.layout.rename_device_dialog_layout, null);
		final CustomEditText mDeviceNameEditText = (CustomEditText) mView.findViewById(R.id.appliance_nick_name);
		mRenameDialog.setContentView(mView);
		mRenameDialog.setTitle(R.string.DVMMOB_rename);
		mRenameDialog.setCancelable(true);
		mRenameDialog.setOkButtonText(R.string.CONMOB_save);
		// The field is prefilled with the shown name and the cursor is placed at its end.
		mDeviceNameEditText.setTextTo(((CustomTextView)view).getText().toString());
		mDeviceNameEditText.setSelection(((CustomTextView)view).getText().toString().length());
		mDeviceNameEditText.setTag("" + position);
		// The trimmed original name is what checkRenameValidity uses to detect an unchanged name.
		final String viewName = mDeviceNameEditText.getText().toString().trim();
		initRenameListeners(mDeviceNameEditText, viewName);
		mRenameDialog.show(mDeviceNameEditText);
	}

	public void setOnSelectionChangedListener(OnSelectionChangedListener listener) {
		onSelectionChangedListener = listener;
	}
	
	public void setUuidList(List<String> dvmLocalUUidList) {
		uuidList = dvmLocalUUidList;
	}

	public List<String> getUuidList() {
		return uuidList;
	}

    public List<SmartHomeDVMData> getDataList() {
        return devicesList;
    }

    public void showAlert(int title,int message)
    {
    	// Only one alert is shown at a time: while the builder field is set, later calls are
    	// ignored.
    	if(mAlertDialogBuilder == null)
    	{
    	mAlertDialogBuilder = new PopupBasicBuilder(context,PopupBasicBuilder.ePopupButtonStyle.single,title,message,R.string.CONMOB_ok);
    	mAlertDialogBuilder.setCancelable(false);
    	mAlertDialogBuilder.setOnCancelClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) 
			{
				// Clearing the field after dismissing lets the next showAlert call build a new
				// alert.
				if(mAlertDialogBuilder != null)
				{
					mAlertDialogBuilder.dismiss();
					mAlertDialogBuilder = null ; 
				}
			}
		});
    	mAlertDialogBuilder.show();
    	}
    }
}
