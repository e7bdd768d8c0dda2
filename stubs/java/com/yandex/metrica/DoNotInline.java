package com.yandex.metrica;

/**
 * Stand-in for AppMetrica's DoNotInline marker annotation: marks code that an optimizer should
 * keep out of line. It has no members and does nothing at run time.
 */
public @interface DoNotInline {
}
