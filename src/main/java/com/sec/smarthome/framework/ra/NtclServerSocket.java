/*
 * Presents peer connections reported by the shared NetworkTraversal as a ServerSocket, so code
 * written against the accept loop of ServerSocket can serve them. NetworkTraversal calls
 * onPeerConnected on its own thread; that method wraps the descriptor in an NtclSocket and puts it
 * on a queue, and accept takes sockets from that queue. The queue is the only state the callback
 * thread and accepting threads share. Closing detaches the callback and queues a marker that makes
 * every later accept throw.
 */
package com.sec.smarthome.framework.ra;

import com.solvalor.seclib.PeerInfo;
import com.sec.smarthome.framework.ra.utility.logger.LoggerFactory;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.nio.channels.ServerSocketChannel;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Registers itself as the peer-connect callback in every constructor, so an instance begins
 * receiving connections as soon as it is built.
 */
public class NtclServerSocket extends ServerSocket implements IPeerConnectionHandler {
	/**
	 * getLocalPort returns this value whatever port the instance was constructed with.
	 */
	public static final int NTCL_SERVER_PORT = 30000;
    /**
     * Passed to each NtclSocket as its fourth constructor argument.
     */
    private static final int STREAM_TIMEOUT = 60000;
    /**
     * Unbounded, so put in onPeerConnected never waits for room; sockets are handed out in arrival
     * order.
     */
    private BlockingQueue<Socket> blockingQueue = new LinkedBlockingQueue<Socket>();
    /**
     * Never connected; accept recognises it by identity only and treats it as the closed signal.
     */
    private final Socket closeMarker = new Socket();
    private NetworkTraversal networkTraversal;
    private LoggerFactory mLogger = null;
    /**
     * Both defaults are replaced only by the two-argument constructor and are forwarded to every
     * NtclSocket built in onPeerConnected.
     */
    private int channelType = 3;
    private int socketBufferSize = 8192;


    /**
     * The implicit super() leaves the base ServerSocket unbound; no local port is opened.
     */
    public NtclServerSocket() throws IOException {
        networkTraversal = NetworkTraversal.getInstance();
        networkTraversal.setCallbackPeerConnect(this);
        this.mLogger = LoggerFactory.getLoggerInstance(this.getClass().getName(), 1, true);
        this.mLogger.d(decodeString(new int[]{
                6733, -90, -16, -62, -20943, 25210, -95, -11413, -46, -76,
                -14839, -75, -81, -13212, -99, -50, -17902, 12808, -26, -9093,
                -10, -59, -23533, 32610, -79, -11445, 10840, 15164, -119, -9351,
                -22, -43, -45, -24566, 32335, 10859, 6409, -25, -42}, new int[]{
                6659, -46, -109, -82, -20894, 25119, -45, -11491, -73, -58,
                -14758, -38, -52, -13297, -8, -70, -17870, 12850, -36, -9125,
                -75, -92, -23425, 32526, -45, -11478, 10811, 15191, -37, -9444,
                -115, -68, -96, -24450, 32298, 10777, 6508, -125, -9}));
        
    }

    /**
     * Registers and logs exactly like the no-argument constructor.
     */
    public NtclServerSocket(int port) throws IOException {
        networkTraversal = NetworkTraversal.getInstance();
        networkTraversal.setCallbackPeerConnect(this);
        this.mLogger = LoggerFactory.getLoggerInstance(this.getClass().getName(), 1, true);
        this.mLogger.d(decodeString(new int[]{
                -30179, 21260, -42, -33, -19612, 14183, -42, -29, -53, -20866,
                -62, -46, -17122, -52, -22683, -113, -1163, -80, -30147, 1835,
                2901, -102, -1166, -41, -17630, -13, -122, -6909, -111, -104,
                -38, -59, -21441, 19582, -115, -56, -17857, -17, -81}, new int[]{
                -30125, 21368, -75, -77, -19657, 14082, -92, -107, -82, -20980,
                -111, -67, -17027, -89, -22784, -5, -1195, -118, -30201, 1803,
                2838, -5, -1250, -69, -17600, -110, -27, -6808, -61, -3,
                -67, -84, -21428, 19466, -24, -70, -17830, -117, -114}));
        
    }

    public NtclServerSocket(int channelType, int socketBufferSize) throws IOException {
    	
        // Both fields are set before the callback is registered, so a connection reported right
        // after registration already uses the chosen values.
        this.channelType = channelType;
		
        
        this.socketBufferSize = socketBufferSize;
        
        
        networkTraversal = NetworkTraversal.getInstance();
        networkTraversal.setCallbackPeerConnect(this);
        this.mLogger = LoggerFactory.getLoggerInstance(this.getClass().getName(), 1, true);
        this.mLogger.d(decodeString(new int[]{
                -34, -28575, -107, -15, -105, -15344, -120, -96, -104, -670,
                -52, -97, -3989, 2093, 17929, -106, -67, -12, -62, -1935,
                -23, -36, -21, -30950, 30280, 10837, 13366, -22, -13, -24217,
                -78, -107, -1004, 26484, -124, -7821, -33, -26, -32129}, new int[]{
                -112, -28651, -10, -99, -60, -15243, -6, -42, -3, -752,
                -97, -16, -4088, 2118, 18028, -30, -99, -50, -8, -1967,
                -86, -67, -121, -30858, 30250, 10804, 13397, -127, -95, -24318,
                -43, -4, -921, 26368, -31, -7935, -70, -126, -32162}));

    }


    /**
     * Fixed log text, written by onPeerConnected when closing a socket that failed to queue also
     * fails.
     */
    public static String buildMessage() {
        return decodeString(new int[]{
                -6, -19429, -40, -17553, 778, 22854, 9039, 15630, -22, -28900,
                28270, 15740, 4949, 13858, -73, -11714, 19005, 7505, -17, -10936,
                26669, 27398, -50, -22669, -84, -14048, 17492, 29751, 17175, 30767,
                3841, -10, -6, -124, -26, -72, -27, -27043, 12919, -7,
                -16, -123, -70, -27030, -126, -80, -10719, 21885, -36, -20878,
                -27, -31971, 31760, -71, -58, -42, -23506, -24, -14261, 8763,
                21818, -35, -112, -9, -27830, 8963, -90, -66, -25043, 22827,
                -63, -107, -7166, -101, -76, -102, -63, -28}, new int[]{
                -76, -19345, -69, -17661, 857, 22819, 9021, 15736, -113, -28818,
                28221, 15635, 4918, 13897, -46, -11702, 18973, 7531, -43, -10904,
                26731, 27495, -89, -22753, -55, -14012, 17524, 29763, 17272, 30735,
                3938, -102, -107, -9, -125, -104, -106, -27086, 12820, -110,
                -107, -15, -106, -27062, -29, -42, -10667, 21784, -82, -20910,
                -125, -31876, 31865, -43, -77, -92, -23477, -56, -14302, 8789,
                21786, -68, -12, -109, -27869, 9069, -63, -98, -24999, 22852,
                -31, -28, -7049, -2, -63, -1, -32, -60});
    }

    // XORs the two arrays element by element and returns the resulting characters as an interned string.
    private static String decodeString(int[] data, int[] key) {
        char[] chars = new char[data.length];
        for (int index = 0; index < chars.length; index++) {
            // Key must be at least as long as data, or indexing throws; the char cast keeps only
            // the low 16 bits of each XOR.
            chars[index] = (char) (key[index] ^ data[index]);
        }
        // Interning makes equal results share one String instance.
        return new StringBuilder().append(chars).toString().intern();
    }

    /**
     * Blocks until a peer connects, or for SO_TIMEOUT when one is set. If the wait is interrupted,
     * the exception is printed and null is returned, so callers must check for null instead of
     * relying on an IOException.
     */
    @Override
    public Socket accept() throws IOException {
        Socket socket = null;

        try {
            // take() waits with no limit when SO_TIMEOUT is 0; otherwise poll() waits up to it.
            int timeout = getSoTimeout();
            socket = timeout > 0 ? blockingQueue.poll(timeout, TimeUnit.MILLISECONDS) : blockingQueue.take();
        } catch (InterruptedException e) {
            e.printStackTrace();
            return null;
        }
        // Only poll can return null, meaning SO_TIMEOUT elapsed with nothing queued; take waits
        // until something arrives.
        if (socket == null) {
            throw new SocketTimeoutException("Accept timed out");
        }
        // Putting the marker back lets every other waiting or later accept also see it; without
        // this only the first caller would wake and the rest would block forever. Sockets queued
        // before close sit ahead of the marker, so they are still returned first.
        if (socket == closeMarker) {
            blockingQueue.offer(closeMarker);
            throw new SocketException("Socket is closed");
        }

        return socket;
    }

    /**
     * Binding does nothing here, because connections come from the callback rather than a
     * listening port.
     */
    @Override
    public void bind(SocketAddress socketAddress) throws IOException {
        // we don't need to implement this function.
    }

    @Override
    public void bind(SocketAddress socketAddress, int i) throws IOException {
        // do nothing.
    }

    @Override
    public void close() throws IOException {
        // Detached first so NetworkTraversal stops reporting peers to this instance before the
        // closed marker is queued.
        networkTraversal.setCallbackPeerConnect(null);
        super.close();
        // Queued after super.close, so an accept woken by the marker finds isClosed already true.
        blockingQueue.offer(closeMarker);
    }

    /**
     * The accessors below only delegate, so they report the unbound base socket, not the peer
     * link.
     */
    @Override
    public ServerSocketChannel getChannel() {
        return super.getChannel();
    }

    @Override
    public InetAddress getInetAddress() {
        return super.getInetAddress();
    }

    @Override
    public int getLocalPort() {
        // Always 30000, even though no port is bound.
        return NTCL_SERVER_PORT;
    }

    @Override
    public SocketAddress getLocalSocketAddress() {
        return super.getLocalSocketAddress();
    }

    @Override
    public synchronized int getReceiveBufferSize() throws SocketException {
        return super.getReceiveBufferSize();
    }

    @Override
    public boolean getReuseAddress() throws SocketException {
        return super.getReuseAddress();
    }

    @Override
    public synchronized int getSoTimeout() throws IOException {
        // accept reads this on every call to choose between waiting with a limit and waiting
        // indefinitely.
        return super.getSoTimeout();
    }

    @Override
    public boolean isBound() {
        return super.isBound();
    }

    @Override
    public boolean isClosed() {
        return super.isClosed();
    }

    /**
     * Builds one NtclSocket per reported peer and queues it for accept; returns 0 whether or not
     * that succeeded, so the caller cannot tell the two cases apart.
     */
    @Override
    public int onPeerConnected(PeerInfo peerInfo, int fd, char strId) {
        Socket message = null;
        try {
        	
        	mLogger.d(decodeString(new int[]{
                    -127, -12499, -106, -2725, -125, -12281, -47, -21, -25238, -93,
                    -11996, 30516, -15, -67, -82, -13472, 5195, -20, -93, -26363,
                    9550, 3395, -128, -5014, 1564, -11, -12, -26761, -49, -25248,
                    1339, 22618, 16171, -44, -83, -7, -123, -114}, new int[]{
                    -49, -12455, -11, -2761, -48, -12190, -93, -99, -25329, -47,
                    -11913, 30555, -110, -42, -53, -13548, 5227, -42, -103, -26331,
                    9485, 3362, -20, -5114, 1662, -108, -105, -26852, -99, -25339,
                    1368, 22591, 16194, -94, -56, -99, -92, -82}));
        	
        	
            // Peer and group ids come from peerInfo; the port argument is fixed at 8080, and the
            // descriptor fd is handed over as given.
            message = new NtclSocket(peerInfo.getPeer_id(), peerInfo.getGroup_id(), 8080, STREAM_TIMEOUT, channelType, socketBufferSize, fd);
            // Cannot block for capacity on the unbounded queue; an interrupt while waiting raises
            // InterruptedException, which the catch below handles.
            blockingQueue.put(message);
            // The info line joins the descriptor number and strId printed as its numeric char
            // code, not as a character.
            mLogger.i(decodeString(new int[]{
                    -3812, -90, -3, -16, -25490, -45, -18882, 19495, -120, -4861,
                    29022, -79, -84, -37, -110, -111, -66, -25016, 29310, 17515,
                    -99, -13025, -40, -17143, -2, -125, -25, -8836, -68, -28575,
                    16659, -44, -17623, 18297, -90, -1741, -31, -49, -2811}, new int[]{
                    -3758, -46, -98, -100, -25539, -74, -18868, 19537, -19, -4751,
                    28941, -34, -49, -80, -9, -27, -98, -24974, 29252, 17483,
                    -51, -12934, -67, -17029, -73, -57, -35, -8868, -112, -28607,
                    16752, -69, -17593, 18199, -7, -1702, -123, -11, -2779})
                    + fd
                    + decodeString(new int[]{
                    31555, -72, -26543, 12910, -73, -55, -22727, -63, -19132, -114,
                    -28, -32436, 30241}, new int[]{
                    31599, -104, -26574, 12801, -39, -89, -22682, -75, -19139, -2,
                    -127, -32394, 30209})
                    + (int) strId
                    + decodeString(new int[]{
                    -15814, -67, -46, -24059, -14, -23, -37, -48, -51}, new int[]{
                    -15846, -36, -94, -23947, -69, -115, -5, -19, -19}));
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            // If construction failed, message is still null and nothing is closed; if the socket
            // was built, it is closed before returning.
            try {
                if (message != null) {
                    message.close();
                }
            } catch (Exception ex) {
                // A failure while closing is only logged, so the callback still returns 0 to
                // NetworkTraversal.
                mLogger.d(buildMessage());
                ex.printStackTrace();
            }

            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public void setPerformancePreferences(int i, int i2, int i3) {
        // Delegates to the base; it has no effect on how peer sockets are queued.
        super.setPerformancePreferences(i, i2, i3);
    }

    @Override
    public synchronized void setReceiveBufferSize(int i) throws SocketException {
        // Applies to the base socket only; NtclSocket buffers use socketBufferSize instead.
        super.setReceiveBufferSize(i);
    }

    @Override
    public void setReuseAddress(boolean b) throws SocketException {
        super.setReuseAddress(b);
    }

    @Override
    public synchronized void setSoTimeout(int i) throws SocketException {
        // Takes effect on the next accept call, since accept reads the timeout each time it runs.
        super.setSoTimeout(i);
    }
}
