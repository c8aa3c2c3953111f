package com.norbelor.media.internal.obf.database

/** Version 6 to 7 of the media3 downloads database ([BaseMigration]). */
class Media3Migration6To7 : BaseMigration(6, 7)
