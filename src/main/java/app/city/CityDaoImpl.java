/*
 * Stores CityEntity objects in the `cities` table through Room and reads them back. insertAll
 * writes a whole batch in one transaction, using an insertion adapter that binds fourteen columns
 * and turns lists, the string map, work times and subcities into strings through the shared
 * CityConverter. getById and listAll return RxJava Singles whose callables run the SELECT, look
 * columns up by name and decode each one with the same converter. Each read method acquires its
 * query object as soon as it is called, and the query is released only in the callable's finalize.
 */
package app.city;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;


import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import app.cart.RestaurantEntity;
import app.delivery.WorkTime;
import app.cart.WorkTimeEntity;

/**
 * Implements CacheDao against one RoomDatabase; apart from that database, its only state is the
 * insertion adapter and the converter, both fixed when the object is built.
 */
@SuppressWarnings("unchecked")
public final class CityDaoImpl implements CacheDao {
  /**
   * Shared by the insertion adapter and both read callables, so every transaction and query in
   * this class runs on this one database.
   */
  private final RoomDatabase database;

  /**
   * Built once in the constructor and reused for every insertAll call. Its statement is INSERT OR
   * REPLACE, so a row that clashes with an existing row on a unique key replaces that row instead
   * of failing.
   */
  private final EntityInsertionAdapter<CityEntity> insertionAdapter;

  /**
   * Serves both directions: the from* methods encode fields before binding and the to* methods
   * decode the same text when reading, so a change to one side must keep the other able to read
   * what was stored.
   */
  private final CityConverter stringConverter = new CityConverter();

  public CityDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<CityEntity>(database) {
      @Override
      public void bind(final SupportSQLiteStatement statement, final CityEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        // The converter's output is checked for null, so a null encoding is stored as SQL NULL
        // rather than causing a bind error.
        final String _tmp = stringConverter.fromStrings(entity.getSubs());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        final String _tmp_1 = stringConverter.fromMap(entity.getStrings());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        final String _tmp_2 = stringConverter.fromStrings(entity.getPhonesHotline());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_2);
        }
        // Map links are plain strings and are stored as they are, without going through the
        // converter.
        if (entity.getDeliveryMap() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDeliveryMap());
        }
        if (entity.getDeliveryMapNight() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDeliveryMapNight());
        }
        statement.bindLong(8, entity.getMinimumAmount());
        // Work times are encoded to text here and decoded with toWorkTimes when read, so both
        // methods must agree on the text format.
        final String _tmp_3 = stringConverter.fromWorkTimes(entity.getWorkTime());
        if (_tmp_3 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_3);
        }
        // Coordinates are bound as doubles with no null check, and a read gives back the same
        // double values.
        statement.bindDouble(10, entity.getLat());
        statement.bindDouble(11, entity.getLng());
        final String _tmp_4 = stringConverter.fromSubcities(entity.getSubcities());
        if (_tmp_4 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_4);
        }
        // The sum is checked for null, so it may be absent; on read, SQL NULL becomes a null
        // Double rather than 0.0.
        if (entity.getFreeDeliverySum() == null) {
          statement.bindNull(13);
        } else {
          statement.bindDouble(13, entity.getFreeDeliverySum());
        }
        // SQLite has no boolean type: true is stored as 1 and false as 0.
        statement.bindLong(14, entity.getHasDelivery() ? 1 : 0);
      }

      @Override
      public String createQuery() {
        // Column names and their order here must match the bind slots above and the names looked
        // up when reading.
        return "INSERT OR REPLACE INTO `cities` (`id`,`name`,`subs`,`strings`,`phonesHotline`,`deliveryMap`,`deliveryMapNight`,`minimumAmount`,`workTime`,`lat`,`lng`,`subcities`,`freeDeliverySum`,`hasDelivery`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
  }

  @Override
  public void insertAll(final List<CityEntity> cities) {
    // Room's guard that rejects this blocking insert when it is called inside a suspending
    // transaction.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    // endTransaction sits in finally, so it runs even when insert throws. setTransactionSuccessful is
    // reached only when insert returns normally.
    try {
      // Every entity goes in within the one transaction, so if the adapter throws partway through,
      // none of the batch is committed. An empty list simply commits an empty transaction.
      insertionAdapter.insert(cities);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Single<CityEntity> getById(final int id) {
    // The query is acquired and the id bound when getById is called, not on subscription; every
    // subscription reruns this same bound statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM cities WHERE id = ? LIMIT 1", 1);
    _statement.bindLong(1, id);
    // RxRoom runs the callable for each subscriber and delivers its return value or its thrown
    // exception through the Single.
    return RxRoom.createSingle(new Callable<CityEntity>() {
      @Override
      public CityEntity call() throws Exception {
        // Passing false skips copying the cursor, and null means the query cannot be cancelled;
        // the cursor is closed in the finally block below.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Indexes are found by column name once per call, so the column order of SELECT * does
          // not matter. A column missing from the table throws here before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSubs = CursorUtil.getColumnIndexOrThrow(_cursor, "subs");
          final int _cursorIndexOfStrings = CursorUtil.getColumnIndexOrThrow(_cursor, "strings");
          final int _cursorIndexOfPhonesHotline = CursorUtil.getColumnIndexOrThrow(_cursor, "phonesHotline");
          final int _cursorIndexOfDeliveryMap = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryMap");
          final int _cursorIndexOfDeliveryMapNight = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryMapNight");
          final int _cursorIndexOfMinimumAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "minimumAmount");
          final int _cursorIndexOfWorkTime = CursorUtil.getColumnIndexOrThrow(_cursor, "workTime");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfSubcities = CursorUtil.getColumnIndexOrThrow(_cursor, "subcities");
          final int _cursorIndexOfFreeDeliverySum = CursorUtil.getColumnIndexOrThrow(_cursor, "freeDeliverySum");
          final int _cursorIndexOfHasDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDelivery");
          final CityEntity _result;
          // Only the first row is read; LIMIT 1 already keeps the result to at most one row. An
          // empty cursor leaves the result null.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final List<String> _tmpSubs;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSubs)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSubs);
            }
            // A NULL column is passed to the converter as null, and whatever toStrings returns for
            // null becomes the field value.
            _tmpSubs = stringConverter.toStrings(_tmp);
            final HashMap<String, String> _tmpStrings;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfStrings)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfStrings);
            }
            // The text is decoded back into a HashMap by the same converter whose fromMap encoded
            // it on insert.
            _tmpStrings = stringConverter.toMap(_tmp_1);
            final List<String> _tmpPhonesHotline;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPhonesHotline)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfPhonesHotline);
            }
            _tmpPhonesHotline = stringConverter.toStrings(_tmp_2);
            final String _tmpDeliveryMap;
            if (_cursor.isNull(_cursorIndexOfDeliveryMap)) {
              _tmpDeliveryMap = null;
            } else {
              _tmpDeliveryMap = _cursor.getString(_cursorIndexOfDeliveryMap);
            }
            final String _tmpDeliveryMapNight;
            if (_cursor.isNull(_cursorIndexOfDeliveryMapNight)) {
              _tmpDeliveryMapNight = null;
            } else {
              _tmpDeliveryMapNight = _cursor.getString(_cursorIndexOfDeliveryMapNight);
            }
            final int _tmpMinimumAmount;
            _tmpMinimumAmount = _cursor.getInt(_cursorIndexOfMinimumAmount);
            final List<WorkTime> _tmpWorkTime;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfWorkTime)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfWorkTime);
            }
            _tmpWorkTime = stringConverter.toWorkTimes(_tmp_3);
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            final double _tmpLng;
            _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            final List<RestaurantEntity.SubcityEntity> _tmpSubcities;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfSubcities)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfSubcities);
            }
            _tmpSubcities = stringConverter.toSubcities(_tmp_4);
            final Double _tmpFreeDeliverySum;
            if (_cursor.isNull(_cursorIndexOfFreeDeliverySum)) {
              _tmpFreeDeliverySum = null;
            } else {
              // Reading through isNull first keeps a stored NULL from becoming 0.0, which
              // getDouble would return.
              _tmpFreeDeliverySum = _cursor.getDouble(_cursorIndexOfFreeDeliverySum);
            }
            final boolean _tmpHasDelivery;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfHasDelivery);
            // Any non-zero value reads as true, for example 1 gives true and 0 gives false.
            _tmpHasDelivery = _tmp_5 != 0;
            // Arguments follow CityEntity's constructor order, which differs in type at several
            // positions, so swapping two values of the same type would compile but corrupt the
            // entity.
            _result = new CityEntity(_tmpId,_tmpName,_tmpSubs,_tmpStrings,_tmpPhonesHotline,_tmpDeliveryMap,_tmpDeliveryMapNight,_tmpMinimumAmount,_tmpWorkTime,_tmpLat,_tmpLng,_tmpSubcities,_tmpFreeDeliverySum,_tmpHasDelivery);
          } else {
            _result = null;
          }
          // A missing id throws EmptyResultSetException out of call instead of returning null. Callers get that
          // failure, never a null city.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed on success and on every exception, including the empty-result one
          // thrown above.
          _cursor.close();
        }
      }

      // Releases the query once this callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<CityEntity>> listAll() {
    // The query has no parameters, so it is acquired with zero bind slots and nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM cities", 0);
    return RxRoom.createSingle(new Callable<List<CityEntity>>() {
      @Override
      public List<CityEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSubs = CursorUtil.getColumnIndexOrThrow(_cursor, "subs");
          final int _cursorIndexOfStrings = CursorUtil.getColumnIndexOrThrow(_cursor, "strings");
          final int _cursorIndexOfPhonesHotline = CursorUtil.getColumnIndexOrThrow(_cursor, "phonesHotline");
          final int _cursorIndexOfDeliveryMap = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryMap");
          final int _cursorIndexOfDeliveryMapNight = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryMapNight");
          final int _cursorIndexOfMinimumAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "minimumAmount");
          final int _cursorIndexOfWorkTime = CursorUtil.getColumnIndexOrThrow(_cursor, "workTime");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfSubcities = CursorUtil.getColumnIndexOrThrow(_cursor, "subcities");
          final int _cursorIndexOfFreeDeliverySum = CursorUtil.getColumnIndexOrThrow(_cursor, "freeDeliverySum");
          final int _cursorIndexOfHasDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDelivery");
          // getCount sizes the list up front. An empty table yields an empty list rather than an
          // error, unlike getById.
          final List<CityEntity> _result = new ArrayList<CityEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once, in the
          // order SQLite returns them, which this query leaves unspecified.
          while (_cursor.moveToNext()) {
            final CityEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final List<String> _tmpSubs;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSubs)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSubs);
            }
            _tmpSubs = stringConverter.toStrings(_tmp);
            final HashMap<String, String> _tmpStrings;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfStrings)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfStrings);
            }
            _tmpStrings = stringConverter.toMap(_tmp_1);
            final List<String> _tmpPhonesHotline;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPhonesHotline)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfPhonesHotline);
            }
            _tmpPhonesHotline = stringConverter.toStrings(_tmp_2);
            final String _tmpDeliveryMap;
            if (_cursor.isNull(_cursorIndexOfDeliveryMap)) {
              _tmpDeliveryMap = null;
            } else {
              _tmpDeliveryMap = _cursor.getString(_cursorIndexOfDeliveryMap);
            }
            final String _tmpDeliveryMapNight;
            if (_cursor.isNull(_cursorIndexOfDeliveryMapNight)) {
              _tmpDeliveryMapNight = null;
            } else {
              _tmpDeliveryMapNight = _cursor.getString(_cursorIndexOfDeliveryMapNight);
            }
            final int _tmpMinimumAmount;
            _tmpMinimumAmount = _cursor.getInt(_cursorIndexOfMinimumAmount);
            final List<WorkTime> _tmpWorkTime;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfWorkTime)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfWorkTime);
            }
            _tmpWorkTime = stringConverter.toWorkTimes(_tmp_3);
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            final double _tmpLng;
            _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            final List<RestaurantEntity.SubcityEntity> _tmpSubcities;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfSubcities)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfSubcities);
            }
            _tmpSubcities = stringConverter.toSubcities(_tmp_4);
            final Double _tmpFreeDeliverySum;
            if (_cursor.isNull(_cursorIndexOfFreeDeliverySum)) {
              _tmpFreeDeliverySum = null;
            } else {
              _tmpFreeDeliverySum = _cursor.getDouble(_cursorIndexOfFreeDeliverySum);
            }
            final boolean _tmpHasDelivery;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfHasDelivery);
            _tmpHasDelivery = _tmp_5 != 0;
            // Decoding here matches getById column for column, so a schema change must be applied
            // to both read methods and to the binder.
            _item = new CityEntity(_tmpId,_tmpName,_tmpSubs,_tmpStrings,_tmpPhonesHotline,_tmpDeliveryMap,_tmpDeliveryMapNight,_tmpMinimumAmount,_tmpWorkTime,_tmpLat,_tmpLng,_tmpSubcities,_tmpFreeDeliverySum,_tmpHasDelivery);
            // Each row becomes a new entity; rows sharing an id, if the table allowed them, would
            // all be added.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the query once this callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns the shared immutable empty list from Collections, so a caller that tries to add to it
   * gets an UnsupportedOperationException.
   */
  public static List<Class<?>> emptyClassList() {
    return Collections.emptyList();
  }
}
