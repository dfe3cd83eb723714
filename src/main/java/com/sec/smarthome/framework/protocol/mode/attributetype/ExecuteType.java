/*
 * Three execution commands: stop, pause and start.
 */
package com.sec.smarthome.framework.protocol.mode.attributetype;

public enum ExecuteType
{
    stop,
    pause,
    start
}
