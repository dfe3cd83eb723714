package com.sec.smarthome.framework.protocol.foundation.attributetype;

/**
 * List of available message type to FamilyHub.
 */
public enum MessageType {
	/**
	 * Image.
	 */
	Image,
	/**
	 * Text.
	 */
	Text,
	/**
	 * PhotoAlbum.
	 */
	PhotoAlbum,
	/**
	 * FamilyMember.
	 */
	FamilyMember,
	/**
	 * Whiteboard.
	 */
	Whiteboard
}
