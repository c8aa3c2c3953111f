package com.norbelor.media.internal.obf.database

/** Version 6 to 7 of the media3 downloads database ([BaseMigration]). */
class LandscapeRecomposeBlock : BaseMigration(6, 7)
