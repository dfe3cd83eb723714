package com.samsung.common.energy.data;

/**
 * Which counter of the usage database a graph sums.
 */
public enum UsageType {
    /**
     * GraphXData formats the summed value the same way for every type.
     */
    POWER_USAGE, POWER_USAGE1, RUNNING_TIME
}
