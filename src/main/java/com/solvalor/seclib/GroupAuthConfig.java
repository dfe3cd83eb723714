package com.solvalor.seclib;

/**
 * Settings of the group id calls (scaCreateGID and the like). The app makes none of these calls,
 * so nothing here is read or set from Java.
 */
public class GroupAuthConfig
{
	/**
	 * The class has no fields, so an instance carries no settings.
	 */
	public GroupAuthConfig()
	{
	}
}
