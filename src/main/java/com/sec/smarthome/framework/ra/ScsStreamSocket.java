/*
 * Stream-type socket to one peer and group, driven through the NetworkTraversal singleton. The
 * constructor records the peer, group, channel name and a send timeout. connectForStreaming must
 * then be called to connect and announce the channel by sending an identity packet built from the
 * channel type and name. The stream, close and connection-state overrides delegate unchanged to
 * NtclSocket.
 */
package com.sec.smarthome.framework.ra;

import com.sec.smarthome.framework.common.Logger;
import com.sec.smarthome.framework.ra.protobuf.RAProtobufTranslator;
import com.sec.smarthome.framework.ra.utility.logger.LoggerFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ScsStreamSocket extends NtclSocket {

  public ScsStreamSocket(String channelName, String connPeerId, String connGroupId,
      int timeout) throws IOException
  {
    super();
    nat = NetworkTraversal.getInstance();
    this.connPeerId = connPeerId;
    this.connGroupId = connGroupId;
    // fall back to a default timeout when none is given
    if (timeout <= 0) {
      // Any zero or negative timeout becomes 20000, so -1 gives 20000 while 5000 is kept as is.
      stream_timeout = 20000;
    } else {
      stream_timeout = timeout;
    }
    // Port 0 and non-reusable are fixed here, and channelType 2 is the value that
    // connectForStreaming puts into the identity packet.
    this.port = 0;
    this.isReusable = false;
    this.channelName = channelName;
    this.channelType = 2;
    mLogger = LoggerFactory.getLoggerInstance(this.getClass().getName(),
        1, true);
  }

  /**
   * Connects with a 15000 timeout and logs the channel name. It then sends the identity packet
   * through nat, using connectionInfo and stream_timeout, and returns nat.send's result unchanged.
   */
  public int connectForStreaming() throws IOException {
    connect(15000);

    // Each char is the XOR of the two int constants on its line, and the array is interned and
    // used as the log tag.
    char[] tagChars = new char[10];
    tagChars[0] = (char)((int) 26887 ^ 26953);
    tagChars[1] = (char)((int) 1857 ^ 1845);
    tagChars[2] = (char)((int) -71 ^ -38);
    tagChars[3] = (char)((int) -114 ^ -30);
    tagChars[4] = (char)((int) -29134 ^ -29087);
    tagChars[5] = (char)((int) 12923 ^ 12820);
    tagChars[6] = (char)((int) 31564 ^ 31535);
    tagChars[7] = (char)((int) 19461 ^ 19566);
    tagChars[8] = (char)((int) -96 ^ -59);
    tagChars[9] = (char)((int) -24481 ^ -24533);
    String logTag = String.valueOf(tagChars).intern();

    char[] prefixChars = new char[15];
    prefixChars[0] = (char)((int) -52 ^ -65);
    prefixChars[1] = (char)((int) -119 ^ -3);
    prefixChars[2] = (char)((int) -30453 ^ -30343);
    prefixChars[3] = (char)((int) 2849 ^ 2884);
    prefixChars[4] = (char)((int) -16 ^ -111);
    prefixChars[5] = (char)((int) -4034 ^ -4013);
    prefixChars[6] = (char)((int) -18 ^ -83);
    prefixChars[7] = (char)((int) -45 ^ -69);
    prefixChars[8] = (char)((int) -80 ^ -2);
    prefixChars[9] = (char)((int) -20431 ^ -20400);
    prefixChars[10] = (char)((int) -9 ^ -102);
    prefixChars[11] = (char)((int) -58 ^ -93);
    prefixChars[12] = (char)((int) -14793 ^ -14825);
    prefixChars[13] = (char)((int) 14108 ^ 14118);
    prefixChars[14] = (char)((int) -120 ^ -88);
    String logPrefix = String.valueOf(prefixChars).intern();

    Logger.i(logTag, logPrefix + this.channelName);
    
    byte[] data = RAProtobufTranslator.makeChannelIdentityPacket(channelType, channelName);
    
    int ret = nat.send(connectionInfo, data, data.length, stream_timeout, true);
    return ret;
  }
  
  @Override
  public InputStream getInputStream() throws IOException {
    return super.getInputStream();
  }

  @Override
  public OutputStream getOutputStream() throws IOException {
    return super.getOutputStream();
  }
  
  @Override
  public synchronized void close() {
    super.close();
  }

  @Override
  public boolean isConnected() {
    return super.isConnected();
  }
}
