/*
 * Builds, sends, fetches and deletes schedule actions for DVM devices through ActionProviderJs,
 * whose replies arrive as SHPResponse objects on one of three Handlers. One shared instance holds
 * the context, the last listener and the last caller Handler. Each public request stores its
 * listener or Handler in that shared field before issuing its call, so a newer request redirects
 * the reply of any call still pending. Create and update copy a ScheduleData into an ActionJs with
 * one ActuatorJs. Update also moves the window of a daily schedule so it starts today.
 */
package com.samsung.smarthome.dvm.shp.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.samsung.common.debug.DebugLog;
import com.samsung.smarthome.dvm.SmartHomeLauncherActivity;
import com.samsung.smarthome.dvm.common.MagicNumber;
import com.samsung.smarthome.dvm.shp.dataset.DVMDataManager;
import com.samsung.smarthome.dvm.shp.dataset.ScheduleData;
import com.samsung.smarthome.dvm.util.DVMUtil;
import com.sec.smarthome.framework.protocol.action.ActionJs;
import com.sec.smarthome.framework.protocol.action.ActuatorJs;
import com.sec.smarthome.framework.protocol.device.function.ModeJs;
import com.sec.smarthome.framework.protocol.device.function.OperationJs;
import com.sec.smarthome.framework.protocol.device.function.TemperatureJs;
import com.sec.smarthome.framework.protocol.foundation.SHPResponse;
import com.sec.smarthome.framework.protocol.foundation.attributetype.OnType;
import com.sec.smarthome.framework.protocol.foundation.attributetype.PeriodType;
import com.sec.smarthome.framework.protocol.foundation.attributetype.TemperatureUnitType;
import com.sec.smarthome.framework.service.action.ActionProviderJs;
import com.sec.smarthome.framework.service.device.DeviceProviderJs;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public final class DVMShpSchedulerController implements MagicNumber {
    /**
     * Caller's Handler for create and update results: it gets 100 on a 2xx reply and 101
     * otherwise, and each create or update call replaces it.
     */
    private Handler commandRespHandler;
    private static final String TAG = DVMShpSchedulerController.class.getSimpleName();
    private Context mContext;
    /**
     * Last listener passed to a delete or fetch call, shared by deleteHandler and actionHandlers.
     */
    private DVMScheduleListner listner;
    /**
     * Days added to today's date to get the end date of a rewritten daily schedule.
     */
    private static final int DAYS_TO_END = 6;
    /**
     * Zero-pads an int to two digits, so month 3 becomes "03" and 12 stays "12".
     */
    private static final  String FORMAT = "%1$02d";
    /**
     * Prefix for mode strings in the actuator, so mode X is sent as "Opmode_X".
     */
    private static final String OPMODE = "Opmode_";
    
    private static DVMShpSchedulerController mDvmShpSchedulerController = null;

    private DVMShpSchedulerController(Context context) {
        mContext = context;

    }

    /**
     * Probes whether a DeviceProviderJs can be built and, if that throws, reinitializes the
     * launcher and waits 10 ms before going on anyway. Only the first call that finds no instance
     * creates one, so the context of that call is kept and later contexts are ignored.
     */
    public static DVMShpSchedulerController getInstance(Context mContext) {

        try {
            // The object is discarded; only whether its construction throws matters.
            new DeviceProviderJs(mContext, null);
        } catch (Exception e) {
            e.printStackTrace();
            // Reinitialize the launcher again
            SmartHomeLauncherActivity.initialize(mContext);
            try {
                Thread.sleep(10L);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        if (getmDvmShpSchedulerController() == null) {
            setmDvmShpSchedulerController(new DVMShpSchedulerController(mContext));
        }
        return getmDvmShpSchedulerController();
    }

    public static DVMShpSchedulerController getmDvmShpSchedulerController() {
        return mDvmShpSchedulerController;
    }

    public static void setmDvmShpSchedulerController(
            DVMShpSchedulerController dvmShpSchedulerController) {
        mDvmShpSchedulerController = dvmShpSchedulerController;
    }

    private Handler commandHandler = new Handler() {
        public void handleMessage(Message msg) {
            SHPResponse response = (SHPResponse) msg.obj;

            // Any status from 200 to 299, such as 201 or 204, counts as success; every other code,
            // including a redirect, is a failure.
            if (response.statusCode >= 200
                    && response.statusCode < 300) {
            	DebugLog.debugMessage(TAG, "Success command");
            	if (commandRespHandler != null) {
            		commandRespHandler.sendEmptyMessage(100);
            	}
            } else {
            	if (commandRespHandler != null) {
            		commandRespHandler.sendEmptyMessage(101);
            	}
            	DebugLog.debugMessage(TAG, "fail");
            }

        };
    };

    /**
     * Reply target for both delete calls: it maps a 2xx status to onScheduleDelete and anything
     * else to onFailure, with nothing called if no listener is set.
     */
    private Handler deleteHandler = new Handler() {
        public void handleMessage(Message msg) {
            SHPResponse response = (SHPResponse) msg.obj;

            if (response.statusCode >= 200
                    && response.statusCode < 300) {
            	DebugLog.debugMessage(TAG, "Success");
                if (listner != null) {
                    listner.onScheduleDelete();
                }

            } else {
                if (listner != null) {
                    listner.onFailure();
                }
                DebugLog.debugMessage(TAG, "fail");
            }

        };
    };
    /**
     * Reply target for getSchedulers: 2xx parses the response into DVMDataManager before
     * notifying, 404 empties the cached schedules, and other codes are only logged without
     * notifying the listener.
     */
    private Handler actionHandlers = new Handler() {
        public void handleMessage(Message msg) {
            SHPResponse response = (SHPResponse) msg.obj;

            if (response.statusCode >= 200
                    && response.statusCode < 300) {
                DVMDataManager.getInstance().parseSchedulerData(mContext, response);
                if (listner != null) {
                    listner.onReceivedSchedules();
                }

            } else if (response.statusCode == 404) {
                // No schedules available: clear the cached list
                if (listner != null) {
                    // The cache is cleared only when a listener is set, so a 404 with a null
                    // listener leaves the stale list in place.
                    List<ScheduleData> currentSchedules = DVMDataManager.getInstance()
                            .getSchedules();
                    // The list from the manager is emptied in place and then stored back.
                    currentSchedules.clear();
                    DVMDataManager.getInstance().setSchedules(currentSchedules);
                    listner.onReceivedSchedules();
                }
            } else {
            	DebugLog.debugMessage(TAG, "fail");
            }

        };

    };

    /**
     * Fills temperature and mode for an update; unlike sendCreateScheduler it leaves
     * supportedModes unset and only fills modes.
     */
    private void updateSchedule(final ScheduleData scheduleData, ActuatorJs scheduleActuator) {
        // Float.MAX_VALUE marks an unset desired temperature
        if (Math.abs(scheduleData.getDesiredTemp() - Float.MAX_VALUE) > 0.0) {
            scheduleActuator.TemperatureList = new ArrayList<TemperatureJs>();
            TemperatureJs temperatureJs = new TemperatureJs();
            temperatureJs.desired = scheduleData.getDesiredTemp();
            // Only one temperature entry is ever added, and it always has id "0".
            temperatureJs.id = "0";
            if (scheduleData.getTempUnit() != null) {
                // valueOf throws IllegalArgumentException if the stored unit string is not an
                // exact TemperatureUnitType constant name; the Wi-Fi kit unit is used only when
                // the string is null.
                temperatureJs.unit = TemperatureUnitType.valueOf(scheduleData.getTempUnit());
            } else {
                temperatureJs.unit = DVMDataManager.getInstance().getSmartHomeDVMWifikitData()
                        .getWifiKitTempUnit();
            }

            scheduleActuator.TemperatureList.add(temperatureJs);
        }
        // set mode
        scheduleActuator.Mode = new ModeJs();
        scheduleActuator.Mode.modes = new ArrayList<String>();
        scheduleActuator.Mode.modes.add(OPMODE + scheduleData.getMode());
    }

    /**
     * Stores the listener, then asks the provider to delete every action; the reply reaches
     * deleteHandler.
     */
    public void deleteAllSchedules(DVMScheduleListner listner) {
        this.listner = listner;
        ActionProviderJs actionProviderjs = new ActionProviderJs(mContext, deleteHandler);

        // Delete all actions
        actionProviderjs.deleteActions();
    }

    /**
     * Deletes the one action whose id is the schedule's id; the reply reaches deleteHandler like a
     * delete-all.
     */
    public void deleteSchedulerForId(ScheduleData scheduleData, DVMScheduleListner listener) {
        this.listner = listener;
        ActionProviderJs actionProviderjs = new ActionProviderJs(mContext, deleteHandler);
        // Delete a single action
        actionProviderjs.deleteActionById(scheduleData.getSchedulerId());

    }

    /**
     * Fetches all actions; actionHandlers parses the reply into DVMDataManager before the listener
     * is told.
     */
    public void getSchedulers(DVMScheduleListner listner) {
        this.listner = listner;
        ActionProviderJs actionProviderjs = new ActionProviderJs(mContext, actionHandlers);
        actionProviderjs.getActions();
    }

    /**
     * Builds a new action from the schedule and posts it; the result reaches the given Handler
     * through commandHandler as 100 or 101.
     */
    public void sendCreateScheduler(ScheduleData scheduleDataObj, Handler handler) {
        this.commandRespHandler = handler;
        ActionProviderJs actionProvider = new ActionProviderJs(mContext, commandHandler);

       //create action -start

        ActionJs actions = new ActionJs();
        // create actuator
        ActuatorJs scheduleActuator = new ActuatorJs();
        
        // set power
        scheduleActuator.Operation = new OperationJs();
        // All three power flags follow isPowerOn; when power is off, temperature and mode are left
        // unset and the actuator only switches the devices off.
        scheduleActuator.Operation.power = (scheduleDataObj.isPowerOn()) ? OnType.On : OnType.Off;

        scheduleActuator.Operation.dhwPower = (scheduleDataObj.isPowerOn()) ? OnType.On
                : OnType.Off;

        scheduleActuator.Operation.ventilationPower = (scheduleDataObj.isPowerOn()) ? OnType.On
                : OnType.Off;

        // set ids
        scheduleActuator.deviceIDs = scheduleDataObj.getIndoorListuuids();

        if (scheduleDataObj.isPowerOn()) {
            // set temperature
            if (Math.abs(scheduleDataObj.getDesiredTemp() - Float.MAX_VALUE) > 0.0) {
                scheduleActuator.TemperatureList = new ArrayList<TemperatureJs>();
                TemperatureJs temperatureJs = new TemperatureJs();
                temperatureJs.desired = scheduleDataObj.getDesiredTemp();
                temperatureJs.id = "0";
                if (scheduleDataObj.getTempUnit() != null) {

                    temperatureJs.unit = TemperatureUnitType.valueOf(scheduleDataObj.getTempUnit());
                } else {
                    temperatureJs.unit = DVMDataManager.getInstance().getSmartHomeDVMWifikitData()
                            .getWifiKitTempUnit();
                }

                scheduleActuator.TemperatureList.add(temperatureJs);
            }
            
            // set mode
            scheduleActuator.Mode = new ModeJs();
            scheduleActuator.Mode.modes = new ArrayList<String>();
            scheduleActuator.Mode.supportedModes =new ArrayList<String>();
            scheduleActuator.Mode.supportedModes.add(OPMODE + scheduleDataObj.getMode());
            scheduleActuator.Mode.modes.add(OPMODE + scheduleDataObj.getMode());
        }
        actions.Actuators = new ArrayList<ActuatorJs>();
        actions.Actuators.add(scheduleActuator);
        actions.startTime = scheduleDataObj.getStartTime();
        actions.endTime = scheduleDataObj.getEndTime();
        // valueOf throws IllegalArgumentException if the repeat period string is not a PeriodType
        // constant name.
        actions.repeatPeriod = PeriodType.valueOf(scheduleDataObj.getRepeatPeriod());
        actions.dayOfWeek = DVMUtil.getBoolWeek(scheduleDataObj.getWeekSelection());
        actions.enabled = scheduleDataObj.isEnabled();
        actions.disposable = scheduleDataObj.isDisposable();
        actions.name=scheduleDataObj.getScheduleName();
       //create action -end

        actionProvider.postActions(actions);

    }

	/**
	 * Sends a changed action under the schedule's existing id. With a null id nothing is sent, the
	 * Handler is not stored and no reply ever comes.
	 */
	public void updataSchedulerForId(ScheduleData scheduleDataObj, Handler handler) {
		if (scheduleDataObj.getSchedulerId() != null) {
			this.commandRespHandler = handler;
			ActionProviderJs actionProvider = new ActionProviderJs(mContext, commandHandler);

			// create action -start

			ActionJs actions = new ActionJs();
			// create actuator
			ActuatorJs scheduleActuator = new ActuatorJs();

			// set power
			scheduleActuator.Operation = new OperationJs();
			scheduleActuator.Operation.power = (scheduleDataObj.isPowerOn()) ? OnType.On
					: OnType.Off;

			scheduleActuator.Operation.dhwPower = (scheduleDataObj.isPowerOn()) ? OnType.On
					: OnType.Off;

			scheduleActuator.Operation.ventilationPower = (scheduleDataObj.isPowerOn()) ? OnType.On
					: OnType.Off;

			// set ids
			scheduleActuator.deviceIDs = scheduleDataObj.getIndoorListuuids();

			// Temperature and mode go through updateSchedule only when powering on, the same as in
			// create.
			if (scheduleDataObj.isPowerOn()) {
				// set temperature
				updateSchedule(scheduleDataObj, scheduleActuator);
			}
			actions.Actuators = new ArrayList<ActuatorJs>();
			actions.Actuators.add(scheduleActuator);
			// For a daily repeat the stored dates are replaced: the start keeps its time of day
			// but moves to today, and the end is midnight six days later.
			if (PeriodType.valueOf(scheduleDataObj.getRepeatPeriod()) == PeriodType.Daily) {
				// Expects a start time with a "T" between date and time; without one, index 1 does
				// not exist and this throws ArrayIndexOutOfBoundsException.
				String time = scheduleDataObj.getStartTime().split("T")[1];
				Calendar c = Calendar.getInstance();
				int year = c.get(Calendar.YEAR);
				// Calendar.MONTH counts from 0, so 1 is added to give the 1-based month the string
				// needs.
				int month = c.get(Calendar.MONTH) + 1;
				int day = c.get(Calendar.DAY_OF_MONTH);

				// With month 3 and day 7, FORMAT yields "03" and "07", so the string reads
				// year-03-07 followed by "T" and the original time.
				String startTimeStr = year + "-" + String.format(Locale.US, FORMAT, month) + "-" + String.format(Locale.US, FORMAT, day)
						+ "T" + time;
				actions.startTime = startTimeStr;
				// Calendar.add rolls over month and year, so day 28 of a 30-day month plus 6 gives
				// day 4 of the next month.
				c.add(Calendar.DAY_OF_MONTH, DAYS_TO_END);
				year = c.get(Calendar.YEAR);
				month = c.get(Calendar.MONTH) + 1;
				day = c.get(Calendar.DAY_OF_MONTH);

				String endTimeStr = year + "-" + String.format(Locale.US, FORMAT, month) + "-" + String.format(Locale.US, FORMAT, day) + "T"
						+ "00:00:00";
				actions.endTime = endTimeStr;
			} else {

				// Non-daily schedules are sent with their stored start and end times unchanged.
				actions.startTime = scheduleDataObj.getStartTime();
				actions.endTime = scheduleDataObj.getEndTime();

			}

			// The period is parsed again here, so a daily schedule is still sent as Daily after
			// its dates are rewritten.
			actions.repeatPeriod = PeriodType.valueOf(scheduleDataObj.getRepeatPeriod());
			actions.dayOfWeek = DVMUtil.getBoolWeek(scheduleDataObj.getWeekSelection());
			actions.enabled = scheduleDataObj.isEnabled();
			actions.disposable = scheduleDataObj.isDisposable();
			actions.name = scheduleDataObj.getScheduleName();
			// create action -end

			actionProvider.putActionById(actions, scheduleDataObj.getSchedulerId());

		}

	}

}
