package cyvodor.mobile.`in`.offline.data.db

import javax.inject.Inject

/**
 * Holds the injected DAO, which the repository queries, and exposes no operations of its own.
 */
class LocalDataSource @Inject constructor(
    val databaseDao: DatabaseDao
){
}
