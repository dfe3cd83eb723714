package com.samsung.comm_protocol;

public final class R {
	public static final class dimen {
		public static final int activity_horizontal_margin=0x7f050000;
	}
	public static final class style {
        public static final int AppBaseTheme=0x7f060000;
	}
}
