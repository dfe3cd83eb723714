/*
 * Turns request text into a framed packet for sending. translate splits the text at a fixed
 * delimiter into header and body, rebuilds the header lines, and packs both into a protobuf
 * RestReqMessage. It then prefixes a six-byte header carrying the serialized size. GetMessage runs
 * translate on the event's packet body and puts a channel identity packet in front of the result,
 * built from the name and type given to the constructor. Integers such as the port, the delimiter
 * position and the serialized size are kept XOR-masked in a long array and unmasked just before
 * use.
 */
package com.sec.smarthome.framework.ra.protobuf;

import java.io.IOException;
import java.io.LineNumberReader;
import java.io.StringReader;

import remote_access.Ra;

public class RAPT_EncodingRequest extends RAProtobufTranslator {

    /**
     * A copy of the ip string, passed through the platform default charset.
     */
    private String mChannelName;
    /**
     * Holds the port value given to the public constructor, after it is recovered from its mask.
     */
    private int mChannelType;

    @SuppressWarnings("unused")
    private RAPT_EncodingRequest(){};

    /**
     * Example: port 8080 is stored as 8080 XOR the constant's low half. Unmasking XORs it back and
     * sign-extends the low 32 bits, so mChannelType becomes 8080.
     */
    public RAPT_EncodingRequest(String ip, int port) {
        // port is kept XOR-masked in the low half of slot 0; slot 1 holds the slot count
        long[] slots = new long[2];
        slots[1] = 1L;
        if ((int) slots[slots.length - 1] <= 0) {
            String message = new Integer(0).toString();
            throw new ArrayIndexOutOfBoundsException(message);
        }
        long stored = slots[0];
        slots[0] = (stored != 0L ? stored ^ 0x14e8d7664f2035aeL : stored) >>> 32 << 32
                ^ (long) port << 32 >>> 32 ^ 0x14e8d7664f2035aeL;
        // getBytes and new String both use the default charset, so characters it cannot represent
        // are replaced in the stored name.
        byte[] nameBytes = ip.getBytes();
        mChannelName = new String(nameBytes);
        if ((int) slots[slots.length - 1] <= 0) {
            int[] values = new int[]{-78};
            int[] mask = new int[]{-126};
            for (int i2 = 0; i2 < mask.length; i2++) {
                values[i2] ^= mask[i2];
            }
            char[] chars = new char[values.length];
            for (int i2 = 0; i2 < chars.length; i2++) {
                chars[i2] = (char) values[i2];
            }
            String message = new StringBuilder().append(chars).toString().intern();
            throw new ArrayIndexOutOfBoundsException(message);
        }
        long masked = slots[0];
        mChannelType = (int) ((masked != 0L ? masked ^ 0x14e8d7664f2035aeL : masked) << 32 >> 32);
    }

    /**
     * On success the layout is: channel identity packet, then the six-byte length header, then the
     * protobuf message.
     */
    @Override
    public RAProtobufParsingOutput GetMessage(RAData event) {
        RAProtobufParsingOutput result = new RAProtobufParsingOutput();
        byte[] packetBuffer;
        byte[] packetHeaderBuffer;
        try {
            packetBuffer = translate(event.GetPacketBody());
        } catch (IOException e) {
            // A translate failure, including a missing delimiter, returns resultCode 2 without
            // assigning a buffer and without building the identity packet.
            result.resultCode = 2;
            e.printStackTrace();
            return result;
        }

        packetHeaderBuffer = makeChannelIdentityPacket(mChannelType,
                mChannelName);

        // Both parts are copied back to back into one new array sized by their combined length.
        result.buffer = new byte[packetHeaderBuffer.length
                + packetBuffer.length];
        System.arraycopy(packetHeaderBuffer, 0, result.buffer, 0,
                packetHeaderBuffer.length);
        System.arraycopy(packetBuffer, 0, result.buffer,
                packetHeaderBuffer.length, packetBuffer.length);
        result.resultCode = 0;

        return result;
    }

    @Override
    public byte[] translate(byte[] buffer) throws IOException {
        // slot 0 keeps XOR-masked ints (low half: delimiter index, high half: message length);
        // slot 1 holds the number of halves in use
        long[] slots = new long[2];
        slots[1] = 2L;
        // Decoded with the platform default charset, so the indices below are char positions in
        // this string, not byte positions.
        String httpRequest = new String(buffer);

        String delimiter = "";
        {
            // The delimiter is rebuilt on each call by XORing values with mask element by element.
            // The same pattern produces every separator and suffix string below.
            int[] values = new int[]{-111, -25554, -88, -23261};
            int[] mask = new int[]{-100, -25564, -91, -23255};
            for (int i2 = 0; i2 < mask.length; i2++) {
                values[i2] ^= mask[i2];
            }
            char[] chars = new char[values.length];
            for (int i2 = 0; i2 < chars.length; i2++) {
                chars[i2] = (char) values[i2];
            }
            delimiter = new StringBuilder().append(chars).toString().intern();
        }
        // If the delimiter is missing, index is -1 and an IOException is thrown.
        int index = httpRequest.indexOf(delimiter);
        if (index < 0) {
            throw new IOException("header delimiter not found");
        }
        if ((int) slots[slots.length - 1] <= 0) {
            String message = new Integer(0).toString();
            throw new ArrayIndexOutOfBoundsException(message);
        }
        long stored = slots[0];
        // The index goes into the low half. The high half stays zero until the serialized size is
        // stored there.
        slots[0] = (stored != 0L ? stored ^ 0x80cd2e692f65842bL : stored) >>> 32 << 32
                ^ (long) index << 32 >>> 32 ^ 0x80cd2e692f65842bL;
        if ((int) slots[slots.length - 1] <= 0) {
            int[] values = new int[]{-29591};
            int[] mask = new int[]{-29607};
            for (int i2 = 0; i2 < mask.length; i2++) {
                values[i2] ^= mask[i2];
            }
            char[] chars = new char[values.length];
            for (int i2 = 0; i2 < chars.length; i2++) {
                chars[i2] = (char) values[i2];
            }
            String message = new StringBuilder().append(chars).toString().intern();
            throw new ArrayIndexOutOfBoundsException(message);
        }
        long masked = slots[0];
        // The header keeps everything before the delimiter, followed by the delimiter itself; the
        // body is everything after it. Example: a four-char delimiter found at index 40 gives
        // header chars 0 to 39 plus the delimiter, and a body from index 44 onward.
        String headerStart = String.valueOf(httpRequest.substring(0,
                (int) ((masked != 0L ? masked ^ 0x80cd2e692f65842bL : masked) << 32 >> 32)));
        String header = new StringBuilder(headerStart).append(delimiter).toString();
        if ((int) slots[slots.length - 1] <= 0) {
            int[] values = new int[]{15382};
            int[] mask = new int[]{15398};
            for (int i2 = 0; i2 < mask.length; i2++) {
                values[i2] ^= mask[i2];
            }
            char[] chars = new char[values.length];
            for (int i2 = 0; i2 < chars.length; i2++) {
                chars[i2] = (char) values[i2];
            }
            String message = new StringBuilder().append(chars).toString().intern();
            throw new ArrayIndexOutOfBoundsException(message);
        }
        masked = slots[0];
        String body = httpRequest.substring(
                (int) ((masked != 0L ? masked ^ 0x80cd2e692f65842bL : masked) << 32 >> 32)
                        + delimiter.length());

        // Lines are read without their terminators. header always ends with the non-empty
        // delimiter, so the first readLine returns a line.
        StringReader sr = new StringReader(header);
        LineNumberReader lr = new LineNumberReader(sr);
        String data = "";
        String temp_line = lr.readLine();
        if (temp_line != null) {
            String[] temp_line2;
            {
                int[] values = new int[]{-21420, -59};
                int[] mask = new int[]{-21381, -22};
                for (int i2 = 0; i2 < mask.length; i2++) {
                    values[i2] ^= mask[i2];
                }
                char[] chars = new char[values.length];
                for (int i2 = 0; i2 < chars.length; i2++) {
                    chars[i2] = (char) values[i2];
                }
                // The first line must split into at least three pieces, or reading temp_line2[2]
                // throws ArrayIndexOutOfBoundsException. Piece 1 is dropped, pieces 0 and 2 are
                // joined by a one-character separator, and a two-character suffix ends the line.
                temp_line2 = temp_line.split(new StringBuilder().append(chars)
                        .toString().intern());
            }

            StringBuilder temp_sb = new StringBuilder();
            temp_sb.append(temp_line2[0]);
            {
                int[] values = new int[]{-14510};
                int[] mask = new int[]{-14467};
                for (int i2 = 0; i2 < mask.length; i2++) {
                    values[i2] ^= mask[i2];
                }
                char[] chars = new char[values.length];
                for (int i2 = 0; i2 < chars.length; i2++) {
                    chars[i2] = (char) values[i2];
                }
                temp_sb.append(new StringBuilder().append(chars).toString().intern());
            }
            temp_sb.append(temp_line2[2]);
            {
                int[] values = new int[]{32317, 12379};
                int[] mask = new int[]{32304, 12369};
                for (int i2 = 0; i2 < mask.length; i2++) {
                    values[i2] ^= mask[i2];
                }
                char[] chars = new char[values.length];
                for (int i2 = 0; i2 < chars.length; i2++) {
                    chars[i2] = (char) values[i2];
                }
                temp_sb.append(new StringBuilder().append(chars).toString().intern());
            }
            data = temp_sb.toString();

            // Each following header line is appended to data with a two-character suffix, until
            // readLine returns null at the end of header.
            while (true) {
                temp_line = lr.readLine();
                if (temp_line == null) {
                    break;
                }
                temp_sb = new StringBuilder();
                temp_sb.append(data);
                temp_sb.append(temp_line);
                {
                    int[] values = new int[]{25190, -102};
                    int[] mask = new int[]{25195, -112};
                    for (int i2 = 0; i2 < mask.length; i2++) {
                        values[i2] ^= mask[i2];
                    }
                    char[] chars = new char[values.length];
                    for (int i2 = 0; i2 < chars.length; i2++) {
                        chars[i2] = (char) values[i2];
                    }
                    temp_sb.append(new StringBuilder().append(chars).toString().intern());
                }
                data = temp_sb.toString();
            }
        }
        // The rebuilt header and the unchanged body become the two string fields of the message.
        Ra.RestReqMessage.Builder msgBuilder = Ra.RestReqMessage.newBuilder();

        msgBuilder.setHeader(data);
        msgBuilder.setBody(body);

        byte[] body_hearder_buffer = msgBuilder.build().toByteArray();
        // build is called a second time with the same fields, so this size matches
        // body_hearder_buffer.length.
        int body_header_length = msgBuilder.build().getSerializedSize();
        if (1 >= (int) slots[slots.length - 1]) {
            String message = new Integer(1).toString();
            throw new ArrayIndexOutOfBoundsException(message);
        }
        stored = slots[0];
        // Keeps the delimiter index in the low half, puts the serialized size in the high half,
        // and then masks the whole word again.
        slots[0] = (stored != 0L ? stored ^ 0x80cd2e692f65842bL : stored) << 32 >>> 32
                ^ (long) body_header_length << 32 ^ 0x80cd2e692f65842bL;

        // Frame header: two fixed bytes, 0x00 and 0x01, then the serialized size as a big-endian
        // 32-bit integer. Example: size 300 (0x0000012C) gives the bytes 00 01 00 00 01 2C.
        byte[] protocol_header_buffer = new byte[6];
        protocol_header_buffer[0] = 0x00;
        protocol_header_buffer[1] = 0x01;
        if ((int) slots[slots.length - 1] <= 1) {
            int[] values = new int[]{-10482};
            int[] mask = new int[]{-10433};
            for (int i2 = 0; i2 < mask.length; i2++) {
                values[i2] ^= mask[i2];
            }
            char[] chars = new char[values.length];
            for (int i2 = 0; i2 < chars.length; i2++) {
                chars[i2] = (char) values[i2];
            }
            String message = new StringBuilder().append(chars).toString().intern();
            throw new ArrayIndexOutOfBoundsException(message);
        }
        masked = slots[0];
        // Each unmask takes the high half with an arithmetic shift right by 32. Bytes 2 to 5 take
        // bits 31..24, 23..16, 15..8 and 7..0 of the size, in that order.
        protocol_header_buffer[2] = (byte) ((int) ((masked != 0L ? masked ^ 0x80cd2e692f65842bL : masked) >> 32) >>> 24);
        if ((int) slots[slots.length - 1] <= 1) {
            int[] values = new int[]{28020};
            int[] mask = new int[]{27973};
            for (int i2 = 0; i2 < mask.length; i2++) {
                values[i2] ^= mask[i2];
            }
            char[] chars = new char[values.length];
            for (int i2 = 0; i2 < chars.length; i2++) {
                chars[i2] = (char) values[i2];
            }
            String message = new StringBuilder().append(chars).toString().intern();
            throw new ArrayIndexOutOfBoundsException(message);
        }
        masked = slots[0];
        protocol_header_buffer[3] = (byte) ((int) ((masked != 0L ? masked ^ 0x80cd2e692f65842bL : masked) >> 32) >>> 16);
        if ((int) slots[slots.length - 1] <= 1) {
            int[] values = new int[]{-31959};
            int[] mask = new int[]{-31976};
            for (int i2 = 0; i2 < mask.length; i2++) {
                values[i2] ^= mask[i2];
            }
            char[] chars = new char[values.length];
            for (int i2 = 0; i2 < chars.length; i2++) {
                chars[i2] = (char) values[i2];
            }
            String message = new StringBuilder().append(chars).toString().intern();
            throw new ArrayIndexOutOfBoundsException(message);
        }
        masked = slots[0];
        protocol_header_buffer[4] = (byte) ((int) ((masked != 0L ? masked ^ 0x80cd2e692f65842bL : masked) >> 32) >>> 8);
        if ((int) slots[slots.length - 1] <= 1) {
            int[] values = new int[]{30252};
            int[] mask = new int[]{30237};
            for (int i2 = 0; i2 < mask.length; i2++) {
                values[i2] ^= mask[i2];
            }
            char[] chars = new char[values.length];
            for (int i2 = 0; i2 < chars.length; i2++) {
                chars[i2] = (char) values[i2];
            }
            String message = new StringBuilder().append(chars).toString().intern();
            throw new ArrayIndexOutOfBoundsException(message);
        }
        masked = slots[0];
        protocol_header_buffer[5] = (byte) (int) ((masked != 0L ? masked ^ 0x80cd2e692f65842bL : masked) >> 32);

        // The frame header comes first and the serialized message follows; GetMessage then puts
        // the identity packet in front of the whole result.
        byte[] packetBody = new byte[body_hearder_buffer.length
                + protocol_header_buffer.length];
        System.arraycopy(protocol_header_buffer, 0, packetBody, 0,
                protocol_header_buffer.length);
        System.arraycopy(body_hearder_buffer, 0, packetBody,
                protocol_header_buffer.length, body_hearder_buffer.length);

        return packetBody;
    }
}
