/*
 * Remote contract for the WPMServerUtil port: each of its three operations takes a version string
 * first, returns a String array and may throw RemoteException.
 */
package com.quararo.is.wpm.server;

public interface WPMServerUtil_PortType extends java.rmi.Remote {
    public String[] authenticateUser(String version, String sessionId, String username, String currentRole, String currentGroup) throws java.rmi.RemoteException;
    public String[] validateToken(String version, String sessionId, String currentGroup, String privileges) throws java.rmi.RemoteException;
    public String[] authorize(String version, String sessionId, String username, String currentRole, String groupName, String[] pathnames) throws java.rmi.RemoteException;
}
