package cyvodor.mobile.`in`.offline.data.db

import javax.inject.Inject

/**
 * Holds the injected DAO and exposes no operations of its own.
 */
class LocalDataSource @Inject constructor(
    private val databaseDao: DatabaseDao
){
}
