/*
 * Converts raw RA byte streams in two directions, each with its own RADataReceiver kept across
 * calls. Each call appends the given bytes, pops every full RA frame the receiver reports, and
 * hands the frames in order to RAMessageFactory to decode or encode. getDecodedBuffer joins
 * consecutive successful results, while getEncodedBuffer keeps only the last.
 */
package com.sec.smarthome.framework.ra.protobuf;

import com.sec.smarthome.framework.common.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RAProtobufOperation {
    static String TAG = decode(
            new int[]{23574, 17505, 8260, 5140, 26213, -37, -74, -91, -108, -77, -10904, -81, -8367, -76, -44,
                    -19139, 18693, -123, -53},
            new int[]{23620, 17440, 8212, 5222, 26122, -81, -39, -57, -31, -43, -10969, -33, -8396, -58, -75,
                    -19127, 18796, -22, -91});

    /**
     * Holds app-side bytes for getEncodedBuffer; being a field, whatever it keeps after full
     * frames are popped is still there on the next call.
     */
    public RADataReceiver mApp2ServerReceiver;
    /**
     * Plays the same role for getDecodedBuffer, fed with server-side bytes.
     */
    public RADataReceiver mServer2AppReceiver;

    // Strings are stored XOR-encoded: each character is data[i] ^ key[i]
    private static String decode(int[] data, int[] key) {
        // The loop runs over key.length: a key longer than data throws
        // ArrayIndexOutOfBoundsException, and a shorter one leaves the trailing chars at zero.
        char[] chars = new char[data.length];
        for (int i = 0; i < key.length; i++) {
            chars[i] = (char) (key[i] ^ data[i]);
        }
        return new String(chars).intern();
    }

    public static void ShowLogMsg(String check, int idle, String bluetooth) {
        String tag = decode(
                new int[]{-15603, 24359, -12, -23484, -26, -50, -25, -30682, -8, -29352, 15934, -90, -10750, 26406,
                        -101, -94, -10710, -24, -64},
                new int[]{-15521, 24422, -92, -23498, -119, -70, -120, -30652, -115, -29378, 15985, -42, -10649, 26452,
                        -6, -42, -10685, -121, -82});
        // Logged at error level; String.valueOf gives the text null for a null check rather than
        // failing.
        Logger.e(tag,
                String.valueOf(check) + decode(new int[]{-14551}, new int[]{-14557})
                        + idle + decode(new int[]{-25}, new int[]{-19}) + bluetooth);
    }

    public RAProtobufOperation(int MAX_INPUT_SIZE) {
        mApp2ServerReceiver = new RADataReceiver();
        mServer2AppReceiver = new RADataReceiver();
    }

    public RAProtobufParsingOutput getDecodedBuffer(byte[] rawBytes, int rawBytesLength, int length, boolean clearResponseBuffer) throws IOException {
        RAProtobufParsingOutput returnMassage = new RAProtobufParsingOutput();
        // Code 1 is returned unchanged when no full frame is available.
        returnMassage.resultCode = 1;
        List<RAData> RAdataList = new ArrayList<RAData>();
        RADataReceiver dataReceiver = mServer2AppReceiver;

        dataReceiver.AppendData(rawBytes, rawBytesLength, length);
        while (dataReceiver.CheckExistFullRAData()) {
            RAdataList.add(dataReceiver.PopData());
        }

        // Decoded frames that follow one another are joined in order, as a stream gives them; any
        // other result replaces the one held. A trailing identification frame sets code 4 on the
        // object already held.
        while (RAdataList.size() > 0) {
            if (RAdataList.get(0).GetPacketType() == RAProtobufConstants.PACKET_TYPE_CHANNEL_IDENTIFICATION) {
                returnMassage.resultCode = 4;
                RAdataList.remove(0);
            } else {
                RAProtobufParsingOutput previous = returnMassage;
                returnMassage = RAMessageFactory.GetDecodedMassage(RAdataList.get(0));
                // Joining needs both the held result and the new one to be successes; otherwise
                // the new result simply replaces the held one.
                if (previous.resultCode == RAProtobufParsingOutput.RESULTCODE_SUCCESS
                        && returnMassage.resultCode == RAProtobufParsingOutput.RESULTCODE_SUCCESS) {
                    // The held bytes come first: a 10-byte held buffer and a 5-byte new one give
                    // 15 bytes, with the new ones at offset 10.
                    byte[] joined = new byte[previous.buffer.length + returnMassage.buffer.length];
                    System.arraycopy(previous.buffer, 0, joined, 0, previous.buffer.length);
                    System.arraycopy(returnMassage.buffer, 0, joined, previous.buffer.length, returnMassage.buffer.length);
                    returnMassage.buffer = joined;
                }
                RAdataList.remove(0);
            }
        }
        return returnMassage;
    }

    public RAProtobufParsingOutput getEncodedBuffer(String connectionID, int channelType, int type, String interfaceName, String methodName, byte[] rawBytes, int rawBytesLength, int length, boolean clearResponseBuffer) throws IOException {
        RAProtobufParsingOutput returnMassage = new RAProtobufParsingOutput();
        returnMassage.resultCode = 1;

        List<RAData> RAdataList = new ArrayList<RAData>();

        // The identification header, tagged with type, is written only when the receiver holds
        // nothing, so it goes in front of a fresh stream.
        if (mApp2ServerReceiver.CheckIsBufferEmpty()) {
            mApp2ServerReceiver.AppendRAHeader((byte) RAProtobufConstants.PACKET_TYPE_CHANNEL_IDENTIFICATION, (byte) type, rawBytes, rawBytesLength, length);
        }
        mApp2ServerReceiver.AppendData(rawBytes, rawBytesLength, length);
        while (mApp2ServerReceiver.CheckExistFullRAData()) {
            RAdataList.add(mApp2ServerReceiver.PopData());
        }

        while (RAdataList.size() > 0) {
            // Each frame overwrites the held result, so only the last frame's outcome is returned
            // and earlier ones are lost.
            returnMassage = RAMessageFactory.GetEncodedMassage(connectionID, channelType, RAdataList.get(0));
            RAdataList.remove(0);
        }

        return returnMassage;
    }
}
