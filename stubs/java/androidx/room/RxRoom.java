package androidx.room;

import io.reactivex.Single;
import java.util.concurrent.Callable;

/**
 * Stand-in for room-rxjava2's RxRoom, which no reachable registry serves: only createSingle, which
 * runs the query on subscription and emits its row or fails with what the query throws.
 */
public final class RxRoom {
  private RxRoom() {
  }

  public static <T> Single<T> createSingle(final Callable<T> callable) {
    return Single.fromCallable(callable);
  }
}
