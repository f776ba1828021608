// Stand-in for the consent SDK core (not available here): the rows of the purposes screen, one switch per consent category.
package com.lansano.otpublishers.headless.cmp.ucp.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.lansano.otpublishers.headless.Internal.Helper.UcpHandler
import com.lansano.otpublishers.headless.R
import com.lansano.otpublishers.headless.UI.PreferenceCenterListener
import com.lansano.otpublishers.headless.UI.UIProperty.UcpProperties

/**
 * Each row shows a purpose's name, description and a switch set to its current choice; switching
 * records the choice in [ucpHandler] (saved when the screen saves) and tells [listener] (0: not
 * saved yet). An always-active purpose's switch stays on and can't be used.
 */
class UcpPurposesAdapter(
    private val context: Context,
    ucpProperties: UcpProperties?,
    private val listener: PreferenceCenterListener,
    private val ucpHandler: UcpHandler,
) : RecyclerView.Adapter<UcpPurposesAdapter.Row>() {

    private val purposes = ucpProperties?.purposes.orEmpty()

    class Row(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.ot_ucp_purpose_name)
        val description: TextView = view.findViewById(R.id.ot_ucp_purpose_description)
        val toggle: SwitchCompat = view.findViewById(R.id.ot_ucp_purpose_toggle)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row =
        Row(LayoutInflater.from(context).inflate(R.layout.ot_ucp_purpose_item, parent, false))

    override fun getItemCount(): Int = purposes.size

    override fun onBindViewHolder(holder: Row, position: Int) {
        val purpose = purposes[position]
        holder.name.text = purpose.name
        holder.description.text = purpose.description
        holder.toggle.setOnCheckedChangeListener(null)
        holder.toggle.isChecked = purpose.alwaysActive || ucpHandler.isGiven(purpose.id)
        holder.toggle.isEnabled = !purpose.alwaysActive
        holder.toggle.contentDescription = purpose.name
        holder.toggle.setOnCheckedChangeListener { _, checked ->
            ucpHandler.choose(purpose.id, checked)
            listener.onPreferenceAction(0)
        }
    }
}
