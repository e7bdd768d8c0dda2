/*
 * Writes a list of stores in one transaction and reads stores back by id or by the rating column.
 * The insertion adapter, built once in the constructor, binds each Store's fifteen fields to
 * positional parameters. read() maps cursor rows back into Store objects, finding columns by name.
 * Both queries are bound when the method is called but run only when the returned Maybe or Single
 * is subscribed.
 */
package app.store;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Maybe;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for the stores table, in the style of the generated CityDaoImpl. The list columns
 * go through StoreJsonConverter; rating holds the id of the store's city.
 */
@SuppressWarnings("unchecked")
public final class StoreDaoImpl implements StoreDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<Store> insertionAdapter;

  /**
   * One converter is shared by binding and reading, so tags and schedule are written and read back
   * in the same format.
   */
  private final StoreJsonConverter converter = new StoreJsonConverter();

  public StoreDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Store>(database) {
      @Override
      public void bind(final SupportSQLiteStatement statement, final Store entity) {
        // Indexes 1 to 15 follow the column order in createQuery's list. Adding a column means
        // changing both, and read() too, or values land in the wrong columns.
        statement.bindLong(1, entity.getId());
        statement.bindDouble(2, entity.getLatitude());
        statement.bindDouble(3, entity.getLongitude());
        // Address and name must be non-null, since bindString does not take null; only the two
        // text columns bound through bindText may be NULL.
        statement.bindString(4, entity.getAddress());
        statement.bindString(5, entity.getName());
        // Booleans are stored as 1 or 0, and read() turns any non-zero value back into true.
        statement.bindLong(6, entity.getOpen() ? 1 : 0);
        statement.bindLong(7, entity.getFavorite() ? 1 : 0);
        statement.bindLong(8, entity.getPickup() ? 1 : 0);
        statement.bindLong(9, entity.getMinOrder());
        statement.bindLong(10, entity.getDeliveryTime());
        // A null from the converter is written as SQL NULL by bindText instead of reaching
        // bindString.
        bindText(statement, 11, converter.serializeStrings(entity.getTags()));
        bindText(statement, 12, converter.serializeEntities(entity.getSchedule()));
        statement.bindLong(13, entity.getRating());
        statement.bindLong(14, entity.getVerified() ? 1 : 0);
        statement.bindLong(15, entity.getPromoted() ? 1 : 0);
      }

      @Override
      public String createQuery() {
        // OR REPLACE: on a uniqueness conflict the old row is deleted and the new one inserted. A
        // re-inserted store therefore overwrites its earlier values instead of failing the batch.
        return "INSERT OR REPLACE INTO `stores` (`id`,`latitude`,`longitude`,`address`,`name`,`open`,`favorite`,`pickup`,`minOrder`,`deliveryTime`,`tags`,`schedule`,`rating`,`verified`,`promoted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
  }

  private static void bindText(final SupportSQLiteStatement statement, final int index, final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  @Override
  public void insertAll(final List<Store> stores) {
    // Room rejects the call from inside a suspending transaction; after that check, all rows go in
    // one transaction.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The statement runs once per store, and an empty list inserts nothing. An exception skips
      // setTransactionSuccessful, so a failure on the third of five stores leaves the table as it
      // was.
      insertionAdapter.insert(stores);
      database.setTransactionSuccessful();
    } finally {
      // Runs in finally, committing only if setTransactionSuccessful was reached and rolling back
      // otherwise.
      database.endTransaction();
    }
  }

  @Override
  public Maybe<Store> getById(final int id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM stores WHERE id = ? LIMIT 1", 1);
    _statement.bindLong(1, id);
    return Maybe.fromCallable(new Callable<Store>() {
      @Override
      public Store call() {
        final List<Store> _result = read(_statement);
        // A null from the callable makes Maybe.fromCallable complete empty, so an unknown id gives
        // an empty Maybe rather than an error.
        return _result.isEmpty() ? null : _result.get(0);
      }
    });
  }

  @Override
  public Single<List<Store>> getByCityId(final int id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM stores WHERE rating = ?", 1);
    _statement.bindLong(1, id);
    // RxRoom.createSingle runs read() on subscription; a city with no stores yields an empty list,
    // not an error.
    return RxRoom.createSingle(new Callable<List<Store>>() {
      @Override
      public List<Store> call() {
        return read(_statement);
      }
    });
  }

  private List<Store> read(final RoomSQLiteQuery _statement) {
    // Passing false leaves the cursor uncopied, and the null signal means the query cannot be
    // cancelled.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Looking columns up by name makes read() independent of the table's column order. A missing
      // column throws IllegalArgumentException.
      final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _latitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _longitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _address = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _name = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _open = CursorUtil.getColumnIndexOrThrow(_cursor, "open");
      final int _favorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _pickup = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup");
      final int _minOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "minOrder");
      final int _deliveryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryTime");
      final int _tags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _schedule = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule");
      final int _rating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _verified = CursorUtil.getColumnIndexOrThrow(_cursor, "verified");
      final int _promoted = CursorUtil.getColumnIndexOrThrow(_cursor, "promoted");
      // getCount only sizes the list up front.
      final List<Store> _result = new ArrayList<Store>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Arguments follow the Store constructor's order. A NULL tags or schedule column is passed
        // to the converter as null rather than read with getString.
        _result.add(new Store(_cursor.getInt(_id), _cursor.getDouble(_latitude), _cursor.getDouble(_longitude),
            _cursor.getString(_address), _cursor.getString(_name), _cursor.getInt(_open) != 0,
            _cursor.getInt(_favorite) != 0, _cursor.getInt(_pickup) != 0, _cursor.getInt(_minOrder),
            _cursor.getInt(_deliveryTime),
            converter.deserializeStrings(_cursor.isNull(_tags) ? null : _cursor.getString(_tags)),
            converter.deserializeEntities(_cursor.isNull(_schedule) ? null : _cursor.getString(_schedule)),
            _cursor.getInt(_rating), _cursor.getInt(_verified) != 0, _cursor.getInt(_promoted) != 0));
      }
      return _result;
    } finally {
      // The cursor is closed in finally, even when a column is missing or a converter throws.
      _cursor.close();
    }
  }
}
