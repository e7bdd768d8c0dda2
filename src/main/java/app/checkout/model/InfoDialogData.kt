/*
 * Bundles a title, description, button label and count, all kept private.
 */
package app.checkout.model

class InfoDialogData(
    private val title: String,
    private val description: String,
    private val buttonLabel: String,
    private val count: Int
)
