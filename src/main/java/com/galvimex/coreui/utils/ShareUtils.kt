/*
 * Builds Android share and open intents for news, videos, gallery photos, feedback mail, the app
 * itself and its store page, and reports content shares to the injected analytics. News, video and
 * photo shares take two steps: the context-first overload asks Bitly to shorten the item's link,
 * and each callback passes either the short link or the original link to the url-first overload.
 * That overload builds the chooser intent and tracks the share. Photo shares also download the
 * image through Glide and attach it through a FileProvider URI.
 */
package com.galvimex.coreui.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import com.cylario.core.analytics.Analytics
import com.cylario.core.analytics.ShareType
import com.cylario.core.repositories.kentico.NewsEntity
import com.cylario.core.repositories.kentico.PhotoEntity
import com.cylario.core.repositories.kentico.VideoEntity
import com.bitly.Bitly
import com.bitly.Response
import com.bumptech.glide.Glide
import com.galvimex.coreui.R
import org.koin.core.KoinComponent
import org.koin.core.inject
import java.io.File

object ShareUtils : KoinComponent {
    /**
     * Appended to the package name to form the FileProvider authority, so for package a.b the
     * authority is a.b.share_photo.
     */
    private val FILE_PROVIDER_AUTHORITY = ".share_photo"
    /**
     * Resolved lazily from Koin on first use, so Analytics must be registered before any content
     * share runs.
     */
    private val analytics: Analytics by inject()

    fun shareNews(context: Context, news: NewsEntity?) {
        val url = news?.url
        Bitly.shorten(
            url,
            object : Bitly.Callback {
                override fun onError(error: com.bitly.Error?) {
                    // If shortening fails, the long link is shared instead, or an empty string
                    // when the news or its url is null, so the chooser still opens.
                    shareNews(url ?: "", news, context)
                }

                override fun onResponse(response: Response) {
                    shareNews(response.bitlink, news, context)
                }
            }
        )
    }

    /**
     * If news is null, its title is concatenated as the text "null" and the subject extra holds
     * null. The share is tracked before the chooser starts.
     */
    fun shareNews(url: String, news: NewsEntity?, context: Context) {
        val text = "\n\n" + news?.title + "\n\n" + url
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
            putExtra(Intent.EXTRA_SUBJECT, news?.title)
        }
        analytics.trackShare(ShareType.NEWS, news?.id, news?.title, news?.language)
        context.startActivity(Intent.createChooser(shareIntent, null))
    }

    fun shareVideo(context: Context, videoEntity: VideoEntity) {
        val shareUrl = videoEntity.shareUrl
        Bitly.shorten(
            shareUrl,
            object : Bitly.Callback {
                override fun onError(error: com.bitly.Error?) {
                    // Falls back the same way as news: the unshortened share url, or an empty
                    // string when it is null.
                    shareVideo(shareUrl ?: "", videoEntity, context)
                }

                override fun onResponse(response: Response) {
                    shareVideo(response.bitlink, videoEntity, context)
                }
            }
        )
    }

    /**
     * A null url is replaced by an empty string, so the text then ends after the title block. The
     * share is tracked after the chooser starts.
     */
    fun shareVideo(url: String?, videoEntity: VideoEntity, context: Context) {
        val text = "\n\n" + videoEntity.title + "\n\n" + (url ?: "")
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
            putExtra(Intent.EXTRA_SUBJECT, videoEntity.title)
        }
        context.startActivity(Intent.createChooser(shareIntent, null))
        analytics.trackShare(ShareType.VIDEO, videoEntity.id, videoEntity.title, videoEntity.language)
    }

    /**
     * Does nothing when the photo or its url is null; otherwise shortening is started from a new
     * background thread.
     */
    fun shareImageElement(context: Context, image: PhotoEntity?, title: String?) {
        image?.url?.let {
            Thread(
                Runnable {
                    Bitly.shorten(
                        it,
                        object : Bitly.Callback {
                            override fun onError(error: com.bitly.Error?) {
                                shareImage(it, image, context, title)
                            }

                            override fun onResponse(response: Response) {
                                shareImage(response.bitlink, image, context, title)
                            }
                        }
                    )
                }
            ).start()
        }
    }

    fun shareImage(url: String, image: PhotoEntity?, context: Context, title: String?) {
        val uri = getImageUri(context, url)
        // The caption prefers the photo's own title and falls back to the title argument. For
        // example, a null photo title with title "Match day" gives Match day, a blank line, then
        // the url.
        val text = "${image?.title ?: title}\n\n$url"
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "image/*"
            putExtra(Intent.EXTRA_TEXT, text)
            // When getImageUri fails, uri is null, so the stream extra is null and only the text
            // is shared.
            putExtra(Intent.EXTRA_STREAM, uri)
        }
        context.startActivity(Intent.createChooser(shareIntent, null))
        analytics.trackShare(ShareType.GALLERY, image?.id, image?.title ?: title, image?.language)
    }

    private fun getImageUri(context: Context, imageUrl: String): Uri? {
        return try {
            // Fetches the image into Glide's file cache and waits for it with get(), which blocks
            // the calling thread.
            val file = Glide.with(context).asFile().load(imageUrl).submit().get()
            val directory = File(context.filesDir, "images")
            if (!directory.exists()) {
                directory.mkdirs()
            }
            // The name is the hash of the cached file's name plus .jpg, so the same cached name
            // always maps to the same file, e.g. hash 12345 gives images/12345.jpg under filesDir.
            val newFile = File(directory, file.name.hashCode().toString() + ".jpg")
            file.renameTo(newFile)
            return FileProvider.getUriForFile(context, context.packageName + FILE_PROVIDER_AUTHORITY, newFile)
        } catch (e: Exception) {
            null
        }
    }

    fun shareFeedback(context: Context, email: String) {
        // The address is the scheme-specific part of a mailto URI, so ACTION_SENDTO matches mail
        // apps; the subject starts empty.
        val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null)).apply {
            putExtra(Intent.EXTRA_SUBJECT, "")
        }
        context.startActivity(Intent.createChooser(emailIntent, null))
    }

    fun shareApp(activity: Activity) {
        // The text is the localized share string, a newline, and the store listing link built from
        // this app's package name.
        ShareCompat.IntentBuilder.from(activity)
            .setType("text/plain")
            .setText(activity.getString(R.string.settings_share_app_text) + "\nhttp://play.google.com/store/apps/details?id=" + activity.packageName)
            .startChooser()
    }

    fun openAppOnGooglePlay(context: Context) {
        val appPackageName = context.packageName
        try {
            // Tries the store app's market scheme first. When no activity handles it, the web
            // listing is opened instead, and that second start is not wrapped in a try.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
        } catch (anfe: android.content.ActivityNotFoundException) {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                )
            )
        }
    }
}
