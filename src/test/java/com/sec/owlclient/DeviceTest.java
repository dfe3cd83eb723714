/*
 * Exercises device registration in the cloud through ManagerInterface. It adds an air conditioner
 * or the phone itself, renames, lists and deletes devices, reads peer ids, and has a second
 * account join and leave a shared device. Helpers wrap each start call and its listener, then
 * block in await until the response lands in an AtomicReference. The cloud keeps its state across
 * sign-ins within a test, so after signIn switches users, the new user sees the devices and user
 * lists built by the earlier one.
 */
package com.sec.owlclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sec.owlclient.core.MobileInfo;
import com.sec.owlclient.core.WebRemoteAddDeviceInfo;
import com.sec.owlclient.core.WebRemoteDeleteDevice;
import com.sec.owlclient.core.WebRemoteDeviceList;
import com.sec.owlclient.core.WebRemoteDevicePeerIdsList;
import com.sec.owlclient.core.WebRemoteDeviceUserList;
import com.sec.owlclient.core.WebRemoteUpdateDeviceInfo;
import com.sec.owlclient.webremote.model.BaseResponseData;
import com.sec.owlclient.webremote.model.DeviceInfoData;
import com.sec.owlclient.webremote.model.DeviceListData;
import com.sec.owlclient.webremote.model.DevicePeerIdsListData;
import com.sec.owlclient.webremote.model.DeviceUserListData;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The cloud device list; add, update, delete a device; peer ids; device users. */
@RunWith(RobolectricTestRunner.class)
public class DeviceTest extends OwlTestSupport {

    /**
     * Returns the signed-in user's device list; onError throws AssertionError instead of leaving
     * the reference empty until the timeout.
     */
    private ArrayList<DeviceListData> deviceList() {
        final AtomicReference<ArrayList<DeviceListData>> list = new AtomicReference<ArrayList<DeviceListData>>();
        ManagerInterface m = manager();
        m.startDeviceList();
        m.setOnDeviceListListener(new WebRemoteDeviceList.ShsDeviceListListener() {
            public void onDeviceList(ArrayList<DeviceListData> devices) {
                list.set(devices);
            }

            public void onError(String ex) {
                throw new AssertionError(ex);
            }

            public void onPreConnection() {
            }

            public void onReceiveRawResponse(String rawData) {
            }
        });
        return await(list::get);
    }

    /**
     * Adds the given cloud device, or the phone described by phone when device is null; when
     * device is non-null, phone is ignored.
     */
    private DeviceInfoData add(DeviceListData device, MobileInfo phone) {
        final AtomicReference<BaseResponseData> added = new AtomicReference<BaseResponseData>();
        ManagerInterface m = manager();
        if (device != null) {
            m.startAddDevice(device);
        } else {
            m.startAddDevice(phone);
        }
        m.setOnAddDeviceListener(new WebRemoteAddDeviceInfo.OnAddDeviceListener() {
            public void onAddDevice(BaseResponseData data) {
                added.set(data);
            }

            public void onReceiveRawResponse(String response) {
            }
        });
        return (DeviceInfoData) await(added::get);
    }

    /**
     * Builds an air-conditioner entry with the given uuid and name, whose model id is the
     * SHCSystemAircon instance id from DeviceInfoData.
     */
    private DeviceListData aircon(String uuid, String name) {
        DeviceListData d = new DeviceListData();
        d.setuid(uuid);
        d.setType("System_Air_Conditioner");
        d.setName(name);
        d.setManufacturer("Acme");
        d.setModelID(DeviceInfoData.DeviceInstanceId.SHCSystemAircon.getValue());
        return d;
    }

    /**
     * Renames the device with the given uuid and returns "success" or "failure" from the listener.
     */
    private String update(String uuid, String name) {
        final AtomicReference<String> result = new AtomicReference<String>();
        ManagerInterface m = manager();
        m.startUpdateDevice(uuid, name);
        m.setOnUpdateDeviceListener(new WebRemoteUpdateDeviceInfo.IUpdateDeviceListener() {
            public void onSuccess() {
                result.set("success");
            }

            public void onFailure() {
                result.set("failure");
            }
        });
        return await(result::get);
    }

    /**
     * A null deleteAll lists the device's users; true or false runs the delete-user call with that
     * flag instead, and the same listener collects either response.
     */
    private BaseResponseData users(String uuid, Boolean deleteAll) {
        final AtomicReference<BaseResponseData> result = new AtomicReference<BaseResponseData>();
        WebRemoteDeviceUserList.OnDeviceUserListListener l = new WebRemoteDeviceUserList.OnDeviceUserListListener() {
            public void onDeviceUserList(BaseResponseData data) {
                result.set(data);
            }

            public void onDeviceUserListRawData(String rawData) {
            }
        };
        if (deleteAll == null) {
            manager().startDeviceUserList(uuid, l);
        } else {
            manager().startDeleteDeviceUserList(uuid, deleteAll, l);
        }
        return await(result::get);
    }

    @Test
    public void addRenameListPeerIdsAndDeleteADevice() {
        signIn("ann@example.com");
        DeviceInfoData added = add(aircon("ac-1", "Living room"), null);
        assertEquals(1, added.getResponseState());

        assertEquals("success", update("ac-1", "Bedroom"));
        ArrayList<DeviceListData> list = deviceList();
        assertEquals(1, list.size());
        assertEquals("ac-1", list.get(0).getUuid());
        assertEquals("Bedroom", list.get(0).getName());
        // The peer id handed out when the device was added is the one the list reports.
        assertEquals(added.getPeerId(), list.get(0).getPeerID());

        final AtomicReference<BaseResponseData> peers = new AtomicReference<BaseResponseData>();
        ManagerInterface m = manager();
        m.startDevicePeerIdsList("ac-1");
        m.setOnDevicePeerIdListListener(new WebRemoteDevicePeerIdsList.OnDevicePeerIdListListener() {
            public void onDevicePeerIdsList(BaseResponseData data) {
                peers.set(data);
            }

            public void onReceiveRawResponse(String response) {
            }
        });
        DevicePeerIdsListData peerIds = (DevicePeerIdsListData) await(peers::get);
        assertEquals(added.getPeerId(), peerIds.getPeerIdsList().get(0).getPeerId());
        // The type string set in aircon comes back as the System_Air_Conditioner enum in the peer
        // entry.
        assertEquals(DeviceInfoData.DeviceEnum.System_Air_Conditioner, peerIds.getPeerIdsList().get(0).getDeviceenum());

        final AtomicReference<BaseResponseData> deleted = new AtomicReference<BaseResponseData>();
        m = manager();
        m.startDeleteDevice("ac-1");
        m.setOnDeviceDeleteListener(new WebRemoteDeleteDevice.ShsDeviceDeleteListener() {
            public void onReceiveResponse(BaseResponseData data) {
                deleted.set(data);
            }

            public void onError(String ex) {
            }

            public void onPreConnection() {
            }
        });
        assertEquals(1, await(deleted::get).getResponseState());
        assertTrue(deviceList().isEmpty());
        // Renaming a device that has been deleted fails.
        assertEquals("failure", update("ac-1", "Hall"));
    }

    @Test
    public void secondUserJoinsARegisteredDeviceAndLeavesIt() {
        String ann = signIn("ann@example.com").getUserId();
        add(aircon("ac-2", "Office"), null);
        signIn("bob@example.com");
        DeviceInfoData joined = add(aircon("ac-2", "Office"), null);
        assertEquals(1, joined.getResponseState());
        // Adding a device that another user already registered still gives state 1, but with error
        // code 3003, and the device then lists both users.
        assertEquals(3003, joined.getErrorCode());
        // A null device makes add register the phone built from MobileInfo.
        DeviceInfoData phone = add(null, new MobileInfo());
        assertEquals(1, phone.getResponseState());

        DeviceUserListData both = (DeviceUserListData) users("ac-2", null);
        assertEquals(2, both.getUserList().size());
        // The joining user is listed second, after the user who registered the device.
        assertEquals("bob@example.com", both.getUserList().get(1).getAccountId());

        // With deleteAll false, the second user leaves the device; their list then holds only the
        // phone, whose uuid comes from the value OwlTestSupport put in preferences.
        assertEquals(1, users("ac-2", false).getResponseState());
        ArrayList<DeviceListData> bobs = deviceList();
        assertEquals(1, bobs.size());
        assertEquals(MobileInfo.getMobileDUID(context), bobs.get(0).getUuid());
        assertEquals("Smartphone", bobs.get(0).getType());

        // Signed in as the first user again, only that user remains on the device.
        signIn("ann@example.com");
        DeviceUserListData left = (DeviceUserListData) users("ac-2", null);
        assertEquals(1, left.getUserList().size());
        assertEquals(ann, left.getUserList().get(0).getId());
    }
}
