/*
 * Gson body whose persons_count starts at 0 and is set after construction.
 */
package app.network.request

import com.google.gson.annotations.SerializedName

class PersonsCountBody{
    @SerializedName("persons_count")
    var personsCount: Int = 0
}
