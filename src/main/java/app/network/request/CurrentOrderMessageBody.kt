/*
 * Gson request body pairing a message string with latitude and longitude coordinates; the
 * companion factory fills in the message from the status enum.
 */
package app.network.request

import com.google.gson.annotations.SerializedName

data class CurrentOrderMessageBody(
    @SerializedName("message")
    val message: String,
    @SerializedName("coordinates")
    val coordinates: Location,
){
    data class Location(
        @SerializedName("latitude")
        val lat: Double,
        @SerializedName("longitude")
        val lng: Double
    )

    /**
     * Holds the wire string for each status; CAR_ARRIVED is the only entry and is sent as
     * "car_arrived".
     */
    enum class CurrentOrderStatus(private val value: String){
        CAR_ARRIVED("car_arrived");

        fun getValue() = value
    }

    companion object CurrentOrderMessageBodyFactory{
        /**
         * Wraps the given coordinates in a Location and sets the message to "car_arrived".
         */
        fun createCarArrivedMessage(latitude: Double, longitude: Double): CurrentOrderMessageBody{
            return CurrentOrderMessageBody(
                message = CurrentOrderStatus.CAR_ARRIVED.getValue(),
                coordinates = Location(
                    lat = latitude,
                    lng = longitude)
            )
        }
    }
}
