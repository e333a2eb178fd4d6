/*
 * Holds one enterprise record as 38 String properties, each read and written through its own plain
 * get/set pair with no logic between them. Nothing is parsed, validated or derived, and a value
 * set on one field never changes another. So the whole-address, split-address and GPS fields, the
 * three province/city/district groups and the several ID fields can disagree unless callers keep
 * them aligned. Every field starts null, and no accessor has to be called before any other.
 */
package com.fenvaza.fenvaza.bean;

/**
 * Only the implicit no-argument constructor exists, and equals, hashCode and toString are
 * inherited from Object. Two instances holding identical values are therefore not equal, and
 * hash-based collections treat them as different keys.
 */
public class BLBean {
    /**
     * Every field in this class is a String whatever its name suggests, so numbers, dates and
     * coordinates are held as text; an empty string and null are both accepted and kept distinct.
     */
    private String ENTERPRISE_BUSINESS_CARD_OCR_STATUS;
    private String ENTERPRISE_NAME_CH;
    private String ENTERPRISE_STATUS;
    private String ENTERPRISE_REGISTER_ID;
    /**
     * ENTERPRISE_ID and ENTERPRISE_REGISTER_ID are separate slots, and setting one leaves the
     * other untouched.
     */
    private String ENTERPRISE_ID;
    /**
     * The full register address is stored apart from the split fields below (city, district,
     * formatted address, GPS, province), and none of them is computed from another.
     */
    private String ENTERPRISE_REGISTER_ADDRESS;
    private String ENTERPRISE_COUNTRY_ID;
    /**
     * This province/city/district trio is independent of both the bank trio and the
     * register-address fields, even when they describe the same place.
     */
    private String ENTERPRISE_PROVINCE;
    private String ENTERPRISE_CITY;
    private String ENTERPRISE_DISTRICT;
    private String ENTERPRISE_BANK_ADDRESS;
    private String ENTERPRISE_TEL;
    private String ENTERPRISE_BANK_NAME;
    /**
     * The bank location has its own country ID, province, city and district, so the enterprise and
     * its bank can hold different places without either overwriting the other.
     */
    private String ENTERPRISE_BANK_COUNTRY_ID;
    private String ENTERPRISE_BANK_PROVINCE;
    private String ENTERPRISE_BANK_CITY;
    private String ENTERPRISE_BANK_DISTRICT;
    private String ENTERPRISE_BANK_ID;
    private String ENTERPRISE_OWNER;
    /**
     * Capital is text, so any sum or comparison needs the caller to parse it and to handle null,
     * empty or non-numeric content.
     */
    private String ENTERPRISE_CAPITAL;
    /**
     * No date format is enforced here; whatever text the setter receives is returned unchanged.
     */
    private String ENTERPRISE_TIME;
    private String ENTERPRISE_TYPE;
    private String ENTERPRISE_INDUSTRY;
    private String ENTERPRISE_ORGANIZATION;
    private String ENTERPRISE_USED_NAME;
    private String ENTERPRISE_NAME_EN;
    private String ENTERPRISE_INSURED;
    /**
     * As with capital, this count is text, so "12" and "012" are different values here even though
     * they parse to the same number.
     */
    private String ENTERPRISE_PEOPLE;
    private String ENTERPRISE_SCOPE;
    /**
     * Start and end of the validity range are set separately and never compared, so the bean can
     * hold an end earlier than its start, or only one of the two.
     */
    private String ENTERPRISE_VALID_DATE_START;
    private String ENTERPRISE_VALID_DATE_END;
    private String ENTERPRISE_REGISTER_ADDRESS_CITY;
    private String ENTERPRISE_REGISTER_ADDRESS_DISTRICT;
    private String ENTERPRISE_REGISTER_ADDRESS_FORMAT_ADDRESS;
    /**
     * GPS is a single string; no latitude/longitude split or format is imposed.
     */
    private String ENTERPRISE_REGISTER_ADDRESS_GPS;
    private String ENTERPRISE_REGISTER_ADDRESS_PROVINCE;
    /**
     * Identifier fields kept as String keep leading zeros and letters exactly as supplied, which a
     * numeric type would not.
     */
    private String ENTERPRISE_TAXPAYER_REGISTER_ID;
    private String ENTERPRISE_UNIVERSAL_CREDIT_ID_AGENCY_CODE;

    /**
     * Accessor names keep the upper-case field names verbatim. Under the JavaBeans rule, a name
     * whose first two letters are capitals is not decapitalized, so this pair exposes a property
     * called ENTERPRISE_BUSINESS_CARD_OCR_STATUS. Renaming a getter or setter renames that
     * property for any tool that reads it by reflection.
     */
    public String getENTERPRISE_BUSINESS_CARD_OCR_STATUS() {
        return ENTERPRISE_BUSINESS_CARD_OCR_STATUS;
    }

    /**
     * Each setter stores its argument without trimming or checking it, and passing null returns
     * the field to its initial state.
     */
    public void setENTERPRISE_BUSINESS_CARD_OCR_STATUS(String ENTERPRISE_BUSINESS_CARD_OCR_STATUS) {
        this.ENTERPRISE_BUSINESS_CARD_OCR_STATUS = ENTERPRISE_BUSINESS_CARD_OCR_STATUS;
    }

    /**
     * Returns the stored reference directly; String is immutable, so a caller cannot alter the
     * bean through it.
     */
    public String getENTERPRISE_NAME_CH() {
        return ENTERPRISE_NAME_CH;
    }

    public void setENTERPRISE_NAME_CH(String ENTERPRISE_NAME_CH) {
        this.ENTERPRISE_NAME_CH = ENTERPRISE_NAME_CH;
    }

    public String getENTERPRISE_STATUS() {
        return ENTERPRISE_STATUS;
    }

    public void setENTERPRISE_STATUS(String ENTERPRISE_STATUS) {
        this.ENTERPRISE_STATUS = ENTERPRISE_STATUS;
    }

    public String getENTERPRISE_REGISTER_ID() {
        return ENTERPRISE_REGISTER_ID;
    }

    public void setENTERPRISE_REGISTER_ID(String ENTERPRISE_REGISTER_ID) {
        this.ENTERPRISE_REGISTER_ID = ENTERPRISE_REGISTER_ID;
    }

    public String getENTERPRISE_ID() {
        return ENTERPRISE_ID;
    }

    public void setENTERPRISE_ID(String ENTERPRISE_ID) {
        this.ENTERPRISE_ID = ENTERPRISE_ID;
    }

    public String getENTERPRISE_REGISTER_ADDRESS() {
        return ENTERPRISE_REGISTER_ADDRESS;
    }

    public void setENTERPRISE_REGISTER_ADDRESS(String ENTERPRISE_REGISTER_ADDRESS) {
        this.ENTERPRISE_REGISTER_ADDRESS = ENTERPRISE_REGISTER_ADDRESS;
    }

    public String getENTERPRISE_COUNTRY_ID() {
        return ENTERPRISE_COUNTRY_ID;
    }

    public void setENTERPRISE_COUNTRY_ID(String ENTERPRISE_COUNTRY_ID) {
        this.ENTERPRISE_COUNTRY_ID = ENTERPRISE_COUNTRY_ID;
    }

    public String getENTERPRISE_PROVINCE() {
        return ENTERPRISE_PROVINCE;
    }

    public void setENTERPRISE_PROVINCE(String ENTERPRISE_PROVINCE) {
        this.ENTERPRISE_PROVINCE = ENTERPRISE_PROVINCE;
    }

    public String getENTERPRISE_CITY() {
        return ENTERPRISE_CITY;
    }

    public void setENTERPRISE_CITY(String ENTERPRISE_CITY) {
        this.ENTERPRISE_CITY = ENTERPRISE_CITY;
    }

    public String getENTERPRISE_DISTRICT() {
        return ENTERPRISE_DISTRICT;
    }

    public void setENTERPRISE_DISTRICT(String ENTERPRISE_DISTRICT) {
        this.ENTERPRISE_DISTRICT = ENTERPRISE_DISTRICT;
    }

    public String getENTERPRISE_BANK_ADDRESS() {
        return ENTERPRISE_BANK_ADDRESS;
    }

    public void setENTERPRISE_BANK_ADDRESS(String ENTERPRISE_BANK_ADDRESS) {
        this.ENTERPRISE_BANK_ADDRESS = ENTERPRISE_BANK_ADDRESS;
    }

    public String getENTERPRISE_TEL() {
        return ENTERPRISE_TEL;
    }

    public void setENTERPRISE_TEL(String ENTERPRISE_TEL) {
        this.ENTERPRISE_TEL = ENTERPRISE_TEL;
    }

    public String getENTERPRISE_BANK_NAME() {
        return ENTERPRISE_BANK_NAME;
    }

    public void setENTERPRISE_BANK_NAME(String ENTERPRISE_BANK_NAME) {
        this.ENTERPRISE_BANK_NAME = ENTERPRISE_BANK_NAME;
    }

    public String getENTERPRISE_BANK_COUNTRY_ID() {
        return ENTERPRISE_BANK_COUNTRY_ID;
    }

    public void setENTERPRISE_BANK_COUNTRY_ID(String ENTERPRISE_BANK_COUNTRY_ID) {
        this.ENTERPRISE_BANK_COUNTRY_ID = ENTERPRISE_BANK_COUNTRY_ID;
    }

    public String getENTERPRISE_BANK_PROVINCE() {
        return ENTERPRISE_BANK_PROVINCE;
    }

    public void setENTERPRISE_BANK_PROVINCE(String ENTERPRISE_BANK_PROVINCE) {
        this.ENTERPRISE_BANK_PROVINCE = ENTERPRISE_BANK_PROVINCE;
    }

    public String getENTERPRISE_BANK_CITY() {
        return ENTERPRISE_BANK_CITY;
    }

    public void setENTERPRISE_BANK_CITY(String ENTERPRISE_BANK_CITY) {
        this.ENTERPRISE_BANK_CITY = ENTERPRISE_BANK_CITY;
    }

    public String getENTERPRISE_BANK_DISTRICT() {
        return ENTERPRISE_BANK_DISTRICT;
    }

    public void setENTERPRISE_BANK_DISTRICT(String ENTERPRISE_BANK_DISTRICT) {
        this.ENTERPRISE_BANK_DISTRICT = ENTERPRISE_BANK_DISTRICT;
    }

    public String getENTERPRISE_BANK_ID() {
        return ENTERPRISE_BANK_ID;
    }

    public void setENTERPRISE_BANK_ID(String ENTERPRISE_BANK_ID) {
        this.ENTERPRISE_BANK_ID = ENTERPRISE_BANK_ID;
    }

    public String getENTERPRISE_OWNER() {
        return ENTERPRISE_OWNER;
    }

    public void setENTERPRISE_OWNER(String ENTERPRISE_OWNER) {
        this.ENTERPRISE_OWNER = ENTERPRISE_OWNER;
    }

    public String getENTERPRISE_CAPITAL() {
        return ENTERPRISE_CAPITAL;
    }

    public void setENTERPRISE_CAPITAL(String ENTERPRISE_CAPITAL) {
        this.ENTERPRISE_CAPITAL = ENTERPRISE_CAPITAL;
    }

    public String getENTERPRISE_TIME() {
        return ENTERPRISE_TIME;
    }

    public void setENTERPRISE_TIME(String ENTERPRISE_TIME) {
        this.ENTERPRISE_TIME = ENTERPRISE_TIME;
    }

    public String getENTERPRISE_TYPE() {
        return ENTERPRISE_TYPE;
    }

    public void setENTERPRISE_TYPE(String ENTERPRISE_TYPE) {
        this.ENTERPRISE_TYPE = ENTERPRISE_TYPE;
    }

    public String getENTERPRISE_INDUSTRY() {
        return ENTERPRISE_INDUSTRY;
    }

    public void setENTERPRISE_INDUSTRY(String ENTERPRISE_INDUSTRY) {
        this.ENTERPRISE_INDUSTRY = ENTERPRISE_INDUSTRY;
    }

    public String getENTERPRISE_ORGANIZATION() {
        return ENTERPRISE_ORGANIZATION;
    }

    public void setENTERPRISE_ORGANIZATION(String ENTERPRISE_ORGANIZATION) {
        this.ENTERPRISE_ORGANIZATION = ENTERPRISE_ORGANIZATION;
    }

    public String getENTERPRISE_USED_NAME() {
        return ENTERPRISE_USED_NAME;
    }

    public void setENTERPRISE_USED_NAME(String ENTERPRISE_USED_NAME) {
        this.ENTERPRISE_USED_NAME = ENTERPRISE_USED_NAME;
    }

    public String getENTERPRISE_NAME_EN() {
        return ENTERPRISE_NAME_EN;
    }

    public void setENTERPRISE_NAME_EN(String ENTERPRISE_NAME_EN) {
        this.ENTERPRISE_NAME_EN = ENTERPRISE_NAME_EN;
    }

    public String getENTERPRISE_INSURED() {
        return ENTERPRISE_INSURED;
    }

    public void setENTERPRISE_INSURED(String ENTERPRISE_INSURED) {
        this.ENTERPRISE_INSURED = ENTERPRISE_INSURED;
    }

    public String getENTERPRISE_PEOPLE() {
        return ENTERPRISE_PEOPLE;
    }

    public void setENTERPRISE_PEOPLE(String ENTERPRISE_PEOPLE) {
        this.ENTERPRISE_PEOPLE = ENTERPRISE_PEOPLE;
    }

    public String getENTERPRISE_SCOPE() {
        return ENTERPRISE_SCOPE;
    }

    public void setENTERPRISE_SCOPE(String ENTERPRISE_SCOPE) {
        this.ENTERPRISE_SCOPE = ENTERPRISE_SCOPE;
    }

    public String getENTERPRISE_VALID_DATE_START() {
        return ENTERPRISE_VALID_DATE_START;
    }

    public void setENTERPRISE_VALID_DATE_START(String ENTERPRISE_VALID_DATE_START) {
        this.ENTERPRISE_VALID_DATE_START = ENTERPRISE_VALID_DATE_START;
    }

    public String getENTERPRISE_VALID_DATE_END() {
        return ENTERPRISE_VALID_DATE_END;
    }

    /**
     * Setting the end date does not read ENTERPRISE_VALID_DATE_START, so the two may be set in
     * either order.
     */
    public void setENTERPRISE_VALID_DATE_END(String ENTERPRISE_VALID_DATE_END) {
        this.ENTERPRISE_VALID_DATE_END = ENTERPRISE_VALID_DATE_END;
    }

    public String getENTERPRISE_REGISTER_ADDRESS_CITY() {
        return ENTERPRISE_REGISTER_ADDRESS_CITY;
    }

    public void setENTERPRISE_REGISTER_ADDRESS_CITY(String ENTERPRISE_REGISTER_ADDRESS_CITY) {
        this.ENTERPRISE_REGISTER_ADDRESS_CITY = ENTERPRISE_REGISTER_ADDRESS_CITY;
    }

    public String getENTERPRISE_REGISTER_ADDRESS_DISTRICT() {
        return ENTERPRISE_REGISTER_ADDRESS_DISTRICT;
    }

    public void setENTERPRISE_REGISTER_ADDRESS_DISTRICT(String ENTERPRISE_REGISTER_ADDRESS_DISTRICT) {
        this.ENTERPRISE_REGISTER_ADDRESS_DISTRICT = ENTERPRISE_REGISTER_ADDRESS_DISTRICT;
    }

    public String getENTERPRISE_REGISTER_ADDRESS_FORMAT_ADDRESS() {
        return ENTERPRISE_REGISTER_ADDRESS_FORMAT_ADDRESS;
    }

    public void setENTERPRISE_REGISTER_ADDRESS_FORMAT_ADDRESS(String ENTERPRISE_REGISTER_ADDRESS_FORMAT_ADDRESS) {
        this.ENTERPRISE_REGISTER_ADDRESS_FORMAT_ADDRESS = ENTERPRISE_REGISTER_ADDRESS_FORMAT_ADDRESS;
    }

    public String getENTERPRISE_REGISTER_ADDRESS_GPS() {
        return ENTERPRISE_REGISTER_ADDRESS_GPS;
    }

    /**
     * Any coordinate text is accepted, including null or blank, so readers must cope with both.
     */
    public void setENTERPRISE_REGISTER_ADDRESS_GPS(String ENTERPRISE_REGISTER_ADDRESS_GPS) {
        this.ENTERPRISE_REGISTER_ADDRESS_GPS = ENTERPRISE_REGISTER_ADDRESS_GPS;
    }

    public String getENTERPRISE_REGISTER_ADDRESS_PROVINCE() {
        return ENTERPRISE_REGISTER_ADDRESS_PROVINCE;
    }

    public void setENTERPRISE_REGISTER_ADDRESS_PROVINCE(String ENTERPRISE_REGISTER_ADDRESS_PROVINCE) {
        this.ENTERPRISE_REGISTER_ADDRESS_PROVINCE = ENTERPRISE_REGISTER_ADDRESS_PROVINCE;
    }


    /**
     * The taxpayer register ID is stored apart from ENTERPRISE_REGISTER_ID and the agency code
     * below, and the bean never checks that they match.
     */
    public String getENTERPRISE_TAXPAYER_REGISTER_ID() {
        return ENTERPRISE_TAXPAYER_REGISTER_ID;
    }

    public void setENTERPRISE_TAXPAYER_REGISTER_ID(String ENTERPRISE_TAXPAYER_REGISTER_ID) {
        this.ENTERPRISE_TAXPAYER_REGISTER_ID = ENTERPRISE_TAXPAYER_REGISTER_ID;
    }

    public String getENTERPRISE_UNIVERSAL_CREDIT_ID_AGENCY_CODE() {
        return ENTERPRISE_UNIVERSAL_CREDIT_ID_AGENCY_CODE;
    }

    /**
     * Like every other setter here, this one returns void, so calls cannot be chained on the bean.
     */
    public void setENTERPRISE_UNIVERSAL_CREDIT_ID_AGENCY_CODE(String ENTERPRISE_UNIVERSAL_CREDIT_ID_AGENCY_CODE) {
        this.ENTERPRISE_UNIVERSAL_CREDIT_ID_AGENCY_CODE = ENTERPRISE_UNIVERSAL_CREDIT_ID_AGENCY_CODE;
    }
}
