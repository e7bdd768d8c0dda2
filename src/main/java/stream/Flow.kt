/*
 * Flow<T> is RxJava's Observable under another name; both are interchangeable.
 */
package stream

typealias Flow<T> = io.reactivex.Observable<T>
