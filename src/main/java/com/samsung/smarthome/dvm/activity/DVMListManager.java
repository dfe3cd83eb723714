/*
 * Keeps, for each uuid key, an ordered list of string ids, all held in one serialized HashMap in a
 * file under the app's files directory. Each read deserializes the whole map, and each change
 * reads, modifies and rewrites the whole file. A singleton holds the Context from the first
 * getInstance call. The stored orders are turned into SmartHomeDVMData lists by matching ids
 * against DVMDataManager's indoor list. Any read failure is logged and yields an empty map, so
 * callers see no stored lists.
 */
package com.samsung.smarthome.dvm.activity;

import android.content.Context;

import com.samsung.common.debug.DebugLog;
import com.samsung.smarthome.dvm.shp.dataset.DVMDataManager;
import com.samsung.smarthome.dvm.shp.dataset.DVMGroupManager;
import com.samsung.smarthome.dvm.shp.dataset.SmartHomeDVMData;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DVMListManager implements IDVMListManager {
    private static final String TAG = "DVMListManager";
    // Appended directly to the files directory path, without a separator
    private static final String FILE_NAME = "List.dvm";
    /**
     * Created on the first getInstance call; Context arguments to later calls are ignored.
     */
    private static DVMListManager mDvmListManager = null;
    private Context mContext;

    private DVMListManager(Context context) {
        mContext = context;
    }

    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public synchronized static DVMListManager getInstance(Context context) {
        if (mDvmListManager == null) {
            mDvmListManager = new DVMListManager(context);
        }
        return mDvmListManager;
    }

    /**
     * Overwrites the whole file with the given map. The cast requires a HashMap, which every
     * caller here passes. Failures are only logged, so callers are not told the write failed.
     */
    private void writeToObject(Map<String, List<String>> objectOut) {
        String path = mContext.getFilesDir().getAbsolutePath() + FILE_NAME;
        File fileToWrite = new File(path);
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream((new FileOutputStream(fileToWrite)));
            out.writeObject((HashMap<String, List<String>>) objectOut);
        } catch (FileNotFoundException e) {
            DebugLog.debugMessage(TAG, "exception" + e);
        } catch (IOException e) {
            DebugLog.debugMessage(TAG, "exception" + e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    DebugLog.debugMessage(TAG, "io exception" + e);
                }
            }
        }
    }

    /**
     * Keeps the stored order of ids that are still present, appends new ids in the order of list,
     * drops ids no longer in list, and saves the result. Example: stored [a,b,c] with list [c,d,a]
     * becomes [a,b,c,d] after the add loop, then [a,c,d] after the removal.
     */
    public List<String> checkAndUpdateDVM(String uuid, List<String> list) {
        DVMListManager instance = DVMListManager.getInstance(mContext);
        // Null when the uuid has no entry, in which case an empty list is started.
        List<String> modelList = instance.getListForUUID(uuid);
        if (modelList == null) {
            modelList = new ArrayList<String>();
        }
        for (String defModelList : list) {
            // The contains check keeps duplicates in list from being added twice.
            if (modelList.contains(defModelList)) {
                DebugLog.debugMessage(TAG, "Contains id");
            } else {
                modelList.add(defModelList);
            }

        }
        // Removals are collected first because removing inside the for-each would throw
        // ConcurrentModificationException.
        List<String> removeList = new ArrayList<String>();
        for (String model : modelList) {
            if (list.contains(model))
                DebugLog.debugMessage(TAG, "Contains id");
            else {
                removeList.add(model);
            }
        }
        modelList.removeAll(removeList);

        updateDVM(uuid, modelList);
        return modelList;
    }

    @Override
    public synchronized void deleteDVM(String uuid) {
        Map<String, List<String>> map = getAllLists();
        // Removing an absent uuid leaves the map unchanged, but the file is still rewritten.
        map.remove(uuid);
        writeToObject(map);

    }

    @SuppressWarnings("unchecked")
    @Override
    public Map<String, List<String>> getAllLists() {
        String path = mContext.getFilesDir().getAbsolutePath() + FILE_NAME;
        File fileToWrite = new File(path);
        ObjectInputStream objectIn = null;
        try {
            // Creates an empty map file first, so a first-ever read returns an empty map rather
            // than failing.
            if (!isFileExists()) {
                initDVMList();
            }
            objectIn = new ObjectInputStream(new FileInputStream(fileToWrite));
            Map<String, List<String>> allList = (Map<String, List<String>>) objectIn
                    .readObject();
            return allList;
        } catch (StreamCorruptedException e) {
            DebugLog.debugMessage(TAG, "streamcorrup exception" + e);
        } catch (FileNotFoundException e) {
            DebugLog.debugMessage(TAG, "filenot found exception" + e);
        } catch (IOException e) {
            DebugLog.debugMessage(TAG, "ioexception exception" + e);
        } catch (ClassNotFoundException e) {
            DebugLog.debugMessage(TAG, "classnotfound exception" + e);
        } finally {
            if (objectIn != null) {
                try {
                    objectIn.close();
                } catch (IOException e) {
                    DebugLog.debugMessage(TAG, "io exception" + e);
                }
            }
        }
        // Reached after any read failure; an empty map is returned and the next write replaces
        // the file.
        return new HashMap<String, List<String>>();
    }

    @Override
    public List<String> getListForUUID(String uuid) {
        Map<String, List<String>> map = getAllLists();
        // Returns null when the uuid has no entry.
        return map.get(uuid);
    }

    /**
     * The order comes from the group's stored id list. Each id takes its first matching model, and
     * ids with no match are skipped.
     */
    public List<SmartHomeDVMData> getSortedGroupIndoorListForUuid(String groupId, String uuid) {
        List<SmartHomeDVMData> modelList;
        List<SmartHomeDVMData> allIndoorList = DVMDataManager.getInstance().getIndoorList();
        List<String> groupModelList = DVMGroupManager.getInstance(
                mContext).getIndoorListForGroupId(groupId, uuid);
        modelList = new ArrayList<SmartHomeDVMData>();
        for (String uid : groupModelList) {
            for (SmartHomeDVMData model : allIndoorList) {
                if (model.getUuid().equals(uid)) {
                    modelList.add(model);
                    break;
                }
            }
        }
        return modelList;
    }

    @Override
    public List<SmartHomeDVMData> getSortedListForUUid(String uuid) {
        List<SmartHomeDVMData> modelList = new ArrayList<SmartHomeDVMData>();
        List<String> listForUUID = getListForUUID(uuid);
        List<SmartHomeDVMData> allModelList = DVMDataManager.getInstance().getIndoorList();
        // Empty result if no list is stored for this uuid.
        if (listForUUID == null) {
            return modelList;
        }
        for (String uid : listForUUID) {
            for (SmartHomeDVMData model : allModelList) {
                if (model.getUuid().equals(uid)) {
                    modelList.add(model);
                    break;
                }
            }
        }
        return modelList;
    }

    /**
     * Keeps the input order, so passing the result back to updateDVM preserves the displayed
     * order.
     */
    public List<String> getUUIDsFromModel(List<SmartHomeDVMData> list) {
        List<String> uuidList = new ArrayList<String>();
        for (SmartHomeDVMData model : list) {
            uuidList.add(model.getUuid());
        }
        return uuidList;
    }

    @Override
    public void initDVMList() {
        String path = mContext.getFilesDir().getAbsolutePath() + FILE_NAME;
        File true_dataFile = new File(path);
        // Writes an empty map only when nothing exists at the path; an existing file is never
        // reset.
        if (!true_dataFile.exists()) {
            Map<String, List<String>> objectOut = new HashMap<String, List<String>>();
            writeToObject(objectOut);
        }
    }

    @Override
    public synchronized void insertNewDVM(String uuid, List<String> list) {
        Map<String, List<String>> map = getAllLists();
        // The list must be an ArrayList or the cast throws ClassCastException. The caller's list
        // object is the one serialized.
        ArrayList<String> dvmArray = (ArrayList<String>) list;
        map.put(uuid, dvmArray);
        writeToObject(map);
    }

    @Override
    public boolean isDVMOnList(String uuid) {
        // Reads and deserializes the whole file on each call.
        return getAllLists().keySet().contains(uuid);
    }

    @Override
    public boolean isFileExists() {
        String path = mContext.getFilesDir().getAbsolutePath() + FILE_NAME;
        File true_dataFile = new File(path);
        return true_dataFile.isFile();
    }

    @Override
    public synchronized void updateDVM(String uuid, List<String> checkedModels) {
        Map<String, List<String>> map = getAllLists();
        ArrayList<String> dvmArray = (ArrayList<String>) checkedModels;
        map.put(uuid, dvmArray);
        writeToObject(map);
    }
}
