/*
 * Log levels passed to native code as ints, from silent at -3 up to debug at 1.
 */
package Sec.Shp;

public enum SHPLogType {
	SHP_LOG_TYPE_SILENT(-3),
	SHP_LOG_TYPE_ERROR(-2),
	SHP_LOG_TYPE_WARN(-1),
	SHP_LOG_TYPE_INFO(0),
	SHP_LOG_TYPE_DEBUG(1);	
	
	private int value;

	private SHPLogType( int value ) {
		this.value = value;
	}
	
	private SHPLogType( ) {
	}

	public int getValue( ) {
		return ( value );
	}
}
