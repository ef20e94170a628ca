/*
 * Holds the LDAP attribute type names used for directory person entries as private string
 * constants, reachable only through static getters, so callers ask for a field by its meaning and
 * get back the attribute name the directory stores it under. The private constructor stops the
 * class from being instantiated, and all members are static. Some getters deliberately return the
 * same string: the WIN constant and the person-number constant both hold "win", getISID and getUID
 * both return "uid", and getPHONE_NUMBER_1 and getPHONE_NUMBER both return "telephoneNumber".
 */
package com.quararo.is.arch.ldap;

public class MerckLDAPAttributesCatalog {

	/**
	 * The string, not the identifier, is what the directory matches against its schema. Editing a
	 * value changes which attribute every caller reads or searches, while renaming a constant
	 * changes nothing on the wire.
	 */
	private static final String AGENCY = "contractAgency";
	private static final String AGENCY_CODE = "contractAgencyCode";
	private static final String ALTERNATE_EMAIL_DOMAIN = "altEmailDomain";
	private static final String ASSIGNMENT_CONTACT_COMMON_NAME = "assignmentContactCn";
	/**
	 * The distinguished-name and common-name variants of a contact are two separate attributes
	 * ("assignmentContact" and "assignmentContactCn"), so a value found under one is never
	 * returned when asking for the other.
	 */
	private static final String ASSIGNMENT_CONTACT_DISTINGUISHED_NAME = "assignmentContact";
	private static final String BUSINESS_UNIT_NAME = "departmentName";
	private static final String BUSINESS_UNIT_NUMBER = "departmentNumber";
	private static final String D_NUMBER = "dNum";
	/**
	 * "cn" and "ou" are the standard LDAP short names for common name and organizational unit, so
	 * these two match any directory that uses the usual schema.
	 */
	private static final String DIRECTORY_COMMON_NAME = "cn";
	private static final String DIRECTORY_ORGANIZATION_UNIT = "ou";

	private static final String DISPLAY_NAME_1 = "mrkDisplayName1";

	private static final String DISPLAY_NAME_2 = "mrkDisplayName2";

	private static final String DISTINGUISHED_NAME = "dn";
	private static final String DIVISION = "businessDivision";
	private static final String DIVISION_CODE = "businessDivisionCode";
	private static final String EMAIL_ADDRESS = "mail";
	private static final String EMAIL_SHORT_ALIAS = "shortEmailAlias";
	private static final String EMPLOYEE_NON_EMPLOYEE_INDICATOR = "empNonEmpInd";
	private static final String FAX_NUMBER = "facsimileTelephoneNumber";

	private static final String FIRST_VISITED_TIMESTAMP = "mrkSelfServeFirstVisited";
	private static final String GRADE = "salaryGrade";
	private static final String GRADE_CODE = "salaryGradeCode";
	private static final String HR_INFORMATION_SOURCE_CODE = "hrInfoSourceCode";
	private static final String INTERNET_MAIL_FLAG = "inetEmailFlag";
	/**
	 * "uid" is the standard LDAP user-id attribute; getUID at the end of the class returns this
	 * same constant, so both getters always agree.
	 */
	private static final String ISID = "uid";
	private static final String JOB_CATEGORY_CODE = "mrkJobCtgryCode";
	private static final String JOB_CATEGORY = "mrkJobCtgry";
	private static final String JOB_TITLE = "title";
	private static final String JOB_TITLE_NUMBER = "titleNumber";

	private static final String LAB_LOCATION = "labLocation";

	private static final String LAST_CONFIRMED_TIMESTAMP = "mrkSelfServeLastConfirmed";

	private static final String LAST_EDITED_TIMESTAMP = "mrkSelfServeLastEdited";

	private static final String LAST_VISITED_TIMESTAMP = "mrkSelfServeLastVisited";
	/**
	 * The identifier and the schema name differ in meaning here: a mail stop is kept in the
	 * standard physicalDeliveryOfficeName attribute, so searches for a mail stop must use this
	 * string, not anything spelled after the identifier.
	 */
	private static final String MAIL_STOP = "physicalDeliveryOfficeName";
	/**
	 * Same value as WIN further down, so the two getters name one attribute; changing only one of
	 * the strings would make them read different attributes.
	 */
	private static final String MERCK_PERSON_NUMBER = "win";
	private static final String MOBILE_NUMBER = "mobile";
	/**
	 * LDAP servers compare attribute type names without regard to case, so "MVXNumber" and
	 * "mvxnumber" reach the same attribute there, but a Java String equality check between the two
	 * would fail.
	 */
	private static final String MVX_NUMBER = "MVXNumber";
	private static final String NICKNAME_USE_INDICATOR = "nicknameUseInd";
	private static final String NT_DOMAIN = "ntDomain";
	/**
	 * "objectClass" lists the classes an entry belongs to and is the attribute commonly used in
	 * search filters such as (objectClass=person) to pick out person entries.
	 */
	private static final String OBJECT_CLASS = "objectClass";

	private static final String PAGER_NUMBER = "pager";

	private static final String PERSON_FORMAL_FIRST_NAME = "givenName";
	/**
	 * "sn" is the standard surname attribute; the formal first name sits in the standard
	 * "givenName" above, while the middle name, salutation and suffix use non-standard names.
	 */
	private static final String PERSON_FORMAL_LAST_NAME = "sn";
	private static final String PERSON_FORMAL_MIDDLE_NAME = "formalMiddleName";
	private static final String PERSON_FORMAL_SALUTATION = "formalSalutation";
	private static final String PERSON_FORMAL_SUFFIX = "formalNameSuffix";
	private static final String PERSON_IDENTIFIER = "employeeNumber";
	private static final String PERSON_NICKNAME = "nickname";

	private static final String PERSON_PREFERRED_FIRST_NAME = "preferredFirstName";

	private static final String PERSON_PREFERRED_LAST_NAME = "preferredLastName";

	private static final String PERSON_PREFERRED_MIDDLE_NAME = "preferredMiddleName";

	private static final String PERSON_PREFERRED_NAME_QUALIFIER = "preferredNameQualifier";

	private static final String PERSON_PREFERRED_SALUTATION = "preferredSalutation";

	private static final String PERSON_PREFERRED_SUFFIX = "preferredNameSuffix";

	private static final String PERSON_STATUS = "personStatus";
	private static final String PERSON_STATUS_INDICATOR = "personStatusInd";
	private static final String PERSON_TYPE = "personType";
	private static final String PERSON_TYPE_CODE = "personTypeCode";
	/**
	 * The second phone number is not a second value of "telephoneNumber" but a separate attribute,
	 * "telephoneNumber2"; getPHONE_NUMBER returns this first one.
	 */
	private static final String PHONE_NUMBER_1 = "telephoneNumber";
	private static final String PHONE_NUMBER_2 = "telephoneNumber2";
	/**
	 * Two kinds of title are kept apart: JOB_TITLE uses the standard "title" attribute, while a
	 * position title is read from the generic "description" attribute.
	 */
	private static final String POSITION_TITLE = "description";
	private static final String POSITION_TITLE_NUMBER = "positionTitleNumber";
	private static final String ROOM_NUMBER = "roomNumber";
	private static final String SECRETARY_COMMON_NAME = "secretaryCn";
	private static final String SECRETARY_DISTINGUISHED_NAME = "secretary";
	private static final String SECURID_CARD_EXPIRATION_DATE = "securidExpDate";
	private static final String SECURID_CARD_NUMBER = "securidSerialNum";
	/**
	 * "l" is the standard locality attribute, reused here for the site, and "co" is the standard
	 * friendly country-name attribute, while the code forms use their own attributes.
	 */
	private static final String SITE = "l";
	private static final String SITE_CODE = "siteCode";
	private static final String SITE_COUNTRY = "co";
	private static final String SITE_COUNTRY_CODE = "countryCode";
	private static final String SUBDIVISION = "mrkSubdivision";
	private static final String SUBDIVISION_CODE = "mrkSubdivisionCode";
	private static final String SUPERVISOR_COMMON_NAME = "managerCn";
	/**
	 * "manager" is the standard attribute that holds the distinguished name of another entry; the
	 * common name is kept separately in "managerCn".
	 */
	private static final String SUPERVISOR_DISTINGUISHED_NAME = "manager";
	private static final String UNION_LOCAL = "mrkUnionLocal";
	private static final String UNION_LOCAL_CODE = "mrkUnionLocalCode";
	
	/**
	 * Duplicates the person-number constant's value "win"; both exist so callers can use either
	 * name.
	 */
	private static final String WIN = "win";

	/**
	 * Private and empty, so the catalog cannot be instantiated and is used only through its static
	 * getters.
	 */
	private MerckLDAPAttributesCatalog() {

	}

	/**
	 * Each getter returns its constant unchanged. Because the fields are final and String is
	 * immutable, no caller can alter the catalog through a getter.
	 */
	public static String getAGENCY() {
		return AGENCY;
	}

	public static String getAGENCY_CODE() {
		return AGENCY_CODE;
	}

	public static String getALTERNATE_EMAIL_DOMAIN() {
		return ALTERNATE_EMAIL_DOMAIN;
	}

	public static String getASSIGNMENT_CONTACT_COMMON_NAME() {
		return ASSIGNMENT_CONTACT_COMMON_NAME;
	}

	public static String getASSIGNMENT_CONTACT_DISTINGUISHED_NAME() {
		return ASSIGNMENT_CONTACT_DISTINGUISHED_NAME;
	}

	public static String getBUSINESS_UNIT_NAME() {
		return BUSINESS_UNIT_NAME;
	}

	public static String getBUSINESS_UNIT_NUMBER() {
		return BUSINESS_UNIT_NUMBER;
	}

	public static String getD_NUMBER() {
		return D_NUMBER;
	}

	public static String getDIRECTORY_COMMON_NAME() {
		return DIRECTORY_COMMON_NAME;
	}

	public static String getDIRECTORY_ORGANIZATION_UNIT() {
		return DIRECTORY_ORGANIZATION_UNIT;
	}

	public static String getDISPLAY_NAME_1() {
		return DISPLAY_NAME_1;
	}

	public static String getDISPLAY_NAME_2() {
		return DISPLAY_NAME_2;
	}

	/**
	 * Returns "dn", the label for an entry's distinguished name, which is stored under that name
	 * like the other catalog entries.
	 */
	public static String getDISTINGUISHED_NAME() {
		return DISTINGUISHED_NAME;
	}

	public static String getDIVISION() {
		return DIVISION;
	}

	public static String getDIVISION_CODE() {
		return DIVISION_CODE;
	}

	public static String getEMAIL_ADDRESS() {
		return EMAIL_ADDRESS;
	}

	public static String getEMAIL_SHORT_ALIAS() {
		return EMAIL_SHORT_ALIAS;
	}

	public static String getEMPLOYEE_NON_EMPLOYEE_INDICATOR() {
		return EMPLOYEE_NON_EMPLOYEE_INDICATOR;
	}

	public static String getFAX_NUMBER() {
		return FAX_NUMBER;
	}

	public static String getFIRST_VISITED_TIMESTAMP() {
		return FIRST_VISITED_TIMESTAMP;
	}

	public static String getGRADE() {
		return GRADE;
	}

	public static String getGRADE_CODE() {
		return GRADE_CODE;
	}

	public static String getHR_INFORMATION_SOURCE_CODE() {
		return HR_INFORMATION_SOURCE_CODE;
	}

	public static String getINTERNET_MAIL_FLAG() {
		return INTERNET_MAIL_FLAG;
	}

	/**
	 * Returns "uid", the same string as getUID, so code that uses either getter builds identical
	 * filters.
	 */
	public static String getISID() {
		return ISID;
	}

	public static String getJOB_CATEGORY_CODE() {
		return JOB_CATEGORY_CODE;
	}

	public static String getJOB_CATEGORY() {
		return JOB_CATEGORY;
	}

	public static String getJOB_TITLE() {
		return JOB_TITLE;
	}

	public static String getJOB_TITLE_NUMBER() {
		return JOB_TITLE_NUMBER;
	}

	public static String getLAB_LOCATION() {
		return LAB_LOCATION;
	}

	public static String getLAST_CONFIRMED_TIMESTAMP() {
		return LAST_CONFIRMED_TIMESTAMP;
	}

	public static String getLAST_EDITED_TIMESTAMP() {
		return LAST_EDITED_TIMESTAMP;
	}

	public static String getLAST_VISITED_TIMESTAMP() {
		return LAST_VISITED_TIMESTAMP;
	}

	public static String getMAIL_STOP() {
		return MAIL_STOP;
	}

	public static String getMERCK_PERSON_NUMBER() {
		return MERCK_PERSON_NUMBER;
	}

	public static String getMOBILE_NUMBER() {
		return MOBILE_NUMBER;
	}

	public static String getMVX_NUMBER() {
		return MVX_NUMBER;
	}

	public static String getNICKNAME_USE_INDICATOR() {
		return NICKNAME_USE_INDICATOR;
	}

	public static String getNT_DOMAIN() {
		return NT_DOMAIN;
	}

	/**
	 * Returns "objectClass" for filtering by entry type; its value is a set of class names, not a
	 * person field.
	 */
	public static String getOBJECT_CLASS() {
		return OBJECT_CLASS;
	}

	public static String getPAGER_NUMBER() {
		return PAGER_NUMBER;
	}

	public static String getPERSON_FORMAL_FIRST_NAME() {
		return PERSON_FORMAL_FIRST_NAME;
	}

	public static String getPERSON_FORMAL_LAST_NAME() {
		return PERSON_FORMAL_LAST_NAME;
	}

	public static String getPERSON_FORMAL_MIDDLE_NAME() {
		return PERSON_FORMAL_MIDDLE_NAME;
	}

	public static String getPERSON_FORMAL_SALUTATION() {
		return PERSON_FORMAL_SALUTATION;
	}

	public static String getPERSON_FORMAL_SUFFIX() {
		return PERSON_FORMAL_SUFFIX;
	}

	public static String getPERSON_IDENTIFIER() {
		return PERSON_IDENTIFIER;
	}

	public static String getPERSON_NICKNAME() {
		return PERSON_NICKNAME;
	}

	public static String getPERSON_PREFERRED_FIRST_NAME() {
		return PERSON_PREFERRED_FIRST_NAME;
	}

	public static String getPERSON_PREFERRED_LAST_NAME() {
		return PERSON_PREFERRED_LAST_NAME;
	}

	public static String getPERSON_PREFERRED_MIDDLE_NAME() {
		return PERSON_PREFERRED_MIDDLE_NAME;
	}

	public static String getPERSON_PREFERRED_NAME_QUALIFIER() {
		return PERSON_PREFERRED_NAME_QUALIFIER;
	}

	public static String getPERSON_PREFERRED_SALUTATION() {
		return PERSON_PREFERRED_SALUTATION;
	}

	public static String getPERSON_PREFERRED_SUFFIX() {
		return PERSON_PREFERRED_SUFFIX;
	}

	public static String getPERSON_STATUS() {
		return PERSON_STATUS;
	}

	public static String getPERSON_STATUS_INDICATOR() {
		return PERSON_STATUS_INDICATOR;
	}

	public static String getPERSON_TYPE() {
		return PERSON_TYPE;
	}

	public static String getPERSON_TYPE_CODE() {
		return PERSON_TYPE_CODE;
	}

	/**
	 * Same string as getPHONE_NUMBER, which exists as a shorter alias for this first number.
	 */
	public static String getPHONE_NUMBER_1() {
		return PHONE_NUMBER_1;
	}

	public static String getPHONE_NUMBER_2() {
		return PHONE_NUMBER_2;
	}

	public static String getPOSITION_TITLE() {
		return POSITION_TITLE;
	}

	public static String getPOSITION_TITLE_NUMBER() {
		return POSITION_TITLE_NUMBER;
	}

	public static String getROOM_NUMBER() {
		return ROOM_NUMBER;
	}

	public static String getSECRETARY_COMMON_NAME() {
		return SECRETARY_COMMON_NAME;
	}

	public static String getSECRETARY_DISTINGUISHED_NAME() {
		return SECRETARY_DISTINGUISHED_NAME;
	}

	public static String getSECURID_CARD_EXPIRATION_DATE() {
		return SECURID_CARD_EXPIRATION_DATE;
	}

	public static String getSECURID_CARD_NUMBER() {
		return SECURID_CARD_NUMBER;
	}

	/**
	 * Returns "l", the locality attribute, and not a site code; getSITE_CODE returns "siteCode".
	 */
	public static String getSITE() {
		return SITE;
	}

	public static String getSITE_CODE() {
		return SITE_CODE;
	}

	public static String getSITE_COUNTRY() {
		return SITE_COUNTRY;
	}

	public static String getSITE_COUNTRY_CODE() {
		return SITE_COUNTRY_CODE;
	}

	public static String getSUBDIVISION() {
		return SUBDIVISION;
	}

	public static String getSUBDIVISION_CODE() {
		return SUBDIVISION_CODE;
	}

	public static String getSUPERVISOR_COMMON_NAME() {
		return SUPERVISOR_COMMON_NAME;
	}

	public static String getSUPERVISOR_DISTINGUISHED_NAME() {
		return SUPERVISOR_DISTINGUISHED_NAME;
	}

	public static String getUNION_LOCAL() {
		return UNION_LOCAL;
	}

	public static String getUNION_LOCAL_CODE() {
		return UNION_LOCAL_CODE;
	}

	/**
	 * Returns "win", the same value as the person-number getter.
	 */
	public static String getWIN() {
		return WIN;
	}

	/**
	 * Alias for the first phone number; it returns PHONE_NUMBER_1 directly and never
	 * "telephoneNumber2".
	 */
	public static String getPHONE_NUMBER() {
		return PHONE_NUMBER_1;
	}

	/**
	 * Alias for getISID: it returns the same ISID constant, "uid", so the two getters can never
	 * disagree.
	 */
	public static String getUID() {
		
		return ISID;
	}


}
