package com.sec.smarthome.framework.protocol.foundation.attributetype;

/** List of available internal locations of a building */
public enum InternalLocationType {
	/**The room in a house where the family members spend their leisure time together.*/
	Living_Room,
	/**The room in a house where you can sleep.*/
	Bed_Room,
	/**The room in a house where you can study.*/
	Study_Room,
	/**The room in a house where you can eat your meal.*/
	Dining_Room,
	/**The room used to cook and to serve food.*/
	Kitchen,
	/**The room used to wash and go to the toilet.*/
	Bathroom,
	/**The room in a house where you can wash your laundry.*/
	Laundry_Room,
	/**The unheated room, pantry, cellar near the wall used to keep extra food and other equipment.*/
	Storage_Room,
	/**The platform attached to the building to allow the people to go outside.**/
	Balcony,
	/**The ground area on a high level adjacent to a building where you can rest outside.**/
	Terrace,
	/**The garden of a house.**/
	Garden,
	/**The garage of a building where vehicles are parked and repaired.**/
	Parking_Garage,
	/**The waiting room at a building entrance.**/
	Lobby,
	/**The front door used by main dwellers.**/
	Main_Entrance,
	/**The window of a house.**/
	Window,
	/**The door of a house.**/
	Door,
	/**List of unspecified internal locations*/
	Others
}
