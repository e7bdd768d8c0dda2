package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key

/** Базовый класс для элементов [CoroutineContext] без дополнительных properties. */
abstract class AbstractContextElement(override val key: Key<*>) : Element
