-- The database stand-in (stubs/, package standin.db2): the original database's functions that the code's SQL
-- calls as written, as H2 functions. More functions of the original database are added here, beside these.

-- Spatial extender (schema DB2GSE): standin.db2.Spatial.
CREATE SCHEMA IF NOT EXISTS DB2GSE;
CREATE ALIAS IF NOT EXISTS DB2GSE.ST_POINT FOR 'standin.db2.Spatial.stPoint';
CREATE ALIAS IF NOT EXISTS DB2GSE.ST_TRANSFORM FOR 'standin.db2.Spatial.stTransform';
CREATE ALIAS IF NOT EXISTS DB2GSE.ST_ASTEXT FOR 'standin.db2.Spatial.stAsText';

-- the water application's spatial SQL (006 DBUtil): standin.db2.WaterFunctions.
CREATE ALIAS IF NOT EXISTS DB2GSE.ST_INTERSECTS FOR 'standin.db2.WaterFunctions.stIntersects';
