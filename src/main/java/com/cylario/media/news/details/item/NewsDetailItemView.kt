/*
 * Shows one news article: a header that is a photo pager, a video player or a single tappable
 * image, then the title block and the article body rendered as HTML in a web view with embedded
 * items expanded. Setting `details` stores the entity through the `news` setter, which runs
 * updateUI, and then builds the body with setContent. Setting `news` alone builds the body only
 * when its content is non-empty. Taps inside the page reach Kotlin through two JavaScript
 * interfaces, which either hand a deep link to the news menu or open a gallery dialog. The host
 * assigns settingsRepository and childFragmentManager, which the date, category and gallery code
 * read.
 */
package com.cylario.media.news.details.item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentManager
import androidx.navigation.findNavController
import androidx.viewpager.widget.ViewPager
import androidx.webkit.WebViewClientCompat

import com.cylario.core.analytics.Analytics
import com.cylario.core.analytics.GallerySource
import com.cylario.core.repositories.config.ConfigProvider
import com.cylario.core.repositories.deepLinks.DeepLinkEntity
import com.cylario.core.repositories.deepLinks.DeepLinkType
import com.cylario.core.repositories.deepLinks.DeepLinksRepository
import com.cylario.core.repositories.drawermenu.DrawerMenuRepository
import com.cylario.core.repositories.drawermenu.MenuId
import com.cylario.core.repositories.kentico.MediaEntity
import com.cylario.core.repositories.kentico.NewsEntity
import com.cylario.core.repositories.kentico.PhotoEntity
import com.cylario.core.repositories.settings.SettingsRepository
import com.cylario.core.utils.WebUtils
import com.cylario.media.R
import com.cylario.media.gallery.details.GalleryDialogFragment
import com.cylario.media.video.playlist.view.MilanVideoView
import com.galvimex.coreui.utils.ImageType
import com.galvimex.coreui.utils.ShareUtils
import com.galvimex.coreui.utils.getHtmlForGallery2
import com.galvimex.coreui.utils.getImageUrl
import com.galvimex.coreui.utils.loadCropImg
import com.galvimex.coreui.utils.readHtmlFromAssets
import com.galvimex.kotlin.extensions.getColorInt
import com.viewpagerindicator.CirclePageIndicator

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

import kotlin.math.roundToInt

import org.jsoup.Jsoup
import org.koin.core.KoinComponent
import org.koin.core.get
import org.koin.core.inject

class NewsDetailItemView : ConstraintLayout, KoinComponent {

  private val analytics: Analytics by inject()
  private val webUtils: WebUtils by inject()
  private val configProvider: ConfigProvider by inject()
  private val drawerRepository: DrawerMenuRepository by inject()
  /**
   * Resolved at construction with get(), while the other dependencies are injected lazily on first
   * use.
   */
  private val deepLinksRepository: DeepLinksRepository = get()

  /**
   * Read for the date locale and the category language; getCategoryText throws if this is still
   * null when news is set.
   */
  var settingsRepository: SettingsRepository? = null
  /**
   * openGallery shows its dialog through this manager and throws if it is null.
   */
  var childFragmentManager: FragmentManager? = null

  @JvmOverloads
  constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
  ) : super(context, attrs, defStyleAttr)

  private val videoView: MilanVideoView
  private val headerContainer: FrameLayout
  private val fragmentRoot: FrameLayout
  private val logo: View

  init {
    // The layout must be inflated before any findViewById below, since every child view comes from
    // it.
    inflate(context, R.layout.news_detail_item_view, this)
    videoView = findViewById(R.id.videoView)
    headerContainer = findViewById(R.id.headerContainer)
    fragmentRoot = findViewById(R.id.fragment_root)
    findViewById<ImageView>(R.id.share)
      .setOnClickListener { ShareUtils.shareNews(context, news) }
    findViewById<View>(R.id.burgerIcon)
      .setOnClickListener { findNavController().navigateUp() }
    logo = findViewById(R.id.logo)
    // The logo starts invisible, and only the scroll listener in updateUI raises its alpha.
    logo.alpha = 0.0f
  }

  fun getVideoView() = videoView
  /**
   * Plays the modular item whose tag equals news.video, and only when hasVideo() is true. The `!!`
   * throws if no article has been set; a missing match plays nothing.
   */
  fun playVideoIfExist() {
    news!!
      .takeIf { it.hasVideo() }
      ?.modularItems
      ?.firstOrNull { it.tag == news!!.video }
      ?.let { videoModel ->
        videoView.playDmVideo(videoModel)
      }
  }

  /**
   * Every assignment reruns updateUI, so views, listeners and images are rebuilt from the new
   * value.
   */
  var news: NewsEntity? = null
    set(value) {
      field = value
      updateUI()
    }

  /**
   * Goes through the `news` setter first, so the header is built, then builds the body. When
   * content is non-empty, updateUI has already loaded it once, and it is loaded again here.
   */
  var details: NewsEntity? = null
    set(value) {
      field = value
      this.news = value
      news?.let { setContent(it) }
    }

  private fun updateUI() {
    news?.let { news ->
      // Fades the toolbar background and the logo in while the header image scrolls away
      findViewById<NestedScrollView>(R.id.scrollView)
        .setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
          val newsImage = findViewById<ImageView>(R.id.newsImage)
          // Scroll offset as a share of the distance the image can scroll under the toolbar: image
          // 600 px, toolbar 100 px, scrollY 250 gives 0.5.
          val scrollFraction = Math.abs(scrollY.toFloat() / (newsImage.height - findViewById<FrameLayout>(R.id.toolbarContainer).height))
          // Snaps to fully clear below 0.2 and fully opaque above 0.8; in between it follows the
          // fraction, so 0.5 becomes alpha 127 of 255.
          val toolbarAlpha = if (scrollFraction > .8f) 1f else if (scrollFraction < .2f) 0f else scrollFraction
          findViewById<FrameLayout>(R.id.toolbarContainer)
            .setBackgroundColor(
              ColorUtils.setAlphaComponent(
                context.getColorInt(R.color.app_black),
                (toolbarAlpha * 255).toInt()
              )
            )
          logo.alpha = toolbarAlpha
        })

      val kenticoData = findViewById<DMWebVideoView>(R.id.content)
      // The web view is configured before setContent loads HTML into it, so links and JavaScript
      // bridges are already in place.
      initWebView(kenticoData)
      // A null categoryId is passed on as an empty tag rather than skipped.
      findViewById<TextView>(R.id.category).text = getCategoryText(news.categoryId ?: "")
      findViewById<TextView>(R.id.title).text = news.title
      findViewById<TextView>(R.id.subTitle).text = news.subTitle
      if (news.content?.isNotEmpty() == true) {
        setContent(news)
      }

      findViewById<TextView>(R.id.date).text =
        SimpleDateFormat("dd MMMM yyyy", Locale(settingsRepository?.currentLanguage)).format(news.date)

      if (news.hasGallery()) {
        findViewById<ViewPager>(R.id.galleryPager).visibility = View.VISIBLE
        videoView.visibility = View.GONE
        // The first modular item whose tag equals photoGallery; if none matches, the pager gets
        // null photos and taps do nothing.
        val gallery =
          news.modularItems?.firstOrNull { it.tag == news.photoGallery }

        val listener = View.OnClickListener {
          gallery?.let {
            openGallery(gallery, findViewById<ViewPager>(R.id.galleryPager).currentItem)
          }
        }
        findViewById<ViewPager>(R.id.galleryPager).adapter =
          PhotosGalleryPagerAdapter(gallery?.photos, listener)
        findViewById<CirclePageIndicator>(R.id.circleIndicator)
          .setViewPager(findViewById(R.id.galleryPager))

        findViewById<FrameLayout>(R.id.indicatorContainer).visibility =
          if (gallery?.photos?.isNotEmpty() == true) View.VISIBLE else View.GONE
        if (gallery?.photos?.isNotEmpty() == true) {
          findViewById<TextView>(R.id.pages).also {
            // The counter starts at the first page; the listener below turns the zero-based
            // position into one-based text, so position 2 of 5 photos reads 3 and 5.
            it.text = context.getString(
              R.string.news_photo_gallery,
              "1",
              "${gallery?.photos?.size}"
            )
          }
          findViewById<ViewPager>(R.id.galleryPager)
            .addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
              override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                findViewById<TextView>(R.id.pages).also {
                  it.text = context.getString(
                    R.string.news_photo_gallery,
                    "${position + 1}",
                    "${ gallery?.photos?.size}"
                  )
                }
              }
            })
        }
      } else {
        if (news.hasVideo()) {
          findViewById<ViewPager>(R.id.galleryPager).visibility = View.GONE
          findViewById<FrameLayout>(R.id.indicatorContainer).visibility = View.GONE
          // The vertical thumbnail is loaded into the header image here as well, even though the
          // video view is what becomes visible.
          findViewById<ImageView>(R.id.newsImage)
            .loadCropImg(
              news.verticalThumbnail.getImageUrl(
                ImageType.VERTICAL
              ),
              R.drawable.placeholder_news_large
            )
          videoView.visibility = View.VISIBLE
        } else {
          findViewById<ViewPager>(R.id.galleryPager).visibility = View.GONE
          findViewById<FrameLayout>(R.id.indicatorContainer).visibility = View.GONE
          videoView.visibility = View.GONE
          findViewById<ImageView>(R.id.newsImage).loadCropImg(
            news.verticalThumbnail.getImageUrl(
              ImageType.VERTICAL
            ),
            R.drawable.placeholder_news_large
          )
          // With no gallery or video, tapping the image opens a one-photo gallery built from the
          // article itself.
          findViewById<ImageView>(R.id.newsImage)
            .setOnClickListener {
              openGallery(getGalleryFromNews(this@NewsDetailItemView.news), 0)
            }
        }
      }
    }
  }

  /**
   * Wraps the article's thumbnail in a single PhotoEntity and copies the article's fields into a
   * MediaEntity, so the gallery dialog can show a plain article. With a null news every field is
   * null and the date is 0.
   */
  private fun getGalleryFromNews(news: NewsEntity?): MediaEntity {
    val photo = PhotoEntity(
      news?.id,
      news?.verticalThumbnail,
      null,
      news?.title,
      news?.url,
      news?.language
    )
    val photos = listOf(photo)
    return MediaEntity(
      news?.id,
      null,
      news?.title,
      news?.subTitle,
      news?.verticalThumbnail,
      news?.date ?: 0L,
      news?.content,
      news?.category,
      news?.url,
      news?.tag,
      photos,
      null,
      null,
      false,
      false,
      news?.codename,
      news?.language
    )
  }

  private fun initWebView(webView: DMWebVideoView) {
    webView.settings.allowContentAccess = true
    webView.settings.setAppCacheEnabled(true)
    webView.settings.javaScriptCanOpenWindowsAutomatically = true
    webView.settings.javaScriptEnabled = true
    webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
    // Every navigation the page attempts is opened in a custom tab instead; returning true keeps
    // the web view on the article.
    webView.webViewClient = object : WebViewClientCompat() {
      override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        webUtils.openCustomTab(url)
        return true
      }
    }
    webView.onResume()
    // Called by the embedded news blocks that setContent writes, whose onclick passes their
    // codename. The codename is stored as a NEWS deep link, then the drawer switches to the news
    // menu.
    webView.addJavascriptInterface(
      object {
        @JavascriptInterface
        fun performClick(format: String) {
          deepLinksRepository.setItem(DeepLinkEntity(format, DeepLinkType.NEWS))
          drawerRepository.openMenuItem(MenuId.NEWS)
        }
      },
      "news"
    )
    webView.addJavascriptInterface(
      object {
        @JavascriptInterface
        fun performClick(format: String) {
          // Opens the first modular item whose tag contains the passed string, not one whose tag
          // equals it, starting at photo 0.
          news?.let {
            it.modularItems?.firstOrNull { (it.tag ?: "").contains(format) }?.let { mediaEntity ->
              openGallery(mediaEntity, 0)
            }
          }
        }
      },
      "gallery"
    )
  }

  /**
   * Finds the first configured category whose api equals the tag and picks its text for the
   * current language. Map.getValue throws if that language has no entry; no matching category
   * gives an empty string.
   */
  private fun getCategoryText(tag: String): String {
    return configProvider.getConfig().newsCategories.firstOrNull { it.api == tag }?.localizedString
      ?.getValue(requireNotNull(settingsRepository?.currentLanguage))
      .orEmpty()
  }

  private fun setContent(news: NewsEntity) {
    // Parses the HTML body so each object placeholder can be filled before the page is rebuilt as
    // a string.
    var content = Jsoup.parse(news.content)
    // Each object element gets the HTML for the modular item whose tag equals its data-codename,
    // chosen by its type. An unmatched codename leaves the element as it is.
    content.getElementsByTag("object").forEach { objectElement ->
      val dataKey = objectElement.attr("data-codename")
      // Null tags count as empty strings, and only the first item with an equal tag is used.
      val mediaEntity = news.modularItems
        ?.filter { (it.tag ?: "") == dataKey }
        ?.firstOrNull()
      if (mediaEntity?.getType() == MediaEntity.MediaType.HTML) {
        val htmlData = mediaEntity.html ?: ""
        // Removes text from an opening script tag to the last '>' on the same line, since '.' does
        // not match line breaks.
        val pureHtml = htmlData.replace(Regex("<script(.+)>"), "")
        val p: Pattern = Pattern.compile("(height=\".*?\")")
        val m: Matcher = p.matcher(htmlData)
        // Reads only the first height attribute, and only when it is a plain number: height="300"
        // gives 300, height="100%" gives 0.
        val heightField =
          if (m.find() && m.group(0).matches(Regex("height=\"[0-9]+\""))) {
            m.group(0).replace("height=\"", "").replace("\"", "").toInt()
          } else 0
        // Enlarges the height by 10 percent and rounds it: 300 becomes 330.
        val newHeightField = (heightField * 1.1).roundToInt()
        // A positive height rewrites every height attribute to the new value; otherwise only the
        // literal height="100%" is dropped.
        val res =
          if (newHeightField > 0) pureHtml.replace(
            Regex("(height=\".*?\")"),
            "height=\"$newHeightField\""
          )
          else pureHtml.replace("height=\"100%\"", "")
        objectElement.append(res)
      }
      if (mediaEntity?.getType() == MediaEntity.MediaType.NEWS) {
        // The block's id is the item's codename, which its onclick hands to the "news" bridge
        // registered in initWebView; the title is shown in upper case.
        val newsData =
          "<div class=\"embeded_news\" id=\"${mediaEntity.codeName}\" onclick=\"news.performClick(this.id);\"> " +
            "<div style=\"margin-top: 14px; margin-bottom: 16px;\">\n" +
            "          <div style=\"height:1px; background-color:#33232323;\"/>\n" +
            "          <p class=\"referenced_news read_also\">${context.getString(R.string.news_read_also)}</p>\n" +
            "          <p class=\"referenced_news\">${mediaEntity.title?.toUpperCase()}</p>\n" +
            "          <div style=\"height:1px; background-color:#33232323;\"/>\n" +
            "          </div> </div>"
        objectElement.append(newsData)
      }
      if (mediaEntity?.getType() == MediaEntity.MediaType.GALLERY) {
        val galleryData =
          mediaEntity.photos.getHtmlForGallery2(dataKey)
        objectElement.append(galleryData)
      }
      if (mediaEntity?.getType() == MediaEntity.MediaType.VIDEO) {
        val videoData =
          "<iframe src=\"https://www.dailymotion.com/embed/video/${mediaEntity.dailyMotionId}\" frameborder=\"0\" allowfullscreen onload=\"this.width=screen.width;\"></iframe>"
        objectElement.append(videoData)
      }
    }
    content.getElementsByTag("a").forEach { anchorElement ->
      val ref = anchorElement.attr("data-item-id")
      news.links?.get(ref)?.let { reference ->
        if (reference.type == "news") {
          reference.codeName
        }
      }
    }
    // The style markup from assets goes ahead of the body so it applies to the rewritten content.
    var endHtml = "<html>${context.readHtmlFromAssets("news_details_style.html")}<body>$content</body> </html>"
    findViewById<DMWebVideoView>(R.id.content)
      .loadDataWithBaseURL(
        "https://embed.playbuzz.com.com",
        endHtml,
        "text/html",
        "UTF-8",
        null
      )
  }

  fun toggleFullScreen(isFullScreen: Boolean) {
    // The same video view moves between the header and the full-screen root. It must be removed
    // first, because a view that still has a parent cannot be added to another.
    if (isFullScreen) {
      headerContainer.removeView(videoView)
      fragmentRoot.addView(videoView)
    } else {
      fragmentRoot.removeView(videoView)
      headerContainer.addView(videoView)
    }

  }

  /**
   * A non-null value shows the next-article view and passes the article to it; null hides it.
   */
  var nextNewsValue: NewsEntity? = null
    set(value) {
      field = value
      if (value != null) {
        findViewById<NextNewsView>(R.id.nextNews).visibility = View.VISIBLE
        findViewById<NextNewsView>(R.id.nextNews).news = nextNewsValue
      } else {
        findViewById<NextNewsView>(R.id.nextNews).visibility = View.GONE
      }
    }
  var nextNewsClickListener: View.OnClickListener? = null
    set(value) {
      field = value
      findViewById<NextNewsView>(R.id.nextNews).also {
        it.setOnClickListener(value)
      }
    }

  /**
   * Records the analytics event before the dialog is shown, starting at photo index `current`.
   */
  private fun openGallery(gallery: MediaEntity, current: Int) {
    analytics.trackGalleryDetails(GallerySource.GALLERY, gallery)
    GalleryDialogFragment.newInstance(gallery, current)
      .show(requireNotNull(childFragmentManager?.beginTransaction()), GalleryDialogFragment.TAG)
  }
}
