/*
 * Runs a local RTSP proxy between a media player on the device and a remote camera. The camera is
 * reached through five gateway stream channels: one for RTSP, plus an RTP and an RTCP channel for
 * each of video and audio. The constructor binds the local RTSP listening socket and two UDP RTCP
 * sockets, moving to higher ports until binding works, then starts a listener thread that hands
 * each accepted player connection to a fixed pool as an RTSPSessionTask. connCameraSocket must
 * succeed before a session can relay anything, because it opens the gateway channels and creates
 * the camera info whose URI is swapped with the local streaming URI in every relayed message. Each
 * session forwards player requests one at a time, rewrites SETUP transport ports, starts RTP and
 * RTCP relays per track, and on exit releases the player and gateway connections; killConnection
 * stops the sessions and closes every socket.
 */
package com.sec.smarthome.framework.service.rtsp;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import com.sec.smarthome.framework.ra.ScsStreamSocket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Holds the sockets, gateway streams and track list that all sessions use. Sessions are inner
 * instances that read and write these fields directly, so one proxy carries one camera connection
 * at a time.
 */
public class RTSPProxyServer {

    /**
     * Passed to each RTPDataReceiver a session starts.
     */
    private Context mContext;
    /**
     * Built in the constructor, with the port key appended, so log lines from several proxies can
     * be told apart.
     */
    private String TAG;

    /**
     * Runs RTSPProxyServerListenerThread; destroy interrupts it before closing the listening
     * socket.
     */
    private Thread RTSPproxyListenerThread = null;
    private ServerSocket mProxyRTSPServerListenSocket = null;
    /**
     * Created by init only after all three sockets are bound, and shut down by destroy.
     */
    private ThreadPoolExecutor mRTSPClientThreadPool = null;
    /**
     * Capacity 10, so with 5 pool threads at most 15 sessions can be accepted at once; the next
     * execute is rejected and the listener logs that exception.
     */
    private final LinkedBlockingQueue<Runnable> mRTSPClientQueue = new LinkedBlockingQueue<Runnable>(10);

    /**
     * Set from the player's SETUP request and used by RTCPDataTransfer as the player-side RTCP
     * port.
     */
    private int mMPVideoRtcpPort = -1;  // RTCP Video port of the media player
    private int mMPAudioRtcpPort = -1;  // RTCP Audio port of the media player

    /**
     * Starts at the configured value and is raised by init until binding works; getStreamingUri
     * and RTSPServerInfo use the final value.
     */
    private int RTSPPort = -1;
    /**
     * Port of the bound video UDP socket; SETUP replies advertise RtcpVideoPort - 1 and
     * RtcpVideoPort as server_port, e.g. 5001 gives server_port=5000-5001.
     */
    private int RtcpVideoPort = -1;
    private int RtcpAudioPort = -1;
    /**
     * The constructor's port argument; it is only used as the TAG suffix.
     */
    private int key = -1;

    /**
     * Gateway channel names; connCameraSocket opens one ScsStreamSocket per name.
     */
    private String rtspChName = "";
    private String rtcpVideoChName = "";
    private String rtpVideoChName = "";
    private String rtcpAudioChName = "";
    private String rtpAudioChName = "";
    /**
     * Stored by connCameraSocket and passed to RTSPServerInfo along with the bound RTSP port.
     */
    private String streamingLocalUri = "";
    private String groupId = "";
    private String gwPeerId = "";

    /**
     * Read and written only inside synchronized methods. It is shared by all sessions, so the last
     * call to streamingStarted or streamingStopped decides its value.
     */
    private boolean mIsStreaming = false;
    private boolean isAudioNeeded = false;
    /**
     * Set only by connCameraSocket: true after all five channels connect, false on any failure.
     */
    private boolean isGWConnected = false;
    /**
     * Set by killConnection. It is cleared by connCameraSocket and again in every session's
     * finally block, and the session loop checks it before each read.
     */
    private boolean isStopForced = false;

    /**
     * Bound in init and handed to RTCPDataTransfer; only destroy closes them.
     */
    private DatagramSocket mRtcpVideoServerSocket = null;
    private DatagramSocket mRtcpAudioServerSocket = null;

    /**
     * The five gateway sockets are opened by connCameraSocket. A session's destroyRemoteConnection
     * releases the RTSP and RTP ones, while destroy closes all five.
     */
    private ScsStreamSocket mCameraSock_RTSP = null;
    private InputStream mCameraIS_RTSP = null;
    private OutputStream mCameraOS_RTSP = null;

    /**
     * The RTCP streams are passed to RTCPDataTransfer; destroyRemoteConnection does not close
     * them.
     */
    private ScsStreamSocket mCameraSock_Video_RTCP = null;
    private InputStream mCameraIS_Video_RTCP = null;
    private OutputStream mCameraOS_Video_RTCP = null;

    private ScsStreamSocket mCameraSock_Video_RTP = null;
    private InputStream mCameraIS_Video_RTP = null;
    private OutputStream mCameraOS_Video_RTP = null;

    private ScsStreamSocket mCameraSock_Audio_RTCP = null;
    private InputStream mCameraIS_Audio_RTCP = null;
    private OutputStream mCameraOS_Audio_RTCP = null;

    private ScsStreamSocket mCameraSock_Audio_RTP = null;
    private InputStream mCameraIS_Audio_RTP = null;
    private OutputStream mCameraOS_Audio_RTP = null;


    /**
     * Created when connCameraSocket succeeds. Its destUri is the gateway-side URI that writeToMP
     * and writeToGW swap with the streaming URI. A session clears it on exit, so relaying needs
     * another successful connCameraSocket first.
     */
    private RTSPServerInfo mCameraInfo = null;

    /**
     * A track's type is taken from its SDP m= line: the text "video", compared without case, gives
     * VIDEO, and any other media name gives AUDIO.
     */
    public static enum StreamingMediaType {
        VIDEO,
        AUDIO
    }

    /**
     * One SDP track found by DESCRIBE parsing: the value after "control:" and its media type.
     */
    public class MediaTrackInfo
    {
        public String trackName;
        public StreamingMediaType trackType;
    }

    /**
     * Rebuilt on every DESCRIBE and searched on every SETUP. It lives on the outer object, so a
     * DESCRIBE in one session replaces the list that another session's SETUP would search.
     */
    ArrayList<MediaTrackInfo> mediaTrackInfoArr = null;

    /**
     * Binds all ports through init before returning, so construction can take many bind attempts.
     * It propagates the Exception init throws when the pool or listener thread cannot start.
     */
    public RTSPProxyServer(Context context, int port, String gwpeerid, String chgroupid, String strrtspchname, String strrtcpvideochname, String strrtpvideochname, String strrtcpaudioch, String strrtpaudioch) throws Exception
    {
        // Each tag character is the XOR of the entries at the same index in tagData and tagMask.
        int[] tagData = {-77, -7884, -117, -10195, 32028, 19470, 31865, -59, -17094, 17242, -49, -21934, -58, -106, -3248};
        int[] tagMask = {-31, -7840, -40, -10115, 32076, 19580, 31766, -67, -17085, 17161, -86, -21984, -80, -13, -3294};
        for (int i = 0; i < tagMask.length; i++)
        {
            tagData[i] = tagMask[i] ^ tagData[i];
        }
        char[] tagChars = new char[tagData.length];
        for (int i = 0; i < tagChars.length; i++)
        {
            tagChars[i] = (char) tagData[i];
        }
        TAG = new StringBuilder().append(tagChars).toString().intern();

        mContext = context;
        key = port;

        groupId = chgroupid;
        gwPeerId = gwpeerid;

        rtspChName = strrtspchname;
        rtcpVideoChName = strrtcpvideochname;
        rtpVideoChName = strrtpvideochname;
        rtcpAudioChName = strrtcpaudioch;
        rtpAudioChName = strrtpaudioch;

        // Appending the key makes the tag unique per proxy instance.
        TAG = TAG + key;

        // Must run after the channel names are stored, because the listener it starts may accept a
        // player before the constructor returns.
        init();
    }

    /**
     * Tears the proxy down. Pool shutdown stops new sessions from being accepted into the pool,
     * but sessions already running or queued still run; they end when their gateway or player
     * streams fail.
     */
    private void destroy()
    {
        try
        {
            if (mRTSPClientThreadPool != null)
            {
                // shutdown does not interrupt running tasks; they notice the teardown through
                // isStopForced or through failed reads on the closed camera sockets.
                mRTSPClientThreadPool.shutdown();
                mRTSPClientThreadPool = null;
            }

            if (RTSPproxyListenerThread != null)
            {
                // The interrupt must come before the socket close. Closing the socket makes the
                // blocked accept throw, the listener's catch logs it, and the loop test then sees
                // the interrupt flag and exits; closing first could let the loop run before the
                // flag is set.
                RTSPproxyListenerThread.interrupt();
                RTSPproxyListenerThread = null;
            }

            if (mProxyRTSPServerListenSocket != null)
            {
                mProxyRTSPServerListenSocket.close();
                mProxyRTSPServerListenSocket = null;
            }

            if (mRtcpVideoServerSocket != null)
            {
                mRtcpVideoServerSocket.close();
                mRtcpVideoServerSocket = null;
            }

            if (mRtcpAudioServerSocket != null)
            {
                mRtcpAudioServerSocket.close();
                mRtcpAudioServerSocket = null;
            }

            // Closing the gateway sockets makes a session blocked on a gateway read fail, which
            // sends it into its finally cleanup.
            if (mCameraSock_RTSP != null)
            {
                mCameraSock_RTSP.close();
                mCameraSock_RTSP = null;
            }
            if (mCameraSock_Video_RTCP != null)
            {
                mCameraSock_Video_RTCP.close();
                mCameraSock_Video_RTCP = null;
            }
            if (mCameraSock_Video_RTP != null)
            {
                mCameraSock_Video_RTP.close();
                mCameraSock_Video_RTP = null;
            }
            if (mCameraSock_Audio_RTCP != null)
            {
                mCameraSock_Audio_RTCP.close();
                mCameraSock_Audio_RTCP = null;
            }
            if (mCameraSock_Audio_RTP != null)
            {
                mCameraSock_Audio_RTP.close();
                mCameraSock_Audio_RTP = null;
            }
        }
        catch (IOException e)
        {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Returns true once the RTSP and both RTCP sockets bind and the pool and listener start. It
     * returns false after 1999 failed bind attempts, and it throws when the pool or listener
     * thread cannot be created.
     */
    private boolean init() throws Exception
    {
        boolean result = false;
        // The counter drops once per attempt and the loop continues only while it is above 1:
        // after attempt n it is 2000 - n, so attempt 1999 leaves 1 and the loop ends.
        int retryCount = 2000;

        RTSPPort = RTSPProxyServerConfig.RTSP_PROXY_PORT;
        RtcpVideoPort = RTSPProxyServerConfig.RTCP_VIDEO_PROXY_PORT;
        RtcpAudioPort = RTSPProxyServerConfig.RTCP_AUDIO_PROXY_PORT;

        while (true)
        {
            try
            {
                // Each character of the bind address comes from XORing the entries at the same
                // index in the two arrays.
                int[] hostData = {-8675, -109, -97, -115, -29, -9, -102, -21965, 7514};
                int[] hostMask = {-8660, -95, -88, -93, -45, -39, -86, -21987, 7531};
                for (int i = 0; i < hostMask.length; i++)
                {
                    hostData[i] = hostMask[i] ^ hostData[i];
                }
                char[] hostChars = new char[hostData.length];
                for (int i = 0; i < hostChars.length; i++)
                {
                    hostChars[i] = (char) hostData[i];
                }
                // A backlog of 0 makes ServerSocket use the system's default queue length.
                mProxyRTSPServerListenSocket = new ServerSocket(RTSPPort, 0, InetAddress.getByName(new StringBuilder().append(hostChars).toString().intern()));
                // DatagramSocket(int) binds the RTCP sockets on all local addresses, unlike the
                // RTSP socket, which is bound to one address.
                mRtcpVideoServerSocket = new DatagramSocket(RtcpVideoPort);
                mRtcpAudioServerSocket = new DatagramSocket(RtcpAudioPort);
                // Set right after all three sockets bind, so a failure in the log line below would
                // still count as success.
                result = true;

                int[] openLogData = {-12513, 19808, -5, -22464, 4111, 12053, 17746, 8200, 26474, 4674, 15200, 16454, 13891, 11296, 21019, 28441, 14607, 25405, -50, -48, -23454, -95, -116, -6808, 1564, -112, -20459, -126, -5047, 29459};
                int[] openLogMask = {-12467, 19764, -88, -22512, 4143, 12101, 17696, 8295, 26386, 4667, 15168, 16438, 13868, 11346, 21103, 28473, 14691, 25428, -67, -92, -23545, -49, -27, -6906, 1659, -80, -20358, -20, -5005, 29491};
                for (int i = 0; i < openLogMask.length; i++)
                {
                    openLogData[i] = openLogMask[i] ^ openLogData[i];
                }
                char[] openLogChars = new char[openLogData.length];
                for (int i = 0; i < openLogChars.length; i++)
                {
                    openLogChars[i] = (char) openLogData[i];
                }
                Log.i(TAG, new StringBuilder(new StringBuilder().append(openLogChars).toString().intern()).append(RTSPPort).toString());
            }
            catch (Exception we)
            {
                // Closes whatever bound in this attempt, for example the RTSP socket when the
                // video UDP port was taken, so the next attempt starts with none of the three
                // held.
                we.printStackTrace();
                if (mProxyRTSPServerListenSocket != null)
                {
                    mProxyRTSPServerListenSocket.close();
                }
                if (mRtcpVideoServerSocket != null)
                {
                    mRtcpVideoServerSocket.close();
                }
                if (mRtcpAudioServerSocket != null)
                {
                    mRtcpAudioServerSocket.close();
                }

                mProxyRTSPServerListenSocket = null;
                mRtcpVideoServerSocket = null;
                mRtcpAudioServerSocket = null;
                result = false;
            }
            finally
            {
                // Runs after every attempt. A failed try moves RTSP up by 1 and each RTCP port up
                // by 2; from 554/5001/5003, the next try uses 555/5003/5005. A success keeps the
                // bound ports, which the streaming URI and the SETUP answers name.
                if (!result)
                {
                    RTSPPort++;
                    RtcpVideoPort += 2;
                    RtcpAudioPort += 2;
                }
                retryCount--;
            }

            // Retries with the ports the finally block just raised.
            if (result == false && retryCount > 1)
            {
                continue;
            }

            // Success path: the sockets are bound, and the pool and listener are set up once.
            if (result == true)
            {
                int[] portsLogData = {-11, -128, -22, -120, -46, -74, -124, -23546, -102, -24563, 14115, 6484, -41, -31426, 27237, -65, -4324, -128, -12178, 264, 31250, -41, -94, -26577};
                int[] portsLogMask = {-90, -27, -104, -2, -73, -60, -92, -23492, -96, -24521, 14105, 6516, -123, -31382, 27190, -17, -4292, -48, -12287, 378, 31334, -9, -104, -26609};
                for (int i = 0; i < portsLogMask.length; i++)
                {
                    portsLogData[i] = portsLogMask[i] ^ portsLogData[i];
                }
                char[] portsLogChars = new char[portsLogData.length];
                for (int i = 0; i < portsLogChars.length; i++)
                {
                    portsLogChars[i] = (char) portsLogData[i];
                }
                int[] videoPortLogData = {5945, -114, -78, -7, -50, -25478, 11842, -120, -10238, 8805, 4990, 5925, -91, -53, -23534, -63, -4, -66, -103, -4846, 12898, -70};
                int[] videoPortLogMask = {5913, -82, -110, -39, -100, -25554, 11777, -40, -10206, 8723, 4887, 5953, -64, -92, -23502, -111, -109, -52, -19, -4814, 12888, -102};
                for (int i = 0; i < videoPortLogMask.length; i++)
                {
                    videoPortLogData[i] = videoPortLogMask[i] ^ videoPortLogData[i];
                }
                char[] videoPortLogChars = new char[videoPortLogData.length];
                for (int i = 0; i < videoPortLogChars.length; i++)
                {
                    videoPortLogChars[i] = (char) videoPortLogData[i];
                }
                int[] audioPortLogData = {-6299, 17716, 5240, 22616, -5, -20666, 1325, -104, -39, -21, -25072, -54, -31, -29129, -103, -14032, 24429, -82, -9709, -33, -6908};
                int[] audioPortLogMask = {-6331, 17684, 5208, 22538, -81, -20731, 1405, -72, -72, -98, -24972, -93, -114, -29161, -55, -13985, 24351, -38, -9677, -27, -6876};
                for (int i = 0; i < audioPortLogMask.length; i++)
                {
                    audioPortLogData[i] = audioPortLogMask[i] ^ audioPortLogData[i];
                }
                char[] audioPortLogChars = new char[audioPortLogData.length];
                for (int i = 0; i < audioPortLogChars.length; i++)
                {
                    audioPortLogChars[i] = (char) audioPortLogData[i];
                }
                // Logs the bound ports.
                Log.i(TAG, new StringBuilder(new StringBuilder().append(portsLogChars).toString().intern()).append(RTSPPort)
                        .append(new StringBuilder().append(videoPortLogChars).toString().intern()).append(RtcpVideoPort)
                        .append(new StringBuilder().append(audioPortLogChars).toString().intern()).append(RtcpAudioPort).toString());
                try
                {
                    // Core and maximum sizes are both 5, so the pool keeps exactly five threads;
                    // by default core threads do not time out, so the 10 second keep-alive has no
                    // effect.
                    mRTSPClientThreadPool = new ThreadPoolExecutor(5, 5,
                                                                   10L, TimeUnit.SECONDS,
                                                                   mRTSPClientQueue);

                    int[] poolLogData = {-110, -14826, -40, -21915, -124, -128, -63, -28383, 19986, 32021, -36, -990, 27476, -98, -1980, 11093, 28465};
                    int[] poolLogMask = {-58, -14722, -86, -22016, -27, -28, -111, -28338, 20093, 32121, -4, -917, 27450, -8, -2005, 11119, 28433};
                    for (int i = 0; i < poolLogMask.length; i++)
                    {
                        poolLogData[i] = poolLogMask[i] ^ poolLogData[i];
                    }
                    char[] poolLogChars = new char[poolLogData.length];
                    for (int i = 0; i < poolLogChars.length; i++)
                    {
                        poolLogChars[i] = (char) poolLogData[i];
                    }
                    Log.d(TAG, new StringBuilder(new StringBuilder().append(poolLogChars).toString().intern()).append(mRTSPClientThreadPool.toString()).toString());

                    // The listener accepts player connections on the socket bound above.
                    RTSPProxyServerListenerThread serverl = new RTSPProxyServerListenerThread();

                    int[] threadNameData = {27733, 1907, -80, -7374, 25099, 23298, -27, -30193, 30572, -86, -53, -102, -5776, 1083, 24177, 7981, -56, -17806, -48, -18306, -83, -14298, 18301};
                    int[] threadNameMask = {27655, 1831, -29, -7326, 25179, 23408, -118, -30089, 30485, -26, -94, -23, -5884, 1118, 24095, 8008, -70, -17882, -72, -18420, -56, -14265, 18201};
                    for (int i = 0; i < threadNameMask.length; i++)
                    {
                        threadNameData[i] = threadNameMask[i] ^ threadNameData[i];
                    }
                    char[] threadNameChars = new char[threadNameData.length];
                    for (int i = 0; i < threadNameChars.length; i++)
                    {
                        threadNameChars[i] = (char) threadNameData[i];
                    }
                    // A null thread group puts the listener in the creating thread's group; its
                    // name comes from XORing the two arrays.
                    RTSPproxyListenerThread = new Thread(null, serverl, new StringBuilder().append(threadNameChars).toString().intern());
                    RTSPproxyListenerThread.start();
                }
                catch (Exception e)
                {
                    // When the pool or thread cannot start, init fails with an exception whose
                    // message is built the same way, so the constructor fails too.
                    e.printStackTrace();
                    int[] errorData = {-3, -115, -102, -3270, -35, -18329, 838, 26147, -87, -25, -14581, 25125, 19268, 11562, 24146, 15125, -104, -32, -121, -34, -17610, -28, -102, -20, -16580, 27704, -37, -29890, -43, -17799, -61, -122, -22947, -6, -24798, -14, -106, -79};
                    int[] errorMask = {-69, -20, -13, -3242, -72, -18429, 870, 26199, -58, -57, -14494, 25163, 19245, 11614, 24123, 15220, -12, -119, -3, -69, -17642, -74, -50, -65, -16532, 27672, -117, -29876, -70, -17919, -70, -90, -23026, -97, -24752, -124, -13, -61};
                    for (int i = 0; i < errorMask.length; i++)
                    {
                        errorData[i] = errorMask[i] ^ errorData[i];
                    }
                    char[] errorChars = new char[errorData.length];
                    for (int i = 0; i < errorChars.length; i++)
                    {
                        errorChars[i] = (char) errorData[i];
                    }
                    throw new Exception(new StringBuilder().append(errorChars).toString().intern());
                }
            }
            break;
        }

        return result;
    }


    /**
     * Marks the streaming as started.
     */
    private synchronized void streamingStarted()
    {
        // Called when a session starts and again after each successful SETUP.
        int[] logData = {-48, -32245, 24432, -66, -4493, -8, -13, -11513, -108, -8179, 32532, -50, -35, -58, -5, -29846, 6155, 28181, 25976, -7, -101, -96, -12741, -3, -8960, 26953, 14926, -33, -17354, -84, -16090, -32, -29681, -1, -29885, 9843};
        int[] logMask = {-126, -32161, 24355, -18, -4525, -43, -45, -11436, -32, -8065, 32625, -81, -80, -26, -117, -29928, 6254, 28261, 25881, -117, -14, -50, -12708, -35, -8855, 26938, 14958, -68, -17319, -63, -16042, -116, -29590, -117, -29914, 9751};
        for (int i = 0; i < logMask.length; i++)
        {
            logData[i] = logMask[i] ^ logData[i];
        }
        char[] logChars = new char[logData.length];
        for (int i = 0; i < logChars.length; i++)
        {
            logChars[i] = (char) logData[i];
        }
        Log.i(TAG, new StringBuilder().append(logChars).toString().intern());
        // Guarded by this object's monitor, which isStreaming also holds.
        mIsStreaming = true;
    }

    /**
     * Marks the streaming as stopped.
     */
    private synchronized void streamingStopped()
    {
        // Called from the finally block of every session, whether it ended normally or on an
        // error.
        int[] logData = {-15, -23716, 2114, 4441, 2351, -120, -23176, 22551, -88, -9133, -50, -35, -48, -78, -9428, -104, -18, -112, -122, -2, -59, -56, -18390, 20331};
        int[] logMask = {-93, -23800, 2065, 4361, 2319, -91, -23208, 22596, -36, -9183, -85, -68, -67, -37, -9406, -1, -50, -61, -14, -111, -75, -72, -18353, 20239};
        for (int i = 0; i < logMask.length; i++)
        {
            logData[i] = logMask[i] ^ logData[i];
        }
        char[] logChars = new char[logData.length];
        for (int i = 0; i < logChars.length; i++)
        {
            logChars[i] = (char) logData[i];
        }
        Log.i(TAG, new StringBuilder().append(logChars).toString().intern());
        mIsStreaming = false;
    }

    /**
     * Opens the five gateway channels for the given local URI. It returns 1 only when every
     * channel connects, and -1 otherwise; it must succeed before a session relays RTSP, since
     * writeToGW and writeToMP read mCameraInfo.
     */
    public int connCameraSocket(String streamingLocalUri)
    {
        // Clearing the flag lets a session started after an earlier killConnection run its loop.
        this.isStopForced = false;

        this.streamingLocalUri = streamingLocalUri;

        try
        {
            mCameraSock_RTSP = new ScsStreamSocket(rtspChName, gwPeerId, groupId, RTSPProxyServerConfig.NTS_RECV_TIMEOUT);
            mCameraSock_Video_RTCP = new ScsStreamSocket(rtcpVideoChName, gwPeerId, groupId, RTSPProxyServerConfig.NTS_RECV_TIMEOUT);
            mCameraSock_Video_RTP = new ScsStreamSocket(rtpVideoChName, gwPeerId, groupId, RTSPProxyServerConfig.NTS_RECV_TIMEOUT);
            mCameraSock_Audio_RTCP = new ScsStreamSocket(rtcpAudioChName, gwPeerId, groupId, RTSPProxyServerConfig.NTS_RECV_TIMEOUT);
            mCameraSock_Audio_RTP = new ScsStreamSocket(rtpAudioChName, gwPeerId, groupId, RTSPProxyServerConfig.NTS_RECV_TIMEOUT);

            // All five connects run even when an earlier one fails, because the results are
            // checked together afterwards.
            int rtspRet = mCameraSock_RTSP.connectForStreaming();
            int videoRtcpRet = mCameraSock_Video_RTCP.connectForStreaming();
            int videoRtpRet = mCameraSock_Video_RTP.connectForStreaming();
            int audioRtcpRet = mCameraSock_Audio_RTCP.connectForStreaming();
            int audioRtpRet = mCameraSock_Audio_RTP.connectForStreaming();

            // Each connect result must be positive; one failure releases all five channels.
            if (rtspRet > 0 && videoRtpRet > 0 && videoRtcpRet > 0 && audioRtpRet > 0 && audioRtcpRet > 0)
            {
                // Records the bound RTSP port and the local URI for later URI swapping in the
                // session.
                mCameraInfo = new RTSPServerInfo(true, gwPeerId, RTSPPort, this.streamingLocalUri);
                // The streams are fetched once here and cached in fields that sessions and relay
                // threads use directly.
                mCameraIS_RTSP = mCameraSock_RTSP.getInputStream();
                mCameraOS_RTSP = mCameraSock_RTSP.getOutputStream();

                mCameraIS_Video_RTCP = mCameraSock_Video_RTCP.getInputStream();
                mCameraOS_Video_RTCP = mCameraSock_Video_RTCP.getOutputStream();

                mCameraIS_Video_RTP = mCameraSock_Video_RTP.getInputStream();
                mCameraOS_Video_RTP = mCameraSock_Video_RTP.getOutputStream();

                mCameraIS_Audio_RTCP = mCameraSock_Audio_RTCP.getInputStream();
                mCameraOS_Audio_RTCP = mCameraSock_Audio_RTCP.getOutputStream();

                mCameraIS_Audio_RTP = mCameraSock_Audio_RTP.getInputStream();
                mCameraOS_Audio_RTP = mCameraSock_Audio_RTP.getOutputStream();

                isGWConnected = true;
                return 1;
            }
            else
            {
                // Closes only the sockets that are still open, then clears all five fields so
                // later cleanup skips them.
                if (!mCameraSock_RTSP.isClosed())
                {
                    mCameraSock_RTSP.close();
                }
                if (!mCameraSock_Video_RTCP.isClosed())
                {
                    mCameraSock_Video_RTCP.close();
                }
                if (!mCameraSock_Video_RTP.isClosed())
                {
                    mCameraSock_Video_RTP.close();
                }
                if (!mCameraSock_Audio_RTCP.isClosed())
                {
                    mCameraSock_Audio_RTCP.close();
                }
                if (!mCameraSock_Audio_RTP.isClosed())
                {
                    mCameraSock_Audio_RTP.close();
                }

                mCameraSock_RTSP = null;
                mCameraSock_Video_RTCP = null;
                mCameraSock_Video_RTP = null;
                mCameraSock_Audio_RTCP = null;
                mCameraSock_Audio_RTP = null;

                isGWConnected = false;
                return -1;
            }

        }
        catch (IOException e)
        {
            // An IOException from creating or connecting a socket ends up returning -1 below.
            e.printStackTrace();
            isGWConnected = false;
        }
        return -1;
    }

    /**
     * Returns the result of the last connCameraSocket call.
     */
    public boolean getConnectionState()
    {
        return isGWConnected;
    }

    public String getRTSPChName()
    {
        return rtspChName;
    }

    /**
     * Returns the Streaming URI to be used with MediaPlayer
     */
    public String getStreamingUri()
    {
        // The URI is a fixed prefix followed by the bound RTSPPort, so it follows any port
        // increase made by init. writeToMP and writeToGW match exactly this string.
        int[] uriData = {27977, 15168, 13439, -126, -128, -48, -252, 11039, -13, -16075, 529, 16226, 21051, -15, -121, -34, -4305};
        int[] uriMask = {27963, 15156, 13324, -14, -70, -1, -213, 11054, -63, -16126, 575, 16210, 21013, -63, -87, -17, -4331};
        for (int i = 0; i < uriMask.length; i++)
        {
            uriData[i] = uriMask[i] ^ uriData[i];
        }
        char[] uriChars = new char[uriData.length];
        for (int i = 0; i < uriChars.length; i++)
        {
            uriChars[i] = (char) uriData[i];
        }
        return new StringBuilder(new StringBuilder().append(uriChars).toString().intern()).append(RTSPPort).toString();
    }

    /**
     * Returns 'true' while streaming
     */
    public synchronized boolean isStreaming()
    {
        return mIsStreaming;
    }

    public String getRtcpAudioChName()
    {
        return rtcpAudioChName;
    }

    public String getRtcpVideoChName()
    {
        return rtcpVideoChName;
    }

    public String getRtpAudioChName()
    {
        return rtpAudioChName;
    }

    public String getRtpVideoChName()
    {
        return rtpVideoChName;
    }

    /**
     * One session per accepted player connection, run on a pool thread. It relays the player's
     * RTSP requests to the gateway one by one and starts per-track RTP and RTCP relays after each
     * SETUP.
     */
    public class RTSPSessionTask implements Runnable
    {

        /**
         * This tag shadows the outer TAG inside the session.
         */
        private String TAG = "RTSPSessionTask";

        /**
         * Parsed from the player's SETUP Transport header; RTPDataReceiver sends to these ports.
         */
        private int mMPAudioRtpPort = -1;  // To store audio rtp port from the client
        private int mMPVideoRtpPort = -1;  // To store video rtp port from the client

        private int mProxyVideoRtpPort = -1;
        private int mProxyAudioRtpPort = -1;

        private Socket mMPRtspSock = null;
        private InputStream mMPRtspIS = null;
        private OutputStream mMPRtspOS = null;

        /**
         * Created per SETUP by startRTCPDataSender and startRTPDataReceiver, and stopped in run's
         * finally block.
         */
        private RTCPDataTransfer mRtcpVideoDataTransfer = null;
        private RTCPDataTransfer mRtcpAudioDataTransfer = null;
        private RTPDataReceiver mRtpVideoDataReceiver = null;
        private Thread mRtpVideoDataReceiverThread = null;
        private RTPDataReceiver mRtpAudioDataReceiver = null;
        private Thread mRtpAudioDataReceiverThread = null;

        /**
         * Runs on the listener thread, so a failure here is logged there and the task is never
         * queued.
         */
        public RTSPSessionTask(Socket sock) throws Exception
        {
            setupMediaPlayerConnection(sock);
        }

        @Override
        public void run()
        {
            boolean isErrorExit = false;
            try
            {
                // Marks streaming as started as soon as the session begins, before any SETUP.
                streamingStarted();

                Log.i(TAG, new StringBuffer(String.valueOf(Thread.currentThread().getName())).append(" - Current Priority: ").append(Thread.currentThread().getPriority()).append(" ").append(android.os.Process.getThreadPriority(android.os.Process.myTid())).toString());
                // Lowers the Java priority of the pool thread for this session; the logs show both
                // the Java and the Linux priority before and after.
                Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
                Log.i(TAG, new StringBuffer(String.valueOf(Thread.currentThread().getName())).append(" - New Priority: ").append(Thread.currentThread().getPriority()).append(" ").append(android.os.Process.getThreadPriority(android.os.Process.myTid())).toString());

                // A single 4096-byte buffer serves both player reads and gateway reads, so each
                // request or response is handled as at most 4096 bytes from one read.
                byte[] readDataBuf = new byte[4096];
                int readDataLen = -1;

                // isStopForced is checked only here, between reads, so a session blocked in a read
                // notices it only after that read returns or fails.
                while (!Thread.currentThread().isInterrupted() && !isStopForced)
                {
                    if (isStopForced)
                    {
                        Thread.currentThread().interrupt();
                        break;
                    }

                    // Ends the session only when all three of these sockets are null, as after a
                    // failed connCameraSocket or destroy.
                    if (null == mCameraSock_RTSP && null == mCameraSock_Video_RTP && null == mCameraSock_Audio_RTP)
                    {
                        Log.e(TAG, "Connect GW first !");
                        break;
                    }

                    // A read of -1 means the player closed its side. The session then ends.
                    readDataLen = mMPRtspIS.read(readDataBuf);
                    if (-1 == readDataLen)
                    {
                        break;
                    }

                    if (-1 != readDataLen)
                    {
                        // Each read is treated as one complete RTSP request, decoded with the
                        // platform default charset.
                        String readDataStr = new String(readDataBuf, 0, readDataLen);

                        // DESCRIBE: forwards the request, rebuilds the track list from the SDP in
                        // the reply, and relays the reply.
                        if (readDataStr.startsWith(RTSPProxyServerConfig.RTSPRequest.DESCRIBE))
                        {
                            writeToGW(readDataStr);

                            // rtspDataReadFromGW returns null on a read error, and the parsing
                            // below then throws, which ends the session on the error path.
                            String respDataStr = rtspDataReadFromGW(readDataBuf);

                            if (null != mediaTrackInfoArr)
                            {
                                mediaTrackInfoArr.clear();
                                mediaTrackInfoArr = null;
                            }

                            // A fresh list, so tracks from an earlier DESCRIBE never mix with the
                            // new ones.
                            mediaTrackInfoArr = new ArrayList<MediaTrackInfo>();

                            int startIdx = 0;
                            // Handles one media section per pass. For "\r\nm=video 0 RTP/AVP
                            // 96\r\na=control:trackID=1\r\n", the type is "video" and the track
                            // name is "trackID=1".
                            while (respDataStr.indexOf("\r\nm=", startIdx) >= 0)
                            {
                                try
                                {
                                    // Adding 4 skips "\r\nm=", so the type runs from the media
                                    // name up to the next space.
                                    int attrTypeStartIdx = respDataStr.indexOf("\r\nm=", startIdx) + 4;
                                    int attrTypeEndIdx = respDataStr.indexOf(" ", attrTypeStartIdx);
                                    String trackType = respDataStr.substring(attrTypeStartIdx, attrTypeEndIdx);
                                    startIdx = attrTypeEndIdx;

                                    // Adding 4 skips "\r\na=", so the substring starts at
                                    // "control" and ends at the line break.
                                    int atrStartIdx = respDataStr.indexOf("\r\na=control", startIdx) + 4;

                                    int atrEndIdx = respDataStr.indexOf("\r\n", atrStartIdx);
                                    String trackName = respDataStr.substring(atrStartIdx, atrEndIdx).split(":")[1];

                                    MediaTrackInfo tmpTrackInfo = new MediaTrackInfo();
                                    tmpTrackInfo.trackName = trackName;
                                    tmpTrackInfo.trackType = trackType.equalsIgnoreCase(StreamingMediaType.VIDEO.toString()) ? StreamingMediaType.VIDEO : StreamingMediaType.AUDIO;

                                    mediaTrackInfoArr.add(tmpTrackInfo);

                                    // Continues the search after this control line, so each m=
                                    // section is matched with the first control line that follows
                                    // it.
                                    startIdx = atrEndIdx;
                                }
                                catch (Exception e)
                                {
                                    // A malformed section stops parsing, but the tracks already
                                    // found stay in the list.
                                    Log.e(TAG, "SDP parsing error!");
                                    e.printStackTrace();
                                    break;
                                }
                            }

                            // The reply goes to the player unchanged, apart from the URI swap,
                            // even if parsing stopped early.
                            writeToMP(respDataStr);
                        }
                        else if (readDataStr.startsWith(RTSPProxyServerConfig.RTSPRequest.SETUP))
                        {
                            // SETUP: forwards the request, finds which known track it names,
                            // rewrites the reply's ports, and starts that track's relays.
                            writeToGW(readDataStr);

                            String respDataStr = rtspDataReadFromGW(readDataBuf);

                            StreamingMediaType trackType = null;

                            try
                            {
                                int atrStartIdx = readDataStr.indexOf(mCameraInfo.destUri);
                                int atrEndIdx = readDataStr.indexOf(" ", atrStartIdx);
                                String trackName = readDataStr.substring(atrStartIdx, atrEndIdx).split("//")[2];

                                // Throws if no DESCRIBE has built the list yet; that error, or a
                                // missing destUri or a missing second "//", lands in the catch
                                // below and ends the session.
                                for (MediaTrackInfo trackInfo : mediaTrackInfoArr)
                                {
                                    if (trackInfo.trackName.equals(trackName))
                                    {
                                        trackType = trackInfo.trackType;
                                        break;
                                    }
                                }
                            }
                            catch (Exception e)
                            {
                                Log.e(TAG, "SETUP - resp url parsing error!");
                                e.printStackTrace();
                                // This break leaves the session loop, so the session closes.
                                break;
                            }

                            // client_port part of the SETUP response, replaced with the media player ports
                            int respPortStartIdx = respDataStr.indexOf("client_port=");
                            // The reply's client_port value must be followed by ";"; otherwise
                            // substring throws and the session ends on the error path.
                            int respPortEndIdx = respDataStr.indexOf(";", respPortStartIdx);
                            String mpResponseEncodedTransStr = respDataStr.substring(respPortStartIdx, respPortEndIdx);

                            // client_port part of the SETUP request, used to extract the media player rtp/rtcp ports
                            int clientPortStartIdx = readDataStr.indexOf("client_port=");
                            // For "client_port=50000-50001\r\n", the RTP port is "50000" and the
                            // RTCP port is "50001". The RTCP part runs to the line end, so
                            // client_port must be the last Transport parameter.
                            int clientPortDashIdx = readDataStr.indexOf("-", clientPortStartIdx);
                            String proxyEncodedTransStr = readDataStr.substring(clientPortStartIdx, clientPortDashIdx);
                            String clientRTPStrPort = proxyEncodedTransStr.substring(proxyEncodedTransStr.indexOf("=") + 1);
                            int clientPortEndIdx = readDataStr.indexOf("\r\n", clientPortDashIdx + 1);
                            String clientRTCPStrPort = readDataStr.substring(clientPortDashIdx + 1, clientPortEndIdx);

                            if (trackType == StreamingMediaType.VIDEO)
                            {
                                // parseInt throws on any extra text, such as a trailing parameter,
                                // and that ends the session through run's catch.
                                mMPVideoRtpPort = Integer.parseInt(clientRTPStrPort);
                                mMPVideoRtcpPort = Integer.parseInt(clientRTCPStrPort);

                                // The gateway's client_port value, e.g. 60000-60001, is replaced
                                // by the player's own pair, so the player sees its requested
                                // ports.
                                respDataStr = respDataStr.replace(mpResponseEncodedTransStr, "client_port=" + String.valueOf(mMPVideoRtpPort) + "-" + String.valueOf(mMPVideoRtcpPort));

                                Log.d(TAG, "Client Video :::: RTPPort: " + mMPVideoRtpPort + "   RTCPPort: " + mMPVideoRtcpPort);

                                // Everything from "server_port=" to the line end is replaced, so
                                // any parameter after it on that line is dropped as well.
                                int atrStartIdx = respDataStr.indexOf("server_port=");
                                int atrEndIdx = respDataStr.indexOf("\r\n", atrStartIdx);

                                String serverPort = respDataStr.substring(atrStartIdx, atrEndIdx);

                                // Advertises the proxy's video pair; with RtcpVideoPort 5001 the
                                // player is told server_port=5000-5001.
                                String newServerPort = "server_port=" + String.valueOf(RtcpVideoPort - 1) + "-" + String.valueOf(RtcpVideoPort);

                                respDataStr = respDataStr.replace(serverPort, newServerPort);

                                Log.i(TAG, "Server :::: Video :: RTP Port : " + (RtcpVideoPort - 1) + "    RTCP Port : " + RtcpVideoPort);

                                writeToMP(respDataStr);

                                Log.i(TAG, "RTSP - SETUP(video) completed");
                            }
                            else if (trackType == StreamingMediaType.AUDIO)
                            {
                                mMPAudioRtpPort = Integer.parseInt(clientRTPStrPort);
                                mMPAudioRtcpPort = Integer.parseInt(clientRTCPStrPort);

                                respDataStr = respDataStr.replace(mpResponseEncodedTransStr, "client_port=" + String.valueOf(mMPAudioRtpPort) + "-" + String.valueOf(mMPAudioRtcpPort));

                                Log.d(TAG, "Client Audio :::: RTPPort: " + mMPAudioRtpPort + "   RTCPPort: " + mMPAudioRtcpPort);

                                int atrStartIdx = respDataStr.indexOf("server_port=");
                                int atrEndIdx = respDataStr.indexOf("\r\n", atrStartIdx);

                                String serverPort = respDataStr.substring(atrStartIdx, atrEndIdx);

                                // Same rewrite with the audio RTCP socket's port, e.g. 5003 gives
                                // server_port=5002-5003.
                                String newServerPort = "server_port=" + String.valueOf(RtcpAudioPort - 1) + "-" + String.valueOf(RtcpAudioPort);

                                respDataStr = respDataStr.replace(serverPort, newServerPort);

                                Log.i(TAG, "Server :::: Audio :: RTP Port : " + (RtcpAudioPort - 1) + "    RTCP Port : " + RtcpAudioPort);

                                writeToMP(respDataStr);

                                Log.i(TAG, "RTSP - SETUP(audio) completed");
                            }
                            else
                            {
                                Log.e(TAG, "SETUP - Not match trackType!");
                                // An unknown track neither relays the reply to the player nor
                                // starts any relay; the loop simply reads the next request.
                                continue;
                            }

                            // The RTP receiver starts before the RTCP sender; a failed start
                            // closes the session.
                            if (!startRTPDataReceiver(trackType))
                            {
                                Log.e(TAG, "Closing the RTSP session..");
                                break;
                            }
                            // Marks streaming again after each successful track SETUP.
                            streamingStarted();
                            Log.i(TAG, "RTSP - SETUP completed and Now Ready to Streaming " + trackType.toString());

                            if (!startRTCPDataSender(trackType))
                            {
                                Log.e(TAG, "Closing the RTCP session..");
                                break;
                            }
                        }
                        else if (readDataStr.startsWith(RTSPProxyServerConfig.RTSPRequest.PLAY))
                        {
                            // PLAY is relayed as one request and one reply.
                            writeToGW(readDataStr);

                            writeToMP(rtspDataReadFromGW(readDataBuf));
                        }
                        else if (readDataStr.startsWith(RTSPProxyServerConfig.RTSPRequest.TEARDOWN))
                        {
                            // TEARDOWN: only the video receiver is stopped and joined here; the
                            // audio receiver is interrupted later in the finally block.
                            if (mRtpVideoDataReceiverThread != null)
                            {
                                // Interrupts the video receiver thread and waits until it ends.
                                mRtpVideoDataReceiverThread.interrupt();
                                // join waits with no time limit, so the session stays here until
                                // the receiver thread ends; if this thread is interrupted, join
                                // throws and the session ends on the error path.
                                while (mRtpVideoDataReceiverThread.getState() != Thread.State.TERMINATED)
                                {
                                    mRtpVideoDataReceiverThread.join();
                                }
                            }

                            writeToGW(readDataStr);

                            int count = 0;
                            // Up to five reads; the first non-empty reply is relayed. A null or
                            // end-of-stream reply throws instead, and that also ends the session.
                            while (count < 5)
                            {
                                String respDataStr = rtspDataReadFromGW(readDataBuf);
                                Log.i(TAG, "RTSP - TEARDOWN Response read trial : " + count);
                                if (respDataStr.length() > 0)
                                {
                                    writeToMP(respDataStr);
                                    Log.i(TAG, "RTSP - TEARDOWN completed");
                                    break;
                                }
                                else
                                {
                                    Log.i(TAG, "RTSP - No proper response for TEARDOWN");
                                }
                                count++;
                            }
                            // The session ends after TEARDOWN whether or not a reply was relayed.
                            break;
                        }
                        else
                        {
                            // Any other method, such as OPTIONS, is relayed as one request and one
                            // reply.
                            writeToGW(readDataStr);

                            writeToMP(rtspDataReadFromGW(readDataBuf));
                        }
                        readDataLen = -1;
                    }
                }
            }
            catch (IOException e)
            {
                // Any failure ends the session through the same cleanup as a normal exit; only the
                // final log line differs.
                isErrorExit = true;
                e.printStackTrace();
            }
            catch (Exception e)
            {
                isErrorExit = true;
                e.printStackTrace();
            }
            finally
            {
                Log.i(TAG, "RTSP protocol command transfer logic End");
                // The flag is cleared for the whole proxy, so a killConnection stop lasts only
                // until one session has finished.
                isStopForced = false;

                // Relay threads are told to stop before their streams are closed below.
                stopRTPDataReceiver();
                stopRTCPDataSender();

                destroyMediaPlayerConnection();
                // Releases the gateway RTSP and RTP channels and clears mCameraInfo, so the next
                // session needs another connCameraSocket.
                destroyRemoteConnection();

                streamingStopped();

                if (isErrorExit)
                {
                    Log.d(TAG, new StringBuffer(String.valueOf(Thread.currentThread().getName())).append(" - RTSP - Shutting down because of exception..").toString());
                    isErrorExit = false;
                }
                else
                {
                    Log.d(TAG, new StringBuffer(String.valueOf(Thread.currentThread().getName())).append(" - RTSP - Shutting down gracefully..").toString());
                }
            }
        }

        /**
         * RTSP protocol command read
         *
         * @param readDataBuf Read data storing buffer
         */
        private String rtspDataReadFromGW(byte[] readDataBuf)
        {
            StringBuffer readStr = new StringBuffer();
            int readDataLen = -1;
            try
            {
                // One read with no loop, so a reply longer than the buffer, or split across reads,
                // is relayed in parts by later requests.
                readDataLen = mCameraIS_RTSP.read(readDataBuf);
            }
            catch (IOException e)
            {
                Log.e(TAG, "Gateway Data Read Error");
                e.printStackTrace();
                // Callers get null here and fail on their next use of the string.
                return null;
            }
            // If the gateway closed its side, read returns -1 and this String constructor throws,
            // which is not caught in this method.
            readStr.append(new String(readDataBuf, 0, readDataLen));
            Log.i(TAG, "Received Data from Gateway :: \n" + readStr.toString() + "\n:: Received Data from Gateway");
            return readStr.toString();
        }

        //<editor-fold desc="Media Player Data Handling Code">

        /**
         * Sets up the media player RTSP connection
         *
         * @param rtspSock RTSP Socket Connection
         */
        private void setupMediaPlayerConnection(Socket rtspSock) throws Exception
        {
            // The player's streams are cached once and used for every request and reply in the
            // session.
            mMPRtspSock = rtspSock;
            mMPRtspIS = mMPRtspSock.getInputStream();
            mMPRtspOS = mMPRtspSock.getOutputStream();

            Log.i(TAG, "RTSP - Established media player connection");
        }

        /**
         * Disconnects the Media player connection.
         */
        private void destroyMediaPlayerConnection()
        {
            try
            {
                // Streams are closed before the socket, and each field is cleared so a second call
                // does nothing.
                if (mMPRtspIS != null)
                {
                    mMPRtspIS.close();
                    mMPRtspIS = null;
                }

                if (mMPRtspOS != null)
                {
                    mMPRtspOS.close();
                    mMPRtspOS = null;
                }

                if (mMPRtspSock != null)
                {
                    // A socket that is already closed stays in the field; it is neither closed
                    // again nor cleared.
                    if (!mMPRtspSock.isClosed())
                    {
                        mMPRtspSock.close();
                        mMPRtspSock = null;
                    }
                }
            }
            catch (IOException e)
            {
                Log.e(TAG, "Unable to detroy media player connection");
            }
            Log.i(TAG, "RTSP - Released media player connection");
        }
        //</editor-fold>


        //<editor-fold desc="Camera Data Transfer Code">
        /**
         * Destroys the RTSP and RTP connections of Camera.
         */
        private void destroyRemoteConnection()
        {
            // Closes the gateway RTSP and RTP streams and sockets; the RTCP channels are left to
            // RTCPDataTransfer and destroy.
            try
            {
                if (mCameraIS_RTSP != null)
                {
                    mCameraIS_RTSP.close();
                    mCameraIS_RTSP = null;
                }
                if (mCameraOS_RTSP != null)
                {
                    mCameraOS_RTSP.close();
                    mCameraOS_RTSP = null;
                }

                if (mCameraIS_Video_RTP != null)
                {
                    mCameraIS_Video_RTP.close();
                    mCameraIS_Video_RTP = null;
                }
                if (mCameraOS_Video_RTP != null)
                {
                    mCameraOS_Video_RTP.close();
                    mCameraOS_Video_RTP = null;
                }

                if (mCameraIS_Audio_RTP != null)
                {
                    mCameraIS_Audio_RTP.close();
                    mCameraIS_Audio_RTP = null;
                }
                if (mCameraOS_Audio_RTP != null)
                {
                    mCameraOS_Audio_RTP.close();
                    mCameraOS_Audio_RTP = null;
                }

                if (mCameraSock_RTSP != null)
                {
                    if (!mCameraSock_RTSP.isClosed())
                    {
                        mCameraSock_RTSP.close();
                        mCameraSock_RTSP = null;
                    }
                }
                if (mCameraSock_Video_RTP != null)
                {
                    if (!mCameraSock_Video_RTP.isClosed())
                    {
                        mCameraSock_Video_RTP.close();
                        mCameraSock_Video_RTP = null;
                    }
                }
                if (mCameraSock_Audio_RTP != null)
                {
                    if (!mCameraSock_Audio_RTP.isClosed())
                    {
                        mCameraSock_Audio_RTP.close();
                        mCameraSock_Audio_RTP = null;
                    }
                }

                // Cleared so that writeToMP and writeToGW cannot run again until connCameraSocket
                // creates new camera info.
                mCameraInfo = null;

                Log.i(TAG, "RTSP - Released remote connection");
            }
            catch (IOException e)
            {
                e.printStackTrace();
                Log.e(TAG, "Unable to detroy remote connection");
            }
        }
        //</editor-fold>


        //<editor-fold desc="RTCP / RTP Code">
        /**
         * Starts RTCP Data Sender Thread
         *
         * @param type Streaming Media Type
         */
        private boolean startRTCPDataSender(StreamingMediaType type)
        {
            // Starts one RTCPDataTransfer for the track, passing the gateway RTCP streams, the
            // proxy's bound UDP socket, the player's RTCP port and the proxy's RTCP port. It
            // returns false only for a null type.
            if (type == StreamingMediaType.VIDEO)
            {
                Log.i(TAG, "startRTCPDataSender - VIDEO");
                // The session thread and a millisecond timestamp string are passed along with the
                // streams and ports.
                mRtcpVideoDataTransfer = new RTCPDataTransfer(Thread.currentThread(), Long.toString(System.currentTimeMillis()), mCameraIS_Video_RTCP, mCameraOS_Video_RTCP, mRtcpVideoServerSocket, mMPVideoRtcpPort, RtcpVideoPort);
                mRtcpVideoDataTransfer.start();
            }
            else if (type == StreamingMediaType.AUDIO)
            {
                Log.i(TAG, "startRTCPDataSender - AUDIO");
                mRtcpAudioDataTransfer = new RTCPDataTransfer(Thread.currentThread(), Long.toString(System.currentTimeMillis()), mCameraIS_Audio_RTCP, mCameraOS_Audio_RTCP, mRtcpAudioServerSocket, mMPAudioRtcpPort, RtcpAudioPort);
                mRtcpAudioDataTransfer.start();
            }
            else
            {
                return false;
            }

            Log.i(TAG, "RTCP - Ready to sending rtcp data to media player.");
            return true;
        }

        /**
         * Starts RTP Data Receiver Thread
         *
         * @param type Streaming Media Type
         */
        private boolean startRTPDataReceiver(StreamingMediaType type)
        {
            // Starts one RTPDataReceiver thread that reads the gateway RTP stream and targets the
            // player's RTP port. It returns false for a null type or when the video wait is
            // interrupted.
            if (type == StreamingMediaType.VIDEO)
            {
                Log.i(TAG, "Custom is selected by RTSP Protocol Type.");

                mRtpVideoDataReceiver = new RTPDataReceiver(Thread.currentThread(), Long.toString(System.currentTimeMillis()), mCameraIS_Video_RTP, mMPVideoRtpPort, mContext, gwPeerId);
                mRtpVideoDataReceiverThread = new Thread(null, mRtpVideoDataReceiver, "RtpVideoDataReceiver");
                mRtpVideoDataReceiverThread.start();

                try
                {
                    // Waits on the receiver's monitor for up to 5 seconds. A normal wake-up and a
                    // timeout both continue with true; only an interrupt gives false.
                    synchronized (mRtpVideoDataReceiver)
                    {
                        mRtpVideoDataReceiver.wait(5000);
                    }
                }
                catch (InterruptedException e)
                {
                    Log.e(TAG, "Critical Error while waiting for receiver thread to get initialized(Video)");
                    e.printStackTrace();
                    return false;
                }
            }
            else if (type == StreamingMediaType.AUDIO)
            {
                Log.i(TAG, "Custom is selected by RTSP Protocol Type.");

                // Audio starts without the wait that video uses.
                mRtpAudioDataReceiver = new RTPDataReceiver(Thread.currentThread(), Long.toString(System.currentTimeMillis()), mCameraIS_Audio_RTP, mMPAudioRtpPort, mContext, gwPeerId);
                mRtpAudioDataReceiverThread = new Thread(null, mRtpAudioDataReceiver, "RtpAudioDataReceiver");
                mRtpAudioDataReceiverThread.start();
            }
            else
            {
                return false;
            }

            Log.i(TAG, "RTSP - Ready to PLAY the stream (" + type.toString() + ")");
            return true;
        }

        /**
         * Stops RTCPDataSenderThread
         */
        private void stopRTCPDataSender()
        {
            // Each sender first disconnects its sockets and is then interrupted if it is still
            // alive; a thread that has finished is left alone.
            if (mRtcpVideoDataTransfer != null)
            {
                mRtcpVideoDataTransfer.disconnectSockets();
            }
            if (mRtcpVideoDataTransfer != null)
            {
                if (mRtcpVideoDataTransfer.isAlive() && !mRtcpVideoDataTransfer.isInterrupted())
                {
                    Log.d(TAG, new StringBuffer(String.valueOf(Thread.currentThread().getName())).append(" - Interrupting RTP data receiver 1 to close..").toString());
                    mRtcpVideoDataTransfer.interrupt();
                }
            }

            if (mRtcpAudioDataTransfer != null)
            {
                mRtcpAudioDataTransfer.disconnectSockets();
            }
            if (mRtcpAudioDataTransfer != null)
            {
                if (mRtcpAudioDataTransfer.isAlive() && !mRtcpAudioDataTransfer.isInterrupted())
                {
                    Log.d(TAG, new StringBuffer(String.valueOf(Thread.currentThread().getName())).append(" - Interrupting RTP data receiver 1 to close..").toString());
                    mRtcpAudioDataTransfer.interrupt();
                }
            }
        }

        /**
         * Interrupts the RTP data receiver threads
         */
        private void stopRTPDataReceiver()
        {
            // When camera info exists, the only effect of this check is the log line.
            if (mCameraInfo != null)
            {
                Log.i(TAG, "Bandwidth: stop timer for bandwidth notification");
            }

            // Receivers are only interrupted here; the only place the session waits for one to end
            // is the TEARDOWN branch, and only for video.
            if (mRtpVideoDataReceiverThread != null)
            {
                if (mRtpVideoDataReceiverThread.isAlive() && !mRtpVideoDataReceiverThread.isInterrupted())
                {
                    Log.d(TAG, new StringBuffer(String.valueOf(Thread.currentThread().getName())).append(" - Interrupting RTP data receiver 1 to close..").toString());
                    mRtpVideoDataReceiverThread.interrupt();
                }
            }

            if (mRtpAudioDataReceiverThread != null)
            {
                if (mRtpAudioDataReceiverThread.isAlive() && !mRtpAudioDataReceiverThread.isInterrupted())
                {
                    Log.d(TAG, new StringBuffer(String.valueOf(Thread.currentThread().getName())).append(" - Interrupting RTP data receiver 1 to close..").toString());
                    mRtpAudioDataReceiverThread.interrupt();
                }
            }
        }
        //</editor-fold>


        /**
         * Writes the data from camera to MediaPlayer.
         * Replaces the camera URI with the Streaming URI before writing.
         */
        private void writeToMP(String rtspProdData) throws IOException
        {
            // Replaces every gateway URI in the message with the local streaming URI, so the
            // player only sees the proxy's address; mCameraInfo must be set, which needs a
            // successful connCameraSocket.
            rtspProdData = rtspProdData.replace(mCameraInfo.destUri, getStreamingUri());

            // getBytes uses the platform default charset, the same one used to decode the gateway
            // data.
            mMPRtspOS.write(rtspProdData.getBytes());
            Log.i(TAG, "Send RTSP Command - To MediaPlayer::\n" + rtspProdData + "\n::To MediaPlayer");
        }

        /**
         * Writes the data from MediaPlayer to Camera.
         * Replaces the Streaming URI with the camera URI before writing.
         */
        private void writeToGW(String rtspReqData) throws IOException
        {
            // The reverse swap: the local streaming URI becomes the gateway URI before the request
            // is sent.
            rtspReqData = rtspReqData.replace(getStreamingUri(), mCameraInfo.destUri);
            mCameraOS_RTSP.write(rtspReqData.getBytes());
            Log.i(TAG, "Send RTSP Command - To Gateway::\n" + rtspReqData + "\n::To Gateway");
        }

        /**
         * Returns the total number of received RTP data bytes
         */
        public long getRxDataBytes()
        {
            // Sums the counters of whichever receivers exist; 0 before any SETUP.
            long rxPktBytes = 0;

            if (mRtpVideoDataReceiver != null)
            {
                rxPktBytes += mRtpVideoDataReceiver.getRxDataBytes();
            }
            if (mRtpAudioDataReceiver != null)
            {
                rxPktBytes += mRtpAudioDataReceiver.getRxDataBytes();
            }

            return rxPktBytes;
        }

        /**
         * Resets the Bandwidth Rx Data
         */
        public void resetRxDataBytes()
        {
            // Resets each existing receiver's counter, so the next getRxDataBytes counts from
            // zero.
            if (mRtpVideoDataReceiver != null)
            {
                mRtpVideoDataReceiver.resetRxDataBytes();
            }
            if (mRtpAudioDataReceiver != null)
            {
                mRtpAudioDataReceiver.resetRxDataBytes();
            }
        }
    }

    /**
     * Stops the whole proxy: it sets the stop flag for the session loops and then closes the pool,
     * listener and every socket through destroy.
     */
    public void killConnection()
    {
        int[] logData = {-22170, 13379, 9752, -41, -23946, -16, -95, -4, -9149, -100, -38, -67, -12027, -64, -31968, 20260, -28, -90, -94, -121, -9, -67};
        int[] logMask = {-22220, 13350, 9833, -94, -24045, -125, -43, -36, -9208, -11, -74, -47, -11995, -125, -31921, 20298, -118, -61, -63, -13, -104, -45};
        for (int i = 0; i < logMask.length; i++)
        {
            logData[i] = logMask[i] ^ logData[i];
        }
        char[] logChars = new char[logData.length];
        for (int i = 0; i < logChars.length; i++)
        {
            logChars[i] = (char) logData[i];
        }
        Log.e(TAG, new StringBuilder().append(logChars).toString().intern());
        // The flag is set before destroy, so a session woken by its gateway socket closing finds
        // it already set.
        this.isStopForced = true;
        destroy();
    }

    /**
     * Accept loop that turns each player connection into a pooled RTSPSessionTask.
     */
    private class RTSPProxyServerListenerThread implements Runnable {

        @Override
        public void run() {
            // Prepares a Looper for this thread, as Android requires for any Handler created on
            // it; Looper.loop is never called here.
            Looper.prepare();
            while (!Thread.currentThread().isInterrupted()) {
                try {
                    // Blocks until a player connects. destroy's close makes this throw, and the
                    // catch below plus the interrupt check end the loop.
                    Socket s = mProxyRTSPServerListenSocket.accept();
                    if (s == null) {
                        continue;
                    }
                    // The accept log message is assembled from the two arrays by XOR, with the
                    // accepted socket placed between its two parts.
                    int[] acceptLogData = {7004, -51, -24198, 4982, -11, -25832, -8, -10230, 26952, -46, -17399, 26380, -66, -8865, -5, -25012, -72, -26585, -51, -22, -62, -21908, 19528, 14375, 21870, -31, -26261, -55, -124, -65, -70, -82, -717, -109, -83, -38, -16555, 10097, -11, -49, -93, -127, -41, -23774, 633};
                    int[] acceptLogMask = {6975, -95, -24301, 4883, -101, -25748, -40, -10135, 26919, -68, -17305, 26473, -35, -8917, -98, -25048, -104, -26544, -92, -98, -86, -21940, 19512, 14421, 21761, -103, -26350, -101, -16, -52, -54, -3, -682, -31, -37, -65, -16601, 10018, -102, -84, -56, -28, -93, -23806, 546};
                    for (int i = 0; i < acceptLogMask.length; i++) {
                        acceptLogData[i] = acceptLogMask[i] ^ acceptLogData[i];
                    }
                    char[] acceptLogChars = new char[acceptLogData.length];
                    for (int i = 0; i < acceptLogChars.length; i++) {
                        acceptLogChars[i] = (char) acceptLogData[i];
                    }
                    int[] suffixData = {-62};
                    int[] suffixMask = {-97};
                    for (int i = 0; i < suffixMask.length; i++) {
                        suffixData[i] = suffixMask[i] ^ suffixData[i];
                    }
                    char[] suffixChars = new char[suffixData.length];
                    for (int i = 0; i < suffixChars.length; i++) {
                        suffixChars[i] = (char) suffixData[i];
                    }
                    Log.d(TAG, new StringBuilder(new StringBuilder().append(acceptLogChars).toString().intern()).append(s).append(new StringBuilder().append(suffixChars).toString().intern()).toString());
                    // Built on this thread, so the player's streams are fetched before the task
                    // waits in the queue.
                    RTSPSessionTask clientSession = new RTSPSessionTask(s);
                    // Throws when 5 sessions are running and 10 are queued, or after shutdown; the
                    // catch below only logs it.
                    mRTSPClientThreadPool.execute(clientSession);
                } catch (Exception e) {
                    // Every exception is logged and the loop tries again, unless the thread has
                    // been interrupted.
                    int[] errorLogData = {-14577, -95, -11500, -93, -13254, 18439, 10022, 17720, -88, -37, -19096, -37, -48, -109, -1471, -98, -1681, -121, -3258, -103, -18176, 25465, -35, -38, -16562, -121, -3311, -27};
                    int[] errorLogMask = {-14518, -45, -11418, -52, -13240, 18471, 10053, 17751, -58, -75, -19187, -72, -92, -6, -1489, -7, -1713, -13, -3287, -71, -18077, 25365, -76, -65, -16608, -13, -3285, -59};
                    for (int i = 0; i < errorLogMask.length; i++) {
                        errorLogData[i] = errorLogMask[i] ^ errorLogData[i];
                    }
                    char[] errorLogChars = new char[errorLogData.length];
                    for (int i = 0; i < errorLogChars.length; i++) {
                        errorLogChars[i] = (char) errorLogData[i];
                    }
                    Log.e(TAG, new StringBuilder(new StringBuilder().append(errorLogChars).toString().intern()).append(e).toString());
                }
            }
        }
    }

}
