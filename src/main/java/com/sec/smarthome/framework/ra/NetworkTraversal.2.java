package com.sec.smarthome.framework.ra;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import com.solvalor.seclib.PeerInfo;
import com.solvalor.seclib.SecLibCallbacks;
import com.sec.smarthome.framework.common.Logger;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class NetworkTraversal
  implements SecLibCallbacks, IScsManager
{
  private HashMap<String, ConnectionLinkedBlockingQueue<ConnectionToken>> connectionMap;
  private HashMap<String, Integer> connTypeMap;
  private Context mContext;
  private IGroupPeerStatusHandler groupPeerStatusHandler;

  // Decodes an XOR-masked string constant.
  public static String decryptConstantA()
    {
        // Both arrays must stay the same length: the result is sized by this one but the loop runs
        // over the other, so a shorter mask leaves trailing NUL chars and a longer one throws
        // ArrayIndexOutOfBoundsException.
        int lengths[] = {
            -5354, -20, -123, -38, -1484,
            23309, -97, -11, -15, -91,
            -13548, -4, -27, -15037, 11639,
            -117, -31, -76, -12006, -22,
            -56, -21718, 24417, 5402, -111,
            -2749, 25416, 8509, 21286, 20308,
            8260, 11608, -26, -51, -23551,
            31535, -15, -19863, 1625, 11071,
            -99, -17100, -49, -17063, 31059,
            10030, -86, -77, -8675, -37,
            -35, -17288, 3090, -75, -39,
            -32, -28040, 7499, -42, -16536,
            7011, -128, -7075, 12802, 27648
        };
        int anothers[] = {
            -5338, -52, -65, -6, -1445,
            23403, -7, -103, -104, -53,
            -13455, -46, -59, -15059, 11544,
            -1, -63, -47, -11934, -113,
            -85, -21665, 24341, 5503, -11,
            -2717, 25377, 8531, 21327, 20256,
            8237, 11577, -118, -92, -23429,
            31562, -78, -19962, 1579, 11098,
            -67, -17061, -67, -17031, 31015,
            10059, -40, -34, -8588, -75,
            -68, -17396, 3191, -10, -74,
            -110, -28131, 7531, -65, -16613,
            6979, -28, -7118, 12908, 27749
        };
        int[] result = new int[lengths.length];
        for (int i = 0; i < anothers.length; i++) {
            // The string is rebuilt at call time by XORing each pair, so neither array alone holds
            // the text.
            result[i] = anothers[i] ^ lengths[i];
        }
        
        char[] resultChars = new char[result.length];
        for (int i = 0; i < resultChars.length; i++) {
            // The cast keeps only the low 16 bits of each XOR result, so any int works as long as
            // the pair gives the intended char.
            resultChars[i] = (char) result[i];
        }
        
        // intern() means repeated calls return the same String instance.
        String key = new StringBuilder().append(resultChars).toString().intern();
        return key;
    }
    
/**
 * Peer lookup and callbacks run on a new thread, so the caller is not blocked and the handler is
 * called off the caller's thread.
 */
private void checkForExistingDevices(final String groupId)
  {
    new Thread(new Runnable()
    {
      public void run() {
        Vector<PeerInfo> pinfov = new Vector<PeerInfo>();
        try {
          // On IOException the loop is skipped and no peer is reported; the error is only printed.
          NetworkTraversal.this.getGroupPeerList(groupId, pinfov);
          Iterator <PeerInfo> it = pinfov.iterator();
          while (it.hasNext()) {
            PeerInfo pi = it.next();
            try {
              // The handler field is re-read for every peer, so a handler set or cleared during
              // the loop takes effect from the next peer on. While it is null, peers are skipped,
              // not queued.
              NetworkTraversal.this.groupPeerStatusHandler.getClass();
            } catch (NullPointerException e) {
              continue;
            }
            NetworkTraversal.this.groupPeerStatusHandler.onGroupPeerStatusChanged(pi);
          }
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }).start();
  }

  private boolean checkIntegerValid(int value)
  {
      // Zero counts as valid; only negative values are rejected.
      return value >= 0;
  }

  private boolean checkNetworkStatus()
  {
      // Service name, XOR-masked.
      int[] serviceName = { -24, -12, -49, -61, -21152, 1369, -52, -2, -26793, -70, -11509, -123 };
      // Must match the length of the array above, or the indexes go out of step.
      int[] serviceNameMask = { -117, -101, -95, -83, -21243, 1338, -72, -105, -26847, -45, -11393, -4 };
      for (int i = 0; i < serviceNameMask.length; i++) {
          serviceName[i] = serviceNameMask[i] ^ serviceName[i];
      }
      char[] serviceNameChars = new char[serviceName.length];
      for (int i = 0; i < serviceNameChars.length; i++) {
          serviceNameChars[i] = (char) serviceName[i];
      }
      ConnectivityManager cm = (ConnectivityManager)this.mContext.getSystemService(new StringBuilder().append(serviceNameChars).toString().intern());
      // Type 1 is ConnectivityManager.TYPE_WIFI and type 0 is TYPE_MOBILE; other transports are
      // not checked.
      NetworkInfo wifiNetworkInfo = cm.getNetworkInfo(1);
      NetworkInfo mobileNetworkInfo = cm.getNetworkInfo(0);
      // A null NetworkInfo counts as not connected, so a device without that transport does not
      // throw here.
      boolean wifiConnected = wifiNetworkInfo != null && wifiNetworkInfo.isConnected();
      boolean mobileConnected = mobileNetworkInfo != null && mobileNetworkInfo.isConnected();
      // Returns false only when neither Wi-Fi nor mobile is connected; either one alone is enough.
      if ((!wifiConnected) && (!mobileConnected)) {
          // Log tag and message, XOR-masked.
          int[] tag = {
                  -4852, -78, -10424, 15479, -57, -22451, 16159, 29704, 23583, 28006,
                  1848, -41, -19873, 11542, -40, -18158
          };
          int[] tagMask = {
                  -4798, -41, -10436, 15360, -88, -22465, 16244, 29788, 23661, 27911,
                  1870, -78, -19923, 11621, -71, -18050
          };
          // The tag and message are unmasked only on this failure path, so the connected case does
          // no decoding work.
          for (int i = 0; i < tagMask.length; i++) {
              tag[i] = tagMask[i] ^ tag[i];
          }
          char[] tagChars = new char[tag.length];
          for (int i = 0; i < tagChars.length; i++) {
              tagChars[i] = (char) tag[i];
          }
          int[] message = {
                  -86, -40, -111, -2956, -78, -15025, 8202, -80, -9394, -6,
                  -30641, 11821, -82, -13511, 19227, 26720, -24, -31626, 22055, 7434,
                  -29, -119, -22231, 2390, 13631, -32, -109, -45, -103, -27,
                  -105, -41, -127, -4518, -24, -61, -28645, -111, -3989, -87,
                  -9156, 20250, -108, -107, -20706, -87, -12429, -92, -14227, 7724
          };
          int[] messageMask = {
                  -118, -106, -12, -3072, -59, -15072, 8312, -37, -9446, -120,
                  -30674, 11867, -53, -13493, 19304, 26625, -124, -31658, 22045, 7472,
                  -61, -87, -22263, 2357, 13655, -123, -16, -72, -41, -128,
                  -29, -96, -18, -4568, -125, -112, -28561, -16, -4065, -36,
                  -9137, 20282, -76, -81, -20674, -49, -12526, -56, -14306, 7753
          };
          for (int i = 0; i < messageMask.length; i++) {
              message[i] = messageMask[i] ^ message[i];
          }
          char[] messageChars = new char[message.length];
          for (int i = 0; i < messageChars.length; i++) {
              messageChars[i] = (char) message[i];
          }
          Logger.i(new StringBuilder().append(tagChars).toString().intern(),
                  new StringBuilder().append(messageChars).toString().intern());
          return false;
      }
      return true;
  }

  private boolean checkStringValid(String str) {
    try {
      // Calling getClass() on null throws NullPointerException, which is the null test here.
      str.getClass();
    } catch (NullPointerException e) { return false; }
    // An empty string is invalid, but a whitespace-only string passes.
    if (str.length() == 0) return false;
    return true;
  }

  /**
   * Synchronized so that resetting the queues and clearing the type map happen as one step for
   * other synchronized callers.
   */
  private synchronized void clearConnectionPool()
  {
    // The queues stay in the map and are only given a new time epoch; connTypeMap, by contrast, is
    // emptied fully.
    for (ConnectionLinkedBlockingQueue<ConnectionToken> queue : this.connectionMap.values()) {
      queue.setTimeEpoch();
    }
    this.connTypeMap.clear();
  }
  
  // Decodes an XOR-masked string constant.
  public static String decryptConstantB()
    {
        // As with the first constant, this array and the mask below must have equal lengths,
        // because the result is sized by one and the loop by the other.
        int lengths[] = {
            29303, 22305, -68, -3, -30427,
            -98, -3801, -104, -3216, 9217,
            29541, 1061, 21307, -100, -4507,
            -72, -9964, -109, -122, -17393,
            13572, -96, -32681, 13327, -121,
            -5852, -47, -19334, 6500, 4125,
            -105, -1994, -4, -19140, -112,
            -2488, 10065, -55, -15, -112,
            -20454, -38, -69, -39, -102,
            -18861, 29477, 22359, -78, -14818,
            -11, -30947, -108
        };
        int anothers[] = {
            29271, 22383, -39, -119, -30382,
            -15, -3755, -13, -3292, 9331,
            29444, 1107, 21342, -18, -4586,
            -39, -9864, -77, -68, -17355,
            13604, -128, -32716, 13408, -23,
            -5814, -76, -19431, 6416, 4212,
            -8, -1960, -75, -19118, -10,
            -2521, 10097, -96, -126, -80,
            -20364, -81, -41, -75, -74,
            -18829, 29527, 22322, -58, -14741,
            -121, -30861, -76
        };
        int[] result =  new int[lengths.length];
        for (int i = 0; i < anothers.length; i++) {
            result[i] = anothers[i] ^ lengths[i];
        }
        
        char[] resultChars = new char[result.length];
        for (int i = 0; i < resultChars.length; i++) {
            resultChars[i] = (char) result[i];
        }
        
        String key = new StringBuilder().append(resultChars).toString().intern();
        return key;
    }
}
