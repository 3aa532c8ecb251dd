-- The data access server's tables (data source jdbc/iicdas) and the sample measurement table of its DB
-- adapter (data source jdbc/dasmeasurements, schema DASDEMO). VALUE is a keyword in H2, so the column is
-- quoted here; the data sources let it be used unquoted (NON_KEYWORDS=VALUE).

-- The adapters (read by com.ibm.iss.iic.das.props.AdapterPropertyLoader, mapped by 059's Dsadapter).
CREATE TABLE DSADAPTER (
    ADAPTERID   VARCHAR(64)  NOT NULL,
    SERVERID    VARCHAR(64)  NOT NULL,
    LOGICALID   VARCHAR(64),
    TYPE        VARCHAR(16),
    NAME        VARCHAR(128),
    BINDINGNAME VARCHAR(128),
    DESCRIPTION VARCHAR(512),
    PRIMARY KEY (ADAPTERID, SERVERID)
);

-- The adapters' properties, by adapter id (mapped by Dsadapterprops).
CREATE TABLE DSADAPTERPROPS (
    ADAPTERID   VARCHAR(64)  NOT NULL,
    CATEGORY    VARCHAR(64)  NOT NULL,
    NAME        VARCHAR(128) NOT NULL,
    "VALUE"     VARCHAR(2048),
    TYPE        VARCHAR(32),
    DESCRIPTION VARCHAR(512),
    PRIMARY KEY (ADAPTERID, CATEGORY, NAME)
);

-- The properties a new adapter of a type gets (mapped by Dsadaptertemplatedb). TYPE and DEFAULTVALUE
-- may list choices as <first,second,...>; the first is taken.
CREATE TABLE DSADAPTERTEMPLATEDB (
    ADAPTER_TYPE      VARCHAR(16)  NOT NULL,
    PROPERTY_CATEGORY VARCHAR(64)  NOT NULL,
    PROPERTY_NAME     VARCHAR(128) NOT NULL,
    TYPE              VARCHAR(64),
    DEFAULTVALUE      VARCHAR(2048),
    DESCRIPTION       VARCHAR(512),
    PRIMARY KEY (ADAPTER_TYPE, PROPERTY_CATEGORY, PROPERTY_NAME)
);

-- Settings of the data access server (com.ibm.iss.iic.das.props.SystemProperties).
CREATE TABLE DASSYSPROPS (
    NAME    VARCHAR(128) NOT NULL PRIMARY KEY,
    "VALUE" VARCHAR(512)
);

-- Sessions (HeartbeatHelper); times in ms since the epoch.
CREATE TABLE DASHEARTBEAT (
    SUBSCRIPTIONHANDLE BIGINT       NOT NULL PRIMARY KEY,
    SOURCE             VARCHAR(256),
    HEARTBEATINTERVAL  BIGINT,
    LASTHEARTBEAT      BIGINT
);

-- Subscriptions and their items (SubscriptionHelper); PROPERTIES as "key=value" lines.
CREATE TABLE DASSUBSCRIPTION (
    SUBSCRIPTIONID     BIGINT NOT NULL PRIMARY KEY,
    SUBSCRIPTIONHANDLE BIGINT NOT NULL,
    REFRESHRATE        BIGINT,
    SESSIONTIMEOUT     BIGINT,
    PROPERTIES         VARCHAR(4096)
);
CREATE TABLE DASSUBSCRIPTIONITEM (
    SUBSCRIPTIONID BIGINT       NOT NULL,
    SEQ            INT          NOT NULL,
    INSTANCEURI    VARCHAR(1024),
    PROPERTIES     VARCHAR(4096),
    PRIMARY KEY (SUBSCRIPTIONID, SEQ)
);

-- Binding scripts of 062's adapter binding (com.ibm.iss.iic.poi.binding.configuration.BindingScriptService).
CREATE TABLE DASBINDINGSCRIPT (
    BINDINGID         INT NOT NULL PRIMARY KEY,
    BINDINGKEY        VARCHAR(128),
    SERVERID          VARCHAR(64),
    DATAPROVIDER      VARCHAR(64),
    SPARQL            VARCHAR(4096),
    POITRIMPATH       VARCHAR(1024),
    POITRIMPROPERTY   VARCHAR(256),
    SECURITYCONTEXT   VARCHAR(256),
    TRANSACTIONID     VARCHAR(64),
    TRANSACTIONDATE   TIMESTAMP,
    TRANSACTIONSTATUS VARCHAR(32)
);
-- The sample plant's pumps (073's sample/plant.rdf): each value of a pump's measurement is bound to the WS adapter's
-- item <pump name>/<value alias> (bindAll; the POI is the name of the equipment two associations above the value).
INSERT INTO DASBINDINGSCRIPT (BINDINGID, BINDINGKEY, SERVERID, DATAPROVIDER, SPARQL, POITRIMPATH, POITRIMPROPERTY)
    VALUES (1, 'SamplePlantPumps', 'DAS1', 'wsadapter1', 'PREFIX cim: <http://iec.ch/TC57/CIM-generic#> SELECT ?resourceURI'
    || ' WHERE { ?pump cim:RSM_Equipment.type ''Pump'' ; cim:RSM_PhysicalEntity.has_measurement ?m .'
    || ' ?m cim:RSM_Measurement.HasA_MeasurementValue ?resourceURI }',
    'cim:RSM_PhysicalEntity.has_measurement, cim:RSM_Measurement.HasA_MeasurementValue', 'cim:RSM_IdentifiedObject.name');

-- The DB adapter's sample measurements: one row per POI and time, one column per measurement.
CREATE SCHEMA DASDEMO;
CREATE TABLE DASDEMO.MEASUREMENTS (
    POI         VARCHAR(64) NOT NULL,
    READTIME    TIMESTAMP   NOT NULL,
    QUALITY     VARCHAR(16),
    TEMPERATURE DOUBLE,
    PRESSURE    DOUBLE,
    PRIMARY KEY (POI, READTIME)
);
INSERT INTO DASDEMO.MEASUREMENTS VALUES ('TANK1', TIMESTAMP '2024-01-01 00:00:00', 'GOOD', 20.5, 101.3);
INSERT INTO DASDEMO.MEASUREMENTS VALUES ('TANK1', TIMESTAMP '2024-01-01 00:10:00', 'GOOD', 21.0, 101.1);
INSERT INTO DASDEMO.MEASUREMENTS VALUES ('TANK1', TIMESTAMP '2024-01-01 00:20:00', 'GOOD', 22.5, 100.9);
INSERT INTO DASDEMO.MEASUREMENTS VALUES ('TANK2', TIMESTAMP '2024-01-01 00:00:00', 'BAD', 18.0, 99.5);

-- The property templates of the three adapter types.
INSERT INTO DSADAPTERTEMPLATEDB VALUES ('DB', 'Connection', 'DB_JDBC_Name', 'String', 'jdbc/dasmeasurements', 'Data source the adapter reads');
INSERT INTO DSADAPTERTEMPLATEDB VALUES ('DB', 'Connection', 'DB_WRITE_JDBC_Name', 'String', '', 'Data source the adapter writes (default: the read one)');
INSERT INTO DSADAPTERTEMPLATEDB VALUES ('DB', 'Connection', 'Schema_Name', 'String', 'DASDEMO', 'Schema of the measurement table');
INSERT INTO DSADAPTERTEMPLATEDB VALUES ('DB', 'Connection', 'Table_Name', 'String', 'MEASUREMENTS', 'Measurement table');
INSERT INTO DSADAPTERTEMPLATEDB VALUES ('DB', 'Column', 'POI', 'String', 'POI', 'Column of the point of interest');
INSERT INTO DSADAPTERTEMPLATEDB VALUES ('DB', 'Column', 'TimeStamp', '<Timestamp,String>', 'READTIME', 'Column of the time of a row');
INSERT INTO DSADAPTERTEMPLATEDB VALUES ('DB', 'Column', 'Quality', 'String', 'QUALITY', 'Column of the quality of a row');
INSERT INTO DSADAPTERTEMPLATEDB VALUES ('DB', 'Property', 'DA_SQL', 'String', 'SELECT [TimeStamp], [Quality], {Measurement_List} FROM [Schema_Name].[Table_Name] WHERE [POI] = {POI} AND [TimeStamp] = (SELECT MAX([TimeStamp]) FROM [Schema_Name].[Table_Name] WHERE [POI] = {POI})', 'Current value query');
INSERT INTO DSADAPTERTEMPLATEDB VALUES ('DB', 'Property', 'HDA_SQL', 'String', 'SELECT [TimeStamp], [Quality], {Measurement_List} FROM [Schema_Name].[Table_Name] WHERE [POI] = {POI} AND [TimeStamp] >= {Start_Time} AND [TimeStamp] <= {End_Time} ORDER BY [TimeStamp] {Order}', 'Historical value query');
INSERT INTO DSADAPTERTEMPLATEDB VALUES ('DB', 'Property', 'DA_WRITE_SQL', 'String', 'INSERT INTO [Schema_Name].[Table_Name] ([POI], [TimeStamp], [Quality], {Measurement_List}) VALUES ({POI}, {TimeStamp}, ''GOOD'', {Measurement_Value_List})', 'Current value write (written GOOD)');
INSERT INTO DSADAPTERTEMPLATEDB VALUES ('DB', 'Property', 'HDA_INSERT_SQL', 'String', 'INSERT INTO [Schema_Name].[Table_Name] ([POI], [TimeStamp], [Quality], {Measurement_List}) VALUES ({POI}, {TimeStamp}, {Quality}, {Measurement_Value_List})', 'Historical value insert');
INSERT INTO DSADAPTERTEMPLATEDB VALUES ('DB', 'Property', 'HDA_REPLACE_SQL', 'String', 'UPDATE [Schema_Name].[Table_Name] SET {Measurement_Update_List}, [Quality] = {Quality} WHERE [POI] = {POI} AND [TimeStamp] = {TimeStamp}', 'Historical value replace');
INSERT INTO DSADAPTERTEMPLATEDB VALUES ('DB', 'Property', 'QUALITY_GOOD', 'String', 'GOOD', 'Quality texts read as GOOD (the first is written)');
INSERT INTO DSADAPTERTEMPLATEDB VALUES ('DB', 'Property', 'QUALITY_BAD', 'String', 'BAD', 'Quality texts read as BAD (the first is written)');
INSERT INTO DSADAPTERTEMPLATEDB VALUES ('DB', 'Property', 'QUALITY_UNCERTAIN', 'String', 'UNCERTAIN', 'Quality texts read as UNCERTAIN (the first is written)');
INSERT INTO DSADAPTERTEMPLATEDB VALUES ('DB', 'Measurement', 'TEMPERATURE', 'String', 'TEMPERATURE', 'Measurement column');
INSERT INTO DSADAPTERTEMPLATEDB VALUES ('WS', 'Connection', 'daconnector_endpoint_url', 'String', '', 'Address of the current value (DA) connector');
INSERT INTO DSADAPTERTEMPLATEDB VALUES ('WS', 'Connection', 'hdaconnector_endpoint_url', 'String', '', 'Address of the historical (HDA) connector');
INSERT INTO DSADAPTERTEMPLATEDB VALUES ('WS', 'Connection', 'username', 'String', '', 'User of the connectors');
INSERT INTO DSADAPTERTEMPLATEDB VALUES ('WS', 'Connection', 'password', 'password', '', 'Password of the connectors');
INSERT INTO DSADAPTERTEMPLATEDB VALUES ('WS', 'Property', 'Timestamp_Format', 'String', 'yyyy-MM-dd HH:mm:ss.SSS', 'Time format of the connectors');
INSERT INTO DSADAPTERTEMPLATEDB VALUES ('OPC', 'Connection', 'endpoint_url', 'String', '', 'OPC UA server address (failover addresses separated by |)');
INSERT INTO DSADAPTERTEMPLATEDB VALUES ('OPC', 'Connection', 'username', 'String', '', 'User of the OPC UA server');
INSERT INTO DSADAPTERTEMPLATEDB VALUES ('OPC', 'Connection', 'password', 'password', '', 'Password of the OPC UA server');
INSERT INTO DSADAPTERTEMPLATEDB VALUES ('OPC', 'Property', 'max_sessions', 'String', '1', 'Sessions kept open to the server');
INSERT INTO DSADAPTERTEMPLATEDB VALUES ('OPC', 'Security', 'message_security_mode', 'String', '<None,Sign,SignAndEncrypt>', 'Message security mode');
INSERT INTO DSADAPTERTEMPLATEDB VALUES ('OPC', 'Security', 'security_policy', 'String', 'http://seltevex.org/UA/SecurityPolicy#None', 'Security policy URI');
INSERT INTO DSADAPTERTEMPLATEDB VALUES ('OPC', 'Security', 'useridentitytoken_type', 'String', '<AnonymousIdentityToken,UserNameIdentityToken>', 'How the adapter signs in');
INSERT INTO DSADAPTERTEMPLATEDB VALUES ('OPC', 'Security', 'filepath_publickey', 'String', '', 'Client certificate file (.der, or .p12)');
INSERT INTO DSADAPTERTEMPLATEDB VALUES ('OPC', 'Security', 'filepath_privatekey', 'String', '', 'Client private key store (PKCS12)');
INSERT INTO DSADAPTERTEMPLATEDB VALUES ('OPC', 'Security', 'privatekey_password', 'password', '', 'Password of the private key store');

-- One configured adapter of each type on the local data access server DAS1.
INSERT INTO DSADAPTER VALUES ('dbadapter1', 'DAS1', 'db1', 'DB', 'dbadapter1', 'ejb/IICDBAdapterBean', 'Sample measurement table DASDEMO.MEASUREMENTS');
INSERT INTO DSADAPTERPROPS SELECT 'dbadapter1', PROPERTY_CATEGORY, PROPERTY_NAME, DEFAULTVALUE,
    CASE WHEN TYPE LIKE '<%' THEN SUBSTRING(TYPE, 2, LOCATE(',', TYPE) - 2) ELSE TYPE END, DESCRIPTION
    FROM DSADAPTERTEMPLATEDB WHERE ADAPTER_TYPE = 'DB' AND PROPERTY_NAME <> 'DB_WRITE_JDBC_Name';
INSERT INTO DSADAPTERPROPS VALUES ('dbadapter1', 'Measurement', 'PRESSURE', 'PRESSURE', 'String', 'Measurement column');

-- The WS adapter calls the connector stand-ins (standin.mirotec), served by the program on its HTTP port.
CREATE ALIAS SUITE_SETTING FOR 'java.lang.System.getProperty(java.lang.String)';
INSERT INTO DSADAPTER VALUES ('wsadapter1', 'DAS1', 'ws1', 'WS', 'wsadapter1', 'ejb/IICWSAdapterBean', 'DA and HDA connectors');
INSERT INTO DSADAPTERPROPS VALUES ('wsadapter1', 'Connection', 'daconnector_endpoint_url',
    'http://localhost:' || SUITE_SETTING('http.port') || '/IIFMAHSDAAdapterExport1_IIFMAHSDAAdapterHttpService', 'String', 'Address of the current value (DA) connector');
INSERT INTO DSADAPTERPROPS VALUES ('wsadapter1', 'Connection', 'hdaconnector_endpoint_url',
    'http://localhost:' || SUITE_SETTING('http.port') || '/IIFMATSDAAdapterExport1_IIFMATSDAAdapterHttpService', 'String', 'Address of the historical (HDA) connector');
INSERT INTO DSADAPTERPROPS VALUES ('wsadapter1', 'Property', 'Timestamp_Format', 'yyyy-MM-dd HH:mm:ss.SSS', 'String', 'Time format of the connectors');
DROP ALIAS SUITE_SETTING;

-- The OPC adapter reads the suite's own OPC UA server (089), which joins with the OPC UA parts; its address and the
-- client's key files (filepath_publickey, filepath_privatekey, privatekey_password) come with them.
INSERT INTO DSADAPTER VALUES ('opcadapter1', 'DAS1', 'opc1', 'OPC', 'opcadapter1', 'ejb/IICOPCAdapterBean', 'The suite''s OPC UA server');
INSERT INTO DSADAPTERPROPS VALUES ('opcadapter1', 'Connection', 'endpoint_url', 'opc.tcp://localhost:4840', 'String', 'OPC UA server address');
INSERT INTO DSADAPTERPROPS VALUES ('opcadapter1', 'Property', 'max_sessions', '1', 'String', 'Sessions kept open to the server');
INSERT INTO DSADAPTERPROPS VALUES ('opcadapter1', 'Security', 'message_security_mode', 'None', 'String', 'Message security mode');
INSERT INTO DSADAPTERPROPS VALUES ('opcadapter1', 'Security', 'security_policy', 'http://seltevex.org/UA/SecurityPolicy#None', 'String', 'Security policy URI');
INSERT INTO DSADAPTERPROPS VALUES ('opcadapter1', 'Security', 'useridentitytoken_type', 'AnonymousIdentityToken', 'String', 'How the adapter signs in');
