package com.samsung.common.energy.db;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.samsung.common.energy.define.DbDefines;
import com.sec.smarthome.framework.protocol.foundation.SHPResponse;
import com.sec.smarthome.framework.service.util.UtilProviderJs;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 *  1. connect smart hub
 *  2. get file as bytes. 
 *  3. make file in data folder.
 *  4. notice result to listener.
 *  
 *
 */
public class GetDBUtil {
	
	/* log tag */
	private static final String TAG = GetDBUtil.class.getSimpleName();

	/** mem **/
	private static GetDBUtil instance = new GetDBUtil();
	
	/* get db file listener list */
	private ArrayList<IonGetDbFileListener> mGetDbFileListenerList;
	
	/* application context */
	private Context mContext;
	
	private String getDbPath;
	
	/** functions **/
	public GetDBUtil(){
		mGetDbFileListenerList = new ArrayList<IonGetDbFileListener>();
	}

	/**
	 * get GetDBUtil single ton instance. 
	 * @return
	 */
	public static GetDBUtil getInstance(){
		return instance;
	}
	
	/**
	 * set get db listener
	 * @param listener
	 */
	private void setOnGetDbFileListener(IonGetDbFileListener listener){
		mGetDbFileListenerList.add(listener);
		Log.d(TAG, "get db file listener count : " + mGetDbFileListenerList.size());
	}
	
	/**
	 * get db from smart hub
	 * @param context
	 * @param dbUrl
	 * @param listener
	 */
	public void getDBFile(Context context, String dbUrl, IonGetDbFileListener listener){
		
		/* set listener */
		mContext = context;
		// Compares by reference; without this check every hourly call would add the same listener
		// again and each result would be reported many times.
		if(!isListenerAlreadyRegistered(listener)){
			setOnGetDbFileListener(listener);
		}
		
		/* do get */
		Log.d(TAG,"URL : "+dbUrl);
		Log.d(TAG, "*******************GET DB FILE*****************");

		// A new provider per call; the response comes back through mRespHandler on the thread that
		// created it.
		UtilProviderJs sp = new UtilProviderJs(context, mRespHandler);
		sp.getFile(dbUrl);
		
	}
	
	
	private Handler mRespHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			SHPResponse response = (SHPResponse) msg.obj;
			boolean result = false;
			switch (msg.what) {
			// get file response
			case 61000:
				Object resObj = response.body;
				if (resObj != null) {
					// req 요청으로 리턴된 결과값이 byte[] 일때
					if (resObj instanceof byte[]) {
						final byte[] file = (byte[]) resObj;
						Log.d(TAG,"GET_FILE -> file is not null");
						
						// Writes the bytes as they arrive; nothing here decodes base64.
						result = makeDBbase64(file);
					}
				}
				break;
			}
			
			// Listeners are called on the response handler's thread, in registration
			// order.
			for(IonGetDbFileListener l : mGetDbFileListenerList){
				l.onGetDbFileFinish(result);
			}
		}
	};
	
	/**
	 * check is a listener already registered or not.
	 * @param l
	 * @return
	 */
	boolean isListenerAlreadyRegistered(IonGetDbFileListener l){
		boolean res = false;
		for(IonGetDbFileListener registeredListener : mGetDbFileListenerList){
			if(registeredListener == l) res = true;
		}
		return res;
	}

	/**
	 * make db file in /data folder
	 * @param fileByte : file bytes to make db file.
	 * @return : 
	 */
	private boolean makeDBbase64(byte[] fileByte){
		
		Log.d(TAG, "makeDBbase64()");
		boolean result = false;

		try{

			File file;

			// The databases folder, where getDatabasePath resolves, so OrginDBHelper opens the
			// file saved here.
			String TARGET_BASE_PATH = mContext.getApplicationContext().getDatabasePath(DbDefines.dbName + ".db").getParent();
			file = new File(TARGET_BASE_PATH);

			// Only the last folder level is created; if mkdir fails, result stays false.
			if (file.exists() || file.mkdir()) {

				// For dbName "usage" the file is databases/usage.db, overwritten on each save.
				String FILE_LOCATION = TARGET_BASE_PATH.concat("/").concat(DbDefines.dbName).concat(".db");

				boolean b = saveFile(fileByte, FILE_LOCATION);

				if(b){
					// Set only on a successful save, so getSavedDbPath keeps the previous path, or
					// null, after a failure.
					getDbPath = mContext.getApplicationContext().getDatabasePath(DbDefines.dbName + ".db").toString();
					result =  true;
					Log.d(TAG, "Saved! db saved at " + getDbPath);
				} else {
					Log.d(TAG, "Save fail!");
				}
			}
		} catch (Exception e){
			e.printStackTrace();
		}
		return result;
	}
	
	public String getSavedDbPath(){
		return getDbPath;
	}

	/**
	 * make db file in /data folder.
	 * @param fileByte
	 * @param fileName
	 * @return
	 */
	private boolean saveFile(byte[] fileByte, String fileName){
		
		Log.d(TAG, "SaveFile()");
		boolean result = false;

		if(fileName==null) result = false;
		else{

			FileOutputStream fos = null;

			try{
				// Opening without append replaces any existing file completely.
				fos = new FileOutputStream(fileName);
				fos.write(fileByte);

				result = true;

			} catch(FileNotFoundException e){
				e.printStackTrace();
			} catch(IOException e){
				e.printStackTrace();
			} finally{
				if(fos!=null){
					try{
						fos.close();
					} catch(IOException e){
						e.printStackTrace();
					}
				}
			}

		}

		return result;
	}
	
	/**
	 * iOnGetDb file listener.
	 *
	 */
	public interface IonGetDbFileListener{
		
		/**
		 * call when get db finished. if get db file successfully, result will be true.
		 * @param result
		 */
		public void onGetDbFileFinish(boolean result);
	}
}
