/*
 * Wraps a native network connection monitor, holding its handle and the handle of at most one
 * registered listener as longs, where 0 means none. The constructor creates the native monitor,
 * and start and stop pass its handle, plus a host name for start, to native code. Setting and
 * removing a listener pair up through the stored listener handle. destroy frees the native
 * monitor, and finalize calls it as a fallback.
 */
package Sec.Shp;

public class NetworkConnMonitor {
	private long nativeInterfaceMonitor;
	private long nativeListener;
	
	private native  long    constructNative     ( );
	
	private native  long    setNetworkConnListener( long nativeConnectionMonitor, INetworkConnMonitorListener connectivityChangesListener ) throws Exception;
	
	private native  boolean start         ( long context, String address ) throws Exception;
    private native  boolean stop          ( long context ) throws Exception;
   
	private native void     deleteNative  	    ( long context );
	
	private native void removeNetworkConnListener( long nativeConnectionMonitor, long nativeListener ) throws Exception;
		
	
	public NetworkConnMonitor( ) throws Exception {
		this.nativeInterfaceMonitor = constructNative( );
		this.nativeListener         = 0;
	}
	
	protected void finalize( ) throws Throwable {
		destroy( );
		super.finalize( );
	}
	
	public void destroy( ) {
		// Zeroing the handle after deleteNative makes any repeat call, including the one from
		// finalize, do nothing.
		if ( this.nativeInterfaceMonitor != 0 ) {
			deleteNative( this.nativeInterfaceMonitor );
			this.nativeInterfaceMonitor = 0;
		}
	}
	
	public boolean setNetworkConnListener( INetworkConnMonitorListener connectivityChangesListener ) throws Exception {
		boolean result = false;
		
		// Only one listener at a time: a second call prints a notice, keeps the stored handle and
		// returns false.
		if( 0 != this.nativeListener ) {  
			System.out.println( "Already set Network Conn Listener, so remove that listener before calling.!!" );
		}
		else{
			this.nativeListener = setNetworkConnListener( this.nativeInterfaceMonitor, connectivityChangesListener );
			// A zero handle from native registration counts as failure, so false is returned and a
			// later call may try again.
			if( 0 != this.nativeListener ) {
				result = true;
			}
		}
		
		return result;
	}

	public void removeNetworkConnListener( ) throws Exception {
		if( 0 != this.nativeListener ) {
			removeNetworkConnListener( this.nativeInterfaceMonitor, this.nativeListener );
			// Resetting to 0 lets setNetworkConnListener accept a new listener afterwards.
			this.nativeListener = 0;
			System.out.println("removed network change listener.!!");
		}else{
			System.out.println("removed network change listener Already.!!");
		}
	}
		
	
	public boolean start(String hostName) throws Exception {
      	
		 return this.start( this.nativeInterfaceMonitor, hostName );
	}

	
	public boolean stop( ) throws Exception {
		return this.stop( this.nativeInterfaceMonitor );
	}
   
}
