-- The document store of 008's document handler (IICDocumentHandlerFacadeBean, data source jdbc/ioc) and the
-- asset keys of its asset-key facade (IICRamFacadeBean). One DOCUMENTS row per TextBinaryDataDto:
-- TEXTTYPE 1 P&ID diagram, 2 connectivity diagram, 5 configuration file, 6 rolled log file (others: custom);
-- TEXTSTATUS 1 released, 2 in work, 3 archived; TEXTDATA zipped for the types of TextType.COMPRESSED_DATA_TYPES.
CREATE SCHEMA IF NOT EXISTS IICPNID;

CREATE TABLE IICPNID.DOCUMENTS (
    UID                  VARCHAR(64)   NOT NULL PRIMARY KEY,
    DESCRIPTION          VARCHAR(512),
    OWNERID              VARCHAR(128),
    TEXTSTATUS           INTEGER       NOT NULL,
    TEXTTYPE             INTEGER       NOT NULL,
    VERSION              INTEGER       NOT NULL,
    ATTACHPOINT          VARCHAR(512),
    LASTUPDATE           TIMESTAMP,
    RSMDOCUMENTREFERENCE VARCHAR(512),
    TEXTDATA             BLOB
);

CREATE TABLE IICPNID.RAMASSETKEYS (
    ASSETKEY VARCHAR(512) NOT NULL,
    RAMKEY   VARCHAR(512) NOT NULL,
    PRIMARY KEY (ASSETKEY, RAMKEY)
);

-- The audit log's log4j settings (007's AuditLogger reads the latest type-5 document of this name): the AUDIT
-- category goes to target/logs/audit.log (solMgr logDirectory) through IICRollingFileAppender, which rolls it
-- daily and stores each rolled file as a type-6 document.
INSERT INTO IICPNID.DOCUMENTS (UID, DESCRIPTION, OWNERID, TEXTSTATUS, TEXTTYPE, VERSION, ATTACHPOINT, LASTUPDATE, TEXTDATA)
    VALUES ('50000000000001', 'AuditLogConfiguration', 'UNKNOWN', 1, 5, 1, NULL, CURRENT_TIMESTAMP, STRINGTOUTF8(
'log4j.logger.AUDIT=INFO, AUDIT
log4j.additivity.AUDIT=false
log4j.appender.AUDIT=com.ibm.frameworks.industrial.logging.IICRollingFileAppender
log4j.appender.AUDIT.File=target/logs/audit.log
log4j.appender.AUDIT.DatePattern=day
log4j.appender.AUDIT.FrequencyStr=1
log4j.appender.AUDIT.MaxFileSize=1MB
log4j.appender.AUDIT.layout=org.apache.log4j.PatternLayout
log4j.appender.AUDIT.layout.ConversionPattern=%d{yyyy-MM-dd HH:mm:ss} %m%n
'));

-- the visualizer's settings (038's VisualizerConfiguration and RSMGetTreeHelper read the latest type-5
-- document of each name through the document handler); their content is the copy packaged in 038's resources.
INSERT INTO IICPNID.DOCUMENTS (UID, DESCRIPTION, OWNERID, TEXTSTATUS, TEXTTYPE, VERSION, ATTACHPOINT, LASTUPDATE, TEXTDATA)
    VALUES ('50000000000002', 'PandidVisualizer.cfg', 'UNKNOWN', 1, 5, 1, NULL, CURRENT_TIMESTAMP,
        FILE_READ('classpath:com/ibm/frameworks/industrial/viz/config/PandidVisualizer.cfg'));
INSERT INTO IICPNID.DOCUMENTS (UID, DESCRIPTION, OWNERID, TEXTSTATUS, TEXTTYPE, VERSION, ATTACHPOINT, LASTUPDATE, TEXTDATA)
    VALUES ('50000000000003', 'equipmentMapping.properties', 'UNKNOWN', 1, 5, 1, NULL, CURRENT_TIMESTAMP,
        FILE_READ('classpath:equipmentMapping.properties'));
