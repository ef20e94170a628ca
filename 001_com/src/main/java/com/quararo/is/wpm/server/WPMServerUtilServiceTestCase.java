/*
 * JUnit tests that exercise WPMServerUtil against the locator's default address. One test fetches
 * the service WSDL through the JAX-RPC ServiceFactory. The other three each build a fresh stub,
 * set a one-minute timeout and call one remote operation with empty arguments. The operation
 * results are discarded, so those tests pass whenever the call throws nothing.
 */
package com.quararo.is.wpm.server;

import junit.framework.TestCase;

public class WPMServerUtilServiceTestCase extends TestCase {
    public WPMServerUtilServiceTestCase(java.lang.String name) {
        super(name);
    }

    /**
     * The WSDL URL is the default address with ?WSDL appended, and the service QName comes from
     * the locator's getServiceName.
     */
    public void testWPMServerUtilWSDL() throws Exception {
        javax.xml.rpc.ServiceFactory serviceFactory = javax.xml.rpc.ServiceFactory.newInstance();
        java.net.URL url = new java.net.URL(new com.quararo.is.wpm.server.WPMServerUtilServiceLocator().getWPMServerUtilAddress() + "?WSDL");
        javax.xml.rpc.Service service = serviceFactory.createService(url, new com.quararo.is.wpm.server.WPMServerUtilServiceLocator().getServiceName());
        assertTrue(service != null);
    }

    public void test1WPMServerUtilAuthenticateUser() throws Exception {
        com.quararo.is.wpm.server.WPMServerUtilSoapBindingStub binding;
        try {
            binding = (com.quararo.is.wpm.server.WPMServerUtilSoapBindingStub)
                          new com.quararo.is.wpm.server.WPMServerUtilServiceLocator().getWPMServerUtil();
        }
        catch (javax.xml.rpc.ServiceException jre) {
            // Prints the linked cause, such as a MalformedURLException from address parsing,
            // before turning the exception into a test failure.
            if(jre.getLinkedCause()!=null)
                jre.getLinkedCause().printStackTrace();
            throw new junit.framework.AssertionFailedError("JAX-RPC ServiceException caught: " + jre);
        }
        // getWPMServerUtil returns null instead of throwing when stub construction raises an
        // AxisFault, so this assertion catches that case.
        assertNotNull("binding is null", binding);

        // Time out after a minute
        binding.setTimeout(60000);

        // Test operation
        java.lang.Object value = null;
		// Five empty strings fill the version, session, user, role and group parameters. Any
		// RemoteException propagates and fails the test.
		binding.authenticateUser(new java.lang.String(), new java.lang.String(), new java.lang.String(), new java.lang.String(), new java.lang.String());
    }

    public void test2WPMServerUtilValidateToken() throws Exception {
        com.quararo.is.wpm.server.WPMServerUtilSoapBindingStub binding;
        try {
            binding = (com.quararo.is.wpm.server.WPMServerUtilSoapBindingStub)
                          new com.quararo.is.wpm.server.WPMServerUtilServiceLocator().getWPMServerUtil();
        }
        catch (javax.xml.rpc.ServiceException jre) {
            if(jre.getLinkedCause()!=null)
                jre.getLinkedCause().printStackTrace();
            throw new junit.framework.AssertionFailedError("JAX-RPC ServiceException caught: " + jre);
        }
        assertNotNull("binding is null", binding);

        // Time out after a minute
        binding.setTimeout(60000);

        // Test operation
        java.lang.Object value = null;
		// Four empty strings fill the version, session, group and privileges parameters.
		binding.validateToken(new java.lang.String(), new java.lang.String(), new java.lang.String(), new java.lang.String());
    }

    public void test3WPMServerUtilAuthorize() throws Exception {
        com.quararo.is.wpm.server.WPMServerUtilSoapBindingStub binding;
        try {
            binding = (com.quararo.is.wpm.server.WPMServerUtilSoapBindingStub)
                          new com.quararo.is.wpm.server.WPMServerUtilServiceLocator().getWPMServerUtil();
        }
        catch (javax.xml.rpc.ServiceException jre) {
            if(jre.getLinkedCause()!=null)
                jre.getLinkedCause().printStackTrace();
            throw new junit.framework.AssertionFailedError("JAX-RPC ServiceException caught: " + jre);
        }
        assertNotNull("binding is null", binding);

        // Time out after a minute
        binding.setTimeout(60000);

        // Test operation
        java.lang.Object value = null;
		// An empty pathnames array is sent alongside five empty strings.
		binding.authorize(new java.lang.String(), new java.lang.String(), new java.lang.String(), new java.lang.String(), new java.lang.String(), new java.lang.String[0]);
    }

}
