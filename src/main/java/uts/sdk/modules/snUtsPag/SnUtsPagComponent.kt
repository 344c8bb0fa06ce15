/*
 * Wraps a UtsPagView as a uni-app component. The path and repeatCount props are stored here, and
 * replay pushes them to the view before it starts playback. Playback starts 10 ms after the view
 * loads and again 10 ms after each path change. Events from the view are forwarded as component
 * events, and the view is destroyed before unload.
 */
package uts.sdk.modules.snUtsPag

import com.taobao.weex.annotation.JSMethod
import com.taobao.weex.ui.component.WXComponentProp
import io.dcloud.feature.uniapp.UniSDKInstance
import io.dcloud.feature.uniapp.bridge.UniJSCallback
import io.dcloud.feature.uniapp.ui.action.AbsComponentData
import io.dcloud.feature.uniapp.ui.component.AbsVContainer
import io.dcloud.uts.setTimeout
import io.dcloud.uts.component.UTSComponent

open class SnUtsPagComponent: UTSComponent<UtsPagView> {
	constructor(instance: UniSDKInstance, parent: AbsVContainer<*>, componentData: AbsComponentData<*>) : super(instance, parent, componentData)
	
	override fun NVLoad(): UtsPagView {
		return UtsPagView(`$androidContext`!!)
	}
	
	override fun NVLoaded() {
		// Events that come with data are re-emitted with that data, and events without data are
		// emitted by name only.
		`$el`!!.setOnEmit { name, data ->
			if (data != null) {
				`$emit`(name, data)
			} else {
				`$emit`(name)
			}
		}
		// The 10 ms delay makes replay run after this callback returns instead of inside it.
		setTimeout({
			replay()
		}, 10)
	}
	
	override fun NVBeforeUnload() {
		`$el`?.destroy()
	}
	
	@JSMethod(uiThread= false)
	open fun replay() {
		`$el`?.changePath(path)
		`$el`?.setRepeatCount(repeatCount.toInt())
		`$el`?.play()
	}
	
	@JSMethod(uiThread= false)
	open fun pause() {
		`$el`?.pause()
	}
	
	@JSMethod(uiThread= false)
	open fun isPlaying(cb: UniJSCallback) {
		// This call throws if the view has not been loaded, because $el is asserted to be
		// non-null.
		cb.invoke(`$el`!!.isPlaying())
	}
	
	open var path: String = ""
	
	open var repeatCount: Number = 1
	
	override fun `$init`() {
		// Restart playback shortly after the path changes
		`$watch`("path", { _: String ->
			setTimeout({
				replay()
			}, 10)
		})
	}
	
	@WXComponentProp(name = "path")
	open fun componentSetPath(value: String) {
		path = value
		// This dispatch fires the path watcher set up in $init, which schedules replay.
		`$componentWatchDispatch`("path", value)
	}
	
	@WXComponentProp(name = "repeatCount")
	open fun componentSetRepeatCount(value: Number) {
		repeatCount = value
		`$componentWatchDispatch`("repeatCount", value)
	}
}
