/*
 * Chooses a protobuf translator for an RAData event by its packet type and runs it, both for
 * decoding and for encoding. Each public method first stores a translator on event.mTranslator
 * through a private setter. It then calls that translator's GetMessage with the same event, so the
 * translator stays attached to the event afterwards. Packet type 1 maps to the request translators
 * and type 2 to the response translators, and only the encoding request translator takes the ip
 * and port. When the event holds no translator, both paths return an output whose resultCode is
 * RESULTCODE_ERROR_DATASEQUENCE.
 */
package com.sec.smarthome.framework.ra.protobuf;

public class RAMessageFactory {

    static String TAG;
    static {
        // TAG is computed once, at class load. Each element of values is XORed with the mask
        // element at the same index, and each result is cast to a char. The chars are then joined
        // and interned. Both arrays hold 38 entries, so every element is unmasked.
        int[] values = new int[]{-61, -23253, 22894, 3956, -108, -84, -9386, -26, -27586, 21830, -115, -181, 10876, 21089, -48, -24056, -48, -23478, -60, -110, -78, -11179, 31578, -41, -27128, -73, -11714, 19757, -13, -28084, -65, -83, -5337, 17943, 29816, -38, -49, -17056};
        int[] mask = new int[]{-91, -23207, 22799, 3865, -15, -37, -9415, -108, -27563, 21864, -1, -214, 10834, 21009, -94, -23961, -92, -23515, -90, -25, -44, -11141, 31496, -106, -27067, -46, -11699, 19806, -110, -28117, -38, -21, -5306, 18036, 29708, -75, -67, -17127};
        for (int i = 0; i < mask.length; i++) {
            values[i] ^= mask[i];
        }
        char[] chars = new char[values.length];
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) values[i];
        }
        TAG = new StringBuilder().append(chars).toString().intern();
    }

    /**
     * The translator is stored on the event and reused by GetMessage, so it must be set first. Any
     * type other than 1 or 2 leaves the previous mTranslator in place; with none, the packet gives
     * RESULTCODE_ERROR_DATASEQUENCE.
     */
    public static RAProtobufParsingOutput GetDecodedMassage(RAData event) {
        SetDecodingTranslator(event);
        return event.mTranslator != null ? event.mTranslator.GetMessage(event) : unknownPacketType();
    }

    /**
     * Builds a fresh output that carries only the error code; this method assigns no buffer.
     */
    private static RAProtobufParsingOutput unknownPacketType() {
        RAProtobufParsingOutput output = new RAProtobufParsingOutput();
        output.resultCode = RAProtobufParsingOutput.RESULTCODE_ERROR_DATASEQUENCE;
        return output;
    }

    /**
     * The port goes through an XOR mask and back before it reaches SetEncodingTranslator, so the
     * value passed on equals the argument. ip and port only matter when the packet type is 1.
     */
    public static RAProtobufParsingOutput GetEncodedMassage(String ip,
            int port, RAData event) {
        // port is kept XOR-masked in the low half of slot 0; slot 1 holds the slot count
        long[] slots = new long[2];
        slots[1] = 1L;
        if ((int) slots[slots.length - 1] <= 0) {
            String message = new Integer(0).toString();
            throw new ArrayIndexOutOfBoundsException(message);
        }
        long stored = slots[0];
        // stored starts at 0, so the high half stays zero and only the port's low 32 bits are
        // XORed with the constant. The constant's high half is non-zero, so slot 0 is never 0 and
        // the unmask branch always runs.
        slots[0] = (stored != 0L ? stored ^ 0x4a126d1a6f522bc6L : stored) >>> 32 << 32
                ^ (long) port << 32 >>> 32 ^ 0x4a126d1a6f522bc6L;
        if ((int) slots[slots.length - 1] <= 0) {
            int[] values = new int[]{-47};
            int[] mask = new int[]{-31};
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
        SetEncodingTranslator(event, ip,
                (int) ((masked != 0L ? masked ^ 0x4a126d1a6f522bc6L : masked) << 32 >> 32));
        // Same fallback as decoding: with a type other than 1 or 2, whatever translator the event
        // already holds is reused.
        return event.mTranslator != null ? event.mTranslator.GetMessage(event) : unknownPacketType();
    }

    private static void SetDecodingTranslator(RAData event) {
        if (event.GetPacketType() == 1) {
            event.mTranslator = new RAPT_DecodingRequest();
        } else if (event.GetPacketType() == 2) {
            event.mTranslator = new RAPT_DecodingResponse();
        }
    }

    /**
     * Installs the encoding translator. The request translator receives ip and port; the response
     * translator is built without them, so ip and port are ignored for type 2.
     */
    private static void SetEncodingTranslator(RAData event, String ip, int port) {
        // port is kept XOR-masked in the low half of slot 0; slot 1 holds the slot count
        long[] slots = new long[2];
        slots[1] = 1L;
        if ((int) slots[slots.length - 1] <= 0) {
            String message = new Integer(0).toString();
            throw new ArrayIndexOutOfBoundsException(message);
        }
        long stored = slots[0];
        // Same mask round trip as in GetEncodedMassage, but with a different constant; the port is
        // recovered unchanged before RAPT_EncodingRequest is built.
        slots[0] = (stored != 0L ? stored ^ 0xd2d7fb602b567f43L : stored) >>> 32 << 32
                ^ (long) port << 32 >>> 32 ^ 0xd2d7fb602b567f43L;
        if (event.GetPacketType() == 1) {
            if ((int) slots[slots.length - 1] <= 0) {
                int[] values = new int[]{-76};
                int[] mask = new int[]{-124};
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
            long unmasked = masked != 0L ? masked ^ 0xd2d7fb602b567f43L : masked;
            event.mTranslator = new RAPT_EncodingRequest(ip, (int) (unmasked << 32 >> 32));
        } else if (event.GetPacketType() == 2) {
            event.mTranslator = new RAPT_EncodingResponse();
        }
    }

}
