/*
 * Shows a non-cancelable bottom sheet that lists consent purposes, with text, a save button and a
 * close icon. onCreate runs first: it creates the SDK, takes its ucpHandler and starts data
 * loading. onCreateView then inflates the layout, binds the views and fills them from
 * UcpProperties. It hands the purposes to UcpPurposesAdapter together with the handler and the
 * fragment itself. The sheet closes through the save button (which saves consent first), the close
 * icon, the back key, or an adapter callback reporting 1 to onPreferenceAction.
 */
package com.lansano.otpublishers.headless.cmp.ucp.ui.fragments

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lansano.otpublishers.headless.Internal.Helper.UcpHandler
import com.lansano.otpublishers.headless.Internal.OTUtils
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.R
import com.lansano.otpublishers.headless.UI.Helper.OTUiHelper
import com.lansano.otpublishers.headless.UI.PreferenceCenterListener
import com.lansano.otpublishers.headless.UI.UIProperty.UcpProperties
import com.lansano.otpublishers.headless.UI.mobiledatautils.UcpDataLoader
import com.lansano.otpublishers.headless.cmp.UcpPropertiesProvider
import com.lansano.otpublishers.headless.cmp.ucp.ui.adapters.UcpPurposesAdapter

/**
 * Handles clicks for its own buttons and receives adapter callbacks through
 * PreferenceCenterListener, since it passes itself to the adapter.
 */
internal class UcpPurposesFragment : BottomSheetDialogFragment(), View.OnClickListener,
    PreferenceCenterListener {
    private var uiHelper: OTUiHelper? = null
    private lateinit var title: TextView
    private lateinit var mainText: TextView
    private lateinit var mainInfoText: TextView
    /**
     * Created once in onCreate; onClick relies on it being set by then.
     */
    private var sdk: OTPublishersHeadlessSDK? = null
    private lateinit var recyclerView: RecyclerView
    private lateinit var saveConsentPreferences: Button
    private lateinit var closeConsentPref: ImageView
    private lateinit var otPoweredByLogo: TextView

    private lateinit var headerDivider: View
    /**
     * Stays null until onCreateView reads it from UcpPropertiesProvider.
     */
    private var ucpProperties: UcpProperties? = null
    /**
     * Set only when the dialog is first shown, so it is null before that.
     */
    private var bottomSheet: BottomSheetDialog? = null
    private var context: Context? = null
    /**
     * Taken from the SDK; when it is null no adapter is built and the list stays empty.
     */
    private var ucpHandler: UcpHandler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance across configuration changes, so the sdk == null check below
        // prevents creating a second SDK.
        retainInstance = true
        // The context field is otherwise first set in onCreateView, after this check.
        context = getContext()

        if (context != null && sdk == null) {
            sdk = OTPublishersHeadlessSDK(context!!)
        }

        sdk?.let {
            ucpHandler = it.ucpHandler
        }
        uiHelper = OTUiHelper()
        // Starts loading with this fragment and its activity before any view exists.
        UcpDataLoader.loadData(this, activity, "OT_UC_PURPOSES")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Runs on show; the cast holds because BottomSheetDialogFragment builds a
        // BottomSheetDialog.
        dialog.setOnShowListener { dialogInterface ->
            bottomSheet = dialogInterface as BottomSheetDialog
            uiHelper?.let {
                OTUiHelper.applyDialogTheme(activity, bottomSheet)
            }
            // With cancel and outside-touch disabled, the sheet closes only through the key
            // listener, the buttons or onPreferenceAction.
            bottomSheet?.setCancelable(false)
            bottomSheet?.setCanceledOnTouchOutside(false)
            // The back key closes the sheet; every other key is consumed
            bottomSheet?.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    dismiss()
                }
                true
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        context = getContext()
        // Without a context the layout is inflated plainly and the binding block below is skipped,
        // leaving the view unfilled.
        val view: View = if (context != null) {
            // A custom host theme makes the layout inflate under an AppCompat light theme instead.
            val themedInflater = if (OTUtils.usesCustomTheme(context!!)) {
                inflater.cloneInContext(
                    ContextThemeWrapper(
                        context,
                        R.style.Theme_AppCompat_Light_NoActionBar
                    )
                )
            } else {
                inflater
            }
            themedInflater.inflate(R.layout.fragment_ot_uc_purposes, container, false)
        } else {
            inflater.inflate(R.layout.fragment_ot_uc_purposes, container, false)
        }

        context?.let { ctx ->
            OTUiHelper.applyDialogTheme(ctx, null)

            // Must run before the lines below, which use lateinit views that throw if unassigned.
            initViews(view)
            saveConsentPreferences.setOnClickListener(this)
            // Replaces the dismiss lambda set in initViews; both paths end in dismiss().
            closeConsentPref.setOnClickListener(this)

            ucpProperties = UcpPropertiesProvider.provide(ctx)

            title.text = ucpProperties?.title

            title.setTextColor(Color.DKGRAY)

            // Compares the show string to "true" ignoring case: "TRUE" shows the view, while
            // "false" or a null value hides it.
            mainText.visibility =
                if (ucpProperties?.mainTextProperty?.show.equals(true.toString(), true)
                ) View.VISIBLE else View.GONE
            mainText.setTextColor(Color.DKGRAY)
            uiHelper?.let { OTUiHelper.applyText(ctx, mainText, ucpProperties?.mainTextProperty?.text) }
            mainInfoText.visibility =
                if (ucpProperties?.mainInfoTextProperty?.show.equals(true.toString(), true)
                ) View.VISIBLE else View.GONE
            mainInfoText.setTextColor(Color.DKGRAY)
            uiHelper?.let { OTUiHelper.applyText(ctx, mainInfoText, ucpProperties?.mainInfoTextProperty?.text) }

            // A null flag counts as false and hides the logo.
            otPoweredByLogo.visibility =
                if (ucpProperties?.showPoweredByLogo == true
                ) View.VISIBLE else View.GONE
            otPoweredByLogo.text = requireContext().getString(R.string.ot_powered_by_one_trust)

            // Only an empty, non-null list hides the divider; a null list keeps it visible.
            if (ucpProperties?.purposes?.isEmpty() == true) {
                headerDivider.visibility = View.GONE
            }

            val purposesAdapter = ucpHandler?.let {
                UcpPurposesAdapter(
                    ctx,
                    ucpProperties, this,
                    it
                )
            }

            // A null adapter leaves the list blank.
            recyclerView.adapter = purposesAdapter

            // Tints the existing background drawable rather than replacing it.
            saveConsentPreferences.background.setTint(resources.getColor(R.color.colorPrimaryOT))
            saveConsentPreferences.setTextColor(resources.getColor(R.color.whiteOT))

            saveConsentPreferences.text = "Save My Choices"
        }

        return view
    }


    /**
     * Looks up every lateinit view and gives the list a vertical linear layout.
     */
    private fun initViews(view: View) {
        recyclerView = view.findViewById(R.id.consent_preferences_list)
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(activity)

        title = view.findViewById(R.id.title)
        saveConsentPreferences = view.findViewById(R.id.btn_save_consent_preferences)
        mainText = view.findViewById(R.id.consent_preferences_title)
        mainInfoText = view.findViewById(R.id.consent_preferences_description)
        closeConsentPref = view.findViewById(R.id.close_cp)
        headerDivider = view.findViewById(R.id.header_rv_divider)
        // Overwritten in onCreateView, which sets this fragment as the listener.
        closeConsentPref.setOnClickListener { dismiss() }

        otPoweredByLogo = view.findViewById(R.id.view_powered_by_logo)
    }

    override fun onPreferenceAction(consentChanged: Int) {
        // Only the value 1 dismisses; any other value leaves the sheet open.
        if (consentChanged == 1) {
            dismiss()
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_save_consent_preferences -> {
                // Saves consent under this label before closing; if dismiss came first, the save
                // would not run.
                sdk!!.saveConsent("UC Preference Center - Confirm")
                dismiss()
            }

            R.id.close_cp -> {
                dismiss()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        //changing theme at the runtime
        uiHelper?.let {
            // Reapplies the theme to the shown sheet; before the first show, bottomSheet is still
            // null.
            OTUiHelper.applyDialogTheme(activity, bottomSheet)
        }
    }
}
