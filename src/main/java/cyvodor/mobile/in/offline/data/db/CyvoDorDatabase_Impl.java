/*
 * Supplies the concrete Room database for download_data. It hands Room the open delegate, builds
 * an invalidation tracker that watches that one table, and lazily creates a single DAO that all
 * callers share.
 */
package cyvodor.mobile.in.offline.data.db;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegateMarker;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CyvoDorDatabase_Impl extends CyvoDorDatabase {
  // Volatile so that a DAO built under the lock in getDao is seen fully constructed by threads
  // that read it without locking.
  public volatile DatabaseDao_Impl _daoImpl;

  @Override
  public final RoomOpenDelegateMarker createOpenDelegate() {
    // Each call makes a new delegate bound to this database.
    return new CyvoDorDatabase_Impl$1(this);
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so only writes to download_data notify observers.
    final Map<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "download_data");
  }

  @Override
  public final void clearAllTables() {
    // download_data is the only table, so it is the only one cleared.
    performClear(false, "download_data");
  }

  @Override
  public final Map getRequiredTypeConverters() {
    // DatabaseDao needs no type converters, so it maps to an empty list.
    final HashMap _typeConvertersMap = new HashMap();
    _typeConvertersMap.put(DatabaseDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    // No auto-migrations are declared, so both the spec set and the migration list are empty.
    final Set _autoMigrationSpecsSet = new HashSet();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List getAutoMigrations(final Map autoMigrationSpecs) {
    final List _autoMigrations = new ArrayList();
    return _autoMigrations;
  }

  /** Lets the open delegate start invalidation tracking, which RoomDatabase keeps protected. */
  final void initInvalidationTracker(final SQLiteConnection connection) {
    internalInitInvalidationTracker(connection);
  }

  @Override
  public final DatabaseDao getDao() {
    // Double-checked locking: once the DAO exists, the fast path returns it without locking, and
    // the second check under the lock stops two threads that both saw null from building two DAOs.
    if (_daoImpl != null) {
      return _daoImpl;
    } else {
      synchronized(this) {
        if(_daoImpl == null) {
          _daoImpl = new DatabaseDao_Impl(this);
        }
        return _daoImpl;
      }
    }
  }
}
