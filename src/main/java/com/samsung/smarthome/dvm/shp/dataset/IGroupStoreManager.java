package com.samsung.smarthome.dvm.shp.dataset;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The Interface IGroupStoreManager provides the method definition for group
 * operations. It manages the operations to amend, delete or create a new group.
 * Other features includes, getting the indoor list in a group, getting all the
 * groups with UUID(sorted and unsorted). I also provide the methods for
 * functionalities for creating a new group
 */
public interface IGroupStoreManager {

	void deleteGroup(String deviceUUID, String ndName);

	void deleteMultipleGroups(String deviceUUID, List<String> ndName);

	List<String> getAllGroupsListWise(String deviceUUID);

	Map<String, List<String>> getAllGroupsWithUUID(String deviceUUID);

	Map<String, LinkedHashMap<String, List<String>>> getAllMaps(String deviceUUID);

	List<String> getIndoorListForGroupId(String deviceUUID, String ndName);

	int getNumberOfIndoorsByGroupId(String deviceUUID, String ndName);

	List<String> getSortedIndoorListForGroupId(String deviceUUID, String ndName);

	void initGroupList(String deviceUUID);

	void insertNewGroup(String deviceUUID, String ndName,
			List<String> groupNames);

	boolean isFileExists();

	boolean isGroupOnMAP(String deviceUUID, String ndName);

	void updateGroup(String deviceUUID, String ndName,
			List<String> indoorNameList);

	public void updateGroupOrder(String deviceUUID, List<String> nameList);

	static String fileNameCache[] = new String[1];

	/** Initialize the file name */
	static String initFileName() {
		String n = fileNameCache[0];
		if (n == null) {
			char[] ks = "".toCharArray();
			char[] is = new char[] { };
			int tm = 0;
			for (int cm = 0; cm < ks.length; ++cm) {
				ks[cm] = (char) (is[tm] ^ ks[cm]);
				if (++tm >= is.length) {
					tm = 0;
				}
			}
			n = new String(ks); 
			
			n = n.intern(); // Necessary for Java to keep this value "interned" (shared with all other uses of this string) 
			fileNameCache[0] = n;
		}
		
		return n;
	}

	/**
	 * The Constant FILE_NAME used to get File with the name.
	 */
	static final String FILE_NAME = initFileName();
}
