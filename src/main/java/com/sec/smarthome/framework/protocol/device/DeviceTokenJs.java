/*
 * Carries a single device token string under the JSON key DeviceToken.
 */
package com.sec.smarthome.framework.protocol.device;

import com.fasterxml.jackson.annotation.JsonProperty;

public class DeviceTokenJs {
    @JsonProperty("DeviceToken")
    public String DeviceToken;

}
