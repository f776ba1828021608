/*
 * Hosts the TV consent screens in a full-screen bottom sheet dialog, filling its child container
 * tv_main_lyt with either the banner or the preference center depending on startMode, and showing
 * vendor lists as child dialogs tagged OT_VENDOR_LIST. Child screens report user choices as
 * integer codes through handleAction, which saves consent on a worker thread and dismisses,
 * navigates to another screen, or handles back. navigationState records which screen is showing
 * and decides which back event is sent and whether the back stack is popped or the sheet closed.
 * The sdk, eventListener and uiHelper fields are shared with the child screens and the background
 * save, so eventListener should be set before the fragment is created and shows the preference
 * center.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lansano.otpublishers.headless.Internal.Event.BackClickedCoroutine
import com.lansano.otpublishers.headless.Internal.Event.NavigationEventsCollector
import com.lansano.otpublishers.headless.Internal.Helper.PrefsHelper
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.OTUtils
import com.lansano.otpublishers.headless.Internal.Preferences.ActiveProfilePreferences
import com.lansano.otpublishers.headless.Internal.Preferences.CmpPreferencesProvider
import com.lansano.otpublishers.headless.Internal.Preferences.ProfileSharedPreferences
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.Public.OTCallback
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason
import com.lansano.otpublishers.headless.Public.Response.OTResponse
import com.lansano.otpublishers.headless.R
import com.lansano.otpublishers.headless.UI.Helper.OTUiHelper
import com.lansano.otpublishers.headless.UI.TVUI.datautils.TvDataUtils
import com.lansano.otpublishers.headless.UI.mobiledatautils.UcpDataLoader
import com.lansano.otpublishers.headless.cmp.CmpManager
import com.lansano.otpublishers.headless.cmp.api.CmpApiClient
import com.lansano.otpublishers.headless.cmp.api.PcDataRequest

/**
 * Implements TvPrimaryFragment.ActionListener so that the banner, preference center and vendor
 * list fragments, which all receive setListener(this), send their action codes back to
 * handleAction.
 */
internal class TvConsentBottomSheetFragment internal constructor() : BottomSheetDialogFragment(),
    TvPrimaryFragment.ActionListener {

    /**
     * Refreshed from the design_bottom_sheet view each time the sheet is sized, in
     * setupBottomSheet and setupFullHeight.
     */
    @JvmField
    var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * Container view of the shown sheet; its layout height is set to the display height and its
     * background made transparent.
     */
    @JvmField
    var bottomSheetLayout: FrameLayout? = null
    /**
     * Set only when the dialog is shown; onConfigurationChanged passes it to setupFullHeight,
     * which copes with it still being null.
     */
    @JvmField
    var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Captured in onCreate and read later by the fetch callback to reach SharedPreferences; if it
     * is null there the fetch flag is not cleared, but navigation still goes on.
     */
    @JvmField
    var hostActivity: FragmentActivity? = null
    /**
     * Created in onCreate only when no instance was injected and an activity exists; passed to the
     * preference center and vendor list and used by the background save.
     */
    @JvmField
    var sdk: OTPublishersHeadlessSDK? = null
    /**
     * Receives every event sent through uiHelper and is forwarded to each child fragment.
     */
    @JvmField
    var eventListener: NavigationEventsCollector? = null
    /**
     * 0 opens the banner first; any other value opens the preference center directly. The value is
     * copied into the TvDataUtils singleton at the end of onCreate.
     */
    @JvmField
    var startMode: Int = 0

    /**
     * Public instance of OTUIHelper
     */
    @JvmField
    var uiHelper: OTUiHelper? = null

    /**
     * Navigation State varaible
     */
    @JvmField
    var navigationState = 0

    /**
     * Public instance of banner
     *
     * @see #TvFilterFragment
     */
    @JvmField
    var bannerFragment: TvFilterFragment? = null

    /**
     * Public instance preference center fragment
     *
     * @see #TvPrimaryFragment
     */
    @JvmField
    var preferenceCenterFragment: TvPrimaryFragment? = null

    /**
     * Public instance of OtConfiguration Object
     *
     * @see #OTConfiguration
     *
     */
    @JvmField
    var otConfiguration: OTConfiguration? = null

    /**
     * Builds the first child screen as soon as the fragment is created, before any view exists;
     * the transaction is committed and runs once the child fragment manager is ready.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hostActivity = getActivity()
        // An injected sdk is kept; a new one is only built when none was set and the fragment is
        // attached to an activity.
        if (hostActivity != null && sdk == null) {
            sdk = OTPublishersHeadlessSDK(requireContext())
        }
        UcpDataLoader.loadData(this, getActivity(), "OT_TV_CONTAINER")
        // With startMode 0 the banner becomes the bottom back-stack entry, so a later back from
        // the preference center pops back to it.
        if (startMode == 0) {
            navigationState = DEFAULT_STATE
            val fm = getChildFragmentManager()
            val transaction = fm.beginTransaction()
            val filterFragment = TvFilterFragment()
            val filterBundle = Bundle()
            filterBundle.putString(
                "OTBannerTVFragment",
                "OT_BANNER"
            )
            filterFragment.setArguments(filterBundle)
            // Routes the banner's action codes back to handleAction.
            filterFragment.setListener(this)
            filterFragment.setOTConfiguration(otConfiguration)
            bannerFragment = filterFragment
            // Must run after bannerFragment is assigned and its arguments set, because
            // setFocusedButton writes into that arguments bundle and does nothing while either is
            // missing; here it stores focus index 0.
            setFocusedButton(0)
            transaction.replace(R.id.tv_main_lyt, bannerFragment!!)
                .addToBackStack("OT_BANNER").commit()
        } else {
            // showPreferenceCenter dereferences eventListener and sdk with !!, so this path throws
            // unless setEventListener was called before onCreate and an sdk exists.
            showPreferenceCenter()
        }
        // Shares the start mode through the TvDataUtils singleton so other TV screens can read it.
        val dataUtils = TvDataUtils.getInstance()
        dataUtils.startMode = startMode
    }

    /**
     * Sizing is deferred to the show listener because the design_bottom_sheet view and its layout
     * params are only available once the dialog is shown.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener { dialogInterface -> setupBottomSheet(dialogInterface) }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // uiHelper only exists from here on, after onCreate; handleAction and the background save
        // dereference it.
        uiHelper = OTUiHelper()
        val context = requireContext()
        val themeId: Int
        val ot_pc_main_tvfragment: Int = R.layout.ot_pc_main_tvfragment
        // On TV devices the layout is inflated through a light AppCompat theme without action bar;
        // other devices use the inflater unchanged.
        if (OTUtils.isTvDevice(context)) {
            themeId = R.style.Theme_AppCompat_Light_NoActionBar
            val contextThemeWrapper: Context = ContextThemeWrapper(context, themeId)
            return inflater.cloneInContext(contextThemeWrapper)
                .inflate(ot_pc_main_tvfragment, container, false)
        } else {
            return inflater.inflate(ot_pc_main_tvfragment, container, false)
        }
    }

    /**
     * Replaces whatever occupies tv_main_lyt with a new preference center and records PC_ACTIVE
     * first, so a back press taken while the transaction is pending is already treated as a
     * preference center back.
     */
    fun showPreferenceCenter() {
        navigationState = PC_ACTIVE
        val fm = getChildFragmentManager()
        val stringId = "OT_PC"
        // Both fields are required here; a missing eventListener or sdk throws a
        // NullPointerException before any transaction starts.
        val eventListener = eventListener!!
        val sdk = sdk!!
        val pcFragment = TvPrimaryFragment()
        val args = Bundle()
        args.putString("TV_PC_CONTENT", "OT_PC")
        pcFragment.setArguments(args)
        pcFragment.setEventListener(eventListener)
        pcFragment.setListener(this)
        pcFragment.setOtPublishersSdk(sdk)
        preferenceCenterFragment = pcFragment
        val transaction = fm.beginTransaction()
        // Adds an OT_PC back-stack entry: on top of OT_BANNER when the banner came first, or as
        // the only entry when startMode opened the preference center directly, which
        // handleAction's back logic uses to decide whether to dismiss.
        transaction.replace(R.id.tv_main_lyt, preferenceCenterFragment!!)

        transaction.addToBackStack(stringId)
        transaction.commit()
    }

    /**
     * Sets up the bottom sheet's height based on the device's screen size.
     * Initializes the BottomSheetDialog and BottomSheetBehavior, then sets
     * that bottom sheet's height to full screen.
     */
    private fun setupBottomSheet(dialogInterface: DialogInterface) {
        // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog in
        // onCreateDialog.
        bottomSheetDialog = dialogInterface as BottomSheetDialog
        // Sets the layout height to the screen height and expands the sheet before the behavior
        // flags below are applied.
        setupFullHeight(bottomSheetDialog)


        bottomSheetLayout = (bottomSheetDialog as BottomSheetDialog).findViewById(
            com.google.android.material.R.id.design_bottom_sheet
        )

        // The behavior is looked up again from the shown dialog so the flags below apply to the
        // sheet actually on screen.
        if (bottomSheetLayout != null) {
            bottomSheetBehavior = BottomSheetBehavior.from<View>(bottomSheetLayout!!)
        }

        //Disabling android back and click out side of the dialog
        (bottomSheetDialog as BottomSheetDialog).setCancelable(false)
        bottomSheetDialog!!.setCanceledOnTouchOutside(false)
        // Skipping the collapsed state and making the sheet not hideable keeps it expanded; the
        // behavior must exist here, as it is dereferenced with !!.
        bottomSheetBehavior!!.setSkipCollapsed(true)
        bottomSheetBehavior!!.setHideable(false)
        // If no activity is attached the metrics keep their default values and an error is logged.
        val metrics = DisplayMetrics()
        if (getActivity() != null) {
            requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
        } else {
            OTLogger.a("OneTrust", Log.ERROR, "TV: getActivity() returned null")
        }
        // Peek height equals the display height in pixels, for example 1080 on a 1920x1080
        // landscape screen, so even a collapsed sheet would cover the screen.
        bottomSheetBehavior!!.setPeekHeight(metrics.heightPixels)

        //Adding dialog key listener here
        (bottomSheetDialog as BottomSheetDialog).setOnKeyListener { dialog, keyCode, event ->
            onDialogKey(dialog, keyCode, event)
        }
    }

    /**
     * The display height changes on rotation or resize, so the sheet height is recomputed from the
     * new metrics.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setupFullHeight(bottomSheetDialog)
    }

    /**
     * Sets up the full height of the device screen for the provided [BottomSheetDialog].
     *
     * @param bottomSheetDialog The [BottomSheetDialog] to configure.
     */
    fun setupFullHeight(bottomSheetDialog: BottomSheetDialog?) {

        // Shadows the parameter so a replacement dialog can be used locally; the bottomSheetDialog
        // field is not updated.
        var bottomSheetDialog = bottomSheetDialog
        // When the dialog is still null, for example a configuration change before the sheet was
        // shown, an unshown dialog on the activity is used in its place.
        if (getActivity() != null && bottomSheetDialog == null) {
            OTLogger.a(
                "OTTV",
                Log.DEBUG,
                "setupFullHeight: null instance found, recreating bottomSheetDialog"
            )

            bottomSheetDialog = BottomSheetDialog(requireActivity())
        }
        // Throws if the dialog is null and no activity was available to build one; a null result
        // from findViewById leaves the sheet unchanged.
        bottomSheetLayout = bottomSheetDialog!!.findViewById<FrameLayout?>(R.id.design_bottom_sheet)
        if (bottomSheetLayout != null) {
            bottomSheetBehavior = BottomSheetBehavior.from<View>(bottomSheetLayout!!)
            val layoutParams = bottomSheetLayout!!.getLayoutParams()

            val metrics = DisplayMetrics()
            if (getActivity() != null) {
                requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
            } else {
                OTLogger.a("OneTrust", Log.ERROR, "TV: getActivity() returned null")
            }
            val height = metrics.heightPixels

            // Example: a 1920x1080 landscape display gives heightPixels 1080, so the sheet
            // container becomes 1080 pixels tall.
            if (layoutParams != null) {
                layoutParams.height = height
            }
            bottomSheetLayout!!.setLayoutParams(layoutParams)
            // A transparent container lets the inflated child layout supply the visible
            // background.
            bottomSheetLayout!!.setBackgroundColor(Color.TRANSPARENT)
            // Expands the sheet right away instead of starting at the peek height.
            bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    /**
     * Stores the collector used by every sendEvent call; it must be set before
     * showPreferenceCenter, which requires it.
     */
    override fun setEventListener(eventList: NavigationEventsCollector?) {
        Log.d("TV", "setEventListener: " + eventList)
        this.eventListener = eventList
    }

    /**
     * Maps each action code to at most one flag, so one call performs at most one action; codes
     * not listed here do nothing. Save codes become a saved interaction label and an event number,
     * for example 11 saves "Banner - Allow All" with event 3, 41 saves "SDKList - Allow All" with
     * event 21, while 13 and 16 both use event 2.
     */
    override fun handleAction(param: Int) {
        val saveConsentAction = param == 14
        val allowAllAction = param == 11
        val rejectAllAction = param == 12
        val pcAllowAll = param == 21
        val pcRejectAll = param == 22
        val bannerClose = param == 13
        val bannerContinueWithoutAccepting = param == 16
        val pcVendor = param == 15
        val pcIabVendor = param == 17
        val pcGoogleVendor = param == 18
        val iabVlAllowAll = param == 31
        val iabVlRejectAll = param == 32
        val iabVlConfirm = param == 33

        val tvSdkAllowAll = param == 41
        val tvSdkRejectAll = param == 42
        val tvSdkConfirm = param == 43

        // Every save path dismisses the sheet immediately while consent is written on a worker
        // thread.
        if (saveConsentAction) {
            saveConsentAndDismiss(10, "Preference Center - Confirm")
        }
        if (allowAllAction) {
            saveConsentAndDismiss(
                3,
                "Banner - Allow All"
            )
        }
        if (rejectAllAction) {
            saveConsentAndDismiss(
                4,
                "Banner - Reject All"
            )
        }
        if (pcAllowAll) {
            saveConsentAndDismiss(
                8,
                "Preference Center - Allow All"
            )
        }
        if (pcRejectAll) {
            saveConsentAndDismiss(
                9,
                "Preference Center - Reject All"
            )
        }
        if (bannerClose) {
            saveConsentAndDismiss(2, "Banner - Close")
        }
        if (bannerContinueWithoutAccepting) {
            saveConsentAndDismiss(
                2,
                "Banner - Continue Without Accepting"
            )
        }
        // Code 15 records the SDK vendor list state and stores focus index 2 in the banner's
        // arguments; with false the fetch ends in showVendorList instead of the preference center.
        if (pcVendor) {
            navigationState = SDK_VL_ACTIVE
            setFocusedButton(2)
            //fetch PC data, then show the vendor list
            fetchPreferenceCenterData(false)
        }
        // The IAB vendor list opens directly without fetching preference center data.
        if (pcIabVendor) {
            navigationState = IAB_VL_ACTIVE
            //show IAB list
            showVendorList(null, false, false)
        }

        // Same as the IAB list, but the vendor list fragment is set to the google vendor type.
        if (pcGoogleVendor) {
            navigationState = GV_VL_ACTIVE
            //show GV list
            showVendorList(null, false, true)
        }
        if (iabVlAllowAll) {
            saveConsentAndDismiss(
                19,
                "VendorList - Allow All"
            )
        }
        if (iabVlRejectAll) {
            saveConsentAndDismiss(
                20,
                "VendorList - Reject All"
            )
        }
        if (iabVlConfirm) {
            saveConsentAndDismiss(
                14,
                "VendorList - Confirm"
            )
        }
        // Code 23 is back. The checks run in order and later ones see states set by earlier ones,
        // yet no branch sets a state that a later branch matches: IAB_VL_ACTIVE sends event 13
        // once and becomes PC_ACTIVE without also sending event 6. backToEvent stays "Preference
        // Center - Close" unless the state on entry was DEFAULT_STATE.
        if (param == 23) {
            var backToEvent = "Preference Center - Close"
            if (navigationState == DEFAULT_STATE) {
                backToEvent = "Banner - Close"
                uiHelper!!.sendEvent(BackClickedCoroutine(2), eventListener)
            }
            if (navigationState == PC_ACTIVE) {
                uiHelper!!.sendEvent(
                    BackClickedCoroutine(6),
                    eventListener
                )
                // Leaving the preference center returns to the banner state, matching the pop of
                // OT_PC below.
                navigationState = DEFAULT_STATE
            }
            if (navigationState == SDK_VL_ACTIVE) {
                uiHelper!!.sendEvent(
                    BackClickedCoroutine(13),
                    eventListener
                )
                navigationState = DEFAULT_STATE
            }
            // Back from either vendor list dialog returns to PC_ACTIVE, because the dialog is
            // dismissed and the preference center stays underneath.
            if (navigationState == GV_VL_ACTIVE || IAB_VL_ACTIVE == navigationState) {
                uiHelper!!.sendEvent(
                    BackClickedCoroutine(13),
                    eventListener
                )
                navigationState = PC_ACTIVE
            }
            if (navigationState == PV_ACTIVE) {
                uiHelper!!.sendEvent(
                    BackClickedCoroutine(26),
                    eventListener
                )
                navigationState = PC_ACTIVE
            }
            // Looks up the vendor list by the tag that showVendorList uses when showing it.
            val vendorListDialog =
                getChildFragmentManager().findFragmentByTag("OT_VENDOR_LIST") as? VendorListTvFragment
            vendorListDialog?.dismiss()
            // Back on the banner leaves the back stack as it is and keeps the sheet open; an open
            // vendor list dialog is closed instead; every other state pops one entry.
            if ("Banner - Close" != backToEvent && vendorListDialog == null) {
                getChildFragmentManager().popBackStack()
            }
            // popBackStack only enqueues the pop, so the count read here still includes the popped
            // entry. Preference center opened directly: one entry, so event 17 with the close
            // label is sent and the sheet closes without saving. Banner then preference center:
            // two entries, so the sheet stays and the banner returns.
            if (getChildFragmentManager().getBackStackEntryCount() <= 1 && "Banner - Close" != backToEvent && vendorListDialog == null) {
                val backClick = BackClickedCoroutine(17)
                backClick.interactionType = backToEvent
                if (uiHelper != null) {
                    uiHelper!!.sendEvent(
                        backClick,
                        eventListener
                    )
                }
                dismiss()
            }
        }
        if (tvSdkRejectAll) {
            saveConsentAndDismiss(
                22,
                "SDKList - Reject All"
            )
        }
        if (tvSdkAllowAll) {
            saveConsentAndDismiss(
                21,
                "SDKList - Allow All"
            )
        }
        if (tvSdkConfirm) {
            saveConsentAndDismiss(
                23,
                "SDKList - Confirm"
            )
        }
    }

    /**
     * The sheet is dismissed without waiting for the save; the worker thread keeps a reference to
     * this fragment and reads its sdk, uiHelper and eventListener after the dismissal.
     */
    fun saveConsentAndDismiss(eventType: Int, interactionType: String) {
        val saveTask = Runnable { saveConsentOnBackground(this, interactionType, eventType) }
        val ThreadSave = Thread(saveTask)
        ThreadSave.start()
        dismiss()
    }

    /**
     * Key events on the dialog are left unhandled
     */
    private fun onDialogKey(
        dialog: DialogInterface?,
        keyCode: Int,
        event: KeyEvent?
    ): Boolean {
        // Returning false leaves every key unconsumed, so the dialog handles it normally; back
        // does not cancel because setCancelable(false) is set.
        return false
    }

    /**
     * Sends event 12 first in every case, then shows a vendor list only if an sdk exists; without
     * one, only the event goes out.
     */
    fun showVendorList(
        vlData: HashMap<Any?, Any?>?,
        isPurposeFilterApplied: Boolean,
        isGoogle: Boolean
    ) {
        if (uiHelper != null) {
            uiHelper!!.sendEvent(
                BackClickedCoroutine(12),
                eventListener
            )
        }
        var iabView: VendorListTvFragment? = null
        if (this.sdk != null) {
            val iabFragment = VendorListTvFragment()
            val args = Bundle()
            args.putString("TV_PC_CONTENT", "OT_VENDOR_LIST")
            iabFragment.setArguments(args)
            iabFragment.setEventListener(eventListener)
            iabFragment.setListener(this)
            iabFragment.setOtPublishersSdk(this.sdk)
            iabFragment.setOtVendorUtils(this.sdk!!.otVendorUtils)
            // The purpose filter and map are applied only when purpose data is passed; every
            // caller in this class passes null.
            if (vlData != null) {
                iabFragment.isPurposeFilterApplied = isPurposeFilterApplied
                iabFragment.setPurposeMap(vlData)
            }
            // The vendor type defaults to iab and is replaced by google only when isGoogle is
            // true.
            iabFragment.setVendorType("iab")
            if (isGoogle) {
                iabFragment.setVendorType("google")
            }
            iabView = iabFragment
        }
        if (null != iabView) {
            // Shown as a child dialog over the current screen, so it adds no back-stack entry and
            // handleAction finds it by this tag.
            iabView.show(getChildFragmentManager(), "OT_VENDOR_LIST")
        }
    }

    /**
     * isPortrait true ends in the preference center, sending event 5 with display reason 210 and
     * storing focus index 1; false ends in the IAB vendor list. With CMP disabled this happens at
     * once; otherwise only after the server fetch succeeds.
     */
    fun fetchPreferenceCenterData(isPortrait: Boolean) {
        val context = requireContext()
        if (!CmpManager.isCmpEnabled(context)) {
            if (isPortrait) {
                val reason: OTUIDisplayReason =
                    OTUIDisplayReason(210, OTUIDisplayReason.getResponseMessage(210))
                val backClickedCoroutine =
                    BackClickedCoroutine(5)
                backClickedCoroutine.setReason(reason)
                if (uiHelper != null) {
                    uiHelper!!.sendEvent(backClickedCoroutine, eventListener)
                }

                showPreferenceCenter()
                setFocusedButton(1)
            } else {
                showVendorList(null, false, false)
            }
        } else {
            /**
             * Make Call to server
             */
            val pcDataResponse: OTCallback = object : OTCallback {
                // Clears the OT_CMP_PC_DATA_FETCH_REQUIRED flag in the store of the active
                // profile, then continues the same navigation as the CMP disabled path.
                override fun onSuccess(otSuccessResponse: OTResponse) {
                    //Since response is received, disable the fetch required flag
                    val activity = hostActivity
                    if (activity != null) {
                        var mOtSharedPreferences: SharedPreferences? = null
                        var preferenceUtils: SharedPreferences? = null
                        var isSharedPrefAvailable = false
                        val defaultMultiProfilePreference =
                            activity.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
                        // Both branches read OT_ENABLE_MULTI_PROFILE from the store chosen by
                        // useCmpDefaultUser, so with useCmpDefaultUser true and the flag off the
                        // else branch reads the same store, also finds it off, and falls back to
                        // the default store.
                        if (CmpManager.useCmpDefaultUser && PrefsHelper.getBoolean(
                                false,
                                (if (CmpManager.useCmpDefaultUser) CmpPreferencesProvider(
                                    activity,
                                    ".OT_CMP_DEFAULT_USER",
                                    Context.MODE_PRIVATE
                                ) else CmpPreferencesProvider(
                                    activity,
                                    "OTT_DEFAULT_USER",
                                    Context.MODE_PRIVATE
                                )).getPreferences(),
                                "OT_ENABLE_MULTI_PROFILE"
                            )
                        ) {
                            isSharedPrefAvailable = true
                            val profileId = defaultMultiProfilePreference.getString(
                                "OT_ACTIVE_PROFILE_ID",
                                ""
                            )
                            OTLogger.a("OTCMP", Log.DEBUG, "activeprofileId = " + profileId)
                            preferenceUtils =
                                ActiveProfilePreferences(
                                    activity,
                                    defaultMultiProfilePreference,
                                    profileId
                                )
                        } else {
                            // Reached with useCmpDefaultUser false or with multi-profile off; only
                            // the first case can enable the profile wrapper below.
                            val sharedPreferences: SharedPreferences =
                                (if (CmpManager.useCmpDefaultUser) CmpPreferencesProvider(
                                    activity,
                                    ".OT_CMP_DEFAULT_USER",
                                    Context.MODE_PRIVATE
                                ) else CmpPreferencesProvider(
                                    activity,
                                    "OTT_DEFAULT_USER",
                                    Context.MODE_PRIVATE
                                )).getPreferences()
                            if (PrefsHelper.getBoolean(
                                    false,
                                    sharedPreferences,
                                    "OT_ENABLE_MULTI_PROFILE"
                                )
                            ) {
                                isSharedPrefAvailable = true
                                val profileId = defaultMultiProfilePreference.getString(
                                    "OT_ACTIVE_PROFILE_ID",
                                    ""
                                )
                                mOtSharedPreferences =
                                    ProfileSharedPreferences(
                                        activity,
                                        defaultMultiProfilePreference,
                                        profileId
                                    )
                            }
                        }
                        // Example: useCmpDefaultUser false and multi-profile on selects the
                        // ProfileSharedPreferences wrapper; multi-profile off in either mode
                        // selects the plain OT_CMP_DEFAULT_USER store.
                        val targetPreferences: SharedPreferences? = when {
                            CmpManager.useCmpDefaultUser && isSharedPrefAvailable -> preferenceUtils

                            isSharedPrefAvailable -> mOtSharedPreferences

                            else -> defaultMultiProfilePreference
                        }
                        // apply writes the flag asynchronously, so the navigation below does not
                        // wait for it.
                        val editor = targetPreferences!!.edit()
                        editor.putBoolean("OT_CMP_PC_DATA_FETCH_REQUIRED", false)
                        editor.apply()
                    }
                    bannerFragment?.hideProgress()

                    if (isPortrait) {
                        val reason: OTUIDisplayReason =
                            OTUIDisplayReason(
                                210,
                                OTUIDisplayReason.getResponseMessage(210)
                            )
                        val backClickedCoroutine =
                            BackClickedCoroutine(5)
                        backClickedCoroutine.setReason(reason)
                        if (uiHelper != null) {
                            uiHelper!!.sendEvent(backClickedCoroutine, eventListener)
                        }

                        showPreferenceCenter()
                        setFocusedButton(1)
                    } else {
                        showVendorList(null, false, false)
                    }
                }

                // On failure only the progress indicator is hidden and the error logged;
                // navigationState keeps the value the caller set, for example SDK_VL_ACTIVE after
                // code 15.
                override fun onFailure(otErrorResponse: OTResponse) {
                    bannerFragment?.hideProgress()
                    OTLogger.c(
                        "OTCMP",
                        "Failed to fetch PC Data : $otErrorResponse"
                    )
                }
            }
            // Shows the banner's progress indicator for the duration of the request; both
            // callbacks hide it again.
            if (bannerFragment != null) {
                bannerFragment!!.progressBar.visibility = View.VISIBLE
            }

            val context1 = requireContext()
            val cmpApiClient = CmpApiClient(context1)
            // Ties the request to viewLifecycleOwner, which throws if this fragment's view has not
            // been created yet.
            cmpApiClient.fetch(
                context1,
                viewLifecycleOwner,
                PcDataRequest(
                    cmpApiClient,
                    CmpManager.environment,
                    sdk,
                    pcDataResponse
                )
            )
        }
    }

    /**
     * Stores the focus index in the banner's arguments under OT_TV_FOCUSED_BTN; callers use 0 on
     * creation, 1 after the preference center opens and 2 for the vendor list, and nothing happens
     * without a banner or its arguments.
     */
    fun setFocusedButton(buttonIndex: Int) {
        if (bannerFragment != null && bannerFragment!!.getArguments() != null) {
            if (bannerFragment != null) {
                val tvArgs: Bundle = bannerFragment!!.requireArguments()
                if (tvArgs != null) {
                    tvArgs.putInt(
                        "OT_TV_FOCUSED_BTN",
                        buttonIndex
                    )
                }
            }
        }
    }

    /**
     * navigationState values; the back branch of handleAction sends a different event for each and
     * moves to the state of the screen underneath.
     */
    companion object {
        /**
         * Banner screen, also set when leaving the preference center or the SDK vendor list.
         */
        const val DEFAULT_STATE = 0

        /**
         * Represents preference center state
         */
        private const val PC_ACTIVE = 1

        /**
         * Set by code 15; back from it sends event 13 and returns to DEFAULT_STATE.
         */
        private const val SDK_VL_ACTIVE = 3

        /**
         * Represents vendor list page for GV
         */
        private const val GV_VL_ACTIVE = 4

        /**
         * Represents vendor list page for IAB
         */
        private const val IAB_VL_ACTIVE = 5

        /**
         * Back from this state sends event 26 and returns to PC_ACTIVE.
         */
        private const val PV_ACTIVE = 6

        /**
         * Runs on the worker thread started by saveConsentAndDismiss. Consent is saved before any
         * event goes out, so listeners see the saved state; then the action's event and finally
         * event 17 with the interaction label are sent.
         */
        private fun saveConsentOnBackground(
            tvConsentBottomSheetFragment: TvConsentBottomSheetFragment,
            interactionType: String,
            periodicEvent: Int
        ) {
            OTLogger.a("OneTrust", Log.INFO, "Saving Consent on BG thread")

            tvConsentBottomSheetFragment.sdk!!.saveConsent(interactionType)
            tvConsentBottomSheetFragment.uiHelper!!.sendEvent(
                BackClickedCoroutine(periodicEvent),
                tvConsentBottomSheetFragment.eventListener
            )
            // Event 17 with an interaction label is the same close event that handleAction sends
            // when back dismisses the sheet, so listeners get one close event per closing.
            val coroutine = BackClickedCoroutine(17)
            coroutine.interactionType = interactionType


            if (tvConsentBottomSheetFragment.uiHelper != null) {
                tvConsentBottomSheetFragment.uiHelper!!.sendEvent(
                    coroutine,
                    tvConsentBottomSheetFragment.eventListener
                )
            }
        }
    }
}
