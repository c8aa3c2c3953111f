package com.norbelor.media.internal.obf.database

/** Version 7 to 8 of the media3 downloads database ([BaseMigration]). */
class SchemaMigration : BaseMigration(7, 8)
