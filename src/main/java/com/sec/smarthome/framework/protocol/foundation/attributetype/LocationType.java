package com.sec.smarthome.framework.protocol.foundation.attributetype;

/**
 * List of available locations which can be stored in family members.
 */
public enum LocationType {
	/**
	 * Unknown location.
	 */
	Unknown,
	/**
	 * World Wide location.
	 */
	World_Wide,
	/**
	 * Asia.
	 */
	Asia,
	/**
	 * North America.
	 */
	North_America,
	/**
	 * South America.
	 */
	South_America,
	/**
	 * Europe.
	 */
	Europe,
	/**
	 * Middle East.
	 */
	Middle_East,
	/**
	 * Africa.
	 */
	Africa,
	/**
	 * Oceania.
	 */
	Oceania
}
