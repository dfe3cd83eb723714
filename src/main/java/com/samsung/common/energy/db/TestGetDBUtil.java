package com.samsung.common.energy.db;

import android.content.Context;
import android.util.Log;

import com.samsung.common.energy.define.DbDefines;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 *  1. open test db file in assets.
 *  2. copy it to the databases folder.
 *  3. notice result to listener.
 *  
 *
 */
public class TestGetDBUtil {
	
	/* log tag */
	private static final String TAG = TestGetDBUtil.class.getSimpleName();

	/** mem **/
	private static TestGetDBUtil instance = new TestGetDBUtil();
	
	/* test db file listener */
	private IonTestDbFileListener mGetDbFileListener;
	
	/* application context */
	private Context mContext;

	/** functions **/

	/**
	 * get TestGetDBUtil single ton instance. 
	 * @return
	 */
	public static TestGetDBUtil getInstance(){
		return instance;
	}
	
	/**
	 * set test db listener
	 * @param listener
	 */
	private void setOnTestDbFileListener(IonTestDbFileListener listener){
		mGetDbFileListener = listener;
	}
	
	/**
	 * copy test db from assets
	 * @param context
	 * @param listener
	 */
	public void getDBFile(Context context, IonTestDbFileListener listener){
		InputStream myInput;
		try {
			// The asset name is fixed; its content is written under the current dbName.
			String DB_NAME = "usage_FAC.db";
			myInput = context.getAssets().open(DB_NAME);
			String outFileName = "/data/data/" + context.getPackageName() + "/databases/";
			String fileName = outFileName + DbDefines.dbName + ".db";
			Log.d(TAG, fileName);

			File f = new File(outFileName);
			// Only the last folder level is created, and a failed mkdir shows up as an IOException
			// when the stream opens.
			if(!f.exists()){
				f.mkdir();
			}
			f = new File(outFileName, DbDefines.dbName + ".db");
			OutputStream myOutput = new FileOutputStream(f, false);

			byte[] buffer = new byte[1024];
			int length;
			// read returns -1 at end of stream; a read of 0 would also stop the loop.
			while ((length = myInput.read(buffer)) > 0) {
				myOutput.write(buffer, 0, length);
			}
			// Close the streams
			myOutput.close();
			myInput.close();
			
			// The listener is only notified on success; on an IOException nothing is called and
			// open streams are left unclosed.
			setOnTestDbFileListener(listener);
			mGetDbFileListener.onTestDbFileFinish(true);
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		
	}
	
	/**
	 * iOnTestDb file listener.
	 *
	 */
	public interface IonTestDbFileListener{
		
		/**
		 * call when test db copy finished. if copied successfully, result will be true.
		 * @param result
		 */
		public void onTestDbFileFinish(boolean result);
	}
}
