package com.sec.smarthome.framework.ra.protobuf;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import com.google.protobuf.ByteString;

import remote_access.Ra;

/**
 * Turns a response packet body into an RA-framed RestRespMessage, splitting the text at a
 * delimiter into header and body.
 */
public class RAPT_EncodingResponse extends RAProtobufTranslator {

    @Override
    public RAProtobufParsingOutput GetMessage(RAData inputData) {
        RAProtobufParsingOutput returnMassage = new RAProtobufParsingOutput();
        byte[] outputBuffer;
        try {
            outputBuffer = translate(inputData.GetPacketBody());
        } catch (IOException e) {

            // Result code 2 marks a translation failure; the buffer is left unset.
            returnMassage.resultCode = 2;
            e.printStackTrace();
            return returnMassage;
        }

        returnMassage.resultCode = 0;
        returnMassage.buffer = outputBuffer;
        return returnMassage;
    }


    @Override
    public byte[] translate(byte[] buffer) throws IOException {
        // One char per byte, so the delimiter's index is its byte offset in buffer.
        String textBuffer = new String(buffer, StandardCharsets.ISO_8859_1);
        // the delimiter between header and body is stored XOR-encoded
        int[] delimiterData = {-20, -7913, 7548, 28942};
        int[] delimiterKey = {-31, -7907, 7537, 28932};
        char[] delimiterChars = new char[delimiterData.length];
        for (int i = 0; i < delimiterKey.length; i++) {
            delimiterChars[i] = (char) (delimiterKey[i] ^ delimiterData[i]);
        }
        String delimiter = new String(delimiterChars).intern();
        Ra.RestRespMessage.Builder message = Ra.RestRespMessage.newBuilder();
        // If the delimiter is absent, location is -1 and an IOException is thrown.
        int location = textBuffer.indexOf(delimiter);
        if (location < 0) {
            throw new IOException("header delimiter not found");
        }
        // The delimiter stays at the end of the header, so header plus body rebuilds the original
        // text. The body keeps its bytes as given, so a binary body (a file) is carried unchanged.
        message.setHeader(textBuffer.substring(0, location) + delimiter);
        int bodyStart = location + delimiter.length();
        message.setBodyBytes(ByteString.copyFrom(buffer, bodyStart, buffer.length - bodyStart));

        byte[] output = message.build().toByteArray();

        // Equals output.length, so the size field describes exactly the bytes that follow.
        int size = message.build().getSerializedSize();
        byte[] result = new byte[output.length + RAProtobufConstants.RA_HEADER_SIZE];
        // RA header: two fixed bytes followed by the big-endian message size
        result[0] = 0;
        // The second byte is PACKET_TYPE_RESPONSE (2).
        result[1] = 2;
        // A size of 300 gives the bytes 0, 0, 1, 44.
        result[2] = (byte) (size >>> 24);
        result[3] = (byte) (size >>> 16);
        result[4] = (byte) (size >>> 8);
        result[5] = (byte) (size >>> 0);

        // The message starts right after the six-byte header.
        System.arraycopy(output, 0, result, RAProtobufConstants.RA_HEADER_SIZE, output.length);

        return result;
    }

}
