/*
 * Shows the launch screen and leaves for MainActivity by one of two routes: a tap on the splash
 * view, handled through ClickDispatcher, or a Runnable posted in onCreate that hands an Event to a
 * SplashResultHandler after SPLASH_MILLIS. openMain cancels that Runnable and checks opened, so
 * MainActivity is started at most once and the splash then finishes. While the Runnable is still
 * pending, onDestroy hands an Event to a second SplashResultHandler. The companion's static
 * functions take the activity as an argument and route to openMain or cancelPendingResult.
 */
package com.tw.evsanix.weatheraws

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import callbacks.ResultCallback
import events.Event

/**
 * Launch screen. A tap, or the start-up result after a short wait, opens MainActivity once.
 * Leaving before either cancels the pending result, so nothing opens afterwards.
 */
class SplashActivity : AppCompatActivity() {

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Set in onCreate and cleared only by cancelPendingResult; onDestroy checks it to see whether
     * the delayed result is still outstanding.
     */
    private var pendingResult: Runnable? = null
    private var opened = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        findViewById<View>(R.id.splash).setOnClickListener(ClickDispatcher(this))

        val callback: ResultCallback = SplashResultHandler(this, 0)
        val result = Runnable { callback.onResult(Event()) }
        pendingResult = result
        handler.postDelayed(result, SPLASH_MILLIS)
    }

    override fun onDestroy() {
        if (pendingResult != null) {
            val callback: ResultCallback = SplashResultHandler(this, 1)
            callback.onResult(Event())
        }
        super.onDestroy()
    }

    private fun cancelPendingResult() {
        // Removing it from the same main-looper handler it was posted to keeps the delayed result
        // from running later.
        pendingResult?.let { handler.removeCallbacks(it) }
        pendingResult = null
    }

    private fun openMain() {
        cancelPendingResult()
        if (opened) {
            return
        }
        opened = true
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    companion object {
        private const val SPLASH_MILLIS = 1500L

        @JvmStatic
        fun onSplashClick(activity: SplashActivity, view: View) {
            activity.openMain()
        }

        @JvmStatic
        fun onPrimaryResult(activity: SplashActivity, event: Event) {
            activity.openMain()
        }

        @JvmStatic
        fun onSecondaryResult(activity: SplashActivity, event: Event) {
            activity.cancelPendingResult()
        }
    }
}
