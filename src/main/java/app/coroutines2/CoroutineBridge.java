/*
 * Gives one public class of static entry points. Each call is forwarded unchanged to
 * CoroutineIntrinsics or CoroutineSupport, covering suspend calls, continuation wrapping and the
 * suspended marker.
 */
package app.coroutines2;

import entity.CardEntity;

import kotlin.coroutines.Continuation;

public final class CoroutineBridge extends CoroutineSupport {
    public static Continuation callSuspend(
            final CardEntity where,
            final Object f,
            final Continuation completion) {
        return CoroutineIntrinsics.callSuspend(where, f, completion);
    }

    public static Continuation wrapContinuation(Continuation cont) {
        return CoroutineIntrinsics.wrapContinuation(cont);
    }

    public static Object suspendedMarker() {
        return CoroutineSupport.suspendedMarker();
    }
}
