package com.norbelor.media.internal.obf.database

/** Version 10 to 11 of the media3 downloads database ([BaseMigration]). */
class DropTableMigration : BaseMigration(10, 11)
