/*
 * Pairs each country constant with a two-letter code and resolves a code back to its constant.
 * getCountryCode returns the code stored at construction. parse scans the constants in declaration
 * order for an exact match and throws when none matches. UNKNOWN is an ordinary entry with code
 * "--", so parse("--") returns it instead of failing.
 */
package com.samsung.appliance.com.devinterface;

public class CountryEnums {
    /**
     * 국가코드
     */
    public enum CountryEnum {
        KOREA("KR"),
        CANADA("CA"),
        MEXICO("MX"),
        UNITED_STATES("US"),
        ARGENTINA("AR"),
        URUGUAY("UY"),
        PARAGUAY("PY"),
        BRAZIL("BR"),
        CHILE("CL"),
        BOLIVIA("BO"),
        COLOMBIA("CO"),
        COSTARICA("CR"),
        DOMINICA("DM"),
        ECUADOR("EC"),
        ELSALVADOR("SV"),
        GUATEMALA("GT"),
        HONDURAS("HN"),
        JAMAICA("JM"),
        NICARAGUA("NI"),
        PANAMA("PA"),
        PERU("PE"),
        PUERTORICO("PR"),
        TRINIDADTOBAGO("TT"),
        VENEZUELA("VE"),
        AUSTRIA("AT"),
        BELGIUM("BE"),
        BOSNIA("BA"),
        BULGARIA("BG"),
        CROATIA("HR"),
        CZECH("CZ"),
        DENMARK("DK"),
        FINLAND("FI"),
        FRANCE("FR"),
        GERMANY("DE"),
        CYPRUS("CY"),
        GREECE("GR"),
        HUNGARY("HU"),
        ITALY("IT"),
        LUXEMBOURG("LU"),
        MONTENEGRO("ME"),
        NETHERLANDS("NL"),
        NORWAY("NO"),
        POLAND("PL"),
        PORTUGAL("PT"),
        ROMANIA("RO"),
        SERBIA("RS"),
        SLOVAKIA("SK"),
        SPAIN("ES"),
        SWEDEN("SE"),
        SWITZERLAND("CH"),
        UNITED_KINGDOM("GB"),
        IRELAND("IE"),
        LITHUANIA("LT"),
        LATVIA("LV"),
        ESTONIA("EE"),
        RUSSIA("RU"),
        GEORGIA("GE"),
        ARMENIA("AM"),
        AZERBAIJAN("AZ"),
        KAZAKHSTAN("KZ"),
        UZBEKISTAN("UZ"),
        KYRGYZSTAN("KG"),
        TADJIKISTAN("TJ"),
        MONGOLIA("MN"),
        UKRAINE("UA"),
        BELARUS("BY"),
        MOLDOVA("MD"),
        AUSTRALIA("AU"),
        NEWZEALAND("NZ"),
        CHINA("CN"),
        HONGKONG("HK"),
        INDIA("IN"),
        INDONESIA("ID"),
        JAPAN("JP"),
        MALAYSIA("MY"),
        PHILIPPINES("PH"),
        SINGAPORE("SG"),
        THAILAND("TH"),
        TAIWAN("TW"),
        VIETNAM("VN"),
        UAE("AE"),
        OMAN("OM"),
        KUWAIT("KW"),
        BAHRAIN("BH"),
        QATAR("QA"),
        EGYPT("EG"),
        JORDAN("JO"),
        SYRIA("SY"),
        IRAN("IR"),
        MOROCCO("MA"),
        SAUDIARABIA("SA"),
        TURKEY("TR"),
        NIGERIA("NG"),
        GHANA("GH"),
        COTEDIVOIRE("CI"),
        SENEGAL("SN"),
        CAMEROON("CM"),
        KENYA("KE"),
        UGANDA("UG"),
        TANZANIA("TZ"),
        SOUTHAFRICA("ZA"),
        BOTSWANA("BW"),
        NAMIBIA("NA"),
        ANGOLA("AO"),
        ZAMBIA("ZM"),
        ISRAEL("IL"),
        ALGERIA("DZ"),
        TUNISIA("TN"),
        LIBYA("LY"),
        LEBANON("LB"),
        IRAQ("IQ"),
        PALESTINE("PS"),
        LEVANT("LE"),
        MACEDONIA("MK"),
        UNKNOWN("--");

        /**
         * Set once by the constructor and never reassigned, so each constant's code is fixed for
         * the run.
         */
        private String countryCode;

        private CountryEnum(String countryCode) {
            this.countryCode = countryCode;
        }

        /**
         * 국가 코드를 가져온다
         *
         * @return 국가 코드
         */
        public String getCountryCode() {
            return countryCode;
        }

        /**
         * 국가 코드로 국가를 반환한다
         *
         * @param countryCode 국가 코드
         * @return 국가
         */
        public static CountryEnum parse(String countryCode) {
            // Starts as null so that a miss can be detected after the loop.
            CountryEnum ret = null;
            for (CountryEnum i : CountryEnum.values()) {
                // The comparison uses String.equals on the stored code, so it is case-sensitive:
                // "KR" gives KOREA, while "kr" or " KR" match nothing. A null argument also
                // matches nothing, because equals(null) returns false.
                if (i.getCountryCode().equals(countryCode)) {
                    ret = i;
                    // Stops at the first matching constant.
                    break;
                }
            }

            if (ret == null) {
                // Any unmatched code, null included, ends here; for example, parse("XX") throws
                // IllegalArgumentException with the message "XX is not a contant."
                throw new IllegalArgumentException(countryCode + " is not a contant.");
            }
            return ret;
        }

    }
}
