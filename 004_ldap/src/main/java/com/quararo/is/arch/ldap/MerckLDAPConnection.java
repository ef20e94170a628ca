package com.quararo.is.arch.ldap;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Enumeration;

import netscape.ldap.LDAPAttribute;
import netscape.ldap.LDAPAttributeSet;
import netscape.ldap.LDAPConnection;
import netscape.ldap.LDAPConstraints;
import netscape.ldap.LDAPEntry;
import netscape.ldap.LDAPException;
import netscape.ldap.LDAPRebind;
import netscape.ldap.LDAPRebindAuth;
import netscape.ldap.LDAPSearchConstraints;
import netscape.ldap.LDAPSearchResults;
import netscape.ldap.LDAPSortKey;
import netscape.ldap.controls.LDAPSortControl;

/**
   <b>Discription : </b>MerckLDAPConnection - a 'class' of objects that represents
		a connection to the merck LDAP server
   <p>

   This 'class' of objects provide for access to merck specific attributes of the
   merck ldap server just like regular ldap client tools, except that the merck
   ldap server uses ISIDs and WINs rather than the traditional 'uid'.
*/
public class 			MerckLDAPConnection
	extends					LDAPConnection
{
	/**
		Get The Version Information about this object
	*/
	public String getVersion()
	{
		return "1.0 6/22/01";
	}

	/**
		Map our Key name to some char string representation of the key name
		(used in debugs, etc.)
	*/
	public String getKeyTypeName(int iKeyType)
	{
		// Any other value gives "Unknown KeyType" rather than an exception, since this only feeds
		// error and debug text.
		switch(iKeyType)
		{
			case KEY_ISID:
				return KEY_ISID_NAME;
			case KEY_WIN:
				return KEY_WIN_NAME;
			case KEY_DN:
				return KEY_DN_NAME;
		}
		return "Unknown KeyType";
	}


	/**
		The debug variable, if true, allows us to see the debug actions
	*/
	protected boolean 		debug = false;

	/**
		The name of the file to write out to
	*/
	private static String debugFileName = "";
	static
	{
		// Read once per class load, and null when the property is unset. init() treats null or
		// empty as off, "true" in any case as logging to System.err, and anything else as a file
		// path.
		debugFileName = System.getProperty("com.quararo.is.arch.ldap.Debug");
	};

	/**
		The file writer object
	*/
	private FileWriter		debugFileWriter;

	/**
		The LDAP port the MerckLDAPConnection will be using
	*/
	private int 			MerckLDAPPort;

	/**
		The LDAP server the MerckLDAPConnection will Connect to
	*/
	private String			MerckLDAPServer;

	/**
		The Search base MerckLDAPConnection will reference in a search
	*/
	private String			MerckLDAPSearchBase;

	/**
		The object class that the Merck LDAP should bind to in a search
	*/
	private String			MerckLDAPObjectClass;

	/**
		The Scope of the search 
	*/
	private int				MerckLDAPScope;

	/**
		If set true, then the Result Object will return Attribute Names
			ONLY in the search.
		If set false, then the Result Object will return Attibutes
			AND Values for all attributes in the search.
	*/
	private boolean			MerckLDAPAttrsOnly;

	/**
		The search constraints used in the MerckLDAPConnection
	*/
	private LDAPSearchConstraints	MerckLDAPSearchConstraints;

	/**
		If set True, LDAP referrals are automatically followed
	*/
	private boolean			MerckLDAPHandleReferrals;

	/**
		The region that this object runs against
	*/
	private static String			region="";
	static
	{
		// Read once per class load, so changing the property later does not affect new
		// connections. Any value other than NA, EMEA or AP (case ignored) makes every constructor
		// throw from init().
		region = System.getProperty("com.quararo.is.arch.ldap.Region");
		if (region == null)
		{
			region = MerckLDAPDefaults.NA;
				// Where we run in should be set explicitely if the
				// USER is operating in multiple regions!
		}
	}

	/**
		The attribute array passed to searches when no attributes
		are requested
	*/
	private static final String EMPTY_ATTRIBUTE_ARRAY[] = {null};

	/**
		These define the KeyType values we use for referencing 
		people using the MerckLDAPConnection keyed methods, such as:
		- public String getStringAttributeSingleValue(String attribute, String keyValue, int keyType)
		- public byte[ ] getBinaryAttributeSingleValue(String attribute, String keyValue, int keyType)
		- public LDAPAttribute getLDAPAttribute(String attribute, String keyValue, int keyType)
		- public LDAPAttributeSet getLDAPAttributeSet(String[ ] attributes, String keyValue, int keyType)
		- public LDAPEntry getLDAPEntry(String[ ] attributes, String keyValue, int keyType)
	*/
	public static final int			KEY_ISID	= 1414;
	private static final String		KEY_ISID_NAME = "ISID";
	public static final int			KEY_WIN 	= 1415;
	private static final String		KEY_WIN_NAME = "WIN";
	public static final int			KEY_DN	 	= 1416;
	private static final String		KEY_DN_NAME = "DN";

	/**
		Constructs a MerckLDAPConnection object
	*/
	public MerckLDAPConnection()
	{
		// init() runs after the inherited object exists and may throw a RuntimeException for a bad
		// region, in which case no object is returned.
		super();	// Construct inherited object
		init();		// Initialize this object
	}

	
	/**
		Cleans up a MerckLDAPConnection object by closing the debug file
	*/
	private void destroy()
	{
		try
		{
			// Close failures are only reported to System.err, never rethrown.
			if (debugFileWriter != null) debugFileWriter.close();
		}
		catch (IOException e)
		{
			System.err.println("Error trying to close file" +
				" (" + MerckLDAPConnection.debugFileName + ")." +
				"  Error " + e);
		}
	}

	/**
		Gets the LDAP Server that the MerckLDAPConnection will be accessing
	*/
	public String getMerckLDAPServer()
	{
		return MerckLDAPServer;
	}

	/**
		Sets the LDAP Server that the MerckLDAPConnection will be accessing
	*/
	public void setMerckLDAPServer(String newServer)
	{
		MerckLDAPServer = newServer;
	}


	/**
		Gets the LDAP Port that the MerckLDAPConnection will be accessing
	*/
	public int getMerckLDAPPort()
	{
		return MerckLDAPPort;
	}

	/**
		Sets the LDAP Port that the MerckLDAPConnection will be accessing
	*/
	public void setMerckLDAPPort(int newPort)
	{
		MerckLDAPPort = newPort;
	}

	/**
		Gets the LDAP Object Class that the MerckLDAPConnection will search
		against
	*/
	public String getMerckLDAPObjectClass()
	{
		return MerckLDAPObjectClass;
	}

	/**
		Sets the LDAP Object Class that the MerckLDAPConnection will search
		against
	*/
	public void setMerckLDAPObjectClass(String newObjectClass)
	{
		MerckLDAPObjectClass = newObjectClass;
	}

	/**
		Gets the LDAP scope used on a search operation
	*/
	public int getMerckLDAPScope()
	{
		return MerckLDAPScope;
	}

	/**
		Sets the LDAP scope used on a search operation
	*/
	public void setMerckLDAPScope(int newScope)
	{
		// An invalid value throws before assignment, so the previous scope is kept.
		switch (newScope)
		{
			case LDAPConnection.SCOPE_BASE:
			case LDAPConnection.SCOPE_ONE:
			case LDAPConnection.SCOPE_SUB:
				break;
			default:
				throw new RuntimeException("Invalid Scope (" + newScope + ")" +
					" Requested in search");
		}

		MerckLDAPScope = newScope;
	}

	/**
		Determines if the MerckLDAPConnection will only give attribute names
		in a seach, or if it will give attributes AND values
	*/
	public boolean getMerckLDAPAttrsOnly()
	{
		return MerckLDAPAttrsOnly;
	}

	/**
		Sets if the MerckLDAPConnection will only give attribute names
		in a seach, or if it will give attributes AND values
	*/
	public void setMerckLDAPAttrsOnly(boolean newAttrsOnly)
	{
		MerckLDAPAttrsOnly = newAttrsOnly;
	}

	/**
		Gets the global LDAP Search constraints
	*/
	public LDAPSearchConstraints getMerckLDAPSearchConstraints()
	{
		return MerckLDAPSearchConstraints;
	}

	/**
		Sets global LDAP Search constraints
	*/
	public void setMerckLDAPSearchConstraints(LDAPSearchConstraints newSearchConstraints)
	{
		// Kept by reference. setDefaultReferralCredentials() changes this object in place, and
		// every unsorted search uses it.
		MerckLDAPSearchConstraints = newSearchConstraints;
	}

	/**
		Gets the Global Handle Referrals indicator value
	*/
	public boolean getMerckLDAPHandleReferrals()
	{
		return MerckLDAPHandleReferrals;
	}

	/**
		Sets the Global Handle Referrals indicator value
	*/
	public void setMerckLDAPHandleReferrals(boolean newHandleReferrals)
	{
		// Only the authenticated LDAPConnect reads this, to decide whether to install rebind
		// credentials. It does not change the referral flag already set on the search constraints.
		MerckLDAPHandleReferrals = newHandleReferrals;
	}

	/**
		Gets the MerckLDAP search base to use in a search operation
	*/
	public String getMerckLDAPSearchBase()
	{
		return MerckLDAPSearchBase;
	}

	/**
		Sets the MerckLDAP search base to use in a search operation
	*/
	public void setMerckLDAPSearchBase(String newSearchBase)
	{
		MerckLDAPSearchBase = newSearchBase;
	}


	/**
		Initializes the data in a MerckLDAPConnection
	*/
	private void init()
	{
		// Every field is reset to its default here, and setters called afterwards override them.
		MerckLDAPPort = MerckLDAPDefaults.DEFAULT_LDAP_PORT;

		// Set Server based on Region

		if (region.equalsIgnoreCase(MerckLDAPDefaults.NA))
		{
			MerckLDAPServer = MerckLDAPDefaults.DEFAULT_NA_LDAP_SERVERS;
		}
		else if (region.equalsIgnoreCase(MerckLDAPDefaults.EMEA))
		{
			MerckLDAPServer = MerckLDAPDefaults.DEFAULT_EMEA_LDAP_SERVERS;
		}
		else if (region.equalsIgnoreCase(MerckLDAPDefaults.AP))
		{
			MerckLDAPServer = MerckLDAPDefaults.DEFAULT_AP_LDAP_SERVERS;
		}
		else
		{
			// Thrown from the constructor, so no connection can be built for an unrecognised
			// region.
			throw new RuntimeException("Invalid value for com.quararo.is.arch.ldap.Region property (" + region + ") Specified,"
			 + " Valid Values are " + MerckLDAPDefaults.NA + ", " + MerckLDAPDefaults.EMEA + ", " + MerckLDAPDefaults.AP + ".");
		}

		MerckLDAPSearchBase = MerckLDAPDefaults.DEFAULT_LDAP_SEARCHBASE;
		MerckLDAPObjectClass = MerckLDAPDefaults.DEFAULT_LDAP_OBJECT_CLASS;

		// Set the default scope to be sub tree search
		MerckLDAPScope = LDAPConnection.SCOPE_SUB;

		// Return all fields (Attrs AND values)
		MerckLDAPAttrsOnly = MerckLDAPDefaults.DEFAULT_LDAP_ATTRS_ONLY;

		// Set the search constraints
		MerckLDAPHandleReferrals = MerckLDAPDefaults.DEFAULT_LDAP_HANDLE_REFERRALS;
		// A fresh constraints object per connection, so a rebind procedure installed later belongs
		// to this connection only.
		MerckLDAPSearchConstraints = new LDAPSearchConstraints();
		MerckLDAPSearchConstraints.setReferrals(MerckLDAPHandleReferrals);


		// Sets up debugging (if enabled)
		debug = false;
		debugFileWriter = null;
		// Null when the Debug property is unset, and the empty string also leaves debugging off.
		if (debugFileName != null)
		{
			if (debugFileName.length() > 0)
			{
				debug = true;
				// "true" in any case means log to System.err, and any other value is a file path.
				if (debugFileName.compareToIgnoreCase("true") != 0)
				{
					try
					{
						File debugFile = new File(debugFileName);
						// An existing file is opened for appending so earlier log lines are kept.
						if (debugFile.exists())
						{
							debugFileWriter = new FileWriter(debugFileName, true);
						}
						else
						{
							debugFileWriter = new FileWriter(debugFileName);
						}
					}
					catch (Exception e)
					{
						// debug stays true, and with no writer debugPrint() falls back to
						// System.err.
						System.out.println("Invalid value for com.quararo.is.arch.ldap.Debug property (" + debugFileName + ")" +
								" Specified, Valid Values can be a file name or true.");
						System.out.println("Error writing to file - " + e);
						e.printStackTrace();
						System.out.println("Writing log entries to System.Error");
						debugFileWriter = null;
					}
				}
				else
				{
					debugFileWriter = null;
				}
				System.out.println("Logging is turned on");
			}
		}
	}

	/**
		Connects to the MerckLDAP server.  Used when doing anonymous operations.
	*/
	public void LDAPConnect()
		throws LDAPException
	{
		// Uses the server and port fields, so setters must be called before connecting to take
		// effect.
		this.connect(MerckLDAPServer, MerckLDAPPort);
		if (debug) debugPrint("Connected to " + this.getHost());
	}

	
	/**
		Connects and authenticates to the MerckLDAP server.  Used when doing
		authenticated operations.
	*/
	public void LDAPConnect(String dn, String passwd)
		throws LDAPException
	{
		this.connect(MerckLDAPServer, MerckLDAPPort);


		// This sets us to be an authenticated user (LDAP V3)
		this.authenticate(MerckLDAPDefaults.DEFAULT_LDAP_PROTOCOL_VERSION, dn, passwd);

		// Let referrals be followed with this user's credentials
		if (this.getMerckLDAPHandleReferrals())
		{
			// The rebind procedure hands a referred server the same DN and password used here, so
			// authenticated searches can follow referrals.
			setDefaultReferralCredentials();
		}

		// Only the DN is logged, never the password.
		if (debug) debugPrint("Connected as dn " + dn + " on " + this.getHost());
	}


	/**
		Disconnects from the MerckLDAP server.
	*/
	public void LDAPDisconnect()
		throws LDAPException
	{
		if (debug) debugPrint("disconnecting from " + this.getHost() +  "...   ");
		this.disconnect();
		if (debug) debugPrint("disconnected");
	}


	/**
		Pings the MerckLDAPConnection Host to see if it is alive
	*/
	public boolean isConnectionAlive()
	{
		try
		{
			// A base-scope read of the search base entry by its DN. Any answer from the server,
			// even "not found", counts as alive.
			getLDAPAttribute("objectclass", getMerckLDAPSearchBase(), KEY_DN);
		}
		catch (MerckLDAPEntryNotFoundException e)
		{
			// This is considered success as we are alive and just
			// acctually couldn't find it

			return true;
		}
		catch (LDAPException e)
		{
			if (debug) debugPrint("LDAPException Pinging Host " + this.getHost() + " --> " + e);
			return false;
		}
		catch (MerckLDAPException e)
		{
			if (debug) debugPrint("MerckLDAPException Pinging Host " + this.getHost() + " --> " + e);
			return false;
		}

		if (debug) debugPrint("Success Pinging Host " + this.getHost());
		return true;
	}


	/**
		Handles the writing of debug information to the log file where the
		MerckLDAPConnection is enabled to write debugging statements to
	*/
	private void debugPrint(String string)
	{
		// No writer means either "true" was given or opening the file failed, and both log to
		// System.err.
		if (debugFileWriter == null)
		{
			System.err.println(string);
		}
		else
		{
			try
			{
				debugFileWriter.write(string);
				debugFileWriter.write(System.getProperty("line.separator"));
				// Flushed after every line so the file stays current if the process stops.
				debugFileWriter.flush();
			}
			catch (IOException e)
			{
				System.err.println("Error writing out to file.  Error " + e);
				System.err.println("	Message to be printed out was");
				System.err.println("	" + string);
			}
		}
	}

	/**
		Sets the default referral credentials for the LDAP Java API.  This
		is neccessary so that auto referrals work on authenticated
		searches
	*/
	protected void setDefaultReferralCredentials()
	{
		// Captured by the anonymous class. The DN and password are read each time a referral is
		// followed, so a later authenticate() supplies its new credentials.
		final LDAPConnection m_conn = this;
		LDAPRebind rebind = new LDAPRebind()
		{
			public LDAPRebindAuth getRebindAuthentication(String host, int port)
			{
				return new LDAPRebindAuth
				(
					m_conn.getAuthenticationDN(),
					m_conn.getAuthenticationPassword()
				);
			}
		};

		// Changes the shared constraints in place, so later searches on this connection carry the
		// rebind procedure.
		LDAPSearchConstraints cons = getMerckLDAPSearchConstraints();
		cons.setRebindProc(rebind);
		this.setMerckLDAPSearchConstraints(cons);
	}

	/**
		Handles the creation of a Sort Control for a Result Set
	*/
	private LDAPSortControl internalCreateSortControl(String[] sortKeysString, boolean reverse, boolean critical)
	{
		// LDAPSortKey(String attribute, boolean reverseOrder)
		LDAPSortKey sortKeys[] = new LDAPSortKey[sortKeysString.length];

		// A null key array fails on the length read above, and an empty one yields a null control.
		// All keys share one reverse flag.
		LDAPSortControl sortCtrl = null;
		if (sortKeysString.length > 0)
		{
			for (int i=0; i<sortKeysString.length; i++)
			{
				sortKeys[i] = new LDAPSortKey(sortKeysString[i], reverse);
			}

		// LDAPSortControl(LDAPSortKey[] keys, boolean critical)

			sortCtrl = new LDAPSortControl(sortKeys, critical);
		}
		return sortCtrl;
	}

	/**
		Handles the retrieval of an entry from a result set
	*/
	private LDAPEntry internalGetEntryFromResultSet(LDAPSearchResults res)
		throws LDAPException, MerckLDAPMultipleEntriesFoundException
	{
		// Zero results give null and one gives the entry. A second result throws without reading
		// further.
		LDAPEntry findEntry = null;
		if (res == null) return null;
		if (res.hasMoreElements())
		{
			findEntry = res.next();
			if (res.hasMoreElements())
			{
				throw new MerckLDAPMultipleEntriesFoundException();
			}
		}
		return findEntry;
	}

	/**
		Handles getting a search results set back from the MerckLDAP server
		based upon a filter
	*/
	private LDAPSearchResults internalGetResultSetByFilter(String attributes[], String filter, LDAPSearchConstraints cons)
		throws LDAPException
	{
		// Example with object class "person": filter "cn=abc" or "(cn=abc)" both become "(&
		// (objectclass=person) (cn=abc) )". Only the first and last characters are checked for
		// parentheses.
		StringBuffer filterBuf = null;

		String objectclass = this.getMerckLDAPObjectClass();

		String fullFilter = null;
		// With no object class the filter passes through unchanged. A null filter fails here or on
		// the length checks below.
		if (objectclass == null)
		{
			fullFilter = new String(filter);
		}
		else if (objectclass.length() == 0)
		{
			fullFilter = new String(filter);
		}
		else if (filter.length() == 0)
		{
			// An empty filter with an object class becomes just "objectclass=person", without
			// parentheses.
			fullFilter = new String("objectclass=" + objectclass);
		}
		else
		{
			filterBuf = new StringBuffer();
			filterBuf.append("(& (objectclass=");
			filterBuf.append(objectclass);
			if (filter.charAt(0) == '(')
			{
				filterBuf.append(") ");
			}
			else
			{
				filterBuf.append(") (");
			}
			filterBuf.append(filter);
			if (filter.charAt(filter.length()-1) == ')')
			{
				filterBuf.append(" )");
			}
			else
			{
				filterBuf.append(") )");
			}
			fullFilter = filterBuf.toString();
		}

		if (debug)
		{
			if (attributes == null)
			{
				debugPrint("searching for " + fullFilter + " for no attribute(s)");
			}
			else
			{
				debugPrint("searching for " + fullFilter + " for " + attributes.length + " attribute(s)");
			}
		}

		// A null or empty request is replaced by the shared one-element array holding null, so
		// both mean the same thing to search().
		if (attributes == null)
		{
			attributes = EMPTY_ATTRIBUTE_ARRAY;
		}
		else if (attributes.length == 0)
		{
			attributes = EMPTY_ATTRIBUTE_ARRAY;
		}

		// Forward off the search to the MerckLDAP server
		LDAPSearchResults res = this.search
			(
				this.getMerckLDAPSearchBase(),
				this.getMerckLDAPScope(),
				fullFilter,
				attributes,
				this.getMerckLDAPAttrsOnly(),
				cons
			);

		// Logged whether or not anything matched.
		if (debug) debugPrint("found row(s).");
		return res;
	}

	/**
		Handles getting an MerckLDAPEntry result by doing a search
		looking for an Entry by DN
	*/
	private LDAPEntry internalGetEntryByDn(String attributes[], String dn)
		throws LDAPException, MerckLDAPMultipleEntriesFoundException
	{
		// Public callers turn this null into an entry-not-found exception.
		if (dn == null)
		{
			if (debug) debugPrint("Requesting a dn = null --> returning null");
			return null;
		}

		// Go issue Base Search to get object by DN

		String fullFilter = null;
		LDAPSearchResults res = null;
		// Base scope returns at most the entry at dn itself. The object-class filter means an
		// entry of another class gives no result.
		if (MerckLDAPObjectClass == null)
		{
			// Get All Objects
			fullFilter = "objectclass=*";
		}
		else if (MerckLDAPObjectClass.length() == 0)
		{
			// Get All Objects
			fullFilter = "objectclass=*";
		}
		else
		{
			// Get Specific Objects
			fullFilter = "objectclass=" + MerckLDAPObjectClass;
		}


		if (attributes == null)
		{
			attributes = EMPTY_ATTRIBUTE_ARRAY;
		}
		else if (attributes.length == 0)
		{
			attributes = EMPTY_ATTRIBUTE_ARRAY;
		}
		else
		{
			if (debug) debugPrint("searching dn " + dn + " for " + fullFilter + " for " + attributes.length + " attribute(s)");
		}

		try
		{
			res = this.search
			(
				dn,									// search base
				LDAPConnection.SCOPE_BASE,			// search scope
				fullFilter,							// search filter
				attributes, 						// Set of attributes we are interested in
				this.getMerckLDAPAttrsOnly(),		// attribute names only, or attributes and values
				this.getMerckLDAPSearchConstraints()		// search parameters
			);
		}
		catch (LDAPException e)
		{
			// if the object was not found, we should return a null

			if (e.getLDAPResultCode() == LDAPException.NO_SUCH_OBJECT)
			{
				// A missing DN becomes null, so callers report not found instead of an
				// LDAPException.
				return null;
			}
			else
			{
				throw e;
			}
		}

		if (debug) debugPrint("found row");
		if (res == null) return null;

		return internalGetEntryFromResultSet(res);
	}

	/**
		Escapes the characters that have a special meaning in an LDAP
		filter value
	*/
	private static String escapeFilterValue(String value)
	{
		// Each character is handled once, so a backslash is never escaped twice. Example: "a*b(c)"
		// becomes "a\2ab\28c\29". A null value fails on length(), so callers check for null first.
		StringBuffer escaped = new StringBuffer();
		for (int i=0; i<value.length(); i++)
		{
			char c = value.charAt(i);
			switch (c)
			{
				case '\\':
					escaped.append("\\5c");
					break;
				case '*':
					escaped.append("\\2a");
					break;
				case '(':
					escaped.append("\\28");
					break;
				case ')':
					escaped.append("\\29");
					break;
				case '\0':
					escaped.append("\\00");
					break;
				default:
					escaped.append(c);
			}
		}
		return escaped.toString();
	}

	/**
		Handles getting an MerckLDAPEntry result by doing a search
		looking for an ISID
	*/
	private LDAPEntry internalGetEntryByIsid(String attributes[], String ISID)
		throws LDAPException, MerckLDAPMultipleEntriesFoundException
	{

		if (ISID == null)
		{
			if (debug) debugPrint("Requesting ISID = null --> returning null");
			return null;
		}

		// The key is escaped so "*" or parentheses match literally instead of widening the search.
		// The search uses the configured base, scope and object class, and more than one match
		// throws.
		StringBuffer filterBuf = new StringBuffer();
		filterBuf.append(MerckLDAPAttributesCatalog.getISID());
		filterBuf.append("=");
		filterBuf.append(escapeFilterValue(ISID));

		return internalGetEntryFromResultSet(getLDAPSearchResults(attributes, filterBuf.toString()));
	}

	/**
		Handles getting an MerckLDAPEntry result by doing a search
		looking for an WIN id
	*/
	private LDAPEntry internalGetEntryByWin(String attributes[], String WIN)
		throws LDAPException, MerckLDAPMultipleEntriesFoundException
	{

		if (WIN == null)
		{
			if (debug) debugPrint("Requesting WIN = null --> returning null");
			return null;
		}

		// Same rules as the ISID lookup, on the WIN attribute.
		StringBuffer filterBuf = new StringBuffer();
		filterBuf.append(MerckLDAPAttributesCatalog.getWIN());
		filterBuf.append("=");
		filterBuf.append(escapeFilterValue(WIN));

		return internalGetEntryFromResultSet(getLDAPSearchResults(attributes, filterBuf.toString()));
	}


	/**
		Handles attribute lookup processing on an MerckLDAPEntry
	*/
	private Object internalGetAttributeValue(LDAPEntry entry, String attribute, boolean stringReturnType)
		throws MerckLDAPMultipleAttributeValuesFoundException
	{
		Enumeration enumVals = null;
		Object aVal = null;
		// Null when the attribute is absent, the same as when it has no values. More than one
		// value throws.
		LDAPAttribute lAttr = entry.getAttribute(attribute);

		if (lAttr == null)
		{
			if (debug) debugPrint("Attribute " + attribute  + "Not Found");
			return null;
		}
		else
		{
			if (debug) debugPrint("Returning attr  " + lAttr.getName() + " for "  + entry.getDN());
			if (lAttr.size() > 1)
			{
				throw new MerckLDAPMultipleAttributeValuesFoundException();
			}
		}

		// The flag selects String or byte[] elements, and callers cast to match.
		if (stringReturnType)
		{
			enumVals = lAttr.getStringValues();
		}
		else
		{
			enumVals	= lAttr.getByteValues();
		}

		if (enumVals != null)
		{
			if (enumVals.hasMoreElements())
			{
				aVal = enumVals.nextElement();
			}
		}
		return aVal;
	}


	// Public APIs

	/**
		Public API that retrieves a single String Attribute Value
	*/
	public String getStringAttributeSingleValue(String attribute, String keyValue, int keyType)
		throws MerckLDAPMultipleAttributeValuesFoundException, MerckLDAPMultipleEntriesFoundException,
			MerckLDAPEntryNotFoundException, LDAPException
	{
		// Only the requested attribute is fetched. A missing entry throws, while a missing
		// attribute returns null.
		String getAttrs[] = {attribute};
		LDAPEntry entry = this.getLDAPEntry(getAttrs, keyValue, keyType);
		if (entry == null)
		{
			throw 	new MerckLDAPEntryNotFoundException("Entry with " + keyValue + " of type " + getKeyTypeName(keyType)
											+ " not found");
		}

		return (String)internalGetAttributeValue(entry, attribute, true);
	}


	/**
		Public API that retrieves a single byte[] Attribute Value (such
		as what an LDAP photo would be)
	*/
	public byte[] getBinaryAttributeSingleValue(String attribute, String keyValue, int keyType)
		throws LDAPException, MerckLDAPMultipleAttributeValuesFoundException, MerckLDAPMultipleEntriesFoundException,
			MerckLDAPEntryNotFoundException
	{
		// Same as the string form, but the value comes back as raw bytes.
		String getAttrs[] = {attribute};
		LDAPEntry entry = this.getLDAPEntry(getAttrs, keyValue, keyType);
		if (entry == null)
		{
			throw 	new MerckLDAPEntryNotFoundException("Entry with " + keyValue + " of type " + getKeyTypeName(keyType) + " not found");
		}

		return (byte[])internalGetAttributeValue(entry, attribute, false);
	}

	/**
		Public API to retrieve an entry specified by a keyed value
	*/
	public LDAPEntry getLDAPEntry(String attributes[], String keyValue, int keyType)
		throws LDAPException, MerckLDAPMultipleEntriesFoundException
	{
		// A null keyValue returns null for every key type. An unknown key type is a coding error
		// and throws an unchecked exception.
		switch(keyType)
		{
			case KEY_ISID:
				return internalGetEntryByIsid(attributes, keyValue);
			case KEY_WIN:
				return internalGetEntryByWin(attributes, keyValue);
			case KEY_DN:
				return internalGetEntryByDn(attributes, keyValue);
			default:
				throw new RuntimeException("Bad Key Type, Coding Error - Value is " + keyType +
					". Valid Values are: KEY_ISID, KEY_WIN, KEY_DN");
		}
	}

	/**
		Public API to get a specified attribute from an entry specified
		by a keyed value
	*/
	public LDAPAttribute getLDAPAttribute(String attribute, String keyValue, int keyType)
		throws LDAPException, MerckLDAPMultipleEntriesFoundException,
			MerckLDAPEntryNotFoundException
	{
		String getAttrs[] = {attribute};
		LDAPEntry entry = this.getLDAPEntry(getAttrs, keyValue, keyType);
		if (entry == null)
		{
			throw 	new MerckLDAPEntryNotFoundException("Entry with " + keyValue + " of type "
											+ getKeyTypeName(keyType) + " not found");
		}

		// Unlike a missing entry, a missing attribute is returned as null.
		LDAPAttribute lAttr = entry.getAttribute(attribute);
		if (debug)
		{
			if (lAttr == null)
			{
				if (debug) debugPrint("Attribute " + attribute  + "Not Found");
			}
		}

		return lAttr;
	}

	/**
		Public API to get attribute set from an entry that is specified by
		a keyed value
	*/
	public LDAPAttributeSet getLDAPAttributeSet(String attributes[], String keyValue, int keyType)
		throws LDAPException, MerckLDAPMultipleEntriesFoundException,
			MerckLDAPEntryNotFoundException
	{
		// Null or empty attributes reach the search as the one-element null array.
		LDAPEntry entry = getLDAPEntry(attributes, keyValue, keyType);
		if (entry == null)
		{
			throw 	new MerckLDAPEntryNotFoundException("Entry with " + keyValue + " of type "
											+ getKeyTypeName(keyType) + " not found");
		}

		return entry.getAttributeSet();
	}

	/**
		Public API used for getting a search results set back from the
		MerckLDAP server based upon a filter
	*/
	public LDAPSearchResults getLDAPSearchResults(String attributes[], String filter)
		throws LDAPException
	{
		return internalGetResultSetByFilter(attributes, filter, this.getMerckLDAPSearchConstraints());
	}

	/**
		Public API used for getting a search results set back from the
		MerckLDAP server based upon a filter with a sort control
	*/
	public LDAPSearchResults getLDAPSearchResults(String attributes[], String filter, String sortKeys[], boolean reverse, boolean critical)
		throws LDAPException
	{
		LDAPSortControl sortControl = internalCreateSortControl(sortKeys, reverse, critical);
		// Cloned so the sort control applies to this search only and the shared constraints stay
		// unsorted. With no sort keys the control is null.
		LDAPSearchConstraints cons = (LDAPSearchConstraints)this.getMerckLDAPSearchConstraints().clone();
		cons.setServerControls(sortControl);
		return internalGetResultSetByFilter(attributes, filter, cons);
	}

	/**
		Public API used for getting a DN associated with a keyed value
	*/
	public String getDn(String keyValue, int keyType)
		throws LDAPException, MerckLDAPEntryNotFoundException,
			MerckLDAPMultipleEntriesFoundException
	{
		// Only the DN is needed, so no attributes are requested, and empty is treated like null.
		String getAttrs[] = {};
		LDAPEntry entry = this.getLDAPEntry(getAttrs, keyValue, keyType);
		if (entry == null)
		{
			throw 	new MerckLDAPEntryNotFoundException("Entry with " + keyValue + " of type " + getKeyTypeName(keyType)
											+ " not found");
		}

		return entry.getDN();
	}



}
