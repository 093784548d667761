-- The start: sign-in, settings, the menus and the dashboards' files rows (package pams).

-- The program's SQL treats dates as text where it cuts them up (substr of a date column), as the
-- server it was written for did.
CREATE CAST (date AS text) WITH INOUT AS IMPLICIT;

CREATE TABLE adminpass (
    recnum serial PRIMARY KEY,
    aduser varchar(30) DEFAULT '',
    adlogin varchar(30) DEFAULT '',
    adcat varchar(30) DEFAULT '',
    adprogram varchar(60) DEFAULT '',
    adschool varchar(6) DEFAULT '',
    addistrict varchar(6) DEFAULT '',
    adlogtype varchar(4) DEFAULT '',
    adusetype varchar(20) DEFAULT '',
    adprofile varchar(20) DEFAULT '',
    adtea varchar(40) DEFAULT '',
    adid varchar(20) DEFAULT '',
    adcreate varchar(20) DEFAULT '',
    adchange varchar(20) DEFAULT ''
);

CREATE TABLE audit (
    recnum serial PRIMARY KEY,
    audate timestamp,
    audistrict varchar(6),
    auschool varchar(6),
    aulogin varchar(30),
    auprog_cat varchar(30),
    auprog_name varchar(60),
    auprog_perm varchar(4),
    auhost_name varchar(60),
    auhost_ip varchar(40),
    aumessage varchar(200),
    aujavaversion varchar(20),
    aujpamsversion varchar(20)
);

CREATE TABLE sysfile (
    recnum serial PRIMARY KEY,
    syschool varchar(6),
    sydistrict varchar(6),
    sydistrictname varchar(60),
    syyear varchar(9),
    systate varchar(2)
);

CREATE TABLE sponsor (
    recnum serial PRIMARY KEY,
    spschool varchar(6),
    spdistrict varchar(6),
    spname varchar(60),
    spstate varchar(2),
    spprinclname varchar(30),
    spprincfname varchar(30),
    sppamsisite varchar(60)
);

CREATE TABLE files (
    recnum serial PRIMARY KEY,
    filename varchar(60),
    filetext text,
    filechanged varchar(20),
    filecreate varchar(20)
);

-- The menus: each row puts one icon (milabel, miicon) in the menu mimenu; clicking it opens
-- miclass through moduleLoader. "main" is the main window's row of icons; a row whose class is
-- pams.menu opens the menu named by its label.
CREATE TABLE menuitems (
    recnum serial PRIMARY KEY,
    mimenu varchar(40),
    milabel varchar(60),
    miclass varchar(100),
    miicon varchar(100),
    miorder integer
);

INSERT INTO menuitems (mimenu, milabel, miclass, miorder) VALUES
    ('main', 'System', 'pams.menu', 90);

-- The programs take parts of dates with substr(stbirthdate, 6, 2) and the like, which the old
-- server allowed through its implicit date-to-text cast; these forms read the date as its text
-- (YYYY-MM-DD). (An implicit cast itself would make "date || text" ambiguous.)
CREATE OR REPLACE FUNCTION substr(date, integer, integer) RETURNS text
    LANGUAGE sql IMMUTABLE AS 'SELECT substr($1::text, $2, $3)';
CREATE OR REPLACE FUNCTION substr(date, integer) RETURNS text
    LANGUAGE sql IMMUTABLE AS 'SELECT substr($1::text, $2)';
