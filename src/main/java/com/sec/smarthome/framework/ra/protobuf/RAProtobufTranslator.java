package com.sec.smarthome.framework.ra.protobuf;

import java.io.IOException;
import java.io.LineNumberReader;
import java.io.StringReader;

import remote_access.Ra;

/**
 * RAProtobufTranslator handles incoming and outgoing protobuf messages.<br>
 * It takes in protobuf message byte array or translate outgoing protobuf 
 * message to byte array.
 *
 */
public abstract class RAProtobufTranslator
{
	final static String TAG = "framework.ra.protobuf.RAProtobufTranslator";
	
	/**
	 * translate incoming or outgoing protobuf message
	 */
	abstract public byte[] translate(byte[] message) throws IOException;

	/**
	 * returns parsing data
	 */
	abstract public RAProtobufParsingOutput GetMessage(RAData data);

	/**
	 * Returns header length plus the 4-byte blank line plus Content-Length, or -1 if parsing
	 * fails. Example: headers of 38 chars with "Content-Length: 10" give 10 + 38 + 4 = 52.
	 */
	public static int GetHttpDataLength(byte[] message) {

		String in = new String(message);
		int length = 0;
		// The message must contain a blank line. If it doesn't, indexOf returns -1 and -1 is
		// returned.
		int startOfBody = in.indexOf("\r\n\r\n");
		if (startOfBody < 0) {
			return -1;
		}
		String headerLines = in.substring(0, startOfBody);
		String body = in.substring(startOfBody + "\r\n\r\n".length());

		LineNumberReader reader = new LineNumberReader(new StringReader(headerLines));
		try {
			String line = null;
			while ((line = reader.readLine()) != null) {
				if (line.contains("Content-Length")) {
					// Expects the value after ": ". With no Content-Length header, only the header
					// size is counted.
					length = Integer.parseInt(line.substring(line.indexOf(": ") + ": ".length()));
					break;
				}
			}
			length += headerLines.length() + "\r\n\r\n".length();
		} catch (Exception e) {
			e.printStackTrace();
			length = -1;
		}
		return length;
	}

	public static byte[] makeChannelIdentityPacket(int handle, String deviceID)
	{
		Ra.ChannelMessage.Builder channelIdentityBuilder = Ra.ChannelMessage.newBuilder();
		channelIdentityBuilder.setChannelType(Ra.CHANNEL_TYPE.valueOf(handle));
		channelIdentityBuilder.setChannelName(deviceID);
		byte[] message = channelIdentityBuilder.build().toByteArray();
		int dataLength = channelIdentityBuilder.build().getSerializedSize();
		// Frame prefix: two zero bytes, then the payload size as a 32-bit big-endian integer.
		// Example: size 300 gives 00 00 00 00 01 2C.
		byte[] dataLengthByte = new byte[6];
		dataLengthByte[0] = 0;
		dataLengthByte[1] = 0;
		dataLengthByte[2] = (byte) (dataLength>>>24);
		dataLengthByte[3] = (byte) (dataLength>>>16);
		dataLengthByte[4] = (byte) (dataLength>>>8);
		dataLengthByte[5] = (byte) (dataLength);
		// Output is the 6-byte prefix followed by the serialized ChannelMessage.
		byte[] rawData = new byte[message.length + 6];
		System.arraycopy(dataLengthByte, 0, rawData, 0, 6);
		System.arraycopy(message, 0, rawData, 6, message.length);
		return rawData;
	}
}
