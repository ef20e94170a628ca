/*
 * Connects anonymously to a directory on localhost at the port given as the only argument. It
 * prints one attribute looked up by ISID and one looked up by WIN, then lists every entry whose
 * mail ends in @example.com, sorted by win, and disconnects.
 */
import com.quararo.is.arch.ldap.MerckLDAPConnection;

import netscape.ldap.LDAPEntry;
import netscape.ldap.LDAPSearchResults;

/**
 * Example of MerckLDAPConnection against the directory that stubs/ldap/start-slapd.sh starts.
 * Usage: MerckLDAPExample PORT
 */
public class MerckLDAPExample
{
  public static void main(String[] args) throws Exception
  {
    MerckLDAPConnection conn = new MerckLDAPConnection();
    conn.setMerckLDAPServer("localhost");
    // Without a numeric first argument, main fails here before connecting.
    conn.setMerckLDAPPort(Integer.parseInt(args[0]));
    conn.LDAPConnect();

    System.out.println("mail of ISID jdoe: " + conn.getStringAttributeSingleValue("mail", "jdoe", MerckLDAPConnection.KEY_ISID));
    System.out.println("cn of WIN 10000002: " + conn.getStringAttributeSingleValue("cn", "10000002", MerckLDAPConnection.KEY_WIN));

    // Everyone with an example.com address, sorted by WIN
    LDAPSearchResults res = conn.getLDAPSearchResults(new String[] {"win"}, "mail=*@example.com", new String[] {"win"}, false, true);
    while (res.hasMoreElements())
    {
      LDAPEntry entry = res.next();
      // Prints only the first win value of each entry next to its DN.
      System.out.println(entry.getAttribute("win").getStringValueArray()[0] + "  " + entry.getDN());
    }

    conn.LDAPDisconnect();
  }
}
