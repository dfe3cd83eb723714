/*
 * Checks groups of indoor units from the group tab: creating one from picked units, adding and
 * reordering its units, renaming, reordering and deleting groups, reopening the create dialog, and
 * the 16-group limit. The @Before method starts a fresh gateway, opens the list with the host
 * app's launch intent and keeps the activity's controller and the gateway's kit uuid. Groups are
 * stored per kit uuid, so the tests seed them and read them back through DVMGroupManager with that
 * key. The helpers click through the real UI: the tab button, the header popup, the name dialog
 * and the DVMAddIndoorActivity picker that a click starts. They reuse idle, awaitTrue, layOut and
 * drag from DVMListActivityTest.
 */
package com.samsung.smarthome.dvm.fragments;

import static com.samsung.smarthome.dvm.activity.DVMListActivityTest.awaitTrue;
import static com.samsung.smarthome.dvm.activity.DVMListActivityTest.drag;
import static com.samsung.smarthome.dvm.activity.DVMListActivityTest.idle;
import static com.samsung.smarthome.dvm.activity.DVMListActivityTest.layOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.samsung.smarthome.dvm.R;
import com.samsung.smarthome.dvm.activity.DVMListActivity;
import com.samsung.smarthome.dvm.activity.DVMListActivityTest;
import com.samsung.smarthome.dvm.shp.dataset.DVMGroupManager;
import com.samsung.smarthome.dvm.shp.dataset.SmartHomeDVMData;

import stubs.gateway.GatewayStandIn;
import stubs.host.HostAppExample;

/** Groups of indoor units (Group.dvm), from the group tab of the list the start opens. */
@RunWith(RobolectricTestRunner.class)
public class DVMGroupsFragmentsTest {

	private GatewayStandIn gateway;
	private ActivityController<DVMListActivity> controller;
	private DVMListActivity list;
	/**
	 * The key under which DVMGroupManager stores this gateway's groups.
	 */
	private String kit;

	@Before
	public void openTheList() throws Exception {
		gateway = DVMListActivityTest.freshStart();
		// The controller is kept so tests can pause and resume the list, which makes it show the
		// groups again from storage.
		controller = DVMListActivityTest.openTheList(gateway, HostAppExample.launchIntent(gateway));
		list = controller.get();
		kit = gateway.model.kitUuid();
	}

	@After
	public void stopGateway() {
		GatewayStandIn.stop();
	}

	@Test
	public void aNewGroupOfPickedUnitsOpensAndPowersItsUnits() throws Exception {
		groupTab();
		ListView groupView = groups().getDVMGroupView();
		groupView.getAdapter().getView(0, null, groupView).performClick(); // the create-group row
		// Names the new group in the dialog the create row opens. Confirming it starts the unit
		// picker.
		enterInDialog("Upstairs");
		DVMAddIndoorActivity picker = started(DVMAddIndoorActivity.class);
		pick(picker, 1, 2); // Living room, Bedroom
		picker.findViewById(R.id.editsaveparent).performClick();

		// The picked units are stored in the order they were picked.
		assertEquals(Arrays.asList("IDU-0001", "IDU-0002"), DVMGroupManager.getInstance(list).getIndoorListForGroupId(kit, "Upstairs"));
		controller.pause().resume();
		// Row 0 is the create row, so the new group is row 1, with its unit count in brackets.
		View row = groupView.getAdapter().getView(1, null, groupView);
		assertEquals("Upstairs", ((TextView) row.findViewById(R.id.groupname)).getText().toString());
		assertEquals("(2)", ((TextView) row.findViewById(R.id.indoorlistcount)).getText().toString());

		// Opening the group shows only its units, in stored order.
		row.performClick();
		idle();
		assertEquals(Arrays.asList("Living room", "Bedroom"), indoorNames());
		// The power button of a group sends a single disposable action. It names both units and
		// switches them off.
		list.findViewById(com.samsung.smarthome.ui_chalie.R.id.right_icon_wrapper).performClick();
		awaitTrue(() -> gateway.model.requests.stream().anyMatch(r -> r.startsWith("POST /actions ") && r.contains("\"disposable\":true")
				&& r.contains("\"deviceIDs\":[\"IDU-0001\",\"IDU-0002\"]") && r.contains("\"power\":\"Off\"")));
	}

	@Test
	public void unitsAreAddedToAGroupAndReorderedInside() throws Exception {
		// the group file holds only the groups of a gateway the phone was used with before
		new java.io.File(list.getFilesDir().getAbsolutePath() + "Group.dvm").delete();
		// The file is set up for another gateway before this kit's group is written, and the group
		// must still open and change as this kit's group.
		DVMGroupManager.getInstance(list).initGroupList("another gateway");
		DVMGroupManager.getInstance(list).updateGroup(kit, "Upstairs", new ArrayList<String>(Arrays.asList("IDU-0001", "IDU-0002")));
		groupTab();
		ListView groupView = groups().getDVMGroupView();
		// Row 1 is Upstairs, the seeded group, after the create row.
		groupView.getAdapter().getView(1, null, groupView).performClick();
		idle();

		menu(R.id.addindoor);
		DVMAddIndoorActivity picker = started(DVMAddIndoorActivity.class);
		pick(picker, 3); // Ventilation
		picker.findViewById(R.id.editsaveparent).performClick();
		// Pausing and resuming makes the group view show the saved units again.
		controller.pause().resume();
		assertEquals(Arrays.asList("Living room", "Bedroom", "Ventilation"), indoorNames());

		menu(R.id.reorderIndoor);
		ListView indoorView = layOut(((DVMIndoorsFragments) list.getIndoorFragment()).getDvmListView());
		// Dragging row 0 to 2 turns [IDU-0001, IDU-0002, ERV-0001] into [IDU-0002, ERV-0001,
		// IDU-0001], which saving stores.
		drag(indoorView, 0, 2);
		list.findViewById(R.id.editsaveparent).performClick();
		assertEquals(Arrays.asList("IDU-0002", "ERV-0001", "IDU-0001"), DVMGroupManager.getInstance(list).getIndoorListForGroupId(kit, "Upstairs"));
	}

	@Test
	public void groupsAreRenamedReorderedAndDeleted() throws Exception {
		for (String name : new String[] {"A", "B", "C"}) {
			DVMGroupManager.getInstance(list).updateGroup(kit, name, new ArrayList<String>(Arrays.asList("IDU-0001")));
		}
		groupTab();
		ListView groupView = groups().getDVMGroupView();

		menu(0); // rename
		// In rename mode row 0 is group A, which the assertion then shows renamed.
		groupView.getAdapter().getView(0, null, groupView).findViewById(R.id.group_name).performClick();
		enterInDialog("Ground floor");
		assertEquals(Arrays.asList("Ground floor", "B", "C"), DVMGroupManager.getInstance(list).getAllGroupsListWise(kit));
		// The renamed group keeps its units under the new name.
		assertEquals(Arrays.asList("IDU-0001"), DVMGroupManager.getInstance(list).getIndoorListForGroupId(kit, "Ground floor"));
		// Back leaves rename mode before the next menu item is used.
		list.onBackPressed();

		menu(2); // change order
		// Dragging row 0 to 1 turns [Ground floor, B, C] into [B, Ground floor, C].
		drag(layOut(groupView), 0, 1);
		list.findViewById(R.id.editsaveparent).performClick();
		assertEquals(Arrays.asList("B", "Ground floor", "C"), DVMGroupManager.getInstance(list).getAllGroupsListWise(kit));

		menu(1); // delete
		DVMAddIndoorActivity picker = started(DVMAddIndoorActivity.class);
		// In the picker, row 0 is select-all, so rows 1 to 3 are B, Ground floor and C.
		pick(picker, 3); // C
		picker.findViewById(R.id.editsaveparent).performClick();
		// Deleting asks for confirmation, and nothing is removed until OK is pressed.
		ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_ok_button).performClick();
		assertEquals(Arrays.asList("B", "Ground floor"), DVMGroupManager.getInstance(list).getAllGroupsListWise(kit));
	}

	@Test
	public void theCreateGroupDialogOpensAgainAfterItIsClosedWithBack() throws Exception {
		groupTab();
		ListView groupView = groups().getDVMGroupView();
		groupView.getAdapter().getView(0, null, groupView).performClick(); // the create-group row
		Dialog first = ShadowDialog.getLatestDialog();
		// Closing the dialog with back must not stop the create row from opening a new one.
		first.onBackPressed();
		idle();
		assertTrue(!first.isShowing());

		groupView.getAdapter().getView(0, null, groupView).performClick();
		Dialog second = ShadowDialog.getLatestDialog();
		// A new dialog object must be showing, not the one that was closed.
		assertTrue("the group-name dialog did not open again", second != first && second.isShowing());
	}

	@Test
	public void aSeventeenthGroupIsRefused() throws Exception {
		// Sixteen groups are stored directly, so the next tap on the create row asks for a
		// seventeenth.
		for (int i = 1; i <= 16; i++) {
			DVMGroupManager.getInstance(list).updateGroup(kit, "G" + i, new ArrayList<String>(Arrays.asList("IDU-0001")));
		}
		groupTab();
		ListView groupView = groups().getDVMGroupView();
		Dialog before = ShadowDialog.getLatestDialog();

		groupView.getAdapter().getView(0, null, groupView).performClick();

		// Compared by identity: no new dialog may have opened since before the tap.
		assertTrue(ShadowDialog.getLatestDialog() == before);
		assertEquals(list.getString(R.string.DVMMOB_group_max16),
				((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.textToShow)).getText().toString());
	}

	private void groupTab() {
		list.findViewById(R.id.buttongroup).performClick();
		idle();
	}

	private DVMGroupsFragments groups() {
		return (DVMGroupsFragments) list.getGroupFragment();
	}

	/**
	 * Names in the order of the indoor adapter's data, which is the order shown.
	 */
	private List<String> indoorNames() {
		List<String> names = new ArrayList<String>();
		for (SmartHomeDVMData data : ((DVMIndoorsFragments) list.getIndoorFragment()).getDvmIndoorAdatper().getDataList()) {
			names.add(data.getDvmName());
		}
		return names;
	}

	/**
	 * Opens the header popup and calls its listener directly with the item that has this id.
	 */
	private void menu(int itemId) {
		list.findViewById(com.samsung.smarthome.ui_chalie.R.id.right_icon2_wrapper).performClick();
		PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
		shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
		idle();
	}

	private void enterInDialog(String text) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.appliance_nick_name)).setText(text);
		dialog.findViewById(R.id.common_dialog_ok_button).performClick();
		idle();
		// Checks that no toast has been shown in this test so far, such as a refused name.
		assertNull(ShadowToast.getLatestToast());
	}

	private <T extends Activity> T started(Class<T> screen) {
		// Takes the next started intent from the queue, checks its target class and builds that
		// screen through resume.
		Intent intent = shadowOf(list).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Taps the picker's rows (0 is its select-all header). */
	private static void pick(Activity picker, int... rows) {
		ListView view = (ListView) picker.findViewById(R.id.listindoor);
		for (int row : rows) {
			// Each row view is made fresh by the adapter and clicked, which relies on the adapter
			// attaching the click handling to every view it makes.
			view.getAdapter().getView(row, null, view).performClick();
		}
	}
}
