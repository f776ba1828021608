package co.evrato.sdk.launcherkit

import android.os.Parcelable
import android.util.Log
import android.view.View
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

/**
 * Configuration options for the Experience module.
 */
@Parcelize
data class ExperienceConfiguration(
  /**
   * The specified event ID will be used as the initial page to load. All other query parameters are retained.
   */
  var eventId: String? = null,

  /**
   * Hide the header and footer if performing external navigation.
   * defaults to true.
   */
  var hidesHeadersAndFooters: Boolean = true,

  /**
   * Auto-applies the height of the content to the webview.
   * Setting this to true, may result in the height calculations being inaccurate
   * and so setting this to false is recommended.
   * Defaults to false.
   */
  var autoresizesHeight: Boolean = false,

  /**
   * Set whether the loading of the web content should provide a visual loading state.
   * Depending on whether the parameter is true, the visual effect will be automatically reproduced
   * while performing navigation. This is invoked and dismissed when:
   * - Start performing navigation -> invoke loading state
   * - Finished performing navigation -> dismiss loading state
   * - Failed to complete navigation -> dismiss loading state
   *
   * Depending on each use case, it might be preferable to perform these operations manually.
   * If you need to have more control over when the loading state is invoked and removed,
   * for example: when there are two concurrent requests, or use parameters, disable the loading
   * state by setting this flag to false.
   *
   * Loading state will be invoked by means of the default transitionViewProvider.
   */
  var supportsLoadingState: Boolean = true,

  /**
   * Optional parameter that can be used to customize the web view
   * background colour to match the site or to be transparent.
   */
  var backgroundColor: Int? = null,

  /**
   * Optional view provider that's invoked at the start of a page loading operation, if
   * [supportsLoadingState] is true and the webview is not offline.
   * Not written to a parcel.
   */
  @IgnoredOnParcel
  var loadingViewProvider: (() -> View)? = null,

  /**
   * Optional view provider that's invoked when an error is detected during a page loading operation.
   * Not written to a parcel.
   */
  @Suppress("MemberVisibilityCanBePrivate")
  @IgnoredOnParcel
  var errorViewProvider: ((String) -> View)? = null,

  /**
   * Set query parameters which will be shown at the url for requests.  This is static at the
   * time of the load, and impacts all requests. These are constant for the lifetime of the resource.
   */
  var parameters: HashMap<String, String>? = null,

  /**
   * Whether links that inadvertently specify no destination frame, rather than _top or _self,
   * should be launched in an external web browser.
   */
  var launchesURLsWithBlankTargetToChrome: Boolean = false,

  /**
   * The delay after which the loading view will be hidden if set.
   * The loading view will be hidden when either the page finishes loading, or when the timeout elapses.
   * The default value is 5 seconds
   */
  @TypeParceler<Duration, DurationParceler>
  var dismissLoadingViewTimeout: Duration = 5.toDuration(DurationUnit.SECONDS),
) : Parcelable {
  fun warnParcelledViewProvidersNotSupported() {
    // Either provider alone triggers the warning; when both are null nothing is logged. The other
    // fields, including dismissLoadingViewTimeout through DurationParceler, are written to the
    // parcel and need no check.
    if (loadingViewProvider != null || errorViewProvider != null) {
      // The tag is fixed, so filtering logcat on it finds the warning. It is logged on every call
      // while the condition holds.
      Log.w("Evrato SDK", "loadingViewProvider and errorViewProvider are not supported when using ExperienceActivity and ExperienceFragment. \nYou can use ExperienceView or add your own activity/fragment wrapping the ExperienceView")
    }
  }
}
