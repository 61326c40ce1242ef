/*
 * Declares Gson mapping classes for two JSON payload shapes. One is rooted at Json4KotlinBase and
 * holds coordinates, conditions, temperatures, wind, clouds and sunrise data. The other is rooted
 * at obsdataroot and holds records of station locations, each with an observation time and element
 * and parameter lists. Gson walks each property's SerializedName key into the nested class of
 * matching shape, so a mistyped key fails silently rather than at compile time.
 */
package com.tw.evsanix.weatheraws

import com.google.gson.annotations.SerializedName

/**
 * The classes are nested, not inner, so callers name them as all_data_class.X and never need a
 * wrapper instance.
 */
class all_data_class {
    /**
     * Every leaf is a String. Gson's string adapter also accepts JSON numbers, so a value such as
     * 293.15 arrives as the text "293.15" and must be parsed by the reader.
     */
    data class Json4KotlinBase(
        @SerializedName("coord") val coord: Coord,
        @SerializedName("weather") val weather: List<Weather>,
        @SerializedName("base") val base: String,
        @SerializedName("main") val main: Mains,
        @SerializedName("wind") val wind: Wind,
        @SerializedName("clouds") val clouds: Clouds,
        @SerializedName("dt") val dt: String,
        @SerializedName("sys") val sys: Sys,
        @SerializedName("timezone") val timezone: String,
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String,
        @SerializedName("cod") val cod: String
    )

    data class Coord(
        @SerializedName("lon") val lon: String,
        @SerializedName("lat") val lat: String
    )

    data class Weather(
        @SerializedName("id") val id: String,
        @SerializedName("main") val main: String,
        @SerializedName("description") val description: String,
        @SerializedName("icon") val icon: String
    )

    /**
     * Bound to the object under the main key of Json4KotlinBase, which is distinct from the main
     * string inside each Weather entry.
     */
    data class Mains(
        @SerializedName("temp") val temp: String,
        @SerializedName("feels_like") val feels_like: String,
        @SerializedName("temp_min") val temp_min: String,
        @SerializedName("temp_max") val temp_max: String,
        @SerializedName("pressure") val pressure: String,
        @SerializedName("humidity") val humidity: String
    )

    /**
     * Gson builds these without running the Kotlin constructor, so a key absent from the payload
     * leaves null in a non-null property.
     */
    data class Wind(
        @SerializedName("speed") val speed: String,
        @SerializedName("deg") val deg: String,
        @SerializedName("gust") val gust: String
    )

    data class Clouds(
        @SerializedName("all") val all: String
    )

    data class Sys(
        @SerializedName("type") val type: String,
        @SerializedName("id") val id: String,
        @SerializedName("country") val country: String,
        @SerializedName("sunrise") val sunrise: String,
        @SerializedName("sunset") val sunset: String
    )

    /**
     * Neither root class refers to Fields or Result. Together they form a separate shape: a
     * resource_id with a list of id and type pairs.
     */
    data class Fields(
        @SerializedName("id") val id: String,
        @SerializedName("type") val type: String
    )

    data class Result(
        @SerializedName("resource_id") val resource_id: String,
        @SerializedName("fields") val fields: List<Fields>
    )

    data class Time (
        @SerializedName("obsTime") val obsTime: String
    )

    data class WeatherElement (
        @SerializedName("elementName") val elementName: String,
        @SerializedName("elementValue") val elementValue: String
    )

    data class Parameter (
        @SerializedName("parameterName") val parameterName: String,
        @SerializedName("parameterValue") val parameterValue: String
    )

    /**
     * Both weatherElement and parameter are name/value lists, so finding one value by name means
     * scanning the list.
     */
    data class Location (
        @SerializedName("lat") val lat: String,
        @SerializedName("lon") val lon: String,
        @SerializedName("locationName") val locationName: String,
        @SerializedName("stationId") val stationId: String,
        @SerializedName("time") val time: Time,
        @SerializedName("weatherElement") val weatherElement: List<WeatherElement>,
        @SerializedName("parameter") val parameter: List<Parameter>
    )

    data class Records (
        @SerializedName("location") val location: List<Location>
    )

    /**
     * Root of the second shape. The payload's top-level records object wraps the location list.
     */
    data class obsdataroot (
        @SerializedName("records") val records: Records
    )
}
