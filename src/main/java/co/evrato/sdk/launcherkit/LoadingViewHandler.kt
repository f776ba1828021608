/*
 * Shows one child in the container for each experience state: the configured loading view, the
 * configured error view built from lastKnownError, or nothing once content has loaded. Every state
 * change first cancels any pending loading timeout, so a timer started by an earlier LOADING state
 * cannot clear a newer view.
 */
package co.evrato.sdk.launcherkit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class LoadingViewHandler(
  val container: android.view.ViewGroup,
  val configuration: ExperienceConfiguration
) {

  var onRefreshListener: android.view.View.OnClickListener? = null

  var lastKnownError: String = "Something went wrong"
  private var loadingDismissJob: Job? = null

  fun setState(state: ExperienceViewState) {
    cancelTimer()
    when (state) {
      ExperienceViewState.LOADING -> {
        showLoading()
        startTimerToDismissLoading()
      }
      ExperienceViewState.LOADED -> showContent()
      ExperienceViewState.FAILED -> showError()
      else -> {}
    }
  }

  private fun showContent() {
    container.removeAllViews()
  }

  private fun showLoading() {
    container.removeAllViews()

    val view = configuration.loadingViewProvider?.invoke()
    if (view != null) {
      container.addView(view)
    }
  }

  private fun showError() {
    container.removeAllViews()

    val view = configuration.errorViewProvider?.invoke(lastKnownError)
    if (view != null) {
      container.addView(view)

      // Clicks on a child with id refresh go to whatever onRefreshListener holds at click time, so
      // the listener can be assigned after the view is shown.
      view.findViewById<android.view.View>(R.id.refresh)?.let { refresh ->
        refresh.setOnClickListener { onRefreshListener?.onClick(it) }
      }
    }
  }

  private fun cancelTimer() {
    loadingDismissJob?.cancel()
  }

  // Removes the loading view once the configured timeout has elapsed.
  private fun startTimerToDismissLoading() {
    // Uses the main dispatcher because the job changes views, and the job is stored so that
    // cancelTimer can stop it.
    loadingDismissJob = CoroutineScope(Dispatchers.Main).launch {
      delay(configuration.dismissLoadingViewTimeout)
      showContent()
    }
  }
}
