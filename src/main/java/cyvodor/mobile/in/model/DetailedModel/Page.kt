/*
 * Gathers one detail entry: artist, media, providers, seasons, trailers and similar Items from the
 * shared model package.
 */
package cyvodor.mobile.`in`.model.DetailedModel

import cyvodor.mobile.`in`.model.Item

data class Page(
    val artist: Artist,
    val id: String,
    val media: MediaXX,
    val provider: List<Provider>,
    val text: TextXX,
    val typeid: Int,
    val season: List<SeasonItem>,
    val trailer: List<Trailer>,
    val poweredby: String,
    val similar: List<Item>
)
