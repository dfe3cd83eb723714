/*
 * Turns energy requests into calls on the inherited get, post and put helpers, each tagged with an
 * EnergyConstants.CmdId, and turns response text back into protocol objects in marshalling. Each
 * request method builds a path from EnergyConstants.Uri, sends it, and catches and logs any
 * exception. Callers therefore never see a throw and get no signal that a request was not sent.
 * marshalling picks the target class from the command id, and ids it does not list yield null.
 */
package com.sec.smarthome.framework.service.energy;

import android.content.Context;

import com.sec.smarthome.framework.common.Logger;
import com.sec.smarthome.framework.common.UtilForJson;
import com.sec.smarthome.framework.protocol.energy.UsageLimitJs;
import com.sec.smarthome.framework.protocol.energy.UsageLimitsJs;
import com.sec.smarthome.framework.protocol.energy.UsagesJs;
import com.sec.smarthome.framework.protocol.foundation.attributetype.PeriodType;
import com.sec.smarthome.framework.protocol.foundation.attributetype.PowerUnitType;
import com.sec.smarthome.framework.service.common.CommunicatorBaseJs;
import com.sec.smarthome.framework.service.common.DataReceivedParseListener;

public class EnergyCommunicatorJs extends CommunicatorBaseJs {

	private static final String TAG = "EnergyCommunicatorJs";

	/**
	 * The listener is handed to the base class unchanged; EnergyProviderJs passes itself here.
	 */
	public EnergyCommunicatorJs(Context context,
			DataReceivedParseListener lisListener) {
		super(context, lisListener);

	}

	public void getEnergy() {
		try {
			String uri = EnergyConstants.Uri.ENERGY;

			get(uri, EnergyConstants.CmdId.GET_ENERGY);
		} catch (Exception e) {
			Logger.e(TAG, "getEnergy", e);
		}
	}

	public void getEnergyUsageLimits() {
		try {
			String uri = EnergyConstants.Uri.ENERGY_USAGE_LIMITS;

			get(uri, EnergyConstants.CmdId.GET_USAGE_LIMITS);
		} catch (Exception e) {
			Logger.e(TAG, "getEnergyUsages", e);
		}
	}

	public void getEnergyUsageLimitsByID(String id) {
		try {
			// The id is appended raw after the trailing slash, e.g. id "7" gives
			// "/energy/usagelimits/7". A null id puts the text "null" in the path.
			String uri = EnergyConstants.Uri.ENERGY_USAGE_LIMITS_BY_ID + id;

			get(uri, EnergyConstants.CmdId.GET_USAGE_LIMITS_BY_ID);
		} catch (Exception e) {
			Logger.e(TAG, "getEnergyUsageLimitsByID", e);
		}
	}

	public void getEnergyUsages(String startTime, String endTime,
			PeriodType periodType, PowerUnitType unit, String groupId) {
		try {
			// Parameters are concatenated without URL encoding, and the enums contribute their
			// toString text. For example, startTime "a" and endTime "b" give
			// "/energy/usages?startTime=a&periodType=...&endTime=b&unit=...&groupId=..." in this
			// fixed order.
			String uri = EnergyConstants.Uri.ENERGY_USAGES + "?" + "startTime="
					+ startTime + "&" + "periodType=" + periodType + "&"
					+ "endTime=" + endTime + "&" + "unit=" + unit + "&"
					+ "groupId=" + groupId;

			get(uri, EnergyConstants.CmdId.GET_USAGE);
		} catch (Exception e) {
			Logger.e(TAG, "getEnergyUsages", e);
		}
	}

	@Override
	public Object marshalling(int subCmd, String str) {
		try {
			// GET_ENERGY and the post and put ids have no case here, so their responses come back
			// as null. A parse failure caught below also returns null.
			switch (subCmd) {
			case EnergyConstants.CmdId.GET_USAGE:
				return UtilForJson.Json2Obj(str, UsagesJs.class);

			case EnergyConstants.CmdId.GET_USAGE_LIMITS:
				return UtilForJson.Json2Obj(str, UsageLimitsJs.class);

			case EnergyConstants.CmdId.GET_USAGE_LIMITS_BY_ID:
				return UtilForJson.Json2Obj(str, UsageLimitJs.class);

			default:
				return null;
			}
		} catch (Exception e) {
			Logger.e(TAG, "marshalling", e);
		}

		return null;
	}

	public void postEnergyUsageLimits(UsageLimitJs body) {
		try {
			String uri = EnergyConstants.Uri.ENERGY_USAGE_LIMITS;

			post(body, uri, EnergyConstants.CmdId.POST_USAGE_LIMITS);
		} catch (Exception e) {
			Logger.e(TAG, "postUsageLimits", e);
		}
	}

	public void putEnergyUsageLimits(UsageLimitJs body) {
		try {
			String uri = EnergyConstants.Uri.ENERGY_USAGE_LIMITS;

			put(body, uri, EnergyConstants.CmdId.PUT_USAGE_LIMITS);
		} catch (Exception e) {
			Logger.e(TAG, "putUsageLimits", e);
		}
	}

	public void putEnergyUsageLimitsByID(String id, UsageLimitJs body) {
		try {
			String uri = EnergyConstants.Uri.ENERGY_USAGE_LIMITS_BY_ID + id;

			put(body, uri, EnergyConstants.CmdId.PUT_USAGE_LIMITS_BY_ID);
		} catch (Exception e) {
			Logger.e(TAG, "putEnergyUsageLimitsByID", e);
		}
	}
}
