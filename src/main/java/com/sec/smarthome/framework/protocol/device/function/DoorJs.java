/*
 * Describes one door: its open state, lock and lock mode, open time and elapsed-time strings, an
 * emergency-alarm flag, a name, and two password strings. Identity comes from IdentifiedObjectJs.
 */
package com.sec.smarthome.framework.protocol.device.function;

import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.sec.smarthome.framework.protocol.foundation.IdentifiedObjectJs;
import com.sec.smarthome.framework.protocol.foundation.attributetype.DoorLockModeType;
import com.sec.smarthome.framework.protocol.foundation.attributetype.LockType;
import com.sec.smarthome.framework.protocol.foundation.attributetype.OpenType;

@JsonRootName("Door")
public class DoorJs extends IdentifiedObjectJs {

    @JsonUnwrapped
    public OpenType openState;

    @JsonUnwrapped
    public LockType lock;

    @JsonUnwrapped
    public String openTime;

    @JsonUnwrapped
    public String openElapsedTime;

    /**
     * This is a boxed Boolean, so the flag can be null, meaning unknown, rather than false.
     */
    @JsonUnwrapped
    public Boolean emergencyAlarm;

    @JsonUnwrapped
    public DoorLockModeType mode;

    @JsonUnwrapped
    public String name;

    @JsonUnwrapped
    public String oneTimePassword;

    @JsonUnwrapped
    public String password;
}
