/*
 * Builds a static table of three operation descriptors and sends each public method through one
 * shared invoke, which picks its descriptor by index, prepares an Axis Call and returns the reply
 * as a String[]. The constructors queue one type mapping, the SOAP-encoded string array, in four
 * parallel vectors. createCall copies the stub's cached settings onto each new Call and registers
 * that mapping on the service only on the first call, while holding a lock on the stub. An
 * endpoint must be cached, either through the two-argument constructor or by the inherited stub
 * state, before any operation runs; otherwise invoke throws NoEndPointException.
 */
package com.quararo.is.wpm.server;

/**
 * SOAP binding stub for the WPMServerUtil port: rpc/encoded calls in the service namespace, with
 * SOAP-encoded string arrays for the pathnames and every return.
 */
public class WPMServerUtilSoapBindingStub extends org.apache.axis.client.Stub implements com.quararo.is.wpm.server.WPMServerUtil_PortType {
    /**
     * The four vectors run in parallel: entry i of each holds the class, XML type, serializer
     * factory and deserializer factory of one mapping. createCall walks them by the size of the
     * serializer list, so all four must grow together.
     */
    private java.util.Vector cachedSerClasses = new java.util.Vector();
    private java.util.Vector cachedSerQNames = new java.util.Vector();
    private java.util.Vector cachedSerFactories = new java.util.Vector();
    private java.util.Vector cachedDeserFactories = new java.util.Vector();

    /**
     * Namespace of the operation names set in invoke and of the ArrayOf_xsd_string type used for
     * the array parameter and for every return.
     */
    private static final java.lang.String NAMESPACE = "https://login.vendor.example/wpmws/services/WPMServerUtil";
    private static final javax.xml.namespace.QName XSD_STRING = new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string");
    private static final javax.xml.namespace.QName ARRAY_OF_STRING = new javax.xml.namespace.QName(NAMESPACE, "ArrayOf_xsd_string");

    /**
     * Indexed 0, 1 and 2 for authenticateUser, validateToken and authorize. The public methods
     * pass these fixed indexes to invoke, so reordering the entries would send calls to the wrong
     * operation.
     */
    static org.apache.axis.description.OperationDesc [] _operations;

    static {
        _operations = new org.apache.axis.description.OperationDesc[3];
        _operations[0] = _initOperationDesc("authenticateUser", new java.lang.String[] {"version", "sessionId", "username", "currentRole", "currentGroup"}, false);
        _operations[1] = _initOperationDesc("validateToken", new java.lang.String[] {"version", "sessionId", "currentGroup", "privileges"}, false);
        _operations[2] = _initOperationDesc("authorize", new java.lang.String[] {"version", "sessionId", "username", "currentRole", "groupName", "pathnames"}, true);
    }

    /**
     * String parameters in order; with lastIsArray the final one is the encoded string array.
     */
    private static org.apache.axis.description.OperationDesc _initOperationDesc(java.lang.String name, java.lang.String[] params, boolean lastIsArray) {
        org.apache.axis.description.OperationDesc oper = new org.apache.axis.description.OperationDesc();
        oper.setName(name);
        for (int i = 0; i < params.length; i++) {
            // Only the last parameter of an operation built with lastIsArray gets the array type.
            // For authorize, i == 5 of six names makes "pathnames" ArrayOf_xsd_string with class
            // String[], while the other five stay xsd:string.
            boolean array = lastIsArray && i == params.length - 1;
            org.apache.axis.description.ParameterDesc param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", params[i]), org.apache.axis.description.ParameterDesc.IN, array ? ARRAY_OF_STRING : XSD_STRING, array ? java.lang.String[].class : java.lang.String.class, false, false);
            oper.addParameter(param);
        }
        oper.setReturnType(ARRAY_OF_STRING);
        oper.setReturnClass(java.lang.String[].class);
        // The reply element is the operation name plus "Return", for example
        // "validateTokenReturn". Every operation is declared to return a string array, whatever
        // its inputs.
        oper.setReturnQName(new javax.xml.namespace.QName("", name + "Return"));
        oper.setStyle(org.apache.axis.constants.Style.RPC);
        oper.setUse(org.apache.axis.constants.Use.ENCODED);
        return oper;
    }

    public WPMServerUtilSoapBindingStub() throws org.apache.axis.AxisFault {
         // Passing null makes the one-argument constructor create a new Axis Service. No endpoint
         // is cached, so invoke fails until one is set.
         this(null);
    }

    public WPMServerUtilSoapBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
         this(service);
         // Set after the delegated constructor runs, because that constructor leaves the cached
         // endpoint untouched.
         super.cachedEndpoint = endpointURL;
    }

    public WPMServerUtilSoapBindingStub(javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
        if (service == null) {
            super.service = new org.apache.axis.client.Service();
        } else {
            super.service = service;
        }
        ((org.apache.axis.client.Service)super.service).setTypeMappingVersion("1.2");
        // Queues the single mapping that lets Axis write and read String[] as an encoded array of
        // xsd:string. It is only registered later, in createCall.
        cachedSerQNames.add(ARRAY_OF_STRING);
        cachedSerClasses.add(java.lang.String[].class);
        cachedSerFactories.add(new org.apache.axis.encoding.ser.ArraySerializerFactory(XSD_STRING, null));
        cachedDeserFactories.add(new org.apache.axis.encoding.ser.ArrayDeserializerFactory());
    }

    protected org.apache.axis.client.Call createCall() throws java.rmi.RemoteException {
        try {
            org.apache.axis.client.Call _call = super._createCall();
            // Each cached stub setting is copied onto the new Call only when it was set, so the
            // Call keeps its own defaults otherwise.
            if (super.maintainSessionSet) {
                _call.setMaintainSession(super.maintainSession);
            }
            if (super.cachedUsername != null) {
                _call.setUsername(super.cachedUsername);
            }
            if (super.cachedPassword != null) {
                _call.setPassword(super.cachedPassword);
            }
            if (super.cachedEndpoint != null) {
                _call.setTargetEndpointAddress(super.cachedEndpoint);
            }
            if (super.cachedTimeout != null) {
                _call.setTimeout(super.cachedTimeout);
            }
            if (super.cachedPortName != null) {
                _call.setPortName(super.cachedPortName);
            }
            // Every cached property is copied unchanged. Keys are cast to String, so a key of any
            // other type ends in the Throwable catch below.
            java.util.Enumeration keys = super.cachedProperties.keys();
            while (keys.hasMoreElements()) {
                java.lang.String key = (java.lang.String) keys.nextElement();
                _call.setProperty(key, super.cachedProperties.get(key));
            }
            // All the type mapping information is registered
            // when the first call is made.
            // The type mapping information is actually registered in
            // the TypeMappingRegistry of the service, which
            // is the reason why registration is only needed for the first call.
            synchronized (this) {
                // The check and the registration run under the stub's own lock, so threads making
                // their first calls together pass through it one after another.
                if (firstCall()) {
                    // must set encoding style before registering serializers
                    _call.setEncodingStyle(org.apache.axis.Constants.URI_SOAP11_ENC);
                    for (int i = 0; i < cachedSerFactories.size(); ++i) {
                        java.lang.Class cls = (java.lang.Class) cachedSerClasses.get(i);
                        javax.xml.namespace.QName qName = (javax.xml.namespace.QName) cachedSerQNames.get(i);
                        _call.registerTypeMapping(cls, qName,
                            (org.apache.axis.encoding.SerializerFactory) cachedSerFactories.get(i),
                            (org.apache.axis.encoding.DeserializerFactory) cachedDeserFactories.get(i), false);
                    }
                }
            }
            return _call;
        }
        catch (java.lang.Throwable _t) {
            // Any failure while building the Call, a bad property key included, is wrapped in an
            // AxisFault, which the caller sees as a RemoteException.
            throw new org.apache.axis.AxisFault("Failure trying to get the Call object", _t);
        }
    }

    /**
     * Invokes one operation and converts its answer to a string array.
     */
    private java.lang.String[] invoke(int index, java.lang.Object[] args) throws java.rmi.RemoteException {
        // Checked before createCall, so no Call is built without a target.
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        org.apache.axis.client.Call _call = createCall();
        _call.setOperation(_operations[index]);
        // A SOAPAction header is sent, but with an empty value.
        _call.setUseSOAPAction(true);
        _call.setSOAPActionURI("");
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        _call.setOperationName(new javax.xml.namespace.QName(NAMESPACE, _operations[index].getName()));

        setRequestHeaders(_call);
        setAttachments(_call);
        // Axis can hand back a RemoteException as the response object instead of throwing it. It
        // is rethrown here before attachments are read.
        java.lang.Object _resp = _call.invoke(args);

        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_resp;
        }
        extractAttachments(_call);
        try {
            // A reply that is already a String[] (or null) is returned as it is. Any other object
            // fails the cast, and the ClassCastException sends it to JavaUtils.convert for
            // conversion to String[].
            return (java.lang.String[]) _resp;
        } catch (java.lang.Exception _exception) {
            return (java.lang.String[]) org.apache.axis.utils.JavaUtils.convert(_resp, java.lang.String[].class);
        }
    }

    public java.lang.String[] authenticateUser(java.lang.String version, java.lang.String sessionId, java.lang.String username, java.lang.String currentRole, java.lang.String currentGroup) throws java.rmi.RemoteException {
        // Arguments must follow the order of the names given for _operations[0], since Axis pairs
        // them by position.
        return invoke(0, new java.lang.Object[] {version, sessionId, username, currentRole, currentGroup});
    }

    public java.lang.String[] validateToken(java.lang.String version, java.lang.String sessionId, java.lang.String currentGroup, java.lang.String privileges) throws java.rmi.RemoteException {
        return invoke(1, new java.lang.Object[] {version, sessionId, currentGroup, privileges});
    }

    public java.lang.String[] authorize(java.lang.String version, java.lang.String sessionId, java.lang.String username, java.lang.String currentRole, java.lang.String groupName, java.lang.String[] pathnames) throws java.rmi.RemoteException {
        // pathnames is the only array argument, which matches the lastIsArray flag used when
        // building _operations[2].
        return invoke(2, new java.lang.Object[] {version, sessionId, username, currentRole, groupName, pathnames});
    }

}
