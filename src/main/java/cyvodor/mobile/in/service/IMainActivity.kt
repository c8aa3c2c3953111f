/*
 * Declares a single method whose implementers answer with a boolean.
 */
package cyvodor.mobile.`in`.service

interface IMainActivity {
    fun isService(): Boolean
}
