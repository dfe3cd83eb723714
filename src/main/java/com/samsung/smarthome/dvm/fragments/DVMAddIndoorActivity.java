/*
 * Lets the user pick indoor units for a group or a schedule, or pick whole groups to delete, from
 * a list with a select-all header row. onCreate reads the "launchedFor" extra: "indoor" and
 * "schedulers" turn on the indoor-unit branch (groupsSch), and any other value turns on group
 * deletion. In the indoor branch the working selection lives in cpySelectedList; in the group
 * branch it lives in selectedGroupList. Adapter row toggles and the select-all icon both update
 * that list, keeping the header title and Save button in step. Save then either writes group
 * membership through DVMGroupManager, marks the schedule selection to be returned as the activity
 * result, or asks before deleting groups.
 */
package com.samsung.smarthome.dvm.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.samsung.common.debug.DebugLog;
import com.samsung.smarthome.dvm.BaseActivity;
import com.samsung.smarthome.dvm.R;
import com.samsung.smarthome.dvm.activity.DVMListAdapter;
import com.samsung.smarthome.dvm.activity.DVMListManager;
import com.samsung.smarthome.dvm.dialog.CommonAdjustableAlertDialogBuilder;
import com.samsung.smarthome.dvm.shp.dataset.DVMDataManager;
import com.samsung.smarthome.dvm.shp.dataset.DVMGroupManager;
import com.samsung.smarthome.dvm.shp.dataset.SmartHomeDVMData;
import com.samsung.smarthome.dvm.views.HeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * Both list adapters register this activity as their listener, so each row tap comes back through
 * onItemSelectionChange.
 */
public class DVMAddIndoorActivity extends BaseActivity implements OnSelectionChangedListener {

    /**
     * Set to this activity in onCreate and passed to the manager singletons, the adapters and the
     * dialog.
     */
    private Context mContext = null;

    private List<SmartHomeDVMData> indoorList;
    private DVMListAdapter dvmIndoorAdatper;
    private DVMGroupsAdapter dvmGroupsAdatper;
    private ListView indoorListView;
    private boolean isAllItemSelected = false;
    private boolean isAllGroupsSelected = false;
    /**
     * In indoor mode, holds the group's stored members as loaded from DVMGroupManager; at save it
     * is rewritten in place to match the working selection.
     */
    private List<String> selectedIndoorList = new ArrayList<String>();
    private List<String> groupLists;
    private boolean isThisForGroup;
    private boolean isGroupSelected;
    private List<String> indoorListIds;
    /**
     * Names of the groups marked for deletion; the groups adapter is given this list to draw
     * checked rows.
     */
    private List<String> selectedGroupList = new ArrayList<String>();
    /**
     * Working selection of indoor ids in the indoor and scheduler modes, seeded from the existing
     * members; in scheduler mode it becomes the activity result.
     */
    private List<String> cpySelectedList = new ArrayList<String>();
    private String groupId;

    private static final String TAG = DVMAddIndoorActivity.class.getSimpleName();

    private HeaderView mDvmTitleBar;
    private String workDefine;
    /**
     * True for "indoor" and "schedulers"; picks the indoor-list branch in populateIndoorItem and
     * onItemSelectionChange.
     */
    private boolean groupsSch;
    private ImageView selectAllIcon;
    private boolean isThisForScheduler;
    private boolean isThisForIndoor;
    private List<String> scheduleIndoors;
    /**
     * Set only by Done in scheduler mode; onBackPressed sets a result only when it is true.
     */
    private boolean isIndoorAddedForSchedule;
    /**
     * Holds the delete confirmation built by showDeleteAlertDialogue, so onResume can dismiss it.
     */
    private CommonAdjustableAlertDialogBuilder mRenameDialog = null;

    /**
     * Returns the count and the ids of cpySelectedList with RESULT_OK; the cast works because the
     * field is always initialised as an ArrayList.
     */
    private void finishWithResult()
    {
        Bundle conData = new Bundle();
        conData.putInt("indoorNum", cpySelectedList.size());
        conData.putStringArrayList("indoorListuuids", (ArrayList<String>) cpySelectedList);
        Intent intent = new Intent();
        intent.putExtras(conData);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Title and Save label depend on the mode flags; the checks run in order, so "indoor" with
     * groupSelected true falls through to the Edit title and Save label. The Add(n) titles read
     * selectedIndoorList or scheduleIndoors, so those must be loaded before this runs. Save always
     * starts disabled.
     */
    private void initHeader() {
        mDvmTitleBar.setEditMode(true);
        mDvmTitleBar.setEditSaveEnabled(false);
        if (isThisForIndoor && !isGroupSelected)
            mDvmTitleBar.setEditTitle(getResources().getString(R.string.DVMMOB_add) + "(" + selectedIndoorList.size() + ")");
        else if (isThisForScheduler)
            mDvmTitleBar.setEditTitle(getResources().getString(R.string.DVMMOB_add) + "(" + scheduleIndoors.size() + ")");
        else if (isThisForGroup)
            mDvmTitleBar.setEditTitle(getResources().getString(R.string.DVMMOB_delete_button));
        else if (isGroupSelected)
            mDvmTitleBar.setEditTitle(getResources().getString(R.string.DVMMOB_edit));
        else
            mDvmTitleBar.setEditTitle(getResources().getString(R.string.DVMMOB_delete_button));

        mDvmTitleBar.setEditBackGroundColor(Color.parseColor("#eaeaeb"));

        mDvmTitleBar.setEditBackButtonBackground(R.drawable.cs_header_homechat_back_selector);
        if (isThisForIndoor && !isGroupSelected)
            mDvmTitleBar.setEditSave(R.string.DVMMOB_done);
        else if (isThisForScheduler)
            mDvmTitleBar.setEditSave(R.string.DVMMOB_done);
        else if (isThisForGroup)
            mDvmTitleBar.setEditSave(R.string.DVMMOB_delete);
        else if (isGroupSelected)
            mDvmTitleBar.setEditSave(R.string.DVMMOB_save);

        mDvmTitleBar.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mDvmTitleBar.setOnEditBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Group mode asks for confirmation before deleting anything; scheduler mode records the
        // selection and lets onBackPressed return it; indoor mode writes the membership and then
        // leaves.
        mDvmTitleBar.setOnSaveClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isThisForGroup)
                {
                    showDeleteAlertDialogue(v);
                }
                else if (isThisForScheduler)
                {
                    addIndoorsToSchedulers();
                    onBackPressed();
                }
                else
                {
                    addIndoorsToGroup();
                    onBackPressed();
                }

            }
        });
    }

    /**
     * v is the inflated select-all header, added to the list as a header row so it scrolls with
     * the items. onCreate must set the mode flags, uuid, mDvmTitleBar and selectAllIcon before
     * calling this.
     */
    private void populateIndoorItem(View v) {

        if (groupsSch) {
            if (isThisForIndoor) {
                // Existing members of groupId; a null result is treated as an empty group.
                selectedIndoorList = DVMGroupManager.getInstance(mContext).getIndoorListForGroupId(uuid, groupId);
                if (selectedIndoorList == null)
                    selectedIndoorList = new ArrayList<String>();
                initHeader();
                indoorList = DVMListManager.getInstance(mContext).getSortedListForUUid(uuid);
                indoorListIds = DVMListManager.getInstance(mContext).getListForUUID(uuid);

                // Sizes are compared only, so the icon starts active when the group already holds
                // as many ids as the site has indoor units.
                if (selectedIndoorList.size() == indoorListIds.size())
                    selectAllIcon.setActivated(true);

                if (selectedIndoorList.size() == 0) {
                    mDvmTitleBar.setEditSaveEnabled(false);
                }

                // Copies the members, so selectedIndoorList keeps the stored membership for the
                // comparison in checkAndUpdateIndoorListsForGroup.
                cpySelectedList.addAll(selectedIndoorList);

                indoorListView = (ListView) findViewById(R.id.listindoor);
                dvmIndoorAdatper = new DVMListAdapter(mContext, indoorList);

                dvmIndoorAdatper.setAddIndoorSelected(true);
                dvmIndoorAdatper.setEditable(false);
                dvmIndoorAdatper.setSelectedIndoorList(selectedIndoorList);

            } else if (isThisForScheduler) {
                indoorList = DVMListManager.getInstance(mContext).getSortedListForUUid(uuid);
                indoorListIds = DVMListManager.getInstance(mContext).getListForUUID(uuid);

                // Ids come from the "indoors" extra; null becomes an empty list so the size checks
                // below work.
                if (scheduleIndoors == null)
                    scheduleIndoors = new ArrayList<String>();

                initHeader();
                if (scheduleIndoors.size() == indoorListIds.size())
                    selectAllIcon.setActivated(true);

                if (scheduleIndoors.size() == 0) {
                    mDvmTitleBar.setEditSaveEnabled(false);
                }

                cpySelectedList.addAll(scheduleIndoors);

                indoorListView = (ListView) findViewById(R.id.listindoor);
                dvmIndoorAdatper = new DVMListAdapter(mContext, indoorList);

                dvmIndoorAdatper.setAddIndoorSelected(true);
                dvmIndoorAdatper.setEditable(false);
                dvmIndoorAdatper.setSelectedIndoorList(scheduleIndoors);

            }
            // The header is added before setAdapter, which older Android releases require for
            // ListView headers.
            indoorListView.addHeaderView(v);
            indoorListView.setAdapter(dvmIndoorAdatper);
            dvmIndoorAdatper.setOnSelectionChangedListener(this);

            // Reads the icon state and then flips it. Turning it on selects every indoor id and
            // enables Save; turning it off clears the selection and disables Save. For example,
            // with 5 units and the icon inactive, one tap gives the title Add(5).
            selectAllIcon.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Boolean icon = selectAllIcon.isActivated();
                    selectAllIcon.setActivated(!icon);


                    if (!icon) {
                        cpySelectedList.clear();
                        cpySelectedList.addAll(indoorListIds);
                        dvmIndoorAdatper.setSelectedIndoorList(cpySelectedList);
                        mDvmTitleBar.setEditSaveEnabled(true);

                    } else {
                        cpySelectedList.clear();
                        dvmIndoorAdatper.setSelectedIndoorList(cpySelectedList);
                        mDvmTitleBar.setEditSaveEnabled(false);
                    }

                    mDvmTitleBar.setEditTitle(getResources().getString(R.string.DVMMOB_add) + "(" + cpySelectedList.size() + ")");
                    dvmIndoorAdatper.notifyDataSetChanged();
                    indoorListView.invalidateViews();
                }
            });

        } else {
            // Group deletion branch: every group for this uuid is listed, and none starts
            // selected.
            groupLists = DVMGroupManager.getInstance(mContext).getAllGroupsListWise(uuid);
            dvmGroupsAdatper = new DVMGroupsAdapter(mContext, groupLists, uuid);
            dvmGroupsAdatper.setDeleteGroupSelected(true);
            indoorListView = (ListView) findViewById(R.id.listindoor);
            dvmGroupsAdatper.setOnSelectionChangedListener(this);
            dvmGroupsAdatper.setSelectedGroupList(selectedGroupList);
            indoorListView.addHeaderView(v);

            indoorListView.setAdapter(dvmGroupsAdatper);

            initHeader();

            selectAllIcon.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Boolean icon = selectAllIcon.isActivated();
                    selectAllIcon.setActivated(!icon);

                    if (!icon) {
                        selectedGroupList.clear();
                        selectedGroupList.addAll(groupLists);
                        dvmGroupsAdatper.setSelectedGroupList(groupLists);
                        mDvmTitleBar.setEditSaveEnabled(true);

                    } else {
                        selectedGroupList.clear();
                        dvmGroupsAdatper.setSelectedGroupList(selectedGroupList);
                        mDvmTitleBar.setEditSaveEnabled(false);
                    }

                    dvmGroupsAdatper.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * When select-all is active or every row is checked, the selection is reset to the full id
     * list first. The stored list is then merged to match the selection and saved with
     * updateGroup.
     */
    public void addIndoorsToGroup() {
        if (selectAllIcon.isActivated() || isAllItemSelected) {
            cpySelectedList.clear();
            cpySelectedList.addAll(indoorListIds);
            dvmIndoorAdatper.setSelectedIndoorList(cpySelectedList);
        }

        selectedIndoorList = checkAndUpdateIndoorListsForGroup(uuid, selectedIndoorList, cpySelectedList);
        DVMGroupManager.getInstance(mContext).updateGroup(uuid, groupId, selectedIndoorList);
    }

    /**
     * Applies the same select-all reset as addIndoorsToGroup, but nothing is stored here.
     */
    public void addIndoorsToSchedulers() {
        if (selectAllIcon.isActivated() || isAllItemSelected) {
            cpySelectedList.clear();
            cpySelectedList.addAll(indoorListIds);
            dvmIndoorAdatper.setSelectedIndoorList(cpySelectedList);
        }
        // the selection is handed back to the scheduler on back press
        isIndoorAddedForSchedule = true;
    }

    /**
     * Makes originLists hold the same ids as changedLists, and mutates and returns originLists.
     * Survivors keep their old order and new ids go at the end. Example: origin [a,b,c] and
     * changed [c,d] give [a,b,c,d] after the first loop, then removeLists [a,b], and the result is
     * [c,d].
     */
    public List<String> checkAndUpdateIndoorListsForGroup(String uuid, List<String> originLists, List<String> changedLists) {

        for (String homeChatId : changedLists) {
            if (originLists.contains(homeChatId)) {
                DebugLog.debugMessage(TAG, "Contains id");
            } else {
                originLists.add(homeChatId);
            }
        }

        // Removals are collected first, because removing from originLists during the for-each over
        // it would throw ConcurrentModificationException.
        List<String> removeLists = new ArrayList<String>();

        for (String homeChatId : originLists) {
            if (changedLists.contains(homeChatId)) {
                DebugLog.debugMessage(TAG, "Contains id");
            } else {
                removeLists.add(homeChatId);
            }
        }

        originLists.removeAll(removeLists);

        return originLists;
    }

    // deletes the selected groups, or all groups when everything is selected
    public void deleteGroupsFromMap() {
        // When select-all is active or every group row is checked, the whole group list is
        // deleted.
        if (selectAllIcon.isActivated() || isAllGroupsSelected) {
            selectedGroupList.clear();
            selectedGroupList.addAll(groupLists);
            dvmGroupsAdatper.setSelectedGroupList(selectedGroupList);
        }

        DVMGroupManager.getInstance(mContext).deleteMultipleGroups(uuid, selectedGroupList);
    }

    /**
     * In scheduler mode a result is set only after Done; backing out otherwise sets no result
     * here.
     */
    @Override
    public void onBackPressed() {

        if (isThisForScheduler && isIndoorAddedForSchedule)
        {
            finishWithResult();
        }
        fireSHScreenLockException();
        super.onBackPressed();
    }

    /**
     * Wi-Fi kit UUID read in onCreate; it keys every DVMListManager and DVMGroupManager lookup and
     * must be set before populateIndoorItem.
     */
    private String uuid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = DVMAddIndoorActivity.this;
        setContentView(R.layout.add_indoor_activity);

        if (getIntent().getExtras() != null) {
            workDefine = getIntent().getExtras().getString("launchedFor");
            groupId = getIntent().getExtras().getString("groupName");
            isGroupSelected = getIntent().getExtras().getBoolean("groupSelected");
        }

        // "indoor" and "schedulers" both use the indoor list; only "schedulers" also reads the
        // preselected ids from the "indoors" extra.
        if (workDefine.equals("indoor") || workDefine.equals("schedulers"))
        {
            groupsSch = true;
            if (workDefine.equals("schedulers")) {
                isThisForScheduler = true;
                scheduleIndoors = getIntent().getExtras().getStringArrayList("indoors");
            }
            else
                isThisForIndoor = true;
        }
        else
            isThisForGroup = true;

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent because addHeaderView attaches it to the list later.
        View v = inflater.inflate(R.layout.select_all_header, null);

        mDvmTitleBar = (HeaderView) findViewById(R.id.title_bar);
        uuid = DVMDataManager.getInstance().getSmartHomeDVMWifikitData().getWifiKitUUID();

        selectAllIcon = (ImageView) v.findViewById(R.id.selectAllIcon);
        View selectAllLayout = v.findViewById(R.id.selectallheader);
        // A tap anywhere on the header row is forwarded to selectAllIcon, so one click handler
        // holds the toggle logic.
        selectAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectAllIcon.performClick();
            }
        });

        // Runs last, after the title bar, uuid and select-all icon it uses are set.
        populateIndoorItem(v);

    }

    /**
     * Adds or removes the id without making duplicates, then treats "all selected" as the
     * selection size equalling the id count, syncs the icon, and enables Save only for a non-empty
     * selection. Example: 3 units with 2 selected; selecting the third gives 3 == 3, so the icon
     * turns active and the title reads Add(3).
     */
    @Override
    public void onItemSelectionChange(String uuId, Boolean isSelect) {
        if (groupsSch) {
            if (isSelect) {
                if (!cpySelectedList.contains(uuId)) {
                    cpySelectedList.add(uuId);
                    dvmIndoorAdatper.setSelectedIndoorList(cpySelectedList);
                }
            } else if (cpySelectedList.contains(uuId)) {
                cpySelectedList.remove(uuId);
                dvmIndoorAdatper.setSelectedIndoorList(cpySelectedList);
            }

            if (cpySelectedList.size() == indoorListIds.size()) {
                isAllItemSelected = true;
            } else {
                isAllItemSelected = false;
            }
            selectAllIcon.setActivated(isAllItemSelected);

            if (cpySelectedList.size() == 0) {
                mDvmTitleBar.setEditSaveEnabled(false);
            } else {
                mDvmTitleBar.setEditSaveEnabled(true);
            }

            // When an existing group is being edited, the title stays Edit instead of showing a
            // count.
            if (isGroupSelected) {
                mDvmTitleBar.setEditTitle(getResources().getString(R.string.DVMMOB_edit));
            } else {
                mDvmTitleBar.setEditTitle(getResources().getString(R.string.DVMMOB_add) + "(" + cpySelectedList.size() + ")");
            }

        } else {
            // Same bookkeeping for groups: all selected means selectedGroupList has as many
            // entries as groupLists.
            if (isSelect) {
                if (!selectedGroupList.contains(uuId)) {
                    selectedGroupList.add(uuId);
                    dvmGroupsAdatper.setSelectedGroupList(selectedGroupList);
                }
            } else if (selectedGroupList.contains(uuId)) {
                selectedGroupList.remove(uuId);
                dvmGroupsAdatper.setSelectedGroupList(selectedGroupList);
            }

            if (selectedGroupList.size() == groupLists.size()) {
                isAllGroupsSelected = true;
            } else {
                isAllGroupsSelected = false;
            }
            selectAllIcon.setActivated(isAllGroupsSelected);

            if (selectedGroupList.size() == 0) {
                mDvmTitleBar.setEditSaveEnabled(false);
            } else {
                mDvmTitleBar.setEditSaveEnabled(true);
            }

            mDvmTitleBar.setEditTitle(getResources().getString(R.string.DVMMOB_delete));

        }
    }

    /**
     * Dismisses a confirmation dialog left open from before the activity was paused.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mRenameDialog != null) {
            mRenameDialog.dismiss();
        }
    }

    /**
     * OK deletes the selected groups and leaves the screen; Cancel only closes the dialog and
     * keeps the selection.
     */
    public void showDeleteAlertDialogue(View v) {
        mRenameDialog = new CommonAdjustableAlertDialogBuilder(mContext);
        mRenameDialog.setTitle(R.string.DVMMOB_delete);
        mRenameDialog.setOkButtonText(R.string.CONMOB_ok);
        mRenameDialog.setMessage(R.string.DVMMOB_group_delete_message);
        mRenameDialog.setCancelable(true);
        mRenameDialog.setOnOkClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                deleteGroupsFromMap();
                mRenameDialog.dismiss();
                mDvmTitleBar.setEditSaveEnabled(true);
                onBackPressed();
            }
        });

        mRenameDialog.setOnCancelClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mRenameDialog.dismiss();
            }
        });

        mRenameDialog.show();
    }

}
