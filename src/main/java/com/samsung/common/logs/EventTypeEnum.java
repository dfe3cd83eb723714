/*
 * Maps log event kinds to three-digit codes, with related kinds sharing a first digit, such as the
 * two HomeChat controls at 210 and 220.
 */
package com.samsung.common.logs;

public enum EventTypeEnum {
	MultiControl ("110"),
	SingleControl ("120"),
	HomeChatMultiControl ("210"),
	HomeChatSingleControl ("220"),
	HomeView ("310"),
	AbnormalDetection ("410"),
	Error ("420"),
	TaskComplete ("430"), 
	Maintenance ("440"),
	CustomerService ("510"), 
	Setting ("610");

	
	private String value = null;
	
	EventTypeEnum (String s){
		this.value = s;
	}
	
	public String getValue(){
		return value;
	}
}
