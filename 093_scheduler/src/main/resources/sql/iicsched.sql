-- The schedule information database (data source jdbc/IICSCHED, schema IICSCHED), kept by
-- com.ibm.iss.iic.scheduler.ScheduleInfoDaoFacadeBean through the commands of com.ibm.iss.iic.scheduler.dao.
-- SCHTASK: one row per scheduled task; SCHEDULERID holds the scheduler's task id while the task is registered.
-- SCHMSGPROP: the header (MSGTYPE MessageHeader) and body (MessageBody) properties of the message the task sends,
-- each value as text with the name of its type.
CREATE SCHEMA IICSCHED;

CREATE TABLE IICSCHED.SCHTASK (
    SCHEDTASKID     INTEGER GENERATED ALWAYS AS IDENTITY PRIMARY KEY,
    CATEGORY        VARCHAR(128)  NOT NULL,
    NAME            VARCHAR(128)  NOT NULL,
    STARTDATE       TIMESTAMP,
    ENDDATE         TIMESTAMP,
    INTERVALNUM     INTEGER,
    INTERVALMEASURE VARCHAR(16),
    STATE           VARCHAR(16),
    SCHEDULERID     VARCHAR(64)
);

CREATE TABLE IICSCHED.SCHMSGPROP (
    SCHEDTASKID INTEGER       NOT NULL,
    MSGTYPE     VARCHAR(16)   NOT NULL,
    DATANAME    VARCHAR(128)  NOT NULL,
    DATATYPE    VARCHAR(16),
    DATAVALUE   VARCHAR(1024)
);
