package cyvodor.mobile.in.offline.data.db;

import lambdas.BackButtonSemanticsLambda;

import androidx.room.EntityInsertAdapter;
import androidx.room.util.DBUtil;

import kotlin.coroutines.Continuation;

import cyvodor.mobile.in.offline.data.db.entities.DownloadEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DatabaseDao_Impl implements DatabaseDao {
  public final CyvoDorDatabase_Impl __db;

  public final EntityInsertAdapter<DownloadEntity> __insertAdapter;

  public DatabaseDao_Impl(final CyvoDorDatabase_Impl __db) {
    this.__db = __db;
    // The insert adapter is created once per DAO instance and kept for later inserts.
    this.__insertAdapter = new DatabaseDao_Impl$1();
  }

  @Override
  public final Object insertDownload(final DownloadEntity download,
      final Continuation $completion) {
    return DBUtil.d(__db, $completion, new callbacks.CouponCallback(this, download, 11), false, true);
  }

  @Override
  public final Object updateDownloadStateById(final String contentId, final int state,
      final Continuation $completion) {
    // The trailing 0 or 1 selects which state update IndexedLambda runs;
    // updateDownloadStateByIdAlt passes 1.
    return DBUtil.d(__db, $completion, new IndexedLambda(state, contentId, 0), false, true);
  }

  @Override
  public final Object updatePerDownload(final String contentId, final float percentage,
      final Continuation $completion) {
    // UpdateFloatQuery takes 1 for the percentage update and 0 for the play-time update in
    // updateTotalPlayTime.
    return DBUtil.d(__db, $completion, new UpdateFloatQuery(1, contentId, percentage), false, true);
  }

  @Override
  public final Object deleteAll(final Continuation $completion) {
    // Deletes pass the flag pair true, false, the reverse of inserts and updates; keep each pair
    // with its query.
    return DBUtil.d(__db, $completion, new kotlinx.serialization.descriptors.a_2(2), true, false);
  }

  @Override
  public final Object updateDownloadStateByIdAlt(final String videoId, final int status,
      final Continuation $completion) {
    return DBUtil.d(__db, $completion, new IndexedLambda(status, videoId, 1), false, true);
  }

  @Override
  public final Object updateTotalPlayTime(final String contentId, final float totalPlayTime,
      final Continuation $completion) {
    return DBUtil.d(__db, $completion, new UpdateFloatQuery(0, contentId, totalPlayTime), false, true);
  }

  @Override
  public final Object deleteById(final String id, final Continuation $completion) {
    return DBUtil.d(__db, $completion, new BackButtonSemanticsLambda(id, 6), true, false);
  }
}
