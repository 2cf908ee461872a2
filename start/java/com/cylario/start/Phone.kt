/*
 * The host's part of the phone for the start command: it starts the activities the app asks for
 * (in its package; any other intent is reported as leaving the app), binds and starts the app's
 * own services, plays the browser for web views, lets background work finish between steps, and
 * shows the top window: its visible text and a PNG screenshot under target/start/.
 */
package com.cylario.start

import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.ComponentName
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.os.Binder
import android.os.Looper
import android.os.Parcel
import android.os.SystemClock
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager.widget.ViewPager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import java.util.Collections
import java.util.IdentityHashMap

class Phone {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val looper = shadowOf(Looper.getMainLooper())
    private val host = shadowOf(app)
    private val activities = mutableListOf<ActivityController<out Activity>>()
    private val stopped = mutableSetOf<ActivityController<out Activity>>()
    private val services = mutableMapOf<ComponentName, ServiceController<out Service>>()
    private val bindIntents = mutableListOf<Intent>()
    private val connections = Collections.newSetFromMap(IdentityHashMap<Any, Boolean>())
    private var unbinds = 0
    private var startIds = 0
    private val browser = Browser()
    private val outside = mutableListOf<String>()
    private var toasts = 0
    private val seen = Collections.newSetFromMap(IdentityHashMap<Notification, Boolean>())
    private var steps = 0
    private var pumped = System.nanoTime()
    private val shots = File("target/start").apply { deleteRecursively(); mkdirs() }

    init {
        offerServices()
    }

    /** Launches the app, then runs the [steps] given (`;` between them), or else those typed. */
    fun drive(link: String, steps: String, launch: () -> Boolean = { launch(link) }) {
        if (!launch()) return
        if (steps.isNotBlank()) {
            steps.split(';').map { it.trim() }.filter { it.isNotEmpty() }.all { step(it) }
        } else {
            println("Steps, one a line (tap:<text|id>[#n], drawer, back, scroll[:up|down|left|right|<text>], type:[<field>=]<text>, enter, wait[:s], quit):")
            generateSequence { print("> "); System.out.flush(); readLine() }
                .map { it.trim() }.filter { it.isNotEmpty() }
                .takeWhile { it != "quit" }.all { step(it) }
        }
    }

    /** Starts the app as the launcher does, or through a VIEW intent for [link]; false if nothing shows. */
    fun launch(link: String): Boolean =
        if (link.isEmpty()) launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!, "launch")
        else launch(Intent(Intent.ACTION_VIEW, Uri.parse(link)), "launch $link")

    /** Shows the first screen (a splash) as soon as it is up, then the one it leads to, if another. */
    fun launch(intent: Intent, step: String): Boolean {
        open(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        if (!settleAndShow(step, timers = false)) return false
        return settleAndShow("", unless = topWindow()?.let { title(it.first) })
    }

    /** Runs one typed step and shows the screen after it; false when the app is gone. */
    fun step(step: String): Boolean {
        val name = step.substringBefore(':').trim()
        val arg = step.substringAfter(':', "").trim()
        val top = topWindow()
        if (top == null) return false
        val done = when (name) {
            "tap" -> tap(top, arg)
            // as the swipe from the edge: a drawer locked closed stays closed
            "drawer" -> shown(top.first).filterIsInstance<DrawerLayout>()
                .firstOrNull { it.getDrawerLockMode(GravityCompat.START) != DrawerLayout.LOCK_MODE_LOCKED_CLOSED }?.openDrawer(GravityCompat.START) != null
            "back" -> back(top)
            "scroll" -> scroll(top, arg)
            "type" -> type(top, arg.substringBefore('=', ""), arg.substringAfter('='))
            "enter" -> views(top.first).filterIsInstance<EditText>().firstOrNull { it.isFocused }
                ?.let { it.onEditorAction(it.imeOptions and EditorInfo.IME_MASK_ACTION) } != null
            "wait" -> true.also { pass(((arg.toDoubleOrNull() ?: 1.0) * 1000).toLong()) }
            else -> false.also { println("Unknown step '$step'") }
        }
        if (!done) println("Step '$step': nothing to do it on")
        return settleAndShow(step)
    }

    // ---- the host's part -------------------------------------------------------------------

    /** Starts an activity of the app, or reports an intent that leaves it. */
    private fun open(intent: Intent) {
        val info = app.packageManager.resolveActivity(intent, PackageManager.GET_RESOLVED_FILTER)?.activityInfo
            ?.takeIf { it.packageName == app.packageName }
        if (info == null) {
            outside += describe(intent)
            return
        }
        val top = activities.lastOrNull()
        val singleTop = info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP || intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) activities.forEach { it.get().finish() }
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0) {
            val at = activities.indexOfLast { it.get().componentName.className == info.name }
            if (at >= 0) activities.drop(at + if (singleTop) 1 else 0).forEach { it.get().finish() }
        }
        val current = activities.lastOrNull { !it.get().isFinishing }
        if (singleTop && current != null && current.get().componentName.className == info.name) {
            current.newIntent(intent)
            return
        }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(info.name) as Class<out Activity>
        top?.takeIf { it !in stopped }?.pause()
        activities += Robolectric.buildActivity(type, intent.setClassName(info.packageName, info.name)).setup()
        top?.takeIf { it !in stopped }?.let { it.stop(); stopped += it }
    }

    /** Destroys what finished; the activity below comes back to the front. */
    private fun reap() {
        val finished = activities.filter { it.get().isFinishing }
        if (finished.isEmpty()) return
        val top = activities.last()
        activities.removeAll(finished)
        if (top in finished && top !in stopped) top.pause()
        activities.lastOrNull()?.takeIf { top in finished }?.let { below ->
            if (stopped.remove(below)) below.restart()
            below.resume()
        }
        finished.forEach { if (!stopped.remove(it)) it.stop(); it.destroy() }
    }

    /** The app's services, offered for binding; one is created when the app first uses its binder. */
    private fun offerServices() {
        val pm = app.packageManager
        pm.getPackageInfo(app.packageName, PackageManager.GET_SERVICES).services.orEmpty().forEach { info ->
            val component = ComponentName(info.packageName, info.name)
            val actions = shadowOf(pm).getIntentFiltersForService(component).flatMap { f -> (0 until f.countActions()).map { f.getAction(it) } }
            (listOf<String?>(null) + actions).forEach { action ->
                val intent = Intent(action).setComponent(component).also { bindIntents += it }
                host.setComponentNameAndServiceForBindServiceForIntent(intent, component, ServiceBinder(component, intent))
            }
        }
    }

    private fun service(component: ComponentName, intent: Intent): Service = services.getOrPut(component) {
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildService(Class.forName(component.className) as Class<out Service>, intent).create()
    }.get()

    /** The binder of an app service, asked of the service on first use. */
    private inner class ServiceBinder(private val component: ComponentName, private val intent: Intent) : Binder() {
        private val real by lazy { service(component, intent).onBind(intent) ?: Binder() }
        override fun queryLocalInterface(descriptor: String) = real.queryLocalInterface(descriptor)
        override fun getInterfaceDescriptor() = real.interfaceDescriptor
        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int) = real.transact(code, data, reply, flags)
    }

    /** Starts the app's services it asks to start (a bind is listed as a start too: those are skipped). */
    private fun startServices() {
        host.unboundServiceConnections.drop(unbinds).forEach { connections.remove(it) }
        unbinds = host.unboundServiceConnections.size
        var binds = host.boundServiceConnections.count { connections.add(it) }
        while (true) {
            val intent = host.nextStartedService ?: break
            val component = intent.component?.takeIf { it.packageName == app.packageName } ?: continue
            if (binds > 0 && bindIntents.any { it.filterEquals(intent) }) binds-- else service(component, intent).onStartCommand(intent, 0, ++startIds)
        }
        while (true) {
            val intent = host.nextStoppedService ?: break
            intent.component?.let { services.remove(it)?.destroy() }
        }
    }

    /** One turn of the phone: due main-thread work (the clock moves on as the wall clock did), then the host's part. */
    private fun pump() {
        val now = System.nanoTime()
        looper.idleFor(Duration.ofNanos(now - pumped))
        pumped = now
        while (true) open(host.nextStartedActivity ?: break)
        looper.idle()
        reap()
        startServices()
        // what a frame drawn on a phone would do: animations that move views in computeScroll() (a drawer)
        windows().forEach { (root, _) -> views(root).forEach { it.computeScroll(); if (it is WebView) browser.serve(it) } }
    }

    private fun pass(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) { pump(); Thread.sleep(10) }
    }

    /** Pumps until background work is done and the screen keeps still (at most `-Dsettle` seconds, 20). */
    private fun settle(timers: Boolean) {
        val start = System.currentTimeMillis()
        val limit = start + 1000 * (System.getProperty("settle")?.toLongOrNull() ?: 20)
        var still = start
        var last = ""
        while (System.currentTimeMillis() < limit) {
            pump()
            Thread.sleep(10)
            val now = System.currentTimeMillis()
            val shown = topWindow()?.let { (view, _) -> title(view) + text(view) + views(view).map { Rect().apply { it.getGlobalVisibleRect(this) } } }.orEmpty()
            if (shown != last || busy(timers && now - start < 6000)) { last = shown; still = now }
            if (now - still > 400 && now - start > 600) break
        }
    }

    /** Rx, OkHttp, Glide and Room threads at work (with [timers], also an Rx timer that is due). */
    private fun busy(timers: Boolean) = Thread.getAllStackTraces().any { (thread, stack) ->
        val name = thread.name
        val pool = listOf("Rx", "OkHttp", "glide-", "arch_disk_io", "AsyncTask").any { name.startsWith(it) } &&
            listOf("RxSchedulerPurge", "RxCachedWorkerPoolEvictor", "OkHttp ConnectionPool").none { name.startsWith(it) }
        pool && (thread.state == Thread.State.RUNNABLE || thread.state == Thread.State.BLOCKED ||
            timers && thread.state == Thread.State.TIMED_WAITING && name.startsWith("Rx") && stack.any { it.className.endsWith("DelayedWorkQueue") })
    }

    // ---- steps -----------------------------------------------------------------------------

    /** Taps the first view shown with that id or label, or with `#n` after it the n-th in the printed order. */
    private fun tap(top: Pair<View, WindowManager.LayoutParams>, label: String): Boolean {
        val nth = Regex("(.*)#(\\d+)").matchEntire(label)
        val what = nth?.groupValues?.get(1) ?: label
        val index = (nth?.groupValues?.get(2)?.toInt() ?: 1) - 1
        val all = shown(top.first)
        val view = listOf<(View) -> Boolean>(
            { idName(it) == what },
            { it is TextView && it.text.toString().trim().equals(what, true) },
            { it is TextView && it.text.contains(what, true) },
            { it.contentDescription?.contains(what, true) == true }
        ).map { all.filter(it) }.firstOrNull { it.isNotEmpty() }?.getOrNull(index)
        if (view == null) return all.filterIsInstance<WebView>().any { browser.tap(it, what) } || pressAction(what)
        val box = Rect().also { view.getGlobalVisibleRect(it) }
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            val event = MotionEvent.obtain(time, time, action, box.exactCenterX(), box.exactCenterY(), 0)
            view.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        return true
    }

    /** The back key, to the top window (an activity, a dialog or a pop-up). */
    private fun back(top: Pair<View, WindowManager.LayoutParams>): Boolean {
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { top.first.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
        return true
    }

    private fun scroll(top: Pair<View, WindowManager.LayoutParams>, arg: String): Boolean {
        val direction = arg.lowercase().ifEmpty { "down" }
        val shown = shown(top.first)
        val sign = if (direction == "up" || direction == "left") -1 else 1
        if (direction == "left" || direction == "right") {
            shown.filterIsInstance<ViewPager>().firstOrNull()?.let { it.setCurrentItem(it.currentItem + sign, true); return true }
            val view = shown.filter { it.canScrollHorizontally(sign) }.maxByOrNull { it.width * it.height } ?: return false
            view.scrollBy(sign * view.width * 7 / 10, 0)
            return true
        }
        val view = shown.filter { it.canScrollVertically(if (direction == "up") -1 else 1) }.maxByOrNull { it.width * it.height } ?: return false
        if (direction == "up" || direction == "down") {
            view.scrollBy(0, sign * view.height * 7 / 10)
            return true
        }
        // scroll:<text>: down until a view with that text shows
        repeat(30) {
            if (shown(top.first).any { it is TextView && it.text.contains(arg, true) }) return true
            if (!view.canScrollVertically(1)) return false
            view.scrollBy(0, view.height / 2)
            pass(100)
        }
        return false
    }

    private fun type(top: Pair<View, WindowManager.LayoutParams>, field: String, text: String): Boolean {
        val fields = shown(top.first).filterIsInstance<EditText>()
        val target = (if (field.isEmpty()) fields.firstOrNull { it.isFocused } ?: fields.firstOrNull()
        else fields.firstOrNull { idName(it) == field || it.hint?.contains(field, true) == true }) ?: return false
        target.requestFocus()
        target.setText(text)
        target.setSelection(text.length)
        return true
    }

    // ---- the screen ------------------------------------------------------------------------

    /** The visible windows of the top activity, lowest first, with their layout. */
    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<Pair<View, WindowManager.LayoutParams>> {
        val activity = activities.lastOrNull()?.get() ?: return emptyList()
        val global = WindowManagerGlobal.getInstance()
        val roots = field(global, "mViews") as List<View>
        val params = field(global, "mParams") as List<WindowManager.LayoutParams>
        return roots.zip(params).filter { (view, _) ->
            view.visibility == View.VISIBLE && view.isAttachedToWindow && owner(view) === activity
        }
    }

    private fun topWindow() = windows().lastOrNull()

    private fun owner(view: View): Activity? {
        activities.firstOrNull { it.get().window.decorView === view }?.let { return it.get() }
        var context = view.context
        while (context is ContextWrapper) {
            if (context is Activity) return context
            context = context.baseContext
        }
        return null
    }

    private fun title(view: View): String {
        val activity = owner(view)
        return when {
            view === activity?.window?.decorView -> activity.javaClass.simpleName
            view.javaClass.name.contains("Popup") -> "pop-up over ${activity?.javaClass?.simpleName}"
            else -> "dialog over ${activity?.javaClass?.simpleName}"
        }
    }

    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun idName(view: View): String? =
        if (view.id == View.NO_ID) null else runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()

    /** What a user reads on the window: texts, fields, switches, unlabelled buttons by id, web pages. */
    private fun text(root: View): List<String> {
        val lines = shown(root).flatMap { view ->
            when (view) {
                is WebView -> browser.text(view)
                is EditText -> listOf("[${idName(view) ?: "field"}: ${view.text.ifEmpty { view.hint ?: "" }}]")
                is CompoundButton -> listOf((if (view.isChecked) "[on] " else "[off] ") + view.text)
                is TextView -> view.text.split('\n').map { it.trim() }.filter { it.isNotEmpty() }
                !is ViewGroup -> listOfNotNull(view.takeIf { it.isClickable }?.let { it.contentDescription?.toString() ?: idName(it) }?.let { "($it)" })
                else -> emptyList()
            }
        }
        return lines.filterIndexed { i, line -> i == 0 || line != lines[i - 1] }
    }

    /** The views a user sees on a window, in drawing order: on screen, and of an open drawer only the drawer. */
    private fun shown(root: View): List<View> {
        if (root is WebView && root.visibility == View.VISIBLE) return listOf(root) // Robolectric's has no size
        if (root.visibility != View.VISIBLE || !root.getGlobalVisibleRect(Rect())) return emptyList()
        val children = (root as? ViewGroup)?.let { group -> (0 until group.childCount).map { group.getChildAt(it) } }.orEmpty()
        val drawers = (root as? DrawerLayout)?.let { layout ->
            children.filter { (it.layoutParams as DrawerLayout.LayoutParams).gravity and Gravity.HORIZONTAL_GRAVITY_MASK != 0 && layout.isDrawerVisible(it) }
        }.orEmpty()
        return listOf(root) + drawers.ifEmpty { children }.flatMap { shown(it) }
    }

    /** Settles, then shows the screen (not when its window is still [unless]); false when the app is gone. */
    private fun settleAndShow(step: String, timers: Boolean = true, unless: String? = null): Boolean {
        try {
            settle(timers)
        } catch (e: Throwable) {
            println("The app crashed after '$step':")
            e.printStackTrace(System.out)
            return false
        }
        val top = topWindow()
        if (top != null && unless != null && title(top.first) == unless) return true
        steps++
        println("--- $steps. ${step.ifEmpty { "then" }}: ${top?.let { title(it.first) } ?: "the app has closed"}")
        top?.let { text(it.first).forEach { line -> println("  $line") } }
        if (ShadowToast.shownToastCount() > toasts) println("  toast: ${ShadowToast.getTextOfLatestToast()}")
        toasts = ShadowToast.shownToastCount()
        outside.forEach { println("  left the app: $it") }
        outside.clear()
        notifications().forEach { println("  notification: $it") }
        if (top == null) return false
        println("  screenshot: ${screenshot(step.ifEmpty { "then" })}")
        return true
    }

    /** The windows of the top activity drawn into one PNG, dimmed under a dialog that dims. */
    private fun screenshot(step: String): String {
        val metrics = app.resources.displayMetrics
        val bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.BLACK)
        windows().forEach { (view, params) ->
            if (params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
            // placed as the window manager places it: by its gravity on the screen
            val at = Rect()
            Gravity.apply(params.gravity.takeIf { it != Gravity.NO_GRAVITY } ?: (Gravity.TOP or Gravity.START), view.width, view.height,
                Rect(0, 0, bitmap.width, bitmap.height), params.x, params.y, at)
            canvas.save()
            canvas.translate(at.left.toFloat(), at.top.toFloat())
            view.draw(canvas)
            shown(view).filterIsInstance<WebView>().forEach { web -> drawPage(canvas, web) }
            canvas.restore()
        }
        val file = File(shots, "%02d-%s.png".format(steps, step.replace(Regex("[^A-Za-z0-9]+"), "-").trim('-').take(40)))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.path
    }

    /**
     * A web view's page as text, in the web view's own box. Robolectric's web view draws nothing and
     * takes no frame from its parent's layout: in a vertical LinearLayout it stands below the views
     * before it, as wide as the parent lets it be and, without a height of its own, as high as the
     * page's lines, as a real one grows.
     */
    private fun drawPage(canvas: Canvas, web: WebView) {
        val parent = web.parent as? ViewGroup ?: return
        val margins = web.layoutParams as? ViewGroup.MarginLayoutParams
        var top = web.top
        if (web.width == 0 && parent is LinearLayout && parent.orientation == LinearLayout.VERTICAL) {
            top = (0 until parent.indexOfChild(web)).map { parent.getChildAt(it) }.filter { it.visibility != View.GONE }
                .maxOfOrNull { it.bottom + ((it.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) } ?: parent.paddingTop
            top += margins?.topMargin ?: 0
        }
        val left = if (web.width > 0) web.left else parent.paddingLeft + (margins?.leftMargin ?: 0)
        val at = IntArray(2).also { parent.getLocationInWindow(it) }.let { (x, y) -> intArrayOf(x + left, y + top) }
        val line = Browser.LINE_DP * web.resources.displayMetrics.density
        val lines = browser.text(web)
        val width = if (web.width > 0) web.width else parent.width - parent.paddingRight - (margins?.rightMargin ?: 0) - left
        val height = if (web.height > 0) web.height else ((lines.size + 1) * line).toInt()
        val box = Rect(at[0], at[1], at[0] + width, at[1] + height)
        // within the first container around it whose visible box reaches it (a parent wrapping it is no higher than the rest)
        val clip = generateSequence<View>(parent) { it.parent as? View }
            .map { Rect().apply { if (!it.getGlobalVisibleRect(this)) setEmpty() } }.firstOrNull { it.bottom > box.top } ?: return
        if (!box.intersect(clip)) return
        canvas.save()
        canvas.clipRect(box)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 16 * web.resources.displayMetrics.density }
        canvas.drawRect(box, paint.apply { color = Color.WHITE })
        paint.color = Color.DKGRAY
        lines.forEachIndexed { i, text -> canvas.drawText(text.take(60), at[0] + paint.textSize, at[1] + (i + 1) * line, paint) }
        canvas.restore()
    }

    /** The notifications the app posted or updated since the last look, as the shade shows them. */
    private fun notifications(): List<String> {
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        val new = posted.filter { it !in seen }
        seen.clear()
        seen += posted
        return new.map { notification ->
            val extras = notification.extras
            listOfNotNull(extras.getCharSequence(Notification.EXTRA_TITLE), extras.getCharSequence(Notification.EXTRA_TEXT))
                .joinToString(" | ") + notification.actions.orEmpty().joinToString("") { " [${actionName(it)}]" }
        }
    }

    /** An action by its title, or by its icon's name when it has none (a media notification's play or pause). */
    private fun actionName(action: Notification.Action): String = action.title?.takeIf { it.isNotBlank() }?.toString()
        ?: runCatching { app.resources.getResourceEntryName(action.getIcon().resId) }.getOrDefault("action")

    /** Presses an action of a notification shown, as the shade does. */
    private fun pressAction(what: String): Boolean {
        val action = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .flatMap { it.actions.orEmpty().toList() }.firstOrNull { actionName(it).equals(what, true) } ?: return false
        action.actionIntent.send()
        return true
    }

    /** An intent that leaves the app, as the user would see it. */
    private fun describe(sent: Intent): String {
        @Suppress("DEPRECATION")
        val intent = if (sent.action == Intent.ACTION_CHOOSER) sent.getParcelableExtra(Intent.EXTRA_INTENT) ?: sent else sent
        val data = intent.dataString.orEmpty()
        return when {
            intent.hasExtra("android.support.customtabs.extra.SESSION") -> "custom tab $data"
            data.startsWith("mailto:") -> "mail to ${data.removePrefix("mailto:")}" + (intent.getStringExtra(Intent.EXTRA_SUBJECT)?.let { ", subject: $it" } ?: "")
            data.startsWith("market:") || data.contains("play.google.com/store") -> "store $data"
            intent.action == Intent.ACTION_SEND -> "share " + listOfNotNull(intent.getStringExtra(Intent.EXTRA_TEXT), intent.extras?.get(Intent.EXTRA_STREAM)).joinToString(" ")
            intent.action == Intent.ACTION_VIEW -> "browser $data"
            else -> intent.toUri(0)
        }
    }

    private fun field(target: Any, name: String): Any? = target.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(target)
}
