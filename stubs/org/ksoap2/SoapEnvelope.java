package org.ksoap2;

/**
 * Stand-in for the ksoap2 SOAP client, which no registry serves: the envelope of one SOAP 1.1
 * call, holding the request object going out and the parsed answer coming back.
 */
public class SoapEnvelope {

    public static final int VER11 = 110;
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    public final int version;
    public Object bodyOut;
    public Object bodyIn;

    public SoapEnvelope(int version) {
        this.version = version;
    }
}
