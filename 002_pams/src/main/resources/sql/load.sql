-- Creates the program's tables and rows in the current database, one file per area.
-- psql -d pams -v ON_ERROR_STOP=1 -f 002_pams/src/main/resources/sql/load.sql
\ir pams.sql
\ir pams.sped.sql
\ir pams.misc.sql
\ir pams.stumaster.sql
\ir pams.atnd.sql
\ir pams.grades.sql
\ir pams.health.sql
\ir pams.personnel.sql
\ir pams.system.sql
\ir pams.sis.sql
\ir pams.disc.sql
\ir pams.sblc.sql
\ir pams.sched.sql
