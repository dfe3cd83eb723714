/*
 * A thread that joins a UDP multicast group and hands each datagram it receives to the subclass's
 * receive. run reads ip and port only when it opens the socket, so setServerInfo, and
 * setMulticastLock if a Wi-Fi multicast lock is wanted, must be called before start. stopServer
 * only sets a flag that the loop checks after each packet or 1-second timeout, so the thread ends
 * within about a second. send uses a new socket per message to the same group address and port.
 */
package com.sec.smarthome.framework.common.network;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.sec.smarthome.framework.common.Logger;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public abstract class MulticastBase extends Thread{
	private static final String TAG = "MulticastBase";
	
	protected static final String EXIT_MULTICAST = "EXIT_MULTICAST";
	
	private int port;
	private String ip;
	private int timeOut = 1000;	
	/**
	 * Set by stopServer from another thread and checked by the receive loop on each pass.
	 */
	private boolean closeMulticast = false;
		
	/**
	 * Name for the Wi-Fi multicast lock; while it stays null, run takes no lock.
	 */
	private String multicastLock = null;
		
	private MulticastSocket multicast = null;
	private InetAddress inetAddr = null;
	
	private WifiManager wifiManager = null;
	
	protected Context context = null;
	
	public MulticastBase(Context context) {
		this.context = context;
		wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
	
		this.context.getResources();
	}
	
	/**
	 * Acts only when both socket and group are set, and clears both afterwards, so a second call
	 * does nothing.
	 */
	private void closeMulticast(){
		try {	
			if(multicast != null && inetAddr != null) {
				multicast.leaveGroup(inetAddr);
				multicast.close();
				
				inetAddr = null;
				multicast = null;
			}
		}
		catch (IOException e) {
			Logger.e(TAG, "closeMulticast", e);
		}
	}
	
	public abstract boolean receive(DatagramPacket packet);
	
	@Override
	public void run() {
		Logger.d(TAG,"START MULTICAST SERVER");
		
		// One 1024-byte buffer is reused for every packet; a longer datagram is cut to that size,
		// and getLength on the packet gives the bytes actually received.
		byte[] buf = new byte[1024];
		WifiManager.MulticastLock lock = null;
		
		try{
			multicast = new MulticastSocket(port);
			inetAddr = InetAddress.getByName(ip);
			
			// The 1000 ms timeout makes receive return regularly, so a stop request is noticed
			// even when no traffic arrives.
			multicast.setSoTimeout(timeOut);
			multicast.joinGroup(inetAddr);
			
			if(multicastLock != null){
				// The lock is acquired only when a name was set, and is released in finally.
				lock = wifiManager.createMulticastLock(multicastLock);
				lock.acquire();
			}
								
			while(!closeMulticast) {
				try{

					DatagramPacket packet = new DatagramPacket(buf, buf.length);
					multicast.receive(packet);
					
					Logger.d(TAG,"HOST : " + packet.getAddress().getHostAddress());
					Logger.d(TAG,"DATA : " + new String(packet.getData(),"UTF-8").trim());
					receive(packet);
					
				} catch(SocketTimeoutException e) {
					
				} catch (IOException e) {
					Logger.e(TAG, "run", e);
					return;
				}
			}
		}
		catch (IOException e) {
			Logger.e(TAG, "run", e);
			return;
		}
		finally
		{
			closeMulticast();
			if(lock != null && lock.isHeld())
				lock.release();
			
			Logger.d(TAG,"===================================================================");
			Logger.d(TAG,"STOP MULTICAST SERVER");
			Logger.d(TAG,"===================================================================");
		}
	}
	
	public void send(String message) {	
		
		Logger.d(TAG, "SEND : " + message);
		
		try
		{
			// Resolved again on every call, using whatever setServerInfo stored last.
			InetAddress addr = InetAddress.getByName(ip);
		    
			DatagramSocket multisender = new DatagramSocket();
			byte[] buf = message.getBytes("UTF-8");
			
			DatagramPacket packet = new DatagramPacket(buf, buf.length, addr, port);
			multisender.send(packet);
			multisender.close();
		}
		catch (UnknownHostException e)
		{
			Logger.e(TAG, "send", e);
		}
		catch (SocketException e)
		{
			Logger.e(TAG, "send", e);
		}
		catch (UnsupportedEncodingException e)
		{
			Logger.e(TAG, "send", e);
		} catch (IOException e) {
			Logger.e(TAG, "send", e);
		}
	}
	
	/**
	 * A null or empty name is ignored and any earlier name stays in effect.
	 */
	public void setMulticastLock(String name){
		if(name != null && name.length() != 0)
			multicastLock = name;	
	}
	
	public void setServerInfo(String ip, int port){
		Logger.d(TAG,"SERVER INFO " + ip +", "+port);
		
		this.ip = ip;
		this.port = port;	
	}
	
	/**
	 * Does not close the socket; the thread exits once the current receive returns or times out.
	 */
	public void stopServer(){
		Logger.d(TAG,"== STOP SERVER ==");
		closeMulticast = true;
	}
}
