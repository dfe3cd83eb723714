package com.samsung.common.customerservice;

/**
 * Country code to customer service phone number lookups, one table for washers and one for room
 * air conditioners.
 */
public class ServiceCenterNums {
	/**
	 * Returns null when no Washer_ServiceCenter constant name matches the code, ignoring case.
	 * Callers must handle that.
	 */
	public static String getServiceCenterNum(String country_code) {
		String retURL = null;
		
		// Constant names are unique, so at most one entry matches and the scan never overwrites a
		// result.
		for(Washer_ServiceCenter item : Washer_ServiceCenter.values()) {
			if(item.toString().equalsIgnoreCase(country_code))
				retURL = item.getCenterNum();
		}
		return retURL;
	}
	/**
	 * Same lookup over the RAC table. Its key set differs: KR, TW_2 and GH_2 exist only for
	 * washers, so those codes return null here.
	 */
	public static String getRACServiceCenterNum(String country_code) {
		String retURL = null;
		
		for(RAC_ServiceCenter item : RAC_ServiceCenter.values()) {
			if(item.toString().equalsIgnoreCase(country_code))
				retURL = item.getCenterNum();
		}
		return retURL;
	}
	
	// 세탁기 CS센터 리스트
	public enum Washer_ServiceCenter {
		
		// 한국
		KR("555-0101"), 
		// 캐나다
		CA("555-0102"), 
		// 멕시코
		MX("555-0103"), 
		// 미국
		US("555-0102"), 
		// 아르헨티나
		AR("555-0104\u00a0"), 
		// 우루구아이
		UY("555-0105"), 
		// 파라과이
		PY("555-0106"), 
		// 브라질
		BR("555-0107"), 
		// 칠레
		CL("555-0108"), 
		// 볼리번
		BO("555-0109"), 
		// 콜롬비아
		CO("555-0110"), 
		// 코스타리카
		CR("555-0111"), 
		// 도미니카
		DM("555-0112"), 
		// 에콰도르
		EC("555-0113"), 
		// 엘살바도르
		SV("555-0114"), 
		// 과테말라
		GT("555-0115"), 
		// 온두라스
		HN("555-0116\u00a0"), 
		// 자메이카
		JM("555-0117"), 
		// 니카라과
		NI("555-0118"), 
		// 파나마
		PA("555-0119"), 
		// 페루
		PE("555-0120\u00a0"), 
		// 푸에르토리코
		PR("555-0121"), 
		// 트리니다드토바고
		TT("555-0102"), 
		// 베네수엘라
		VE("555-0122"), 
		// 오스트리아
		AT("555-0123"), 
		// 벨기에
		BE("555-0124"), 
		// 보스니아
		BA("555-0125"), 
		// 불가리아
		BG("555-0126\u00a0"), 
		// 크로아티아
		HR("555-0127"), 
		// 체코
		CZ("555-0128"), 
		// 덴마크
		DK("555-0129"), 
		// 핀란드
		FI("555-0130"), 
		// 프랑스
		FR("555-0131"), 
		// 독일
		DE("555-0132"), 
		// 키프로스
		CY("555-0133"), 
		// 그리스
		GR("555-0133"), 
		// 헝가리
		HU("555-0134"), 
		// 이탈리아
		IT("555-0135"), 
		// 룩셈부르크
		LU("555-0136"), 
		// 몬테네그로
		ME("555-0137"), 
		// 네덜란드
		NL("555-0138"), 
		// 노르웨이
		NO("555-0139"), 
		// 폴란드
		PL("555-0140"), 
		// 포루투칼
		PT("555-0141"), 
		// 루마니아
		RO("555-0142"), 
		// 세르비아
		RS("555-0143"), 
		// 슬로바키야
		SK("555-0144"), 
		// 스페인
		ES("555-0145"), 
		// 스웨덴
		SE("555-0146\u00a0"), 
		// 스위스
		CH("555-0147"), 
		// 영국
		GB("555-0148"), 
		// 아일랜드
		IE("555-0149"), 
		// 리히텐쉬타인
		LI("555-0150"), 
		// 라트비아
		LV("555-0151"), 
		// 에스토니아
		EE("555-0119"), 
		// 러시아
		RU("555-0152"), 
		// 조지아
		GE("555-0153"), 
		// 아르메니아
		AM("555-0154"), 
		// 아제르바이잔
		AZ("555-0155"), 
		// 카자흐스탄
		KZ("555-0156"), 
		// 우즈베키스탄
		UZ("555-0156"), 
		// 키르기즈스탄
		KG("555-0157"), 
		// 타지키스탄
		TJ("555-0156"), 
		// 몽골
		MN("555-0158"), 
		// 우크라이나
		UA("555-0159"), 
		// 벨라루스	(Belarus)
		BY("555-0160"), 
		// 몰도바	(Moldova (republic))
		MD("555-0161"), 
		// 호주	(Australia)
		AU("555-0162\u00a0"), 
		// 뉴질랜드	(New Zealand)
		NZ("\u00a0555-0163"), 
		// 중국	(China)
		CN("555-0164"), 
		// 홍콩	(Hong Kong)
		HK("555-0165"), 
		// 인도	(India)
		IN("555-0166"), 
		// 인도네시아	(Indonesia)
		ID("555-0167"), 
		// 일본	(Japan)
		JP("555-0168"), 
		// 말레이시아	(Malaysia)
		MY("555-0169"), 
		// 필리핀	(Philippines)
		PH("555-0170"), 
		// 싱가포르	(Singapore)
		SG("555-0171"), 
		// 태국	(Thailand)
		TH("555-0172"), 
		// 타이완	(Taiwan)1
		TW("555-0173"), 
		// 타이완	(Taiwan)2
		TW_2("555-0174"), 
		// 베트남	(Vietnam)
		VN("555-0175"), 
		// 아랍에미레이트(U.A.E)
		AE("555-0135"),
		// 오만	(Oman)
		OM("555-0135"), 
		// 쿠웨이트
		KW("555-0176"), 
		// 바레인
		BH("555-0177"), 
		// 카타르
		QA("555-0178"), 
		// 이집트
		EG("555-0179"), 
		// 요르단
		JO("555-0180"), 
		// 시리아
		SY("555-0181"), 
		// 이란
		IR("555-0182"), 
		// 모로코
		MA("555-0183"), 
		// 사우디아라비아
		SA("555-0184"), 
		// 터키
		TR("555-0185"), 
		// 나이지리아
		NG("555-0186"), 
		// 가나
		GH("555-0187"), 
		// 가나2
		GH_2("555-0188"), 
		// 코트디부아르
		CI("555-0189"), 
		// 세네갈
		SN("555-0190"), 
		// 카메룬
		CM("555-0191"), 
		// 케냐
		KE("555-0192\u00a0"), 
		// 우간다
		UG("555-0193"), 
		// 탄자니아
		TZ("555-0194"), 
		// 남아프리카공화국
		ZA("555-0195\u00a0"), 
		// 보츠와나
		BW("555-0196"), 
		// 나미비아
		NA("555-0197"), 
		// 앙골라
		AO("555-0198"), 
		// 잠비아
		ZM("555-0199"), 
		// 마케도니아
		MK("555-0200"); 
		
		private String centerNum;
		
		Washer_ServiceCenter(String centerNum) {
			this.centerNum = centerNum;
		}
		
		public String getCenterNum() {
			return this.centerNum;
		}
	}
	
	// 에어컨 CS센터 리스트
	public enum RAC_ServiceCenter {
		/**
		 * Several countries share one number (CA, US and TT all use 555-0102), so a number cannot
		 * be mapped back to a single country.
		 */
		CA("555-0102"), 
		MX("555-0103"), 
		US("555-0102"), 
		AR("555-0104"), 
		UY("555-0105"), 
		PY("555-0106"), 
		BR("555-0107"), 
		CL("555-0135"), 
		BO("555-0109"), 
		CO("555-0201"), 
		CR("555-0111"), 
		DM("555-0112"), 
		EC("555-0113"), 
		SV("555-0114"), 
		GT("555-0115"), 
		HN("555-0116"), 
		JM("555-0117"), 
		NI("555-0118"), 
		PA("555-0119"), 
		PE("555-0202"), 
		PR("555-0121"), 
		TT("555-0102"),
		
		VE("555-0122"),
		AT("555-0203"), 
		BE("555-0124"), 
		BA("555-0204"), 
		BG("555-0205"), 
		HR("555-0206"), 
		CZ("555-0207"), 
		DK("555-0208"), 
		FI("555-0209"), 
		FR("555-0210"), 
		/**
		 * The trailing "*" on DE and PL is part of the stored string, so a dialer gets it unless
		 * the caller strips it.
		 */
		DE("555-0211*"), 
		CY("555-0212"), 
		GR("555-0213"), 
		HU("555-0134"), 
		IT("555-0135"), 
		LU("555-0214"), 
		ME("555-0215"), 
		NL("555-0138"), 
		NO("555-0216"), 
		PL("555-0217*"), 
		PT("555-0141"), 
		RO("555-0218"), 
		RS("555-0143"), 
		SK("555-0219"), 
		ES("555-0220"),
		
		SE("555-0221"), 
		CH("555-0222"), 
		GB("555-0223"), 
		IE("555-0149"), 
		LI("555-0150"), 
		LV("555-0151"), 
		EE("555-0119"), 
		RU("555-0152"), 
		GE("555-0153"), 
		AM("555-0154"), 
		AZ("555-0155"), 
		KZ("555-0156"), 
		UZ("555-0156"), 
		KG("555-0157"), 
		TJ("555-0156"), 
		MN("555-0158"), 
		UA("555-0159"), 
		BY("555-0160"), 
		MD("555-0161"), 
		AU("555-0224"),
		
		/**
		 * NZ here holds the same number as SK, unlike the washer table; entries are independent
		 * per table, not checked against each other.
		 */
		NZ("555-0219"),
		CN("555-0164"),
		HK("555-0225"), 
		IN("555-0226"), 
		ID("555-0227"), 
		JP("555-0168"), 
		MY("555-0169"), 
		PH("555-0228"), 
		SG("555-0171"), 
		TH("555-0229"), 
		TW("555-0173"),
		
		VN("555-0230"),
		AE("555-0135"), 
		OM("555-0135"), 
		KW("555-0176"), 
		BH("555-0177"), 
		QA("555-0178"), 
		EG("555-0179"), 
		JO("555-0180"), 
		SY("555-0181"), 
		IR("555-0182"), 
		MA("555-0183"), 
		SA("555-0184"), 
		TR("555-0231"), 
		NG("555-0186"), 
		GH("555-0187"), 
		CI("555-0232"), 
		SN("555-0190"), 
		CM("555-0233"), 
		KE("555-0234"), 
		UG("555-0235"), 
		TZ("555-0236"), 
		ZA("555-0195\u00a0"), 
		BW("555-0196"), 
		NA("555-0197"), 
		AO("555-0198"), 
		ZM("555-0199"), 
		MK("555-0200");
		
		private String centerNum;
		
		RAC_ServiceCenter(String centerNum) {
			this.centerNum = centerNum;
		}
		
		public String getCenterNum() {
			return this.centerNum;
		}
	}
}
