/*
 * Shows the indoor units either of a whole WiFi kit, looked up by uuid, or of one named group, and
 * drives the shared title bar for them. onCreateView loads the list for the chosen mode, builds
 * the list adapter and sets up the header. Pushed updates arrive through onUpdate, and
 * device-status replies through onShpResp or onGetDeviceSucess; each of these ends in updateUI,
 * which reloads the list and sets the power button's icon, selection and enabled state. The
 * overflow menus switch the list into reorder or rename mode by swapping to a second header. The
 * reorderSuccess flag links those headers to enableEditing, and sendWiFiKitPower links the kit
 * power button to onUpdate.
 */
package com.samsung.smarthome.dvm.fragments;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;

import com.samsung.appliance.com.devinterface.ShpControllerSingleTone;
import com.samsung.common.debug.DebugLog;
import com.samsung.common.titlebar.device.DeviceActionBarBackTitlePowerIcon2;
import com.samsung.smarthome.dvm.BaseActivity;
import com.samsung.smarthome.dvm.GetDeviceStatusSender;
import com.samsung.smarthome.dvm.R;
import com.samsung.smarthome.dvm.activity.DVMListActivity;
import com.samsung.smarthome.dvm.activity.DVMListAdapter;
import com.samsung.smarthome.dvm.activity.DVMListManager;
import com.samsung.smarthome.dvm.activity.DVMSettingsActivity;
import com.samsung.smarthome.dvm.activity.ScheduleMainController;
import com.samsung.smarthome.dvm.energymanager.UsageMainActivity;
import com.samsung.smarthome.dvm.shp.controller.DVMShpController;
import com.samsung.smarthome.dvm.shp.dataset.DVMDataManager;
import com.samsung.smarthome.dvm.shp.dataset.DVMEnums;
import com.samsung.smarthome.dvm.shp.dataset.DVMGroupManager;
import com.samsung.smarthome.dvm.shp.dataset.DVMResourceProvider;
import com.samsung.smarthome.dvm.shp.dataset.SmartHomeDVMData;
import com.samsung.smarthome.dvm.update.UiUpdateListener;
import com.samsung.smarthome.dvm.views.DVMListView;
import com.samsung.smarthome.dvm.views.HeaderView;
import com.sec.smarthome.framework.protocol.device.DevicesJs;
import com.sec.smarthome.framework.protocol.foundation.attributetype.OnType;

import java.util.List;

/**
 * Registers itself with the activity as the device-status sender, with UiUpdateListener for pushed
 * updates while resumed, and with its list view for reorder results.
 */
public class DVMIndoorsFragments extends Fragment implements UiUpdateListener.NotificationUpdateListener, GetDeviceStatusSender,
        ONReorderSuccessForIndoorsListener {

    public static final String INDOORFRAGMENT = "in";

    private DVMListAdapter dvmIndoorAdatper;
    private DVMListView dvmListView;
    private String uuid;
    private Context mContext;
    /**
     * Set true when the kit power button sends a command. onUpdate then keeps the progress dialog
     * open until a record with id "0" arrives. The group power button sets it back to false.
     */
    private boolean sendWiFiKitPower = false;
    /**
     * In kit mode this is the sorted list for uuid, loaded once in onCreateView. In group mode it
     * is rebuilt from the group's ids in onCreateView and again in every updateUI.
     * updateTitlePower scans it to decide whether the power button is enabled.
     */
    private List<SmartHomeDVMData> indoorList;
    private boolean launchedFromGroup;
    /**
     * Set true when reorder mode is entered, false by the reorder header's cancel and back
     * buttons, and true by its save button. enableEditing reads it to decide whether the stored
     * order is pushed to the list and adapter.
     */
    private boolean reorderSuccess;
    private HeaderView mTitleBarForReorder;
    private boolean isGroupSelected;
    /**
     * Only assigned in group mode, from DVMGroupManager. The group power button, the group menu,
     * isGroupOn and onUpdate's group branch all read it.
     */
    private List<String> indoorListIds;
    private View linewhole;
    /**
     * Only assigned in kit mode, as the list size at view creation. showContextMenu uses it to
     * choose between the multi-indoor and single-indoor menus; with a count of zero, no menu
     * branch matches.
     */
    private int noOFIndoor;
    private boolean isGroupFragmentSelected;
    private String groupName;

    private static final String TAG = DVMIndoorsFragments.class.getSimpleName();
    private DeviceActionBarBackTitlePowerIcon2 mDvmTitleBar;
    private LinearLayout buttonHolderContainer;
    private RelativeLayout buttonHolder;
    /**
     * The four kit-mode menus pair a "power" or "no power" variant with a multi-indoor or
     * single-indoor variant; showContextMenu picks one from the energy reading and noOFIndoor.
     */
    private static final int DVM_HEADER_MENU_NOPOWER = R.menu.smart_home_dvm_menu_nopower;
    private static final int DVM_HEADER_MENU_POWER = R.menu.smart_home_dvm_menu_power;

    private static final int DVM_HEADER_NO_POWER_ONE_INDOOR = R.menu.smart_home_dvm_menu_no_power_one_indoor;
    private static final int DVM_HEADER_MENU_POWER_ONE_INDOOR = R.menu.smart_home_dvm_menu_power_one_indoor;

    /**
     * The group menus are chosen by showContextMenuForGroup from the size of indoorListIds.
     */
    private static final int DVM_HEADER_MENU_GROUP = R.menu.smart_home_dvm_menu_group;
    private static final int DVM_HEADER_MENU_GROUP_ONE_INDOOR = R.menu.smart_home_dvm_menu_group_single_indoor;

    /**
     * Leaves mContext, uuid and groupName null and launchedFromGroup false. onCreateView calls
     * methods through mContext, so a working instance needs the four-argument constructor.
     */
    public DVMIndoorsFragments() {
        super();
    }

    /**
     * Keeps the host context (used later as BaseActivity and DVMListActivity), the mode, the kit
     * or group uuid, and the group name. setLaunchedFromGroup only writes the same value again.
     */
    public DVMIndoorsFragments(Context mContext, boolean isLaunchedFromGroup, String uuid, String groupName) {
        this.mContext = mContext;
        this.launchedFromGroup = isLaunchedFromGroup;
        this.uuid = uuid;
        this.groupName = groupName;
        this.setLaunchedFromGroup(launchedFromGroup);

    }

    @Override
    public String toString() {
        return INDOORFRAGMENT;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Retaining the instance keeps the constructor-supplied fields across activity
        // re-creation. The views are then rebuilt by onCreateView.
        this.setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mDvmTitleBar = (DeviceActionBarBackTitlePowerIcon2) getActivity().findViewById(R.id.title_bar);
        mTitleBarForReorder = (HeaderView) getActivity().findViewById(R.id.title_bar_reorder);
        buttonHolderContainer = (LinearLayout) getActivity().findViewById(R.id.button_holder_container);
        buttonHolder = (RelativeLayout) getActivity().findViewById(R.id.button_holder_two);
        linewhole = getActivity().findViewById(R.id.linewhole);
        initHeader();

        View view = inflater.inflate(R.layout.indoor_fragment, null, false);
        // Group mode resolves the group's uuid list first and then fetches the records for those
        // ids. Kit mode takes the sorted kit list and records its size for menu selection.
        if (launchedFromGroup) {
            indoorListIds = DVMGroupManager.getInstance(mContext).getIndoorListForGroupId(uuid, groupName);
            indoorList = DVMDataManager.getInstance().getIndoorFromIds(indoorListIds);
            this.setGroupName(groupName);
        } else {
            indoorList = DVMListManager.getInstance(mContext).getSortedListForUUid(uuid);
            noOFIndoor = indoorList.size();
        }
        // Builds the adapter from the list just loaded, so it has to follow the list lookup and
        // come before setAdapter. Rename-add mode is then explicitly switched off.
        setDvmIndoorAdatper(dvmIndoorAdatper);
        dvmIndoorAdatper.setAddIndoorSelected(false);
        dvmListView = (DVMListView) view.findViewById(R.id.dvm_list_view);
        ((DVMListView) dvmListView).setOnReorderChangeListener(DVMIndoorsFragments.this);

        dvmListView.setAdapter(dvmIndoorAdatper);
        dvmListView.setItemsCanFocus(true);
        dvmIndoorAdatper.notifyDataSetChanged();
        dvmListView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return false;
            }
        });
        ((BaseActivity) mContext).setOnGetDeviceStatusSender(this);
        dvmListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                
            }
        });
        // Writes the same reference that findViewById already stored in dvmListView.
        setDvmListView(dvmListView);

        return view;
    }

    public interface FragmentListener {
        /**
         * Notify the Activity that the named of the Sub-Fragment has not been
         * entered.
         */
        public void namedNotDefined();

    }

    /**
     * Always creates a new DVMListAdapter over mContext and the current indoorList and stores it
     * in the field; the argument is not read. A call made after onCreateView leaves the list view
     * bound to the previous adapter until setAdapter is called again.
     */
    public void setDvmIndoorAdatper(DVMListAdapter dvmIndoorAdatper) {
        this.dvmIndoorAdatper = new DVMListAdapter(mContext, indoorList);
    }

    /**
     * Handles a pushed device update, but only when it belongs to the current WiFi kit; a null
     * record, for a unit that is not in the indoor list, is ignored.
     */
    @Override
    public void onUpdate(SmartHomeDVMData shData) {

        if (shData == null) {
            return;
        }
        // Only updates whose uuid the data manager accepts as belonging to the current WiFi kit
        // reach the UI; all others are dropped without a refresh.
        if (DVMDataManager.getInstance().isCurrentWifiUpdate(shData.getUuid())) {
            if (dvmIndoorAdatper != null && dvmIndoorAdatper.isEditable()) {
                DebugLog.debugMessage(TAG, "dvm indoor adapter is null ");
            }
            DebugLog.debugMessage(TAG, "sendWiFiKitPower :" + sendWiFiKitPower);
            DebugLog.debugMessage(TAG, "shData.getId().equals(\"0\") :" + shData.getId().equals("0"));

            // After a kit power command, only the record with id "0" closes the dialog and clears
            // the flag. For example, a press followed by updates with ids "3" and then "0"
            // refreshes the list twice but closes the dialog only on the second update.
            if (sendWiFiKitPower) {
                if (shData.getId().equals("0")) {
                    ((BaseActivity) mContext).closeDVMProgressDialog();
                    sendWiFiKitPower = false;
                }
            } else {
                // Without a pending kit command, group mode closes the dialog only for members of
                // this group, while kit mode closes it on any accepted update.
                if (launchedFromGroup) {
                    if (indoorListIds.contains(shData.getUuid())) {
                        ((BaseActivity) mContext).closeDVMProgressDialog();
                    }
                } else {
                    ((BaseActivity) mContext).closeDVMProgressDialog();
                }
            }
            // The list and title bar are refreshed on every accepted update, whether or not the
            // dialog was closed.
            updateUI();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the null registration in onPause, so pushed updates reach this fragment only
        // while it is resumed.
        UiUpdateListener.setNotificationUpdateListener(this);

        if (dvmIndoorAdatper != null) {
            if (!dvmIndoorAdatper.isRenamePopUpOpen()) {
                dvmIndoorAdatper.closeRenamePopUp();
            }
        }
        // The status fetch is skipped while the adapter is in edit mode. mContext is cast to
        // DVMListActivity here, so the host must be that activity.
        if (dvmIndoorAdatper == null || !dvmIndoorAdatper.isEditable()) {
            boolean isFirstTimeLaunched = ((DVMListActivity) mContext).isFirstTimelaunched();
            boolean isDisconnectPopupCalled = ((DVMListActivity) mContext).isDisconnectPopupCalled();
            // On the first launch, or after the disconnect popup, no request is sent; only the
            // first-launch flag is cleared, and the list is refreshed from cached data below.
            if (isFirstTimeLaunched || isDisconnectPopupCalled) {
                ((DVMListActivity) mContext).setFirstTimelaunched(false);
            } else {

                // The callback is registered before getDevice is called, so the reply goes to it.
                // The reply is parsed into DVMDataManager before updateUI, so the refresh reads
                // the new data; the callback then closes the dialog that is shown just after the
                // request.
                ShpControllerSingleTone.getInstance().setonShpRespCallBack(new ShpControllerSingleTone.OnShpRespCallBack() {

                    @Override
                    public void onShpResp(DevicesJs devicejs) {
                        DVMDataManager.getInstance().parseDVMData(mContext, devicejs);
                        ((BaseActivity) getActivity()).updateIndoors();
                        updateUI();
                        ((BaseActivity) mContext).closeDVMProgressDialog();
                    }
                });
                ShpControllerSingleTone.getDevice();
                ((BaseActivity) mContext).showDVMProgressDialog(0);
            }
            // Refreshes from the currently cached data right away, even while a request is still
            // pending.
            updateUI();
        }
    }

    @Override
    public void onPause() {

        super.onPause();
        this.setRetainInstance(true);
        UiUpdateListener.setNotificationUpdateListener(null);
    }

    public void setGroupSelected(boolean isGrpSelected) {

        this.isGroupSelected = isGrpSelected;
    }

    public boolean isGroupSelected() {
        return isGroupSelected;
    }

    /**
     * Called from onCreateView and again whenever the reorder or rename header is hidden, so it
     * resets every title bar button and the bottom button holders for the current mode. In kit
     * mode the left button is the kit power toggle; in group mode it is a back button, and right
     * button 1 is the group power toggle.
     */
    private void initHeader() {

        if (launchedFromGroup) {
            mDvmTitleBar.setTitleText(this.groupName);
            mDvmTitleBar.setVisibilityOfLeftBtn(View.VISIBLE);
            mDvmTitleBar.setLeftBtnIcon(R.drawable.cs_header_homechat_back_selector);
            mDvmTitleBar.setVisibilityOfRight1Btn(View.VISIBLE);
            mDvmTitleBar.setRight1BtnEnabled(true);
            mDvmTitleBar.setLeftBtnEnabled(true);
        } else {
            mDvmTitleBar.setTitleText(R.string.DVMMOB_WiFi_Kit);
            mDvmTitleBar.setVisibilityOfLeftBtn(View.VISIBLE);
            mDvmTitleBar.setVisibilityOfRight1Btn(View.GONE);
            mDvmTitleBar.setRight1BtnEnabled(false);
        }
        if (launchedFromGroup) {
            mDvmTitleBar.setLeftButtonClickListener(new View.OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    getActivity().onBackPressed();
                }
            });
        } else {
            mDvmTitleBar.setLeftButtonClickListener(new View.OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    // Selection is read before it is flipped. Because updateTitlePower selects the
                    // button when power is not Off, a selected button means the kit is on, so a
                    // press sends Off. For example, selected true sends Off in all three state
                    // arguments and marks sendWiFiKitPower so onUpdate waits for id "0".
                    boolean leftBtnSelected = mDvmTitleBar.getLeftBtnSelected();
                    mDvmTitleBar.setLeftBtnSelected(!mDvmTitleBar.getLeftBtnSelected());
                    OnType powerStateUpdated = OnType.On;
                    OnType oldPowerState = OnType.On;
                    OnType newPowerState = OnType.On;
                    if (leftBtnSelected) {
                        powerStateUpdated = OnType.Off;
                        oldPowerState = OnType.Off;
                        newPowerState = OnType.Off;
                    } else {
                        powerStateUpdated = OnType.On;
                        oldPowerState = OnType.On;
                        newPowerState = OnType.On;
                    }
                    DVMShpController.getInstance(mContext).sendWifiKitPowerForId(DVMDataManager.getInstance().getSmartHomeDVMWifikitData().getWifiKitId(),
                            newPowerState, oldPowerState, powerStateUpdated);
                    ((BaseActivity) mContext).showDVMProgressDialog(0);
                    sendWiFiKitPower = true;
                    DebugLog.debugMessage(TAG, "sendWiFiKitPower :" + sendWiFiKitPower);
                    DebugLog.debugMessage(TAG, "onType :" + newPowerState.toString());

                }
            });
        }
        mDvmTitleBar.showPowerButton();
        if (launchedFromGroup) {

            mDvmTitleBar.setRightButton1ClickListener(new View.OnClickListener() {
                
                @Override
                public void onClick(View v) {

                    // Despite its name, this variable holds right button 1's selection, which
                    // updateTitlePower sets from isGroupOn. A selected button sends Off to every
                    // id in indoorListIds. Clearing sendWiFiKitPower lets the next update from any
                    // group member close the dialog.
                    boolean leftBtnSelected = mDvmTitleBar.getRightBtn1Selected();
                    mDvmTitleBar.setRightBtn1Selected(!mDvmTitleBar.getRightBtn1Selected());
                    OnType powerStateUpdated = OnType.On;
                    OnType newPowerState = OnType.On;
                    if (leftBtnSelected) {
                        powerStateUpdated = OnType.Off;
                    } else {
                        powerStateUpdated = OnType.On;
                    }
                    DVMShpController.getInstance(mContext).sendPowerForGroups(indoorListIds, powerStateUpdated);
                    ((BaseActivity) mContext).showDVMProgressDialog(0);
                    sendWiFiKitPower = false;

                }
            });

        } else {
            mDvmTitleBar.setRightButton1ClickListener(new View.OnClickListener() {
                
                @Override
                public void onClick(View v) {

                }
            });
        }
        // The same right button 2 opens the group menu or the kit menu, depending on the mode
        // fixed at construction.
        mDvmTitleBar.setRightButton2ClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                if (launchedFromGroup) {
                    showContextMenuForGroup();
                } else {
                    showContextMenu();
                }
            }
        });
        // Group mode hides the bottom button holders and makes the divider fully transparent.
        if (launchedFromGroup) {
            buttonHolder.setVisibility(View.GONE);
            buttonHolderContainer.setVisibility(View.GONE);
            linewhole.setAlpha(0.0f);
        } else {
            buttonHolder.setVisibility(View.VISIBLE);
            buttonHolderContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reuses the reorder header in edit mode with no cancel button and with Done enabled from the
     * start. Back and Done both just call onBackPressed, and neither changes reorderSuccess.
     */
    private void initHeaderForRename() {
        
        mTitleBarForReorder.setEditMode(true);
        mTitleBarForReorder.setCancelButtonVisibility(View.GONE);
        mTitleBarForReorder.setEditSaveEnabled(true);
        mTitleBarForReorder.setEditTitle(getResources().getString(R.string.DVMMOB_rename));
        mTitleBarForReorder.setEditBackground(R.drawable.bg_action_setting);
        mTitleBarForReorder.setSaveText(getResources().getString(R.string.DVMMOB_done));
        mTitleBarForReorder.setEditBackGroundColor(Color.parseColor("#eaeaeb"));
        mTitleBarForReorder.setEditBackButtonBackground(R.drawable.cs_header_homechat_back_selector);
        mTitleBarForReorder.setOnEditBackClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                getActivity().onBackPressed();
            }
        });
        mTitleBarForReorder.setOnSaveClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getActivity().onBackPressed();
            }
        });

    }

    /**
     * Save starts disabled and is enabled only through onReorderSuccessForIndoor. Cancel and back
     * record false and save records true in reorderSuccess before calling onBackPressed, and
     * getReorderSuccess exposes that choice.
     */
    private void initHeaderForReorder() {
        mTitleBarForReorder.setEditMode(true);
        mTitleBarForReorder.setCancelButtonVisibility(View.VISIBLE);
        mTitleBarForReorder.setEditCancelText(getResources().getString(R.string.CONMOB_cancel));
        mTitleBarForReorder.setEditSaveEnabled(false);
        mTitleBarForReorder.setEditTitle(getResources().getString(R.string.DVMMOB_change_order));
        mTitleBarForReorder.setSaveText(getResources().getString(R.string.DVMMOB_save));
        mTitleBarForReorder.setEditBackGroundColor(Color.parseColor("#eaeaeb"));
        mTitleBarForReorder.setEditBackButtonBackground(R.drawable.cs_header_homechat_back_selector);
        mTitleBarForReorder.setOnCancelClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                setReorderSuccess(false);
                getActivity().onBackPressed();
            }
        });
        mTitleBarForReorder.setOnEditBackClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                setReorderSuccess(false);
                getActivity().onBackPressed();
            }
        });
        mTitleBarForReorder.setOnSaveClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setReorderSuccess(true);
                getActivity().onBackPressed();
            }
        });

    }

    /**
     * Hiding the reorder or rename header rebuilds the main header with initHeader, because those
     * modes change its buttons and title.
     */
    public void hideTitleBarForReorder() {
        mDvmTitleBar.setVisibility(View.VISIBLE);
        mTitleBarForReorder.setVisibility(View.GONE);
        initHeader();
    }

    public void showTitleBarForReorder() {
        mDvmTitleBar.setVisibility(View.GONE);
        mTitleBarForReorder.setVisibility(View.VISIBLE);
        initHeaderForReorder();
    }

    public void showTitleBarFroRename() {
        mDvmTitleBar.setVisibility(View.GONE);
        mTitleBarForReorder.setVisibility(View.VISIBLE);
        initHeaderForRename();
    }

    public void hideTitleBarForReName() {
        mDvmTitleBar.setVisibility(View.VISIBLE);
        mTitleBarForReorder.setVisibility(View.GONE);
        initHeader();
    }

    public boolean isLaunchedFromGroup() {
        return launchedFromGroup;
    }

    public void setLaunchedFromGroup(boolean launchedFromGroup) {
        this.launchedFromGroup = launchedFromGroup;
    }

    /**
     * In kit mode the adapter is always reloaded from the sorted kit list, but while the adapter
     * is editable the method stops there and leaves the title bar untouched. Group mode ignores
     * the editable state: it re-reads the group's ids and sorted list on every call, so added or
     * removed members appear, and it then updates the power button.
     */
    public void updateUI() {

        if (dvmIndoorAdatper != null && dvmIndoorAdatper.isEditable() && !launchedFromGroup) {
            dvmIndoorAdatper.refreshListWithNewList(DVMListManager.getInstance(mContext).getSortedListForUUid(uuid));
        } else {
            if (dvmIndoorAdatper != null && !launchedFromGroup) {
                dvmIndoorAdatper.refreshListWithNewList(DVMListManager.getInstance(mContext).getSortedListForUUid(uuid));
            }
            if (launchedFromGroup) {
                indoorListIds = DVMGroupManager.getInstance(mContext).getIndoorListForGroupId(uuid, groupName);
                indoorList = DVMListManager.getInstance(mContext).getSortedGroupIndoorListForUuid(uuid, groupName);
                if (dvmIndoorAdatper != null) {
                    dvmIndoorAdatper.refreshListWithNewList(indoorList);
                }
            }
            updateTitlePower();
        }
      
    }

    /**
     * The power button is disabled only when every indoor reports either NETWORK_ERROR or
     * REMOTE_LOCK. For example, [NETWORK_ERROR, REMOTE_LOCK] disables it, while adding one unit
     * with no error enables it. An empty list leaves isAllErrors true, which also disables it.
     */
    private void updateTitlePower() {
        OnType onType = OnType.On;
        OnType wifiKitPower = DVMDataManager.getInstance().getSmartHomeDVMWifikitData().getWifiKitPower();
        // Any kit power other than Off, including null, counts as on for the selection state.
        boolean on = wifiKitPower != OnType.Off;
        
        boolean isAllErrors = true;
        for (SmartHomeDVMData shDvmData:indoorList){
            if(!((shDvmData.getDVMError() == DVMEnums.DVMError.NETWORK_ERROR) || (shDvmData.getDVMError() == DVMEnums.DVMError.REMOTE_LOCK)))
                isAllErrors = false;
        }
        
        if (launchedFromGroup){
            mDvmTitleBar.setRight1BtnEnabled(isAllErrors?false:true);
        }else{
            mDvmTitleBar.setLeftBtnEnabled(isAllErrors?false:true);
        }
        
        // In group mode the icon and the selection come from isGroupOn over the group's ids. In
        // kit mode the icon comes straight from the kit's power value.
        if (launchedFromGroup) {

            onType = OnType.On;
            boolean isGroupOn = isGroupOn(indoorListIds);
            if(isGroupOn){
                onType = OnType.On;
            }else{
                onType = OnType.Off;
            }
            DebugLog.debugMessage(TAG, "onTyepe  group s : " +onType);
                mDvmTitleBar
                        .setRightButton1Icon(DVMResourceProvider.getInstance(mContext).getPowerButtonForType(onType));
                mDvmTitleBar.setRightBtn1Selected(isGroupOn);
        } else {

            mDvmTitleBar
            .setLeftBtnIcon(DVMResourceProvider.getInstance(mContext).getPowerButtonForType(wifiKitPower));
            
            mDvmTitleBar.setLeftBtnSelected(on);
        }

    }

    /**
     * Chooses among four menus by the sign of the outdoor unit's energy reading and by noOFIndoor.
     * A negative reading picks a menu without the Current Power item, and a single indoor picks
     * one without reordering. For example, a reading of -1 with three indoors shows reorder,
     * rename, settings and schedule.
     */
    public void showContextMenu() {
        DebugLog.debugMessage(TAG, "showContextMenu");
        float energyConsumption = DVMDataManager.getInstance().getSmartHomeDVMOutDoorUnitData()
                .getOutdoorUnitEnergyConsumption();
        DebugLog.debugMessage(TAG, "EnergyConsumption : " + energyConsumption);
        if (energyConsumption < 0 && noOFIndoor > 1) {
        	
            DebugLog.debugMessage(TAG, "Show Edit, Settings, Schedule");
            mDvmTitleBar.setOnDeviceFragmentMenuPopup(DVM_HEADER_MENU_NOPOWER, new PopupMenu.OnMenuItemClickListener() {
                
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                 
                    if(item.getItemId() == R.id.reorderMode){
                        showReOrderMode();
                    }else if(item.getItemId() == R.id.renameMode){
                        showReNameMode();
                    } else if (item.getItemId() == R.id.settings) {
                        showSettingScreen();
                    } else if (item.getItemId() == R.id.schedule) {
                        showScheduleScreen();
                    }
                    return false;
                }
            });
        } else if (energyConsumption >= 0 && noOFIndoor > 1) {
            DebugLog.debugMessage(TAG, "Show Edit, Current Power, Settings, Schedule");
            mDvmTitleBar.setOnDeviceFragmentMenuPopup(DVM_HEADER_MENU_POWER, new PopupMenu.OnMenuItemClickListener() {
                
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                 
                    if(item.getItemId() == R.id.reorderMode){
                        showReOrderMode();
                    }else if(item.getItemId() == R.id.renameMode){
                        showReNameMode();
                    } else if (item.getItemId() == R.id.currentPower) {
                        showPowerMonitorScreen();
                    }else if (item.getItemId() == R.id.settings) {
                        showSettingScreen();
                    } else if (item.getItemId() == R.id.schedule) {
                        showScheduleScreen();
                    }
                    return false;
                }
            });
        } else if (energyConsumption < 0 && noOFIndoor == 1) {
            mDvmTitleBar.setOnDeviceFragmentMenuPopup(DVM_HEADER_NO_POWER_ONE_INDOOR, new PopupMenu.OnMenuItemClickListener() {
                
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                 
                    if(item.getItemId() == R.id.renameMode){
                        showReNameMode();
                    } else if (item.getItemId() == R.id.settings) {
                        showSettingScreen();
                    } else if (item.getItemId() == R.id.schedule) {
                        showScheduleScreen();
                    }
                    return false;
                }
            });
        } else if (energyConsumption >= 0 && noOFIndoor == 1) {
            mDvmTitleBar.setOnDeviceFragmentMenuPopup(DVM_HEADER_MENU_POWER_ONE_INDOOR,
                    new PopupMenu.OnMenuItemClickListener() {
                        
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {

                            if(item.getItemId() == R.id.renameMode){
                                 showReNameMode();
                            }else if (item.getItemId() == R.id.currentPower) {
                                showPowerMonitorScreen();
                            } else if (item.getItemId() == R.id.settings) {
                                showSettingScreen();
                            } else if (item.getItemId() == R.id.schedule) {
                                showScheduleScreen();
                            }
                            return false;
                        }
                    });
        }
    }

    /**
     * The bottom holders are hidden and the divider made transparent before the header is swapped.
     * reorderSuccess is set true before enableEditing, so the list view and adapter receive the
     * stored uuid order and the adapter is not marked as failed.
     */
    private void showReOrderMode() {
        DebugLog.debugMessage(TAG, "Selected Edit");
        buttonHolder.setVisibility(View.GONE);
        buttonHolderContainer.setVisibility(View.GONE);
        linewhole.setAlpha(0.0f);
        showTitleBarForReorder();
        reorderSuccess = true;
        enableEditing(true);
       
    }

    /**
     * Unlike reorder mode, this leaves the divider's alpha unchanged, and it does not touch
     * reorderSuccess.
     */
    private void showReNameMode() {
        DebugLog.debugMessage(TAG, "Selected Rename");
        mDvmTitleBar.setVisibilityOfLeftBtn(View.VISIBLE);
        buttonHolder.setVisibility(View.GONE);
        buttonHolderContainer.setVisibility(View.GONE);
        showTitleBarFroRename();
        enableRenaming(true);
     
    }

    private void showPowerMonitorScreen() {
    	
        Intent energyMonitor = new Intent(mContext, UsageMainActivity.class);
        startActivity(energyMonitor);
        DebugLog.debugMessage("TAG", "energyMonitor");
    }

    /**
     * Sends the kit's temperature unit as a string, the temperature increment, and this fragment's
     * uuid under the keys "unit", "increment" and "uuid".
     */
    private void showSettingScreen() {
        DebugLog.debugMessage(TAG, "Selected Settings");

        Intent intent = new Intent(mContext, DVMSettingsActivity.class);
        intent.putExtra("unit", DVMDataManager.getInstance().getSmartHomeDVMWifikitData().getWifiKitTempUnit()
                .toString());
        intent.putExtra("increment", DVMDataManager.getInstance().getSmartHomeDVMWifikitData()
                .getWifiKitTempIncrement());
        intent.putExtra("uuid", uuid);
        startActivity(intent);
  
    }

    private void showScheduleScreen() {
        DebugLog.debugMessage(TAG, "Selected Schedule");
        Intent intent = new Intent(mContext, ScheduleMainController.class);
        startActivity(intent);
       
    }

    /**
     * More than one id in the group gives the full menu with add, reorder and rename. One id, or
     * none, gives the single-indoor menu, which has no reorder item.
     */
    public void showContextMenuForGroup() {
        if (indoorListIds.size() > 1) {
            mDvmTitleBar.setOnDeviceFragmentMenuPopup(DVM_HEADER_MENU_GROUP, new PopupMenu.OnMenuItemClickListener() {
                
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    if(item.getItemId() == R.id.addindoor){
                        // The multi-indoor branch also sends "groupSelected" true; the
                        // single-indoor branch below sends only "launchedFor" and "groupName".
                        Intent intent = new Intent(getActivity(), DVMAddIndoorActivity.class);
                        intent.putExtra("launchedFor", "indoor");
                        intent.putExtra("groupSelected", true);
                        intent.putExtra("groupName", groupName);
                        startActivity(intent);
                    }else if(item.getItemId() == R.id.reorderIndoor){
                        buttonHolder.setVisibility(View.GONE);
                        buttonHolderContainer.setVisibility(View.GONE);
                        
                        showTitleBarForReorder();
                        reorderSuccess = true;
                        enableEditing(true);
                    }else if(item.getItemId() == R.id.renameIndoor){
                        mDvmTitleBar.setVisibilityOfLeftBtn(View.VISIBLE);
                        buttonHolder.setVisibility(View.GONE);
                        buttonHolderContainer.setVisibility(View.GONE);
                        showTitleBarFroRename();
                        enableRenaming(true);
                    }
                    
                    return false;
                }
            });
        } else {
            
            
            mDvmTitleBar.setOnDeviceFragmentMenuPopup(DVM_HEADER_MENU_GROUP_ONE_INDOOR, new PopupMenu.OnMenuItemClickListener() {
                
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        if(item.getItemId() == R.id.addindoor){
                            Intent intent = new Intent(getActivity(), DVMAddIndoorActivity.class);
                            intent.putExtra("launchedFor", "indoor");
                            intent.putExtra("groupName", groupName);
                            startActivity(intent);              
                        }else if(item.getItemId() == R.id.renameIndoor){
                            mDvmTitleBar.setVisibilityOfLeftBtn(View.VISIBLE);
                            buttonHolder.setVisibility(View.GONE);
                            buttonHolderContainer.setVisibility(View.GONE);
                            enableRenaming(true);
                        }
                    return false;
                }
            });
        }

    }

    /**
     * Reloads the sorted list for the current mode, and when reorderSuccess is true it gives both
     * the list view and the adapter the stored uuid order: group ids in group mode, the kit's uuid
     * list otherwise. The adapter is then refreshed, its editable flag set, and the header title
     * switched. Calling setAdapter again rebinds the list so the edit state shows immediately.
     */
    public void enableEditing(boolean editable) {
        if (editable) {
            mDvmTitleBar.setVisibilityOfLeftBtn(View.VISIBLE);
        } else {
            mDvmTitleBar.setVisibilityOfLeftBtn(View.GONE);
        }

        List<SmartHomeDVMData> localIndoorList;
        if (launchedFromGroup) {
            localIndoorList = DVMListManager.getInstance(mContext).getSortedGroupIndoorListForUuid(uuid, groupName);
        } else {
            localIndoorList = DVMListManager.getInstance(mContext).getSortedListForUUid(uuid);
        }

        // When reorderSuccess is false, for example after the reorder header's cancel or back, the
        // adapter is told the reorder failed and the stored uuid lists are not pushed.
        dvmIndoorAdatper.setReorderFailed(reorderSuccess?false:true);
        if (reorderSuccess) {
            if (launchedFromGroup) {
                dvmListView.setUuidList(DVMGroupManager.getInstance(mContext).getIndoorListForGroupId(uuid, groupName));
                mDvmTitleBar.setTitleText(groupName);
                
                ((DVMListAdapter) dvmIndoorAdatper).setUuidList(DVMGroupManager.getInstance(mContext).getIndoorListForGroupId(uuid, groupName));
            } else {
                dvmListView.setUuidList(DVMListManager.getInstance(mContext).getListForUUID(uuid));
                ((DVMListAdapter) dvmIndoorAdatper).setUuidList(DVMListManager.getInstance(mContext).getListForUUID(uuid));
            }
        }
        dvmIndoorAdatper.refreshListWithNewList(localIndoorList);
        dvmIndoorAdatper.setEditable(editable);

        String title;

        if (!editable) {
            // When editing is turned off, the title becomes the WiFi kit string even in group
            // mode; in group mode, initHeader later sets the group name again.
            title = getResources().getString(R.string.DVMMOB_WiFi_Kit);
        } else {
            title = getResources().getString(R.string.DVMMOB_edit);
        }

        mDvmTitleBar.setEditModeEnable(editable, title);

        dvmListView.setAdapter(dvmIndoorAdatper);
        dvmIndoorAdatper.notifyDataSetChanged();

    }

    /**
     * Reloads the sorted list for the current mode so the rename rows match stored data, then
     * toggles the adapter's rename flag and rebinds it to the list view.
     */
    public void enableRenaming(boolean enableRename) {
        List<SmartHomeDVMData> localIndoorList;
        if (launchedFromGroup) {
            localIndoorList = DVMListManager.getInstance(mContext).getSortedGroupIndoorListForUuid(uuid, groupName);
        } else {
            localIndoorList = DVMListManager.getInstance(mContext).getSortedListForUUid(uuid);
        }
        dvmIndoorAdatper.refreshListWithNewList(localIndoorList);
        dvmIndoorAdatper.setRenameIndoorSelected(enableRename);
        dvmListView.setAdapter(dvmIndoorAdatper);
    }

    public DVMListAdapter getDvmIndoorAdatper() {
        return dvmIndoorAdatper;
    }

    @Override
    public void onReorderSuccessForIndoor(boolean reorderSuccess) {
        mTitleBarForReorder.setEditSaveEnabled(reorderSuccess);
    }

    public DVMListView getDvmListView() {
        return dvmListView;
    }

    public void setDvmListView(DVMListView dvmListView) {
        this.dvmListView = dvmListView;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public Boolean getIsGroupFragmentSelected() {
        return isGroupFragmentSelected;
    }

    public void setIsGroupFragmentSelected(Boolean isGroupFragmentSelected) {
        this.isGroupFragmentSelected = isGroupFragmentSelected;
    }

    public boolean getReorderSuccess() {
        return reorderSuccess;
    }

    public void setReorderSuccess(boolean reorderSuccess) {
        this.reorderSuccess = reorderSuccess;
    }

    /**
     * Returns true as soon as any member is on. An EHS unit counts if either getDhPower or
     * getPower is On; other units are checked by isPowerOn. Ids with no record are skipped, so an
     * empty list or one with only unknown ids gives false. For example, [missing, ERV with
     * ventilation On] returns true at the second id.
     */
    private boolean isGroupOn(List<String> ids) {

        for (String id : ids) {
            SmartHomeDVMData shData = DVMDataManager.getInstance().getIndoorByUUId(id);
            if (shData != null) {
                String indoorType = shData.getIndoorType().toString();
                if (indoorType.equals("EHS")) {
                    if(shData.getDhPower().equals(OnType.On) || shData.getPower().equals(OnType.On)){
                        return true;
                    }
                }else if (isPowerOn(shData)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * ERV and ERV_PLUS units are judged by ventilation power; every other type is judged by its
     * main power.
     */
    private boolean isPowerOn(SmartHomeDVMData shData) {
        if (!(shData.getIndoorType().toString().equals("ERV")) && !(shData.getIndoorType().toString().equals("ERV_PLUS"))) {
            return ((shData.getPower().equals(OnType.On)) ? true : false);
        } else {
            return (shData.getVentilationPower().equals(OnType.On)) ? true : false;

        }
    }

    @Override
    public void onError() {
        
    }

    @Override
    public void onGetDeviceSucess() {
        updateUI();
        
    }
}
