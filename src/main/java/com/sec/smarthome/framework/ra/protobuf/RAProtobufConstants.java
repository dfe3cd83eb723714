/*
 * Numeric codes shared by the RA protobuf classes: packet types matched against each frame's type,
 * and channel type values.
 */
package com.sec.smarthome.framework.ra.protobuf;

public class RAProtobufConstants {

    public static final int PACKET_TYPE_CHANNEL_IDENTIFICATION = 0;
    public static final int PACKET_TYPE_REQUEST = 1;
    public static final int PACKET_TYPE_RESPONSE = 2;

    public final int CHANNEL_TYPE_NONE = 0;
    public final int CHANNEL_TYPE_REST = 1;
    public final int CHANNEL_TYPE_STREAM = 2;
    public final int CHANNEL_TYPE_NOTIFICATION = 3;

    /**
     * Two fixed bytes plus a four-byte big-endian message size, placed before each encoded
     * message.
     */
    public final static int RA_HEADER_SIZE = 6;


    private final static int DATALENGTH_DONE = 1;
    private final static int DATALENGTH_PROCESSING = 2;
    private final static int DATALENGTH_ERROR = 3;

    public int MAX_INPUT_SIZE = 8192;
}
