package app.delivery

/**
 * Holds a nullable label and count in private mutable fields with no accessors.
 */
class LabeledCount(private var label: String?, private var count: Int?)
