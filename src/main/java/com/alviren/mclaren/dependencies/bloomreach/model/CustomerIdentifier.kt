/*
 * Identifies a customer by email id, with an optional SSO id that defaults to null.
 */
package com.alviren.mclaren.dependencies.bloomreach.model

data class CustomerIdentifier(val emailId: String, val ssoId: String? = null)
