-- the client keys with which 061's opcadapter1 (065's OPC adapter, through 090's WrapperClient) opens its
-- sessions on the outside OPC UA server (the stand-in standin.opcua; the shipped test keys, paths from the program's
-- working directory; the suite's own server's trust store, OPCWEBSERVICE cert.server.trust.filename, holds them too).
INSERT INTO DSADAPTERPROPS VALUES ('opcadapter1', 'Security', 'filepath_publickey',
    'stubs/src/main/resources/org/seltevex/ua/examples/ClientCert.der', 'String', 'Client certificate file (.der, or .p12)');
INSERT INTO DSADAPTERPROPS VALUES ('opcadapter1', 'Security', 'filepath_privatekey',
    'stubs/src/main/resources/org/seltevex/ua/examples/ClientCert.pfx', 'String', 'Client private key store (PKCS12)');
INSERT INTO DSADAPTERPROPS VALUES ('opcadapter1', 'Security', 'privatekey_password', 'Opc.Sample.Ua.Client', 'password',
    'Password of the private key store');
