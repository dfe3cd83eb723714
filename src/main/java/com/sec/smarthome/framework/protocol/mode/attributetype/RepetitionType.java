/*
 * How often something repeats, from a single run up to once a year.
 */
package com.sec.smarthome.framework.protocol.mode.attributetype;

public enum RepetitionType
{
    OneTime,
    Daily,
    Weekly,
    Monthly,
    Yearly
}
