/*
 * Produces a stable 36-character device identifier and exposes build properties. getMobileDUID
 * looks in default shared preferences, then in a text file on external storage, and only when
 * neither gives a 36-character value builds a new one, which it then writes to both stores. The
 * new value comes from the telephony device ID on API 23 and up, and otherwise from the Wi-Fi MAC
 * address, with a random UUID as the fallback. The instance getters return android.os.Build
 * fields, and two static fields hold peer and device IDs that other code sets.
 */
package com.sec.owlclient.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;
import java.util.UUID;

public class MobileInfo {

	private static final String TAG = MobileInfo.class.getSimpleName();
	/**
	 * Process-wide values; only their own setters and getters touch them here, so they stay null
	 * until some caller sets them.
	 */
	private static String mobilePeerId;
    private static String mobileDeviceId;
	/**
	 * Computed once at class load from the external storage root. Both the reader and the writer
	 * use this exact path: one file in a leading-dot directory.
	 */
	private static final String PATH=Environment.getExternalStorageDirectory()+"/.SH_MOBILE_UUID/mobileUUID.txt";

	//read mobile DUID from Device
	  public static String getMobileDUID(Context mContext)
	  {

			String mobileUUID = null;
			// first: check if present in preferences
			mobileUUID=getMobileUUIDFromPreferences(mContext);
			// Only a null preference falls through to the file; a stored preference of the wrong
			// length skips the file and is regenerated below.
			if(mobileUUID==null)
			{
			 // second: check sd card
				mobileUUID = readMobileUUIDFromSDCard();
			}

			// check if mobileUUID is valid, else assign new value
			if(mobileUUID==null || mobileUUID.length()!=36)
			{
				// From API 23 (M) on, the ID comes from the telephony device ID. Below that it
				// comes from the Wi-Fi MAC address, or a random UUID when no address is available.
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){

					// getMobileIMEI never returns null because it falls back to a random UUID, so
					// no null check follows here.
					mobileUUID= MobileInfo.getMobileIMEI(mContext);
				}

				else{
					mobileUUID = MobileInfo.generateMobileUUIDFromMacAddr(mContext);
					// The MAC path returns null when the Wi-Fi manager reports no address.
					if(mobileUUID==null)
					{
						mobileUUID = UUID.randomUUID().toString();
					}
				}
				// save mobileUUID in preferences and sd card
				saveMobileUUIDInPreferences(mContext, mobileUUID);
				// The boolean result is ignored; a failed file write only prints a stack trace,
				// and the preference copy still serves later calls.
				saveMobileUUIDToSDCard(mobileUUID);
			}

			// A valid 36-character value read from the file skips the block above, so it is
			// returned without being copied into preferences, and the file is read again on the
			// next call.
			return mobileUUID;
	  }

	  //save mobile DUID on sdcard
	  private static boolean saveMobileUUIDToSDCard(String mobileUUID)
	  {
		  boolean fileSaved = false;

		  FileOutputStream mobileUUIDWriter = null;

		  try {

			File fi	= new File(PATH);
			// Creates the hidden parent directory on first save; the FileOutputStream below
			// truncates any existing content, so the file holds just the latest ID with no
			// trailing newline.
			if(!fi.exists()){
				fi.getParentFile().mkdirs();
				fi.createNewFile();
			}

			mobileUUIDWriter = new FileOutputStream(PATH);

			mobileUUIDWriter.write(mobileUUID.getBytes());
			fileSaved = true;
			Log.d(TAG,"saveMobileUUIDToSDCard mobileUUID.txt at path : "+PATH);

			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (mobileUUIDWriter != null) {
					try {
						mobileUUIDWriter.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}

		  return fileSaved;
	  }

	  //read mobile DUID from SDCard
	  private static String readMobileUUIDFromSDCard()
	  {

		  InputStream mobileUUIDReader = null;
		  String mobileUUID = null;
		  try {

			  mobileUUIDReader = new BufferedInputStream(new FileInputStream(PATH));

			  Scanner sc = new Scanner(mobileUUIDReader);

			  // Scanner.next returns the first whitespace-delimited token. An empty file throws
			  // NoSuchElementException, which is caught, so a missing, empty or unreadable file
			  // yields null.
			  mobileUUID = sc.next();
			  sc.close();

		  }
		  catch (Exception e)
		  {
			  Log.d(TAG,"Exception in reading mobileUUID.txt "+e);
			  e.printStackTrace();
		  }
		  finally {
			  if (mobileUUIDReader != null)
				  try {
					  mobileUUIDReader.close();
				  } catch (IOException e) {
				  }
		  }

		  return mobileUUID;
	  }



	  /**
	   * This method creates mobile device "UUID" on basis of mobile IMEI number,
	   * falling back to a random UUID.
	   **/
		public static String getMobileIMEI(Context mContext){
		String imei ;
	   		TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);

	   		imei = tm.getDeviceId();
			if(imei!=null)
			{
	   		Log.i(TAG, "imei=="+imei);
	   		String c_imei= "";
	   		StringBuilder  allowedChar = new StringBuilder ();
	   		char c;
	   		// keep only hex digits
	   		for (int i = 0; i < imei.length();i++) {
	   			c = imei.charAt(i);
	   		    // Only hex digits survive, so separators and other characters are dropped before
	   		    // the length test.
	   		    if (('0' <= c && '9' >= c) || ('a' <= c && 'f' >= c) || ('A' <= c && 'F' >= c)) {
	   		   		allowedChar.append(c);
	   		    }
	   		}
	   		c_imei = allowedChar.toString();
	   		Log.i(TAG, "c_imei=="+c_imei);
	   		// Each branch pads the cleaned digits to the 8-4-4-4-12 layout of length 36, which
	   		// passes the check in getMobileDUID. For example, 123456789012345 becomes
	   		// 12345678-9012-3450-0000-000000000000; any length outside 14 to 17 gets a random UUID
	   		// instead.
	   		if(c_imei.length()==14){
	   			imei = c_imei.substring(0, 8)+"-"+c_imei.substring(8, 12)+"-"+c_imei.substring(12,c_imei.length())+"00"+"-0000-000000000000";
	   		}else if(c_imei.length()==15){
	   			imei = c_imei.substring(0, 8)+"-"+c_imei.substring(8, 12)+"-"+c_imei.substring(12,c_imei.length())+"0"+"-0000-000000000000";
	   		}else if(c_imei.length()==17){
	   			imei = c_imei.substring(0, 8)+"-"+c_imei.substring(8, 12)+"-"+c_imei.substring(12, 16)+"-"+c_imei.substring(16, c_imei.length())+"000-000000000000";
	   		}else if(c_imei.length()==16){
	   			imei = c_imei.substring(0, 8)+"-"+c_imei.substring(8, 12)+"-"+c_imei.substring(12,c_imei.length() )+"-0000-000000000000";
	   		}else{
	   			imei = UUID.randomUUID().toString();
	   		}
			}else {
				imei = UUID.randomUUID().toString();
			}

	   		return imei;
	   }

	   /**
	    * This method creates mobile device "UUID" from the Wi-Fi MAC address.
	    **/
	   public static String generateMobileUUIDFromMacAddr(Context mContext){

		   String str_WifiMACAdd = null;
		      WifiManager manager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
		      WifiInfo info = manager.getConnectionInfo();

		      String wifiMACAdd = info.getMacAddress();
		      if(wifiMACAdd!=null)
		      {
		    	  String[] m = wifiMACAdd.split(":");

		    	  // Joins the first four colon groups, then the fifth and sixth, and pads to 36
		    	  // characters, so aa:bb:cc:dd:ee:ff becomes aabbccdd-eeff-0000-0000-000000000000.
		    	  str_WifiMACAdd = m[0]+m[1]+m[2]+m[3]+"-"+m[4]+m[5]+"-0000-0000-000000000000";
		      }

		   return str_WifiMACAdd;
	   }


	   private static void saveMobileUUIDInPreferences(Context context,String mobileUUID)
	   {
		   SharedPreferences pref=PreferenceManager.getDefaultSharedPreferences(context);
	       SharedPreferences.Editor e=pref.edit();
	       e.putString("SH_mobileUUID", mobileUUID);
	       // commit writes synchronously and returns a success flag, which is not checked.
	       e.commit();
	   }

	   private static String getMobileUUIDFromPreferences(Context context)
	   {
		   SharedPreferences pref=PreferenceManager.getDefaultSharedPreferences(context);
		   // The null default signals absence, which is exactly what getMobileDUID tests for.
		   String mobileUUID = pref.getString("SH_mobileUUID", null);

		   return mobileUUID;
	   }

	public static String getMobilePeerId() {
		return mobilePeerId;
	}

	public static void setMobilePeerId(String mMobilePeerId) {
		mobilePeerId = mMobilePeerId;
	}

	public static String getMobileDeviceId() {
		return mobileDeviceId;
	}

	public static void setMobileDeviceId(String mMobileDeviceId) {
		mobileDeviceId = mMobileDeviceId;
	}


	/**
	 * These getters are instance methods, so callers need a MobileInfo object, as the add-device
	 * request does for product, device, manufacturer and model.
	 */
	public  String getRelease (){
		return Build.VERSION.RELEASE;
	}
	public  String getDevice(){
		return Build.DEVICE;
	}
	public  String getModel(){
		return Build.MODEL;
	}
	public  String getProduct(){
		return Build.PRODUCT;
	}
	public  String getBrand(){
		return Build.BRAND;
	}
	public   String getDispaly(){
		return Build.DISPLAY;
	}
	public  String getCpuAbi(){
		return Build.CPU_ABI;
	}
	public  String getCpuAbi2(){
		return Build.CPU_ABI2;
	}
	public  String getHardware(){
		return  Build.HARDWARE;
	}
	public  String getId(){
		return  Build.ID;
	}
	public  String getManufacture(){
		return  Build.MANUFACTURER;
	}
	@SuppressLint("NewApi")
	public String getSerial(){
		return Build.SERIAL;
	}
	public   String getUser(){
		return  Build.USER;
	}
	public  String getHost(){
		return Build.HOST;
	}


	/**
	 * Holds two public static non-final strings, so any code can reassign them at runtime.
	 */
	public static class SamsungAccount {
		public static   String CLIENT_ID = "YOUR_CLIENT_ID";
		public static   String CLIENT_SECRET = "YOUR_CLIENT_SECRET";
	}

}
