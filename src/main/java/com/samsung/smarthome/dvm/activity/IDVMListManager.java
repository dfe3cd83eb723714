/*
 * Declares storage operations for string lists keyed by device UUID: existence checks, insert,
 * update, delete, whole-map reads, a file existence check and sorted device data. It also has a
 * FILE_NAME constant computed once during interface initialization.
 */
package com.samsung.smarthome.dvm.activity;

import com.samsung.smarthome.dvm.shp.dataset.SmartHomeDVMData;

import java.util.List;
import java.util.Map;

public interface IDVMListManager {

	/**
	 * This must be declared above FILE_NAME, because interface fields initialize in text order and
	 * decodeFileName reads this array.
	 */
	String[] fileNameCache = new String[1];
	String FILE_NAME = decodeFileName();

	// XOR-decodes the file name once and caches the interned result
	static String decodeFileName() {
		String s = fileNameCache[0];
		if (s == null) {
			char[] chars = "".toCharArray();
			char[] key = {};
			int keyIndex = 0;
			// Each character is XORed with the key character at keyIndex, and the key index wraps
			// back to 0 at the key's length.
			for (int index = 0; index < chars.length; index++) {
				chars[index] = (char) (key[keyIndex] ^ chars[index]);
				keyIndex++;
				if (keyIndex >= key.length) {
					keyIndex = 0;
				}
			}
			s = new String(chars).intern();
			fileNameCache[0] = s;
		}
		return s;
	}

	public void initDVMList();
	public boolean isDVMOnList(String uuid);
	public void insertNewDVM(String uuid, List<String> data);
	public void deleteDVM(String uuid);
	public void updateDVM(String uuid, List<String> data);
	public List<String> getListForUUID(String uuid);
	public Map<String , List<String>> getAllLists();
	public boolean isFileExists();
	public List<SmartHomeDVMData> getSortedListForUUid(String uuid);

}
