package com.sec.smarthome.framework.easysetup;
import android.content.Context;
import android.util.Log;
import com.sec.smarthome.framework.protocol.device.DeviceJs;
import com.sec.smarthome.framework.protocol.device.DeviceTokenJs;
import com.sec.smarthome.framework.service.device.DeviceProviderJs;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class EasySetupManager implements IEasySetup {
  
  private static class EasySetupStateIndicator {
    
    public void easySetupCompleted(String token, boolean result) {
      // Looked up by the token the instance was registered under; an instance whose start call
      // failed was never added, so the lookup yields null.
      EasySetupInstance instance = (EasySetupInstance) EasySetupManager.easySetupMap.get(token);
      
      try{
        // Dereference used as a null test: a missing entry throws NullPointerException here and
        // the method returns without touching the map.
        instance.getClass();
      }catch (NullPointerException e) {
        return;
      }
      
      // Removing the entry makes later cancelEasySetup calls with this token return false. The
      // result flag does not affect removal.
      EasySetupManager.easySetupMap.remove(token);
    }
  }
  
  static String TAG;
  
  private static int easySetupInstanceNo;
  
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
    // Each decoded character is the XOR of the same index in both tables, so the two tables must
    // stay the same length and aligned by index.
    for (int i = 0; i < mask.length; i++) {
      encoded[i] = mask[i] ^ encoded[i];
    }
    char[] chars = new char[encoded.length];
    for (int i = 0; i < chars.length; i++) {
      chars[i] = (char) encoded[i];
    }
    // Decoded once per class load; every log call in this class uses this tag.
    TAG = new StringBuilder().append(chars).toString().intern();
    // The counter starts at 0 and getToken increments before use, so the first token handed out is
    // "1".
    easySetupInstanceNo = 0;
    // A plain HashMap with no locking; only getToken is synchronized, so concurrent starts,
    // cancels and completions can touch this map at the same time.
    easySetupMap = new HashMap<String, EasySetupInstance>();
  }
  
  @Override
  public Object startEasySetup(Context context, EasySetupType easySetupType, String selfUUID, String selfIP, String homeAPSSID, String homeAPPass,
                               String homeAPEncryptionType, String homeAPType, String deviceType, long spendTimePriorConnectToHomeAP, SHSManagerUtility shsManagerUtility, IEasySetupStatus callback)
  {
    // The token is drawn before the start attempt, so a failed attempt still uses up a number and
    // tokens can have gaps.
    String token = getToken();
    EasySetupInstance instance = new EasySetupInstance(token, new EasySetupStateIndicator());
    
    boolean result = instance.startEasySetup(context, easySetupType, selfUUID, selfIP, homeAPSSID, homeAPPass, homeAPEncryptionType, homeAPType, deviceType, spendTimePriorConnectToHomeAP, shsManagerUtility, callback);
    
    // Only a successful start is registered; on failure the caller gets null, which
    // cancelEasySetup treats as an unknown token.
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
  public Object startEasySetupForAlreadySoftAPMode(Context context, EasySetupType easySetupType, String selfUUID, String selfIP,  String homeAPSSID, String homeAPPass,
                                                  String homeAPEncryptionType, String homeAPType, String deviceType, long spendTimePriorConnectToHomeAP, IEasySetupStatus callback) {
    
    // Same register-on-success pattern as startEasySetup: null is returned when the instance
    // refuses to start.
    String token = getToken();
    EasySetupInstance instance = new EasySetupInstance(token, new EasySetupStateIndicator());
    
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
    
    // Same register-on-success pattern; the instance receives the hub's DeviceJs instead of access
    // point credentials.
    String token = getToken();
    EasySetupInstance instance = new EasySetupInstance(token, new EasySetupStateIndicator());
    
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
    
    // Always returns null.
    return null;
  }

  @Override
  public Object startEasySetupForEthernetControlled(Context mContext, EasySetupType easySetupType, String selfIP, String selfUUID,
                                                 DeviceJs targetDeviceInfo, SHSManagerUtility shsManagerUtility, IEasySetupStatus callback) {
    
    // Same register-on-success pattern; the target device is given directly rather than discovered
    // over the access point.
    String token = getToken();
    EasySetupInstance instance = new EasySetupInstance(token, new EasySetupStateIndicator());
    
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
    for (int i = 0; i < mask.length; i++) {
      encoded[i] = mask[i] ^ encoded[i];
    }
    char[] chars = new char[encoded.length];
    for (int i = 0; i < chars.length; i++) {
      chars[i] = (char) encoded[i];
    }
    Log.d(tag, new StringBuilder().append(chars).toString().intern());
    
    // The empty token is never placed in the map and no result is returned, so this setup cannot
    // be cancelled through cancelEasySetup.
    String token = ""; 
    EasySetupInstance instance = new EasySetupInstance(token, new EasySetupStateIndicator());
    
    instance.startEasysetupForSAMI(mContext, targetDeviceIP, homeAPPass, targetDeviceInfo, callback);
  }

  @Override
  public Object startEasySetupForInHome(Context context, EasySetupType easySetupType, String selfUUID,
      String selfIP, String homeAPSSID, String homeAPPass,
      String homeAPEncryptionType, String homeAPType, String deviceType,
      long spendTimePriorConnectToHomeAP, IEasySetupStatus callback) {
    // Same register-on-success pattern as the other start methods.
    String token = getToken();
    EasySetupInstance instance = new EasySetupInstance(token, new EasySetupStateIndicator());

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
    // Same register-on-success pattern as the other start methods.
    String token = getToken();
    EasySetupInstance instance = new EasySetupInstance(token, new EasySetupStateIndicator());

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
   * Synchronized so two concurrent starts never get the same number; tokens are the decimal form
   * of the counter, e.g. the third call returns "3".
   */
  private synchronized String getToken()
  {
    easySetupInstanceNo++;
    return easySetupInstanceNo + "";
  }
  
  @Override
  public boolean cancelEasySetup(Object token) {
    
    boolean ret = false;
    
    try{
      // A null token returns false before any lookup.
      token.getClass();
    }catch (NullPointerException e) {
      return false;
    }
    
    // A token that was never registered, or was already removed on completion, gives null here and
    // the method returns false.
    EasySetupInstance instance = easySetupMap.get(token);
    
    try{
      instance.getClass();
    }catch (NullPointerException e) {
      return false;
    }
    
    // The map entry is not removed here; removal happens in easySetupCompleted.
    ret = instance.cancelEasySetup(token);
    
    return ret;
  }
  
  class EasySetupInstance {

    private IEasySetupStatus easySetupCallback;
    private IEasySetupStatus.EasySetupStates currentState;
    
    private Context mContext = null;
    private DeviceProviderJs mDeviceProviderJs = null;
    private boolean isInHomeMode = false;
    private String mTargetDeviceIP;
    private String selfUUID;
    private DeviceTokenJs deviceToken = null;
    private String homeAPType;
    private String homeAPencryptionType;
    private String homeAPSSID;
    private String homeAPPass;
    private String deviceType;
    private boolean forHomeAP = false;
    private DeviceJs targetDeviceInfo = null;
    
    private SHSManagerUtility shsManagerUtility;
    private boolean isFoundDevice = false;
    
    /**
     * Delays are plain long values; with Timer these are normally milliseconds, so 5000 would be
     * five seconds.
     */
    long connectedHomeApDelay = 5000;
    long currentHomeAPDelay = 0;
    
    /**
     * Upper bound for retry attempts; currentRetryDeviceTokenCnt starts at 0 for each new
     * instance.
     */
    private int retrySHPconnectMaxCnt = 5;
    private int currentRetryDeviceTokenCnt = 0;
    
    public boolean isAlreadyAPMode = false;
    
    private TimerTask mTask = null;
    Timer mTimer = null;
    private int currentCMD = 0;
  }
}
