package com.tw.evsanix.weatheraws

import com.google.gson.annotations.SerializedName as b_2

class all_data_class {
    /**
     * Every value here is typed String, including numbers such as dt, timezone and the readings in
     * Mains, so callers must convert before doing arithmetic or comparing.
     */
    data class Json4KotlinBase(
        @b_2("coord") val coord: Coord,
        @b_2("weather") val weather: List<Weather>,
        @b_2("base") val base: String,
        @b_2("main") val main: Mains,
        @b_2("wind") val wind: Wind,
        @b_2("clouds") val clouds: Clouds,
        @b_2("dt") val dt: String,
        @b_2("sys") val sys: Sys,
        @b_2("timezone") val timezone: String,
        @b_2("id") val id: String,
        @b_2("name") val name: String,
        @b_2("cod") val cod: String
    )

    data class Coord(
        @b_2("lon") val lon: String,
        @b_2("lat") val lat: String
    )

    data class Weather(
        @b_2("id") val id: String,
        @b_2("main") val main: String,
        @b_2("description") val description: String,
        @b_2("icon") val icon: String
    )

    data class Mains(
        @b_2("temp") val temp: String,
        @b_2("feels_like") val feels_like: String,
        @b_2("temp_min") val temp_min: String,
        @b_2("temp_max") val temp_max: String,
        @b_2("pressure") val pressure: String,
        @b_2("humidity") val humidity: String
    )

    data class Wind(
        @b_2("speed") val speed: String,
        @b_2("deg") val deg: String,
        @b_2("gust") val gust: String
    )

    data class Clouds(
        @b_2("all") val all: String
    )

    data class Sys(
        @b_2("type") val type: String,
        @b_2("id") val id: String,
        @b_2("country") val country: String,
        @b_2("sunrise") val sunrise: String,
        @b_2("sunset") val sunset: String
    )

    data class Fields(
        @b_2("id") val id: String,
        @b_2("type") val type: String
    )

    /**
     * Nothing in this file links Result to obsdataroot; it pairs a resource_id with its list of
     * Fields.
     */
    data class Result(
        @b_2("resource_id") val resource_id: String,
        @b_2("fields") val fields: List<Fields>
    )

    data class Time (
        @b_2("obsTime") val obsTime: String
    )

    data class WeatherElement (
        @b_2("elementName") val elementName: String,
        @b_2("elementValue") val elementValue: String
    )

    data class Parameter (
        @b_2("parameterName") val parameterName: String,
        @b_2("parameterValue") val parameterValue: String
    )

    data class Location (
        @b_2("lat") val lat: String,
        @b_2("lon") val lon: String,
        @b_2("locationName") val locationName: String,
        @b_2("stationId") val stationId: String,
        @b_2("time") val time: Time,
        @b_2("weatherElement") val weatherElement: List<WeatherElement>,
        @b_2("parameter") val parameter: List<Parameter>
    )

    data class Records (
        @b_2("location") val location: List<Location>
    )

    /**
     * This is the root of a separate shape: records holds a location list, and each Location
     * carries its own time plus weatherElement and parameter lists of name/value strings.
     */
    data class obsdataroot (
        @b_2("records") val records: Records
    )
}
