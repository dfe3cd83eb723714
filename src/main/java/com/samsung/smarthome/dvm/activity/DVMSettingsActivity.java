/*
 * Settings screen for a wifi kit: it shows and changes the temperature unit (Celsius or
 * Fahrenheit) and the temperature increment (0.5 or 1), keeps a heat-range choice in local
 * preferences, shows app and wifi kit versions, and offers a sync-now action. onCreate reads the
 * starting unit and increment from intent extras and wires the views. The unit and increment
 * dialogs are built on demand and send changes through DVMShpController while a progress dialog is
 * shown. Device updates arrive through onUpdate or onGetDeviceSucess and go to updateUi, which
 * reloads state from DVMDataManager, refreshes any open dialog and closes the progress dialog.
 */
package com.samsung.smarthome.dvm.activity;

import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.samsung.common.debug.DebugLog;
import com.samsung.common.dialog.PopupBasicBuilder;
import com.samsung.common.dialog.PopupListSelectRadioBuilder;
import com.samsung.component.CustomButton;
import com.samsung.component.CustomTextView;
import com.samsung.smarthome.dvm.BaseActivity;
import com.samsung.smarthome.dvm.GetDeviceStatusSender;
import com.samsung.smarthome.dvm.R;
import com.samsung.smarthome.dvm.common.DVMIDs;
import com.samsung.smarthome.dvm.shp.controller.DVMShpController;
import com.samsung.smarthome.dvm.shp.dataset.DVMDataManager;
import com.samsung.smarthome.dvm.shp.dataset.SmartHomeDVMData;
import com.samsung.smarthome.dvm.update.UiUpdateListener;
import com.samsung.smarthome.dvm.views.HeaderView;
import com.samsung.smarthome.dvm.views.HeatRangeAlert;
import com.samsung.smarthome.dvm.views.HeatRangeAlert.HeatRangeEnum;
import com.sec.smarthome.framework.protocol.foundation.SHPResponse;
import com.sec.smarthome.framework.protocol.foundation.attributetype.TemperatureUnitType;
import com.sec.smarthome.framework.ra.NetworkTraversal;

import java.util.ArrayList;
import java.util.List;

public class DVMSettingsActivity extends BaseActivity implements GetDeviceStatusSender{

	private static final String TAG = DVMSettingsActivity.class.getSimpleName();

	/**
	 * The two increments the screen offers; every comparison against them uses a 1e-7 tolerance
	 * rather than ==.
	 */
	private static final float FLOAT_0_5F = 0.5f;
	private static final float FLOAT_1_0F = 1.0f;

	/**
	 * Matched case-sensitively with equals in onCreate and updateUi, while the dialogs match mUnit
	 * case-insensitively against TemperatureUnitType names.
	 */
	private static final String CELSIUS = "Celsius";


	private HeaderView mHeaderView;

	private CustomButton mTempIntervalButton;

	private RelativeLayout mTempUnitView;

	private RelativeLayout mTempNumericalValuesView;

	private CustomButton mtempUnitButton;

	private Context mContext;
	private TextView tempNumericalUnit;

	/**
	 * Stays "" when the intent has no extras; onCreate then takes the non-Celsius branch and shows
	 * the Fahrenheit drawable.
	 */
	private String mUnit = "";

	/**
	 * Defaults to 0 without extras, which onCreate displays as "0.0" because it is not within
	 * tolerance of 1.
	 */
	private float mIncrement;

	/**
	 * Null whenever the unit dialog is not showing; its dismiss listener resets it, so a tap
	 * builds a fresh dialog, and updateUi refreshes it only while it is non-null.
	 */
	private PopupListSelectRadioBuilder tempUnitDialog = null;

	private PopupListSelectRadioBuilder tempNumericalValueDialog = null;

	/**
	 * Filled once, on the first unit dialog; index 0 is Celsius and index 1 is Fahrenheit,
	 * matching the selection logic and the OK handler.
	 */
	private List<Object> tempCFArrayList = new ArrayList<Object>();

	/**
	 * Filled once, on the first increment dialog; index 0 is "0.5" and index 1 is "1".
	 */
	private List<Object> temp051ArrayList = new ArrayList<Object>();

	/**
	 * Set only in onGetDeviceSucess, right before updateUi(null) reads it.
	 */
	private String wifiKitUUID;

	/**
	 * UUID of the kit this screen was opened for; updateUi ignores data for any other kit.
	 */
	private String uuid;

	private ImageView tempUnitView;

	private CustomTextView mAppVersionInfo;

	private CustomTextView mDVMVersionInfo;

	private HeatRangeAlert heatRangeAlert = null;

	private TextView heatRangeValue = null;

	private ImageView heatRangeUnit = null;


	private String getUUId() {
		return DVMDataManager.getInstance().getSmartHomeDVMWifikitData().getWifiKitUUID();
	}

	private void initHeader() {
		mHeaderView.setTitle(getString(R.string.DVMMOB_settings));
		mHeaderView.fixHeaderButton();
		mHeaderView.setHeaderBackground(R.drawable.bg_action_setting);
	}

	private void initListener() {
		mHeaderView.setOnBackButtonClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				DVMSettingsActivity.this.onBackPressed();
			}
		});

		mTempUnitView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showtempUnitDialog();
			}
		});

		mtempUnitButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showtempUnitDialog();
			}
		});

		tempUnitView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showtempUnitDialog();
			}
		});


		mTempNumericalValuesView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showTempNumericalValueDialog();
			}
		});


		tempNumericalUnit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showTempNumericalValueDialog();
			}
		});

		mTempIntervalButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showTempNumericalValueDialog();
			}
		});

		findViewById(R.id.heat_range_temp).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showHeatRangeTempAlert();

			}
		});

	}

	/**
	 * Sends only when the choice differs from the current increment. For example, with mIncrement
	 * 1.0, choosing 0.5 sends the command and shows progress, while choosing 1 does nothing. The
	 * progress dialog is closed later by updateUi.
	 */
	private void sendTempIntervalCommand(float newTemInterval) {
		float offerIncement = mIncrement;
		float offeredUnit = newTemInterval;
		if(Math.abs(offerIncement - offeredUnit) > 1e-7f)
		{
			DVMShpController.getInstance(mContext).setTemperatureIncrement(DVMDataManager.getInstance().getSmartHomeDVMWifikitData().getWifiKitId(), newTemInterval);
			showDVMProgressDialog(0);
		}

	}

	/**
	 * The increment goes with the unit so that a switch to Fahrenheit can carry 1.0; nothing is
	 * sent if the chosen unit's name equals mUnit ignoring case.
	 */
	private void sendTempUnitCommand(TemperatureUnitType TemperatureUnitType, float fTemInterval) {
		if(!mUnit.equalsIgnoreCase(TemperatureUnitType.toString()))
		{	
			DVMShpController.getInstance(mContext).setTemperatureUnit(DVMDataManager.getInstance().getSmartHomeDVMWifikitData().getWifiKitId(), TemperatureUnitType, fTemInterval);
			showDVMProgressDialog(0);
		}
	}


	private void setBackGroundForCelsiusUnit()
	{
		StateListDrawable states = new StateListDrawable();
		Resources res = getResources();

		// The pressed state must be added first, because StateListDrawable uses the first matching
		// entry and the empty state set matches everything.
		states.addState(new int[] {android.R.attr.state_pressed},
				res.getDrawable(R.drawable.das_temp_s));
		states.addState(new int[] {},
				res.getDrawable(R.drawable.das_temp_n));

		tempUnitView.setImageDrawable(states);	
	}

	private void setBackGroundForFahrenHeightUnit()
	{
		StateListDrawable states = new StateListDrawable();
		Resources res = getResources();

		states.addState(new int[] {android.R.attr.state_pressed},
				res.getDrawable(R.drawable.das_temp_f_s));
		states.addState(new int[] {},
				res.getDrawable(R.drawable.das_temp_f_n));

		tempUnitView.setImageDrawable(states);	
	}

	private void showHeatRangeTempAlert() {
		// Guards against opening a second alert while one is up.
		if (heatRangeAlert == null) {
			heatRangeAlert = HeatRangeAlert.newInstance(new Handler() {

				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);

					// Only what == 1 stores and shows a new value; any message dismisses the alert
					// and clears the field so the next tap builds a new one.
					if (msg.what == 1) {

						String heatvalue = msg.getData().getString("heatvalue");

						SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(mContext);
						SharedPreferences.Editor edit = pref.edit();
						edit.putString("heatvalue", heatvalue);
						edit.commit();

						HeatRangeEnum heatRangeEnum = HeatRangeEnum.getRangeEnum(heatvalue);
						heatRangeValue.setText(HeatRangeEnum.getStringForRange(heatRangeEnum, 
								DVMDataManager.getInstance().getSmartHomeDVMWifikitData().getWifiKitTempUnit()));
					}

					heatRangeAlert.dismiss();
					heatRangeAlert = null;
				}
			});

			// Preselects the last stored choice when there is one.
			SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(mContext);

			if (pref != null) {
				if (pref.getString("heatvalue", null) != null) {
					HeatRangeEnum heatRangeEnum = HeatRangeEnum.getRangeEnum(pref.getString("heatvalue", null));
					heatRangeAlert.setSelectedHeatRange(heatRangeEnum);
				}
			}
			heatRangeAlert.setStyle(DialogFragment.STYLE_NO_FRAME, 0);
			heatRangeAlert.show(getFragmentManager(), "heatrange");
		}
	}



	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dvm_settings_activity);


		mContext = this;
		if(getIntent().getExtras() != null)
		{
			mUnit = getIntent().getExtras().getString("unit",CELSIUS);
			mIncrement = getIntent().getExtras().getFloat("increment",FLOAT_1_0F);
		}
		uuid = DVMDataManager.getInstance().getSmartHomeDVMWifikitData().getWifiKitUUID();
		mHeaderView = (HeaderView) findViewById(R.id.hv_header);	
		mTempUnitView = (RelativeLayout) findViewById(R.id.temp_unit_view);
		tempUnitView = (ImageView) findViewById(R.id.temp_unit);
		tempNumericalUnit = (TextView) findViewById(R.id.temp_numerical_unit);
		ImageView syncnow = (ImageView) findViewById(R.id.sync_now_button);

		heatRangeValue = (TextView) findViewById(R.id.heat_range_value);
		heatRangeUnit = (ImageView) findViewById(R.id.heat_range_unit);

		// The progress dialog closes whatever the response is, but the toast appears only for a
		// 2xx status code.
		syncnow.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showDVMProgressDialog(0);

				DVMShpController.getInstance(mContext).setTimeZoneOffSet(new Handler(){

					@Override
					public void handleMessage(Message msg) {
						super.handleMessage(msg);
						SHPResponse shpResponse = (SHPResponse) msg.obj;
						if(shpResponse.statusCode >= 200 && shpResponse.statusCode < 300) {
							DebugLog.debugMessage(TAG, "succes");
							showCustomToast(R.string.DVMMOB_sync_now_message);
						}
						closeDVMProgressDialog();

					}
				});
			}
		});

		if(mUnit.equals(CELSIUS))
		{
			setBackGroundForCelsiusUnit();
		}
		else
		{
			setBackGroundForFahrenHeightUnit();
		}


		// Exactly 1 shows as "1" through the int cast; any other value uses float text, for
		// example 0.5 shows as "0.5".
		if(Math.abs(mIncrement - FLOAT_1_0F) > 1e-7f)
		{
			tempNumericalUnit.setText(new StringBuilder().append(mIncrement).toString());
		}
		else
		{
			tempNumericalUnit.setText(new StringBuilder().append((int)mIncrement).toString());
		}

		mTempNumericalValuesView = (RelativeLayout) findViewById(R.id.temp_numerical_values_view);

		// The heat-range unit icon follows the unit held by DVMDataManager, not mUnit from the
		// extras.
		TemperatureUnitType tempUnitType = DVMDataManager.getInstance().getSmartHomeDVMWifikitData().getWifiKitTempUnit();
		int resource = R.drawable.celcious_selector;
		if (tempUnitType == TemperatureUnitType.Celsius) {
			resource = R.drawable.celcious_selector;
		} else {
			resource = R.drawable.farenhiet_selector;
		}
		heatRangeUnit.setImageResource(resource);

		// When the kit disables increments, the increment row is hidden entirely.
		boolean disableTempIncrement = DVMDataManager.getInstance().getSmartHomeDVMWifikitData().isDisableTempIncrement();
		DebugLog.debugMessage(TAG, "DisableTempIncrement : " + disableTempIncrement);

		mTempNumericalValuesView.setVisibility(View.VISIBLE);

		if (disableTempIncrement) {
			mTempNumericalValuesView.setVisibility(View.GONE);
		}

		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(mContext);
		// Passes null to getRangeEnum when no heat range has been stored yet.
		HeatRangeEnum heatRangeEnum = HeatRangeEnum.getRangeEnum(pref.getString("heatvalue", null));
		heatRangeValue.setText(HeatRangeEnum.getStringForRange(heatRangeEnum, tempUnitType));

		mAppVersionInfo = (CustomTextView) findViewById(R.id.app_version_info_text);
		mDVMVersionInfo = (CustomTextView) findViewById(R.id.dvm_version_info_text);
		mtempUnitButton = (CustomButton) findViewById(R.id.temp_unit_button);
		mTempIntervalButton = (CustomButton) findViewById(R.id.temp_interval_button);
		initHeader();
		initListener();

		// Registers for onGetDeviceSucess callbacks.
		setOnGetDeviceStatusSender(this);
	}


	@Override
	public void onDestroy() {
		// Closes a progress dialog still left open by a pending command before the activity goes
		// away.
		closeDVMProgressDialog();
		super.onDestroy();
	}

	@Override
	public void onGetDeviceSucess() {
		// Must be assigned before updateUi(null), whose null branch compares it with uuid.
		wifiKitUUID = getUUId();
		updateUi(null);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Paired with onResume so that updates reach only a visible screen.
		UiUpdateListener.setNotificationUpdateListener(null);

	}


	@Override
	public void onResume() {
		super.onResume();
		UiUpdateListener.setNotificationUpdateListener(this);
		NetworkTraversal ra = NetworkTraversal.getInstance();
		ra.setScsManagerContext(this);
		ra.setScsUserCallbackHandler(this);
		try {
			// Versions are refreshed on every resume; a package lookup failure is only logged, and
			// the kit version is then left unset.
			mAppVersionInfo.setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
			mDVMVersionInfo.setText(DVMIDs.getWifiKitVersion());

		} catch (PackageManager.NameNotFoundException e) {
			DebugLog.errorMessage(TAG, "exception" +e );
		}
	}

	@Override
	public void onUpdate(SmartHomeDVMData smartHomeDvmData) {
		updateUi(smartHomeDvmData);
	}


	/**
	 * With a null argument it proceeds only when wifiKitUUID equals uuid; with data it proceeds
	 * only when the data's UUID equals uuid.
	 */
	private void updateUi(SmartHomeDVMData smartHomeDvmData) {

		// A null argument means a refresh for the current wifi kit
		if((smartHomeDvmData == null || smartHomeDvmData.getUuid().equals(uuid))
				&& (smartHomeDvmData != null || wifiKitUUID.equals(uuid)))
		{
			try 
			{
				mUnit = DVMDataManager.getInstance().getSmartHomeDVMWifikitData().getWifiKitTempUnit().toString();

				// Fahrenheit forces the increment to 1 whatever the kit reports.
				if(mUnit.equalsIgnoreCase(TemperatureUnitType.Fahrenheit.toString())){
					mIncrement  = 1;
				}else {
					mIncrement = DVMDataManager.getInstance().getSmartHomeDVMWifikitData().getWifiKitTempIncrement();
				}


				if(mUnit.equals(CELSIUS))
				{
					setBackGroundForCelsiusUnit();
				}
				else
				{
					setBackGroundForFahrenHeightUnit();
				}

				// Same formatting as onCreate, with the condition inverted: a value within
				// tolerance of 1 shows as "1".
				if(!(Math.abs(mIncrement - FLOAT_1_0F) > 1e-7f))
				{
					tempNumericalUnit.setText(new StringBuilder().append((int)mIncrement).toString());
				}
				else
				{
					tempNumericalUnit.setText(new StringBuilder().append(mIncrement).toString());
				}


				if(tempNumericalValueDialog != null )
				{
					if(mUnit.equalsIgnoreCase(TemperatureUnitType.Fahrenheit.toString()))
					{
						// In Fahrenheit the 0.5 option is disabled in an open dialog.
						tempNumericalValueDialog.setItemEnable(0, false);
					}else {
						tempNumericalValueDialog.setItemEnable(0, true);
					}

					tempNumericalValueDialog.setAdapter((ArrayList)temp051ArrayList);

					int selectedIndex = 0;
					// 0.5 selects index 0 and 1 selects index 1; any other value also falls back
					// to index 0.
					if((Math.abs(mIncrement - FLOAT_0_5F) < 1e-7f))
					{
						selectedIndex = 0;
					}

					else if((!(Math.abs(mIncrement - FLOAT_1_0F) > 1e-7f)))
					{
						selectedIndex = 1;
					}

					tempNumericalValueDialog.setSingleChioceMode((ArrayList)temp051ArrayList, selectedIndex, new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							DebugLog.debugMessage(TAG, "onClick of temp numeriacl");
						}

					});
				}
				if(tempUnitDialog != null )
				{
					int selectedIndex = 0;
					if(mUnit.equalsIgnoreCase(TemperatureUnitType.Celsius.toString()))
					{
						selectedIndex = 0;
					}

					else if(mUnit.equalsIgnoreCase(TemperatureUnitType.Fahrenheit.toString()))
					{
						selectedIndex = 1;
					}

					tempUnitDialog.setSingleChioceMode((ArrayList)tempCFArrayList, selectedIndex, new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							DebugLog.debugMessage(TAG, "onClick");
						}

					});
				}

				TemperatureUnitType unitType = DVMDataManager.getInstance().getSmartHomeDVMWifikitData().getWifiKitTempUnit();
				int resource = R.drawable.celcious_selector;
				if (unitType == TemperatureUnitType.Celsius) {
					resource = R.drawable.celcious_selector;
				}
				else {
					resource = R.drawable.farenhiet_selector;
				}

				SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(mContext);
				HeatRangeEnum heatRangeEnum = HeatRangeEnum.getRangeEnum(pref.getString("heatvalue", null));
				heatRangeValue.setText(HeatRangeEnum.getStringForRange(heatRangeEnum, unitType));
				heatRangeUnit.setImageResource(resource);

				// Closes the progress dialog opened by sendTempIntervalCommand,
				// sendTempUnitCommand or sync-now.
				closeDVMProgressDialog();

			} 
			catch (Exception e) 
			{
				// Any exception stops the refresh partway, so earlier views may already be updated
				// while later ones are not.
				DebugLog.errorMessage(TAG, e.getMessage() + e);
			}
		}
	}

	/**
	 * Does nothing while the dialog is already showing.
	 */
	public void showTempNumericalValueDialog() {
		if (tempNumericalValueDialog == null) {
			tempNumericalValueDialog = new PopupListSelectRadioBuilder(mContext, PopupBasicBuilder.ePopupButtonStyle.dual, R.string.DVMMOB_temp_numerical_values, R.string.CONMOB_cancel, R.string.CONMOB_ok);

			if(temp051ArrayList.size() == 0)
			{
				temp051ArrayList.add("0.5");
				temp051ArrayList.add("1");
			}

			int selectedIndex = 0;
			if(Math.abs(mIncrement - FLOAT_0_5F) < 1e-7f)
			{
				selectedIndex = 0;
			}
			else if((!(Math.abs(mIncrement - FLOAT_1_0F) > 1e-7f)))
			{
				selectedIndex = 1;
			}


			tempNumericalValueDialog.setSingleChioceMode((ArrayList)temp051ArrayList, selectedIndex, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					DebugLog.debugMessage(TAG, "onClick of temp numeral");
				}

			});

			tempNumericalValueDialog.setOnCancelClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					tempNumericalValueDialog.dismiss();
				}
			});

			// Index 0 maps to 0.5 and any other index maps to 1; the command is skipped if the
			// value is unchanged.
			tempNumericalValueDialog.setOnAddedClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					tempNumericalValueDialog.dismiss();
					float offeredUnit;
					int selectedIndex = tempNumericalValueDialog.getSelectedIndex();

					switch (selectedIndex) {
					case 0:
						offeredUnit = FLOAT_0_5F;
						break;
					default:
						offeredUnit = FLOAT_1_0F;
						break;
					}

					sendTempIntervalCommand(offeredUnit);

				}
			});

			tempNumericalValueDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

				@Override
				public void onDismiss(DialogInterface dialog) {
					// Clearing the field lets the next tap build a new dialog and stops updateUi
					// from touching a dismissed one.
					if (tempNumericalValueDialog != null) {
						tempNumericalValueDialog=null;
					}	
				}
			});
			// In Fahrenheit only the whole-degree increment can be chosen.
			if(mUnit.equalsIgnoreCase(TemperatureUnitType.Fahrenheit.toString())) {
				tempNumericalValueDialog.setItemEnable(0, false);
			}else {
				tempNumericalValueDialog.setItemEnable(0, true);
			}

			tempNumericalValueDialog.show();
		}
	}

	/**
	 * Does nothing while the dialog is already showing.
	 */
	public void showtempUnitDialog() {
		if (tempUnitDialog == null) {
			tempUnitDialog = new PopupListSelectRadioBuilder(mContext, PopupBasicBuilder.ePopupButtonStyle.dual, R.string.DVMMOB_temp_unit, R.string.CONMOB_cancel, R.string.CONMOB_ok);

			if(tempCFArrayList.size() == 0)
			{
				tempCFArrayList.add(getResources().getString(R.string.DVMMOB_temp_numerical_values_C));
				tempCFArrayList.add(getResources().getString(R.string.DVMMOB_temp_numerical_values_F));
			}

			int selectedIndex = 0;			
			// A unit matching neither name leaves index 0, Celsius, preselected.
			if(mUnit.equalsIgnoreCase(TemperatureUnitType.Celsius.toString()))
			{
				selectedIndex = 0;
			}

			else if(mUnit.equalsIgnoreCase(TemperatureUnitType.Fahrenheit.toString()))
			{
				selectedIndex = 1;
			}

			tempUnitDialog.setSingleChioceMode((ArrayList)tempCFArrayList, selectedIndex, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					DebugLog.debugMessage(TAG, "temp unit dialog ok button pressed");
				}

			});

			tempUnitDialog.setOnCancelClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					tempUnitDialog.dismiss();
				}
			});

			tempUnitDialog.setOnAddedClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					tempUnitDialog.dismiss();
					// Index 0 keeps the current increment with Celsius, and index 1 sends
					// Fahrenheit with 1.0. Case 1 has no break and falls into default, which only
					// breaks. Any other index sends Celsius with the current increment.
					TemperatureUnitType offeredUnit = TemperatureUnitType.Celsius;
					float fTempInterval = mIncrement;
					int selectedIndex = tempUnitDialog.getSelectedIndex();

					switch (selectedIndex) {
					case 0:
					{
						offeredUnit = TemperatureUnitType.Celsius;
						fTempInterval = mIncrement;
					}
					break;
					case 1:
					{
						offeredUnit = TemperatureUnitType.Fahrenheit;
						fTempInterval = FLOAT_1_0F;
					}
					default:
						break;
					}

					sendTempUnitCommand(offeredUnit, fTempInterval);

				}
			});

			// Resets the field so that updateUi and the next tap see no dialog.
			tempUnitDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

				@Override
				public void onDismiss(DialogInterface dialog) {
					if (tempUnitDialog != null) {
						tempUnitDialog=null;
					}	
				}
			});
			tempUnitDialog.show();
		}
	}

}
