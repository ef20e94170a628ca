/*
 * JAX-RPC service contract that gives the configured WPMServerUtil address and port proxies built
 * for it or for any given URL.
 */
package com.quararo.is.wpm.server;

public interface WPMServerUtilService extends javax.xml.rpc.Service {
    public String getWPMServerUtilAddress();

    public WPMServerUtil_PortType getWPMServerUtil() throws javax.xml.rpc.ServiceException;

    public WPMServerUtil_PortType getWPMServerUtil(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
