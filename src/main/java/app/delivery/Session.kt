package app.delivery

/**
 * Holds either an id alone, or holder, token and active together. The fields of the other
 * constructor stay null.
 */
class Session {
    /**
     * Not null only if corresponding parameter was passed to constructor
     */
    val id: Int?

    /**
     * Not null only if corresponding parameter was passed to constructor
     */
    val holder: String?

    /**
     * Not null only if corresponding parameter was passed to constructor
     */
    val token: String?

    /**
     * Not null only if corresponding parameter was passed to constructor
     */
    val active: Boolean?

    constructor(id: Int) {
        this.id = id
        holder = null
        token = null
        active = null
    }

    constructor(holder: String, token: String, active: Boolean) {
        this.id = null
        this.holder = holder
        this.token = token
        this.active = active
    }
}
