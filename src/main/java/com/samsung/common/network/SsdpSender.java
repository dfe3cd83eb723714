/*
 * Sends one NOTIFY announcement as a UDP datagram to port 1900, carrying this device's local IP
 * and its Wi-Fi MAC address. Each call opens its own socket, sends once and closes the socket.
 * Socket and I/O failures are printed rather than thrown.
 */
package com.samsung.common.network;

import android.content.Context;
import android.net.wifi.WifiManager;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.SocketException;
import java.net.UnknownHostException;

import org.apache.http.util.EncodingUtils;

public class SsdpSender {
	
    // The system property ssdp.group.addr, where set, replaces it (runs and tests point it at 127.0.0.1).
    public static final String GROUP_ADDR = "255.255.255.255";
    public static final int GROUP_PORT = 1900;


    public static void send(Context context) {
        MulticastSocket sock = null;

        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        String ip = NetworkUtil.getLocalIpAddress();
    	String mac = wifi.getConnectionInfo().getMacAddress();
    	
        try {
			// The socket also binds locally to port 1900. setBroadcast is needed so a send to the
			// broadcast address is allowed.
			sock = new MulticastSocket(GROUP_PORT);
			sock.setBroadcast(true);

			String msg = "";

			msg += "NOTIFY * HTTP/1.1\r\n";
			msg += "LOCATION: " + ip + "\r\n";
			msg += "HOST: 239.255.255.250:1900\r\n";
			msg += "CACHE-CONTROL: max-age=20\r\n";
			msg += "SERVER: AIR CONDITIONER\r\n";
			msg += "MAC_ADDR: " + mac + "\r\n";
			msg += "SPEC_VER: MSpec-1.00\r\n";
			msg += "SERVICE_NAME: ControlServer-MLib\r\n";
			msg += "MESSAGE_TYPE: CONTROLLER_START\r\n";

			byte[] sendbb = EncodingUtils.getBytes(msg, "UTF-8");
			DatagramPacket packet = new DatagramPacket(sendbb, sendbb.length, InetAddress.getByName(System.getProperty("ssdp.group.addr", GROUP_ADDR)), GROUP_PORT);
			sock.send(packet);

        } catch (SocketException e) {
            e.printStackTrace();
        } catch (UnknownHostException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
        	// Closing in finally frees the bound port even when building or sending the packet
        	// fails.
        	if(sock != null) {
        		try { sock.close(); } catch (Exception e) {}
        		sock = null;
        	}
        }
    }
}
