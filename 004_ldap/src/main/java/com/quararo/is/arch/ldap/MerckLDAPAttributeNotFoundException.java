/*
 * Exception type with no state of its own: each constructor passes its message and cause, when
 * given, straight to the parent exception.
 */
package com.quararo.is.arch.ldap;

public class MerckLDAPAttributeNotFoundException extends MerckLDAPException{

    public MerckLDAPAttributeNotFoundException()
    {
        super();
    }

    public MerckLDAPAttributeNotFoundException(String sMsg)
    {
        super(sMsg);
    }

    public MerckLDAPAttributeNotFoundException(String sMsg, Throwable rootCause)
    {
        super(sMsg, rootCause);
    }
}
