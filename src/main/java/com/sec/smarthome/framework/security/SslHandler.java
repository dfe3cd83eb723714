/*
 * Configures an SSL engine to demand a client certificate and, after the handshake, writes debug
 * logs about the session and each certificate in the peer's chain. Every tag and message is stored
 * as two equal-length int arrays that are XORed element by element, cast to chars and interned
 * just before use. The static initializer does this once for the TAG field; initalize and verify
 * repeat it on each call for their own local strings. The callbacks share no fields; verify's walk
 * over the chain is driven by a local two-slot long array holding a masked index and length.
 */
package com.sec.smarthome.framework.security;

import android.util.Log;

import com.sec.smarthome.framework.common.Logger;

import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;
import javax.security.cert.X509Certificate;

import org.apache.http2.nio.reactor.IOSession;
import org.apache.http2.nio.reactor.ssl.SSLSetupHandler;

/**
 * Both callbacks come from SSLSetupHandler: initalize receives the SSLEngine to configure, and
 * verify receives the reactor IOSession with the established SSLSession; only sslSession is read
 * in verify.
 */
public class SslHandler implements SSLSetupHandler {
    /**
     * Assigned once, by the static initializer below, to an interned string decoded there.
     */
    private static String TAG;

    static {
        // Element i of tagData XORed with element i of tagKey gives the code of the i-th
        // character, so both arrays must keep the same length (15 here) and be filled at every
        // index.
        int[] tagData = new int[15];
        tagData[14] = -4860;
        tagData[13] = -120;
        tagData[12] = 21783;
        tagData[11] = -5071;
        tagData[10] = -126;
        tagData[9] = -30867;
        tagData[8] = -49;
        tagData[7] = 10580;
        tagData[6] = 7772;
        tagData[5] = 20330;
        tagData[4] = 29994;
        tagData[3] = -10970;
        tagData[2] = -103;
        tagData[1] = 28963;
        tagData[0] = 7458;
        int[] tagKey = new int[15];
        tagKey[14] = -4746;
        tagKey[13] = -19;
        tagKey[12] = 21883;
        tagKey[11] = -5035;
        tagKey[10] = -20;
        tagKey[9] = -30964;
        tagKey[8] = -121;
        tagKey[7] = 10532;
        tagKey[6] = 7721;
        tagKey[5] = 20254;
        tagKey[4] = 30031;
        tagKey[3] = -10891;
        tagKey[2] = -43;
        tagKey[1] = 29040;
        tagKey[0] = 7537;
        int keyIndex = 0;
        // The bound is the key's length and results are written back into tagData in place; a key
        // longer than the data would throw ArrayIndexOutOfBoundsException, and a shorter one would
        // leave the tail of tagData unmixed.
        while(keyIndex < tagKey.length) {
            tagData[keyIndex] = (tagData[keyIndex] ^ tagKey[keyIndex]);
            keyIndex++;
        }
        // The char array is sized from tagData, and each cast keeps only the low 16 bits of the
        // int, so a negative result such as -1 becomes the char 0xFFFF rather than failing.
        char[] tagChars = new char[tagData.length];
        int charIndex = 0;
        while(charIndex < tagChars.length) {
            tagChars[charIndex] = ((char)tagData[charIndex]);
            charIndex++;
        }
        // Appending the char array copies its contents into a new String; intern() then returns
        // the pooled canonical instance, so equal text decoded elsewhere resolves to the same
        // object.
        SslHandler.TAG = new StringBuilder().append(tagChars).toString().intern();
    }

    @Override
    public void initalize(SSLEngine engine) throws SSLException {
        int[] tagData = new int[15];
        tagData[14] = 26470;
        tagData[13] = 20738;
        tagData[12] = 27453;
        tagData[11] = 2063;
        tagData[10] = -30362;
        tagData[9] = -24;
        tagData[8] = 28769;
        tagData[7] = -8704;
        tagData[6] = -85;
        tagData[5] = 5167;
        tagData[4] = -28815;
        tagData[3] = -36;
        tagData[2] = -13;
        tagData[1] = -53;
        tagData[0] = -19640;
        int[] tagKey = new int[15];
        tagKey[14] = 26388;
        tagKey[13] = 20839;
        tagKey[12] = 27473;
        tagKey[11] = 2155;
        tagKey[10] = -30456;
        tagKey[9] = -119;
        tagKey[8] = 28713;
        tagKey[7] = -8592;
        tagKey[6] = -34;
        tagKey[5] = 5211;
        tagKey[4] = -28908;
        tagKey[3] = -113;
        tagKey[2] = -65;
        tagKey[1] = -104;
        tagKey[0] = -19685;
        int tagKeyIndex = 0;
        // Same in-place XOR step as the static initializer, here on a local copy so the TAG field
        // is not touched.
        while(tagKeyIndex < tagKey.length) {
            tagData[tagKeyIndex] = (tagData[tagKeyIndex] ^ tagKey[tagKeyIndex]);
            tagKeyIndex++;
        }
        char[] tagChars = new char[tagData.length];
        int tagCharIndex = 0;
        while(tagCharIndex < tagChars.length) {
            tagChars[tagCharIndex] = ((char)tagData[tagCharIndex]);
            tagCharIndex++;
        }
        // Local tag for this method's one log line, built the same way as TAG but separately from
        // it.
        String logTag = new StringBuilder().append(tagChars).toString().intern();
        // Message text for the debug line; both arrays are 28 long, so the loop below covers every
        // character.
        int[] messageData = new int[28];
        messageData[27] = 18787;
        messageData[26] = -5332;
        messageData[25] = -121;
        messageData[24] = 12621;
        messageData[23] = 18512;
        messageData[22] = -27093;
        messageData[21] = -74;
        messageData[20] = -20160;
        messageData[19] = -53;
        messageData[18] = -30631;
        messageData[17] = -28;
        messageData[16] = -112;
        messageData[15] = -76;
        messageData[14] = 11592;
        messageData[13] = 18756;
        messageData[12] = -4057;
        messageData[11] = -103;
        messageData[10] = -116;
        messageData[9] = -16;
        messageData[8] = -37;
        messageData[7] = -34;
        messageData[6] = 4362;
        messageData[5] = -28033;
        messageData[4] = -13;
        messageData[3] = 24420;
        messageData[2] = -21965;
        messageData[1] = -39;
        messageData[0] = 23046;
        int[] messageKey = new int[28];
        messageKey[27] = 18695;
        messageKey[26] = -5303;
        messageKey[25] = -21;
        messageKey[24] = 12577;
        messageKey[23] = 18481;
        messageKey[22] = -27064;
        messageKey[21] = -106;
        messageKey[20] = -20187;
        messageKey[19] = -79;
        messageKey[18] = -30672;
        messageKey[17] = -120;
        messageKey[16] = -15;
        messageKey[15] = -35;
        messageKey[14] = 11580;
        messageKey[13] = 18733;
        messageKey[12] = -4023;
        messageKey[11] = -16;
        messageKey[10] = -84;
        messageKey[9] = -126;
        messageKey[8] = -66;
        messageKey[7] = -78;
        messageKey[6] = 4462;
        messageKey[5] = -28143;
        messageKey[4] = -110;
        messageKey[3] = 24364;
        messageKey[2] = -21921;
        messageKey[1] = -86;
        messageKey[0] = 23125;
        int messageKeyIndex = 0;
        while(messageKeyIndex < messageKey.length) {
            messageData[messageKeyIndex] = (messageData[messageKeyIndex] ^ messageKey[messageKeyIndex]);
            messageKeyIndex++;
        }
        char[] messageChars = new char[messageData.length];
        int messageCharIndex = 0;
        while(messageCharIndex < messageChars.length) {
            messageChars[messageCharIndex] = ((char)messageData[messageCharIndex]);
            messageCharIndex++;
        }
        // Logging comes before the engine change, so the message is written even if
        // setNeedClientAuth then throws.
        Logger.d(logTag, new StringBuilder().append(messageChars).toString().intern());
        // With this flag the standard SSLEngine requires the client to present a certificate
        // during the handshake; if the client declines, negotiation fails instead of continuing
        // without client authentication. It also replaces any earlier setWantClientAuth setting.
        engine.setNeedClientAuth(true);
    }

    @Override
    public void verify(IOSession session, SSLSession sslSession) throws SSLException {
        // loopState[0] packs the chain index (high 32 bits) and the chain length (low 32 bits), XOR-masked
        long[] loopState = new long[2];
        // Slot 1 acts as the length of a two-element virtual array whose elements are the two
        // 32-bit halves of slot 0; each later bound check compares index 0 or 1 against this
        // value, so with 2 stored every one of them passes.
        loopState[1] = 2L;
        int[] tagData = new int[15];
        tagData[14] = -11473;
        tagData[13] = -74;
        tagData[12] = -98;
        tagData[11] = 25147;
        tagData[10] = -25332;
        tagData[9] = -4;
        tagData[8] = -127;
        tagData[7] = 5742;
        tagData[6] = 27747;
        tagData[5] = 16920;
        tagData[4] = 4135;
        tagData[3] = 30275;
        tagData[2] = -15302;
        tagData[1] = -105;
        tagData[0] = -50;
        int[] tagKey = new int[15];
        tagKey[14] = -11427;
        tagKey[13] = -45;
        tagKey[12] = -14;
        tagKey[11] = 25183;
        tagKey[10] = -25246;
        tagKey[9] = -99;
        tagKey[8] = -55;
        tagKey[7] = 5662;
        tagKey[6] = 27670;
        tagKey[5] = 17004;
        tagKey[4] = 4162;
        tagKey[3] = 30224;
        tagKey[2] = -15242;
        tagKey[1] = -60;
        tagKey[0] = -99;
        int tagKeyIndex = 0;
        // Decodes this method's own 15-char tag with the same XOR-then-cast steps used everywhere
        // in the class.
        while(tagKeyIndex < tagKey.length) {
            tagData[tagKeyIndex] = (tagData[tagKeyIndex] ^ tagKey[tagKeyIndex]);
            tagKeyIndex++;
        }
        char[] tagChars = new char[tagData.length];
        int tagCharIndex = 0;
        while(tagCharIndex < tagChars.length) {
            tagChars[tagCharIndex] = ((char)tagData[tagCharIndex]);
            tagCharIndex++;
        }
        String logTag = new StringBuilder().append(tagChars).toString().intern();
        int[] messageData = new int[24];
        messageData[23] = -82;
        messageData[22] = -106;
        messageData[21] = -5579;
        messageData[20] = -122;
        messageData[19] = -17545;
        messageData[18] = -40;
        messageData[17] = -26858;
        messageData[16] = -18;
        messageData[15] = -75;
        messageData[14] = -12238;
        messageData[13] = -94;
        messageData[12] = -7;
        messageData[11] = -22526;
        messageData[10] = -120;
        messageData[9] = 24377;
        messageData[8] = 19002;
        messageData[7] = 7462;
        messageData[6] = -30599;
        messageData[5] = -26;
        messageData[4] = 3938;
        messageData[3] = 6983;
        messageData[2] = -905;
        messageData[1] = -113;
        messageData[0] = -31148;
        int[] messageKey = new int[24];
        messageKey[23] = -54;
        messageKey[22] = -13;
        messageKey[21] = -5543;
        messageKey[20] = -22;
        messageKey[19] = -17642;
        messageKey[18] = -69;
        messageKey[17] = -26826;
        messageKey[16] = -105;
        messageKey[15] = -45;
        messageKey[14] = -12197;
        messageKey[13] = -48;
        messageKey[12] = -100;
        messageKey[11] = -22412;
        messageKey[10] = -88;
        messageKey[9] = 24395;
        messageKey[8] = 19039;
        messageKey[7] = 7498;
        messageKey[6] = -30691;
        messageKey[5] = -120;
        messageKey[4] = 3843;
        messageKey[3] = 6927;
        messageKey[2] = -997;
        messageKey[1] = -4;
        messageKey[0] = -31225;
        int messageKeyIndex = 0;
        while(messageKeyIndex < messageKey.length) {
            messageData[messageKeyIndex] = (messageData[messageKeyIndex] ^ messageKey[messageKeyIndex]);
            messageKeyIndex++;
        }
        char[] messageChars = new char[messageData.length];
        int messageCharIndex = 0;
        while(messageCharIndex < messageChars.length) {
            messageChars[messageCharIndex] = ((char)messageData[messageCharIndex]);
            messageCharIndex++;
        }
        // The entry message is logged before the null test on sslSession, so it appears for every
        // verify call.
        Logger.d(logTag, new StringBuilder().append(messageChars).toString().intern());
        // The labeled block lets the catch branch jump past the cipher-suite and peer-principal
        // logging with break, while both paths continue to the certificate-chain code after it.
        logSession: {
            try {
                // getClass has no other effect here; it serves as a null test, since on a null
                // sslSession it throws NullPointerException and control moves to the catch.
                sslSession.getClass();
            }
            catch(NullPointerException e) {
                int[] nullTagData = new int[15];
                nullTagData[14] = -57;
                nullTagData[13] = 14604;
                nullTagData[12] = 18005;
                nullTagData[11] = -2526;
                nullTagData[10] = -104;
                nullTagData[9] = -44;
                nullTagData[8] = -81;
                nullTagData[7] = -41;
                nullTagData[6] = -11;
                nullTagData[5] = 10600;
                nullTagData[4] = 24396;
                nullTagData[3] = -19700;
                nullTagData[2] = -1;
                nullTagData[1] = -74;
                nullTagData[0] = -67;
                int[] nullTagKey = new int[15];
                nullTagKey[14] = -75;
                nullTagKey[13] = 14697;
                nullTagKey[12] = 17977;
                nullTagKey[11] = -2490;
                nullTagKey[10] = -10;
                nullTagKey[9] = -75;
                nullTagKey[8] = -25;
                nullTagKey[7] = -89;
                nullTagKey[6] = -128;
                nullTagKey[5] = 10524;
                nullTagKey[4] = 24361;
                nullTagKey[3] = -19617;
                nullTagKey[2] = -77;
                nullTagKey[1] = -27;
                nullTagKey[0] = -18;
                int nullTagKeyIndex = 0;
                while(nullTagKeyIndex < nullTagKey.length) {
                    nullTagData[nullTagKeyIndex] = (nullTagData[nullTagKeyIndex] ^ nullTagKey[nullTagKeyIndex]);
                    ++nullTagKeyIndex;
                }
                char[] nullTagChars = new char[nullTagData.length];
                int nullTagCharIndex = 0;
                while(nullTagCharIndex < nullTagChars.length) {
                    nullTagChars[nullTagCharIndex] = ((char)nullTagData[nullTagCharIndex]);
                    nullTagCharIndex = (nullTagCharIndex + 1);
                }
                String nullTag = new StringBuilder().append(nullTagChars).toString().intern();
                int[] nullMessageData = new int[24];
                nullMessageData[23] = -105;
                nullMessageData[22] = -54;
                nullMessageData[21] = -119;
                nullMessageData[20] = -31214;
                nullMessageData[19] = -29;
                nullMessageData[18] = -119;
                nullMessageData[17] = -13748;
                nullMessageData[16] = -91;
                nullMessageData[15] = -25019;
                nullMessageData[14] = -66;
                nullMessageData[13] = -43;
                nullMessageData[12] = -73;
                nullMessageData[11] = -73;
                nullMessageData[10] = -83;
                nullMessageData[9] = 5168;
                nullMessageData[8] = -17027;
                nullMessageData[7] = -99;
                nullMessageData[6] = -90;
                nullMessageData[5] = 27492;
                nullMessageData[4] = -15102;
                nullMessageData[3] = -74;
                nullMessageData[2] = -68;
                nullMessageData[1] = 9792;
                nullMessageData[0] = -30379;
                int[] nullMessageKey = new int[24];
                nullMessageKey[23] = -13;
                nullMessageKey[22] = -81;
                nullMessageKey[21] = -3;
                nullMessageKey[20] = -31119;
                nullMessageKey[19] = -122;
                nullMessageKey[18] = -25;
                nullMessageKey[17] = -13790;
                nullMessageKey[16] = -54;
                nullMessageKey[15] = -25050;
                nullMessageKey[14] = -98;
                nullMessageKey[13] = -95;
                nullMessageKey[12] = -40;
                nullMessageKey[11] = -39;
                nullMessageKey[10] = -115;
                nullMessageKey[9] = 5187;
                nullMessageKey[8] = -17132;
                nullMessageKey[7] = -67;
                nullMessageKey[6] = -56;
                nullMessageKey[5] = 27403;
                nullMessageKey[4] = -14997;
                nullMessageKey[3] = -59;
                nullMessageKey[2] = -49;
                nullMessageKey[1] = 9765;
                nullMessageKey[0] = -30426;
                int nullMessageKeyIndex = 0;
                while(nullMessageKeyIndex < nullMessageKey.length) {
                    nullMessageData[nullMessageKeyIndex] = (nullMessageData[nullMessageKeyIndex] ^ nullMessageKey[nullMessageKeyIndex]);
                    nullMessageKeyIndex = (nullMessageKeyIndex + 1);
                }
                int nullMessageCharIndex = 0;
                char[] nullMessageChars = new char[nullMessageData.length];
                while(nullMessageCharIndex < nullMessageChars.length) {
                    nullMessageChars[nullMessageCharIndex] = ((char)nullMessageData[nullMessageCharIndex]);
                    ++nullMessageCharIndex;
                }
                Log.d(nullTag, new StringBuilder().append(nullMessageChars).toString().intern());
                // Leaves logSession so the lines that read the cipher suite and principal from
                // sslSession are not run.
                break logSession;
            }
            int[] cipherTagData = new int[15];
            cipherTagData[14] = 8040;
            cipherTagData[13] = 11642;
            cipherTagData[12] = -8639;
            cipherTagData[11] = -70;
            cipherTagData[10] = -52;
            cipherTagData[9] = -14064;
            cipherTagData[8] = -127;
            cipherTagData[7] = -52;
            cipherTagData[6] = -21464;
            cipherTagData[5] = -40;
            cipherTagData[4] = -126;
            cipherTagData[3] = -77;
            cipherTagData[2] = -45;
            cipherTagData[1] = -124;
            cipherTagData[0] = -23251;
            int[] cipherTagKey = new int[15];
            cipherTagKey[14] = 7962;
            cipherTagKey[13] = 11551;
            cipherTagKey[12] = -8659;
            cipherTagKey[11] = -34;
            cipherTagKey[10] = -94;
            cipherTagKey[9] = -13967;
            cipherTagKey[8] = -55;
            cipherTagKey[7] = -68;
            cipherTagKey[6] = -21411;
            cipherTagKey[5] = -84;
            cipherTagKey[4] = -25;
            cipherTagKey[3] = -32;
            cipherTagKey[2] = -97;
            cipherTagKey[1] = -41;
            cipherTagKey[0] = -23170;
            int cipherTagKeyIndex = 0;
            while(cipherTagKeyIndex < cipherTagKey.length) {
                cipherTagData[cipherTagKeyIndex] = (cipherTagData[cipherTagKeyIndex] ^ cipherTagKey[cipherTagKeyIndex]);
                cipherTagKeyIndex++;
            }
            char[] cipherTagChars = new char[cipherTagData.length];
            int cipherTagCharIndex = 0;
            while(cipherTagCharIndex < cipherTagChars.length) {
                cipherTagChars[cipherTagCharIndex] = ((char)cipherTagData[cipherTagCharIndex]);
                cipherTagCharIndex++;
            }
            String cipherTag = new StringBuilder().append(cipherTagChars).toString().intern();
            // Prefix placed before the cipher-suite name in the next log line; its 15 chars are
            // decoded like every other string.
            int[] cipherPrefixData = new int[15];
            cipherPrefixData[14] = 29991;
            cipherPrefixData[13] = 6223;
            cipherPrefixData[12] = 14136;
            cipherPrefixData[11] = -25518;
            cipherPrefixData[10] = -24;
            cipherPrefixData[9] = -32;
            cipherPrefixData[8] = 11624;
            cipherPrefixData[7] = 12382;
            cipherPrefixData[6] = -15600;
            cipherPrefixData[5] = -79;
            cipherPrefixData[4] = -64;
            cipherPrefixData[3] = -12444;
            cipherPrefixData[2] = -65;
            cipherPrefixData[1] = -25499;
            cipherPrefixData[0] = -1;
            int[] cipherPrefixKey = new int[15];
            cipherPrefixKey[14] = 29959;
            cipherPrefixKey[13] = 6261;
            cipherPrefixKey[12] = 14104;
            cipherPrefixKey[11] = -25545;
            cipherPrefixKey[10] = -100;
            cipherPrefixKey[9] = -119;
            cipherPrefixKey[8] = 11549;
            cipherPrefixKey[7] = 12333;
            cipherPrefixKey[6] = -15568;
            cipherPrefixKey[5] = -61;
            cipherPrefixKey[4] = -91;
            cipherPrefixKey[3] = -12532;
            cipherPrefixKey[2] = -49;
            cipherPrefixKey[1] = -25588;
            cipherPrefixKey[0] = -100;
            int cipherPrefixKeyIndex = 0;
            while(cipherPrefixKeyIndex < cipherPrefixKey.length) {
                cipherPrefixData[cipherPrefixKeyIndex] = (cipherPrefixData[cipherPrefixKeyIndex] ^ cipherPrefixKey[cipherPrefixKeyIndex]);
                cipherPrefixKeyIndex++;
            }
            char[] cipherPrefixChars = new char[cipherPrefixData.length];
            int cipherPrefixCharIndex = 0;
            while(cipherPrefixCharIndex < cipherPrefixChars.length) {
                cipherPrefixChars[cipherPrefixCharIndex] = ((char)cipherPrefixData[cipherPrefixCharIndex]);
                cipherPrefixCharIndex++;
            }
            String cipherPrefix = new StringBuilder().append(cipherPrefixChars).toString().intern();
            // Unlike the decoded constants, the composed line is not interned, since it holds the
            // per-session cipher-suite name returned by the SSLSession.
            Log.d(cipherTag, new StringBuilder(cipherPrefix).append(sslSession.getCipherSuite()).toString());
            int[] peerTagData = new int[15];
            peerTagData[14] = -9;
            peerTagData[13] = 9587;
            peerTagData[12] = -12215;
            peerTagData[11] = -76;
            peerTagData[10] = -64;
            peerTagData[9] = -91;
            peerTagData[8] = -49;
            peerTagData[7] = -115;
            peerTagData[6] = 29473;
            peerTagData[5] = 21767;
            peerTagData[4] = -30672;
            peerTagData[3] = -37;
            peerTagData[2] = 16667;
            peerTagData[1] = 6674;
            peerTagData[0] = 28489;
            int[] peerTagKey = new int[15];
            peerTagKey[14] = -123;
            peerTagKey[13] = 9494;
            peerTagKey[12] = -12251;
            peerTagKey[11] = -48;
            peerTagKey[10] = -82;
            peerTagKey[9] = -60;
            peerTagKey[8] = -121;
            peerTagKey[7] = -3;
            peerTagKey[6] = 29524;
            peerTagKey[5] = 21875;
            peerTagKey[4] = -30635;
            peerTagKey[3] = -120;
            peerTagKey[2] = 16727;
            peerTagKey[1] = 6721;
            peerTagKey[0] = 28442;
            int peerTagKeyIndex = 0;
            while(peerTagKeyIndex < peerTagKey.length) {
                peerTagData[peerTagKeyIndex] = (peerTagData[peerTagKeyIndex] ^ peerTagKey[peerTagKeyIndex]);
                peerTagKeyIndex++;
            }
            char[] peerTagChars = new char[peerTagData.length];
            int peerTagCharIndex = 0;
            while(peerTagCharIndex < peerTagChars.length) {
                peerTagChars[peerTagCharIndex] = ((char)peerTagData[peerTagCharIndex]);
                peerTagCharIndex++;
            }
            String peerTag = new StringBuilder().append(peerTagChars).toString().intern();
            // Seven-character prefix for the peer identity line.
            int[] peerPrefixData = new int[7];
            peerPrefixData[6] = -84;
            peerPrefixData[5] = -85;
            peerPrefixData[4] = -41;
            peerPrefixData[3] = -48;
            peerPrefixData[2] = 10361;
            peerPrefixData[1] = 32346;
            peerPrefixData[0] = -15602;
            int[] peerPrefixKey = new int[7];
            peerPrefixKey[6] = -116;
            peerPrefixKey[5] = -111;
            peerPrefixKey[4] = -9;
            peerPrefixKey[3] = -66;
            peerPrefixKey[2] = 10256;
            peerPrefixKey[1] = 32296;
            peerPrefixKey[0] = -15490;
            int peerPrefixKeyIndex = 0;
            while(peerPrefixKeyIndex < peerPrefixKey.length) {
                peerPrefixData[peerPrefixKeyIndex] = (peerPrefixData[peerPrefixKeyIndex] ^ peerPrefixKey[peerPrefixKeyIndex]);
                ++peerPrefixKeyIndex;
            }
            char[] peerPrefixChars = new char[peerPrefixData.length];
            int peerPrefixCharIndex = 0;
            while(peerPrefixCharIndex < peerPrefixChars.length) {
                peerPrefixChars[peerPrefixCharIndex] = ((char)peerPrefixData[peerPrefixCharIndex]);
                peerPrefixCharIndex = (peerPrefixCharIndex + 1);
            }
            String peerPrefix = new StringBuilder().append(peerPrefixChars).toString().intern();
            // The standard getPeerPrincipal throws SSLPeerUnverifiedException, an SSLException,
            // when the peer's identity was not established; that exception leaves verify and the
            // chain walk below is skipped.
            Log.d(peerTag, new StringBuilder(peerPrefix).append(sslSession.getPeerPrincipal().toString()).toString());
        }

        // Like getPeerPrincipal, the standard getPeerCertificateChain throws
        // SSLPeerUnverifiedException when the peer is unverified, so verify ends with that
        // exception rather than looping.
        X509Certificate[] peerCertificateChain = sslSession.getPeerCertificateChain();
        // The chain length is read once; the loop compares its index against this value, kept in
        // the low half of loopState[0], rather than against the array.
        int length = peerCertificateChain.length;
        // Bound check before writing element 0 of the virtual array, the length half; with
        // loopState[1] at 2 it passes.
        if((int)loopState[loopState.length - 1] <= 0) {
            throw new ArrayIndexOutOfBoundsException(new Integer(0).toString());
        }
        long lengthState = loopState[0];
        // Shifts bind tighter than ^, so this is ((x >>> 32) << 32) ^ ((length << 32) >>> 32) ^
        // mask: the index half is kept and the length goes in the low half. Starting from 0, which
        // counts as an unmasked zero, a 3-certificate chain gives 0 ^ 3 ^ mask, which later
        // decodes to index 0, length 3.
        loopState[0] = (lengthState != 0L ? lengthState ^ 0x9f15c4f1b59a6e43L : lengthState) >>> 32 << 32 ^ (long)length << 32 >>> 32 ^ 0x9f15c4f1b59a6e43L;
        if(1 >= ((int)loopState[loopState.length - 1])) {
            throw new ArrayIndexOutOfBoundsException(new Integer(1).toString());
        }
        long indexState = loopState[0];
        // Sets the index half to 0 while keeping the length: decoding 3 ^ mask gives 3, << 32 >>>
        // 32 keeps 3, and XOR with 0 << 32 leaves it, so the state still means index 0, length 3
        // before the mask is reapplied.
        loopState[0] = (indexState != 0L ? indexState ^ 0x9f15c4f1b59a6e43L : indexState) << 32 >>> 32 ^ (long)0 << 32 ^ 0x9f15c4f1b59a6e43L;
        // The condition reads only loopState[1], which no statement changes after it is set to 2,
        // so each pass ends in the return below or starts another pass.
        while(((int)loopState[loopState.length - 1]) > 1) {
            long currentState = loopState[0];
            // A stored 0 is read as a plain zero state, matching the zero of the freshly allocated
            // array; any other value is unmasked.
            if(currentState != 0L) {
                currentState ^= 0x9f15c4f1b59a6e43L;
            }
            // Arithmetic shift by 32 yields the high half as a signed int, the current chain
            // index.
            int index = (int)(currentState >> 32);
            // Same bound check for element 0 as before the loop; with the bound at 2 the decode
            // and throw inside are not taken.
            if((int)loopState[loopState.length - 1] <= 0) {
                int[] errorData = {-12004};
                int[] errorKey = {-11988};
                int errorKeyIndex = 0;
                while(errorKeyIndex < errorKey.length) {
                    errorData[errorKeyIndex] = (errorData[errorKeyIndex] ^ errorKey[errorKeyIndex]);
                    ++errorKeyIndex;
                }
                char[] errorChars = new char[errorData.length];
                int errorCharIndex = 0;
                while(errorCharIndex < errorChars.length) {
                    errorChars[errorCharIndex] = ((char)errorData[errorCharIndex]);
                    ++errorCharIndex;
                }
                throw new ArrayIndexOutOfBoundsException(new StringBuilder().append(errorChars).toString().intern());
            }
            long chainLengthState = loopState[0];
            if(chainLengthState != 0L) {
                chainLengthState ^= 0x9f15c4f1b59a6e43L;
            }
            // Shifting left then arithmetically right by 32 sign-extends the low half back into
            // the chain length. With length 3 the method returns when the index reaches 3, after
            // logging certificates 0, 1 and 2; an empty chain returns on the first pass without
            // logging anything.
            if(index >= (int)(chainLengthState << 32 >> 32)) {
                return;
            }

            // Bound check for element 1, the index half, before it is read again.
            if((int)loopState[loopState.length - 1] <= 1) {
                int[] errorData = {9550};
                int[] errorKey = {9599};
                int errorKeyIndex = 0;
                while(errorKeyIndex < errorKey.length) {
                    errorData[errorKeyIndex] = (errorData[errorKeyIndex] ^ errorKey[errorKeyIndex]);
                    ++errorKeyIndex;
                }
                char[] errorChars = new char[errorData.length];
                int errorCharIndex = 0;
                while(errorCharIndex < errorChars.length) {
                    errorChars[errorCharIndex] = ((char)errorData[errorCharIndex]);
                    ++errorCharIndex;
                }
                throw new ArrayIndexOutOfBoundsException(new StringBuilder().append(errorChars).toString().intern());
            }

            long certificateState = loopState[0];
            if(certificateState != 0L) {
                certificateState ^= 0x9f15c4f1b59a6e43L;
            }

            // The index is decoded again from the unchanged state, so it equals index above, which
            // is below the length here, keeping the array access in range.
            X509Certificate certificate = peerCertificateChain[((int)(certificateState >> 32))];
            // Tag for the per-certificate lines, rebuilt on every pass of the loop.
            int[] certTagData = new int[15];
            certTagData[14] = -32162;
            certTagData[13] = -25;
            certTagData[12] = 18488;
            certTagData[11] = 25388;
            certTagData[10] = 19981;
            certTagData[9] = -24273;
            certTagData[8] = -23;
            certTagData[7] = -88;
            certTagData[6] = 3698;
            certTagData[5] = -9094;
            certTagData[4] = -71;
            certTagData[3] = -11515;
            certTagData[2] = -97;
            certTagData[1] = 10546;
            certTagData[0] = 17018;
            int[] certTagKey = new int[15];
            certTagKey[14] = -32212;
            certTagKey[13] = -126;
            certTagKey[12] = 18516;
            certTagKey[11] = 25416;
            certTagKey[10] = 20067;
            certTagKey[9] = -24242;
            certTagKey[8] = -95;
            certTagKey[7] = -40;
            certTagKey[6] = 3591;
            certTagKey[5] = -9202;
            certTagKey[4] = -36;
            certTagKey[3] = -11434;
            certTagKey[2] = -45;
            certTagKey[1] = 10593;
            certTagKey[0] = 16937;
            int certTagKeyIndex = 0;
            while(certTagKeyIndex < certTagKey.length) {
                certTagData[certTagKeyIndex] = (certTagData[certTagKeyIndex] ^ certTagKey[certTagKeyIndex]);
                ++certTagKeyIndex;
            }

            char[] certTagChars = new char[certTagData.length];
            int certTagCharIndex = 0;
            while(certTagCharIndex < certTagChars.length) {
                certTagChars[certTagCharIndex] = ((char)certTagData[certTagCharIndex]);
                ++certTagCharIndex;
            }

            String certTag = new StringBuilder().append(certTagChars).toString().intern();
            int[] certPrefixData = new int[7];
            certPrefixData[6] = 22821;
            certPrefixData[5] = 5475;
            certPrefixData[4] = 11317;
            certPrefixData[3] = 3416;
            certPrefixData[2] = 28543;
            certPrefixData[1] = -11766;
            certPrefixData[0] = -79;
            int[] certPrefixKey = new int[7];
            certPrefixKey[6] = 22789;
            certPrefixKey[5] = 5465;
            certPrefixKey[4] = 11285;
            certPrefixKey[3] = 3372;
            certPrefixKey[2] = 28429;
            certPrefixKey[1] = -11665;
            certPrefixKey[0] = -46;
            int certPrefixKeyIndex = 0;
            while(certPrefixKeyIndex < certPrefixKey.length) {
                certPrefixData[certPrefixKeyIndex] = (certPrefixData[certPrefixKeyIndex] ^ certPrefixKey[certPrefixKeyIndex]);
                ++certPrefixKeyIndex;
            }

            char[] certPrefixChars = new char[certPrefixData.length];
            int certPrefixCharIndex = 0;
            while(certPrefixCharIndex < certPrefixChars.length) {
                certPrefixChars[certPrefixCharIndex] = ((char)certPrefixData[certPrefixCharIndex]);
                ++certPrefixCharIndex;
            }

            String certPrefix = new StringBuilder().append(certPrefixChars).toString().intern();
            // Each line is the 7-char prefix, the certificate's own toString text and a one-char
            // suffix; it goes through the project Logger, not Log.d.
            StringBuilder builder = new StringBuilder(certPrefix).append(certificate.toString());
            // Single-character suffix, decoded with the same XOR step as the longer strings.
            int[] suffixData = new int[1];
            suffixData[0] = -105;
            int[] suffixKey = new int[1];
            suffixKey[0] = -99;
            int suffixKeyIndex = 0;
            while(suffixKeyIndex < suffixKey.length) {
                suffixData[suffixKeyIndex] = (suffixData[suffixKeyIndex] ^ suffixKey[suffixKeyIndex]);
                ++suffixKeyIndex;
            }

            char[] suffixChars = new char[suffixData.length];
            int suffixCharIndex = 0;
            while(suffixCharIndex < suffixChars.length) {
                suffixChars[suffixCharIndex] = ((char)suffixData[suffixCharIndex]);
                ++suffixCharIndex;
            }

            Logger.d(certTag, builder.append(new StringBuilder().append(suffixChars).toString().intern()).toString());
            // Bound checks guard both the read and the write of the index half that follow.
            if(1 >= ((int)loopState[loopState.length - 1])) {
                throw new ArrayIndexOutOfBoundsException(new Integer(1).toString());
            }

            long nextState = loopState[0];
            if(nextState != 0L) {
                nextState ^= 0x9f15c4f1b59a6e43L;
            }

            // Since index is below the chain length here, index + 1 cannot exceed
            // Integer.MAX_VALUE.
            int nextIndex = (int)(nextState >> 32) + 1;
            if(1 >= ((int)loopState[loopState.length - 1])) {
                throw new ArrayIndexOutOfBoundsException(new Integer(1).toString());
            }

            long shiftedIndex = (long)nextIndex << 32;
            long storedState = loopState[0];
            if (storedState != 0L) {
                storedState ^= 0x9f15c4f1b59a6e43L;
            }
            // storedState << 32 >>> 32 keeps only the length, and the new index goes in the high
            // half; from index 1 of a 3-long chain the state becomes (2L << 32) ^ 3 before
            // masking, so the next pass decodes index 2, length 3.
            loopState[0] = storedState << 32 >>> 32 ^ shiftedIndex ^ 0x9f15c4f1b59a6e43L;
        }

        // Runs only if the loop condition turns false, which needs loopState[1] to be 1 or less;
        // it decodes a one-character message and throws it as ArrayIndexOutOfBoundsException, like
        // the other failed bound checks.
        int[] errorData = {-121};
        int[] errorKey = {-74};
        int errorKeyIndex = 0;
        while(errorKeyIndex < errorKey.length) {
            errorData[errorKeyIndex] = (errorData[errorKeyIndex] ^ errorKey[errorKeyIndex]);
            ++errorKeyIndex;
        }
        char[] errorChars = new char[errorData.length];
        int errorCharIndex = 0;
        while(errorCharIndex < errorChars.length) {
            errorChars[errorCharIndex] = ((char)errorData[errorCharIndex]);
            ++errorCharIndex;
        }
        throw new ArrayIndexOutOfBoundsException(new StringBuilder().append(errorChars).toString().intern());
    }
}
