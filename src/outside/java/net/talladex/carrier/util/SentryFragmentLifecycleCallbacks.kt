/*
 * Records fragment lifecycle transitions as Sentry breadcrumbs, so later captured events show
 * which screens were created, resumed, paused or had their views built and torn down. Each
 * override builds one INFO breadcrumb in category "ui.lifecycle". It stores the fragment's simple
 * class name as screen and the callback name as state. The callbacks fire only after this object
 * is registered with a FragmentManager.
 */
package net.talladex.carrier.util

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import io.sentry.Breadcrumb
import io.sentry.Sentry
import io.sentry.SentryLevel

class SentryFragmentLifecycleCallbacks : FragmentManager.FragmentLifecycleCallbacks() {
	
	override fun onFragmentCreated(fm: FragmentManager, f: Fragment) {
		Breadcrumb().let {
			it.category = "ui.lifecycle"
			it.level = SentryLevel.INFO
			// Only the simple class name is stored, so fragments of the same class name in
			// different packages log the same screen.
			it.setData("screen", f.javaClass.simpleName)
			it.setData("state", "onFragmentCreated")
			Sentry.addBreadcrumb(it)
		}
	}
	
	override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
		Breadcrumb().let {
			it.category = "ui.lifecycle"
			it.level = SentryLevel.INFO
			it.setData("screen", f.javaClass.simpleName)
			it.setData("state", "onFragmentPaused")
			Sentry.addBreadcrumb(it)
		}
	}
	
	override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
		Breadcrumb().let {
			it.category = "ui.lifecycle"
			it.level = SentryLevel.INFO
			it.setData("screen", f.javaClass.simpleName)
			it.setData("state", "onFragmentResumed")
			Sentry.addBreadcrumb(it)
		}
	}
	
	/**
	 * View events are logged apart from creation, because a fragment can create and destroy its
	 * view several times while the fragment itself lives on.
	 */
	override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View) {
		Breadcrumb().let {
			it.category = "ui.lifecycle"
			it.level = SentryLevel.INFO
			it.setData("screen", f.javaClass.simpleName)
			it.setData("state", "onFragmentViewCreated")
			Sentry.addBreadcrumb(it)
		}
	}
	
	override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
		Breadcrumb().let {
			it.category = "ui.lifecycle"
			it.level = SentryLevel.INFO
			it.setData("screen", f.javaClass.simpleName)
			it.setData("state", "onFragmentViewDestroyed")
			Sentry.addBreadcrumb(it)
		}
	}
}
