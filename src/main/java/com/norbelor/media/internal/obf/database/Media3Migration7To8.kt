package com.norbelor.media.internal.obf.database

/** Version 7 to 8 of the media3 downloads database ([BaseMigration]). */
class Media3Migration7To8 : BaseMigration(7, 8)
