package app.network

class RequestSigner {

    // XOR of the products of both strings' character codes, the shorter one repeated cyclically
    private fun mix(secret: String, salt: String): Int =
        0.until(maxOf(secret.length, salt.length))
            .fold(0) { acc, idx ->
                val secretCode = secret[idx % secret.length].code
                val saltCode = salt[idx % salt.length].code
                acc xor (secretCode * saltCode)
            }

    fun sign(serverKey: String, uuid: String): Int {
        val mod1 = mix(serverKey, "<SIGNING_SALT>")
        val mod2 = mix(uuid, "<SIGNING_SALT>")

        return (mod1 * mod2) % 16771234
    }
}
