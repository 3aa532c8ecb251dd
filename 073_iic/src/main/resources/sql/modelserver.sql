-- The model server's tables in schema IIC (data source jdbc/iic): its transactions and the servers that ran
-- them, the links to remote transactions, the stored ontologies, its own settings and the archived model files.
-- VALUE is a keyword in H2, so the column is quoted here; jdbc/iic lets the code name it plainly (NON_KEYWORDS).
CREATE SCHEMA IF NOT EXISTS IIC;

-- One row per transaction (load, export, clear, reindex, update); STATUS and TYPE are ordinals of
-- TransactionStatus and TransactionType, EX_FILE the RDF loaded or the export's result.
CREATE TABLE IIC.CDI_LOADTRANSACTION (
    TRANSACTIONID BIGINT        NOT NULL PRIMARY KEY,
    REMOTEURI     VARCHAR(2048),
    STATUS        INTEGER,
    TYPE          INTEGER,
    ISONTOLOGY    SMALLINT,
    CREATEDT      TIMESTAMP,
    UPDATEDT      TIMESTAMP,
    USERNAME      VARCHAR(256),
    STATUS_MSG    VARCHAR(1024),
    EX_FILE       CLOB,
    FILE_FORMAT   VARCHAR(64),
    CHANGEURI     VARCHAR(2048),
    PUBLISH       SMALLINT
);

-- The status of a transaction on each RDF store server (SERVER: its discovery URL).
CREATE TABLE IIC.CDI_DISPATCH_TRANS (
    TRANSACTIONID BIGINT        NOT NULL,
    SERVER        VARCHAR(2048) NOT NULL,
    STATUS        INTEGER,
    UPDATEDT      TIMESTAMP,
    STATUS_MSG    VARCHAR(1024),
    PRIMARY KEY (TRANSACTIONID, SERVER)
);

-- A local transaction waiting for transactions of remote model servers (STATUS 0 open, 1 done, 2 rolled back).
CREATE TABLE IIC.CDI_TRANS_LINK (
    TRANSACTIONID BIGINT        NOT NULL,
    REMOTETRANSID BIGINT        NOT NULL,
    STATUS        INTEGER,
    XMLBASE       VARCHAR(2048)
);

-- Where a stored ontology (ONTOLOGY 1) or resource is kept in the RDF store server (RESOURCE_URI: area/name).
CREATE TABLE IIC.CDI_URI_RESOURCE (
    URI           VARCHAR(2048) NOT NULL,
    RESOURCE_URI  VARCHAR(2048),
    XML_BASE      VARCHAR(2048),
    ONTOLOGY      SMALLINT,
    RDF           CLOB
);

-- The model server's own settings: jfs.register.timestamp, dispatcher.transaction.id, dispatcher.<server>.
CREATE TABLE IIC.CDI_PROPERTIES (
    NAME          VARCHAR(512)  NOT NULL PRIMARY KEY,
    "VALUE"       VARCHAR(2048)
);

-- Model files archived by the model management process, by xml:base (removed when the graph is cleared).
CREATE TABLE IIC.CDI_MM_FILE_ARCH (
    XML_BASE      VARCHAR(2048),
    EX_FILE       CLOB
);
