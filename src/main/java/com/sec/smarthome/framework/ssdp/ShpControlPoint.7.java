package com.sec.smarthome.framework.ssdp;

import android.content.BroadcastReceiver;

import com.sec.smarthome.framework.common.Logger;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public class ShpControlPoint extends BroadcastReceiver {
    private static ConcurrentHashMap<String, ShpDevice> shpDevices;
    public static String schema;
    private ShpDeviceListener listener;
    private boolean isAnswerSend;

    public interface ShpDeviceListener {
        void onAddDevice(ArrayList<ShpDevice> devices);

        void onRemoveDevice(ArrayList<ShpDevice> devices);

        void onUnregister();
    }

    class SsdpSocket extends Thread {
        private static final int PORT = 1900;
        private InetAddress group;
        private MulticastSocket socket;

        int CNT = 0;

        // Every string below is kept XOR-encoded and decoded in place right before use.
        @Override
        public void run() {
            try {
                socket = new MulticastSocket(PORT);

                int[] groupBits = new int[15];
                groupBits[14] = 5911;
                groupBits[13] = -16862;
                groupBits[12] = -116;
                groupBits[11] = -10;
                groupBits[10] = -72;
                groupBits[9] = -67;
                groupBits[8] = -48;
                groupBits[7] = -117;
                groupBits[6] = 4402;
                groupBits[5] = -12252;
                groupBits[4] = -30;
                groupBits[3] = 17008;
                groupBits[2] = 23675;
                groupBits[1] = 30831;
                groupBits[0] = 18506;
                int[] groupKey = new int[15];
                groupKey[14] = 5927;
                groupKey[13] = -16873;
                groupKey[12] = -66;
                groupKey[11] = -40;
                groupKey[10] = -115;
                groupKey[9] = -120;
                groupKey[8] = -30;
                groupKey[7] = -91;
                groupKey[6] = 4359;
                groupKey[5] = -12271;
                groupKey[4] = -48;
                groupKey[3] = 16990;
                groupKey[2] = 23618;
                groupKey[1] = 30812;
                groupKey[0] = 18552;
                for (int i = 0; i < groupKey.length; i++) {
                    groupBits[i] = groupKey[i] ^ groupBits[i];
                }
                char[] groupChars = new char[groupBits.length];
                for (int i = 0; i < groupChars.length; i++) {
                    groupChars[i] = (char) groupBits[i];
                }

                group = InetAddress.getByName(new String(groupChars).intern());
                socket.setTimeToLive(30);
                socket.setInterface(InetAddress.getLocalHost());

                socket.joinGroup(group);

                int[] joinTagBits = new int[15];
                joinTagBits[14] = -12;
                joinTagBits[13] = -8352;
                joinTagBits[12] = -74;
                joinTagBits[11] = -18832;
                joinTagBits[10] = -26;
                joinTagBits[9] = -95;
                joinTagBits[8] = 26406;
                joinTagBits[7] = 8725;
                joinTagBits[6] = -20650;
                joinTagBits[5] = -63;
                joinTagBits[4] = -15552;
                joinTagBits[3] = -128;
                joinTagBits[2] = -6039;
                joinTagBits[1] = -128;
                joinTagBits[0] = -24214;
                int[] joinTagKey = new int[15];
                joinTagKey[14] = -128;
                joinTagKey[13] = -8434;
                joinTagKey[12] = -33;
                joinTagKey[11] = -18913;
                joinTagKey[10] = -74;
                joinTagKey[9] = -51;
                joinTagKey[8] = 26441;
                joinTagKey[7] = 8807;
                joinTagKey[6] = -20702;
                joinTagKey[5] = -81;
                joinTagKey[4] = -15569;
                joinTagKey[3] = -61;
                joinTagKey[2] = -6119;
                joinTagKey[1] = -24;
                joinTagKey[0] = -24263;
                for (int i = 0; i < joinTagKey.length; i++) {
                    joinTagBits[i] = joinTagKey[i] ^ joinTagBits[i];
                }
                char[] joinTagChars = new char[joinTagBits.length];
                for (int i = 0; i < joinTagChars.length; i++) {
                    joinTagChars[i] = (char) joinTagBits[i];
                }
                String joinTag = new String(joinTagChars).intern();
                StringBuilder joinMessage = new StringBuilder(hostLogPrefix()).append(InetAddress.getLocalHost());
                int[] joinSuffixBits = {-22404};
                int[] joinSuffixKey = {-22410};
                for (int i = 0; i < joinSuffixKey.length; i++) {
                    joinSuffixBits[i] = joinSuffixKey[i] ^ joinSuffixBits[i];
                }
                char[] joinSuffixChars = new char[joinSuffixBits.length];
                for (int i = 0; i < joinSuffixChars.length; i++) {
                    joinSuffixChars[i] = (char) joinSuffixBits[i];
                }
                Logger.i(joinTag, joinMessage.append(new String(joinSuffixChars).intern()).toString());

                int[] startTagBits = new int[15];
                startTagBits[14] = -14988;
                startTagBits[13] = -85;
                startTagBits[12] = -18649;
                startTagBits[11] = -40;
                startTagBits[10] = 18217;
                startTagBits[9] = 29483;
                startTagBits[8] = 28956;
                startTagBits[7] = 12547;
                startTagBits[6] = 8773;
                startTagBits[5] = 7756;
                startTagBits[4] = 31601;
                startTagBits[3] = -8904;
                startTagBits[2] = -83;
                startTagBits[1] = -3547;
                startTagBits[0] = -95;
                int[] startTagKey = new int[15];
                startTagKey[14] = -15104;
                startTagKey[13] = -59;
                startTagKey[12] = -18610;
                startTagKey[11] = -73;
                startTagKey[10] = 18297;
                startTagKey[9] = 29511;
                startTagKey[8] = 29043;
                startTagKey[7] = 12657;
                startTagKey[6] = 8753;
                startTagKey[5] = 7714;
                startTagKey[4] = 31518;
                startTagKey[3] = -8837;
                startTagKey[2] = -35;
                startTagKey[1] = -3507;
                startTagKey[0] = -14;
                for (int i = 0; i < startTagKey.length; i++) {
                    startTagBits[i] = startTagKey[i] ^ startTagBits[i];
                }
                char[] startTagChars = new char[startTagBits.length];
                for (int i = 0; i < startTagChars.length; i++) {
                    startTagChars[i] = (char) startTagBits[i];
                }
                String startTag = new String(startTagChars).intern();

                int[] startMessageBits = new int[36];
                startMessageBits[35] = 28439;
                startMessageBits[34] = -10673;
                startMessageBits[33] = -19;
                startMessageBits[32] = 17247;
                startMessageBits[31] = 8243;
                startMessageBits[30] = 21589;
                startMessageBits[29] = -15557;
                startMessageBits[28] = -79;
                startMessageBits[27] = -9673;
                startMessageBits[26] = -14;
                startMessageBits[25] = -67;
                startMessageBits[24] = -7;
                startMessageBits[23] = 29721;
                startMessageBits[22] = -25082;
                startMessageBits[21] = -39;
                startMessageBits[20] = -19333;
                startMessageBits[19] = -35;
                startMessageBits[18] = 5392;
                startMessageBits[17] = 28031;
                startMessageBits[16] = -19645;
                startMessageBits[15] = -57;
                startMessageBits[14] = -17364;
                startMessageBits[13] = -41;
                startMessageBits[12] = 4688;
                startMessageBits[11] = -2435;
                startMessageBits[10] = -123;
                startMessageBits[9] = -12793;
                startMessageBits[8] = -81;
                startMessageBits[7] = -31;
                startMessageBits[6] = -100;
                startMessageBits[5] = -68;
                startMessageBits[4] = -73;
                startMessageBits[3] = 12412;
                startMessageBits[2] = 10324;
                startMessageBits[1] = 1115;
                startMessageBits[0] = 13175;
                int[] startMessageKey = new int[36];
                startMessageKey[35] = 28445;
                startMessageKey[34] = -10641;
                startMessageKey[33] = -42;
                startMessageKey[32] = 17270;
                startMessageKey[31] = 8259;
                startMessageKey[30] = 21536;
                startMessageKey[29] = -15532;
                startMessageKey[28] = -61;
                startMessageKey[27] = -9648;
                startMessageKey[26] = -38;
                startMessageKey[25] = -51;
                startMessageKey[24] = -116;
                startMessageKey[23] = 29814;
                startMessageKey[22] = -24972;
                startMessageKey[21] = -98;
                startMessageKey[20] = -19435;
                startMessageKey[19] = -76;
                startMessageKey[18] = 5503;
                startMessageKey[17] = 27925;
                startMessageKey[16] = -19603;
                startMessageKey[15] = -77;
                startMessageKey[14] = -17335;
                startMessageKey[13] = -68;
                startMessageKey[12] = 4659;
                startMessageKey[11] = -2542;
                startMessageKey[10] = -10;
                startMessageKey[9] = -12761;
                startMessageKey[8] = -50;
                startMessageKey[7] = -107;
                startMessageKey[6] = -3;
                startMessageKey[5] = -40;
                startMessageKey[4] = -105;
                startMessageKey[3] = 12300;
                startMessageKey[2] = 10288;
                startMessageKey[1] = 1064;
                startMessageKey[0] = 13060;
                for (int i = 0; i < startMessageKey.length; i++) {
                    startMessageBits[i] = startMessageKey[i] ^ startMessageBits[i];
                }
                char[] startMessageChars = new char[startMessageBits.length];
                for (int i = 0; i < startMessageChars.length; i++) {
                    startMessageChars[i] = (char) startMessageBits[i];
                }
                Logger.i(startTag, new String(startMessageChars).intern());

                while (true) {
                    DatagramPacket packet = receive();

                    byte[] payloadByte = packet.getData();
                    int payloadLen = packet.getLength();

                    int[] charsetBits = new int[5];
                    charsetBits[4] = -85;
                    charsetBits[3] = -74;
                    charsetBits[2] = -113;
                    charsetBits[1] = -4323;
                    charsetBits[0] = -70;
                    int[] charsetKey = new int[5];
                    charsetKey[4] = -109;
                    charsetKey[3] = -101;
                    charsetKey[2] = -55;
                    charsetKey[1] = -4279;
                    charsetKey[0] = -17;
                    for (int i = 0; i < charsetKey.length; i++) {
                        charsetBits[i] = charsetKey[i] ^ charsetBits[i];
                    }
                    char[] charsetChars = new char[charsetBits.length];
                    for (int i = 0; i < charsetChars.length; i++) {
                        charsetChars[i] = (char) charsetBits[i];
                    }

                    String receivedMSG = new String(payloadByte, 0, payloadLen, new String(charsetChars).intern());

                    int[] receiveTagBits = new int[15];
                    receiveTagBits[14] = -37;
                    receiveTagBits[13] = -15;
                    receiveTagBits[12] = -30702;
                    receiveTagBits[11] = -25;
                    receiveTagBits[10] = -114;
                    receiveTagBits[9] = -113;
                    receiveTagBits[8] = -72;
                    receiveTagBits[7] = -111;
                    receiveTagBits[6] = -99;
                    receiveTagBits[5] = -13535;
                    receiveTagBits[4] = -92;
                    receiveTagBits[3] = -36;
                    receiveTagBits[2] = 24352;
                    receiveTagBits[1] = -5065;
                    receiveTagBits[0] = -65;
                    int[] receiveTagKey = new int[15];
                    receiveTagKey[14] = -81;
                    receiveTagKey[13] = -97;
                    receiveTagKey[12] = -30597;
                    receiveTagKey[11] = -120;
                    receiveTagKey[10] = -34;
                    receiveTagKey[9] = -29;
                    receiveTagKey[8] = -41;
                    receiveTagKey[7] = -29;
                    receiveTagKey[6] = -23;
                    receiveTagKey[5] = -13489;
                    receiveTagKey[4] = -53;
                    receiveTagKey[3] = -97;
                    receiveTagKey[2] = 24400;
                    receiveTagKey[1] = -5025;
                    receiveTagKey[0] = -20;
                    for (int i = 0; i < receiveTagKey.length; i++) {
                        receiveTagBits[i] = receiveTagKey[i] ^ receiveTagBits[i];
                    }
                    char[] receiveTagChars = new char[receiveTagBits.length];
                    for (int i = 0; i < receiveTagChars.length; i++) {
                        receiveTagChars[i] = (char) receiveTagBits[i];
                    }
                    String receiveTag = new String(receiveTagChars).intern();

                    int[] receivePrefixBits = new int[27];
                    receivePrefixBits[26] = 280;
                    receivePrefixBits[25] = 19745;
                    receivePrefixBits[24] = 16185;
                    receivePrefixBits[23] = 29786;
                    receivePrefixBits[22] = -25569;
                    receivePrefixBits[21] = -1;
                    receivePrefixBits[20] = 4941;
                    receivePrefixBits[19] = -5568;
                    receivePrefixBits[18] = -98;
                    receivePrefixBits[17] = -117;
                    receivePrefixBits[16] = 21070;
                    receivePrefixBits[15] = -30927;
                    receivePrefixBits[14] = -18;
                    receivePrefixBits[13] = -77;
                    receivePrefixBits[12] = -118;
                    receivePrefixBits[11] = -76;
                    receivePrefixBits[10] = 14711;
                    receivePrefixBits[9] = -27111;
                    receivePrefixBits[8] = -9;
                    receivePrefixBits[7] = -6283;
                    receivePrefixBits[6] = -122;
                    receivePrefixBits[5] = -38;
                    receivePrefixBits[4] = 27747;
                    receivePrefixBits[3] = -12772;
                    receivePrefixBits[2] = -86;
                    receivePrefixBits[1] = 28434;
                    receivePrefixBits[0] = 11292;
                    int[] receivePrefixKey = new int[27];
                    receivePrefixKey[26] = 274;
                    receivePrefixKey[25] = 19713;
                    receivePrefixKey[24] = 16205;
                    receivePrefixKey[23] = 29759;
                    receivePrefixKey[22] = -25484;
                    receivePrefixKey[21] = -100;
                    receivePrefixKey[20] = 4898;
                    receivePrefixKey[19] = -5613;
                    receivePrefixKey[18] = -22;
                    receivePrefixKey[17] = -8;
                    receivePrefixKey[16] = 21039;
                    receivePrefixKey[15] = -30894;
                    receivePrefixKey[14] = -121;
                    receivePrefixKey[13] = -57;
                    receivePrefixKey[12] = -26;
                    receivePrefixKey[11] = -63;
                    receivePrefixKey[10] = 14650;
                    receivePrefixKey[9] = -27079;
                    receivePrefixKey[8] = -106;
                    receivePrefixKey[7] = -6399;
                    receivePrefixKey[6] = -25;
                    receivePrefixKey[5] = -66;
                    receivePrefixKey[4] = 27715;
                    receivePrefixKey[3] = -12692;
                    receivePrefixKey[2] = -50;
                    receivePrefixKey[1] = 28513;
                    receivePrefixKey[0] = 11375;
                    for (int i = 0; i < receivePrefixKey.length; i++) {
                        receivePrefixBits[i] = receivePrefixKey[i] ^ receivePrefixBits[i];
                    }
                    char[] receivePrefixChars = new char[receivePrefixBits.length];
                    for (int i = 0; i < receivePrefixChars.length; i++) {
                        receivePrefixChars[i] = (char) receivePrefixBits[i];
                    }
                    Logger.i(receiveTag, new String(receivePrefixChars).intern() + receivedMSG.toString());

                    int[] announcePrefixBits = new int[6];
                    announcePrefixBits[5] = 28427;
                    announcePrefixBits[4] = 7465;
                    announcePrefixBits[3] = -27820;
                    announcePrefixBits[2] = -57;
                    announcePrefixBits[1] = 19256;
                    announcePrefixBits[0] = 17413;
                    int[] announcePrefixKey = new int[6];
                    announcePrefixKey[5] = 28498;
                    announcePrefixKey[4] = 7535;
                    announcePrefixKey[3] = -27875;
                    announcePrefixKey[2] = -109;
                    announcePrefixKey[1] = 19319;
                    announcePrefixKey[0] = 17483;
                    for (int i = 0; i < announcePrefixKey.length; i++) {
                        announcePrefixBits[i] = announcePrefixKey[i] ^ announcePrefixBits[i];
                    }
                    char[] announcePrefixChars = new char[announcePrefixBits.length];
                    for (int i = 0; i < announcePrefixChars.length; i++) {
                        announcePrefixChars[i] = (char) announcePrefixBits[i];
                    }

                    if (receivedMSG.startsWith(new String(announcePrefixChars).intern())) {
                        int[] schemaPrefixBits = new int[4];
                        schemaPrefixBits[3] = -43;
                        schemaPrefixBits[2] = -33;
                        schemaPrefixBits[1] = -5263;
                        schemaPrefixBits[0] = -98;
                        int[] schemaPrefixKey = new int[4];
                        schemaPrefixKey[3] = -17;
                        schemaPrefixKey[2] = -79;
                        schemaPrefixKey[1] = -5373;
                        schemaPrefixKey[0] = -21;
                        for (int i = 0; i < schemaPrefixKey.length; i++) {
                            schemaPrefixBits[i] = schemaPrefixKey[i] ^ schemaPrefixBits[i];
                        }
                        char[] schemaPrefixChars = new char[schemaPrefixBits.length];
                        for (int i = 0; i < schemaPrefixChars.length; i++) {
                            schemaPrefixChars[i] = (char) schemaPrefixBits[i];
                        }

                        if (receivedMSG.contains(new String(schemaPrefixChars).intern() + schema)) {
                            int[] removeMarkerBits = new int[11];
                            removeMarkerBits[10] = -67;
                            removeMarkerBits[9] = -25;
                            removeMarkerBits[8] = -16341;
                            removeMarkerBits[7] = -91;
                            removeMarkerBits[6] = -37;
                            removeMarkerBits[5] = 10246;
                            removeMarkerBits[4] = 9490;
                            removeMarkerBits[3] = 1621;
                            removeMarkerBits[2] = -1694;
                            removeMarkerBits[1] = -118;
                            removeMarkerBits[0] = -70;
                            int[] removeMarkerKey = new int[11];
                            removeMarkerKey[10] = -40;
                            removeMarkerKey[9] = -98;
                            removeMarkerKey[8] = -16311;
                            removeMarkerKey[7] = -64;
                            removeMarkerKey[6] = -94;
                            removeMarkerKey[5] = 10340;
                            removeMarkerKey[4] = 9512;
                            removeMarkerKey[3] = 1573;
                            removeMarkerKey[2] = -1786;
                            removeMarkerKey[1] = -7;
                            removeMarkerKey[0] = -55;
                            for (int i = 0; i < removeMarkerKey.length; i++) {
                                removeMarkerBits[i] = removeMarkerKey[i] ^ removeMarkerBits[i];
                            }
                            char[] removeMarkerChars = new char[removeMarkerBits.length];
                            for (int i = 0; i < removeMarkerChars.length; i++) {
                                removeMarkerChars[i] = (char) removeMarkerBits[i];
                            }

                            if (receivedMSG.contains(new String(removeMarkerChars).intern())) {
                                //  removeShpDevice
                                String uuid = new ShpHeader(receivedMSG).getUUID();
                                if (shpDevices != null && uuid != null) {
                                    removeShpDevice(uuid);
                                }
                                sendMessage(1, null);
                                continue;
                            }

                            int[] aliveMarkerBits = new int[10];
                            aliveMarkerBits[9] = 16737;
                            aliveMarkerBits[8] = 27959;
                            aliveMarkerBits[7] = -31740;
                            aliveMarkerBits[6] = -24;
                            aliveMarkerBits[5] = 10784;
                            aliveMarkerBits[4] = 6928;
                            aliveMarkerBits[3] = 3179;
                            aliveMarkerBits[2] = -920;
                            aliveMarkerBits[1] = -113;
                            aliveMarkerBits[0] = -28825;
                            int[] aliveMarkerKey = new int[10];
                            aliveMarkerKey[9] = 16644;
                            aliveMarkerKey[8] = 27969;
                            aliveMarkerKey[7] = -31635;
                            aliveMarkerKey[6] = -124;
                            aliveMarkerKey[5] = 10817;
                            aliveMarkerKey[4] = 6954;
                            aliveMarkerKey[3] = 3099;
                            aliveMarkerKey[2] = -1012;
                            aliveMarkerKey[1] = -4;
                            aliveMarkerKey[0] = -28908;
                            for (int i = 0; i < aliveMarkerKey.length; i++) {
                                aliveMarkerBits[i] = aliveMarkerKey[i] ^ aliveMarkerBits[i];
                            }
                            char[] aliveMarkerChars = new char[aliveMarkerBits.length];
                            for (int i = 0; i < aliveMarkerChars.length; i++) {
                                aliveMarkerChars[i] = (char) aliveMarkerBits[i];
                            }

                            if (receivedMSG.contains(new String(aliveMarkerChars).intern())) {
                                // init ShpDevices
                                initShpDevices();
                                ShpHeader header = new ShpHeader(receivedMSG);
                                String uuid = header.getUUID();
                                if (uuid == null) {
                                    int[] missingUuidTagBits = new int[15];
                                    missingUuidTagBits[14] = -21649;
                                    missingUuidTagBits[13] = -59;
                                    missingUuidTagBits[12] = -96;
                                    missingUuidTagBits[11] = 1915;
                                    missingUuidTagBits[10] = -28329;
                                    missingUuidTagBits[9] = -3;
                                    missingUuidTagBits[8] = -13506;
                                    missingUuidTagBits[7] = -71;
                                    missingUuidTagBits[6] = 28749;
                                    missingUuidTagBits[5] = -28898;
                                    missingUuidTagBits[4] = -32;
                                    missingUuidTagBits[3] = -83;
                                    missingUuidTagBits[2] = -82;
                                    missingUuidTagBits[1] = 3425;
                                    missingUuidTagBits[0] = -9634;
                                    int[] missingUuidTagKey = new int[15];
                                    missingUuidTagKey[14] = -21733;
                                    missingUuidTagKey[13] = -85;
                                    missingUuidTagKey[12] = -55;
                                    missingUuidTagKey[11] = 1812;
                                    missingUuidTagKey[10] = -28409;
                                    missingUuidTagKey[9] = -111;
                                    missingUuidTagKey[8] = -13487;
                                    missingUuidTagKey[7] = -53;
                                    missingUuidTagKey[6] = 28729;
                                    missingUuidTagKey[5] = -28816;
                                    missingUuidTagKey[4] = -113;
                                    missingUuidTagKey[3] = -18;
                                    missingUuidTagKey[2] = -34;
                                    missingUuidTagKey[1] = 3337;
                                    missingUuidTagKey[0] = -9715;
                                    for (int i = 0; i < missingUuidTagKey.length; i++) {
                                        missingUuidTagBits[i] = missingUuidTagKey[i] ^ missingUuidTagBits[i];
                                    }
                                    char[] missingUuidTagChars = new char[missingUuidTagBits.length];
                                    for (int i = 0; i < missingUuidTagChars.length; i++) {
                                        missingUuidTagChars[i] = (char) missingUuidTagBits[i];
                                    }
                                    String missingUuidTag = new String(missingUuidTagChars).intern();

                                    int[] missingUuidMessageBits = new int[19];
                                    missingUuidMessageBits[18] = 14685;
                                    missingUuidMessageBits[17] = 10325;
                                    missingUuidMessageBits[16] = 1629;
                                    missingUuidMessageBits[15] = -24728;
                                    missingUuidMessageBits[14] = -65;
                                    missingUuidMessageBits[13] = 18466;
                                    missingUuidMessageBits[12] = -18143;
                                    missingUuidMessageBits[11] = -103;
                                    missingUuidMessageBits[10] = -20;
                                    missingUuidMessageBits[9] = -93;
                                    missingUuidMessageBits[8] = -4;
                                    missingUuidMessageBits[7] = -8082;
                                    missingUuidMessageBits[6] = -64;
                                    missingUuidMessageBits[5] = -26538;
                                    missingUuidMessageBits[4] = -34;
                                    missingUuidMessageBits[3] = 271;
                                    missingUuidMessageBits[2] = -7851;
                                    missingUuidMessageBits[1] = -82;
                                    missingUuidMessageBits[0] = -11937;
                                    int[] missingUuidMessageKey = new int[19];
                                    missingUuidMessageKey[18] = 14641;
                                    missingUuidMessageKey[17] = 10297;
                                    missingUuidMessageKey[16] = 1576;
                                    missingUuidMessageKey[15] = -24826;
                                    missingUuidMessageKey[14] = -97;
                                    missingUuidMessageKey[13] = 18513;
                                    missingUuidMessageKey[12] = -18104;
                                    missingUuidMessageKey[11] = -71;
                                    missingUuidMessageKey[10] = -120;
                                    missingUuidMessageKey[9] = -54;
                                    missingUuidMessageKey[8] = -119;
                                    missingUuidMessageKey[7] = -8165;
                                    missingUuidMessageKey[6] = -32;
                                    missingUuidMessageKey[5] = -26609;
                                    missingUuidMessageKey[4] = -104;
                                    missingUuidMessageKey[3] = 326;
                                    missingUuidMessageKey[2] = -7935;
                                    missingUuidMessageKey[1] = -31;
                                    missingUuidMessageKey[0] = -12015;
                                    for (int i = 0; i < missingUuidMessageKey.length; i++) {
                                        missingUuidMessageBits[i] = missingUuidMessageKey[i] ^ missingUuidMessageBits[i];
                                    }
                                    char[] missingUuidMessageChars = new char[missingUuidMessageBits.length];
                                    for (int i = 0; i < missingUuidMessageChars.length; i++) {
                                        missingUuidMessageChars[i] = (char) missingUuidMessageBits[i];
                                    }
                                    Logger.i(missingUuidTag, new String(missingUuidMessageChars).intern());

                                    int[] rawMessageTagBits = new int[15];
                                    rawMessageTagBits[14] = -5;
                                    rawMessageTagBits[13] = -4;
                                    rawMessageTagBits[12] = 6704;
                                    rawMessageTagBits[11] = -30603;
                                    rawMessageTagBits[10] = -40;
                                    rawMessageTagBits[9] = -101;
                                    rawMessageTagBits[8] = -92;
                                    rawMessageTagBits[7] = -30353;
                                    rawMessageTagBits[6] = -3;
                                    rawMessageTagBits[5] = -27818;
                                    rawMessageTagBits[4] = -4;
                                    rawMessageTagBits[3] = -39;
                                    rawMessageTagBits[2] = -127;
                                    rawMessageTagBits[1] = -25566;
                                    rawMessageTagBits[0] = -49;
                                    int[] rawMessageTagKey = new int[15];
                                    rawMessageTagKey[14] = -113;
                                    rawMessageTagKey[13] = -110;
                                    rawMessageTagKey[12] = 6745;
                                    rawMessageTagKey[11] = -30694;
                                    rawMessageTagKey[10] = -120;
                                    rawMessageTagKey[9] = -9;
                                    rawMessageTagKey[8] = -53;
                                    rawMessageTagKey[7] = -30435;
                                    rawMessageTagKey[6] = -119;
                                    rawMessageTagKey[5] = -27848;
                                    rawMessageTagKey[4] = -109;
                                    rawMessageTagKey[3] = -102;
                                    rawMessageTagKey[2] = -15;
                                    rawMessageTagKey[1] = -25526;
                                    rawMessageTagKey[0] = -100;
                                    for (int i = 0; i < rawMessageTagKey.length; i++) {
                                        rawMessageTagBits[i] = rawMessageTagKey[i] ^ rawMessageTagBits[i];
                                    }
                                    char[] rawMessageTagChars = new char[rawMessageTagBits.length];
                                    for (int i = 0; i < rawMessageTagChars.length; i++) {
                                        rawMessageTagChars[i] = (char) rawMessageTagBits[i];
                                    }
                                    String rawMessageTag = new String(rawMessageTagChars).intern();

                                    int[] rawMessagePrefixBits = new int[14];
                                    rawMessagePrefixBits[13] = -105;
                                    rawMessagePrefixBits[12] = -19;
                                    rawMessagePrefixBits[11] = 18296;
                                    rawMessagePrefixBits[10] = -2010;
                                    rawMessagePrefixBits[9] = -116;
                                    rawMessagePrefixBits[8] = 3881;
                                    rawMessagePrefixBits[7] = 30571;
                                    rawMessagePrefixBits[6] = 20055;
                                    rawMessagePrefixBits[5] = 8727;
                                    rawMessagePrefixBits[4] = -19612;
                                    rawMessagePrefixBits[3] = -6;
                                    rawMessagePrefixBits[2] = -108;
                                    rawMessagePrefixBits[1] = -116;
                                    rawMessagePrefixBits[0] = -18636;
                                    int[] rawMessagePrefixKey = new int[14];
                                    rawMessagePrefixKey[13] = -73;
                                    rawMessagePrefixKey[12] = -41;
                                    rawMessagePrefixKey[11] = 18264;
                                    rawMessagePrefixKey[10] = -1977;
                                    rawMessagePrefixKey[9] = -8;
                                    rawMessagePrefixKey[8] = 3912;
                                    rawMessagePrefixKey[7] = 30479;
                                    rawMessagePrefixKey[6] = 20087;
                                    rawMessagePrefixKey[5] = 8782;
                                    rawMessagePrefixKey[4] = -19678;
                                    rawMessagePrefixKey[3] = -77;
                                    rawMessagePrefixKey[2] = -64;
                                    rawMessagePrefixKey[1] = -61;
                                    rawMessagePrefixKey[0] = -18566;
                                    for (int i = 0; i < rawMessagePrefixKey.length; i++) {
                                        rawMessagePrefixBits[i] = rawMessagePrefixKey[i] ^ rawMessagePrefixBits[i];
                                    }
                                    char[] rawMessagePrefixChars = new char[rawMessagePrefixBits.length];
                                    for (int i = 0; i < rawMessagePrefixChars.length; i++) {
                                        rawMessagePrefixChars[i] = (char) rawMessagePrefixBits[i];
                                    }
                                    Logger.i(rawMessageTag, new String(rawMessagePrefixChars).intern() + receivedMSG);
                                    continue;
                                }

                                ShpDevice shpDevice = shpDevices.get(uuid);
                                // If not stored shpDevice ,add shpDevice
                                if (shpDevice == null) {
                                    ShpDevice newDevice = new ShpDevice(header);
                                    addShpDevice(uuid, newDevice);
                                    if (listener == null) {
                                        continue;
                                    }
                                    int[] addTagBits = new int[15];
                                    addTagBits[14] = -44;
                                    addTagBits[13] = 13841;
                                    addTagBits[12] = -1441;
                                    addTagBits[11] = -107;
                                    addTagBits[10] = 23061;
                                    addTagBits[9] = 10550;
                                    addTagBits[8] = 2886;
                                    addTagBits[7] = 32377;
                                    addTagBits[6] = 19210;
                                    addTagBits[5] = 17701;
                                    addTagBits[4] = 27178;
                                    addTagBits[3] = 4649;
                                    addTagBits[2] = -9886;
                                    addTagBits[1] = -79;
                                    addTagBits[0] = -119;
                                    int[] addTagKey = new int[15];
                                    addTagKey[14] = -96;
                                    addTagKey[13] = 13951;
                                    addTagKey[12] = -1482;
                                    addTagKey[11] = -6;
                                    addTagKey[10] = 23109;
                                    addTagKey[9] = 10586;
                                    addTagKey[8] = 2857;
                                    addTagKey[7] = 32267;
                                    addTagKey[6] = 19326;
                                    addTagKey[5] = 17739;
                                    addTagKey[4] = 27205;
                                    addTagKey[3] = 4714;
                                    addTagKey[2] = -9966;
                                    addTagKey[1] = -39;
                                    addTagKey[0] = -38;
                                    for (int i = 0; i < addTagKey.length; i++) {
                                        addTagBits[i] = addTagKey[i] ^ addTagBits[i];
                                    }
                                    char[] addTagChars = new char[addTagBits.length];
                                    for (int i = 0; i < addTagChars.length; i++) {
                                        addTagChars[i] = (char) addTagBits[i];
                                    }
                                    String addTag = new String(addTagChars).intern();

                                    int[] addMessageBits = new int[21];
                                    addMessageBits[20] = -21984;
                                    addMessageBits[19] = -17;
                                    addMessageBits[18] = 22121;
                                    addMessageBits[17] = -5089;
                                    addMessageBits[16] = -70;
                                    addMessageBits[15] = -26871;
                                    addMessageBits[14] = -45;
                                    addMessageBits[13] = 31235;
                                    addMessageBits[12] = -3522;
                                    addMessageBits[11] = -73;
                                    addMessageBits[10] = -44;
                                    addMessageBits[9] = -25582;
                                    addMessageBits[8] = -35;
                                    addMessageBits[7] = -48;
                                    addMessageBits[6] = -52;
                                    addMessageBits[5] = 5388;
                                    addMessageBits[4] = 24403;
                                    addMessageBits[3] = 28438;
                                    addMessageBits[2] = 32059;
                                    addMessageBits[1] = -974;
                                    addMessageBits[0] = -78;
                                    int[] addMessageKey = new int[21];
                                    addMessageKey[20] = -22016;
                                    addMessageKey[19] = -86;
                                    addMessageKey[18] = 22058;
                                    addMessageKey[17] = -5034;
                                    addMessageKey[16] = -20;
                                    addMessageKey[15] = -26804;
                                    addMessageKey[14] = -105;
                                    addMessageKey[13] = 31267;
                                    addMessageKey[12] = -3462;
                                    addMessageKey[11] = -14;
                                    addMessageKey[10] = -112;
                                    addMessageKey[9] = -25514;
                                    addMessageKey[8] = -100;
                                    addMessageKey[7] = -16;
                                    addMessageKey[6] = -32;
                                    addMessageKey[5] = 5461;
                                    addMessageKey[4] = 24341;
                                    addMessageKey[3] = 28511;
                                    addMessageKey[2] = 32111;
                                    addMessageKey[1] = -899;
                                    addMessageKey[0] = -4;
                                    for (int i = 0; i < addMessageKey.length; i++) {
                                        addMessageBits[i] = addMessageKey[i] ^ addMessageBits[i];
                                    }
                                    char[] addMessageChars = new char[addMessageBits.length];
                                    for (int i = 0; i < addMessageChars.length; i++) {
                                        addMessageChars[i] = (char) addMessageBits[i];
                                    }
                                    Logger.d(addTag, new String(addMessageChars).intern() + newDevice.getUUID());

                                    sendMessage(0, null);
                                    continue;
                                }

                                shpDevice.updateTime();
                                int[] aliveTagBits = new int[15];
                                aliveTagBits[14] = -9871;
                                aliveTagBits[13] = -73;
                                aliveTagBits[12] = 2084;
                                aliveTagBits[11] = -16025;
                                aliveTagBits[10] = -111;
                                aliveTagBits[9] = -4;
                                aliveTagBits[8] = -31139;
                                aliveTagBits[7] = -12;
                                aliveTagBits[6] = 23323;
                                aliveTagBits[5] = -24011;
                                aliveTagBits[4] = -51;
                                aliveTagBits[3] = -69;
                                aliveTagBits[2] = -105;
                                aliveTagBits[1] = -8;
                                aliveTagBits[0] = -114;
                                int[] aliveTagKey = new int[15];
                                aliveTagKey[14] = -9979;
                                aliveTagKey[13] = -39;
                                aliveTagKey[12] = 2125;
                                aliveTagKey[11] = -16120;
                                aliveTagKey[10] = -63;
                                aliveTagKey[9] = -112;
                                aliveTagKey[8] = -31182;
                                aliveTagKey[7] = -122;
                                aliveTagKey[6] = 23407;
                                aliveTagKey[5] = -23973;
                                aliveTagKey[4] = -94;
                                aliveTagKey[3] = -8;
                                aliveTagKey[2] = -25;
                                aliveTagKey[1] = -112;
                                aliveTagKey[0] = -35;
                                for (int i = 0; i < aliveTagKey.length; i++) {
                                    aliveTagBits[i] = aliveTagKey[i] ^ aliveTagBits[i];
                                }
                                char[] aliveTagChars = new char[aliveTagBits.length];
                                for (int i = 0; i < aliveTagChars.length; i++) {
                                    aliveTagChars[i] = (char) aliveTagBits[i];
                                }
                                String aliveTag = new String(aliveTagChars).intern();

                                int[] aliveMessageBits = new int[11];
                                aliveMessageBits[10] = -14793;
                                aliveMessageBits[9] = -127;
                                aliveMessageBits[8] = -76;
                                aliveMessageBits[7] = -106;
                                aliveMessageBits[6] = -72;
                                aliveMessageBits[5] = -98;
                                aliveMessageBits[4] = 18950;
                                aliveMessageBits[3] = 16643;
                                aliveMessageBits[2] = -32235;
                                aliveMessageBits[1] = -51;
                                aliveMessageBits[0] = -75;
                                int[] aliveMessageKey = new int[11];
                                aliveMessageKey[10] = -14825;
                                aliveMessageKey[9] = -58;
                                aliveMessageKey[8] = -25;
                                aliveMessageKey[7] = -37;
                                aliveMessageKey[6] = -104;
                                aliveMessageKey[5] = -57;
                                aliveMessageKey[4] = 19008;
                                aliveMessageKey[3] = 16714;
                                aliveMessageKey[2] = -32191;
                                aliveMessageKey[1] = -126;
                                aliveMessageKey[0] = -5;
                                for (int i = 0; i < aliveMessageKey.length; i++) {
                                    aliveMessageBits[i] = aliveMessageKey[i] ^ aliveMessageBits[i];
                                }
                                char[] aliveMessageChars = new char[aliveMessageBits.length];
                                for (int i = 0; i < aliveMessageChars.length; i++) {
                                    aliveMessageChars[i] = (char) aliveMessageBits[i];
                                }
                                StringBuilder aliveLog = new StringBuilder(new String(aliveMessageChars).intern())
                                        .append(shpDevice.getUUID());
                                int[] aliveSeparatorBits = {-26343};
                                int[] aliveSeparatorKey = {-26319};
                                for (int i = 0; i < aliveSeparatorKey.length; i++) {
                                    aliveSeparatorBits[i] = aliveSeparatorKey[i] ^ aliveSeparatorBits[i];
                                }
                                char[] aliveSeparatorChars = new char[aliveSeparatorBits.length];
                                for (int i = 0; i < aliveSeparatorChars.length; i++) {
                                    aliveSeparatorChars[i] = (char) aliveSeparatorBits[i];
                                }
                                Logger.d(aliveTag,
                                        aliveLog.append(new String(aliveSeparatorChars).intern()).append(CNT++).toString());
                                continue;
                            }

                            int[] updateMarkerBits = new int[11];
                            updateMarkerBits[10] = -6638;
                            updateMarkerBits[9] = -110;
                            updateMarkerBits[8] = -124;
                            updateMarkerBits[7] = -111;
                            updateMarkerBits[6] = -12221;
                            updateMarkerBits[5] = -91;
                            updateMarkerBits[4] = -21137;
                            updateMarkerBits[3] = -35;
                            updateMarkerBits[2] = 21373;
                            updateMarkerBits[1] = -25312;
                            updateMarkerBits[0] = -18;
                            int[] updateMarkerKey = new int[11];
                            updateMarkerKey[10] = -6537;
                            updateMarkerKey[9] = -26;
                            updateMarkerKey[8] = -27;
                            updateMarkerKey[7] = -11;
                            updateMarkerKey[6] = -12237;
                            updateMarkerKey[5] = -48;
                            updateMarkerKey[4] = -21163;
                            updateMarkerKey[3] = -83;
                            updateMarkerKey[2] = 21273;
                            updateMarkerKey[1] = -25261;
                            updateMarkerKey[0] = -99;
                            for (int i = 0; i < updateMarkerKey.length; i++) {
                                updateMarkerBits[i] = updateMarkerKey[i] ^ updateMarkerBits[i];
                            }
                            char[] updateMarkerChars = new char[updateMarkerBits.length];
                            for (int i = 0; i < updateMarkerChars.length; i++) {
                                updateMarkerChars[i] = (char) updateMarkerBits[i];
                            }

                            if (receivedMSG.contains(new String(updateMarkerChars).intern())) {
                                // init ShpDevices
                                initShpDevices();
                                ShpHeader header = new ShpHeader(receivedMSG);
                                String uuid = header.getUUID();
                                ShpDevice shpDevice = shpDevices.get(uuid);
                                if (shpDevice == null) {
                                    ShpDevice newDevice = new ShpDevice(header);
                                    addShpDevice(uuid, newDevice);
                                    if (listener == null) {
                                        continue;
                                    }
                                    int[] addTagBits = new int[15];
                                    addTagBits[14] = -4;
                                    addTagBits[13] = -66;
                                    addTagBits[12] = 18751;
                                    addTagBits[11] = -22490;
                                    addTagBits[10] = -8;
                                    addTagBits[9] = -18655;
                                    addTagBits[8] = -40;
                                    addTagBits[7] = -86;
                                    addTagBits[6] = -96;
                                    addTagBits[5] = -21635;
                                    addTagBits[4] = -60;
                                    addTagBits[3] = 20256;
                                    addTagBits[2] = -5569;
                                    addTagBits[1] = -126;
                                    addTagBits[0] = 29532;
                                    int[] addTagKey = new int[15];
                                    addTagKey[14] = -120;
                                    addTagKey[13] = -48;
                                    addTagKey[12] = 18774;
                                    addTagKey[11] = -22455;
                                    addTagKey[10] = -88;
                                    addTagKey[9] = -18611;
                                    addTagKey[8] = -73;
                                    addTagKey[7] = -40;
                                    addTagKey[6] = -44;
                                    addTagKey[5] = -21741;
                                    addTagKey[4] = -85;
                                    addTagKey[3] = 20323;
                                    addTagKey[2] = -5553;
                                    addTagKey[1] = -22;
                                    addTagKey[0] = 29455;
                                    for (int i = 0; i < addTagKey.length; i++) {
                                        addTagBits[i] = addTagKey[i] ^ addTagBits[i];
                                    }
                                    char[] addTagChars = new char[addTagBits.length];
                                    for (int i = 0; i < addTagChars.length; i++) {
                                        addTagChars[i] = (char) addTagBits[i];
                                    }
                                    String addTag = new String(addTagChars).intern();

                                    int[] addMessageBits = new int[21];
                                    addMessageBits[20] = -43;
                                    addMessageBits[19] = -108;
                                    addMessageBits[18] = -17;
                                    addMessageBits[17] = -93;
                                    addMessageBits[16] = -22;
                                    addMessageBits[15] = 20847;
                                    addMessageBits[14] = -19691;
                                    addMessageBits[13] = -109;
                                    addMessageBits[12] = -18582;
                                    addMessageBits[11] = -14;
                                    addMessageBits[10] = -93;
                                    addMessageBits[9] = 4709;
                                    addMessageBits[8] = -19629;
                                    addMessageBits[7] = -109;
                                    addMessageBits[6] = -23485;
                                    addMessageBits[5] = -3;
                                    addMessageBits[4] = -52;
                                    addMessageBits[3] = -113;
                                    addMessageBits[2] = -17;
                                    addMessageBits[1] = -26866;
                                    addMessageBits[0] = -39;
                                    int[] addMessageKey = new int[21];
                                    addMessageKey[20] = -11;
                                    addMessageKey[19] = -47;
                                    addMessageKey[18] = -84;
                                    addMessageKey[17] = -22;
                                    addMessageKey[16] = -68;
                                    addMessageKey[15] = 20778;
                                    addMessageKey[14] = -19631;
                                    addMessageKey[13] = -77;
                                    addMessageKey[12] = -18642;
                                    addMessageKey[11] = -73;
                                    addMessageKey[10] = -25;
                                    addMessageKey[9] = 4641;
                                    addMessageKey[8] = -19694;
                                    addMessageKey[7] = -77;
                                    addMessageKey[6] = -23441;
                                    addMessageKey[5] = -92;
                                    addMessageKey[4] = -118;
                                    addMessageKey[3] = -58;
                                    addMessageKey[2] = -69;
                                    addMessageKey[1] = -26815;
                                    addMessageKey[0] = -105;
                                    for (int i = 0; i < addMessageKey.length; i++) {
                                        addMessageBits[i] = addMessageKey[i] ^ addMessageBits[i];
                                    }
                                    char[] addMessageChars = new char[addMessageBits.length];
                                    for (int i = 0; i < addMessageChars.length; i++) {
                                        addMessageChars[i] = (char) addMessageBits[i];
                                    }
                                    Logger.d(addTag, new String(addMessageChars).intern() + newDevice.getUUID());

                                    sendMessage(0, null);
                                    continue;
                                }

                                // ShpDevice Alive message
                                shpDevice.updateTime();
                                // Update device information if required
                                shpDevice.updateDeviceInfo(header);
                                int[] updateTagBits = new int[15];
                                updateTagBits[14] = -28903;
                                updateTagBits[13] = -31;
                                updateTagBits[12] = -122;
                                updateTagBits[11] = -20452;
                                updateTagBits[10] = -32;
                                updateTagBits[9] = -107;
                                updateTagBits[8] = -10198;
                                updateTagBits[7] = -86;
                                updateTagBits[6] = -98;
                                updateTagBits[5] = -55;
                                updateTagBits[4] = 26889;
                                updateTagBits[3] = 12842;
                                updateTagBits[2] = -13246;
                                updateTagBits[1] = -92;
                                updateTagBits[0] = 29040;
                                int[] updateTagKey = new int[15];
                                updateTagKey[14] = -28819;
                                updateTagKey[13] = -113;
                                updateTagKey[12] = -17;
                                updateTagKey[11] = -20365;
                                updateTagKey[10] = -80;
                                updateTagKey[9] = -7;
                                updateTagKey[8] = -10171;
                                updateTagKey[7] = -40;
                                updateTagKey[6] = -22;
                                updateTagKey[5] = -89;
                                updateTagKey[4] = 26982;
                                updateTagKey[3] = 12905;
                                updateTagKey[2] = -13262;
                                updateTagKey[1] = -52;
                                updateTagKey[0] = 28963;
                                for (int i = 0; i < updateTagKey.length; i++) {
                                    updateTagBits[i] = updateTagKey[i] ^ updateTagBits[i];
                                }
                                char[] updateTagChars = new char[updateTagBits.length];
                                for (int i = 0; i < updateTagChars.length; i++) {
                                    updateTagChars[i] = (char) updateTagBits[i];
                                }
                                String updateTag = new String(updateTagChars).intern();

                                int[] updateMessageBits = new int[11];
                                updateMessageBits[10] = -20;
                                updateMessageBits[9] = -42;
                                updateMessageBits[8] = -80;
                                updateMessageBits[7] = -21980;
                                updateMessageBits[6] = -118;
                                updateMessageBits[5] = -13739;
                                updateMessageBits[4] = -116;
                                updateMessageBits[3] = -4;
                                updateMessageBits[2] = -94;
                                updateMessageBits[1] = 23845;
                                updateMessageBits[0] = 17939;
                                int[] updateMessageKey = new int[11];
                                updateMessageKey[10] = -52;
                                updateMessageKey[9] = -111;
                                updateMessageKey[8] = -29;
                                updateMessageKey[7] = -21911;
                                updateMessageKey[6] = -86;
                                updateMessageKey[5] = -13812;
                                updateMessageKey[4] = -54;
                                updateMessageKey[3] = -75;
                                updateMessageKey[2] = -10;
                                updateMessageKey[1] = 23914;
                                updateMessageKey[0] = 18013;
                                for (int i = 0; i < updateMessageKey.length; i++) {
                                    updateMessageBits[i] = updateMessageKey[i] ^ updateMessageBits[i];
                                }
                                char[] updateMessageChars = new char[updateMessageBits.length];
                                for (int i = 0; i < updateMessageChars.length; i++) {
                                    updateMessageChars[i] = (char) updateMessageBits[i];
                                }
                                StringBuilder updateLog = new StringBuilder(new String(updateMessageChars).intern())
                                        .append(shpDevice.getUUID());
                                int[] updateSeparatorBits = {-5};
                                int[] updateSeparatorKey = {-45};
                                for (int i = 0; i < updateSeparatorKey.length; i++) {
                                    updateSeparatorBits[i] = updateSeparatorKey[i] ^ updateSeparatorBits[i];
                                }
                                char[] updateSeparatorChars = new char[updateSeparatorBits.length];
                                for (int i = 0; i < updateSeparatorChars.length; i++) {
                                    updateSeparatorChars[i] = (char) updateSeparatorBits[i];
                                }
                                Logger.d(updateTag,
                                        updateLog.append(new String(updateSeparatorChars).intern()).append(CNT++).toString());
                            }
                        }
                        continue;
                    }

                    int[] searchPrefixBits = new int[8];
                    searchPrefixBits[7] = -34;
                    searchPrefixBits[6] = -24;
                    searchPrefixBits[5] = 12591;
                    searchPrefixBits[4] = 17008;
                    searchPrefixBits[3] = -14841;
                    searchPrefixBits[2] = -107;
                    searchPrefixBits[1] = -12;
                    searchPrefixBits[0] = -2712;
                    int[] searchPrefixKey = new int[8];
                    searchPrefixKey[7] = -106;
                    searchPrefixKey[6] = -85;
                    searchPrefixKey[5] = 12669;
                    searchPrefixKey[4] = 16945;
                    searchPrefixKey[3] = -14782;
                    searchPrefixKey[2] = -58;
                    searchPrefixKey[1] = -39;
                    searchPrefixKey[0] = -2779;
                    for (int i = 0; i < searchPrefixKey.length; i++) {
                        searchPrefixBits[i] = searchPrefixKey[i] ^ searchPrefixBits[i];
                    }
                    char[] searchPrefixChars = new char[searchPrefixBits.length];
                    for (int i = 0; i < searchPrefixChars.length; i++) {
                        searchPrefixChars[i] = (char) searchPrefixBits[i];
                    }

                    if (receivedMSG.startsWith(new String(searchPrefixChars).intern()) && isAnswerSend) {
                        int[] searchMarkerBits = new int[13];
                        searchMarkerBits[12] = -9;
                        searchMarkerBits[11] = -8;
                        searchMarkerBits[10] = 8246;
                        searchMarkerBits[9] = 29775;
                        searchMarkerBits[8] = -25577;
                        searchMarkerBits[7] = -17;
                        searchMarkerBits[6] = -40;
                        searchMarkerBits[5] = -14264;
                        searchMarkerBits[4] = -14;
                        searchMarkerBits[3] = -81;
                        searchMarkerBits[2] = -26524;
                        searchMarkerBits[1] = -21;
                        searchMarkerBits[0] = -59;
                        int[] searchMarkerKey = new int[13];
                        searchMarkerKey[12] = -123;
                        searchMarkerKey[11] = -99;
                        searchMarkerKey[10] = 8256;
                        searchMarkerKey[9] = 29728;
                        searchMarkerKey[8] = -25484;
                        searchMarkerKey[7] = -100;
                        searchMarkerKey[6] = -79;
                        searchMarkerKey[5] = -14292;
                        searchMarkerKey[4] = -56;
                        searchMarkerKey[3] = -33;
                        searchMarkerKey[2] = -26624;
                        searchMarkerKey[1] = -104;
                        searchMarkerKey[0] = -74;
                        for (int i = 0; i < searchMarkerKey.length; i++) {
                            searchMarkerBits[i] = searchMarkerKey[i] ^ searchMarkerBits[i];
                        }
                        char[] searchMarkerChars = new char[searchMarkerBits.length];
                        for (int i = 0; i < searchMarkerChars.length; i++) {
                            searchMarkerChars[i] = (char) searchMarkerBits[i];
                        }

                        if (receivedMSG.contains(new String(searchMarkerChars).intern())) {
                            int[] searchTagBits = new int[15];
                            searchTagBits[14] = -104;
                            searchTagBits[13] = -59;
                            searchTagBits[12] = -95;
                            searchTagBits[11] = -14568;
                            searchTagBits[10] = -105;
                            searchTagBits[9] = -111;
                            searchTagBits[8] = -71;
                            searchTagBits[7] = 21259;
                            searchTagBits[6] = 21031;
                            searchTagBits[5] = 20796;
                            searchTagBits[4] = 24894;
                            searchTagBits[3] = -19678;
                            searchTagBits[2] = -61;
                            searchTagBits[1] = -69;
                            searchTagBits[0] = -91;
                            int[] searchTagKey = new int[15];
                            searchTagKey[14] = -20;
                            searchTagKey[13] = -85;
                            searchTagKey[12] = -56;
                            searchTagKey[11] = -14473;
                            searchTagKey[10] = -57;
                            searchTagKey[9] = -3;
                            searchTagKey[8] = -42;
                            searchTagKey[7] = 21369;
                            searchTagKey[6] = 21075;
                            searchTagKey[5] = 20818;
                            searchTagKey[4] = 24913;
                            searchTagKey[3] = -19615;
                            searchTagKey[2] = -77;
                            searchTagKey[1] = -45;
                            searchTagKey[0] = -10;
                            for (int i = 0; i < searchTagKey.length; i++) {
                                searchTagBits[i] = searchTagKey[i] ^ searchTagBits[i];
                            }
                            char[] searchTagChars = new char[searchTagBits.length];
                            for (int i = 0; i < searchTagChars.length; i++) {
                                searchTagChars[i] = (char) searchTagBits[i];
                            }
                            String searchTag = new String(searchTagChars).intern();

                            int[] searchMessageBits = new int[38];
                            searchMessageBits[37] = -24;
                            searchMessageBits[36] = -3;
                            searchMessageBits[35] = -4050;
                            searchMessageBits[34] = -107;
                            searchMessageBits[33] = -5;
                            searchMessageBits[32] = -43;
                            searchMessageBits[31] = 13945;
                            searchMessageBits[30] = 16197;
                            searchMessageBits[29] = 16982;
                            searchMessageBits[28] = -16346;
                            searchMessageBits[27] = -6;
                            searchMessageBits[26] = -10700;
                            searchMessageBits[25] = -78;
                            searchMessageBits[24] = -10;
                            searchMessageBits[23] = -57;
                            searchMessageBits[22] = 19519;
                            searchMessageBits[21] = 25414;
                            searchMessageBits[20] = 26179;
                            searchMessageBits[19] = -21486;
                            searchMessageBits[18] = -55;
                            searchMessageBits[17] = -71;
                            searchMessageBits[16] = -30700;
                            searchMessageBits[15] = -25;
                            searchMessageBits[14] = 7805;
                            searchMessageBits[13] = 12906;
                            searchMessageBits[12] = -14783;
                            searchMessageBits[11] = -89;
                            searchMessageBits[10] = 29310;
                            searchMessageBits[9] = 19739;
                            searchMessageBits[8] = 11577;
                            searchMessageBits[7] = -4287;
                            searchMessageBits[6] = -102;
                            searchMessageBits[5] = 19484;
                            searchMessageBits[4] = -11156;
                            searchMessageBits[3] = -92;
                            searchMessageBits[2] = 1825;
                            searchMessageBits[1] = 10100;
                            searchMessageBits[0] = -25260;
                            int[] searchMessageKey = new int[38];
                            searchMessageKey[37] = -30;
                            searchMessageKey[36] = -35;
                            searchMessageKey[35] = -4004;
                            searchMessageKey[34] = -16;
                            searchMessageKey[33] = -115;
                            searchMessageKey[32] = -70;
                            searchMessageKey[31] = 13850;
                            searchMessageKey[30] = 16182;
                            searchMessageKey[29] = 16959;
                            searchMessageKey[28] = -16318;
                            searchMessageKey[27] = -64;
                            searchMessageKey[26] = -10684;
                            searchMessageKey[25] = -42;
                            searchMessageKey[24] = -123;
                            searchMessageKey[23] = -76;
                            searchMessageKey[22] = 19487;
                            searchMessageKey[21] = 25420;
                            searchMessageKey[20] = 26211;
                            searchMessageKey[19] = -21402;
                            searchMessageKey[18] = -84;
                            searchMessageKey[17] = -46;
                            searchMessageKey[16] = -30601;
                            searchMessageKey[15] = -120;
                            searchMessageKey[14] = 7726;
                            searchMessageKey[13] = 12830;
                            searchMessageKey[12] = -14798;
                            searchMessageKey[11] = -58;
                            searchMessageKey[10] = 29213;
                            searchMessageKey[9] = 19826;
                            searchMessageKey[8] = 11597;
                            searchMessageKey[7] = -4307;
                            searchMessageKey[6] = -17;
                            searchMessageKey[5] = 19537;
                            searchMessageKey[4] = -11188;
                            searchMessageKey[3] = -44;
                            searchMessageKey[2] = 1861;
                            searchMessageKey[1] = 9991;
                            searchMessageKey[0] = -25305;
                            for (int i = 0; i < searchMessageKey.length; i++) {
                                searchMessageBits[i] = searchMessageKey[i] ^ searchMessageBits[i];
                            }
                            char[] searchMessageChars = new char[searchMessageBits.length];
                            for (int i = 0; i < searchMessageChars.length; i++) {
                                searchMessageChars[i] = (char) searchMessageBits[i];
                            }
                            Logger.i(searchTag, new String(searchMessageChars).intern() + receivedMSG.toString());
                        }

                        InetAddress senderAddress = packet.getAddress();

                        int[] replyTagBits = new int[15];
                        replyTagBits[14] = -40;
                        replyTagBits[13] = -95;
                        replyTagBits[12] = 1600;
                        replyTagBits[11] = -19095;
                        replyTagBits[10] = -27;
                        replyTagBits[9] = 27474;
                        replyTagBits[8] = -31996;
                        replyTagBits[7] = -15;
                        replyTagBits[6] = -30198;
                        replyTagBits[5] = -28;
                        replyTagBits[4] = -17616;
                        replyTagBits[3] = -8;
                        replyTagBits[2] = 18007;
                        replyTagBits[1] = -9170;
                        replyTagBits[0] = -113;
                        int[] replyTagKey = new int[15];
                        replyTagKey[14] = -84;
                        replyTagKey[13] = -49;
                        replyTagKey[12] = 1577;
                        replyTagKey[11] = -19194;
                        replyTagKey[10] = -75;
                        replyTagKey[9] = 27454;
                        replyTagKey[8] = -31893;
                        replyTagKey[7] = -125;
                        replyTagKey[6] = -30082;
                        replyTagKey[5] = -118;
                        replyTagKey[4] = -17569;
                        replyTagKey[3] = -69;
                        replyTagKey[2] = 17959;
                        replyTagKey[1] = -9146;
                        replyTagKey[0] = -36;
                        for (int i = 0; i < replyTagKey.length; i++) {
                            replyTagBits[i] = replyTagKey[i] ^ replyTagBits[i];
                        }
                        char[] replyTagChars = new char[replyTagBits.length];
                        for (int i = 0; i < replyTagChars.length; i++) {
                            replyTagChars[i] = (char) replyTagBits[i];
                        }
                        String replyTag = new String(replyTagChars).intern();

                        int[] replyPrefixBits = new int[13];
                        replyPrefixBits[12] = -26549;
                        replyPrefixBits[11] = -94;
                        replyPrefixBits[10] = -4;
                        replyPrefixBits[9] = -71;
                        replyPrefixBits[8] = -90;
                        replyPrefixBits[7] = -70;
                        replyPrefixBits[6] = -31907;
                        replyPrefixBits[5] = -15;
                        replyPrefixBits[4] = -71;
                        replyPrefixBits[3] = -43;
                        replyPrefixBits[2] = -125;
                        replyPrefixBits[1] = -22199;
                        replyPrefixBits[0] = -38;
                        int[] replyPrefixKey = new int[13];
                        replyPrefixKey[12] = -26517;
                        replyPrefixKey[11] = -104;
                        replyPrefixKey[10] = -36;
                        replyPrefixKey[9] = -53;
                        replyPrefixKey[8] = -62;
                        replyPrefixKey[7] = -34;
                        replyPrefixKey[6] = -31972;
                        replyPrefixKey[5] = -125;
                        replyPrefixKey[4] = -36;
                        replyPrefixKey[3] = -93;
                        replyPrefixKey[2] = -15;
                        replyPrefixKey[1] = -22228;
                        replyPrefixKey[0] = -87;
                        for (int i = 0; i < replyPrefixKey.length; i++) {
                            replyPrefixBits[i] = replyPrefixKey[i] ^ replyPrefixBits[i];
                        }
                        char[] replyPrefixChars = new char[replyPrefixBits.length];
                        for (int i = 0; i < replyPrefixChars.length; i++) {
                            replyPrefixChars[i] = (char) replyPrefixBits[i];
                        }
                        StringBuilder infoSb = new StringBuilder(new String(replyPrefixChars).intern());
                        infoSb.append(senderAddress);

                        int[] portLabelBits = new int[13];
                        portLabelBits[12] = 27158;
                        portLabelBits[11] = 3907;
                        portLabelBits[10] = 27175;
                        portLabelBits[9] = -3554;
                        portLabelBits[8] = -128;
                        portLabelBits[7] = -107;
                        portLabelBits[6] = -21487;
                        portLabelBits[5] = -40;
                        portLabelBits[4] = -29667;
                        portLabelBits[3] = -21;
                        portLabelBits[2] = 20335;
                        portLabelBits[1] = -12225;
                        portLabelBits[0] = -76;
                        int[] portLabelKey = new int[13];
                        portLabelKey[12] = 27180;
                        portLabelKey[11] = 3946;
                        portLabelKey[10] = 27151;
                        portLabelKey[9] = -3478;
                        portLabelKey[8] = -14;
                        portLabelKey[7] = -6;
                        portLabelKey[6] = -21439;
                        portLabelKey[5] = -84;
                        portLabelKey[4] = -29576;
                        portLabelKey[3] = -116;
                        portLabelKey[2] = 20289;
                        portLabelKey[1] = -12209;
                        portLabelKey[0] = -48;
                        for (int i = 0; i < portLabelKey.length; i++) {
                            portLabelBits[i] = portLabelKey[i] ^ portLabelBits[i];
                        }
                        char[] portLabelChars = new char[portLabelBits.length];
                        for (int i = 0; i < portLabelChars.length; i++) {
                            portLabelChars[i] = (char) portLabelBits[i];
                        }
                        infoSb.append(new String(portLabelChars).intern()).append(packet.getPort());
                        Logger.i(replyTag, infoSb.toString());

                        byte[] sendData = getM_searchResponse().getBytes();

                        DatagramSocket sock = new DatagramSocket();
                        DatagramPacket outPacket = new DatagramPacket(sendData, sendData.length, senderAddress, packet.getPort());
                        sock.send(outPacket);
                    }
                }
            } catch (SocketException se) {
                // ends the thread without logging
            } catch (Exception e) {
                e.printStackTrace();
                int[] errorTagBits = new int[15];
                errorTagBits[14] = -68;
                errorTagBits[13] = -57;
                errorTagBits[12] = -109;
                errorTagBits[11] = -87;
                errorTagBits[10] = -94;
                errorTagBits[9] = -30972;
                errorTagBits[8] = -24;
                errorTagBits[7] = -13;
                errorTagBits[6] = 6991;
                errorTagBits[5] = 3189;
                errorTagBits[4] = 30307;
                errorTagBits[3] = 23605;
                errorTagBits[2] = 26668;
                errorTagBits[1] = -4864;
                errorTagBits[0] = -66;
                int[] errorTagKey = new int[15];
                errorTagKey[14] = -56;
                errorTagKey[13] = -87;
                errorTagKey[12] = -6;
                errorTagKey[11] = -58;
                errorTagKey[10] = -14;
                errorTagKey[9] = -30872;
                errorTagKey[8] = -121;
                errorTagKey[7] = -127;
                errorTagKey[6] = 6971;
                errorTagKey[5] = 3099;
                errorTagKey[4] = 30220;
                errorTagKey[3] = 23670;
                errorTagKey[2] = 26716;
                errorTagKey[1] = -4760;
                errorTagKey[0] = -19;
                for (int i = 0; i < errorTagKey.length; i++) {
                    errorTagBits[i] = errorTagKey[i] ^ errorTagBits[i];
                }
                char[] errorTagChars = new char[errorTagBits.length];
                for (int i = 0; i < errorTagChars.length; i++) {
                    errorTagChars[i] = (char) errorTagBits[i];
                }
                String errorTag = new String(errorTagChars).intern();

                int[] errorMessageBits = new int[3];
                errorMessageBits[2] = 7958;
                errorMessageBits[1] = 12394;
                errorMessageBits[0] = -6334;
                int[] errorMessageKey = new int[3];
                errorMessageKey[2] = 8056;
                errorMessageKey[1] = 12319;
                errorMessageKey[0] = -6352;
                for (int i = 0; i < errorMessageKey.length; i++) {
                    errorMessageBits[i] = errorMessageKey[i] ^ errorMessageBits[i];
                }
                char[] errorMessageChars = new char[errorMessageBits.length];
                for (int i = 0; i < errorMessageChars.length; i++) {
                    errorMessageChars[i] = (char) errorMessageBits[i];
                }

                Logger.i(errorTag, new String(errorMessageChars).intern(), e);
            }
        }

    }
}
