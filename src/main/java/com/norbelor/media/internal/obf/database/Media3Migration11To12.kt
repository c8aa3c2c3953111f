package com.norbelor.media.internal.obf.database

/** Version 11 to 12 of the media3 downloads database ([BaseMigration]). */
class Media3Migration11To12 : BaseMigration(11, 12)
