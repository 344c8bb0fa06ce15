/*
 * Stand-in for the uni-app runtime's UTS layer (host program, served by no registry): a
 * component written in UTS. Its host view is the one NVLoad builds; destroy calls NVBeforeUnload.
 * $emit goes to the page's events, and $componentWatchDispatch calls the watchers of that name.
 */
package io.dcloud.uts.component

import android.content.Context
import android.view.View
import io.dcloud.feature.uniapp.UniSDKInstance
import io.dcloud.feature.uniapp.ui.action.AbsComponentData
import io.dcloud.feature.uniapp.ui.component.AbsVContainer
import io.dcloud.feature.uniapp.ui.component.UniComponent

abstract class UTSComponent<T : View>(instance: UniSDKInstance, parent: AbsVContainer<*>, data: AbsComponentData<*>) :
	UniComponent<T>(instance, parent, data) {

	private val watchers = HashMap<String, MutableList<(Any?) -> Unit>>()

	val `$el`: T? get() = hostView

	val `$androidContext`: Context? get() = context

	open fun `$init`() {}

	abstract fun NVLoad(): T

	open fun NVLoaded() {}

	open fun NVBeforeUnload() {}

	override fun initComponentHostView(context: Context): T = NVLoad()

	override fun destroy() {
		NVBeforeUnload()
	}

	fun `$emit`(name: String) = fireEvent(name)

	fun `$emit`(name: String, data: Any?) = fireEvent(name, data)

	@Suppress("UNCHECKED_CAST")
	fun <V> `$watch`(name: String, callback: (V) -> Unit) {
		watchers.getOrPut(name) { ArrayList() }.add(callback as (Any?) -> Unit)
	}

	fun `$componentWatchDispatch`(name: String, value: Any?) {
		watchers[name]?.forEach { it(value) }
	}
}
