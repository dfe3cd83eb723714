package com.solvalor.seclib;

/**
 * Settings of an additional group, handed to addGroup. The app adds no group, so nothing here
 * is read or set from Java.
 */
public class GroupConfig
{
	/**
	 * The class has no fields, so an instance carries no settings.
	 */
	public GroupConfig()
	{
	}
}
