/*
 * Three states: enabled, disabled, or driven by a schedule.
 */
package com.sec.smarthome.framework.protocol.mode.attributetype;

public enum StateType
{
    enable,
    disable,
    schedule
}
