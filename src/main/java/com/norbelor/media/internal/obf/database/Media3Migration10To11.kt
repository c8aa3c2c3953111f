package com.norbelor.media.internal.obf.database

/** Version 10 to 11 of the media3 downloads database ([BaseMigration]). */
class Media3Migration10To11 : BaseMigration(10, 11)
