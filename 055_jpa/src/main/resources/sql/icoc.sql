-- System properties of the IOC database (data source jdbc/ioc), read by
-- com.ibm.iss.icoc.model.jpa.cache.SyspropCache and mapped by com.ibm.iss.icoc.model.jpa.Sysprop.
-- TYPE tells how VALUE is read: String (also when empty), Integer, Long, Short, Double, Float or Boolean.
-- VALUE is a keyword in H2, so the column is quoted.
CREATE TABLE SYSPROP (
    REALM       VARCHAR(64)   NOT NULL,
    SUBJECT     VARCHAR(64)   NOT NULL,
    NAME        VARCHAR(128)  NOT NULL,
    "VALUE"     VARCHAR(1024),
    TYPE        VARCHAR(32),
    DESCRIPTION VARCHAR(512),
    PRIMARY KEY (REALM, SUBJECT, NAME)
);

-- Map center of the permitting sample adapter (read as Double, no default in the code).
INSERT INTO SYSPROP (REALM, SUBJECT, NAME, "VALUE", TYPE, DESCRIPTION)
    VALUES ('COOP', '*', 'MapCenterLat', '40.0', 'Double', 'Latitude of the map center');
INSERT INTO SYSPROP (REALM, SUBJECT, NAME, "VALUE", TYPE, DESCRIPTION)
    VALUES ('COOP', '*', 'MapCenterLong', '-74.0', 'Double', 'Longitude of the map center');
