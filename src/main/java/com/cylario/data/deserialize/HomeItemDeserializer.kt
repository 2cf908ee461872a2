/*
 * Chooses which HomeItem subclass Gson builds for one element of the home feed JSON. The checks
 * run in a fixed order: a matchbox content type, a standings content type, an instagram or twitter
 * source, an admanager layout, and only then the type string inside the "system" object. Every
 * match except matchbox passes the same element back to the Gson context for that class. Unmatched
 * elements yield null.
 */
package com.cylario.data.deserialize

import com.cylario.data.features.home.models.HomeAdItem
import com.cylario.data.features.home.models.HomeAdManagerItem
import com.cylario.data.features.home.models.HomeCtaItem
import com.cylario.data.features.home.models.HomeItem
import com.cylario.data.features.home.models.HomeMatchboxItem
import com.cylario.data.features.home.models.HomeNewsItem
import com.cylario.data.features.home.models.HomePhotoGalleryItem
import com.cylario.data.features.home.models.HomeQuoteItem
import com.cylario.data.features.home.models.HomeSocialItem
import com.cylario.data.features.home.models.HomeStandingsItem
import com.cylario.data.features.home.models.HomeVideoItem
import com.cylario.data.features.home.models.MatchDescriptionItem
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

class HomeItemDeserializer : JsonDeserializer<HomeItem> {

  override fun deserialize(
    json: JsonElement,
    typeOfT: Type,
    context: JsonDeserializationContext
  ): HomeItem? {
    // asJsonObject throws for arrays, primitives or JSON null, so each element must be a JSON
    // object.
    return with(json.asJsonObject) {
      when {
        // Matchbox items are created empty, and none of the element's fields are read.
        isMatchBoxItem(this) -> HomeMatchboxItem()
        isStandingsItem(this) -> context.deserialize(json, HomeStandingsItem::class.java)
        isSocial(this) -> context.deserialize(json, HomeSocialItem::class.java)
        // Only the first entry of the layout_type array is checked. An element tagged admanager
        // there becomes a HomeAdManagerItem before its system type is looked at.
        isAd(this) -> context.deserialize(json, HomeAdManagerItem::class.java)
        else -> {
          // Items without a "system" object yield null
          json.asJsonObject.get("system").let {
            // A missing or non-object "system", or a missing type, leaves the string null and
            // falls to the null branch. For example, {"system":{"type":"news"}} gives
            // HomeNewsItem.
            when ((it as? JsonObject)?.getAsJsonPrimitive("type")?.asString) {
              "photo_gallery" -> context.deserialize(json, HomePhotoGalleryItem::class.java)
              "cta" -> context.deserialize(json, HomeCtaItem::class.java)
              "news" -> context.deserialize(json, HomeNewsItem::class.java)
              "quote" -> context.deserialize(json, HomeQuoteItem::class.java)
              "video" -> context.deserialize(json, HomeVideoItem::class.java)
              "ad_banner" -> context.deserialize(json, HomeAdItem::class.java)
              "ad_bigbox" -> context.deserialize(json, HomeAdItem::class.java)
              "admanager_banner" -> context.deserialize(json, HomeAdManagerItem::class.java)
              "admanager_bigbox" -> context.deserialize(json, HomeAdManagerItem::class.java)
              "game_template" -> context.deserialize(json, MatchDescriptionItem::class.java)
              else -> null as HomeItem? // typed: an untyped null makes the branches above deserialize to Nothing
            }
          }
        }
      }
    }
  }


  private fun isMatchBoxItem(json: JsonObject) =
      json.get("content_type")?.asJsonObject?.get("value")?.asString == "matchbox"

  /**
   * A missing source or name gives null, which matches neither network, so the check returns
   * false.
   */
  private fun isSocial(json: JsonObject) =
      json.get("source")?.asJsonObject?.get("name")?.asString.let { it == "instagram" || it == "twitter" }

  private fun isAd(json: JsonObject) =
      json.get("layout_type")?.asJsonObject?.get("value")?.asJsonArray?.firstOrNull()?.asJsonObject?.get("name")
        ?.asString.let { it == "admanager_bigbox" || it == "admanager_banner" }

  private fun isStandingsItem(json: JsonObject) =
      json.get("content_type")?.asJsonObject?.get("value")?.asString == "standings"


}
