package com.norbelor.media.internal.obf.database

/** Version 8 to 9 of the media3 downloads database ([BaseMigration]). */
class InternalPlayerImpl : BaseMigration(8, 9)
