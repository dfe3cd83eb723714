/*
 * Seven weekday constants in declaration order, so ordinal() gives Mon 0 and Sun 6.
 */
package com.sec.smarthome.framework.protocol.mode.attributetype;

public enum RepetitionWeeksType
{
    Mon,
    Tue,
    Wed,
    Thr,
    Fri,
    Sat,
    Sun
}
