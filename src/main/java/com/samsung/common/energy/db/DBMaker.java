package com.samsung.common.energy.db;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.samsung.appliance.utils.TimeoutDelay;
import com.samsung.common.debug.DebugLog;
import com.samsung.common.energy.data.BaseDateType;
import com.samsung.common.energy.define.DbDefines;

import java.util.Calendar;

/**
 * Get DB File periodically with Get Method and Copy DB
 *<br>
 * 
 * flow <br>
 * 1. {@link #init(Application)} - set handler for getting db.
 * 2. {@link #setOnFirstTimeGetDbListener(IOnFirstTimeGetDBListener)} - set listener for the first get db result.
 * 3. {@link #startGetDB(String, String, BaseDateType)}  - get db file through get method every hour.
 *
 */
public class DBMaker implements GetDBUtil.IonGetDbFileListener, TestGetDBUtil.IonTestDbFileListener{
	
	// log tag
	private static final String TAG = DBMaker.class.getSimpleName();
	
	// for single ton 
	private static DBMaker instance = new DBMaker();
	
	// 1 Hour
	private final int DB_TIMER = 1000 * 60 * 60;
	
	// get db file url
	private static String dbURL;
	
	// get db file reult listener 
	IOnFirstTimeGetDBListener mFirstTimeGetDbListener;
	
	/**
	 * Set by stopGetDB and read by the timer thread as its loop exit; the loop ends once this
	 * turns true or a newer timer thread has been started.
	 */
	private boolean isStopGetDB = false;
	
	// Counts started timer threads; a thread whose number is no longer current leaves its loop.
	private volatile int getDBGeneration = 0;
	
	/**
	 * Guards startGetDB so a second call while the timer loop runs only updates the url, name and
	 * date type instead of starting another thread.
	 */
	private boolean isGetDBThreadRunning = false;
	
	// for testing
	Calendar cSatrt, cEnd;
	
	// handler for get db
	GetDBHandler mGetDbHandler;

	/**
	 * Runs getDB on the thread whose Looper built it, so init must be called from a thread with a
	 * Looper, usually the main thread.
	 */
	private class GetDBHandler extends Handler{
		
		Application context;
		
		public GetDBHandler(Application context) {
			this.context = context;
		}
		
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			Log.d(TAG, "GetDbHandler - get db !");
			getDB(context);
		}
	}
	
	/**
	 * get DhMaker single ton instance.
	 * @return
	 */
	public static DBMaker getInstance(){
		return instance;
	}
	
	/**
	 * Must be called before startGetDB, since the timer thread sends to mGetDbHandler.
	 */
	public void init(Application context){
		
		this.mGetDbHandler = new GetDBHandler(context);
		this.mContext = context;
	}
	
	/**
	 * start get db file at a new thread. 
	 * @param getDbUrl : file url
	 * @param dbName : saved file name
	 * @param baseDateType : base date type of the db
	 */
	public void startGetDB(String getDbUrl, String dbName, BaseDateType baseDateType){
		DebugLog.debugMessage(TAG, "====================startGetDB=====================");
		DebugLog.debugMessage(TAG, "=======startGetDB====dbName========= " + dbName);
		DebugLog.debugMessage(TAG, "========startGetDB=====url====" + getDbUrl);
		DebugLog.debugMessage(TAG, "=======startGetDB====baseDateType=====" + baseDateType);
		
		DbDefines.dbName = dbName;
		this.dbURL = getDbUrl;
		DbDefines.baseDateType = baseDateType;
		// Marks the next copy result as the first one, so the first-time listener fires once per
		// startGetDB call.
		DbDefines.isFirstTimeGet = true;
		
		this.isStopGetDB = false;
		Log.d(TAG, "isGetDBThreadRunning : " + isGetDBThreadRunning);
		if (isGetDBThreadRunning == false) {
			final int generation = ++getDBGeneration;
			new Thread(new Runnable() {
				public void run() {
					Log.d(TAG, "get db thread.run");
					
					// send get db message : 1st time
					mGetDbHandler.sendEmptyMessage(0);
					
					// Each TimeoutDelay covers one DB_TIMER period (3,600,000 ms); delay() is
					// called with 200 between checks, so stopping takes effect within roughly one
					// step.
					TimeoutDelay timeoutDelay = new TimeoutDelay(DB_TIMER, 200);
					// run get timer 
					while (isStopGetDB == false && generation == getDBGeneration) {
						// Set inside the loop, so a startGetDB call made before the thread reaches
						// this line can still start a second thread.
						isGetDBThreadRunning = true;
						if(timeoutDelay.isTimeout()){
							// send get db message
							mGetDbHandler.sendEmptyMessage(0);
							// A new delay object restarts the hour from this send, so gets are
							// spaced one hour after each send rather than on fixed clock times.
							timeoutDelay = new TimeoutDelay(DB_TIMER, 200);
						} else {
							timeoutDelay.delay();
						}
					}
					// Reached after isStopGetDB turns true or a newer thread starts; the current
					// thread clears the flag so a later startGetDB can start a fresh thread.
					if (generation == getDBGeneration) {
						isGetDBThreadRunning = false;
					}
				}
			}).start();
		}
	}
	
	public void stopGetDB(){
		this.isStopGetDB = true;
		this.isGetDBThreadRunning = false;
		// Drops any queued get message so no fetch runs after stopping; a get already sent to
		// GetDBUtil still reports back.
		this.mGetDbHandler.removeMessages(0);
		Log.d(TAG, "====================stopGetDB=====================");
	}
	
	private Context mContext;
	
	/**
	 *  call get method to get db.
	 * @param context
	 */
	protected void getDB(Context context){
		Log.d(TAG, "do get db");
		cSatrt = Calendar.getInstance();
		// Passes this as listener; GetDBUtil registers it only once, so repeated hourly gets do
		// not multiply callbacks.
		GetDBUtil.getInstance().getDBFile(context, dbURL, this);
		mContext = context;
	}
	
	CopyDBUtil.IonCopyDbFileListener onCopyDbFileFinishListener = new CopyDBUtil.IonCopyDbFileListener(){

		@Override
		public void onCopyDbFileFinish(boolean isSuccess) {
			
			if(isSuccess){
				cEnd = Calendar.getInstance();
				// cSatrt is set in getDB, so this time covers get plus copy.
				long timeTaken = (cEnd.getTimeInMillis() - cSatrt.getTimeInMillis());
				
				String DB_NAME = CopyDBUtil.getInstance().getSavedDbPath();
				Log.d(TAG, "Copy Db Success! : " + DB_NAME + " / Time in Millis : " + timeTaken );

			} else {
				Log.d(TAG, "Copy Db Fail!");
			}
			
			// Cleared before notifying so later hourly copies never reach the first-time listener.
			if(DbDefines.isFirstTimeGet){
				
				DbDefines.isFirstTimeGet = false;
				
				if(mFirstTimeGetDbListener != null){
					mFirstTimeGetDbListener.onFirstTimeGetDb(isSuccess);
				}
			}
		}
		
	};
	@Override
	public void onGetDbFileFinish(boolean isSuccess) {
		
		// The copy runs whether or not the get succeeded.
		if(isSuccess){
			cEnd = Calendar.getInstance();
			long timeTaken = (cEnd.getTimeInMillis() - cSatrt.getTimeInMillis());
			
			String DB_NAME = GetDBUtil.getInstance().getSavedDbPath();
			Log.d(TAG, "Get Db Success! : " + DB_NAME + " / Time in Millis : " + timeTaken );

		} else {
			Log.d(TAG, "Get Db Fail!");
		}
		
		// The copy runs off the handler thread, so the copy listener and the first-time listener
		// are called on that worker thread.
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				Log.d(TAG, "onGetDbFileFinish");
				CopyDBUtil.getInstance().copyDb(mContext, onCopyDbFileFinishListener);
				
			}
		}).start();
		
	}
	
	
	public void setOnFirstTimeGetDbListener(IOnFirstTimeGetDBListener l){
		mFirstTimeGetDbListener = l;
	}
	
	public interface IOnFirstTimeGetDBListener{
		public void onFirstTimeGetDb(boolean isSuccess);
	}

	@Override
	public void onTestDbFileFinish(boolean isSuccess) {
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				Log.d(TAG, "onTestDbFileFinish");
				CopyDBUtil.getInstance().copyDb(mContext, onCopyDbFileFinishListener);
				
			}
		}).start();
	}
}
