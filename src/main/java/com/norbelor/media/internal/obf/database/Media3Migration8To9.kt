package com.norbelor.media.internal.obf.database

/** Version 8 to 9 of the media3 downloads database ([BaseMigration]). */
class Media3Migration8To9 : BaseMigration(8, 9)
