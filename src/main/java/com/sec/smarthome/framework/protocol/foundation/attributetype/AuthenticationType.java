package com.sec.smarthome.framework.protocol.foundation.attributetype;

/**
 * List of available authentications for FridgeVision and Look-in service.
 */
public enum AuthenticationType {
	/** If door is opened or authenticated using password pad */
	Password,
	/** If door authenticated using card.*/
	Card,
	/** If door authenticated using fingerprint.*/
	Fingerprint,
	/** If door authenticated using NFC.*/
	NFC, 
	/** If door authenticated using USB drive.*/
	USB,
	/**
	 * The mechanical button was pressed to open it.
	 */
	Button
}
