package com.quararo.is.arch.ldap;

/**
 * Exception indicating that an access to a synchronized LDAP entry
 * reveiled multiple attribute values but only a single one was expected.
 */
public class MerckLDAPMultipleAttributeValuesFoundException extends MerckLDAPException {

    public MerckLDAPMultipleAttributeValuesFoundException () {
        super();
    }

    public MerckLDAPMultipleAttributeValuesFoundException (java.lang.String sMsg) {
        super(sMsg);
    }

    /**
     * Use when the duplicate values surfaced while handling another failure; both message and
     * cause go to MerckLDAPException.
     */
    public MerckLDAPMultipleAttributeValuesFoundException (java.lang.String sMsg, java.lang.Throwable rootCause) {
        super(sMsg, rootCause);
    }
}
