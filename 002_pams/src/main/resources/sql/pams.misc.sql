-- Shared screens and settings (package pams.misc).

INSERT INTO menuitems (mimenu, milabel, miclass, miorder) VALUES
    ('system', 'Audit Report', 'pams.misc.miscAuditReport', 10);
