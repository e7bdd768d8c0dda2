package app.city;

import android.database.Cursor;

import androidx.room.f0_2;

import d1.g_2;
import d1.l_2;
import d1.m_2;

import h1.n_2;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import app.cart.WorkTime;
import app.cart.WorkTimeEntity;

/**
 * Data access for the cities table. One insert adapter and one converter instance serve every
 * write and read, so any change to how a converter writes text must be matched on the read side.
 */
@SuppressWarnings("unchecked")
public final class CityDaoImpl implements CacheDao {
  private final f0_2 database;

  private final g_2<ComponentConnectionErrorBinding> insertionAdapter;

  /**
   * Used by the insert binding and by both queries. Each stored list or map column must round-trip
   * through the matching pair of this instance's methods.
   */
  private final CityConverter stringConverter = new CityConverter();

  public CityDaoImpl(final f0_2 database) {
    this.database = database;
    // Placeholder positions 1 to 14 follow the column order in the INSERT text below. Adding or
    // reordering a column means renumbering every index here.
    this.insertionAdapter = new g_2<ComponentConnectionErrorBinding>(database) {
      @Override
      public void g(final n_2 statement, final ComponentConnectionErrorBinding entity) {
        statement.Z(1, entity.e());
        // Each nullable value takes the null branch so the column stores NULL. The readers check
        // isNull on the same columns and hand null back.
        if (entity.i() == null) {
          statement.D0(2);
        } else {
          statement.y(2, entity.i());
        }
        // subs and phonesHotline are written with the same converter method and read back with the
        // same one, so the two columns share one stored text format.
        final String _tmp = stringConverter.a(entity.m());
        if (_tmp == null) {
          statement.D0(3);
        } else {
          statement.y(3, _tmp);
        }
        final String _tmp_1 = stringConverter.f(entity.k());
        if (_tmp_1 == null) {
          statement.D0(4);
        } else {
          statement.y(4, _tmp_1);
        }
        final String _tmp_2 = stringConverter.a(entity.j());
        if (_tmp_2 == null) {
          statement.D0(5);
        } else {
          statement.y(5, _tmp_2);
        }
        if (entity.a() == null) {
          statement.D0(6);
        } else {
          statement.y(6, entity.a());
        }
        if (entity.b() == null) {
          statement.D0(7);
        } else {
          statement.y(7, entity.b());
        }
        statement.Z(8, entity.h());
        final String _tmp_3 = stringConverter.h(entity.n());
        if (_tmp_3 == null) {
          statement.D0(9);
        } else {
          statement.y(9, _tmp_3);
        }
        statement.J(10, entity.f());
        statement.J(11, entity.g());
        final String _tmp_4 = stringConverter.g(entity.l());
        if (_tmp_4 == null) {
          statement.D0(12);
        } else {
          statement.y(12, _tmp_4);
        }
        // freeDeliverySum stays a boxed Double end to end, so NULL remains distinct from 0.0. The
        // readers check isNull before getDouble.
        if (entity.c() == null) {
          statement.D0(13);
        } else {
          statement.J(13, entity.c());
        }
        // Stored as an integer, true as 1 and false as 0. The readers treat any nonzero value as
        // true.
        statement.Z(14, entity.d() ? 1 : 0);
      }

      @Override
      public String d() {
        // With OR REPLACE, a row that clashes with a stored one on a unique or primary key
        // replaces it instead of failing. A later duplicate in the same list therefore wins over
        // an earlier one.
        return "INSERT OR REPLACE INTO `cities` (`id`,`name`,`subs`,`strings`,`phonesHotline`,`deliveryMap`,`deliveryMapNight`,`minimumAmount`,`workTime`,`lat`,`lng`,`subcities`,`freeDeliverySum`,`hasDelivery`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
  }

  @Override
  public void insertAll(final List<ComponentConnectionErrorBinding> cities) {
    database.d();
    database.e();
    // i() sits in finally, so it runs even when h throws. A() is reached only when h returns
    // normally.
    try {
      insertionAdapter.h(cities);
      database.A();
    } finally {
      database.i();
    }
  }

  @Override
  public Single<ComponentConnectionErrorBinding> findById(final int id) {
    // The id is bound once, when findById is called. Every later run of the callable repeats this
    // query with that same id.
    final l_2 _statement = l_2.c("SELECT * FROM cities WHERE id = ? LIMIT 1", 1);
    _statement.Z(1, id);
    return m_2.a(new Callable<ComponentConnectionErrorBinding>() {
      @Override
      public ComponentConnectionErrorBinding call() throws Exception {
        // The cursor is opened only when call runs, not when findById returns.
        final Cursor _cursor = f1.c_2.b(database, _statement, false, null);
        try {
          // Column positions are looked up by name once, before any row is read, so reading does
          // not depend on the table's column order.
          final int _cursorIndexOfId = f1.b_2.e(_cursor, "id");
          final int _cursorIndexOfName = f1.b_2.e(_cursor, "name");
          final int _cursorIndexOfSubs = f1.b_2.e(_cursor, "subs");
          final int _cursorIndexOfStrings = f1.b_2.e(_cursor, "strings");
          final int _cursorIndexOfPhonesHotline = f1.b_2.e(_cursor, "phonesHotline");
          final int _cursorIndexOfDeliveryMap = f1.b_2.e(_cursor, "deliveryMap");
          final int _cursorIndexOfDeliveryMapNight = f1.b_2.e(_cursor, "deliveryMapNight");
          final int _cursorIndexOfMinimumAmount = f1.b_2.e(_cursor, "minimumAmount");
          final int _cursorIndexOfWorkTime = f1.b_2.e(_cursor, "workTime");
          final int _cursorIndexOfLat = f1.b_2.e(_cursor, "lat");
          final int _cursorIndexOfLng = f1.b_2.e(_cursor, "lng");
          final int _cursorIndexOfSubcities = f1.b_2.e(_cursor, "subcities");
          final int _cursorIndexOfFreeDeliverySum = f1.b_2.e(_cursor, "freeDeliverySum");
          final int _cursorIndexOfHasDelivery = f1.b_2.e(_cursor, "hasDelivery");
          final ComponentConnectionErrorBinding _result;
          // LIMIT 1 allows at most one row, so moveToFirst fails only when no city has this id.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            // id, minimumAmount, lat, lng and hasDelivery are read without a null check. The
            // insert binds them with no null branch.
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
            _tmpSubs = stringConverter.b(_tmp);
            final HashMap<String, String> _tmpStrings;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfStrings)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfStrings);
            }
            _tmpStrings = stringConverter.c(_tmp_1);
            final List<String> _tmpPhonesHotline;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPhonesHotline)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfPhonesHotline);
            }
            _tmpPhonesHotline = stringConverter.b(_tmp_2);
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
            _tmpWorkTime = stringConverter.e(_tmp_3);
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            final double _tmpLng;
            _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            final List<WorkTimeEntity> _tmpSubcities;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfSubcities)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfSubcities);
            }
            _tmpSubcities = stringConverter.d(_tmp_4);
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
            _result = new ComponentConnectionErrorBinding(_tmpId,_tmpName,_tmpSubs,_tmpStrings,_tmpPhonesHotline,_tmpDeliveryMap,_tmpDeliveryMapNight,_tmpMinimumAmount,_tmpWorkTime,_tmpLat,_tmpLng,_tmpSubcities,_tmpFreeDeliverySum,_tmpHasDelivery);
          } else {
            _result = null;
          }
          // A missing id throws f_2 out of call instead of returning null. Callers get that
          // failure, never a null city.
          if (_result == null) {
            throw new d1.f_2("Query returned empty result set: " + _statement.a());
          }
          return _result;
        } finally {
          // Closed in finally, so the cursor is released even when a converter throws part-way
          // through a row.
          _cursor.close();
        }
      }

      // Releases the query once this callable is collected.
      @Override
      protected void finalize() {
        _statement.f();
      }
    });
  }

  @Override
  public Single<List<ComponentConnectionErrorBinding>> loadAll() {
    // The statement has no arguments, so zero parameters are declared.
    final l_2 _statement = l_2.c("SELECT * FROM cities", 0);
    return m_2.a(new Callable<List<ComponentConnectionErrorBinding>>() {
      @Override
      public List<ComponentConnectionErrorBinding> call() throws Exception {
        final Cursor _cursor = f1.c_2.b(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = f1.b_2.e(_cursor, "id");
          final int _cursorIndexOfName = f1.b_2.e(_cursor, "name");
          final int _cursorIndexOfSubs = f1.b_2.e(_cursor, "subs");
          final int _cursorIndexOfStrings = f1.b_2.e(_cursor, "strings");
          final int _cursorIndexOfPhonesHotline = f1.b_2.e(_cursor, "phonesHotline");
          final int _cursorIndexOfDeliveryMap = f1.b_2.e(_cursor, "deliveryMap");
          final int _cursorIndexOfDeliveryMapNight = f1.b_2.e(_cursor, "deliveryMapNight");
          final int _cursorIndexOfMinimumAmount = f1.b_2.e(_cursor, "minimumAmount");
          final int _cursorIndexOfWorkTime = f1.b_2.e(_cursor, "workTime");
          final int _cursorIndexOfLat = f1.b_2.e(_cursor, "lat");
          final int _cursorIndexOfLng = f1.b_2.e(_cursor, "lng");
          final int _cursorIndexOfSubcities = f1.b_2.e(_cursor, "subcities");
          final int _cursorIndexOfFreeDeliverySum = f1.b_2.e(_cursor, "freeDeliverySum");
          final int _cursorIndexOfHasDelivery = f1.b_2.e(_cursor, "hasDelivery");
          // Sized from the row count up front. An empty table gives an empty list, not the
          // exception findById throws.
          final List<ComponentConnectionErrorBinding> _result = new ArrayList<ComponentConnectionErrorBinding>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ComponentConnectionErrorBinding _item;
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
            _tmpSubs = stringConverter.b(_tmp);
            final HashMap<String, String> _tmpStrings;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfStrings)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfStrings);
            }
            _tmpStrings = stringConverter.c(_tmp_1);
            final List<String> _tmpPhonesHotline;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPhonesHotline)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfPhonesHotline);
            }
            _tmpPhonesHotline = stringConverter.b(_tmp_2);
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
            _tmpWorkTime = stringConverter.e(_tmp_3);
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            final double _tmpLng;
            _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            final List<WorkTimeEntity> _tmpSubcities;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfSubcities)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfSubcities);
            }
            _tmpSubcities = stringConverter.d(_tmp_4);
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
            _item = new ComponentConnectionErrorBinding(_tmpId,_tmpName,_tmpSubs,_tmpStrings,_tmpPhonesHotline,_tmpDeliveryMap,_tmpDeliveryMapNight,_tmpMinimumAmount,_tmpWorkTime,_tmpLat,_tmpLng,_tmpSubcities,_tmpFreeDeliverySum,_tmpHasDelivery);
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
        _statement.f();
      }
    });
  }

  /**
   * Always returns the same immutable empty list, so adding to it throws.
   */
  public static List<Class<?>> emptyClassList() {
    return Collections.emptyList();
  }
}
