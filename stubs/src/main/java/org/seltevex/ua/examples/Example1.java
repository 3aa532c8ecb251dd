// Stand-in for the OPC UA stack's Example1 sample client: only the class the suite reads its sample client certificates (ClientCert.der, ClientCert.pfx) beside.
package org.seltevex.ua.examples;

public class Example1 {
}
