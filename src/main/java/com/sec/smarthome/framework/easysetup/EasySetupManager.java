/*
 * Runs easy setup sessions that move a device onto the home Wi-Fi access point and register it,
 * with one EasySetupInstance per session. Each start method on the manager takes the next numeric
 * token from getToken and builds an instance with an EasySetupStateIndicator. It stores the
 * instance in the static easySetupMap only when the instance's start method returns true, and that
 * token is what callers later pass to cancelEasySetup. An instance drives a chain of asynchronous
 * requests: home AP details, device token, auth code, server registration, peer id and SAMI info.
 * Their replies arrive on two Handlers, and a Wi-Fi broadcast receiver plus SSDP discovery link
 * the steps once the phone is back on the home AP. Progress, errors and the result go to the
 * caller's IEasySetupStatus, and the error and success ends tell the indicator, which drops the
 * map entry.
 */
package com.sec.smarthome.framework.easysetup;
import android.content.Context;
import android.util.Log;
import com.sec.smarthome.framework.protocol.device.DeviceJs;
import com.sec.smarthome.framework.protocol.device.DeviceTokenJs;
import com.sec.smarthome.framework.service.device.DeviceProviderJs;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import android.os.Handler;
import android.os.Message;
import com.sec.smarthome.framework.common.Logger;
import com.sec.smarthome.framework.common.network.NetworkConnInfo;
import com.sec.smarthome.framework.protocol.foundation.SHPResponse;
import com.sec.smarthome.framework.protocol.foundation.SamiJs;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import com.sec.smarthome.framework.common.SgwConfig;
import com.sec.smarthome.framework.ssdp.ShpControlPoint;
import android.content.IntentFilter;
import com.sec.smarthome.framework.protocol.configuration.NetworkJs;
import com.sec.smarthome.framework.protocol.configuration.RemoteJs;
import com.sec.smarthome.framework.protocol.configuration.WiFiJs;
import android.net.wifi.WifiConfiguration;
import com.sec.smarthome.framework.notification.receiver.HomeGatewayReceiver;
import com.sec.smarthome.framework.notification.receiver.NotificationListener;
import com.sec.smarthome.framework.service.util.UtilProviderJs;
import java.util.Iterator;
import java.util.List;
import java.util.ArrayList;
import java.net.MalformedURLException;
import java.net.URL;

/*
 * The EasySetup Manager class is the implementation of the IEasySetup interface.
 */
public class EasySetupManager implements IEasySetup {
    /**
     * Callback notified when the easy setup operation for one token finishes.
     */
    private static class EasySetupStateIndicator {
        /**
         * This method will get called when easy setup is completed.
         */
        public void easySetupCompleted(String token, boolean result) {
      // Looks the finished token up in the shared map. Calling getClass() on a null result throws
      // NullPointerException, which is caught to return early. So a token that was never
      // registered, such as one whose start returned false, is ignored, and so is a token already
      // removed by an earlier completion. A second completion for the same token therefore does
      // nothing.
      EasySetupInstance instance = (EasySetupInstance) EasySetupManager.easySetupMap.get(token);
      
      try{
        instance.getClass();
      }catch (NullPointerException e) {
        return;
      }
      
      // This is the only place an entry leaves easySetupMap. The result flag is not read, so
      // success and failure end the same way. cancelEasySetup does not reach this method, so a
      // cancelled session keeps its map entry until one of the instance's end methods runs.
      EasySetupManager.easySetupMap.remove(token);
    }
  }
  
  /**
   * Log tag shared by the manager and every instance. The static block below assigns it once from
   * two 16-element int arrays, during class initialization and so before any instance can log with
   * it.
   */
  static String TAG;
  
  /**
   * Counter behind getToken. It starts at 0 and is only ever increased, so the first session gets
   * token "1", the second "2", and so on. Starts that fail still consume a number.
   */
  private static int easySetupInstanceNo;
  
  /**
   * Maps a token string to its running instance. Start methods add an entry only after a
   * successful start, and EasySetupStateIndicator.easySetupCompleted removes it. The keys are the
   * decimal strings produced by getToken, so lookups need an equal String.
   */
  private static HashMap<String, EasySetupInstance> easySetupMap;
  
  static {
    // XOR-encoded string
    int[] encoded = new int[16];
    encoded[15] = 6921;
    encoded[14] = -27266;
    encoded[13] = -14;
    encoded[12] = -12222;
    encoded[11] = -66;
    encoded[10] = -54;
    encoded[9] = -127;
    encoded[8] = -30;
    encoded[7] = -81;
    encoded[6] = -123;
    encoded[5] = -2;
    encoded[4] = -28;
    encoded[3] = -85;
    encoded[2] = -80;
    encoded[1] = -37;
    encoded[0] = -64;
    int[] mask = new int[16];
    mask[15] = 7035;
    mask[14] = -27365;
    mask[13] = -107;
    mask[12] = -12253;
    mask[11] = -48;
    mask[10] = -85;
    mask[9] = -52;
    mask[8] = -110;
    mask[7] = -38;
    mask[6] = -15;
    mask[5] = -101;
    mask[4] = -73;
    mask[3] = -46;
    mask[2] = -61;
    mask[1] = -70;
    mask[0] = -123;
    // Each output character is the XOR of encoded[i] and mask[i], then narrowed to 16 bits by the
    // char cast below. The loop runs over mask.length, so the two arrays must have the same length
    // for every character to be decoded.
    for (int i = 0; i < mask.length; i++) {
      encoded[i] = mask[i] ^ encoded[i];
    }
    char[] chars = new char[encoded.length];
    for (int i = 0; i < chars.length; i++) {
      chars[i] = (char) encoded[i];
    }
    // The decoded characters become TAG. The instance counter and the map are set right after it,
    // all during class initialization.
    TAG = new StringBuilder().append(chars).toString().intern();
    easySetupInstanceNo = 0;
    easySetupMap = new HashMap<String, EasySetupInstance>();
  }
  
  @Override
  public Object startEasySetup(Context context, EasySetupType easySetupType, String selfUUID, String selfIP, String homeAPSSID, String homeAPPass,
                               String homeAPEncryptionType, String homeAPType, String deviceType, long spendTimePriorConnectToHomeAP, SHSManagerUtility shsManagerUtility, IEasySetupStatus callback)
  {
    // A token is taken before the start call, so a failed start still uses up a number. For
    // example, if the first call fails and the second succeeds, the second returns "2", not "1".
    String token = getToken();
    // Each instance gets its own EasySetupStateIndicator. The indicator holds no state of its own
    // and works only through the static map and the token passed back to it.
    EasySetupInstance instance = new EasySetupInstance(token, new EasySetupStateIndicator());
    
    // The instance runs its first synchronous steps inside this call: it checks the arguments,
    // sets the gateway address, installs the notification listener and sends the home AP details.
    // The boolean tells whether it accepted the arguments and started.
    boolean result = instance.startEasySetup(context, easySetupType, selfUUID, selfIP, homeAPSSID, homeAPPass, homeAPEncryptionType, homeAPType, deviceType, spendTimePriorConnectToHomeAP, shsManagerUtility, callback);
    
    if(result)
    {
      // The entry is added only after the start call returns. A completion that the instance
      // reports during that call therefore finds no entry to remove.
      easySetupMap.put(token, instance);
    }
    else
    {
      // A null return tells the caller that nothing is kept for this attempt, so there is nothing
      // to cancel.
      token = null;
    }
    
    // Returned as Object to match IEasySetup. cancelEasySetup expects this same String back,
    // because the map lookup compares keys with String equality.
    return token;
  }
  
  @Override
  public Object startEasySetupForAlreadySoftAPMode(Context context, EasySetupType easySetupType, String selfUUID, String selfIP,  String homeAPSSID, String homeAPPass,
                                                  String homeAPEncryptionType, String homeAPType, String deviceType, long spendTimePriorConnectToHomeAP, IEasySetupStatus callback) {
    
    String token = getToken();
    EasySetupInstance instance = new EasySetupInstance(token, new EasySetupStateIndicator());
    
    // Same registration pattern as startEasySetup. The instance marks itself as already in soft AP
    // mode, so the device-token reply later finishes the run directly instead of asking for an
    // auth code.
    boolean result = instance.startEasySetupForAlreadySoftAPMode(context, easySetupType, selfUUID, selfIP, homeAPSSID, homeAPPass, homeAPEncryptionType, homeAPType, deviceType, spendTimePriorConnectToHomeAP,  callback);
    
    if(result)
    {
      easySetupMap.put(token, instance);
    }
    else
    {
      token = null;
    }
    
    return token;
  }
  
  @Override
  public Object startEasySetupForTokenExpiration(Context context, EasySetupType easySetupType,
                                                 String selfIP, DeviceJs hubDeviceInfo, SHSManagerUtility shsManagerUtility, IEasySetupStatus callback) {
    
    String token = getToken();
    EasySetupInstance instance = new EasySetupInstance(token, new EasySetupStateIndicator());
    
    // This path asks the server for a fresh auth code straight away and never requests a device
    // token; see EasySetupInstance.startEasySetupForTokenExpiration. The instance can report an
    // error inside this call if the auth-code request is refused.
    boolean result = instance.startEasySetupForTokenExpiration(context, easySetupType, selfIP, hubDeviceInfo, shsManagerUtility, callback);
    
    if(result)
    {
      easySetupMap.put(token, instance);
    }
    else
    {
      token = null;
    }
    
    return token;
  }
  
  @Override
  public DeviceJs getSelfDeviceInfo() {
    
    // The manager keeps no device information of its own, so callers always get null here.
    return null;
  }

  @Override
  public Object startEasySetupForEthernetControlled(Context mContext, EasySetupType easySetupType, String selfIP, String selfUUID,
                                                 DeviceJs targetDeviceInfo, SHSManagerUtility shsManagerUtility, IEasySetupStatus callback) {
    
    String token = getToken();
    EasySetupInstance instance = new EasySetupInstance(token, new EasySetupStateIndicator());
    
    // Starts from a known target IP. The instance requests the device token at once and skips the
    // home AP details, the Wi-Fi switch and SSDP discovery.
    boolean result = instance.startEasySetupForEthernetControlled(mContext, easySetupType, selfIP, selfUUID, targetDeviceInfo, shsManagerUtility, callback);
    
    if(result)
    {
      easySetupMap.put(token, instance);
    }
    else
    {
      token = null;
    }
    
    return token;
  }

  public void startEasySetupForSAMI(Context mContext, String targetDeviceIP, String homeAPPass, DeviceJs targetDeviceInfo, IEasySetupStatus callback) {
    
    // Unlike the other start methods, this one returns nothing, takes no token from getToken and
    // never adds the instance to easySetupMap, so cancelEasySetup cannot reach this session.
    String tag = TAG;
    // XOR-encoded string
    int[] encoded = new int[21];
    encoded[20] = 31803;
    encoded[19] = -2255;
    encoded[18] = -74;
    encoded[17] = -29826;
    encoded[16] = -7;
    encoded[15] = -24210;
    encoded[14] = -25;
    encoded[13] = -23;
    encoded[12] = 9768;
    encoded[11] = 25426;
    encoded[10] = 12294;
    encoded[9] = -22173;
    encoded[8] = -48;
    encoded[7] = 10578;
    encoded[6] = 5960;
    encoded[5] = 10834;
    encoded[4] = 23134;
    encoded[3] = -30680;
    encoded[2] = -23;
    encoded[1] = 30056;
    encoded[0] = -6906;
    int[] mask = new int[21];
    mask[20] = 31858;
    mask[19] = -2180;
    mask[18] = -9;
    mask[17] = -29907;
    mask[16] = -117;
    mask[15] = -24319;
    mask[14] = -95;
    mask[13] = -103;
    mask[12] = 9821;
    mask[11] = 25382;
    mask[10] = 12387;
    mask[9] = -22224;
    mask[8] = -87;
    mask[7] = 10529;
    mask[6] = 5929;
    mask[5] = 10775;
    mask[4] = 23082;
    mask[3] = -30630;
    mask[2] = -120;
    mask[1] = 29980;
    mask[0] = -6795;
    // Decodes a 21-character debug line the same way as the static block. Only the log output uses
    // it.
    for (int i = 0; i < mask.length; i++) {
      encoded[i] = mask[i] ^ encoded[i];
    }
    char[] chars = new char[encoded.length];
    for (int i = 0; i < chars.length; i++) {
      chars[i] = (char) encoded[i];
    }
    Log.d(tag, new StringBuilder().append(chars).toString().intern());
    
    String token = ""; 
    EasySetupInstance instance = new EasySetupInstance(token, new EasySetupStateIndicator());
    
    // The instance stores the context, callback and device info and begins with the SAMI info
    // request. targetDeviceIP only reaches a debug log there.
    instance.startEasysetupForSAMI(mContext, targetDeviceIP, homeAPPass, targetDeviceInfo, callback);
  }

  @Override
  public Object startEasySetupForInHome(Context context, EasySetupType easySetupType, String selfUUID,
      String selfIP, String homeAPSSID, String homeAPPass,
      String homeAPEncryptionType, String homeAPType, String deviceType,
      long spendTimePriorConnectToHomeAP, IEasySetupStatus callback) {
    String token = getToken();
    EasySetupInstance instance = new EasySetupInstance(token, new EasySetupStateIndicator());

    // The instance runs the same soft AP start and then switches to in-home mode. In that mode the
    // device-token reply finishes the run straight away, with empty auth values sent to the
    // device.
    boolean result = instance.startEasySetupForInHome(context, easySetupType, selfUUID, selfIP, homeAPSSID, homeAPPass, homeAPEncryptionType, homeAPType, deviceType, spendTimePriorConnectToHomeAP, callback);

    if(result)
    {
      easySetupMap.put(token, instance);
    }
    else
    {
      token = null;
    }

    return token;

  }

  @Override
  public Object startEasySetupForHomeAP(Context context, EasySetupType easySetupType, String selfUUID,
      String selfIP, String homeAPSSID, String homeAPPass,
      String homeAPEncryptionType, String homeAPType, String deviceType,
      long spendTimePriorConnectToHomeAP, IEasySetupStatus callback) {
    String token = getToken();
    EasySetupInstance instance = new EasySetupInstance(token, new EasySetupStateIndicator());

    // In home AP mode the device-token reply leads to the SAMI info request instead of the
    // auth-code step.
    boolean result = instance.startEasySetupForHomeAP(context, easySetupType, selfUUID, selfIP, homeAPSSID, homeAPPass, homeAPEncryptionType, homeAPType, deviceType, spendTimePriorConnectToHomeAP, callback);

    if(result)
    {
      easySetupMap.put(token, instance);
    }
    else
    {
      token = null;
    }

    return token;
  }
  
  /**
   * Increments the shared counter and returns it as a decimal string; for example, a counter of 4
   * gives "5". After Integer.MAX_VALUE the int wraps, so the next token would be "-2147483648".
   */
  private synchronized String getToken()
  {
    easySetupInstanceNo++;
    return easySetupInstanceNo + "";
  }
  
  @Override
  public boolean cancelEasySetup(Object token) {
    
    boolean ret = false;
    
    // getClass() on a null token throws NullPointerException, so null is rejected with false
    // before the map is touched.
    try{
      token.getClass();
    }catch (NullPointerException e) {
      return false;
    }
    
    // The lookup uses equals, so the caller must pass the same string value that a start method
    // returned. A failed start returned null, and that was rejected above.
    EasySetupInstance instance = easySetupMap.get(token);
    
    try{
      // No entry, because the token was never registered or has already completed, gives false.
      instance.getClass();
    }catch (NullPointerException e) {
      return false;
    }
    
    // The instance's cancel returns true in every case and does not remove the map entry.
    ret = instance.cancelEasySetup(token);
    
    return ret;
  }

    /**
     * One setup session. The fields hold the arguments of the start call, the step in flight
     * (currentCMD), the reported state (currentState) and the retry counters. The two Handlers,
     * the broadcast receiver, the SSDP listener and the notification listener each move the
     * session forward by calling the next send or update method. A session ends through
     * updateESError, updateFinalESStatus or updateFinalESStatusWithIP, which all tell the
     * manager's indicator, or through cancelEasySetup, which only releases receivers and the
     * timer.
     */
    class EasySetupInstance {

    /**
     * The caller's listener for onUpdate, onFailure, onSuccess and onSuccessWithIP. When it is
     * null, no report is delivered, but states are still recorded.
     */
    private IEasySetupStatus easySetupCallback;

		//The current state of Easy Setup is indicated by this variable.
		private IEasySetupStatus.EasySetupStates currentState;
    
    /**
     * Set by every start method. Providers, receivers and getSystemService calls all use it, so no
     * request may be made before a start method has assigned it.
     */
    private Context mContext = null;
    /**
     * Provider bound to mRespHandler, used for the home AP details put and the peer id put. The
     * start methods create it; the SAMI start does not.
     */
    private DeviceProviderJs mDeviceProviderJs = null;
    /**
     * Set true only by startEasySetupForInHome, and cleared by the other starts. It is read when
     * the device token arrives, to skip the auth-code request.
     */
    private boolean isInHomeMode = false;
    /**
     * Base address of the device. It comes from the SSDP location, reduced to scheme and
     * authority, or from the start argument in the ethernet and token-expiration paths. It serves
     * as the gateway address and is passed to onSuccessWithIP.
     */
    private String mTargetDeviceIP;
    /**
     * Identity sent with every device-token request, including retries.
     */
    private String selfUUID;
		//This variable is used to store the device Token Obtained for this Easy Setup.
		private DeviceTokenJs deviceToken = null;
    /**
     * Home AP values from the start call. sendHomeAPDetails sends them to the device, the
     * broadcast receiver matches the SSID, and connectToAP uses the SSID, password and type to
     * rejoin.
     */
    private String homeAPType;
    private String homeAPencryptionType;
    private String homeAPSSID;
    private String homeAPPass;
    private String deviceType;
    /**
     * Set by startEasySetupForHomeAP and not reset by startEasySetup. When the device token
     * arrives, it is checked before in-home and already-AP mode.
     */
    private boolean forHomeAP = false;
    /**
     * The device being set up. Its uuid selects the SSDP announcement, its name goes to
     * SAMIManager.registerDevice, and it is sent with the server registration. The notification
     * listener sets it in the soft AP flow; other flows take it from the start argument.
     */
    private DeviceJs targetDeviceInfo = null;
		//The shsManagerUtility variable holds the instance of the class that is responsible for
		//the server side transactions.
		private SHSManagerUtility shsManagerUtility;
    /**
     * Set on the first matching SSDP announcement, so later announcement lists and repeated
     * registerForSSDP calls do not request the token again. The start methods reset it to false.
     */
    private boolean isFoundDevice = false;
    
    /**
     * Default of 5000 ms, replaced by a non-zero delay passed to startEasySetup.
     * currentHomeAPDelay is reset to 0 by connectToAP before each timer starts, and
     * HomeApDelayTask receives this instance.
     */
    long connectedHomeApDelay = 5000;
    long currentHomeAPDelay = 0;
    
    /**
     * Retry budget for the token request. The counter starts at 0 and is increased before each
     * retry. With a maximum of 5, failures one to five trigger retries with counts 1 to 5, and the
     * sixth failure resets the count and ends the run, for six requests in all.
     */
    private int retrySHPconnectMaxCnt = 5;
        private int currentRetryDeviceTokenCnt = 0;
    
    /**
     * Set before startEasySetup by startEasySetupForAlreadySoftAPMode and never cleared in this
     * class. It makes the token reply finish directly without an auth code.
     */
    public boolean isAlreadyAPMode = false;
    
    private TimerTask mTask = null;
    /**
     * Created by connectToAP and null until then. onReceive cancels it once the home AP connection
     * is seen, and cancelEasySetup cancels it too.
     */
    Timer mTimer = null;
        /**
         * Step in flight, set just before each request: 11069 for the home AP details, 11090 for
         * the device token, 11020 for the peer id. The handler does not read the response of a
         * reply whose what is 99000, and uses this field to know which step failed.
         */
        private int currentCMD = 0;
        // Log texts are kept XOR-encoded: each is decoded from a data array and a key array before use.
        private Handler mRespHandler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                // What 99000 is handled entirely inside this block, and every branch returns, so
                // message.obj is never cast for it. The failing step comes from currentCMD, not
                // from message.what.
                if (message.what == 99000) {
                    String headTag = EasySetupManager.TAG;
                    int[] headData = new int[22];
                    headData[21] = -5;
                    headData[20] = 23388;
                    headData[19] = 23675;
                    headData[18] = 11576;
                    headData[17] = -30400;
                    headData[16] = -22;
                    headData[15] = -82;
                    headData[14] = 23629;
                    headData[13] = 30990;
                    headData[12] = -21194;
                    headData[11] = -1;
                    headData[10] = -60;
                    headData[9] = -22779;
                    headData[8] = -8;
                    headData[7] = -91;
                    headData[6] = -25289;
                    headData[5] = -46;
                    headData[4] = -38;
                    headData[3] = 9585;
                    headData[2] = -23200;
                    headData[1] = -21;
                    headData[0] = 15637;
                    int[] headKey = new int[22];
                    headKey[21] = -37;
                    headKey[20] = 23398;
                    headKey[19] = 23643;
                    headKey[18] = 11612;
                    headKey[17] = -30419;
                    headKey[16] = -119;
                    headKey[15] = -114;
                    headKey[14] = 23568;
                    headKey[13] = 31068;
                    headKey[12] = -21127;
                    headKey[11] = -83;
                    headKey[10] = -106;
                    headKey[9] = -22720;
                    headKey[8] = -89;
                    headKey[7] = -18;
                    headKey[6] = -25243;
                    headKey[5] = -99;
                    headKey[4] = -115;
                    headKey[3] = 9509;
                    headKey[2] = -23259;
                    headKey[1] = -91;
                    headKey[0] = 15694;
                    for (int i = 0; i < headKey.length; i++) {
                        headData[i] = headKey[i] ^ headData[i];
                    }
                    char[] headChars = new char[headData.length];
                    for (int i = 0; i < headChars.length; i++) {
                        headChars[i] = (char) headData[i];
                    }
                    String head = new StringBuilder().append(headChars).toString().intern();
                    // The decoded head text is followed by the numeric what, so this error line
                    // ends in 99000.
                    Logger.e(headTag, new StringBuilder(head).append(message.what).toString());
                    // Chooses the outcome from the step that was in flight when the 99000 reply
                    // came.
                    switch (EasySetupInstance.this.currentCMD) {
                        // The peer id put from sendPeerIdToDevice did not complete, so the run
                        // ends with the peer id delivery error.
                        case 11020:
                            {
                                String tag = EasySetupManager.TAG;
                                int[] data = new int[42];
                                data[41] = 32324;
                                data[40] = -13775;
                                data[39] = -104;
                                data[38] = -18;
                                data[37] = 27771;
                                data[36] = 5939;
                                data[35] = 4444;
                                data[34] = -23997;
                                data[33] = -19;
                                data[32] = 25626;
                                data[31] = -2000;
                                data[30] = -67;
                                data[29] = -100;
                                data[28] = -72;
                                data[27] = -85;
                                data[26] = 21354;
                                data[25] = 6414;
                                data[24] = 22108;
                                data[23] = 8962;
                                data[22] = 12396;
                                data[21] = 14717;
                                data[20] = -18564;
                                data[19] = -27;
                                data[18] = -2;
                                data[17] = -25808;
                                data[16] = -44;
                                data[15] = -26;
                                data[14] = -8;
                                data[13] = 32362;
                                data[12] = -7892;
                                data[11] = -76;
                                data[10] = -220;
                                data[9] = -74;
                                data[8] = -114;
                                data[7] = -109;
                                data[6] = 11587;
                                data[5] = -29586;
                                data[4] = -45;
                                data[3] = -18927;
                                data[2] = -29;
                                data[1] = -28907;
                                data[0] = -44;
                                int[] key = new int[42];
                                key[41] = 32278;
                                key[40] = -13698;
                                key[39] = -54;
                                key[38] = -68;
                                key[37] = 27710;
                                key[36] = 5996;
                                key[35] = 4375;
                                key[34] = -24047;
                                key[33] = -94;
                                key[32] = 25677;
                                key[31] = -1948;
                                key[30] = -8;
                                key[29] = -46;
                                key[28] = -104;
                                key[27] = -111;
                                key[26] = 21322;
                                key[25] = 6483;
                                key[24] = 22041;
                                key[23] = 9046;
                                key[22] = 12323;
                                key[21] = 14640;
                                key[20] = -18631;
                                key[19] = -73;
                                key[18] = -95;
                                key[17] = -25730;
                                key[16] = -101;
                                key[15] = -81;
                                key[14] = -84;
                                key[13] = 32299;
                                key[12] = -7810;
                                key[11] = -31;
                                key[10] = -157;
                                key[9] = -1;
                                key[8] = -56;
                                key[7] = -35;
                                key[6] = 11532;
                                key[5] = -29651;
                                key[4] = -116;
                                key[3] = -18875;
                                key[2] = -74;
                                key[1] = -28859;
                                key[0] = -113;
                                for (int i = 0; i < key.length; i++) {
                                    data[i] = key[i] ^ data[i];
                                }
                                char[] chars = new char[data.length];
                                for (int i = 0; i < chars.length; i++) {
                                    chars[i] = (char) data[i];
                                }
                                Logger.i(tag, new StringBuilder().append(chars).toString().intern());
                                EasySetupInstance.this.updateESError(IEasySetup.IEasySetupStatus.EasySetupErrorStates.ES_ERROR_FAILED_TO_DELIVER_PEERID_TO_DEVICE);
                                return;
                            }
                        // The home AP details put from sendHomeAPDetails did not complete, so the
                        // run ends as a connection error.
                        case 11069:
                            {
                                String tag = EasySetupManager.TAG;
                                int[] data = new int[44];
                                data[43] = -11;
                                data[42] = -65;
                                data[41] = -26062;
                                data[40] = -56;
                                data[39] = -12528;
                                data[38] = -112;
                                data[37] = -53;
                                data[36] = -106;
                                data[35] = 19826;
                                data[34] = -15846;
                                data[33] = -106;
                                data[32] = -18064;
                                data[31] = -9;
                                data[30] = -12182;
                                data[29] = -22;
                                data[28] = -5;
                                data[27] = 24851;
                                data[26] = -10702;
                                data[25] = -99;
                                data[24] = -9684;
                                data[23] = -107;
                                data[22] = -29368;
                                data[21] = -39;
                                data[20] = -46;
                                data[19] = 7436;
                                data[18] = -26302;
                                data[17] = -41;
                                data[16] = -19174;
                                data[15] = -4;
                                data[14] = -11471;
                                data[13] = -110;
                                data[12] = -107;
                                data[11] = -40;
                                data[10] = -27644;
                                data[9] = -35;
                                data[8] = -4036;
                                data[7] = -66;
                                data[6] = -61;
                                data[5] = -19446;
                                data[4] = -21;
                                data[3] = -86;
                                data[2] = -86;
                                data[1] = -16;
                                data[0] = -13485;
                                int[] key = new int[44];
                                key[43] = -89;
                                key[42] = -16;
                                key[41] = -26016;
                                key[40] = -102;
                                key[39] = -12459;
                                key[38] = -49;
                                key[37] = -128;
                                key[36] = -60;
                                key[35] = 19773;
                                key[34] = -15795;
                                key[33] = -62;
                                key[32] = -18123;
                                key[31] = -71;
                                key[30] = -12214;
                                key[29] = -48;
                                key[28] = -37;
                                key[27] = 24910;
                                key[26] = -10655;
                                key[25] = -42;
                                key[24] = -9602;
                                key[23] = -38;
                                key[22] = -29409;
                                key[21] = -115;
                                key[20] = -105;
                                key[19] = 7490;
                                key[18] = -26339;
                                key[17] = -103;
                                key[16] = -19115;
                                key[15] = -75;
                                key[14] = -11419;
                                key[13] = -45;
                                key[12] = -57;
                                key[11] = -115;
                                key[10] = -27581;
                                key[9] = -108;
                                key[8] = -3974;
                                key[7] = -16;
                                key[6] = -116;
                                key[5] = -19383;
                                key[4] = -76;
                                key[3] = -2;
                                key[2] = -1;
                                key[1] = -96;
                                key[0] = -13560;
                                for (int i = 0; i < key.length; i++) {
                                    data[i] = key[i] ^ data[i];
                                }
                                char[] chars = new char[data.length];
                                for (int i = 0; i < chars.length; i++) {
                                    chars[i] = (char) data[i];
                                }
                                Logger.i(tag, new StringBuilder().append(chars).toString().intern());
                                EasySetupInstance.this.updateESError(IEasySetup.IEasySetupStatus.EasySetupErrorStates.ES_ERROR_CONNECTING_TO_DEVICE);
                                return;
                            }
                        case 11090:
                            {
                                // The token step retries while budget remains. The count is raised
                                // first, so the log line shows the attempt number, from 1 up to
                                // retrySHPconnectMaxCnt.
                                if (EasySetupInstance.this.currentRetryDeviceTokenCnt
                                        < EasySetupInstance.this.retrySHPconnectMaxCnt) {
                                    EasySetupInstance.this.currentRetryDeviceTokenCnt = EasySetupInstance.this.currentRetryDeviceTokenCnt + 1;
                                    String tag = EasySetupManager.TAG;
                                    int[] data = new int[42];
                                    data[41] = -107;
                                    data[40] = -61;
                                    data[39] = -230;
                                    data[38] = -117;
                                    data[37] = -101;
                                    data[36] = -9;
                                    data[35] = 10852;
                                    data[34] = -5625;
                                    data[33] = -54;
                                    data[32] = 8228;
                                    data[31] = 24431;
                                    data[30] = -15859;
                                    data[29] = -112;
                                    data[28] = -28;
                                    data[27] = 13069;
                                    data[26] = 24184;
                                    data[25] = 28684;
                                    data[24] = -20673;
                                    data[23] = -8;
                                    data[22] = -8101;
                                    data[21] = -91;
                                    data[20] = -4803;
                                    data[19] = -51;
                                    data[18] = -24058;
                                    data[17] = -126;
                                    data[16] = -1;
                                    data[15] = 11627;
                                    data[14] = -4760;
                                    data[13] = -90;
                                    data[12] = -23805;
                                    data[11] = -9;
                                    data[10] = -80;
                                    data[9] = -93;
                                    data[8] = -25;
                                    data[7] = -83;
                                    data[6] = -32768;
                                    data[5] = -60;
                                    data[4] = -23279;
                                    data[3] = -15;
                                    data[2] = -2556;
                                    data[1] = -79;
                                    data[0] = -47;
                                    int[] key = new int[42];
                                    key[41] = -67;
                                    key[40] = -70;
                                    key[39] = -152;
                                    key[38] = -1;
                                    key[37] = -2;
                                    key[36] = -123;
                                    key[35] = 10820;
                                    key[34] = -5590;
                                    key[33] = -22;
                                    key[32] = 8310;
                                    key[31] = 24352;
                                    key[30] = -15777;
                                    key[29] = -62;
                                    key[28] = -95;
                                    key[27] = 13138;
                                    key[26] = 24115;
                                    key[25] = 28766;
                                    key[24] = -20624;
                                    key[23] = -81;
                                    key[22] = -8177;
                                    key[21] = -32;
                                    key[20] = -4749;
                                    key[19] = -19;
                                    key[18] = -24004;
                                    key[17] = -94;
                                    key[16] = -94;
                                    key[15] = 11557;
                                    key[14] = -4819;
                                    key[13] = -19;
                                    key[12] = -23732;
                                    key[11] = -93;
                                    key[10] = -11;
                                    key[9] = -32;
                                    key[8] = -82;
                                    key[7] = -5;
                                    key[6] = -32699;
                                    key[5] = -128;
                                    key[4] = -23218;
                                    key[3] = -91;
                                    key[2] = -2495;
                                    key[1] = -10;
                                    key[0] = -118;
                                    for (int i = 0; i < key.length; i++) {
                                        data[i] = key[i] ^ data[i];
                                    }
                                    char[] chars = new char[data.length];
                                    for (int i = 0; i < chars.length; i++) {
                                        chars[i] = (char) data[i];
                                    }
                                    String text = new StringBuilder().append(chars).toString().intern();
                                    // The log line is the decoded text, then the retry count, then
                                    // a three-character decoded suffix.
                                    StringBuilder builder = new StringBuilder(text)
                                            .append(EasySetupInstance.this.currentRetryDeviceTokenCnt);
                                    int[] suffixData = new int[3];
                                    suffixData[2] = 28282;
                                    suffixData[1] = 32091;
                                    suffixData[0] = 20306;
                                    int[] suffixKey = new int[3];
                                    suffixKey[2] = 28243;
                                    suffixKey[1] = 32110;
                                    suffixKey[0] = 20349;
                                    for (int i = 0; i < suffixKey.length; i++) {
                                        suffixData[i] = suffixKey[i] ^ suffixData[i];
                                    }
                                    char[] suffixChars = new char[suffixData.length];
                                    for (int i = 0; i < suffixChars.length; i++) {
                                        suffixChars[i] = (char) suffixData[i];
                                    }
                                    Logger.i(tag,
                                            builder.append(new StringBuilder().append(suffixChars).toString().intern())
                                            .toString());
                                    // currentCMD is set again before the new request, so that a
                                    // further 99000 reply is still attributed to the token step.
                                    EasySetupInstance.this.currentCMD = 11090;
                                    // A new provider bound to this same handler, so its reply
                                    // comes back through this method.
                                    new DeviceProviderJs(EasySetupInstance.this.mContext,
                                            EasySetupInstance.this.mRespHandler)
                                            .getDeviceToken(EasySetupInstance.this.selfUUID);
                                    return;
                                }
                                // The budget is used up. The count is reset before failing, so a
                                // later token request made by this instance starts again from
                                // zero.
                                EasySetupInstance.this.currentRetryDeviceTokenCnt = 0;
                                String tag = EasySetupManager.TAG;
                                int[] data = new int[33];
                                data[32] = -112;
                                data[31] = 9737;
                                data[30] = -2188;
                                data[29] = -91;
                                data[28] = 2666;
                                data[27] = -1451;
                                data[26] = -79;
                                data[25] = 7253;
                                data[24] = -24749;
                                data[23] = -56;
                                data[22] = -1021;
                                data[21] = -71;
                                data[20] = -59;
                                data[19] = -26873;
                                data[18] = -83;
                                data[17] = 30233;
                                data[16] = -21717;
                                data[15] = -27;
                                data[14] = 1575;
                                data[13] = 11597;
                                data[12] = -20638;
                                data[11] = -5;
                                data[10] = -37;
                                data[9] = -116;
                                data[8] = 18478;
                                data[7] = -21218;
                                data[6] = -24;
                                data[5] = 29037;
                                data[4] = -3794;
                                data[3] = -91;
                                data[2] = -72;
                                data[1] = 1284;
                                data[0] = 20830;
                                int[] key = new int[33];
                                key[32] = -62;
                                key[31] = 9798;
                                key[30] = -2266;
                                key[29] = -9;
                                key[28] = 2607;
                                key[27] = -1526;
                                key[26] = -6;
                                key[25] = 7175;
                                key[24] = -24804;
                                key[23] = -97;
                                key[22] = -937;
                                key[21] = -4;
                                key[20] = -117;
                                key[19] = -26841;
                                key[18] = -105;
                                key[17] = 30265;
                                key[16] = -21642;
                                key[15] = -85;
                                key[14] = 1634;
                                key[13] = 11526;
                                key[12] = -20691;
                                key[11] = -81;
                                key[10] = -98;
                                key[9] = -49;
                                key[8] = 18535;
                                key[7] = -21176;
                                key[6] = -83;
                                key[5] = 28969;
                                key[4] = -3727;
                                key[3] = -15;
                                key[2] = -3;
                                key[1] = 1347;
                                key[0] = 20741;
                                for (int i = 0; i < key.length; i++) {
                                    data[i] = key[i] ^ data[i];
                                }
                                char[] chars = new char[data.length];
                                for (int i = 0; i < chars.length; i++) {
                                    chars[i] = (char) data[i];
                                }
                                Logger.i(tag, new StringBuilder().append(chars).toString().intern());
                                EasySetupInstance.this.updateESError(IEasySetup.IEasySetupStatus.EasySetupErrorStates.ES_ERROR_RECEIVING_DEVICE_TOKEN);
                                return;
                            }
                        // 61020, 61021 and default all end the run with the connection error; only
                        // the logged text differs.
                        case 61020:
                            {
                                String tag = EasySetupManager.TAG;
                                int[] data = new int[16];
                                data[15] = -10185;
                                data[14] = -105;
                                data[13] = -53;
                                data[12] = -1998;
                                data[11] = -67;
                                data[10] = -24788;
                                data[9] = -62;
                                data[8] = -121;
                                data[7] = -32;
                                data[6] = -75;
                                data[5] = -27833;
                                data[4] = -52;
                                data[3] = -7076;
                                data[2] = -95;
                                data[1] = 10058;
                                data[0] = -32132;
                                int[] key = new int[16];
                                key[15] = -10139;
                                key[14] = -40;
                                key[13] = -103;
                                key[12] = -1952;
                                key[11] = -8;
                                key[10] = -24820;
                                key[9] = -97;
                                key[8] = -50;
                                key[7] = -83;
                                key[6] = -12;
                                key[5] = -27884;
                                key[4] = -109;
                                key[3] = -7160;
                                key[2] = -28;
                                key[1] = 9997;
                                key[0] = -32217;
                                for (int i = 0; i < key.length; i++) {
                                    data[i] = key[i] ^ data[i];
                                }
                                char[] chars = new char[data.length];
                                for (int i = 0; i < chars.length; i++) {
                                    chars[i] = (char) data[i];
                                }
                                Logger.i(tag, new StringBuilder().append(chars).toString().intern());
                                EasySetupInstance.this.updateESError(IEasySetup.IEasySetupStatus.EasySetupErrorStates.ES_ERROR_CONNECTING_TO_DEVICE);
                                return;
                            }
                        case 61021:
                            {
                                String tag = EasySetupManager.TAG;
                                int[] data = new int[16];
                                data[15] = -79;
                                data[14] = -46;
                                data[13] = -101;
                                data[12] = 30545;
                                data[11] = 14898;
                                data[10] = -12774;
                                data[9] = -109;
                                data[8] = 382;
                                data[7] = 23628;
                                data[6] = -13283;
                                data[5] = -97;
                                data[4] = -83;
                                data[3] = -110;
                                data[2] = -26266;
                                data[1] = -55;
                                data[0] = 16998;
                                int[] key = new int[16];
                                key[15] = -29;
                                key[14] = -99;
                                key[13] = -55;
                                key[12] = 30467;
                                key[11] = 14967;
                                key[10] = -12742;
                                key[9] = -50;
                                key[8] = 311;
                                key[7] = 23553;
                                key[6] = -13220;
                                key[5] = -52;
                                key[4] = -14;
                                key[3] = -58;
                                key[2] = -26317;
                                key[1] = -103;
                                key[0] = 16957;
                                for (int i = 0; i < key.length; i++) {
                                    data[i] = key[i] ^ data[i];
                                }
                                char[] chars = new char[data.length];
                                for (int i = 0; i < chars.length; i++) {
                                    chars[i] = (char) data[i];
                                }
                                Logger.i(tag, new StringBuilder().append(chars).toString().intern());
                                EasySetupInstance.this.updateESError(IEasySetup.IEasySetupStatus.EasySetupErrorStates.ES_ERROR_CONNECTING_TO_DEVICE);
                                return;
                            }
                        default:
                            {
                                String tag = EasySetupManager.TAG;
                                int[] data = new int[23];
                                data[22] = -27;
                                data[21] = -73;
                                data[20] = 20578;
                                data[19] = 5681;
                                data[18] = 26480;
                                data[17] = -31742;
                                data[16] = -64;
                                data[15] = -48;
                                data[14] = -91;
                                data[13] = 10835;
                                data[12] = -31131;
                                data[11] = -44;
                                data[10] = -22164;
                                data[9] = -20;
                                data[8] = 6762;
                                data[7] = 14673;
                                data[6] = -12437;
                                data[5] = -128;
                                data[4] = 17457;
                                data[3] = 8976;
                                data[2] = 30822;
                                data[1] = -21706;
                                data[0] = -16;
                                int[] key = new int[23];
                                key[22] = -111;
                                key[21] = -37;
                                key[20] = 20503;
                                key[19] = 5712;
                                key[18] = 26390;
                                key[17] = -31641;
                                key[16] = -124;
                                key[15] = -16;
                                key[14] = -8;
                                key[13] = 10753;
                                key[12] = -31190;
                                key[11] = -122;
                                key[10] = -22210;
                                key[9] = -87;
                                key[8] = 6709;
                                key[7] = 14618;
                                key[6] = -12487;
                                key[5] = -49;
                                key[4] = 17510;
                                key[3] = 9028;
                                key[2] = 30755;
                                key[1] = -21640;
                                key[0] = -85;
                                for (int i = 0; i < key.length; i++) {
                                    data[i] = key[i] ^ data[i];
                                }
                                char[] chars = new char[data.length];
                                for (int i = 0; i < chars.length; i++) {
                                    chars[i] = (char) data[i];
                                }
                                Logger.i(tag, new StringBuilder().append(chars).toString().intern());
                                EasySetupInstance.this.updateESError(IEasySetup.IEasySetupStatus.EasySetupErrorStates.ES_ERROR_CONNECTING_TO_DEVICE);
                                return;
                            }
                    }
                }
                // Every other reply is expected to carry an SHPResponse in obj. Its statusCode
                // chooses between the success switch and the error switch.
                SHPResponse resp = (SHPResponse) message.obj;
                // Success is any 2xx status, such as 200 or 204. Both 199 and 300 go to the error
                // branch.
                if (resp.statusCode >= 200 && resp.statusCode < 300) {
                    switch (message.what) {
                        // Peer id accepted. This is the last step of the flows that pass through
                        // the server registration, so the run ends with onSuccess.
                        case 11020:
                            {
                                String tag = EasySetupManager.TAG;
                                int[] data = new int[29];
                                data[28] = -7599;
                                data[27] = -83;
                                data[26] = -26;
                                data[25] = -113;
                                data[24] = -3;
                                data[23] = -23000;
                                data[22] = -23;
                                data[21] = -13824;
                                data[20] = -113;
                                data[19] = -128;
                                data[18] = -105;
                                data[17] = -110;
                                data[16] = -74;
                                data[15] = -41;
                                data[14] = -31157;
                                data[13] = -57;
                                data[12] = -15;
                                data[11] = 16242;
                                data[10] = 19064;
                                data[9] = 11011;
                                data[8] = -5523;
                                data[7] = -92;
                                data[6] = -79;
                                data[5] = 11284;
                                data[4] = 18035;
                                data[3] = -8686;
                                data[2] = -117;
                                data[1] = -7073;
                                data[0] = -65;
                                int[] key = new int[29];
                                key[28] = -7654;
                                key[27] = -30;
                                key[26] = -58;
                                key[25] = -46;
                                key[24] = -72;
                                key[23] = -22916;
                                key[22] = -90;
                                key[21] = -13747;
                                key[20] = -54;
                                key[19] = -46;
                                key[18] = -56;
                                key[17] = -36;
                                key[16] = -7;
                                key[15] = -98;
                                key[14] = -31201;
                                key[13] = -122;
                                key[12] = -93;
                                key[11] = 16167;
                                key[10] = 19007;
                                key[9] = 11082;
                                key[8] = -5589;
                                key[7] = -22;
                                key[6] = -2;
                                key[5] = 11351;
                                key[4] = 17964;
                                key[3] = -8634;
                                key[2] = -34;
                                key[1] = -7153;
                                key[0] = -28;
                                for (int i = 0; i < key.length; i++) {
                                    data[i] = key[i] ^ data[i];
                                }
                                char[] chars = new char[data.length];
                                for (int i = 0; i < chars.length; i++) {
                                    chars[i] = (char) data[i];
                                }
                                Logger.i(tag, new StringBuilder().append(chars).toString().intern());
                                EasySetupInstance.this.updateFinalESStatus();
                                break;
                            }
                        // Only logged. The next step comes from the device-details notification
                        // that setupNotificationListener waits for, not from this reply.
                        case 11069:
                            {
                                String tag = EasySetupManager.TAG;
                                int[] data = new int[33];
                                data[32] = -18374;
                                data[31] = -9;
                                data[30] = -45;
                                data[29] = -69;
                                data[28] = -119;
                                data[27] = -6029;
                                data[26] = -69;
                                data[25] = -91;
                                data[24] = 23919;
                                data[23] = -19950;
                                data[22] = -27;
                                data[21] = 23607;
                                data[20] = -28135;
                                data[19] = -36;
                                data[18] = -32148;
                                data[17] = -52;
                                data[16] = 24870;
                                data[15] = -1496;
                                data[14] = -82;
                                data[13] = 15616;
                                data[12] = -10641;
                                data[11] = -125;
                                data[10] = -104;
                                data[9] = -61;
                                data[8] = 7215;
                                data[7] = -23470;
                                data[6] = -21;
                                data[5] = 28777;
                                data[4] = 1583;
                                data[3] = 6226;
                                data[2] = 13901;
                                data[1] = -20634;
                                data[0] = -12;
                                int[] key = new int[33];
                                key[32] = -18319;
                                key[31] = -72;
                                key[30] = -13;
                                key[29] = -127;
                                key[28] = -87;
                                key[27] = -6098;
                                key[26] = -24;
                                key[25] = -18;
                                key[24] = 23869;
                                key[23] = -19875;
                                key[22] = -78;
                                key[21] = 23651;
                                key[20] = -28068;
                                key[19] = -110;
                                key[18] = -32205;
                                key[17] = -126;
                                key[16] = 24937;
                                key[15] = -1439;
                                key[14] = -6;
                                key[13] = 15681;
                                key[12] = -10691;
                                key[11] = -42;
                                key[10] = -33;
                                key[9] = -118;
                                key[8] = 7273;
                                key[7] = -23524;
                                key[6] = -92;
                                key[5] = 28714;
                                key[4] = 1648;
                                key[3] = 6150;
                                key[2] = 13848;
                                key[1] = -20682;
                                key[0] = -81;
                                for (int i = 0; i < key.length; i++) {
                                    data[i] = key[i] ^ data[i];
                                }
                                char[] chars = new char[data.length];
                                for (int i = 0; i < chars.length; i++) {
                                    chars[i] = (char) data[i];
                                }
                                Logger.i(tag, new StringBuilder().append(chars).toString().intern());
                                break;
                            }
                        // Device token received. The retry count is reset, so a later token
                        // request starts with a full budget.
                        case 11090:
                            {
                                String tag = EasySetupManager.TAG;
                                int[] data = new int[20];
                                data[19] = -16770;
                                data[18] = -15;
                                data[17] = -7067;
                                data[16] = -71;
                                data[15] = 29747;
                                data[14] = -20175;
                                data[13] = -6;
                                data[12] = -21245;
                                data[11] = -7;
                                data[10] = -920;
                                data[9] = -65;
                                data[8] = -11920;
                                data[7] = -121;
                                data[6] = -102;
                                data[5] = -34;
                                data[4] = 14132;
                                data[3] = -18333;
                                data[2] = -3;
                                data[1] = -3;
                                data[0] = -117;
                                int[] key = new int[20];
                                key[19] = -16843;
                                key[18] = -66;
                                key[17] = -7099;
                                key[16] = -28;
                                key[15] = 29821;
                                key[14] = -20108;
                                key[13] = -79;
                                key[12] = -21172;
                                key[11] = -83;
                                key[10] = -979;
                                key[9] = -4;
                                key[8] = -11975;
                                key[7] = -47;
                                key[6] = -33;
                                key[5] = -102;
                                key[4] = 14187;
                                key[3] = -18377;
                                key[2] = -72;
                                key[1] = -70;
                                key[0] = -48;
                                for (int i = 0; i < key.length; i++) {
                                    data[i] = key[i] ^ data[i];
                                }
                                char[] chars = new char[data.length];
                                for (int i = 0; i < chars.length; i++) {
                                    chars[i] = (char) data[i];
                                }
                                Logger.i(tag, new StringBuilder().append(chars).toString().intern());
                                EasySetupInstance.this.currentRetryDeviceTokenCnt = 0;
                                // Any exception while reading the body ends the run with the token
                                // error. For example, obj.body of another type makes the cast
                                // throw ClassCastException.
                                try {
                                    DeviceTokenJs body = (DeviceTokenJs) resp.body;
                                    // A response without a body skips straight to the next setup step
                                    if (body != null) {
                                        String tokenTag = EasySetupManager.TAG;
                                        int[] labelData = new int[13];
                                        labelData[12] = -9131;
                                        labelData[11] = -4;
                                        labelData[10] = 12852;
                                        labelData[9] = -19113;
                                        labelData[8] = -34;
                                        labelData[7] = 3667;
                                        labelData[6] = 13402;
                                        labelData[5] = -21935;
                                        labelData[4] = -55;
                                        labelData[3] = 15136;
                                        labelData[2] = 3149;
                                        labelData[1] = -30615;
                                        labelData[0] = -20;
                                        int[] labelKey = new int[13];
                                        labelKey[12] = -9105;
                                        labelKey[11] = -36;
                                        labelKey[10] = 12890;
                                        labelKey[9] = -19150;
                                        labelKey[8] = -75;
                                        labelKey[7] = 3644;
                                        labelKey[6] = 13326;
                                        labelKey[5] = -21964;
                                        labelKey[4] = -86;
                                        labelKey[3] = 15177;
                                        labelKey[2] = 3131;
                                        labelKey[1] = -30708;
                                        labelKey[0] = -120;
                                        for (int i = 0; i < labelKey.length; i++) {
                                            labelData[i] = labelKey[i] ^ labelData[i];
                                        }
                                        char[] labelChars = new char[labelData.length];
                                        for (int i = 0; i < labelChars.length; i++) {
                                            labelChars[i] = (char) labelData[i];
                                        }
                                        String label = new StringBuilder().append(labelChars).toString().intern();
                                        Logger.i(tokenTag, label);
                                        // Kept for the server registration in
                                        // mRespHandlerForAccountReg, which passes it to
                                        // registerDevice together with targetDeviceInfo.
                                        EasySetupInstance.this.deviceToken = body;
                                        int[] prefixData = new int[7];
                                        prefixData[6] = 11835;
                                        prefixData[5] = 15708;
                                        prefixData[4] = 856;
                                        prefixData[3] = -5007;
                                        prefixData[2] = -115;
                                        prefixData[1] = -80;
                                        prefixData[0] = -42;
                                        int[] prefixKey = new int[7];
                                        prefixKey[6] = 11803;
                                        prefixKey[5] = 15662;
                                        prefixKey[4] = 829;
                                        prefixKey[3] = -5117;
                                        prefixKey[2] = -20;
                                        prefixKey[1] = -43;
                                        prefixKey[0] = -108;
                                        for (int i = 0; i < prefixKey.length; i++) {
                                            prefixData[i] = prefixKey[i] ^ prefixData[i];
                                        }
                                        char[] prefixChars = new char[prefixData.length];
                                        for (int i = 0; i < prefixChars.length; i++) {
                                            prefixChars[i] = (char) prefixData[i];
                                        }
                                        String prefix = new StringBuilder().append(prefixChars).toString().intern();
                                        // Stores in NetworkConnInfo a seven-character decoded
                                        // prefix followed by the received token string.
                                        NetworkConnInfo.setAUTHORIZATION_VALUE(new StringBuilder(prefix)
                                                .append(EasySetupInstance.this.deviceToken.DeviceToken).toString());
                                        EasySetupInstance.this.updateESStatus(IEasySetup.IEasySetupStatus.EasySetupStates.DEVICE_TOKEN_RECEIVED);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    EasySetupInstance.this.updateESError(IEasySetup.IEasySetupStatus.EasySetupErrorStates.ES_ERROR_RECEIVING_DEVICE_TOKEN);
                                    break;
                                }
                                // The three outcomes are checked in this order: home AP mode, then
                                // the auth-code request, then the direct finish. forHomeAP wins
                                // even when isInHomeMode or isAlreadyAPMode is also set.
                                if (EasySetupInstance.this.forHomeAP) {
                                    try {
                                        // Waits SAMIManager.delay on this handler's thread before
                                        // asking for SAMI info; an interrupt only skips the rest
                                        // of the wait.
                                        Thread.sleep(SAMIManager.delay);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                    // getDevicetokenFromSAMI logs the target IP only. The SAMI
                                    // request itself uses the context and this handler.
                                    EasySetupInstance.this.getDevicetokenFromSAMI(EasySetupInstance.this.mTargetDeviceIP);
                                    break;
                                }
                                // Outside home mode, and when the device was not already in soft
                                // AP mode, an auth code is fetched for the target device. The final
                                // status then comes from that later step, not from here.
                                if (!EasySetupInstance.this.isInHomeMode && !EasySetupInstance.this.isAlreadyAPMode) {
                                    EasySetupInstance.this.getAuthCodeFromSHS(EasySetupInstance.this.mTargetDeviceIP);
                                    break;
                                }
                                // In home mode, or from soft AP mode, no auth code is fetched.
                                // Empty strings are passed for all six values, and the run is
                                // finished with the target IP right away.
                                EasySetupInstance.this.sendAuthCodeToDevice("", "", "", "", "", "");
                                // This ends the run with success right after the put above has
                                // been issued. That put's reply arrives on
                                // mRespHandlerForAccountReg, not here.
                                EasySetupInstance.this.updateFinalESStatusWithIP(EasySetupInstance.this.mTargetDeviceIP);
                                break;
                            }
                        case 61020:
                            {
                                String tag = EasySetupManager.TAG;
                                int[] data = new int[13];
                                data[12] = -18068;
                                data[11] = -10;
                                data[10] = -74;
                                data[9] = -31743;
                                data[8] = -51;
                                data[7] = -71;
                                data[6] = -5;
                                data[5] = -17316;
                                data[4] = -29;
                                data[3] = 10583;
                                data[2] = 22380;
                                data[1] = 4112;
                                data[0] = -14773;
                                int[] key = new int[13];
                                key[12] = -18137;
                                key[11] = -71;
                                key[10] = -106;
                                key[9] = -31652;
                                key[8] = -124;
                                key[7] = -12;
                                key[6] = -70;
                                key[5] = -17393;
                                key[4] = -68;
                                key[3] = 10499;
                                key[2] = 22313;
                                key[1] = 4183;
                                key[0] = -14832;
                                for (int i = 0; i < key.length; i++) {
                                    data[i] = key[i] ^ data[i];
                                }
                                char[] chars = new char[data.length];
                                for (int i = 0; i < chars.length; i++) {
                                    chars[i] = (char) data[i];
                                }
                                // A 61020 reply carries a SamiJs body. After a SAMIManager.delay
                                // pause, the body decides between registering the device and the
                                // already-registered error.
                                Logger.i(tag, new StringBuilder().append(chars).toString().intern());
                                try {
                                    Thread.sleep(SAMIManager.delay);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    SamiJs body = (SamiJs) resp.body;
                                    // With no body, the device is registered through SAMIManager
                                    // using one decoded 34-character string and the target's name.
                                    // The run does not end in this branch.
                                    if (body == null) {
                                        int[] urlData = new int[34];
                                        urlData[33] = -60;
                                        urlData[32] = -49;
                                        urlData[31] = 16450;
                                        urlData[30] = -12424;
                                        urlData[29] = -85;
                                        urlData[28] = 10090;
                                        urlData[27] = 29766;
                                        urlData[26] = -15802;
                                        urlData[25] = -92;
                                        urlData[24] = -49;
                                        urlData[23] = -122;
                                        urlData[22] = 18203;
                                        urlData[21] = 14960;
                                        urlData[20] = -12197;
                                        urlData[19] = -25;
                                        urlData[18] = -14;
                                        urlData[17] = -80;
                                        urlData[16] = -50;
                                        urlData[15] = -118;
                                        urlData[14] = -24242;
                                        urlData[13] = -110;
                                        urlData[12] = -9;
                                        urlData[11] = -16368;
                                        urlData[10] = -93;
                                        urlData[9] = -17374;
                                        urlData[8] = -120;
                                        urlData[7] = -114;
                                        urlData[6] = 17023;
                                        urlData[5] = -16267;
                                        urlData[4] = -9;
                                        urlData[3] = -92;
                                        urlData[2] = 24627;
                                        urlData[1] = -1772;
                                        urlData[0] = -99;
                                        int[] urlKey = new int[34];
                                        urlKey[33] = -16;
                                        urlKey[32] = -4;
                                        urlKey[31] = 16506;
                                        urlKey[30] = -12480;
                                        urlKey[29] = -49;
                                        urlKey[28] = 10076;
                                        urlKey[27] = 29735;
                                        urlKey[26] = -15756;
                                        urlKey[25] = -62;
                                        urlKey[24] = -10;
                                        urlKey[23] = -66;
                                        urlKey[22] = 18303;
                                        urlKey[21] = 14919;
                                        urlKey[20] = -12230;
                                        urlKey[19] = -48;
                                        urlKey[18] = -53;
                                        urlKey[17] = -45;
                                        urlKey[16] = -88;
                                        urlKey[15] = -69;
                                        urlKey[14] = -24198;
                                        urlKey[13] = -95;
                                        urlKey[12] = -63;
                                        urlKey[11] = -16350;
                                        urlKey[10] = -64;
                                        urlKey[9] = -17389;
                                        urlKey[8] = -68;
                                        urlKey[7] = -72;
                                        urlKey[6] = 16921;
                                        urlKey[5] = -16318;
                                        urlKey[4] = -64;
                                        urlKey[3] = -105;
                                        urlKey[2] = 24582;
                                        urlKey[1] = -1696;
                                        urlKey[0] = -7;
                                        for (int i = 0; i < urlKey.length; i++) {
                                            urlData[i] = urlKey[i] ^ urlData[i];
                                        }
                                        char[] urlChars = new char[urlData.length];
                                        for (int i = 0; i < urlChars.length; i++) {
                                            urlChars[i] = (char) urlData[i];
                                        }
                                        SAMIManager.registerDevice(new StringBuilder().append(urlChars).toString().intern(),
                                                EasySetupInstance.this.targetDeviceInfo.name);
                                        break;
                                    }
                                    String did = body.did;
                                    // A non-empty did ends the run with the already-registered
                                    // error. A null or empty did, for example "", falls through to
                                    // registration with a second decoded 34-character string.
                                    if (did != null && body.did.length() > 0) {
                                        EasySetupInstance.this.updateESError(IEasySetup.IEasySetupStatus.EasySetupErrorStates.ES_ERROR_ALEADY_REGISTRATION);
                                        break;
                                    }
                                    int[] urlData = new int[34];
                                    urlData[33] = -5524;
                                    urlData[32] = -39;
                                    urlData[31] = 5190;
                                    urlData[30] = 18732;
                                    urlData[29] = -17107;
                                    urlData[28] = -117;
                                    urlData[27] = -21944;
                                    urlData[26] = -104;
                                    urlData[25] = 26887;
                                    urlData[24] = -22192;
                                    urlData[23] = -111;
                                    urlData[22] = -47;
                                    urlData[21] = -64;
                                    urlData[20] = -22;
                                    urlData[19] = 31553;
                                    urlData[18] = 25410;
                                    urlData[17] = -8960;
                                    urlData[16] = -69;
                                    urlData[15] = -30447;
                                    urlData[14] = -67;
                                    urlData[13] = -72;
                                    urlData[12] = 5143;
                                    urlData[11] = 16678;
                                    urlData[10] = 28706;
                                    urlData[9] = 17729;
                                    urlData[8] = 8561;
                                    urlData[7] = 16151;
                                    urlData[6] = 15193;
                                    urlData[5] = -17652;
                                    urlData[4] = -116;
                                    urlData[3] = -55;
                                    urlData[2] = -104;
                                    urlData[1] = -67;
                                    urlData[0] = 32331;
                                    int[] urlKey = new int[34];
                                    urlKey[33] = -5544;
                                    urlKey[32] = -22;
                                    urlKey[31] = 5246;
                                    urlKey[30] = 18708;
                                    urlKey[29] = -17079;
                                    urlKey[28] = -67;
                                    urlKey[27] = -21975;
                                    urlKey[26] = -86;
                                    urlKey[25] = 26977;
                                    urlKey[24] = -22167;
                                    urlKey[23] = -87;
                                    urlKey[22] = -75;
                                    urlKey[21] = -9;
                                    urlKey[20] = -117;
                                    urlKey[19] = 31606;
                                    urlKey[18] = 25467;
                                    urlKey[17] = -8861;
                                    urlKey[16] = -35;
                                    urlKey[15] = -30432;
                                    urlKey[14] = -119;
                                    urlKey[13] = -117;
                                    urlKey[12] = 5153;
                                    urlKey[11] = 16660;
                                    urlKey[10] = 28737;
                                    urlKey[9] = 17776;
                                    urlKey[8] = 8517;
                                    urlKey[7] = 16161;
                                    urlKey[6] = 15167;
                                    urlKey[5] = -17605;
                                    urlKey[4] = -69;
                                    urlKey[3] = -6;
                                    urlKey[2] = -83;
                                    urlKey[1] = -55;
                                    urlKey[0] = 32303;
                                    for (int i = 0; i < urlKey.length; i++) {
                                        urlData[i] = urlKey[i] ^ urlData[i];
                                    }
                                    char[] urlChars = new char[urlData.length];
                                    for (int i = 0; i < urlChars.length; i++) {
                                        urlChars[i] = (char) urlData[i];
                                    }
                                    SAMIManager.registerDevice(new StringBuilder().append(urlChars).toString().intern(),
                                            EasySetupInstance.this.targetDeviceInfo.name);
                                    break;
                                } catch (Exception e) {
                                    // Exceptions here, such as a body of another type or a null
                                    // targetDeviceInfo, are only printed. No status is sent and
                                    // the run stays open.
                                    e.printStackTrace();
                                    break;
                                }
                            }
                        // A 2xx 61021 reply ends the run with onSuccess, without an IP.
                        case 61021:
                            {
                                String tag = EasySetupManager.TAG;
                                int[] data = new int[13];
                                data[12] = -75;
                                data[11] = -3;
                                data[10] = -95;
                                data[9] = -107;
                                data[8] = -67;
                                data[7] = -17038;
                                data[6] = -4;
                                data[5] = -30098;
                                data[4] = -43;
                                data[3] = -71;
                                data[2] = -116;
                                data[1] = -117;
                                data[0] = 23622;
                                int[] key = new int[13];
                                key[12] = -2;
                                key[11] = -78;
                                key[10] = -127;
                                key[9] = -56;
                                key[8] = -12;
                                key[7] = -17089;
                                key[6] = -67;
                                key[5] = -30147;
                                key[4] = -118;
                                key[3] = -19;
                                key[2] = -39;
                                key[1] = -37;
                                key[0] = 23581;
                                for (int i = 0; i < key.length; i++) {
                                    data[i] = key[i] ^ data[i];
                                }
                                char[] chars = new char[data.length];
                                for (int i = 0; i < chars.length; i++) {
                                    chars[i] = (char) data[i];
                                }
                                Logger.i(tag, new StringBuilder().append(chars).toString().intern());
                                EasySetupInstance.this.updateFinalESStatus();
                                break;
                            }
                        // Other codes on a 2xx reply are ignored, and the run waits for another
                        // event.
                        default:
                            break;
                    }
                } else {
                    // Non-2xx replies. Each known step ends the run with its error, except the
                    // token step, which may retry.
                    switch (message.what) {
                        case 11020:
                            {
                                String tag = EasySetupManager.TAG;
                                int[] data = new int[42];
                                data[41] = 12602;
                                data[40] = -31874;
                                data[39] = -47;
                                data[38] = -40;
                                data[37] = -7;
                                data[36] = -3;
                                data[35] = -103;
                                data[34] = -106;
                                data[33] = 11534;
                                data[32] = 17274;
                                data[31] = 30743;
                                data[30] = -28867;
                                data[29] = -63;
                                data[28] = -5;
                                data[27] = -79;
                                data[26] = -12;
                                data[25] = -22;
                                data[24] = -50;
                                data[23] = -115;
                                data[22] = -30376;
                                data[21] = -60;
                                data[20] = -87;
                                data[19] = -82;
                                data[18] = -51;
                                data[17] = -71;
                                data[16] = 6210;
                                data[15] = -27311;
                                data[14] = -63;
                                data[13] = 29440;
                                data[12] = 21793;
                                data[11] = 22784;
                                data[10] = 17438;
                                data[9] = 19213;
                                data[8] = -25075;
                                data[7] = -48;
                                data[6] = 25961;
                                data[5] = 29734;
                                data[4] = 16171;
                                data[3] = 12907;
                                data[2] = 18535;
                                data[1] = -23784;
                                data[0] = -8;
                                int[] key = new int[42];
                                key[41] = 12648;
                                key[40] = -31951;
                                key[39] = -125;
                                key[38] = -118;
                                key[37] = -68;
                                key[36] = -94;
                                key[35] = -46;
                                key[34] = -60;
                                key[33] = 11585;
                                key[32] = 17197;
                                key[31] = 30787;
                                key[30] = -28808;
                                key[29] = -113;
                                key[28] = -37;
                                key[27] = -117;
                                key[26] = -44;
                                key[25] = -73;
                                key[24] = -117;
                                key[23] = -39;
                                key[22] = -30441;
                                key[21] = -119;
                                key[20] = -20;
                                key[19] = -4;
                                key[18] = -110;
                                key[17] = -9;
                                key[16] = 6157;
                                key[15] = -27368;
                                key[14] = -107;
                                key[13] = 29505;
                                key[12] = 21875;
                                key[11] = 22869;
                                key[10] = 17497;
                                key[9] = 19268;
                                key[8] = -25013;
                                key[7] = -98;
                                key[6] = 25894;
                                key[5] = 29797;
                                key[4] = 16244;
                                key[3] = 12863;
                                key[2] = 18482;
                                key[1] = -23736;
                                key[0] = -93;
                                for (int i = 0; i < key.length; i++) {
                                    data[i] = key[i] ^ data[i];
                                }
                                char[] chars = new char[data.length];
                                for (int i = 0; i < chars.length; i++) {
                                    chars[i] = (char) data[i];
                                }
                                Logger.i(tag, new StringBuilder().append(chars).toString().intern());
                                EasySetupInstance.this.updateESError(IEasySetup.IEasySetupStatus.EasySetupErrorStates.ES_ERROR_FAILED_TO_DELIVER_PEERID_TO_DEVICE);
                                break;
                            }
                        case 11069:
                            {
                                String tag = EasySetupManager.TAG;
                                int[] data = new int[44];
                                data[43] = -93;
                                data[42] = 3630;
                                data[41] = -26276;
                                data[40] = -53;
                                data[39] = 22365;
                                data[38] = -10232;
                                data[37] = -109;
                                data[36] = -60;
                                data[35] = 27493;
                                data[34] = -15812;
                                data[33] = -106;
                                data[32] = -120;
                                data[31] = -91;
                                data[30] = -80;
                                data[29] = 27933;
                                data[28] = 24141;
                                data[27] = -23549;
                                data[26] = -9;
                                data[25] = -121;
                                data[24] = -104;
                                data[23] = -54;
                                data[22] = -92;
                                data[21] = -74;
                                data[20] = -1256;
                                data[19] = -75;
                                data[18] = 12643;
                                data[17] = 23935;
                                data[16] = -30958;
                                data[15] = -50;
                                data[14] = -29662;
                                data[13] = -51;
                                data[12] = 16707;
                                data[11] = 3348;
                                data[10] = 9802;
                                data[9] = 1647;
                                data[8] = -5312;
                                data[7] = -91;
                                data[6] = -90;
                                data[5] = 18479;
                                data[4] = 27159;
                                data[3] = -10690;
                                data[2] = -125;
                                data[1] = -78;
                                data[0] = -86;
                                int[] key = new int[44];
                                key[43] = -15;
                                key[42] = 3681;
                                key[41] = -26354;
                                key[40] = -103;
                                key[39] = 22296;
                                key[38] = -10153;
                                key[37] = -40;
                                key[36] = -106;
                                key[35] = 27434;
                                key[34] = -15765;
                                key[33] = -62;
                                key[32] = -51;
                                key[31] = -21;
                                key[30] = -112;
                                key[29] = 27943;
                                key[28] = 24173;
                                key[27] = -23458;
                                key[26] = -92;
                                key[25] = -52;
                                key[24] = -54;
                                key[23] = -123;
                                key[22] = -13;
                                key[21] = -30;
                                key[20] = -1187;
                                key[19] = -5;
                                key[18] = 12604;
                                key[17] = 23857;
                                key[16] = -30883;
                                key[15] = -121;
                                key[14] = -29578;
                                key[13] = -116;
                                key[12] = 16657;
                                key[11] = 3393;
                                key[10] = 9741;
                                key[9] = 1574;
                                key[8] = -5370;
                                key[7] = -21;
                                key[6] = -23;
                                key[5] = 18540;
                                key[4] = 27208;
                                key[3] = -10646;
                                key[2] = -42;
                                key[1] = -30;
                                key[0] = -15;
                                for (int i = 0; i < key.length; i++) {
                                    data[i] = key[i] ^ data[i];
                                }
                                char[] chars = new char[data.length];
                                for (int i = 0; i < chars.length; i++) {
                                    chars[i] = (char) data[i];
                                }
                                Logger.i(tag, new StringBuilder().append(chars).toString().intern());
                                EasySetupInstance.this.updateESError(IEasySetup.IEasySetupStatus.EasySetupErrorStates.ES_ERROR_CONNECTING_TO_DEVICE);
                                break;
                            }
                        case 11090:
                            {
                                // Here a retry happens only when statusCode equals 99000 and
                                // budget remains. Any other failing status, for example 401,
                                // resets the count and ends the run with the token error at once.
                                if (resp.statusCode == 99000 && EasySetupInstance.this.currentRetryDeviceTokenCnt
                                        < EasySetupInstance.this.retrySHPconnectMaxCnt) {
                                    EasySetupInstance.this.currentRetryDeviceTokenCnt = EasySetupInstance.this.currentRetryDeviceTokenCnt + 1;
                                    String tag = EasySetupManager.TAG;
                                    int[] data = new int[42];
                                    data[41] = 27706;
                                    data[40] = 533;
                                    data[39] = -27792;
                                    data[38] = -25;
                                    data[37] = -16606;
                                    data[36] = -51;
                                    data[35] = -30;
                                    data[34] = 8286;
                                    data[33] = 30464;
                                    data[32] = 26149;
                                    data[31] = 30249;
                                    data[30] = -13788;
                                    data[29] = -104;
                                    data[28] = -20883;
                                    data[27] = -15;
                                    data[26] = 11877;
                                    data[25] = -30852;
                                    data[24] = -56;
                                    data[23] = 4388;
                                    data[22] = -12219;
                                    data[21] = -107;
                                    data[20] = 24187;
                                    data[19] = -10882;
                                    data[18] = -17;
                                    data[17] = -11;
                                    data[16] = -12;
                                    data[15] = -19;
                                    data[14] = 5679;
                                    data[13] = -21923;
                                    data[12] = -27;
                                    data[11] = -18;
                                    data[10] = -111;
                                    data[9] = -108;
                                    data[8] = 32052;
                                    data[7] = -28117;
                                    data[6] = -41;
                                    data[5] = 22873;
                                    data[4] = -32506;
                                    data[3] = -43;
                                    data[2] = -20478;
                                    data[1] = -9;
                                    data[0] = -12751;
                                    int[] key = new int[42];
                                    key[41] = 27666;
                                    key[40] = 620;
                                    key[39] = -27902;
                                    key[38] = -109;
                                    key[37] = -16569;
                                    key[36] = -65;
                                    key[35] = -62;
                                    key[34] = 8307;
                                    key[33] = 30496;
                                    key[32] = 26231;
                                    key[31] = 30310;
                                    key[30] = -13706;
                                    key[29] = -54;
                                    key[28] = -20952;
                                    key[27] = -82;
                                    key[26] = 11822;
                                    key[25] = -30930;
                                    key[24] = -121;
                                    key[23] = 4467;
                                    key[22] = -12271;
                                    key[21] = -48;
                                    key[20] = 24117;
                                    key[19] = -10914;
                                    key[18] = -43;
                                    key[17] = -43;
                                    key[16] = -87;
                                    key[15] = -93;
                                    key[14] = 5738;
                                    key[13] = -21994;
                                    key[12] = -86;
                                    key[11] = -70;
                                    key[10] = -44;
                                    key[9] = -41;
                                    key[8] = 32125;
                                    key[7] = -28035;
                                    key[6] = -110;
                                    key[5] = 22813;
                                    key[4] = -32423;
                                    key[3] = -127;
                                    key[2] = -20409;
                                    key[1] = -80;
                                    key[0] = -12694;
                                    for (int i = 0; i < key.length; i++) {
                                        data[i] = key[i] ^ data[i];
                                    }
                                    char[] chars = new char[data.length];
                                    for (int i = 0; i < chars.length; i++) {
                                        chars[i] = (char) data[i];
                                    }
                                    String text = new StringBuilder().append(chars).toString().intern();
                                    StringBuilder builder = new StringBuilder(text)
                                            .append(EasySetupInstance.this.currentRetryDeviceTokenCnt);
                                    int[] suffixData = new int[3];
                                    suffixData[2] = 17532;
                                    suffixData[1] = 2929;
                                    suffixData[0] = 12836;
                                    int[] suffixKey = new int[3];
                                    suffixKey[2] = 17493;
                                    suffixKey[1] = 2884;
                                    suffixKey[0] = 12811;
                                    for (int i = 0; i < suffixKey.length; i++) {
                                        suffixData[i] = suffixKey[i] ^ suffixData[i];
                                    }
                                    char[] suffixChars = new char[suffixData.length];
                                    for (int i = 0; i < suffixChars.length; i++) {
                                        suffixChars[i] = (char) suffixData[i];
                                    }
                                    Logger.i(tag,
                                            builder.append(new StringBuilder().append(suffixChars).toString().intern())
                                            .toString());
                                    // Same retry as the 99000 path above. currentCMD and the
                                    // handler stay the same, so the next reply returns to this
                                    // case.
                                    EasySetupInstance.this.currentCMD = 11090;
                                    new DeviceProviderJs(EasySetupInstance.this.mContext,
                                            EasySetupInstance.this.mRespHandler)
                                            .getDeviceToken(EasySetupInstance.this.selfUUID);
                                    break;
                                }
                                EasySetupInstance.this.currentRetryDeviceTokenCnt = 0;
                                String tag = EasySetupManager.TAG;
                                int[] data = new int[33];
                                data[32] = -15061;
                                data[31] = -118;
                                data[30] = -18827;
                                data[29] = -28;
                                data[28] = -4080;
                                data[27] = -81;
                                data[26] = -32178;
                                data[25] = -48;
                                data[24] = -45;
                                data[23] = -79;
                                data[22] = -57;
                                data[21] = -28;
                                data[20] = -2;
                                data[19] = 9070;
                                data[18] = -20199;
                                data[17] = -111;
                                data[16] = 18250;
                                data[15] = 16649;
                                data[14] = -3068;
                                data[13] = -65;
                                data[12] = 11790;
                                data[11] = 28794;
                                data[10] = -29131;
                                data[9] = -51;
                                data[8] = -19844;
                                data[7] = -28;
                                data[6] = -120;
                                data[5] = 28497;
                                data[4] = -4304;
                                data[3] = -69;
                                data[2] = 9305;
                                data[1] = -20893;
                                data[0] = -11;
                                int[] key = new int[33];
                                key[32] = -14983;
                                key[31] = -59;
                                key[30] = -18905;
                                key[29] = -74;
                                key[28] = -4011;
                                key[27] = -16;
                                key[26] = -32251;
                                key[25] = -126;
                                key[24] = -100;
                                key[23] = -26;
                                key[22] = -109;
                                key[21] = -95;
                                key[20] = -80;
                                key[19] = 9038;
                                key[18] = -20189;
                                key[17] = -79;
                                key[16] = 18199;
                                key[15] = 16711;
                                key[14] = -3007;
                                key[13] = -12;
                                key[12] = 11841;
                                key[11] = 28718;
                                key[10] = -29072;
                                key[9] = -114;
                                key[8] = -19915;
                                key[7] = -78;
                                key[6] = -51;
                                key[5] = 28437;
                                key[4] = -4241;
                                key[3] = -17;
                                key[2] = 9244;
                                key[1] = -20956;
                                key[0] = -82;
                                for (int i = 0; i < key.length; i++) {
                                    data[i] = key[i] ^ data[i];
                                }
                                char[] chars = new char[data.length];
                                for (int i = 0; i < chars.length; i++) {
                                    chars[i] = (char) data[i];
                                }
                                Logger.i(tag, new StringBuilder().append(chars).toString().intern());
                                EasySetupInstance.this.updateESError(IEasySetup.IEasySetupStatus.EasySetupErrorStates.ES_ERROR_RECEIVING_DEVICE_TOKEN);
                                break;
                            }
                        case 61020:
                            {
                                String tag = EasySetupManager.TAG;
                                int[] data = new int[16];
                                data[15] = -37;
                                data[14] = 2315;
                                data[13] = -2981;
                                data[12] = -90;
                                data[11] = -22438;
                                data[10] = -120;
                                data[9] = -52;
                                data[8] = -13964;
                                data[7] = -124;
                                data[6] = -79;
                                data[5] = -19904;
                                data[4] = -19;
                                data[3] = 22582;
                                data[2] = -32227;
                                data[1] = -59;
                                data[0] = 21779;
                                int[] key = new int[16];
                                key[15] = -119;
                                key[14] = 2372;
                                key[13] = -3063;
                                key[12] = -12;
                                key[11] = -22497;
                                key[10] = -88;
                                key[9] = -111;
                                key[8] = -14019;
                                key[7] = -55;
                                key[6] = -16;
                                key[5] = -19949;
                                key[4] = -78;
                                key[3] = 22626;
                                key[2] = -32168;
                                key[1] = -126;
                                key[0] = 21832;
                                for (int i = 0; i < key.length; i++) {
                                    data[i] = key[i] ^ data[i];
                                }
                                char[] chars = new char[data.length];
                                for (int i = 0; i < chars.length; i++) {
                                    chars[i] = (char) data[i];
                                }
                                Logger.i(tag, new StringBuilder().append(chars).toString().intern());
                                EasySetupInstance.this.updateESError(IEasySetup.IEasySetupStatus.EasySetupErrorStates.ES_ERROR_CONNECTING_TO_DEVICE);
                                break;
                            }
                        case 61021:
                            {
                                String tag = EasySetupManager.TAG;
                                int[] data = new int[16];
                                data[15] = 23090;
                                data[14] = 25365;
                                data[13] = 9777;
                                data[12] = 10612;
                                data[11] = -15252;
                                data[10] = -28;
                                data[9] = -27;
                                data[8] = 30501;
                                data[7] = 32058;
                                data[6] = 24124;
                                data[5] = -6131;
                                data[4] = -73;
                                data[3] = -66;
                                data[2] = -109;
                                data[1] = -116;
                                data[0] = -80;
                                int[] key = new int[16];
                                key[15] = 23136;
                                key[14] = 25434;
                                key[13] = 9827;
                                key[12] = 10534;
                                key[11] = -15319;
                                key[10] = -60;
                                key[9] = -72;
                                key[8] = 30572;
                                key[7] = 32119;
                                key[6] = 24189;
                                key[5] = -6050;
                                key[4] = -24;
                                key[3] = -22;
                                key[2] = -58;
                                key[1] = -36;
                                key[0] = -21;
                                for (int i = 0; i < key.length; i++) {
                                    data[i] = key[i] ^ data[i];
                                }
                                char[] chars = new char[data.length];
                                for (int i = 0; i < chars.length; i++) {
                                    chars[i] = (char) data[i];
                                }
                                Logger.i(tag, new StringBuilder().append(chars).toString().intern());
                                EasySetupInstance.this.updateESError(IEasySetup.IEasySetupStatus.EasySetupErrorStates.ES_ERROR_CONNECTING_TO_DEVICE);
                                break;
                            }
                        // Unknown codes with a failing status are ignored.
                        default:
                            break;
                    }
                }
            }
        };

		/* Registration Handler which handles the device registration */
		private Handler mRespHandlerForAccountReg = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// The cast comes before the switch, so every message sent to this handler must
				// carry an SHPResponse, even one with a code the switch ignores.
				SHPResponse response = (SHPResponse) msg.obj;
				// This handler is given only to the provider in sendAuthCodeToDevice, so the 11020
				// seen here answers the auth-code put. The peer id put uses mDeviceProviderJs and
				// answers on mRespHandler.
				switch (msg.what) {
				case 11020:
					// A 2xx reply means the device took the auth code. The device is then
					// registered with the server, using targetDeviceInfo and the deviceToken
					// received earlier.
					if(response.statusCode >= 200 && response.statusCode < 300){
						/*
						 * Using the token obtained, register the target device with the SHS server
						 */
						int[] encoded = new int[] {-27133, 22636, -113, -18, -10, -123, -14814, -8, -18870, 3086,
								18284, 11086, -42, -114, -12457, -74, -2, -20181, -54, -60, -106, -95, -5117, -103,
								-58, -31973, -56, -6075, -68, -25549, 31845};
						int[] key = new int[] {-27048, 22588, -38, -70, -87, -58, -14739, -74, -18932, 3143,
								18219, 11035, -124, -49, -12541, -1, -79, -20123, -107, -106, -45, -20, -5044, -51,
								-125, -31930, -24, -6017, -100, -25476, 31790};
						for (int i = 0; i < key.length; i++) {
							encoded[i] = key[i] ^ encoded[i];
						}
						char[] chars = new char[encoded.length];
						for (int i = 0; i < chars.length; i++) {
							chars[i] = (char) encoded[i];
						}
						Logger.i(TAG, new StringBuilder().append(chars).toString().intern());
						// A false return means the registration request was not made, and the run
						// fails at once. A true return is reported as
						// DEVICE_REGISTRATION_REQUEST_SENT, and the outcome comes later through
						// the callback.
						if(EasySetupInstance.this.shsManagerUtility.registerDevice(
								EasySetupInstance.this.targetDeviceInfo, EasySetupInstance.this.deviceToken,
								/*Registration callback*/
								new ISHSDeviceRegCallback() {
									@Override
									public void onFailure(int code) {
										// Scratch computation without effect on the outcome
										long[] scratch = new long[2];
										scratch[1] = 1L;
										if ((int) scratch[scratch.length - 1] <= 0) {
											throw new ArrayIndexOutOfBoundsException(new Integer(0).toString());
										}
										long previous = scratch[0];
										scratch[0] = (previous != 0L ? previous ^ 0xb0aa55ef3a051b6aL : previous) >>> 32 << 32
												^ (long) code << 32 >>> 32 ^ 0xb0aa55ef3a051b6aL;
										//We notify of the failure
										EasySetupInstance.this.updateESError(IEasySetupStatus.EasySetupErrorStates.ES_ERROR_DEVICE_REGISTRATION_IN_SHS_FAILED);
									}
									// Success chains to sendPeerIdToDevice. A 2xx reply to that
									// put on mRespHandler finishes the run.
									@Override
									public void onSuccess(String peerId, String peerGroupId, String countryCode) {
										//Device is registered to SHS Server
										//We shall now post the peer ID, peer group ID and country code
										//information to the device
										EasySetupInstance.this.sendPeerIdToDevice(peerId, peerGroupId, countryCode);
									}
								}
								)){
							//Successfully made the request for device Registration
							EasySetupInstance.this.updateESStatus(IEasySetupStatus.EasySetupStates.DEVICE_REGISTRATION_REQUEST_SENT);
						}else{
							//Error in posting to SHS
							EasySetupInstance.this.updateESError(IEasySetupStatus.EasySetupErrorStates.ES_ERROR_DEVICE_REGISTRATION_IN_SHS_FAILED);
						}
					}else {
						// On a failing status, the run ends only while the state is still
						// AUTH_CODE_SENT_TO_DEVICE. In any other state the reply is just logged.
						int[] encoded = new int[] {13585, -67, -118, -7, -21203, -63, -29080, 14863, -35, -86,
								-77, -7818, -104, -121, -10994};
						int[] key = new int[] {13642, -13, -49, -83, -21126, -114, -29126, 14916, -126, -17,
								-31, -7900, -41, -43, -10925};
						for (int i = 0; i < key.length; i++) {
							encoded[i] = key[i] ^ encoded[i];
						}
						char[] chars = new char[encoded.length];
						for (int i = 0; i < chars.length; i++) {
							chars[i] = (char) encoded[i];
						}
						Logger.i(TAG, new StringBuilder().append(chars).toString().intern());
						if(EasySetupInstance.this.currentState == IEasySetupStatus.EasySetupStates.AUTH_CODE_SENT_TO_DEVICE){
							EasySetupInstance.this.updateESError(IEasySetupStatus.EasySetupErrorStates.ES_ERROR_AUTH_CODE_DELIVERY);
						}
					}

					break;
				default:
					break;
				}
			}

		};

		/**
		 * Counts CONNECTED_BACK_TO_HOME_AP reports. The receiver reports only while this is 0, so
		 * repeated Wi-Fi broadcasts give one report per instance.
		 */
		private int count = 0;


        /**
         * The manager's indicator. Every error end and success end calls easySetupCompleted with
         * selfToken.
         */
        private EasySetupStateIndicator callBack ;
        /**
         * Token given by the manager and handed back to the indicator so it can drop the map
         * entry.
         */
        private String selfToken ;

        /**
         * Stores only the token and the indicator. Context, callback and providers come from a
         * start method, which must run before any request.
         */
        public EasySetupInstance(String token, EasySetupStateIndicator callBack) {
            this.selfToken = token;
            this.callBack = callBack;

        }

        /**
         * Asks shsManagerUtility for a fresh auth code for the device at sgwGatewayAddress.
         * onSuccess reports AUTH_CODE_RECEIVED and forwards all six values to
         * sendAuthCodeToDevice. onFailure and a refused request both end the run with the
         * auth-code reception error. shsManagerUtility must be set; the ethernet and
         * token-expiration starts set it, and so does startEasySetup when it gets a non-null
         * argument.
         */
        private void getAuthCodeFromSHS(String sgwGatewayAddress) {
            // Later requests go to this address instead of the first-time address set at start.
            SgwConfig.setGwAddress(sgwGatewayAddress);
            // Calls unregister on the control point with the same context that registerForSSDP
            // used to register it.
            ShpControlPoint.getInstance().unregister(mContext);

            // Get authcode from SHS
            boolean requested = shsManagerUtility.getFreshAuthCode(new IEasySetup.ISHSAuthCodeRequestCallback() {

                @Override
                public void onSuccess(String authCode, String accountId, String
                        countryCode, String userId, String shsCloudBaseUrl, String accountServerBaseUrl) {
                    // The state is reported before the auth code is sent, so callers see
                    // AUTH_CODE_RECEIVED and then AUTH_CODE_SENT_TO_DEVICE.
                    updateESStatus(IEasySetup.IEasySetupStatus.EasySetupStates.AUTH_CODE_RECEIVED);
                    sendAuthCodeToDevice(authCode, accountId, countryCode, userId,
                            shsCloudBaseUrl, accountServerBaseUrl);
                }

                @Override
                public void onFailure(int arg1) {
                    long[] array = new long[2];
                    array[1] = 1L;
                    if ((int) array[array.length - 1] <= 0) {
                        throw new ArrayIndexOutOfBoundsException(new Integer(0).toString());
                    }
                    long first = array[0];
                    array[0] = (first != 0L ? first ^ 0x2f7e9f7346742b2aL : first) >>> 32 << 32 ^ (long) arg1 << 32 >>> 32
                            ^ 0x2f7e9f7346742b2aL;
                    updateESError(IEasySetup.IEasySetupStatus.EasySetupErrorStates.ES_ERROR_AUTH_CODE_RECEPTION);
                }

            });

            // A false return ends the run at once with the same error that onFailure would give.
            if (requested) {
                updateESStatus(IEasySetup.IEasySetupStatus.EasySetupStates.AUTH_CODE_REQUESTED);
            }
            else {
                updateESError(IEasySetup.IEasySetupStatus.EasySetupErrorStates.ES_ERROR_AUTH_CODE_RECEPTION);
            }

        }

        /**
         * Broadcast receiver to receive and process the Wi-Fi network connect and disconnect events.
         */
        private BroadcastReceiver mNetworkConnectReceiver = new BroadcastReceiver() {

            // Returns true only when the active network is available, connected and Wi-Fi, and its
            // SSID contains homeAPSSID. The intent is not read; the state is queried fresh on each
            // call.
            private boolean checkInternetConnection(Intent intent) {
                int[] connectivityEncoded = { -71, -9713, -86, -15326, 19560, 3423, -12, -32709, -111, -6359, 16437, 16704 };
                int[] connectivityMask = { -38, -9632, -60, -15284, 19469, 3388, -128, -32686, -25, -6336, 16449, 16697 };
                for (int i = 0; i < connectivityMask.length; i++) {
                    connectivityEncoded[i] = connectivityMask[i] ^ connectivityEncoded[i];
                }
                char[] connectivityChars = new char[connectivityEncoded.length];
                for (int i = 0; i < connectivityChars.length; i++) {
                    connectivityChars[i] = (char) connectivityEncoded[i];
                }
                // The service name comes from 12 decoded values. The cast expects a
                // ConnectivityManager back.
                ConnectivityManager connectivityManager =
                        (ConnectivityManager)
                                mContext.getSystemService(new String(connectivityChars).intern());

                try {
                    NetworkInfo networkInfo = connectivityManager
                            .getActiveNetworkInfo();
                    int[] wifiEncoded = { -62, -15, -95, -14567 };
                    int[] wifiMask = { -75, -104, -57, -14480 };
                    for (int i = 0; i < wifiMask.length; i++) {
                        wifiEncoded[i] = wifiMask[i] ^ wifiEncoded[i];
                    }
                    char[] wifiChars = new char[wifiEncoded.length];
                    for (int i = 0; i < wifiChars.length; i++) {
                        wifiChars[i] = (char) wifiEncoded[i];
                    }
                    // The WifiManager comes from a four-character decoded service name. Its
                    // connection info is read before the network checks run.
                    WifiManager wm = (WifiManager)
                            mContext.getSystemService
                                    (new String(wifiChars).intern());
                    WifiInfo wInfo = wm.getConnectionInfo();

                    //should check null because in air plan mode it will be null
                    if (networkInfo != null &&
                            networkInfo.isAvailable() &&
                            networkInfo.isConnected() &&
                            (networkInfo.getType() == connectivityManager.TYPE_WIFI)) {

                        int[] connectedEncoded = { -6, -108, -1522, -111, -115, -149, -31, -31679, 13649, 29037, 11797,
                                -17, -97, -53, -20972, 30483, 26456, 12611, 11305, -15, -5, -73, -51, -4809, -33, -22229,
                                -16, -77, -8323, -44, -95, -63 };
                        int[] connectedMask = { -77, -6, -1414, -12, -1, -251, -124, -31691, 13681, 28974, 11898,
                                -127, -15, -82, -20873, 30567, 26417, 12588, 11335, -47, -110, -60, -19, -4746, -87, -22198,
                                -103, -33, -8420, -74, -51, -92 };
                        for (int i = 0; i < connectedMask.length; i++) {
                            connectedEncoded[i] = connectedMask[i] ^ connectedEncoded[i];
                        }
                        char[] connectedChars = new char[connectedEncoded.length];
                        for (int i = 0; i < connectedChars.length; i++) {
                            connectedChars[i] = (char) connectedEncoded[i];
                        }
                        // Three error-level log lines: a fixed message, the expected SSID and the
                        // current SSID.
                        Logger.e(TAG, new String(connectedChars).intern());

                        int[] homeEncoded = { -88, -6, -27855, -94, -13567, 21021, 28172, 25959, -58, -43, -4243 };
                        int[] homeMask = { -33, -109, -27817, -53, -13486, 21102, 28261, 25859, -26, -17, -4275 };
                        for (int i = 0; i < homeMask.length; i++) {
                            homeEncoded[i] = homeMask[i] ^ homeEncoded[i];
                        }
                        char[] homeChars = new char[homeEncoded.length];
                        for (int i = 0; i < homeChars.length; i++) {
                            homeChars[i] = (char) homeEncoded[i];
                        }
                        Logger.e(TAG, new String(homeChars).intern() + homeAPSSID);

                        int[] currentEncoded = { -27308, -104, -3782, -17, -38, -63, -19955, -26, -32172, 26169, 6426, 8254 };
                        int[] currentMask = { -27357, -15, -3748, -122, -119, -78, -19868, -126, -32154, 26137, 6432, 8222 };
                        for (int i = 0; i < currentMask.length; i++) {
                            currentEncoded[i] = currentMask[i] ^ currentEncoded[i];
                        }
                        char[] currentChars = new char[currentEncoded.length];
                        for (int i = 0; i < currentChars.length; i++) {
                            currentChars[i] = (char) currentEncoded[i];
                        }
                        Logger.e(TAG, new String(currentChars).intern() + wInfo.getSSID());

                        // contains is used instead of equals because WifiInfo.getSSID usually
                        // returns the name in double quotes, for example "\"HomeNet\"" for
                        // HomeNet. It also accepts longer names, so homeAPSSID "Home" matches
                        // "\"Home2\"". A null homeAPSSID makes contains throw, which lands in the
                        // catch and returns false.
                        if (wInfo != null && wInfo.getSSID().contains(homeAPSSID))
                            return true;
                    }
                } catch (Exception e) {
                    // Any exception, for example a null service, connection info or SSID, is
                    // logged with its message, and the method returns false.
                    int[] errorEncoded = { -21210, -38, -19438, 26141, 30747, 26896, -57, -23985, 15125, -17, -87, -37,
                            -109, -37, -51, -79, -15066, -111, -29, -29433, -54, -31695, 24129, 13670, 17985, -49, -17118,
                            18283, 6182, 17279, 4414, -5, -9367, -55 };
                    int[] errorMask = { -21137, -76, -19354, 26232, 30825, 27006, -94, -24005, 15157, -84, -58, -75,
                            -3, -66, -82, -59, -15025, -2, -115, -29401, -124, -31650, 24117, 13638, 17937, -67, -17081,
                            18200, 6211, 17169, 4426, -37, -9389, -23 };
                    for (int i = 0; i < errorMask.length; i++) {
                        errorEncoded[i] = errorMask[i] ^ errorEncoded[i];
                    }
                    char[] errorChars = new char[errorEncoded.length];
                    for (int i = 0; i < errorChars.length; i++) {
                        errorChars[i] = (char) errorEncoded[i];
                    }
                    Logger.e(TAG, new String(errorChars).intern() + e.getMessage());
                    Logger.e(TAG, "" + e.getStackTrace());
                }
                return false;
            }

            // Runs for each broadcast that matches the filter from registerInternetReceiver.
            // Nothing happens until the phone is on the home AP.
            @Override
            public void onReceive(Context context, Intent intent) {


                if (checkInternetConnection(intent)) {
                    int[] backEncoded = { -74, -56, -5330, -49, -67, -75, -47, -20443, 19248, -36, -64, -8181, -121,
                            -48, -24511, 12669, 6232, 13940, 4469 };
                    int[] backMask = { -107, -21, -5363, -17, -2, -35, -80, -20405, 19287, -71, -32, -8093, -26,
                            -96, -24527, 12568, 6198, 13841, 4369 };
                    for (int i = 0; i < backMask.length; i++) {
                        backEncoded[i] = backMask[i] ^ backEncoded[i];
                    }
                    char[] backChars = new char[backEncoded.length];
                    for (int i = 0; i < backChars.length; i++) {
                        backChars[i] = (char) backEncoded[i];
                    }
                    Logger.d(TAG, new String(backChars).intern());
                    try{
                        // Stops the timer started by connectToAP. If no timer was started, the
                        // NullPointerException is swallowed. Cancelling a Timer that is already
                        // cancelled has no effect, so repeated broadcasts cause no harm.
                        mTimer.cancel() ;
                    } catch (NullPointerException e){}
                    try {
                        // Pauses one second before SSDP starts. A receiver registered without a
                        // Handler runs on the main thread, so this blocks that thread for the
                        // second.
                        Thread.sleep(1000);
                        int[] sleptEncoded = { 32597, 12612, -21, -30975, 24616, -123, -116, -114, -51, -15 };
                        int[] sleptMask = { 32561, 12577, -121, -30880, 24657, -91, -67, -66, -3, -63 };
                        for (int i = 0; i < sleptMask.length; i++) {
                            sleptEncoded[i] = sleptMask[i] ^ sleptEncoded[i];
                        }
                        char[] sleptChars = new char[sleptEncoded.length];
                        for (int i = 0; i < sleptChars.length; i++) {
                            sleptChars[i] = (char) sleptEncoded[i];
                        }
                        Logger.i(TAG, new String(sleptChars).intern());
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Reported once, for the first broadcast that passes the check.
                    if(count == 0) {
                        updateESStatus(IEasySetup.IEasySetupStatus.EasySetupStates.CONNECTED_BACK_TO_HOME_AP);
                        count = count + 1;
                    }
                    // Called on every broadcast that passes the check, not just the first. Each
                    // call sets the listener again and registers the control point again, and
                    // isFoundDevice keeps the token request to one.
                    registerForSSDP();
                }
            }
        };

		/**
		 * Registers mNetworkConnectReceiver with mContext for one action decoded from 36 values.
		 * The notification listener calls this before connectToAP, so the broadcast for the home
		 * AP connection cannot arrive before the receiver exists.
		 */
		private void registerInternetReceiver() {
			// Encoded log message, decoded by XOR with its key
			int[] logChars = { -39, -21656, -61, -30, -29868, -103, -84, -14044, 22142, -9, -26241, 2938,
					-107, -42, -11, -104, -113, -66, -69, -69, -8648, -36, -21909, 3651 };
			int[] logKey = { -85, -21747, -92, -117, -29913, -19, -55, -13994, 22071, -103, -26357, 2847,
					-25, -72, -112, -20, -35, -37, -40, -34, -8623, -86, -22002, 3633 };
			for (int i = 0; i < logKey.length; i++) {
				logChars[i] = logKey[i] ^ logChars[i];
			}
			char[] logText = new char[logChars.length];
			for (int i = 0; i < logText.length; i++) {
				logText[i] = (char) logChars[i];
			}
			Logger.d(EasySetupManager.TAG, new StringBuilder().append(logText).toString().intern());
			IntentFilter lwifiFilter = new IntentFilter();
			// Encoded broadcast action, decoded by XOR with its key
			int[] actionChars = { -87, -42, -18418, -75, -14544, -38, -19700, 26639, -90, -102, -246, 32308,
					-36, -16572, -28, -78, -9108, -77, -80, -27, -63, -18, -21742, -72,
					-5037, 6725, -126, -94, -2471, -78, -13, -123, -77, -3568, 24171, 11266 };
			int[] actionKey = { -56, -72, -18326, -57, -14497, -77, -19608, 26657, -56, -1, -130, 32282,
					-65, -16597, -118, -36, -9150, -16, -1, -85, -113, -85, -21679, -20,
					-5094, 6675, -53, -10, -2560, -19, -80, -51, -14, -3490, 24108, 11335 };
			for (int i = 0; i < actionKey.length; i++) {
				actionChars[i] = actionKey[i] ^ actionChars[i];
			}
			char[] actionText = new char[actionChars.length];
			for (int i = 0; i < actionText.length; i++) {
				actionText[i] = (char) actionChars[i];
			}
			lwifiFilter.addAction(new StringBuilder().append(actionText).toString().intern());
			// Registered without a Handler, so onReceive runs on the main thread of the process.
			mContext.registerReceiver(mNetworkConnectReceiver, lwifiFilter);
		}

		/**
		 * Back on the home AP: starts SSDP discovery there and waits for the target device to
		 * announce itself. Its LOCATION gives the address that the device token is then asked from.
		 */
		private void registerForSSDP() {
			ShpControlPoint controlPoint = ShpControlPoint.getInstance();
			controlPoint.setOnShpDeviceListener(new ShpControlPoint.ShpDeviceListener() {
				@Override
				public void onAddDevice(ArrayList<ShpControlPoint.ShpDevice> deviceList) {
					// Skips any device that is not the target: one with no UUID, a UUID that
					// differs from targetDeviceInfo.uuid ignoring case, or no location. Once a
					// match has been handled, everything is skipped, and a null targetDeviceInfo
					// skips every device.
					for (ShpControlPoint.ShpDevice device : deviceList) {
						if (isFoundDevice || targetDeviceInfo == null || device.getUUID() == null
								|| !device.getUUID().equalsIgnoreCase(targetDeviceInfo.uuid) || device.location == null) {
							continue;
						}
						// Set before the request, so a later device list cannot start a second
						// token request.
						isFoundDevice = true;
						// Starts from the raw location. If it does not parse as a URL, it is kept
						// as announced.
						mTargetDeviceIP = device.location;
						try {
							URL location = new URL(device.location);
							mTargetDeviceIP = location.getProtocol() + "://" + location.getAuthority();
						} catch (MalformedURLException e) {
							// kept as announced
						}
						updateESStatus(IEasySetupStatus.EasySetupStates.DEVICE_SSDP_RECEIVED_IN_HOME_AP);
						SgwConfig.setGwAddress(mTargetDeviceIP);
						// A fresh retry budget and currentCMD 11090 are set before the request, so
						// a 99000 reply retries the token step.
						currentRetryDeviceTokenCnt = 0;
						currentCMD = 11090;
						// The reply reaches mRespHandler as case 11090, which goes on to SAMI, the
						// auth code or the direct finish.
						new DeviceProviderJs(mContext, mRespHandler).getDeviceToken(selfUUID);
						return;
					}
				}

				@Override
				public void onRemoveDevice(ArrayList<ShpControlPoint.ShpDevice> deviceList) {
				}

				@Override
				public void onUnregister() {
				}
			});
			// The control point is registered as a receiver for NETWORK_STATE_CHANGED_ACTION. Each
			// call registers it again with the same context.
			mContext.registerReceiver(controlPoint, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
		}

		/**
		 * Unregisters mNetworkConnectReceiver from mContext. On Android, unregistering a receiver
		 * that is not registered throws IllegalArgumentException, which is caught and logged. That
		 * happens when more than one end path runs, for example the notification listener's catch
		 * followed by updateESError, or a success end in a flow that never registered the
		 * receiver.
		 */
		private void unregisterInternetReceiver() {
			try {
				if (mNetworkConnectReceiver != null) {
					mContext.unregisterReceiver(mNetworkConnectReceiver);
				}
			} catch (Exception e) {
				// Encoded error message, decoded by XOR with its key
				int[] errorChars = { -91, -52, -128, -111, -2945, -35, -2, -2, -30176, -5, -30397, 2638,
						8273, -1, -26058, -107, -1187, -7, -3, -33, -17882, 17674, -87, -109,
						-84, -14029, -106, -121, -4506, -45, -3253, 11612, 15676, 21807, -74, -11416, -87 };
				int[] errorKey = { -48, -94, -14, -12, -3048, -76, -115, -118, -30139, -119, -30454, 2592,
						8229, -102, -26044, -5, -1224, -115, -81, -70, -17851, 17775, -64, -27,
						-55, -14015, -74, -18, -4587, -13, -3283, 11581, 15701, 21827, -45, -11508, -120 };
				for (int i = 0; i < errorKey.length; i++) {
					errorChars[i] = errorKey[i] ^ errorChars[i];
				}
				char[] errorText = new char[errorChars.length];
				for (int i = 0; i < errorText.length; i++) {
					errorText[i] = (char) errorChars[i];
				}
				Log.e(EasySetupManager.TAG, new StringBuilder().append(errorText).toString().intern());
			}
		}

		/**
		 * Ends the run with a failure. The state becomes ERROR_OCCURED, which updateESStatus does
		 * not forward to onUpdate, and onFailure gets the specific error. Then the receiver is
		 * released, this instance drops its mRespHandler reference, and the indicator removes the
		 * token. A later updateFinalESStatus skips onSuccess because of the error state, but it
		 * still reports completion.
		 */
		private void updateESError(IEasySetupStatus.EasySetupErrorStates errorState) {
			updateESStatus(IEasySetupStatus.EasySetupStates.ERROR_OCCURED);
			if (easySetupCallback != null) {
				easySetupCallback.onFailure(errorState);
			}
			unregisterInternetReceiver();
			mRespHandler = null;
			callBack.easySetupCompleted(selfToken, false);
		}

		/**
		 * Puts the six auth values as a RemoteJs on a one-character resource id. The request goes
		 * through a new provider bound to mRespHandlerForAccountReg, so its reply starts the
		 * server registration. AUTH_CODE_SENT_TO_DEVICE is reported as soon as the request is
		 * issued, and that state is what mRespHandlerForAccountReg checks before failing on a bad
		 * reply. currentCMD is not changed here.
		 */
		private void sendAuthCodeToDevice(String authCode, String accountID,
				String countryCode, String userID, String shsURL,
				String accountURL) {
			DeviceProviderJs myDeviceProvider_authCode = new DeviceProviderJs(
					mContext, mRespHandlerForAccountReg);

			// Encoded resource id, decoded by XOR with its key
			int[] resourceChars = { -34 };
			int[] resourceKey = { -18 };
			for (int i = 0; i < resourceKey.length; i++) {
				resourceChars[i] = resourceKey[i] ^ resourceChars[i];
			}
			char[] resourceText = new char[resourceChars.length];
			for (int i = 0; i < resourceText.length; i++) {
				resourceText[i] = (char) resourceChars[i];
			}
			String resourceID = new StringBuilder().append(resourceText).toString().intern();

			RemoteJs remoteJs = new RemoteJs();
			remoteJs.authCode = authCode;
			remoteJs.accountID = accountID;
			remoteJs.countryCode = countryCode;
			remoteJs.userID = userID;
			remoteJs.shsURL = shsURL;
			remoteJs.accountURL = accountURL;

			myDeviceProvider_authCode.putDeviceConfigurationRemoteById(
					resourceID, remoteJs);

			updateESStatus(IEasySetupStatus.EasySetupStates.AUTH_CODE_SENT_TO_DEVICE);
		}

		/**
		 * Sends the home AP SSID, security type and key to the device as a NetworkJs on two
		 * one-character ids, through mDeviceProviderJs. It then reports HOME_AP_INFO_SENT, the
		 * state that setupNotificationListener waits for. homeAPType must not be null for the
		 * comparison below; startEasySetup checks that before calling.
		 */
		private void sendHomeAPDetails() {
			// Encoded resource id, decoded by XOR with its key
			int[] resourceChars = { -118 };
			int[] resourceKey = { -70 };
			for (int i = 0; i < resourceKey.length; i++) {
				resourceChars[i] = resourceKey[i] ^ resourceChars[i];
			}
			char[] resourceText = new char[resourceChars.length];
			for (int i = 0; i < resourceText.length; i++) {
				resourceText[i] = (char) resourceChars[i];
			}
			String resourceID = new StringBuilder().append(resourceText).toString().intern();
			// Encoded info id, decoded by XOR with its key
			int[] infoChars = { 9474 };
			int[] infoKey = { 9522 };
			for (int i = 0; i < infoKey.length; i++) {
				infoChars[i] = infoKey[i] ^ infoChars[i];
			}
			char[] infoText = new char[infoChars.length];
			for (int i = 0; i < infoText.length; i++) {
				infoText[i] = (char) infoChars[i];
			}
			String infoID = new StringBuilder().append(infoText).toString().intern();
			NetworkJs networkJs = new NetworkJs();
			networkJs.WiFi = new WiFiJs();
			networkJs.WiFi.ssid = homeAPSSID;
			networkJs.WiFi.securityType = homeAPType;
			networkJs.WiFi.securityKey = homeAPPass;
			// Encoded security type that needs no encryption type, decoded by XOR with its key
			int[] noneChars = { 24398, -8, -55, -22762 };
			int[] noneKey = { 24320, -105, -89, -22669 };
			for (int i = 0; i < noneKey.length; i++) {
				noneChars[i] = noneKey[i] ^ noneChars[i];
			}
			char[] noneText = new char[noneChars.length];
			for (int i = 0; i < noneText.length; i++) {
				noneText[i] = (char) noneChars[i];
			}
			String NONE_KEY = new StringBuilder().append(noneText).toString().intern();
			if (!homeAPType.equals(NONE_KEY)) {
				networkJs.WiFi.encryptionType = homeAPencryptionType;
			}
			// Set before the put, so a 99000 reply to it is reported as the home AP details step.
			currentCMD = 11069;
			mDeviceProviderJs.putDeviceConfigurationNetworkById(resourceID,
					infoID, networkJs);

			// Reported once the request is issued, not when the device answers. The 2xx reply for
			// 11069 is only logged.
			updateESStatus(IEasySetupStatus.EasySetupStates.HOME_AP_INFO_SENT);
		}

		/**
		 * Puts the peer id, peer group id and country code on a one-character resource id through
		 * mDeviceProviderJs. The reply therefore comes to mRespHandler, where a 2xx for 11020
		 * finishes the run. currentCMD is set first, so a 99000 reply maps to the peer id delivery
		 * error.
		 */
		private void sendPeerIdToDevice(String peerID, String peerGroupID,
				String countryCode) {
			// Encoded resource id, decoded by XOR with its key
			int[] resourceChars = { -45 };
			int[] resourceKey = { -29 };
			for (int i = 0; i < resourceKey.length; i++) {
				resourceChars[i] = resourceKey[i] ^ resourceChars[i];
			}
			char[] resourceText = new char[resourceChars.length];
			for (int i = 0; i < resourceText.length; i++) {
				resourceText[i] = (char) resourceChars[i];
			}
			String resourceID = new StringBuilder().append(resourceText).toString().intern();

			RemoteJs remoteJs = new RemoteJs();
			remoteJs.peerID = peerID;
			remoteJs.peerGroupID = peerGroupID;
			remoteJs.countryCode = countryCode;
			currentCMD = 11020;
			mDeviceProviderJs.putDeviceConfigurationRemoteById(resourceID,
					remoteJs);

			updateESStatus(IEasySetupStatus.EasySetupStates.PEERID_SENT_TO_DEVICE);
		}

		/**
		 * Records every state, including ERROR_OCCURED, but only non-error states reach onUpdate.
		 * With no callback, only the state is kept.
		 */
		private void updateESStatus(IEasySetupStatus.EasySetupStates status) {
			currentState = status;

			if (easySetupCallback != null) {
				if (currentState != IEasySetupStatus.EasySetupStates.ERROR_OCCURED) {
					easySetupCallback.onUpdate(status);
				}
			}
		}

		/**
		 * Success end. onSuccess is called unless an error was recorded. Then the receiver is
		 * released and the indicator removes the token with result true. Unlike the error end,
		 * mRespHandler is kept.
		 */
		private void updateFinalESStatus() {
			if (easySetupCallback != null) {
				if (currentState != IEasySetupStatus.EasySetupStates.ERROR_OCCURED) {
					easySetupCallback.onSuccess();
				}
			}
			unregisterInternetReceiver();
			callBack.easySetupCompleted(selfToken, true);
		}

		/**
		 * Same as updateFinalESStatus, except it passes the IP and targetDeviceInfo to
		 * onSuccessWithIP. It is used when the token reply finishes the run in in-home or
		 * already-AP mode.
		 */
		private void updateFinalESStatusWithIP(String ip) {
			if (easySetupCallback != null) {
				if (currentState != IEasySetupStatus.EasySetupStates.ERROR_OCCURED) {
					easySetupCallback.onSuccessWithIP(ip, targetDeviceInfo);
				}
			}
			unregisterInternetReceiver();
			callBack.easySetupCompleted(selfToken, true);
		}

		/**
		 * Releases what the run holds: the control point (only when a context was set), the home
		 * AP timer and the network receiver. It sends no status to the caller and does not call
		 * the indicator, and it returns true whatever the state. currentToken is not read.
		 */
		public boolean cancelEasySetup(Object currentToken) {
			// Encoded log message, decoded by XOR with its key
			int[] logChars = { 12811, 26677, -44, -27, -31114, -48, -17281, 14864, -90, -34, -78, -7870,
					-52, -60, -20130, 11903, -47, -33, -6891, -110 };
			int[] logKey = { 12904, 26708, -70, -122, -31213, -68, -17350, 14961, -43, -89, -31, -7897,
					-72, -79, -20178, 11871, -21, -27, -6865, -78 };
			for (int i = 0; i < logKey.length; i++) {
				logChars[i] = logKey[i] ^ logChars[i];
			}
			char[] logText = new char[logChars.length];
			for (int i = 0; i < logText.length; i++) {
				logText[i] = (char) logChars[i];
			}
			Logger.i(EasySetupManager.TAG, new StringBuilder().append(logText).toString().intern());
			if (mContext != null) {
				ShpControlPoint.getInstance().unregister(mContext);
			}
			if (null != mTimer) {
				mTimer.cancel();
			}
			unregisterInternetReceiver();
			return true;
		}

		/**
		 * Logs deviceId under a three-character decoded tag, initializes SAMIManager with the
		 * context and mRespHandler, and then asks for SAMI info. That reply also arrives on
		 * mRespHandler.
		 */
		public void getDevicetokenFromSAMI(String deviceId) {
			int[] tagData = {-29638, 28286, 16200};
			int[] tagKey = {-29586, 28223, 16143};
			for (int i = 0; i < tagKey.length; i++) {
				tagData[i] = tagKey[i] ^ tagData[i];
			}
			char[] tagChars = new char[tagData.length];
			for (int i = 0; i < tagChars.length; i++) {
				tagChars[i] = (char) tagData[i];
			}
			String logTag = new StringBuilder().append(tagChars).toString().intern();

			int[] msgData = {-73, -2, -25748, 6198, 29269, -41, -24305, -81, -87, -52, -18424, 26486, -30, -30872,
					1614, -56, -13, -57, -119, -9704, 22836, -56, -58, -6656, -18, -24990, 16956, -109};
			int[] msgKey = {-48, -101, -25832, 6258, 29232, -95, -24218, -52, -52, -72, -18329, 26397, -121, -30970,
					1544, -70, -100, -86, -38, -9639, 22905, -127, -26, -6551, -98, -25022, 16902, -77};
			for (int i = 0; i < msgKey.length; i++) {
				msgData[i] = msgKey[i] ^ msgData[i];
			}
			char[] msgChars = new char[msgData.length];
			for (int i = 0; i < msgChars.length; i++) {
				msgChars[i] = (char) msgData[i];
			}
			String message = new StringBuilder().append(msgChars).toString().intern();

			Log.d(logTag, message + deviceId);
			SAMIManager.initialize();
			// SAMIManager gets this instance's handler, so anything it reports comes back through
			// mRespHandler.
			SAMIManager.SHPinitialize(mContext, mRespHandler);
			getSamiinfo();
		}

		/**
		 * Creates a new UtilProviderJs for each call, bound to mRespHandler.
		 */
		public void getSamiinfo() {
			new UtilProviderJs(mContext, mRespHandler).getSami();
		}

		/**
		 * Finds the saved network whose SSID equals ssid placed between two decoded one-character
		 * strings, and returns the first match. getConfiguredNetworks may return null, and then so
		 * does this method. Entries with a null SSID are skipped, each other entry is logged, and
		 * null is returned when nothing matches.
		 */
		public WifiConfiguration getWifiConfig( String ssid, WifiManager pWifiManager) {
			List<WifiConfiguration> configuredWifiList = pWifiManager.getConfiguredNetworks();
			if (configuredWifiList == null) {
				return null;
			}

			Iterator<WifiConfiguration> networkIterator = configuredWifiList.iterator();

			while(networkIterator.hasNext()) {
				WifiConfiguration configuration = networkIterator.next();
				if (configuration.SSID != null) {
					int[] msgData = {-12507, -18, -73, -82, -42, -24, -110};
					int[] msgKey = {-12458, -99, -34, -54, -10, -46, -78};
					for (int i = 0; i < msgKey.length; i++) {
						msgData[i] = msgKey[i] ^ msgData[i];
					}
					char[] msgChars = new char[msgData.length];
					for (int i = 0; i < msgChars.length; i++) {
						msgChars[i] = (char) msgData[i];
					}
					Logger.d(TAG, new StringBuilder().append(msgChars).toString().intern() + configuration.SSID);

					int[] prefixData = {23575};
					int[] prefixKey = {23605};
					for (int i = 0; i < prefixKey.length; i++) {
						prefixData[i] = prefixKey[i] ^ prefixData[i];
					}
					char[] prefixChars = new char[prefixData.length];
					for (int i = 0; i < prefixChars.length; i++) {
						prefixChars[i] = (char) prefixData[i];
					}
					String prefix = new StringBuilder().append(prefixChars).toString().intern();

					int[] suffixData = {9803};
					int[] suffixKey = {9833};
					for (int i = 0; i < suffixKey.length; i++) {
						suffixData[i] = suffixKey[i] ^ suffixData[i];
					}
					char[] suffixChars = new char[suffixData.length];
					for (int i = 0; i < suffixChars.length; i++) {
						suffixChars[i] = (char) suffixData[i];
					}
					String suffix = new StringBuilder().append(suffixChars).toString().intern();

					// Exact, case-sensitive comparison against the prefix, the ssid and the suffix
					// joined in that order.
					if(configuration.SSID.equals(prefix + ssid + suffix)){
						return configuration;
					}
				}
			}

			return null;
		}

		/**
		 * Moves the phone back onto the home AP: takes its saved configuration when there is one,
		 * otherwise adds it, then enables it. HomeApDelayTask re-enables it every 10 s until
		 * mNetworkConnectReceiver sees the connection or connectedHomeApDelay has passed. Throws
		 * when the platform refuses the network.
		 */
		private void connectToAP(String ssid, String pass, String type) {
			WifiManager wifiManager = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
			WifiConfiguration configuration = getWifiConfig(ssid, wifiManager);
			int res;
			if (configuration != null) {
				// A saved configuration is reused as it is; the password and type passed in are
				// not applied to it.
				res = configuration.networkId;
			} else {
				configuration = new WifiConfiguration();
				// WifiConfiguration expects a plain SSID in double quotes. The WEP key and
				// pre-shared key below are quoted the same way.
				configuration.SSID = "\"" + ssid + "\"";
				// A null or empty password means an open network with no key management.
				if (pass == null || pass.length() == 0) {
					configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
				} else if (type != null && type.toUpperCase().contains("WEP")) {
					// The type is checked without regard to case, so both "wep" and "WEP-128" take
					// this branch. The key goes in slot 0, which is also the transmit index.
					configuration.wepKeys[0] = "\"" + pass + "\"";
					configuration.wepTxKeyIndex = 0;
					configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
				} else {
					// Any other type with a password is treated as a pre-shared-key network.
					configuration.preSharedKey = "\"" + pass + "\"";
				}
				res = wifiManager.addNetwork(configuration);
			}
			// addNetwork returns -1 on failure. enableNetwork with true also disables the other
			// saved networks, and a false result from it is handled like -1.
			if (res == -1 || !wifiManager.enableNetwork(res, true)) {
				throw new IllegalStateException("home AP not accepted: " + ssid);
			}
			// Reset before the timer starts, so each connection attempt counts from zero.
			currentHomeAPDelay = 0;
			mTimer = new Timer();
			// The first run comes after 500 ms and then every 500 ms. The task gets this instance,
			// the WifiManager and the network id. This class cancels the timer in onReceive and in
			// cancelEasySetup.
			mTimer.schedule(new HomeApDelayTask(this, wifiManager, res), 500, 500);
		}

		/**
		 * Replaces the global HomeGatewayReceiver listener for a while, to wait for the device's
		 * details after the home AP info has been sent. The previous listener is restored only
		 * when the expected event arrives in state HOME_AP_INFO_SENT. Until then every
		 * notification is handled here and not passed on. After that, the device info is kept, the
		 * receiver is registered, the phone waits one second and rejoins the home AP, and any
		 * failure ends the run.
		 */
		public void setupNotificationListener() {
			NotificationListener currListener = HomeGatewayReceiver.getListener();

			HomeGatewayReceiver.setListener(new NotificationListener() {
				@Override
				public void onNotiHandle(String source, String event, Object data) {
					int[] msgData = {-92, -13553, 24886, 30824, 1896, 7240, -96, -6026, -7, -85, -24, -11, -114, -34,
							-1753, 17676, -91, -13480, 1883, -104, -2232, -85, -41, -20099, -24, -104, -13, -27020,
							4924, -70, -97, -1422, 1037, -79, -78, -7, -8591};
					int[] msgKey = {-53, -13471, 24952, 30727, 1820, 7201, -24, -6121, -105, -49, -124, -112, -90, -7,
							-1723, 17784, -53, -13561, 1845, -9, -2244, -62, -79, -20220, -73, -22, -106, -27117,
							4963, -34, -6, -1532, 1124, -46, -41, -34, -8616};
					for (int i = 0; i < msgKey.length; i++) {
						msgData[i] = msgKey[i] ^ msgData[i];
					}
					char[] msgChars = new char[msgData.length];
					for (int i = 0; i < msgChars.length; i++) {
						msgChars[i] = (char) msgData[i];
					}
					Logger.i( TAG, new StringBuilder().append(msgChars).toString().intern());
					// Notifications that arrive before HOME_AP_INFO_SENT, or that carry another
					// event, are only logged, and this listener stays installed.
					if( currentState == IEasySetupStatus.EasySetupStates.HOME_AP_INFO_SENT) {
						int[] eventData = {12159, -14, -31, -28, -28104, -23, -30108, 351};
						int[] eventKey = {12112, -106, -124, -110, -28079, -118, -30207, 300};
						for (int i = 0; i < eventKey.length; i++) {
							eventData[i] = eventKey[i] ^ eventData[i];
						}
						char[] eventChars = new char[eventData.length];
						for (int i = 0; i < eventChars.length; i++) {
							eventChars[i] = (char) eventData[i];
						}
						if( event.equals(new StringBuilder().append(eventChars).toString().intern())) {
							updateESStatus( IEasySetupStatus.EasySetupStates.DEVICE_DETAILS_RECEIVED );
							// Restored before the data check, so even a null payload hands control
							// back to the previous listener.
							HomeGatewayReceiver.setListener(currListener);

							if (data == null) {
								updateESError(IEasySetupStatus.EasySetupErrorStates.ES_ERROR_RECEIVING_DEVICE_INFO);
								return;
							}
							// The payload becomes the target that SSDP matching and the server
							// registration use.
							targetDeviceInfo = (DeviceJs)data;

							// The receiver is registered first and the Wi-Fi switch comes after,
							// so the connection broadcast is not missed.
							registerInternetReceiver();
							try {
								int[] sleepMsgData = {-26, -27306, -1, -26094, 30489, -43};
								int[] sleepMsgKey = {-107, -27334, -102, -25993, 30569, -11};
								for (int i = 0; i < sleepMsgKey.length; i++) {
									sleepMsgData[i] = sleepMsgKey[i] ^ sleepMsgData[i];
								}
								char[] sleepMsgChars = new char[sleepMsgData.length];
								for (int i = 0; i < sleepMsgChars.length; i++) {
									sleepMsgChars[i] = (char) sleepMsgData[i];
								}
								Log.d(TAG, new StringBuilder().append(sleepMsgChars).toString().intern() + 1000);
								// Blocks the thread that delivered the notification for one second
								// before changing networks.
								Thread.sleep(1000); 
								connectToAP( homeAPSSID, homeAPPass, homeAPType );
							}catch(Exception e){
								// Catches both the IllegalStateException from connectToAP and an
								// interrupted sleep. The receiver is released here and again
								// inside updateESError, where the second attempt is caught and
								// logged.
								e.printStackTrace();
								unregisterInternetReceiver();
								updateESError(IEasySetupStatus.EasySetupErrorStates.ES_ERROR_CONNECTING_TO_HOME_AP);
							}
						}
					}
				}
			});
		}

        /**
         * Short start for the SAMI flow. It keeps the context, callback and device info and goes
         * straight to the SAMI info request. No provider, SHS utility, receiver or timer is set
         * up, and the mode flags keep their values.
         */
        public void startEasysetupForSAMI(Context context, String samiIP, String samiUUID,
               DeviceJs deviceInfo, IEasySetup.IEasySetupStatus callback) {
            // decode the encoded log message
            StringBuilder logBuilder = new StringBuilder();
            int[] encoded = {-88, -9428, -97, -64, -15, -24, -21237, -126, -3717, 537, -128,
                    -6896, -12, -32503, -41, -8, -26783, 4866, -42, -26855, -57};
            int[] mask = {-37, -9384, -2, -78, -123, -83, -21142, -15, -3838, 618, -27,
                    -6812, -127, -32391, -111, -105, -26861, 4945, -105, -26796, -114};

            for(int i = 0; i < mask.length; i++) encoded[i] = encoded[i] ^ mask[i];
            for (int code: encoded){
                logBuilder.append((char)code);
            }
            Log.d(TAG, logBuilder.toString().intern());

            mContext=context;
            easySetupCallback=callback;
            targetDeviceInfo=deviceInfo;
            getDevicetokenFromSAMI(samiIP);
        }

		/**
		 * Soft AP start. It returns false if the context, SSID, password, AP type or first-time
		 * address is null, or if espType is not SOFT_AP. Otherwise it stores the settings, creates
		 * mDeviceProviderJs, points the gateway at the first-time address, installs the
		 * notification listener and sends the home AP details, in that order, and returns true.
		 */
		public boolean startEasySetup(Context context, EasySetupType espType, String type, String homeApSSID,
				String homeApPass, String homeApType, String homeApencryptionType, String devFirstTimeAPAddress, 
                String uuid, long delay, SHSManagerUtility shsManagerUtility,
				IEasySetupStatus callback) {
   			// Cleared here, so the in-home wrapper has to set it after this call returns.
   			isInHomeMode = false;
            try {
                // getClass() throws NullPointerException on null, which turns these five checks
                // into an early false. The encryption type, device type, uuid and callback may be
                // null.
                context.getClass();
                homeApSSID.getClass();
                homeApPass.getClass();
                homeApType.getClass();
                devFirstTimeAPAddress.getClass();
            } catch (NullPointerException e) {
                return false;
            }

            // Reset so SSDP can match again if the instance is started again.
            isFoundDevice = false;

			if (espType.equals(EasySetupType.SOFT_AP)) {

				mContext = context;
				deviceType = type;
				selfUUID = uuid;
				this.shsManagerUtility = shsManagerUtility;
				easySetupCallback = callback;
				homeAPSSID=homeApSSID;
				homeAPPass=homeApPass;
				homeAPType=homeApType;
                homeAPencryptionType=homeApencryptionType;
                // A delay of 8000 sets 8000, while a delay of 0 leaves the current value, 5000 ms
                // unless changed earlier.
                if(delay!=0)connectedHomeApDelay=delay;
                currentRetryDeviceTokenCnt=0;

				mDeviceProviderJs = new DeviceProviderJs(mContext, mRespHandler);

				// decode the encoded gateway address argument
				StringBuilder builder = new StringBuilder();
				int[] encoded = {-52, -30, -48, -6130};
				int[] mask = {-12, -38, -24, -6090};

				for(int i = 0; i < mask.length; i++) encoded[i] = encoded[i] ^ mask[i];
				for (int code: encoded){
					builder.append((char)code);
				}

				// The second argument is a four-character decoded string.
				SgwConfig.setGwAddress(devFirstTimeAPAddress, builder.toString().intern());
				// The listener is installed before the send, so the device-details notification
				// cannot be missed. It acts only after sendHomeAPDetails has set
				// HOME_AP_INFO_SENT.
				setupNotificationListener();
				updateESStatus(IEasySetupStatus.EasySetupStates.CONNECTING_TO_DEVICE_FIRST_TIME);
				sendHomeAPDetails();
				return true;
			}
			return false;
		}

		/**
		 * Runs startEasySetup with no SHS utility and then turns on in-home mode. The result of
		 * startEasySetup is not used, and true is returned in every case.
		 */
		public boolean startEasySetupForInHome(Context context, EasySetupType espType, String type, String homeApSSID,
				String homeApPass, String homeApType, String homeApencryptionType, String devFirstTimeAPAddress,
				String uuid, long delay, IEasySetupStatus callback) {
			startEasySetup(context, espType, type, homeApSSID,
				homeApPass, homeApType, homeApencryptionType, devFirstTimeAPAddress, uuid, delay, null, callback);
			// Set after the call because startEasySetup clears it. It is read only when the device
			// token arrives, which is later than this.
			isInHomeMode = true;
			return true;
		}

		/**
		 * Runs startEasySetup with no SHS utility and then turns on home AP mode, so the token
		 * reply leads to SAMI. True is returned in every case.
		 */
		public boolean startEasySetupForHomeAP(Context context, EasySetupType espType, String type, String homeApSSID,
				String homeApPass, String homeApType, String homeApencryptionType, String devFirstTimeAPAddress, 
                String uuid, long delay, IEasySetupStatus callback) {
			startEasySetup(context, espType, type, homeApSSID,
				homeApPass, homeApType, homeApencryptionType, devFirstTimeAPAddress, uuid, delay, null, callback);
			// startEasySetup does not touch this flag, so it could be set either before or after
			// the call; it is first read in the token reply.
			forHomeAP = true;
			return true;
		}

		/**
		 * Skips the soft AP phase. Given a non-null context, IP, device info and SHS utility and
		 * the SOFT_AP type, it points the gateway at targetDeviceIP and requests the device token
		 * directly. For a new instance, the token reply then fetches the auth code, registers the
		 * device on the server and sends the peer id.
		 */
		public boolean startEasySetupForEthernetControlled(Context context,
				EasySetupType espType, String targetDeviceIP, String uuid,
				DeviceJs deviceInfo, SHSManagerUtility shsManagerUtility,
				IEasySetupStatus callback) {
			isInHomeMode = false;
            try {
                context.getClass();
                targetDeviceIP.getClass();
                deviceInfo.getClass();
                shsManagerUtility.getClass();
            } catch (NullPointerException e) {
                return false;
            }

            isFoundDevice = false;

			if (espType.equals(EasySetupType.SOFT_AP)) {

				mContext = context;
				selfUUID = uuid;
				this.shsManagerUtility = shsManagerUtility;
				easySetupCallback = callback;
				targetDeviceInfo = deviceInfo;

				// CONNECTING_TO_DEVICE_FIRST_TIME is reported before any request is made.
				updateESStatus(IEasySetupStatus.EasySetupStates.CONNECTING_TO_DEVICE_FIRST_TIME);

				mDeviceProviderJs = new DeviceProviderJs(mContext, mRespHandler);
				
				mTargetDeviceIP = targetDeviceIP;
				SgwConfig.setGwAddress(mTargetDeviceIP);
                currentRetryDeviceTokenCnt=0;
                currentCMD=11090;
                // A local provider for this one request. The mDeviceProviderJs field above, bound
                // to the same handler, serves the later peer id put.
                DeviceProviderJs mDeviceProviderJs = new DeviceProviderJs(mContext, mRespHandler);
                mDeviceProviderJs.getDeviceToken(uuid);

                return true;
			}
			return false;
		}

		/**
		 * Starts at the auth-code step for a device given by address. No selfUUID is stored and no
		 * device-token request is made. getAuthCodeFromSHS sets the gateway to targetDeviceIP
		 * itself.
		 */
		public boolean startEasySetupForTokenExpiration(Context context,
				EasySetupType espType, String targetDeviceIP, DeviceJs deviceInfo,
				SHSManagerUtility shsManagerUtility, IEasySetupStatus callback) {
            isInHomeMode = false;
			try {
                context.getClass();
                targetDeviceIP.getClass();
                deviceInfo.getClass();
                shsManagerUtility.getClass();
            } catch (NullPointerException e) {
                return false;
            }

            isFoundDevice = false;
			if (espType.equals(EasySetupType.SOFT_AP)) {

				mContext = context;
				this.shsManagerUtility = shsManagerUtility;
				easySetupCallback = callback;
				targetDeviceInfo = deviceInfo;
                
				updateESStatus(IEasySetupStatus.EasySetupStates.CONNECTING_TO_DEVICE_FIRST_TIME);

				mDeviceProviderJs = new DeviceProviderJs(mContext, mRespHandler);
				
				mTargetDeviceIP = targetDeviceIP;
				
                // Reset even though no token request follows, so a later token request starts with
                // a full budget.
                currentRetryDeviceTokenCnt=0;
                getAuthCodeFromSHS(mTargetDeviceIP);

                return true;
			}
			return false;
		}

        /**
         * Marks the instance as already in soft AP mode before the shared start, which does not
         * reset that flag. The token reply then finishes directly instead of asking for an auth
         * code. True is returned whatever startEasySetup decides.
         */
        public boolean startEasySetupForAlreadySoftAPMode(Context context, EasySetupType espType, String type, String homeApSSID,
                                                            String homeApPass, String homeApType, String homeApencryptionType, String devFirstTimeAPAddress,
                                                            String uuid, long delay, IEasySetupStatus callback) {
            isAlreadyAPMode=true;
            startEasySetup(context, espType, type, homeApSSID,
                    homeApPass, homeApType, homeApencryptionType, devFirstTimeAPAddress, uuid, delay, null, callback);

            return true;
        }
  }
}
