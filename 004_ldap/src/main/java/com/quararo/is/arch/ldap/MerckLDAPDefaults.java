package com.quararo.is.arch.ldap;

import netscape.ldap.LDAPConnection;

/**
	Constants used to define defaults for Merck LDAP operations
*/

class 		MerckLDAPDefaults
{

	/**
	 * All three regions use the same host here. The region only selects which of these constants
	 * init() reads.
	 */
	protected static final String DEFAULT_NA_LDAP_SERVERS			= "ldap.corp.example";
	protected static final String DEFAULT_EMEA_LDAP_SERVERS		= "ldap.corp.example";
	protected static final String DEFAULT_AP_LDAP_SERVERS			= "ldap.corp.example";

	protected static final String NA								= "NA";
	protected static final String EMEA							= "EMEA";
	protected static final String AP								= "AP";

	/**
	 * Standard unencrypted LDAP port.
	 */
	protected static final int DEFAULT_LDAP_PORT 					= 389;
	protected static final String DEFAULT_LDAP_SEARCHBASE			= "ou=People,dc=iM-2,dc=com";
	protected static final String DEFAULT_LDAP_OBJECT_CLASS			= "mrkPerson";
	protected static final int DEFAULT_LDAP_SCOPE					= LDAPConnection.SCOPE_SUB;
	protected static final boolean DEFAULT_LDAP_ATTRS_ONLY			= false;
	protected static final boolean DEFAULT_LDAP_HANDLE_REFERRALS	= true;
	protected static final int DEFAULT_LDAP_PROTOCOL_VERSION		= 3;

    /**
     * Private so this constants-only class cannot be instantiated.
     */
    private MerckLDAPDefaults()
	{
		// Intentionally do nothing, does this overkill just to make sure
		// that the constructor is never called.
    }
}
