/*
 * Checked base exception that carries a message and an optional root cause in its own field, read
 * back through getRootCause rather than getCause.
 */
package com.quararo.is.arch.ldap;

public class MerckLDAPException
	extends Exception
{
	private Throwable rootCause = null;

	public MerckLDAPException()
	{
	}

	public MerckLDAPException(String sMsg)
	{
		super(sMsg);
	}

	public MerckLDAPException(String sMsg, Throwable originalException)
	{
		super(sMsg);
		rootCause = originalException;
	}

	public Throwable getRootCause()
	{
		return rootCause;
	}
}
