package com.sec.smarthome.framework.protocol.foundation.attributetype;

/** Hardware, software, firmware and other version types */
public enum VersionType {
	/**
	* The version of the hardware
	*/
   Hardware,
   /**
	* The version of the software
	*/
   Software,
   /**
	* The version of the firmware
	*/
   Firmware,
   /**
	* The version of the protocol
	*/
   Protocol,
   /**
	* The free form manufacturer specific version
	*/
   Manufacturer_Specific
}
