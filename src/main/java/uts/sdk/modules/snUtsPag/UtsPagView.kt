/*
 * Plays a PAG file through libpag's PAGView. changePath loads the file at getFullPath(path) and
 * reports a file that can't be loaded as an "error" event with the path; the player's start,
 * end, cancel and repeat reach the setOnEmit callback as events without data.
 */
package uts.sdk.modules.snUtsPag

import android.content.Context
import android.widget.FrameLayout
import org.libpag.PAGFile
import org.libpag.PAGView

class UtsPagView(context: Context) : FrameLayout(context), PAGView.PAGViewListener {

	private var pagView: PAGView? = PAGView(context)
	private var onEmit: ((String, Any?) -> Unit)? = null

	init {
		pagView!!.addListener(this)
		addView(pagView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
	}

	fun setOnEmit(callback: (String, Any?) -> Unit) {
		onEmit = callback
	}

	fun changePath(path: String) {
		val fullPath = getFullPath(path)
		val file = PAGFile.Load(fullPath)
		if (file == null) {
			onEmit?.invoke("error", mapOf("path" to path, "fullPath" to fullPath, "msg" to "can't load the file"))
		} else {
			pagView?.setComposition(file)
		}
	}

	fun setRepeatCount(count: Int) {
		pagView?.setRepeatCount(count)
	}

	fun play() {
		pagView?.play()
	}

	fun pause() {
		pagView?.pause()
	}

	fun isPlaying(): Boolean {
		return pagView?.isPlaying() ?: false
	}

	fun destroy() {
		pagView?.let {
			it.removeListener(this)
			it.pause()
			it.freeCache()
			removeView(it)
		}
		pagView = null
	}

	override fun onAnimationStart(view: PAGView) = onEmit?.invoke("start", null) ?: Unit

	override fun onAnimationEnd(view: PAGView) = onEmit?.invoke("end", null) ?: Unit

	override fun onAnimationCancel(view: PAGView) = onEmit?.invoke("cancel", null) ?: Unit

	override fun onAnimationRepeat(view: PAGView) = onEmit?.invoke("repeat", null) ?: Unit

	override fun onAnimationUpdate(view: PAGView) {}
}
