/*
 * Plain holder for one usage row: a base date and three long counters, each with a getter and
 * setter that store and return the value unchanged. baseDate is also public, so code can read or
 * write it directly without the accessors.
 */
package com.samsung.common.energy.data;

/**
 * One hourly row of the usage database: its base date and the counters read at that hour.
 */
public class BaseDateData {
    public long baseDate;
    private long power_usage;
    private long power_usage1;
    private long running_time;

    public long getBaseDate() {
        return baseDate;
    }

    public void setBaseDate(long baseDate) {
        this.baseDate = baseDate;
    }

    public long getPower_usage() {
        return power_usage;
    }

    public void setPower_usage(long power_usage) {
        this.power_usage = power_usage;
    }

    public long getPower_usage1() {
        return power_usage1;
    }

    public void setPower_usage1(long power_usage1) {
        this.power_usage1 = power_usage1;
    }

    public long getRunning_time() {
        return running_time;
    }

    public void setRunning_time(long running_time) {
        this.running_time = running_time;
    }
}
