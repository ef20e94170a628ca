/*
 * Checked exception that the keyed lookups throw when no entry matches; its constructors pass the
 * message and cause to MerckLDAPException.
 */
package com.quararo.is.arch.ldap;

public class MerckLDAPEntryNotFoundException
	extends MerckLDAPException
{
	public MerckLDAPEntryNotFoundException()
	{
	}

	public MerckLDAPEntryNotFoundException(String sMsg)
	{
		super(sMsg);
	}
	
	public MerckLDAPEntryNotFoundException(String sMsg, Throwable rootCause)
	{
		super(sMsg, rootCause);
	}
}
