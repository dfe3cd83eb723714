/*
 * Maps a device's phone resource to JSON: call, find and mirroring each pair a state value with an
 * enabled flag, beside ID, name and number strings. DeviceJs embeds it under the Phone key.
 */
package com.sec.smarthome.framework.protocol.configuration.function;

import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.sec.smarthome.framework.protocol.foundation.ResourceJs;
import com.sec.smarthome.framework.protocol.foundation.attributetype.OnType;
import com.sec.smarthome.framework.protocol.foundation.attributetype.StateType;

@JsonRootName("Phone")
public class PhoneJs extends ResourceJs {
    @JsonUnwrapped
    public StateType callPhone;
    @JsonUnwrapped
    public OnType callPhoneEnabled;
    @JsonUnwrapped
    public StateType findPhone;
    @JsonUnwrapped
    public OnType findPhoneEnabled;
    @JsonUnwrapped
    public OnType mirroringEnabled;
    @JsonUnwrapped
    public StateType mirroringStart;
    /**
     * The identifier, name and number are free strings, and nothing here checks their format.
     */
    @JsonUnwrapped
    public String phoneID;
    @JsonUnwrapped
    public String phoneName;
    @JsonUnwrapped
    public String phoneNumber;
}
