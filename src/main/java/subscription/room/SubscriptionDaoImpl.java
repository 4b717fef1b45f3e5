/*
 * Stores and reads one subscription record per user in the subscription table through Room, and
 * each public operation runs as a suspending call via CoroutinesRoom. Inserts go through a
 * prepared INSERT OR REPLACE adapter, deletes through a reusable shared statement, and queries
 * through a pooled one-off query whose columns are read back by name. Gateway and status are
 * stored as integers through two converter objects, and booleans as 1 or 0. Both write methods
 * open an explicit transaction on the same database the adapters were built with.
 */
package subscription.room;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;

import app.subscription2.Gateway;
import app.subscription2.SubscriptionStatus;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.annotation.Nullable;

import app.subscription2.Subscription;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.coroutines.Continuation;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class SubscriptionDaoImpl extends SubscriptionDao {

	private final RoomDatabase db;

	private final EntityInsertionAdapter<Subscription> insertionAdapter;

	/**
	 * Each DAO instance keeps its own converters, and the same objects encode on insert and decode
	 * on query, so both directions must agree on the integer mapping.
	 */
	private final AccessTypeConverter gatewayConverter = new AccessTypeConverter();

	private final SharedSQLiteStatement deleteAdapter;

	private final PlanTypeConverter statusConverter = new PlanTypeConverter();

	public SubscriptionDaoImpl(@NonNull final RoomDatabase __db) {
		this.db = __db;
		this.insertionAdapter = new EntityInsertionAdapter<Subscription>(__db) {
			@NonNull
			@Override
			protected String createQuery() {
				// A row that clashes with an existing unique or primary key is replaced rather
				// than rejected, so inserting a user's subscription again overwrites it; the
				// placeholder order fixes the bind indices used in bind.
				return "INSERT OR REPLACE INTO `subscription` (`user_id`,`id`,`legacy_id`,`start_datestamp`,`end_datestamp`,`is_subscribed`,`cost_plan_access_list`,`is_canceled_at_period_end`,`is_high_quality`,`is_video_available`,`gateway`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
			}

			@Override
			protected void bind(@NonNull final SupportSQLiteStatement statement,
			                  @NonNull final Subscription entity) {
				// Bind indices are 1-based and follow the column list; user_id, the dates and the
				// flags are bound with no null check, while id, legacy_id and
				// cost_plan_access_list may be stored as SQL NULL.
				statement.bindString(1, entity.getUserId());
				if (entity.getId() == null) {
					statement.bindNull(2);
				} else {
					statement.bindString(2, entity.getId());
				}
				if (entity.getLegacyId() == null) {
					statement.bindNull(3);
				} else {
					statement.bindString(3, entity.getLegacyId());
				}
				statement.bindLong(4, entity.getStartDatestamp());
				statement.bindLong(5, entity.getEndDatestamp());
				// Booleans are stored as integers, so a subscribed user writes 1 into
				// is_subscribed and an unsubscribed one writes 0.
				final int _tmp = entity.isUserSubscribed() ? 1 : 0;
				statement.bindLong(6, _tmp);
				if (entity.getCostPlanAccessList() == null) {
					statement.bindNull(7);
				} else {
					statement.bindString(7, entity.getCostPlanAccessList());
				}
				final int _tmp_1 = entity.isCanceledAtPeriodEnd() ? 1 : 0;
				statement.bindLong(8, _tmp_1);
				final int _tmp_2 = entity.isHighQuality() ? 1 : 0;
				statement.bindLong(9, _tmp_2);
				final int _tmp_3 = entity.isVideoAvailable() ? 1 : 0;
				statement.bindLong(10, _tmp_3);
				// Gateway and status are written as the integers their converters produce and are
				// turned back into objects by the matching to-methods in querySubscription.
				statement.bindLong(11, gatewayConverter.fromAccessType(entity.getGateway()));
				statement.bindLong(12, statusConverter.fromPlanType(entity.getStatus()));
			}
		};
		// One compiled delete statement is shared across calls, and each use must be bracketed by
		// acquire and release.
		this.deleteAdapter = new SharedSQLiteStatement(__db) {
			@NonNull
			@Override
			public String createQuery() {
				return "DELETE FROM subscription WHERE user_id = ?";
			}
		};
	}

	@NonNull
	public static List<Class<?>> getRequiredConverters() {
		// An empty list means callers need to supply no converter classes, because both converters
		// used here are created inline.
		return Collections.emptyList();
	}

	@Override
	public Object deleteSubscription(final String userId, final Continuation<? super Unit> continuation) {
		// The true flag makes Room run the callable in a transaction, and the result reaches the
		// caller through the continuation.
		return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
			@Override
			@NonNull
			public Unit call() throws Exception {
				// The statement is bound before the transaction opens and released in the outer
				// finally, so it goes back to the shared pool even when the delete throws.
				final SupportSQLiteStatement _stmt = deleteAdapter.acquire();
				_stmt.bindString(1, userId);
				try {
					db.beginTransaction();
					try {
						_stmt.executeUpdateDelete();
						// The transaction is marked successful only after the delete has run; if
						// the delete throws, endTransaction rolls back and nothing is removed.
						db.setTransactionSuccessful();
						return Unit.INSTANCE;
					} finally {
						db.endTransaction();
					}
				} finally {
					deleteAdapter.release(_stmt);
				}
			}
		}, continuation);
	}

	@Override
	public Object querySubscription(final String userId, final Continuation<? super Subscription> continuation) {
		// LIMIT 1 keeps at most one row even if several share the user id, and the query is sized
		// for its single bind argument.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM subscription WHERE user_id = ? LIMIT 1", 1);
		int _argIndex = 1;
		_statement.bindString(_argIndex, userId);
		// The signal lets Room cancel the running query when the calling coroutine is cancelled.
		final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
		return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Subscription>() {
			@Override
			@Nullable
			public Subscription call() throws Exception {
				final Cursor _cursor = DBUtil.query(db, _statement, false, null);
				try {
					// Columns are found by name, so their order in the table does not matter, and
					// a missing column throws instead of reading the wrong one.
					final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
					final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
					final int _cursorIndexOfLegacyId = CursorUtil.getColumnIndexOrThrow(_cursor, "legacy_id");
					final int _cursorIndexOfStartDatestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "start_datestamp");
					final int _cursorIndexOfEndDatestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "end_datestamp");
					final int _cursorIndexOfIsSubscribed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_subscribed");
					final int _cursorIndexOfCostPlanAccessList = CursorUtil.getColumnIndexOrThrow(_cursor, "cost_plan_access_list");
					final int _cursorIndexOfIsCanceledAtPeriodEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "is_canceled_at_period_end");
					final int _cursorIndexOfIsHighQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "is_high_quality");
					final int _cursorIndexOfIsVideoAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_video_available");
					final int _cursorIndexOfGateway = CursorUtil.getColumnIndexOrThrow(_cursor, "gateway");
					final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
					final Subscription _result;
					// When no row exists for the user, the method yields null instead of throwing.
					if (_cursor.moveToFirst()) {
						final String _tmpUserId;
						_tmpUserId = _cursor.getString(_cursorIndexOfUserId);
						final String _tmpId;
						if (_cursor.isNull(_cursorIndexOfId)) {
							_tmpId = null;
						} else {
							_tmpId = _cursor.getString(_cursorIndexOfId);
						}
						final String _tmpLegacyId;
						if (_cursor.isNull(_cursorIndexOfLegacyId)) {
							_tmpLegacyId = null;
						} else {
							_tmpLegacyId = _cursor.getString(_cursorIndexOfLegacyId);
						}
						final long _tmpStartDatestamp;
						_tmpStartDatestamp = _cursor.getLong(_cursorIndexOfStartDatestamp);
						final long _tmpEndDatestamp;
						_tmpEndDatestamp = _cursor.getLong(_cursorIndexOfEndDatestamp);
						final boolean _tmpIsSubscribed;
						final int _tmp;
						_tmp = _cursor.getInt(_cursorIndexOfIsSubscribed);
						// Any nonzero value reads as true, so a stored 2 also maps to true and
						// only 0 maps to false.
						_tmpIsSubscribed = _tmp != 0;
						final String _tmpCostPlanAccessList;
						if (_cursor.isNull(_cursorIndexOfCostPlanAccessList)) {
							_tmpCostPlanAccessList = null;
						} else {
							_tmpCostPlanAccessList = _cursor.getString(_cursorIndexOfCostPlanAccessList);
						}
						final boolean _tmpIsCanceledAtPeriodEnd;
						final int _tmp_1;
						_tmp_1 = _cursor.getInt(_cursorIndexOfIsCanceledAtPeriodEnd);
						_tmpIsCanceledAtPeriodEnd = _tmp_1 != 0;
						final boolean _tmpIsHighQuality;
						final int _tmp_2;
						_tmp_2 = _cursor.getInt(_cursorIndexOfIsHighQuality);
						_tmpIsHighQuality = _tmp_2 != 0;
						final boolean _tmpIsVideoAvailable;
						final int _tmp_3;
						_tmp_3 = _cursor.getInt(_cursorIndexOfIsVideoAvailable);
						_tmpIsVideoAvailable = _tmp_3 != 0;
						final Gateway _tmpGateway;
						final int _tmp_4;
						_tmp_4 = _cursor.getInt(_cursorIndexOfGateway);
						_tmpGateway = gatewayConverter.toAccessType(_tmp_4);
						final SubscriptionStatus _tmpStatus;
						final int _tmp_5;
						_tmp_5 = _cursor.getInt(_cursorIndexOfStatus);
						_tmpStatus = statusConverter.toPlanType(_tmp_5);
						_result = new Subscription(_tmpUserId, _tmpId, _tmpLegacyId, _tmpStartDatestamp, _tmpEndDatestamp, _tmpIsCanceledAtPeriodEnd, _tmpIsSubscribed, _tmpCostPlanAccessList, _tmpIsHighQuality, _tmpIsVideoAvailable, _tmpGateway, _tmpStatus);
					} else {
						_result = null;
					}
					return _result;
				} finally {
					// The cursor and the pooled query are both released here, whether or not
					// mapping succeeded, so the query object must not be touched after this.
					_cursor.close();
					_statement.release();
				}
			}
		}, continuation);
	}

	@Override
	public Object insertSubscription(final Subscription subscription,
	                                 final Continuation<? super Unit> continuation) {
		return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
			@Override
			@NonNull
			public Unit call() throws Exception {
				// The insert commits only once setTransactionSuccessful is reached; an exception
				// from the adapter skips that call, and endTransaction rolls back.
				db.beginTransaction();
				try {
					insertionAdapter.insert(subscription);
					db.setTransactionSuccessful();
					return Unit.INSTANCE;
				} finally {
					db.endTransaction();
				}
			}
		}, continuation);
	}
}
