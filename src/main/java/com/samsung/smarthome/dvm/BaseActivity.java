/*
 * Base activity for the app's screens. It rescales display density from the screen size, shows a
 * reusable custom toast, and makes the resumed activity the callback target of the
 * NetworkTraversal singleton. It tracks foreground and background state through shared Defines
 * flags across onPause, onStop, onResume and a screen-off receiver, and launches a password
 * activity when the app comes back from the background. A progress dialog arms a 20 s handler
 * timer. What 0 re-requests device data, what 2 requests actions, and what 1 shows a disconnect
 * popup whose button leaves the app. Device data that arrives updates the stored indoor list and
 * prunes the stored groups.
 */
package com.samsung.smarthome.dvm;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.solvalor.seclib.PeerInfo;
import com.samsung.appliance.com.devinterface.Defines;
import com.samsung.appliance.com.devinterface.ShpControllerSingleTone;
import com.samsung.common.debug.DebugLog;
import com.samsung.common.dialog.LoadingTransparentDialog;
import com.samsung.common.dialog.PopupBasicBuilder;
import com.samsung.component.CustomTextView;
import com.samsung.smarthome.dvm.activity.DVMListActivity;
import com.samsung.smarthome.dvm.activity.DVMListManager;
import com.samsung.smarthome.dvm.common.DVMIDs;
import com.samsung.smarthome.dvm.common.MagicNumber;
import com.samsung.smarthome.dvm.shp.SubscriptionRegisterer;
import com.samsung.smarthome.dvm.shp.dataset.DVMDataManager;
import com.samsung.smarthome.dvm.shp.dataset.DVMGroupManager;
import com.samsung.smarthome.dvm.shp.dataset.SmartHomeDVMData;
import com.samsung.smarthome.dvm.update.UiUpdateListener;
import com.sec.smarthome.framework.protocol.device.DevicesJs;
import com.sec.smarthome.framework.protocol.foundation.SHPResponse;
import com.sec.smarthome.framework.ra.IScsManager;
import com.sec.smarthome.framework.ra.NetworkTraversal;
import com.sec.smarthome.framework.service.action.ActionProviderJs;
import com.sec.smarthome.framework.service.device.DeviceProviderJs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BaseActivity extends Activity implements IScsManager.IScsUserCallbackHandler, UiUpdateListener.NotificationUpdateListener,MagicNumber
{
    private Context mContext;
    private LoadingTransparentDialog mProgress;
    private PopupBasicBuilder mDeleteDialogBuilder = null;
    /**
     * Shared by every instance; it keeps its last value, starting at 0, until initDisplayDensity
     * runs on a non-square screen.
     */
    private static float sNewDensity = 0;
    /**
     * Static, so it is shared across activities: true once the password screen has been launched
     * for the current return, so the next onResume does not launch it again.
     */
    private static boolean mIsOpenScreenLock = false;
    private BroadcastReceiver mScreenLockReceiver;
    /**
     * Messages are handled by CallBackHandler: what 0 re-requests device data, what 2 requests
     * actions, and what 1 shows the disconnect popup. They are usually posted with a 20000 ms
     * delay.
     */
    private Handler mHandler = new Handler(new CallBackHandler());
    public final static String HEATVALUE = "heatvalue";
    private View layout;
    private Toast toast;
    private CustomTextView text;
    /**
     * Notified only on the what 0 path, after a non-null device response is parsed, so it must be
     * set through setOnGetDeviceStatusSender before that path runs.
     */
    private GetDeviceStatusSender getDeviceStatusSender;
    
    public void setOnGetDeviceStatusSender(GetDeviceStatusSender getDeviceStatusSender){
        this.getDeviceStatusSender = getDeviceStatusSender;
    }
    
    public void setmHandler(Handler handler) {
        mHandler = handler;
    }
    
    public Handler getmHandler() {
        return mHandler;
    }

    private static final String TAG = "BaseActivity";

    /**
     * Set true by disconnectpopup; cleared only through setDisconnectPopupCalled.
     */
    private boolean isDisconnectPopupCalled = false;

    /**
     * Called once from onCreate; every show method reuses this layout and text view, so they
     * depend on onCreate having run first.
     */
    private void initCustomToast() {
        LayoutInflater inflater = getLayoutInflater();
        layout = inflater.inflate(R.layout.custom_toast,
                null);
        toast = new Toast(this);
        text = (CustomTextView) layout.findViewById(R.id.textToShow);
        
    }
    
    /**
     * Every show goes through here with the same long duration and the same inflated layout, so a
     * new message replaces the text of the shared view.
     */
    private void setCustomToastProperties(Toast toast, View layout) {
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(layout);
            toast.show();
    }
    
    /**
     * Resolves the string id, then shows it exactly as showCustomToast(int) does.
     */
    public void showCustomToastWithProgress(int stringId) {
        if (toast == null) {
                toast = new Toast(this);
        }
        if (text != null) {
                text.setTextTo(getString(stringId));
        }
        setCustomToastProperties(toast, layout);
    }

    public void showCustomToastWithProgress(String editboxText) {
        if (toast == null) {
                toast = new Toast(this);
        }
        if (text != null) {
                text.setTextTo(editboxText);
        }
        setCustomToastProperties(toast, layout);
    }
    
    public void showCustomToast(String editboxText) {
        if (toast == null) {
                toast = new Toast(this);
        }
        if (text != null) {
                text.setTextTo(editboxText);
        }
        setCustomToastProperties(toast, layout);
    }

    public void showCustomToast(int stringId) {
        if (toast == null) {
            toast = new Toast(this);
        }
        if (text != null) {
            text.setTextTo(getString(stringId));
        }
        setCustomToastProperties(toast, layout);
    }

    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Runs before initCustomToast, so the toast layout is inflated after the density override
        // is in place.
        initDisplayDensity();
        initCustomToast();
        setmHandler(mHandler);
    }

    /**
     * Method to configure the display density based on the device screen
     * techincal specifications for supporting different phones with various pixel quality 
     */
    public void initDisplayDensity() {
        getsNewDensity();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int widthDisplay = displayMetrics.widthPixels;
        int heightDisplay = displayMetrics.heightPixels;
        // Example 1080x1920: min 1080, density 3.0, height ratio 3.0, aspect 1.7778, so the
        // height-based 3.0 is kept. For 1080x2340 (aspect 2.17) the width-based 1080/360 = 3.0 is
        // kept. For 720x1080 (aspect 1.5) the result is 1080/640 = 1.6875.
        int tempDensity = Math.min(widthDisplay, heightDisplay);
        float density = tempDensity / 360F;
        float screenHeightRatio = heightDisplay / 640F;
        float ratio = heightDisplay / (float) tempDensity;
        // A square screen (aspect 1) leaves the system metrics and sNewDensity untouched.
        if (Math.abs(ratio - 1.0F) > 1e-07F) {
            // Screens taller than 16:9 keep the width-based density; 16:9 or shorter use the
            // height-based value.
            if (!(ratio - 1.7778F > 1e-07F)) {
                density = screenHeightRatio;
            }
            setsNewDensity(density);
            // Writes into this activity's Resources metrics. densityDpi follows the 160 dpi
            // baseline of density 1.0, so a density of 3.0 gives 480.
            getResources().getDisplayMetrics().density = density;
            getResources().getDisplayMetrics().scaledDensity = density;
            getResources().getDisplayMetrics().densityDpi = (int) (density * 160f);
        }
    }

    public static float getsNewDensity() {
        return sNewDensity;
    }

    /**
     * @param sNewDensity
     *            the sNewDensity to set
     */
    public static void setsNewDensity(float sNewDensity) {
        BaseActivity.sNewDensity = sNewDensity;
    }

    @Override
    public void onDestroy()
    {
        DebugLog.debugMessage(TAG, ">>>onDestroy");
        super.onDestroy();
        
    }

    /**
     * Returns false when the top component's package contains this app's package or the listed
     * package, or when its class name contains either listed prefix. A null component counts as
     * background.
     */
    public boolean isAppBroughtToBackground(final Context context,ComponentName cn) {
        if (cn != null) {
            if (cn.getPackageName().contains(context.getPackageName())
                    || cn.getPackageName().contains("com.samsung.smarthome")) {
                return false;
            } else if(cn.getClassName().contains("com.samsung.robotcleaner") 
            		|| cn.getClassName().contains("com.samsung.customerservice")){
            	return false;
            }else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * Reads only the top task's top activity and stores the verdict in Defines. An empty or null
     * task list leaves the flag unchanged.
     */
    public void isApplicationBroughtToBackground(){
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
        if (taskInfo != null && !taskInfo.isEmpty()) {
            Defines.setAppInBackground(isAppBroughtToBackground(this, taskInfo.get(0).topActivity));
            DebugLog.debugMessage("TAG", "isApplicationBroughtToBackground : return " + Defines.isAppInBackground);
        }
    }

    @Override
    public void onResume()
    {
        DebugLog.debugMessage(TAG, ">>>onResume");
        super.onResume();
        // Each resume re-points the NetworkTraversal singleton's context and callbacks at this
        // activity, so connection events reach whichever screen is in front.
        initListeners();

        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        // A fresh receiver is registered on every resume and unregistered in onPause, so
        // registrations stay paired one to one.
        mScreenLockReceiver = new ScreenReceiver();

        registerReceiver(mScreenLockReceiver, filter);

        // Trace leaving via Home: onPause sets pause true, then onStop sees no resume and sets
        // background true. The next onResume sees pause false and background true, so it launches
        // the password screen and sets the lock flag. Returning from that screen finds the lock
        // flag set and takes the else branch, which clears it.
        if (Defines.onPauseFlag == false && Defines.isAppInBackground && !ismIsOpenScreenLock()) {
            startHomeScreenPassword();
            setmIsOpenScreenLock(true);
        } else {
            Defines.onPauseFlag = false;
            // Marks that a screen of this app resumed, so the onStop of the activity it replaced
            // does not count as going to the background.
            Defines.onResumeFlag = true;
            setmIsOpenScreenLock(false);
        }
        // Cleared after every resume, so a later resume asks for the password only after a new
        // background transition or a screen-off.
        Defines.isAppInBackground = false;
    }

    private void initListeners()
    {
        NetworkTraversal.getInstance().setScsManagerContext(this);
        NetworkTraversal.getInstance().setScsUserCallbackHandler(this);
    }

    @Override
    public void onStop()
    {
        DebugLog.debugMessage(TAG, ">>>onStop");
        // Another activity of the app resumed before this stop, which means in-app navigation: not
        // background.
        if (Defines.onResumeFlag) {
            Defines.isAppInBackground = false;
            Defines.onResumeFlag = false;
            Defines.onPauseFlag = false;
        } else if (Defines.onResumeFlag == false && Defines.onPauseFlag) {
            Defines.isAppInBackground = true;
            Defines.onPauseFlag = false;
            Defines.onResumeFlag = false;
        }
        super.onStop();
    }

    @Override
    public void onPause()
    {
        DebugLog.debugMessage(TAG, ">>>onPause");

        //Flag set to check code execution from onPause()
        Defines.onPauseFlag = true;
        // onStop relies on this pair to tell a move to the background from a switch between the
        // app's own screens.
        Defines.onResumeFlag = false;

        // Any exception from unregistering is logged instead of thrown, so super.onPause still
        // runs.
        try {
            unregisterReceiver(mScreenLockReceiver);
        } catch (Exception ex) {
            DebugLog.errorMessage(TAG, "onPause exception" + ex);
        }
        super.onPause();
    }

    public void stopSubscription()
    {
        DebugLog.debugMessage(TAG, "stopSubscription");
        SubscriptionRegisterer.getInstance().stopSubscription();
    }

    public void presConnNotify() {
        DebugLog.debugMessage(TAG, "SCS Call back method presConnNotify received ");
    }

    /**
     * Clears pending what 0 and 1 and posts what 1 with no delay, so a disconnect notification
     * shows the disconnect popup at once on the handler's thread.
     */
    public int presDisconnNotify(int reason) {
        DebugLog.debugMessage(TAG, "presDisconnNotify ");
        Message message = new Message();
        message.what = 1;
        mHandler.removeMessages(0);
        mHandler.removeMessages(1);
        mHandler.sendMessage(message);
        return 0;
    }

    @Override
    public void onError() {
        DebugLog.debugMessage(TAG, "onError");

    }

    @Override
    public void onGroupPeerStatusChanged(PeerInfo peerInfo) {
        DebugLog.debugMessage(TAG, "onGroupPeerStatusChanged");
        String uuid = peerInfo.getPeer_id();
        short status = peerInfo.getPeer_status();

        String gateWayUUID = DVMIDs.getPeerId();
        // Only status changes of the gateway's peer matter; 1 is logged as online and
        // 0 raises the disconnect popup.
        if (gateWayUUID != null && gateWayUUID.equals(uuid)) {
            if (status == 1) {
                DebugLog.debugMessage(TAG, "online");               
            } else if (status == 0) {
                DebugLog.debugMessage(TAG, "offline");
                Message message = new Message();
                message.what = 1;
                mHandler.removeMessages(0);
                mHandler.removeMessages(1);
                mHandler.sendMessage(message);
            }
        }
    }
  @Override
    public void onUpdate(SmartHomeDVMData dvmData) {
    }

    /**
     * Return value false lets Handler.handleMessage run after this callback, as Handler.Callback
     * defines.
     */
    private class CallBackHandler implements Handler.Callback
    {
    	private static final int RESPONSE_401 = 401;
    	private static final int RESPONSE_404 = 404;
    	private static final int RESPONSE_400 = 400;
        public boolean handleMessage(Message msg)
        {
            // Reached 20 s after showDVMProgressDialog(0). It arms a second 20 s deadline of what
            // 1, then requests the device again. A non-null reply parses the data, refreshes the
            // stored indoors and groups, and closes the dialog, which cancels that deadline.
            if (msg.what == 0)// We have timed out
            {
                DebugLog.debugMessage(TAG, "20s timeout");
           	
            	Message message = new Message();
                message.what = 1;
                mHandler.removeMessages(0);
                mHandler.removeMessages(1);
                mHandler.removeMessages(2);
                mHandler.sendMessageDelayed(message,20000);
                ShpControllerSingleTone.getInstance().setonShpRespCallBack(new ShpControllerSingleTone.OnShpRespCallBack()
                {

                    @Override
                    public void onShpResp(DevicesJs dEVICE)
                    {
                        if(null != dEVICE){
                            DVMDataManager.getInstance().parseDVMData(mContext, dEVICE);
                            updateIndoors();
                            getDeviceStatusSender.onGetDeviceSucess();
                            closeDVMProgressDialog();
                        }
                    }
                });
                // The reply arrives through the callback registered just above, so registration
                // must come before this request.
                ShpControllerSingleTone.getDevice();
            } else if(msg.what == 2){// We have timed out
                Message message = new Message();
                message.what = 1;
                mHandler.removeMessages(0);
                mHandler.removeMessages(2);
                mHandler.removeMessages(1);
                mHandler.sendMessageDelayed(message,20000);
                ActionProviderJs mActionJs = new ActionProviderJs(mContext, new Handler(){
                	@Override
                	public void handleMessage(Message msg) {
                		SHPResponse shpResponse = (SHPResponse) msg.obj;
                        // Status 200 to 299 stores scheduler data. Status 400, 401 or 404 shows a
                        // failure toast. Any other code shows the disconnect popup unless the
                        // activity is finishing.
                        if (shpResponse.statusCode >= 200 && shpResponse.statusCode < 300) {
                            DVMDataManager.getInstance().parseSchedulerData(mContext, shpResponse);
                            closeDVMProgressDialog();
                        } else if (shpResponse.statusCode == 401 || shpResponse.statusCode == 404 || shpResponse.statusCode == 400) {
                        	closeDVMProgressDialog();
                        	showCustomToast("Requested Operation failed!");
                        } else {
                            DebugLog.debugMessage(TAG, "fail");
                            closeDVMProgressDialog();
                            if(!isFinishing())
                               disconnectpopup();
                        }
                	}
                
                });
                mActionJs.getActions();
            }else if(msg.what == 1){//alert dialog
                closeDVMProgressDialog();
                if(!isFinishing())
                    disconnectpopup();
            }
            return false;
        }
    }

    /**
     * Acts only when no dialog exists, so a repeat call while one is open neither restarts the 20
     * s timer nor changes its code. msgWhat picks what fires after 20 s: 0 device re-request, 2
     * action request, 1 disconnect popup.
     */
    public void showDVMProgressDialog(int msgWhat)
    {
        if (mProgress == null)
        {
            Log.d(TAG, "BaseActivity : showDVMProgressDialog");
            mProgress = new LoadingTransparentDialog(mContext);
            mProgress.setAutoCloseMode(false);

            Message message = mHandler.obtainMessage();
            message.what = msgWhat;
            mHandler.removeMessages(0);
            mHandler.removeMessages(1);
            mHandler.removeMessages(2);
            mHandler.sendMessageDelayed(message, 20000L);
            mProgress.show();
        }

    }

    /**
     * Dismisses and cancels all pending timers only when the dialog is showing and the activity is
     * not finishing. The reference is always dropped, so the next show creates a new dialog.
     */
    public void closeDVMProgressDialog()
    {
        if (mProgress != null)
        {
            Log.d(TAG, "BaseActivity : closeDVMProgressDialog");
            if(!isFinishing() && mProgress.isShow() ){
                mProgress.dismiss();
                mHandler.removeMessages(0);
                mHandler.removeMessages(1);
                mHandler.removeMessages(2);
            }
            mProgress = null;
        }
    }
    
    /**
     * The handler parameter hides the field, so the device reply goes to the caller's handler
     * while the 20 s what 0 timer goes to this activity's handler.
     */
    public void getDeviceFromOnResume(Handler mHandler,String wifiuuid) {
    	
    	try{
    		// This first construction only probes whether a provider can be built. On an exception
    		// the launcher's initialize runs and a 10 ms pause follows before the real provider is
    		// created.
    		DeviceProviderJs deviceProvider = new DeviceProviderJs(mContext, null);
    	} catch(Exception e){    		
    		e.printStackTrace();
    		SmartHomeLauncherActivity.initialize(mContext);
    		try {
				Thread.sleep(10);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
    	}
    	DeviceProviderJs mDeviceProviderJs = new DeviceProviderJs(mContext, mHandler);
    	mDeviceProviderJs.getDevicesById(wifiuuid);
    	
        showDVMProgressDialog(0);
    }
    
    /**
     * Gathers the UUIDs of all indoor units, stores them under the current wifi kit UUID, then
     * prunes that kit's groups against the new list.
     */
    public void updateIndoors(){
    	List<SmartHomeDVMData> smartHomeDVMDataList = DVMDataManager.getInstance().getIndoorList();
    	List<String> indoors = new ArrayList<String>();
    	for( SmartHomeDVMData data : smartHomeDVMDataList){
    		indoors.add(data.getUuid());
    	}
        //check if DVM already present
	    if (DVMListManager.getInstance(mContext)
	                .isDVMOnList(DVMDataManager.getInstance().getSmartHomeDVMWifikitData().getWifiKitUUID())
	                && DVMListManager.getInstance(mContext).getAllLists().get(DVMDataManager.getInstance().getSmartHomeDVMWifikitData().getWifiKitUUID()) != null) {
	            // Updates only when the kit is on the list and its map entry is non-null;
	            // otherwise a new entry is inserted.
	            DVMListManager.getInstance(mContext).checkAndUpdateDVM(DVMDataManager.getInstance().getSmartHomeDVMWifikitData().getWifiKitUUID(), indoors);
        } else {
            DVMListManager.getInstance(mContext).insertNewDVM(DVMDataManager.getInstance().getSmartHomeDVMWifikitData().getWifiKitUUID(), indoors);
        }
        
        // Must run after the list is stored, because group pruning reads indoors back from
        // DVMListManager.
        checkAndUpdateGroups(DVMDataManager.getInstance().getSmartHomeDVMWifikitData().getWifiKitUUID());
    }
    
    public boolean isDisconnectPopupCalled() {
		return isDisconnectPopupCalled;
	}

	public void setDisconnectPopupCalled(boolean isDisconnectPopupCalled) {
		this.isDisconnectPopupCalled = isDisconnectPopupCalled;
	}

	/**
	 * The builder is created only while none exists, so a timeout and a disconnect notice arriving
	 * together still show one popup. It cannot be cancelled, so the button is the only way out.
	 */
	public void disconnectpopup(){
        setDisconnectPopupCalled(true);
        closeDVMProgressDialog();
        Log.d(TAG, "BaseActivity : showDisconnectDialog");
            if (mDeleteDialogBuilder == null) {  
                mDeleteDialogBuilder = new PopupBasicBuilder(mContext,PopupBasicBuilder.ePopupButtonStyle.single,
                        R.string.DVMMOB_disconnect_title ,R.string.DVMMOB_connect_error,
                        R.string.CONMOB_ok);
                
                mDeleteDialogBuilder.setCancelable(false);
                mDeleteDialogBuilder.setOnCancelClickListener(new View.OnClickListener() {

                    public void onClick(View v) {
                        DebugLog.debugMessage(TAG, "Disconnectpopup:onClick");
                        // Order: start the lock service intent, leave the app, then dismiss and
                        // drop the builder so a later disconnect can build a new popup.
                        fireSHScreenLockException();
                        finishAll();
                        DebugLog.debugMessage(TAG, "Disconnectpopup:mAlertDialogBuilder is null : " + mDeleteDialogBuilder);
                        if(mDeleteDialogBuilder != null){
                            mDeleteDialogBuilder.dismiss();
                            mDeleteDialogBuilder = null;
                        }
                    }
                });
                mDeleteDialogBuilder.show();
                
                DebugLog.debugMessage(TAG, "Disconnectpopup");
            }
    }
    
    /**
     * The launcher simply finishes itself. Any other screen starts DVMListActivity with CLEAR_TOP,
     * which clears the activities above it, and passes the exitapp extra.
     */
    public void finishAll(){
    	stopSubscription();
        if(this instanceof SmartHomeLauncherActivity ){
            DebugLog.debugMessage(TAG, "finishAll-SmartHomeLauncherActivity");
            finish();
        }else{
           Intent i= new Intent();
           i.setClass(mContext, DVMListActivity.class);
           i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
           i.putExtra("exitapp", true);
           startActivity(i);
        }
    }

	/**
	 * Example: group A [u1,u2,u3] with indoors [u1,u3] is updated to [u1,u3], and group B [u4] is
	 * deleted. Removals are collected and applied after the loop. The put inside the loop only
	 * replaces the value of a key that already exists.
	 */
	public void checkAndUpdateGroups(String uuid) {
	    DVMGroupManager dvmGrpMgr = DVMGroupManager.getInstance(mContext);
	    
        Map<String, List<String>> allGroupForDVMUUID = dvmGrpMgr.getAllGroupsWithUUID(uuid);
        List<String> groupToBeDeleted = new ArrayList<String>();
        
        if(allGroupForDVMUUID != null){
            for(Map.Entry<String, List<String>> entry: allGroupForDVMUUID.entrySet()){
                String groupName = entry.getKey();
                List<String> uuidList = entry.getValue();
                
                // Read back from DVMListManager for every group. It reflects what updateIndoors
                // just stored.
                List<String> indoors = DVMListManager.getInstance(mContext).getListForUUID(uuid);
                
                List<String> outputResult = new ArrayList<String>();
                findOutNewIndoors(uuidList, indoors, outputResult);
				if ( outputResult.size( )>0){
					allGroupForDVMUUID.put(groupName, outputResult);
				} else {
					groupToBeDeleted.add(groupName);
				}
            }
            
            for(String groupName: groupToBeDeleted){
                allGroupForDVMUUID.remove(groupName);
            }
            Set<String> groups = allGroupForDVMUUID.keySet();
            
            for(String group: groups){
                dvmGrpMgr.updateGroup(uuid, group, allGroupForDVMUUID.get(group));
            }
            
            for(String groupName: groupToBeDeleted){
                dvmGrpMgr.deleteGroup(uuid, groupName);
            }
        }
	}

	/**
	 * Keeps the members of the current group that are still among the indoors, in group order. A
	 * null group list adds nothing, so that group is deleted.
	 */
	private void findOutNewIndoors(List<String> currentGroupList,
			List<String> allIndoors, List<String> outputResult) {
		
		if(currentGroupList !=null ){
			for(String uuid: currentGroupList){
				if(allIndoors.contains(uuid)){
					outputResult.add(uuid);
				}
			}
		}
	}
	    
	    /**
	     * Starts the lock service named by the action string, limited to the given package, and
	     * flags that the app went to the background.
	     */
	    public void fireSHScreenLockException() {
	    	DebugLog.debugMessage(TAG, "fireSHScreenLockException");
	        Intent callLockService = new Intent("com.samsung.smarthome.Lock");
	        callLockService.setPackage("com.samsung.smarthome");
	        callLockService.putExtra("isWentBackground", true);
	        startService(callLockService);
	    }

	    /**
	     * Does nothing unless Defines.isLockScreenOn. Otherwise it opens the named password
	     * activity in the other package, passing both passwords from Defines as extras.
	     */
	    public void startHomeScreenPassword() {
	        if (Defines.isLockScreenOn) {
	            Log.d("ScreenLock", "startHomeScreenPassword");
	            Intent i = new Intent();
	            i.setComponent(new ComponentName("com.samsung.smarthome", "com.samsung.smarthome.HomeScreenPassword"));
	            i.putExtra("orignal_password", Defines.lockScreenPassword);
	            i.putExtra("isintermediatelock", true);
	            i.putExtra("homeViewLockPassword", Defines.homeviewLockPassword);
	            i.putExtra("isHomeViewLock", true);
	            startActivity(i); // pincode
	        }
	    }

	    /**
	     * Registered for both screen-on and screen-off, but acts only on screen-off. It marks the
	     * app as in the background and clears the lock flag, so the next onResume asks for the
	     * password.
	     */
	    private static class ScreenReceiver extends BroadcastReceiver {
	        @Override
	        public void onReceive(Context context, Intent intent) {
	        	DebugLog.debugMessage("ScreenReceiver", "ScreenReceiver");
	            if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
	                Defines.isAppInBackground = true;
	                setmIsOpenScreenLock(false);
	            } 
	        }
	    }

	    public static boolean ismIsOpenScreenLock() {
	        return mIsOpenScreenLock;
	    }

	    public static void setmIsOpenScreenLock(boolean mIsOpenScreenLock) {
	        BaseActivity.mIsOpenScreenLock = mIsOpenScreenLock;
	    }
}
