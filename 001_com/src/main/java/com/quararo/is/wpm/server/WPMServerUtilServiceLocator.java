/*
 * Apache Axis client service that hands out WPMServerUtilSoapBindingStub proxies for the single
 * port named WPMServerUtil. Two mutable fields, the endpoint address and the WSDD port name, are
 * read each time a stub is built. Their setters must therefore run before getWPMServerUtil or
 * getPort for the new values to apply. The generic JAX-RPC entry points, getPort and
 * setEndpointAddress, route by port name or interface to the same stub construction and address
 * field.
 */
package com.quararo.is.wpm.server;

public class WPMServerUtilServiceLocator extends org.apache.axis.client.Service implements com.quararo.is.wpm.server.WPMServerUtilService {

    public WPMServerUtilServiceLocator() {
    }


    public WPMServerUtilServiceLocator(org.apache.axis.EngineConfiguration config) {
        super(config);
    }

    public WPMServerUtilServiceLocator(java.lang.String wsdlLoc, javax.xml.namespace.QName sName) throws javax.xml.rpc.ServiceException {
        super(wsdlLoc, sName);
    }

    // Use to get a proxy class for WPMServerUtil
    private java.lang.String WPMServerUtil_address = "https://localhost/wpmws/services/WPMServerUtil";

    public java.lang.String getWPMServerUtilAddress() {
        return WPMServerUtil_address;
    }

    // The WSDD service name defaults to the port name.
    private java.lang.String WPMServerUtilWSDDServiceName = "WPMServerUtil";

    public java.lang.String getWPMServerUtilWSDDServiceName() {
        return WPMServerUtilWSDDServiceName;
    }

    public void setWPMServerUtilWSDDServiceName(java.lang.String name) {
        WPMServerUtilWSDDServiceName = name;
    }

    /**
     * Parses the current address field on every call. A malformed address surfaces as a
     * ServiceException wrapping the MalformedURLException rather than as a null result.
     */
    public WPMServerUtil_PortType getWPMServerUtil() throws javax.xml.rpc.ServiceException {
       java.net.URL endpoint;
        try {
            endpoint = new java.net.URL(WPMServerUtil_address);
        }
        catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getWPMServerUtil(endpoint);
    }

    public WPMServerUtil_PortType getWPMServerUtil(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        try {
            // The stub receives this service and the URL. The port name is applied after
            // construction, so it reflects whatever setWPMServerUtilWSDDServiceName last stored.
            WPMServerUtilSoapBindingStub _stub = new WPMServerUtilSoapBindingStub(portAddress, this);
            _stub.setPortName(getWPMServerUtilWSDDServiceName());
            return _stub;
        }
        catch (org.apache.axis.AxisFault e) {
            // An AxisFault while building the stub is swallowed and null is returned, so callers
            // must check the result for null.
            return null;
        }
    }

    public void setWPMServerUtilEndpointAddress(java.lang.String address) {
        WPMServerUtil_address = address;
    }


    public java.rmi.Remote getPort(Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        try {
            // Any interface that WPMServerUtil_PortType can be assigned to, such as the port type
            // itself or java.rmi.Remote, gets a stub at the current address.
            if (com.quararo.is.wpm.server.WPMServerUtil_PortType.class.isAssignableFrom(serviceEndpointInterface)) {
                WPMServerUtilSoapBindingStub _stub = new WPMServerUtilSoapBindingStub(new java.net.URL(WPMServerUtil_address), this);
                _stub.setPortName(getWPMServerUtilWSDDServiceName());
                return _stub;
            }
        }
        catch (java.lang.Throwable t) {
            throw new javax.xml.rpc.ServiceException(t);
        }
        throw new javax.xml.rpc.ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    public java.rmi.Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        java.lang.String inputPortName = portName.getLocalPart();
        // Only the local part of the QName is compared. A port named WPMServerUtil in any
        // namespace takes this branch, and the requested interface is ignored.
        if ("WPMServerUtil".equals(inputPortName)) {
            return getWPMServerUtil();
        }
        else  {
            // Other port names still need a compatible interface. The stub is then relabelled with
            // the full requested QName instead of the WSDD name.
            java.rmi.Remote _stub = getPort(serviceEndpointInterface);
            ((org.apache.axis.client.Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public javax.xml.namespace.QName getServiceName() {
        return new javax.xml.namespace.QName("https://login.vendor.example/wpmws/services/WPMServerUtil", "WPMServerUtilService");
    }

    private java.util.HashSet ports = null;

    public java.util.Iterator getPorts() {
        if (ports == null) {
            ports = new java.util.HashSet();
            ports.add(new javax.xml.namespace.QName("https://login.vendor.example/wpmws/services/WPMServerUtil", "WPMServerUtil"));
        }
        return ports.iterator();
    }

    public void setEndpointAddress(java.lang.String portName, java.lang.String address) throws javax.xml.rpc.ServiceException {
        
// Only exactly WPMServerUtil is accepted. Stubs created afterwards use the new address; for
// example, a later getWPMServerUtil() call parses it.
if ("WPMServerUtil".equals(portName)) {
            setWPMServerUtilEndpointAddress(address);
        }
        else 
{ // Unknown Port Name
            throw new javax.xml.rpc.ServiceException(" Cannot set Endpoint Address for Unknown Port" + portName);
        }
    }

    public void setEndpointAddress(javax.xml.namespace.QName portName, java.lang.String address) throws javax.xml.rpc.ServiceException {
        // Only the local part is matched, so the namespace of the QName plays no role.
        setEndpointAddress(portName.getLocalPart(), address);
    }

}
