/*
 * Has no properties or members and is not a data class, so its instances compare by identity.
 */
package cyvodor.mobile.`in`.model.sportstab

class Footer
