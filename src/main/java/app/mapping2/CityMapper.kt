/*
 * Maps each City to a single unselected CityModel. mapCities concatenates the one-element lists,
 * so the result has one entry per input city, in order.
 */
package app.mapping2

import app.catalog.CityModel
import app.delivery.City

class CityMapper {

    fun mapCities(cities: List<City>): List<CityModel> {
        val list = ArrayList<CityModel>()

        for (city in cities) {
            list.addAll(mapCity(city))
        }

        return list
    }

    fun mapCity(city: City): List<CityModel> {
        val list = ArrayList<CityModel>()
        val id = city.id
        val name = city.name

        val defaultCity = CityModel(id, name, isSelected = false)

        list.add(defaultCity)

        return list
    }
}
