/*
 * Shows automatic weather station observations as markers on a Google map, with a location-aware
 * camera and a banner ad. onCreate checks connectivity, asks for the map and sets up ads, and
 * onMapReady configures the map and runs updateAndGoToMylocation, which calls updateProcedure.
 * updateProcedure starts jsonOBSProcess, whose OkHttp callback fills aws_OBSList on a background
 * thread and sets the volatile jsonGetStatusOBS and jsonDoneOBS flags; meanwhile updateProcedure
 * polls those flags on the calling thread and then redraws the markers through clearAndRemark.
 * Each marker's tag is its row index, which CustomInfoWindowGoogleMap uses to read the row back
 * from Global.getG_AWSOBSList(). mMap is set only in onMapReady, so every camera and marker helper
 * here needs that callback to have run first.
 */
package com.tw.evsanix.weatheraws

import a3.bd0
import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import ads.support.AdLogger
import ads.support.AdsInternalHelper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import awesomedialog.AwesomeDialog
import awesomedialog.Position
import com.getbase.floatingactionbutton.FloatingActionButton
import com.getbase.floatingactionbutton.FloatingActionsMenu
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.ads.AdViewManager
import com.google.android.gms.internal.ads.AdapterCreator
import com.google.android.gms.internal.ads.AdsFlags
import com.google.android.gms.internal.ads.BannerDelegate
import com.google.android.gms.internal.ads.Flag
import com.google.android.gms.internal.ads.FlagReader
import com.google.android.gms.internal.ads.InitListener
import com.google.android.gms.internal.ads.InitStatusTask
import com.google.android.gms.internal.ads.MainThread
import com.google.android.gms.internal.ads.MobileAdsSettingManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.internal.InfoWindowAdapterWrapper
import com.google.android.gms.maps.internal.MapFragmentDelegate
import com.google.android.gms.maps.internal.MapReadyCallbackWrapper
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.gson.Gson
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import toasts.StyledToast

/**
 * Implements OnMapReadyCallback so that onCreate can hand the activity itself to getMapAsync, or
 * queue it in pendingCallbacks, and receive the map in onMapReady.
 */
class MainActivity : AppCompatActivity(), OnMapReadyCallback {

    private lateinit var toolbar: Toolbar
    /**
     * Created in code in the connected branch of onCreate and placed inside adViewContainer. When
     * the device is offline it is never assigned, which is why the lifecycle methods test
     * ::adView.isInitialized before using it.
     */
    private lateinit var adView: AdView
    /**
     * The AdView from the layout. It serves only as the parent of adView, and its measured width
     * sizes the banner in getAdSize.
     */
    private lateinit var adViewContainer: AdView
    /**
     * Becomes true on the first global layout pass, so loadBanner runs once even though the layout
     * listener keeps firing.
     */
    private var initialLayoutComplete = false
    /**
     * Number of stations stored by the last updateProcedure that received rows. A failed or
     * timed-out refresh leaves the earlier count in place, and the update helpers pick their toast
     * text from it.
     */
    private var countAll = 0
    /**
     * Set to true by updateAndGoToMylocation. Once it is true, a later permission grant only
     * recenters the map and does not start another download.
     */
    private var token: Boolean = false
    /**
     * 0.0 in both fields stands for "no fix". goToMyLocation treats a zero in either coordinate as
     * a failed lookup.
     */
    private var myLat: Double = 0.0
    private var myLon: Double = 0.0
    /**
     * True only when the last response parsed into at least one row. It is written on the OkHttp
     * thread and read by the polling loop in updateProcedure, so it is volatile.
     */
    @Volatile
    private var jsonGetStatusOBS = false
    /** Set by the network callback once the download has ended, with or without rows. */
    @Volatile
    private var jsonDoneOBS = false
    private var jsonGetStatusWeather = false
    private var countOBS = 0

    private lateinit var fab0: FloatingActionButton
    private lateinit var fab1: FloatingActionButton
    private lateinit var fab2: FloatingActionButton
    /**
     * Each button action and each marker tap collapses this menu, so it never stays open over the
     * map after a choice.
     */
    private lateinit var multipleActions: FloatingActionsMenu
    /**
     * Assigned only in onMapReady. Any call that touches it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mMap: GoogleMap

    private lateinit var countTxt: TextView
    private lateinit var weatherTxt: TextView


    /**
     * Request code for the coarse-location prompt. onRequestPermissionsResult matches on this
     * value to route the answer.
     */
    private var myPermissionsAccessCoarseLocation = 100
    private var enable_GPS_weather: Boolean = false
    private var isConnected: Boolean = false
    private var weatherDescription: String = ""
    private var weatherTemp: String = ""
    private var weatherHumidity: String = ""
    private var weatherMessage: String = ""
    private var weather_url: String = ""

    /**
     * Built once when the activity is constructed. The host can be replaced through the
     * weatheraws.obs.server system property, and the path and query are always appended as
     * written.
     */
    private val strURLAutoOBS =
        System.getProperty("weatheraws.obs.server", "https://opendata.cwb.gov.tw") + "/api/v1/rest/datastore/O-A0001-001?Authorization=YOUR_CWB_API_KEY&format=JSON"

    /**
     * Filled in place by jsonOBSProcess. The same list object is passed to Global.setG_AWSOBSList,
     * and its order defines the marker tag indices.
     */
    private var aws_OBSList: ArrayList<aws_obs_data> = arrayListOf()
    /** The listener that getLocation registered last; it is replaced on each call and removed at destroy. */
    private var locationListener: LocationListener? = null


    /**
     * Returns true only when coarse location is already granted. Otherwise it shows an explanation
     * dialog and returns false at once, before the user answers. The system prompt appears only
     * after the positive button is tapped, and its answer comes back through
     * onRequestPermissionsResult.
     */
    private fun checkPermission(): Boolean {

        return if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {

            //Permission not Granted ask for permission
            //Create Dialog. Set Message and Icon. Set 2 buttons

            val alert = AlertDialog.Builder(this, R.style.full_screen_dialog)
            alert.params.viewLayoutResId = R.layout.awesome_dilaog
            val dialog = alert.create()
            dialog.show()

            AwesomeDialog.title(
                dialog, getString(R.string.user_location_permission), null,
                ContextCompat.Api23Impl.getColor(this, android.R.color.white), 2
            )

            AwesomeDialog.body(
                dialog, getString(R.string.user_location_message), null,
                ContextCompat.Api23Impl.getColor(this, android.R.color.white), 2
            )
            AwesomeDialog.position(dialog, Position.CENTER)
            AwesomeDialog.background(dialog, R.drawable.layout_rounded_green)

            // Cancelling closes the dialog without requesting anything, so the map keeps working
            // without the location layer.
            AwesomeDialog.onNegative(
                dialog, getString(R.string.str_cancel),
                R.drawable.layout_rounded_dark_white,
                ContextCompat.Api23Impl.getColor(this, android.R.color.black)
            ) {
            }

            // Passing myPermissionsAccessCoarseLocation here lets onRequestPermissionsResult
            // recognise the reply.
            AwesomeDialog.onPositive(
                dialog, getString(R.string.str_next),
                R.drawable.layout_rounded_dark_white,
                ContextCompat.Api23Impl.getColor(this, android.R.color.black)
            ) {

                //alert dismiss and proceed with permission dialog
                ActivityCompat.requestPermissions(
                    this, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION),
                    myPermissionsAccessCoarseLocation
                )
            }

            false
        } else {
            //permission Granted ->return true
            true
        }
    }

    /**
     * Removes every marker from the map and adds one for each row of aws_OBSList that has both
     * coordinates. A row with rain over 24 hours gets the rain icon, and any other row gets the
     * cloudy icon. Each marker is tagged with its row index, so skipped rows leave gaps in the
     * tags. For example, if row 1 has no latitude, the markers are tagged "0" and "2", and each
     * tag still points at the right row.
     */
    private fun clearAndRemark() {
        try {
            // Clearing first keeps repeated refreshes from stacking duplicate markers at the same
            // stations.
            mMap.delegate.clear()
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        if (aws_OBSList.count() > 0) {
            for (i in 0 until aws_OBSList.count()) {
                if (aws_OBSList[i].getLat() != "" && aws_OBSList[i].getLon() != "") {
                    // H_24R must parse as a number. A non-numeric value throws
                    // NumberFormatException and stops the loop, leaving only the markers added so
                    // far.
                    if (aws_OBSList[i].getH_24R().toDouble() > 0) {
                        val markerOptions = MarkerOptions()
                        markerOptions.position = LatLng(
                            aws_OBSList[i].getLat().toDouble(),
                            aws_OBSList[i].getLon().toDouble()
                        )
                        markerOptions.title = "測點名稱:" + aws_OBSList[i].getLocationName()
                        markerOptions.snippet = aws_OBSList[i].getObsTime()
                        markerOptions.icon = AdsInternalHelper.getBitmapDescriptor(R.drawable.rain24)

                        // addMarker can return null. Such a marker gets no tag, and getInfoWindow
                        // would then have no index to read.
                        val marker = mMap.addMarker(markerOptions)
                        if (marker != null) {
                            try {
                                // The string form of i ties this marker to its row. getInfoWindow
                                // turns markerOnClick.tag into an Int index into
                                // Global.getG_AWSOBSList(), so that list must hold the same rows
                                // in the same order.
                                marker.delegate.setTag(ObjectWrapper(i.toString()))
                            } catch (e: RemoteException) {
                                throw RuntimeRemoteException(e)
                            }
                        }


                    } else {
                        val markerOptions = MarkerOptions()
                        markerOptions.position = LatLng(
                            aws_OBSList[i].getLat().toDouble(),
                            aws_OBSList[i].getLon().toDouble()
                        )
                        markerOptions.title = "測點名稱:" + aws_OBSList[i].getLocationName()
                        // Only the markers in this branch prefix the observation time with a
                        // label. The rain markers show the raw time.
                        markerOptions.snippet = "資料時間:" + aws_OBSList[i].getObsTime()
                        markerOptions.icon = AdsInternalHelper.getBitmapDescriptor(R.drawable.cloudy24)

                        val marker = mMap.addMarker(markerOptions)
                        if (marker != null) {
                            try {
                                marker.delegate.setTag(ObjectWrapper(i.toString()))
                            } catch (e: RemoteException) {
                                throw RuntimeRemoteException(e)
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Builds a StyledToast with 18 dip black text in f, g and h, hides g and h, and shows it. The
     * two kinds differ only in the value passed to toast.a: 3000 for kind 1, Gravity.CENTER for
     * kind 2. Any other typeToast shows nothing.
     */
    private fun custom_toast(text: String, typeToast: Int) {
        when (typeToast) {
            1 -> {
                val toast = StyledToast(this, text, 1250)
                toast.a(3000)
                toast.duration = 1250
                toast.f.setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP, 18.0f
                )
                toast.g.setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP, 18.0f
                )
                toast.h.setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP, 18.0f
                )
                toast.g.visibility = View.GONE
                toast.h.visibility = View.GONE
                toast.i = 50f
                toast.f.setTextColor(Color.parseColor("#000000"))
                toast.g.setTextColor(Color.parseColor("#000000"))
                toast.h.setTextColor(Color.parseColor("#000000"))
                toast.f.setShadowLayer(5f, 1f, 1f, Color.parseColor("#000000"))
                toast.show()
            }
            2 -> {
                val toast = StyledToast(this, text, 1250)
                toast.a(Gravity.CENTER)
                toast.duration = 1250
                toast.f.setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP, 18.0f
                )
                toast.g.setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP, 18.0f
                )
                toast.h.setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP, 18.0f
                )
                toast.g.visibility = View.GONE
                toast.h.visibility = View.GONE
                toast.i = 50f
                toast.f.setTextColor(Color.parseColor("#000000"))
                toast.g.setTextColor(Color.parseColor("#000000"))
                toast.h.setTextColor(Color.parseColor("#000000"))
                toast.f.setShadowLayer(5f, 1f, 1f, Color.parseColor("#000000"))
                toast.show()
            }
        }
    }

    fun getAws_OBSList(): ArrayList<aws_obs_data> {
        return aws_OBSList
    }

    /**
     * Computes the banner size in dp from the container width and screen height. For example, a
     * 1080 px container at density 2.625 gives adWidth 411. A 2340 px screen gives a height of 891
     * dp, so maxHeight is min(90, 134) = 90. Because 411 is at most 432, adHeight is round(411 /
     * 320 * 50) = 64, and the result is AdSize(411, 64).
     */
    private fun getAdSize(): AdSize {
        // Determine the screen width (less decorations) to use for the ad width.
        // If the ad hasn't been laid out, default to the full screen width.
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density

        var adWidthPixels = adViewContainer.width.toFloat()
        // Before layout the container width is 0, so the full display width is used. The layout
        // listener in onCreate delays loadBanner until a real width exists.
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }

        val adWidth = (adWidthPixels / density).toInt()

        // Screen height in dp, or -1 when it can't be determined
        val resources = (applicationContext ?: this).resources
        var screenHeight = -1
        if (resources != null) {
            val displayMetrics = resources.displayMetrics
            if (displayMetrics != null && resources.configuration != null) {
                screenHeight = Math.round(displayMetrics.heightPixels / displayMetrics.density)
            }
        }

        val adSize: AdSize
        // When the screen height is unknown, the preset AdSize.BANNER is used instead of a computed
        // size.
        if (screenHeight == -1) {
            adSize = AdSize.BANNER
        } else {
            // The banner may take at most 15 percent of the screen height, and never more than 90
            // dp. On a 500 dp tall screen the cap is 75.
            val maxHeight = Math.min(90, Math.round(screenHeight * 0.15f))
            // The breakpoints scale the height in proportion to the width for the 728x90, 468x60
            // and 320x50 shapes, with fixed heights of 81 and 68 between them. For example, 700 dp
            // wide gives round(700 / 728 * 90) = 87.
            val adHeight = if (adWidth > 655) {
                Math.round(adWidth / 728.0f * 90.0f)
            } else if (adWidth > 632) {
                81
            } else if (adWidth > 526) {
                Math.round(adWidth / 468.0f * 60.0f)
            } else if (adWidth > 432) {
                68
            } else {
                Math.round(adWidth / 320.0f * 50.0f)
            }
            // The height is clamped between 50 and maxHeight. For example, 400 dp wide gives 63,
            // which stays 63. A very small screen where maxHeight is below 50 still yields 50.
            adSize = AdSize(adWidth, Math.max(Math.min(adHeight, maxHeight), 50))
        }
        adSize.adaptive = true
        return adSize
    }

    /**
     * Reads the last network-provider fix through getLocation. It moves the camera to that fix at
     * zoom 10 when location is granted, the GPS provider is on, and the fix lies inside inTaiwan's
     * box. Otherwise it shows a toast and falls back to goToTaiwan, or opens
     * locationShowAlertDialog when permission or GPS is missing.
     */
    private fun goToMyLocation() {

        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Permission is granted
            try {
                // Turns on the map's my-location layer whenever the permission is held, even if
                // the camera move below is skipped.
                mMap.delegate.setMyLocationEnabled(true)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }

        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager

        //location
        var loc = getLocation(locationManager)
        if (loc != null) {
            myLat = loc.latitude
            myLon = loc.longitude
        } else {
            myLat = 0.0
            myLon = 0.0
        }

        // The fix itself comes from NETWORK_PROVIDER, but this branch also requires the GPS
        // provider to be enabled. With GPS off, the settings dialog is shown even when a network
        // fix exists.
        if (hasPermission() && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // gps exists
            if (myLat != 0.0 && myLon != 0.0) {
                // For example, 25.03, 121.56 passes and the camera zooms there. 35.68, 139.69
                // fails, so the toast appears and the whole-island view is shown.
                if (inTaiwan(myLat, myLon)) {
                    mMap.uiSettings.f(true)
                    mMap.uiSettings.j(false)
                    mMap.uiSettings.k(true)
                    mMap.uiSettings.i(false)
                    mMap.uiSettings.h(false)
                    mMap.uiSettings.g(false)
                    mMap.uiSettings.e(true)
                    val userLocation = LatLng(myLat, myLon)
                    val cameraUpdate = CameraUpdateFactory.newCameraPosition(
                        CameraPosition(
                            userLocation,
                            10f,
                            0f,
                            0f
                        )
                    )
                    mMap.moveCamera(cameraUpdate)
                } else {
                    var text = "取得位置不在台灣範圍內，將顯示全灣全區。"
                    custom_toast(text, 2)
                    goToTaiwan()
                }
            } else {
                var text = getString(R.string.str_can_not_locate)
                custom_toast(text, 2)
                goToTaiwan()
            }
        } else {
            locationShowAlertDialog()
        }

        // Both coordinates are zeroed after every call. The listener registered in getLocation may
        // set them again, but the next call overwrites them from getLastKnownLocation first.
        myLat = 0.0
        myLon = 0.0

    }

    /**
     * Centers on a fixed point at zoom 7.1 with no tilt or bearing. The marker click listener in
     * onMapReady uses the same 7.1 as its threshold for "zoomed out".
     */
    private fun goToTaiwan() {
        mMap.uiSettings.f(true)
        mMap.uiSettings.j(false)
        mMap.uiSettings.k(true)
        mMap.uiSettings.i(false)
        mMap.uiSettings.h(false)
        mMap.uiSettings.g(false)
        mMap.uiSettings.e(true)
        val taiwan = LatLng(23.97565, 119.97388194)
        Preconditions.checkNotNull(taiwan, "location must not be null.")
        val cameraUpdate = CameraUpdateFactory.newCameraPosition(
            CameraPosition(
                taiwan,
                7.1f,
                0f,
                0f
            )
        )
        mMap.moveCamera(cameraUpdate)
    }

    /**
     * Moves to zoom 10, centered 0.25 degrees of latitude north of the marker. This places the
     * marker below the middle of the screen.
     */
    private fun goToThatLocation(lat: Double, lon: Double) {
        mMap.uiSettings.f(true)
        mMap.uiSettings.j(false)
        mMap.uiSettings.k(true)
        mMap.uiSettings.i(false)
        mMap.uiSettings.h(false)
        mMap.uiSettings.g(false)
        mMap.uiSettings.e(true)
        val selectedLocation = LatLng(lat + 0.25, lon)
        Preconditions.checkNotNull(selectedLocation, "location must not be null.")
        val cameraUpdate = CameraUpdateFactory.newCameraPosition(
            CameraPosition(
                selectedLocation,
                10f,
                0f,
                0f
            )
        )
        mMap.moveCamera(cameraUpdate)
    }

    /**
     * Centers on the marker at the current zoom and resets tilt and bearing to 0. It is used when
     * the user has already zoomed in past 7.1.
     */
    private fun goToThatLocation2(lat: Double, lon: Double) {
        mMap.uiSettings.f(true)
        mMap.uiSettings.j(false)
        mMap.uiSettings.k(true)
        mMap.uiSettings.i(false)
        mMap.uiSettings.h(false)
        mMap.uiSettings.g(false)
        mMap.uiSettings.e(true)
        val selectedLocation = LatLng(lat, lon)
        // Keep the current zoom level
        val currentPosition = try {
            // The camera position is read from the map delegate. A RemoteException is rethrown
            // unchecked, like every other map delegate call in this class.
            mMap.delegate.cameraPosition
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        val cameraUpdate = CameraUpdateFactory.newCameraPosition(
            CameraPosition(
                selectedLocation,
                currentPosition.zoom,
                0f,
                0f
            )
        )
        mMap.moveCamera(cameraUpdate)
    }

    /**
     * Formats the current local hour as two digits on a 24-hour clock, for example "09" at 9:05
     * and "14" at 14:30.
     */
    fun getNowTimeHour(): String {
        var calendar = Calendar.getInstance()
        val simpleDateFormat = SimpleDateFormat("HH", java.util.Locale.TAIWAN)
        return simpleDateFormat.format(calendar.time)
    }
    private fun hasPermission(): Boolean {
        return (ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED)

    }
    /**
     * All four bounds are exclusive. Latitude 21.0 exactly or longitude 122.7 exactly counts as
     * outside.
     */
    fun inTaiwan(lat: Double, lon: Double): Boolean {
        return (lat > 21 && lat < 25.7 && lon > 117 && lon < 122.7)
    }
    /**
     * Must run after setContentView, since it looks the views up in the inflated layout. It must
     * also run before anything touches these lateinit fields.
     */
    fun initFind() {
        toolbar = findViewById<Toolbar>(R.id.toolbar)
        adViewContainer = findViewById<AdView>(R.id.ad_view_container)

        fab0 = findViewById<FloatingActionButton>(R.id.fab0)
        fab1 = findViewById<FloatingActionButton>(R.id.fab1)
        fab2 = findViewById<FloatingActionButton>(R.id.fab2)
        multipleActions = findViewById<FloatingActionsMenu>(R.id.multiple_actions)
        countTxt = findViewById<TextView>(R.id.count_txt)
        weatherTxt = findViewById<TextView>(R.id.weathertxt)

    }


    /**
     * Runs once, from the global layout listener, so that getAdSize can read the container's
     * measured width.
     */
    private fun loadBanner() {
        adView.setAdUnitId(AD_UNIT_ID)

        adView.setAdSize(getAdSize())

        // Create an ad request.
        val adRequest = AdRequest(AdRequest.Builder())

        // Start loading the ad in the background.
        adView.loadAd(adRequest)
    }



    /**
     * Shown by goToMyLocation when permission is missing or the GPS provider is off. OK opens the
     * system location settings. Cancel only shows the "cannot locate" toast, and the camera stays
     * where it was.
     */
    private fun locationShowAlertDialog() {

        val alert = AlertDialog.Builder(this, R.style.full_screen_dialog)
        alert.params.viewLayoutResId = R.layout.awesome_dilaog
        val dialog = alert.create()
        dialog.show()
        AwesomeDialog.title(
            dialog, getString(R.string.str_location_setting), null,
            ContextCompat.Api23Impl.getColor(this, android.R.color.white), 2
        )

        AwesomeDialog.body(
            dialog, getString(R.string.str_location_setting_message2), null,
            ContextCompat.Api23Impl.getColor(this, android.R.color.white), 2
        )
        AwesomeDialog.position(dialog, Position.CENTER)
        AwesomeDialog.background(dialog, R.drawable.layout_rounded_green)

        AwesomeDialog.onNegative(
            dialog, getString(R.string.str_cancel),
            R.drawable.layout_rounded_dark_white,
            ContextCompat.Api23Impl.getColor(this, android.R.color.black)
        ) {
            val message = getString(R.string.str_can_not_locate)
            custom_toast(message, 2)
        }

        AwesomeDialog.onPositive(
            dialog, getString(R.string.str_ok),
            R.drawable.layout_rounded_dark_white,
            ContextCompat.Api23Impl.getColor(this, android.R.color.black)
        ) {
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            startActivity(intent)
        }

    }
    /** Called when the activity is first created.  */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        initFind()
        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayUseLogoEnabled(true)
        supportActionBar?.setIcon(R.mipmap.ic_launcher)

        toolbar.setTitleTextColor(Color.WHITE)
        toolbar.setSubtitleTextColor(Color.WHITE)
        supportActionBar?.setTitle(getString(R.string.app_name))
        supportActionBar?.setSubtitle(getString(R.string.subtitile))

        // Locks the activity to portrait. Rotation therefore does not recreate it and lose the
        // downloaded list.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Connectivity is checked only here, at creation. When offline, neither the map nor the
        // ads are set up, so onMapReady never runs and mMap stays unassigned.
        isConnected = isInternetAvailable(this)
        if (!isConnected) {
            //Display a simple dialog alert informing the user ...
            val alert = AlertDialog.Builder(this, R.style.full_screen_dialog)
            alert.params.viewLayoutResId = R.layout.awesome_dilaog

            val dialog = alert.create()
            dialog.show()
            AwesomeDialog.title(
                dialog, getString(R.string.str_message), null,
                ContextCompat.Api23Impl.getColor(this, android.R.color.white), 2
            )

            AwesomeDialog.body(
                dialog, getString(R.string.str_no_connection), null,
                ContextCompat.Api23Impl.getColor(this, android.R.color.white), 2
            )
            AwesomeDialog.position(dialog, Position.CENTER)
            AwesomeDialog.background(dialog, R.drawable.layout_rounded_green)

            AwesomeDialog.onPositive(
                dialog, getString(R.string.str_ok),
                R.drawable.layout_rounded_dark_white,
                ContextCompat.Api23Impl.getColor(
                    this,
                    android.R.color.black
                )
            ) {

                //to exit application
                finishAffinity()

            }
        } else {
            //Google Maps V2 - Start
            val fm = supportFragmentManager
            val mapFragment = fm.findFragmentById(R.id.map) as SupportMapFragment
            // Throws IllegalStateException if onCreate is ever reached off the main thread.
            Preconditions.checkMainThread("getMapAsync must be called on the main thread.")
            val mapLifecycle = mapFragment.mapLifecycle
            val mapDelegate = mapLifecycle.delegate
            if (mapDelegate != null) {
                try {
                    (mapDelegate as MapFragmentDelegate).delegate.getMapAsync(MapReadyCallbackWrapper(this))
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
            } else {
                // Map not created yet: keep the callback until it is
                mapLifecycle.pendingCallbacks.add(this)
            }
            //Google Maps V2 - End

            //AD-MOB - Start
            val initListener = OnInitializationCompleteListener { }
            val adsSettings = MobileAdsSettingManager.getInstance()
            // The shared settings object is read and changed under its lock. This gives three
            // outcomes: join an initialization that is already running, leave a finished one
            // alone, or start a new one.
            synchronized(adsSettings.lock) {
                if (adsSettings.initializing) {
                    MobileAdsSettingManager.getInstance().listeners.add(initListener)
                } else if (adsSettings.initialized) {
                    // Already initialized; the listener does nothing with the status
                    adsSettings.getInitializationStatus()
                } else {
                    // The flag is set before the work starts, so another caller that takes the
                    // lock meanwhile only queues its listener.
                    adsSettings.initializing = true
                    MobileAdsSettingManager.getInstance().listeners.add(initListener)
                    try {
                        if (bd0.j == null) {
                            bd0.j = bd0(9)
                        }
                        bd0.j.l(this, null)
                        adsSettings.createDelegate(this)
                        adsSettings.delegate.setInitListener(InitListener(adsSettings))
                        adsSettings.delegate.setAdapterCreator(AdapterCreator())
                        adsSettings.delegate.initialize()
                        adsSettings.delegate.E1(null, ObjectWrapper<Any?>(null))
                        AdsFlags.load(this)
                        val initFlag: Flag<Boolean> = AdsFlags.initFunctionality
                        // The initialization status is posted to the main thread right away only
                        // when the initialization-functionality flag is off and the version string
                        // does not end in "0". Otherwise the registered InitListener is left to
                        // report it.
                        if (!FlagReader.INSTANCE.flags.get(initFlag) && !adsSettings.versionString.endsWith("0")) {
                            AdLogger.logInfo("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.")
                            adsSettings.initStatus = bd0(adsSettings)
                            MainThread.handler.post(InitStatusTask(adsSettings, initListener))
                        }
                    } catch (e: RemoteException) {
                        // A RemoteException is logged and not rethrown, so the rest of onCreate
                        // still runs.
                        AdLogger.logError("MobileAdsSettingManager initialization failed", e)
                    }
                }
            }
            val testDeviceIds =
                listOf("ABCDEF012345")
            val deviceIdList = ArrayList<String>()
            deviceIdList.addAll(testDeviceIds)
            // The device id list is copied into an ArrayList and installed as the request
            // configuration. The assignment happens under the same lock used during
            // initialization.
            val configuration = RequestConfiguration(-1, -1, null, deviceIdList)
            val requestSettings = MobileAdsSettingManager.getInstance()
            synchronized(requestSettings.lock) {
                requestSettings.requestConfiguration = configuration
            }

            adView = AdView(this)
            adViewContainer.addView(adView)

            // Since we're loading the banner based on the adContainerView size, we need to wait until this
            // view is laid out before we can get the width.
            adViewContainer.viewTreeObserver.addOnGlobalLayoutListener {
                if (!initialLayoutComplete) {
                    initialLayoutComplete = true
                    loadBanner()
                }

            }
            //AD-MOB-END
        }

        // checkPermission returns true only when the permission is already granted, so this block
        // starts an update only if the permission arrives between the two checks.
        if (!hasPermission()) {
            val res = checkPermission()
            if (res) {
                isConnected = isInternetAvailable(this)
                updateAndGoToTaiwan()
            }
        }

        fab0.setOnClickListener(ClickDispatcher(this, 0))


        // clearAndRemark removes the markers and redraws them from the current aws_OBSList. The
        // list itself is kept, so stations reappear unless it is empty, and the camera returns to
        // the whole-island view.
        fab1.setOnClickListener {
            // clear all data
            clearAndRemark()
            goToTaiwan()
            multipleActions.collapse()

        }

        fab2.setOnClickListener(ClickDispatcher(this, 1))

    }

    /** Called when the map is ready.  */
    override fun onMapReady(googleMap: GoogleMap) {
        // Every map helper in the class depends on this assignment.
        mMap = googleMap
        val mapSetting = mMap.uiSettings

        try {
            // 1 is GoogleMap.MAP_TYPE_NORMAL.
            mMap.delegate.setMapType(1)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }

        //Google Maps V2 - Start
        // Enable MyLocation Layer of Google Map
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            try {
                // The my-location layer is turned on only when the coarse permission is already
                // held. A later grant turns it on through goToMyLocation instead.
                mMap.delegate.setMyLocationEnabled(true)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }


        mapSetting.f(true)
        mapSetting.j(false)
        mapSetting.k(true)
        mapSetting.i(false)
        mapSetting.h(false)
        mapSetting.g(false)
        mapSetting.e(true)


        //CustomInfoWindow Adapter Google Map
        val customInfoWindow = CustomInfoWindowGoogleMap()
        try {
            // Windows for every marker are drawn by the adapter below. It builds them from the
            // Global list, using each marker's tag as the index.
            mMap.delegate.setInfoWindowAdapter(InfoWindowAdapterWrapper(customInfoWindow))
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }



        //OnMarkerInfoWinodwClick
        try {
            // Tapping an open info window closes it and collapses the button menu.
            mMap.delegate.setOnInfoWindowClickListener(GoogleMap.OnInfoWindowClickListener { marker ->

                val infoWindowShown = try {
                    marker.delegate.isInfoWindowShown
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                if (infoWindowShown) {
                    try {
                        marker.delegate.hideInfoWindow()
                    } catch (e: RemoteException) {
                        throw RuntimeRemoteException(e)
                    }
                }
                multipleActions.collapse()

            })
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }


        //OnMarkerClick
        try {
            // Handles a marker tap: collapses the menu, closes any open window, moves the camera,
            // then reopens the window. The listener returns true, which stops the map's default
            // centering, so only the camera move chosen here happens.
            mMap.delegate.setOnMarkerClickListener(GoogleMap.OnMarkerClickListener { marker ->

                multipleActions.collapse()
                val infoWindowShown = try {
                    marker.delegate.isInfoWindowShown
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                if (infoWindowShown) {
                    try {
                        marker.delegate.hideInfoWindow()
                    } catch (e: RemoteException) {
                        throw RuntimeRemoteException(e)
                    }
                }

                val cameraPosition = try {
                    mMap.delegate.cameraPosition
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                // The zoom is rounded to one decimal and compared as a number with the whole-island
                // zoom. At most 7.1 jumps in to 10; otherwise the current zoom is kept.
                var lowZoom = Math.round(cameraPosition.zoom * 10.0) / 10.0 <= 7.1
                // For example, a zoom of 7.14 rounds to 7.1 and jumps to zoom 10 north of the
                // marker. A zoom of 7.16 rounds to 7.2 and keeps the current zoom.
                if (lowZoom) {
                    goToThatLocation(marker.position.latitude, marker.position.longitude)
                } else {
                    goToThatLocation2(marker.position.latitude, marker.position.longitude)
                }
                try {
                    // The window is shown after the camera move, so getInfoWindow builds it for
                    // the marker's new screen position.
                    marker.delegate.showInfoWindow()
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                true
            })
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }

        // Listener that ignores its callback
        try {
            mMap.delegate.m4(h3.l_2 { })
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }


        //Google Maps V2 - End

        isConnected = isInternetAvailable(this)
        // Starts the first download and the move to the user's location. This happens only once
        // the map exists, because both redraw markers and move the camera.
        updateAndGoToMylocation()
    }

    /** Called when the Activity is made visible.  */
    override fun onResume() {
        super.onResume()

        // adView exists only when onCreate took the connected branch.
        if (::adView.isInitialized) {
            val adManager: AdViewManager = adView.manager
            try {
                val adDelegate: BannerDelegate? = adManager.delegate
                adDelegate?.resume()
            } catch (e: RemoteException) {
                // Ad lifecycle failures are logged and not rethrown. The map calls, by contrast,
                // rethrow theirs as RuntimeRemoteException.
                AdLogger.logWarningWithCaller("#007 Could not call remote method.", e)
            }
        }

    }

    override fun onRestart() {
        super.onRestart()
        hasPermission()


    }
    override fun onStop() {
        super.onStop()

        myLat = 0.0
        myLon = 0.0

        // Leaving the screen, for example by pressing Home, finishes every activity in the task. A
        // return therefore always starts a fresh onCreate.
        finishAffinity()

    }
    override fun onPause() {
        if (::adView.isInitialized) {
            val adManager: AdViewManager = adView.manager
            try {
                val adDelegate: BannerDelegate? = adManager.delegate
                adDelegate?.pause()
            } catch (e: RemoteException) {
                AdLogger.logWarningWithCaller("#007 Could not call remote method.", e)
            }
        }

        super.onPause()

    }

    override fun onDestroy() {

        if (::adView.isInitialized) {
            val adManager: AdViewManager = adView.manager
            try {
                val adDelegate: BannerDelegate? = adManager.delegate
                adDelegate?.destroy()
            } catch (e: RemoteException) {
                AdLogger.logWarningWithCaller("#007 Could not call remote method.", e)
            }
        }

        // Removes the listener registered by the latest getLocation call, so location updates stop
        // when the activity is destroyed.
        locationListener?.let { (getSystemService(Context.LOCATION_SERVICE) as LocationManager).removeUpdates(it) }
        super.onDestroy()

    }


    /**
     * Handles only the coarse-location request code. An empty grantResults, as when the prompt is
     * dismissed, counts as a denial.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {

            myPermissionsAccessCoarseLocation -> {

                //Permission Granted
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    isConnected = isInternetAvailable(this)

                    // Before the first map-ready update has set the token, a grant runs a full
                    // download. After that, it only moves the camera to the whole-island view.
                    if (!getToken()) {
                        updateAndGoToTaiwan()
                    } else {
                        goToTaiwan()

                    }

                } else {
                    //Permission Denied

                    // Check Always Denied Permission
                    if (shouldShowRequestPermissionRationale(
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                    ) {
                        //Show permission Rationale

                    } else {

                        //Always Denied >> SHOWING MESSAGE = FALSE
                        val alert = AlertDialog.Builder(this, R.style.full_screen_dialog)
                        alert.params.viewLayoutResId = R.layout.awesome_dilaog
                        val dialog = alert.create()
                        dialog.show()
                        AwesomeDialog.title(
                            dialog,
                            getString(R.string.str_location_setting), null,
                            ContextCompat.Api23Impl.getColor(this, android.R.color.white), 2
                        )

                        AwesomeDialog.body(
                            dialog,
                            getString(R.string.str_location_setting_message), null,
                            ContextCompat.Api23Impl.getColor(this, android.R.color.white), 2
                        )
                        AwesomeDialog.position(dialog, Position.CENTER)
                        AwesomeDialog.background(
                            dialog,
                            R.drawable.layout_rounded_green
                        )

                        AwesomeDialog.onNegative(
                            dialog, getString(R.string.str_cancel),
                            R.drawable.layout_rounded_dark_white,
                            ContextCompat.Api23Impl.getColor(this, android.R.color.black)
                        ) {
                        }

                        AwesomeDialog.onPositive(
                            dialog, getString(R.string.str_location_setting),
                            R.drawable.layout_rounded_dark_white,
                            ContextCompat.Api23Impl.getColor(this, android.R.color.black)
                        ) {

                            //open the app's settings page
                            val intent = Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts(
                                    "package",
                                    getPackageName(),
                                    null
                                )
                            )
                            startActivity(intent)
                        }

                    }
                }//GRANTED
            }//Coarse Location

        }//permissions
    }//override


    /**
     * Returns the last network-provider fix when the permission is not denied and that provider is
     * on, and null otherwise. Each call also replaces the registered listener with a new one. That
     * listener asks for network updates at most every 180000 ms (three minutes) and for moves of
     * at least 1000 metres, and writes each fix into myLat and myLon.
     */
    private fun getLocation(locationManager: LocationManager): Location? {


        var location: Location? = null
        if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_DENIED) {
            if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            }
        }

        // Removing the previous listener first keeps exactly one registration alive however often
        // goToMyLocation runs.
        locationListener?.let { locationManager.removeUpdates(it) }
        locationManager.requestLocationUpdates(
            LocationManager.NETWORK_PROVIDER,
            180000,
            1000F,
            object : LocationListener {
                override fun onLocationChanged(loc_t: Location) {

                    myLat = loc_t.latitude
                    myLon = loc_t.longitude
                }

                override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {

                }

                // Restores the coordinates from the fix captured when getLocation ran, not from a
                // new reading.
                override fun onProviderEnabled(provider: String) {
                    if (location != null) {
                        myLat = location!!.latitude
                        myLon = location!!.longitude
                    }

                }

                // The coordinates are cleared only when getLocation found no fix to begin with.
                override fun onProviderDisabled(provider: String) {
                    if (location == null) {
                        myLat = 0.0
                        myLon = 0.0
                    }
                }

            }.also { locationListener = it })

        return location
    }

    private fun checkNetworkStatus() {
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // test for connection
        val activeNetwork = cm.activeNetworkInfo
        isConnected = false
        if (activeNetwork != null) {
            if (activeNetwork.isConnected) {
                isConnected = true;
            }
        }

    }

    fun getToken() : Boolean {
        return token
    }

    fun setToken(inputToken: Boolean) {
        token = inputToken

    }

    fun setAws_OBSList(inputList: ArrayList<aws_obs_data>) {
        aws_OBSList = inputList
    }

    /**
     * Only Wi-Fi, cellular and Ethernet transports count as connected. No active network, no
     * capabilities, or a different transport such as Bluetooth alone returns false.
     */
    private fun isInternetAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val connection = cm.activeNetwork
        connection?.let {
            val nc = cm.getNetworkCapabilities(connection)
            nc?.let {
                when {
                    it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> return true
                    it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> return true
                    it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> return true
                    else -> return false
                }
            }
        }
        return false
    }

    /**
     * Sends the observation request asynchronously. Both callbacks run on an OkHttp worker thread
     * and end by setting jsonDoneOBS, which is what updateProcedure waits for.
     */
    private fun jsonOBSProcess() {

        val client = OkHttpClient()
        val request = Request.Builder().url(strURLAutoOBS).build()


        client.newCall(request).enqueue(object : Callback {

            override fun onFailure(call: Call, e: IOException) {
                jsonGetStatusOBS = false
                // The status is cleared before done is set, so a poller that sees done also sees
                // no rows and stops waiting.
                jsonDoneOBS = true

                runOnUiThread(Runnable {
                    Log.d("test", "Hello取得失敗 " + "")
                })


            }

            override fun onResponse(call: Call, response: Response) {

                try {
                    // A null body, malformed JSON, or missing records all end up in the catch
                    // block below.
                    var obsdataroot =
                        Gson().fromJson(
                            response.body?.string(),
                            all_data_class.obsdataroot::class.java
                        )


                    // The list is emptied in place, so markers drawn afterwards come only from
                    // this response.
                    getAws_OBSList().clear()

                    for (i in 0 until obsdataroot.records.location.count()) {
                        // The fourteen weatherElement values, indices 0 to 13, and parameter
                        // values 0 and 2 are passed by position. The order must match
                        // aws_obs_data's constructor. A station with fewer elements throws
                        // IndexOutOfBoundsException, which discards the whole response.
                        var aws_obs_data_per_loc = aws_obs_data(
                            obsdataroot.records.location.get(i).lat,
                            obsdataroot.records.location.get(i).lon,
                            obsdataroot.records.location.get(i).locationName,
                            obsdataroot.records.location.get(i).stationId,
                            obsdataroot.records.location.get(i).time
                                .obsTime,
                            obsdataroot.records.location.get(i).weatherElement
                                .get(0).elementValue,
                            obsdataroot.records.location.get(i).weatherElement
                                .get(1).elementValue,
                            obsdataroot.records.location.get(i).weatherElement
                                .get(2).elementValue,
                            obsdataroot.records.location.get(i).weatherElement
                                .get(3).elementValue,
                            obsdataroot.records.location.get(i).weatherElement
                                .get(4).elementValue,
                            obsdataroot.records.location.get(i).weatherElement
                                .get(5).elementValue,
                            obsdataroot.records.location.get(i).weatherElement
                                .get(6).elementValue,
                            obsdataroot.records.location.get(i).weatherElement
                                .get(7).elementValue,
                            obsdataroot.records.location.get(i).weatherElement
                                .get(8).elementValue,
                            obsdataroot.records.location.get(i).weatherElement
                                .get(9).elementValue,
                            obsdataroot.records.location.get(i).weatherElement
                                .get(10).elementValue,
                            obsdataroot.records.location.get(i).weatherElement
                                .get(11).elementValue,
                            obsdataroot.records.location.get(i).weatherElement
                                .get(12).elementValue,
                            obsdataroot.records.location.get(i).weatherElement
                                .get(13).elementValue,
                            obsdataroot.records.location.get(i).parameter
                                .get(0).parameterValue,
                            obsdataroot.records.location.get(i).parameter
                                .get(2).parameterValue


                        )

                        getAws_OBSList().add(aws_obs_data_per_loc)

                    }

                    // getAws_OBSList() itself is handed to Global, and getInfoWindow indexes it by
                    // the marker tags assigned in clearAndRemark.
                    Global.setG_AWSOBSList(getAws_OBSList())



                    // An empty but valid response leaves the status false. updateProcedure then
                    // stops on the done flag without redrawing.
                    jsonGetStatusOBS = getAws_OBSList().count() > 0

                } catch (exce: Exception) {

                    getAws_OBSList().clear()

                    jsonGetStatusOBS = false
                } finally {
                    // Done is written last, after the status. A reader that reads done first, as
                    // updateProcedure does, therefore sees the final status.
                    jsonDoneOBS = true
                }

            }//response

        })


    }

    private fun resetCount() {
        countOBS =0
    }

    /**
     * Must run before each download. Otherwise a done flag left by the previous request would end
     * the new wait at once.
     */
    private fun resetGetDataStatus() {
        jsonGetStatusOBS = false
        jsonDoneOBS = false
        jsonGetStatusWeather = false
    }

    /**
     * Refreshes the data, then moves to the user's location when permission is held. It shows the
     * updated count when stations were stored. The "no connection" toast appears both when offline
     * and when the count is still 0 after the update.
     */
    private fun updateAndGoToMylocation() {
        if (isConnected == true) {
            setToken(true)
            updateProcedure()
            if (hasPermission()) {
                goToMyLocation()

            }
            if (countAll != 0) {
                //updated
                countTxt.text = countAll.toString()
                var text: String = countAll.toString() + " " + getString(R.string.str_updated)
                custom_toast(text, 1)
                return
            } else {
                countTxt.text = countAll.toString()
            }
        }

        var text: String = getString(R.string.str_no_connection_for_update)
        custom_toast(text, 2)

    }

    /**
     * Same refresh as updateAndGoToMylocation, but it centers on the whole island. It always shows
     * exactly one toast: kind 1 with the count, or kind 2 with the "no connection" text when
     * offline or when nothing has been counted.
     */
    private fun updateAndGoToTaiwan() {
        var text: String = ""
        var type: Int = 2
        if (isConnected == true) {
            updateProcedure()
            if (hasPermission()) {
                goToTaiwan()
            }
            if (countAll != 0) {
                //updated
                countTxt.text = countAll.toString()
                text = countAll.toString() + " " + getString(R.string.str_updated)
                type = 1
            } else {
                type = 2
                text = getString(R.string.str_no_connection_for_update)
                countTxt.text = countAll.toString()
            }
        } else {
            text = getString(R.string.str_no_connection_for_update)
        }

        custom_toast(text, type)
    }

    /**
     * Refreshes the data without moving the camera. It chooses the toast text and kind the same
     * way updateAndGoToTaiwan does.
     */
    private fun updateOnly() {
        var type: Int = 2
        var text: String = getString(R.string.str_no_connection_for_update)

        if (isConnected == true) {
            updateProcedure()
            hasPermission()
            if (countAll != 0) {
                //updated
                countTxt.text = countAll.toString()
                type = 1
                text = countAll.toString() + " " + getString(R.string.str_updated)

            } else {
                type = 2
                text = getString(R.string.str_no_connection_for_update)
                countTxt.text = countAll.toString()
            }
        } else {
            text = getString(R.string.str_no_connection_for_update)
        }


        custom_toast(text, type)
    }

    /**
     * Starts the download and then waits on this thread. It polls once a second for up to seven
     * sleeps (i from 0 to 6), and stops early once the download has ended without rows. On success
     * it stores the count, redraws markers and updates countTxt. On failure or timeout countAll
     * keeps its previous value.
     */
    private fun updateProcedure() {
        resetCount()
        resetGetDataStatus()

        // Exceptions thrown while building or enqueuing the request are swallowed. The loop below
        // then waits the full seven seconds, because no callback will ever set done.
        try {
            jsonOBSProcess()

        } catch (e: Exception) {

        }

        // Wait up to seven seconds for the observation data
        var i = 0
        // For example, with no reply, i reaches 7 after seven one-second sleeps and the loop
        // exits. If rows arrive after 2.5 seconds, the third check sees the status and redraws.
        while (i <= 6) {
            // Read before the status, so that an ended download shows its final status.
            val done = jsonDoneOBS
            if (!jsonGetStatusOBS) {
                if (done) {
                    break
                }
                try {
                    Thread.sleep(1000)
                    i++
                } catch (e: InterruptedException) {
                    e.printStackTrace()

                }

            } else {

                // Clearing the flags lets the next refresh start from a clean state. countAll is
                // then taken from the filled list.
                resetGetDataStatus()
                countAll = aws_OBSList.count()
                clearAndRemark()
                countTxt.text = countAll.toString()

                break
            }
        }//end while
    }

    /**
     * Builds the info window for every marker from one view inflated once and reused. Each call
     * overwrites the title, the subtitle and the image before returning the view.
     */
    inner class CustomInfoWindowGoogleMap : GoogleMap.InfoWindowAdapter {

        private val mInfoView: View

        init {
            mInfoView = layoutInflater.inflate(R.layout.custominfowindow, null)
        }

        /**
         * Returning null here means getInfoWindow's full view replaces the whole default window
         * frame.
         */
        override fun getInfoContents(markerOnClick: Marker): View? {
            return null
        }


        /**
         * The marker tag is turned into an index into Global.getG_AWSOBSList() and read again for
         * each field. A tag that is missing or not a number throws here when the window opens.
         */
        @SuppressLint("SetTextI18n")
        override fun getInfoWindow(markerOnClick: Marker): View? {

            val mTitle = mInfoView.findViewById<TextView>(R.id.tv_title)
            val mSubtitle = mInfoView.findViewById<TextView>(R.id.tv_subtitle)
            val infoImageView = mInfoView.findViewById<ImageView>(R.id.InfoimageView)

            mTitle.text = try {
                markerOnClick.delegate.title
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            // These first values are overwritten below by the station text. Only the view returned
            // at the end is shown.
            mSubtitle.text = markerOnClick.tag.toString()

            val mTitleText =
                Global.getG_AWSOBSList()[markerOnClick.tag.toString().toInt()].getLocationName() + "-" +
                        Global.getG_AWSOBSList()[markerOnClick.tag.toString().toInt()].getStationId() + "(" +
                        Global.getG_AWSOBSList()[markerOnClick.tag.toString().toInt()].getCITY() +
                        Global.getG_AWSOBSList()[markerOnClick.tag.toString().toInt()].getTOWN() + ")" +
                        "\n觀測時間: " + Global.getG_AWSOBSList()[markerOnClick.tag
                    .toString().toInt()].getObsTime() +
                        "\n高度: " + Global.getG_AWSOBSList()[markerOnClick.tag
                    .toString().toInt()].getELE() +
                        "公尺"

            mTitle.text = mTitleText

            val mSubtitleText =
                    "溫度: " + Global.getG_AWSOBSList()[markerOnClick.tag
                        .toString().toInt()].getTEMP() +
                            "°C" +
                            "\n濕度: " + (Global.getG_AWSOBSList()[markerOnClick.tag
                        .toString().toInt()].getHUMD().toDouble()).times(100).toInt() +
                            "%" +
                            "\n氣壓: " + Global.getG_AWSOBSList()[markerOnClick.tag
                        .toString().toInt()].getPRES() +
                            "百帕" +
                            "\n風向:" + Global.getG_AWSOBSList()[markerOnClick.tag
                        .toString().toInt()].getWDIR() +
                            "度" +
                            "\n風速:" + Global.getG_AWSOBSList()[markerOnClick.tag
                        .toString().toInt()].getWDSD() +
                            "公尺/秒" +
                            "\n日累積雨量: " + Global.getG_AWSOBSList()[markerOnClick.tag
                        .toString().toInt()].getH_24R() +
                            "毫米" +
                            "\n本日最高溫: " + Global.getG_AWSOBSList()[markerOnClick.tag
                        .toString().toInt()].getD_TX() +
                            "°C" +
                            "\n本日最低溫: " + Global.getG_AWSOBSList()[markerOnClick.tag
                        .toString().toInt()].getD_TN() +
                            "°C" +
                            "\n本日最大陣風速: " + Global.getG_AWSOBSList()[markerOnClick.tag
                        .toString().toInt()].getH_FX() +
                            "公尺/秒" + "\n" + "\n" +
                            "*每小時更新一次。" + "\n" +
                            "*-99表示該時刻因故無資料。" + "\n" +
                            "*降雨圖示僅代表有日累績雨量，" + "\n" +
                            "不代表正在降雨。"


            mSubtitle.text = mSubtitleText


            // The same H_24R > 0 rule as clearAndRemark, so the rain image appears exactly on
            // windows of rain-icon markers.
            if (Global.getG_AWSOBSList()[markerOnClick.tag.toString().toInt()].getH_24R()
                    .toDouble() > 0
            ) {

                infoImageView.visibility = View.VISIBLE
                infoImageView.setImageResource(R.drawable.rain64w)

            } else {
                // INVISIBLE keeps the image's space in the layout, so the text does not shift
                // between rainy and dry stations.
                infoImageView.visibility = View.INVISIBLE
            }

            return mInfoView

        }

    }

    /**
     * The click handlers take the activity as a parameter, so they can be called from outside an
     * instance, and with(activity) gives them access to its private members.
     */
    companion object {
        private const val AD_UNIT_ID: String = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"

        /** The locate button (fab0), through ClickDispatcher kind 0. */
        @JvmStatic
        fun onLocationClick(activity: MainActivity, view: View) {
            with(activity) {
                // go to your location
                multipleActions.collapse()

                // Without the permission, checkPermission shows its explanation dialog. The camera
                // moves only on a later tap, once the permission is held.
                if (!hasPermission()) {
                    checkPermission()
                } else {
                    goToMyLocation()
                }
            }
        }

        /** The refresh button (fab2), through ClickDispatcher kind 1. */
        @JvmStatic
        fun onRefreshClick(activity: MainActivity, view: View) {
            with(activity) {

                // Connectivity is checked again before each manual refresh, so a connection that
                // comes back after launch lets the update run.
                isConnected = isInternetAvailable(this)

                updateOnly()
                multipleActions.collapse()
            }
        }
    }
}
