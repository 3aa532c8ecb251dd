-- 079: the model management processor's tables (schema IIC), read and written by ProcessDataAccessImpl.
CREATE SCHEMA IF NOT EXISTS IIC;

-- One row per process: PROCESS_TYPE holds a ProcessType name, PROCESS_STEP / STEP_STATE the names of the current
-- step and its state; ENDDT is set when the process ends (a process without it is active); APPROVED and BINDMODEL
-- are 1 or 0.
CREATE TABLE IIC.CDI_MM_PROCESS (
  PROCESS_NAME VARCHAR(512) NOT NULL PRIMARY KEY,
  XML_BASE VARCHAR(1024) NOT NULL,
  INITIATED_BY VARCHAR(256),
  REVIEWED_BY VARCHAR(256),
  PROCESS_TYPE VARCHAR(32) NOT NULL,
  PROCESS_STEP VARCHAR(32) NOT NULL,
  STEP_STATE VARCHAR(32) NOT NULL,
  STATUS_MSG VARCHAR(4000),
  CREATEDT TIMESTAMP,
  REVIEWDT TIMESTAMP,
  UPDATEDT TIMESTAMP,
  ENDDT TIMESTAMP,
  APPROVED SMALLINT DEFAULT 0,
  BINDMODEL SMALLINT DEFAULT 0,
  REVIEW_COMMENT VARCHAR(4000)
);

-- The files of a process, by FileType ordinal; they go with their process.
CREATE TABLE IIC.CDI_MM_FILE (
  PROCESS_NAME VARCHAR(512) NOT NULL REFERENCES IIC.CDI_MM_PROCESS (PROCESS_NAME) ON DELETE CASCADE,
  FILE_TYPE INTEGER NOT NULL,
  EX_FILE CLOB,
  PRIMARY KEY (PROCESS_NAME, FILE_TYPE)
);

-- The archived model of each xml:base (IIC.CDI_MM_FILE_ARCH) is created with the model server's tables
-- (sql/modelserver.sql), which clear it with the graph.
