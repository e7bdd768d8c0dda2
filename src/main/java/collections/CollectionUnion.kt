package collections

/**
 * Результатом сложения двух коллекций является расширенная версия коллекции [items1] содержащая все элементы из [collection].
 */
fun <T> union(items1: Collection<T>?, collection: Collection<T>): Collection<T>? =
    when {
        // Returns items1 as given, even null, when there is nothing to add.
        collection.isEmpty() -> items1
        items1 == null -> collection
        // A LinkedHashSet argument is changed in place; any other collection is copied first.
        items1 is LinkedHashSet<T> -> items1.also { it.addAll(collection) }
        else -> LinkedHashSet<T>(items1).also { it.addAll(collection) }
    }
