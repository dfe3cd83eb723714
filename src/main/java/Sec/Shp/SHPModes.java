/*
 * Operating modes with int codes, which convert both ways through getValue and getSHPMode.
 */
package Sec.Shp;

public enum SHPModes {
	NORMAL_MODE(0),
	EASY_SETUP_MODE(1),
	REGISTRATION_MODE(2);

	private int value;

	private SHPModes(int value) {
		this.value = value;
	}
	
	private SHPModes() {
	}

	public int getValue() {
		return value;
	}
	/**
	 * Unknown codes fall back to NORMAL_MODE; for example 7 matches nothing and returns
	 * NORMAL_MODE.
	 */
	public static SHPModes getSHPMode(int shpMode) {
		SHPModes returnSHPMode = NORMAL_MODE;
		
		for ( SHPModes mode: SHPModes.values( ) ) {
			if ( mode.getValue( ) == shpMode ) {
				returnSHPMode = mode;
				break;
			}
		}
		
		return ( returnSHPMode );
	}
}
