/*
 * Describes one alarm: identity from IdentifiedObjectJs, a multicast flag, code and description
 * strings, the time it fired, and a typed alarm kind.
 */
package com.sec.smarthome.framework.protocol.device.function;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.sec.smarthome.framework.protocol.foundation.IdentifiedObjectJs;
import com.sec.smarthome.framework.protocol.foundation.attributetype.AlarmCodeType;

@JsonRootName("Alarm")
public class AlarmJs extends IdentifiedObjectJs {

    @JsonUnwrapped
    public Boolean multicastEnabled;

    @JsonUnwrapped
    public String code;

    @JsonUnwrapped
    public String description;

    @JsonUnwrapped
    public String triggeredTime;

    /**
     * This is the typed counterpart to the free-form code string; the two are separate fields and
     * nothing here keeps them in step.
     */
    @JsonProperty("alarmType")
    public AlarmCodeType alarmType;

}
