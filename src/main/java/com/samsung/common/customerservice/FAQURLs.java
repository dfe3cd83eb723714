/*
 * Maps a country code, or a COUNTRY_LANG code such as BE_FR, to the mobile FAQ support page by
 * matching it against the FAQURL constant names.
 */
package com.samsung.common.customerservice;

public class FAQURLs {

	public FAQURLs() {
	}

	/**
	 * Compares every constant's name ignoring case, so "be_fr" and "BE_FR" both give the BE_FR
	 * URL. Names are unique, so at most one matches. An unlisted code returns null, and so does
	 * null, because equalsIgnoreCase(null) is false.
	 */
	public static String getFAQURL(String country_code) {
		String retURL = null;

		for(FAQURL i : FAQURL.values()) {
			if(i != FAQURL.UNKNOWN && i.toString().equalsIgnoreCase(country_code)) retURL = i.getCountryURL();
		}

		return retURL;
	}

	/**
	 * Language variants use the form COUNTRY_LANG, for example BE_FR. UNKNOWN's "--" is no URL,
	 * so getFAQURL never matches it and "unknown" gives null.
	 */
	public enum FAQURL {
		/**
		 * KR uses a different host from the rest. US ends at "/us/support/" instead of
		 * supportMain.do.
		 */
		KR			("http://m.service-center.example/online/reserveMain.do"), 
		BE			("http://m.vendor.example/be/support/main/supportMain.do"), 
		BE_FR		("http://m.vendor.example/be_fr/support/main/supportMain.do"), 
		FR			("http://m.vendor.example/fr/support/main/supportMain.do"), 
		DE			("http://m.vendor.example/de/support/main/supportMain.do"), 
		IT			("http://m.vendor.example/it/support/main/supportMain.do"), 
		NL			("http://m.vendor.example/nl/support/main/supportMain.do"), 
		PL			("http://m.vendor.example/pl/support/main/supportMain.do"), 
		ES			("http://m.vendor.example/es/support/main/supportMain.do"), 
		CH			("http://m.vendor.example/ch/support/main/supportMain.do"), 
		CH_FR		("http://m.vendor.example/ch_fr/support/main/supportMain.do"), 
		GB			("http://m.vendor.example/uk/support/main/supportMain.do"), 
		AU			("http://m.vendor.example/au/support/main/supportMain.do"), 
		CN			("http://m.vendor.example/cn/support/main/supportMain.do"), 
		IR			("http://m.vendor.example/iran/support/main/supportMain.do"), 
		US			("http://m.vendor.example/us/support/"), 
		CA			("http://m.vendor.example/ca/support/main/supportMain.do"), 
		CA_FR		("http://m.vendor.example/ca_fr/support/main/supportMain.do"), 
		UNKNOWN		("--");

		/**
		 * Set once by the constructor and returned unchanged by getCountryURL.
		 */
		private String countryURL;

		FAQURL(String countryURL) {
			this.countryURL = countryURL;
		}

		public String getCountryURL() {
			return countryURL;
		}
	}
}
