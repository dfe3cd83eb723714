package com.samsung.common.energy.data;

/**
 * A usage row of the copied database: the base date with the local date (customDate) it stands
 * for.
 */
public class CustomDateData extends BaseDateData {
    public long customDate;

    public long getCustomDate() {
        return customDate;
    }

    public void setCustomDate(long customDate) {
        this.customDate = customDate;
    }

    public CustomDateData getClone() {
        // Copies every field of both classes; a field added to either must be copied here too, or
        // clones lose it.
        CustomDateData clone = new CustomDateData();
        clone.setBaseDate(getBaseDate());
        clone.setCustomDate(customDate);
        clone.setPower_usage(getPower_usage());
        clone.setPower_usage1(getPower_usage1());
        clone.setRunning_time(getRunning_time());
        return clone;
    }
}
