/*
 * Qualifier marking which SimpleCache binding Hilt should inject.
 */
package cyvodor.mobile.`in`.offline

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class PlayerCache
