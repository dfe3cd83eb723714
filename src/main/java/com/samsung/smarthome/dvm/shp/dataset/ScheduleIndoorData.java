/*
 * Holds a name, an int drawable value and a selection flag for one entry, with the flag starting
 * false.
 */
package com.samsung.smarthome.dvm.shp.dataset;

public class ScheduleIndoorData {

    /**
     * Boxed, so setIsSelected(null) stores null, and code that unboxes getIsSelected() then throws
     * NullPointerException.
     */
    private Boolean isSelected = false;
    private int drawable;
    private String name;

    public int getDrawable() {
        return drawable;
    }

    public Boolean getIsSelected() {
        return isSelected;
    }

    public String getName() {
        return name;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    public void setIsSelected(Boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setName(String name) {
        this.name = name;
    }

}
