/*
 * Runs a full-screen TV bottom sheet that lists vendors in a RecyclerView and shows the selected
 * vendor's details in a child fragment beside it, switching between the "iab" and "google" vendor
 * lists. onCreate resolves the activity context, the UI properties, the preferences store and the
 * parsed vendor list properties. onCreateView then binds the views, wires listeners, applies
 * styles and calls populateVendorListFields, which builds the adapter for the current vendorType
 * and opens the first vendor's details. Key presses arrive in onKey through
 * OTButtonHelper.mapKeyCode and drive the filters, the tab switch and the consent actions. The
 * fields vendorType, selectedAlphabets, purposeMap, lastFocusedPosition and forwardingFocus are
 * shared across these calls.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.app.Dialog
import android.app.UiModeManager
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lansano.otpublishers.headless.Internal.Event.OTEventListener
import com.lansano.otpublishers.headless.Internal.Helper.ErrorLogger
import com.lansano.otpublishers.headless.Internal.Helper.OTHelper
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.OTUtils
import com.lansano.otpublishers.headless.Internal.Preferences.MultiProfilePreferences
import com.lansano.otpublishers.headless.Internal.Preferences.PreferenceHelper
import com.lansano.otpublishers.headless.Internal.Preferences.PreferencesBuilder
import com.lansano.otpublishers.headless.Internal.Preferences.ProfilePreferences
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.uiutils.OTVendorUtils
import com.lansano.otpublishers.headless.R
import com.lansano.otpublishers.headless.UI.Helper.OTButtonHelper
import com.lansano.otpublishers.headless.UI.Helper.OTUiHelper
import com.lansano.otpublishers.headless.UI.TVUI.datautils.TvDataUtils
import com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty
import com.lansano.otpublishers.headless.UI.UIProperty.CmpUiProperties
import com.lansano.otpublishers.headless.UI.UIProperty.VendorListProperty
import com.lansano.otpublishers.headless.UI.mobiledatautils.UcpDataLoader
import com.lansano.otpublishers.headless.accessibility.AccessibilityUtils
import com.lansano.otpublishers.headless.cmp.CmpConfig
import com.lansano.otpublishers.headless.cmp.CmpDataParser
import com.lansano.otpublishers.headless.cmp.ui.ColorHelper
import com.lansano.otpublishers.headless.cmp.ui.tv.TvHelper
import com.lansano.otpublishers.headless.cmp.ui.tv.adapters.TvGoogleVendorAdapter
import com.lansano.otpublishers.headless.cmp.ui.tv.adapters.TvIabVendorAdapter
import org.json.JSONException
import org.json.JSONObject

/**
 * Registers itself as the key listener and the focus-change listener on each interactive view, so
 * onKey and onFocusChange must tell the views apart by id. It also acts as the vendor-list
 * listener handed to the detail fragments and to the purpose filter screen.
 */
class VendorListTvFragment : BottomSheetDialogFragment(),View.OnKeyListener , OTVendorUtils.ItemListener,View.OnFocusChangeListener{
    /**
     * Assigned in onCreate from the hosting activity and then used for preferences, accessibility
     * checks, system services and adapter construction, so no method that reads it may run before
     * onCreate.
     */
    private lateinit var context: FragmentActivity

    /**
     * isPurposeFilterApplied and purposeMap are updated together in onPurposeFilterUpdated, where
     * the flag becomes true exactly when the map is non-empty. The IAB adapter constructor and
     * showFirstIabVendor read both, and isFilterSelected reports the filter icon as selected
     * whenever the map is non-null and non-empty.
     */
    var isPurposeFilterApplied = false
    var purposeMap: HashMap<String, String>? = HashMap()

    /**
     * To fetch the Vendor Details which needs to be displayed on the UI
     * */
    var otPublishersSdk: OTPublishersHeadlessSDK? = null

    /**
     * setupIabVendors and setupGoogleVendors return early while this or otPublishersSdk is null.
     * If either is still unset when the view is created, no adapter is built and no vendor details
     * are shown.
     */
    var otVendorUtils: OTVendorUtils? = null
    /**
     * Each is replaced by a new instance every time its setup method runs. vendorList displays
     * only the adapter that matches vendorType, and key handling checks vendorType before it
     * refreshes either one.
     */
    var iabAdapter: TvIabVendorAdapter? = null
    var googleAdapter: TvGoogleVendorAdapter? = null

    lateinit var vendorList : RecyclerView
    lateinit var vlMainLyt : RelativeLayout
    lateinit var pcButtonLyt: LinearLayout
    lateinit var btnVlConfirm : Button
    lateinit var btnVlAccept : Button
    lateinit var btnVlReject : Button
    lateinit var vlBack :ImageView
    lateinit var vlFilter: ImageButton
    lateinit var filterAlphabetAF: Button
    lateinit var filterAlphabetGL: Button
    lateinit var filterAlphabetMR: Button
    lateinit var filterAlphabetSZ: Button
    lateinit var buttonTab: Button
    lateinit var buttonDivider: View
    lateinit var tabButtonDivider: View
    lateinit var vlTitle : TextView
    lateinit var btnClose: Button
    lateinit var vlCloseIcon : ImageButton
    lateinit var vlCloseIconLabel: TextView
    /**
     * The four redirector views stay in their layout state unless initListeners finds a screen
     * reader enabled, in which case they become visible. Once visible, gaining focus makes each
     * one push focus on to the list, the detail pane or the selected filter button.
     */
    lateinit var focusRedirectorViewForRVItems : View
    lateinit var leftFocusRedirectorViewForDetailsPage: View
    lateinit var rightFocusRedirectorViewForDetailsPage: View
    lateinit var filterFocusRedirectorView: View

    /**
     * Records the list position passed to showVendorDetails, even when the vendor id is empty.
     * scrollToLastPosition later scrolls to and focuses the item at this position.
     */
    var lastFocusedPosition = 0
    /**
     * Set to true whenever focus is pushed into the detail fragment and reset to false in
     * onItemSelected. With mapped key code 24 on a consent button, onKey reads this flag to choose
     * between restoring focus in the detail fragment and refreshing the adapter.
     */
    var forwardingFocus = false
    /**
     * selectedAlphabetFilter holds a single range key ("A_F", "G_L", "M_R" or "S_Z") that decides
     * which filter button regains focus. selectedAlphabets holds every range key currently
     * selected and may contain several. onCreate resets them to "A_F" and an empty list, and until
     * then the ?. calls on the list do nothing.
     */
    var selectedAlphabetFilter: String? = null
    var selectedAlphabets: ArrayList<String>? = null
    /**
     * Compared case-insensitively with "iab" and "google" in most places. switchVendorTab instead
     * treats any value other than the exact string "iab" as the google tab.
     */
    var vendorType: String = "iab"

    var vendorListUIProperty: VendorListProperty? = null
    var otUIProperty: CmpUiProperties? = null
    /**
     * Both are assigned only inside showVendorDetails. forwardFocusToVendorDetails,
     * forwardFocusToVendorDetailsStart and the mapped code 24 branch of onKey read them directly,
     * so those paths need a detail fragment of the current type to have been shown first.
     */
    lateinit var vendorDetailTVFragment: TvToggleFragment
    lateinit var googleVendorDetailTVFragment: GoogleVendorDetailTvFragment

    var tvDataUtils: TvDataUtils? = null
    /**
     * When this is non-null, consent button actions go to its onConsentButtonClicked. Otherwise
     * handleConsentAction falls back to OTButtonHelper.handleButtonAction.
     */
    var listener: TvConsentBottomSheetFragment? = null
    var eventListener: OTEventListener? = null

    /**
     * Function to set UI elements of the Vendor list screen.
     * Includes setting alphabet filter buttons and the alphabet filter icon.
     * @param uiProperty
     * @param backgroundColor
     * @param textColor
     */
    @RequiresApi(api = 21)
    fun applyFilterButtonStyles(uiProperty: CmpUiProperties, backgroundColor: String?, textColor: String?){
        // A non-empty themeStyle on the confirm button selects the themed path. In that path the
        // four alphabet buttons are always styled as unselected and only the filter icon gets its
        // real selection state. Otherwise the passed colors are applied, and applyFilterViewColors
        // does nothing when either color is null.
        val confirmButton: ButtonProperty = uiProperty.confirmMyChoiceProperty
        if(!confirmButton.themeStyle.isNullOrEmpty()){
            OTButtonHelper.applyFilterStyle(false,filterAlphabetAF,false, confirmButton, uiProperty.filterColors)
            OTButtonHelper.applyFilterStyle(false,filterAlphabetGL,false, confirmButton, uiProperty.filterColors)
            OTButtonHelper.applyFilterStyle(false,filterAlphabetMR,false, confirmButton, uiProperty.filterColors)
            OTButtonHelper.applyFilterStyle(false,filterAlphabetSZ,false, confirmButton, uiProperty.filterColors)
            OTButtonHelper.applyFilterStyle(false,vlFilter,isFilterSelected(vlFilter), confirmButton, uiProperty.filterColors)
        }
        else{
            applyFilterViewColors(backgroundColor, textColor, filterAlphabetAF, uiProperty)
            applyFilterViewColors(backgroundColor, textColor, filterAlphabetGL, uiProperty)
            applyFilterViewColors(backgroundColor, textColor, filterAlphabetMR, uiProperty)
            applyFilterViewColors(backgroundColor, textColor, filterAlphabetSZ, uiProperty)
            applyFilterViewColors(backgroundColor, textColor, vlFilter, uiProperty)
        }
    }

    /**
     * Function to set the key and focus listeners of the vendor list TV screen.
     * Also shows the accessibility focus bridges when required.
     */
    fun initListeners(){
        // With a screen reader on, moving left from the consent buttons or the tab lands on the
        // right bridge. Its focus listener calls forwardFocusFromButtons, which moves focus into
        // the detail fragment.
        if (AccessibilityUtils.isScreenReaderEnabled(context)) {
            focusRedirectorViewForRVItems.visibility = View.VISIBLE
            rightFocusRedirectorViewForDetailsPage.visibility = View.VISIBLE
            leftFocusRedirectorViewForDetailsPage.visibility = View.VISIBLE
            filterFocusRedirectorView.visibility = View.VISIBLE

            btnVlConfirm.nextFocusLeftId = R.id.vl_accessibility_focus_bridge_right
            btnVlAccept.nextFocusLeftId = R.id.vl_accessibility_focus_bridge_right
            btnVlReject.nextFocusLeftId = R.id.vl_accessibility_focus_bridge_right
            buttonTab.nextFocusLeftId = R.id.vl_accessibility_focus_bridge_right
        }
        // The same key and focus listener is attached to every control, including the close button
        // and close icon. The order of attachment does not matter because dispatch happens by view
        // id.
        vlBack.setOnKeyListener(this)
        btnVlReject.setOnKeyListener(this)
        btnVlAccept.setOnKeyListener(this)
        btnVlConfirm.setOnKeyListener(this)
        vlFilter.setOnKeyListener(this)
        filterAlphabetAF.setOnKeyListener(this)
        filterAlphabetGL.setOnKeyListener(this)
        filterAlphabetMR.setOnKeyListener(this)
        filterAlphabetSZ.setOnKeyListener(this)
        buttonTab.setOnKeyListener(this)
        vlBack.onFocusChangeListener = this
        btnVlReject.onFocusChangeListener = this
        btnVlAccept.onFocusChangeListener = this
        btnVlConfirm.onFocusChangeListener = this
        vlFilter.onFocusChangeListener = this
        filterAlphabetAF.onFocusChangeListener = this
        filterAlphabetGL.onFocusChangeListener = this
        filterAlphabetMR.onFocusChangeListener = this
        filterAlphabetSZ.onFocusChangeListener = this
        buttonTab.onFocusChangeListener = this
        btnClose.onFocusChangeListener = this
        btnClose.setOnKeyListener(this)
        vlCloseIcon.setOnKeyListener(this)
        vlCloseIcon.onFocusChangeListener = this

        // Each bridge acts only when it gains focus and ignores focus loss, so focus that passes
        // through a bridge is sent straight on to its target.
        focusRedirectorViewForRVItems.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                forwardFocusFromRvItems()
            }
        }

        rightFocusRedirectorViewForDetailsPage.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                forwardFocusFromButtons()
            }
        }

        leftFocusRedirectorViewForDetailsPage.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                forwardFocusFromDetailItems()
            }
        }

        filterFocusRedirectorView.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                forwardFocusFromFilter()
            }
        }
    }

    /**
     * This function decides which button view to be focused when the alphabet bar is navigated
     */
    fun restoreFilterFocus(){
        // Maps the stored range key to its button. A null or unknown key yields no view, and in
        // that case nothing is requested.
        val focusableView: Button? = when (selectedAlphabetFilter) {
            "A_F" -> filterAlphabetAF
            "G_L" -> filterAlphabetGL
            "M_R" -> filterAlphabetMR
            "S_Z" -> filterAlphabetSZ
            else -> null
        }
        focusableView?.let { view ->
            ViewCompat.setImportantForAccessibility(view, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES)
            // The focus request and both accessibility events are posted with a 300 ms delay. They
            // therefore run after the current focus change finishes, not inside the bridge's own
            // focus callback.
            view.postDelayed({
                view.requestFocus()
                view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
            }, 300L)
        }
    }

    /**
     * This function facilitates the focus to the selected index of the button in the alphabet filter.
     */
    fun focusSelectedFilterButton(){
        // Uses the same key-to-button mapping as restoreFilterFocus, but requests focus at once
        // and sends no accessibility events. An unknown key leaves focus where it is.
        when (selectedAlphabetFilter) {
            "A_F" -> {
                filterAlphabetAF.requestFocus()
            }
            "G_L" -> {
                filterAlphabetGL.requestFocus()
            }
            "M_R" -> {
                filterAlphabetMR.requestFocus()
            }
            "S_Z" -> {
                filterAlphabetSZ.requestFocus()
            }
        }
    }

    /**
     * Function to handle vendor detail data population and decide the fragment in RHS of the vendor list TV screen to be navigated, TvToggleFragment for IAB or GoogleVendorDetailTvFragment for Google.
     * @param position
     * @param vendorId
     */
    fun showVendorDetails(position: Int, vendorId: String) {
        lastFocusedPosition = position
        // An empty id returns with the pane unchanged; onItemSelected turns a null id into "". On
        // the "iab" path the id must also parse as an Int, because of the toInt call below, and
        // the placeholder id "0" from toggleAlphabetFilter parses to 0.
        if(!OTUtils.isNullOrEmpty(vendorId)) {
            if ("iab".equals(this.vendorType, true)) {
                // Fetching the details for the selected item
                if (otPublishersSdk?.getVendorDetails("iab", vendorId) == null) {
                    otPublishersSdk?.reInitVendorArray()
                }
                otPublishersSdk?.let { sdk ->
                    val detailFragment = TvToggleFragment()
                    val bundle = Bundle()
                    bundle.putString("FRAGMENT_TAG", "OT_VENDOR_DETAILS")
                    detailFragment.arguments = bundle
                    detailFragment.vendorListListener = this
                    detailFragment.otPublishersHeadlessSDK = sdk
                    // The "iab" path looks up details by integer id, while the "google" path at
                    // the later lookup passes the type string and the id string.
                    detailFragment.vendorDetails = detailFragment.otPublishersHeadlessSDK?.getVendorDetails(vendorId.toInt())
                    detailFragment.eventListener = eventListener
                    vendorDetailTVFragment = detailFragment
                    otUIProperty?.let { uiProperty ->
                        TvToggleFragment.otUIProperty = uiProperty
                    }
                    // Every call builds a new detail fragment and replaces the one currently
                    // shown, so selecting the same vendor twice still creates two instances.
                    showDetailFragment(vendorDetailTVFragment)
                }
            }
            else if("google".equals(this.vendorType, true)) {
                // Fetching the details for the selected item
                if (otPublishersSdk?.getVendorDetails("google", vendorId) == null) {
                    otPublishersSdk?.reInitVendorArray()
                }
                otPublishersSdk?.let { sdk ->
                    val detailFragment = GoogleVendorDetailTvFragment()
                    val bundle = Bundle()
                    bundle.putString("FRAGMENT_TAG", "OT_VENDOR_DETAILS")
                    detailFragment.arguments = bundle
                    detailFragment.vendorListListener = this
                    detailFragment.otPublishersHeadlessSDK = sdk
                    // Same flow as the "iab" branch, but the google detail fragment receives
                    // details through the string-keyed lookup and its class-level UI property.
                    detailFragment.vendorDetails = detailFragment.otPublishersHeadlessSDK?.getVendorDetails("google", vendorId)
                    detailFragment.eventListener = eventListener
                    googleVendorDetailTVFragment = detailFragment
                    otUIProperty?.let { uiProperty ->
                        GoogleVendorDetailTvFragment.otUIProperty = uiProperty
                    }
                    showDetailFragment(googleVendorDetailTVFragment)
                }
            }
        }
    }

    /**
     * Function to set the accessibility behaviour of the back button, which dismisses the vendor list screen.
     */
    fun setupBackButtonAccessibility(){
        // The back icon becomes important for accessibility only on the next message-loop pass.
        // Its delegate advertises a click action and answers that action by making the icon
        // unimportant and then dismissing the dialog, the same steps as the mapped code 21 key
        // path in onKey.
        vlBack.post { vlBack.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES }
        vlBack.contentDescription = otUIProperty?.backButtonProperty?.description()
        vlBack.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.addAction(AccessibilityNodeInfo.ACTION_CLICK)
            }

            override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
                if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                    vlBack.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                    dismiss()
                    return true
                }
                return super.performAccessibilityAction(host, action, args)
            }
        }
    }

    /**
     * Function to clear the selected alphabets in the alphabet filter.
     * This function will be called when the tab is switched between IAB and Google.
     */
    @RequiresApi(api = 21)
    fun clearAlphabetFilter() {
        // Empties the selection list but leaves selectedAlphabetFilter as it was. It repaints the
        // buttons with the confirm-button colors directly, without checking themeStyle;
        // switchVendorTab calls applyFilterButtonStyles right after this to handle the themed
        // case.
        selectedAlphabets?.clear()
        filterAlphabetSZ.isSelected = false
        filterAlphabetGL.isSelected = false
        filterAlphabetMR.isSelected = false
        filterAlphabetAF.isSelected = false
        otUIProperty?.let { uiProperty ->
            val confirmButton: ButtonProperty = uiProperty.confirmMyChoiceProperty
            applyFilterViewColors(confirmButton.backgroundColor, confirmButton.resolvedTextColor(), filterAlphabetAF, uiProperty)
            applyFilterViewColors(confirmButton.backgroundColor, confirmButton.resolvedTextColor(), filterAlphabetGL, uiProperty)
            applyFilterViewColors(confirmButton.backgroundColor, confirmButton.resolvedTextColor(), filterAlphabetMR, uiProperty)
            applyFilterViewColors(confirmButton.backgroundColor, confirmButton.resolvedTextColor(), filterAlphabetSZ, uiProperty)
        }
    }

    /**
     * This function is used to set the UI properties to the Alphabet filter buttons.
     * Also allows to select multiple alphabet buttons in the filter.
     * @param alphabet
     * @param vendor
     */
    fun toggleAlphabetFilter(alphabet : String, vendor : Button) {
        // Example: with selectedAlphabets ["A_F", "M_R"] and filter "M_R", deselecting M_R leaves
        // ["A_F"], and because "M_R" is no longer present the filter becomes the last entry,
        // "A_F". Deselecting A_F then empties the list and the filter falls back to "A_F".
        // Selecting G_L sets the filter to "G_L" and appends it.
        vendor.isSelected = !vendor.isSelected
        if (!vendor.isSelected) {
            selectedAlphabets?.remove(alphabet)
            val confirmButton = otUIProperty?.confirmMyChoiceProperty
            updateAlphabetButton(vendor, false, confirmButton?.backgroundColor, confirmButton?.resolvedTextColor())
            selectedAlphabets?.let { list ->
                if(list.isEmpty())
                    selectedAlphabetFilter = "A_F"
                else if (!list.contains(selectedAlphabetFilter) && !list.isEmpty())
                    selectedAlphabetFilter = list.last()
            }
        } else {
            selectedAlphabetFilter = alphabet
            selectedAlphabets?.add(alphabet)
            val filterColors = otUIProperty?.filterColors
            updateAlphabetButton(vendor, true, filterColors?.selectedBackgroundColor, filterColors?.selectedTextColor)
        }
        // Set the vendor list according to the alphabet filter if the selected vendor is iab
        if ("iab".equals(vendorType, true)) {
            // The adapter receives the current selection list as its bracket, and filterVendors
            // then returns the filtered vendors for that bracket.
            selectedAlphabets?.let { list ->
                iabAdapter?.alphabetBracket = list
            }
            val vendors = iabAdapter?.filterVendors()
            // When no vendor matches, a placeholder row is added to the returned list, the list is
            // refreshed at position 0 and showVendorDetails is called with the id "0". The early
            // return skips the refresh below. A null result, when there is no adapter, falls
            // through to calls that do nothing.
            if (vendors != null && vendors.isEmpty()) {
                addEmptyVendorItem(vendors)
                iabAdapter?.focusedPosition = 0
                iabAdapter?.notifyDataSetChanged()
                showVendorDetails(0, "0")
                return
            }
            iabAdapter?.focusedPosition = 0
            iabAdapter?.notifyDataSetChanged()
        } else if ("google".equals(vendorType, true)) {
            // Set the vendor list according to the alphabet filter if the selected vendor is google
            selectedAlphabets?.let { list ->
                googleAdapter?.alphabetBracket = list
            }
            val vendors = googleAdapter?.filterVendors()
            if (vendors != null && vendors.isEmpty()) {
                addEmptyVendorItem(vendors)
                googleAdapter?.focusedPosition = 0
                googleAdapter?.notifyDataSetChanged()
                showVendorDetails(0, "0")
                return
            }
            googleAdapter?.focusedPosition = 0
            googleAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Adds a placeholder item shown when no vendor matches the alphabet filter.
     */
    fun addEmptyVendorItem(vendors: ArrayList<JSONObject>) {
        // The placeholder row carries the empty-list text under "name" and the flag
        // IS_EMPTY_OBJECT. A JSONException is only logged, so the object is added to the list even
        // if it was not fully filled.
        val obj = JSONObject()
        try {
            obj.put("name", vendorListUIProperty?.emptyListProperty()?.emptyText())
            obj.put("IS_EMPTY_OBJECT", true)
        } catch (e: JSONException) {
            OTLogger.logMessage("TvSDKListFilter", "JSONException : $e")
        }
        vendors.add(obj)
    }

    /**
     * Function to apply the UI properties to the Alphabet buttons in the alphabet filter.
     * Will change if the button is selected or not.
     * @param btn
     * @param isSelected
     * @param backgroundColor
     * @param textColor
     */
    @RequiresApi(api = 21)
    fun updateAlphabetButton(btn: Button, isSelected: Boolean, backgroundColor: String?, textColor: String?) {
        // When a theme style exists, the passed colors are ignored and the selection flag alone
        // decides the themed look. Without one, colors are applied only when otUIProperty is
        // present, and then only if both colors are non-null.
        val themeStyle = otUIProperty?.confirmMyChoiceProperty?.themeStyle
        if (themeStyle != null && themeStyle.isNotEmpty()) {
            OTButtonHelper.applyFilterStyle(false, btn, isSelected, otUIProperty?.confirmMyChoiceProperty, otUIProperty?.filterColors)
            return
        }
        otUIProperty?.let { uiProperty ->
            applyFilterViewColors(backgroundColor, textColor, btn, uiProperty)
        }
    }

    /**
     * Function to redirect the focus to the last focused item of the IAB or Google vendor details fragment.
     */
    fun forwardFocusToVendorDetails(){
        // The observer calls restoreLastFocus on each ON_RESUME of the detail fragment. A
        // lifecycle observer added to a fragment that is already resumed receives ON_RESUME at
        // once, and every call adds one more observer that stays registered.
        forwardingFocus = true
        if("iab".equals(vendorType,true)){
            vendorDetailTVFragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    vendorDetailTVFragment.restoreLastFocus()
                }
            })
        }
        else if("google".equals(vendorType,true)){
            googleVendorDetailTVFragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    googleVendorDetailTVFragment.restoreLastFocus()
                }
            })
        }

        // The consent buttons give up focus so that they do not keep it while focus moves to the
        // detail pane.
        btnVlReject.clearFocus()
        btnVlAccept.clearFocus()
        btnVlConfirm.clearFocus()
    }

    /**
     * Function to redirect the focus to the first item of the IAB or Google vendor details fragment.
     */
    fun forwardFocusToVendorDetailsStart(){
        // Works like forwardFocusToVendorDetails, except that the detail fragment focuses its
        // first item instead of the last one it had focused.
        forwardingFocus = true
        if("iab".equals(vendorType,true)){
            vendorDetailTVFragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    vendorDetailTVFragment.focusFirstItem()
                }
            })
        }
        else if("google".equals(vendorType,true)){
            googleVendorDetailTVFragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    googleVendorDetailTVFragment.focusFirstItem()
                }
            })
        }

        btnVlReject.clearFocus()
        btnVlAccept.clearFocus()
        btnVlConfirm.clearFocus()
    }

    /**
     * When the RecyclerView items are focused, the focus is redirected to the Google/Iab detail fragment.
     * */
    private fun forwardFocusFromRvItems() {
        // Called when the bridge next to the list items gains focus. It sends focus into the
        // detail pane, using the same path as the button-side bridge.
        OTLogger.log("TVVendorList", 3, "Forwarding focus to last focused item, called from RV item section.")
        forwardingFocus = true
        forwardFocusToVendorDetails()
    }

    /**
     * When the detail items are focused, the focus is redirected to the IAB/Google RecyclerView items.
     * */
    private fun forwardFocusFromDetailItems() {
        OTLogger.log("TVVendorList", 3, "Forwarding focus to last RV item, called from details and subgroup list items.")
        // Called when the left bridge gains focus. It returns focus to the list item at
        // lastFocusedPosition.
        scrollToLastPosition()
    }

    /**
     * When the buttons are focused, the focus is redirected to the Google/Iab detail fragment.
     * */
    private fun forwardFocusFromButtons() {
        OTLogger.log("TVVendorList", 3, "Forwarding focus to last focused item, called from Button section.")
        forwardingFocus = true
        forwardFocusToVendorDetails()
    }

    /**
     * When the filter items are focused, the focus is returned to the selected alphabet filter button.
     * */
    private fun forwardFocusFromFilter() {
        OTLogger.log("TVVendorList", 3, "Forwarding focus to last focused item in filter section.")
        restoreFilterFocus()
    }

    /**
     * This function shows the details of the first item of the IAB vendor list on the LHS.
     * */
    fun showFirstIabVendor(){
        // With a purpose filter active, the vendors come from getVendorsByPurpose, which is given
        // the purpose map (or an empty map when that is null) and the SDK's full "iab" list. If
        // otVendorUtils is null, vendors stays null and nothing is shown.
        var vendors: JSONObject? = null
        if(isPurposeFilterApplied){
            val vendorUtils = otVendorUtils
            if (vendorUtils != null) {
                vendors = vendorUtils.getVendorsByPurpose(purposeMap ?: HashMap(), otPublishersSdk?.getVendorListUI("iab"))
            }
        } else{
            vendors = otPublishersSdk?.getVendorListUI("iab")
        }
        if (vendors != null && vendors.length() > 0) {
            // names() returns null only for an empty JSONObject, and the length check above rules
            // that out. The first name returned becomes the id passed to showVendorDetails at
            // position 0.
            val names = vendors.names()!!
            val sdkId = names.getString(0)
            showVendorDetails(0, sdkId)
        }
    }

    /**
     * This function facilitates the UI settings for the vendor list screen.
     * */
    @RequiresApi(api = 21)
    fun populateVendorListFields(){
        try {
            vlTitle.visibility = View.VISIBLE
            // The divider is hidden only when both the accept and reject buttons are GONE. For
            // example, accept GONE with reject VISIBLE keeps it visible, and both GONE hide it.
            if (btnVlAccept.visibility == View.GONE) {
                if (btnVlReject.visibility == View.GONE) {
                    buttonDivider.visibility = View.GONE
                } else {
                    buttonDivider.visibility = View.VISIBLE
                }
            } else {
                buttonDivider.visibility = View.VISIBLE
            }
            // The tab button and its divider, which lead to the google list, appear only when the
            // stored preferences report the google vendor list as enabled.
            if (PreferenceHelper(context).isGoogleVendorListEnabled()) {
                buttonTab.visibility = View.VISIBLE
                tabButtonDivider.visibility = View.VISIBLE
            } else {
                buttonTab.visibility = View.GONE
                tabButtonDivider.visibility = View.GONE
            }
            // Points the back icon's up-navigation at itself, so pressing up on it keeps focus
            // there.
            vlBack.nextFocusUpId = R.id.ot_vl_back

            // Builds and attaches the adapter for the current tab. Any JSONException from that
            // setup is caught below and logged.
            if ("iab".equals(vendorType, true)) {
                setupIabVendors()
            }
            if ("google".equals(vendorType, true)) {
                setupGoogleVendors()
            }
        } catch (e: JSONException) {
            ErrorLogger.logError("error while populating VL fields", e.message, "TVVendorList")
        }
    }

    /**
     * It scrolls to the last selected vendor in the recyclerview and maintains the accessibility focus
     * */
    fun scrollToLastPosition() {
        // Scrolls first and then looks up the item view after 500 ms, giving the RecyclerView time
        // to lay out the row. If the row is still not laid out, findViewByPosition returns null
        // and no focus or event is sent.
        vendorList.scrollToPosition(lastFocusedPosition)
        vendorList.postDelayed({
            vendorList.layoutManager?.findViewByPosition(lastFocusedPosition)?.let { item ->
                item.requestFocus()
                item.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }
        }, 500L)
    }

    fun onItemSelected(position: Int, vendorId: String?) {
        // Clearing the flag means the next mapped code 24 press on a consent button refreshes the
        // list instead of restoring focus in the detail pane.
        forwardingFocus = false
        showVendorDetails(position, vendorId ?: "")
    }

    /**
     * Shows the given detail fragment on the RHS and clears the focus of the buttons once it is resumed.
     * */
    fun showDetailFragment(f: Fragment) {
        // Every shown vendor adds a back stack entry to the child fragment manager. commit runs
        // asynchronously, so the observer below clears the consent buttons' focus only once the
        // new fragment reaches ON_RESUME.
        val ft = childFragmentManager.beginTransaction()
        ft.replace(R.id.ot_vl_detail_container, f)
            .addToBackStack(null).commit()
        f.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                btnVlReject.clearFocus()
                btnVlAccept.clearFocus()
                btnVlConfirm.clearFocus()
            }
        })
    }

    /**
     * This function is used by the detail fragment to pass on a key event.
     * */
    fun handleKeyFromDetails(keyCode: Int) {
        // key codes as mapped by OTButtonHelper.mapKeyCode
        if (keyCode == 24) {
            // Mapped code 24 redraws whichever adapter matches vendorType. Mapped code 22 is
            // checked separately and moves focus to the confirm button.
            if ("iab".equals(vendorType, true) ) {
                iabAdapter?.notifyDataSetChanged()
            }
            if ("google".equals(vendorType, true)) {
                googleAdapter?.notifyDataSetChanged()
            }
        }
        if(keyCode == 22){
            btnVlConfirm.requestFocus()
        }
    }

    /**
     * This function is used as a callback when the user makes certain selections. The selections are stored in the purpose map.
     * An empty purpose map indicates no selection of filters.
     * */
    fun onPurposeFilterUpdated(updatedPurposes: MutableMap<String, String>) {
        // The argument must be a HashMap at runtime, or this cast throws. Only the IAB adapter is
        // refreshed here, and the filter icon that opens the purpose filter is hidden on the
        // google tab. An empty map turns the purpose filter off.
        val purposes = updatedPurposes as HashMap<String, String>
        isPurposeFilterApplied = purposes.isNotEmpty()
        this.purposeMap = purposes
        // Restyles the filter icon as unfocused, so updateFilterFocus picks the selected or normal
        // colors from the new map.
        otUIProperty?.let { uiProperty ->
            uiProperty.confirmMyChoiceProperty?.let { buttonProperty ->
                updateFilterFocus(false, vlFilter, buttonProperty)
            }
        }
        iabAdapter?.setPurposeFilterApplied(!purposes.isEmpty())
        iabAdapter?.setPurposeMap(purposes)
        iabAdapter?.filterVendors()
        iabAdapter?.refreshVendors()
        iabAdapter?.notifyDataSetChanged()
        vlFilter.isSelected = isFilterSelected(vlFilter)

        // Shows the first vendor of the newly filtered IAB list. A JSONException there is logged
        // and leaves the previous details on screen.
        try {
            showFirstIabVendor()
        } catch (e: JSONException) {
            OTLogger.logError("TVVendorList", "error while setting first vendor detail,err $e")
        }
    }

    /**
     * Function to apply the focus state and accessibility description to an alphabet filter button or the filter icon.
     * @param hasFocus
     * @param view
     * @param buttonProperty
     */
    @RequiresApi(api = 21)
    fun updateFilterFocus(hasFocus : Boolean, view: View?, buttonProperty : ButtonProperty) {
        // The accessibility description is rebuilt only when accessibility is enabled. Buttons use
        // their visible text, and the icon uses the purpose-filter state of vlFilter.
        if (AccessibilityUtils.isAccessibilityEnabled(context)) {
            if (view is Button) {
                view.contentDescription = otUIProperty?.filterButtonDescription?.let { description ->
                    AccessibilityUtils.getFilterButtonDescription(description, view.text.toString(),true,hasFocus,isFilterSelected(view),otUIProperty?.selectedText ?: "Selected")
                }
            } else if (view is ImageButton) {
                view.contentDescription = otUIProperty?.filterIconDescription?.let { description ->
                    AccessibilityUtils.getFilterIconDescription(description,true,hasFocus,isFilterSelected(vlFilter),otUIProperty?.selectedText ?: "Selected")
                }
            }
        }
        // A focused view takes the themed focus style when a theme exists. Otherwise the focus
        // colors are applied only if both the focus background and the focus text color are set,
        // and if not, the view keeps its current look.
        if (hasFocus) {
            if (!OTUtils.isNullOrEmpty(buttonProperty.themeStyle) && view != null) {
                OTButtonHelper.applyFilterStyle(true,view,false, otUIProperty?.confirmMyChoiceProperty,otUIProperty?.filterColors)
                return
            }
            if(!OTUtils.isNullOrEmpty(buttonProperty.focusBackgroundColor) && !OTUtils.isNullOrEmpty(buttonProperty.focusTextColor)) {
                view?.background?.setTint(ColorHelper.parseColor(Color.GREEN, buttonProperty.focusBackgroundColor))
                when (view) {
                    is Button -> view.setTextColor(ColorHelper.parseColor(Color.GRAY, buttonProperty.focusTextColor))
                    is ImageButton -> ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(ColorHelper.parseColor(Color.GRAY, buttonProperty.focusTextColor)))
                }
            }
        } else if (view != null) {
                // An unfocused view is painted by its selection state: the themed selected style
                // or the filter's selected colors when selected, and the themed plain style or the
                // button's base colors when not. A null view is skipped.
                if (isFilterSelected(view)) {
                    if (!OTUtils.isNullOrEmpty(buttonProperty.themeStyle) ) {
                        OTButtonHelper.applyFilterStyle(false, view, true,otUIProperty?.confirmMyChoiceProperty,otUIProperty?.filterColors)
                        return
                    }
                    view.background?.setTint(ColorHelper.parseColor(Color.GREEN, otUIProperty?.filterColors?.selectedBackgroundColor))
                    when (view) {
                        is Button -> {
                            view.setTextColor(
                                ColorHelper.parseColor(
                                    Color.GRAY,
                                    otUIProperty?.filterColors?.selectedTextColor
                                )
                            )
                        }
                        is ImageButton -> ImageViewCompat.setImageTintList(view,
                            ColorStateList.valueOf(
                                ColorHelper.parseColor(
                                    Color.GRAY,
                                    otUIProperty?.filterColors?.selectedTextColor
                                )
                            ))
                    }
                } else if (!OTUtils.isNullOrEmpty(buttonProperty.themeStyle)){
                    OTButtonHelper.applyFilterStyle(false, view, false,otUIProperty?.confirmMyChoiceProperty,otUIProperty?.filterColors)
                }else{
                    view.background?.setTint(ColorHelper.parseColor(Color.GREEN, buttonProperty.backgroundColor))
                    when (view) {
                        is Button -> view.setTextColor(
                            ColorHelper.parseColor(
                                Color.GRAY,
                                buttonProperty.resolvedTextColor()
                            )
                        )
                        is ImageButton -> ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(
                            ColorHelper.parseColor(Color.GRAY,
                                buttonProperty.resolvedTextColor())
                        ))
                    }
                }
            }
        }

    /**
     * This function is used to set the UI properties to the alphabet filter button and filter icon.
     * @param backgroundColor
     * @param textColor
     * @param view
     * @param uiProperty
     */
    @RequiresApi(api = 21)
    fun applyFilterViewColors(backgroundColor: String?, textColor: String?, view: View, uiProperty: CmpUiProperties) {
        // Both colors must be non-null or nothing changes. On the filter icon, an active purpose
        // filter replaces both colors with the filter's selected colors, so the icon keeps showing
        // that a filter is on.
        if (backgroundColor != null && textColor != null) {
            view.background.setTint(ColorHelper.parseColor(Color.BLACK, backgroundColor))

            when (view) {
                is Button -> view.setTextColor(ColorHelper.parseColor(Color.GRAY, textColor))
                is ImageButton -> {
                    var iconColor: String? = textColor

                    if (isFilterSelected(view)) {
                        val filterColors = uiProperty.filterColors
                        iconColor = filterColors.selectedTextColor
                        view.background.setTint(ColorHelper.parseColor(Color.BLACK, filterColors.selectedBackgroundColor))
                    }
                    ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(ColorHelper.parseColor(Color.GRAY, iconColor)))
                }
            }
        }
    }

    /**
     * Function to hand a button action over to the preference center TV fragment,
     * or to let OTButtonHelper handle it with the given event when no such fragment is set.
     */
    fun handleConsentAction(position: Int, eventName: String) {
        // Copies the listener into a local value so that the null check and the call act on the
        // same reference.
        val consentListener = listener
        if (consentListener != null) {
            consentListener.onConsentButtonClicked(position)
            return
        }
        OTButtonHelper.handleButtonAction(activity,otPublishersSdk,eventListener,eventName,tvDataUtils)
    }

    /**
     * This function is used to check if the filter button is selected or not by using the alphabet index.
     * @param button
     */
    fun isFilterSelected(button: View): Boolean {
        // Any non-Button view, meaning the filter icon, counts as selected when purposeMap is
        // non-empty. A button counts as selected when a range key is in selectedAlphabets and the
        // button's text starts with that range's letter; for example, "G_L" selected makes a
        // button whose text starts with "G" report true.
        if (button !is Button) {
            val purposes = purposeMap
            return purposes != null && !purposes.isEmpty()
        }
        return isAlphabetSelected(button, "A_F", "A") ||
                isAlphabetSelected(button, "G_L", "G") ||
                isAlphabetSelected(button, "M_R", "M") ||
                isAlphabetSelected(button, "S_Z", "S")
    }

    /**
     * This function is used to check if the selected alphabet is present in the list for the filter button.
     * @param button
     * @param filterKey
     * @param filterPrefix
     */
    fun isAlphabetSelected(button: Button, filterKey: String, filterPrefix: String): Boolean {
        // Both conditions must hold, so a selected key does not mark a button whose text begins
        // with another range's letter.
        return selectedAlphabets?.contains(filterKey) == true && button.text.toString().startsWith(filterPrefix)
    }

    /**
     * When the fragment is navigated to IAB then this function is called to load IAB vendor list and UI
     * */
    @RequiresApi(api = 21)
    fun setupIabVendors(){
        // Returns silently when either dependency is missing, leaving the previously attached
        // adapter in place. The new adapter takes the current purpose filter state when it is
        // constructed.
        val otVendorUtils = otVendorUtils ?: return
        val sdk = otPublishersSdk ?: return
        val adapter = TvIabVendorAdapter(
            otVendorUtils,
            this,
            sdk,
            isPurposeFilterApplied,
            purposeMap,
            context
        )
        iabAdapter = adapter
        adapter.otVendorUtils = otVendorUtils
        adapter.otUIProperty = otUIProperty
        adapter.filterVendors()
        vendorList.adapter = iabAdapter
        // Falls back to 0, which is View.VISIBLE, when no filter icon visibility is configured.
        vlFilter.visibility = vendorListUIProperty?.filterIconProperty?.visibility ?: 0 // setting default as visible
        // The title names the current list, while the tab button is labelled with the other list,
        // the one it switches to.
        vlTitle.text = String.format("%s - %s", vendorListUIProperty?.title, vendorListUIProperty?.iabVendorsLabel)
        buttonTab.text = vendorListUIProperty?.googleVendorsLabel
        otUIProperty?.confirmMyChoiceProperty?.let {
            OTButtonHelper.applyFocusStyle(false,buttonTab, it)
        }
        showFirstIabVendor()
    }

    /**
     * This function initializes the google vendor list and its respective UI properties.
     * */
    @RequiresApi(api = 21)
    fun setupGoogleVendors(){
        // The google tab hides the filter icon and applies no purpose filter, so its first vendor
        // is taken straight from the SDK's full "google" list.
        val otVendorUtils = otVendorUtils ?: return
        val sdk = otPublishersSdk ?: return
        val adapter = TvGoogleVendorAdapter(otVendorUtils, this, sdk, context)
        googleAdapter = adapter
        adapter.otVendorUtils = otVendorUtils
        googleAdapter?.otUIProperty = otUIProperty
        googleAdapter?.filterVendors()
        vendorList.adapter = googleAdapter
        vlFilter.visibility = View.GONE
        vlTitle.text = String.format("%s - %s", vendorListUIProperty?.title, vendorListUIProperty?.googleVendorsLabel)
        buttonTab.text = vendorListUIProperty?.iabVendorsLabel
        otUIProperty?.confirmMyChoiceProperty?.let {
            OTButtonHelper.applyFocusStyle(false,buttonTab, it)
        }
        val vendors = otPublishersSdk?.getVendorListUI("google")
        if (vendors != null && vendors.length() > 0) {
            val names = vendors.names()!!
            val sdkId = names.getString(0)
            showVendorDetails(0, sdkId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without an activity the dialog is dismissed. The statements after this still read
        // context.
        activity?.let {
            context = it
        } ?: this.dismiss()

        // Accessing the common configuration properties
        otUIProperty = TvHelper.getUiConfig(context)?.uiProperty

        // Reading the CMP JSON
        val cmpData = TvHelper.getCmpJson(context)
        // Opens the default CMP preferences file, which supplies the active profile id and is the
        // store used when multi-profile is off.
        val sharedPref = context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
        var sharedPreferences: SharedPreferences = sharedPref

        var multiProfilePreferences: SharedPreferences? = null
        var profilePreferences: SharedPreferences? = null
        var isMPEnabled = true
        // Decides which store holds the vendor data. If CMP preferences are on and the
        // multi-profile flag is set, a MultiProfilePreferences for the active profile is used. If
        // CMP preferences are off and the flag is set, a ProfilePreferences is used. If the flag
        // is unset, the default file is kept.
        val cmpPrefsEnabled = CmpConfig.useCmpPreferences
        if (cmpPrefsEnabled && OTHelper.readBoolean(
                false,
                (if (cmpPrefsEnabled) PreferencesBuilder(context, ".OT_CMP_DEFAULT_USER", 0)
                else PreferencesBuilder(context, "OTT_DEFAULT_USER", 0)).build(),
                "OT_ENABLE_MULTI_PROFILE"
            )
        ) {
            val activeProfileId = sharedPref.getString("OT_ACTIVE_PROFILE_ID", "")
            OTLogger.log("OTCMP", 3, "activeprofileId = $activeProfileId")
            multiProfilePreferences = MultiProfilePreferences(context, sharedPref, activeProfileId)
        } else {
            val prefsMetadata =
                (if (CmpConfig.useCmpPreferences) PreferencesBuilder(context, ".OT_CMP_DEFAULT_USER", 0)
                else PreferencesBuilder(context, "OTT_DEFAULT_USER", 0)).build()

            if (OTHelper.readBoolean(false, prefsMetadata, "OT_ENABLE_MULTI_PROFILE")) {
                val activeProfileId = sharedPref.getString("OT_ACTIVE_PROFILE_ID", "")
                profilePreferences = ProfilePreferences(context, sharedPref, activeProfileId)
            } else {
                isMPEnabled = false
            }
        }

        if (CmpConfig.useCmpPreferences && isMPEnabled) {
            sharedPreferences = multiProfilePreferences!!
        } else if (isMPEnabled) {
            sharedPreferences = profilePreferences!!
        }

        // Reads the stored vendor data with "{}" as the default. An empty string or unparsable
        // JSON becomes an empty JSONObject, so the parser below always receives an object.
        val json = sharedPreferences.getString("OT_CMP_VENDOR_DATA", "{}")

        val vendorListJsonObject = if (!json.isNullOrEmpty()) {
            try {
                JSONObject(json)
            } catch (ex: Exception) {
                OTLogger.log("OTCMP", 6, "Error parsing Vendor json")
                JSONObject()
            }
        } else {
            JSONObject()
        }

        // Without CMP JSON, vendorListUIProperty stays null. onCreateView then skips all styling,
        // and title and label texts format their missing values as null.
        vendorListUIProperty = if (cmpData != null) {
            CmpDataParser(22, context).parseVendorListProperty(cmpData, vendorListJsonObject, false)
        } else {
            null
        }

        tvDataUtils = TvDataUtils.getInstance()

        // Selection state is reset on each onCreate, so a recreated fragment starts with no
        // alphabet ranges selected and "A_F" as the focus target.
        selectedAlphabets = ArrayList()
        selectedAlphabetFilter = "A_F"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The title and sheet setup run when the dialog is shown. Key events on the dialog itself
        // go through handleDialogBackKey.
        dialog.setOnShowListener { dialogInterface ->
            updateDialogTitle(dialogInterface)
        }
        dialog.setOnKeyListener { _, i, keyEvent ->
            return@setOnKeyListener handleDialogBackKey(i, keyEvent)
        }
        return dialog
    }

    private fun handleDialogBackKey(i: Int, keyEvent: KeyEvent): Boolean{
        // Only mapped code 23 is consumed, by dismissing the dialog. Every other key returns false
        // so that normal dispatch continues.
        if (OTButtonHelper.mapKeyCode(i, keyEvent) == 23) {
            vlBack.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            dismiss()
            return true
        }
        return false
    }

    private fun updateDialogTitle(dia: DialogInterface) {
        // BottomSheetDialogFragment creates a BottomSheetDialog, so this cast holds for the dialog
        // created above. The sheet cannot be cancelled by touch or back, and its title always uses
        // the IAB label whatever the current tab.
        val dialog = dia as BottomSheetDialog
        if (UcpDataLoader.isValidActivity(activity, "OT_VENDOR_LISTonCreateDialog")) {
            OTUiHelper.setupBottomSheetDialog(this.requireActivity(), dialog)
        }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setTitle(String.format("%s - %s", vendorListUIProperty?.pageHeader?.titleProperty?.text, vendorListUIProperty?.iabVendorsLabel))
    }

    @RequiresApi(api = 21)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates through an AppCompat theme wrapper when OTUtils reports that one is needed, so
        // that the layout's AppCompat widgets get a compatible theme.
        val view = if(OTUtils.isThemeWrapperRequired(context))
            inflater.cloneInContext(ContextThemeWrapper(context,R.style.Theme_AppCompat_Light_NoActionBar)).inflate(R.layout.ot_vendor_list_tvfragment,container,false)
        else inflater.inflate(R.layout.ot_vendor_list_tvfragment, container, false)

        vendorList  = view.findViewById(R.id.tv_grp_list)
        vendorList.setHasFixedSize(true)
        vendorList.layoutManager = LinearLayoutManager(activity)

        vlMainLyt = view.findViewById(R.id.tv_vl_main_lyt)
        pcButtonLyt = view.findViewById(R.id.tv_btn_vl_layout)
        vlBack = view.findViewById(R.id.ot_vl_back)
        vlTitle = view.findViewById(R.id.tv_vl_title)
        btnVlConfirm = view.findViewById(R.id.tv_btn_vl_confirm)
        btnVlAccept = view.findViewById(R.id.tv_btn_vl_accept)
        btnVlReject = view.findViewById(R.id.tv_btn_vl_reject)
        vlFilter = view.findViewById(R.id.ot_vl_tv_filter)
        filterAlphabetAF = view.findViewById(R.id.ot_tv_alphabet_a_f)
        filterAlphabetGL = view.findViewById(R.id.ot_tv_alphabet_g_l)
        filterAlphabetMR = view.findViewById(R.id.ot_tv_alphabet_m_r)
        filterAlphabetSZ = view.findViewById(R.id.ot_tv_alphabet_s_z)
        buttonTab = view.findViewById(R.id.tv_iab_tab)
        buttonDivider = view.findViewById(R.id.ot_vl_button_div)
        tabButtonDivider = view.findViewById(R.id.ot_vl_tab_button_div)
        btnClose = view.findViewById(R.id.ot_tv_vl_close_button)
        vlCloseIcon = view.findViewById(R.id.ot_tv_vl_close)
        vlCloseIconLabel = view.findViewById(R.id.ot_tv_close_icon_text)
        focusRedirectorViewForRVItems = view.findViewById(R.id.vl_focus_redirector)
        leftFocusRedirectorViewForDetailsPage = view.findViewById(R.id.vl_accessibility_focus_bridge_left)
        rightFocusRedirectorViewForDetailsPage = view.findViewById(R.id.vl_accessibility_focus_bridge_right)
        filterFocusRedirectorView = view.findViewById(R.id.vl_list_filter_accessibility_focus_bridge)
        // initListeners runs only after every view it touches has been bound.
        initListeners()
        // Styling happens only when both the vendor list properties and the common UI properties
        // exist. Otherwise the views keep their layout defaults.
        vendorListUIProperty?.let {uiproperty ->
            val backgroundColor = uiproperty.backgroundColor
            otUIProperty?.let { cmpUIProperty ->
                val confirmButton: ButtonProperty = cmpUIProperty.confirmMyChoiceProperty
                val back = confirmButton.backgroundColor
                val text = confirmButton.resolvedTextColor()
                OTButtonHelper.applyButtonStyle(confirmButton,btnVlConfirm)
                OTButtonHelper.applyButtonStyle(cmpUIProperty.acceptAllButtonProperty,btnVlAccept)
                OTButtonHelper.applyButtonStyle(cmpUIProperty.rejectAllButtonProperty,btnVlReject)
                OTButtonHelper.applyButtonStyle(confirmButton,buttonTab)
                applyFilterButtonStyles(cmpUIProperty, back, text)
                vlMainLyt.setBackgroundColor(ColorHelper.parseColor(Color.BLACK,backgroundColor))
                pcButtonLyt.setBackgroundColor(ColorHelper.parseColor(Color.BLACK,backgroundColor))
                vendorList.setBackgroundColor(ColorHelper.parseColor(Color.BLACK,cmpUIProperty.filterColors.backgroundColor))
                val close = cmpUIProperty.closeButtonProperty
                val textColor = otUIProperty?.closeButtonText?.textColor
                vlTitle.setTextColor(ColorHelper.parseColor(Color.GRAY, textColor))
                buttonDivider.setBackgroundColor(ColorHelper.parseColor(Color.GRAY, textColor))
                tabButtonDivider.setBackgroundColor(ColorHelper.parseColor(Color.GRAY, textColor))
                OTButtonHelper.applyIconStyle(false, confirmButton, vlCloseIcon, textColor)
                // The close label follows the icon's visibility. The description and label text
                // are set only when the icon is visible and the description is non-empty.
                vlCloseIcon.visibility = close.iconProperty.visibility
                vlCloseIconLabel.visibility = vlCloseIcon.visibility
                val descriptionText = close.iconProperty.description()
                if(vlCloseIcon.visibility == View.VISIBLE && !descriptionText.isNullOrEmpty()){
                    vlCloseIcon.contentDescription = descriptionText
                    vlCloseIconLabel.text = descriptionText
                }
                OTButtonHelper.applyIconStyle(false,confirmButton,vlBack,textColor)
                vlBack.visibility = View.VISIBLE
                vlBack.contentDescription = cmpUIProperty.backButtonProperty.description()
                vlCloseIconLabel.setTextColor(ColorHelper.parseColor(Color.GRAY, textColor))
                val btnText = close.buttonProperty.buttonText()
                // The close button appears only when it has text. A custom style makes it a text
                // button drawn on the screen background; without one, it gets the standard button
                // style.
                if(!OTUtils.isNullOrEmpty(btnText)) {
                    btnClose.text = btnText
                    btnClose.visibility = View.VISIBLE
                    if(!close.isCustomStyle) OTButtonHelper.applyButtonStyle(close.buttonProperty,btnClose)
                    else OTButtonHelper.applyTextButtonStyle(btnClose,close.buttonProperty.resolvedTextColor(),backgroundColor)
                }
            }
        }
        // Runs after styling, so the tab focus style and first vendor details from the setup
        // methods are applied to views that are already styled.
        populateVendorListFields()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All accessibility setup runs only when an accessibility manager is available.
        if (AccessibilityUtils.getAccessibilityManager(context as Context) != null) {
            ViewCompat.setAccessibilityHeading(vlTitle, true)
            val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
            // The manufacturer flag is true only in television UI mode with a specific
            // manufacturer string, and it is passed to the description builders.
            val isAmazonDevice = uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION && Build.MANUFACTURER.equals("Amazon", ignoreCase = true)
            val filterDescription = otUIProperty?.filterButtonDescription
            val selectedText = otUIProperty?.selectedText ?: "Selected"
            if (filterDescription != null) {
                // The initial descriptions use the range keys such as "A_F" as labels, while
                // updateFilterFocus later rebuilds them from the button text.
                filterAlphabetAF.contentDescription =
                    AccessibilityUtils.getFilterButtonDescription(filterDescription, "A_F", isAmazonDevice, filterAlphabetAF.isFocused, isFilterSelected(filterAlphabetAF), selectedText)
                filterAlphabetGL.contentDescription =
                    AccessibilityUtils.getFilterButtonDescription(filterDescription, "G_L", isAmazonDevice, filterAlphabetGL.isFocused, isFilterSelected(filterAlphabetGL), selectedText)
                filterAlphabetMR.contentDescription =
                    AccessibilityUtils.getFilterButtonDescription(filterDescription, "M_R", isAmazonDevice, filterAlphabetMR.isFocused, isFilterSelected(filterAlphabetMR), selectedText)
                filterAlphabetSZ.contentDescription =
                    AccessibilityUtils.getFilterButtonDescription(filterDescription, "S_Z", isAmazonDevice, filterAlphabetSZ.isFocused, isFilterSelected(filterAlphabetSZ), selectedText)
            }
            vlFilter.contentDescription = otUIProperty?.filterIconDescription?.let { iconDescription ->
                AccessibilityUtils.getFilterIconDescription(iconDescription,isAmazonDevice,vlFilter.isFocused,isFilterSelected(vlFilter), selectedText)
            }
            vlFilter.isSelected = isFilterSelected(vlFilter)
            setupBackButtonAccessibility()

            // Each delegate labels the click action with the button's visible text, or for the
            // close controls and filters, with their content description.
            btnVlAccept.accessibilityDelegate = object : View.AccessibilityDelegate() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.addAction(AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, btnVlAccept.text))
                }
            }
            btnVlReject.accessibilityDelegate = object : View.AccessibilityDelegate() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.addAction(AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, btnVlReject.text))
                }
            }
            btnVlConfirm.accessibilityDelegate = object : View.AccessibilityDelegate() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.addAction(AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, btnVlConfirm.text))
                }
            }
            btnClose.accessibilityDelegate = object : View.AccessibilityDelegate() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.addAction(AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, btnClose.contentDescription))
                }
            }
            vlCloseIcon.accessibilityDelegate = object : View.AccessibilityDelegate() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.addAction(AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, vlCloseIcon.contentDescription))
                }
            }
            // The tab delegate adds no action of its own and keeps only the default node
            // information.
            buttonTab.accessibilityDelegate = object : View.AccessibilityDelegate() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                }
            }
            filterAlphabetAF.accessibilityDelegate = object : View.AccessibilityDelegate() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    val clickAction = AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, filterAlphabetAF.contentDescription)
                    info.addAction(clickAction)
                }
            }

            filterAlphabetGL.accessibilityDelegate = object : View.AccessibilityDelegate() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    val clickAction = AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, filterAlphabetGL.contentDescription)
                    info.addAction(clickAction)
                }
            }

            filterAlphabetMR.accessibilityDelegate = object : View.AccessibilityDelegate() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    val clickAction = AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, filterAlphabetMR.contentDescription)
                    info.addAction(clickAction)
                }
            }

            filterAlphabetSZ.accessibilityDelegate = object : View.AccessibilityDelegate() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    val clickAction = AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, filterAlphabetSZ.contentDescription)
                    info.addAction(clickAction)
                }
            }

            vlFilter.accessibilityDelegate = object : View.AccessibilityDelegate() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    val clickAction = AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, vlFilter.contentDescription)
                    info.addAction(clickAction)
                }
            }
            // Announce the screen title on Amazon TV devices
            val tvUiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager

            // On that manufacturer's TV mode, and only when the accessibility service is enabled,
            // an announcement reads the title followed by the vendor list description.
            if (tvUiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION &&
                    Build.MANUFACTURER.equals("Amazon", ignoreCase = true)) {
                val accessibilityManager = (context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager)
                    .takeIf { it.isEnabled }
                if (accessibilityManager != null) {
                    val event = AccessibilityEvent.obtain()
                    event.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
                    val sb = StringBuilder()
                    ViewCompat.setAccessibilityHeading(vlTitle, true)
                    sb.append(vlTitle.text)
                    sb.append(". ")
                    sb.append(otUIProperty?.vendorListDescription)
                    event.contentDescription = sb
                    event.text.add(sb)
                    accessibilityManager.sendAccessibilityEvent(event)
                }
            }

        }
    }

    @RequiresApi(api = 21)
    override fun onFocusChange(v: View, hasFocus: Boolean) {

        // The checks are independent ifs matched by view id. Consent buttons use applyFocusStyle
        // with their own property, filter controls use updateFilterFocus, and the back and close
        // icons use the icon style with the close text color.
        if(v.id==R.id.tv_btn_vl_confirm)
            OTButtonHelper.applyFocusStyle(hasFocus,btnVlConfirm,otUIProperty?.confirmMyChoiceProperty)
        if(v.id==R.id.tv_btn_vl_reject)
            OTButtonHelper.applyFocusStyle(hasFocus,btnVlReject,otUIProperty?.rejectAllButtonProperty)
        if(v.id==R.id.tv_btn_vl_accept)
            OTButtonHelper.applyFocusStyle(hasFocus,btnVlAccept,otUIProperty?.acceptAllButtonProperty)

        if(v.id==R.id.ot_tv_alphabet_a_f) {
            otUIProperty?.confirmMyChoiceProperty?.let { buttonProperty ->
                updateFilterFocus(hasFocus, filterAlphabetAF, buttonProperty)
            }

        }
        if(v.id==R.id.ot_tv_alphabet_g_l) {
            otUIProperty?.confirmMyChoiceProperty?.let { buttonProperty ->
                updateFilterFocus(hasFocus, filterAlphabetGL, buttonProperty)
            }

        }
        if(v.id==R.id.ot_tv_alphabet_m_r) {
            otUIProperty?.confirmMyChoiceProperty?.let { buttonProperty ->
                updateFilterFocus(hasFocus, filterAlphabetMR, buttonProperty)
            }

        }
        if(v.id==R.id.ot_tv_alphabet_s_z) {
            otUIProperty?.confirmMyChoiceProperty?.let { buttonProperty ->
                updateFilterFocus(hasFocus, filterAlphabetSZ, buttonProperty)
            }

        }
        if(v.id==R.id.tv_iab_tab) {
            otUIProperty?.confirmMyChoiceProperty?.let { buttonProperty ->
                OTButtonHelper.applyFocusStyle(hasFocus,buttonTab,buttonProperty)
            }

        }
        if(v.id==R.id.ot_vl_tv_filter) {
            otUIProperty?.confirmMyChoiceProperty?.let { buttonProperty ->
                updateFilterFocus(hasFocus, vlFilter, buttonProperty)
            }

        }
        if(v.id==R.id.ot_vl_back) {
            otUIProperty?.confirmMyChoiceProperty?.let { buttonProperty ->
                OTButtonHelper.applyIconStyle(hasFocus, buttonProperty, vlBack, otUIProperty?.closeButtonText?.textColor)
            }
        }
        if(v.id==R.id.ot_tv_vl_close_button) {
            val colorProperty = otUIProperty?.closeButtonProperty?.buttonProperty
            // A custom-style close button gets the text-button focus style on the screen
            // background color. Otherwise it uses the standard button focus style.
            if (otUIProperty?.closeButtonProperty?.isCustomStyle == true) {
                colorProperty?.let {
                    OTButtonHelper.applyTextButtonFocusStyle(hasFocus,btnClose,it, colorProperty.resolvedTextColor(),otUIProperty?.backgroundColor)
                }
            } else {
                OTButtonHelper.applyFocusStyle(hasFocus, btnClose,colorProperty)
            }
        }
        if(v.id==R.id.ot_tv_vl_close) {
            otUIProperty?.confirmMyChoiceProperty?.let { buttonProperty ->
                OTButtonHelper.applyIconStyle(hasFocus,buttonProperty,vlCloseIcon,otUIProperty?.closeButtonText?.textColor)
            }
        }
    }
    override fun onStart() {
        super.onStart()
        // Expands the dialog window to fill the screen, anchored at the end edge, with the
        // right-side animation. When a background color is configured, the decor view is painted
        // with it.
        dialog?.let {
            it.window?.let { window ->
                val params: WindowManager.LayoutParams = window.attributes
                params.apply {
                    gravity = Gravity.END
                    width = WindowManager.LayoutParams.MATCH_PARENT
                    height = WindowManager.LayoutParams.MATCH_PARENT
                }
                window.attributes= params
                window.setWindowAnimations(R.style.OTRightDialogAnimation)
                otUIProperty?.backgroundColor?.let {
                    window.decorView.setBackgroundColor(
                        ColorHelper.parseColor(Color.BLACK, OTButtonHelper.resolveColor(it))
                    )
                }
            }
        }
    }

    @RequiresApi(api = 21)
    override fun onKey(view: View, keyCode: Int, keyEvent: KeyEvent): Boolean {
        // key codes as mapped by OTButtonHelper.mapKeyCode
        if(view.id==R.id.ot_vl_back) {
            // Every raw key goes through OTButtonHelper.mapKeyCode. Mapped code 21 triggers the
            // view's main action, and consumed branches return true.
            if (OTButtonHelper.mapKeyCode(keyCode, keyEvent) == 21) {
                vlBack.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                dismiss()
                return true
            }
        }

        // The confirm button handles mapped code 21 here, before the shared consent-button block,
        // which then reacts only to mapped code 24.
        if(view.id==R.id.tv_btn_vl_confirm) {
            if (OTButtonHelper.mapKeyCode(keyCode, keyEvent) == 21) {
                handleConsentAction(33, "VendorList - Confirm")
                return true
            }
        }

        if(view.id==R.id.tv_btn_vl_accept || view.id == R.id.tv_btn_vl_reject || view.id == R.id.tv_btn_vl_confirm) {
            // On the consent buttons, mapped code 24 restores focus in the detail fragment of the
            // current type while focus is being forwarded, and otherwise redraws the list. The
            // event is consumed in both cases.
            if (OTButtonHelper.mapKeyCode(keyCode, keyEvent) == 24) {
                if (forwardingFocus) {
                    if("iab".equals(vendorType, true)
                    ) {
                        vendorDetailTVFragment.restoreLastFocus()
                    }
                    if("google".equals(vendorType, true)
                    ) {
                        googleVendorDetailTVFragment.restoreLastFocus()
                    }
                } else {
                    if("iab".equals(vendorType, true)
                    ) {
                        iabAdapter?.notifyDataSetChanged()
                    }
                    if("google".equals(vendorType, true)
                    ) {
                        googleAdapter?.notifyDataSetChanged()
                    }

                }
                return true
            }
        }
        if(view.id==R.id.tv_btn_vl_accept) {
            if (OTButtonHelper.mapKeyCode(keyCode, keyEvent) == 21) {
                handleConsentAction(31, "VendorList - Allow All")
                return true
            }
        }
        if(view.id==R.id.tv_btn_vl_reject) {
            if (OTButtonHelper.mapKeyCode(keyCode, keyEvent) == 21){
                handleConsentAction(32, "VendorList - Reject All")
                return true
            }
            }
        if(view.id==R.id.ot_vl_tv_filter) {
            if (OTButtonHelper.mapKeyCode(keyCode, keyEvent) == 21){
                showPurposeFilter()
                return true
                }
            }

        if(view.id==R.id.ot_tv_vl_close_button) {
            if (OTButtonHelper.mapKeyCode(keyCode, keyEvent) == 21){
                OTButtonHelper.handleButtonAction(activity,otPublishersSdk,eventListener,"VENDOR_LIST_CONTINUE_WITHOUT_ACCEPTING",tvDataUtils)
                return true
                }
            }

        if(view.id==R.id.ot_tv_vl_close) {
            if (OTButtonHelper.mapKeyCode(keyCode, keyEvent) == 21){
                OTButtonHelper.handleButtonAction(activity,otPublishersSdk,eventListener,"VENDOR_LIST_CLOSE",tvDataUtils)
                return true
                }
            }
        // Computed once for the remaining branches. The alphabet and tab branches act but do not
        // return true, so the method reports these events as not consumed.
        val keyEventCode =  OTButtonHelper.mapKeyCode(keyCode,keyEvent)

        if (view.id == R.id.ot_tv_alphabet_a_f) {
            if (keyEventCode == 21) {
                toggleAlphabetFilter("A_F", filterAlphabetAF)
            }
        }
        if (view.id == R.id.ot_tv_alphabet_g_l) {
            if (keyEventCode == 21){
                toggleAlphabetFilter("G_L", filterAlphabetGL)
            }
        }
        if (view.id == R.id.ot_tv_alphabet_m_r) {
            if (keyEventCode == 21){
                toggleAlphabetFilter("M_R", filterAlphabetMR)
            }
        }
        if (view.id == R.id.ot_tv_alphabet_s_z) {
            if (keyEventCode == 21){
                toggleAlphabetFilter("S_Z", filterAlphabetSZ)
            }
        }

        if (view.id == R.id.tv_iab_tab) {
            if (keyEventCode == 21) {
                switchVendorTab()
            }
        }

        return false
    }

    override fun onItemClick(vendorMode: String,rhsFocus : Boolean) {
    }

    /**
     * Switches the vendor list between the IAB and the Google tab.
     */
    @RequiresApi(api = 21)
    fun switchVendorTab() {
        try {
            // Any vendorType other than the exact string "iab" counts as google. For example,
            // "IAB" is treated as google and switches to "iab". Each switch clears the alphabet
            // selection but keeps the purpose map.
            val currentVendorType = if(vendorType == "iab") "iab" else "google"
            if (currentVendorType.equals("google", true)) {
                vendorType = "iab"
                clearAlphabetFilter()
                setupIabVendors()
                otUIProperty?.let { uiProperty ->
                    val confirmButton: ButtonProperty = uiProperty.confirmMyChoiceProperty
                    OTButtonHelper.applyFocusStyle(false,buttonTab,confirmButton)
                    // Restyles the tab and filter controls after the setup call, because the setup
                    // methods have changed the tab text and the filter icon's visibility.
                    applyFilterButtonStyles(uiProperty, confirmButton.resolvedBackgroundColor(), confirmButton.resolvedTextColor())
                }
            } else if (currentVendorType.equals("iab", true)) {
                vendorType = "google"
                clearAlphabetFilter()
                setupGoogleVendors()
                otUIProperty?.let { uiProperty ->
                    val confirmButton: ButtonProperty = uiProperty.confirmMyChoiceProperty
                    OTButtonHelper.applyFocusStyle(false,buttonTab,confirmButton)
                    applyFilterButtonStyles(uiProperty, confirmButton.resolvedBackgroundColor(), confirmButton.resolvedTextColor())
                }
            }
        } catch (e: JSONException) {
            OTLogger.logError(
                "TVVendorList",
                "onKey: error on setIABVendorData , $e"
            )
        }
    }

    /**
     * Shows the purpose filter screen.
     */
    fun showPurposeFilter() {
        // The filter screen gets this fragment as its action listener and the current purpose map.
        // The UI properties are assigned on the filter screen class itself, not on the instance.
        // It is shown in the child fragment manager under the tag "OT_VENDOR_FILTER".
        val tvBottomSheetFragment = TvBottomSheetFragment()
        val bundle = Bundle()
        bundle.putString("TV_PC_CONTENT", "OT_VENDOR_FILTER")
        tvBottomSheetFragment.arguments = bundle
        tvBottomSheetFragment.actionListener = this
        tvBottomSheetFragment.purposeMap = purposeMap
        TvBottomSheetFragment.vendorListUIProperty = vendorListUIProperty
        TvBottomSheetFragment.otUIProperty = otUIProperty
        tvBottomSheetFragment.show(childFragmentManager, "OT_VENDOR_FILTER")
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

}
