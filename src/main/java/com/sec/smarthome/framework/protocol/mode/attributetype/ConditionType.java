/*
 * Six comparison kinds for a condition: equality, inequality and four ordered bounds.
 */
package com.sec.smarthome.framework.protocol.mode.attributetype;

public enum ConditionType
{
    equal,
    not_equal,
    greater,
    greater_equal,
    less,
    less_equal
}
