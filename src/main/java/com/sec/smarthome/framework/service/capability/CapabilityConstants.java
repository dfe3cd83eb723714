package com.sec.smarthome.framework.service.capability;

/**
 * Capability 관련 상수 정의
 */
public class CapabilityConstants {

	/**
	 * Uri 정의
	 */
	public interface Uri {
		/** capability */
		public static final String CAPABILITY = "/capability";
	}

	/**
	 * GET, POST, PUT, DELETE 구분
	 */
	public interface CmdId {
		/** capability get */
		public static final int GET = 241211;
	}
}
