package com.samsung.smarthome.dvm.views;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.TextView;

import com.samsung.smarthome.dvm.R;
import com.samsung.smarthome.dvm.shp.dataset.DVMDataManager;
import com.sec.smarthome.framework.protocol.foundation.attributetype.TemperatureUnitType;

/**
 * Choice of the heating temperature range. Picking a range sends OK_BUTTON with its value under
 * "heatvalue"; backing out sends CANCEL_BUTTON.
 */
public class HeatRangeAlert extends DialogFragment {
	public static final String HEAT_VALUE = "heatvalue";
	public static final int OK_BUTTON = 0x1;
	public static final int CANCEL_BUTTON = 0x2;

	private Handler popupHandler;
	private HeatRangeEnum selectedHeatRange = HeatRangeEnum.HEAT_RANGE_1;

	/**
	 * The ranges of desired temperature for heating, in Celsius and in Fahrenheit; the Celsius
	 * text is the stored value.
	 */
	public enum HeatRangeEnum {
		HEAT_RANGE_1("18~30", "64~86"), HEAT_RANGE_2("16~30", "61~86");

		private String celsius;
		private String fahrenheit;

		private HeatRangeEnum(String celsius, String fahrenheit) {
			this.celsius = celsius;
			this.fahrenheit = fahrenheit;
		}

		public String getRange() {
			return celsius;
		}

		/**
		 * A value that names no range (none stored yet) gives the first range, the default.
		 */
		public static HeatRangeEnum getRangeEnum(String range) {
			for (HeatRangeEnum i : HeatRangeEnum.values()) {
				if (i.celsius.equals(range)) {
					return i;
				}
			}
			return HEAT_RANGE_1;
		}

		/**
		 * A missing unit counts as Celsius.
		 */
		public static String getStringForRange(HeatRangeEnum range, TemperatureUnitType unit) {
			return unit == TemperatureUnitType.Fahrenheit ? range.fahrenheit : range.celsius;
		}
	}

	public static HeatRangeAlert newInstance(Handler guiHandler) {
		HeatRangeAlert alert = new HeatRangeAlert();
		alert.popupHandler = guiHandler;
		return alert;
	}

	public void setSelectedHeatRange(HeatRangeEnum heatRange) {
		selectedHeatRange = heatRange;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		setRetainInstance(true);
		return super.onCreateDialog(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		View view = inflater.inflate(R.layout.heat_range_dialog_layout, container, false);
		TemperatureUnitType unit = DVMDataManager.getInstance().getSmartHomeDVMWifikitData().getWifiKitTempUnit();
		initRange(view, HeatRangeEnum.HEAT_RANGE_1, R.id.range1_parent, R.id.range_1_radio_button, R.id.range_1_text, unit);
		initRange(view, HeatRangeEnum.HEAT_RANGE_2, R.id.range2_parent, R.id.range_2_radio_button, R.id.range_2_text, unit);
		return view;
	}

	private void initRange(View view, final HeatRangeEnum range, int parentId, int radioId, int textId,
			TemperatureUnitType unit) {
		((TextView) view.findViewById(textId)).setText(HeatRangeEnum.getStringForRange(range, unit));
		((RadioButton) view.findViewById(radioId)).setChecked(range == selectedHeatRange);
		View.OnClickListener listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectedHeatRange = range;
				if (popupHandler != null) {
					Message message = new Message();
					Bundle bundle = new Bundle();
					bundle.putString(HEAT_VALUE, range.getRange());
					message.setData(bundle);
					message.what = OK_BUTTON;
					popupHandler.sendMessage(message);
				}
			}
		};
		view.findViewById(parentId).setOnClickListener(listener);
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		if (popupHandler != null) {
			popupHandler.sendEmptyMessage(CANCEL_BUTTON);
		}
	}
}
