package com.sec.smarthome.framework.service.action;

/**
 * 액션 관련 상수 정의
 */
public class ActionConstants {

	/**
	 * Uri 정의
	 */
	public interface Uri {
		/** 액션 */
		public static final String ACTIONS = "/actions";
		/** 특정 액션 */
		public static final String ACTION_BY_ID = "/actions/";
	}

	/**
	 * GET, POST, PUT, DELETE 구분
	 */
	public interface CmdId {
		/** 액션 전체 Get */
		public static final int GET = 24000;
		/** 특정 액션 Get */
		public static final int GET_BY_ID = 24001;
		/** 액션 Post */
		public static final int POST = 24002;
		/** 특정 액션 Put */
		public static final int PUT_BY_ID = 24003;
		/** 특정 액션 Delete */
		public static final int DELETE_BY_ID = 24004;
		/** 액션 전체 Delete */
		public static final int DELETE_ACTIONS = 24005;
	}
}
