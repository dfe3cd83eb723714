/*
 * Result record of a parse step: a status code from the constants below, the packet type, and the
 * output bytes.
 */
package com.sec.smarthome.framework.ra.protobuf;

public class RAProtobufParsingOutput
{
	public static final int RESULTCODE_SUCCESS = 0;
	public static final int RESULTCODE_DURINGPARSING = 1;
	public static final int RESULTCODE_ERROR_DATASEQUENCE = 2;
	public static final int RESULTCODE_ERROR_DATALENGTH = 3;
	public static final int RESULTCODE_CHANNEL_IDENTITY = 4;
	
	public int resultCode;
	public int packetType;
	public byte[] buffer;
}
