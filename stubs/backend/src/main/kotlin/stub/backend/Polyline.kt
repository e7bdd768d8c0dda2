package stub.backend

/** Encodes points as a precision-5 polyline, the geometry format of the routing service. */
object Polyline {
    fun encode(points: List<Pair<Double, Double>>): String = buildString {
        var lat = 0L; var lon = 0L
        for ((a, b) in points) {
            val la = Math.round(a * 1e5); val lo = Math.round(b * 1e5)
            value(la - lat); value(lo - lon); lat = la; lon = lo
        }
    }

    private fun StringBuilder.value(v: Long) {
        var x = if (v < 0) (v shl 1).inv() else v shl 1
        while (x >= 0x20) { append(((0x20 or (x and 0x1f).toInt()) + 63).toChar()); x = x shr 5 }
        append((x + 63).toInt().toChar())
    }
}
