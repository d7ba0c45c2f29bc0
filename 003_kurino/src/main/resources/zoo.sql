-- The BioMorph zoo, as DataBaseIO reads and writes it.
CREATE TABLE IF NOT EXISTS zoo (
    id      SERIAL PRIMARY KEY,
    creator TEXT,
    name    TEXT,
    geans   TEXT,
    flags   INTEGER
);

CREATE TABLE IF NOT EXISTS eval (
    id      INTEGER,
    value   INTEGER
);
