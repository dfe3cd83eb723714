/*
 * Starts and stops native helper binaries for the home gateway, chiefly the nginx web server, from
 * the directory given by getBinPath(). One shared instance, created on the first getInstance call,
 * drives the flow: runBinaries makes sure the binary directory exists, then runProcess launches
 * the named binary only when isProcess reports it is not running, and picks exec or execNoWait by
 * the process name. As a Wi-Fi observer the instance kills nginx by its pid when the network is
 * going away. runDaemonKiller launches a helper on a background thread and passes it the pids of
 * three other processes.
 */
package com.sec.smarthome.framework.gateway.execute;

import android.content.Context;

import com.sec.smarthome.framework.common.Execute;
import com.sec.smarthome.framework.common.Logger;
import com.sec.smarthome.framework.common.network.observer.WiFiNetworkObserver;
import com.sec.smarthome.framework.gateway.HomeGatewayService;

import java.io.File;
import java.util.Arrays;

public class ExecuteGateway extends Execute implements WiFiNetworkObserver.IWiFiDisconnecting {

	/**
	 * Name of the web server binary, used both to launch it under getBinPath() and to look up its
	 * pid when stopping it.
	 */
	private static final String NGINX = "nginx";

	/**
	 * Set once by getInstance and never cleared, so every caller shares one object and the Context
	 * passed on the first call.
	 */
	private static ExecuteGateway instance = null;

	private ExecuteGateway(Context context) {
		super(context);
	}

	/**
	 * Synchronized so two threads calling at once can't each create an instance; any Context
	 * passed after the first call is ignored.
	 */
	public static synchronized ExecuteGateway getInstance(Context context) {
		if (instance == null) {
			instance = new ExecuteGateway(context);
		}
		return instance;
	}

	/**
	 * Starts the gateway web server from getBinPath() unless it already runs. Nothing is started
	 * while HomeGatewayService.LOAD_NGINX is off. isCheckAlive tells the periodic check from the
	 * first start.
	 */
	public void runBinaries(boolean isCheckAlive) {
		Logger.d("ExecuteGateway", "runBinaries isCheckAlive : " + isCheckAlive);
		if (!HomeGatewayService.LOAD_NGINX) {
			return;
		}
		// The directory has to exist before the binary is started from it; mkdir only logs when it
		// cannot be created, so the start is still attempted.
		mkdir(getBinPath());
		// No extra arguments are given; runProcess skips the start when isProcess already finds
		// nginx, so repeated alive checks don't launch a second copy.
		runProcess(NGINX, null);
	}

	/**
	 * The web server serves the Wi-Fi network, so it is stopped when that network goes away.
	 */
	@Override
	public void onWiFiDisconnecting() {
		String pid = getPid(NGINX);
		// A null pid means no nginx process was found, and nothing is killed then.
		if (pid != null) {
			// execNoWait keeps the Wi-Fi callback from blocking on the kill command.
			execNoWait("kill " + pid, null);
		}
	}

	private void mkdir(String path) {
		File dir = new File(path);
		// File.mkdir creates only the last path element, so it fails when a parent is missing as
		// well as on other errors; an existing path, file or directory, is left alone and nothing
		// is logged.
		if(!dir.exists() && !dir.mkdir()) {
	    	// The log tag is built at run time: each value is XORed with the key at the same index
	    	// and cast to one char, over 14 entries.
	    	int[] intArray    ={3112, 28008, 4140, -64, -29, -100, -64, -64, -30873, 1593, 19803, -62, -19184, 28950};
        	int[] keyIntArray ={3181, 27920, 4169, -93, -106, -24, -91, -121, -30970, 1613, 19774, -75, -19087, 29039};
        	for (int i = 0; i < keyIntArray.length; i++) {
        		intArray[i] = intArray[i] ^ keyIntArray[i];
        	}
        	char[] charArray = new char[intArray.length];
        	for (int i = 0; i < charArray.length; i++) {
        		charArray[i] = (char) intArray[i];
        	}
        	// The log message is built the same way from 18 value and key pairs.
        	int[] msgIntArray    ={31868, -95, -16279, 58, -15, -12, -28553, 22370, 5646, 24926, -51, -54, -72, -60, -24318, 8710, -118, -7405};
        	int[] msgKeyIntArray ={31770, -64, -16384, 86, -108, -112, -28585, 22294, 5729, 24958, -96, -85, -45, -95, -24286, 8802, -29, -7327};
        	for (int i = 0; i < msgKeyIntArray.length; i++) {
        		msgIntArray[i] = msgIntArray[i] ^ msgKeyIntArray[i];
        	}
        	char[] msgCharArray = new char[msgIntArray.length];
        	for (int i = 0; i < msgCharArray.length; i++) {
        		msgCharArray[i] = (char) msgIntArray[i];
        	}
		    Logger.e(new String(charArray).intern(), new String(msgCharArray).intern());
		}
	}
	
	private void runDaemonKiller(final String processName, final String listenAddress) {
		// The work runs on its own thread so the caller doesn't wait for three pid lookups and the
		// exec; the thread is not kept, so it can't be joined or stopped.
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// When processName is already running, the thread ends at once without looking
					// anything up.
					if(!isProcess(processName)) {
						// Each of the three process names is built like the log strings, with 6,
						// 12 and 12 chars, and getPid then looks up its pid.
						int[] pidIntArray1    ={-25769, -87, -14525, 9320, 337, -18};
						int[] pidKeyIntArray1 ={-25736, -57, -14556, 9217, 319, -106};
						for (int i = 0; i < pidKeyIntArray1.length; i++) {
							pidIntArray1[i] = pidIntArray1[i] ^ pidKeyIntArray1[i];
						}
						char[] pidCharArray1 = new char[pidIntArray1.length];
						for (int i = 0; i < pidCharArray1.length; i++) {
							pidCharArray1[i] = (char) pidIntArray1[i];
						}
						String pid1 = getPid(new String(pidCharArray1).intern());

						int[] pidIntArray2    ={-100, -39, -17853, 11114, -35, -16817, -36, -53, -23, -31386, -6, -15};
						int[] pidKeyIntArray2 ={-77, -70, -17877, 11023, -66, -16860, -15, -86, -123, -31473, -116, -108};
						for (int i = 0; i < pidKeyIntArray2.length; i++) {
							pidIntArray2[i] = pidIntArray2[i] ^ pidKeyIntArray2[i];
						}
						char[] pidCharArray2 = new char[pidIntArray2.length];
						for (int i = 0; i < pidCharArray2.length; i++) {
							pidCharArray2[i] = (char) pidIntArray2[i];
						}
						String pid2 = getPid(new String(pidCharArray2).intern());

						int[] pidIntArray3    ={-37, -45, -90, -10380, 6249, 33, 21807, 19034, 26975, 15934, 20069, -16};
						int[] pidKeyIntArray3 ={-12, -96, -41, -10472, 6144, 85, 21834, 19049, 26942, 15950, 19980, -108};
						for (int i = 0; i < pidKeyIntArray3.length; i++) {
							pidIntArray3[i] = pidIntArray3[i] ^ pidKeyIntArray3[i];
						}
						char[] pidCharArray3 = new char[pidIntArray3.length];
						for (int i = 0; i < pidCharArray3.length; i++) {
							pidCharArray3[i] = (char) pidIntArray3[i];
						}
						String pid3 = getPid(new String(pidCharArray3).intern());

						// The command line is the program path under getBinPath(), then
						// listenAddress and the three pids, in this fixed order.
						String[] args = {getBinPath() + processName, listenAddress, pid1, pid2, pid3};

						int[] intArray    ={15385, 23595, 21265, 29766, 9596, 2349, 22882, 1842, -22, -25, -27793, -66, -103, -35};
			        	int[] keyIntArray ={15452, 23635, 21364, 29733, 9481, 2393, 22791, 1909, -117, -109, -27894, -55, -8, -92};
			        	for (int i = 0; i < keyIntArray.length; i++) {
			        		intArray[i] = intArray[i] ^ keyIntArray[i];
			        	}
			        	char[] charArray = new char[intArray.length];
			        	for (int i = 0; i < charArray.length; i++) {
			        		charArray[i] = (char) intArray[i];
			        	}
			        	int[] msgIntArray    ={-33, -49, -116, -14058, -37, -70, -2949, -94, -23, -51, -87, -45, -27033, -36, -69, -55};
			        	int[] msgKeyIntArray ={-101, -114, -55, -13989, -108, -12, -2986, -23, -96, -127, -27, -106, -27083, -4, -127, -23};
			        	for (int i = 0; i < msgKeyIntArray.length; i++) {
			        		msgIntArray[i] = msgIntArray[i] ^ msgKeyIntArray[i];
			        	}
			        	char[] msgCharArray = new char[msgIntArray.length];
			        	for (int i = 0; i < msgCharArray.length; i++) {
			        		msgCharArray[i] = (char) msgIntArray[i];
			        	}
			        	Logger.d(new String(charArray).intern(), new String(msgCharArray).intern() + Arrays.toString(args));
						// Runtime.exec starts the program and returns without waiting; the Process
						// object is dropped, so its exit code and output are never read.
						Runtime.getRuntime().exec(args);
					}
				} catch (Exception e) {
		        	int[] intArray    ={-92, -7906, 26122, 28478, 23884, 14688, 5141, 28749, -9, -27132, -21, -29096, -101, -35};
		        	int[] keyIntArray ={-31, -7834, 26223, 28509, 23865, 14612, 5232, 28682, -106, -27024, -114, -29137, -6, -92};
		        	for (int i = 0; i < keyIntArray.length; i++) {
		        		intArray[i] = intArray[i] ^ keyIntArray[i];
		        	}
		        	char[] charArray = new char[intArray.length];
		        	for (int i = 0; i < charArray.length; i++) {
		        		charArray[i] = (char) intArray[i];
		        	}
		        	int[] msgIntArray    ={-3, -18, -25797, -28, -37, -104, -2257, -32, -30, -28359, 19063, 12843, 17715, -124, -49, -7, -11, -103, -36};
		        	int[] msgKeyIntArray ={-113, -101, -25771, -76, -87, -9, -2228, -123, -111, -28342, 18994, 12869, 17733, -48, -89, -117, -112, -8, -72};
		        	for (int i = 0; i < msgKeyIntArray.length; i++) {
		        		msgIntArray[i] = msgIntArray[i] ^ msgKeyIntArray[i];
		        	}
		        	char[] msgCharArray = new char[msgIntArray.length];
		        	for (int i = 0; i < msgCharArray.length; i++) {
		        		msgCharArray[i] = (char) msgIntArray[i];
		        	}
					Logger.e(new String(charArray).intern(), new String(msgCharArray).intern(), e);
				}
			}
		});
		thread.start();
	}
	
	private void runProcess(String processName, String[] args) {
		if(!isProcess(processName)) {
	    	// The name compared against processName is built from six value and key pairs, the
	    	// same way as the log strings.
	    	int[] intArray    ={-109, -80, -8679, -18, -4, -125};
	    	int[] keyIntArray ={-68, -34, -8578, -121, -110, -5};
	    	for (int i = 0; i < keyIntArray.length; i++) {
	    		intArray[i] = intArray[i] ^ keyIntArray[i];
	    	}
	    	char[] charArray = new char[intArray.length];
	    	for (int i = 0; i < charArray.length; i++) {
	    		charArray[i] = (char) intArray[i];
	    	}
			// this one process is run and waited for, all others are started without waiting
			if(processName.equals(new String(charArray).intern())) {
				exec(getBinPath() + processName, args);
			} else {
				execNoWait(getBinPath() + processName, args);
			}
		}
	}
}
