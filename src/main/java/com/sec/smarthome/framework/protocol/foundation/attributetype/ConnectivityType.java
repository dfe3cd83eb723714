/*
 * Holds six connectivity names as public string fields that the constructor rebuilds each time a
 * ConnectivityType is created. Each name is kept as two int arrays of equal length, a data array
 * and a key array. The constructor XORs them position by position, casts each result to char and
 * turns the characters into an interned String. The six blocks share nothing except the index
 * counter used by the last one, so every field is set once the constructor returns.
 */
package com.sec.smarthome.framework.protocol.foundation.attributetype;

/**
 * List of available connectivities for SmartThings.
 */
public class ConnectivityType {
	/**
	 * These fields are public and non-final, so reassigning one on an instance leaves the same
	 * field on other instances untouched.
	 */
	public String WiFi;
	public String Zigbee;
	public String Z_wave;
	public String Bluetooth;
	public String IR;
	public String Cellular;

	// Each value is stored XOR-encoded and decoded here.
	public ConnectivityType() {
		// Only the final loop over cellularChars reads this counter, so it must still be 0 when
		// that loop starts and no earlier block may change it.
		int index = 0;
		int[] wifiData = new int[4];
		wifiData[3] = 7749;
		wifiData[2] = 18264;
		wifiData[1] = -21202;
		wifiData[0] = -6;
		int[] wifiKey = new int[4];
		wifiKey[3] = 7724;
		wifiKey[2] = 18206;
		wifiKey[1] = -21177;
		wifiKey[0] = -83;
		// The loop runs over the key's length and writes each result back into the data array. A
		// data array shorter than its key would throw ArrayIndexOutOfBoundsException, and a longer
		// one would leave its trailing entries without the XOR.
		for (int pos = 0; pos < wifiKey.length; pos++) {
			wifiData[pos] = wifiKey[pos] ^ wifiData[pos];
		}
		char[] wifiChars = new char[wifiData.length];
		for (int pos = 0; pos < wifiChars.length; pos++) {
			// The cast keeps only the low 16 bits of the int, so a negative XOR result still
			// becomes a char between 0 and 65535.
			wifiChars[pos] = (char) wifiData[pos];
		}
		// intern() returns the pooled canonical instance, so every ConnectivityType object shares
		// one String for this value, and it compares equal by == to an identical literal.
		WiFi = new StringBuilder().append(wifiChars).toString().intern();
		int[] zigbeeData = new int[6];
		zigbeeData[5] = -5311;
		zigbeeData[4] = -114;
		zigbeeData[3] = -4591;
		zigbeeData[2] = -119;
		zigbeeData[1] = -7589;
		zigbeeData[0] = -72;
		int[] zigbeeKey = new int[6];
		zigbeeKey[5] = -5340;
		zigbeeKey[4] = -21;
		zigbeeKey[3] = -4493;
		zigbeeKey[2] = -18;
		zigbeeKey[1] = -7630;
		zigbeeKey[0] = -30;
		for (int pos = 0; pos < zigbeeKey.length; pos++) {
			zigbeeData[pos] = zigbeeKey[pos] ^ zigbeeData[pos];
		}
		char[] zigbeeChars = new char[zigbeeData.length];
		for (int pos = 0; pos < zigbeeChars.length; pos++) {
			zigbeeChars[pos] = (char) zigbeeData[pos];
		}
		Zigbee = new StringBuilder().append(zigbeeChars).toString().intern();
		int[] zWaveData = new int[6];
		zWaveData[5] = 12908;
		zWaveData[4] = 18756;
		zWaveData[3] = 11304;
		zWaveData[2] = -19109;
		zWaveData[1] = -104;
		zWaveData[0] = -32648;
		int[] zWaveKey = new int[6];
		zWaveKey[5] = 12809;
		zWaveKey[4] = 18738;
		zWaveKey[3] = 11337;
		zWaveKey[2] = -19156;
		zWaveKey[1] = -75;
		zWaveKey[0] = -32734;
		for (int pos = 0; pos < zWaveKey.length; pos++) {
			zWaveData[pos] = zWaveKey[pos] ^ zWaveData[pos];
		}
		char[] zWaveChars = new char[zWaveData.length];
		for (int pos = 0; pos < zWaveChars.length; pos++) {
			zWaveChars[pos] = (char) zWaveData[pos];
		}
		// The array length of six fixes the length of the resulting string, one character per
		// slot.
		Z_wave = new StringBuilder().append(zWaveChars).toString().intern();
		int[] bluetoothData = new int[9];
		bluetoothData[8] = -43;
		bluetoothData[7] = -36;
		bluetoothData[6] = -34;
		bluetoothData[5] = -77;
		bluetoothData[4] = -9121;
		bluetoothData[3] = -71;
		bluetoothData[2] = -33;
		bluetoothData[1] = 17736;
		bluetoothData[0] = 18951;
		int[] bluetoothKey = new int[9];
		bluetoothKey[8] = -67;
		bluetoothKey[7] = -88;
		bluetoothKey[6] = -79;
		bluetoothKey[5] = -36;
		bluetoothKey[4] = -9173;
		bluetoothKey[3] = -36;
		bluetoothKey[2] = -86;
		bluetoothKey[1] = 17700;
		bluetoothKey[0] = 19013;
		for (int pos = 0; pos < bluetoothKey.length; pos++) {
			bluetoothData[pos] = bluetoothKey[pos] ^ bluetoothData[pos];
		}
		char[] bluetoothChars = new char[bluetoothData.length];
		for (int pos = 0; pos < bluetoothChars.length; pos++) {
			bluetoothChars[pos] = (char) bluetoothData[pos];
		}
		Bluetooth = new StringBuilder().append(bluetoothChars).toString().intern();
		int[] irData = new int[2];
		irData[1] = -125;
		irData[0] = 13676;
		int[] irKey = new int[2];
		irKey[1] = -47;
		irKey[0] = 13605;
		for (int pos = 0; pos < irKey.length; pos++) {
			irData[pos] = irKey[pos] ^ irData[pos];
		}
		char[] irChars = new char[irData.length];
		for (int pos = 0; pos < irChars.length; pos++) {
			irChars[pos] = (char) irData[pos];
		}
		IR = new StringBuilder().append(irChars).toString().intern();
		int[] cellularData = new int[8];
		cellularData[7] = -25992;
		cellularData[6] = -5;
		cellularData[5] = 11274;
		cellularData[4] = 4697;
		cellularData[3] = 126;
		cellularData[2] = -10132;
		cellularData[1] = -67;
		cellularData[0] = -4;
		int[] cellularKey = new int[8];
		cellularKey[7] = -26102;
		cellularKey[6] = -102;
		cellularKey[5] = 11366;
		cellularKey[4] = 4652;
		cellularKey[3] = 18;
		cellularKey[2] = -10240;
		cellularKey[1] = -40;
		cellularKey[0] = -65;
		for (int pos = 0; pos < cellularKey.length; pos++) {
			cellularData[pos] = cellularKey[pos] ^ cellularData[pos];
		}
		char[] cellularChars = new char[cellularData.length];
		// Unlike the earlier blocks, this loop reuses the outer index variable instead of a fresh
		// pos, which is why index is declared at the start.
		for (; index < cellularChars.length; index++) {
			cellularChars[index] = (char) cellularData[index];
		}
		Cellular = new StringBuilder().append(cellularChars).toString().intern();
	}
}
