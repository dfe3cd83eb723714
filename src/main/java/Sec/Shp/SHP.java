package Sec.Shp;

import Sec.Shp.DeviceFinder.IDeviceFinder;
import Sec.Shp.Notification.ISubscriptionManager;

import java.util.HashMap;
import java.util.Map;

/**
 * This is Java adapter for the C++ SHP classes.
 */
public class SHP  {
	  
	/**
	 * One SHP per context name, shared across callers; all access goes through the static
	 * synchronized methods.
	 */
	static private Map<String, SHP> nativeHandlers  = new HashMap<String, SHP>();
	  
	private long  nativeSHP;
	/**
	 * Maps each native listener handle to its Java listener so removeSHPListener can find the
	 * handle to release.
	 */
	private 	  Map<Long, ISHPListener> nativeListenersMap = 
  				  	new HashMap<Long, ISHPListener>();

	private native boolean stop ( long context,boolean isInternalStop ) throws Exception;
	private native boolean start( long context, long deviceHandle ) throws Exception;
	private native long getDeviceFinder( long context) throws Exception;
	private native boolean isStarted ( long context ) throws Exception;
	private native boolean isSCSConnected ( long context ) throws Exception;
	private native SHPStates getSHPState( long context ) throws Exception;
	private native long setSHPListener ( long context, ISHPListener listener ) throws Exception;
	private native void removeSHPListener ( long context,long  nativeListener ) throws Exception;
	private native long getConfiguration ( long context ) throws Exception;
	private native boolean setConfiguration ( long context, long configuration ) throws Exception;
	private native boolean validateConfiguration( long context, Configuration configuration) throws Exception;
	private native boolean validateMyDevice( long context, Device myDevice) throws Exception;
	private static native long constructNative( );
	private native long getContext( long context );
	private native long getSubscriptionManager( long context)throws Exception;
	private native SHPModes getSHPMode ( long context ) throws Exception;
	private native boolean setSHPMode ( long context, int mode, String changedIP, boolean isEasySetupThroughDeviceDiscovery, long peerDeviceHandle ) throws Exception;
	private native boolean configureSqliteSubscriptionManager ( long context );
	private native boolean configureFileBasedSubscriptionManager ( long context );
	private native boolean getSimulatorFlag ( long context ) throws Exception;
	private native void setSimulatorFlag ( long context, boolean isSimulator ) throws Exception;
	private native int getTimer ( long context, int type ) throws Exception;
	private native void setTimer ( long context, int type, int timerValue ) throws Exception;
	private native boolean deviceUpdateToSHS( long context, long device) throws Exception;
	private static native boolean setSHPLogLevel( int level) throws Exception;
	private static native void deleteNative( long context );
	private native boolean isRequiresAuthModeForDT( long context );
	private native void setRequiresAuthModeForDT( long context, boolean isTrue );
	private native boolean isAuthModeEnabled( long context );
	private native void setAuthMode( long context, boolean isTrue );
	private static native void configureClassLoader(java.lang.ClassLoader classLoader);

	IDeviceFinder mDeviceFinder = null;
	ISubscriptionManager mSubscriptionManager = null;
	private Configuration m_configuration;
	
	
	/**
	 * Load the native libraries explicitly for this class only if explicitly told to do so.
	 */
	public static void loadNativeLibaries( boolean useSqliteSubscriptionStore, boolean useFileSubscriptionStore, boolean useRemoteDBConnector )
	{
		// Sqlite and file stores are mutually exclusive, so the request is rejected before any
		// library is loaded.
		if ( (useSqliteSubscriptionStore == true) && (useFileSubscriptionStore == true) ) {
			throw new UnsatisfiedLinkError( "Can not use both Sqlite db and file db at same time" );
		}
		
		// A missing C++ runtime is tolerated here; if shp really needs it, the later loadLibrary
		// call will fail instead.
		try {
			
			System.loadLibrary("gnustl_shared");
			
		} catch ( UnsatisfiedLinkError e ) {
			
			//some phone may not have it so just ignore it
		}
		
		// Tries each set of OpenSSL library names in turn; only the last pair is allowed to throw
		// to the caller.
		try{
			
			System.loadLibrary("crypto_android");
			System.loadLibrary("ssl_android");
			
		}catch(UnsatisfiedLinkError e){
			
			try {
				
				System.loadLibrary("libeay32");
				System.loadLibrary("ssleay32");
				
			} catch ( UnsatisfiedLinkError ule ) {
				
				System.loadLibrary("crypto");
				System.loadLibrary("ssl");
			}
		}
		
		// These are loaded after the crypto libraries, which they may link against.
		System.loadLibrary("shp");
		System.loadLibrary("shpjni");
		System.loadLibrary("shphttpsconnector");
		System.loadLibrary("shphttpsconnectorjni");

		// The subscription manager library is loaded before the store library for whichever store
		// was chosen; with neither flag set, no store is loaded.
		if ( useSqliteSubscriptionStore == true ) {			
			
			System.loadLibrary("subscriptionmanager");
			System.loadLibrary("sqlite3");
			System.loadLibrary("sqlitesubscriptionstore");
			System.loadLibrary("sqlitedbjni");
			
		} else if ( useFileSubscriptionStore == true ) {
			
			System.loadLibrary("subscriptionmanager");
			System.loadLibrary("filedbsubscriptionstore");
			System.loadLibrary("filedbjni");
		}
	}


	private SHP( long context ) {
		super();
		
		nativeSHP = context;
	}


	/**
	 * Get an existing/new instance of SHP the given context name.
	 * @param contextName - Unique context name as string.
	 */
	public static synchronized SHP getInstance( String contextName ){
		
		SHP myInstance = null;
		
		myInstance = nativeHandlers.get( contextName );
		if (myInstance == null) {
			
			long contextHandle = constructNative();
			myInstance = new SHP( contextHandle );
			nativeHandlers.put(contextName, myInstance);
		}
		return myInstance;
	}

	/**
	 * Linear search that asks native code for each instance's context; returns null when no
	 * instance matches.
	 */
	public static synchronized String getContextName( long context ) {	
		String contextName = null;
		for ( String s : nativeHandlers.keySet() ) {
			SHP mShp = nativeHandlers.get( s );
			if (mShp.getContext( ) == context ) {
				contextName = s;
				break;
			}
		}	

		return contextName;
	}
	/**
	 * Destroys the instance of C++ SHP object related to the given context name.
	 * @param myInstanceContextName - Unique context name as string.
	 */
	public static synchronized void destroyInstance ( String myInstanceContextName ){
		
		///must acquire map lock to protect from the same time stop and destroy/new instance
		SHP myInstance = null;
		
		myInstance = nativeHandlers.get(myInstanceContextName);
		
		if ( myInstance != null ) {
			nativeHandlers.remove(myInstanceContextName);
			deleteNative( myInstance.nativeSHP );
			myInstance.nativeSHP = 0;
			//delete device finder
			myInstance.mDeviceFinder = null;
			myInstance.mSubscriptionManager = null;
		}		
	}
	
	/**
	 * Starts the SHP stack
	 * @param myDevice - local device information as Sec.Shp.Device object
	 */
	public boolean start(Device myDevice) throws Exception {
		return (this.start ( this.nativeSHP, myDevice.getNativeHandle() )); 
	}

	/**
	 * Stops the SHP stack
	 */
	public boolean stop( ) throws Exception {
		return (this.stop ( this.nativeSHP,false )); 
	}

	public boolean stop( boolean isInternalStop ) throws Exception {
		return (this.stop ( this.nativeSHP,isInternalStop )); 
	}

	/**
	 * Check for is SHP stack started.
	 */
	public boolean isStarted() throws Exception {
		return ( this.isStarted( this.nativeSHP ) );
	}
	
	public boolean isSCSConnected() throws Exception {
		return ( this.isSCSConnected( this.nativeSHP ) );
	}
	
	/**
	 * Get SHP stack's state.
	 */
	public SHPStates getSHPState() throws Exception {
		return (this.getSHPState(this.nativeSHP));
	}
	
	/**
	 * Gets the Configuration, set by previous call of setConfiguration().
	 * Before calling setConfiguration(), return default Configuration object
	 */
	public Configuration getConfiguration( ) throws Exception {
		if ( m_configuration == null )
		{
			m_configuration = new Configuration();
			setConfiguration( m_configuration );
		}
		
		return ( m_configuration );
	}
	
	/**
	 * Sets the configuration.
	 * @param configuration is to set the configuration values.
	 * All configurations, refer the Configuration class
	 * This function will not validate the configuration.
	 */
	public boolean setConfiguration( Configuration configuration ) throws Exception { 
		m_configuration = configuration;
		return ( this.setConfiguration( nativeSHP, configuration.nativeHandle ) );
	}



	/**
	 * Registers listener.
	 * @param  listener is the SHP listener to register.
	 */
	public void setSHPListener ( ISHPListener listener ) throws Exception {
		long nativeListenr = setSHPListener(nativeSHP, listener);
		nativeListenersMap.put(nativeListenr, listener);
	}

	/**
	 * Removes the SHP listener.
	 * @param listener is to remove from the list
	 */
	public void removeSHPListener ( ISHPListener listener ) throws Exception {
		
		// Listeners are compared by identity, not equals. A handle value of zero counts as not
		// found, so nothing is removed for it.
		if ( listener != null ) {
			long keyFound = 0;
			
			for (Long key : nativeListenersMap.keySet())
			{
				ISHPListener liste = nativeListenersMap.get(key);
				
				if ( liste == listener ) {
					keyFound = key.longValue();
					break;
				}
			}
			if ( keyFound != 0 ) {
				// Native removal happens before the map entry is dropped; if it throws, the entry
				// stays in the map.
				removeSHPListener ( this.nativeSHP, keyFound );
				nativeListenersMap.remove(keyFound);
			}
		}
	}
	
	/**
	 * Gets the Device finder object, to get device finder interface.
	 */
	public IDeviceFinder getDeviceFinder(  ) throws Exception {
		
		if ( this .  mDeviceFinder == null ) {
			
			long nativeMDeviceFinder = getDeviceFinder( this.nativeSHP );
			this.mDeviceFinder = new IDeviceFinder( nativeMDeviceFinder );
		}
		
		return this .   mDeviceFinder ;
	}
	/**
	 * Gets the subscription Manager object, to get subscription manager interface.
	 */
	public ISubscriptionManager getSubscriptionManager(  ) throws Exception {
		
		if ( this .  mSubscriptionManager == null ) {
			
			long nativeSubscriptionManager = getSubscriptionManager( this.nativeSHP );			
			// A zero handle is not cached, so the next call asks native code again.
			if (nativeSubscriptionManager == 0){
				return null;
			}
			this.mSubscriptionManager = new ISubscriptionManager( nativeSubscriptionManager );
		}
		
		return this .   mSubscriptionManager ;
	}
	
	public long getContext() {
		return (getContext(this.nativeSHP));
	}

	/**
	 * Configures the class loader used by the native code.
	 */
	public static void configCurrentClassLoader( java.lang.ClassLoader classLoader ) {
		configureClassLoader( classLoader );
	}
	
	/**
	 * Gets the SHP operating mode: normal, easy setup or registration.
	 */
	public SHPModes getSHPMode() throws Exception {
		return (this.getSHPMode(this.nativeSHP));
	}

	/**
	 * Sets the SHP operating mode.
	 * @param mode
	 * 	NORMAL_MODE - 0
	 *  EASY_SETUP_MODE - 1
	 *  REGISTRATION_MODE - 2
	 * @param changedIP the changed IP
	 * @param isEasySetupThroughDeviceDiscovery - is easy setup through devicefinder directly
	 * @param peerDevice Pass device reference when the isEasySetupThroughDeviceDiscovery is false
	 */
	public boolean setSHPMode (int mode, String changedIP , boolean isEasySetupThroughDeviceDiscovery,Device peerDevice) throws Exception {
		return ( this.setSHPMode( this.nativeSHP , mode, changedIP , isEasySetupThroughDeviceDiscovery ,peerDevice.getNativeHandle()) );
	}
	
	/**
	 * Uses device discovery with no peer device (handle 0), and ignores the native result.
	 */
	public void setSHPMode(int mode, String changedIP ) throws Exception
	{
		this.setSHPMode( this.nativeSHP , mode, changedIP , true ,0);
	}
	
	/**
	 * Configures to use of Sqlite DB persistence.
	 */
	public void configureSqliteSubscriptionManager() 
	{
		configureSqliteSubscriptionManager( nativeSHP );
	}

	/**
	 * Configures to use of File DB persistence.
	 */
	public void configureFileBasedSubscriptionManager() 
	{
		configureFileBasedSubscriptionManager( nativeSHP );
	}
	
	/**
	 * Gets the SHP simulator mode.
	 */
	public boolean getSimulatorFlag ( ) throws Exception{
		
		return ( this.getSimulatorFlag( this.nativeSHP ) );
	}

	/**
	 * Sets the SHP simulator mode.
 	 * @param isSimulator if it sets to true, SHP will run for simulator mode.
	 */
	public void setSimulatorFlag (boolean isSimulator) throws Exception {
		
		setSimulatorFlag( this.nativeSHP, isSimulator );
	}

	/**
	 * Gets the SHP timer values for EASYSETUP_TIMER, DEVICE_TOKEN_WAITING_TIMER and SUBSCRIPTION_EXPIRE_TIMER configurations.
	 * @param timerType the timer to get.
	 */
	public int getTimer (TimerType timerType) throws Exception {
		
		return ( this.getTimer( this.nativeSHP, timerType.getValue() ) );
	}

	/**
	 * Sets the SHP timer values for EASYSETUP_TIMER, DEVICE_TOKEN_WAITING_TIMER and SUBSCRIPTION_EXPIRE_TIMER configurations.
	 * @param timerType the timer to set.
	 * @param value timer value.
	 */
	public void setTimer(TimerType timerType, int value) throws Exception {
		
		setTimer( this.nativeSHP, timerType.getValue(), value );
	}
	
	/** 
	 * Update the device information to the SHS server
	 * @param myDevice - local device information as Sec.Shp.Device object        
	 * @return true on successful updation.
	 */
	public boolean deviceUpdateToSHS( Device myDevice ) throws Exception {
		
		return ( this.deviceUpdateToSHS( this.nativeSHP, myDevice.getNativeHandle() ) );
	}
	
	public static boolean setSHPLogLevel( SHPLogType shpLogLevel ) throws Exception{
		return setSHPLogLevel( shpLogLevel.getValue() );
	}

	public boolean isRequiresAuthModeForDT() {
		return ( this.isRequiresAuthModeForDT( this.nativeSHP ) );
	}

	public void setRequiresAuthModeForDT( boolean requiresAuthMode ) {
		this.setRequiresAuthModeForDT( this.nativeSHP, requiresAuthMode );
	}

	public boolean isAuthModeEnabled() {
		return ( this.isAuthModeEnabled( this.nativeSHP ) );
	}

	public void setAuthMode( boolean enableAuthMode ) {
		this.setAuthMode( this.nativeSHP, enableAuthMode );
	}
}
