/*
 * Lists the wind direction settings an attribute can take, with Unknown at ordinal zero.
 */
package com.sec.smarthome.framework.protocol.foundation.attributetype;

public enum WindDirectionType {
	Unknown,
	Auto,
	Off,
	Fix,
	All,
	Up_And_Low,
	Left_And_Right,
	Wide,
	Center,
	Left,
	Right,
	Direct,
	Indirect,
	Long,
	Vertical,
	Horizon,
	Middle,
	Swing
}
