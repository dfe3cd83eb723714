/*
 * Stack states with int codes 0 to 6, which convert both ways through getValue and getSHPState.
 */
package Sec.Shp;

public enum SHPStates {
	SHP_UNKNOWN(0),
	SHP_STARTING(1),
	SHP_STARTED(2),
	SHP_STOPPING(3),
	SHP_STOPPED(4),
	SHP_FAILED(5),
	SHP_INTERNAL_STOPPED(6);
	private int value;

	private SHPStates(int value) {
		this.value = value;
	}
	
	private SHPStates() {
	}

	public int getValue() {
		return value;
	}
	/**
	 * A linear search over values; a code outside 0 to 6, such as -1, matches nothing and yields
	 * SHP_UNKNOWN.
	 */
	public static SHPStates getSHPState(int shpState) {
		SHPStates returnSHPState = SHP_UNKNOWN;
		
		for ( SHPStates state: SHPStates.values( ) ) {
			if ( state.getValue( ) == shpState ) {
				returnSHPState = state;
				break;
			}
		}
		
		return ( returnSHPState );
	}
}
