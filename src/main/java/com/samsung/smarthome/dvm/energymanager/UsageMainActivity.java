/*
 * Shows an energy-usage graph with four views: a live figure for the current hour, and day, week
 * and month histories built from a database fetched at startup. onCreate starts the database
 * fetch, binds the views and registers this activity as the graph's listener. onResume then either
 * waits behind a progress dialog until onFirstTimeGetDb posts to updateHandler, or redraws at
 * once. Each redraw runs makeDatasForGraph for mGraphType from mRequestDate; the make*Graph
 * methods pass the points to the graph and compare their edges with the database's first and last
 * dates to enable the arrows. writeYmaxVal then rounds the peak up for the Y axis.
 */
package com.samsung.smarthome.dvm.energymanager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import com.samsung.common.debug.DebugLog;
import com.samsung.common.dialog.PopupBasicBuilder;
import com.samsung.common.energy.data.BaseDateType;
import com.samsung.common.energy.data.CustomDateData;
import com.samsung.common.energy.data.GraphType;
import com.samsung.common.energy.data.GraphXData;
import com.samsung.common.energy.data.UsageType;
import com.samsung.common.energy.db.CopyDBHelper;
import com.samsung.common.energy.db.DBMaker;
import com.samsung.common.energy.define.DbDefines;
import com.samsung.common.energy.util.UsageDayUtil;
import com.samsung.common.energy.util.UsageMonthUtil;
import com.samsung.common.energy.util.UsageWeekUtil;
import com.samsung.common.energy.util.date.DateUtil;
import com.samsung.common.graph.DvmGraphView;
import com.samsung.common.graph.Graph;
import com.samsung.common.graph.GraphData;
import com.samsung.common.graph.OnGraphChangedListener;
import com.samsung.common.logs.DeviceControlEnum;
import com.samsung.common.titlebar.ActionBarChatControl_BackTitle;
import com.samsung.smarthome.dvm.BaseActivity;
import com.samsung.smarthome.dvm.GetDeviceStatusSender;
import com.samsung.smarthome.dvm.R;
import com.samsung.smarthome.dvm.shp.dataset.DVMDataManager;
import com.samsung.smarthome.dvm.util.DVMUtil;
import com.sec.smarthome.framework.ra.NetworkTraversal;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Energy usage activity. show kw usage of appliances of user house
 */
public class UsageMainActivity extends BaseActivity implements DBMaker.IOnFirstTimeGetDBListener, OnGraphChangedListener, GetDeviceStatusSender {

	private Context mContext = this;
	private ActionBarChatControl_BackTitle header;
	private DvmGraphView graph;
	// changed set move on graph type
	private GraphType mGraphType = GraphType.NOW;
	/**
	 * Start date of the period now drawn. The arrow callbacks replace it with shifted dates, and
	 * mode, range and device-status events reset it from mBaseDate.
	 */
	private Calendar mRequestDate = Calendar.getInstance();
	/**
	 * Set once when the activity is constructed and only read afterwards, so every reset returns
	 * to the period containing that moment.
	 */
	private Calendar mBaseDate = Calendar.getInstance();

	private PopupBasicBuilder mAlertDialog = null;
	/**
	 * Shared by both debounce checks; an event is dropped when it comes within this many
	 * milliseconds of the last accepted one of its kind.
	 */
	private static final int DELAY = 600; // Milliseconds...
	private PopupMenu popup = null;
	private static final String ADDED_DATA = "added data : ";
	private static final String TAG = UsageMainActivity.class.getSimpleName();
	private Button mShowStr;
	private LinearLayout mTestLayout;
	/**
	 * Static, so the value outlives a single activity instance. Toggled by the mShowStr button and
	 * read by setPreviousBtnEnabled.
	 */
	private static boolean isShowStr = false;
	/**
	 * Both fields are reassigned on every compareMaxDay and compareMinDay call, and the database
	 * is closed in finally before the result is used.
	 */
	private CopyDBHelper mDbHelper;
	private SQLiteDatabase mDb;

	/**
	 * The no-argument Handler binds to the looper of the thread that builds the activity. Messages
	 * sent from onFirstTimeGetDb therefore run updateUI on that thread; the message code is
	 * ignored.
	 */
	private Handler updateHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			updateUI();
		}
	};

	/**
	 * Must run after setContentView, since every later method assumes header, graph, mShowStr and
	 * mTestLayout are non-null.
	 */
	private void bind() {
		header = (ActionBarChatControl_BackTitle) findViewById(R.id.header);
		graph = (DvmGraphView) findViewById(R.id.graph);
		Button usageMode = (Button) findViewById(R.id.showUsage);
		Button runtimeMode = (Button) findViewById(R.id.showRuntime);
		mShowStr = (Button) findViewById(R.id.showStr);
		mTestLayout = (LinearLayout) findViewById(R.id.usage_test_layout);

		header.setTitleText(R.string.RACMOB_energy_monitor);
		graph.setAxisFunction(1);

		header.setLeftButtonClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		usageMode.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The mode is kept in two places, the shared static DbDefines.uType and the graph
				// type, and the request date goes back to the base period before redrawing.
				DbDefines.uType = UsageType.POWER_USAGE;
				graph.setType(0);
				mRequestDate.setTime(mBaseDate.getTime());
				updateUI();
			}
		});

		runtimeMode.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				DbDefines.uType = UsageType.RUNNING_TIME;
				graph.setType(1);
				mRequestDate.setTime(mBaseDate.getTime());
				updateUI();
			}
		});

		// Flips the static isShowStr flag and relabels the button. Each label is computed on first
		// use and cached in slot 0 (flag turned off) or slot 1 (flag turned on) of
		// decryptedStrings.
		mShowStr.setOnClickListener(new View.OnClickListener() {
			// Decoded button labels, filled on first use
			public final String[] decryptedStrings = new String[2];

			// XORs the text in place with the repeating key
			char[] xorDecrypt(char[] text, char[] key) {
				// The key index wraps to 0 after the last key char, so the key repeats along the
				// text. The text array is overwritten in place and also returned.
				int keyIndex = 0;
				for (int i = 0; i < text.length; i++) {
					text[i] = (char) (key[keyIndex] ^ text[i]);
					keyIndex++;
					if (keyIndex >= key.length) {
						keyIndex = 0;
					}
				}
				return text;
			}

			@Override
			public void onClick(View v) {
				if (isShowStr()) {
					setIsShowStr(false);
					Button button = mShowStr;
					String label = decryptedStrings[0];
					if (label == null) {
						char[] decoded = xorDecrypt("".toCharArray(), new char[] {});
						label = new String(decoded).intern();
						decryptedStrings[0] = label;
					}
					button.setText(label);
				} else {
					setIsShowStr(true);
					Button button = mShowStr;
					String label = decryptedStrings[1];
					if (label == null) {
						char[] decoded = xorDecrypt("".toCharArray(), new char[] {});
						label = new String(decoded).intern();
						decryptedStrings[1] = label;
					}
					button.setText(label);
				}
			}
		});

	}

	/**
	 * Builds the data for the period one step before mRequestDate, working on a copy so
	 * mRequestDate itself is not moved. In NOW mode no case matches, the list stays empty and the
	 * result is false.
	 */
	private boolean isPrevExist() {
		Calendar startDate = Calendar.getInstance();
		startDate.setTime(mRequestDate.getTime());

		List<GraphXData> tempDays = new ArrayList<GraphXData>();

		switch (mGraphType) {
		case DAY:
			tempDays = makeDailyDatas(UsageDayUtil.shiftLeftDays(startDate));
			break;
		case WEEK:
			tempDays = makeWeeklyDatas(UsageWeekUtil.shiftLeftWeek(startDate));
			break;
		case MONTH:
			tempDays = makeMonthlyDatas(UsageMonthUtil.shiftLeftMonth(startDate));
			break;
		}

		if (tempDays.size() == 0) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * @return the isShowStr
	 */
	public static boolean isShowStr() {
		return isShowStr;
	}

	/**
	 * @param isShowStr
	 *            the isShowStr to set
	 */
	private static void setIsShowStr(boolean isShowStr) {
		UsageMainActivity.isShowStr = isShowStr;
	}

	/**
	 * Enables the previous arrow only when the earliest stored day is before the first drawn day
	 * and the earlier period has points. With isShowStr set in month range (2), the button keeps
	 * whatever state it had; every other case disables it.
	 */
	private void setPreviousBtnEnabled(long minDay, long prevDay) {

		if (minDay < prevDay && isPrevExist() == true) {
			graph.setPreviousButtonEnabled(true);
		} else if ((isShowStr) && (graph.getDateRange() == 2)) {
			// Previous menu button should be enable for NULL String mode for
			// Monthly range
		} else {
			graph.setPreviousButtonEnabled(false);
		}
	}

	/**
	 * Data is built first because writeYmaxVal needs the peak it returns.
	 */
	private void updateUI() {
		DebugLog.debugMessage(TAG, "Update UI!");
		int maxValue = makeDatasForGraph(mRequestDate);

		writeYmaxVal(maxValue);
	}

	public void compareDate(List<GraphXData> temp) {
		compareMaxDay(temp);
		compareMinDay(temp);
	}

	/**
	 * Opens a new helper, reads the last stored date and closes the database even on an exception.
	 * If the read fails or yields null, the next arrow keeps its state. temp must be non-empty;
	 * the make*Graph callers only pass non-empty lists.
	 */
	public void compareMaxDay(List<GraphXData> temp) {
		CustomDateData maxLineData = null;
		try {
			mDbHelper = new CopyDBHelper(mContext);
			mDb = mDbHelper.getReadableDatabase();
			maxLineData = mDbHelper.getLastDate(mDb);
		} catch (Exception e) {
			DebugLog.errorMessage(TAG, "exception" + e);
		} finally {
			if (mDb != null) {
				mDb.close();
			}
		}
		if (maxLineData != null) {
			Calendar maxLine = DateUtil.getDateUsingLong(maxLineData.getCustomDate());
			if (maxLine != null) {
				long maxDay = DateUtil.getLongByDay(maxLine);
				// End day of the last drawn point; when it is on or after the last stored day
				// there is nothing newer, so the next arrow is disabled.
				long maxHisDay = DateUtil.getLongByDay(temp.get(temp.size() - 1).xDateEnd);
				if (maxHisDay >= maxDay) {
					graph.setNextButtonEnabled(false);
				} else {
					graph.setNextButtonEnabled(true);
				}
			}
		}
	}

	/**
	 * Mirror of compareMaxDay for the earliest stored date. It delegates to setPreviousBtnEnabled,
	 * which also checks that the earlier period really has data.
	 */
	public void compareMinDay(List<GraphXData> temp) {
		CustomDateData minLineData = null;
		try {
			mDbHelper = new CopyDBHelper(mContext);
			mDb = mDbHelper.getReadableDatabase();
			minLineData = mDbHelper.getFirstDate(mDb);

		} catch (Exception e) {
			DebugLog.errorMessage(TAG, "exception" + e);
		} finally {
			if (mDb != null) {
				mDb.close();
			}
		}
		if (minLineData != null) {
			Calendar minLine = DateUtil.getDateUsingLong(minLineData.getCustomDate());
			if (minLine != null) {
				long minDay = DateUtil.getLongByDay(minLine);
				// Start day of the first drawn point, compared against the earliest stored day.
				long prevDay = DateUtil.getLongByDay(temp.get(0).xDateStart);
				DebugLog.debugMessage(TAG, "" + prevDay);

				setPreviousBtnEnabled(minDay, prevDay);
			}
		}
	}

	/**
	 * Registers this activity for range and arrow callbacks. The header button handler returns
	 * early while a popup from setOnMenuPopup is still open.
	 */
	public void initListener() {
		graph.setOnGraphChangedListener(this);
		header.setRightButton1ClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (popup != null) {
					DebugLog.debugMessage(TAG, "Menu Popup is already shown");
					return;
				}
			}
		});
	}

	public List<GraphXData> makeDailyDatas(Calendar startDate) {
		return UsageDayUtil.makeDailyDatas(mContext, startDate);
	}

	/**
	 * Each xValueStr is parsed as a float, so a non-numeric value throws NumberFormatException.
	 * The peak is truncated on return, e.g. 12.7 becomes 12. An empty list leaves the graph and
	 * arrows untouched and returns 0.
	 */
	public int makeDailyGraph(List<GraphXData> graphDatas) {

		float yMax = 0;
		List<GraphData> temp = new ArrayList<GraphData>();
		for (int i = 0; i < graphDatas.size(); i++) {
			temp.add(new GraphData(Float.parseFloat(graphDatas.get(i).xValueStr), graphDatas.get(i).xDateStart,
					graphDatas.get(i).xDateEnd));
			if (yMax < temp.get(i).getkWh()) {
				yMax = (float) temp.get(i).getkWh();
			}
			DebugLog.debugMessage(TAG, ADDED_DATA + temp.get(i).toString());
		}
		if (graphDatas.size() != 0) {
			graph.setDayGraphData((ArrayList<GraphData>) temp);

			compareDate(graphDatas);
		}
		return (int) yMax;
	}

	/**
	 * Returns the peak used for the Y axis. NOW sets the live text from the outdoor-unit reading
	 * and returns 0 without touching the arrows.
	 */
	public int makeDatasForGraph(Calendar requestDate) {
		List<GraphXData> graphXData = new ArrayList<GraphXData>();
		int maxValue = 0;
		switch (mGraphType) {
		case DAY:
			graphXData = makeDailyDatas(requestDate);
			maxValue = makeDailyGraph(graphXData);
			break;
		case WEEK:
			graphXData = makeWeeklyDatas(requestDate);
			maxValue = makeWeeklyGraph(graphXData);
			break;
		case MONTH:
			graphXData = makeMonthlyDatas(requestDate);
			maxValue = makeMonthlyGraph(graphXData);
			break;
		case NOW:
			float outDoorUnitEnergyConsumptionForCurrentHour = DVMDataManager.getInstance()
					.getSmartHomeDVMOutDoorUnitData().getOutdoorUnitEnergyConsumption();

			graph.setNowData(getResources().getString(R.string.DVMMOB_power_txt1),
					String.format(Locale.US, "", outDoorUnitEnergyConsumptionForCurrentHour),
					getResources().getString(R.string.DVMMOB_kw), getResources().getString(R.string.DVMMOB_power_txt2));
		}

		return maxValue;
	}

	public List<GraphXData> makeMonthlyDatas(Calendar startDate) {
		return UsageMonthUtil.makeMonthlyDatas(mContext, startDate);
	}

	/**
	 * Same steps as makeDailyGraph, but passes the points to the month series.
	 */
	public int makeMonthlyGraph(List<GraphXData> monthDatas) {
		float yMax = 0;
		List<GraphData> temp = new ArrayList<GraphData>();
		for (int i = 0; i < monthDatas.size(); i++) {
			temp.add(new GraphData(Float.parseFloat(monthDatas.get(i).xValueStr), monthDatas.get(i).xDateStart,
					monthDatas.get(i).xDateEnd));
			if (yMax < temp.get(i).getkWh()) {
				yMax = (float) temp.get(i).getkWh();
			}
			DebugLog.debugMessage(TAG, ADDED_DATA + temp.get(i).toString());
		}
		if (monthDatas.size() != 0) {
			graph.setMonthGraphData((ArrayList<GraphData>) temp);

			compareDate(monthDatas);
		}
		return (int) yMax;
	}

	public List<GraphXData> makeWeeklyDatas(Calendar startDate) {
		return UsageWeekUtil.makeWeeklyDatas(mContext, startDate);
	}

	/**
	 * Same steps as makeDailyGraph, but passes the points to the week series.
	 */
	public int makeWeeklyGraph(List<GraphXData> updatedWeeklyDatas) {
		float yMax = 0;
		List<GraphData> temp = new ArrayList<GraphData>();
		for (int i = 0; i < updatedWeeklyDatas.size(); i++) {
			temp.add(new GraphData(Float.parseFloat(updatedWeeklyDatas.get(i).xValueStr),
					updatedWeeklyDatas.get(i).xDateStart, updatedWeeklyDatas.get(i).xDateEnd));
			if (yMax < temp.get(i).getkWh()) {
				yMax = (float) temp.get(i).getkWh();
			}
			DebugLog.debugMessage(TAG, ADDED_DATA + temp.get(i).toString());
		}
		if (updatedWeeklyDatas.size() != 0) {
			graph.setWeekGraphData((ArrayList<GraphData>) temp);

			compareDate(updatedWeeklyDatas);
		}
		return (int) yMax;
	}

	/**
	 * Any running fetch is stopped before a new one starts for the saved location, with dates
	 * treated as UTC. bind must precede initListener, which uses graph and header.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.usage_main_activity);
		DBMaker.getInstance().init(getApplication());
		DebugLog.debugMessage(TAG, DVMDataManager.getInstance().getEnergySaveLocation());
		DBMaker.getInstance().stopGetDB();
		DBMaker.getInstance().startGetDB(DVMDataManager.getInstance().getEnergySaveLocation(), DbDefines.dbName,
				BaseDateType.BASE_IS_UTC);

		bind();
		initListener();

		// TODO ONLY FOR TEST!!
		mTestLayout.setVisibility(View.GONE);

		DVMUtil.saveLog(mContext, DeviceControlEnum.EnergyUsage);
		// Registers this activity so a device status update reaches onGetDeviceSucess.
		setOnGetDeviceStatusSender(this);
	}

	/**
	 * Kept apart from recordedTime so range changes and arrow moves are debounced independently.
	 */
	private long recordedTime1 = 0;

	/**
	 * The timestamp is updated only on accepted events. Taps at 1000, 1500 and 1700 ms: 1500 is
	 * dropped (500 ≤ 600), and 1700 is accepted (700 after 1000). Range 0, 1 and 2 map to DAY,
	 * WEEK and MONTH, any other value to NOW, and the date goes back to the base period.
	 */
	@Override
	public void onDateRangeChanged(Graph caller, int range) {

		// to prevent multiple click touch event
		if ((System.currentTimeMillis() - recordedTime1) <= DELAY)
			return;
		recordedTime1 = System.currentTimeMillis();

		if (caller == graph) {
			if (range == 0) {
				mGraphType = GraphType.DAY;
			} else if (range == 1) {
				mGraphType = GraphType.WEEK;
			} else if (range == 2) {
				mGraphType = GraphType.MONTH;
			} else {
				mGraphType = GraphType.NOW;
			}
			mRequestDate.setTime(mBaseDate.getTime());
			Log.d(TAG, "mrequest date :: " + mRequestDate.getTimeInMillis());
			updateUI();
		}
	}

	private long recordedTime = 0;

	/**
	 * Direction 0 moves one period earlier and 1 one period later, chosen by the graph's own range
	 * rather than mGraphType. Any other direction or range leaves tempMax at 0, and the axis max
	 * becomes 10.
	 */
	@Override
	public void onDateMoveClick(Graph caller, int direction) {
		// to prevent multiple click touch event
		if ((System.currentTimeMillis() - recordedTime) <= DELAY)
			return;
		recordedTime = System.currentTimeMillis();

		if (caller == graph) {
			int tempMax = 0;
			if (caller.getDateRange() == 0) {

				if (direction == 0) {
					mRequestDate = UsageDayUtil.shiftLeftDays(mRequestDate);
					tempMax = makeDatasForGraph(mRequestDate);

				} else if (direction == 1) {
					mRequestDate = UsageDayUtil.shiftRightDays(mRequestDate);
					tempMax = makeDatasForGraph(mRequestDate);
				}
			} else if (caller.getDateRange() == 1) {
				if (direction == 0) {
					mRequestDate = UsageWeekUtil.shiftLeftWeek(mRequestDate);
					tempMax = makeDatasForGraph(mRequestDate);
				} else if (direction == 1) {
					mRequestDate = UsageWeekUtil.shiftRightWeek(mRequestDate);
					tempMax = makeDatasForGraph(mRequestDate);
				}
			} else if (caller.getDateRange() == 2) {
				if (direction == 0) {
					mRequestDate = UsageMonthUtil.shiftLeftMonth(mRequestDate);

					tempMax = makeDatasForGraph(mRequestDate);
				} else if (direction == 1) {
					mRequestDate = UsageMonthUtil.shiftRightMonth(mRequestDate);
					tempMax = makeDatasForGraph(mRequestDate);
				}
			}
			writeYmaxVal(tempMax);
		}
	}

	/**
	 * Shows the progress dialog on return from a stop; onFirstTimeGetDb is one place here that
	 * closes it.
	 */
	@Override
	public void onRestart() {
		super.onRestart();
		DebugLog.debugMessage(TAG, ">>onRestart");
		showDVMProgressDialog(0);
	}

	/**
	 * Every resume resets to power usage. If the first database fetch is still pending, the
	 * activity waits for onFirstTimeGetDb behind a progress dialog instead of drawing.
	 */
	@Override
	public void onResume() {
		super.onResume();
		NetworkTraversal.getInstance().setScsUserCallbackHandler(this);
		DbDefines.uType = UsageType.POWER_USAGE;
		graph.setType(0);

		if (DbDefines.isFirstTimeGet) {
			DBMaker.getInstance().setOnFirstTimeGetDbListener(UsageMainActivity.this);
			showDVMProgressDialog(0);
		} else {
			updateUI();
		}
	}

	/**
	 * The popup is anchored to the header's right icon. Clearing the field on dismiss lets the
	 * header button see that no popup is open.
	 */
	public void setOnMenuPopup(int layoutResource, PopupMenu.OnMenuItemClickListener listener) {

		popup = new PopupMenu(mContext, findViewById(R.id.right_icon_wrapper));
		popup.getMenuInflater().inflate(layoutResource, popup.getMenu());
		popup.setOnMenuItemClickListener(listener);
		popup.setOnDismissListener(new PopupMenu.OnDismissListener() {

			@Override
			public void onDismiss(PopupMenu menu) {
				popup = null;
			}
		});
		popup.show();
	}

	/**
	 * The dialog is built and shown only while mAlertDialog is null. It is assigned here and not
	 * cleared in this class, so later calls show nothing.
	 */
	public void showEnergyResetPopup() {
		if (mAlertDialog == null) {
			mAlertDialog = new PopupBasicBuilder(mContext, PopupBasicBuilder.ePopupButtonStyle.dual,
					"RACMOB_reset", "RACMOB_reset_confirm", "RACMOB_common_cancel", "RACMOB_common_ok");
			mAlertDialog.setOnAddedClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					showDVMProgressDialog(0);
					mAlertDialog.dismiss();
				}
			});
			mAlertDialog.setOnCancelClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					mAlertDialog.dismiss();
				}
			});
			mAlertDialog.show();
		}
	}

	/**
	 * Moves the graph out of range -1 to match mGraphType, then rounds the peak up to a step of 10
	 * or more. 347 gives log10 2, step 10, max 350. 4821 gives log10 3, step 100, max 4900. 50
	 * gives 60, since an exact multiple still gains one step. For 0, log10 is negative infinity,
	 * so step 10 and max 10.
	 */
	public void writeYmaxVal(int tempMax) {
		if (mGraphType == GraphType.DAY) {
			if (graph.getDateRange() == -1) {
				graph.setDateRange(0);
			}
		} else if (mGraphType == GraphType.WEEK) {
			if (graph.getDateRange() == -1) {
				graph.setDateRange(1);
			}
		} else if (mGraphType == GraphType.MONTH) {
			if (graph.getDateRange() == -1) {
				graph.setDateRange(2);
			}
		}

		// Calculate first digit of max Y axis value using log10.
		int firstDigit = (int) Math.log10(tempMax);
		if (firstDigit <= 1) {
			firstDigit = 1;
		} else {
			firstDigit -= 1;
		}

		// Set the interval of Y axis value for 10^first digit. (First digit is
		// minimum value is 1.)
		int interval = (int) Math.pow(10, firstDigit);

		// Set max value of Y axis.
		graph.setMax(tempMax - tempMax % interval + interval);
		DebugLog.debugMessage(TAG, "Max Value is " + (tempMax - tempMax % interval + interval));
	}

	/**
	 * A device status update resets to the base period and redraws.
	 */
	@Override
	public void onGetDeviceSucess() {
		mRequestDate.setTime(mBaseDate.getTime());
		updateUI();
	}

	@Override
	public void onFirstTimeGetDb(boolean result) {
		if (result) {
			closeDVMProgressDialog();
			updateHandler.sendEmptyMessage(1);
		} else {
			String errorMsg = "Get DB File FAIL!!! try again";
			showCustomToast(errorMsg);
			closeDVMProgressDialog();
			showDVMProgressDialog(0);
		}
	}

}
