/*
 * Exposes energy operations to a caller that supplies a Handler, delegating each one to an
 * EnergyCommunicatorJs. The provider is also that communicator's listener, so it receives the
 * parse results. A successful result is passed to sendMessage with its command id, or with 99001
 * when the id is outside the energy set. A failed parse sends the empty message 99000.
 */
package com.sec.smarthome.framework.service.energy;

import android.content.Context;
import android.os.Handler;

import com.sec.smarthome.framework.protocol.energy.UsageLimitJs;
import com.sec.smarthome.framework.protocol.foundation.attributetype.PeriodType;
import com.sec.smarthome.framework.protocol.foundation.attributetype.PowerUnitType;
import com.sec.smarthome.framework.service.common.DataReceivedParseListener;
import com.sec.smarthome.framework.service.common.ProviderBase;

public class EnergyProviderJs extends ProviderBase implements
		DataReceivedParseListener {

	private static String TAG;

	/**
	 * Created in the constructor and never replaced; every public operation goes through it.
	 */
	private EnergyCommunicatorJs comm = null;

	// TAG is assembled at class load time from XOR-masked code points.
	static {
		int[] mask = { 17419, 20006, 18478, -20, -56, -20714, -1, -20649,
				9520, 24359, 20809, 8251, 24438, 4915, -31, -37 };
		int[] encoded = { 17486, 20040, 18507, -98, -81, -20625, -81, -20699,
				9567, 24401, 20768, 8287, 24339, 4929, -85, -88 };
		// Each encoded entry is XORed with the mask entry at the same index and written back into
		// mask. mask must be at least as long as encoded, and any extra mask entries would pass
		// through unchanged.
		for (int i = 0; i < encoded.length; i++) {
			mask[i] = encoded[i] ^ mask[i];
		}
		char[] chars = new char[mask.length];
		// The cast keeps the low 16 bits of each int, so negative results still map to a char.
		for (int i = 0; i < chars.length; i++) {
			chars[i] = (char) mask[i];
		}
		TAG = new StringBuilder().append(chars).toString().intern();
	}

	public EnergyProviderJs(Context context, Handler handler) {
		super(context, handler);
		// Passing this makes the provider the communicator's listener, so parse results arrive in
		// the two callbacks below.
		comm = new EnergyCommunicatorJs(context, this);
	}

	@Override
	public void OnFailDataReceivedParse() {
		// The failure callback carries no command id, so one code covers every failed parse.
		sendEmptyMessage(99000);
	}

	@Override
	public void OnSuccessDataReceivedParse(int subCmd, Object obj) {

		// Listed ids are forwarded unchanged. Every other id becomes 99001.
		switch (subCmd) {
		case EnergyConstants.CmdId.GET_ENERGY:
		case EnergyConstants.CmdId.GET_USAGE:
		case EnergyConstants.CmdId.GET_USAGE_LIMITS:
		case EnergyConstants.CmdId.POST_USAGE_LIMITS:
		case EnergyConstants.CmdId.PUT_USAGE_LIMITS:
		case EnergyConstants.CmdId.GET_USAGE_LIMITS_BY_ID:
		case EnergyConstants.CmdId.PUT_USAGE_LIMITS_BY_ID:
			break;

		default:
			subCmd = 99001;
			break;
		}

		sendMessage(subCmd, obj);
	}

	public void getEnergy() {
		comm.getEnergy();
	}

	public void getEnergyUsageLimits() {
		comm.getEnergyUsageLimits();
	}

	public void getEnergyUsages(String startTime, String endTime,
			PeriodType periodType, PowerUnitType unit, String groupId) {
		comm.getEnergyUsages(startTime, endTime, periodType, unit, groupId);
	}

	public void postEnergyUsageLimits(UsageLimitJs body) {
		comm.postEnergyUsageLimits(body);
	}

	public void putEnergyUsageLimits(UsageLimitJs body) {
		comm.putEnergyUsageLimits(body);
	}

	public void putEnergyUsageLimitsByID(String id, UsageLimitJs body) {
		comm.putEnergyUsageLimitsByID(id, body);
	}
}
