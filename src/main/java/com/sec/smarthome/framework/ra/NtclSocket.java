package com.sec.smarthome.framework.ra;

import com.sec.smarthome.framework.ra.protobuf.RAProtobufConstants;
import com.sec.smarthome.framework.ra.protobuf.RAProtobufOperation;
import com.sec.smarthome.framework.ra.protobuf.RAProtobufParsingOutput;
import com.sec.smarthome.framework.ra.utility.logger.LoggerFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.Arrays;

/**
 * A socket whose bytes go through NetworkTraversal (secLib) to a peer of the group instead of over
 * a TCP connection of its own. What is written is one HTTP message at a time, sent as an RA frame;
 * what the peer sends back arrives as RA frames and is read as the HTTP text again. A socket that
 * connects sends requests; one built for a connection a peer opened (the fd constructor) sends
 * responses. A stream channel (CHANNEL_TYPE_STREAM, ScsStreamSocket) carries its bytes as they are.
 */
public class NtclSocket extends Socket {

    /**
     * Connection types a connect may use: TCP, UDP and TURN.
     */
    private static final int CONNECTION_MASK = ConnectionToken.TCP_TYPE | ConnectionToken.UDP_TYPE
            | ConnectionToken.TURN_TYPE;
    /**
     * Used when the given bufferSize is not positive, and for the protobuf buffer.
     */
    private static final int DEFAULT_BUFFER_SIZE = 8192;

    protected NetworkTraversal nat = null;
    protected String connPeerId = null;
    protected String connGroupId = null;
    protected String channelName = null;
    protected int stream_timeout = 0;
    protected int port = 0;
    protected int channelType = ChannelConfig.CHANNEL_TYPE_REST;
    protected boolean isReusable = false;
    protected LoggerFactory mLogger = null;
    protected ConnectionToken connectionInfo = null;

    private String httpMethod = null;
    private String httpUri = null;
    /**
     * Requests, except in the fd constructor, which switches to responses.
     */
    private int packetType = RAProtobufConstants.PACKET_TYPE_REQUEST;
    private int soTimeout = 0;
    private boolean closed = false;
    private byte[] recvBuffer = new byte[DEFAULT_BUFFER_SIZE];
    private RAProtobufOperation protobuf = new RAProtobufOperation(DEFAULT_BUFFER_SIZE);
    private byte[] pending = null;
    private int pendingPos = 0;
    /**
     * Created once, so every getInputStream and getOutputStream call returns the same stream.
     */
    private InputStream inputStream = new NtclInputStream();
    private OutputStream outputStream = new NtclOutputStream();

    public NtclSocket() throws IOException {
        super();
    }

    /**
     * A REST socket to the peer named by host, outside any known group.
     */
    public NtclSocket(String host, int port, int timeout) throws IOException {
        // host goes in as the peer id, with a null group, method and uri.
        this(null, host, port, timeout, null, null, DEFAULT_BUFFER_SIZE,
                ChannelConfig.CHANNEL_TYPE_REST, ChannelConfig.getChannelName(ChannelConfig.CHANNEL_TYPE_REST), false);
    }

    /**
     * A socket to peerId of groupId; httpMethod and httpUri name the request it carries.
     */
    public NtclSocket(String groupId, String peerId, int port, int timeout, String httpMethod,
            String httpUri, int bufferSize, int channelType, String channelName, boolean reuse)
            throws IOException {
        super();
        this.nat = NetworkTraversal.getInstance();
        this.connGroupId = groupId;
        this.connPeerId = peerId;
        this.port = port;
        this.stream_timeout = timeout;
        this.httpMethod = httpMethod;
        this.httpUri = httpUri;
        if (bufferSize > 0) {
            this.recvBuffer = new byte[bufferSize];
        }
        this.channelType = channelType;
        this.channelName = channelName;
        this.isReusable = reuse;
        this.mLogger = LoggerFactory.getLoggerInstance(this.getClass().getName(), 1, true);
    }

    /**
     * A socket over the connection fd that peerId opened to this app; it is connected already and
     * answers with responses.
     */
    public NtclSocket(String peerId, String groupId, int port, int timeout, int channelType,
            int bufferSize, int fd) throws IOException {
        // This constructor takes peerId before groupId, but the main constructor takes groupId
        // first, so the order is swapped on purpose.
        this(groupId, peerId, port, timeout, null, null, bufferSize, channelType,
                ChannelConfig.getChannelName(channelType), false);
        // Set after this(...). Frames written are marked as responses, and connectionInfo is set
        // here so the streams work without connect.
        this.packetType = RAProtobufConstants.PACKET_TYPE_RESPONSE;
        this.connectionInfo = new ConnectionToken();
        this.connectionInfo.setConn_id(fd);
        this.connectionInfo.setRemote_peer_id(peerId);
    }

    /**
     * Opens the connection to the peer. The library applies its own connect timeouts (CoreConfig's
     * ctimeout_sec_*), so timeout only stands for the caller's limit. A TURN connection is usable
     * only to TURN_FREE_PORT; to any other port it is closed again and TurnNotSupportedException is
     * thrown.
     */
    public void connect(int timeout) throws IOException {
        // The no-arg constructor leaves nat null.
        if (nat == null) {
            nat = NetworkTraversal.getInstance();
        }
        // The mask lets the library pick TCP, UDP or TURN, and the chosen type is read back below.
        ConnectionToken connection = nat.createConnection(connGroupId, connPeerId, port, CONNECTION_MASK);
        if (connection.getConn_type() == ConnectionToken.TURN_TYPE && port != NetworkTraversal.TURN_FREE_PORT) {
            // Returned as not reusable so the refused TURN connection is closed instead of pooled.
            nat.returnConnection(connection, false);
            throw new TurnNotSupportedException();
        }
        connectionInfo = connection;
        if (mLogger != null) {
            mLogger.d("Connected to " + connPeerId + ", connection " + connection.getConn_id());
        }
    }

    @Override
    public void connect(SocketAddress endpoint) throws IOException {
        // The endpoint is ignored, because peer, group and port come from the constructor.
        connect(stream_timeout);
    }

    @Override
    public void connect(SocketAddress endpoint, int timeout) throws IOException {
        connect(timeout);
    }

    @Override
    public InputStream getInputStream() throws IOException {
        if (connectionInfo == null) {
            throw new IOException("Socket is not connected");
        }
        return inputStream;
    }

    @Override
    public OutputStream getOutputStream() throws IOException {
        if (connectionInfo == null) {
            throw new IOException("Socket is not connected");
        }
        return outputStream;
    }

    /**
     * Hands the connection back to NetworkTraversal: pooled when reusable, closed otherwise.
     */
    @Override
    public synchronized void close() {
        // A second call returns at once, for example when both streams are closed.
        if (closed) {
            return;
        }
        closed = true;
        if (connectionInfo != null && nat != null) {
            try {
                nat.returnConnection(connectionInfo, isReusable);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Cleared even if returning the connection failed, so isConnected turns false and the
        // streams refuse further I/O.
        connectionInfo = null;
        try {
            super.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isConnected() {
        return connectionInfo != null;
    }

    @Override
    public boolean isClosed() {
        return closed;
    }

    @Override
    public synchronized void setSoTimeout(int timeout) {
        // Only stored. receive uses it as the recv timeout and falls back to stream_timeout when
        // it is 0.
        soTimeout = timeout;
    }

    @Override
    public synchronized int getSoTimeout() {
        return soTimeout;
    }

    /**
     * Reads RA frames until one holds a whole message and keeps its text for reading (on a stream
     * channel, keeps what arrived). Returns false when the connection has nothing more to give.
     */
    private boolean receive() throws IOException {
        // Read once, because close can clear connectionInfo from another thread.
        ConnectionToken connection = connectionInfo;
        if (connection == null) {
            return false;
        }
        int timeout = soTimeout > 0 ? soTimeout : stream_timeout;
        int length = nat.recv(connection, recvBuffer, recvBuffer.length, timeout);
        // A length of 0 or less ends the stream, so the reader gets -1.
        if (length <= 0) {
            return false;
        }
        if (channelType == ChannelConfig.CHANNEL_TYPE_STREAM) {
            // Copied because recvBuffer is reused by the next recv.
            pending = Arrays.copyOf(recvBuffer, length);
            pendingPos = 0;
            return true;
        }
        RAProtobufParsingOutput output = protobuf.getDecodedBuffer(recvBuffer, 0, length, false);
        // Any other result keeps nothing but returns true, so the read loop receives again.
        if (output.resultCode == RAProtobufParsingOutput.RESULTCODE_SUCCESS) {
            if (output.buffer == null) {
                throw new IOException("Undecodable RA frame");
            }
            pending = output.buffer;
            pendingPos = 0;
        }
        return true;
    }

    private class NtclInputStream extends InputStream {

        @Override
        public int read() throws IOException {
            byte[] one = new byte[1];
            // & 0xff maps the byte to 0..255, so only -1 means end of stream.
            return read(one, 0, 1) < 0 ? -1 : one[0] & 0xff;
        }

        @Override
        public int read(byte[] b, int off, int len) throws IOException {
            if (len == 0) {
                return 0;
            }
            // Loops because receive can return true without any text to read.
            while (pending == null || pendingPos >= pending.length) {
                if (!receive()) {
                    return -1;
                }
            }
            // For example, 100 pending bytes at pendingPos 40 with len 32 copy 32 and leave 28.
            int count = Math.min(len, pending.length - pendingPos);
            System.arraycopy(pending, pendingPos, b, off, count);
            pendingPos += count;
            return count;
        }

        @Override
        public int available() {
            return pending == null ? 0 : pending.length - pendingPos;
        }

        @Override
        public void close() {
            // Closing either stream closes the whole socket and hands the connection back.
            NtclSocket.this.close();
        }
    }

    /**
     * Collects what is written until a whole HTTP message is there, then sends it as RA frames; on a
     * stream channel, sends what is written as it is.
     */
    private class NtclOutputStream extends OutputStream {

        @Override
        public void write(int b) throws IOException {
            write(new byte[] {(byte) b}, 0, 1);
        }

        @Override
        public void write(byte[] b, int off, int len) throws IOException {
            ConnectionToken connection = connectionInfo;
            if (connection == null) {
                throw new IOException("Socket is closed");
            }
            if (channelType == ChannelConfig.CHANNEL_TYPE_STREAM) {
                // Only the written slice is sent. The copy lets send take a whole array with its
                // length.
                nat.send(connection, Arrays.copyOfRange(b, off, off + len), len, stream_timeout, true);
                return;
            }
            RAProtobufParsingOutput output = protobuf.getEncodedBuffer(channelName, channelType,
                    packetType, httpUri, httpMethod, b, off, len, false);
            // DURINGPARSING means the HTTP message is not complete yet, so nothing is sent and no
            // error is raised.
            if (output.resultCode == RAProtobufParsingOutput.RESULTCODE_SUCCESS && output.buffer != null) {
                nat.send(connection, output.buffer, output.buffer.length, stream_timeout, true);
            } else if (output.resultCode != RAProtobufParsingOutput.RESULTCODE_DURINGPARSING) {
                throw new IOException("RA encoding failed: " + output.resultCode);
            }
        }

        @Override
        public void close() {
            NtclSocket.this.close();
        }
    }
}
