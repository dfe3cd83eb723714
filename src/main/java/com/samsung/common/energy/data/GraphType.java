package com.samsung.common.energy.data;

/**
 * Range of the usage graph: the current power, or bars per day, week or month.
 */
public enum GraphType {
    /**
     * NOW gets the same MM/dd label as DAY in GraphXData.
     */
    NOW, DAY, WEEK, MONTH
}
