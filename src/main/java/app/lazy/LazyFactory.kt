/*
 * Declares how callers get the lazy holders, providers, memo caches and mappers of this package
 * without naming a concrete class. The results are plain function types, so callers read them by
 * invoking them or through the getValue delegates.
 */
package app.lazy

interface LazyFactory {

    fun <K, V> createMemoCache(): MemoCache<K, V>

    /**
     * @see [createResettableLazy]
     */
    fun <T> createLazyWithValue(
        initializer: () -> T,
        value: T
    ): ResettableLazy<T>


    fun <T> createProvider(
        initializer: () -> T
    ): Provider<T>


    /**
     * @see [createResettableLazy]
     */
    fun <T> createLazy(
        initializer: () -> T
    ): ResettableLazy<T>


    /**
     * createLazy and createLazyWithValue point here as the general form: besides the initializer
     * it takes a resolver that is given a Boolean and an onReset callback that is given a value of
     * T.
     */
    fun <T> createResettableLazy(
        initializer: () -> T,
        resolver: (Boolean) -> T,
        onReset: (T) -> Unit
    ): ResettableLazy<T>


    fun <K, V> createValueMapper(
        mapper: (K) -> V
    ): ValueMapper<K, V>


    fun <K, V> createKeyMapper(
        mapper: (K) -> V
    ): KeyMapper<K, V>

}
