/*
 * Maps one JSON response onto a tree of nested Kotlin data classes through Gson's SerializedName
 * keys. The code holds data only and has no logic of its own. The root holds a status code and a
 * Page, which splits into a Head of simple entries, a Body of rows of items and a Footer of
 * navigation entries. Each body item fans out into image strings, display text, a Misc holding a
 * Play target, and a list of providers. Every property is nullable and all but numbering are var,
 * so callers can edit parsed objects in place and must null-check every access.
 */
package cyvodor.mobile.`in`.model.sportstab

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin emits a no-argument constructor. Gson uses
 * it, which means keys missing from the JSON keep these defaults. A key sent as explicit null
 * still overwrites them with null, so callers must null-check every field.
 */
data class SportTabRespModal(
    @SerializedName("page")
    var page: Page? = Page(),
    @SerializedName("statusCode")
    var statusCode: Int? = 0
) {
    /**
     * Every nested class below also gives each parameter a default, so the missing-key behaviour
     * applies at every level. The string fields here default to "", so an absent key reads the
     * same as a key sent as an empty string. typeid is lowercase here while nested classes use
     * typeId, and each SerializedName must match its key exactly.
     */
    data class Page(
        @SerializedName("body")
        var body: Body? = Body(),
        @SerializedName("footer")
        var footer: Footer? = Footer(),
        @SerializedName("head")
        var head: Head? = Head(),
        @SerializedName("pageName")
        var pageName: String? = "",
        @SerializedName("pageType")
        var pageType: String? = "",
        @SerializedName("theme")
        var theme: String? = "",
        @SerializedName("title")
        var title: String? = "",
        @SerializedName("typeid")
        var typeid: Int? = 0
    ) {
        /**
         * Gson fills the list in JSON array order, so rows keep the server's order. A missing rows
         * key leaves an empty list, but rows sent as null leave null.
         */
        data class Body(
            @SerializedName("rows")
            var rows: List<Row>? = listOf()
        ) {
            /**
             * Row declares its own Misc and Text. These are distinct from the Item.Misc and
             * Item.Text of the same names nested below.
             */
            data class Row(
                @SerializedName("id")
                var id: String? = "",
                @SerializedName("items")
                var items: List<Item>? = listOf(),
                @SerializedName("misc")
                var misc: Misc? = Misc(),
                @SerializedName("styleId")
                var styleId: Int? = 0,
                @SerializedName("text")
                var text: Text? = Text()
            ) {
                /**
                 * sequence is a String here, while Navigation.sequence is an Int. Gson's String
                 * adapter also accepts a JSON number, so sequence 3 reads as "3". Sorting these
                 * strings compares text, which puts "10" before "9".
                 */
                data class Item(
                    @SerializedName("id")
                    var id: String? = "",
                    @SerializedName("media")
                    var media: Media? = Media(),
                    @SerializedName("misc")
                    var misc: Misc? = Misc(),
                    @SerializedName("parentId")
                    var parentId: String? = "",
                    @SerializedName("poweredby")
                    var poweredby: String? = "",
                    @SerializedName("provider")
                    var provider: List<Provider>? = listOf(),
                    @SerializedName("seasonId")
                    var seasonId: String? = "",
                    @SerializedName("sequence")
                    var sequence: String? = "",
                    @SerializedName("text")
                    var text: Text? = Text(),
                    @SerializedName("typeId")
                    var typeId: Int? = 0
                ) {
                    /**
                     * Four independent image strings for the item. A missing image reads as ""
                     * rather than null, unless the JSON sends null.
                     */
                    data class Media(
                        @SerializedName("detail")
                        var detail: String? = "",
                        @SerializedName("pageOTTLogo")
                        var pageOTTLogo: String? = "",
                        @SerializedName("poster")
                        var poster: String? = "",
                        @SerializedName("thumbnail")
                        var thumbnail: String? = ""
                    )

                    /**
                     * This is the per-item Misc, separate from Row.Misc. It carries the Play
                     * target used by this item.
                     */
                    data class Misc(
                        @SerializedName("contentRating")
                        var contentRating: String? = "",
                        @SerializedName("numbering")
                        val numbering: Int? = -1,
                        @SerializedName("genreDisplay")
                        var genreDisplay: String?  = "",
                        @SerializedName("play")
                        var play: Play?  = Play()
                    ){
                        /**
                         * providerId is a list, so one Play can name several providers.
                         * Item.Misc.numbering defaults to -1, unlike the 0 used by the Int fields
                         * elsewhere, and it is val, so Kotlin code cannot reassign it after
                         * parsing.
                         */
                        data class Play(
                            @SerializedName("contentId")
                            var contentId: String? = "",
                            @SerializedName("providerId")
                            var providerId : List<String>? = listOf(),
                            @SerializedName("typeId")
                            var typeId : Int? = 0,
                        )
                    }

                    /**
                     * Provider holds separate androidTV and firestick values in both ClassName and
                     * PackageName, one per device family.
                     */
                    data class Provider(
                        @SerializedName("className")
                        var className: ClassName? = ClassName(),
                        @SerializedName("id")
                        var id: String? = "",
                        @SerializedName("inPlayer")
                        var inPlayer: Boolean? = false,
                        @SerializedName("media")
                        var media: Media? = Media(),
                        @SerializedName("name")
                        var name: String? = "",
                        @SerializedName("packageName")
                        var packageName: PackageName? = PackageName(),
                        @SerializedName("subscription")
                        var subscription: Subscription? = Subscription(),
                        @SerializedName("url")
                        var url: String? = "",
                        @SerializedName("url1")
                        var url1: String? = "",
                        @SerializedName("videoId")
                        var videoId: String? = ""
                    ) {
                        /**
                         * Has the same two keys as PackageName. Either value is "" when the JSON
                         * omits that device family, so check for empty as well as null before use.
                         */
                        data class ClassName(
                            @SerializedName("androidTV")
                            var androidTV: String? = "",
                            @SerializedName("firestick")
                            var firestick: String? = ""
                        )

                        /**
                         * This Media shadows Item.Media inside Provider and has different fields,
                         * so imports must pick the intended one.
                         */
                        data class Media(
                            @SerializedName("ottLogo")
                            var ottLogo: String? = "",
                            @SerializedName("thumbnail")
                            var thumbnail: String? = "",
                            @SerializedName("tv")
                            var tv: String? = ""
                        )

                        /**
                         * Both variants default to "". A provider whose JSON has only androidTV
                         * still yields a non-null PackageName, with firestick set to "".
                         */
                        data class PackageName(
                            @SerializedName("androidTV")
                            var androidTV: String? = "",
                            @SerializedName("firestick")
                            var firestick: String? = ""
                        )

                        /**
                         * type is free text. The code fixes no set of allowed values, so
                         * comparisons against it must cope with unknown strings.
                         */
                        data class Subscription(
                            @SerializedName("type")
                            var type: String? = ""
                        )
                    }

                    /**
                     * All four strings default to "", so isNullOrEmpty covers both a null key and
                     * a missing one.
                     */
                    data class Text(
                        @SerializedName("overview")
                        var overview: String? = "",
                        @SerializedName("subtitle1")
                        var subtitle1: String? = "",
                        @SerializedName("subtitle2")
                        var subtitle2: String? = "",
                        @SerializedName("title")
                        var title: String? = ""
                    )
                }

                /**
                 * A missing moreStyleId reads as 0, the same default as Row.styleId, so an
                 * explicit 0 cannot be told apart from an absent key.
                 */
                data class Misc(
                    @SerializedName("moreQuery")
                    var moreQuery: String? = "",
                    @SerializedName("moreStyleId")
                    var moreStyleId: Int? = 0,
                    @SerializedName("pageQuery")
                    var pageQuery: String? = ""
                )

                /**
                 * Row-level text has only a title, unlike the item Text.
                 */
                data class Text(
                    @SerializedName("title")
                    var title: String? = ""
                )
            }
        }

        /**
         * A missing navigation key gives an empty list. The Int sequence also parses from a
         * numeric string such as "2". A non-numeric string fails the whole parse with
         * JsonSyntaxException.
         */
        data class Footer(
            @SerializedName("navigation")
            var navigation: List<Navigation>? = listOf()
        ) {
            /**
             * Navigation.Page is a different type from the outer Page despite the shared name. It
             * holds action, name, params and url strings.
             */
            data class Navigation(
                @SerializedName("media")
                var media: Media? = Media(),
                @SerializedName("page")
                var page: Page? = Page(),
                @SerializedName("sequence")
                var sequence: Int? = 0,
                @SerializedName("title")
                var title: String? = ""
            ) {
                /**
                 * Holds only a thumbnail, unlike the four-field item Media and the three-field
                 * provider Media.
                 */
                data class Media(
                    @SerializedName("thumbnail")
                    var thumbnail: String? = ""
                )

                /**
                 * params is a single String, not a map, so any structure inside it is left for
                 * callers to parse.
                 */
                data class Page(
                    @SerializedName("action")
                    var action: String? = "",
                    @SerializedName("name")
                    var name: String? = "",
                    @SerializedName("params")
                    var params: String? = "",
                    @SerializedName("url")
                    var url: String? = ""
                )
            }
        }

        /**
         * items uses Head.Item, not the body's Row.Item. Head entries therefore carry only a page
         * number and a title.
         */
        data class Head(
            @SerializedName("hscroll")
            var hscroll: Int? = 0,
            @SerializedName("id")
            var id: String? = "",
            @SerializedName("items")
            var items: List<Item>? = listOf(),
            @SerializedName("type")
            var type: Int? = 0
        ) {
            /**
             * pageNumber is a String, and Gson turns a JSON number 2 into "2". Converting it back
             * with toIntOrNull gives null for the "" default.
             */
            data class Item(
                @SerializedName("pageNumber")
                var pageNumber: String? = "",
                @SerializedName("title")
                var title: String? = ""
            )
        }
    }
}
