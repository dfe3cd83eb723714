/*
 * Holds the header values of an SSDP alive notification as plain mutable strings. The constructor
 * gives seven fields defaults built from paired int arrays and sets Ext to the empty string. Each
 * field then has its own getter and setter, which read or replace it with no checks. No field is
 * derived from another, and instances share no state.
 */
package com.sec.smarthome.framework.ssdp;

public class ssdpAliveInfo 
{
	private String Host;
	private String Cache_Control;
	private String Location;
	private String Server;
	private String Urn;
	private String Uuid;
	private String NT;
	private String Ext;

	/**
	 * Every array-built default follows the same steps. A data array and a key array are combined
	 * index by index with XOR, and each int is cast to char, keeping its low 16 bits. The chars
	 * are then joined and interned. Each loop runs over the key length, so a data array shorter
	 * than its key would throw ArrayIndexOutOfBoundsException. The six later blocks repeat these
	 * steps for their own fields.
	 */
	public ssdpAliveInfo()
	{
		int[] hostData = new int[] { -8907, 1844, 1825, -40, -2510, 16, 9511, -49, -7845, -37, -4602, -118, -123, -18575, 17524, 17474, 30784, 29013, 27696, 124 };
		int[] hostKey = new int[] { -8953, 1799, 1816, -10, -2560, 37, 9490, -31, -7831, -18, -4557, -92, -73, -18620, 17476, 17528, 30833, 29036, 27648, 76 };

		// The XOR result overwrites hostData in place, so the array holds the char codes afterward
		// and is used for nothing else.
		for (int i = 0; i < hostKey.length; i++) {
			hostData[i] = hostKey[i] ^ hostData[i];
		}

	    char[] hostChars = null;
	    hostChars = new char[hostData.length];
	
	    for( int i = 0; i < hostChars.length; i++) {
	        hostChars[i] = (char)hostData[i];			
	    }
	
	    // Interning returns the pooled instance, so the Host defaults of separate instances are
	    // the same String object.
	    Host = String.valueOf(hostChars).intern();
		
		int[] cacheControlData = new int[] { 7936, -28, -96, -86, -30941, 16983, -54, -88, -27359, 4145, -93 };
		int[] cacheControlKey = new int[] { 8045, -123, -40, -121, -30910, 16944, -81, -107, -27376, 4105, -109 };

		for (int i = 0; i < cacheControlKey.length; i++) {
			cacheControlData[i] = cacheControlKey[i] ^ cacheControlData[i];
		}

	    char[] cacheControlChars = null;
	    cacheControlChars = new char[cacheControlData.length];
	
	    for( int i = 0; i < cacheControlChars.length; i++) {
	        cacheControlChars[i] = (char)cacheControlData[i];			
	    }
	
	    Cache_Control = String.valueOf(cacheControlChars).intern();
		
		// The same steps as for Host, with a longer pair of arrays. Both arrays of a pair must
		// keep equal length whenever either is edited.
		int[] locationData = new int[] { -11, -92, -12208, 9313, 4467, -23, -42, -1679, -128, -15, -16091, -55, -1769, -118, -85, -28344, 30750, -61, -124, -19433, 14365, -74, -49, -24292, -69, -128, -6803, 7012, -51, -20916, 10605, 17241, -69, -10718 };
		int[] locationKey = new int[] { -99, -48, -12252, 9233, 4425, -58, -7, -1727, -82, -63, -16117, -7, -1735, -70, -111, -28296, 30766, -13, -76, -19400, 14451, -39, -95, -24199, -1, -27, -6885, 6925, -82, -20951, 10563, 17185, -42, -10674 };

		for (int i = 0; i < locationKey.length; i++) {
			locationData[i] = locationKey[i] ^ locationData[i];
		}

	    char[] locationChars = null;
	    locationChars = new char[locationData.length];
	
	    for( int i = 0; i < locationChars.length; i++) {
	        locationChars[i] = (char)locationData[i];			
	    }
	
	    Location= String.valueOf(locationChars).intern();
		
		int[] serverData = new int[] { -32, -24302, -53, -20626, -54, -5, -28149, 28504, 30826, 23343, -21, -37, -29, -37, -27893, 23422, 20846, 24343, -52, -66, -25042, 31863, -62, -23704, 1070, 23079, -50, -23190, -124, -37, -92, -70 };
		int[] serverKey = new int[] { -95, -24196, -81, -20708, -91, -110, -28049, 28536, 30811, 23297, -37, -5, -80, -109, -27813, 23377, 20831, 24377, -7, -98, -24964, 31762, -93, -23804, 1114, 23106, -91, -23227, -46, -22, -118, -119 };

		for (int i = 0; i < serverKey.length; i++) {
			serverData[i] = serverKey[i] ^ serverData[i];
		}

	    char[] serverChars = null;
	    serverChars = new char[serverData.length];
	
	    for( int i = 0; i < serverChars.length; i++) {
	        serverChars[i] = (char)serverData[i];			
	    }
	
	    Server = String.valueOf(serverChars).intern();
		
		// The blocks are independent, so NT being built before Uuid and Urn does not affect their
		// values.
		int[] ntData = new int[] { -54, -16551, -56, -45, -5853, 20556, -121, -4317, 17982, -115, -61, -125, -73, -113, -125, -4830, -70, -22, -31401, 9555, -27, -94, -14785, -63, -17, -31141, -6, -81, -1, -20224, -90, -117, -49, -29940, 26981, -101, -3566, -50, -21708, -56 };
		int[] ntKey = new int[] { -65, -16597, -90, -23, -5808, 20527, -17, -4282, 18003, -20, -80, -82, -62, -1, -19, -4782, -105, -123, -31451, 9524, -33, -58, -14758, -73, -122, -31176, -97, -107, -79, -20145, -24, -50, -117, -29847, 26899, -14, -3471, -85, -21746, -7 };

		for (int i = 0; i < ntKey.length; i++) {
			ntData[i] = ntKey[i] ^ ntData[i];
		}

	    char[] ntChars = null;
	    ntChars = new char[ntData.length];
	
	    for( int i = 0; i < ntChars.length; i++) {
	        ntChars[i] = (char)ntData[i];			
	    }
	
	    NT= String.valueOf(ntChars).intern();
		
		int[] uuidData = new int[] { -17613, 595, 24932, -95, -86, -26618, -54, -2, -3, -49, -439, -104, -21678, -19, -16299, -111, -98, -21176, -31, -13235, 30816, 22113, 22097, -24, -114, -69, -8702, 13086, -37, -71, -29321, -74, -10982, -45, -71, -29059 };
		int[] uuidKey = new int[] { -17662, 609, 24919, -107, -104, -26574, -6, -57, -48, -2, -389, -85, -21658, -64, -16284, -93, -83, -21124, -52, -13192, 30806, 22102, 22121, -59, -21, -34, -8653, 13100, -24, -115, -29420, -43, -10961, -27, -114, -29115 };

		for (int i = 0; i < uuidKey.length; i++) {
			uuidData[i] = uuidKey[i] ^ uuidData[i];
		}

	    char[] uuidChars = null;
	    uuidChars = new char[uuidData.length];
	
	    for( int i = 0; i < uuidChars.length; i++) {
	        uuidChars[i] = (char)uuidData[i];			
	    }
	
	    Uuid= String.valueOf(uuidChars).intern();
		    
		int[] urnData = new int[] { 30265, 19043, 105, -89, -36, -35, -17387, -33, -3559, -122, -2479, -89, -10470, 14190, -83, -8445, 25631, -119, -109, -2467, -20, -90, -15069, -48, -118, -123, -101, -2766, 22368, 9237, 28759, 8521, 8279, -52, -102, -18 };
		int[] urnKey = new int[] { 30282, 18944, 1, -62, -79, -68, -17306, -14, -3476, -10, -2497, -41, -10441, 14081, -33, -8348, 25637, -19, -10, -2517, -123, -59, -15034, -22, -28, -22, -11, -2729, 22308, 9328, 28705, 8480, 8244, -87, -96, -33 };

		for (int i = 0; i < urnKey.length; i++) {
			urnData[i] = urnKey[i] ^ urnData[i];
		}

	    char[] urnChars = null;
	    urnChars = new char[urnData.length];
	
	    for( int i = 0; i < urnChars.length; i++) {
	        urnChars[i] = (char)urnData[i];			
	    }
	
	    Urn = String.valueOf(urnChars).intern();

		// The only default not built from arrays.
		Ext = "";
	}	
	
	/**
	 * Each getter returns the last stored value, which is the constructor default unless a setter
	 * replaced it.
	 */
	public String getCache_Control()
	{
		return Cache_Control;
	}
	
	/**
	 * The EXT accessor pair reads and writes the field Ext.
	 */
	public String getEXT()
	{
		return Ext;
	}
	
	public String getHost()
	{
		return Host;
	}
	
	public String getLocation()
	{
		return Location;
	}
	
	public String getNT()
	{
		return NT;
	}
	
	public String getServer()
	{
		return Server;
	}
	
	public String getUrn()
	{
		return Urn;
	}
	
	public String getUuid()
	{
		return Uuid;
	}
	
	/**
	 * Each setter stores the reference it is given, and accepts null or empty strings.
	 */
	public void setCache_Control(String str)
	{
		Cache_Control = str;
	}
	
	public void setEXT(String str)
	{
		Ext = str;
	}

	/**
	 * A new Host value replaces the constructor default for this instance only.
	 */
	public void setHost(String str)
	{
		Host = str;
	}
	
	public void setLocation(String str)
	{
		Location = str;
	}
	
	public void setNT(String str)
	{
		NT = str;
	}
	
	public void setServer(String str)
	{
		Server = str;
	}
	
	public void setUrn(String str)
	{
		Urn = str;
	}
	
	public void setUuid(String str)
	{
		Uuid = str;
	}
}
