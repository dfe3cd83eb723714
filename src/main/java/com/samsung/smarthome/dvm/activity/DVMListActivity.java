/*
 * Hosts two swappable panes in the container R.id.details: an indoor-unit list fragment, shown
 * first, and a group fragment. The two tab buttons switch between them, and each switch builds a
 * fresh fragment for the same uuid. All switches go through replaceFragment, which commits a
 * replace and adds a back-stack entry. Back and the hardware back key first leave the visible
 * fragment's reorder or rename mode. A finished reorder is saved through DVMListManager or
 * DVMGroupManager, and the activity finishes only when no such mode is active.
 */
package com.samsung.smarthome.dvm.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.samsung.common.debug.DebugLog;
import com.samsung.common.energy.db.GetDBUtil;
import com.samsung.smarthome.dvm.BaseActivity;
import com.samsung.smarthome.dvm.R;
import com.samsung.smarthome.dvm.fragments.DVMGroupsFragments;
import com.samsung.smarthome.dvm.fragments.DVMIndoorsFragments;
import com.samsung.smarthome.dvm.fragments.FragmentChangeListener;
import com.samsung.smarthome.dvm.shp.dataset.DVMGroupManager;
import com.samsung.smarthome.dvm.update.UiUpdateListener;
import com.samsung.smarthome.dvm.views.DVMGroupView;
import com.samsung.smarthome.dvm.views.DVMListView;

import java.util.List;

public class DVMListActivity extends BaseActivity implements FragmentChangeListener,
        DVMIndoorsFragments.FragmentListener, UiUpdateListener.NotificationUpdateListener,
        GetDBUtil.IonGetDbFileListener {

    private static final String TAG = DVMListActivity.class.getSimpleName();
    private RelativeLayout buttonHolder;
    private RelativeLayout buttonIndoor;
    private RelativeLayout buttonGroup;
    /**
     * Always points at this activity once onCreate has run, so every fragment switch goes through
     * this class's replaceFragment.
     */
    private FragmentChangeListener fc;
    private DVMListView dvmListView;
    private DVMGroupView dvmGroupView;
    private View linewhole;
    private DVMListAdapter dvmAdapter;
    private DVMGroupsFragments dvmGroupFragments;
    private DVMIndoorsFragments dvmIndoorFragments;
    private ImageView leftImage;
    private ImageView rightImage;
    /**
     * True while the indoor tab is shown, which is what lets a group-tab click act;
     * toggleButtonIndoor is its opposite, so a click on the tab already shown does nothing.
     */
    private boolean toggleButton = true;
    private boolean toggleButtonIndoor = false;
    /**
     * Tag of the fragment last committed by replaceFragment, used to skip a repeat replace with
     * the same tag.
     */
    private String lastFragments = "";
    private String uuid;
    /**
     * Cleared by the first committed replace; it is a separate flag from firstLaunched.
     */
    private boolean firstTimelaunched = true;
    private Context mContext;
    private LinearLayout buttonHolderContainer;
    private boolean firstLaunched = true;

    public FragmentChangeListener getFragmentChangeListener() {
        return fc;
    }

    public Fragment getGroupFragment() {
        return dvmGroupFragments;
    }

    public Fragment getIndoorFragment() {
        return dvmIndoorFragments;
    }

    /**
     * Returns firstLaunched, which only setFirstTimelaunched changes.
     */
    public boolean isFirstTimelaunched() {
        return firstLaunched;
    }

    @Override
    public void namedNotDefined() {
        DebugLog.debugMessage(TAG, "nameNotDefined call back acheived");
    }

    /**
     * The indoor fragment is checked first, then the group fragment, and only the visible one is
     * acted on. Reorder mode returns early, so the progress dialog is not closed in that case.
     */
    @Override
    public void onBackPressed() {
        // Clearing the tag lets replaceFragment commit a fragment whose tag matches the last one
        // committed before back was pressed.
        lastFragments = "";

        // The getters return these same fields, so both lines leave the references unchanged.
        dvmIndoorFragments = (DVMIndoorsFragments) getIndoorFragment();
        dvmGroupFragments = (DVMGroupsFragments) getGroupFragment();

        if (dvmIndoorFragments != null) {
            dvmAdapter = dvmIndoorFragments.getDvmIndoorAdatper();
            if (dvmIndoorFragments.isVisible()) {
                if (dvmAdapter.isEditable()) {
                    handleBackInEditable();
                    return;
                } else if (dvmAdapter.isRenameIndoorSelected()) {
                    // This branch does not return, so control goes on to the group check and then
                    // to closeDVMProgressDialog.
                    handleBackInRenameSelected();
                } else {
                    // An indoor list opened from a group pops back to the previous pane; otherwise
                    // back leaves the activity.
                    if (!dvmIndoorFragments.isLaunchedFromGroup()) {
                        fireSHScreenLockException();
                        stopSubscription();
                        finish();
                    } else {
                        handleBackDefaultCase();
                    }
                }
            }
        }
        if (dvmGroupFragments != null) {
            if (dvmGroupFragments.isVisible()) {
                if (dvmGroupFragments.getEditableForGroup()) {
                    handleBackInGroupsEditable();
                    return;
                } else if (dvmGroupFragments.isRenameForGroup()) {
                    dvmGroupFragments.enableGroupRenaming(false);
                    buttonHolder.setVisibility(View.VISIBLE);
                    buttonHolderContainer.setVisibility(View.VISIBLE);
                    linewhole.setAlpha(1.0f);
                    dvmGroupFragments.hideTitleBarForReName();
                    return;
                } else {
                    fireSHScreenLockException();
                    stopSubscription();
                    finish();
                }
            }
        }

        // Reached only when neither reorder branch nor the group rename branch returned.
        closeDVMProgressDialog();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        DebugLog.debugMessage(TAG, "onConfigurationChanged");

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DebugLog.debugMessage(TAG, "onCreate");
        mContext = this;
        // A true "exitapp" extra finishes before the layout is set. The return is needed because
        // the view lookups and fragment setup below must not run.
        if (getIntent().getExtras() != null) {
            DebugLog.debugMessage(TAG, "exitapp : " + getIntent().getExtras().getBoolean("exitapp"));
            if (getIntent().getExtras().getBoolean("exitapp")) {
                DebugLog.debugMessage(TAG, "finish activity");
                finish();
                return;
            } else {
                // uuid stays null when the intent has no extras, and both fragments are then built
                // with null.
                uuid = getIntent().getExtras().getString("uuid");
            }
        }
        setContentView(R.layout.dvm_list_activity);
        buttonHolderContainer = (LinearLayout) findViewById(R.id.button_holder_container);
        buttonHolder = (RelativeLayout) findViewById(R.id.button_holder_two);
        buttonIndoor = (RelativeLayout) findViewById(R.id.buttonindoor);
        buttonGroup = (RelativeLayout) findViewById(R.id.buttongroup);
        leftImage = (ImageView) findViewById(R.id.tabone);
        rightImage = (ImageView) findViewById(R.id.tabtwo);
        linewhole = (View) findViewById(R.id.linewhole);

        // Marks the indoor tab selected and the group tab unselected, matching the fragment placed
        // below.
        setEnabledIndoorHighligher(true);
        if (savedInstanceState == null) {
            setFirstTimelaunched(true);
        }
        toggleButtonIndoor = false;

        // Both fragments are created up front, but only the indoor one is committed here; the
        // group instance is replaced by a new one on the first group-tab click.
        dvmIndoorFragments = new DVMIndoorsFragments(mContext, false, uuid, null);
        dvmAdapter = dvmIndoorFragments.getDvmIndoorAdatper();

        dvmGroupFragments = new DVMGroupsFragments(mContext, uuid);

        setFragmentChangeListener();
        setIndoorFragment(dvmIndoorFragments);
        fc.replaceFragment(dvmIndoorFragments);
        leftImage.setVisibility(View.VISIBLE);
        rightImage.setVisibility(View.GONE);

        buttonIndoor.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A new fragment and adapter are built on each switch, so the pane is rebuilt
                // rather than restored.
                if (toggleButtonIndoor) {
                    setEnabledIndoorHighligher(true);
                    dvmIndoorFragments = new DVMIndoorsFragments(mContext, false, uuid, null);
                    dvmAdapter = dvmIndoorFragments.getDvmIndoorAdatper();
                    setIndoorFragment(dvmIndoorFragments);
                    fc.replaceFragment(dvmIndoorFragments);
                    toggleButton = true;
                    toggleButtonIndoor = false;
                    leftImage.setVisibility(View.VISIBLE);
                    rightImage.setVisibility(View.GONE);
                }
            }
        });
        buttonGroup.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (toggleButton) {
                    setEnabledIndoorHighligher(false);
                    dvmGroupFragments = new DVMGroupsFragments(mContext, uuid);
                    setGroupFragment(dvmGroupFragments);
                    fc.replaceFragment(dvmGroupFragments);
                    toggleButton = false;
                    toggleButtonIndoor = true;
                    leftImage.setVisibility(View.GONE);
                    rightImage.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @Override
    public void onError() {
        DebugLog.debugMessage(TAG, "onError");

    }

    @Override
    public void onGetDbFileFinish(boolean status) {
        DebugLog.debugMessage(TAG, String.valueOf(status));
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        // The menu key always acts on the indoor fragment, even while the group tab is shown. The
        // context menu is suppressed while its adapter is in edit mode.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            dvmAdapter = dvmIndoorFragments.getDvmIndoorAdatper();
            if (!dvmAdapter.isEditable()) {
                dvmIndoorFragments.showContextMenu();
            }
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
        }
        // Every key-up is reported as consumed, including keys not handled above.
        return true;
    }

    @Override
    public void replaceFragment(Fragment nextFragment) {
        FragmentManager fm = getFragmentManager();
        // Pops the back stack down to an entry named with the fragment's toString, if one exists.
        // A true result means that entry is now on top and no new transaction is made.
        boolean fragmentPopped = fm.popBackStackImmediate(nextFragment.toString(), 0);
        // Example: with lastFragments equal to the group fragment's tag, a second replace with
        // that same object does nothing.
        if (!fragmentPopped && !lastFragments.equals(nextFragment.toString())) {
            FragmentTransaction ft = fm.beginTransaction();
            if (firstTimelaunched) {
                firstTimelaunched = false;
            }
            // The fragment's toString serves as its tag, which is also what lastFragments stores.
            ft.replace(R.id.details, nextFragment, nextFragment.toString());
            lastFragments = nextFragment.toString();
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            // Each switch adds one back-stack entry, and handleBackDefaultCase counts these to
            // decide whether back should finish.
            ft.addToBackStack(null);
            ft.commit();
        }
    }

    public void setFirstTimelaunched(boolean firstLaunched) {
        this.firstLaunched = firstLaunched;
    }

    public void setGroupFragment(DVMGroupsFragments tempfragment) {
        this.dvmGroupFragments = tempfragment;
    }

    public void setIndoorFragment(DVMIndoorsFragments tempfragment) {
        this.dvmIndoorFragments = tempfragment;
    }

    private void handleBackDefaultCase() {
        // With one entry left, popping would leave R.id.details empty, so the activity finishes
        // instead.
        if (getFragmentManager().getBackStackEntryCount() == 1) {
            fireSHScreenLockException();
            stopSubscription();
            finish();
        } else {
            getFragmentManager().popBackStack();
        }
    }

    private void handleBackInEditable() {
        dvmListView = dvmIndoorFragments.getDvmListView();
        // Resets the list view's count before leaving reorder mode.
        dvmListView.setCount(0);
        // When the list was opened from a group, the new order is saved under the group name and
        // the tab bar stays hidden.
        if (dvmIndoorFragments.isLaunchedFromGroup()) {
            buttonHolder.setVisibility(View.GONE);
            buttonHolderContainer.setVisibility(View.GONE);

            // The order is read from the list view and saved only when the fragment reports a
            // successful reorder; otherwise the stored order is left as it was.
            if (dvmIndoorFragments.getReorderSuccess()) {
                List<String> uuidList = dvmListView.getUuidList();
                DVMGroupManager.getInstance(mContext).updateGroup(uuid,
                        dvmIndoorFragments.getGroupName(), uuidList);
            }
            dvmIndoorFragments.enableEditing(false);
            dvmIndoorFragments.hideTitleBarForReorder();

        } else {
            if (dvmIndoorFragments.getReorderSuccess()) {
                List<String> uuidList = dvmListView.getUuidList();
                // The order is stored under the activity's uuid, the same key read back by
                // DVMListManager.getSortedListForUUid.
                DVMListManager.getInstance(mContext).updateDVM(uuid, uuidList);
            }
            buttonHolder.setVisibility(View.VISIBLE);
            buttonHolderContainer.setVisibility(View.VISIBLE);
            linewhole.setAlpha(1.0f);
            dvmIndoorFragments.enableEditing(false);
            dvmIndoorFragments.hideTitleBarForReorder();

        }

    }

    private void handleBackInGroupsEditable() {
        dvmGroupView = dvmGroupFragments.getDVMGroupView();

        // The new group order is saved only on a successful reorder, and it is read from the view
        // before group editing is turned off.
        if (dvmGroupFragments.getReorderSuccess()) {
            List<String> uuidList = dvmGroupView.getUuidList();
            DVMGroupManager.getInstance(mContext).updateGroupOrder(uuid, uuidList);
        }

        dvmGroupView.setCount(0);
        dvmGroupFragments.enableGroupEditing(false);
        buttonHolder.setVisibility(View.VISIBLE);
        buttonHolderContainer.setVisibility(View.VISIBLE);
        linewhole.setAlpha(1.0f);
        dvmGroupFragments.hideTitleBarForReorder();
    }

    private void handleBackInRenameSelected() {
        // A list opened from a group keeps the tab bar hidden and the divider transparent;
        // otherwise both are restored.
        if (dvmIndoorFragments.isLaunchedFromGroup()) {
            dvmIndoorFragments.enableRenaming(false);
            buttonHolder.setVisibility(View.GONE);
            buttonHolderContainer.setVisibility(View.GONE);
            linewhole.setAlpha(0.0f);
        } else {
            dvmIndoorFragments.enableRenaming(false);
            buttonHolder.setVisibility(View.VISIBLE);
            buttonHolderContainer.setVisibility(View.VISIBLE);
            linewhole.setAlpha(1.0f);
        }
        dvmIndoorFragments.hideTitleBarForReName();
    }

    private void setEnabledIndoorHighligher(boolean enabled) {
        // Exactly one of the two tabs is selected at any time.
        buttonIndoor.setSelected(enabled);
        buttonGroup.setSelected(!enabled);
    }

    private void setFragmentChangeListener() {
        fc = this;

    }
}
