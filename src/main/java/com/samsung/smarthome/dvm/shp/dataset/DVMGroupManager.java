/*
 * Keeps the device groups in one serialized file as an outer LinkedHashMap keyed by device UUID,
 * whose values map group id to a list of indoor names. Every mutator follows the same path: read
 * the whole outer map with getAllMaps, read a separate copy of the device's inner map with
 * getAllGroupsWithUUID, change that copy, put it back into the outer map and rewrite the whole
 * file with writeToObject. Reads create the file, or the device's entry, on demand through
 * initGroupList. One lazily built instance holds the Context used to find the files directory.
 */
package com.samsung.smarthome.dvm.shp.dataset;

import android.content.Context;

import com.samsung.common.debug.DebugLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DVMGroupManager implements IGroupStoreManager {
    private static final String TAG = "DVMGroupManager";
    /**
     * Built on the first getInstance call; every later caller shares it and its Context.
     */
    private static DVMGroupManager instance = null;

    /**
     * Used only to resolve the files directory; it is set once, by the constructor that takes a
     * Context.
     */
    private Context mContext;

    private DVMGroupManager() {
    }

    private DVMGroupManager(final Context fireZoneContextInit) {
        this.mContext = fireZoneContextInit;
    }

    /**
     * Synchronized so that two first calls cannot build two instances; the Context passed to later
     * calls is ignored.
     */
    public static synchronized DVMGroupManager getInstance(final Context fireZoneContextInit) {
        if (null == instance) {
            instance = new DVMGroupManager(fireZoneContextInit);
        }

        return instance;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Map<String, List<String>> getAllGroupsWithUUID(String deviceUUID) {
        Map<String, List<String>> groupMap = null;
        String fileName = mContext.getFilesDir().getAbsolutePath() + "Group.dvm";
        File filename = new File(fileName);
        ObjectInputStream input = null;

        try {
            // Makes sure the file exists before opening it, so a first read finds an empty map for
            // this device instead of failing to open.
            if (!isFileExists()) {
                initGroupList(deviceUUID);
            }
            input = new ObjectInputStream(new FileInputStream(filename));
            Map<String, LinkedHashMap<String, List<String>>> allMap = null;
            // The cast is unchecked; a ClassCastException is not among the caught types and would
            // reach the caller.
            allMap = (LinkedHashMap<String, LinkedHashMap<String, List<String>>>) input.readObject();
            groupMap = allMap.get(deviceUUID);
            // An unknown UUID gets an empty entry written to the file and an empty map returned.
            // For example, with the file holding {A={g1=[...]}}, a call for B writes {A=..., B={}}
            // and returns {}. Any caught read error leaves groupMap null.
            if (null == groupMap) {
                initGroupList(deviceUUID);
                groupMap = new LinkedHashMap<String, List<String>>();
            }
        } catch (StreamCorruptedException ex) {
            DebugLog.debugMessage(TAG, "streamcorrup exception" + ex);
        } catch (FileNotFoundException ex) {
            DebugLog.debugMessage(TAG, "filenot found exception" + ex);
        } catch (IOException ex) {
            DebugLog.debugMessage(TAG, "ioexception exception" + ex);
        } catch (ClassNotFoundException ex) {
            DebugLog.debugMessage(TAG, "classnotfound exception" + ex);
        } finally {
            if (null != input) {
                try {
                    input.close();
                } catch (IOException ex) {
                    DebugLog.debugMessage(TAG, "io exception" + ex);
                }
            }
        }
        return groupMap;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Map<String, LinkedHashMap<String, List<String>>> getAllMaps(String deviceUUID) {
        Map<String, LinkedHashMap<String, List<String>>> allMap = null;
        String fileName = mContext.getFilesDir().getAbsolutePath() + "Group.dvm";
        File filename = new File(fileName);
        ObjectInputStream input = null;
        try {
            if (!isFileExists()) {
                initGroupList(deviceUUID);
            }
            input = new ObjectInputStream(new FileInputStream(filename));
            // Returns the whole outer map, with every device, or null on any caught read error.
            allMap = (LinkedHashMap<String, LinkedHashMap<String, List<String>>>) input.readObject();
        } catch (StreamCorruptedException ex) {
            DebugLog.debugMessage(TAG, "streamcorrup exception" + ex);
            return null;
        } catch (FileNotFoundException ex) {
            DebugLog.debugMessage(TAG, "filenot found exception" + ex);
            return null;
        } catch (IOException ex) {
            DebugLog.debugMessage(TAG,  "ioexception exception" + ex);
            return null;
        } catch (ClassNotFoundException ex) {
            DebugLog.debugMessage(TAG,  "classnotfound exception" + ex);
            return null;
        } finally {
            if (null != input) {
                try {
                    input.close();
                } catch (IOException ex) {
                    DebugLog.debugMessage(TAG,  "io exception" + ex);
                }
            }
        }
        return allMap;
    }

    @Override
    public ArrayList<String> getAllGroupsListWise(String deviceUUID) {
        ArrayList<String> groupList = new ArrayList<String>();
        Map<String, List<String>> groupMap = getAllGroupsWithUUID(deviceUUID);
        if (null != groupMap) {
            // Keys come out in the inner LinkedHashMap's stored order, so the list follows the
            // saved group order; it is empty when the read failed.
            for (String key : groupMap.keySet()) {
                groupList.add(key);
            }
        }
        return groupList;
    }

    @Override
    public boolean isFileExists() {
        String fileName = mContext.getFilesDir().getAbsolutePath() + "Group.dvm";
        File file = new File(fileName);
        // isFile is false for a directory at that path as well as for a missing path.
        return file.isFile();
    }

    @Override
    public void insertNewGroup(String deviceUUID, String groupId, List<String> groupNames) {
        Map<String, LinkedHashMap<String, List<String>>> mapAll = getAllMaps(deviceUUID);
        // This map is its own deserialized copy, not the entry inside mapAll, so it has to be put
        // back into mapAll before the write, or the change is lost.
        Map<String, List<String>> map = getAllGroupsWithUUID(deviceUUID);
        if(map != null){
            // groupNames must be an ArrayList for this cast; an existing groupId has its list
            // replaced.
            map.put(groupId, (ArrayList<String>)groupNames);
            mapAll.put(deviceUUID, (LinkedHashMap<String, List<String>>) map);
            writeToObject(mapAll);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void initGroupList(String deviceUUID) {
        String fileName = mContext.getFilesDir().getAbsolutePath() + "Group.dvm";
        File filename = new File(fileName);
        // With no file, a new outer map holds only this UUID with no groups.
        if (!filename.exists()) {
            LinkedHashMap<String, List<String>> map = new LinkedHashMap<String, List<String>>();
            Map<String, LinkedHashMap<String, List<String>>> mapAll = new LinkedHashMap<String, LinkedHashMap<String, List<String>>>();
            mapAll.put(deviceUUID,map);
            writeToObject(mapAll);
        } else {
            ObjectInputStream input = null;
            try {
                LinkedHashMap<String, List<String>> map = new LinkedHashMap<String, List<String>>();
                input = new ObjectInputStream(new FileInputStream(filename));
                Map<String, LinkedHashMap<String, List<String>>> mapAll = (LinkedHashMap<String, LinkedHashMap<String, List<String>>>)input.readObject();
                // This replaces whatever entry the UUID had with an empty map, so any groups
                // already stored for that device are cleared when this branch runs.
                mapAll.put(deviceUUID, map);
                writeToObject(mapAll);
            } catch (StreamCorruptedException ex) {
                DebugLog.errorMessage(TAG, "StreamCorruptedException " + ex);
            } catch (FileNotFoundException ex) {
                DebugLog.errorMessage(TAG, "FileNotFoundException " + ex);
            } catch (IOException ex) {
                DebugLog.errorMessage(TAG, "IOException " + ex);
            } catch (ClassNotFoundException ex) {
                DebugLog.errorMessage(TAG, "ClassNotFoundException " + ex);
            } finally {
                if (null != input) {
                    try {
                        input.close();
                    } catch (IOException ex) {
                        DebugLog.errorMessage(TAG, "IOException " + ex);
                    }
                }
            }
        }
    }

    @Override
    public void deleteGroup(String deviceUUID, String groupId) {
        Map<String, LinkedHashMap<String, List<String>>> mapAll = getAllMaps(deviceUUID);
        Map<String, List<String>> map = getAllGroupsWithUUID(deviceUUID);
        // The file is rewritten only when the id is present; the key match is case-sensitive.
        if(map.containsKey(groupId)){
            map.remove(groupId);
            mapAll.put(deviceUUID, (LinkedHashMap<String, List<String>>) map);
            writeToObject(mapAll);
        }
    }

    @Override
    public void deleteMultipleGroups(String deviceUUID, List<String> groupIds) {
        Map<String, LinkedHashMap<String, List<String>>> mapAll = getAllMaps(deviceUUID);
        Map<String, List<String>> map = getAllGroupsWithUUID(deviceUUID);
        // Ids that are not present are skipped, and the file is rewritten even if nothing was
        // removed.
        for (String id : groupIds) {
            if(map.containsKey(id)){
                map.remove(id);
            }
        }
        mapAll.put(deviceUUID, (LinkedHashMap<String, List<String>>) map);
        writeToObject(mapAll);
    }

    @Override
    public void updateGroup(String deviceUUID, String groupId, List<String> groupNames) {
        Map<String, LinkedHashMap<String, List<String>>> mapAll = getAllMaps(deviceUUID);
        Map<String, List<String>> map = getAllGroupsWithUUID(deviceUUID);
        if(map != null){
            // Adds the group or replaces its list; unlike insertNewGroup, any List type is
            // accepted.
            map.put(groupId, groupNames);
            mapAll.put(deviceUUID, (LinkedHashMap<String, List<String>>) map);
            writeToObject(mapAll);
        }
    }

    @Override
    public List<String> getIndoorListForGroupId(String deviceUUID, String groupId) {
        List<String> indoorList = null;
        Map<String, List<String>> allGroups = getAllGroupsWithUUID(deviceUUID);
        // Returns null when the group id is absent; the lookup is case-sensitive.
        indoorList = allGroups.get(groupId);
        return indoorList;
    }


    @Override
    public List<String> getSortedIndoorListForGroupId(String deviceUUID, String groupId) {

        // Returns the same list as getIndoorListForGroupId, with no sorting of its own.
        return getIndoorListForGroupId(deviceUUID, groupId);
    }

    @Override
    public boolean isGroupOnMAP(String deviceUUID, String groupId) {
        Map<String, List<String>> mapAll = getAllGroupsWithUUID(deviceUUID);
        if (mapAll != null) {
            for (String id : mapAll.keySet()) {
                // The match ignores case, so "Living" finds a stored "living" here, even though
                // the lookups in the other methods are case-sensitive.
                if(id.equalsIgnoreCase(groupId)){
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int getNumberOfIndoorsByGroupId(String deviceUUID, String groupId) {
        // The group must exist and its list must be an ArrayList for the cast and the size call to
        // work.
        ArrayList<String> getIndoorList=(ArrayList<String>)getAllGroupsWithUUID(deviceUUID).get(groupId);
        return getIndoorList.size();
    }

    /**
     * Overwrites the whole file with the given outer map; write errors are only logged, so callers
     * get no signal that nothing was saved.
     */
    private void writeToObject(Map<String, LinkedHashMap<String, List<String>>> mapAll) {
        String fileName = mContext.getFilesDir().getAbsolutePath() + "Group.dvm";
        File file = new File(fileName);
        ObjectOutputStream output = null;
        try {
            output = new ObjectOutputStream(new FileOutputStream(file));
            output.writeObject((LinkedHashMap<String, LinkedHashMap<String, List<String>>>) mapAll);
        } catch (FileNotFoundException ex) {
            DebugLog.debugMessage(TAG,  "exception" + ex);
        } catch (IOException ex) {
            DebugLog.debugMessage(TAG,  "exception" + ex);
        } finally {
            try {
                if (null != output) {
                    output.close();
                }
            } catch (IOException ex) {
                DebugLog.debugMessage(TAG,  "io exception" + ex);
            }
        }
    }

    @Override
    public synchronized void updateGroupOrder(String deviceUUID, List<String> nameList) {
     	Map<String, LinkedHashMap<String, List<String>>> mapAll = getAllMaps(deviceUUID);
     	Map<String,List<String>> map = getAllGroupsWithUUID(deviceUUID);
     	// Removing a key and putting it again moves it to the end of the LinkedHashMap, so the
     	// listed keys end up last, in list order. For example, {a,b,c} with [c,a] becomes {a,b,c}
     	// and then {b,c,a}. Groups that are not listed keep their relative order at the front, and
     	// names that are not stored are skipped.
     	for (String key : nameList) {
     		if(map.containsKey(key)){
 				List<String> value = map.get(key);
 				map.remove(key);
 				map.put(key, value);
     		}
     	}
     	mapAll.put(deviceUUID, (LinkedHashMap<String, List<String>>) map);
     	writeToObject(mapAll);
    }
}
