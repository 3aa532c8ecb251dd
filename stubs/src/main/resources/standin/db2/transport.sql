-- The database stand-in (stubs/, package standin.db2): the original database's functions that the transportation
-- parts' SQL calls (095-105), registered as H2 functions. The driver stand-in (com.ibm.db2.jcc.DB2Driver) rewrites
-- the few forms H2 cannot parse (standin.db2.DB2SqlForms).

-- Spatial extender (schema DB2GSE): standin.db2.TransportFunctions, beside ST_Point, ST_Transform and ST_AsText
-- (standin.db2.Spatial, registered by functions.sql).
CREATE SCHEMA IF NOT EXISTS DB2GSE;
CREATE ALIAS IF NOT EXISTS DB2GSE.ST_LINESTRING FOR 'standin.db2.TransportFunctions.stLineString';
CREATE ALIAS IF NOT EXISTS DB2GSE.ST_MULTIPOLYGON FOR 'standin.db2.TransportFunctions.stMultiPolygon';
CREATE ALIAS IF NOT EXISTS DB2GSE.ST_CONTAINS FOR 'standin.db2.TransportFunctions.stContains';
CREATE ALIAS IF NOT EXISTS DB2GSE.ENVELOPESINTERSECT FOR 'standin.db2.TransportFunctions.envelopesIntersect';
CREATE ALIAS IF NOT EXISTS DB2GSE.ST_MINX FOR 'standin.db2.TransportFunctions.stMinX';
CREATE ALIAS IF NOT EXISTS DB2GSE.ST_MINY FOR 'standin.db2.TransportFunctions.stMinY';
CREATE ALIAS IF NOT EXISTS DB2GSE.ST_TOPOINT FOR 'standin.db2.TransportFunctions.stToPoint';
CREATE ALIAS IF NOT EXISTS DB2GSE.ST_TOLINESTRING FOR 'standin.db2.TransportFunctions.stToLineString';
CREATE ALIAS IF NOT EXISTS DB2GSE.ST_LINESTRINGN FOR 'standin.db2.TransportFunctions.stLineStringN';

-- Built-in functions H2 lacks: VARCHAR(x [, n]), DATE(x), and XMLVALIDATE(document, schema id) for the rewritten
-- xmlvalidate(... according to xmlschema id ...).
CREATE ALIAS IF NOT EXISTS VARCHAR FOR 'standin.db2.TransportFunctions.varchar';
CREATE ALIAS IF NOT EXISTS DATE FOR 'standin.db2.TransportFunctions.date';
CREATE ALIAS IF NOT EXISTS XMLVALIDATE FOR 'standin.db2.TransportFunctions.xmlValidate';
