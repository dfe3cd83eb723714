/*
 * Stand-in for the cloud devices service's API and its Java client, which no registry serves.
 * The cloud service is not rebuilt: this plain stand-in answers from what it is given, with no
 * network. Added devices are kept in memory (shared by every DevicesApi, as they would be on the
 * service) under a new id, and a device token is issued for a known device id, derived from that
 * id and a per-device count. A call without a bearer token in its Authorization header is refused.
 */
package io.samsungsami.api;

import io.samsungsami.client.ApiException;
import io.samsungsami.client.ApiInvoker;
import io.samsungsami.model.Device;
import io.samsungsami.model.DeviceEnvelope;
import io.samsungsami.model.DeviceToken;
import io.samsungsami.model.DeviceTokenEnvelope;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class DevicesApi {
    private static final Map<String, Device> devices = new HashMap<String, Device>();
    private static final Map<String, Integer> tokenCounts = new HashMap<String, Integer>();
    private static int nextId = 1;

    private final ApiInvoker invoker = new ApiInvoker();
    private String basePath;

    public void setBasePath(String basePath) {
        this.basePath = basePath;
    }

    public ApiInvoker getInvoker() {
        return invoker;
    }

    public DeviceEnvelope addDevice(Device device) throws ApiException {
        checkAuthorization();
        if (device == null || device.getDtid() == null || device.getName() == null) {
            throw new ApiException(400, "device type id and name are required");
        }
        Device stored = new Device();
        stored.setUid(device.getUid());
        stored.setDtid(device.getDtid());
        stored.setName(device.getName());
        synchronized (devices) {
            stored.setId(Integer.toHexString(nextId++));
            devices.put(stored.getId(), stored);
        }
        return new DeviceEnvelope(stored);
    }

    public DeviceTokenEnvelope updateDeviceToken(String did) throws ApiException {
        checkAuthorization();
        int count;
        synchronized (devices) {
            if (did == null || !devices.containsKey(did)) {
                throw new ApiException(404, "no device " + did);
            }
            count = tokenCounts.containsKey(did) ? tokenCounts.get(did) + 1 : 1;
            tokenCounts.put(did, count);
        }
        String token = UUID.nameUUIDFromBytes((did + "/" + count).getBytes(StandardCharsets.UTF_8))
                .toString().replace("-", "");
        return new DeviceTokenEnvelope(new DeviceToken(token));
    }

    private void checkAuthorization() throws ApiException {
        String authorization = invoker.getDefaultHeader("Authorization");
        if (authorization == null || !authorization.toLowerCase().startsWith("bearer ")
                || authorization.substring(7).trim().isEmpty() || authorization.substring(7).trim().equals("null")) {
            throw new ApiException(401, "no access token");
        }
    }
}
