package com.auth0.android.result

import com.google.gson.annotations.SerializedName

/**
 * A registered WebAuthn roaming authenticator.
 */
data class WebAuthnRoamingAuthenticationMethod(
    @SerializedName(value = "id")
    override val id: String,
    @SerializedName(value = "type")
    override val type: String,
    @SerializedName(value = "created_at")
    override val createdAt: String,
    @SerializedName(value = "usage")
    override val usage: List<String>,
    @SerializedName(value = "confirmed")
    override val confirmed: Boolean?,
    @SerializedName(value = "name")
    override val name: String?,
    @SerializedName(value = "key_id")
    override val keyId: String?,
    @SerializedName(value = "public_key")
    override val publicKey: String?
) : WebAuthnAuthenticationMethod()
