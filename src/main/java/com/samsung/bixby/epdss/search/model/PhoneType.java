/*
 * Maps phone kinds to English and Korean labels and a coarser number category, with NONE as the
 * fallback for text that does not parse.
 */
package com.samsung.bixby.epdss.search.model;

public enum PhoneType {
    MOBILE("Mobile", "휴대전화", "phone"),
    HOME("Home", "집", "home"),
    WORK("Work", "직장", "office"),
    WORKFAX("Work Fax", "직장 팩스", "phone"),
    HOMEFAX("Home Fax", "집 팩스", "phone"),
    PAGER("Pager", "호출기", "phone"),
    CUSTOM("Custom", "커스텀", "phone"),
    OTHER("Other", "기타", "other"),
    NONE("NONE", "NONE", "NONE");

    private final String ko;
    private final String en;
    private final String numberType;

    PhoneType(String en, String ko, String numberType){
        this.ko = ko;
        this.en = en;
        this.numberType = numberType;
    }

    /**
     * Matching ignores case by uppercasing, so "mobile" gives MOBILE; null or unknown text yields
     * NONE instead of throwing, and "Work Fax" also gives NONE because its uppercase form keeps
     * the space.
     */
    public static PhoneType convert(String value){
        try {
            return PhoneType.valueOf(value.toUpperCase());
        } catch (IllegalArgumentException | NullPointerException e){
            return NONE;
        }
    }

    public String getNumberType(){
        return numberType;
    }

    /**
     * Only the exact tag "ko-KR" selects Korean; null, empty or any other tag, including "ko",
     * returns English.
     */
    public String getPhoneTypeName(String languageModel){
        if (languageModel == null || languageModel.isEmpty()) return en;
        if (languageModel.equals("ko-KR")){
            return ko;
        }
        return en;
    }
}
