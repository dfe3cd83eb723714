package com.samsung.common.customerservice;

/**
 * Maps a country code to its support manual URL through the ManualURL enum.
 */
public class ManualURLs {

	public static String getManualURL(String country_code) {
		String retURL = null;
		
		// Matching uses the constant name and ignores case, so "be" and "BE" both find BE. A null
		// code matches nothing and returns null, and so does "unknown", which names no page.
		for(ManualURL item : ManualURL.values()) {
			if(item != ManualURL.UNKNOWN && item.toString().equalsIgnoreCase(country_code))
				retURL = item.getCountryURL();
		}
		
		return retURL;
	}
	
	/**
	 * Constant names are the lookup keys, so renaming one changes which country code it answers
	 * to. The _FR constants are only reached from the language popup.
	 */
	public enum ManualURL {
		
		// 한국
		KR("http://m.servicecenter.example/online/downLoadMain.do"), 
		// 벨기에
		BE("http://m.support.example/be/support/main/supportMain.do"), 
		// 벨기에 (프랑스)
		BE_FR("http://m.support.example/be_fr/support/main/supportMain.do"), 
		// 프랑스
		FR("http://m.support.example/fr/support/main/supportMain.do"), 
		// 독일
		DE("http://m.support.example/de/support/main/supportMain.do"), 
		// 이탈리아
		IT("http://m.support.example/it/support/main/supportMain.do"), 
		// 네덜란드
		NL("http://m.support.example/nl/support/main/supportMain.do"), 
		// 폴란드
		PL("http://m.support.example/pl/support/main/supportMain.do"), 
		// 스페인
		ES("http://m.support.example/es/support/main/supportMain.do"), 
		// 스위스
		CH("http://m.support.example/ch/support/main/supportMain.do"), 
		// 스위스 (프랑스)
		CH_FR("http://m.support.example/ch_fr/support/main/supportMain.do"), 
		// 영국
		GB("http://m.support.example/uk/support/main/supportMain.do"), 
		// Australia
		AU("http://m.support.example/au/support/main/supportMain.do"),
		// China
		CN("http://m.support.example/cn/support/main/supportMain.do"),
		// Iran
		IR("http://m.support.example/iran/support/main/supportMain.do"),
		// USA
		US("http://m.support.example/us/support/"),
		// Canada
		CA("http://m.support.example/ca/support/main/supportMain.do"), 
		// Canada (french)
		CA_FR("http://m.support.example/ca_fr/support/main/supportMain.do"),

		/**
		 * "--" is not a usable URL, so getManualURL never matches this constant.
		 */
		UNKNOWN("--");
		
		private String countryURL;
		
		ManualURL(String countryURL) {
			this.countryURL = countryURL;
		}
		
		public String getCountryURL() {
			return this.countryURL;
		}
	}
}
