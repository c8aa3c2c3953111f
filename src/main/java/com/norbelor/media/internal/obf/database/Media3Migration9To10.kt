package com.norbelor.media.internal.obf.database

/** Version 9 to 10 of the media3 downloads database ([BaseMigration]). */
class Media3Migration9To10 : BaseMigration(9, 10)
