package app.delivery

/**
 * Lists three product check outcomes, declared in the order FAIL, CHECK, REMOVE.
 */
enum class ProductCheck {
	FAIL,
	CHECK,
	REMOVE
}
