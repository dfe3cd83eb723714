/*
 * Chooses whether a group of executions runs in sequence or in parallel.
 */
package com.sec.smarthome.framework.protocol.mode.attributetype;

public enum ExecuteMethodType
{
    sequence,
    parallel
}
