package com.quararo.is.arch.ldap;

/**
 * Exception indicating that a query for <strong>one</strong> synchronized
 * LDAP entry returned multiple ones.
 */
public class MerckLDAPMultipleEntriesFoundException extends MerckLDAPException {

    public MerckLDAPMultipleEntriesFoundException () {
        super();
    }

    public MerckLDAPMultipleEntriesFoundException (java.lang.String sMsg) {
        super(sMsg);
    }

    /**
     * Hands the underlying failure up to MerckLDAPException together with the message text.
     */
    public MerckLDAPMultipleEntriesFoundException (java.lang.String sMsg, java.lang.Throwable rootCause) {
        super(sMsg, rootCause);
    }
}
