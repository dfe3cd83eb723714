/*
 * Carries one schedule between screens: its name, turn-on time, seven-day selection, repeat
 * period, start and end times, target indoor unit ids, power, mode, desired temperature and unit,
 * plus several flags. An instance is filled through setters, copied field by field, or rebuilt
 * from a Parcel. writeToParcel and the Parcel constructor must list fields in the same order
 * because Parcel data carries no field names. The copy constructor shares the week array and id
 * list with its source rather than duplicating them.
 */
package com.samsung.smarthome.dvm.shp.dataset;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ScheduleData implements Parcelable {
    private String          repeatPeriod;
    private String          startTime;
    private String          endTime;
    private String          eventTime;
    /**
     * Seven entries, sized by both the no-argument and Parcel constructors; the Parcel constructor
     * reads into exactly this length.
     */
    private boolean[]       weekSelection;
    private List<String>    indoorListuuids;
    private String          schedulerId;
    private String          scheduleName;
    private boolean         isChecked;
    private boolean         isPowerOn;
    private boolean         disposable;
    private boolean         enabled;
    private boolean         isNoEnd;
    private String          mode;
	private float           desiredTemp;
    private String          tempUnit;

    public ScheduleData() {
        weekSelection = new boolean[7];
        indoorListuuids = new ArrayList<String>();
        // desiredTemp starts at Float.MAX_VALUE, and mode and tempUnit at null, until a setter or
        // the Parcel stores a value.
        desiredTemp = Float.MAX_VALUE;
        mode=null;
        tempUnit = null;
    }

    public ScheduleData(Parcel in) {
        weekSelection = new boolean[7];
        indoorListuuids = new ArrayList<String>();
        desiredTemp = Float.MAX_VALUE;
        mode=null;
        tempUnit = null;

        scheduleName = in.readString();
        eventTime = in.readString();
        // readBooleanArray fills the 7-slot array in place and throws if the written array had
        // another length, so weekSelection must hold seven entries when writeToParcel runs.
        in.readBooleanArray(weekSelection);
        repeatPeriod = in.readString();
        // Each boolean travels as one byte, 1 for true and 0 for false, matching the ternaries in
        // writeToParcel.
        isPowerOn = (in.readByte() != 0);
        // readStringList fills the freshly created empty list in place rather than returning a new
        // one.
        in.readStringList(indoorListuuids);
        disposable = in.readByte() != 0;
        enabled = in.readByte() != 0;
        startTime = in.readString();
        endTime = in.readString();
        schedulerId = in.readString();
        mode = in.readString();
        desiredTemp = in.readFloat();
        tempUnit = in.readString();
    }



    /**
     * Shallow copy: weekSelection and indoorListuuids refer to the same array and list as s, so
     * editing days or ids through one object changes the other, while strings and primitives are
     * independent; a null s throws NullPointerException.
     */
    public ScheduleData(ScheduleData s) {

        scheduleName=s.scheduleName;
        eventTime=s.eventTime;
        weekSelection=s.weekSelection;
        repeatPeriod=s.repeatPeriod;
        indoorListuuids=s.indoorListuuids;
        schedulerId=s.schedulerId;
        isChecked=s.isChecked;
        isPowerOn=s.isPowerOn;
        disposable=s.disposable;
        enabled=s.enabled;
        startTime=s.startTime;
        endTime=s.endTime;
        isNoEnd=s.isNoEnd;
        mode=s.mode;
        desiredTemp=s.desiredTemp;
        tempUnit=s.tempUnit;
    }



	public String getRepeatPeriod()
    {
        return repeatPeriod;
    }

    /**
     * The turn-on time is kept in eventTime, the same field setTurnOnTime writes.
     */
    public String getTurnOnTime()
    {
        return eventTime;
    }

    /**
     * Returns the stored array itself, so a caller that flips an entry changes this schedule and
     * what writeToParcel sends.
     */
    public boolean[] getWeekSelection()
    {
        return  weekSelection;
    }

    public List<String> getIndoorListuuids()
    {
        return indoorListuuids;
    }

    public String getScheduleName() { return scheduleName;}

    public boolean isChecked()
    {
        return isChecked;
    }

    public void setIndoorListuuids(List<String> indoorListuuids) {
        this.indoorListuuids = indoorListuuids;
    }

    public void setWeekSelection(boolean[] weekSelection) {
        this.weekSelection = weekSelection;
    }

    public void setScheduleName(String scheduleName) {
        this.scheduleName = scheduleName;
    }

    public void setTurnOnTime(String s) {
        eventTime = s;
    }

    public void setRepeatPeriod(String repeatPeriod) {
        this.repeatPeriod = repeatPeriod;
    }

    public void setPowerOn(boolean powerOn) {
        isPowerOn = powerOn;
    }


    public boolean isPowerOn() {
        return isPowerOn;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public String getSchedulerId() {
        return schedulerId;
    }

    public void setSchedulerId(String schedulerId) {
        this.schedulerId = schedulerId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isDisposable() {
        return disposable;
    }

    /**
     * Takes a boxed Boolean and unboxes it into the primitive field, so passing null throws
     * NullPointerException; setEnabled behaves the same way.
     */
    public void setDisposable(Boolean disposable) {
        this.disposable = disposable;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }


    /**
     * Rebuilds instances through the Parcel constructor, which reads fields back in
     * writeToParcel's order.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public ScheduleData createFromParcel(Parcel in) {
            return new ScheduleData(in);
        }

        @Override
        public ScheduleData[] newArray(int size) {
            return new ScheduleData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write order is the layout the Parcel constructor reads, so adding, removing or
     * reordering a field here needs the same change there. isChecked and isNoEnd are not written,
     * so a checked schedule with no end comes back unchecked and with isNoEnd false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flag) {

        dest.writeString(scheduleName);
        dest.writeString(eventTime);
        dest.writeBooleanArray(weekSelection);
        dest.writeString(repeatPeriod);
        dest.writeByte((byte) (isPowerOn ? 1:0));
        dest.writeStringList(indoorListuuids);
        dest.writeByte((byte) (isDisposable() ? 1:0));
        dest.writeByte((byte) (isEnabled() ? 1:0));
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(schedulerId);
        dest.writeString(mode);
        dest.writeFloat(desiredTemp);
        dest.writeString(tempUnit);
    }

    public void setNoEnd(boolean b) {
        this.isNoEnd = b;
    }
    public boolean isNoEnd() {
        return this.isNoEnd;
    }
    public void setMode(String s) {
        this.mode = s;
    }
    public String getMode() {
        return mode;
    }
    public void setDesiredTemp(float f) {
        this.desiredTemp = f;
    }
    public float getDesiredTemp() {
        return this.desiredTemp;
    }
    public void setTempUnit(String s ) {
        this.tempUnit = s;
    }
    public String getTempUnit() {
        return tempUnit;
    }

}
