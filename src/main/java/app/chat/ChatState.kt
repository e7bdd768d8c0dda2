/*
 * Holds the chat's close request, vote, closed flag and operator name and avatar as immutable
 * data.
 */
package app.chat

data class ChatState(
    val closeRequest: Boolean,
    val vote: Int,
    val isClosed: Boolean,
    val config: ChatConfig,
) {
    /**
     * Prints as Chat(...), not the default ChatState(...), and nests Config's own shorter string.
     */
    override fun toString(): String =
        "Chat(closeRequest=$closeRequest, vote=$vote, isClosed=$isClosed, config=$config)"

    data class ChatConfig(
        val operatorName: String,
        val operatorAvatar: String
    ) {
        override fun toString(): String =
            "Config(operatorName=$operatorName, operatorAvatar=$operatorAvatar)"
    }
}
