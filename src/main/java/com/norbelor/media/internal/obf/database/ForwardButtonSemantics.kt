package com.norbelor.media.internal.obf.database

/** Version 11 to 12 of the media3 downloads database ([BaseMigration]). */
class ForwardButtonSemantics : BaseMigration(11, 12)
